/*
 * Carries out the minigame chat commands: each public method calls one IGameHandler operation and
 * turns its result into a configured MiniGameConfig message, filling %placeholders% and passing
 * the text through CC.chat. All arena edits go through edit, which parses the type name, looks the
 * arena up, applies a change, saves it through the handler and confirms. The bounds and region
 * commands first need a complete zone selection from the selection handler. The service holds only
 * the three handlers given to its Lombok-generated constructor, so any state shared between
 * commands lives in those handlers.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.minigame.handler.IGameHandler;
import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.kitmap.minigame.menu.GameHostMenu;
import cc.elrolio.damascus.bukkit.kitmap.minigame.util.GameTypeSettings;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Arrays;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class GameCommandService {

    private static final String ADMIN_PERMISSION = "damascus.game.admin";

    private final IGameHandler gameHandler;
    private final IEventSelectionHandler eventSelectionHandler;
    /**
     * May be empty; it is used only to fill %currency% in the insufficient-gems message, which is
     * left blank when there is no gem handler.
     */
    private final Optional<IGemHandler> gemHandler;

    /**
     * The bare command and the host subcommand share this path.
     */
    public void execute(Player player) {
        executeHost(player);
    }

    public void executeHost(Player player) {
        new GameHostMenu(this.gameHandler).openMenu(player);
    }

    public void executeJoin(Player player) {
        // Only the failure results listed get a message; a successful join or any other result
        // falls to default and sends nothing here.
        switch (this.gameHandler.join(player)) {
            case NO_GAME:
                player.sendMessage(CC.chat(MiniGameConfig.NO_GAME_MESSAGE));
                break;
            case NOT_JOINABLE:
                player.sendMessage(CC.chat(MiniGameConfig.NOT_JOINABLE_MESSAGE));
                break;
            case ALREADY_JOINED:
                player.sendMessage(CC.chat(MiniGameConfig.ALREADY_JOINED_MESSAGE));
                break;
            case FULL:
                player.sendMessage(CC.chat(MiniGameConfig.FULL_MESSAGE));
                break;
            case INSUFFICIENT_GEMS:
                // %gems% comes from the configured GEM_REQUIREMENT and not from the handler;
                // %currency% is the gem handler's display name, or removed when there is none.
                player.sendMessage(CC.chat(MiniGameConfig.INSUFFICIENT_GEMS_MESSAGE
                        .replace("%gems%", Long.toString(MiniGameConfig.GEM_REQUIREMENT))
                        .replace("%currency%", this.gemHandler.map(IGemHandler::getDisplayName).orElse(""))));
                break;
            default:
                break;
        }
    }

    public void executeLeave(Player player) {
        if (!this.gameHandler.leave(player)) {
            player.sendMessage(CC.chat(MiniGameConfig.NOT_IN_GAME_MESSAGE));
        }
    }

    public void executeStart(CommandSender sender) {
        this.reportStart(sender, this.gameHandler.start());
    }

    public void executeForceStart(CommandSender sender) {
        this.reportStart(sender, this.gameHandler.forceStart());
    }

    /**
     * Shared by start and forceStart so both report failures the same way; results other than the
     * three listed send nothing.
     */
    private void reportStart(CommandSender sender, IGameHandler.StartResult result) {
        switch (result) {
            case NO_GAME:
                sender.sendMessage(CC.chat(MiniGameConfig.NO_GAME_MESSAGE));
                break;
            case ALREADY_STARTED:
                sender.sendMessage(CC.chat(MiniGameConfig.ALREADY_STARTED_MESSAGE));
                break;
            case NOT_ENOUGH_PLAYERS:
                // For example, with MIN_PLAYERS set to 2 the message reads 2 where %min% stood.
                sender.sendMessage(CC.chat(MiniGameConfig.NOT_ENOUGH_PLAYERS_MESSAGE
                        .replace("%min%", Integer.toString(MiniGameConfig.MIN_PLAYERS))));
                break;
            default:
                break;
        }
    }

    public void executeForceEnd(CommandSender sender) {
        if (!this.gameHandler.forceEnd()) {
            sender.sendMessage(CC.chat(MiniGameConfig.NO_GAME_MESSAGE));
        }
    }

    public void executeSpectate(Player sender, @Parameter(name = "player") Player target) {
        if (!this.gameHandler.spectate(sender, target)) {
            sender.sendMessage(CC.chat(MiniGameConfig.CANNOT_SPECTATE_MESSAGE));
        }
    }

    public void executeToggle(CommandSender sender, @Parameter(name = "type") String typeName) {
        Optional<GameType> type = this.parseType(typeName);
        if (!type.isPresent()) {
            // The hint lists every GameType constant name joined with commas, which are the names
            // parseType accepts in any letter case.
            sender.sendMessage(CC.chat(MiniGameConfig.INVALID_TYPE_MESSAGE.replace("%types%", this.types())));
            return;
        }
        // Reads the current flag and writes its negation, so repeated toggles alternate; the
        // message reports the new state.
        boolean enabled = !this.gameHandler.isEnabled(type.get());
        this.gameHandler.setEnabled(type.get(), enabled);
        sender.sendMessage(CC.chat(MiniGameConfig.TOGGLED_MESSAGE
                .replace("%game_type%", GameTypeSettings.getName(type.get()))
                .replace("%state%", enabled ? MiniGameConfig.STATE_ENABLED : MiniGameConfig.STATE_DISABLED)));
    }

    public void executeSetLobby(Player player) {
        this.gameHandler.setLobby(player.getLocation());
        player.sendMessage(CC.chat(MiniGameConfig.LOBBY_SET_MESSAGE));
    }

    public void executeSetMaxPlayers(CommandSender sender, @Parameter(name = "count") int count) {
        this.gameHandler.setMaxPlayers(count);
        // Only the reply is clamped to at least 2: count 1 reports 2 and count 5 reports 5, while
        // the handler receives the raw count.
        sender.sendMessage(CC.chat(MiniGameConfig.MAX_PLAYERS_SET_MESSAGE
                .replace("%count%", Integer.toString(Math.max(2, count)))));
    }

    public void executeSetGemRequirement(CommandSender sender, @Parameter(name = "amount") int amount) {
        this.gameHandler.setGemRequirement(amount);
        // Likewise the reply shows at least 0, so an amount of -3 reports 0 though
        // setGemRequirement received -3.
        sender.sendMessage(CC.chat(MiniGameConfig.GEM_REQUIREMENT_SET_MESSAGE
                .replace("%amount%", Integer.toString(Math.max(0, amount)))));
    }

    public void executeCreateArena(
            CommandSender sender,
            @Parameter(name = "type") String typeName,
            @Parameter(name = "name") String name
    ) {
        Optional<GameType> type = this.parseType(typeName);
        if (!type.isPresent()) {
            sender.sendMessage(CC.chat(MiniGameConfig.INVALID_TYPE_MESSAGE.replace("%types%", this.types())));
            return;
        }

        // An empty Optional from createArena is read as an arena of that type and name already
        // existing.
        if (!this.gameHandler.createArena(type.get(), name).isPresent()) {
            sender.sendMessage(CC.chat(MiniGameConfig.ARENA_EXISTS_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(MiniGameConfig.ARENA_CREATED_MESSAGE
                .replace("%map%", name)
                .replace("%game_type%", GameTypeSettings.getName(type.get()))));
    }

    public void executeDeleteArena(
            CommandSender sender,
            @Parameter(name = "type") String typeName,
            @Parameter(name = "name") String name
    ) {
        Optional<GameType> type = this.parseType(typeName);
        // Short-circuit evaluation skips deleteArena when the type does not parse; both failures
        // share one message.
        if (!type.isPresent() || !this.gameHandler.deleteArena(type.get(), name)) {
            sender.sendMessage(CC.chat(MiniGameConfig.ARENA_NOT_FOUND_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(MiniGameConfig.ARENA_DELETED_MESSAGE.replace("%map%", name)));
    }

    public void executeAddSpawn(Player player, @Parameter(name = "type") String typeName, @Parameter(name = "name") String name) {
        // A cloned Location is stored so the arena holds its own object rather than the one
        // returned for the player.
        this.edit(player, typeName, name, arena -> arena.getSpawns().add(player.getLocation().clone()));
    }

    public void executeClearSpawns(Player player, @Parameter(name = "type") String typeName, @Parameter(name = "name") String name) {
        // Empties the list; the arena is saved with no spawns and the arenas listing then shows a
        // count of 0.
        this.edit(player, typeName, name, arena -> arena.getSpawns().clear());
    }

    public void executeSetFinish(Player player, @Parameter(name = "type") String typeName, @Parameter(name = "name") String name) {
        this.edit(player, typeName, name, arena -> arena.setFinish(player.getLocation().clone()));
    }

    public void executeSetBounds(Player player, @Parameter(name = "type") String typeName, @Parameter(name = "name") String name) {
        // The selection is checked before the arena lookup, so with no complete selection the
        // player sees only the selection message, even for a bad type or name, and nothing is
        // saved.
        Optional<CuboidWrapper> selection = this.selection(player);
        if (!selection.isPresent()) {
            return;
        }
        this.edit(player, typeName, name, arena -> arena.setBounds(selection.get()));
    }

    public void executeSetRegion(Player player, @Parameter(name = "type") String typeName, @Parameter(name = "name") String name) {
        Optional<CuboidWrapper> selection = this.selection(player);
        if (!selection.isPresent()) {
            return;
        }
        // Same order as setBounds, but the cuboid becomes the arena's region.
        this.edit(player, typeName, name, arena -> arena.setRegion(selection.get()));
    }

    public void executeArenas(CommandSender sender) {
        sender.sendMessage(CC.chat(MiniGameConfig.ARENA_LIST_HEADER));
        // null is passed as the argument; each arena the handler returns gets one formatted line.
        for (GameArena arena : this.gameHandler.getArenas(null)) {
            // Status shows the playable text when arena.isPlayable() holds and the incomplete text
            // otherwise; spawns shows the list size.
            sender.sendMessage(CC.chat(MiniGameConfig.ARENA_LIST_LINE
                    .replace("%game_type%", GameTypeSettings.getName(arena.getType()))
                    .replace("%map%", arena.getName())
                    .replace("%spawns%", Integer.toString(arena.getSpawns().size()))
                    .replace("%status%", arena.isPlayable() ? MiniGameConfig.ARENA_PLAYABLE : MiniGameConfig.ARENA_INCOMPLETE)));
        }
    }

    /**
     * Common path for arena edits: a type that does not parse ends the same way as a missing
     * arena, so the editor runs only on an arena the handler found.
     */
    private void edit(CommandSender sender, String typeName, String name, Consumer<GameArena> editor) {
        Optional<GameType> type = this.parseType(typeName);
        Optional<GameArena> arena = type.isPresent()
                ? this.gameHandler.findArena(type.get(), name)
                : Optional.empty();
        if (!arena.isPresent()) {
            sender.sendMessage(CC.chat(MiniGameConfig.ARENA_NOT_FOUND_MESSAGE));
            return;
        }

        // The change is applied before saveArena so the saved arena includes it; the confirmation
        // echoes the name as typed, not the arena's stored name.
        editor.accept(arena.get());
        this.gameHandler.saveArena(arena.get());
        sender.sendMessage(CC.chat(MiniGameConfig.ARENA_UPDATED_MESSAGE.replace("%map%", name)));
    }

    private Optional<CuboidWrapper> selection(Player player) {
        // A selection counts only when present and complete; its first and second locations become
        // the cuboid corners. On failure this method already messages the player, so callers just
        // return.
        Optional<EventZoneSelectionWrapper> selection = this.eventSelectionHandler.getSelection(player.getUniqueId());
        if (selection.isPresent() && selection.get().isComplete()) {
            return Optional.of(new CuboidWrapper(selection.get().getFirstLocation(), selection.get().getSecondLocation()));
        }
        player.sendMessage(CC.chat(MiniGameConfig.NO_SELECTION_MESSAGE));
        return Optional.empty();
    }

    private Optional<GameType> parseType(String name) {
        try {
            // Upper-casing makes the match case-insensitive against constant names; valueOf throws
            // IllegalArgumentException for any other text, which becomes an empty result.
            return Optional.of(GameType.valueOf(name.toUpperCase()));
        } catch (IllegalArgumentException exception) {
            return Optional.empty();
        }
    }

    private String types() {
        // Builds the comma-separated constant names used in invalid-type messages, in declaration
        // order.
        return Arrays.stream(GameType.values()).map(Enum::name).collect(Collectors.joining(", "));
    }
}
