/*
 * Holds the bodies of the battle pass commands; each command class shown builds its own instance
 * over the handler it is given. Player-facing actions check the paused flag before opening a menu,
 * while admin actions change handler or per-player progress state and then reply with a config
 * message whose %...% placeholders are filled in. Progress edits set the dirty flag after the
 * value change, so both calls are needed for an edit to be marked.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.command;

import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.general.battlepass.menu.BattlePassChallengesMenu;
import cc.elrolio.damascus.bukkit.general.battlepass.menu.BattlePassMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class BattlePassCommandService {

    private static final String ADMIN_PERMISSION = "damascus.battlepass.admin";

    private final IBattlePassHandler battlePassHandler;

    /**
     * While paused, only the paused message is sent and no menu opens.
     */
    public void execute(final Player player) {
        if (this.battlePassHandler.isPaused()) {
            player.sendMessage(CC.chat(BattlePassConfig.PAUSED_MESSAGE));
            return;
        }

        new BattlePassMenu(this.battlePassHandler, 0).openMenu(player);
    }

    public void executeChallenges(final Player player) {
        if (this.battlePassHandler.isPaused()) {
            player.sendMessage(CC.chat(BattlePassConfig.PAUSED_MESSAGE));
            return;
        }

        new BattlePassChallengesMenu(this.battlePassHandler).openMenu(player);
    }

    /**
     * The flag is read again after the flip, so pausing reports STATE_DISABLED and resuming
     * reports STATE_ENABLED.
     */
    public void executeDisable(final CommandSender sender) {
        this.battlePassHandler.setPaused(!this.battlePassHandler.isPaused());
        sender.sendMessage(CC.chat(BattlePassConfig.TOGGLED_MESSAGE.replace("%state%", this.battlePassHandler.isPaused() ? BattlePassConfig.STATE_DISABLED : BattlePassConfig.STATE_ENABLED)));
    }

    /**
     * Progress is reset by the target's UUID, and the reply names them through %player%.
     */
    public void executeReset(final CommandSender sender, @Parameter(name = "player") final Player targetPlayer) {
        this.battlePassHandler.reset(targetPlayer.getUniqueId());
        sender.sendMessage(CC.chat(BattlePassConfig.RESET_PLAYER_MESSAGE.replace("%player%", targetPlayer.getName())));
    }

    public void executeResetDaily(final CommandSender sender) {
        this.battlePassHandler.resetDaily();
        sender.sendMessage(CC.chat(BattlePassConfig.RESET_DAILY_MESSAGE));
    }

    public void executeSetPremium(final CommandSender sender, @Parameter(name = "player") final Player targetPlayer, @Parameter(name = "true|false") final String premium) {
        // parseBoolean yields true only for "true" in any letter case; "yes", "1" or anything else
        // sets premium to false.
        final boolean value = Boolean.parseBoolean(premium);
        this.battlePassHandler.getProgress(targetPlayer.getUniqueId()).setPremium(value);
        // Progress is looked up again by UUID to set the dirty flag after the premium value
        // changes.
        this.battlePassHandler.getProgress(targetPlayer.getUniqueId()).setDirty(true);
        sender.sendMessage(CC.chat(BattlePassConfig.SET_PREMIUM_MESSAGE.replace("%player%", targetPlayer.getName()).replace("%premium%", Boolean.toString(value))));
    }

    public void executeSetXp(final CommandSender sender, @Parameter(name = "player") final Player targetPlayer, @Parameter(name = "xp") final int xp) {
        // Negative input is clamped to 0 while the reply echoes the raw argument, e.g. -5 stores 0
        // and reports -5.
        this.battlePassHandler.getProgress(targetPlayer.getUniqueId()).setExperience(Math.max(0, xp));
        this.battlePassHandler.getProgress(targetPlayer.getUniqueId()).setDirty(true);
        sender.sendMessage(CC.chat(BattlePassConfig.SET_XP_MESSAGE.replace("%player%", targetPlayer.getName()).replace("%xp%", Integer.toString(xp))));
    }

    /**
     * Calls the handler's wipe with no argument, then sends the configured wiped message.
     */
    public void executeWipe(final CommandSender sender) {
        this.battlePassHandler.wipe();
        sender.sendMessage(CC.chat(BattlePassConfig.WIPED_MESSAGE));
    }

}
