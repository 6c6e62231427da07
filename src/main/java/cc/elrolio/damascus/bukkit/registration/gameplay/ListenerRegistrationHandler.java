/*
 * Wires up the plugin's gameplay event listeners by handing the work to many feature-specific
 * registration handlers, each built around the same plugin instance and asked to register its own
 * objects. A fixed list of handlers runs first. Static configuration flags then decide which
 * further handlers run: kit-map versus non-kit-map features, mob stacking, anti-clean, crates, UHC
 * mode and the glowstone mountain. Two listeners, the disabled-feature command listener and the
 * soup listener, go straight to Bukkit's PluginManager instead of through a handler. The flags are
 * read only when registerObjects runs, so configuration has to be loaded before that call for its
 * values to count.
 */
package cc.elrolio.damascus.bukkit.registration.gameplay;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AntiCleanConfig;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.display.visualize.registration.VisualizeListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.display.waypoint.registration.WaypointListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.afk.registration.AfkListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.airdrop.registration.AirdropListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.anticheat.registration.AntiCheatListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.battlepass.registration.BattlePassListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.blockregen.registration.BlockRegenListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.booster.registration.BoosterListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.boss.registration.BossListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.bottlexp.registration.BottleXpListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.brewer.registration.AutoBrewerListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.chat.registration.ChatListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.content.registration.ContentListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.coupons.registration.CouponDropsListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.crate.registration.CrateListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.crowbar.registration.CrowbarListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.dailylogin.registration.DailyLoginListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.economy.registration.EconomyListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.elevator.registration.ElevatorListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.essentials.registration.EssentialsListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.eotw.registration.EOTWListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.killtheking.registration.KillTheKingListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.registration.MiniKothListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.registration.EventListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.event.sotw.registration.SOTWListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.founddiamonds.registration.FoundDiamondsListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.gapple.registration.GappleListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.gems.registration.GemListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.glowstone.registration.GlowstoneMountainListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.itembox.registration.ItemBoxListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.keyall.registration.KeyAllListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.killtag.registration.KillTagListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.minievent.registration.MiniEventListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.playtime.registration.PlaytimeListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.poll.registration.PollListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.portaltrap.registration.PortalTrapListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.profile.registration.ProfileListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.anticlean.registration.AntiCleanListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.registration.ArmorClassListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.combatlog.registration.CombatLogListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.death.registration.DeathMessageListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.kit.registration.KitListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.registration.PvPClassListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.refill.registration.RefillListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.pvp.soup.SoupListener;
import cc.elrolio.damascus.bukkit.general.quest.registration.QuestListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.rodcooldown.registration.RodCooldownListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.sellall.registration.SellAllListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.settings.registration.PlayerSettingsListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.registration.SpawnerGroundsListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.spawnertracker.registration.SpawnerTrackerListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.team.registration.TeamListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.timer.registration.TimerListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.tokens.registration.TokensListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.totem.registration.TotemListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.treasurechest.registration.TreasureChestListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.trivia.registration.TriviaListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.uhc.registration.UHCListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.voteparty.registration.VotePartyListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.voucher.registration.VoucherListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.registration.DeathBanArenaListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.registration.DeathBanListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.dtc.registration.DTCListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.lives.registration.LivesListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.mines.registration.MinesListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.outpost.registration.OutpostListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.registration.TeamUpgradesListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.bounty.registration.BountyListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.duel.registration.DuelListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.registration.GauntletListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.registration.GemFlipListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.killstreak.registration.KillStreakListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.registration.KitMasteryListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.registration.MiniGameListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.registration.SimonSaysListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.listener.DisabledFeatureCommandListener;
import cc.elrolio.damascus.bukkit.management.border.registration.WorldBorderListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.end.registration.EndListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.limiter.registration.LimiterListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.nether.registration.NetherListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.stacker.registration.StackedMobListenerRegistrationHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.registration.StaffModeListenerRegistrationHandler;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.plugin.PluginManager;

/**
 * Lombok generates a constructor taking the single final field, so building this handler requires
 * the DamascusPlugin up front; the generated constructor here adds no null check of its own.
 */
@RequiredArgsConstructor
public class ListenerRegistrationHandler implements IRegistrationHandler {
    /**
     * Shared by every sub-handler this class creates, used as the owning plugin in both
     * registerEvents calls, and the source of the server's PluginManager; a null value would fail
     * at the first use that dereferences it.
     */
    private final DamascusPlugin instance;

