/*
 * Replaces each player's vanilla death message with a template from DeathMessagesConfig, chosen by
 * the last damage cause. onPlayerDeath picks the template; melee and projectile deaths go through
 * helper methods that find the killer and fill in killer details. Every message then has %player%
 * and %player-kills% filled in and colour codes translated. It is sent to the console and to
 * online players whose DEATH_MESSAGES setting is on. Deaths in a deathban arena, and deaths with
 * no vanilla message, are left untouched.
 */
package cc.elrolio.damascus.bukkit.general.pvp.death.listener;

import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.bukkit.config.DeathMessagesConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.text.WordUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@AllArgsConstructor
public class DeathMessageListener implements Listener {

    private final IProfileHandler profileHandler;

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        if (DeathBanArenaUtility.isArena(event.getEntity())) {
            return;
        }

        String originalMessage = event.getDeathMessage();
        // When the event already has no message, nothing is broadcast and the configured templates
        // are never used.
        if (originalMessage == null || originalMessage.isEmpty()) {
            return;
        }

        Player killed = event.getEntity();
        IProfileCacheHandler profileCacheHandler = profileHandler.getProfileCacheHandler();
        Optional<ProfileWrapper> killedProfileOptional = profileCacheHandler.getFromCache(killed.getUniqueId());
        // A player whose profile is not in the cache is shown as having 0 kills.
        int killedKills = killedProfileOptional.map(ProfileWrapper::getTotalKills).orElse(0);
        EntityDamageEvent lastDamageCause = killed.getLastDamageCause();
        // When the last damage cause is null, the CUSTOM template is used.
        EntityDamageEvent.DamageCause cause = lastDamageCause == null
                ? EntityDamageEvent.DamageCause.CUSTOM
                : lastDamageCause.getCause();

        String deathMessage;
        // Any cause without its own case falls to the UNKNOWN template.
        switch (cause) {
            case ENTITY_ATTACK:
                deathMessage = handleEntityAttack(killed, killedKills, profileCacheHandler);
                break;
            case PROJECTILE:
                deathMessage = handleProjectile(killed, killedKills, profileCacheHandler);
                break;
            case FALL:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_FALL;
                break;
            case BLOCK_EXPLOSION:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_BLOCK_EXPLOSION;
                break;
            case CONTACT:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_CONTACT;
                break;
            case DROWNING:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_DROWNING;
                break;
            case ENTITY_EXPLOSION:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_ENTITY_EXPLOSION;
                break;
            case FALLING_BLOCK:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_FALLING_BLOCK;
                break;
            case FIRE:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_FIRE;
                break;
            case FIRE_TICK:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_FIRE_TICK;
                break;
            case LAVA:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_LAVA;
                break;
            case LIGHTNING:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_LIGHTNING;
                break;
            case MAGIC:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_MAGIC;
                break;
            case MELTING:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_MELTING;
                break;
            case POISON:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_POISON;
                break;
            case STARVATION:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_STARVATION;
                break;
            case SUFFOCATION:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_SUFFOCATION;
                break;
            case SUICIDE:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_SUICIDE;
                break;
            case THORNS:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_THORNS;
                break;
            case VOID:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_VOID;
                break;
            case WITHER:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_WITHER;
                break;
            case CUSTOM:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_CUSTOM;
                break;
            default:
                deathMessage = DeathMessagesConfig.DEATH_MESSAGES_CAUSES_UNKNOWN;
                break;
        }

        // An empty or missing template returns before the vanilla message is cleared, so in that
        // case the server's own message is shown.
        if (deathMessage == null || deathMessage.isEmpty()) {
            return;
        }

        // These replacements run a second time for melee and projectile messages, which changes
        // nothing. For the other causes this is the only substitution, so %killer% and similar
        // placeholders in those templates stay as literal text.
        deathMessage = deathMessage.replace("%player%", killed.getName());
        deathMessage = deathMessage.replace("%player-kills%", Integer.toString(killedKills));

