/*
 * Builds a table, indexed by Material ordinal, that gives nine block and plant materials the case
 * numbers 1 to 9, so switch code can branch on MATERIAL[m.ordinal()]; every other entry stays 0.
 */
package com.zalvitix.secondnature;

import org.bukkit.Material;

public final class MaterialSwitchMap {

    // Ordinal lookup table used by switch statements over Material
    public static final int[] MATERIAL = new int[Material.values().length];

    static {
        // If a constant is absent from the runtime Material enum, reading it throws
        // NoSuchFieldError, which is swallowed so that case stays 0 instead of failing class
        // initialization.
        try {
            MATERIAL[Material.GRASS_BLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MATERIAL[Material.OAK_SAPLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MATERIAL[Material.BIRCH_SAPLING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MATERIAL[Material.SPRUCE_SAPLING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MATERIAL[Material.ACACIA_SAPLING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MATERIAL[Material.JUNGLE_SAPLING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MATERIAL[Material.DARK_OAK_SAPLING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MATERIAL[Material.RED_MUSHROOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Any material not listed, such as STONE, keeps 0 and matches no case.
            MATERIAL[Material.BROWN_MUSHROOM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
