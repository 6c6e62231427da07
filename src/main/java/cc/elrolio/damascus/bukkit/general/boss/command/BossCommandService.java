/*
 * Carries out the boss admin actions that the command classes share: spawning at a player's
 * location, removing bosses by type or all at once, and listing them with live health and
 * position. Each action parses its type argument through parse. A bad type gets a configured
 * message naming the valid types. Otherwise the work goes to BossHandler and a configured
 * confirmation is sent.
 */
package cc.elrolio.damascus.bukkit.general.boss.command;

import cc.elrolio.damascus.api.boss.type.BossType;
import cc.elrolio.damascus.api.boss.wrapper.ActiveBoss;
import cc.elrolio.damascus.bukkit.config.BossConfig;
import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.general.boss.util.BossSettings;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class BossCommandService {

    private static final String ADMIN_PERMISSION = "damascus.bosses.admin";

    private final BossHandler bossHandler;

    /**
     * The bare root command has no action of its own, so it falls through to the list.
     */
    public void execute(final CommandSender sender) {
        this.executeList(sender);
    }

    public void executeSpawn(final Player player, final @Parameter(name = "type") String typeName) {
        final Optional<BossType> type = this.parse(typeName);
        if (!type.isPresent()) {
            player.sendMessage(CC.chat(BossConfig.INVALID_TYPE_MESSAGE.replace("%types%", this.types())));
            return;
        }

        // Empty when the configured mob type cannot be resolved or the spawned entity is not a
        // living one.
        final Optional<LivingEntity> entity = this.bossHandler.spawn(type.get(), player.getLocation());
        if (!entity.isPresent()) {
            player.sendMessage(CC.chat(BossConfig.INVALID_MOB_MESSAGE));
            return;
        }

        player.sendMessage(CC.chat(BossConfig.SPAWNED_ADMIN_MESSAGE
                .replace("%boss_name%", CC.chat(BossSettings.getName(type.get())))));
    }

    public void executeKill(final CommandSender sender, final @Parameter(name = "type") String typeName) {
        // Stays null for "all" (matched case-insensitively), and BossHandler.kill treats null as
        // every type.
        BossType type = null;
        if (!typeName.equalsIgnoreCase("all")) {
            final Optional<BossType> search = this.parse(typeName);
            if (!search.isPresent()) {
                sender.sendMessage(CC.chat(BossConfig.INVALID_TYPE_MESSAGE.replace("%types%", this.types())));
                return;
            }

            type = search.get();
        }

        // The count includes tracked bosses whose entity is in no loaded world, because those are
        // still dropped from tracking.
        sender.sendMessage(CC.chat(BossConfig.KILLED_ADMIN_MESSAGE
                .replace("%count%", Integer.toString(this.bossHandler.kill(type)))));
    }

    public void executeList(final CommandSender sender) {
        final Collection<ActiveBoss> bosses = this.bossHandler.getActiveBosses();
        if (bosses.isEmpty()) {
            sender.sendMessage(CC.chat(BossConfig.LIST_EMPTY));
            return;
        }

        sender.sendMessage(CC.chat(BossConfig.LIST_HEADER));
        for (final ActiveBoss boss : bosses) {
            // Null when the entity is in no loaded world. Health and location then print as "?",
            // while the stored maximum still prints.
            final LivingEntity entity = this.find(sender, boss);
            final String line = BossConfig.LIST_LINE
                    .replace("%boss_name%", CC.chat(BossSettings.getName(boss.getType())))
                    .replace("%health%", entity == null ? "?" : Integer.toString((int) Math.ceil(entity.getHealth())))
                    .replace("%max%", Integer.toString((int) boss.getMaxHealth()))
                    .replace("%location%", entity == null ? "?" : this.bossHandler.format(entity.getLocation()));

            sender.sendMessage(CC.chat(line));
        }
    }

    /**
     * Scans every living entity of every loaded world for a matching UUID, and this scan runs once
     * per listed boss.
     */
    private LivingEntity find(final CommandSender sender, final ActiveBoss boss) {
        for (final World world : sender.getServer().getWorlds()) {
            for (final LivingEntity entity : world.getLivingEntities()) {
                if (entity.getUniqueId().equals(boss.getEntityId())) return entity;
            }
        }

        return null;
    }

    private Optional<BossType> parse(final String name) {
        try {
            // Upper-casing lets a lower-case argument match its constant. An unknown name makes
            // valueOf throw, which becomes an empty result.
            return Optional.of(BossType.valueOf(name.toUpperCase()));
        } catch (final IllegalArgumentException ex) {
            return Optional.empty();
        }
    }

    /**
     * Joins every constant name with ", " to fill the %types% placeholder.
     */
    private String types() {
        return Arrays.stream(BossType.values())
                .map(BossType::name)
                .collect(Collectors.joining(", "));
    }
}
