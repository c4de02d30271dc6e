package com.zalvitix.secondnature;

import org.bukkit.scheduler.BukkitTask;

/**
 * An extension of Runnable that allows an instance to manage itself and its
 * properties through the BukkitScheduler method.
 *
 */
public interface SelfCancelling extends Runnable {
	
	/**
	 * Set a BukkitTask object to be used as indicator of a running task
	 * for a BukkitRunnable. This is used by the BukkitScheduler method
	 * to create safe and effective cancellable processes as a Runnable.
	 * @param task - the task used to instantiate this object
	 */
	public void setTask(BukkitTask task);
	
}
