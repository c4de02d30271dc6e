/*
 * A Bukkit BoundingBox with a name and a world attached; the setters reject null, so both are set
 * after construction.
 */
package com.zalvitix.worldtools;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.BoundingBox;

public class Region extends BoundingBox {

	private String regionName;
	private World regionWorld;
	
	public Region(String name, World world){
		super();
		
		this.setName(name);
		this.setWorld(world);
	}
	
	public Region(String name, World world, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		super(minX, minY, minZ, maxX, maxY, maxZ);
		
		this.setName(name);
		this.setWorld(world);
	}
	
	/**
	 * Only locations in this region's world can match, and a location without a world gives false;
	 * after that, the box's own coordinate test decides.
	 */
	public boolean contains(Location location) {
		if(location == null) throw new NullPointerException();
		if(location.getWorld() == null) return false;
		if(!location.getWorld().equals(this.regionWorld)) return false;
		return contains(location.getX(), location.getY(), location.getZ());
	}
	
	public String getName() {
		return this.regionName;
	}
	
	public World getWorld() {
		return this.regionWorld;
	}
	
	public void setName(String name) {
		if(name == null) throw new NullPointerException();
		this.regionName = name;
	}
	
	public void setWorld(World world) {
		if(world == null) throw new NullPointerException();
		this.regionWorld = world;
	}
	
	/**
	 * Returns a separate Region with the same name, world and bounds, so changing the copy leaves
	 * this one untouched.
	 */
	@Override
	public Region clone() {
		return new Region(this.regionName, this.regionWorld, super.getMinX(), super.getMinY(), super.getMinZ(), 
				super.getMaxX(), super.getMaxY(), super.getMaxZ());
	}
}
