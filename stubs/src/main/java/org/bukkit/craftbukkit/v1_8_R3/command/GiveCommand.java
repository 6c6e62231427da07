// Stand-in for the server's vanilla command /give (Minecraft 1.8.8: give <player> <item> [amount]), which the
// console runs for the plug-in's command rewards. The item is named by its material name, in any case, or by
// the item id experience_bottle (EXP_BOTTLE), either with an optional "minecraft:" prefix.
package org.bukkit.craftbukkit.v1_8_R3.command;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import java.util.ArrayList;

public final class GiveCommand extends Command {

    public GiveCommand() {
        super("give", "Gives an item to a player", "/give <player> <item> [amount]", new ArrayList<>());
        setPermission("minecraft.command.give");
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!testPermission(sender)) {
            return true;
        }
        if (args.length < 2) {
            sender.sendMessage(ChatColor.RED + "Usage: " + usageMessage);
            return false;
        }
        Player player = sender.getServer().getPlayerExact(args[0]);
        if (player == null) {
            sender.sendMessage(ChatColor.RED + "That player cannot be found");
            return false;
        }
        String name = args[1].startsWith("minecraft:") ? args[1].substring("minecraft:".length()) : args[1];
        Material material = name.equals("experience_bottle") ? Material.EXP_BOTTLE : Material.matchMaterial(name);
        if (material == null || material == Material.AIR) {
            sender.sendMessage(ChatColor.RED + "There is no such item with name " + args[1]);
            return false;
        }
        int amount;
        try {
            // Any integer passes, 0 and negatives too; vanilla /give in 1.8 only takes an amount
            // of 1 to 64.
            amount = args.length > 2 ? Integer.parseInt(args[2]) : 1;
        } catch (NumberFormatException exception) {
            sender.sendMessage(ChatColor.RED + "'" + args[2] + "' is not a valid number");
            return false;
        }
        player.getInventory().addItem(new ItemStack(material, amount));
        sender.sendMessage("Given [" + material.name().toLowerCase() + "] * " + amount + " to " + player.getName());
        return true;
    }
}
