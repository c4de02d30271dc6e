/*
 * Names forest shapes; exists checks a name against them ignoring case and throws on null.
 */
package com.zalvitix.worldtools;

public enum ForestShape {
	FLAT, CENTER, RING;
	
	public static boolean exists(String name) {
		if(name == null) throw new NullPointerException();
		for(ForestShape f : values()) {
			if(name.toUpperCase().equals(f.toString())) return true;
		}
		return false;
	}
}
