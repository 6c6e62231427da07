/*
 * Holds the logic behind the spawnergrounds commands: creating an area from a player's selection,
 * deleting an area by name, and listing areas. The areas live in ISpawnerGroundsHandler, and
 * selections come from IEventSelectionHandler. Messages come from SpawnerGroundsConfig with %name%
 * and %size% filled in and are passed through CC.chat. Each command class builds its own instance,
 * and the only state is the two handlers.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.config.SpawnerGroundsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Map;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class SpawnerGroundsCommandService {

    private static final String ADMIN_PERMISSION = "damascus.spawnergrounds.admin";
    private final ISpawnerGroundsHandler spawnerGroundsHandler;
    private final IEventSelectionHandler eventSelectionHandler;

    /**
     * The bare root command shows the list.
     */
    public void execute(CommandSender sender) {
        this.executeList(sender);
    }

    public void executeCreate(Player player, @Parameter(name = "name") String name) {
        Optional<EventZoneSelectionWrapper> selection = this.eventSelectionHandler.getSelection(player.getUniqueId());
        // A missing selection and an incomplete one get the same message, and nothing is created.
        if (!selection.isPresent() || !selection.get().isComplete()) {
            player.sendMessage(CC.chat(SpawnerGroundsConfig.NO_SELECTION_MESSAGE));
            return;
        }

        // The selection's two corners become the bounds of the area.
        CuboidWrapper bounds = new CuboidWrapper(selection.get().getFirstLocation(), selection.get().getSecondLocation());
        // A false result is reported as the name already existing.
        if (!this.spawnerGroundsHandler.create(name, bounds)) {
            player.sendMessage(CC.chat(SpawnerGroundsConfig.EXISTS_MESSAGE));
            return;
        }
        player.sendMessage(CC.chat(SpawnerGroundsConfig.CREATED_MESSAGE
            .replace("%name%", name)));
    }

    public void executeDelete(CommandSender sender, @Parameter(name = "name") String name) {
        // A false result is reported as no area with that name.
        if (!this.spawnerGroundsHandler.delete(name)) {
            sender.sendMessage(CC.chat(SpawnerGroundsConfig.NOT_FOUND_MESSAGE));
            return;
        }
        sender.sendMessage(CC.chat(SpawnerGroundsConfig.DELETED_MESSAGE
            .replace("%name%", name)));
    }

    public void executeList(CommandSender sender) {
        sender.sendMessage(CC.chat(SpawnerGroundsConfig.LIST_HEADER));
        // Sends one line per area after the header, with %size% taken from the cuboid's getArea;
        // if there are no areas, only the header is sent.
        for (Map.Entry<String, CuboidWrapper> entry : this.spawnerGroundsHandler.getAreas().entrySet()) {
            sender.sendMessage(CC.chat(SpawnerGroundsConfig.LIST_LINE
                .replace("%name%", entry.getKey())
                .replace("%size%", Integer.toString(entry.getValue().getArea()))));
        }
    }
}
