/*
 * Gives each SmallPlant constant a case number, found by indexing SMALL_PLANT with its ordinal.
 * CACTUS through TALL_GRASS get 1 to 21 in the order written, and a constant with no entry reads
 * 0, which matches no case. The table is filled once, the first time the class is used.
 */
package com.zalvitix.worldtools;

/**
 * Holds only static state, and the array is sized by SmallPlant.values().length, so every ordinal
 * has a slot even if no entry below names it.
 */
public final class SmallPlantSwitchMap {

    // Ordinal lookup table used by switch statements over SmallPlant
    public static final int[] SMALL_PLANT = new int[SmallPlant.values().length];

    static {
        // Each entry sits in its own try, so a constant absent from SmallPlant at run time throws
        // NoSuchFieldError only for itself; the catch leaves that one slot 0 and the remaining
        // entries still fill.
        try {
            SMALL_PLANT[SmallPlant.CACTUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FERN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_AZURE_BLUET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_ALLIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_BLUE_ORCHID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_CORNFLOWER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_DANDELION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_LILAAC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_LILY_OF_THE_VALLEY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_ORANGE_TULIP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_OXEYE_DAISY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_PEONY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_PINK_TULIP.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_POPPY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_RED_TULIP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_ROSE_BUSH.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_SUNFLOWER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.FLOWER_WHITE_TULIP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers only need to be distinct and nonzero: reordering the constants in
            // SmallPlant changes their ordinals but not these numbers, since each slot is found
            // through ordinal() at run time.
            SMALL_PLANT[SmallPlant.GRASS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.TALL_FERN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            SMALL_PLANT[SmallPlant.TALL_GRASS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
    }
}
