/*
 * Shared behaviour for concrete armor classes: lore and NBT-tagged pieces built from config
 * templates, an in-effect check through the bound handler, team friendliness, potion effect
 * helpers and a per-player ability cooldown. Subclasses supply the name, color and perks that the
 * lore and piece builders read, and call tryUseAbility before running an ability so the cooldown
 * gates it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.api.armorclass.ArmorPiece;
import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.api.armorclass.wrapper.AbstractArmorClass;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Implements Listener so subclass event handler methods can receive events once the instance is
 * registered.
 */
public abstract class BaseArmorClass extends AbstractArmorClass implements Listener {

    protected final DamascusPlugin instance;

    /**
     * UUID to cooldown expiry in epoch milliseconds; one cooldown per player, shared by every
     * ability of this class.
     */
    private final Map<UUID, Long> cooldowns = new ConcurrentHashMap<>();

    protected BaseArmorClass(DamascusPlugin instance, String id) {
        super(id);
        this.instance = instance;
    }

    /**
     * One PERK_LINE per perk, with %color% and %perk% filled in.
     */
    private List<String> formatPerks() {
        List<String> lines = new ArrayList<>();
        for (String perk : this.getPerks()) {
            lines.add(ArmorClassConfig.PERK_LINE
                    .replace("%color%", this.getColor())
                    .replace("%perk%", perk));
        }

        return lines;
    }

    @Override
    public List<String> getPieceLore() {
        List<String> lore = new ArrayList<>();
        for (String line : ArmorClassConfig.PIECE_LORE) {
            // A template line containing %perks% is replaced by all perk lines, so other text on
            // that line is dropped and an empty perk list leaves no line there.
            if (line.contains("%perks%")) {
                lore.addAll(this.formatPerks());
            } else {
                lore.add(line
                        .replace("%color%", this.getColor())
                        .replace("%class%", ChatColor.stripColor(CC.chat(this.getDisplayName()))));
            }
        }

        return CC.chat(lore);
    }

    @Override
    public ItemStack createPiece(ArmorPiece piece) {
        ItemBuilder builder = new ItemBuilder(piece.getDefaultMaterial())
                .setName(CC.chat(ArmorClassConfig.PIECE_NAME
                        .replace("%class%", this.getDisplayName())
                        .replace("%piece%", piece.getDisplayName())))
                .setLore(this.getPieceLore());

        for (String enchantEntry : ArmorClassConfig.PIECE_ENCHANTS) {
            // Entries are a name or name:level; "PROTECTION:4" gives level 4, while "PROTECTION"
            // or "PROTECTION:x" falls back to level 1.
            String[] parts = enchantEntry.split(":");
            Optional<Enchantment> enchant = XSeriesUtil.enchantment(parts[0]);
            // Names XSeriesUtil can't resolve are skipped.
            if (!enchant.isPresent()) continue;

            int level = 1;
            if (parts.length > 1) {
                try {
                    level = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException ignored) {
                }
            }

            builder.addEnchantment(enchant.get(), level);
        }

        ItemStack itemStack = builder.build();
        String nbtKey = "damascus-armor-class";
        String classId = this.getId();
        // Tags the piece with the class id under the same key applyShard writes.
        NBT.modify(itemStack, nbt -> {
            nbt.setString(nbtKey, classId);
        });
        return itemStack;
    }

    protected IArmorClassHandler handler() {
        // Uses get rather than maybe, so the class checks below need a handler to be bound.
        return this.instance.getDamascusAPI().get(IArmorClassHandler.class);
    }

    protected boolean isActive(Player player) {
        // A null player is never active.
        return player != null && this.handler().isActive(player, this);
    }

    protected Optional<TeamWrapper> teamOf(Player player) {
        return this.instance.getDamascusAPI().maybe(ITeamHandler.class)
                .flatMap(handler -> handler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()));
    }

    protected boolean isFriendly(Player player, Player target) {
        // A player always counts as friendly to themself.
        if (player.getUniqueId().equals(target.getUniqueId())) return true;

        Optional<TeamWrapper> teamOptional = this.teamOf(player);
        // With no team only self is friendly; with one, teammates and allies are.
        return teamOptional.isPresent() && (teamOptional.get().isInTeam(target.getUniqueId())
                || teamOptional.get().isAllied(target.getUniqueId()));
    }

    protected boolean tryUseAbility(Player player, long cooldownSeconds) {
        long now = System.currentTimeMillis();
        Long expiry = this.cooldowns.get(player.getUniqueId());
        // A refusal leaves the expiry unchanged; e.g. 2,500 ms left rounds up to 3 seconds in the
        // message.
        if (expiry != null && expiry > now) {
            int remainingSeconds = (int) Math.ceil((expiry - now) / 1000.0);
            player.sendMessage(CC.chat(ArmorClassConfig.ABILITY_COOLDOWN_MESSAGE
                    .replace("%time%", TimeUtil.formatIntoDetailedString(remainingSeconds))));
            return false;
        }

        // The cooldown starts only on success; e.g. 30 seconds sets expiry to now plus 30,000 ms.
        this.cooldowns.put(player.getUniqueId(), now + (cooldownSeconds * 1000L));
        return true;
    }

    protected void addEffects(LivingEntity player, List<String> effects) {
        for (PotionEffect effect : XSeriesUtil.parseEffects(effects)) {
            // The true flag makes each new effect replace an existing effect of the same type.
            player.addPotionEffect(effect, true);
        }
    }

    protected void removeEffects(Player player, List<String> effects) {
        for (PotionEffect effect : XSeriesUtil.parseEffects(effects)) {
            // Removal goes by effect type alone, so a same-type effect from any other source is
            // removed too.
            player.removePotionEffect(effect.getType());
        }
    }

    protected void sendAbilityUsed(Player player) {
        player.sendMessage(CC.chat(ArmorClassConfig.ABILITY_USED_MESSAGE
                .replace("%class%", this.getDisplayName())));
    }

    /**
     * Lets the player's next tryUseAbility succeed at once.
     */
    public void clearCooldown(UUID uuid) {
        this.cooldowns.remove(uuid);
    }

}
