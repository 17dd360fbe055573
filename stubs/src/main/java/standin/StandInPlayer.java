// Stand-in for a player on a Minecraft server: messages and titles are printed and kept in order.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
    public final List<String> messages = new ArrayList<>();
    /** An operator has every permission, anyone else none. */
    public boolean op = true;
    /** The open inventory, null when none is. */
    public InventoryView view;
    private final UUID id = UUID.randomUUID();
    private final StandInInventory inventory = new StandInInventory(36, "Player");

    @Override
    public UUID getUniqueId() { return id; }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public InventoryView openInventory(Inventory inv) {
        StandInInventory top = (StandInInventory) inv;
        top.print();
        view = new InventoryView() {
            @Override
            public String getTitle() { return top.title; }

            @Override
            public Inventory getTopInventory() { return top; }

            @Override
            public HumanEntity getPlayer() { return StandInPlayer.this; }
        };
        return view;
    }

    @Override
    public void closeInventory() { view = null; }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[message] " + message);
    }

    /**
     * Bukkit also grants non-operators each permission whose default is true, while here they get
     * none.
     */
    @Override
    public boolean hasPermission(String name) { return op; }

    /**
     * The fade and stay times are ignored, unlike Bukkit, where they set how long the title shows,
     * in ticks.
     */
    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        messages.add(title + subtitle);
        System.out.println("[title] " + title + " | " + subtitle);
    }
}
