/*
 * Runs the plug-in end to end on a StandInServer with one player. Each test feeds text lines to
 * run, such as "/pradius 2", "click 1" for a raw menu slot or "right 0 63 0" for a block, then
 * checks blocks at height 64, chat messages and the open menu. The assertions pin down the
 * plug-in's messages, how it mends a bad config, the radius rules and the undo and redo history.
 */
package com.pellavel.placement.placementPlugin;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pellavel.placement.placementPlugin.config.ConfigManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/** Runs the plug-in as its plugin.yml loads it on the stand-in server, with one player. */
class PlacementPluginTest {
    /**
     * Chat prefix the plug-in puts before its messages; the three constants below build on it, so
     * a prefix change breaks every assertion that uses them.
     */
    static final String PREFIX = "§7[§ePlacement§7]§8 » §7";
    static final String NO_PERMISSION = PREFIX + "§cYou do not have permission to do that.";
    static final String NOTHING_TO_UNDO = PREFIX + "§cNothing to undo.";
    static final String NOTHING_TO_RESTORE = PREFIX + "§cNothing to restore.";
    /**
     * JUnit gives each test a fresh folder, so plugins/Placement/config.yml is absent unless a
     * test writes it before its first run.
     */
    @TempDir File dir;
    StandInServer server;
    StandInPlayer player;

    /**
     * The server is created lazily, so a test can write files into dir before its first line runs;
     * later calls reuse the same server and player.
     */
    void run(String... lines) throws Exception {
        if (server == null) {
            server = new StandInServer(dir);
            server.load(getClass().getClassLoader());
            player = server.player;
        }
        for (String line : lines) server.perform(line);
    }

    /**
     * Reads y 64, the layer just above the ground, which is where a right click on a y 63 block is
     * expected to place.
     */
    Material at(int x, int z) { return server.world.getBlockAt(x, 64, z).getType(); }

    /**
     * Throws when the player has no messages yet, so call it only after a line that sends one.
     */
    String last() { return player.messages.get(player.messages.size() - 1); }

    /**
     * Lists the open top inventory as type plus display name in slot order, skipping empty slots,
     * for example "DIRT §6Dirt".
     */
    List<String> menu() {
        List<String> items = new ArrayList<>();
        for (ItemStack item : player.view.getTopInventory().getContents()) {
            if (item != null) items.add(item.getType() + " " + item.getItemMeta().getDisplayName());
        }
        return items;
    }

    @Test
    void startSavesTheConfigAndFarmplaceShowsItsItemsInOrder() throws Exception {
        // The first command loads the plug-in, which must have written its config file and opened
        // a menu holding these seven items in slot order.
        run("/farmplace");
        assertTrue(new File(dir, "plugins/Placement/config.yml").isFile());
        assertEquals("§6§lFarmPlace", player.view.getTitle());
        assertEquals(List.of("FARMLAND §6Farmland", "DIRT §6Dirt", "HAY_BLOCK §eHay Bale", "PUMPKIN §6Pumpkin",
                "MELON §aMelon", "WATER_BUCKET §9Water", "LAVA_BUCKET §cLava"), menu());
    }

