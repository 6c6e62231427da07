/*
 * Shared base for Bukkit listeners that each drive one ability item. A subclass passes an
 * AbilityListenerContext and its ability, then calls these checks and helpers from its own event
 * handlers. Activation goes through canActivate, or canUseAgainst when a target is involved. These
 * test the enabled flag, claim rules (safe zones, KOTH and citadel claims) and the starting timer.
 * processRequiredHit adds a per-target hit counter on top of them. Other helpers consume the held
 * item, fill message placeholders, find nearby enemies or online teammates, set or clear the ender
 * pearl timer, and turn yaw into a cardinal block face.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;

/**
 * T must be both an AbstractAbility and a ToggleableAbility, so isEnabled, the cooldown lookup and
 * callUseEvent can all be called on the single ability field.
 */
public abstract class AbstractDamascusAbilityListener<T extends AbstractAbility & ToggleableAbility> implements Listener {

    protected final DamascusPlugin instance;
    protected final IAbilityHandler abilityHandler;
    protected final T ability;
    protected final ITeamDisplayHandler teamDisplayHandler;
    protected final ITeamCacheHandler teamCacheHandler;
    protected final IClaimTeamService claimTeamService;
    protected final IKothEventHandler kothEventHandler;
    protected final ICitadelEventHandler citadelEventHandler;
    protected final ITimerHandler timerHandler;
    protected final IPvPClassHandler pvpClassHandler;
    protected final IRankHandler rankHandler;

    /**
     * Each handler is read out of the context once and kept for the listener's lifetime; the
     * ability is stored as given.
     */
    protected AbstractDamascusAbilityListener(AbilityListenerContext context, T ability) {
        this.instance = context.getInstance();
        this.abilityHandler = context.getAbilityHandler();
        this.ability = ability;
        this.teamDisplayHandler = context.getTeamDisplayHandler();
        this.teamCacheHandler = context.getTeamCacheHandler();
        this.claimTeamService = context.getClaimTeamService();
        this.kothEventHandler = context.getKothEventHandler();
        this.citadelEventHandler = context.getCitadelEventHandler();
        this.timerHandler = context.getTimerHandler();
        this.pvpClassHandler = context.getPvpClassHandler();
        this.rankHandler = context.getRankHandler();
    }

    /**
     * Checks run in a fixed order: enabled flag, then location, then starting timer. The first one
     * that fails sends its own message and returns false. Only when all pass does the result of
     * the ability's callUseEvent decide the outcome.
     */
    protected boolean canActivate(Player player, boolean locationCheck, boolean pvpTimerCheck) {
        if (!this.ability.isEnabled()) {
            player.sendMessage(CC.chat(AbilityConfig.ABILITY_ITEM_NOT_ENABLED));
            return false;
        }

        if (locationCheck && !this.isAllowedAtLocation(player.getLocation())) {
            // %team% is replaced after message() has filled the other placeholders, and it names
            // the claim owner at the player's position.
            player.sendMessage(this.message(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF, player, null)
                    .replace("%team%", this.teamDisplayHandler.getDisplayName(player, this.claimTeamService.getTeamAt(player))));
            return false;
        }

        if (pvpTimerCheck && this.hasStartingTimer(player)) {
            player.sendMessage(this.message(AbilityConfig.CANNOT_USE_WITH_PVP_TIMER, player, null));
            return false;
        }

        return this.ability.callUseEvent(player);
    }

