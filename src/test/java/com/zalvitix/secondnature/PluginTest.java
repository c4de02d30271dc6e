/*
 * Enables the plug-in on a test server and checks enabling, disabling, and that zones survive a
 * restart in the same plugins folder.
 */
package com.zalvitix.secondnature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

class PluginTest extends ServerFixture {

	@Test
	void enableWritesAndReadsConfigAndStartsEverything() throws Exception {
		start();
		assertTrue(log().contains("Plugin enabled!"));
		assertFalse(log().contains("config.yml is unsupported"));
		// start() without replacements writes no config.yml, so this file must come from the
		// plug-in.
		assertTrue(Files.exists(plugins.resolve("SecondNature/config.yml")));
		assertTrue(type("/forest").contains("SecondNature version"));
		type("tick 1");
		// The stubbed world builds each tree as four logs and one leaves block, so one oak leaves
		// block means one oak grew.
		assertEquals(1, count(Material.OAK_LEAVES));
	}

	@Test
	void disableCancelsTasksAndSavesZonesForTheNextEnable() throws Exception {
		startQuiet();
		type("/forest newzone home", "tp 10 64 10", "/forest tohere", "/forest setspeed 1200", "/forest startrandom 50",
				"tick 1");
		server.stop();
		assertTrue(log().contains("Plugin disabled."));
		Map<Material, Integer> grown = server.world.look();
		type("tick 3");
		// Three more ticks must change nothing, so no task of the plug-in may run after onDisable.
		assertEquals(grown, server.world.look());

		server = new Server(plugins.toFile(), Biome.FOREST);
		assertTrue(type("/forest zones").contains("home"));
	}
}
