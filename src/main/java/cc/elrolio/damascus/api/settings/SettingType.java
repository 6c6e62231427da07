/*
 * Per-player on/off settings, each with a default that applies whenever no settings handler can
 * answer. isEnabled looks up the API singleton first, then asks its IPlayerSettingsHandler if one
 * is registered.
 */
package cc.elrolio.damascus.api.settings;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@Getter
@RequiredArgsConstructor
public enum SettingType {

	LC_TEAM_VIEW(true), DTR_DISPLAY(true), ABILITY_COOLDOWN_SCOREBOARD(true), MOB_DROPS_PICKUP(true), DEATH_MESSAGES(true), TIPS(true), TEAM_FIGHT_MODE(false), ANNOYING_BROADCASTS(true), SALE_TIMERS_SCOREBOARD(true), GLOBAL_CHAT(true), CLAIM_MESSAGES(true), FOUND_DIAMONDS(true);

    private final boolean defaultEnabled;

	/**
	 * Returns the default both when the API instance is null and when maybe() yields no handler;
	 * for example, TEAM_FIGHT_MODE then reads false and every other constant reads true.
	 */
	public boolean isEnabled(Player player) {
        final DamascusAPI api = DamascusAPI.getInstance();

        if (api == null) {
            return this.defaultEnabled;
        }

        return api.maybe(IPlayerSettingsHandler.class)
                .map(handler -> handler.isEnabled(player, this))
                .orElse(this.defaultEnabled);
    }

}
