/*
 * Drives the background forester on a test server and checks what appears in the world after a few
 * ticks. The cases cover trees and grass around the player, sapling mode by biome, the config's
 * vegetation type, worlds the config does not name, and safe zones. Config lines are handed to
 * start as strings, and the world is read back through count, getType and look.
 */
package com.zalvitix.secondnature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

class BackgroundForesterTest extends ServerFixture {
	/** 1200 trees a minute: a period of one tick. */
	private static final String[] EACH_TICK = { "growth-rate: 2", "growth-rate: 1200" };

	@Test
	void growsATreeAndGrassOnARingAroundThePlayerEachPeriod() throws Exception {
		start(EACH_TICK);
		// Three ticks at one tree per tick give exactly three trees, counted through OAK_LEAVES.
		type("tick 3");
		assertEquals(3, count(Material.OAK_LEAVES));
		assertTrue(count(Material.GRASS) > 0);
		for (int x = -60; x <= 60; x++) {
			for (int z = -60; z <= 60; z++) {
				double distance = Math.sqrt(x * x + z * z);
				// Every log must lie in the ring 40 to 58 blocks out. A log at (45, 0) passes; one
				// at (10, 10), about 14 out, fails.
				if (server.world.getType(x, 64, z) == Material.OAK_LOG) assertTrue(distance > 40 && distance < 58);
			}
		}
	}

	@Test
	void plantsSaplingsOfTheBiomesKindWithoutGrassWhereConfigSays() throws Exception {
		// Desert biome with sapling mode and grass off: two ticks give two acacia saplings.
		start(Biome.DESERT, EACH_TICK[0], EACH_TICK[1], "grown-trees: true", "grown-trees: false",
				"enable-grass: true", "enable-grass: false");
		type("tick 2");
		assertEquals(2, count(Material.ACACIA_SAPLING));
		assertEquals(1, server.world.look().size());
	}

	@Test
	void theConfigsVegetationTypeWinsOverTheBiome() throws Exception {
		start(EACH_TICK[0], EACH_TICK[1], "vegetation-type: adaptive", "vegetation-type: Spruce");
		type("tick 2");
		assertEquals(2, count(Material.SPRUCE_LEAVES));
	}

	@Test
	void skipsPlayersInWorldsTheConfigDoesNotName() throws Exception {
		start(EACH_TICK[0], EACH_TICK[1], "- world", "- nether");
		// The unknown world is reported in the log, and a player in the remaining world gets
		// nothing.
		assertTrue(log().contains("no world with name nether found"));
		type("tick 2");
		assertTrue(server.world.look().isEmpty());
	}

	@Test
	void growsNothingInsideASafeZone() throws Exception {
		start(EACH_TICK);
		type("tp -70 64 -70", "/forest newzone park", "tp 70 64 70", "/forest tohere", "tp 0 64 0", "tick 3");
		assertTrue(server.world.look().isEmpty());
	}
}
