/*
 * Keeps the highest allowed level for each potion type and fills it from the "potion_limits"
 * section of the potions config. load() reads that section; if the section is missing, it writes
 * default entries first and then reads them back through the same loader, so defaults and user
 * entries are handled the same way. Keys that resolve to no PotionType are logged and skipped.
 * registerPotion and unregisterPotion change the same map at runtime, and getMaxLevel reads from
 * it.
 */
package cc.elrolio.damascus.bukkit.management.limiter.potion.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.potion.IPotionHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.utilities.bukkit.potion.PotionTypeUtil;

import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.potion.PotionType;

/**
 * Keeps the highest allowed level per potion type, read from the "potion_limits" config section;
 * types with no entry report null (not limited).
 */
public class PotionHandler implements IPotionHandler {

    private final Config potionsConfig;
    private final Map<PotionType, Integer> potionEffectToMaxLevelMap;
    private final Logger logger;

    public PotionHandler(DamascusPlugin instance) {
        this.potionsConfig = instance.getConfigRegistrationHandler().getPotionsConfig();
        // Holds one entry per potion type, so a later registration of a type replaces its earlier
        // level.
        this.potionEffectToMaxLevelMap = new EnumMap<>(PotionType.class);
        this.logger = instance.getLogger();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IPotionHandler.class, this);
    }

    @Override
    public void registerPotion(PotionType potionEffect, int maxLevel) {
        // Overwrites any level already held for the type: after a config value of 1,
        // registerPotion(type, 3) leaves 3.
        potionEffectToMaxLevelMap.put(potionEffect, maxLevel);
    }

    @Override
    public void unregisterPotion(PotionType potionEffect) {
        potionEffectToMaxLevelMap.remove(potionEffect);
    }

    @Override
    public Integer getMaxLevel(PotionType potionEffect) {
        // A missing type yields null, so an unlisted or unregistered type is not limited.
        return potionEffectToMaxLevelMap.get(potionEffect);
    }

    @Override
    public void load() {
        ConfigurationSection configurationSection = potionsConfig.getConfigurationSection("potion_limits");

        // A missing section is replaced by default entries, which are then loaded, so the map is
        // not left empty.
        if (configurationSection == null) {
            createDefaultSection();
            return;
        }

        loadSection(configurationSection);
    }

    private void loadSection(ConfigurationSection configurationSection) {
        // getKeys(false) returns only the direct children of the section, so each key is one
        // potion name and nested paths are not walked.
        for (String key : configurationSection.getKeys(false)) {
            PotionType potionType = PotionTypeUtil.resolve(key);
            // An unresolvable name is logged and skipped, so one bad entry does not stop the other
            // limits from loading.
            if (potionType == null) {
                logger.warning("[PotionHandler] Unsupported potion limit on this server: " + key);
                continue;
            }

            // Bukkit's getInt gives 0 when the value is not a number, and the brewing check treats
            // a limit of 0 or less as blocking every level of that type.
            int level = configurationSection.getInt(key);

            registerPotion(potionType, level);
        }
    }

    private void createDefaultSection() {
        // The trailing dot makes each key below a child of the potion_limits section.
        String path = "potion_limits.";

        potionsConfig.set(path + "STRENGTH", 0);
        potionsConfig.set(path + "WEAKNESS", 0);
        potionsConfig.set(path + "SLOWNESS", 0);
        potionsConfig.set(path + "INVISIBILITY", 1);
        potionsConfig.set(path + "POISON", 0);
        potionsConfig.set(path + "REGEN", 0);
        potionsConfig.set(path + "INSTANT_DAMAGE", 0);

        // The section is read back after the sets so the defaults go through the same name
        // resolution and registration as loaded entries.
        ConfigurationSection configurationSection = potionsConfig.getConfigurationSection("potion_limits");
        loadSection(configurationSection);
    }

    @Override
    public String getId() {
        return "PotionHandler";
    }
}
