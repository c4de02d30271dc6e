package com.zalvitix.secondnature;

import com.zalvitix.chattools.Chat;
import com.zalvitix.chattools.PluginLogger;
import com.zalvitix.worldtools.VegetationType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Holds plugin settings with built-in defaults. load overwrites them from config.yml, clamping
 * out-of-range values, and the setters reject values outside their ranges.
 */
public class PluginConfig {
	
	//represents the minimum specified version config.yml needed to run the plugin
	public static final String CONFIG_VERSION = "1.0";
	
	//variables used for opening, reading, and saving the plugin's config.yml
	private final Plugin plugin;
	final Chat chat;
	private final PluginLogger logger;
	private final FileConfiguration config;
	
	//the player-settings map
	private Map<Player, PlayerSettings> playerSettings;
	
	
	//reforestation settings
	private Set<World> reforWorlds;
	/**
	 * These defaults stay in effect when load stops early on a config-version mismatch.
	 */
	private int reforRange = 50;
	private int reforRate = 2;
	private VegetationType reforType = VegetationType.ADAPTIVE;
	private boolean reforTreesEnabled = true;
	private boolean reforGrassEnabled = true;
	private boolean reforAnimalsEnabled = true;
	
	//on-demand settings
	private int maxTreesPerMinute = 1200;
	private int maxRadius = 200;
	
	/**
	 * Initializes an instance of PluginConfig.
	 *@param plugin The running plugin to save and load data to/from
	 *@param chat prefix used to indicate what plugin msgs come from in server chat
	 *@param logger The logger to log to
	 *@param config The configuration to read settings from
	 */
	public PluginConfig(Plugin plugin, Chat chat, PluginLogger logger, FileConfiguration config) {
		if (plugin == null || chat == null || logger == null || config == null) {
			throw new NullPointerException();
		}
		
		this.plugin = plugin;
		this.logger = logger;
		this.chat = chat;
		this.config = config;
		playerSettings = new HashMap<>();
		reforWorlds = new HashSet<>();
	}
	
	//manual config methods
	/**
	 * Sets the radius around players for blocks to be regenerated during the
	 * plugin's autoreforestation.
	 * @param range an integer representing the radius to set.
	 * @throws IllegalArgumentException if range is not between 1 and 150
	 */
	public void setReforRange(int range) {
		// Accepts 1 to 150 inclusive.
		if (range <= 0 || range > 150) throw new IllegalArgumentException();
		
		reforRange = range;
	}
	
	/**
	 * Sets the rate at which trees are randomly regenerated underneath players.
	 * @param rate - represents the number of trees per minute to grow under
	 * each player.
	 */
	public void setReforRate(int rate) {
		// Zero is allowed; Plugin treats a rate of 0 as background reforestation off.
		if (rate < 0) {
			throw new IllegalArgumentException();
		}
		
		reforRate = rate;
	}
	
	/**
	 * Sets the VegetationType that determines the outcome of this config if and
	 * when background reforestation grows a tree/grass.
	 * @param type - the VegetationType to save
	 */
	public void setReforType(VegetationType type) {
		if (type == null) throw new NullPointerException();
		
		reforType = type;
	}
	
	/**
	 * Sets whether or not Reforester should plant regular trees or saplings.
	 * @param enabled - the boolean value to set associated with this setting.
	 * enabled true means trees will be regular enabled. False means saplings will
	 * be enabled.
	 */
	public void enableReforTrees(boolean enabled) {
		reforTreesEnabled = enabled;
	}
	
	/**
	 * Sets whether or not Reforester plants grass around every tree it plants.
	 * @param enabled - the boolean to set this associated setting with
	 */
	public void enableReforGrass(boolean enabled) {
		reforGrassEnabled = enabled;
	}
	
	/**
	 * Sets whether or not Reforester spawns animals.
	 * @param enabled - the boolean to set this associated setting with
	 */
	public void enableReforAnimals(boolean enabled) {
		reforAnimalsEnabled = enabled;
	}
	
