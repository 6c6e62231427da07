/*
 * Builds spawner items that carry the chosen entity type and hands them out, either to the calling
 * player or, for an admin sender, to a target player in a chosen amount. Both methods share one
 * path: resolve the type string to an XEntityType, reject unknown or unsupported types, fill the
 * MobConfig name and lore with a readable type name, and write that type under the
 * "damascus-spawner-type" NBT key. StackedMobListener reads this key back when the item is placed
 * as a spawner block.
 */
package cc.elrolio.damascus.bukkit.management.stacker.command;

import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEntityType;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * <p>Handles the service / business logic based execution of the logic for the various spawner based commands</p>
 */
public class SpawnerCommandService {

    /**
     * <p>Allows the execution of the spawner command functionality without the command handler.</p>
     *
     * @param player the player to provide the item to
     * @param spawnerType the string representation of the spawner entity to provide to the player
     */
    public void execute(final Player player, @Parameter(name = "spawnerType") final String spawnerType) {
        // A string that matches no entity resolves to UNKNOWN, so the check below handles it in
        // the same way as an unsupported type.
        final XEntityType entityType = XEntityType.of(spawnerType).orElse(XEntityType.UNKNOWN);
        // Only a known type that is supported on the running server gets an item; every other
        // input falls through to the invalid-type message.
        if (entityType != null && entityType != XEntityType.UNKNOWN && entityType.isSupported()) {
            final Inventory inv = player.getInventory();
            // The enum name becomes a readable label, for example CAVE_SPIDER gives "cave spider"
            // and then "Cave Spider", which replaces %entityType% in the lore and in the message.
            final String typeName = WordUtils.capitalizeFully(entityType.get().name().replace("_", " "));
            final ItemStack item = new ItemBuilder(XMaterial.SPAWNER)
                    .setName(MobConfig.SPAWNER_ITEM_NAME)
                    .setLore(MobConfig.SPAWNER_ITEM_LORE
                            .stream()
                            .map(string -> string.replace("%entityType%", typeName))
                            .collect(Collectors.toList()))
                    .build();
            // The tag stores the XEntityType constant name, so the placement listener can turn it
            // back into a type with XEntityType.of.
            NBT.modify(item, nbt -> {
                nbt.setString("damascus-spawner-type", entityType.name());
            });
            inv.addItem(item);
            player.sendMessage(CC.chat(MobConfig.SPAWNER_GIVEN.replace("%entityType%", typeName)));
            return;
        }
        // Reached when the type string resolves to UNKNOWN or the type is not supported.
        player.sendMessage(CC.chat(MobConfig.INVALID_MOB_TYPE));
    }

    /**
     * The admin variant: the sender gets the feedback, the target gets the items, and one stack
     * holds the whole amount.
     */
    public void executeGive(
            final CommandSender sender,
            @Parameter(name = "player") final Player target,
            @Parameter(name = "mob_type") final String spawnerType,
            @Parameter(name = "amount") final int amount
    ) {
        final XEntityType entityType = XEntityType.of(spawnerType).orElse(XEntityType.UNKNOWN);
        if (entityType != null && entityType != XEntityType.UNKNOWN && entityType.isSupported()) {
            // Clamps the amount to one item stack: 0 or a negative value gives 1, 100 gives 64,
            // and 10 stays 10.
            final int count = Math.max(1, Math.min(64, amount));
            final String typeName = WordUtils.capitalizeFully(entityType.get().name().replace("_", " "));
            final ItemStack item = new ItemBuilder(XMaterial.SPAWNER, count)
                    .setName(MobConfig.SPAWNER_ITEM_NAME)
                    .setLore(MobConfig.SPAWNER_ITEM_LORE
                            .stream()
                            .map(string -> string.replace("%entityType%", typeName))
                            .collect(Collectors.toList()))
                    .build();
            NBT.modify(
                    item,
                    nbt -> {
                        nbt.setString("damascus-spawner-type", entityType.name());
                    }
            );
            target.getInventory().addItem(item);
            // The sender's message reports the target, the type and the clamped count, not the
            // amount that was asked for.
            sender.sendMessage(CC.chat(MobConfig.SPAWNER_GIVE_MESSAGE
                    .replace("%player%", target.getName())
                    .replace("%type%", typeName)
                    .replace("%amount%", Integer.toString(count))));
            // The target gets its own notice, with the same type and clamped count.
            target.sendMessage(CC.chat(MobConfig.SPAWNER_RECEIVED_MESSAGE
                    .replace("%type%", typeName)
                    .replace("%amount%", Integer.toString(count))));
            return;
        }
        sender.sendMessage(CC.chat(MobConfig.INVALID_MOB_TYPE));
    }

}
