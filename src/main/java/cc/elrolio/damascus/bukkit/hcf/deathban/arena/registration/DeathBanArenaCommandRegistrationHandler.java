/*
 * Registers the two death-ban arena commands with the command handler, but only when the plugin's
 * API can supply an arena handler. Both commands are built around that same handler instance.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.arena.registration;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.command.DeathBanArenaCommand;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.command.DeathBanArenaReviveCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;

import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

/**
 * Lombok generates a public constructor taking the plugin and the command handler in field order.
 */
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeathBanArenaCommandRegistrationHandler implements IRegistrationHandler {

	private final DamascusPlugin instance;
	private final CommandHandler commandHandler;

	@Override
	public void registerObjects() {
		// If maybe finds no arena handler, the Optional is empty and no command is registered, so
		// the arena commands stay absent rather than failing later.
		this.instance.getDamascusAPI().maybe(IDeathBanArenaHandler.class)
				.ifPresent(handler -> Stream.of(
						new DeathBanArenaCommand(handler),
						new DeathBanArenaReviveCommand(handler)
				).forEach(this.commandHandler::registerCommand));
	}
}
