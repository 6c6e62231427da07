/*
 * Carries out every /minievent action for the thin command classes, reading state from the
 * mini-event handler and sending it start or stop requests. Message text comes from
 * MiniEventConfig, has placeholders such as %event_name% and %time% replaced, and is then
 * colour-translated before sending.
 */
package cc.elrolio.damascus.bukkit.general.minievent.command;

import cc.elrolio.damascus.api.minievent.MiniEventType;
import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;

import java.util.Locale;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.val;

import org.bukkit.command.CommandSender;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class MiniEventCommandService {

    IMiniEventHandler miniEventHandler;

    public void execute(final CommandSender sender) {
        val active = miniEventHandler.getActive();
        if (!active.isPresent()) {
            sender.sendMessage(CC.chat(MiniEventConfig.STATUS_INACTIVE));
            return;
        }
        // Remaining seconds from the handler are formatted into a readable duration for %time%.
        sender.sendMessage(CC.chat(MiniEventConfig.STATUS_ACTIVE
                .replace("%event_name%", MiniEventConfig.getName(active.get()))
                .replace("%time%", TimeUtil.formatLongIntoDetailedString(miniEventHandler.getRemainingSeconds()))));
    }

    public void executeStart(final CommandSender sender, @Parameter(name = "type") final String typeName) {
        MiniEventType type;
        try {
            // Input is uppercased in the root locale and spaces become underscores, so "x y" is
            // looked up as X_Y; a name with no matching constant lands in the catch.
            type = MiniEventType.valueOf(typeName.toUpperCase(Locale.ROOT).replace(" ", "_"));
        } catch (final IllegalArgumentException exception) {
            sender.sendMessage(CC.chat(MiniEventConfig.UNKNOWN_TYPE));
            return;
        }

        // Checks run in order: known type, offered by the handler, enabled in config. Only a type
        // that passes all three reaches start.
        if (!miniEventHandler.getAvailable().contains(type)) {
            sender.sendMessage(CC.chat(MiniEventConfig.UNKNOWN_TYPE));
            return;
        }
        if (!MiniEventConfig.isEnabled(type)) {
            sender.sendMessage(CC.chat(MiniEventConfig.DISABLED_TYPE));
            return;
        }
        // A false result from start is reported as an event already running.
        if (!miniEventHandler.start(type)) {
            sender.sendMessage(CC.chat(MiniEventConfig.ALREADY_ACTIVE));
        }
    }

    public void executeStop(final CommandSender sender) {
        if (!miniEventHandler.stop(true)) {
            sender.sendMessage(CC.chat(MiniEventConfig.NOT_ACTIVE));
        }
    }

    public void executeList(final CommandSender sender) {
        sender.sendMessage(CC.chat(MiniEventConfig.LIST_HEADER));
        for (MiniEventType type : miniEventHandler.getAvailable()) {
            // Each description's lines are joined with single spaces so they fit one list line.
            sender.sendMessage(CC.chat(MiniEventConfig.LIST_LINE
                    .replace("%event_name%", MiniEventConfig.getName(type))
                    .replace("%description%", String.join(" ", MiniEventConfig.getDescription(type)))));
        }
    }
}
