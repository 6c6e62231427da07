/*
 * Defines the spawnershop command, which also answers to spawnerstore, and opens a new
 * SpawnerShopMenu for the player who runs it.
 */
package cc.elrolio.damascus.bukkit.general.shop.spawner.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.spawnershop.handler.ISpawnerShopHandler;
import cc.elrolio.damascus.bukkit.general.shop.spawner.menu.SpawnerShopMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class SpawnerShopCommand {

  private final ISpawnerShopHandler spawnerShopHandler;
  private final DamascusAPI damascusAPI;

  @Command(
      label = "spawnershop",
      aliases = "spawnerstore"
  )
  public void execute(final Player player) {
    // Because maybe returns an Optional, the menu still opens when no economy handler is bound;
    // the menu then shows a balance of 0.
    new SpawnerShopMenu(this.spawnerShopHandler, this.damascusAPI.maybe(IEconomyHandler.class))
        .openMenu(player);
  }
}
