/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** The file's configuration; an absent file gives an empty one. */
    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.exists()) return new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        Object values = new Yaml().load(reader);
        if (values instanceof Map) copy((Map<?, ?>) values, config, "");
        return config;
    }

    /** Keys are read as text, as the real API does, so a zone named 1 is found under "1". */
    private static void copy(Map<?, ?> values, YamlConfiguration config, String path) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = path + entry.getKey();
            if (entry.getValue() instanceof Map) copy((Map<?, ?>) entry.getValue(), config, key + ".");
            else config.set(key, entry.getValue());
        }
    }

    @Override
    protected String saveToString(Map<String, Object> values) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }
}
