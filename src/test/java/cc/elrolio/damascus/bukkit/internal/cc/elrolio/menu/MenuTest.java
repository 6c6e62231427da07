/*
 * Opens menus for one player on a bare CraftServer after MenuHandler is built with the enabled
 * plugin. The tests then fire InventoryClickEvents at the player's open view and read item names
 * back out of its top inventory. NumberButton supplies a name built from its number and logs the
 * slot of every click it receives. This lets a test tell which button sits in a slot and which
 * button a click reached. One test covers a plain Menu with a single button; the other turns a
 * PaginatedMenu to its second page through the control row.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest {

    public static class TestPlugin extends JavaPlugin {
    }

    /**
     * Shows its number as the item name and records clicks.
     */
    static class NumberButton extends Button {

        /**
         * Set when built; getName shows it, so nameAt can tell which button sits in a slot.
         */
        final int number;
        /**
         * Slots in the order clicks arrived, so an exact list also proves no other click reached
         * the button.
         */
        final List<Integer> clickedSlots = new ArrayList<>();

        NumberButton(int number) {
            this.number = number;
        }

        @Override
        public String getName(Player player) {
            return "Button " + number;
        }

        @Override
        public List<String> getDescription(Player player) {
            return List.of();
        }

        @Override
        public Material getMaterial(Player player) {
            return Material.PAPER;
        }

        @Override
        public void clicked(Player player, int slot, ClickType clickType) {
            clickedSlots.add(slot);
        }
    }

    @TempDir
    File folder;

    private CraftServer server;
    private CraftPlayer player;

    @BeforeEach
    void setUp() {
        server = new CraftServer(folder);
        server.addWorld(new CraftWorld("world", World.Environment.NORMAL));
        TestPlugin plugin = new TestPlugin();
        JavaPluginLoader loader = new JavaPluginLoader(server, folder);
        loader.initialize(plugin, new PluginDescriptionFile("FrameworksTest", "1.0", TestPlugin.class.getName()),
                new File(folder, "FrameworksTest"));
        loader.enablePlugin(plugin);
        // Built once per test against the enabled plugin; the tests open menus and click only
        // after this.
        new MenuHandler(plugin);

        player = new CraftPlayer(server, "Steve", UUID.randomUUID());
        server.addPlayer(player);
    }

    @AfterEach
    void tearDown() {
        server.shutdown();
    }

    /**
     * Fires a left click that picks up a whole stack at the given raw slot of whatever view the
     * player has open, and returns the event so its cancel flag can be read.
     */
    private InventoryClickEvent click(int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER,
                rawSlot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
        server.getPluginManager().callEvent(event);
        return event;
    }

    private String nameAt(int slot) {
        Inventory top = player.getOpenInventory().getTopInventory();
        // Gives null for an empty slot instead of failing on the missing item.
        return top.getItem(slot) == null ? null : top.getItem(slot).getItemMeta().getDisplayName();
    }

    @Test
    void clickReachesItsButtonAndIsCancelled() {
        NumberButton button = new NumberButton(1);
        Menu menu = new Menu() {
            @Override
            public String getTitle(Player player) {
                return "Test";
            }

            @Override
            public Map<Integer, Button> getButtons(Player player) {
                // A single button at slot 4; the other slots stay empty.
                return Map.of(4, button);
            }
        };

        menu.openMenu(player);
        assertEquals("Button 1", nameAt(4));

        InventoryClickEvent event = click(4);

        // Cancelled so the item cannot be taken out of the menu, while the button still saw
        // exactly one click, at slot 4.
        assertTrue(event.isCancelled());
        assertEquals(List.of(4), button.clickedSlots);
    }

    @Test
    void pagingShowsTheNextPagesButtons() {
        PaginatedMenu menu = new PaginatedMenu() {
            @Override
            public String getPrePaginatedTitle(Player player) {
                return "Paged";
            }

            @Override
            public Map<Integer, Button> getAllPagesButtons(Player player) {
                // Thirty buttons keyed 0 to 29, more than one page holds.
                Map<Integer, Button> buttons = new HashMap<>();
                for (int i = 0; i < 30; i++) {
                    buttons.put(i, new NumberButton(i));
                }
                return buttons;
            }
        };

        menu.openMenu(player);
        // The first page fills slots 0 to 26 with buttons 0 to 26.
        assertEquals("Button 0", nameAt(0));
        assertEquals("Button 26", nameAt(26));

        // 27 buttons a page, then the row of page controls; the next-page arrow ends that row.
        click(35);

        // Pages are counted from 1, so one click on the arrow makes it 2.
        assertEquals(2, menu.getPage());
        // Page 2 starts with button 27 in slot 0; only 30 buttons exist, so 27, 28 and 29 fill
        // slots 0 to 2 and slot 3 is empty.
        assertEquals("Button 27", nameAt(0));
        assertEquals("Button 29", nameAt(2));
        assertEquals(null, nameAt(3));
    }
}
