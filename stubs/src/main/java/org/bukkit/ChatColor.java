/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit;

public enum ChatColor {
    GREEN('a'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The colour code the server puts in a message. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
