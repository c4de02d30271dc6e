package com.zalvitix.worldtools;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.Validate;

/**
 * Scans a Minecraft world looking for a specific terrain type
 */
public class WorldScanner {

  /**
   * The first constructor stores the given sets by reference, so later changes by the caller show
   * up here. setAir and setSoil store copies instead.
   */
  private Set<Material> airMaterials;
  private Set<Material> soilMaterials;
  private Random random;

  /**
   * Creates a new WorldScanner
   * 
   * @param airMaterials  the set of {@link Material} that represent any air cell
   * @param soilMaterials the set of {@link Material} that represent valid grounds
   *                      to find
   */
  public WorldScanner(Random random, Set<Material> airMaterials, Set<Material> soilMaterials) {
    Validate.notNull(airMaterials);
    Validate.notNull(soilMaterials);
    Validate.notNull(random);
    this.airMaterials = airMaterials;
    this.soilMaterials = soilMaterials;
    this.random = random;
  }

  /**
   * Creates a new WorldScanner using default materials
   * 
   */
  public WorldScanner(Random random) {
    Validate.notNull(random);
    this.airMaterials = new HashSet<>(4);
    this.airMaterials.add(Material.AIR);
    this.airMaterials.add(Material.CAVE_AIR);
    // SNOW counts as air so that a snow layer on soil still reads as an open cell.
    this.airMaterials.add(Material.SNOW);
    this.soilMaterials = new HashSet<>();
    this.soilMaterials.add(Material.DIRT);
    this.soilMaterials.add(Material.GRASS_BLOCK);
    this.soilMaterials.add(Material.COARSE_DIRT);
    this.soilMaterials.add(Material.FARMLAND);
    this.random = random;
  }

  /**
   * Sets new materials to represent any air cell
   * 
   * @param materials the set of new air cells
   */
  public void setAir(Set<Material> materials) {
    Validate.notNull(materials);
    this.airMaterials = new HashSet<>(materials);
  }

  /**
   * Sets new materials to represent valid grounds in a PaliaCraft
   * 
   * @param materials the set of new valid soil
   */
  public void setSoil(Set<Material> materials) {
    Validate.notNull(materials);
    this.soilMaterials = new HashSet<>(materials);
  }

  /**
   * Returns the materials that represent any air materials
   * 
   * @return a copy of the air materials used in this scanner
   */
  public Set<Material> getAir() {
    return new HashSet<Material>(this.airMaterials);
  }

  /**
   * Returns the materials that represent any soil materials
   * 
   * @return a copy of the soil materials used in this scanner
   */
  public Set<Material> getSoil() {
    return new HashSet<Material>(this.soilMaterials);
  }

  /**
   * Finds a Location near a given Location that is a good spot to put a tree
   * 
   * @param origin a Location to start looking from
   * @param shape  the ForestShape to find
   * @param radius the maximum distance to search from the given Location to start
   *               looking from
   * @return a Location where the user can place a tree, or null if no Location is
   *         found
   */
  public Location findTreeSpot(Location origin, ForestShape shape, int radius) {
    if (origin == null || shape == null) {
      throw new NullPointerException();
    }
    if (radius < 0) {
      throw new IllegalArgumentException();
    }

    Location pick = null;
    boolean found = false;
    // Up to 10 attempts, each with a fresh horizontal point. When all fail, pick ends as null from
    // the last ground search.
    for (int i = 0; i < 10 && !found; i++) {
      switch (shape) {
      case CENTER:
        pick = pinSpotInCenterOut(origin, radius);
        break;
      case FLAT:
        pick = pinSpot(origin, radius);
        break;
      case RING:
        pick = pinSpotInRing(origin, radius);
        break;
      }
      // Vertical window from origin Y - 10 (inclusive) to origin Y + 10 (exclusive). Origin Y 64
      // scans 54 to 73.
      pick = findTreeGround(pick, (int) origin.getY() - 10, (int) origin.getY() + 10);
      if (pick != null) {
        found = true;
      }
    }
    return pick;
  }

