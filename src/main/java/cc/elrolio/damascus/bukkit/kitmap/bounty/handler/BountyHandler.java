/*
 * Keeps one bounty target at a time, picked at random from online players, and a map from tier
 * number to the console commands run for whoever claims the bounty. load reads tiers from the
 * bounty_entries config section and writes three default entries first if that section is missing.
 * It then starts two repeating tasks that are given this handler; unload cancels them.
 * setCurrentBounty records lastBountyAt on every change, including when it clears the target.
 * handleBountyClaim runs the commands of one randomly picked tier, with the claimant's name filled
 * in.
 */
package cc.elrolio.damascus.bukkit.kitmap.bounty.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.bounty.handler.IBountyHandler;
import cc.elrolio.damascus.api.bounty.wrapper.Bounty;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.kitmap.bounty.runnable.BountyNotificationRunnable;
import cc.elrolio.damascus.bukkit.kitmap.bounty.runnable.BountyRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

@Getter
@Setter
@RequiredArgsConstructor
public class BountyHandler implements IBountyHandler {

    private final DamascusPlugin instance;
    private final IRankHandler rankHandler;
    private final Server server;
    /**
     * This one Random is used both to choose the target and to choose the reward tier.
     */
    private final Random random = new Random();

    /**
     * Keyed by configured tier number. Two entries that share a tier number leave only the one
     * loaded last.
     */
    private final Map<Integer, Bounty> tiers = new ConcurrentHashMap<>();

    private final Config config;

    private BountyRunnable bountyRunnable;
    private BountyNotificationRunnable bountyNotificationRunnable;

