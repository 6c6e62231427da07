/*
 * Handles the kit create subcommand, which builds a new kit from the calling player's current
 * inventory. After checking the kit and cache handlers, it refuses any name already present in the
 * cache. It then serializes the armor and the full inventory contents and fills in a default icon,
 * cooldown, display name and lore. Finally it wraps the built kit with the two serializers and
 * adds it to the cache marked as changed.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.Kit;
import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

@RequiredArgsConstructor
public class KitCreateCommand {

    private final IKitHandler kitHandler;
    private final ItemStackCodec itemStackSerializer;
    private final ItemStackArraySerializer itemStackArraySerializer;
    private final Logger logger;

    public static final String LOG_PREFIX = "[KitCreateCommand]";

    @SubCommand(label = "create", permission = "damascus.kit.create", parent = "kit")
    public void execute(Player player, @Parameter(name = "kitName") String kitName) {
        if (this.kitHandler == null) {
            LogUtility.error(this.logger, "{} IKitHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        final IKitCacheHandler kitCacheHandler = this.kitHandler.getKitCacheHandler();
        if (kitCacheHandler == null) {
            LogUtility.error(this.logger, "{} IKitCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(KitConfig.KIT_CACHE_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        // An existing cached kit under this name stops the command, so create never replaces a
        // cached kit.
        final Optional<KitWrapper> optional = kitCacheHandler.getFromCache(kitName);
        if (optional.isPresent()) {
            player.sendMessage(CC.chat(KitConfig.KIT_ALREADY_EXISTS));
            return;
        }

        final PlayerInventory inventory = player.getInventory();

        // The inventory is captured as it stands at the moment of the command. The defaults are an
        // emerald icon, a one-day cooldown of 86,400,000 ms, the enabled state, and a display name
        // with &a put in front, so warrior becomes &awarrior.
        final Kit kit = Kit.newBuilder()
            .setKitName(kitName)
            .setKitArmorContents(this.itemStackArraySerializer.serialize(inventory.getArmorContents()))
            .setKitContents(this.itemStackArraySerializer.serialize(inventory.getContents()))
            .setKitIcon(XMaterial.EMERALD.name())
            .setKitCooldownDuration(TimeUnit.DAYS.toMillis(1))
            .setKitEnabled(true)
            .setKitDisplayName("&a" + kitName)
            .addAllKitLore(Arrays.asList(
                "&8&m--------------------------------",
                "&bLeft-Click &fto use this kit",
                "&bRight-Click &fto preview this kit",
                "&8&m--------------------------------"
            ))
            .build();

        // The wrapper receives the codec and the array serializer held by this command, the same
        // pair used to serialize the contents above.
        final KitWrapper kitWrapper = new KitWrapper(kit, this.itemStackSerializer, this.itemStackArraySerializer);

        // The changed flag is set before the wrapper enters the cache. Unlike delete, this command
        // makes no database call itself.
        kitWrapper.setChanged(true);
        kitCacheHandler.addToCache(kitWrapper);

        player.sendMessage(CC.chat(KitConfig.KIT_CREATED.replace("%kit%", kitName)));
    }
}
