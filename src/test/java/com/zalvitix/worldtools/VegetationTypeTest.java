/*
 * Checks which tree, sapling and small plant VegetationType picks for a location, judged by the
 * biome of a one-biome world and the block under the spot.
 */
package com.zalvitix.worldtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

class VegetationTypeTest {

	private static Location in(Biome biome) {
		return new Location(new World("world", biome), 0, 64, 0);
	}

	/**
	 * Passes when the pick is any of the given trees, since a biome may allow several; EnumSet.of
	 * takes the first tree apart from the rest.
	 */
	private static void assertPicks(VegetationType type, Biome biome, TreeType... trees) {
		TreeType picked = type.pickTreeType(in(biome));
		assertTrue(EnumSet.of(trees[0], trees).contains(picked), biome + " gave " + picked);
	}

	@Test
	void adaptivePicksTheBiomesKindAndAFixedTypeKeepsItsOwn() {
		assertPicks(VegetationType.ADAPTIVE, Biome.SAVANNA, TreeType.ACACIA);
		assertPicks(VegetationType.ADAPTIVE, Biome.LUKEWARM_OCEAN, TreeType.BIRCH, TreeType.TALL_BIRCH);
		assertPicks(VegetationType.ADAPTIVE, Biome.SNOWY_TAIGA, TreeType.REDWOOD, TreeType.MEGA_REDWOOD);
		assertPicks(VegetationType.ADAPTIVE, Biome.DARK_FOREST, TreeType.DARK_OAK);
		assertPicks(VegetationType.ADAPTIVE, Biome.WARM_OCEAN, TreeType.JUNGLE, TreeType.SMALL_JUNGLE,
				TreeType.JUNGLE_BUSH);
		assertPicks(VegetationType.ADAPTIVE, Biome.MUSHROOM_FIELDS, TreeType.BROWN_MUSHROOM, TreeType.RED_MUSHROOM);
		assertPicks(VegetationType.ADAPTIVE, Biome.GIANT_TREE_TAIGA, TreeType.TREE, TreeType.BIG_TREE);
		// A fixed type ignores the biome: OAK in a desert still gives oak trees.
		assertPicks(VegetationType.OAK, Biome.DESERT, TreeType.TREE, TreeType.BIG_TREE);
		assertEquals(Material.ACACIA_SAPLING, VegetationType.ADAPTIVE.pickSaplingType(in(Biome.DESERT)));
	}

	@Test
	void sandGetsACactus() {
		Location spot = in(Biome.FOREST);
		// y 63 is the stub world's top ground layer, right under the spot at y 64.
		spot.getWorld().setType(0, 63, 0, Material.SAND);
		assertEquals("CACTUS", VegetationType.OAK.pickSmallPlant(spot).getName());
	}
}