  /**
   * Finds a Location near a given Location that is a good spot to put some grass
   * 
   * @param origin a Location to start looking from
   * @param shape  the ForestShape to find
   * @param radius the maximum distance to search from the given Location to start
   *               looking from
   * @return a Location where the user can place some grass, or null if no
   *         Location is found
   */
  public Location findGrassSpot(Location origin, ForestShape shape, int radius) {
    if (origin == null || shape == null) {
      throw new NullPointerException();
    }
    if (radius < 0) {
      throw new IllegalArgumentException();
    }

    Location pick = null;
    boolean found = false;
    for (int i = 0; i < 10 && !found; i++) {
      switch (shape) {
      case CENTER:
        pick = pinSpotInCenterOut(origin, radius);
        break;
      case FLAT:
        pick = pinSpot(origin, radius);
        break;
      case RING:
        pick = pinSpotInRing(origin, radius);
        break;
      }
      // Same window as findTreeSpot, but with the shorter clearance test of findGrassGround.
      pick = findGrassGround(pick, (int) origin.getY() - 10, (int) origin.getY() + 10);
      if (pick != null) {
        found = true;
      }
    }
    return pick;
  }

  /**
   * Selects a new spot in a forest, smoothly expanding out from the center
   * 
   * @param origin the center of the forest
   * @param radius the size of the forest
   * @return the Location of a new spot to grow a tree
   */
  public Location pinSpotInCenterOut(Location origin, int radius) {
    if (origin == null) {
      throw new NullPointerException();
    }
    if (radius < 0) {
      throw new IllegalArgumentException();
    }
    double angle = random.nextDouble() * Math.PI * 2;
    int chance = random.nextInt(100);
    // Thirds of chance cap the distance at radius/4, radius/2 or radius, so spots thin out away
    // from the center. Radius 40 gives 0-9, 0-19 or 0-39.
    int r = radius;
    if (chance < 33) {
      r = radius / 4;
    } else if (chance < 66) {
      r = radius / 2;
    }
    // radius/4 is 0 for a radius below 4, and a cap of 0 picks the center.
    int chosenRadius = nextInt(r);
    // The casts truncate toward zero, so offsets lean slightly toward the origin.
    int offsetX = (int) (Math.sin(angle) * chosenRadius);
    int offsetZ = (int) (Math.cos(angle) * chosenRadius);
    return new Location(origin.getWorld(), origin.getX() + offsetX, origin.getY(), origin.getZ() + offsetZ);
  }

  /**
   * Selects a new spot in a forest, on a ring around the center
   * 
   * @param origin the center of the forest
   * @param radius the size of the forest
   * @return the Location of a new spot to grow a tree
   */
  public Location pinSpotInRing(Location origin, int radius) {
    if (origin == null) {
      throw new NullPointerException();
    }
    if (radius < 0) {
      throw new IllegalArgumentException();
    }
    double angle = random.nextDouble() * Math.PI * 2;
    // Radius 30 gives 30 + (0..9 - 5), a distance of 25 to 34. Below 3, radius/3 is 0 and the
    // distance is the radius.
    int r = radius + (nextInt(radius / 3) - radius / 6);
    int offsetX = (int) (Math.sin(angle) * r);
    int offsetZ = (int) (Math.cos(angle) * r);
    return new Location(origin.getWorld(), origin.getX() + offsetX, origin.getY(), origin.getZ() + offsetZ);
  }

  /**
   * Selects a new spot for a tree in a grove
   * 
   * @param origin the position of the grove
   * @param radius the size of the grove
   * @return a new Location to put a tree
   */
  public Location pinSpot(Location origin, int radius) {
    if (origin == null) {
      throw new NullPointerException();
    }
    if (radius < 0) {
      throw new IllegalArgumentException();
    }
    double angle = random.nextDouble() * (Math.PI * 2);
    // A uniform distance, not a uniform area, puts more spots per block near the center. Radius
    // 0 picks the origin.
    int r = nextInt(radius);
    int x = (int) (Math.sin(angle) * r);
    int z = (int) (Math.cos(angle) * r);
    return new Location(origin.getWorld(), origin.getX() + x, origin.getY(), origin.getZ() + z);
  }

  /**
   * Random.nextInt, but a bound of 0 gives 0 instead of throwing
   */
  private int nextInt(int bound) {
    return bound > 0 ? random.nextInt(bound) : 0;
  }

  /**
   * Finds a good spot on the ground to put a tree, within the given Y range
   * 
   * @param origin the Location to start looking from
   * @param ymax   the max Y, exclusive, to scan
   * @param ymin   the min Y, inclusive, to scan
   * @return a Location where the user can place a tree, or null if no Location is
   *         found
   */
  public Location findTreeGround(Location origin, int ymin, int ymax) {
    if (origin == null) {
      throw new NullPointerException();
    }
    if (origin.getWorld() == null) {
      return null;
    }
    Location current = origin.clone();
    // Clamped to 0 and capped below 256. The scan runs bottom-up, so it returns the lowest
    // qualifying cell in the window.
    int startY = ymin > 0 ? ymin : 0;
    for (int y = startY; y < ymax && y < 256; y++) {
      current.setY(y);
      // Requires more than 8 blocks, at least 9, of the same material, or air over air, directly
      // above the cell, as room for a tree.
      if (isSoilGround(current) && verticalConsistency(current) > 8) {
        // The result is the open cell above the soil, not the soil block.
        return current;
      }
    }
    return null;
  }

