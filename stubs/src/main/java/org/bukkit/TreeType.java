/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit;

public enum TreeType {
    TREE(Material.OAK_LOG, Material.OAK_LEAVES),
    BIG_TREE(Material.OAK_LOG, Material.OAK_LEAVES),
    REDWOOD(Material.SPRUCE_LOG, Material.SPRUCE_LEAVES),
    MEGA_REDWOOD(Material.SPRUCE_LOG, Material.SPRUCE_LEAVES),
    BIRCH(Material.BIRCH_LOG, Material.BIRCH_LEAVES),
    TALL_BIRCH(Material.BIRCH_LOG, Material.BIRCH_LEAVES),
    JUNGLE(Material.JUNGLE_LOG, Material.JUNGLE_LEAVES),
    SMALL_JUNGLE(Material.JUNGLE_LOG, Material.JUNGLE_LEAVES),
    JUNGLE_BUSH(Material.JUNGLE_LOG, Material.JUNGLE_LEAVES),
    ACACIA(Material.ACACIA_LOG, Material.ACACIA_LEAVES),
    DARK_OAK(Material.DARK_OAK_LOG, Material.DARK_OAK_LEAVES),
    BROWN_MUSHROOM(Material.MUSHROOM_STEM, Material.BROWN_MUSHROOM_BLOCK),
    RED_MUSHROOM(Material.MUSHROOM_STEM, Material.RED_MUSHROOM_BLOCK);

    /** What the stand-in world builds such a tree of: a trunk of log with leaves on top. */
    final Material log, leaves;

    TreeType(Material log, Material leaves) {
        this.log = log;
        this.leaves = leaves;
    }
}
