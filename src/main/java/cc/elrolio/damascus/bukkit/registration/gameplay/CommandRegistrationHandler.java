/*
 * Collects the command registration of many gameplay, event, shop and management features behind
 * one entry point, so a caller sets up every command with a single registerObjects call. One
 * command handler is built per call and handed, with the plugin, to each feature's own
 * registration handler, so every feature adds its commands to that same handler. A fixed group of
 * feature handlers is always built and run. A few handlers are then run only when a mode or enable
 * flag from the config classes allows it. The flags are read when registerObjects runs, so they
 * must already hold their values by then.
 */
package cc.elrolio.damascus.bukkit.registration.gameplay;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BlockShopConfig;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.display.waypoint.registration.WaypointCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.airdrop.registration.AirdropCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.battlepass.registration.BattlePassCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.booster.registration.BoosterCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.boss.registration.BossCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.bottlexp.registration.BottleXpCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.brewer.registration.AutoBrewerCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.content.registration.ContentCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.coupons.registration.CouponDropsCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.crate.registration.CrateCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.crowbar.registration.CrowbarCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.dailylogin.registration.DailyLoginCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.economy.registration.EconomyCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.essentials.registration.EssentialsCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.eotw.registration.EOTWCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.killtheking.registration.KillTheKingCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.registration.MiniKothCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.registration.KothScheduleCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.registration.EventCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.sotw.registration.SOTWCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.gems.registration.GemCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.glowstone.registration.GlowstoneMountainCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.itembox.registration.ItemBoxCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.keyall.registration.KeyAllCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.killtag.registration.KillTagCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.lookingfor.registration.LookingForCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.minievent.registration.MiniEventCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.playtime.registration.PlaytimeCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.poll.registration.PollCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.ability.registration.AbilityCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.registration.ArmorClassCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.kit.registration.KitCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.lettingin.registration.LettingInCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.refill.registration.RefillCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.runningin.registration.RunningInCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.quest.registration.QuestCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.ratio.registration.RatioCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.reboot.registration.AutoRebootCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.reclaim.registration.ReclaimCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.redeemcreator.registration.RedeemCreatorCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.rtp.registration.RtpCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.sellall.registration.SellAllCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.settings.registration.PlayerSettingsCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.shop.block.registration.BlockShopCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.shop.general.registration.ShopCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.shop.spawner.registration.SpawnerShopCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.registration.SpawnerGroundsCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.team.registration.TeamCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.timer.registration.TimerCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.tokens.registration.TokensCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.totem.registration.TotemCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.treasurechest.registration.TreasureChestCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.treasurecove.registration.TreasureCoveCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.trivia.registration.TriviaCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.voteparty.registration.VotePartyCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.voucher.registration.VoucherCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.registration.DeathBanArenaCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.registration.DeathBanCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.dtc.registration.DTCCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.fury.registration.FuryCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.lives.registration.LivesCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.mines.registration.MinesCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.outpost.registration.OutpostCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.registration.TeamUpgradesCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.dailykit.registration.DailyKitCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.duel.registration.DuelCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.registration.GauntletCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.registration.GemFlipCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.registration.KitMasteryCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.registration.MiniGameCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.registration.SimonSaysCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.border.registration.WorldBorderCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.end.registration.EndCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.nether.registration.NetherCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.stacker.registration.StackedMobCommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.registration.StaffModeCommandRegistrationHandler;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

/**
 * Registers all command objects.
 */
