/*
 * Applies archer marks when an arrow hits a player, and scales that hit's damage by how many times
 * the same shooter has hit the same victim. onArcherTag finds or creates the ArcherMark in
 * ArcherMarkHandler and raises its stage on each repeat hit. onDeath drops every mark that
 * involves the dead player, and ArcherMarkRunnable removes expired marks separately.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.listener;

import cc.elrolio.damascus.api.pvpclass.event.ArcherTagEvent;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.ArcherClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.handler.ArcherMarkHandler;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.stage.ArcherMarkStage;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.wrapper.ArcherMark;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

@AllArgsConstructor
public class ArcherMarkListener implements Listener {

    private final ArcherMarkHandler archerMarkHandler;
    private final IPvPClassHandler pvpClassHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[ArcherMarkListener]";

    /**
     * Removes marks where the dead player is either the shooter or the victim, so after death the
     * player carries no marks in either role.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();

        archerMarkHandler.getArcherMarks().removeIf(
                archerMark -> archerMark.getMarked().equals(player.getUniqueId()) || archerMark.getMarker().equals(player.getUniqueId())
        );
    }

    /**
     * Only arrows shot by a player wearing the archer class count, and a victim who also wears the
     * archer class can't be marked.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onArcherTag(EntityDamageByEntityEvent event) {
        // Checked on every damage event, so a missing class handler logs one error per hit.
        if (pvpClassHandler == null) {
            LogUtility.error(logger, "{} IPvPClassHandler is null", LOG_PREFIX);
            return;
        }

        Player damaged;
        Entity hitObject = event.getEntity();

        if (!(hitObject instanceof Player)) {
            return;
        }

        damaged = (Player) hitObject;

        Arrow arrow;

        if (!(event.getDamager() instanceof Arrow)) {
            return;
        }

        arrow = (Arrow) event.getDamager();

        if (!(arrow.getShooter() instanceof Player)) {
            return;
        }

        Optional<AbstractPvPClass> optional;
        Player damager = (Player) arrow.getShooter();
        AbstractPvPClass pvpClass;

        optional = pvpClassHandler.getEquiptClass(damager);

        if (!optional.isPresent()) {
            return;
        }

        pvpClass = optional.get();

        if (!(pvpClass instanceof ArcherClass)) {
            return;
        }

        optional = pvpClassHandler.getEquiptClass(damaged);

        if (optional.isPresent() && optional.get() instanceof ArcherClass) {
            return;
        }

        // Marks are looked up by the shooter and victim pair, so one victim can carry separate
        // marks from several archers.
        List<ArcherMark> archerMarks = archerMarkHandler.getArcherMarks(damager.getUniqueId());

        Optional<ArcherMark> markOptional;
        ArcherMark archerMark;

        markOptional = archerMarks.stream().filter(
                mark -> mark.getMarker().equals(damager.getUniqueId()) && mark.getMarked().equals(damaged.getUniqueId())
        ).findFirst();

        String damagedName = damaged.getName(), damagerName = damager.getName();

        // First hit on this victim by this shooter: the mark starts at SECOND with a 20-second
        // expiry, so the next hit uses the 1.25 multiplier; for example, 10 damage becomes 11.5
        // now.
        if (!markOptional.isPresent()) {
            archerMark = new ArcherMark(damager.getUniqueId(), damaged.getUniqueId(),
                    ArcherMarkStage.SECOND, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20L));

            event.setDamage(event.getDamage() * 1.15); // increase initial damage by 15% if its the first hit
            damager.sendMessage(CC.chat(ClassesConfig.ARCHER_MARK_FIRST_STAGE_MESSAGE.replace("%damaged%", damagedName)));
            damaged.sendMessage(CC.chat(ClassesConfig.YOU_HAVE_BEEN_ARCHER_MARKED.replace("%damager%", damagerName)));

            archerMarkHandler.addArcherMark(archerMark); // add the new archer mark.

            // The event is fired only for a new mark, not for repeat hits.
            Bukkit.getPluginManager().callEvent(new ArcherTagEvent(damager, damaged)); // call the ArcherTagEvent
            return;
        }

        archerMark = markOptional.get();

        ArcherMarkStage archerMarkStage = archerMark.getArcherMarkStage();
        double initialDamageValue = event.getDamage(), finalDamageValue;

        // Each repeat hit resets the 20-second expiry. The listener doesn't check expiry itself,
        // so a lapsed mark still counts until the runnable sweeps it. Tracing 10 damage: the
        // second hit does 12.5 and moves the mark to THIRD, and every later hit does 15 with the
        // stage left at THIRD.
        switch (archerMarkStage) {
            case SECOND:
                finalDamageValue = initialDamageValue * 1.25;

                damager.sendMessage(CC.chat(ClassesConfig.ARCHER_MARK_SECOND_STAGE_MESSAGE.replace("%damaged%", damagedName)));
                archerMark.setArcherMarkStage(ArcherMarkStage.THIRD);
                archerMark.reset();
                break;
            case THIRD:
                finalDamageValue = initialDamageValue * 1.5;

                archerMark.reset();

                damager.sendMessage(CC.chat(ClassesConfig.ARCHER_MARK_THIRD_STAGE_MESSAGE.replace("%damaged%", damagedName)));
                break;
            // This listener never creates or sets a FIRST mark; a mark in FIRST gets 1.15 and
            // moves to SECOND without a message.
            case FIRST:
            default:
                finalDamageValue = initialDamageValue * 1.15;

                archerMark.setArcherMarkStage(ArcherMarkStage.SECOND);
                archerMark.reset();
                break;
        }

        event.setDamage(finalDamageValue);

    }

}