    /**
     * Unlike canActivate, this never checks the starting timer or calls the use event. With
     * locationCheck false, only the enabled flag matters. The player's position is tested before
     * the target's, so %team% names the claim at whichever position failed first.
     */
    protected boolean canUseAgainst(Player player, Player target, boolean locationCheck) {
        if (!this.ability.isEnabled()) {
            player.sendMessage(CC.chat(AbilityConfig.ABILITY_ITEM_NOT_ENABLED));
            return false;
        }

        if (!locationCheck) {
            return true;
        }

        if (!this.isAllowedAtLocation(player.getLocation())) {
            player.sendMessage(this.message(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF, player, target)
                    .replace("%team%", this.teamDisplayHandler.getDisplayName(player, this.claimTeamService.getTeamAt(player))));
            return false;
        }

        if (!this.isAllowedAtLocation(target.getLocation())) {
            player.sendMessage(this.message(AbilityConfig.CANNOT_USE_IN_TERRITORY_OF, player, target)
                    .replace("%team%", this.teamDisplayHandler.getDisplayName(player, this.claimTeamService.getTeamAt(target))));
            return false;
        }

        return true;
    }

    /**
     * The KOTH and citadel event caches are looked up by the claim's team name. For example, a
     * claim that is a KOTH event while DEFAULT_ABILITY_ALLOW_IN_KOTH is false returns false. A
     * citadel claim passes only when DEFAULT_ABILITY_ALLOW_IN_CITADEL is true. Any other claim
     * that is not a safe zone passes.
     */
    protected boolean isAllowedAtLocation(Location location) {
        TeamWrapper team = this.claimTeamService.getTeamAt(location);

        if (team.isSafeZone()) {
            return false;
        }

        String teamName = team.getTeamName();

        if (this.kothEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent() && !AbilityConfig.DEFAULT_ABILITY_ALLOW_IN_KOTH) {
            return false;
        }

        return !this.citadelEventHandler.getEventCacheHandler().getFromCache(teamName).isPresent()
                || AbilityConfig.DEFAULT_ABILITY_ALLOW_IN_CITADEL;
    }

    /**
     * If no timer is registered under the starting timer name, the player counts as having none.
     */
    protected boolean hasStartingTimer(Player player) {
        return this.timerHandler.getTimerCacheHandler().getFromCache(TimerConfig.STARTING_TIMER_NAME)
                .map(timer -> timer.hasActiveTimer(player.getUniqueId()))
                .orElse(false);
    }

    /**
     * The wrapper returned by applyTimer is written back with addToCache. If no ender pearl timer
     * is registered, nothing happens.
     */
    protected void applyEnderPearlTimer(Player player) {
        this.timerHandler.getTimerCacheHandler().getFromCache(TimerConfig.ENDER_PEARL_NAME).ifPresent(timer -> {
            PlayerTimerWrapper updated = timer.applyTimer(this.instance, player.getUniqueId());
            this.timerHandler.getTimerCacheHandler().addToCache(updated);
        });
    }

    /**
     * Mirrors applyEnderPearlTimer: the wrapper returned by expireTimer is written back, and
     * nothing happens when the timer is absent.
     */
    protected void clearEnderPearlTimer(Player player) {
        this.timerHandler.getTimerCacheHandler().getFromCache(TimerConfig.ENDER_PEARL_NAME).ifPresent(timer -> {
            PlayerTimerWrapper updated = timer.expireTimer(this.instance, player.getUniqueId());
            this.timerHandler.getTimerCacheHandler().addToCache(updated);
        });
    }

    protected boolean hasPvPClass(Player player) {
        return this.pvpClassHandler.getEquiptClass(player).isPresent();
    }

    protected boolean isRightClick(Action action) {
        return action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK;
    }

    protected boolean isLeftOrRightClick(Action action) {
        return action == Action.RIGHT_CLICK_AIR
                || action == Action.RIGHT_CLICK_BLOCK
                || action == Action.LEFT_CLICK_AIR
                || action == Action.LEFT_CLICK_BLOCK;
    }

    /**
     * Takes one item from the held stack. A stack of 1 (or less) is cleared from the hand, while a
     * stack of 5 becomes 4. updateInventory then resends the inventory to the client.
     */
    protected void consume(Player player) {
        ItemStack item = player.getItemInHand();

        if (item == null) {
            return;
        }

        if (item.getAmount() <= 1) {
            player.setItemInHand(null);
        } else {
            item.setAmount(item.getAmount() - 1);
        }

        player.updateInventory();
    }