    /**
     * A null value means no bounty is active.
     */
    private UUID currentBounty;
    /**
     * Time in epoch milliseconds of the last target change, or of load if no change has happened
     * since.
     */
    private Long lastBountyAt;

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IBountyHandler.class, this);
    }

    @Override
    public void chooseRandomBounty() {
        final List<UUID> players = this.server.getOnlinePlayers().stream()
                .map(OfflinePlayer::getUniqueId)
                .collect(Collectors.toList());

        // With nobody online, nothing changes: the previous target and timestamp stay as they are.
        if (players.isEmpty()) {
            return;
        }

        // nextInt(size) returns 0 to size-1, so with 3 players online each index 0, 1 or 2 is
        // equally likely.
        final UUID chosen = players.get(this.random.nextInt(players.size()));

        this.setCurrentBounty(chosen);

        // The chosen player is looked up again by UUID to get their location and a name made of
        // rank prefix, a space and player name.
        final Player player = this.instance.getServer().getPlayer(this.currentBounty);
        final Location location = player.getLocation();
        final String name = this.rankHandler.getRankPrefix(player) + " " + player.getName();

        // Every online player, the target included, receives both messages, filled with the same
        // block coordinates and name.
        for (Player online : this.instance.getServer().getOnlinePlayers()) {
            online.sendMessage(CC.chat(BountyConfig.NEW_BOUNTY_MESSAGE
                    .replace("%x%", Integer.toString(location.getBlockX()))
                    .replace("%y%", Integer.toString(location.getBlockY()))
                    .replace("%z%", Integer.toString(location.getBlockZ()))
                    .replace("%player%", name)));

            online.sendMessage(CC.chat(BountyConfig.BOUNTY_NOTIFICATION_MESSAGE
                    .replace("%x%", Integer.toString(location.getBlockX()))
                    .replace("%y%", Integer.toString(location.getBlockY()))
                    .replace("%z%", Integer.toString(location.getBlockZ()))
                    .replace("%player%", name)));
        }
    }

    @Override
    public boolean isCurrentBounty(UUID uniqueId) {
        // A null argument gives false even while a bounty is active, because equals(null) is
        // false.
        return this.currentBounty != null && this.currentBounty.equals(uniqueId);
    }

    @Override
    public boolean isActive() {
        return this.currentBounty != null;
    }

    @Override
    public Bounty getBounty(int tier) {
        // A tier that was never loaded returns null.
        return this.tiers.getOrDefault(tier, null);
    }

    @Override
    public void handleBountyClaim(Player player) {
        // picks uniformly among the loaded tiers, whatever their numbers
        final List<Bounty> loaded = new ArrayList<>(this.tiers.values());
        // With no tiers loaded, a claim runs nothing.
        if (loaded.isEmpty()) {
            return;
        }
        final Bounty tier = loaded.get(this.random.nextInt(loaded.size()));
        if (tier != null) {
            for (String command : tier.getCommands()) {
                // Runs as the console with %player% replaced, so "give %player% gold" becomes
                // "give Bob gold" for a claimant named Bob.
                this.server.dispatchCommand(this.server.getConsoleSender(), command.replace("%player%", player.getName()));
            }
        }
    }

    @Override
    public Location getCurrentBountyLocation() {
        // Returns null when there is no target, or when the target is not online.
        if (this.currentBounty == null) {
            return null;
        }

        final Player player = this.server.getPlayer(this.currentBounty);
        if (player == null) {
            return null;
        }

        return player.getLocation();
    }

    @Override
    public void setCurrentBounty(UUID uniqueId) {
        // Both branches record the change time; null only clears the target.
        if (uniqueId == null) {
            this.currentBounty = null;
            this.lastBountyAt = System.currentTimeMillis();
            return;
        }

        this.currentBounty = uniqueId;
        this.lastBountyAt = System.currentTimeMillis();
    }

    @Override
    public void load() {
        ConfigurationSection section = this.config.getConfigurationSection("bounty_entries");

        if (section == null) {
            // Writes the three default entries and saves them, then reads the section again so the
            // defaults load.
            this.createDefaultSection();
            section = this.config.getConfigurationSection("bounty_entries");
        }

        // Entries are added to the existing map, which is never cleared, so calling load again
        // keeps earlier tiers unless they are overwritten.
        this.loadSection(section);

        // The start counts as the last switch, so the first bounty is placed once the switching
        // delay has passed after it.
        this.lastBountyAt = System.currentTimeMillis();

        this.bountyRunnable = new BountyRunnable(this);
        // Delay and period of 20 ticks, which is one second at 20 ticks per second.
        this.bountyRunnable.runTaskTimer(this.instance, 20L, 20L);

        this.bountyNotificationRunnable = new BountyNotificationRunnable(this.server, this, this.rankHandler);
        // Starts after 400 ticks and repeats every 400, which is 20 seconds at 20 ticks per
        // second.
        this.bountyNotificationRunnable.runTaskTimer(this.instance, 400L, 400L);
    }

    private void createDefaultSection() {
        String key = "bounty_entries.";
        this.config.set(key + "first.tier", 1);
        this.config.set(key + "first.commands", Collections.singletonList("broadcast first tier"));
        this.config.set(key + "second.tier", 2);
        this.config.set(key + "second.commands", Collections.singletonList("broadcast second tier"));
        this.config.set(key + "third.tier", 3);
        this.config.set(key + "third.commands", Collections.singletonList("broadcast third tier"));
        this.config.save();
    }

    private void loadSection(ConfigurationSection section) {
        for (final String key : section.getKeys(false)) {
            // A missing tier defaults to -1, so the entry is skipped; an entry set to -1 on
            // purpose is skipped as well.
            final int tier = section.getInt(key + ".tier", -1);
            if (tier == -1L) {
                continue;
            }

            final List<String> commands = section.getStringList(key + ".commands");
            // Entries with no commands are skipped, so every loaded tier has at least one command.
            if (commands == null || commands.isEmpty()) {
                continue;
            }

            final Bounty bounty = new Bounty(commands);
            this.tiers.put(tier, bounty);
        }
    }

    @Override
    public void unload() {
        // The null checks make it harmless to call unload before load or twice. Nulling the fields
        // lets the next load start new tasks.
        if (this.bountyRunnable != null) {
            this.bountyRunnable.cancel();
            this.bountyRunnable = null;
        }

        if (this.bountyNotificationRunnable != null) {
            this.bountyNotificationRunnable.cancel();
            this.bountyNotificationRunnable = null;
        }
    }

    @Override
    public String getId() {
        return "BountyHandler";
    }

    @Override
    public Collection<String> getDependencies() {
        return Collections.singletonList("RankHandler");
    }
}
