/*
 * Checks how WorldScanner finds ground in a column of the flat test world, and that tree spots of
 * every ForestShape stay near the origin.
 */
package com.zalvitix.worldtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

class WorldScannerTest {

	@Test
	void findsTheGroundOnlyWhereThereIsRoom() {
		World world = new World("world", Biome.FOREST);
		WorldScanner scanner = new WorldScanner(new Random());
		Location column = new Location(world, 3, 40, 3);
		// The grass top is at y 63, so the first open block, and the result, is y 64, inside the
		// range 54 to 74.
		assertEquals(64, scanner.findTreeGround(column, 54, 74).getY());
		// A range starting at 65 lies wholly above that surface, so nothing is found.
		assertNull(scanner.findTreeGround(column, 65, 74));

		// Five blocks of air over the ground: room for grass, not for a tree.
		world.setType(3, 70, 3, Material.STONE);
		assertNull(scanner.findTreeGround(column, 54, 74));
		assertEquals(64, scanner.findGrassGround(column, 54, 74).getY());

		world.setType(3, 63, 3, Material.SAND);
		// Sand under the spot is not soil, so the soil search gives null.
		assertNull(scanner.findSoilGround(column, 54, 74));

		// A snow layer on the ground counts as air.
		world.setType(5, 64, 5, Material.SNOW);
		Location snowy = new Location(world, 5, 40, 5);
		assertEquals(64, scanner.findTreeGround(snowy, 54, 74).getY());
		assertEquals(64, scanner.findGrassGround(snowy, 54, 74).getY());
	}

	@Test
	void everyShapePicksSpotsWithinASmallRadius() {
		WorldScanner scanner = new WorldScanner(new Random(1));
		Location origin = new Location(new World("world", Biome.FOREST), 0, 64, 0);
		for (int i = 0; i < 50; i++) {
			for (ForestShape shape : ForestShape.values()) {
				Location spot = scanner.findTreeSpot(origin, shape, 2);
				// The origin is at x 0, z 0, so hypot gives each spot's horizontal distance from
				// it; seed 1 makes the 50 rounds repeat exactly.
				assertTrue(Math.hypot(spot.getX(), spot.getZ()) <= 2, shape + " " + spot.getX() + " " + spot.getZ());
			}
		}
	}
}
