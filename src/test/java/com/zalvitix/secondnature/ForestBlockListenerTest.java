/*
 * Places blocks as the player and checks which of them start a forester task. It also checks that
 * the task follows the player's range, speed, time, sapling and grass settings, and that a safe
 * zone stops it.
 */
package com.zalvitix.secondnature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class ForestBlockListenerTest extends ServerFixture {

	@Test
	void aPlacedSaplingGrowsAForestWithThePlayersSettings() throws Exception {
		startQuiet();
		type("/forest enable", "/forest setrange 12", "/forest setspeed 1200", "/forest settime 1");
		assertTrue(type("place OAK_SAPLING 5 64 5").contains("New forester task started"));
		int planted = planted();
		assertTrue(planted > 0);
		assertEquals(planted, count(Material.OAK_LEAVES));
		assertTrue(count(Material.GRASS) > 0);
		for (int x = -30; x <= 40; x++) {
			for (int z = -30; z <= 40; z++) {
				// The range is 12 around the sapling at (5, 5). A log at (15, 5) is 10 away and
				// passes. The scan from -30 to 40 reaches well past that circle.
				if (server.world.getType(x, 64, z) == Material.OAK_LOG) assertTrue(Math.hypot(x - 5, z - 5) < 12);
			}
		}
	}

	@Test
	void inSaplingModeTheReportCountsTheSaplings() throws Exception {
		startQuiet();
		type("/forest enable", "/forest plantsaplings", "/forest disablegrass", "/forest setspeed 1200",
				"/forest settime 1", "place BIRCH_SAPLING 5 64 5");
		int planted = planted();
		assertTrue(planted > 0);
		// The +1 is the sapling placed by hand, which also counts as a BIRCH_SAPLING.
		assertEquals(planted + 1, count(Material.BIRCH_SAPLING));
		assertEquals(1, server.world.look().size());
	}

	@Test
	void onlySaplingsMushroomsAndGrassBlocksStartAForest() throws Exception {
		startQuiet();
		String said = type("/forest enable", "place STONE 6 64 6", "place RED_MUSHROOM 7 64 7",
				"place GRASS_BLOCK 8 64 8");
		// Two markers split the text into three pieces, hence the minus one. Stone is the
		// placement that says nothing, in line with MaterialSwitchMap, which lists only the grass
		// block, saplings and mushrooms.
		assertEquals(2, said.split("New forester task started").length - 1);
	}

	@Test
	void noForesterGrowsInsideASafeZone() throws Exception {
		startQuiet();
		type("tp -70 64 -70", "/forest newzone park", "tp 70 64 70", "/forest tohere", "tp 0 64 0",
				"/forest enable", "/forest setspeed 1200", "/forest settime 1", "/forest startrandom 3",
				"place OAK_SAPLING 5 64 5");
		// The zone spans -70 to 70 on x and z, so both the random task around the origin and the
		// sapling at (5, 5) fall inside it.
		assertEquals(0, planted());
		assertEquals(1, server.world.look().size());
	}
}
