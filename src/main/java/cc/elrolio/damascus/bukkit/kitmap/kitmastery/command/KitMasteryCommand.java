/*
 * Handles the "upgrades" subcommand under "kit". It picks a kit name, either the typed argument
 * or, when that is omitted and defaults to an empty string, the player's active kit from the
 * mastery handler. That name is looked up in the kit cache. Having no kit, or a name that is not
 * cached, sends a configured message; otherwise the kit's mastery menu opens.
 */
package cc.elrolio.damascus.bukkit.kitmap.kitmastery.command;

import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.api.kitmastery.handler.IKitMasteryHandler;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.menu.KitMasteryMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Command for opening kit mastery menus for a selected kit.
 */
@RequiredArgsConstructor
public class KitMasteryCommand {

    private final IKitMasteryHandler kitMasteryHandler;
    private final IKitHandler kitHandler;

    @SubCommand(
            label = "upgrades",
            parent = "kit"
    )
    public void execute(Player player, @Parameter(name = "kit") @Optional("") String kitName) {
        // Example: "/kit upgrades" with active kit "archer" gives "archer", while "/kit upgrades
        // tank" gives "tank" whatever kit is active.
        String skill = kitName.isEmpty()
                ? kitMasteryHandler.getActiveKit(player.getUniqueId()).orElse("")
                : kitName;

        if (skill.isEmpty()) {
            player.sendMessage(CC.chat(KitMasteryConfig.NO_KIT_MESSAGE));
            return;
        }

        // The fully qualified java.util.Optional is needed because the simple name Optional
        // already refers to the imported command annotation.
        java.util.Optional<KitWrapper> kitOptional = kitHandler.getKitCacheHandler().getFromCache(skill);
        if (!kitOptional.isPresent()) {
            player.sendMessage(CC.chat(KitMasteryConfig.KIT_NOT_FOUND_MESSAGE));
            return;
        }

        // The menu gets the name stored on the cached kit rather than the typed text.
        new KitMasteryMenu(kitMasteryHandler, kitOptional.get().getKitName()).openMenu(player);
    }

}
