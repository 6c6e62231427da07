/*
 * Toggles the frozen state of a named online player for a sender holding damascus.freeze. A target
 * who is already frozen is unfrozen and both sides are told. Otherwise the target's current
 * location is stored through the freeze handler. Each freeze also starts a repeating task that
 * sends the target the configured freeze lines. The task stops itself once the handler no longer
 * reports the player as frozen.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.freeze.command;

import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class FreezeCommand {

    private final DamascusPlugin instance;
    private final IFreezeHandler freezeHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[FreezeCommand]";

    @Command(label = "freeze", permission = "damascus.freeze")
    public void executeFreeze(CommandSender sender, @Parameter(name = "target") Player target) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(StaffModeConfig.FREEZE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // A null target gets the not-online message and nothing changes.
        if (target == null) {
            sender.sendMessage(CC.chat(StaffModeConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // Unfreezing returns early, so no reminder task is started on this path.
        if (freezeHandler.isFrozen(target.getUniqueId())) {
            freezeHandler.unfreezePlayer(target.getUniqueId());
            sender.sendMessage(CC.chat(StaffModeConfig.UNFREEZE_MESSAGE_STAFF.replace("%player%", target.getName())));
            target.sendMessage(CC.chat(StaffModeConfig.UNFREEZE_MESSAGE_PLAYER));
            return;
        }

        freezeHandler.freezePlayer(target.getUniqueId(), target.getLocation());
        sender.sendMessage(CC.chat(StaffModeConfig.FREEZE_MESSAGE_STAFF.replace("%player%", target.getName())));
        // The task's own frozen check is what ends it, since no reference to the runnable is kept;
        // unfreezing stops it at its next run.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!freezeHandler.isFrozen(target.getUniqueId())) {
                    cancel();
                    return;
                }

                // Here CC.chat yields several lines, and each one is sent to the target
                // separately.
                CC.chat(StaffModeConfig.FREEZE_MESSAGE_PLAYER).forEach(target::sendMessage);
            }
        }.runTaskTimer(instance, 20L, 20L * 60L);
    }
}
