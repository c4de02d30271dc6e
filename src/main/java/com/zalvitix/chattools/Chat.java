package com.zalvitix.chattools;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat {
	public final ChatColor HIGHLIGHT;
	public final ChatColor NORMAL;
	private final String prefix;
	
	/**
	 * Create a new Chat
	 * @param name the name shown in the prefix of every message
	 * @param highlight the colour of the prefix and of highlighted words
	 * @param normal the colour of the message text
	 */
	public Chat(String name, ChatColor highlight, ChatColor normal) {
		if ((name == null) || (highlight == null) || (normal == null)) throw new NullPointerException();
		
		// Built once, so a name of "2ND" turns "hello" into "[2ND] hello" in the two colours.
		this.prefix = highlight + "[" + name + "] " + normal;
		this.HIGHLIGHT = highlight;
		this.NORMAL = normal;
	}
	
	/**
	 * Send messages to a player, each as one chat line with the plugin prefix
	 * @param player the player to message
	 * @param messages The messages sent to the player
	 */
	public void toPlayer(Player player, String... messages) {
		if ((player == null) || (messages == null)) throw new NullPointerException();
		
		for (String message : messages) {
			player.sendMessage(this.prefix + message);
		}
	}
}
