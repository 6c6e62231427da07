/*
 * Applies UHC gameplay rules through Bukkit event handlers. It blocks 'old' crafting recipes, adds
 * a timed regeneration effect on golden apples, and limits natural healing. It also cancels ender
 * pearl fall damage, drops apples from leaves, and tells arrow shooters the victim's health. The
 * death handler and the arrow damage handler share the deathMap timestamps. Arrow health messages
 * are suppressed just after a victim dies. Null collaborators are logged and the handler returns
 * without acting.
 */
package cc.elrolio.damascus.bukkit.general.uhc.listener;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.uhc.util.UHCUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Lombok builds the constructor from the final instance fields in declaration order (instance,
 * timerHandler, rankHandler, claimTeamService, server, logger); the static prefix and the
 * already-initialised deathMap are not parameters.
 */
@RequiredArgsConstructor
public class UHCListener implements Listener {

    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;
    private final IRankHandler rankHandler;
    private final IClaimTeamService claimTeamService;
    private final Server server;
    private final Logger logger;
    public static final String LOG_PREFIX = "[UHCListener]";
    /**
     * Holds the last death time in milliseconds per player; entries live for about 20 ticks and
     * are read by the arrow health message task.
     */
    private final Map<UUID, Long> deathMap = new ConcurrentHashMap<>();

    /**
     * Event disabling crafting 'old' items
     *
     * @param event
     */
    @EventHandler
    public void onCraft(CraftItemEvent event) {
        if (!UHCUtil.isOldRecipe(event.getRecipe())) {
            return;
        }

        // Cancelling the craft keeps the item from being taken even though onPrepare has already
        // swapped the visible result.
        event.setCancelled(true);
    }

    /**
     * Event replacing the result of 'old' recipes with a disabled marker item
     *
     * @param event
     */
    @EventHandler
    public void onPrepare(PrepareItemCraftEvent event) {
        if (!UHCUtil.isOldRecipe(event.getRecipe())) {
            return;
        }

        // The marker material comes from config, upper-cased to match XMaterial names, and falls
        // back to RED_WOOL when the configured name does not match.
        final ItemStack result = new ItemBuilder(XMaterial.matchXMaterial(EssentialsConfig.UHC_RECIPE_DISABLED_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.RED_WOOL))
                .setName(EssentialsConfig.UHC_RECIPE_DISABLED_NAME)
                .setLore(EssentialsConfig.UHC_RECIPE_DISABLED_LORE)
                .build();

        event.getInventory().setResult(result);
    }

    /**
     * Event applying the custom UHC regeneration effect when eating a golden apple
     *
     * @param event
     */
    @EventHandler
    public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
        final ItemStack item = event.getItem();
        final Player player = event.getPlayer();

        if (item == null || item.getAmount() < 1) {
            return;
        }


        if (XMaterial.matchXMaterial(item) != XMaterial.GOLDEN_APPLE) {
            return;
        }

        // Converts seconds to ticks at 20 per second, e.g. 8 seconds gives 160 ticks.
        final int time = MainConfig.UHC_GOLDEN_APPLE_REGEN_SECONDS * 20;