    @Test
    void configRulesMendBadValuesAndKeysAndTheMenuKeepsToItsSize() throws Exception {
        File config = new File(dir, "plugins/Placement/config.yml");
        config.getParentFile().mkdirs();
        // The key ' dirt ' is expected to become DIRT, bogus to be dropped, and lava and water to
        // mean the block materials LAVA and WATER, with the file's order kept.
        Files.writeString(config.toPath(), "gui-size: 10\ndefault-radius: 0\nmax-radius: -3\nfarm-items:\n  ' dirt ': D\n"
                + "  bogus: B\n  lava: L\n  farmland: F\n  hay_block: H\n  pumpkin: P\n  melon: M\n  water: W\n  grass_block: G\n"
                + "  blaze_rod: R\n  air: A\n");
        run("/farmplace");
        // A second ConfigManager on the loaded plug-in must report the mended values.
        ConfigManager cfg = new ConfigManager(PlacementPlugin.getInstance());
        assertEquals(List.of(DIRT, LAVA, FARMLAND, HAY_BLOCK, PUMPKIN, MELON, WATER, GRASS_BLOCK, BLAZE_ROD, AIR),
                List.copyOf(cfg.getFarmItems().keySet()));
        // A gui-size of 10 comes back as 9, and radius values 0 and -3 both come back as 1.
        assertEquals(List.of(9, 1, 1), List.of(cfg.getGuiSize(), cfg.getDefaultRadius(), cfg.getMaxRadius()));
        // Ten valid items but a nine-slot menu, so only the first nine show; slot 0 uses the
        // config value D as its display name.
        assertEquals(9, menu().size());
        assertEquals("DIRT D", menu().get(0));
    }

    @Test
    void pickingAMenuItemHandsOutOneRodAndSetsWhatItPlaces() throws Exception {
        // Slot 8 holds no item, so this click picks nothing and hands out no rod.
        run("/farmplace", "click 8");
        assertNull(player.getInventory().getItem(0));
        // Slot 0 picks Farmland and gives the rod; picking Dirt afterwards must not add a second
        // rod, so slot 1 stays empty.
        run("click 0", "/farmplace", "click 1");
        assertEquals(PREFIX + "§aSelected: §6Dirt", last());
        assertEquals("§6Placeler", player.getInventory().getItem(0).getItemMeta().getDisplayName());
        assertNull(player.getInventory().getItem(1));
        // This click must not change the pick, so the rod still places Dirt.
        run("/farmplace", "click 9", "right 0 63 0");
        assertEquals(DIRT, at(0, 0));
        // Events are built directly here: a click in the menu view is cancelled even on an empty
        // slot, while the same click in a view titled Chest is left alone.
        InventoryClickEvent click = new InventoryClickEvent(player.view, 8);
        server.callEvent(click);
        assertTrue(click.isCancelled());
        player.openInventory(server.createInventory(null, 9, "Chest")).getTopInventory().setItem(0, new ItemStack(LAVA));
        click = new InventoryClickEvent(player.view, 0);
        server.callEvent(click);
        assertFalse(click.isCancelled());
        // The lava in the chest was never picked, so the rod still places Dirt.
        run("right 1 63 0");
        assertEquals(DIRT, at(1, 0));
    }

    @Test
    void rodPlacesOneBlockAtRadiusOneAndASquareOverAirAbove() throws Exception {
        // At the default radius a single right click fills only the block above the clicked one.
        run("/farmplace", "click 1", "right 0 63 0");
        assertEquals(List.of(DIRT, AIR), List.of(at(0, 0), at(1, 0)));
        // The pumpkin at 9,64,9 must survive: at radius 2 the five by five square from 8 to 12
        // around 10,10 fills only air, and 13,10 stays outside it.
        server.world.getBlockAt(9, 64, 9).setType(PUMPKIN, false);
        run("/pradius 2", "right 10 63 10");
        for (int x = 8; x <= 12; x++) {
            for (int z = 8; z <= 12; z++) assertEquals(x == 9 && z == 9 ? PUMPKIN : DIRT, at(x, z));
        }
        assertEquals(AIR, at(13, 10));
        run("/plundo");
        // One undo removes the whole square but keeps the pumpkin and the earlier block at 0,0.
        assertEquals(List.of(AIR, PUMPKIN, DIRT), List.of(at(10, 10), at(9, 9), at(0, 0)));
    }

