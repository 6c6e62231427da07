/*
 * Carries out the duel commands: challenging, accepting, declining, and creating, deleting,
 * listing and setting spawns on arenas. Each method turns the caller's input into a DuelHandler
 * call and maps the result to a DuelConfig message passed through CC.chat. The gem module is
 * looked up optionally through DamascusAPI.maybe, so the wager menu and currency name only appear
 * when a gem handler exists. The command classes each create their own instance and forward to it.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.command;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.duel.wrapper.DuelArena;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;
import cc.elrolio.damascus.bukkit.kitmap.duel.menu.DuelSelectWagerMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Service responsible for executing commands related to the dueling system.
 */
@RequiredArgsConstructor
public class DuelCommandService {
    private static final String ADMIN_PERMISSION =
            "damascus.duel.admin";

    private final DuelHandler duelHandler;
    private final DamascusAPI damascusAPI;

    public void execute(
            final Player player,
            @Parameter(name = "player") final Player target,
            @Parameter(name = "wager") @Optional("")
            final String wager) {
        // Self-challenges are refused before any wager parsing or handler call.
        if (player.equals(target)) {
            player.sendMessage(CC.chat(DuelConfig.SELF_MESSAGE));
            return;
        }

        // An empty wager means the argument was omitted: with a gem handler the challenger picks a
        // stake in DuelSelectWagerMenu aimed at the target, and without one the challenge goes out
        // at a stake of 0.
        if (wager.isEmpty()) {
            final java.util.Optional<IGemHandler> gems =
                    this.damascusAPI.maybe(IGemHandler.class);
            if (gems.isPresent()) {
                new DuelSelectWagerMenu(this.duelHandler, gems, target)
                        .openMenu(player);
            } else {
                this.duelHandler.report(
                    player,
                    target,
                    this.duelHandler.challenge(player, target, 0L)
                );
            }
            return;
        }

        final long amount;
        try {
            // The wager is trimmed before parsing, so " 50 " reads as 50. Text such as "ten" or a
            // number beyond the long range gets the invalid-number message and no challenge is
            // sent.
            amount = Long.parseLong(wager.trim());
        } catch (final NumberFormatException exception) {
            player.sendMessage(CC.chat(DuelConfig.INVALID_NUMBER_MESSAGE));
            return;
        }

        // Negative stakes are clamped, so a wager of -25 becomes Math.max(0, -25) = 0. The result
        // of challenge goes straight to report.
        this.duelHandler.report(
            player,
            target,
            this.duelHandler.challenge(player, target, Math.max(0L, amount))
        );
    }

    public void executeAccept(
            final Player player,
            @Parameter(name = "player") final Player challenger) {
        // Only four outcomes of accept send a message here; any other value falls to default and
        // sends nothing from this method.
        switch (this.duelHandler.accept(player, challenger)) {
            case NO_INVITE:
                player.sendMessage(CC.chat(DuelConfig.NO_INVITE_MESSAGE));
                break;
            // A missing arena is told to both players, since the duel cannot start for either of
            // them.
            case NO_ARENA:
                player.sendMessage(CC.chat(DuelConfig.ARENA_NOT_AVAILABLE_MESSAGE));
                challenger.sendMessage(CC.chat(DuelConfig.ARENA_NOT_AVAILABLE_MESSAGE));
                break;
            case BUSY:
                player.sendMessage(CC.chat(DuelConfig.BUSY_MESSAGE));
                break;
            case INSUFFICIENT_GEMS:
                // "You" fills the player placeholder because this goes to the accepting player.
                // The currency name becomes empty text when no gem handler is registered.
                player.sendMessage(CC.chat(DuelConfig.INSUFFICIENT_GEMS_MESSAGE
                    .replace("%player%", "You")
                    .replace(
                        "%currency%",
                        this.damascusAPI.maybe(IGemHandler.class)
                            .map(IGemHandler::getDisplayName)
                            .orElse("")
                    )));
                break;
            default:
                break;
        }
    }

    public void executeDecline(
            final Player player,
            @Parameter(name = "player") final Player challenger) {
        // decline is keyed by the challenger's UUID; a false result is reported as a missing
        // invite, and success sends nothing here.
        if (!this.duelHandler.decline(player, challenger.getUniqueId())) {
            player.sendMessage(CC.chat(DuelConfig.NO_INVITE_MESSAGE));
        }
    }

    public void executeCreateArena(
            final Player player,
            @Parameter(name = "name") final String name) {
        // An empty Optional from createArena is reported as a name clash. The new arena takes the
        // player's current location.
        if (!this.duelHandler.createArena(name, player.getLocation()).isPresent()) {
            player.sendMessage(CC.chat(DuelConfig.ARENA_EXISTS_MESSAGE));
            return;
        }

        player.sendMessage(CC.chat(DuelConfig.ARENA_CREATED_MESSAGE
            .replace("%name%", name)));
    }

    public void executeDeleteArena(
            final CommandSender sender,
            @Parameter(name = "name") final String name) {
        // A false result is reported as no arena having that name.
        if (!this.duelHandler.deleteArena(name)) {
            sender.sendMessage(CC.chat(DuelConfig.ARENA_NOT_FOUND_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(DuelConfig.ARENA_DELETED_MESSAGE
            .replace("%name%", name)));
    }

    public void executeSetSpawn(
            final Player player,
            @Parameter(name = "name") final String name,
            @Parameter(name = "spawn") final int spawn) {
        final java.util.Optional<DuelArena> arena = this.duelHandler.findArena(name);
        if (!arena.isPresent()) {
            player.sendMessage(CC.chat(DuelConfig.ARENA_NOT_FOUND_MESSAGE));
            return;
        }

        // Any spawn number other than 2 selects the first spawn: 1, 0 or 5 all pass true and the
        // confirmation names spawn 1.
        this.duelHandler.setSpawn(arena.get(), spawn != 2, player.getLocation());
        player.sendMessage(CC.chat(DuelConfig.SPAWN_SET_MESSAGE
            .replace("%spawn%", spawn == 2 ? "2" : "1")
            .replace("%name%", name)));
    }

    public void executeArenas(final CommandSender sender) {
        sender.sendMessage(CC.chat(DuelConfig.ARENA_LIST_HEADER));
        for (final DuelArena arena : this.duelHandler.getArenas()) {
            final String status;
            // Incompleteness is checked first, so an incomplete arena shows as incomplete even if
            // isInUse would be true.
            if (!arena.isComplete()) {
                status = DuelConfig.ARENA_STATUS_INCOMPLETE;
            } else if (arena.isInUse()) {
                status = DuelConfig.ARENA_STATUS_IN_USE;
            } else {
                status = DuelConfig.ARENA_STATUS_FREE;
            }
            sender.sendMessage(CC.chat(DuelConfig.ARENA_LIST_LINE
                .replace("%name%", arena.getName())
                .replace("%status%", status)));
        }
    }
}
