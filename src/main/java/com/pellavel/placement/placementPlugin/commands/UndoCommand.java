/*
 * Handles /plundo: pops the player's latest operation from ContextService, applies its recorded
 * block changes as they stand, and stores it with pushRedo so /plredo can reapply it.
 */
package com.pellavel.placement.placementPlugin.commands;

import com.pellavel.placement.placementPlugin.PlacementPlugin;
import com.pellavel.placement.placementPlugin.models.ChangeOperation;
import com.pellavel.placement.placementPlugin.service.ContextService;
import com.pellavel.placement.placementPlugin.utils.BlockBatcher;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UndoCommand implements CommandExecutor {
    private final ContextService ctx;
    public UndoCommand(ContextService ctx) { this.ctx = ctx; }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player p)) return true;
        // Guards popUndo so it runs only when hasUndo reports an entry for this player.
        if (!ctx.hasUndo(p.getUniqueId())) {
            p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§cNothing to undo.");
            return true;
        }
        ChangeOperation op = ctx.popUndo(p.getUniqueId());
        // revert all changes
        BlockBatcher.applyChangeBatch(op.getChanges());
        ctx.pushRedo(p.getUniqueId(), op);
        p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§aLast placement undone.");
        return true;
    }
}