  /**
   * Finds any good spot on the ground within the given Y range
   * 
   * @param origin the Location to start looking from
   * @param ymax   the max Y, exclusive, to scan
   * @param ymin   the min Y, inclusive, to scan
   * @return a Location where the user can place a tree, or null if no Location is
   *         found
   */
  public Location findSoilGround(Location origin, int ymin, int ymax) {
    if (origin == null) {
      throw new NullPointerException();
    }
    if (origin.getWorld() == null) {
      return null;
    }
    Location current = origin.clone();
    int startY = ymin > 0 ? ymin : 0;
    for (int y = startY; y < ymax && y < 256; y++) {
      current.setY(y);
      if (isSoilGround(current)) {
        return current;
      }
    }
    return null;
  }

  /**
   * Finds a good spot on the ground to put grass
   * 
   * @param origin the Location to start looking from
   * @param ymax   the top Y, exclusive, to scan
   * @param ymin   the lowest Y, inclusive, to scan
   * @return a Location where the user can place some grass, or null if no
   *         Location is found
   */
  public Location findGrassGround(Location origin, int ymin, int ymax) {
    if (origin == null) {
      throw new NullPointerException();
    }
    if (origin.getWorld() == null) {
      return null;
    }
    Location current = origin.clone();
    int startY = ymin > 0 ? ymin : 0;
    for (int y = startY; y < ymax && y < 256; y++) {
      current.setY(y);
      // Requires at least 3 matching blocks above, which is less clearance than a tree needs.
      if (isSoilGround(current) && verticalConsistency(current) > 2) {
        return current;
      }
    }
    return null;
  }

  /**
   * Tests if a given Location is a good place to put a tree
   * 
   * @param test a Location to test
   * @return true, if the user can put a tree trunk at this location
   */
  public boolean isGround(Location test) {
    if (test == null) {
      throw new NullPointerException();
    }
    if (test.getWorld() == null) {
      return false;
    }

    Material cellType;
    Material selectedType;

    Location offsetTest = test.clone();
    cellType = offsetTest.getBlock().getType();
    offsetTest.add(0, -1, 0);
    selectedType = offsetTest.getBlock().getType();

    // Any block below that is not air is accepted here, unlike isSoilGround, which requires a soil
    // material.
    if (airMaterials.contains(cellType) && !airMaterials.contains(selectedType)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Tests if a given Location is a good place to put a tree
   * 
   * @param test a Location to test
   * @return true, if the user can put a tree trunk at this location
   */
  public boolean isSoilGround(Location test) {
    if (test == null) {
      throw new NullPointerException();
    }
    if (test.getWorld() == null) {
      return false;
    }

    Material cellType;
    Material selectedType;

    Location offsetTest = test.clone();
    cellType = offsetTest.getBlock().getType();
    offsetTest.add(0, -1, 0);
    selectedType = offsetTest.getBlock().getType();

    if (airMaterials.contains(cellType) && soilMaterials.contains(selectedType)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns a value corresponding to how consistent a column of blocks is at a
   * given location
   * 
   * @param test the Location of the column
   * @return how long the column is
   */
  public int verticalConsistency(Location test) {
    if (test == null) {
      throw new NullPointerException();
    }
    if (test.getWorld() == null) {
      return 0;
    }

    // The reference is the block at test itself. Only matching blocks above it are counted, and any
    // air material, snow included, matches another, so air over a snow layer counts. Air from 65 to
    // 70 over a cell at 64, with leaves at 71, gives 6.
    Material type = test.getBlock().getType();
    int result = 0;
    Location current = test.clone();
    boolean finished = false;
    int startY = ((int) current.getY()) > 0 ? (int) current.getY() : 0;
    for (int y = startY; y < 256 && !finished; y++) {
      current.add(0, 1, 0);
      Material above = current.getBlock().getType();
      if (above.equals(type) || (airMaterials.contains(type) && airMaterials.contains(above))) {
        result++;
      } else {
        finished = true;
      }
    }
    return result;
  }
}
