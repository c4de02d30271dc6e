/* Stand-in of the Bukkit API for running this plug-in here; not the real API. */
package org.bukkit.command;

/** A command that plugin.yml declares, handed to the executor the plug-in sets. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
