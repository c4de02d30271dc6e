/*
 * Starts the plug-in on edited copies of the bundled config.yml and checks what it logs: a changed
 * or missing config version gets one warning, and each out-of-range setting gets its own message
 * while enabling still finishes.
 */
package com.zalvitix.secondnature;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

class PluginConfigTest extends ServerFixture {

	@Test
	void anOtherOrMissingVersionKeepsTheDefaultsAndSaysSo() throws Exception {
		// Each odd text must appear verbatim in the bundled config.yml; String.replace changes
		// nothing when it is absent, so the plug-in would quietly get the bundled values.
		start("config-version: \"1.0\"", "config-version: \"0.9\"", "- world", "- nether");
		assertTrue(log().contains("The version of config.yml is unsupported"));
		assertFalse(log().contains("nether"));

		write("config.yml", "background-reforestation:\n  growth-rate: 5\n");
		// A new Server in the same folder reads the rewritten file, which has no config-version at
		// all, and keeps a fresh log, so the check below sees only this start.
		server = new Server(plugins.toFile(), Biome.FOREST);
		assertTrue(log().contains("The version of config.yml is unsupported"));
	}

	@Test
	void outOfRangeValuesAreMendedAndReported() throws Exception {
		start("effect-range: 50", "effect-range: 0", "growth-rate: 2", "growth-rate: -1",
				"vegetation-type: adaptive", "vegetation-type: palm", "max-trees-per-minute: 1200",
				"max-trees-per-minute: -5", "max-radius: 200", "max-radius: 0");
		String log = log();
		assertTrue(log.contains("effect-range in config.yml can't have a value smaller than 1."));
		assertTrue(log.contains("growth-rate in config.yml must be 0 or greater."));
		assertTrue(log.contains("vegetation-type in config.yml is invalid, using default setting."));
		assertTrue(log.contains("max-trees-per-minute in config.yml can't have a value smaller than 0"));
		assertTrue(log.contains("max-radius in config.yml must have a value of 1 or greater."));
		assertTrue(log.contains("Plugin enabled!"));
		type("tick 2");
		assertTrue(server.world.look().isEmpty());

		start("effect-range: 50", "effect-range: 200");
		assertTrue(log().contains("effect-range could cause lag because it is set to over 150 blocks"));
		assertTrue(log().contains("Plugin enabled!"));
	}
}
