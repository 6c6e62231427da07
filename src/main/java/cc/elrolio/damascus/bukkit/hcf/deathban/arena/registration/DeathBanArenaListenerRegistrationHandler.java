/*
 * Registers the death-ban arena event listener with Bukkit, only when the plugin's API supplies an
 * arena handler.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.registration;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.listener.DeathBanArenaListener;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeathBanArenaListenerRegistrationHandler implements IRegistrationHandler {

	private final DamascusPlugin instance;

	@Override
	public void registerObjects() {
		// The listener gets both the plugin and the handler and is registered under this plugin.
		// An empty Optional skips registration entirely.
		this.instance.getDamascusAPI().maybe(IDeathBanArenaHandler.class).ifPresent(handler -> this.instance.getServer().getPluginManager()
				.registerEvents(new DeathBanArenaListener(this.instance, handler), this.instance));
	}
}