        // Runs on the next tick, after the consume event has finished, and passes true as the
        // force flag so the effect is applied over any regeneration the player already has.
        this.instance.getServer().getScheduler().runTask(this.instance, () ->
                player.addPotionEffect(XPotion.REGENERATION.buildPotionEffect(time, 1), true)
        );
    }

    /**
     * Event monitoring the death of a player, used to keep track of when a player
     * dies.
     * @param event Player death event
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        final Player player = event.getEntity();
        final UUID uuid = player.getUniqueId();

        // Recording the time lets the arrow health task, which runs a tick later, tell that this
        // player has just died.
        this.deathMap.put(uuid, System.currentTimeMillis());

        // Remove player from death map
        this.server.getScheduler().runTaskLater(this.instance, () -> this.deathMap.remove(uuid), 20L);
    }

    /**
     * Event sending messages to the arrow shooter with their players health remaining
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (this.rankHandler == null) {
            LogUtility.error(this.logger, "{} IRankHandler is null", LOG_PREFIX);
            return;
        }

        if (!(event.getDamager() instanceof Arrow) || !(event.getEntity() instanceof Player)) {
            return;
        }

        final Player damaged = (Player) event.getEntity();
        final Player damager = PlayerUtils.getDamageSource(event.getDamager());

        if (damager == null) {
            return;
        }

        // Send the health message on the next tick, skipping players who died moments ago
        this.instance.getServer().getScheduler().runTask(this.instance, () -> {
            final long timestamp = System.currentTimeMillis();

            // A death stamped within 200 ms suppresses the message. For example, a death at 1000
            // and a task at 1150 gives 150 ≤ 200, so nothing is sent.
            if (this.deathMap.containsKey(damaged.getUniqueId()) && timestamp - deathMap.get(damaged.getUniqueId()) <= 200) {
                return;
            }

            // Builds the name shown in the message as the rank prefix, one space, then the player
            // name.
            final String playerName = this.rankHandler.getRankPrefix(damaged) + " "  + damaged.getName();

            damager.sendMessage(CC.chat(EssentialsConfig.UHC_DAMAGE_HEALTH_MESSAGE
                    .replace("%health%", UHCUtil.formatHearts(damaged, true))
                    .replace("%player%", playerName)
            ));
        });
    }

    /**
     * Event cancelling natural (satiated) healing unless the player is in the team
     * at their location and not combat tagged.
     *
     * @param event
     */
    @EventHandler
    public void onHealthRegeneration(EntityRegainHealthEvent event) {
        if (this.timerHandler == null) {
            LogUtility.error(this.logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();

        if (timerCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (this.claimTeamService == null) {
            LogUtility.error(this.logger, "{} IClaimTeamService is null", LOG_PREFIX);
            return;
        }

        // Only food-based (SATIATED) healing of players is handled; potions and other regain
        // reasons pass through untouched.
        if (!(event.getEntity() instanceof Player) || event.getRegainReason() != EntityRegainHealthEvent.RegainReason.SATIATED) {
            return;
        }

        final Player player = (Player) event.getEntity();
        final TeamWrapper teamWrapper = this.claimTeamService.getTeamAt(player);

        final String timerName = TimerConfig.COMBAT_NAME;
        final Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(timerName);

        // If the combat timer is not cached, the event is left uncancelled, so healing is allowed
        // rather than blocked.
        if (!optional.isPresent()) {
            LogUtility.error(this.logger, "{} Failed to find {} timer", LOG_PREFIX, timerName);
            return;
        }

        final PlayerTimerWrapper timerWrapper = optional.get();

        // Healing is kept only when both hold: the team owning the claim at the player's location
        // contains the player, and they have no active combat timer. In every other case the heal
        // is cancelled.
        if (teamWrapper.isInTeam(player.getUniqueId()) && !timerWrapper.hasActiveTimer(player.getUniqueId())) {
            return;
        }

        event.setCancelled(true);
    }

    /**
     * Event removing fall damage caused by ender pearls.
     *
     * @param event
     */
    @EventHandler
    public void onEnderPearlDamage(EntityDamageByEntityEvent event) {
        // Ender pearl teleport damage arrives as FALL cause with the pearl as damager; any other
        // cause or damager is ignored.
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL || !(event.getDamager() instanceof EnderPearl)) {
            return;
        }

        event.setCancelled(true);
    }


    /**
     * Event adding a chance of dropping an apple when leaves decay in UHC
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onLeafDecay(LeavesDecayEvent event) {
        final Block block = event.getBlock();

        if (!this.isLeaves(block.getType())) {
            return;
        }

        // A fixed 3 percent chance, evaluated by roll().
        final double chance = 3.0D;

        if (!this.roll(chance)) {
            return;
        }

        block.getWorld().dropItemNaturally(block.getLocation(), XMaterial.APPLE.parseItem());
    }

    /**
     * Event allowing players to obtain apples from breaking leaves
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        final Block block = event.getBlock();
        final Player player = event.getPlayer();

        if (!this.isLeaves(block.getType())) {
            return;
        }

        int multiplier = 1;
        final ItemStack hand = player.getItemInHand();

        // Increase the chance of obtaining apples when using custom golden shears
        if (hand != null && hand.getAmount() >= 1 && Boolean.TRUE.equals(NBT.modify(hand, nbt -> nbt.hasTag("damascus-golden-shears") && nbt.getBoolean("damascus-golden-shears")))) {
            multiplier = 3;
        }

        // Gives 3 percent normally and 9 percent with golden shears.
        final double toPass = 3.0D * multiplier;

        if (!this.roll(toPass)) {
            return;
        }

        block.getWorld().dropItemNaturally(block.getLocation(), XMaterial.APPLE.parseItem());
    }

    /**
     * Maps the Bukkit material to XMaterial and accepts only the ten listed leaf types; an
     * unmatched or non-leaf material returns false.
     */
    private boolean isLeaves(Material material) {
        final XMaterial match = XMaterial.matchXMaterial(material);

        if (match == null) {
            return false;
        }

        switch (match) {
            case OAK_LEAVES:
            case SPRUCE_LEAVES:
            case BIRCH_LEAVES:
            case JUNGLE_LEAVES:
            case ACACIA_LEAVES:
            case DARK_OAK_LEAVES:
            case AZALEA_LEAVES:
            case CHERRY_LEAVES:
            case FLOWERING_AZALEA_LEAVES:
            case MANGROVE_LEAVES:
                return true;
        }

        return false;
    }

    /**
     * nextDouble(100) yields a value in [0, 100), so a chance of 3.0 passes for draws from 0 up to
     * 3.0, about 3 percent; a chance of 100 or more always passes.
     */
    private boolean roll(double chancePercent) {
        return ThreadLocalRandom.current().nextDouble(100.0D) <= chancePercent;
    }

}
