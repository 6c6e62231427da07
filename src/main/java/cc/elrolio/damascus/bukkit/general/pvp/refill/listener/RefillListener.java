/*
 * Turns player-written "[Refill]" signs into signs with the configured refill header. When such a
 * sign is right-clicked, it opens a new 54-slot inventory of PvP supplies. onSignChange writes the
 * formatted RefillConfig.REFILL_SIGN_HEADER, and onPlayerInteract compares the first sign line
 * against that same formatted value. Each click builds a fresh inventory with no holder, so
 * nothing carries over between opens.
 */
package cc.elrolio.damascus.bukkit.general.pvp.refill.listener;

import cc.elrolio.damascus.bukkit.config.RefillConfig;
import cc.elrolio.damascus.bukkit.general.pvp.refill.util.RefillUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

@RequiredArgsConstructor
public class RefillListener implements Listener {
    /**
     * Used here only to create the refill inventory.
     */
    private final Server server;

    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        final Player player = event.getPlayer();
        final String headerLine = event.getLine(0);

        // Check if the sign is meant to be a refill sign
        if (headerLine.equalsIgnoreCase("[Refill]") && player.hasPermission("damascus.refill.signs")) {
            // Only players with the permission get the header rewritten; other players keep the
            // plain "[Refill]" text, which the interact handler matches only if it equals the
            // formatted header.
            event.setLine(0, CC.chat(RefillConfig.REFILL_SIGN_HEADER));
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        BlockState state = block.getState();

        if (!(state instanceof Sign)) {
            return;
        }

        Sign sign = (Sign) state;
        String[] lines = sign.getLines();

        if (lines.length < 1) {
            return;
        }

        // The case-insensitive match still requires the stored line to carry the same colour codes
        // that CC.chat produced when the sign was written.
        if (!(lines[0].equalsIgnoreCase(CC.chat(RefillConfig.REFILL_SIGN_HEADER))))
            return;

        int rows = 54;

        Inventory inventory = server.createInventory(null, rows, CC.chat(RefillConfig.REFILL_INVENTORY_TITLE));

        // Fill the first 36 slots with healing items
        int i;
        // rows - 18 = 36, so slots 0 to 35 get the healing item from RefillUtil.getItem, stew or
        // splash potion depending on soup mode.
        for (i = 0; i < rows - 18; i++) {
            inventory.setItem(i, RefillUtil.getItem()); 
        }

        // Next 6 slots hold speed potions
        for (; i < rows - 12; i++) {
            ItemStack potion = XMaterial.POTION.parseItem();
            // A failed parse skips the slot but still advances i, so that slot stays empty and
            // later sections keep their positions.
            if (potion == null)
                continue;

            PotionMeta meta = (PotionMeta) potion.getItemMeta();
            if (meta == null)
                continue;

            // Servers before 1.9 also get a legacy durability value alongside the custom speed
            // effect.
            if (!XMaterial.supports(9)) {
                potion.setDurability((short) 8226);
            }

            meta.addCustomEffect(XPotion.SPEED.buildPotionEffect(1800, 2), true);
            potion.setItemMeta(meta);
            inventory.setItem(i, potion);
        }

        // Next 6 slots hold golden swords
        for (; i < rows - 6; i++) {
            // Slots 42 to 47 hold swords, and the loop leaves i at 48, the first slot of the last
            // row.
            inventory.setItem(i, XMaterial.GOLDEN_SWORD.parseItem()); 
        }
        
        // Last row holds full stacks of supplies
        inventory.setItem(i++, new ItemBuilder(XMaterial.ARROW).setAmount(64).build());
        inventory.setItem(i++, new ItemBuilder(XMaterial.BLAZE_POWDER).setAmount(64).build());
        inventory.setItem(i++, new ItemBuilder(XMaterial.SUGAR).setAmount(64).build());
        inventory.setItem(i++, new ItemBuilder(XMaterial.IRON_INGOT).setAmount(64).build());
        inventory.setItem(i++, new ItemBuilder(XMaterial.GHAST_TEAR).setAmount(64).build());
        inventory.setItem(i++, new ItemBuilder(XMaterial.FEATHER).setAmount(64).build());

        // i is now 54 and every slot from 0 to 53 has been assigned, apart from any potion slot
        // skipped above.
        player.openInventory(inventory);
    }
}