    @Test
    void rodPlacesNothingOnASideFaceWithAPlainRodOrWithoutAPick() throws Exception {
        // Slot 0 picks Farmland; none of the four attempts below may place: a NORTH face, an
        // off-hand use, a plain unnamed blaze rod, and the named rod after /pc has cleared the
        // pick.
        run("/farmplace", "click 0");
        ItemStack rod = player.getInventory().getItem(0);
        server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, rod,
                server.world.getBlockAt(0, 63, 0), BlockFace.NORTH, EquipmentSlot.HAND));
        server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, rod,
                server.world.getBlockAt(3, 63, 0), BlockFace.UP, EquipmentSlot.OFF_HAND));
        player.getInventory().setItem(0, new ItemStack(BLAZE_ROD));
        run("right 1 63 0");
        player.getInventory().setItem(0, rod);
        run("/pc", "right 2 63 0");
        assertEquals(List.of(AIR, AIR, AIR, AIR), List.of(at(0, 0), at(1, 0), at(2, 0), at(3, 0)));
    }

    @Test
    void waterBucketPlacesWaterAndLeftClickOpensTheMenu() throws Exception {
        // Slot 5 picks the water bucket, which places the WATER block; a left click with the rod
        // then reopens the menu.
        run("/farmplace", "click 5", "right 0 63 0", "left");
        assertEquals(WATER, at(0, 0));
        assertEquals("§6§lFarmPlace", player.view.getTitle());
    }

    @Test
    void pradiusTakesOneToMaxAndNeedsItsPermission() throws Exception {
        // A valid radius answers without the prefix; 21, above the maximum of 20, and a non-number
        // get the same error.
        run("/pradius 3");
        assertEquals("§eRadius: §a3", last());
        for (String bad : List.of("21", "x")) {
            run("/pradius " + bad);
            assertEquals(PREFIX + "§cInvalid number (1–20).", last());
        }
        // With no argument the plug-in sends its own usage line, and then, because the command
        // returned false, the command's registered usage follows.
        run("/pradius");
        assertEquals(List.of(PREFIX + "§eUse: /pradius <1–20>", "/pradius <radius>"),
                player.messages.subList(player.messages.size() - 2, player.messages.size()));
        run("deop", "/pradius 2");
        assertEquals(NO_PERMISSION, last());
    }

    @Test
    void undoAndRedoWalkTheHistoryAndANewPlacementEmptiesRedo() throws Exception {
        // On an empty history both commands answer with their own message.
        run("/plundo");
        assertEquals(NOTHING_TO_UNDO, last());
        run("/plredo");
        assertEquals(NOTHING_TO_RESTORE, last());
        run("/farmplace", "click 2", "right 0 63 0", "/plundo");
        assertEquals(AIR, at(0, 0));
        run("/plredo");
        assertEquals(HAY_BLOCK, at(0, 0));
        // A placement made after an undo empties redo, so redo finds nothing and 0,0 stays air.
        run("/plundo", "right 5 63 5", "/plredo");
        assertEquals(NOTHING_TO_RESTORE, last());
        assertEquals(AIR, at(0, 0));
    }

    @Test
    void pcClearsPickRadiusAndHistoryAndNeedsItsPermission() throws Exception {
        // Without op /pc is refused; with op it clears the history (undo finds nothing), the pick
        // (the rod places nothing) and the radius, because a fresh Dirt pick then places one block
        // only.
        run("/farmplace", "click 1", "/pradius 2", "right 0 63 0", "deop", "/pc");
        assertEquals(NO_PERMISSION, last());
        run("op", "/pc", "/plundo");
        assertEquals(NOTHING_TO_UNDO, last());
        run("right 10 63 10");
        assertEquals(AIR, at(10, 10));
        run("/farmplace", "click 1", "right 10 63 10");
        assertEquals(List.of(DIRT, AIR), List.of(at(10, 10), at(11, 10)));
    }

    @Test
    void leavingTheServerClearsTheHistory() throws Exception {
        // Quitting drops the player's history, so a later undo has nothing to revert.
        run("/farmplace", "click 1", "right 0 63 0", "quit", "/plundo");
        assertEquals(NOTHING_TO_UNDO, last());
    }
}
