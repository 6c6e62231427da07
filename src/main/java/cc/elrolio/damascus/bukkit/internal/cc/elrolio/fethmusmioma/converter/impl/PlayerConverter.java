/*
 * Converts a command argument to a Player through UUIDUtil, and offers the names of the players
 * online at that moment as tab completions.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.IConverter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.util.UUIDUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * An implementation of {@link IConverter} used to support Player parameters in {@link Command}s.
 *
 */
public class PlayerConverter implements IConverter<Player> {

    @Override
    public Player fromString(String string, CommandSender sender) {
        // The sender is not used; the lookup depends only on the argument string.
        return UUIDUtil.getPlayer(string);
    }

    @Override
    public List<String> tabComplete(CommandSender sender) {
        // Builds a new list on every call from the players online at the time of the call.
        return Bukkit.getServer().getOnlinePlayers().stream().map(OfflinePlayer::getName).collect(Collectors.toList());
    }

}
