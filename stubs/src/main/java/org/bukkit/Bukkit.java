/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Hands each call on to the running server. */
public final class Bukkit {
    private static final Set<Material> TWO_BLOCK_PLANTS = EnumSet.of(Material.TALL_GRASS, Material.LARGE_FERN,
            Material.LILAC, Material.PEONY, Material.ROSE_BUSH, Material.SUNFLOWER);
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any earlier server silently; Bukkit's own setServer throws once a server is set, so
     * tests could not start twice.
     */
    static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BlockData createBlockData(Material material) {
        return TWO_BLOCK_PLANTS.contains(material) ? new Bisected(material) : new BlockData(material);
    }
}
