// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Runs the executor; when it returns false the sender gets the usage, as a server does. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // No permission check here, unlike Bukkit's execute.
        boolean success = executor.onCommand(sender, this, commandLabel, args);
        if (!success && !usageMessage.isEmpty()) sender.sendMessage(usageMessage.replace("<command>", commandLabel));
        return success;
    }
}
