/*
 * Maps each minigame type to its display name, enabled flag and icon string, all read from static
 * MiniGameConfig fields on every call, so values reflect whatever the config currently holds. Each
 * of the three lookups covers the same eleven types, and any other type gets a fixed fallback.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.util;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;

import lombok.experimental.UtilityClass;

@UtilityClass
public class GameTypeSettings {

    /**
     * Returns the configured display name for the type.
     */
    public String getName(GameType type) {
        switch (type) {
            case FFA: return MiniGameConfig.FFA_NAME;
            case KNOCKOUT: return MiniGameConfig.KNOCKOUT_NAME;
            case MINESTRIKE: return MiniGameConfig.MINESTRIKE_NAME;
            case OITQ: return MiniGameConfig.OITQ_NAME;
            case PARKOUR: return MiniGameConfig.PARKOUR_NAME;
            case SHUFFLE: return MiniGameConfig.SHUFFLE_NAME;
            case SPLEEF: return MiniGameConfig.SPLEEF_NAME;
            case SUMO: return MiniGameConfig.SUMO_NAME;
            case THIMBLE: return MiniGameConfig.THIMBLE_NAME;
            case TNTRUN: return MiniGameConfig.TNTRUN_NAME;
            case TNTTAG: return MiniGameConfig.TNTTAG_NAME;
            // A type without a config entry shows its raw enum constant name.
            default: return type.name();
        }
    }

    /**
     * Reports whether the configured flag allows this type.
     */
    public boolean isEnabled(GameType type) {
        switch (type) {
            case FFA: return MiniGameConfig.FFA_ENABLED;
            case KNOCKOUT: return MiniGameConfig.KNOCKOUT_ENABLED;
            case MINESTRIKE: return MiniGameConfig.MINESTRIKE_ENABLED;
            case OITQ: return MiniGameConfig.OITQ_ENABLED;
            case PARKOUR: return MiniGameConfig.PARKOUR_ENABLED;
            case SHUFFLE: return MiniGameConfig.SHUFFLE_ENABLED;
            case SPLEEF: return MiniGameConfig.SPLEEF_ENABLED;
            case SUMO: return MiniGameConfig.SUMO_ENABLED;
            case THIMBLE: return MiniGameConfig.THIMBLE_ENABLED;
            case TNTRUN: return MiniGameConfig.TNTRUN_ENABLED;
            case TNTTAG: return MiniGameConfig.TNTTAG_ENABLED;
            // Types without a config flag are treated as disabled, so they stay off unless a case
            // is added here.
            default: return false;
        }
    }

    /**
     * Returns the configured icon as a string rather than a resolved material, leaving the caller
     * to resolve it.
     */
    public String getIcon(GameType type) {
        switch (type) {
            case FFA: return MiniGameConfig.FFA_ICON;
            case KNOCKOUT: return MiniGameConfig.KNOCKOUT_ICON;
            case MINESTRIKE: return MiniGameConfig.MINESTRIKE_ICON;
            case OITQ: return MiniGameConfig.OITQ_ICON;
            case PARKOUR: return MiniGameConfig.PARKOUR_ICON;
            case SHUFFLE: return MiniGameConfig.SHUFFLE_ICON;
            case SPLEEF: return MiniGameConfig.SPLEEF_ICON;
            case SUMO: return MiniGameConfig.SUMO_ICON;
            case THIMBLE: return MiniGameConfig.THIMBLE_ICON;
            case TNTRUN: return MiniGameConfig.TNTRUN_ICON;
            case TNTTAG: return MiniGameConfig.TNTTAG_ICON;
            // Types without a configured icon fall back to the literal PAPER.
            default: return "PAPER";
        }
    }
}
