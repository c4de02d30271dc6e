/*
 * Keeps named regions in memory and stores them in a YAML file. add copies regions on the way in,
 * and get and every getAll copy them on the way out, so the map's objects stay inside this class.
 * load merges the file's regions into the map and save writes the whole map back. Both use
 * fileVersion to mark the file layout.
 */
package com.zalvitix.worldtools;

import com.zalvitix.chattools.PluginLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class RegionHandler {

	/**
	 * Keyed by region name; add keeps each key equal to its region's name.
	 */
	private final Map<String, Region> regions;
	private final String fileVersion;
	private final File file;
	private final PluginLogger logger;
	
	public RegionHandler(PluginLogger logger, File file) {
		this.regions = new HashMap<>();
		this.fileVersion = "1.0";
		if(logger == null || file == null) throw new NullPointerException();
		this.logger = logger;
		this.file = file;
	}
	
	/**
	 * Returns the removed region itself, or null when the name is unknown.
	 */
	public Region remove(String zoneName) {
		if(zoneName == null) throw new NullPointerException();
		if(!this.regions.containsKey(zoneName)) return null;
		return this.regions.remove(zoneName);
	}
	
	/**
	 * A region with an existing name replaces the stored one; a clone is stored, so later changes
	 * to the caller's object don't reach the map.
	 */
	public void add(Region region) {
		if(region == null) throw new NullPointerException();
		if(this.regions.containsKey(region.getName())) this.regions.remove(region.getName());
		this.regions.put(region.getName(), region.clone());
	}
	
	/**
	 * Does not clear the map first, so regions already present stay and same-named ones are
	 * replaced.
	 */
	public void load() {
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		
		// A missing version reads as "0.0", so a file without one is rejected like any other
		// mismatch and nothing is loaded.
		if(!config.getString("file-version", "0.0").contentEquals(this.fileVersion)) {
			this.logger.toConsole("This version of the plugin only supports " + this.fileVersion + ". Delete the zones.yml file from the plugin's data folder and restart your server.");
			return;
		}

		List<String> list = config.getStringList("zone-names");
		Iterator<String> iterator = list.iterator();
		while(iterator.hasNext()) {
			String name = iterator.next();
			String base = "zone-data".concat(".").concat(name);
			World world;
			double minX = config.getDouble(base.concat(".minX"));
			double minZ = config.getDouble(base.concat(".minZ"));
			double maxX = config.getDouble(base.concat(".maxX"));
			double maxZ = config.getDouble(base.concat(".maxZ"));
			// Entries whose world is not currently loaded on the server are skipped. Only X and Z
			// bounds are stored, so every loaded region spans Y 0 to 256.
			if((world = Bukkit.getWorld(config.getString(base.concat(".world")))) == null) continue;
			Region region = new Region(name, world, minX, 0, minZ, maxX, 256, maxZ);
			this.add(region);
		}
	}
	
	/**
	 * Rebuilds the file from scratch with the version, the name list, and each region's world and
	 * X/Z bounds; Y bounds are not written.
	 */
	public void save() {
		FileConfiguration config = new YamlConfiguration();
		config.set("file-version", this.fileVersion);
		List<Region> regions = this.getAll();
		List<String> zoneNames = new ArrayList<>(regions.size());
		Iterator<Region> iterator = regions.iterator();
		while(iterator.hasNext()) {
			Region r = iterator.next();
			zoneNames.add(r.getName());
			String base = "zone-data".concat(".").concat(r.getName());
			if(r.getWorld() != null) {
				config.set(base.concat(".world"), r.getWorld().getName());
				config.set(base.concat(".minX"), r.getMinX());
				config.set(base.concat(".minZ"), r.getMinZ());
				config.set(base.concat(".maxX"), r.getMaxX());
				config.set(base.concat(".maxZ"), r.getMaxZ());
			}
		}
		config.set("zone-names", zoneNames);
		try {
			// Creates the file if it is absent before saving; an IOException from either step is
			// logged, not thrown.
			this.file.createNewFile();
			config.save(this.file);
		} catch (IOException ex) {
			this.logger.toConsole("SecondNature was unable to save the zones to zone.yml. Delete the file to fix the problem.");
		}
	}
	
	public Region get(String zoneName) {
		if(zoneName == null) throw new NullPointerException();
		if(!this.regions.containsKey(zoneName)) return null;
		return this.regions.get(zoneName).clone();
	}
	
	/**
	 * Throws on a null location or one without a world; returns copies of the regions in that
	 * world whose box contains the point.
	 */
	public List<Region> getAll(Location location) {
		if(location == null) throw new NullPointerException();
		if(location.getWorld() == null) throw new IllegalArgumentException();
		List<Region> list = new ArrayList<>(this.regions.size());
		World world = location.getWorld();
		double x = location.getX(), y = location.getY(), z = location.getZ();
		Iterator<String> iterator = this.regions.keySet().iterator();
		while(iterator.hasNext()) {
			String zoneName = iterator.next();
			Region zone = this.regions.get(zoneName);
			if(!zone.getWorld().equals(world)) continue;
			if(zone.contains(x, y, z)) list.add(zone.clone());
		}
		return list;
	}
	
	public List<Region> getAll(World world) {
		if(world == null) throw new NullPointerException();
		List<Region> list = new ArrayList<>(this.regions.size());
		Iterator<String> iterator = this.regions.keySet().iterator();
		while(iterator.hasNext()) {
			String zoneName = iterator.next();
			Region zone = this.regions.get(zoneName);
			if(zone.getWorld().equals(world)) list.add(zone.clone());
		}
		return list;
	}
	
	public List<Region> getAll() {
		List<Region> list = new ArrayList<>(this.regions.size());
		Iterator<String> iterator = this.regions.keySet().iterator();
		while(iterator.hasNext()) {
			String zoneName = iterator.next();
			list.add(this.regions.get(zoneName).clone());
		}
		return list;
	}
	
	public boolean contains(String zoneName) {
		return this.regions.containsKey(zoneName);
	}
	
	/**
	 * Uses Region.contains(Location), so a null location throws; the result is true at the first
	 * region in the location's world that holds the point.
	 */
	public boolean contains(Location location) {
		Iterator<String> iterator = this.regions.keySet().iterator();
		while(iterator.hasNext()) {
			String zoneName = iterator.next();
			Region zone = this.regions.get(zoneName);
			
			if(zone.contains(location)) return true; 
		}
		return false;
	}
}
