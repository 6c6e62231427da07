/*
 * Reloads the plugin's settings on command. Every registered config rereads its fields, the auto
 * brewer handler reloads its settings if the brewer is enabled, and the ability handler loads
 * again. The sender then gets MESSAGES_RELOADED.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command.reload;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.brewer.IAutoBrewerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AutoBrewerConfig;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class HCFReloadCommand {

    private final DamascusPlugin instance;

    @Command(label = "hcfreload", aliases = { "reloaddamascus", "damascusreload" }, permission = "damascus.hcfreload")
    public void execute(CommandSender sender) {
        for (final Config config : this.instance.getConfigRegistrationHandler().getRegisteredConfigs()) {
            config.loadAllFields();
        }

        // The enabled flag is read after the config loop, so it sees whatever that loop has just
        // loaded. When the brewer is disabled, its handler is not touched.
        if (AutoBrewerConfig.ENABLED) {
            this.instance.getDamascusAPI().get(IAutoBrewerHandler.class).reloadSettings();
        }

        // Reload abilities
        this.instance.getDamascusAPI().get(IAbilityHandler.class).load();

        sender.sendMessage(CC.chat(EssentialsConfig.MESSAGES_RELOADED));
    }
}
