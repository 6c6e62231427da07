package cc.elrolio.damascus.bukkit.general.pvp.lettingin.menu;

import cc.elrolio.damascus.api.lettingin.ILettingInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * {@link Button} implementation for viewing 'letting in' teams.
 */
@AllArgsConstructor
public class LettingInButton extends Button {

    /**
     * The {@link ILettingInHandler} instance.
     */
    private final ILettingInHandler lettingInHandler;

    /**
     * The {@link ITeamHandler} instance.
     */
    private final ITeamHandler teamHandler;

    /**
     * The {@link TeamWrapper} instance.
     */
    private final TeamWrapper team;

    /**
     * The {@link Logger} instance.
     */
    private final Logger logger;

    /**
     * Log prefix for the {@link LettingInButton} class.
     */
    public static final String LOG_PREFIX = "[LettingInButton]";

    /**
     * Gets the name of the {@link Button}.
     *
     * @param player The player.
     * @return {@code null}.
     */
    @Override
    public String getName(Player player) {
        // The name, description and material return null because getButtonItem builds the full
        // item itself.
        return null;
    }

    /**
     * Gets the description of the {@link Button}.
     *
     * @param player The player.
     * @return {@code null}.
     */
    @Override
    public List<String> getDescription(Player player) {
        return null;
    }

    /**
     * Gets the {@link Material} of the {@link Button}.
     *
     * @param player The player.
     * @return {@code null}.
     */
    @Override
    public Material getMaterial(Player player) {
        return null;
    }

    /**
     * Get the ItemStack to display in the menu.
     *
     * @param player player viewing
     * @return ItemStack to display
     */
    @Override
    public ItemStack getButtonItem(Player player) {
        if (this.lettingInHandler == null) {
            // An AIR item gives an empty slot, which hides the entry when the handler is missing.
            return XMaterial.AIR.parseItem();
        }

        Optional<Location> homeOptional = this.team.getHomeLocation();

        // A team can lose its home after announcing, and its entry is then hidden instead of
        // showing coordinates that no longer exist.
        if (!homeOptional.isPresent()) {
            return XMaterial.AIR.parseItem();
        }

        Location home = homeOptional.get();
        int homeX = home.getBlockX();
        int homeZ = home.getBlockZ();

        if (this.team.isRegeneratingDtr()) {
            // The material name is upper-cased before XMaterial.valueOf, so the config may use any
            // case. A name that matches no constant makes valueOf throw.
            return new ItemBuilder(XMaterial.valueOf(LettingInConfig.LETTING_IN_MENU_BUTTON_TYPE.toUpperCase()))
                    .setName(LettingInConfig.LETTING_IN_MENU_BUTTON_NAME
                            .replace("%team%", this.team.getTeamName()))
                    .setLore(LettingInConfig.LETTING_IN_MENU_BUTTON_REGENERATING_LORE.stream()
                            .map(s -> s
                                    .replace("%x%", Integer.toString(homeX))
                                    .replace("%z%", Integer.toString(homeZ))
                                    .replace("%baseHeight%", Integer.toString(this.lettingInHandler.getBaseHeight(this.team.getTeamId())))
                                    .replace("%dtr%", this.team.getFormattedDTR())
                                    .replace("%regen%", DurationFormatUtils.formatDurationWords(Math.max(0L, this.team.getRemainingRegenerationMillis()), true, true))
                                    .replace("%online%", Integer.toString(this.team.getOnlinePlayerCount()))
                                    .replace("%size%", Integer.toString(this.team.getTeamSize()))).collect(Collectors.toList()))
                    .build();
        }

        // When the team is not regenerating, %regen% is not replaced and stays as literal text in
        // any lore line that uses it.
        return new ItemBuilder(XMaterial.valueOf(LettingInConfig.LETTING_IN_MENU_BUTTON_TYPE.toUpperCase()))
                .setName(LettingInConfig.LETTING_IN_MENU_BUTTON_NAME
                        .replace("%team%", this.team.getTeamName()))
                .setLore(LettingInConfig.LETTING_IN_MENU_BUTTON_LORE.stream()
                        .map(s -> s
                                .replace("%x%", Integer.toString(homeX))
                                .replace("%z%", Integer.toString(homeZ))
                                .replace("%baseHeight%", Integer.toString(this.lettingInHandler.getBaseHeight(this.team.getTeamId())))
                                .replace("%dtr%", this.team.getFormattedDTR())
                                .replace("%online%", Integer.toString(this.team.getOnlinePlayerCount()))
                                .replace("%size%", Integer.toString(this.team.getTeamSize()))).collect(Collectors.toList()))
                .build();
    }

    /**
     * Handles when the {@link Button} is clicked.
     *
     * @param player    The {@link Player} that is viewing the {@link Button}
     * @param slot      The slot the {@link Button} was in
     * @param clickType The {@link ClickType}
     */
    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // Clicking sets the clicked team as the focus of the viewer's own team. A viewer who is
        // not in a team gets no effect and no message.
        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.TEAM_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optional.isPresent()) {
            return;
        }

        TeamWrapper toFocusFor = optional.get();
        // toFocusFor is the viewer's team, and toFocusId is the team that this button shows.
        UUID toFocusId = this.team.getTeamId();

        // If the team is the same, we don't need to do anything.
        if (toFocusFor.getTeamId().equals(toFocusId)) {
            return;
        }

        Optional<UUID> focusedOptional = toFocusFor.getFocusedTeam();

        // If the team is already focused, we don't need to do anything.
        if (focusedOptional.isPresent() && focusedOptional.get().equals(toFocusId)) {
            return;
        }

        // setFocusedTeam returns the wrapper that is used from here on. That wrapper has to be
        // stored with addToCache, or the new focus would not be kept.
        toFocusFor = toFocusFor.setFocusedTeam(toFocusId);
        teamCacheHandler.addToCache(toFocusFor);
    }
}
