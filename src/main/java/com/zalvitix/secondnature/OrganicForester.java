package com.zalvitix.secondnature;

import com.zalvitix.chattools.Chat;
import com.zalvitix.mathtools.NaturalPath;
import com.zalvitix.mathtools.Vector;
import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.RegionHandler;
import com.zalvitix.worldtools.VegetationType;
import com.zalvitix.worldtools.WorldScanner;

import java.util.LinkedList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs once per scheduler period. Each call advances one of several wandering paths from origin to
 * find ground, then grows a tree or sapling near that spot and may add grass. Paths are kept in
 * FIFO order: the head is taken each call and is either requeued or replaced by branches.
 */
public class OrganicForester implements PlayerAssigned, SelfCancelling, Runnable {
	//constants
	public final int ATTEMPTS = 60;
	/**
	 * getCenter searches for soil this many blocks above and below the path's height. For example,
	 * a path at y=64 searches 56 to 72.
	 */
	public final int Y_RANGE = 8;
	public final int GRASS_PER_TREE = 7; 

	
	//settings

	//the shape of the forest (CENTER or RING)
	private final ForestShape shape = ForestShape.CENTER;
	
	//the range of the forest
	private final int range = 15;
	
	//the initial number of paths and the number of search attempts per tree
	private final int initialPaths = 5, searchSteps = 20;
	
	//auto-path-settings
	private final int stepLength = 3, pathSegments = 5, pathLength = 30;
	private final double growth = .12;
	
	//the number of steps a path must have taken for it to branch
	private final int branchThreshold = 40;
	
	//the number of new paths to create from a filled-out path
	private final int branchCount = 2;
	
	//behavior fields
	private final WorldScanner scanner;
	private final RegionHandler regions;
	private final Chat chat;
	
	//timing fields
	private BukkitTask task;
	private final VegetationType vegetation;
	private final Location origin;
	
	private Player player;
	private final int treeCount;
	
	//settings for only planting saplings
	private boolean saplingsOnly = false;
	
	//pertaining to grass
	private boolean grassEnabled = true;
	
	//misc
	private int planted = 0;
	
	//the master list of all paths in the program and its associated methods
	private LinkedList<NaturalPath> paths = new LinkedList<>();

	/**
	 * Instantiates a new OrganicForester ready to be run by a scheduler.
	 * @param handler - the instance regionHandler
	 * @param chat - the instance of Chat
	 * @param origin - the center of the forest
	 * @param vegetation - the type of vegetation to be planted
	 * @param scanner - the instance of WorldScanner
	 * @param treesEnabled - whether or not to grow full trees vs saplings
	 * @param grassEnabled - whether or not to grow grass around the trees
	 * @param plantingQuantity - the number of trees to plant
	 * @throws NullPointerException - if any of the parameters passed are null
	 * @throws IllegalArgumentException - if origin has a non-existent world,
	 * or if plantingQuantity is negative
	 */
	public OrganicForester(RegionHandler handler, Chat chat, Location origin, VegetationType vegetation, 
			WorldScanner scanner, boolean treesEnabled, boolean grassEnabled, int plantingQuantity) {
		//argument validation
		if (chat == null || origin == null || vegetation == null || 
				scanner == null || handler == null) throw new NullPointerException();
		// Every Location built in getCenter takes origin's world, so a world is required here.
		if (origin.getWorld() == null) throw new IllegalArgumentException("canter.getWorld() must not be null");
		if (plantingQuantity < 0) throw new IllegalArgumentException("The number of trees must be " +
				"a positive number.");

		//field initialization
		this.chat = chat;
		this.vegetation = vegetation;
		this.scanner = scanner;
		this.grassEnabled = grassEnabled;
		// The flag is stored inverted: trees enabled means not saplings only.
		this.saplingsOnly = !treesEnabled;
		this.origin = origin;
		this.treeCount = plantingQuantity;
		this.regions = handler;

		//create the initial paths
		for (int i = 0; i < initialPaths; i++) {
			// Each initial path gets its own random heading, so with initialPaths = 5 the forest
			// starts along five directions.
			createPath(origin);
		}
	}
	
