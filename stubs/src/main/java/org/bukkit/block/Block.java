/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return world.getType(x, y, z);
    }

    public void setType(Material type) {
        world.setType(x, y, z, type);
    }

    /**
     * Keeps only the material; Bukkit also stores the data's state, such as a Bisected half.
     */
    public void setBlockData(BlockData data) {
        setType(data.getMaterial());
    }

    public Biome getBiome() {
        return world.getBiome(x, y, z);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
