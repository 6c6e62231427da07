/*
 * Opens the KOTH list menu for a player. It first checks the KOTH handler, its event cache, the
 * team handler and the claim handler, in that order. Each failure logs an error and messages the
 * player. The menu is then built from the three handlers and opened.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.menu.KothListMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KothListCommand {

    private final IKothEventHandler kothEventHandler;
    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[KothListCommand]";

    @SubCommand(label = "list", permission = "damascus.koth.list", parent = "kingofthehill")
    public void execute(Player player) {

        if (this.kothEventHandler == null) {
            LogUtility.error(this.logger, "{} IKothEventHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KothConfig.KOTH_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // The event cache is checked only so the command fails early; the menu is given the KOTH
        // handler, not the cache.
        IEventCacheHandler eventCacheHandler = this.kothEventHandler.getEventCacheHandler();
        if (eventCacheHandler == null) {
            LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KothConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Unlike deletion, this command does not check the team and claim cache handlers.
        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KothConfig.TEAM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.claimHandler == null) {
            LogUtility.error(this.logger, "{} IClaimHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KothConfig.CLAIM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // A new menu instance is built on every run, so it reflects the handlers' state when the
        // command is used.
        KothListMenu menu = new KothListMenu(this.kothEventHandler, this.teamHandler, this.claimHandler);
        menu.openMenu(player);
    }
}
