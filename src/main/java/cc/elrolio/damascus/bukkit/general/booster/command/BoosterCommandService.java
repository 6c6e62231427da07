/*
 * Turns booster subcommand arguments into handler calls and chat replies. Type names go through
 * parse and, on failure, through types, so both entry points that take a name answer a bad one
 * with the same list of valid constant names. Activation leaves the success broadcast to the
 * handler. Give and list build their replies from BoosterConfig templates, with display names from
 * BoosterSettings.
 */
package cc.elrolio.damascus.bukkit.general.booster.command;

import cc.elrolio.damascus.api.booster.handler.IBoosterHandler;
import cc.elrolio.damascus.api.booster.type.BoosterType;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.general.booster.menu.BoosterMenu;
import cc.elrolio.damascus.bukkit.general.booster.util.BoosterSettings;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;

import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shared logic for the booster commands; each command class builds its own instance over the same
 * handler.
 */
@AllArgsConstructor
public class BoosterCommandService {

    private final IBoosterHandler boosterHandler;

    public void execute(Player player) {
        // A fresh menu is built on each call; the service keeps no menu state.
        new BoosterMenu(boosterHandler).openMenu(player);
    }

    public void executeActivate(Player player, String typeName) {
        Optional<BoosterType> type = parse(typeName);
        if (!type.isPresent()) {
            player.sendMessage(CC.chat(BoosterConfig.INVALID_TYPE_MESSAGE.replace("%types%", types())));
            return;
        }

        // An activation is announced to everyone by the handler, so only refusals are sent here.
        switch (boosterHandler.activate(player, type.get())) {
            case NO_PERMISSION:
                player.sendMessage(CC.chat(BoosterConfig.NO_PERMISSION_MESSAGE));
                break;
            case ALREADY_ACTIVE:
                player.sendMessage(CC.chat(BoosterConfig.ALREADY_ACTIVE_MESSAGE));
                break;
            // ACTIVATED, and any other result, sends nothing from here.
            default:
                break;
        }
    }

    public void executeGive(CommandSender sender, Player target, String typeName, int amount) {
        Optional<BoosterType> type = parse(typeName);
        if (!type.isPresent()) {
            sender.sendMessage(CC.chat(BoosterConfig.INVALID_TYPE_MESSAGE.replace("%types%", types())));
            return;
        }

        // At least one booster is given; 0 or a negative amount gives 1.
        int count = Math.max(1, amount);
        // The clamped count is what the handler receives and what both messages show: for an
        // amount of -3 the target gets 1 and both messages read 1.
        boosterHandler.give(target.getUniqueId(), type.get(), count);

        String name = BoosterSettings.getName(type.get());
        sender.sendMessage(CC.chat(BoosterConfig.GIVEN_MESSAGE
                .replace("%amount%", Integer.toString(count))
                .replace("%type%", name)
                .replace("%player%", target.getName())));
        target.sendMessage(CC.chat(BoosterConfig.RECEIVED_MESSAGE
                .replace("%amount%", Integer.toString(count))
                .replace("%type%", name)));
    }

    public void executeList(CommandSender sender) {
        sender.sendMessage(CC.chat(BoosterConfig.LIST_HEADER));
        for (BoosterType type : BoosterType.values()) {
            // Remaining time is passed in whole seconds, truncated, so 2500 ms left becomes 2. An
            // inactive type passes 0 and an empty activator.
            String line = boosterHandler.isActive(type) ? BoosterConfig.LIST_ACTIVE_LINE : BoosterConfig.LIST_INACTIVE_LINE;
            sender.sendMessage(CC.chat(line
                    .replace("%type%", BoosterSettings.getName(type))
                    .replace("%time%", TimeUtil.formatLongIntoDetailedString(boosterHandler.getRemainingMillis(type) / 1000))
                    .replace("%activator%", boosterHandler.getActivator(type))));
        }
    }

    /**
     * Case-insensitive; a name that is no constant yields empty instead of throwing.
     */
    private Optional<BoosterType> parse(String name) {
        try {
            return Optional.of(BoosterType.valueOf(name.toUpperCase()));
        } catch (IllegalArgumentException exception) {
            return Optional.empty();
        }
    }

    private String types() {
        // Lists constant names in declaration order, comma separated, rather than the configured
        // display names.
        return Arrays.stream(BoosterType.values())
                .map(BoosterType::name)
                .collect(Collectors.joining(", "));
    }

}
