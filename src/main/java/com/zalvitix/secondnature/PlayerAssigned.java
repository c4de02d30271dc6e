package com.zalvitix.secondnature;

import org.bukkit.entity.Player;

/**
 * Classes implementing this interface imply that they exist to do work for
 * a player. 
 */
public interface PlayerAssigned {
	
	/**
	 * Sets the player that instantiated or is responsible for this
	 * class instance's existence.
	 * @param player - the player to assign to
	 */
	public void setPlayer(Player player);
	
	/**
	 * Returns the player assigned to this instance.
	 * @return Player or null if no player was ever assigned.
	 */
	public Player getPlayer();

}
