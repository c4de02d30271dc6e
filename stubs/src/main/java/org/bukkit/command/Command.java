/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.command;

public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