	/** 
	 * Sets the maximum number of trees allowed to be planted per minute by
	 * on-demand methods, i.e. player commands.
	 * @param maxTrees - the maximum number of trees per minute to set
	 */
	public void setMaxTreesPerMinute(int maxTrees) {
		if (maxTrees < 0) {
			throw new NullPointerException();
		}
		
		maxTreesPerMinute = maxTrees;
	}
	
	/**
	 * Sets the maximum radius allowed for on-demand reforestation around a
	 * center point.
	 * @param maxRadius - the maximum distance of reforestation around a center
	 * point.
	 */
	public void setMaxRadius(int maxRadius) {
		if(maxRadius <= 0) {
			throw new NullPointerException();
		}
		
		this.maxRadius = maxRadius;
	}
	
	/**
	 * Adds the specified World to the set of worlds that background reforestation
	 * currently reforests on.
	 * @param worldToAdd - the World to be added to those that reforestation
	 * affects.
	 */
	public void addReforWorld(World worldToAdd) {
		if (worldToAdd == null) throw new NullPointerException();
		// A Set, so adding the same world twice keeps one entry.
		reforWorlds.add(worldToAdd);
	}
	
	//manual getter methods
	public int getReforRange() {
		 return reforRange;
	}
	
	public int getReforRate() {
		return reforRate;
	}
	
	public VegetationType getReforType() {
		return reforType;
	}
	
	public boolean isReforTreesEnabled() {
		return reforTreesEnabled;
	}

	public boolean isReforGrassEnabled() {
		return reforGrassEnabled;
	}
	
	public boolean areReforAnimalsEnabled() {
		return reforAnimalsEnabled;
	}
	
	public int getMaxTreesPerMinute() {
		return maxTreesPerMinute;
	}
	
	public int getMaxRadius() {
		return maxRadius;
	}
	
	/**
	 * Gets the set of Worlds that background reforestation will regenerate
	 * underneath players on.
	 * @return a copy of the Set of Worlds
	 */
	public Set<World> getReforWorlds() {
		//copy the set so original can't be changed
		Set<World> copy = new HashSet<>(reforWorlds);
		// A shallow copy: callers can change their set without touching reforWorlds, but the World
		// objects are shared.
		return copy;
	}
	
	/**
	 * Retrieves the singleton instance of PlayerSettings for a given player. It is
	 * guaranteed non-null and is created on first request.
	 * @param player - the player to retrieve settings from 
	 * @return PlayerSettings guaranteed non-null
	 */
	public PlayerSettings get(Player player) {
		//verify player is not null
		if (player == null) throw new NullPointerException();
		
		//creates an empty instance if key not mapped yet
		if (!playerSettings.containsKey(player)) {
			// Created on the first request for this Player key; later calls return the same
			// instance until remove is called.
			PlayerSettings settings = new PlayerSettings(this, this);
			playerSettings.put(player, settings);
		}
		
		return playerSettings.get(player);
	}
	
	/**
	 * Removes the singleton instance of PlayerSettings associated with a player. Used mostly
	 * when a player is logging off the server. Interally, this just removes the
	 * singleton instance from the map, so the method is fast.
	 * @param player - the player to retrieve settings for 
	 */
	public void remove(Player player) {
		//the player can't be null
		if (player == null) throw new NullPointerException();
		
		// Removing a player with no entry does nothing.
		playerSettings.remove(player);
	}

