/*
 * Gives each Biome and each VegetationType constant a case number, read by indexing BIOME or
 * VEGETATION_TYPE with the constant's ordinal, so switches over either enum can jump on a plain
 * int. Biomes get 1 to 66 and vegetation types 1 to 7, each in the order written. A constant with
 * no entry reads 0, which matches no case and so falls to a switch's default, if any. Both tables
 * are filled in one static block the first time the class is used, and that also loads both enums.
 */
package com.zalvitix.worldtools;

import org.bukkit.block.Biome;

/**
 * Has no instances or methods: all it offers is the two public arrays, which hold their full
 * contents only once the static block below has finished.
 */
public final class VegetationTypeSwitchMaps {

    // Ordinal lookup tables used by switch statements over VegetationType and Biome
    public static final int[] VEGETATION_TYPE;
    /**
     * Sized by Biome.values().length, so every Biome ordinal has a slot, even for biomes this
     * table never names; those slots keep Java's default 0. Unlike VEGETATION_TYPE, it is created
     * at its declaration, which runs before the static block, so the entries below can fill it
     * straight away.
     */
    public static final int[] BIOME = new int[Biome.values().length];

    static {
        // Each entry has its own try. A constant missing from Biome at run time throws
        // NoSuchFieldError when its ordinal is read, and the catch leaves only that slot 0 while
        // the biomes after it are still filled. A single try around all of them would stop at the
        // first missing biome and leave every later slot 0.
        try {
            BIOME[Biome.BADLANDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.BADLANDS_PLATEAU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.BEACH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DEEP_LUKEWARM_OCEAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DEEP_OCEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.ERODED_BADLANDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.FLOWER_FOREST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.FOREST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.GIANT_TREE_TAIGA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.GIANT_TREE_TAIGA_HILLS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.MODIFIED_BADLANDS_PLATEAU.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.MODIFIED_WOODED_BADLANDS_PLATEAU.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.OCEAN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.PLAINS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.RIVER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SUNFLOWER_PLAINS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SWAMP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SWAMP_HILLS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.WOODED_BADLANDS_PLATEAU.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.WOODED_HILLS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow the order written here, not Biome's own order: BIRCH_FOREST gets 21
        // after WOODED_HILLS's 20, whatever their ordinals are. Only being distinct and nonzero
        // matters to a switch reading the table.
        try {
            BIOME[Biome.BIRCH_FOREST.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.BIRCH_FOREST_HILLS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.TALL_BIRCH_FOREST.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.TALL_BIRCH_HILLS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.LUKEWARM_OCEAN.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.COLD_OCEAN.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DEEP_COLD_OCEAN.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DEEP_FROZEN_OCEAN.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.FROZEN_OCEAN.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.FROZEN_RIVER.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.GIANT_SPRUCE_TAIGA.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.GIANT_SPRUCE_TAIGA_HILLS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.GRAVELLY_MOUNTAINS.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.ICE_SPIKES.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.MODIFIED_GRAVELLY_MOUNTAINS.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SNOWY_BEACH.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SNOWY_MOUNTAINS.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SNOWY_TAIGA.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SNOWY_TAIGA_HILLS.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SNOWY_TAIGA_MOUNTAINS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SNOWY_TUNDRA.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.STONE_SHORE.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.TAIGA.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.TAIGA_HILLS.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.TAIGA_MOUNTAINS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.WOODED_MOUNTAINS.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DARK_FOREST.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DARK_FOREST_HILLS.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DEEP_WARM_OCEAN.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.JUNGLE.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.JUNGLE_EDGE.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.JUNGLE_HILLS.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.MODIFIED_JUNGLE.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.MODIFIED_JUNGLE_EDGE.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        // BAMBOO_JUNGLE_HILLS takes 55 and BAMBOO_JUNGLE takes 56, again by position in this list.
        // Swapping the two statements would swap their case numbers and so the branch each biome
        // reaches.
        try {
            BIOME[Biome.BAMBOO_JUNGLE_HILLS.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.BAMBOO_JUNGLE.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.WARM_OCEAN.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DESERT.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DESERT_HILLS.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.DESERT_LAKES.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SAVANNA.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SAVANNA_PLATEAU.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SHATTERED_SAVANNA.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.SHATTERED_SAVANNA_PLATEAU.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            BIOME[Biome.MUSHROOM_FIELDS.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        // MUSHROOM_FIELD_SHORE is the last biome entry, so 66 is the highest number BIOME ever
        // holds.
        try {
            BIOME[Biome.MUSHROOM_FIELD_SHORE.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        // VEGETATION_TYPE is a blank final, so this is its one assignment, and it must happen
        // inside the static block. The entries below may only index the array after this line,
        // which sizes it by VegetationType.values().length so every ordinal has a slot.
        VEGETATION_TYPE = new int[VegetationType.values().length];
        // Numbers restart at 1 because this is a separate array indexed by a different enum's
        // ordinals. ACACIA's 1 here and BADLANDS's 1 in BIOME sit in different arrays and cannot
        // overwrite each other.
        try {
            VEGETATION_TYPE[VegetationType.ACACIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VEGETATION_TYPE[VegetationType.BIRCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VEGETATION_TYPE[VegetationType.DARKOAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            VEGETATION_TYPE[VegetationType.JUNGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            VEGETATION_TYPE[VegetationType.OAK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            VEGETATION_TYPE[VegetationType.SPRUCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // MUSHROOM closes the list with 7. As with the biomes, the per-entry try keeps a missing
        // vegetation type from stopping the others from being filled.
        try {
            VEGETATION_TYPE[VegetationType.MUSHROOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

}
