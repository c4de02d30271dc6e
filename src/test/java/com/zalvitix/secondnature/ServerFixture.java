package com.zalvitix.secondnature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server of stubs/ with the plug-in, as a server does, in a plugins folder of the test's own.
 */
public abstract class ServerFixture {
	private static final Pattern COMPLETE = Pattern.compile("Forester task complete, planted \\S*?(\\d+) trees");

	@TempDir
	protected Path plugins;
	protected Server server;

	/** Starts in a FOREST world with the bundled config.yml, each pair of texts in it replaced. */
	protected void start(String... replacements) throws Exception {
		start(Biome.FOREST, replacements);
	}

	protected void start(Biome biome, String... replacements) throws Exception {
		if (replacements.length > 0) {
			String config = new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
					StandardCharsets.UTF_8);
			for (int i = 0; i < replacements.length; i += 2) config = config.replace(replacements[i], replacements[i + 1]);
			write("config.yml", config);
		}
		server = new Server(plugins.toFile(), biome);
	}

	/** Starts with background reforestation off, so only what the test starts grows. */
	protected void startQuiet() throws Exception {
		start("growth-rate: 2", "growth-rate: 0");
	}

	protected void write(String file, String text) throws IOException {
		Path data = Files.createDirectories(plugins.resolve("SecondNature"));
		Files.write(data.resolve(file), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Types console lines and returns the messages the player got meanwhile, a line each. */
	protected String type(String... lines) throws InterruptedException {
		List<String> received = server.player.received;
		int before = received.size();
		for (String line : lines) server.console(line);
		return String.join("\n", received.subList(before, received.size()));
	}

	/** Lets ticks pass until the player is told a forester is complete; returns what it planted. */
	protected int planted() throws InterruptedException {
		for (int tick = 0; tick < 100; tick++) {
			Matcher complete = COMPLETE.matcher(type("tick 1"));
			if (complete.find()) return Integer.parseInt(complete.group(1));
		}
		throw new AssertionError("No forester reported its end.");
	}

	protected int count(Material material) {
		return server.world.look().getOrDefault(material, 0);
	}

	protected String log() {
		return String.join("\n", server.log);
	}
}
