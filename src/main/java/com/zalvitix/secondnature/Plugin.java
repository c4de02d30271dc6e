package com.zalvitix.secondnature;

import com.zalvitix.chattools.Chat;
import com.zalvitix.chattools.PluginLogger;
import com.zalvitix.worldtools.ForestShape;
import com.zalvitix.worldtools.RegionHandler;
import com.zalvitix.worldtools.WorldScanner;

import java.io.File;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * SecondNature is a configurable Minecraft forestry plugin.
 */
public class Plugin extends JavaPlugin {
	//all code herein will be used to control the plugin's general setup
	
	//plugin fields
	public static final String VERSION = "1.0.0.1";
	
	//file fields
	private File zonesFile;
	
	//custom class fields
	private PluginLogger logger;
	private ForestCommand forestCommand;
	private PluginConfig pluginConfig;
	private TaskHandler taskHandler;
	private RegionHandler regionHandler;
	private Chat chat;
	
	/**
	 * The order matters. Zones and config are loaded before the listener, the command and the
	 * background forester are built, because the forester's settings are read once.
	 */
	public void onEnable() {
		//instantiate a custom logging object for this plugin
		logger = new PluginLogger(Logger.getLogger("Minecraft"), "SecondNature");
		
		//instantiate a chat prefix to use when messaging
		chat = new Chat("2ND", ChatColor.GREEN, ChatColor.GRAY);
		
		//instantiate necessary objects for this session
		taskHandler = new TaskHandler(this);
		zonesFile = new File(getDataFolder() + "/zones.yml");
		regionHandler = new RegionHandler(logger, zonesFile);
		regionHandler.load();
		//write config.yml on first start before it is read, so its values are read at once
		saveDefaultConfig();
		pluginConfig = new PluginConfig(this, chat, logger, getConfig());
		pluginConfig.load();
		
		//register event listeners for this plugin
		Bukkit.getPluginManager().registerEvents(
				new ForestBlockListener(regionHandler, pluginConfig, taskHandler, chat), this);

		//register the command manager for this plugin
		forestCommand = new ForestCommand(pluginConfig, taskHandler, regionHandler, chat);
		getCommand("forest").setExecutor(forestCommand);
		
		//instantiate the background-reforester itself and run it
		Random rand = new Random();
		BackgroundForester reforester = new BackgroundForester(pluginConfig.getReforWorlds(), 
				regionHandler, pluginConfig.getReforType(), ForestShape.RING,
				new WorldScanner(rand), pluginConfig.getReforRange(), 
				pluginConfig.isReforTreesEnabled(), pluginConfig.isReforGrassEnabled());
		
		//a growth rate of 0 leaves background reforestation off
		if (pluginConfig.getReforRate() > 0) {
			// 1200 ticks is one minute at 20 ticks per second, so rate 2 gives a period of 600
			// ticks. The rate > 0 check above also keeps this from dividing by zero.
			taskHandler.start(reforester, 1200 / pluginConfig.getReforRate());
		}

		logger.toConsole("Plugin enabled! Please check the SpigotMC thread for updates.", 
				"SpigotMC thread: https://www.spigotmc.org/resources/natureplus-advanced" + 
						"-wilderness-tool.65639/");
	}

	/**
	 * Player tasks are cancelled before global ones, and zones are saved last so no forester is
	 * still running while they are written.
	 */
	public void onDisable() {
		//cancel running tasks
		logger.toConsole("Cancelling all plugin tasks...");
		taskHandler.cancelAllPlayers();
		taskHandler.cancelAllPluginTasks();

		//save zones file
		logger.toConsole("Saving zones to zones.yml...");
		regionHandler.save();
		
		logger.toConsole("Plugin disabled.");
	}
	
	
}
