package com.zalvitix.secondnature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * Manages the simultaneous execution and storage of tasks in the Minecraft
 * scheduler. Biggest conducive of on-demand command tasks. 
 */
public class TaskHandler {
	
	//plugin object 
	private Plugin plugin;
	
	//the list of running tasks organized by player
	private final Map<UUID, List<BukkitTask>> playerTasks = new HashMap<>();

	/**
	 * Global tasks not tied to a player. Only cancelAllPluginTasks cancels them.
	 */
	private final List<BukkitTask> pluginTasks = new ArrayList<>(3);
	
	/**
	 * Creates a new TaskHandler.
	 * @param plugin 
	 */
	public TaskHandler(Plugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Starts a task directly associated with the plugin that is not
	 * persistent between reloads of the plugin itself.
	 * @param run - the runnable to be ran
	 * @param delay - the time in ticks to wait between executions
	 * @throws NullPointerException - if run is null
	 */
	public void start(Runnable run, int delay) { 
		if (run == null) throw new NullPointerException();
		
		BukkitTask task;
		// The first run has no initial delay, then it repeats every delay ticks on the server
		// thread.
		task = Bukkit.getScheduler().runTaskTimer(plugin, run, 0, delay);
		
		// When called from the server thread, setTask completes before the first run, so the
		// runnable can cancel itself from its first call.
		if (run instanceof SelfCancelling) {
			((SelfCancelling) run).setTask(task);
		}
		
		pluginTasks.add(task);
	}
	
	/**
	 * Starts a self-managed task associated with a Player to be able to
	 * be cancelled later on by this TaskHandler.
	 * @param run - the runnable to be ran
	 * @param delay - the time in ticks to wait between executions
	 * @throws NullPointerException - if run is null
	 */
	public void start(Player player, Runnable run, long delay) { 
		if (run == null) throw new NullPointerException();
		BukkitTask task;
		task = Bukkit.getScheduler().runTaskTimer(plugin, run, 0, delay);
		if (run instanceof SelfCancelling) {
			((SelfCancelling) run).setTask(task);
		}
		
		// The player is assigned before the first run, so a finishing task can report to them.
		if (player != null && run instanceof PlayerAssigned) {
			((PlayerAssigned) run).setPlayer(player);
		}
		
		UUID key = player.getUniqueId();
		
		//check for null arguments
		if (key == null || task == null) throw new NullPointerException();
		
		//do nothing if cancelled
		if (!task.isCancelled()) {
			//instantiate playerTasks list if none exists for this player
			if (!playerTasks.containsKey(key)) {
				// Lists are keyed by UUID and created on demand. A task already cancelled by this
				// point is never stored.
				playerTasks.put(key, new ArrayList<>());
			}
			
			//add the task to the map
			playerTasks.get(key).add(task); 
		}
	}
	
	/**
	 * Cancels every previously started runnable and scheduled task associated
	 * with the given player.
	 * @param player - the player whose associated tasks to cancel
	 * @return int number of total tasks cancelled or 0 if the player
	 * has never run a task.
	 * @throws NullPointerException - if player is null
	 */
	public int cancel(Player player) {
		//verify player is non-null
		if (player == null) throw new NullPointerException();
		
		//the key for the player's stored task
		UUID key = player.getUniqueId();
		
		// 0 for a player who never started a task.
		if (!playerTasks.containsKey(key)) return 0;
		
		//a counter to count the number of tasks cancelled
		int total = 0;
		
		//prevents already cancelled tasks from being counted
		removeCancelled(key);
		
		//iterate through the player's tasks and cancel each one
		for (BukkitTask task : playerTasks.get(key)) {
			task.cancel();
			total++;
		}
		
		// The whole entry is removed, so size(player) reports 0 afterwards.
		playerTasks.remove(key);
		
		//finally return the quantity of tasks cancelled
		return total;
	}
	
	/**
	 * Cancels every task associated with any player.
	 * @return int the number of tasks cancelled; 0 if none existed
	 */
	public int cancelAllPlayers() {
		//a count that keeps track of the total number of tasks
		int tasks = 0;
		
		//iterate through the total players with at least one scheduled task
		for (UUID player : playerTasks.keySet()) {
			//prevents already cancelled tasks from being counted
			removeCancelled(player);
			
			//playerTask means a list of tasks for an individual player
			List<BukkitTask> playerTask;
			// removeCancelled changes only the list, not the map being iterated. The map is
			// cleared after the loop.
			playerTask = playerTasks.get(player);
			
			//adds the player's total tasks to the overall count
			tasks += playerTask.size();
			
			//cancel each task
			for (BukkitTask task : playerTask) task.cancel();
		}
		
		//wipe the slate clean
		playerTasks.clear();
		
		return tasks;
	}
	
	/**
	 * Cancels every plugin-managed global task.
	 */
	public void cancelAllPluginTasks() {
		for (BukkitTask task : pluginTasks) task.cancel();
		
		pluginTasks.clear();
	}
	
	/**
	 * Returns the size of a player's set of running tasks 
	 * @param player
	 * @return int The number of running tasks associated with this player.
	 * 0 if private task list is not initialized, i.e. player never ran a task.
	 */
	public int size(Player player) {
		if (player == null) throw new NullPointerException();
		
		//the key for the player's stored task
		UUID key = player.getUniqueId();
		
		if (!playerTasks.containsKey(key)) return 0;
		
		//prevents already cancelled tasks from being counted
		removeCancelled(key);
	
		//return number of tasks associated with player
		return playerTasks.get(key).size();
	}
	
	/**
	 * Returns the total number of tasks associated with every player's tasks.
	 * @return int the number of tasks currently being managed by the server;
	 * cancelled tasks are still counted if they haven't been removed
	 */
	public int size() {
		// This count does not prune, so cancelled tasks are still included until size(player) or
		// cancel removes them.
		int total = 0;
		for (UUID key : playerTasks.keySet()) {
			total+=playerTasks.get(key).size();
		}
		
		return total;
	}
	
	/**
	 * Removes any cancelled tasks associated with the key's tasks.
	 * Should be used prior to an iterator retrieving tasks.
	 * @param key - the key associated with a player's private list of tasks
	 * @throws NullPointerException - if key is null
	 */
	private void removeCancelled(UUID key) {
		if (key == null) throw new NullPointerException();
		
		if (!playerTasks.containsKey(key)) return;

		List<BukkitTask> tasks = playerTasks.get(key);
		// Cancelled tasks are collected first and removed afterwards, because removing from the
		// list during the for-each would throw ConcurrentModificationException.
		List<BukkitTask> cancelled = new LinkedList<>();
		for (BukkitTask task : tasks) {
			if (task.isCancelled()) {
				cancelled.add(task);
			}
		}
		tasks.removeAll(cancelled);
	}
	
}
