/*
 * Runs rounds of tag: each round, about a quarter of alive players, and at least one, are marked
 * with a TNT helmet and a TNT item in hotbar slot 0. A tagger passes the tag by hitting someone
 * who is not tagged. onTick counts the round down, and at zero every online tagger gets an
 * explosion effect and is eliminated. A new round follows while more than one player is alive and
 * the game has not ended. All damage is cancelled, so hits only move the tag.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.game.impl;

import cc.elrolio.damascus.api.minigame.type.GameType;
import cc.elrolio.damascus.api.minigame.wrapper.GameArena;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.minigame.game.Game;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class TntTagGame extends Game {

    private final Set<UUID> taggers = new HashSet<>();
    private int roundSecondsLeft;
    private int round;

    public TntTagGame(GameHandler handler, DamascusPlugin instance, GameArena arena) {
        super(handler, instance, GameType.TNTTAG, arena);
    }

    @Override
    protected void onStart() {
        startRound();
    }

    private void startRound() {
        round++;
        // The round length has a floor of 5 ticks, so shorter configured values are raised to 5.
        roundSecondsLeft = Math.max(5, MiniGameConfig.TNTTAG_ROUND_SECONDS);
        taggers.clear();
        List<Player> players = alivePlayers();
        Collections.shuffle(players);
        // For example, 9 players give 9 / 4 = 2 taggers, while 3 players give 0, which is raised
        // to 1.
        int count = Math.max(1, players.size() / 4);
        // Untags everyone first so TNT left over from the previous round is removed before the new
        // taggers are picked.
        for (Player player : players) {
            setTagged(player, false);
        }
        // The size check stops the loop on an empty list, where count is still 1.
        for (int index = 0; index < count && index < players.size(); index++) {
            setTagged(players.get(index), true);
            players.get(index).sendMessage(CC.chat(MiniGameConfig.TNTTAG_IT_MESSAGE));
        }
        // The broadcast count is read from the set after assignment, so it matches the number
        // actually tagged.
        handler.broadcastToParticipants(CC.chat(MiniGameConfig.TNTTAG_ROUND_MESSAGE
                .replace("%round%", Integer.toString(round))
                .replace("%count%", Integer.toString(taggers.size()))));
    }

    /**
     * Keeps the taggers set and the helmet and slot 0 items in step; both item slots are
     * overwritten in either case.
     */
    private void setTagged(Player player, boolean tagged) {
        if (tagged) {
            taggers.add(player.getUniqueId());
            ItemStack tnt = XSeriesUtil.item("TNT", XMaterial.TNT, 1);
            player.getInventory().setHelmet(tnt);
            player.getInventory().setItem(0, tnt);
        } else {
            taggers.remove(player.getUniqueId());
            player.getInventory().setHelmet(null);
            player.getInventory().setItem(0, null);
        }
        player.updateInventory();
    }

    @Override
    protected void onTick() {
        roundSecondsLeft--;
        if (roundSecondsLeft > 0) return;
        handler.broadcastToParticipants(CC.chat(MiniGameConfig.TNTTAG_EXPLODE_MESSAGE));
        for (UUID uniqueId : new ArrayList<>(taggers)) {
            Player player = instance.getServer().getPlayer(uniqueId);
            // Offline taggers are skipped and are not eliminated here.
            if (player == null) continue;
            Location location = player.getLocation();
            // Power 0 with fire and block breaking off gives only the visual and sound effect.
            location.getWorld().createExplosion(location.getX(), location.getY(), location.getZ(), 0.0F, false, false);
            eliminate(player);
        }
        taggers.clear();
        // With one player or none left, no further round is started.
        if (!ended && alive.size() > 1) startRound();
    }

    @Override
    public void onDamage(Player victim, EntityDamageEvent event) {
        event.setCancelled(true);
    }

    @Override
    public void onAttack(Player attacker, Player victim, EntityDamageByEntityEvent event) {
        event.setCancelled(true);
        if (!isAlive(attacker) || !isAlive(victim)) return;
        // Only a tagger hitting a player who is not tagged passes the tag; hits between taggers or
        // by untagged players do nothing.
        if (!taggers.contains(attacker.getUniqueId()) || taggers.contains(victim.getUniqueId())) return;
        setTagged(attacker, false);
        setTagged(victim, true);
        victim.sendMessage(CC.chat(MiniGameConfig.TNTTAG_IT_MESSAGE));
        handler.broadcastToParticipants(CC.chat(MiniGameConfig.TNTTAG_TAGGED_MESSAGE.replace("%player%", victim.getName())));
    }
}
