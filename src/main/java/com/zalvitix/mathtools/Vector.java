package com.zalvitix.mathtools;

/**
 * A mutable vector of three coordinates
 */
public class Vector {
	protected double x;
	protected double y;
	protected double z;
	
	/**
	 * Construct from its coordinates
	 * @param x the x coordinate
	 * @param y the y coordinate
	 * @param z the z coordinate
	 */
	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public double getX() {
		return this.x;
	}
	
	public double getY() {
		return this.y;
	}
	
	public double getZ() {
		return this.z;
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public void setY(double y) {
		this.y = y;
	}
	
	public void setZ(double z) {
		this.z = z;
	}
	
	/**
	 * Scale this vector to the given length, keeping its direction
	 * @param length the new length
	 * @return this vector
	 */
	public Vector setLength(double length) {
		double current = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
		// A zero vector has no direction to keep, so it stays as it is.
		if (current == 0) return this;
		
		this.x = this.x / current * length;
		this.y = this.y / current * length;
		this.z = this.z / current * length;
		return this;
	}
	
	/**
	 * Rotate around the x axis
	 * @param angle the angle in radians
	 */
	public void rotateAroundX(double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double y = this.y * cos - this.z * sin;
		this.z = this.y * sin + this.z * cos;
		this.y = y;
	}
	
	/**
	 * Rotate around the y axis
	 * @param angle the angle in radians
	 */
	public void rotateAroundY(double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double x = this.x * cos + this.z * sin;
		this.z = -this.x * sin + this.z * cos;
		this.x = x;
	}
	
	/**
	 * Rotate around the z axis
	 * @param angle the angle in radians
	 */
	public void rotateAroundZ(double angle) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double x = this.x * cos - this.y * sin;
		this.y = this.x * sin + this.y * cos;
		this.x = x;
	}
}
