/*
 * Contract for the module that keeps per-player SettingType flags keyed by UUID; data is loaded
 * and saved per player, and callers read, set or flip single flags.
 */
package cc.elrolio.damascus.api.settings.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.settings.SettingType;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface IPlayerSettingsHandler extends IBoundModule, ILoadable, IUnloadable {

    boolean isEnabled(UUID uuid, SettingType setting);

    /**
     * Convenience overload that resolves the player to their UUID, so it answers the same as the
     * UUID form.
     */
    default boolean isEnabled(Player player, SettingType setting) {
        return this.isEnabled(player.getUniqueId(), setting);
    }

    void setEnabled(UUID uuid, SettingType setting, boolean value);

    boolean toggle(UUID uuid, SettingType setting);

	void saveAndUnload(UUID uuid);

	/**
	 * Reads this player's stored settings back into memory, as they log in again.
	 */
	void load(UUID uuid);
}
