/*
 * Types /forest subcommands as the player and checks the prefixed chat replies, the settings
 * echoed by /forest configs, and the world or task state each command leaves. Most replies are
 * matched as substrings through assertSaid; exact or empty replies are used where that is the
 * point being tested.
 */
package com.zalvitix.secondnature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class ForestCommandTest extends ServerFixture {
	/**
	 * Green is the highlight colour and gray the normal one. Each reply line starts with H, "[2ND]
	 * " and gray, the prefix Chat builds.
	 */
	private static final String H = ChatColor.GREEN.toString();

	private void assertSaid(String said, String... parts) {
		// The message supplier runs only when an assertion fails, and then shows the missing part
		// together with the whole reply.
		for (String part : parts) assertTrue(said.contains(part), () -> "\"" + part + "\" missing from:\n" + said);
	}

	@Test
	void noArgumentGivesVersionAndContact() throws Exception {
		start();
		assertSaid(type("/forest"), "SecondNature version " + H + Plugin.VERSION, "Email: ", "SpigotMC: ");
	}

	@Test
	void helpListsFeaturesAndCommandsBehindThePrefix() throws Exception {
		start();
		String said = type("/forest help");
		// Every help line must carry the prefix, not just the first, so a multi-line reply arrives
		// as separate prefixed messages.
		for (String line : said.split("\n")) assertTrue(line.startsWith(H + "[2ND] " + ChatColor.GRAY), line);
		assertSaid(said, "5. Safe Zones", H + "/forest startrandom <size> [optional:type]", H + "/forest defaults");
	}

	@Test
	void enableAndDisableTurnAreaForestationOnAndOff() throws Exception {
		startQuiet();
		assertSaid(type("/forest enable"), "Placing saplings now generates a forest for you.");
		assertSaid(type("place OAK_SAPLING 5 64 5"), "New forester task started");
		assertSaid(type("/forest disable"), "You can now place saplings without generating forests.");
		// An empty reply shows that, once forests are disabled, placing a sapling starts no task
		// and sends nothing.
		assertEquals("", type("place OAK_SAPLING 9 64 9"));
	}

	@Test
	void configsShowsThePlayersSettings() throws Exception {
		start();
		// These values match the PlayerSettings constructor: disabled, trees, grass on, 50, 30, 60
		// and flat.
		assertSaid(type("/forest configs"), "Forest : " + H + "disabled", "Plant : " + H + "trees",
				"Grass populator : " + H + "enabled", "Forest radius : " + H + "50 blocks",
				"Growth speed : " + H + "30 trees/min", "Growth time : " + H + "60 seconds",
				"Forest shape : " + H + "flat");
	}

	@Test
	void setShapeTakesAKnownShapeOnly() throws Exception {
		start();
		// The input RING is accepted and echoed in lower case.
		assertSaid(type("/forest setshape RING"), "is now " + H + "ring");
		assertSaid(type("/forest setshape square", "/forest setshape"), "Usage: " + H + "/forest setshape <shape>");
		// The two refused calls left the shape at ring.
		assertSaid(type("/forest configs"), "Forest shape : " + H + "ring");
	}

	@Test
	void speedTimeAndRangeTakeNumbersInRange() throws Exception {
		start();
		assertSaid(type("/forest setspeed 60", "/forest settime 0", "/forest setrange 12"),
				"Speed now set to " + H + "60", "Time now set to " + H + "0 seconds", "Range now set to " + H + "12");
		// Time accepts 0 but refuses -1, while speed and range both refuse 0. So time's floor is
		// 0, and the other two need at least 1.
		assertSaid(type("/forest setspeed 0", "/forest settime -1", "/forest setrange 0"),
				"Speed must be a positive number.", "Time must be a positive number.", "Range must be a positive number.");
		assertSaid(type("/forest setspeed fast", "/forest settime x", "/forest setrange far"),
				"/forest setspeed <speed>", "/forest settime <time>", "/forest setrange <range>");
		// The refused and non-numeric values left the first accepted values in place.
		assertSaid(type("/forest configs"), "60 trees/min", "0 seconds", "12 blocks");
	}

	@Test
	void startRandomGrowsThatManyTrees() throws Exception {
		startQuiet();
		type("/forest setspeed 1200");
		assertSaid(type("/forest startrandom 5"), "New random forester task started");
		// Five trees are counted straight after the command returns, with speed set to 1200.
		assertEquals(5, planted());
		assertEquals(5, count(Material.OAK_LEAVES));
	}

	@Test
	void startRandomInSaplingModePlantsThatManySaplingsAndEnds() throws Exception {
		startQuiet();
		type("/forest setspeed 1200", "/forest plantsaplings", "/forest startrandom 5 birch");
		assertEquals(5, planted());
		assertEquals(5, count(Material.BIRCH_SAPLING));
		// Zero tasks afterwards shows that the sapling task ends by itself once its five saplings
		// are planted.
		assertSaid(type("/forest tasks"), "Your tasks : " + H + "0");
	}

	@Test
	void startRandomRefusesABadSizeOrType() throws Exception {
		start();
		assertSaid(type("/forest startrandom", "/forest startrandom many"), "Usage: " + H + "/forest startrandom");
		assertSaid(type("/forest startrandom 0"), "The number of trees must be a positive number.");
		assertSaid(type("/forest startrandom 3 palm"), "Vegetation type " + H + "palm doesn't exist.");
		// None of the refused commands left a task behind.
		assertSaid(type("/forest tasks"), "Your tasks : " + H + "0");
	}

	@Test
	void tasksAreCountedAndStopped() throws Exception {
		startQuiet();
		type("/forest startrandom 50", "/forest startrandom 50");
		assertSaid(type("/forest tasks"), "Your tasks : " + H + "2", "Total server tasks : " + H + "2");
		// stop removes this player's two tasks; stopall then finds only the one started after it.
		assertSaid(type("/forest stop"), "Stopped " + H + "2");
		type("/forest startrandom 50");
		assertSaid(type("/forest stopall"), "Stopped " + H + "1");
		type("tick 2");
		// A tick after stopping must plant nothing.
		assertTrue(server.world.look().isEmpty());
		assertSaid(type("/forest tasks"), "Your tasks : " + H + "0");
	}

	@Test
	void safeZonesAreMadeListedVisitedAndDeleted() throws Exception {
		start();
		assertSaid(type("/forest newzone"), "Usage: " + H + "/forest newzone [name]");
		assertSaid(type("/forest tohere"), "You must first start the creation of a safezone");
		// newzone marks the first corner at (-5, -5), and tohere closes the zone at the player's
		// later position, (20, 30).
		type("tp -5 64 -5", "/forest newzone park", "tp 20 64 30");
		assertSaid(type("/forest tohere"), "Safezone created");
		assertSaid(type("/forest newzone park"), "Name " + H + "park" + ChatColor.GRAY + " already exists.");
		// The height spans 0 to 256, even though both corners were taken at y 64.
		assertSaid(type("/forest zones"), "Safezones on this server: " + H + "1", H + "park : " + ChatColor.GRAY + "world",
				"from XYZ: -5.0 / 0.0 / -5.0", "to   XYZ: 20.0 / 256.0 / 30.0");
		type("tp 100 64 100");
		assertSaid(type("/forest tpzone park"), "Teleported to the center of the safezone.");
		Location at = server.player.getLocation();
		// The midpoints are (-5 + 20) / 2 = 7.5 and (-5 + 30) / 2 = 12.5, yet 7 and 12 are
		// expected. The y value stays at 64, not the 128 midpoint of the height.
		assertEquals(7, at.getX());
		assertEquals(64, at.getY());
		assertEquals(12, at.getZ());
		assertSaid(type("/forest tpzone nowhere"), "Zone doesn't exist.");
		assertSaid(type("/forest delzone nowhere"), "There is no safezone called " + H + "nowhere");
		assertSaid(type("/forest delzone park"), "Safezone removed.");
		assertSaid(type("/forest zones"), "Safezones on this server: " + H + "0");
	}

	@Test
	void grassAndSaplingTogglesShowInConfigs() throws Exception {
		start();
		assertSaid(type("/forest disablegrass", "/forest plantsaplings"), "Grass now disabled for you.",
				"Saplings will now be planted instead of grown trees.");
		assertSaid(type("/forest configs"), "Grass populator : " + H + "disabled", "Plant : " + H + "saplings");
		assertSaid(type("/forest enablegrass", "/forest planttrees"), "Grass now enabled for you.",
				"Fully grown trees will now be planted instead of saplings.");
		assertSaid(type("/forest configs"), "Grass populator : " + H + "enabled", "Plant : " + H + "trees");
	}

	@Test
	void defaultsBringBackTheDefaultSettings() throws Exception {
		start();
		type("/forest enable", "/forest setrange 12", "/forest setspeed 60", "/forest settime 5", "/forest setshape ring");
		assertSaid(type("/forest defaults"), "Your configurations were set to their defaults.");
		assertSaid(type("/forest configs"), "Forest : " + H + "disabled", "50 blocks", "30 trees/min", "60 seconds",
				"Forest shape : " + H + "flat");
	}

	@Test
	void placeSetsACactusWhereThePlayerStandsOnSand() throws Exception {
		start();
		type("/forest place");
		// With no sand under the player, the first place command puts down no cactus.
		assertEquals(0, count(Material.CACTUS));
		type("place SAND 0 63 0");
		assertFalse(type("/forest place").contains("Command doesn't exist."));
		// The cactus stands two blocks tall on the sand at y 63.
		assertEquals(Material.CACTUS, server.world.getType(0, 64, 0));
		assertEquals(Material.CACTUS, server.world.getType(0, 65, 0));
		type("place SAND -3 63 -3", "tp -3 64 -3", "/forest place");
		assertEquals(Material.CACTUS, server.world.getType(-3, 64, -3));
	}

	@Test
	void anUnknownSubCommandOrAMissingPermissionIsRefused() throws Exception {
		start();
		assertSaid(type("/forest grow"), "Command doesn't exist.", "/forest help ");
		type("deop");
		// Exact equality: after deop, the refusal is the only line sent.
		assertEquals(H + "[2ND] " + ChatColor.GRAY + "No permission.", type("/forest enable"));
	}
}
