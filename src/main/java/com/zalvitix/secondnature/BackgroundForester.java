package com.zalvitix.secondnature;

import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.RegionHandler;
import com.zalvitix.worldtools.VegetationType;
import com.zalvitix.worldtools.WorldScanner;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.Validate;
import org.bukkit.entity.Player;

/**
 * Seeds around every online player on each run, unlike Forester, which works around one fixed
 * center.
 */
public class BackgroundForester implements Runnable {

	// Constants
	public final int ATTEMPTS 		= 10;
	public final int Y_RANGE 		= 10;
	public final int GRASS_PER_TREE = 10;
	
	private final WorldScanner scanner;
	private final RegionHandler regionHandler;
		
	private final Set<World> worlds;
	
	private final VegetationType vegetationType;
	private final ForestShape forestShape;
	
	private int range;
	
	private boolean saplingMode = false;
	private boolean grass = true;
	
	/**
	 * Construct a new Forester task
	 * @param worlds The set of worlds in which the forester may grow trees
	 * @param regionHandler The regionHandler preventing trees growing in specific regions
	 * @param vegetationType The vegetationType specifying which plants may grow
	 * @param shape The forestShape specifying where plants may grow
	 * @param worldScanner The WorldScanner used to find valid locations
	 * @param range The maximum distance from the center in blocks
	 * @param treeMode True to grow trees, false to place saplings
	 * @param grass True to grow plants, false otherwise
	 */
	public BackgroundForester(Set<World> worlds, RegionHandler regionHandler, 
			VegetationType vegetationType, ForestShape shape, 
			WorldScanner worldScanner, 
			int range, boolean treeMode, boolean grass) {
		
		if ((worlds == null)
			|| (vegetationType == null)
			|| (shape == null)
			|| (worldScanner == null)
			|| (regionHandler == null))
			throw new NullPointerException();
		
		// Zero is accepted.
		if (range < 0) throw new IllegalArgumentException("range has to be positive");
		
		this.worlds 	  = worlds;
		this.vegetationType  = vegetationType;
		this.forestShape 	  = shape;
		this.range 		  = range;
		this.scanner 		  = worldScanner;
		this.grass 		  = grass;
		// Stored inverted: treeMode true means saplingMode false.
		this.saplingMode  = !treeMode;
		this.regionHandler = regionHandler;
	}
	
	@Override
	public void run() {
		// Cycle through players
		Location center;
		// One attempt per player per run; players in a world outside the set are skipped.
		for (Player player : Bukkit.getOnlinePlayers()) {
			
			// Get the player's location
			center = player.getLocation();
			
			// If the location is in a world in this.worlds,
			// plant trees nearby
			if (worlds.contains(center.getWorld()) ) {
				// A tree or a sapling, never both; grass is decided separately.
				if (!saplingMode) this.placeTree(center);
				else this.placeSapling(center);
				if (this.grass) placeGrass(center);
			}
		}
	}
	
	public void placeTree(Location center) {

		Validate.notNull(center, "center can't be null");
		
		// Find a spot for a tree
		Location treeSpot = scanner.findTreeSpot(center, forestShape, this.range);
		// When no spot is found nothing is planted this run, and there is no retry.
		if (treeSpot == null) return;
		
		// Check if the position is in a region, if yes, return immediately
		if (regionHandler.contains(treeSpot)) return;
		
		// Check the tree type
		TreeType treeType = this.vegetationType.pickTreeType(treeSpot);
		
		// Clear the blocks above the spot
		Location treeBlock = treeSpot.clone();
		// The offset is added before clearing, so the spot itself stays and the four blocks above
		// it become air. This clearing happens even if generateTree then fails.
		for (int i = 0; i < 4; i++) {
			treeBlock.add(0,1,0);
			treeBlock.getBlock().setType(Material.AIR);
		}
		
		// The boolean result is ignored here.
		treeSpot.getWorld().generateTree(treeSpot, treeType);
	}
	
	public void placeSapling(Location center) {
		Validate.notNull(center, "center can't be null");
		
		// Find a spot for a tree
		Location spot = scanner.findTreeSpot(center, forestShape, this.range);
		if (spot == null) return;
		
		// Check if the position is in a region, if yes, return immediately
		if (regionHandler.contains(spot)) return;
		
		// Check the sapling type
		Material saplingType = this.vegetationType.pickSaplingType(spot);
		
		spot.getBlock().setType(saplingType);
		
	}
	
	public void placeGrass(Location center) {
		Validate.notNull(center, "center can't be null");
		
		// Find spots for grass
		Location grassSpot;
		
		// Up to GRASS_PER_TREE plants. Null or region spots are skipped without retry, so fewer
		// may appear.
		for (int i = 0; i < GRASS_PER_TREE; i++) {
			grassSpot = scanner.findGrassSpot(center, forestShape, this.range);
			if (grassSpot == null || regionHandler.contains(grassSpot)) continue;
			this.vegetationType.pickSmallPlant(grassSpot).place(grassSpot, true, true);
		}
	}
}
