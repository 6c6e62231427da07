/*
 * Carries out the /mines actions against one IMinesHandler: the status report, bounds from a wand
 * selection, enable and disable. The service keeps nothing but its two handler references. Every
 * read and write goes to the handler, so the separate instances built by each command class all
 * see the same zone.
 */
package cc.elrolio.damascus.bukkit.hcf.mines.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shared body of the /mines commands: the status lines, setting the bounds from the sender's wand
 * selection, and switching the zone on and off.
 */
@RequiredArgsConstructor
public class MinesCommandService {

    private final IMinesHandler minesHandler;
    private final IEventSelectionHandler eventSelectionHandler;

    public void executeInfo(CommandSender sender) {
        // Read once before the loop so every line reports the same bounds; an empty Optional
        // prints as None.
        final Optional<CuboidWrapper> bounds = this.minesHandler.getBounds();
        // Counted from the online players standing inside the enabled zone.
        final long count = sender.getServer().getOnlinePlayers().stream()
                .filter(player -> this.minesHandler.isInMines(player.getLocation()))
                .count();

        // Each configured line is sent on its own with every placeholder replaced, so a line may
        // use any of them; with 3 online players inside the enabled zone, %count% prints 3.
        for (String line : MinesConfig.INFO_LINES) {
            sender.sendMessage(CC.chat(line
                    .replace("%enabled%", this.yesNo(this.minesHandler.isZoneEnabled()))
                    .replace("%bounds%", bounds.map(this::formatBounds).orElse("None"))
                    .replace("%pvp%", this.yesNo(MinesConfig.PVP_ENABLED))
                    .replace("%ally%", this.yesNo(MinesConfig.ALLY_DAMAGE_ENABLED))
                    .replace("%classes%", this.yesNo(MinesConfig.CLASSES_ENABLED))
                    .replace("%count%", Long.toString(count))));
        }
    }

    public void executeSetBounds(Player player) {
        // Selections are keyed by UUID, which is why this takes a Player; with no selection at all
        // the admin is told to make one first.
        final Optional<EventZoneSelectionWrapper> selection = this.eventSelectionHandler.getSelection(player.getUniqueId());
        if (!selection.isPresent()) {
            player.sendMessage(CC.chat(MinesConfig.NO_SELECTION));
            return;
        }

        // Both wand corners are needed before the region can be built.
        if (!selection.get().isComplete()) {
            player.sendMessage(CC.chat(MinesConfig.MUST_SET_BOTH));
            return;
        }

        // Only setBounds is called, so the enabled flag stays as it was and an enabled zone then
        // covers the new region.
        this.minesHandler.setBounds(new CuboidWrapper(selection.get().getFirstLocation(), selection.get().getSecondLocation()));
        player.sendMessage(CC.chat(MinesConfig.BOUNDS_SET));
    }

    public void executeEnable(CommandSender sender) {
        // A zone without bounds would contain nothing, so it cannot be enabled.
        if (!this.minesHandler.getBounds().isPresent()) {
            sender.sendMessage(CC.chat(MinesConfig.NO_BOUNDS));
            return;
        }

        this.minesHandler.setZoneEnabled(true);
        sender.sendMessage(CC.chat(MinesConfig.ZONE_ENABLED));
    }

    /**
     * No bounds check is needed to switch off, and the message is sent even if the zone was
     * already off; the bounds stay, so enable works again later.
     */
    public void executeDisable(CommandSender sender) {
        this.minesHandler.setZoneEnabled(false);
        sender.sendMessage(CC.chat(MinesConfig.ZONE_DISABLED));
    }

    private String yesNo(boolean value) {
        return value ? "Yes" : "No";
    }

    /**
     * The world and the lower and upper block corners, e.g. "world 0, 10, 0 - 50, 60, 50".
     */
    private String formatBounds(CuboidWrapper bounds) {
        // The two corners come from the wrapper, while the world is taken from the cuboid's first
        // location.
        final Location lower = bounds.getNorthEast();
        final Location upper = bounds.getSouthWest();
        return bounds.getCuboid().getFirstLocation().getWorld() + " "
                + lower.getBlockX() + ", " + lower.getBlockY() + ", " + lower.getBlockZ() + " - "
                + upper.getBlockX() + ", " + upper.getBlockY() + ", " + upper.getBlockZ();
    }
}