        String formattedMessage = CC.chat(deathMessage);

        // Disable original death message before broadcasting the new one.
        event.setDeathMessage(null);
        // The console always gets the message, whatever the per-player settings say.
        Bukkit.getConsoleSender().sendMessage(formattedMessage);

        for (Player online : Bukkit.getOnlinePlayers()) {
            if (SettingType.DEATH_MESSAGES.isEnabled(online)) {
                online.sendMessage(formattedMessage);
            }
        }
    }

    /**
     * Builds the melee death message. A player killer gets the ITEM or NO_ITEM template with both
     * kill counts and the held item. A non-player attacker gets the generic template with %killer%
     * set to its entity type in readable words, and %killer-kills% and %killer-hand% are left as
     * they are.
     */
    private String handleEntityAttack(Player killed, int killedKills, IProfileCacheHandler profileCacheHandler) {
        if (!(killed.getLastDamageCause() instanceof EntityDamageByEntityEvent)) {
            // The cause is ENTITY_ATTACK but the event does not say who the attacker was, so the
            // killer is shown as "Unknown".
            return replacePlayerPlaceholders(DeathMessagesConfig.DEATH_MESSAGES_CAUSES_ENTITY_ATTACK_PLAYER, killed, killedKills)
                    .replace("%killer%", "Unknown");
        }

        EntityDamageByEntityEvent damageEvent = (EntityDamageByEntityEvent) killed.getLastDamageCause();
        Entity damager = damageEvent.getDamager();

        if (damager instanceof Player) {
            Player killer = (Player) damager;
            int killerKills = profileCacheHandler.getFromCache(killer.getUniqueId())
                    .map(ProfileWrapper::getTotalKills)
                    .orElse(0);

            ItemStack hand = killer.getItemInHand();
            // An empty hand (null or AIR) selects the NO_ITEM template; otherwise the
            // %killer-hand% text comes from toReadable.
            String format = hasHeldItem(hand)
                    ? DeathMessagesConfig.DEATH_MESSAGES_CAUSES_ENTITY_ATTACK_PLAYER_ITEM
                    : DeathMessagesConfig.DEATH_MESSAGES_CAUSES_ENTITY_ATTACK_PLAYER_NO_ITEM;
            return replaceCombatPlaceholders(format, killed, killedKills, killer, killerKills);
        }

        // For example, a CAVE_SPIDER attacker becomes "Cave Spider".
        return replacePlayerPlaceholders(DeathMessagesConfig.DEATH_MESSAGES_CAUSES_ENTITY_ATTACK_PLAYER, killed, killedKills)
                .replace("%killer%", toReadable(damager.getType()));
    }

    /**
     * Builds the projectile death message by checking in turn whether the damage came from an
     * entity, whether that entity is a projectile, and what shot it. A player shooter gets a
     * player template, an entity shooter gets its type name, and any other shooter, including
     * null, is shown as "Unknown".
     */
    private String handleProjectile(Player killed, int killedKills, IProfileCacheHandler profileCacheHandler) {
        if (!(killed.getLastDamageCause() instanceof EntityDamageByEntityEvent)) {
            // Here and in the next non-projectile branch, %killer% is not replaced and stays as
            // literal text.
            return replacePlayerPlaceholders(DeathMessagesConfig.DEATH_MESSAGES_CAUSES_PROJECTILE_UNKNOWN, killed, killedKills);
        }

        EntityDamageByEntityEvent damageEvent = (EntityDamageByEntityEvent) killed.getLastDamageCause();
        if (!(damageEvent.getDamager() instanceof Projectile)) {
            return replacePlayerPlaceholders(DeathMessagesConfig.DEATH_MESSAGES_CAUSES_PROJECTILE_UNKNOWN, killed, killedKills);
        }

        Projectile projectile = (Projectile) damageEvent.getDamager();
        if (projectile.getShooter() instanceof Player) {
            Player killer = (Player) projectile.getShooter();
            int killerKills = profileCacheHandler.getFromCache(killer.getUniqueId())
                    .map(ProfileWrapper::getTotalKills)
                    .orElse(0);
            ItemStack hand = killer.getItemInHand();
            // A shooter holding any item gets the distance template; a shooter with an empty hand
            // gets the plain BOW_ITEM template with no distance.
            if (hasHeldItem(hand)) {
                String message = replaceCombatPlaceholders(
                        DeathMessagesConfig.DEATH_MESSAGES_CAUSES_PROJECTILE_BOW_ITEM_DISTANCE,
                        killed,
                        killedKills,
                        killer,
                        killerKills
                );
                // The distance is taken between the two players' current positions when the death
                // is handled, not where the shot was fired.
                double distance = killer.getLocation().distance(killed.getLocation());
                // The number is formatted with one decimal using the default locale, so 23.456
                // appears as "23.5", or "23,5" where the decimal separator is a comma.
                return message.replace("%distance%", String.format("%.1f", distance));
            }

            return replaceCombatPlaceholders(
                    DeathMessagesConfig.DEATH_MESSAGES_CAUSES_PROJECTILE_BOW_ITEM,
                    killed,
                    killedKills,
                    killer,
                    killerKills
            );
        }

        if (projectile.getShooter() instanceof Entity) {
            Entity shooter = (Entity) projectile.getShooter();
            return replacePlayerPlaceholders(DeathMessagesConfig.DEATH_MESSAGES_CAUSES_PROJECTILE_UNKNOWN, killed, killedKills)
                    .replace("%killer%", toReadable(shooter.getType()));
        }

        return replacePlayerPlaceholders(DeathMessagesConfig.DEATH_MESSAGES_CAUSES_PROJECTILE_UNKNOWN, killed, killedKills)
                .replace("%killer%", "Unknown");
    }

    /**
     * "%player%" is replaced before "%player-kills%" without harm, because "%player-kills%" does
     * not contain "%player%" as a substring.
     */
    private String replacePlayerPlaceholders(String message, Player killed, int killedKills) {
        return message.replace("%player%", killed.getName())
                .replace("%player-kills%", Integer.toString(killedKills));
    }

    /**
     * The same order applies to the killer's placeholders; the held item is read again here, not
     * taken from the caller.
     */
    private String replaceCombatPlaceholders(String message, Player killed, int killedKills, Player killer, int killerKills) {
        return message.replace("%player%", killed.getName())
                .replace("%player-kills%", Integer.toString(killedKills))
                .replace("%killer%", killer.getName())
                .replace("%killer-kills%", Integer.toString(killerKills))
                .replace("%killer-hand%", toReadable(killer.getItemInHand()));
    }

    private boolean hasHeldItem(ItemStack itemStack) {
        return itemStack != null && itemStack.getType() != Material.AIR;
    }

    /**
     * Shows "Fist" for an empty hand, otherwise the item's custom display name exactly as stored,
     * colour codes included. Without one it uses the material name in readable words, so
     * DIAMOND_SWORD becomes "Diamond Sword".
     */
    private String toReadable(ItemStack itemStack) {
        if (itemStack == null || itemStack.getType() == Material.AIR) {
            return "Fist";
        }

        if (itemStack.hasItemMeta()) {
            ItemMeta itemMeta = itemStack.getItemMeta();
            if (itemMeta != null && itemMeta.hasDisplayName()) {
                return itemMeta.getDisplayName();
            }
        }

        return toReadable(itemStack.getType());
    }

    /**
     * Lower-cases the constant name, turns underscores into spaces, and capitalises the first
     * letter of each word, so ZOMBIE_PIGMAN becomes "Zombie Pigman".
     */
    private String toReadable(Enum<?> value) {
        return WordUtils.capitalize(value.name().replace("_", " ").toLowerCase());
    }
}
