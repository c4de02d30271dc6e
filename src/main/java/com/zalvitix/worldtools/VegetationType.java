/*
 * Maps a vegetation type to a Bukkit tree type, a sapling or mushroom Material, and a small-plant
 * schematic, each picked at random from one shared Random. ADAPTIVE has no mapping of its own:
 * pickTreeType and pickSaplingType first replace it with a type from the biome of the block at the
 * location, using vegetationForBiome, which never returns ADAPTIVE. pickSmallPlant does not branch
 * on the constant; it picks from SmallPlant by the block below and a weighted roll.
 */
package com.zalvitix.worldtools;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Biome;

/**
 * A set of vegetation types that conform a PaliaCraft natural feature
 */
public enum VegetationType {

  ADAPTIVE,
  OAK,
  BIRCH,
  SPRUCE,
  ACACIA,
  JUNGLE,
  DARKOAK,
  MUSHROOM;

  /**
   * Static and unseeded, so every constant and call draws from one sequence and picks differ
   * between runs.
   */
  private static final Random random = new Random();

  /**
   * Checks if a given tree type exists
   * 
   * @param treeType the vegetation type to check
   * @return true, if this vegetation type exists
   */
  public static boolean exists(String treeType) {
    if (treeType == null) {
      throw new NullPointerException();
    }
    for (VegetationType type : VegetationType.values()) {
      // The match ignores case against the constant names, so "oak" and "Adaptive" both give true;
      // a null argument throws before the loop.
      if (treeType.toUpperCase().equals(type.toString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Picks a real tree type based on a Bukkit Location
   * 
   * @param location the location of the tree
   * @return the tree type picked
   */
  public final TreeType pickTreeType(Location location) {
    if (location == null) {
      throw new NullPointerException();
    }

    VegetationType vegetationType = this;
    // If the block reports no biome, ADAPTIVE stays unresolved, has no case below, and the method
    // returns null.
    if (this == VegetationType.ADAPTIVE && location != null && location.getBlock().getBiome() != null) {
      vegetationType = vegetationForBiome(location.getBlock().getBiome());
    }

    // One roll in 0..99 serves all cases; BIRCH draws its own 50/50 roll instead. For JUNGLE, 0-19
    // gives a bush, 20-49 a small jungle tree (30%) and 50-99 a full jungle tree (50%); a roll of
    // 35 gives SMALL_JUNGLE.
    int chance = random.nextInt(100);

    switch (vegetationType) {
    case ACACIA:
      return TreeType.ACACIA;
    case BIRCH:
      if (random.nextInt(100) < 50) {
        return TreeType.BIRCH;
      } else {
        return TreeType.TALL_BIRCH;
      }
    case DARKOAK:
      return TreeType.DARK_OAK;
    case JUNGLE:
      if (chance < 20) { // 20%
        return TreeType.JUNGLE_BUSH;
      } else if (chance < 50) {
        return TreeType.SMALL_JUNGLE;
      } else {
        return TreeType.JUNGLE;
      }
    case OAK:
      if (chance < 70) {
        return TreeType.TREE; // Regular oak
      } else { // 30%
        return TreeType.BIG_TREE;
      }
    case SPRUCE:
      // SPRUCE gives REDWOOD on 0-59 (60%) and MEGA_REDWOOD on 60-99 (40%).
      if (chance < 60) {
        return TreeType.REDWOOD;
      } else {
        return TreeType.MEGA_REDWOOD;
      }
    case MUSHROOM:
      // Rolls 0-39 give a brown mushroom (40%), 40-99 a red one (60%).
      if (chance < 40) {
        return TreeType.BROWN_MUSHROOM;
      } else {
        return TreeType.RED_MUSHROOM;
      }
    default:
      return null;
    }
  }

  /**
   * Picks a sapling type based on a Bukkit Location
   * 
   * @param location the location of the tree
   * @return the sapling type of this tree
   */
  public final Material pickSaplingType(Location location) {
    if (location == null) {
      throw new NullPointerException();
    }

    VegetationType vegetationType = this;
    if (this == VegetationType.ADAPTIVE && location != null && location.getBlock().getBiome() != null) {
      vegetationType = vegetationForBiome(location.getBlock().getBiome());
    }

    // The roll is used only by MUSHROOM, with the same 40/60 split as pickTreeType; the draws are
    // separate, so the two methods can disagree for one spot. An unresolved ADAPTIVE returns null.
    int chance = random.nextInt(100);

    switch (vegetationType) {
    case ACACIA:
      return Material.ACACIA_SAPLING;
    case BIRCH:
      return Material.BIRCH_SAPLING;
    case DARKOAK:
      return Material.DARK_OAK_SAPLING;
    case JUNGLE:
      return Material.JUNGLE_SAPLING;
    case OAK:
      return Material.OAK_SAPLING;
    case SPRUCE:
      return Material.SPRUCE_SAPLING;
    case MUSHROOM:
      if (chance < 40) {
        return Material.BROWN_MUSHROOM;
      } else {
        return Material.RED_MUSHROOM;
      }
    default:
      return null;
    }
  }

  /**
   * Picks a small plant according to the natural distribution of the world
   * 
   * @param location the location of the small plant
   * @return a ElementSchematic module picked
   */
  public final ElementSchematic pickSmallPlant(Location location) {

    // Location.add changes the Location it is called on, so the caller's location is cloned before
    // moving one block down to the ground cell; a null location throws here.
    Location groundLocation = location.clone();
    groundLocation.add(0, -1, 0);
    int chance = random.nextInt(100);
    // Sand below always gives CACTUS, whatever the roll. Otherwise the roll picks grass on 0-74
    // (75%), tall grass, fern and tall fern on 5% bands each, and a flower on 90-99; a roll of 82
    // gives FERN.
    if (groundLocation.getBlock().getType().equals(Element.SAND.getData().getMaterial())) {
      return SmallPlant.CACTUS.getSchematic();
    } else if (chance < 75) {
      return SmallPlant.GRASS.getSchematic();
    } else if (chance < 80) {
      return SmallPlant.TALL_GRASS.getSchematic();
    } else if (chance < 85) {
      return SmallPlant.FERN.getSchematic();
    } else if (chance < 90) {
      return SmallPlant.TALL_FERN.getSchematic();
    } else {
      // Each of the 16 flowers gets a 1-in-16 share of the flower 10%, about 0.6% each;
      // nextInt(16) gives only 0 to 15, so the empty-schematic default is not reached.
      chance = random.nextInt(16);
      switch (chance) {
      case 0:
        return SmallPlant.FLOWER_ALLIUM.getSchematic();
      case 1:
        return SmallPlant.FLOWER_AZURE_BLUET.getSchematic();
      case 2:
        return SmallPlant.FLOWER_BLUE_ORCHID.getSchematic();
      case 3:
        return SmallPlant.FLOWER_CORNFLOWER.getSchematic();
      case 4:
        return SmallPlant.FLOWER_DANDELION.getSchematic();
      case 5:
        return SmallPlant.FLOWER_LILAAC.getSchematic();
      case 6:
        return SmallPlant.FLOWER_LILY_OF_THE_VALLEY.getSchematic();
      case 7:
        return SmallPlant.FLOWER_OXEYE_DAISY.getSchematic();
      case 8:
        return SmallPlant.FLOWER_PEONY.getSchematic();
      case 9:
        return SmallPlant.FLOWER_POPPY.getSchematic();
      case 10:
        return SmallPlant.FLOWER_ROSE_BUSH.getSchematic();
      case 11:
        return SmallPlant.FLOWER_SUNFLOWER.getSchematic();
      case 12:
        return SmallPlant.FLOWER_PINK_TULIP.getSchematic();
      case 13:
        return SmallPlant.FLOWER_ORANGE_TULIP.getSchematic();
      case 14:
        return SmallPlant.FLOWER_WHITE_TULIP.getSchematic();
      case 15:
        return SmallPlant.FLOWER_RED_TULIP.getSchematic();
      default:
        return new ElementSchematic("Empty Schematic", 1, 1, 1, new int[] { 0, 0, 0 });
      }
    }
  }

  /**
   * Groups biomes by the tree that suits them; any biome not listed falls to OAK, so the result is
   * never ADAPTIVE. The callers check for a null biome first, and a null here throws.
   */
  private static VegetationType vegetationForBiome(Biome biome) {
    if (biome == null) {
      throw new NullPointerException();
    }
    switch (biome) {
    case DESERT:
    case DESERT_HILLS:
    case DESERT_LAKES:
    case SAVANNA:
    case SHATTERED_SAVANNA:
    case SHATTERED_SAVANNA_PLATEAU:
    case SAVANNA_PLATEAU:
      return ACACIA;

    case BADLANDS:
    case BADLANDS_PLATEAU:
    case ERODED_BADLANDS:
    case MODIFIED_BADLANDS_PLATEAU:
    case MODIFIED_WOODED_BADLANDS_PLATEAU:
    case WOODED_BADLANDS_PLATEAU:
    case SUNFLOWER_PLAINS:
    case PLAINS:
    case FOREST:
    case FLOWER_FOREST:
    case OCEAN:
    case DEEP_OCEAN:
    case DEEP_LUKEWARM_OCEAN:
    case BEACH:
    case RIVER:
    case SWAMP:
    case SWAMP_HILLS:
    case WOODED_HILLS:
    case GIANT_TREE_TAIGA:
    case GIANT_TREE_TAIGA_HILLS:
      return OAK;

    case BIRCH_FOREST:
    case BIRCH_FOREST_HILLS:
    case LUKEWARM_OCEAN:
    case TALL_BIRCH_FOREST:
    case TALL_BIRCH_HILLS:
      return BIRCH;

    case SNOWY_TUNDRA:
    case SNOWY_BEACH:
    case SNOWY_MOUNTAINS:
    case ICE_SPIKES:
    case WOODED_MOUNTAINS:
    case FROZEN_RIVER:
    case MODIFIED_GRAVELLY_MOUNTAINS:
    case STONE_SHORE:
    case GRAVELLY_MOUNTAINS:
    case SNOWY_TAIGA:
    case SNOWY_TAIGA_HILLS:
    case SNOWY_TAIGA_MOUNTAINS:
    case TAIGA:
    case TAIGA_HILLS:
    case TAIGA_MOUNTAINS:
    case FROZEN_OCEAN:
    case DEEP_COLD_OCEAN:
    case COLD_OCEAN:
    case DEEP_FROZEN_OCEAN:
    case GIANT_SPRUCE_TAIGA:
    case GIANT_SPRUCE_TAIGA_HILLS:
      return SPRUCE;

    case DARK_FOREST:
    case DARK_FOREST_HILLS:
      return DARKOAK;

    // The warm oceans have no return of their own and fall through to the jungle cases, so they
    // give JUNGLE.
    case WARM_OCEAN:
    case DEEP_WARM_OCEAN:

    case BAMBOO_JUNGLE:
    case BAMBOO_JUNGLE_HILLS:
    case JUNGLE:
    case JUNGLE_HILLS:
    case JUNGLE_EDGE:
    case MODIFIED_JUNGLE:
    case MODIFIED_JUNGLE_EDGE:
      return JUNGLE;

    case MUSHROOM_FIELDS:
    case MUSHROOM_FIELD_SHORE:
      return MUSHROOM;

    default:
      return OAK;
    }
  }
}