    /**
     * Builds the fixed handler list as a Stream, keeps only elements that are IRegistrationHandler
     * instances, casts them and invokes registerObjects on each, then runs the flag-guarded
     * handlers and direct registrations below. Every handler object is created here, used once and
     * not stored, so nothing on this class refers to them afterwards. Nothing guards against a
     * second call, which would construct fresh handlers and ask them to register again. If any
     * sub-handler throws, the exception propagates out of this method and every registration after
     * it in the sequence is skipped.
     */
    @Override
    public void registerObjects() {
        // Always register these listeners
        Stream.of(
                new TeamListenerRegistrationHandler(this.instance),
                new TimerListenerRegistrationHandler(this.instance),
                new VisualizeListenerRegistrationHandler(this.instance),
                new EconomyListenerRegistrationHandler(this.instance),
                new ProfileListenerRegistrationHandler(this.instance),
                new SOTWListenerRegistrationHandler(this.instance),
                new LimiterListenerRegistrationHandler(this.instance),
                new EndListenerRegistrationHandler(this.instance),
                new NetherListenerRegistrationHandler(this.instance),
                new ElevatorListenerRegistrationHandler(this.instance),
                new ChatListenerRegistrationHandler(this.instance),
                new CrowbarListenerRegistrationHandler(this.instance),
                new AutoBrewerListenerRegistrationHandler(this.instance),
                new KitListenerRegistrationHandler(this.instance),
                new PvPClassListenerRegistrationHandler(this.instance),
                new WorldBorderListenerRegistrationHandler(this.instance),
                new CombatLogListenerRegistrationHandler(this.instance),
                new EssentialsListenerRegistrationHandler(this.instance),
                new WaypointListenerRegistrationHandler(this.instance),
                new KillTheKingListenerRegistrationHandler(this.instance),
                new DeathMessageListenerRegistrationHandler(this.instance),
                new StaffModeListenerRegistrationHandler(this.instance),
                new EventListenerRegistrationHandler(this.instance),
                new RefillListenerRegistrationHandler(this.instance),
                new EOTWListenerRegistrationHandler(this.instance),
                new PlayerSettingsListenerRegistrationHandler(this.instance),
                new SellAllListenerRegistrationHandler(this.instance),
                new TeamUpgradesListenerRegistrationHandler(this.instance),
                new MiniKothListenerRegistrationHandler(this.instance),
                new ArmorClassListenerRegistrationHandler(this.instance),
                new OutpostListenerRegistrationHandler(this.instance),
                new DTCListenerRegistrationHandler(this.instance),
                new MiniEventListenerRegistrationHandler(this.instance),
                new MinesListenerRegistrationHandler(this.instance),
                new GauntletListenerRegistrationHandler(this.instance),
                new SimonSaysListenerRegistrationHandler(this.instance),
                new TreasureChestListenerRegistrationHandler(this.instance),
                new AirdropListenerRegistrationHandler(this.instance),
                new BattlePassListenerRegistrationHandler(this.instance),
                new ItemBoxListenerRegistrationHandler(this.instance),
                new VotePartyListenerRegistrationHandler(this.instance),
                new KeyAllListenerRegistrationHandler(this.instance),
                new VoucherListenerRegistrationHandler(this.instance),
                new GemListenerRegistrationHandler(this.instance),
                new TokensListenerRegistrationHandler(this.instance),
                new DailyLoginListenerRegistrationHandler(this.instance),
                new DuelListenerRegistrationHandler(this.instance),
                new GemFlipListenerRegistrationHandler(this.instance),
                new KitMasteryListenerRegistrationHandler(this.instance),
                new MiniGameListenerRegistrationHandler(this.instance),
                new TriviaListenerRegistrationHandler(this.instance),
                new CouponDropsListenerRegistrationHandler(this.instance),
                new ContentListenerRegistrationHandler(this.instance),
                new BoosterListenerRegistrationHandler(this.instance),
                new PollListenerRegistrationHandler(this.instance),
                new QuestListenerRegistrationHandler(this.instance),
                new RodCooldownListenerRegistrationHandler(this.instance),
                new PortalTrapListenerRegistrationHandler(this.instance),
                new FoundDiamondsListenerRegistrationHandler(this.instance),
                new SpawnerTrackerListenerRegistrationHandler(this.instance),
                new BlockRegenListenerRegistrationHandler(this.instance),
                new BottleXpListenerRegistrationHandler(this.instance),
                new AfkListenerRegistrationHandler(this.instance),
                new PlaytimeListenerRegistrationHandler(this.instance),
                new SpawnerGroundsListenerRegistrationHandler(this.instance),
                new KillTagListenerRegistrationHandler(this.instance),
                new BossListenerRegistrationHandler(this.instance),
                new TotemListenerRegistrationHandler(this.instance),
                new AntiCheatListenerRegistrationHandler(this.instance),
                new GappleListenerRegistrationHandler(this.instance)
        )
                .filter(IRegistrationHandler.class::isInstance)
                .map(IRegistrationHandler.class::cast)
                .forEach(IRegistrationHandler::registerObjects);

        // The kit-map flag is tested twice in opposite senses, so a given value picks exactly one
        // feature set: with KIT_MAP true this block runs and the one below is skipped; with
        // KIT_MAP false only the block below runs.
        if (MainConfig.KIT_MAP) {
            // Registers bounty listeners only for kit-map servers; the handler is created and
            // discarded in the same statement.
            new BountyListenerRegistrationHandler(this.instance).registerObjects();
            // Kill streak listeners are likewise registered only in kit-map mode, right after the
            // bounty handler.
            new KillStreakListenerRegistrationHandler(this.instance).registerObjects();
        }

        // Non-kit-map servers instead get the death-ban, death-ban arena and lives listeners, none
        // of which are registered when KIT_MAP is true.
        if (!MainConfig.KIT_MAP) {
            // Death-ban listeners are registered first among the three non-kit-map handlers.
            new DeathBanListenerRegistrationHandler(this.instance).registerObjects();
            // The arena handler sits in the same guarded block as the death-ban handler, so the
            // two are registered together or not at all.
            new DeathBanArenaListenerRegistrationHandler(this.instance).registerObjects();
            // Lives listeners complete the non-kit-map set; like the other two they depend only on
            // KIT_MAP being false.
            new LivesListenerRegistrationHandler(this.instance).registerObjects();
        }

        // Mob stacking listeners are tied to a flag on MobConfig rather than MainConfig, so they
        // are toggled independently of the server mode chosen above.
        if (MobConfig.MOB_STACKER_ENABLED) {
            // Created and run only while the stacker flag is set; if it is false here, no
            // stacked-mob listener is registered by this method.
            new StackedMobListenerRegistrationHandler(this.instance).registerObjects();
        }

        // Anti-clean listeners depend solely on AntiCleanConfig, independent of kit-map mode and
        // the other flags.
        if (AntiCleanConfig.ANTI_CLEAN) {
            // Registered only when anti-clean is enabled at the moment this method runs.
            new AntiCleanListenerRegistrationHandler(this.instance).registerObjects();
        }

        // Register bukkit events for this plugin
        PluginManager manager = this.instance.getServer().getPluginManager();

        // register disabled commands listener
        manager.registerEvents(new DisabledFeatureCommandListener(), this.instance);

        // Unlike the handler-based features, soup mode registers a listener object directly with
        // the PluginManager obtained above, so it needs that manager to exist before this point.
        if (MainConfig.SOUP_MODE) {
            // Bukkit's registerEvents binds the listener's event handlers to this plugin instance,
            // so they are owned by the plugin passed here. With SOUP_MODE false, no SoupListener
            // is created at all.
            manager.registerEvents(new SoupListener(), this.instance);
        }

        // Crate listeners are gated by CrateConfig and registered after the direct PluginManager
        // registrations, going back to the handler pattern.
        if (CrateConfig.CRATES_ENABLED) {
            // The crate handler receives the same plugin instance as every other handler and is
            // discarded after registering.
            new CrateListenerRegistrationHandler(this.instance).registerObjects();
        }

        // UHC listeners are added only when MainConfig's UHC flag is set. That flag is separate
        // from KIT_MAP, so it is combined with whichever kit-map or non-kit-map set was chosen
        // above.
        if (MainConfig.UHC_MODE) {
            // Registered through its own handler like the other optional features, and only in UHC
            // mode.
            new UHCListenerRegistrationHandler(this.instance).registerObjects();
        }

        // The glowstone mountain check is the last step, so its listeners are registered after
        // every other handler and listener in this method.
        if (GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_ENABLED) {
            // Runs only when GlowstoneMountainConfig enables the feature; otherwise the method
            // ends without registering glowstone listeners.
            new GlowstoneMountainListenerRegistrationHandler(this.instance).registerObjects();
        }
    }
}
