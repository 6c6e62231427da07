/*
 * Intercepts player commands before they run and cancels those whose feature is switched off by
 * its static config flag. It replies with that feature's disabled message, except for the ability
 * commands, which are cancelled silently. The command label is first normalised from the raw chat
 * line and then matched against fixed alias groups.
 */
package cc.elrolio.damascus.bukkit.listener;

import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Locale;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Cancels commands whose associated feature is currently disabled in config,
 * without unregistering the command itself.
 */
public class DisabledFeatureCommandListener implements Listener {
    /**
     * LOWEST priority runs this handler before other listeners of the event, so later handlers
     * already see the cancelled state.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        String message = event.getMessage();
        // Skips null text, a lone "/" and anything not starting with a slash, so substring(1)
        // below always has at least one character.
        if (message == null || message.length() < 2 || message.charAt(0) != '/') {
            return;
        }

        String label = message.substring(1);
        int space = label.indexOf(' ');
        if (space >= 0) {
            label = label.substring(0, space);
        }
        // The root locale keeps lower-casing independent of the server's default locale.
        label = label.toLowerCase(Locale.ROOT);

        // Strips a namespace prefix at the last colon, e.g. "/plugin:Quests list" becomes
        // "plugin:Quests", then "plugin:quests", then "quests".
        int colon = label.lastIndexOf(':');
        if (colon >= 0) {
            label = label.substring(colon + 1);
        }

        switch (label) {
            case "quest":
            case "quests": {
                if (!QuestConfig.ENABLED) {
                    event.setCancelled(true);
                    event.getPlayer().sendMessage(CC.chat(QuestConfig.DISABLED_MESSAGE));
                }
                break;
            }
            case "voteparty":
            case "vp": {
                if (!VotePartyConfig.ENABLED) {
                    event.setCancelled(true);
                    event.getPlayer().sendMessage(CC.chat(VotePartyConfig.DISABLED_MESSAGE));
                }
                break;
            }
            case "airdrop":
            case "drop": {
                if (!AirdropConfig.ENABLED) {
                    event.setCancelled(true);
                    event.getPlayer().sendMessage(CC.chat(AirdropConfig.DISABLED_MESSAGE));
                }
                break;
            }
            case "ability":
            case "abilities":
            case "hcfabilities":
            case "hcabilities": {
                if (!AbilityConfig.ABILITY_ENABLED) {
                    event.setCancelled(true);
                }
                break;
            }
        }
    }
}
