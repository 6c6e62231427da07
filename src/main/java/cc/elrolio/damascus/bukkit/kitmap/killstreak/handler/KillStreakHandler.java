/*
 * Keeps the in-memory list of kill streak rewards, fills it from the "streaks" config section and
 * hands out rewards. On load, each config entry becomes a KillStreak of type COMMAND or PHYSICAL.
 * Callers then query the list by an exact kill count. applyKillStreak either gives the player a
 * copy of the stored item or runs the stored console commands. If the section is missing, load
 * first writes and saves a default section, then reads it back.
 */
package cc.elrolio.damascus.bukkit.kitmap.killstreak.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killstreak.handler.IKillStreakHandler;
import cc.elrolio.damascus.api.killstreak.type.KillStreakType;
import cc.elrolio.damascus.api.killstreak.wrapper.KillStreak;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class KillStreakHandler implements IKillStreakHandler {

    private final Config killStreakConfig;

    private final Server server;

    /**
     * Duplicates are allowed: registering the same streak twice stores it twice.
     */
    private final List<KillStreak> killStreaks = new ArrayList<>();

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.register(IKillStreakHandler.class, this);
    }

    @Override
    public void registerKillStreak(KillStreak killStreak) {
        this.killStreaks.add(killStreak);
    }

    @Override
    public void unregisterKillStreak(KillStreak killStreak) {
        this.killStreaks.remove(killStreak);
    }

    @Override
    public List<KillStreak> getKillStreaks(int requiredKills) {
        // Matching is exact. A count of 5 returns only streaks whose required kills equal 5, not
        // those needing 3. The result is a new list, so changing it does not touch the handler.
        return this.killStreaks.stream().filter(killStreak -> killStreak.getRequiredKills() == requiredKills).collect(Collectors.toList());
    }

    @Override
    public List<KillStreak> getAllKillStreaks() {
        // Returns the backing list itself, so callers see later registrations, and any change they
        // make alters the handler's state.
        return this.killStreaks;
    }

    @Override
    public void applyKillStreak(Player player, KillStreak killStreak) {
        String name = player.getName();

        // The stored stack is cloned so the template kept in the KillStreak is never handed out or
        // changed. Any type other than PHYSICAL falls through to the command branch.
        if (killStreak.getKillStreakType() == KillStreakType.PHYSICAL) {
            ItemUtil.giveItem(player, killStreak.getStack().clone());
            return;
        }

        for (String command : killStreak.getCommands()) {
            // Commands run as the console, with every "%player%" replaced by the player's name.
            // For a player named Player1, "broadcast %player% has unlocked" becomes "broadcast
            // Player1 has unlocked".
            server.dispatchCommand(server.getConsoleSender(), command.replace("%player%", name));
        }
    }

    @Override
    public void load() {
        ConfigurationSection section = killStreakConfig.getConfigurationSection("streaks");

        if (section == null) {
            createDefaultSection();
            // The section is fetched again after the defaults are written, because the earlier
            // lookup returned null.
            section = killStreakConfig.getConfigurationSection("streaks");
            loadSection(section);
            return;
        }

        loadSection(section);
    }

    private void loadSection(ConfigurationSection section) {
        for (String key : section.getKeys(false)) {
            // The type string is upper-cased, so "command" and "Command" both parse. Any value
            // that is neither COMMAND nor PHYSICAL makes valueOf throw IllegalArgumentException.
            KillStreakType type = KillStreakType.valueOf(section.getString(key + ".type").toUpperCase());

            if (type == KillStreakType.COMMAND) {
                registerCommandKillStreak(section, key);
                continue;
            }

            registerPhysicalKillStreak(section, key);
        }
    }

    private void createDefaultSection() {
        // The trailing dot lets each set call below form a full path, such as
        // "streaks.first.type".
        String key = "streaks.";

        this.killStreakConfig.set(key + "first.type", "COMMAND");
        this.killStreakConfig.set(key + "first.commands", Collections.singletonList("broadcast %player% has unlocked the first kill streak"));
        this.killStreakConfig.set(key + "second.type", "PHYSICAL");
        this.killStreakConfig.set(key + "second.item.type", XMaterial.DIAMOND_SWORD.name());
        this.killStreakConfig.set(key + "second.item.amount", 1);
        this.killStreakConfig.set(key + "second.item.name", "&bFirst Kill Streak");
        this.killStreakConfig.set(key + "second.item.lore", Arrays.asList(
                "&8&m--------------------------------",
                "&eFirst Kill Streak Sword",
                "&8&m--------------------------------"

        ));

        // Saving writes the defaults to disk, so the next load finds the section and skips this
        // step.
        this.killStreakConfig.save();
    }

    private void registerPhysicalKillStreak(ConfigurationSection section, String key) {
        String name = section.getString(key + ".name");
        KillStreakType type = KillStreakType.PHYSICAL;
        // getInt returns 0 when the kills key is absent.
        int kills = section.getInt(key + ".kills");
        List<String> enchants = section.getStringList(key + ".item.enchants");
        Map<Enchantment, Integer> map = new HashMap<>();

        // Entries are formatted as "ENCHANTMENT:level"
        for (String str : enchants) {
            // For example, "DAMAGE_ALL:3" splits into ["DAMAGE_ALL", "3"] and maps that
            // enchantment to level 3. If the same enchantment appears twice, the later level
            // replaces the earlier one.
            String[] args = str.split(":");

            map.put(Enchantment.getByName(args[0]), Integer.parseInt(args[1]));
        }

        // Material names are upper-cased before lookup. The name and lore go through CC.chat, and
        // unbreakable is false when the key is absent.
        ItemBuilder item = new ItemBuilder(XMaterial.valueOf(section.getString(key + ".item.type").toUpperCase()), section.getInt(key + ".item.amount"))
                .setName(CC.chat(section.getString(key + ".item.name")))
                .setLore(CC.chat(section.getStringList(key + ".item.lore")))
                .setUnbreakable(section.getBoolean(key + ".item.unbreakable"));

        for (Map.Entry<Enchantment, Integer> entry : map.entrySet()) {
            item.addEnchantment(entry.getKey(), entry.getValue());
        }

        ItemStack stack = item.build();

        // A physical streak stores only an item and passes null for commands.
        this.registerKillStreak(new KillStreak(name, type, stack, kills, null));
    }

    private void registerCommandKillStreak(ConfigurationSection section, String key) {
        String name = section.getString(key + ".name");
        KillStreakType type = KillStreakType.COMMAND;
        int kills = section.getInt(key + ".kills");
        List<String> commands = section.getStringList(key + ".commands");

        // A command streak stores only its command list and passes null for the item stack.
        this.registerKillStreak(new KillStreak(name, type, null, kills, commands));
    }

    @Override
    public String getId() {
        return "KillStreakHandler";
    }
}
