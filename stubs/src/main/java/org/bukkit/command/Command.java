// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.command;

public abstract class Command {
    protected String usageMessage = "";

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public Command setUsage(String usage) {
        this.usageMessage = usage == null ? "" : usage;
        return this;
    }
}
