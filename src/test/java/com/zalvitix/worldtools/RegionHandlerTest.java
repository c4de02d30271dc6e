/*
 * Checks that zones.yml is read only at file version 1.0, and only for zones whose world the
 * server has.
 */
package com.zalvitix.worldtools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvitix.secondnature.ServerFixture;

import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

class RegionHandlerTest extends ServerFixture {
	/**
	 * Zone 7 lies in nether, which the test server lacks, so only park should load; the unquoted 7
	 * is stored under the text key "7".
	 */
	private static final String ZONES = "zone-names: [park, 7]\nzone-data:\n"
			+ "  park: {world: world, minX: -5, minZ: -5, maxX: 20, maxZ: 30}\n"
			+ "  7: {world: nether, minX: 0, minZ: 0, maxX: 5, maxZ: 5}\n";

	@Test
	void loadsZonesOfKnownWorldsFromAFileOfItsVersionOnly() throws Exception {
		write("zones.yml", "file-version: '1.0'\n" + ZONES);
		start();
		String zones = type("/forest zones");
		assertTrue(zones.contains("Safezones on this server: \u00a7a1"));
		assertTrue(zones.contains("to   XYZ: 20.0 / 256.0 / 30.0"));

		write("zones.yml", "file-version: '0.9'\n" + ZONES);
		server = new Server(plugins.toFile(), Biome.FOREST);
		assertTrue(log().contains("This version of the plugin only supports 1.0."));
		assertFalse(type("/forest zones").contains("park"));
	}
}
