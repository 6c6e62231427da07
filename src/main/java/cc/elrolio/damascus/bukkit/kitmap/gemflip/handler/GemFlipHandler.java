/*
 * Runs gem flips: one player posts a wager, another accepts it, and a coin flip pays the whole pot
 * to one of them. create and accept check config limits, the shared wager map, a per-player
 * cooldown map and the gem handler looked up from the API. report turns their result codes into
 * chat messages. Custom amounts arrive through a chat prompt that feeds back into create, and
 * remove and unload clear the shared state.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.gemflip.handler.IGemFlipHandler;
import cc.elrolio.damascus.api.gemflip.wrapper.GemFlipWager;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.general.prompt.ChatPromptManager;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import lombok.Getter;

import org.bukkit.entity.Player;

public class GemFlipHandler implements IGemFlipHandler {

    private final DamascusPlugin instance;

    /**
     * Shared with the chat listener, which hands each chat line to it so a pending custom-amount
     * prompt receives its reply.
     */
    @Getter private final ChatPromptManager chatPromptManager;

    /** Insertion-ordered so the wager list reads oldest first. */
    private final Map<UUID, GemFlipWager> wagers = new LinkedHashMap<>();

    /** When each player last created or accepted a wager. */
    private final Map<UUID, Long> lastUse = new ConcurrentHashMap<>();

    public GemFlipHandler(DamascusPlugin instance) {
        this.instance = instance;
        this.chatPromptManager =
                new ChatPromptManager(instance, GemFlipConfig.CANCEL_WORD, GemFlipConfig.PROMPT_CANCELLED_MESSAGE);
    }

    @Override
    public Collection<GemFlipWager> getWagers() {
        // Returns a copy, so the list menu can iterate it while accept or cancel remove entries.
        return new ArrayList<>(wagers.values());
    }

    @Override
    public Optional<GemFlipWager> findWager(UUID creator) {
        return Optional.ofNullable(wagers.get(creator));
    }

    public Optional<IGemHandler> gems() {
        // Empty when no gem handler is bound to the API. create and accept then return NO_GEMS,
        // and the message builders and menus fall back to a blank currency name.
        return instance.getDamascusAPI().maybe(IGemHandler.class);
    }

    @Override
    public CreateResult create(Player player, long amount) {
        Optional<IGemHandler> gems = gems();
        if (!gems.isPresent()) return CreateResult.NO_GEMS;
        // Checks run in this order and the first failure wins, so a player who already has a wager
        // and too few gems is told ALREADY_HAS_WAGER.
        if (amount < GemFlipConfig.MIN_WAGER || amount > GemFlipConfig.MAX_WAGER) return CreateResult.OUT_OF_RANGE;
        if (wagers.containsKey(player.getUniqueId())) return CreateResult.ALREADY_HAS_WAGER;
        if (getRemainingCooldown(player.getUniqueId()) > 0) return CreateResult.ON_COOLDOWN;
        // Gems are only checked here, not taken; both balances are checked again and charged when
        // someone accepts.
        if (!gems.get().has(player.getUniqueId(), amount)) return CreateResult.INSUFFICIENT_GEMS;

        wagers.put(player.getUniqueId(), new GemFlipWager(player.getUniqueId(), player.getName(), amount));
        // Creating starts the cooldown, and cancel leaves lastUse untouched, so cancelling and
        // creating again still waits it out.
        lastUse.put(player.getUniqueId(), System.currentTimeMillis());

        player.sendMessage(CC.chat(GemFlipConfig.CREATE_MESSAGE
                .replace("%amount%", Long.toString(amount))
                .replace("%currency%", gems.get().getDisplayName())));
        // An empty broadcast template turns the server-wide announcement off.
        if (!GemFlipConfig.CREATE_BROADCAST.isEmpty()) {
            instance.getServer().broadcastMessage(CC.chat(GemFlipConfig.CREATE_BROADCAST
                    .replace("%player%", player.getName())
                    .replace("%amount%", Long.toString(amount))
                    .replace("%currency%", gems.get().getDisplayName())));
        }

        return CreateResult.CREATED;
    }

    @Override
    public boolean cancel(Player player) {
        // True only when the player had an open wager to drop.
        return wagers.remove(player.getUniqueId()) != null;
    }

    /** Player-left cleanup: drop their wager if owned, clear any pending chat prompt. */
    public void remove(UUID uniqueId) {
        wagers.remove(uniqueId);
        lastUse.remove(uniqueId);
        chatPromptManager.clear(uniqueId);
    }

    @Override
    public AcceptResult accept(Player player, UUID creator) {
        Optional<IGemHandler> gems = gems();
        if (!gems.isPresent()) return AcceptResult.NO_GEMS;

        GemFlipWager wager = wagers.get(creator);
        // The creator must be online to get the flip messages, so an open wager whose creator is
        // gone is removed and reported as missing.
        Player creatorPlayer = instance.getServer().getPlayer(creator);
        if (wager == null || creatorPlayer == null) {
            wagers.remove(creator); // stale entry for an offline player
            return AcceptResult.NO_WAGER;
        }
        // Comes after the lookup, so a player clicking their own wager gets OWN_WAGER only while
        // that wager still exists.
        if (creator.equals(player.getUniqueId())) return AcceptResult.OWN_WAGER;
        if (getRemainingCooldown(player.getUniqueId()) > 0) return AcceptResult.ON_COOLDOWN;

        long amount = wager.getAmount();
        // Both balances are checked before either is charged, so neither side loses gems when the
        // other cannot cover the stake.
        if (!gems.get().has(player.getUniqueId(), amount) || !gems.get().has(creator, amount)) {
            return AcceptResult.INSUFFICIENT_GEMS;
        }

        // The wager leaves the map before any gems move, so a second accept of the same creator
        // finds nothing and returns NO_WAGER.
        wagers.remove(creator);
        gems.get().remove(player.getUniqueId(), amount);
        gems.get().remove(creator, amount);
        long now = System.currentTimeMillis();
        lastUse.put(player.getUniqueId(), now);
        // Both players get the same timestamp, which starts the same cooldown for each.
        lastUse.put(creator, now);

        creatorPlayer.sendMessage(CC.chat(GemFlipConfig.ACCEPTED_MESSAGE
                .replace("%opponent%", player.getName())
                .replace("%amount%", Long.toString(amount))));

        // A fair flip — and the house keeps nothing. The winner gets the whole pot.
        boolean creatorWins = ThreadLocalRandom.current().nextBoolean();
        Player winner = creatorWins ? creatorPlayer : player;
        Player loser = creatorWins ? player : creatorPlayer;
        // Each side paid amount, so a 250 wager pays 500 to the winner: their own stake back plus
        // the loser's.
        gems.get().add(winner.getUniqueId(), amount * 2);

        winner.sendMessage(CC.chat(GemFlipConfig.WIN_MESSAGE
                .replace("%opponent%", loser.getName())
                .replace("%amount%", Long.toString(amount))
                .replace("%currency%", gems.get().getDisplayName())));
        loser.sendMessage(CC.chat(GemFlipConfig.LOSS_MESSAGE
                .replace("%opponent%", winner.getName())
                .replace("%amount%", Long.toString(amount))
                .replace("%currency%", gems.get().getDisplayName())));
        XSeriesUtil.playSound(winner, GemFlipConfig.FLIP_SOUND);
        XSeriesUtil.playSound(loser, GemFlipConfig.FLIP_SOUND);

        return AcceptResult.FLIPPED;
    }

    @Override
    public long getRemainingCooldown(UUID uniqueId) {
        Long last = lastUse.get(uniqueId);
        if (last == null) return 0L;
        // Milliseconds left, floored at zero. With a 30 second cooldown and a last use 12,400 ms
        // ago, this gives 30,000 − 12,400 = 17,600.
        return Math.max(0L, last + (GemFlipConfig.COOLDOWN_SECONDS * 1000L) - System.currentTimeMillis());
    }

    /** Sends the configured message for a {@link CreateResult} that isn't {@code CREATED}. */
    public void report(Player player, CreateResult result) {
        // Only failure codes send a message here; the success value falls to default because
        // create and accept already messaged the players.
        switch (result) {
            case OUT_OF_RANGE:
                player.sendMessage(CC.chat(GemFlipConfig.OUT_OF_RANGE_MESSAGE
                        .replace("%min%", Long.toString(GemFlipConfig.MIN_WAGER))
                        .replace("%max%", Long.toString(GemFlipConfig.MAX_WAGER))));
                break;
            case INSUFFICIENT_GEMS:
                player.sendMessage(CC.chat(insufficient()));
                break;
            case ALREADY_HAS_WAGER:
                player.sendMessage(CC.chat(GemFlipConfig.ALREADY_HAS_WAGER_MESSAGE));
                break;
            case ON_COOLDOWN:
                player.sendMessage(CC.chat(cooldown(player)));
                break;
            case NO_GEMS:
                player.sendMessage(CC.chat(GemFlipConfig.NO_GEMS_MESSAGE));
                break;
            default:
                break; // CREATED
        }
    }

    /** Sends the configured message for an {@link AcceptResult} that isn't {@code FLIPPED}. */
    public void report(Player player, AcceptResult result) {
        switch (result) {
            case NO_WAGER:
                player.sendMessage(CC.chat(GemFlipConfig.NO_WAGER_MESSAGE));
                break;
            case OWN_WAGER:
                player.sendMessage(CC.chat(GemFlipConfig.OWN_WAGER_MESSAGE));
                break;
            case INSUFFICIENT_GEMS:
                player.sendMessage(CC.chat(insufficient()));
                break;
            case ON_COOLDOWN:
                player.sendMessage(CC.chat(cooldown(player)));
                break;
            case NO_GEMS:
                player.sendMessage(CC.chat(GemFlipConfig.NO_GEMS_MESSAGE));
                break;
            default:
                break; // FLIPPED
        }
    }

    private String insufficient() {
        return GemFlipConfig.INSUFFICIENT_GEMS_MESSAGE
                .replace("%currency%", gems().map(IGemHandler::getDisplayName).orElse(""));
    }

    private String cooldown(Player player) {
        // Milliseconds are rounded up to whole seconds: 17,600 becomes (17,600 + 999) / 1000 = 18,
        // and 1 ms left shows as 1, not 0.
        return GemFlipConfig.ON_COOLDOWN_MESSAGE.replace(
                "%time%", TimeUtil.formatLongIntoDetailedString(
                        (getRemainingCooldown(player.getUniqueId()) + 999L) / 1000L));
    }

    /** Opens the chat prompt for a custom wager amount. */
    public void promptCustomWager(Player player) {
        chatPromptManager.await(player, GemFlipConfig.PROMPT_MESSAGE, message -> {
            long amount;
            try {
                // Surrounding spaces are trimmed, but text such as "1,000" or "1k" fails to parse
                // and no wager is made.
                amount = Long.parseLong(message.trim());
            } catch (NumberFormatException e) {
                player.sendMessage(CC.chat(GemFlipConfig.INVALID_NUMBER_MESSAGE));
                return;
            }
            // Parsed amounts go through create, so the range, cooldown and balance rules match
            // those for menu presets.
            report(player, create(player, amount));
        });
    }

    @Override
    public void load() {
    }

    @Override
    public void unload() {
        // Dropping open wagers needs no refund, since create never takes gems.
        wagers.clear();
        lastUse.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binds under the API interface so other code reaches this handler through DamascusAPI.
        damascusAPI.bind(IGemFlipHandler.class, this);
    }

    @Override
    public String getId() {
        return "GemFlipHandler";
    }
}
