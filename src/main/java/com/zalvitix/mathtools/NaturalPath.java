package com.zalvitix.mathtools;

import java.util.Random;

/**
 * Similar to the pathtracer but maintains a steadier direction 
 * and can also deviate a maximum number of degrees from its current direction
 */
public class NaturalPath extends PathTracer {
    
	// Maximum deviation per axis
    protected Vector maxDeviation = new Vector(0.0,0.0,0.0);
    
    // The current deviation from the base direction
    protected Vector currentDeviation = new Vector(0.0,0.0,0.0);
    
    // Amount of times to proceed before deflecting again
    protected int minConsistency = 1;
    /**
     * The defaults give deviation runs of 1 or 2; the long constructor replaces them.
     */
    protected int maxConsistency = 2;
    protected int currentIterations = 0;
    /**
     * Starting at 0 against 1 with a strictly-greater check, the first deviation is chosen on the
     * third call to next(). After that, each deviation is used for maxIterations + 1 steps.
     */
    protected int maxIterations = 1;
    
    /**
     * Construct with random generator, start location and direction
     * @param rand a Generator
     * @param distance The per-step distance to travel
     * @param x start position x coordinate
     * @param y start position y coordinate
     * @param z start position z coordinate
     * @param direction a unit vector in the direction to start moving
     */
    public NaturalPath (Random rand, Vector direction, double distance, double x, double y, double z) {
    	super(rand, direction, distance, x, y, z);
    }
	
	/**
     * Construct with random generator, start location and direction
     * @param rand a Generator
     * @param maxDeviation The maximum deviation in either direction from the current direction per coordinate
     * @param x start position x coordinate
     * @param y start position y coordinate
     * @param z start position z coordinate
     * @param direction a unit vector in the direction to start moving
     * @param minConsistency the random minimum duration of a consistent direction
     * @param maxConsistency the random maximum duration of a consistent direction
     */
    public NaturalPath (Random rand, Vector direction, Vector maxDeviation, double distance, double x, double y, double z, int minConsistency, int maxConsistency) {
    	super(rand, direction, distance, x, y, z);
    	
    	if (maxDeviation == null) throw new NullPointerException();
    	// Zero is accepted; only negative values throw.
    	if (minConsistency < 0 || maxConsistency < 0) throw new IllegalArgumentException("minConsistency and maxConsistency have to be positive numbers.");
    	// Keeps max strictly above min, so the bound passed to nextInt in next() is always at
    	// least 2.
    	if (maxConsistency <= minConsistency) throw new IllegalArgumentException("maxConsistency must be larger than minConsistency.");
    	
    	this.maxDeviation = maxDeviation;
    	this.minConsistency = minConsistency;
    	this.maxConsistency = maxConsistency;
    }

    /**
     * Move to the next location
     */
    @Override
    public void next() {
    	
    	// Moves along the direction from before this call's rotation, so a new turn shows from the
    	// next call.
    	this.x = this.x + this.direction.getX();
    	this.y = this.y + this.direction.getY();
    	this.z = this.z + this.direction.getZ();
    	
    	if (this.currentIterations > this.maxIterations) {
    		// Choose a direction deviation
    		double xDev = (this.rand.nextDouble()*2d-1d) * this.maxDeviation.getX();
    		// Each factor lies in [-1, 1), so a maxDeviation x of 0.2 gives an x deviation in
    		// [-0.2, 0.2).
    		double yDev = (this.rand.nextDouble()*2d-1d) * this.maxDeviation.getY();
    		double zDev = (this.rand.nextDouble()*2d-1d) * this.maxDeviation.getZ();
    		
    		// Decide on a new consistency duration
    		this.currentIterations = 0;
    		// Inclusive range: min 2 and max 5 give nextInt(4) + 2, one of 2 to 5.
    		this.maxIterations = this.rand.nextInt(this.maxConsistency - this.minConsistency + 1) + this.minConsistency;
    		
    		this.currentDeviation.setX(xDev);
    		this.currentDeviation.setY(yDev);
    		this.currentDeviation.setZ(zDev);
    	}
    	
    	// The same deviation rotates the direction again on every step, so the path keeps curving
    	// until a new one is drawn. Rotations about different axes do not commute, so changing the
    	// X, Y, Z order changes the path.
    	this.direction.rotateAroundX(this.currentDeviation.getX());
    	this.direction.rotateAroundY(this.currentDeviation.getY());
    	this.direction.rotateAroundZ(this.currentDeviation.getZ());
    	
    	this.totalIterations++;
    	this.currentIterations++;
    }
    
    /**
     * Peek into the next location without moving ahead
     * @return the next x, y and z coordinates
     */
    public double[] peekNext() {
    	
    	// Same arithmetic as next(), but position, direction and counters stay untouched.
    	double x = this.x + this.direction.getX();
    	double y = this.y + this.direction.getY();
    	double z = this.z + this.direction.getZ();
    	
    	return new double[] {x,y,z};
    }
    
}
