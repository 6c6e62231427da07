/*
 * Produces the class section of the scoreboard for the player's equipped PvP class: a header
 * naming the class, followed by energy or cooldown lines specific to archer, bard or rogue. With
 * no class equipped the list is empty. The class-specific blocks are separate instanceof checks,
 * and each cooldown line appears only while that cooldown is running, with its remaining time
 * formatted by DurationUtils.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.ArcherClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.BardClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.rogue.RogueClass;
import cc.elrolio.damascus.utilities.duration.DurationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class PvPClassLineProvider implements ILineProvider {

    private final IPvPClassHandler pvpClassHandler;

    @Override
    public List<String> getLines(Player player) {
        Optional<AbstractPvPClass> optionalPvPClass = this.pvpClassHandler.getEquiptClass(player);

        if (!optionalPvPClass.isPresent()) {
            return Collections.emptyList();
        }

        AbstractPvPClass pvpClass = optionalPvPClass.get();
        UUID uuid = player.getUniqueId();

        List<String> scoreboardLines = new ArrayList<>();
        // The header always comes first whenever a class is equipped, even for a class that adds
        // no further lines.
        scoreboardLines.add(ScoreboardConfig.PVP_CLASS.replace("%class%", pvpClass.getClassName()));

        if (pvpClass instanceof ArcherClass) {
            ArcherClass archerClass = (ArcherClass) pvpClass;

            // Remaining time is read only after the cooldown check passes, so no archer line is
            // added once the cooldown has ended.
            if (archerClass.isOnCooldown(uuid)) {
                long remaining = archerClass.getRemaining(uuid);
                scoreboardLines.add(ScoreboardConfig.ARCHER_EFFECT_COOLDOWN_FORMAT
                        .replace("%duration%", DurationUtils.getRemaining(remaining, true, true)));
            }
        }

        if (pvpClass instanceof BardClass) {
            BardClass bardClass = (BardClass) pvpClass;

            // Bard energy is shown every time, not only during a cooldown; intValue drops any
            // fraction, so an energy of 37.8 appears as 37.
            scoreboardLines.add(ScoreboardConfig.PVP_CLASS_BARD_ENERGY.replace("%energy%", Integer.toString(bardClass.getEnergy(uuid).intValue())));

            if (bardClass.isOnAbilityCooldown(player.getUniqueId())) {
                long remaining = bardClass.getRemainingCooldown(uuid);
                scoreboardLines.add(ScoreboardConfig.BARD_EFFECT_COOLDOWN_FORMAT
                        .replace("%duration%", DurationUtils.getRemaining(remaining, true, true)));
            }
        }

        if (pvpClass instanceof RogueClass) {
            RogueClass rogueClass = (RogueClass) pvpClass;

            if (rogueClass.isOnEffectCooldown(uuid)) {
                long remaining = rogueClass.getRemainingEffectCooldown(uuid);

                scoreboardLines.add(ScoreboardConfig.ROGUE_EFFECT_COOLDOWN_FORMAT
                        .replace("%duration%", DurationUtils.getRemaining(remaining, true, true)));
            }

            // Unlike the other cooldowns, the backstab line also needs its config toggle; when
            // ROGUE_BACK_STAB_COOLDOWN_ENABLED is false the line stays hidden even while the
            // cooldown runs.
            if (rogueClass.isOnBackstabCooldown(uuid) && ScoreboardConfig.ROGUE_BACK_STAB_COOLDOWN_ENABLED) {
                long remaining = rogueClass.getRemainingBackstabCooldown(uuid);

                scoreboardLines.add(ScoreboardConfig.ROGUE_BACK_STAB_COOLDOWN_FORMAT
                        .replace("%duration%", DurationUtils.getRemaining(remaining, true, true)));
            }
        }

        return scoreboardLines;
    }
}