	/**
	 * Loads plugin config variables from config.yml.
	 */
	public void load() {
		//create values for config.yml if it doesn't have them already
		config.options().copyDefaults(true);
		// copyDefaults fills in keys missing from the loaded config, and saveDefaultConfig writes
		// the bundled config.yml only when none exists yet.
		plugin.saveDefaultConfig();
		
		//check validity of config.yml
		if(!CONFIG_VERSION.equals(config.getString("config-version", "0.0"))) {
			// A missing config-version reads as "0.0" and is rejected too. All settings below then
			// keep their defaults.
			logger.toConsole("The version of config.yml is unsupported," +
					" please delete config.yml and restart the server.");
			
			return;
		}
		
		//retrieve the names of the worlds to reforest
		List<String> selectedWorlds = config.getStringList("background-reforestation.enabled-on-worlds");
		
		//iterate through all worlds
		for (String worldName : selectedWorlds) {
			// Worlds are resolved by name once, at load. A world not loaded by now is skipped with
			// a message and is not retried.
			World world = Bukkit.getWorld(worldName);
			
			//get the world and add it if it exists
			if (world != null) {
				reforWorlds.add(world);
			} else {
				logger.toConsole("no world with name " + worldName + 
						" found. Update the world name list in config.yml under " +
						"background-reforestation.enabled-on-worlds.");
			}
		}
		
		//retrieve effect-range value
		int refRange = config.getInt("background-reforestation.effect-range");
		
		//fix effect-range if it's under 1
		if (refRange <= 0) {
			// Values under 1 are raised to 1 instead of being rejected.
			refRange = 1;
			logger.toConsole("background-reforestation.effect-range in config.yml can't" +
					" have a value smaller than 1.");
		}
		
		//warn admin on CPU overload and cap it at 150, the most setReforRange takes
		if (refRange > 150) {
			refRange = 150;
			logger.toConsole("background-reforestation.effect-range " +
    			"could cause lag because it is set to over 150 blocks in config.yml.");
		}

		setReforRange(refRange);
		
		//retrieve growth-rate
		int refRate = config.getInt("background-reforestation.growth-rate");
		
		//fix growth-rate
		if (refRate < 0) {
			// Negative values become 0, which leaves background reforestation off.
			refRate = 0;
			logger.toConsole("background-reforestation.growth-rate " +
					"in config.yml must be 0 or greater.");
		}
		
		//warn admin of lag
		if (refRate > 10) logger.toConsole("background-reforestation.growth-rate is" +
				" greater than 10 trees per minute, this can cause lag.");

		setReforRate(refRate);
		
		//retrieve the vegetation-type
		String vegString = config.getString("background-reforestation.vegetation-type");
		// Uppercased so the match against enum names ignores case; for example, "adaptive" matches
		// ADAPTIVE.
		vegString = vegString.toUpperCase();
		boolean vegTypeProper = false;
		
		//verify this value is valid
		for (VegetationType type : VegetationType.values()) {
			// Matching names first avoids the IllegalArgumentException that valueOf throws for an
			// unknown name.
			if (vegString.contentEquals(type.toString())) vegTypeProper = true;
		}
		
		//set if v.type is a legitimate setting
		if (vegTypeProper) {
			setReforType(VegetationType.valueOf(vegString.toUpperCase()));
		} else {
			logger.toConsole("background-reforestation.vegetation-type in config.yml " +
					"is invalid, using default setting.");
		}
		
		//retrieve booleans 
		enableReforTrees(config.getBoolean("background-reforestation.grown-trees"));
		enableReforGrass(config.getBoolean("background-reforestation.enable-grass"));
		enableReforAnimals(config.getBoolean("background-reforestation.enable-animals"));

		//retrieve max-trees-per-minute
		int maxTrees = config.getInt("on-demand.max-trees-per-minute");
		
		//edit max-trees-per-minute
		if (maxTrees < 0) {
			// Negative values are raised to 0.
			maxTrees = 0;
			logger.toConsole("on-demand.max-trees-per-minute in config.yml " +
					"can't have a value smaller than 0,");
		}
		
		setMaxTreesPerMinute(maxTrees);
		
		//retrieve the max radius from a config.yml
		int maxRadius = config.getInt("on-demand.max-radius");
		
		//edit max-radius
		if (maxRadius <= 0) {
			// Values under 1 are raised to 1.
			maxRadius = 1;
			logger.toConsole("on-demand.max-radius in config.yml must " +
					"have a value of 1 or greater.");
		}
		
		setMaxRadius(maxRadius);
	}
}
