package com.zalvitix.mathtools;

import java.util.Random;

/**
 * Basic path tracer
 */
public class PathTracer {
	protected Random rand;
	
	// Current direction and distance per step
	protected Vector direction;
	protected double distance = 1;
	
	// Current position
	protected double x;
	protected double y;
	protected double z;
	
	// Amount of iterations gone through
	protected int totalIterations = 0;
	
	/**
     * Construct with random generator, start location and direction
     * @param rand a Generator
     * @param distance The per-step distance to travel
     * @param x start position x coordinate
     * @param y start position y coordinate
     * @param z start position z coordinate
     * @param direction a unit vector in the direction to start moving
     */
    public PathTracer (Random rand, Vector direction, double distance, double x, double y, double z) {
    	if (!(rand != null && direction != null)) throw new NullPointerException();
    	// Negative distances throw; zero passes.
    	if (distance < 0) throw new IllegalArgumentException();
    	
    	// The direction's given length is discarded and set to distance, so next() adds it without
    	// further scaling.
    	this.direction = direction.setLength(distance);
    	this.distance = distance;
    	this.rand = rand;
    	
    	this.x = x;
    	this.y = y;
    	this.z = z;
    }
	
	/**
	 * Get the x position
	 * @return the x coordinate
	 */
	public double getX() {
		return this.x;
	}
	
	/**
	 * Get the y position
	 * @return the y coordinate
	 */
	public double getY() {
		return this.y;
	}
	
	/**
	 * Get the z position
	 * @return the z coordinate
	 */
	public double getZ() {
		return this.z;
	}
	
	/**
	 * Get the current amount of iterations 
	 * @return the total amount of steps taken
	 */
	public int getIterations() {
		return this.totalIterations;
	}
	
	/**
	 * Set the x position
	 * @param x the x coordinate to set
	 */
	public void setX(double x) {
		this.x = x;
	}
	
	/**
	 * Set the y position
	 * @param y the y coordinate to set
	 */
	public void setY(double y) {
		this.y = y;
	}
	
	/**
	 * Set the z position
	 * @param z the z coordinate to set
	 */
	public void setZ(double z) {
		this.z = z;
	}
	
	/**
	 * Pick a random direction within the given bounds per axis, keeping the step distance
	 */
	public void randomizeDirection(double xDist, double yDist, double zDist) {
		// nextDouble() is in [0, 1), so each component lands in [-bound, bound). For example,
		// xDist 3 gives -3 up to just under 3.
		double xRand = (this.rand.nextDouble()*2d-1d) * xDist;
		double yRand = (this.rand.nextDouble()*2d-1d) * yDist;
		double zRand = (this.rand.nextDouble()*2d-1d) * zDist;
		
		this.direction.setX(xRand);
		this.direction.setY(yRand);
		this.direction.setZ(zRand);
		
		// Only the angle comes from the random bounds; the length is reset to the step distance,
		// so speed never changes.
		this.direction.setLength(distance);
	}

    /**
     * Move to the next location
     */
    public void next() {
    	
    	// No randomness here; subclasses override this to turn the direction between steps.
    	this.x = this.x + this.direction.getX();
    	this.y = this.y + this.direction.getY();
    	this.z = this.z + this.direction.getZ();
    	this.totalIterations++;
    }
    
    /**
     * Reset the iteration counter
     */
    public void resetIterations() {
    	// Clears only the counter; position and direction stay.
    	this.totalIterations = 0;
    }
}
