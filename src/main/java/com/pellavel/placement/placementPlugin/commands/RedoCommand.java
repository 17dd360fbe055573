/*
 * Handles /plredo: takes the player's latest operation from popRedo in ContextService, writes its
 * new material back onto every position it recorded, and hands it back through pushOperation.
 */
package com.pellavel.placement.placementPlugin.commands;

import com.pellavel.placement.placementPlugin.PlacementPlugin;
import com.pellavel.placement.placementPlugin.models.BlockChange;
import com.pellavel.placement.placementPlugin.models.ChangeOperation;
import com.pellavel.placement.placementPlugin.service.ContextService;
import com.pellavel.placement.placementPlugin.utils.BlockBatcher;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RedoCommand implements CommandExecutor {
    private final ContextService ctx;
    public RedoCommand(ContextService ctx) { this.ctx = ctx; }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player p)) return true;
        // Checked first so popRedo is only reached when an entry exists.
        if (!ctx.hasRedo(p.getUniqueId())) {
            p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§cNothing to restore.");
            return true;
        }
        ChangeOperation op = ctx.popRedo(p.getUniqueId());
        // restore all changes
        List<BlockChange> redoChanges = op.getChanges().stream()
                .map(c -> new BlockChange(c.getWorld(), c.getX(), c.getY(), c.getZ(), op.getNewMaterial()))
                .collect(Collectors.toList());
        BlockBatcher.applyChangeBatch(redoChanges);
        ctx.pushOperation(p.getUniqueId(), op);
        p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§aPlacement restored.");
        return true;
    }
}
