/*
 * Manages players' PvP classes over their lifetime: cleaning up when an equipped player quits,
 * announcing enables, and putting back potion effects that a class had set aside. On disable, each
 * supported potion type is looked up in the class's EffectRestorer, and any saved effect is
 * re-applied. When a potion effect expires while a class is still equipped, a saved effect of the
 * same type is re-applied one tick later. The expire callback is not an @EventHandler. It is wired
 * in the constructor, so building an instance is what activates it.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.listener;

import cc.elrolio.damascus.api.pvpclass.event.PvPClassDisableEvent;
import cc.elrolio.damascus.api.pvpclass.event.PvPClassEnableEvent;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.pvpclass.restorer.EffectRestorer;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.compat.PotionEffectEventBridge;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PvPClassListener implements Listener {

    private final DamascusPlugin instance;

    private final IPvPClassHandler pvpClassHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[PvPClassListener]";

    public PvPClassListener(DamascusPlugin instance, IPvPClassHandler pvpClassHandler, Logger logger) {
        this.instance = instance;
        this.pvpClassHandler = pvpClassHandler;
        this.logger = logger;
        // Hands onPotionExpire to the bridge at NORMAL priority. That method has no @EventHandler
        // annotation, so this call is its only registration in this class.
        PotionEffectEventBridge.registerExpire(instance, this, EventPriority.NORMAL, this::onPotionExpire);
    }

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        // Only this handler guards against a null handler; it logs and skips the cleanup.
        if (pvpClassHandler == null) {
            LogUtility.error(logger, "{} IPvPClassHandler is null", LOG_PREFIX);
            return;
        }
        Player player = event.getPlayer();
        Optional<AbstractPvPClass> optional = pvpClassHandler.getEquiptClass(player);
        // Players without an equipped class have nothing to undo.
        if (!optional.isPresent()) {
            return;
        }
        AbstractPvPClass pvpClass = optional.get();
        // No PvPClassDisableEvent is fired here, so onPvPClassDisable does not run for a quitting
        // player and no saved effects are re-applied on quit. The class is removed first, then the
        // handler forgets it.
        pvpClass.removeClass(player);
        pvpClassHandler.unregisterEquiptClass(player.getUniqueId());
    }

    @EventHandler
    public void onPvPClassEnable(PvPClassEnableEvent event) {
        Player player = event.getPlayer();
        AbstractPvPClass pvpClass = event.getPvpClass();
        // %class% is swapped for the class name before CC.chat processes the configured text.
        player.sendMessage(CC.chat(ClassesConfig.PVP_CLASS_ENABLED.replace("%class%", pvpClass.getClassName())));
    }

    @EventHandler
    public void onPvPClassDisable(PvPClassDisableEvent event) {
        Player player = event.getPlayer();
        AbstractPvPClass pvpClass = event.getPvpClass();
        EffectRestorer effectRestorer = pvpClass.getEffectRestorer();
        UUID uuid = player.getUniqueId();
        // Every XPotion constant is tried, skipping types the running server lacks, so any effect
        // type the restorer saved can come back. A null from removeRestore means nothing was saved
        // for that type.
        for (XPotion potion : XPotion.values()) {
            if (!potion.isSupported()) continue;
            PotionEffect potionEffect = effectRestorer.removeRestore(uuid, potion.getPotionEffectType());
            if (potionEffect == null) continue;
            player.addPotionEffect(potionEffect);
        }
        // The message is sent only after all restorable effects have been re-added.
        player.sendMessage(CC.chat(ClassesConfig.PVP_CLASS_DISABLED.replace("%class%", pvpClass.getClassName())));
    }

    // Puts back a saved effect one tick after the class effect of the same type expires.
    private void onPotionExpire(Player player, PotionEffect potionEffect) {
        PotionEffectType type = potionEffect.getType();
        // Nothing happens unless the player still has a class and its restorer holds an effect of
        // the expiring type. The check runs now, but removeRestore runs inside the delayed task.
        pvpClassHandler.getEquiptClass(player).ifPresent(pvpClass -> {
            EffectRestorer restorer = pvpClass.getEffectRestorer();
            if (!restorer.hasRestore(player.getUniqueId(), type)) {
                return;
            }
            instance.getServer().getScheduler().runTaskLater(instance, () -> {
                player.addPotionEffect(restorer.removeRestore(player.getUniqueId(), type));
            }, 1L);
        });
    }
}
