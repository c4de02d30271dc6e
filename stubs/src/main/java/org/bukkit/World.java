/* Stand-in of a Bukkit world for running this plug-in here; not the real one. */
package org.bukkit;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

/**
 * One biome over flat ground: bedrock at y 0, stone, dirt, a grass block at y 63 and air above. Changed blocks are
 * kept in memory.
 */
public class World {
    private final String name;
    private final Biome biome;
    private final Map<List<Integer>, Material> changed = new HashMap<>();

    public World(String name, Biome biome) {
        this.name = name;
        this.biome = biome;
    }

    public String getName() {
        return name;
    }

    public Biome getBiome(int x, int y, int z) {
        return biome;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        Material type = changed.get(Arrays.asList(x, y, z));
        return type != null ? type : ground(y);
    }

    public void setType(int x, int y, int z, Material type) {
        changed.put(Arrays.asList(x, y, z), type);
    }

    private static Material ground(int y) {
        if (y < 0 || y > 63) return Material.AIR;
        if (y == 0) return Material.BEDROCK;
        if (y < 60) return Material.STONE;
        return y < 63 ? Material.DIRT : Material.GRASS_BLOCK;
    }

    /** The highest block that isn't air in the location's column. */
    public Block getHighestBlockAt(Location location) {
        Block block = location.getBlock();
        int y = 255;
        while (y > 0 && getType(block.getX(), y, block.getZ()) == Material.AIR) y--;
        return getBlockAt(block.getX(), y, block.getZ());
    }

    /** A trunk of the tree's log with leaves on top, where the spot is open and dirt or grass lies below. */
    public boolean generateTree(Location location, TreeType type) {
        Block spot = location.getBlock();
        int x = spot.getX(), y = spot.getY(), z = spot.getZ();
        Material below = getType(x, y - 1, z);
        if (spot.getType() != Material.AIR || (below != Material.DIRT && below != Material.GRASS_BLOCK)) return false;
        for (int i = 0; i < 4; i++) setType(x, y + i, z, type.log);
        setType(x, y + 4, z, type.leaves);
        return true;
    }

    /** How many blocks of each material the world holds that the flat ground doesn't. */
    public Map<Material, Integer> look() {
        Map<Material, Integer> counts = new EnumMap<>(Material.class);
        for (Map.Entry<List<Integer>, Material> block : changed.entrySet()) {
            if (block.getValue() != ground(block.getKey().get(1))) counts.merge(block.getValue(), 1, Integer::sum);
        }
        return counts;
    }
}
