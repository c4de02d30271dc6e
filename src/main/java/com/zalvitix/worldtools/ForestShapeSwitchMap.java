/*
 * Gives each ForestShape constant a case number, found by indexing FOREST_SHAPE with its ordinal:
 * CENTER 1, FLAT 2, RING 3. Any constant without an entry reads 0 and matches no case.
 */
package com.zalvitix.worldtools;

public final class ForestShapeSwitchMap {

    // Ordinal lookup table used by switch statements over ForestShape
    public static final int[] FOREST_SHAPE = new int[ForestShape.values().length];

    static {
        try {
            FOREST_SHAPE[ForestShape.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            FOREST_SHAPE[ForestShape.FLAT.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            FOREST_SHAPE[ForestShape.RING.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
    }

}
