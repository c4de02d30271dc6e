/*
 * Holds a three-dimensional grid of arbitrary cell contents plus a matching grid of digger flags.
 * It also keeps an origin cell and sets of allowed grounds and mediums that placement code
 * consults. Cells are indexed [x][y][z] within dimensions {width, height, depth}, and the
 * single-cell accessors reject coordinates outside that range.
 */
package com.zalvitix.worldtools;

import java.util.HashSet;
import java.util.Set;

public class Schematic {
	
	protected int[] dimensions;
	protected String name;
	/**
	 * Holds null for an empty cell; set(Object) with null empties every cell.
	 */
	protected Object[][][] contents;
	protected boolean[][][] diggerValues;
	/**
	 * Offset, in cells, of the cell that is put at the placement location.
	 */
	protected int[] origin;
	/**
	 * Raw sets tested with contains, so members match by equals.
	 */
	protected Set grounds;
	protected Set mediums;

	{
		this.name = "Schematic";
		this.origin = new int[] {0, 0, 0};
		this.grounds = new HashSet();
		this.mediums = new HashSet();
	}
	
	/**
	 * Creates an all-empty grid with every digger flag false; origin is kept as given, not copied,
	 * and its length is not checked here.
	 */
	public Schematic(String name, int width, int height, int depth, int[] origin) {
		if(name == null || origin == null) throw new NullPointerException();
		if((width <= 0) || (height <= 0) || (depth <= 0)) throw new IllegalArgumentException();
		this.name = name;
		this.dimensions = new int[] {width, height, depth};
		this.contents = new Object[width][height][depth];
		this.diggerValues = new boolean[width][height][depth];
		this.origin = origin;
	}
	
	public Schematic(String name, Object[][][] contents, boolean[][][] diggerValues, int[] origin, Object[] grounds, Object[] mediums) {
		if((contents == null) || (origin == null) || (diggerValues == null) || (name == null) || (grounds == null)) throw new NullPointerException();
		// Sizes come from the first row and column only, so the arrays are taken to be
		// rectangular; for example, a 2x3x4 contents gives dimensions {2, 3, 4}.
		if((contents.length == 0) || (contents[0].length == 0) || (contents[0][0].length == 0)) throw new IllegalArgumentException("Schematic size must be at least one in each directions.");
		if(!((diggerValues.length == contents.length) && (diggerValues[0].length == contents[0].length) && (diggerValues[0][0].length == contents[0][0].length))) {
			throw new IllegalArgumentException("diggerValues does not have the same size as the schematic");
		}
		if(origin.length != 3) throw new IllegalArgumentException("Origin must be an array of length 3.");
		for(int i = 0; i < grounds.length; ++i) if(grounds[i] == null) throw new NullPointerException("Grounds contains null value.");
		for(int i = 0; i < mediums.length; ++i) if(mediums[i] == null) throw new NullPointerException("Mediums contains null value.");
		this.contents = contents;
		this.diggerValues = diggerValues;
		this.origin = origin;
		this.dimensions = new int[3];
		this.dimensions[0] = contents.length;
		this.dimensions[1] = contents[0].length;
		this.dimensions[2] = contents[0][0].length;
		this.name = name;
		for(int i = 0; i < grounds.length; ++i) {
			if(grounds[i] == null) throw new IllegalArgumentException("Grounds can't contain null.");
			this.grounds.add(grounds[i]);
		}
		for(int i = 0; i < mediums.length; ++i) {
			if(mediums[i] == null) throw new IllegalArgumentException("Mediums can't contain null.");
			this.mediums.add(mediums[i]);
		}
	}
	
	
	/**
	 * Rejects null content here, unlike the fill method below.
	 */
	public void set(Object content, int x, int y, int z) {
		if(content == null) throw new NullPointerException();
		if(x < 0 || x >= dimensions[0] || y < 0 || y >= dimensions[1] || z < 0 || z >= dimensions[2]) throw new IllegalArgumentException();
		this.contents[x][y][z] = content;
	}
	
	public void set(Object content) {
		for(int x = 0; x < dimensions[0]; ++x) {
			for(int y = 0; y < dimensions[1]; ++y) {
				for(int z = 0; z < dimensions[2]; ++z) {
					this.contents[x][y][z] = content;
				}
			}
		}
	}
	
	public void setDigger(boolean digger, int x, int y, int z) {
		if(x < 0 || x >= dimensions[0] || y < 0 || y >= dimensions[1] || z < 0 || z >= dimensions[2]) throw new IllegalArgumentException();
		this.diggerValues[x][y][z] = digger;
	}
	
	public void setDigger(boolean digger) {
		for(int x = 0; x < dimensions[0]; ++x) {
			for(int y = 0; y < dimensions[1]; ++y) {
				for(int z = 0; z < dimensions[2]; ++z) {
					this.diggerValues[x][y][z] = digger;
				}
			}
		}
	}
	
	/**
	 * Keeps the given set itself, so later changes the caller makes to it affect this schematic.
	 */
	public void setGrounds(Set grounds) {
		if(grounds == null) throw new NullPointerException();
		this.grounds = grounds;
	}
	
	public void setMediums(Set mediums) {
		if(mediums == null) throw new NullPointerException();
		this.mediums = mediums;
	}
	
	public Object getContent(int x, int y, int z) { 
		int[] dimensions = this.getDimensions(); 
		if(x < 0 || x >= dimensions[0] || y < 0 || y >= dimensions[1] || z < 0 || z >= dimensions[2]) {
			throw new IndexOutOfBoundsException("Coordinates outside Schematic.");
		}
		return this.contents[x][y][z]; 
	}
	
	public boolean isDigger(int x, int y, int z) { 
		int[] dimensions = this.getDimensions(); 
		if(x < 0 || x >= dimensions[0] || y < 0 || y >= dimensions[1] || z < 0 || z >= dimensions[2]) {
			throw new IndexOutOfBoundsException("Coordinates outside Schematic.");
		}
		return this.diggerValues[x][y][z]; 
	}
	
	/**
	 * Array clone copies only the outer level, so the inner arrays stay shared with this schematic
	 * and writes through them change its cells.
	 */
	public Object[][][] getBlocks() { return this.contents.clone(); }
	public boolean[][][] getDiggerValues() { return this.diggerValues.clone(); }
	public int[] getOrigin() { return this.origin.clone(); }
	public int[] getDimensions() { return this.dimensions.clone(); }
	public String getName() { return this.name; }
	public boolean isGround(Object ground) { return this.grounds.contains(ground); }
	public boolean isMedium(Object medium) { return this.mediums.contains(medium); }
}