	//BukkitTask runnable
	/**
	 * This method is automatically called by the task scheduler. It plants the forest in
	 * two steps.
	 * 1. Finds a new spot to plant a tree
	 * 2. Places appropriate vegetation (grass) around spot
	 * It will do nothing if no new center spot is found.
	 */
	public void run() {
		//if the forest has been completely created, do nothing
		if (isDone()) {
			//report forester is done
			if (player != null) {
				// The report is sent only when setPlayer was called; a forester with no player
				// finishes silently.
				chat.toPlayer(player, "Forester task complete, planted " + chat.HIGHLIGHT + 
						planted + " trees.");
			}

			//shut off
			if (task != null) task.cancel();
			// Returns so nothing is planted on the finishing call. With no task set, isDone stays
			// true and this branch repeats on every later call.
			return;
		}

		Location selected;
		//make a new tree or sapling
		if ((selected = getCenter()) == null) return;

		//decide whether to plant a sapling or a tree
		if (!saplingsOnly) {
			//if trees aren't disabled, place a tree
			placeTree(selected);
		} else {
			//otherwise place a sapling
			placeSapling(selected);
		}
		
		//plant some grass if grass is allowed
		if (grassEnabled) placeGrass(selected);
	}
	
	/**
	 * Attempts to scan the vicinity of the already provided tree spot for a new
	 * spot to place a tree. If successful, the blocks above the spot are cleared
	 * and a tree grows.
	 * @param selected - the target location to scan around for a tree spot.
	 */
	public void placeTree(Location selected) {
		//scan the vicinity
		Location spot = scanner.findTreeSpot(selected, shape, range);
		
		//no location was returned (non-soil ground)
		if (spot == null) return;
		
		//do nothing if the selected spot is in a protected area
		if (regions.contains(spot)) return;
		
		//get the tree type to grow
		TreeType type = vegetation.pickTreeType(spot);
		
		//clear tree-spot so tree can grow
		Location spotClone = spot.clone();
		// Clears the four blocks directly above the spot, not the spot itself, so generateTree has
		// open space for a trunk.
		for(int i = 0; i < 4; i++) {
			spotClone.add(0, 1, 0);
			spotClone.getBlock().setType(Material.AIR);
		}
		
		//grow a tree and count it as planted if it worked
		if (spot.getWorld().generateTree(spot, type)) planted++;
	}
	
	/**
	 * Places a sapling block near location and counts it as planted. Unlike placeTree, this clears
	 * nothing above the spot.
	 */
	public void placeSapling(Location location) {
		//scan vicinity
		Location spot = scanner.findTreeSpot(location, shape, range);
		
		//none found, do nothing
		if (spot == null) return;
		
		//do nothing if the selected spot is in a protected area
		if (regions.contains(spot)) return;
		
		//get a random sapling type and place it as a block
		Material sapling = vegetation.pickSaplingType(spot);
		spot.getBlock().setType(sapling);
		planted++;
	}
	
	/**
	 * Locates a flat spot near the forester's main center point and
	 * places a grass type random to this forest's VegetationType.
	 */
	public void placeGrass(Location original) {
		//try to plant this many bits of grass
		for (int i = 0; i < GRASS_PER_TREE; i++) {
			//scan near the original for a safe, exposed grass spot
			Location spot = scanner.findGrassSpot(original, shape, range);

			//do nothing if null location returned or land is protected
			if (spot == null || regions.contains(spot)) continue;

			//generate a bit of grass
			vegetation.pickSmallPlant(spot).place(spot, true, true);
		}
	}
	
