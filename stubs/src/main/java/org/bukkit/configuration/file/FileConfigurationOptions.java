/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    /** Only a save writes the defaults, and the plug-in never saves its config.yml, so this changes nothing here. */
    public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
        return this;
    }
}
