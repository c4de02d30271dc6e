/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    /** The task first runs delay ticks later (0: on the next tick), then every period ticks (at least 1). */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(scheduled);
        return scheduled;
    }

    /** One server tick: the tasks whose tick has come run. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) task.tick(currentTick);
        tasks.removeIf(BukkitTask::isCancelled);
    }
}
