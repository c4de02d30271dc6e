/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.block.data;

import org.bukkit.Material;

/** The data of a plant two blocks high: which half it is. */
public class Bisected extends BlockData {
    public enum Half { TOP, BOTTOM }

    private Half half = Half.BOTTOM;

    public Bisected(Material material) {
        super(material);
    }

    public void setHalf(Half half) {
        this.half = half;
    }
}
