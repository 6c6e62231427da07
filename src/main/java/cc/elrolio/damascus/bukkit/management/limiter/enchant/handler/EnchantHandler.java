/*
 * Keeps a level cap for each enchantment, read from the enchantments config, and serves it through
 * the IEnchantHandler API. load reads the enchantment_limits section. If that section is absent,
 * default caps are written and saved, then read back through the same loadSection path, so both
 * routes fill the map only via registerEnchant. Callers should check hasMaxEnchantment before
 * getMaxLevel, because an unlisted enchantment and one capped at 0 both give 0.
 */
package cc.elrolio.damascus.bukkit.management.limiter.enchant.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.enchant.IEnchantHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;

public class EnchantHandler implements IEnchantHandler {

    private final Config enchantsConfig;
    /**
     * Caps keyed by enchantment. A later registerEnchant for the same enchantment replaces its
     * level, and load adds to what is already registered without clearing it.
     */
    private final Map<Enchantment, Integer> enchantToLevelMap;

    public EnchantHandler(DamascusPlugin instance) {
        this.enchantsConfig = instance.getConfigRegistrationHandler().getEnchantsConfig();
        this.enchantToLevelMap = new HashMap<>();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Publishes this instance as the IEnchantHandler implementation in the API.
        damascusAPI.bind(IEnchantHandler.class, this);
    }

    @Override
    public void registerEnchant(Enchantment enchantment, int level) {
        enchantToLevelMap.put(enchantment, level);
    }

    @Override
    public boolean hasMaxEnchantment(Enchantment enchantment) {
        return enchantToLevelMap.containsKey(enchantment);
    }

    @Override
    public void unregisterEnchant(Enchantment enchantment) {
        enchantToLevelMap.remove(enchantment);
    }

    @Override
    public int getMaxLevel(Enchantment enchantment) {
        // Returns 0 when the enchantment has no entry. That is the same value a stored cap of 0
        // gives, which the listener treats as fully blocked.
        return enchantToLevelMap.getOrDefault(enchantment, 0);
    }

    @Override
    public void load() {
        ConfigurationSection section = enchantsConfig.getConfigurationSection("enchantment_limits");

        //load defaults if config is new
        if (section == null) {
            createDefaultSection();
            return;
        }

        loadSection(section);
    }

    private void loadSection(ConfigurationSection section) {

        for (String key : section.getKeys(false)) {
            // Keys are upper-cased so lower-case names in the file still match Bukkit enchantment
            // names. The value is read as an int cap, for example ARROW_DAMAGE: 4.
            Enchantment enchantment = Enchantment.getByName(key.toUpperCase());
            int level = section.getInt(key);
            registerEnchant(enchantment, level);
        }
    }

    private void createDefaultSection() {
        String path = "enchantment_limits.";
        enchantsConfig.set(path + "PROTECTION_ENVIRONMENTAL", 1);
        enchantsConfig.set(path + "PROTECTION_FALL", 4);
        enchantsConfig.set(path + "DAMAGE_ALL", 1);
        enchantsConfig.set(path + "ARROW_KNOCKBACK", 0);
        enchantsConfig.set(path + "KNOCKBACK", 0);
        enchantsConfig.set(path + "FIRE_ASPECT", 0);
        enchantsConfig.set(path + "THORNS", 0);
        enchantsConfig.set(path + "ARROW_FIRE", 1);
        enchantsConfig.set(path + "ARROW_DAMAGE", 4);

        // The defaults are saved to the file first, then the section just set is read back so
        // loadSection registers them the same way as a loaded file.
        enchantsConfig.save();

        ConfigurationSection section = enchantsConfig.getConfigurationSection("enchantment_limits");
        loadSection(section);
    }

    @Override
    public String getId() {
        return "EnchantHandler";
    }

}
