/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.event;

public interface Listener {
}
