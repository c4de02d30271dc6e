package com.zalvitix.secondnature;

import com.zalvitix.chattools.Chat;
import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.RegionHandler;
import com.zalvitix.worldtools.VegetationType;
import com.zalvitix.worldtools.WorldScanner;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Starts one timed Forester for each qualifying block placed, using the placing player's stored
 * settings.
 */
public class ForestBlockListener implements Listener {
	
	private final PluginConfig config;
	private final TaskHandler taskHandler;
	private final RegionHandler regionHandler;
	private final Chat chat;
	
	/**
	 * Construct a new Forest Listener
	 * @param regionHandler Handler for blocked regions
	 * @param config Player configuration settings
	 * @param taskHandler Task timer registration handler
	 * @param chat Chat handler
	 */
	public ForestBlockListener(RegionHandler regionHandler, 
							   PluginConfig config, 
							   TaskHandler taskHandler,
							   Chat chat) {
		// Throw exception on missing object
		if ((regionHandler == null) ||
			(config == null) ||
			(taskHandler == null) ||
			(chat == null)
			) throw new NullPointerException();
		
		// Save objects
		this.regionHandler = regionHandler;
		this.config 	   = config;
		this.taskHandler   = taskHandler;
		
		this.chat = chat;
	}
	
	/**
	 * Handle block placing
	 * @param event Place event
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		
		Player player = event.getPlayer();
		
		// Return if the plugin is disabled for the player
		if (!this.config.get(player).forestEnabled) return;
		
		// Get the block, return if it is no tree or sapling
		VegetationType vegetationType;
		Material mat = event.getBlock().getType();
		// Only these materials start a task; both mushrooms share MUSHROOM, and a grass block uses
		// ADAPTIVE.
		switch (mat) {
		case OAK_SAPLING:
			vegetationType = VegetationType.OAK; break;
		case BIRCH_SAPLING:
			vegetationType = VegetationType.BIRCH; break;
		case SPRUCE_SAPLING:
			vegetationType = VegetationType.SPRUCE; break;
		case ACACIA_SAPLING:
			vegetationType = VegetationType.ACACIA; break;
		case JUNGLE_SAPLING:
			vegetationType = VegetationType.JUNGLE; break;
		case DARK_OAK_SAPLING:
			vegetationType = VegetationType.DARKOAK; break;
		case BROWN_MUSHROOM: case RED_MUSHROOM:
			vegetationType = VegetationType.MUSHROOM; break;
		case GRASS_BLOCK:
			vegetationType = VegetationType.ADAPTIVE; break;
		default:
			return;
		}
		
		// Start a forester with player settings
		Location center = event.getBlock().getLocation();
		ForestShape forestShape = this.config.get(player).getShape();
		// Each task gets its own scanner with a fresh Random.
		WorldScanner scanner = new WorldScanner(new Random());
		boolean treeMode = this.config.get(player).plantTrees;
		boolean grass	 = this.config.get(player).grassEnabled;
		int range 	 = this.config.get(player).getRadius();
		int duration = this.config.get(player).getGrowthSeconds();
		// Integer division: trees per minute of 4 gives 300, 7 gives 171, and 0 throws ArithmeticException.
		long interval = 1200L / this.config.get(player).getTreesPerMinute();
		
		Forester forester = new Forester(this.regionHandler, chat, center, vegetationType, forestShape, scanner, range, treeMode, grass, duration);
		// The task is started before the player is told.
		taskHandler.start(player, forester, interval);
		
		chat.toPlayer(player, "New forester task started. Display your tasks with " + chat.HIGHLIGHT + "/forest tasks" + chat.NORMAL + ".");
	}
}