    /**
     * Each line gets its placeholders filled through message(). The resulting list then goes
     * through CC.chat again and is sent to viewer one line at a time.
     */
    protected void sendLines(Player viewer, List<String> lines, Player player, Player target) {
        CC.chat(lines.stream()
                        .map(line -> this.message(line, player, target))
                        .collect(Collectors.toList()))
                .forEach(viewer::sendMessage);
    }

    /**
     * A null player or target turns its placeholders into empty strings, so callers with no target
     * can pass null.
     */
    protected String message(String message, Player player, Player target) {
        String value = message.replace("%ability%", this.ability.getAbilityItemDisplayName())
                .replace("%player%", player == null ? "" : player.getName())
                .replace("%player_display%", player == null ? "" : this.getDisplayName(player))
                .replace("%target%", target == null ? "" : target.getName())
                .replace("%target_display%", target == null ? "" : this.getDisplayName(target));

        return CC.chat(value);
    }

    /**
     * Falls back to the plain account name when the rank handler returns null.
     */
    protected String getDisplayName(Player player) {
        String name = this.rankHandler.getColoredName(player);
        return name == null ? player.getName() : name;
    }

    /**
     * Offline players with no stored name are shown by their UUID string.
     */
    protected String getOfflineName(UUID uuid) {
        String name = Bukkit.getOfflinePlayer(uuid).getName();
        return name == null ? uuid.toString() : name;
    }

    /**
     * Effects are first copied into a separate list, so the removals never run while iterating the
     * collection they came from.
     */
    protected void removeAllPotionEffects(Player player) {
        new ArrayList<PotionEffect>(player.getActivePotionEffects())
                .forEach(effect -> player.removePotionEffect(effect.getType()));
    }