@RequiredArgsConstructor
public class CommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Plugin passed to this class through the constructor that Lombok's RequiredArgsConstructor
     * generates for this one final field. It is forwarded unchanged to every feature registration
     * handler built below, so each one receives the same plugin object that created this handler.
     * Being final, it cannot be swapped after construction. A new CommandRegistrationHandler is
     * needed to register against a different plugin.
     */
    private final DamascusPlugin instance;

    /**
     * Registers commands in three stages in this statement order: the unconditional group, then
     * the handlers allowed only outside kit map mode, then those gated by individual feature
     * flags. Each stage calls registerObjects on freshly built feature handlers and keeps no
     * reference to them afterwards. For example, with KIT_MAP true and only CRATES_ENABLED true
     * among the feature flags, the unconditional group runs and then only the crate handler runs.
     * The death ban, death ban arena, lives, block shop, mob stacker and glowstone mountain
     * handlers are skipped. Each call builds a new command handler rather than reusing one from an
     * earlier call.
     */
    @Override
    public void registerObjects() {
        // Every feature handler below shares this single command handler instance, built from the
        // plugin and the string "damascus". This is how all features feed their commands into one
        // place. In the unconditional group the whole array is built before the stream starts, so
        // every constructor in it runs before any of their registerObjects calls. A constructor
        // that throws therefore stops the group before anything in it registers. The isInstance
        // filter passes only non-null elements on to registerObjects.
        final CommandHandler commandHandler = new CommandHandler(this.instance, "damascus");

        //Always registered. \\
        Stream.of(new IRegistrationHandler[]{new TeamCommandRegistrationHandler(this.instance, commandHandler),
                        new EconomyCommandRegistrationHandler(this.instance, commandHandler),
                        new TimerCommandRegistrationHandler(this.instance, commandHandler),
                        new SOTWCommandRegistrationHandler(this.instance, commandHandler),
                        new EndCommandRegistrationHandler(this.instance, commandHandler),
                        new NetherCommandRegistrationHandler(this.instance, commandHandler),
                        new CrowbarCommandRegistrationHandler(this.instance, commandHandler),
                        new AutoBrewerCommandRegistrationHandler(this.instance, commandHandler),
                        new ReclaimCommandRegistrationHandler(this.instance, commandHandler),
                        new KitCommandRegistrationHandler(this.instance, commandHandler),
                        new ShopCommandRegistrationHandler(this.instance, commandHandler),
                        new WorldBorderCommandRegistrationHandler(this.instance, commandHandler),
                        new EssentialsCommandRegistrationHandler(this.instance, commandHandler),
                        new WaypointCommandRegistrationHandler(this.instance, commandHandler),
                        new KillTheKingCommandRegistrationHandler(this.instance, commandHandler),
                        new StaffModeCommandRegistrationHandler(this.instance, commandHandler),
                        new EventCommandRegistrationHandler(this.instance, commandHandler),
                        new AutoRebootCommandRegistrationHandler(this.instance, commandHandler),
                        new RefillCommandRegistrationHandler(this.instance, commandHandler),
                        new LookingForCommandRegistrationHandler(this.instance, commandHandler),
                        new RunningInCommandRegistrationHandler(this.instance, commandHandler),
                        new LettingInCommandRegistrationHandler(this.instance, commandHandler),
                        new EOTWCommandRegistrationHandler(this.instance, commandHandler),
                        new AbilityCommandRegistrationHandler(this.instance, commandHandler),
                        new PlayerSettingsCommandRegistrationHandler(this.instance, commandHandler),
                        new SellAllCommandRegistrationHandler(this.instance, commandHandler),
                        new TeamUpgradesCommandRegistrationHandler(this.instance, commandHandler),
                        new KothScheduleCommandRegistrationHandler(this.instance, commandHandler),
                        new MiniKothCommandRegistrationHandler(this.instance, commandHandler),
                        new ArmorClassCommandRegistrationHandler(this.instance, commandHandler),
                        new OutpostCommandRegistrationHandler(this.instance, commandHandler),
                        new DTCCommandRegistrationHandler(this.instance, commandHandler),
                        new FuryCommandRegistrationHandler(this.instance, commandHandler),
                        new MiniEventCommandRegistrationHandler(this.instance, commandHandler),
                        new MinesCommandRegistrationHandler(this.instance, commandHandler),
                        new GauntletCommandRegistrationHandler(this.instance, commandHandler),
                        new SimonSaysCommandRegistrationHandler(this.instance, commandHandler),
                        new TreasureChestCommandRegistrationHandler(this.instance, commandHandler),
                        new TreasureCoveCommandRegistrationHandler(this.instance, commandHandler),
                        new AirdropCommandRegistrationHandler(this.instance, commandHandler),
                        new BattlePassCommandRegistrationHandler(this.instance, commandHandler),
                        new ItemBoxCommandRegistrationHandler(this.instance, commandHandler),
                        new VotePartyCommandRegistrationHandler(this.instance, commandHandler),
                        new KeyAllCommandRegistrationHandler(this.instance, commandHandler),
                        new VoucherCommandRegistrationHandler(this.instance, commandHandler),
                        new RedeemCreatorCommandRegistrationHandler(this.instance, commandHandler),
                        new SpawnerShopCommandRegistrationHandler(this.instance, commandHandler),
                        new GemCommandRegistrationHandler(this.instance, commandHandler),
                        new TokensCommandRegistrationHandler(this.instance, commandHandler),
                        new DailyKitCommandRegistrationHandler(this.instance, commandHandler),
                        new DailyLoginCommandRegistrationHandler(this.instance, commandHandler),
                        new DuelCommandRegistrationHandler(this.instance, commandHandler),
                        new GemFlipCommandRegistrationHandler(this.instance, commandHandler),
                        new KitMasteryCommandRegistrationHandler(this.instance, commandHandler),
                        new MiniGameCommandRegistrationHandler(this.instance, commandHandler),
                        new TriviaCommandRegistrationHandler(this.instance, commandHandler),
                        new CouponDropsCommandRegistrationHandler(this.instance, commandHandler),
                        new ContentCommandRegistrationHandler(this.instance, commandHandler),
                        new BoosterCommandRegistrationHandler(this.instance, commandHandler),
                        new PollCommandRegistrationHandler(this.instance, commandHandler),
                        new QuestCommandRegistrationHandler(this.instance, commandHandler),
                        new BottleXpCommandRegistrationHandler(this.instance, commandHandler),
                        new RtpCommandRegistrationHandler(this.instance, commandHandler),
                        new PlaytimeCommandRegistrationHandler(this.instance, commandHandler),
                        new RatioCommandRegistrationHandler(this.instance, commandHandler),
                        new SpawnerGroundsCommandRegistrationHandler(this.instance, commandHandler),
                        new KillTagCommandRegistrationHandler(this.instance, commandHandler),
                        new BossCommandRegistrationHandler(this.instance, commandHandler),
                        new TotemCommandRegistrationHandler(this.instance, commandHandler)}
                ).filter(IRegistrationHandler.class::isInstance)
                .forEach(IRegistrationHandler::registerObjects);

        //Only registered outside kit map mode. \\
        if (!MainConfig.KIT_MAP) {
            // Runs only when MainConfig.KIT_MAP is false, after the whole unconditional group has
            // finished. In kit map mode these commands are never registered by this method. Each
            // of these handlers is built and then has registerObjects called on it in one
            // statement, and no reference to it is kept. The three run one after another in this
            // order.
            new DeathBanCommandRegistrationHandler(this.instance, commandHandler).registerObjects();
            // Registers the death ban arena commands on the same shared command handler. Like the
            // death ban handler before it, it is reached only outside kit map mode. It is built
            // only after the death ban handler's registerObjects has returned.
            new DeathBanArenaCommandRegistrationHandler(this.instance, commandHandler).registerObjects();
            // Registers the lives commands last in the non-kit-map group, again on the shared
            // command handler. It is skipped entirely when KIT_MAP is true.
            new LivesCommandRegistrationHandler(this.instance, commandHandler).registerObjects();
        }

        //Enabled options. \\
        if (BlockShopConfig.ENABLED) {
            // Registers the block shop commands only when BlockShopConfig.ENABLED is true. This
            // check does not depend on KIT_MAP, so the block shop commands can appear in either
            // mode. The flag is read once here, and a later change to it does not register or
            // remove these commands by itself.
            new BlockShopCommandRegistrationHandler(this.instance, commandHandler).registerObjects();
        }

        // Checked independently of the block shop flag and kit map mode. Any combination of the
        // four feature flags below is possible, and each true flag adds exactly one handler's
        // commands.
        if (CrateConfig.CRATES_ENABLED) {
            // Builds the crate registration handler on the shared command handler and runs it
            // straight away. When CrateConfig.CRATES_ENABLED is false, no crate command handler is
            // built at all.
            new CrateCommandRegistrationHandler(this.instance, commandHandler).registerObjects();
        }

        // Reads MobConfig.MOB_STACKER_ENABLED at this point in the call. It is the third of the
        // four feature flags, evaluated after the block shop and crate checks have run.
        if (MobConfig.MOB_STACKER_ENABLED) {
            // Registers the stacked mob commands. It is built only when the mob stacker flag is
            // true, and like every handler here it shares the plugin and command handler passed to
            // the others.
            new StackedMobCommandRegistrationHandler(this.instance, commandHandler).registerObjects();
        }

        // The last gate in the method. It reads GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_ENABLED
        // after every earlier stage has registered its commands.
        if (GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_ENABLED) {
            // Registers the glowstone mountain commands last of all when that flag is true.
            // Otherwise the method ends without building this handler.
            new GlowstoneMountainCommandRegistrationHandler(this.instance, commandHandler).registerObjects();
        }
    }

}
