/*
 * Scales melee damage taken by an active wearer and, on a sneaking right-click, puts every
 * registered ability on cooldown for the player who last hit the wearer. onDamage multiplies
 * ENTITY_ATTACK damage at LOW priority. onHit records the attacking player and the time of each
 * uncancelled hit in two maps keyed by the wearer. onInteract reads those maps to pick the target,
 * so a hit must be recorded before the click has any effect. unapply removes the wearer's entries
 * from both maps.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Trapper class: scales melee damage taken and, on shift+right-click, places every
 * ability of the player who last hit the wearer on cooldown.
 */
public class TrapperClass extends BaseArmorClass {

    public TrapperClass(DamascusPlugin plugin) {
        super(plugin, "trapper");
    }

    @Override
    public String getDisplayName() {
        return ArmorClassConfig.TRAPPER_NAME;
    }

    @Override
    public String getColor() {
        return ArmorClassConfig.TRAPPER_COLOR;
    }

    @Override
    public String getDescription() {
        return ArmorClassConfig.TRAPPER_DESCRIPTION;
    }

    @Override
    public List<String> getPerks() {
        return ArmorClassConfig.TRAPPER_PERKS;
    }

    @Override
    public int getSlot() {
        return ArmorClassConfig.TRAPPER_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial() {
        return XSeriesUtil.material(ArmorClassConfig.TRAPPER_DISPLAY_MATERIAL, XMaterial.PAPER);
    }

    @Override
    public boolean isKitMapClass() {
        return false;
    }

    /**
     * Wearer UUID to the UUID of the last player who hit them. It is written by onHit, read by
     * onInteract and removed by unapply.
     */
    private final Map<UUID, UUID> lastAttacker = new ConcurrentHashMap<>();
    /**
     * Wearer UUID to the epoch milliseconds of that last recorded hit, kept in step with
     * lastAttacker.
     */
    private final Map<UUID, Long> lastAttackTime = new ConcurrentHashMap<>();

    @EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)
                || event.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
            return;
        }

        final Player player = (Player) event.getEntity();

        if (!isActive(player)) {
            return;
        }

        // A multiplier of 1.5, for example, turns 4.0 damage into 6.0. Because this runs at LOW
        // priority, handlers at higher priorities see the scaled value.
        event.setDamage(event.getDamage() * ArmorClassConfig.TRAPPER_DAMAGE_TAKEN_MULTIPLIER);
    }

    /**
     * Remember who last damaged the trapper.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onHit(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        final Player player = (Player) event.getEntity();
        // A null result means no player could be resolved as the source of the hit, and the hit is
        // not recorded.
        final Player damager = PlayerUtils.getDamageSource(event.getDamager());

        if (damager == null || !isActive(player)) {
            return;
        }

        // Each new hit overwrites the previous attacker and time, so only the most recent attacker
        // can be targeted.
        lastAttacker.put(player.getUniqueId(), damager.getUniqueId());
        lastAttackTime.put(player.getUniqueId(), System.currentTimeMillis());
    }

    @Override
    public void unapply(Player player) {
        lastAttacker.remove(player.getUniqueId());
        lastAttackTime.remove(player.getUniqueId());
    }

    @EventHandler(priority = EventPriority.LOW)
    public void onInteract(PlayerInteractEvent event) {
        // Matches both right-click action names, on air and on a block, and requires the player to
        // be sneaking.
        if (!event.getAction().name().contains("RIGHT") || !event.getPlayer().isSneaking()) {
            return;
        }

        final Player player = event.getPlayer();

        if (!isActive(player)) {
            return;
        }

        if (!handler().isAllowed(player.getLocation())) {
            return;
        }

        // The window is converted to milliseconds, so 10 seconds becomes 10000 ms.
        final long window = ArmorClassConfig.TRAPPER_LAST_HIT_WINDOW_SECONDS * 1000L;
        final Long lastHitAt = lastAttackTime.get(player.getUniqueId());
        final UUID targetId = lastAttacker.get(player.getUniqueId());
        final Player target = targetId == null ? null : instance.getServer().getPlayer(targetId);

        // The click fails if no hit was recorded, the attacker is offline, or the hit is too old.
        // With a 10000 ms window, a hit at time t still counts at t+10000 and fails at t+10001.
        if (lastHitAt == null || target == null || System.currentTimeMillis() - lastHitAt > window) {
            player.sendMessage(CC.chat(ArmorClassConfig.TRAPPER_NO_HIT_MESSAGE
                    .replace("%seconds%", Long.toString(ArmorClassConfig.TRAPPER_LAST_HIT_WINDOW_SECONDS))));
            return;
        }

        final Optional<IAbilityHandler> abilityHandler = instance.getDamascusAPI().maybe(IAbilityHandler.class);

        // Short-circuit order means tryUseAbility is only reached when an ability handler is
        // present.
        if (!abilityHandler.isPresent() || !tryUseAbility(player, ArmorClassConfig.TRAPPER_ABILITY_COOLDOWN_SECONDS)) {
            return;
        }

        // One absolute expiry time is computed and shared by every ability.
        final long expiresAt = System.currentTimeMillis()
                + ArmorClassConfig.TRAPPER_TARGET_COOLDOWN_SECONDS * 1000L;

        // place every registered ability on cooldown for the target
        for (AbstractAbility ability : abilityHandler.get().getAllAbilities()) {
            ability.placeOnCooldown(target.getUniqueId(), expiresAt);
        }

        // The target message fills in the wearer's name and this class's display name.
        target.sendMessage(CC.chat(ArmorClassConfig.TARGET_AFFECTED_MESSAGE
                .replace("%player%", player.getName())
                .replace("%class%", getDisplayName())));

        sendAbilityUsed(player);
    }
}