    /**
     * Potions with durability 0 are rejected before parsing. Any exception from
     * Potion.fromItemStack counts as not a healing potion.
     */
    protected boolean isHealthPotion(ItemStack item) {
        if (!AbilityEffectUtil.isType(item, XMaterial.POTION) || item.getDurability() == 0) {
            return false;
        }

        try {
            Potion potion = Potion.fromItemStack(item);
            return potion.getType() == PotionType.INSTANT_HEAL;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * True when the server reports the player on ground, or when any of the three blocks straight
     * below the feet block is not air. A player hovering up to about three blocks above solid
     * ground therefore counts as grounded.
     */
    protected boolean isGrounded(Player player) {
        Block below = player.getLocation().getBlock().getRelative(BlockFace.DOWN);

        return player.isOnGround()
                || !AbilityEffectUtil.isAir(below)
                || !AbilityEffectUtil.isAir(below.getRelative(BlockFace.DOWN))
                || !AbilityEffectUtil.isAir(below.getRelative(BlockFace.DOWN).getRelative(BlockFace.DOWN));
    }

    /**
     * The search is a box extending radius blocks on each axis, not a sphere. Members of the
     * player's team are skipped, as is anyone standing where isAllowedAtLocation fails. A player
     * with no team treats every nearby player as an enemy, subject to the location check.
     */
    protected List<Player> getNearbyEnemies(Player player, int radius) {
        Optional<TeamWrapper> team = this.teamCacheHandler.getTeamByMember(player.getUniqueId());
        List<Player> players = new ArrayList<>();

        for (Entity entity : player.getNearbyEntities(radius, radius, radius)) {
            if (!(entity instanceof Player)) {
                continue;
            }

            Player target = (Player) entity;

            if (team.isPresent() && team.get().getAllTeamPlayers().contains(target.getUniqueId())) {
                continue;
            }

            if (!this.isAllowedAtLocation(target.getLocation())) {
                continue;
            }

            players.add(target);
        }

        return players;
    }

    /**
     * The player is always first in the list. Online teammates are added once each, and the
     * contains check stops the player from being added a second time through the team roster.
     */
    protected List<Player> getFriendlyPlayers(Player player) {
        List<Player> players = new ArrayList<>();
        players.add(player);

        this.teamCacheHandler.getTeamByMember(player.getUniqueId()).ifPresent(team -> {
            for (UUID playerId : team.getAllTeamPlayers()) {
                Player teamMember = this.instance.getServer().getPlayer(playerId);

                if (teamMember != null && teamMember.isOnline() && !players.contains(teamMember)) {
                    players.add(teamMember);
                }
            }
        });

        return players;
    }

    /**
     * Counts are kept per target in the map the caller owns. With required 3, the first hit stores
     * 1 and reports 2 more, and the second stores 2 and reports 1 more. The third removes the
     * entry and returns canActivate without location or timer checks. A cooldown or a non-null
     * activeMessage stops the hit before counting, so it adds no progress; on cooldown the use
     * event is still fired.
     */
    protected boolean processRequiredHit(Player player, Player target, Map<UUID, Integer> counts, int required, String activeMessage) {
        if (!this.canUseAgainst(player, target, true)) {
            return false;
        }

        if (this.ability.isOnCooldown(player.getUniqueId())) {
            this.ability.callUseEvent(player);
            return false;
        }

        if (activeMessage != null) {
            player.sendMessage(this.message(activeMessage, player, target));
            return false;
        }

        int count = counts.getOrDefault(target.getUniqueId(), 0) + 1;

        if (count < required) {
            counts.put(target.getUniqueId(), count);
            player.sendMessage(this.message(AbilityConfig.DEFAULT_ABILITY_MORE_REQUIRED_MESSAGE, player, target)
                    .replace("%value%", String.valueOf(required - count)));
            return false;
        }

        counts.remove(target.getUniqueId());
        return this.canActivate(player, false, false);
    }

    /**
     * Negative yaw is shifted into 0 to 360 by adding 360. For example, -100 becomes 260, which
     * falls in the 225 to 315 range and returns EAST.
     */
    protected BlockFace getFacing(Player player) {
        float yaw = player.getLocation().getYaw();

        if (yaw < 0) {
            yaw += 360;
        }

        // Yaw 0 faces south, 90 west, 180 north, 270 east
        if (yaw >= 315 || yaw < 45) {
            return BlockFace.SOUTH;
        }

        if (yaw < 135) {
            return BlockFace.WEST;
        }

        if (yaw < 225) {
            return BlockFace.NORTH;
        }

        return BlockFace.EAST;
    }

    /**
     * Quarter turn counterclockwise seen from above. EAST and any non-cardinal face fall to the
     * default and return NORTH.
     */
    protected BlockFace rotateLeft(BlockFace facing) {
        switch (facing) {
            case NORTH:
                return BlockFace.WEST;
            case WEST:
                return BlockFace.SOUTH;
            case SOUTH:
                return BlockFace.EAST;
            default:
                return BlockFace.NORTH;
        }
    }

    /**
     * Quarter turn clockwise seen from above. WEST and any non-cardinal face fall to the default
     * and return NORTH.
     */
    protected BlockFace rotateRight(BlockFace facing) {
        switch (facing) {
            case NORTH:
                return BlockFace.EAST;
            case EAST:
                return BlockFace.SOUTH;
            case SOUTH:
                return BlockFace.WEST;
            default:
                return BlockFace.NORTH;
        }
    }

    /**
     * Only the first metadata value under the key is read. The result is null when the key is
     * absent or the value is not a valid UUID string.
     */
    protected UUID getMetadataUuid(Entity entity, String key) {
        if (!entity.hasMetadata(key)) {
            return null;
        }

        try {
            return UUID.fromString(entity.getMetadata(key).get(0).asString());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }
}
