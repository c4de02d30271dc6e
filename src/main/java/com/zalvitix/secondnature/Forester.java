package com.zalvitix.secondnature;

import com.zalvitix.chattools.Chat;
import com.zalvitix.statisticstools.Timer;
import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.RegionHandler;
import com.zalvitix.worldtools.VegetationType;
import com.zalvitix.worldtools.WorldScanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * One planting task around a fixed center, ended by its timer and optionally tied to a player and
 * a scheduled task.
 */
public class Forester implements PlayerAssigned, SelfCancelling, Runnable {

	// Constants
	public final int ATTEMPTS 		= 10;
	public final int Y_RANGE 		= 10;
	/**
	 * Fewer small plants per run than BackgroundForester's 10.
	 */
	public final int GRASS_PER_TREE = 7;
	
	private final WorldScanner scanner;
	private final RegionHandler regionHandler;
	private final Chat chat;
	private final Timer timer;
	
	private BukkitTask task;
	
	private final Location center;
	private final VegetationType vegetationType;
	private final ForestShape forestShape;
	
	private final int range;
	
	private boolean saplingMode = false;
	private boolean grass = true;
	
	private Player player;
	
	// Statistics
	private int planted = 0;
	
	/**
	 * Construct a new Forester task
	 * @param regionHandler The regionHandler preventing trees growing in specific regions
	 * @param chat The chat handler used to inform the player
	 * @param center The center position to seed trees around
	 * @param vegetationType The vegetationType specifying which plants may grow
	 * @param shape The forestShape specifying where plants may grow
	 * @param worldScanner The WorldScanner used to find valid locations
	 * @param range The maximum distance from the center in blocks
	 * @param treeMode True to grow trees, false to place saplings
	 * @param grass True to grow plants, false otherwise
	 * @param duration The maximum duration for this task
	 */
	public Forester(RegionHandler regionHandler, Chat chat,
			Location center, 
			VegetationType vegetationType, ForestShape shape, 
			WorldScanner worldScanner, 
			int range, boolean treeMode, boolean grass, int duration) {
		
		if ((chat == null)
			|| (center == null) 
			|| (vegetationType == null)
			|| (shape == null)
			|| (worldScanner == null)
			|| (regionHandler == null))
			throw new NullPointerException();
		
		if (range < 0) throw new IllegalArgumentException("range has to be positive");
		// A center with no world fails here rather than on the first run.
		if (center.getWorld() == null) throw new IllegalArgumentException("canter.getWorld() must not be null");
		
		this.center 		  = center;
		this.vegetationType  = vegetationType;
		this.forestShape 	  = shape;
		this.range 		  = range;
		this.scanner 		  = worldScanner;
		this.grass 		  = grass;
		this.saplingMode  = !treeMode;
		this.regionHandler = regionHandler;
		this.chat = chat;
		// duration is passed to Timer unchanged, in whatever unit Timer uses.
		this.timer = new Timer(duration);
	}
	
	@Override
	public void run() {
		// Check the timer
		this.timer.start();
		// Once done, this final run reports and plants nothing more. The timer is reset only when a
		// task was assigned.
		if (this.timer.isDone()) {
			
			// Inform player if assigned
			if (this.player != null) {
				// The count covers trees that generateTree reported as grown and placed saplings.
				chat.toPlayer(player, "Forester task complete, planted " + chat.HIGHLIGHT + this.planted + " trees.");
			}
			
			// Stop the task if assigned
			if (this.task != null) {
				// Cancelling stops later runs, not the current one.
				this.task.cancel();
				this.timer.reset();	
			}
			return;
		}
		
		// Do task work
		if (!saplingMode) this.placeTree();
		else this.placeSapling();
		if (this.grass) this.placeGrass();
	}
	
	public void placeTree() {
		
		// Find a spot for a tree
		Location treeSpot = scanner.findTreeSpot(this.center, this.forestShape, this.range);
		if (treeSpot == null) return;
		
		// Check if the position is in a region, if yes, return immediately
		if (regionHandler.contains(treeSpot)) return;
		
		// Check the tree type
		TreeType treeType = this.vegetationType.pickTreeType(treeSpot);
		
		// Clear the blocks above the spot
		Location treeBlock = treeSpot.clone();
		// Adding before clearing keeps the spot and turns the four blocks above it into air, even
		// if generation then fails.
		for (int i = 0; i < 4; i++) {
			treeBlock.add(0,1,0);
			treeBlock.getBlock().setType(Material.AIR);
		}
		
		boolean planted = treeSpot.getWorld().generateTree(treeSpot, treeType);
		// Only successful generation raises the count.
		if (planted) this.planted++;
	}
	
	public void placeSapling() {
		// Find a spot for a tree
		Location spot = scanner.findTreeSpot(this.center, this.forestShape, this.range);
		if (spot == null) return;
		
		// Check if the position is in a region, if yes, return immediately
		if (regionHandler.contains(spot)) return;
		
		// Check the sapling type
		Material saplingType = this.vegetationType.pickSaplingType(spot);
		
		spot.getBlock().setType(saplingType);
		this.planted++;
	}
	
	public void placeGrass() {
		// Find spots for grass
		Location grassSpot;
		
		// Skipped spots are not retried, so a run may place fewer than GRASS_PER_TREE plants.
		for (int i = 0; i < GRASS_PER_TREE; i++) {
			grassSpot = scanner.findGrassSpot(this.center, this.forestShape, this.range);
			if (grassSpot == null || regionHandler.contains(grassSpot)) continue;
			this.vegetationType.pickSmallPlant(grassSpot).place(grassSpot, true, true);
		}
	}

	@Override
	public Player getPlayer() {
		return this.player;
	}

	@Override
	public void setPlayer(Player player) {
		// Null throws; until a player is set, run() sends no completion message.
		if (player == null) throw new NullPointerException();
		this.player = player;
	}

	@Override
	public void setTask(BukkitTask task) {
		// Null throws; until a task is set, run() cannot cancel itself and never resets the timer.
		if (task == null) throw new NullPointerException();
		this.task = task;
	}

}