	/**
	 * Creates a path starting at the location given and adds it to the end of
	 * the list of paths.
	 * @param origin - the starting location of the NaturalPath to be created
	 */
	public void createPath(Location origin) {
		//created variables to pass to NaturalPath constructor
		Vector base = new Vector(0, 0, 0);
		// Only the vertical component is set here; the horizontal heading comes from
		// randomizeDirection(1, 0, 1) below.
		Vector straight = new Vector(0, growth, 0);
		
		//use a random generator to create a NaturalPath object
		Random gen = new Random();
		NaturalPath tempPath;
		
		//initalized the NaturalPath
		tempPath = new NaturalPath(gen, base, straight, stepLength, 
				origin.getX(), origin.getY(), origin.getZ(), pathSegments, pathLength);
		
		//send tempPath in a random direction
		tempPath.randomizeDirection(1, 0, 1);
		
		//add tempPath to the master list
		paths.addLast(tempPath);
	}
	
	/**
	 * Calculates where the center of a new tree should be and returns it.
	 * @return Location or null if no available one was found
	 */
	public Location getCenter() {
		//create the initial path if the master list is empty
		if (paths.isEmpty()) createPath(origin);
		
		//temporary path used for peeking
		NaturalPath tempPath;
		
		//pull the next available path out of the master list
		tempPath = paths.removeFirst();
		
		// The path is already out of the list at this point. It is put back or branched only when
		// a spot was found, so a path that fails all searchSteps tries is dropped. An empty list
		// is refilled from origin on the next call. A successful path with more than
		// branchThreshold iterations is not requeued; branchCount new paths start from its
		// position instead.
		Location selected;
		boolean found = false;
		double[] nextPosition;
		
		// This value is overwritten on the first iteration and is returned as is only if
		// searchSteps is 0.
		selected = new Location(null, 0, 0, 0);
		
		//peek the next legal location from the tempPath
		for (int i = 0; i < searchSteps && !found; i++) {
			//peek the next legal location in the path
			nextPosition = tempPath.peekNext();

			//create a temporary location using the returned double array
			selected = new Location(origin.getWorld(), nextPosition[0], 
					nextPosition[1], nextPosition[2]);

			//finds a suitable center point for a new tree
			if ((selected = scanner.findSoilGround(selected, 
					((int) nextPosition[1]) - Y_RANGE, ((int) nextPosition[1]) + Y_RANGE)) != null) {
				//confirm search as successful
				found = true;
				//tell the path to officially go to this location
				tempPath.next();
				//update the location to the actual center (in case Y level has changed)
				tempPath.setY(selected.getY());
			}

			//if the path needs to redirect
			if (selected == null) {
				// A failed peek never moved the path, so the next try starts from the same
				// position with a new horizontal heading. setY above snaps a successful path to
				// the found ground height so later steps follow the terrain.
				tempPath.randomizeDirection(1, 0, 1);
			}
		}
		
		//determines what to do with the path used
		if (selected != null && tempPath.getIterations() > branchThreshold) {
			//create a location using the temp path's current coordinates
			Location subTemp = new Location(origin.getWorld(), 
					tempPath.getX(), tempPath.getY(), tempPath.getZ());
			
			//create a branchCount number of new paths
			for (int i = 0; i < branchCount; i++) {
				//create a branch
				createPath(subTemp);
			}
		} else if (selected != null) {
			//dump the path to the end of the master list
			paths.addLast(tempPath);
		}
		
		//return the located center
		return selected;
	}
	
	/**
	 * Returns whether this Forester has finished its overall task.
	 * @return boolean; true if forester is done. False otherwise.
	 */
	public boolean isDone() {
		// With treeCount 10, isDone becomes true after the 10th counted tree; with treeCount 0, at
		// once.
		if (planted >= treeCount) return true;
		
		return false;
	}
	
	@Override
	public Player getPlayer() {
		 return player;
	}
	
	@Override
	public void setPlayer(Player player) {
		// player stays null until this is called, and run checks for that before messaging.
		if (player == null) throw new NullPointerException();
		
		this.player = player;
	}
	
	// SelfCancelling interface methods
		/**
		 * This should only be used during the instantiation of the BukkitTask
		 * of this instance.
		 * @param task - the task given to the runnable's scheduler.
		 * @throws NullPointerException - if task is null
		 */
		@Override
		public void setTask(BukkitTask task) {
			if (task == null) throw new NullPointerException();

			this.task = task;
		}
}
