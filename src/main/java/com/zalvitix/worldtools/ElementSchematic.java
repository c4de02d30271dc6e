/*
 * Places a schematic whose cells hold Element values into a world, block by block around a given
 * location. Placement can be limited to spots above an allowed ground and to existing blocks that
 * are allowed mediums.
 */
package com.zalvitix.worldtools;

import org.bukkit.Location;

public class ElementSchematic extends Schematic {

	public ElementSchematic(String name, int width, int height, int depth, int[] origin) {
		super(name, width, height, depth, origin);
	}
	
	public void place(Location loc, boolean groundChecked, boolean respectMediums) {
		if(loc == null) throw new NullPointerException();
		if(loc.getWorld() == null) throw new IllegalArgumentException("World can't be null inside loc.");
		// With the check on, the block right under loc must map to an Element in grounds, or
		// nothing is placed.
		if(groundChecked) {
			Location groundLoc = loc.clone();
			groundLoc.add(0, -1, 0);
			Element ground = Element.fromMaterial(groundLoc.getBlock().getType());
			if(!grounds.contains(ground)) return;
		}
		
		Location blockLoc = new Location(loc.getWorld(), 0, 0, 0);
		// Floored, so a location at -0.5 lies in block -1.
		int xFocus = (int) Math.floor(loc.getX());
		int yFocus = (int) loc.getY();
		int zFocus = (int) Math.floor(loc.getZ());
		for(int xPointer = 0; xPointer < super.dimensions[0]; ++xPointer) {
			for(int yPointer = 0; yPointer < super.dimensions[1]; ++yPointer) {
				for(int zPointer = 0; zPointer < super.dimensions[2]; ++zPointer) {
					// The origin cell lands on the focus block; for example, loc x 10.7 and
					// origin[0] 2 give xFocus 10, so cell 0 goes to x 8.
					int x = xFocus + xPointer - origin[0];
					int y = yFocus + yPointer - origin[1];
					int z = zFocus + zPointer - origin[2];
					blockLoc.setX(x);
					blockLoc.setY(y);
					blockLoc.setZ(z);
					Element element = (Element) super.getContent(xPointer, yPointer, zPointer);
					if(element != null) {
						Element presentContent = Element.fromMaterial(blockLoc.getBlock().getType());
						// A cell is written when mediums are ignored, when the cell is a digger,
						// or when the block already there is a listed medium; empty cells are
						// skipped.
						if(!respectMediums || isDigger(xPointer, yPointer, zPointer) || (presentContent != null && mediums.contains(presentContent))) {
							blockLoc.getBlock().setBlockData(element.getData());
						}
					}
				}
			}
		}
	}
}
