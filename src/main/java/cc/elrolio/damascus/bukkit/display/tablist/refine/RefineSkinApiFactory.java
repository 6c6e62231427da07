package cc.elrolio.damascus.bukkit.display.tablist.refine;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.SkinAPI;

import lombok.experimental.UtilityClass;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Builds the skin cache the Refine tablist draws its player heads from.
 */
@UtilityClass
public class RefineSkinApiFactory {

    /**
     * The skin API belongs to this plugin, found by its name as plugin.yml registers it.
     */
    public SkinAPI createSkinApi() {
        // getPlugin returns null when no plugin is named "Damascus", so renaming the plugin in
        // plugin.yml breaks this lookup.
        return new SkinAPI((JavaPlugin) Bukkit.getPluginManager().getPlugin("Damascus"));
    }
}
