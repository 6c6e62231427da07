/*
 * Builds the default set of item-bound PvP abilities from static AbilityConfig switches and hands
 * each one to the ability handler. registerObjects first pulls shared services from the plugin's
 * DamascusAPI and wraps them in one AbilityListenerContext. Then, for every enabled ability, it
 * constructs the ability from its configured name, material, display name, lore and NBT key,
 * builds a listener around that ability, links the two with setListener and queues the ability in
 * a local list. Only after every block has run does it pass the list, in block order, to
 * IAbilityHandler.registerAbility. An IllegalStateException raised anywhere in this work is
 * logged, not rethrown.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.handler.ITeleportService;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antiblockup.AntiBlockUpAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antiblockup.AntiBlockUpAbilityListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antipearl.AntiPearlAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.antipearl.AntiPearlListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.batswarm.BatSwarmAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.batswarm.BatSwarmListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.brewingtrouble.BrewingTroubleAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.brewingtrouble.BrewingTroubleListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.combo.ComboAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.combo.ComboListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.craftingchaos.CraftingChaosAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.craftingchaos.CraftingChaosListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.eggport.EggPortAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.eggport.EggPortListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.fiftyfifty.FiftyFiftyAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.fiftyfifty.FiftyFiftyListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.focusmode.FocusModeAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.focusmode.FocusModeListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.gift.GiftAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.gift.GiftListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.grapper.GrapplerAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.grapper.GrapplerListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.invisibility.InvisibilityAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.invisibility.InvisibilityListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.itemcounter.ItemCounterAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.itemcounter.ItemCounterListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.kitswapper.KitSwapperAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.kitswapper.KitSwapperListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.lazybrewer.LazyBrewerAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.lazybrewer.LazyBrewerListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.medkit.MedkitAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.medkit.MedkitListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.midastouch.MidasTouchAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.midastouch.MidasTouchListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.mindstone.MindStoneAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.mindstone.MindStoneListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar.NinjaStarAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.ninjastar.NinjaStarListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.phoenixmode.PhoenixModeAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.phoenixmode.PhoenixModeListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.piercingshot.PiercingShotAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.piercingshot.PiercingShotListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.poisonbow.PoisonBowAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.poisonbow.PoisonBowListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.PortableBardAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.bard.PortableBardListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.jumpboost.PortableJumpBoostAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.jumpboost.PortableJumpBoostListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.regeneration.PortableRegenerationAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.regeneration.PortableRegenerationListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.resistance.PortableResistanceAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.resistance.PortableResistanceListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.speed.PortableSpeedAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.speed.PortableSpeedListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.strength.PortableStrengthAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.portable.effects.strength.PortableStrengthListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.powerstone.PowerStoneAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.powerstone.PowerStoneListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.powerup.PowerupAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.powerup.PowerupListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.rageball.RageBallAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.rageball.RageBallListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.realitystone.RealityStoneAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.realitystone.RealityStoneListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.reapersfinalbreath.ReapersFinalBreathAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.reapersfinalbreath.ReapersFinalBreathListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.reapersrevenge.ReapersRevengeAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.reapersrevenge.ReapersRevengeListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.scrambler.ScramblerAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.scrambler.ScramblerListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shared.AbilityListenerContext;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.sharkbite.SharkBiteAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.sharkbite.SharkBiteListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shockwave.ShockWaveAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.shockwave.ShockWaveListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.soulstone.SoulStoneAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.soulstone.SoulStoneListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.spider.SpiderAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.spider.SpiderListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.swapper.SwapperAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.swapper.SwapperListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tacticalnuke.TacticalNukeAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tacticalnuke.TacticalNukeListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timestone.TimeStoneAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timestone.TimeStoneListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timewarp.TimeWarpAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.timewarp.TimeWarpListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tntminecart.TntMinecartAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.tntminecart.TntMinecartListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.trickortreat.TrickOrTreatAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.trickortreat.TrickOrTreatListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.witcheffect.WitchEffectAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.witcheffect.WitchEffectListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.zeushammer.ZeusHammerAbility;
import cc.elrolio.damascus.bukkit.general.pvp.ability.impl.zeushammer.ZeusHammerListener;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.potion.PotionEffect;

/**
 * Lombok generates a constructor that takes instance and then abilityHandler, the two final
 * instance fields in declaration order. LOG_PREFIX is static, so it is not a constructor
 * parameter.
 */
@RequiredArgsConstructor
public class DefaultAbilityRegistrationHandler implements IRegistrationHandler {
    /**
     * registerObjects calls getDamascusAPI() and getLogger() on this plugin and uses the results
     * directly. The plugin is also passed into every ability constructor and most older-style
     * listeners.
     */
    private final DamascusPlugin instance;

    /**
     * Every built ability reaches this handler through registerAbility at the end of
     * registerObjects. The handler also supplies the teleport service for the ninja star listener,
     * and it is passed to the portable bard listener and to the shared listener context.
     */
    private final IAbilityHandler abilityHandler;
    /**
     * Tag passed as the first placeholder argument of this class's log message. Because it is
     * public and static, it can be read without an instance.
     */
    public static final String LOG_PREFIX = "[DefaultAbilityRegistrationHandler]";


    /**
     * Any number of ability blocks may run, from none to all, depending on the ENABLED flags. With
     * every flag off the list stays empty and registerAbility is never called. Each call builds
     * fresh ability and listener objects, so a second call hands a second set of instances to the
     * handler.
     */
    @Override
    public void registerObjects() {
        // The logger is fetched before the try so that the catch block can still log when a
        // service lookup throws.
        final Logger logger = instance.getLogger();
        // Only IllegalStateException is caught here. Any other runtime exception, such as a
        // NullPointerException from calling toUpperCase on a null configured item type, propagates
        // out of this method.
        try {
            // All service lookups come first. If any of them throws IllegalStateException, control
            // jumps to the catch before a single ability is built, so nothing is registered.
            final DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Each service is looked up by its interface class. The koth, citadel and claim
            // services fetched here feed every older-style listener except the portable bard one,
            // and they reach the newer listeners through the context.
            final IKothEventHandler kothEventHandler = damascusAPI.get(IKothEventHandler.class);
            final ICitadelEventHandler citadelEventHandler = damascusAPI.get(ICitadelEventHandler.class);
            final IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);
            final ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);
            // The display and cache handlers are taken from the team handler rather than looked up
            // in the API, so both are read from the same team handler object.
            final ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();
            // The timer handler goes directly only to the swapper, time warp and rage ball
            // listeners. The newer-style listeners reach it through the context.
            final ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
            // The rank handler goes directly to the swapper and ninja star listeners and to the
            // context; the other older-style listeners do not receive it.
            final IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);
            // The PvP class handler is used nowhere else in this method, so the context is the
            // only route by which these listeners can reach it.
            final IPvPClassHandler pvpClassHandler = damascusAPI.get(IPvPClassHandler.class);
            final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
            // The context is built once, even when none of the abilities that use it are enabled.
            // Every listener constructed in the two-argument (context, ability) form shares it, so
            // they all see the same handler objects. The older-style listeners, from grappler
            // through invisibility, receive individual handlers instead.
            final AbilityListenerContext abilityListenerContext = new AbilityListenerContext(
                    instance,
                    abilityHandler,
                    teamDisplayHandler,
                    teamCacheHandler,
                    claimTeamService,
                    kothEventHandler,
                    citadelEventHandler,
                    timerHandler,
                    pvpClassHandler,
                    rankHandler
            );
            // Abilities are collected here so that registration happens in one pass after every
            // enabled block has run. The add order below is the order in which registerAbility
            // sees them.
            final List<AbstractAbility> abilities = new ArrayList<>();
            // Each flag is a static AbilityConfig field read at call time. When it is false,
            // neither the ability nor its listener is constructed.
            if (AbilityConfig.GRAPPLER_ENABLED) {
                // The configured item type is passed to matchXMaterial unchanged, while most later
                // blocks upper-case it with Locale.ROOT first. FISHING_ROD is used when the lookup
                // finds nothing.
                GrapplerAbility grapplerAbility = new GrapplerAbility(
                        instance,
                        AbilityConfig.GRAPPLER_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.GRAPPLER_ITEM_TYPE).orElse(XMaterial.FISHING_ROD)),
                        AbilityConfig.GRAPPLER_DISPLAY_NAME,
                        AbilityConfig.GRAPPLER_LORE,
                        AbilityConfig.GRAPPLER_NBT_KEY
                );
                // This listener, like the rage ball one, receives the plugin logger directly. It
                // takes its handlers in the order koth, display, citadel, claim, which differs
                // from the combo-style listeners, so check the constructor's parameter list when
                // editing these arguments.
                GrapplerListener grapplerListener = new GrapplerListener(
                        instance,
                        logger,
                        grapplerAbility,
                        kothEventHandler,
                        teamDisplayHandler,
                        citadelEventHandler,
                        claimTeamService
                );
                // The listener is created around the ability first and then attached back to it,
                // so each object holds a reference to the other. The attach happens here so that
                // the ability already carries its listener when it reaches the handler at the end
                // of the method.
                grapplerAbility.setListener(grapplerListener);
                // The ability is only queued here, not registered. If a later block throws
                // IllegalStateException, this ability is never registered either.
                abilities.add(grapplerAbility);
            }
            if (AbilityConfig.SWAPPER_ENABLED) {
                // The config value is upper-cased with Locale.ROOT, so a lower-case value such as
                // snowball becomes SNOWBALL regardless of the server's default locale. Values that
                // still do not match fall back to SNOWBALL.
                SwapperAbility swapperAbility = new SwapperAbility(
                        instance,
                        AbilityConfig.SWAPPER_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.SWAPPER_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.SNOWBALL)),
                        AbilityConfig.SWAPPER_ITEM_NAME,
                        AbilityConfig.SWAPPER_ITEM_LORE,
                        AbilityConfig.SWAPPER_NBT_KEY
                );
                // Besides the usual display, claim, koth and citadel handlers, this listener also
                // receives the rank handler and the timer handler.
                SwapperListener swapperListener = new SwapperListener(
                        instance,
                        swapperAbility,
                        teamDisplayHandler,
                        rankHandler,
                        claimTeamService,
                        timerHandler,
                        kothEventHandler,
                        citadelEventHandler
                );
                // Linking follows the same order as the grappler block: listener constructed, then
                // attached, then queued.
                swapperAbility.setListener(swapperListener);
                abilities.add(swapperAbility);
            }
            // Medkit is the only block that derives extra data from configuration before
            // construction: a list of potion effects parsed from MEDKIT_POTION_EFFECTS.
            if (AbilityConfig.MEDKIT_ENABLED) {
                // The parse below fills this list before it is handed to the ability. If every
                // entry is malformed or names an unknown effect, the list stays empty, and the
                // medkit is still built and registered.
                final List<PotionEffect> potionEffects = new ArrayList<>();

                // Entries are "effect:seconds:amplifier"; seconds are converted to ticks
                AbilityConfig.MEDKIT_POTION_EFFECTS.forEach(string -> {
                    // Fields after the third are ignored, so speed:10:1:x parses the same way as
                    // speed:10:1.
                    final String[] entries = string.split(":");

                    // Entries with fewer than three fields, such as speed:10, are skipped without
                    // any log output. The return here only ends this lambda call, so forEach moves
                    // on to the next entry.
                    if (entries.length < 3) {
                        return;
                    }
                    try {
                        // Seconds become ticks at 20 per second, so speed:10:1 yields 200 ticks.
                        // The multiplication is plain int arithmetic, so a seconds value above
                        // 107374182 wraps around, and negative values pass through unchecked.
                        final int seconds = Integer.parseInt(entries[1]) * 20;
                        // The amplifier is used exactly as parsed, with no range check, so the 1
                        // in speed:10:1 is passed on as amplifier 1.
                        final int amplifier = Integer.parseInt(entries[2]);

                        // The effect name is upper-cased before matching. A name that matches no
                        // XPotion is dropped through ifPresent without any message, so a typo
                        // silently removes that effect from the medkit.
                        XPotion.matchXPotion(entries[0].toUpperCase())
                                .ifPresent(potion -> potionEffects.add(potion.buildPotionEffect(seconds, amplifier)));
                    } catch (NumberFormatException exception) {
                        // A non-numeric seconds or amplifier field prints a stack trace and drops
                        // only that entry; the other entries and the medkit itself are unaffected.
                        // NumberFormatException is not an IllegalStateException, so it would never
                        // reach the outer catch anyway.
                        exception.printStackTrace();
                    }
                });
                // The parsed potion list is passed as a seventh constructor argument, which only
                // this ability takes. The fallback material is PAPER.
                MedkitAbility medkitAbility = new MedkitAbility(
                        instance,
                        AbilityConfig.MEDKIT_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.MEDKIT_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.PAPER)),
                        AbilityConfig.MEDKIT_ITEM_NAME,
                        AbilityConfig.MEDKIT_ITEM_LORE,
                        AbilityConfig.MEDKIT_NBT_KEY,
                        potionEffects
                );
                // This listener takes no plugin instance, only the ability and the display, claim,
                // koth and citadel handlers.
                MedkitListener medkitListener = new MedkitListener(
                        medkitAbility,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );
                // The medkit is linked and queued only after the whole potion list has been
                // parsed, so the ability is built with a finished list.
                medkitAbility.setListener(medkitListener);
                abilities.add(medkitAbility);
            }
            if (AbilityConfig.COMBO_ENABLED) {
                // The configured type is upper-cased with Locale.ROOT, with ALLIUM as the
                // fallback.
                ComboAbility comboAbility = new ComboAbility(
                        instance,
                        AbilityConfig.COMBO_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.COMBO_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.ALLIUM)),
                        AbilityConfig.COMBO_ITEM_NAME,
                        AbilityConfig.COMBO_ITEM_LORE,
                        AbilityConfig.COMBO_NBT_KEY
                );
                // The combo, crafting chaos, shark bite, anti block up and invisibility listeners
                // share one argument shape: plugin, ability, then the display, claim, koth and
                // citadel handlers.
                ComboListener comboListener = new ComboListener(
                        instance,
                        comboAbility,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                comboAbility.setListener(comboListener);
                abilities.add(comboAbility);
            }
            if (AbilityConfig.CRAFTING_CHAOS_ENABLED) {
                // When the configured type matches nothing, CRAFTING_TABLE is used instead.
                CraftingChaosAbility craftingChaosAbility = new CraftingChaosAbility(
                        instance,
                        AbilityConfig.CRAFTING_CHAOS_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.CRAFTING_CHAOS_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.CRAFTING_TABLE)),
                        AbilityConfig.CRAFTING_CHAOS_ITEM_NAME,
                        AbilityConfig.CRAFTING_CHAOS_ITEM_LORE,
                        AbilityConfig.CRAFTING_CHAOS_NBT_KEY
                );
                CraftingChaosListener craftingChaosListener = new CraftingChaosListener(
                        instance,
                        craftingChaosAbility,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                craftingChaosAbility.setListener(craftingChaosListener);
                abilities.add(craftingChaosAbility);
            }
            // Shark bite follows the combo pattern exactly, with SHEARS as its fallback material.
            if (AbilityConfig.SHARK_BITE_ENABLED) {
                SharkBiteAbility sharkBiteAbility = new SharkBiteAbility(
                        instance,
                        AbilityConfig.SHARK_BITE_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.SHARK_BITE_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.SHEARS)),
                        AbilityConfig.SHARK_BITE_ITEM_NAME,
                        AbilityConfig.SHARK_BITE_ITEM_LORE,
                        AbilityConfig.SHARK_BITE_NBT_KEY
                );
                SharkBiteListener sharkBiteListener = new SharkBiteListener(
                        instance,
                        sharkBiteAbility,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                sharkBiteAbility.setListener(sharkBiteListener);
                abilities.add(sharkBiteAbility);
            }
            // NETHER_STAR is the fallback both here and in the gift block further down, so with
            // default fallbacks both items share a material type.
            if (AbilityConfig.NINJA_STAR_ENABLED) {
                NinjaStarAbility ninjaStarAbility = new NinjaStarAbility(
                        instance,
                        AbilityConfig.NINJA_STAR_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.NINJA_STAR_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.NETHER_STAR)),
                        AbilityConfig.NINJA_STAR_ITEM_NAME,
                        AbilityConfig.NINJA_STAR_ITEM_LORE,
                        AbilityConfig.NINJA_STAR_NBT_KEY
                );
                // The teleport service is requested from the ability handler only inside this
                // block, so it is fetched only when ninja star is enabled.
                final ITeleportService teleportService = abilityHandler.getTeleportService();
                // Besides the four standard handlers, this listener takes the teleport service and
                // the rank handler, which come right after the ability.
                NinjaStarListener ninjaStarListener = new NinjaStarListener(
                        instance,
                        ninjaStarAbility,
                        teleportService,
                        rankHandler,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                ninjaStarAbility.setListener(ninjaStarListener);
                abilities.add(ninjaStarAbility);
            }
            // Anti block up uses the combo-style listener arguments, with BONE as the fallback
            // material.
            if (AbilityConfig.ANTI_BLOCK_UP_ENABLED) {
                AntiBlockUpAbility antiBlockUpAbility = new AntiBlockUpAbility(
                        instance,
                        AbilityConfig.ANTI_BLOCK_UP_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.ANTI_BLOCK_UP_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.BONE)),
                        AbilityConfig.ANTI_BLOCK_UP_ITEM_NAME,
                        AbilityConfig.ANTI_BLOCK_UP_ITEM_LORE,
                        AbilityConfig.ANTI_BLOCK_UP_NBT_KEY
                );
                AntiBlockUpAbilityListener antiBlockUpAbilityListener = new AntiBlockUpAbilityListener(
                        instance,
                        antiBlockUpAbility,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                antiBlockUpAbility.setListener(antiBlockUpAbilityListener);
                abilities.add(antiBlockUpAbility);
            }
            // CLOCK is the fallback here and in the powerup block, so the two abilities can end up
            // with the same material type.
            if (AbilityConfig.TIME_WARP_ENABLED) {
                TimeWarpAbility timeWarpAbility = new TimeWarpAbility(
                        instance,
                        AbilityConfig.TIME_WARP_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.TIME_WARP_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.CLOCK)),
                        AbilityConfig.TIME_WARP_ITEM_NAME,
                        AbilityConfig.TIME_WARP_ITEM_LORE,
                        AbilityConfig.TIME_WARP_NBT_KEY
                );
                // The time warp listener takes the combo-style arguments plus the timer handler as
                // its last parameter.
                TimeWarpListener timeWarpListener = new TimeWarpListener(
                        instance,
                        timeWarpAbility,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler,
                        timerHandler
                );

                timeWarpAbility.setListener(timeWarpListener);
                abilities.add(timeWarpAbility);
            }
            if (AbilityConfig.RAGE_BALL_ENABLED) {
                // SNOWBALL is also the swapper fallback, so with default fallbacks these two items
                // share a material type.
                RageBallAbility rageBallAbility = new RageBallAbility(
                        instance,
                        AbilityConfig.RAGE_BALL_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.RAGE_BALL_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.SNOWBALL)),
                        AbilityConfig.RAGE_BALL_ITEM_NAME,
                        AbilityConfig.RAGE_BALL_ITEM_LORE,
                        AbilityConfig.RAGE_BALL_NBT_KEY
                );
                // This is the widest older-style listener. It takes the logger, the team cache
                // handler and the timer handler on top of the four standard handlers, in an order
                // of its own.
                RageBallListener rageBallListener = new RageBallListener(
                        instance,
                        logger,
                        rageBallAbility,
                        kothEventHandler,
                        teamCacheHandler,
                        teamDisplayHandler,
                        citadelEventHandler,
                        claimTeamService,
                        timerHandler
                );

                rageBallAbility.setListener(rageBallListener);
                abilities.add(rageBallAbility);
            }
            if (AbilityConfig.FOCUS_MODE_ENABLED) {
                FocusModeAbility focusModeAbility = new FocusModeAbility(
                        instance,
                        AbilityConfig.FOCUS_MODE_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.FOCUS_MODE_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.GOLD_NUGGET)),
                        AbilityConfig.FOCUS_MODE_ITEM_NAME,
                        AbilityConfig.FOCUS_MODE_ITEM_LORE,
                        AbilityConfig.FOCUS_MODE_NBT_KEY
                );
                // Arguments here are in the grappler listener's order (koth, display, citadel,
                // claim), not the combo-style order, and there is no logger.
                FocusModeListener focusModeListener = new FocusModeListener(
                        instance,
                        focusModeAbility,
                        kothEventHandler,
                        teamDisplayHandler,
                        citadelEventHandler,
                        claimTeamService
                );

                focusModeAbility.setListener(focusModeListener);
                abilities.add(focusModeAbility);
            }
            // The five portable effect blocks (jump boost, regeneration, resistance, speed and
            // strength) differ only in their config keys, classes and fallback materials.
            if (AbilityConfig.PORTABLE_JUMP_BOOST_ENABLED) {
                PortableJumpBoostAbility portableJumpBoostAbility = new PortableJumpBoostAbility(
                        instance,
                        AbilityConfig.PORTABLE_JUMP_BOOST_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.PORTABLE_JUMP_BOOST_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.FEATHER)),
                        AbilityConfig.PORTABLE_JUMP_BOOST_ITEM_NAME,
                        AbilityConfig.PORTABLE_JUMP_BOOST_ITEM_LORE,
                        AbilityConfig.PORTABLE_JUMP_BOOST_NBT_KEY
                );
                // Portable effect listeners take no plugin instance. They start with the ability
                // and the team cache handler, followed by display, claim, koth and citadel.
                PortableJumpBoostListener portableJumpBoostListener = new PortableJumpBoostListener(
                        portableJumpBoostAbility,
                        teamCacheHandler,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                portableJumpBoostAbility.setListener(portableJumpBoostListener);
                abilities.add(portableJumpBoostAbility);
            }
            // Same structure as jump boost, with GHAST_TEAR as the fallback material.
            if (AbilityConfig.PORTABLE_REGENERATION_ENABLED) {
                PortableRegenerationAbility portableRegenerationAbility = new PortableRegenerationAbility(
                        instance,
                        AbilityConfig.PORTABLE_REGENERATION_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.PORTABLE_REGENERATION_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.GHAST_TEAR)),
                        AbilityConfig.PORTABLE_REGENERATION_ITEM_NAME,
                        AbilityConfig.PORTABLE_REGENERATION_ITEM_LORE,
                        AbilityConfig.PORTABLE_REGENERATION_NBT_KEY
                );
                PortableRegenerationListener portableRegenerationListener = new PortableRegenerationListener(
                        portableRegenerationAbility,
                        teamCacheHandler,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                portableRegenerationAbility.setListener(portableRegenerationListener);
                abilities.add(portableRegenerationAbility);
            }
            // Same structure as jump boost, with IRON_INGOT as the fallback material.
            if (AbilityConfig.PORTABLE_RESISTANCE_ENABLED) {
                PortableResistanceAbility portableResistanceAbility = new PortableResistanceAbility(
                        instance,
                        AbilityConfig.PORTABLE_RESISTANCE_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.PORTABLE_RESISTANCE_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.IRON_INGOT)),
                        AbilityConfig.PORTABLE_RESISTANCE_ITEM_NAME,
                        AbilityConfig.PORTABLE_RESISTANCE_ITEM_LORE,
                        AbilityConfig.PORTABLE_RESISTANCE_NBT_KEY
                );
                PortableResistanceListener portableResistanceListener = new PortableResistanceListener(
                        portableResistanceAbility,
                        teamCacheHandler,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                portableResistanceAbility.setListener(portableResistanceListener);
                abilities.add(portableResistanceAbility);
            }
            // Same structure as jump boost, with SUGAR as the fallback material.
            if (AbilityConfig.PORTABLE_SPEED_ENABLED) {
                PortableSpeedAbility portableSpeedAbility = new PortableSpeedAbility(
                        instance,
                        AbilityConfig.PORTABLE_SPEED_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.PORTABLE_SPEED_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.SUGAR)),
                        AbilityConfig.PORTABLE_SPEED_ITEM_NAME,
                        AbilityConfig.PORTABLE_SPEED_ITEM_LORE,
                        AbilityConfig.PORTABLE_SPEED_NBT_KEY
                );
                PortableSpeedListener portableSpeedListener = new PortableSpeedListener(
                        portableSpeedAbility,
                        teamCacheHandler,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                portableSpeedAbility.setListener(portableSpeedListener);
                abilities.add(portableSpeedAbility);
            }
            // Same structure as jump boost, with BLAZE_POWDER as the fallback material.
            if (AbilityConfig.PORTABLE_STRENGTH_ENABLED) {
                PortableStrengthAbility portableStrengthAbility = new PortableStrengthAbility(
                        instance,
                        AbilityConfig.PORTABLE_STRENGTH_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.PORTABLE_STRENGTH_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.BLAZE_POWDER)),
                        AbilityConfig.PORTABLE_STRENGTH_ITEM_NAME,
                        AbilityConfig.PORTABLE_STRENGTH_ITEM_LORE,
                        AbilityConfig.PORTABLE_STRENGTH_NBT_KEY
                );
                PortableStrengthListener portableStrengthListener = new PortableStrengthListener(
                        portableStrengthAbility,
                        teamCacheHandler,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                portableStrengthAbility.setListener(portableStrengthListener);
                abilities.add(portableStrengthAbility);
            }
            if (AbilityConfig.PORTABLE_BARD_ENABLED) {
                // INK_SAC is the fallback here and for invisibility, mind stone and power stone,
                // so with default fallbacks four abilities can share this material type.
                PortableBardAbility portableBardAbility = new PortableBardAbility(
                        instance,
                        AbilityConfig.PORTABLE_BARD_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.PORTABLE_BARD_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.INK_SAC)),
                        AbilityConfig.PORTABLE_BARD_ITEM_NAME,
                        AbilityConfig.PORTABLE_BARD_ITEM_LORE,
                        AbilityConfig.PORTABLE_BARD_NBT_KEY
                );
                // The bard listener receives the ability handler itself and none of the team,
                // claim or event handlers.
                PortableBardListener portableBardListener = new PortableBardListener(
                        instance,
                        abilityHandler,
                        portableBardAbility
                );

                portableBardAbility.setListener(portableBardListener);
                abilities.add(portableBardAbility);
            }
            if (AbilityConfig.INVISIBILITY_ENABLED) {
                // The lore comes from AbilityConfig.PINVISIBILITY_ITEM_LORE, whose name breaks the
                // pattern of the other INVISIBILITY keys. Any rename in the config class must be
                // matched here.
                InvisibilityAbility invisibilityAbility = new InvisibilityAbility(
                        instance,
                        AbilityConfig.INVISIBILITY_ABILITY_NAME,
                        (XMaterial.matchXMaterial(AbilityConfig.INVISIBILITY_ITEM_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.INK_SAC)),
                        AbilityConfig.INVISIBILITY_ITEM_NAME,
                        AbilityConfig.PINVISIBILITY_ITEM_LORE,
                        AbilityConfig.INVISIBILITY_NBT_KEY

                );
                InvisibilityListener invisibilityListener = new InvisibilityListener(
                        instance,
                        invisibilityAbility,
                        teamDisplayHandler,
                        claimTeamService,
                        kothEventHandler,
                        citadelEventHandler
                );

                invisibilityAbility.setListener(invisibilityListener);
                abilities.add(invisibilityAbility);
            }
            // Every block from here on follows the newer pattern: the material is resolved through
            // matchAbilityMaterial with a string fallback, and the listener is built from the
            // shared context plus the ability.
            if (AbilityConfig.ANTI_PEARL_ENABLED) {
                // The fallback is a name string resolved at run time. If that name also matches no
                // XMaterial, matchAbilityMaterial returns STONE.
                final AntiPearlAbility antiPearlAbility = new AntiPearlAbility(
                        instance,
                        AbilityConfig.ANTI_PEARL_ABILITY_NAME,
                        (matchAbilityMaterial(AbilityConfig.ANTI_PEARL_ITEM_TYPE, "EYE_OF_ENDER")),
                        AbilityConfig.ANTI_PEARL_ITEM_NAME,
                        AbilityConfig.ANTI_PEARL_ITEM_LORE,
                        AbilityConfig.ANTI_PEARL_NBT_KEY
                );
                // The shared context supplies every handler this listener can reach, so the call
                // needs only the context and the ability.
                final AntiPearlListener antiPearlListener = new AntiPearlListener(abilityListenerContext, antiPearlAbility);

                antiPearlAbility.setListener(antiPearlListener);
                abilities.add(antiPearlAbility);
            }
            // Egg port, like every newer-style block, is independent of the others; enabling or
            // disabling it changes only whether this one ability appears in the list.
            if (AbilityConfig.EGG_PORT_ENABLED) {
                final EggPortAbility eggPortAbility = new EggPortAbility(
                        instance,
                        AbilityConfig.EGG_PORT_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.EGG_PORT_ITEM_TYPE, "EGG"),
                        AbilityConfig.EGG_PORT_ITEM_NAME,
                        AbilityConfig.EGG_PORT_ITEM_LORE,
                        AbilityConfig.EGG_PORT_NBT_KEY
                );
                // Only the context and the ability are passed; the context was built before any
                // block ran, so it is fully populated here.
                final EggPortListener eggPortListener = new EggPortListener(abilityListenerContext, eggPortAbility);

                eggPortAbility.setListener(eggPortListener);
                abilities.add(eggPortAbility);
            }
            // The item counter block uses COMPASS as its fallback name.
            if (AbilityConfig.ITEM_COUNTER_ENABLED) {

                final ItemCounterAbility itemCounterAbility = new ItemCounterAbility(
                        instance,
                        AbilityConfig.ITEM_COUNTER_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.ITEM_COUNTER_ITEM_TYPE, "COMPASS"),
                        AbilityConfig.ITEM_COUNTER_ITEM_NAME,
                        AbilityConfig.ITEM_COUNTER_ITEM_LORE,
                        AbilityConfig.ITEM_COUNTER_NBT_KEY
                );
                // The listener is created after the ability because it needs the ability
                // reference.
                final ItemCounterListener itemCounterListener = new ItemCounterListener(abilityListenerContext, itemCounterAbility);

                itemCounterAbility.setListener(itemCounterListener);
                abilities.add(itemCounterAbility);
            }
            // The kit swapper block uses DANDELION as its fallback name, resolved through
            // matchAbilityMaterial.
            if (AbilityConfig.KIT_SWAPPER_ENABLED) {

                final KitSwapperAbility kitSwapperAbility = new KitSwapperAbility(
                        instance,
                        AbilityConfig.KIT_SWAPPER_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.KIT_SWAPPER_ITEM_TYPE, "DANDELION"),
                        AbilityConfig.KIT_SWAPPER_ITEM_NAME,
                        AbilityConfig.KIT_SWAPPER_ITEM_LORE,
                        AbilityConfig.KIT_SWAPPER_NBT_KEY
                );
                // Kit swapper gets no extra arguments; any further service it needs must come
                // through the context.
                final KitSwapperListener kitSwapperListener = new KitSwapperListener(abilityListenerContext, kitSwapperAbility);

                kitSwapperAbility.setListener(kitSwapperListener);
                abilities.add(kitSwapperAbility);
            }
            // Lazy brewer falls back to BREWING_STAND.
            if (AbilityConfig.LAZY_BREWER_ENABLED) {

                final LazyBrewerAbility lazyBrewerAbility = new LazyBrewerAbility(
                        instance,
                        AbilityConfig.LAZY_BREWER_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.LAZY_BREWER_ITEM_TYPE, "BREWING_STAND"),
                        AbilityConfig.LAZY_BREWER_ITEM_NAME,
                        AbilityConfig.LAZY_BREWER_ITEM_LORE,
                        AbilityConfig.LAZY_BREWER_NBT_KEY
                );
                final LazyBrewerListener lazyBrewerListener = new LazyBrewerListener(abilityListenerContext, lazyBrewerAbility);

                lazyBrewerAbility.setListener(lazyBrewerListener);
                abilities.add(lazyBrewerAbility);
            }
            // GOLD_INGOT is the fallback here and for soul stone and zeus hammer, so with default
            // fallbacks three abilities can share this material type.
            if (AbilityConfig.MIDAS_TOUCH_ENABLED) {

                final MidasTouchAbility midasTouchAbility = new MidasTouchAbility(
                        instance,
                        AbilityConfig.MIDAS_TOUCH_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.MIDAS_TOUCH_ITEM_TYPE, "GOLD_INGOT"),
                        AbilityConfig.MIDAS_TOUCH_ITEM_NAME,
                        AbilityConfig.MIDAS_TOUCH_ITEM_LORE,
                        AbilityConfig.MIDAS_TOUCH_NBT_KEY
                );
                // Like the other newer-style listeners, this one shares the context instance
                // created at the top of the method.
                final MidasTouchListener midasTouchListener = new MidasTouchListener(abilityListenerContext, midasTouchAbility);

                midasTouchAbility.setListener(midasTouchListener);
                abilities.add(midasTouchAbility);
            }
            // Mind stone shares the INK_SAC fallback with power stone, portable bard and
            // invisibility.
            if (AbilityConfig.MIND_STONE_ENABLED) {

                final MindStoneAbility mindStoneAbility = new MindStoneAbility(
                        instance,
                        AbilityConfig.MIND_STONE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.MIND_STONE_ITEM_TYPE, "INK_SAC"),
                        AbilityConfig.MIND_STONE_ITEM_NAME,
                        AbilityConfig.MIND_STONE_ITEM_LORE,
                        AbilityConfig.MIND_STONE_NBT_KEY
                );
                // The setListener call that follows closes the two-way link before the ability is
                // queued.
                final MindStoneListener mindStoneListener = new MindStoneListener(abilityListenerContext, mindStoneAbility);

                mindStoneAbility.setListener(mindStoneListener);
                abilities.add(mindStoneAbility);
            }
            // EMERALD is the fallback for phoenix mode and for time stone.
            if (AbilityConfig.PHOENIX_MODE_ENABLED) {

                final PhoenixModeAbility phoenixModeAbility = new PhoenixModeAbility(
                        instance,
                        AbilityConfig.PHOENIX_MODE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.PHOENIX_MODE_ITEM_TYPE, "EMERALD"),
                        AbilityConfig.PHOENIX_MODE_ITEM_NAME,
                        AbilityConfig.PHOENIX_MODE_ITEM_LORE,
                        AbilityConfig.PHOENIX_MODE_NBT_KEY
                );
                final PhoenixModeListener phoenixModeListener = new PhoenixModeListener(abilityListenerContext, phoenixModeAbility);

                phoenixModeAbility.setListener(phoenixModeListener);
                abilities.add(phoenixModeAbility);
            }
            // Power stone uses the same INK_SAC fallback as mind stone, so only the configured
            // type can give the two different materials.
            if (AbilityConfig.POWER_STONE_ENABLED) {

                final PowerStoneAbility powerStoneAbility = new PowerStoneAbility(
                        instance,
                        AbilityConfig.POWER_STONE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.POWER_STONE_ITEM_TYPE, "INK_SAC"),
                        AbilityConfig.POWER_STONE_ITEM_NAME,
                        AbilityConfig.POWER_STONE_ITEM_LORE,
                        AbilityConfig.POWER_STONE_NBT_KEY
                );
                final PowerStoneListener powerStoneListener = new PowerStoneListener(abilityListenerContext, powerStoneAbility);

                // Power stone is linked to its listener before queueing, as in every other block.
                powerStoneAbility.setListener(powerStoneListener);
                abilities.add(powerStoneAbility);
            }
            // Reality stone falls back to REDSTONE.
            if (AbilityConfig.REALITY_STONE_ENABLED) {

                final RealityStoneAbility realityStoneAbility = new RealityStoneAbility(
                        instance,
                        AbilityConfig.REALITY_STONE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.REALITY_STONE_ITEM_TYPE, "REDSTONE"),
                        AbilityConfig.REALITY_STONE_ITEM_NAME,
                        AbilityConfig.REALITY_STONE_ITEM_LORE,
                        AbilityConfig.REALITY_STONE_NBT_KEY
                );
                final RealityStoneListener realityStoneListener = new RealityStoneListener(abilityListenerContext, realityStoneAbility);

                realityStoneAbility.setListener(realityStoneListener);
                abilities.add(realityStoneAbility);
            }
            // Shock wave falls back to FIRE_CHARGE.
            if (AbilityConfig.SHOCK_WAVE_ENABLED) {

                final ShockWaveAbility shockWaveAbility = new ShockWaveAbility(
                        instance,
                        AbilityConfig.SHOCK_WAVE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.SHOCK_WAVE_ITEM_TYPE, "FIRE_CHARGE"),
                        AbilityConfig.SHOCK_WAVE_ITEM_NAME,
                        AbilityConfig.SHOCK_WAVE_ITEM_LORE,
                        AbilityConfig.SHOCK_WAVE_NBT_KEY
                );
                final ShockWaveListener shockWaveListener = new ShockWaveListener(abilityListenerContext, shockWaveAbility);

                shockWaveAbility.setListener(shockWaveListener);
                abilities.add(shockWaveAbility);
            }
            // Soul stone shares the GOLD_INGOT fallback with midas touch and zeus hammer.
            if (AbilityConfig.SOUL_STONE_ENABLED) {

                final SoulStoneAbility soulStoneAbility = new SoulStoneAbility(
                        instance,
                        AbilityConfig.SOUL_STONE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.SOUL_STONE_ITEM_TYPE, "GOLD_INGOT"),
                        AbilityConfig.SOUL_STONE_ITEM_NAME,
                        AbilityConfig.SOUL_STONE_ITEM_LORE,
                        AbilityConfig.SOUL_STONE_NBT_KEY
                );
                final SoulStoneListener soulStoneListener = new SoulStoneListener(abilityListenerContext, soulStoneAbility);

                soulStoneAbility.setListener(soulStoneListener);
                abilities.add(soulStoneAbility);
            }
            // SPIDER_EYE is the fallback for both spider and fifty fifty.
            if (AbilityConfig.SPIDER_ENABLED) {

                final SpiderAbility spiderAbility = new SpiderAbility(
                        instance,
                        AbilityConfig.SPIDER_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.SPIDER_ITEM_TYPE, "SPIDER_EYE"),
                        AbilityConfig.SPIDER_ITEM_NAME,
                        AbilityConfig.SPIDER_ITEM_LORE,
                        AbilityConfig.SPIDER_NBT_KEY
                );
                final SpiderListener spiderListener = new SpiderListener(abilityListenerContext, spiderAbility);

                spiderAbility.setListener(spiderListener);
                abilities.add(spiderAbility);
            }
            // The fallback name for the TNT minecart block is TNT_MINECART, and STONE is used if
            // that name does not resolve either.
            if (AbilityConfig.TNT_MINECART_ENABLED) {

                final TntMinecartAbility tntMinecartAbility = new TntMinecartAbility(
                        instance,
                        AbilityConfig.TNT_MINECART_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.TNT_MINECART_ITEM_TYPE, "TNT_MINECART"),
                        AbilityConfig.TNT_MINECART_ITEM_NAME,
                        AbilityConfig.TNT_MINECART_ITEM_LORE,
                        AbilityConfig.TNT_MINECART_NBT_KEY
                );
                final TntMinecartListener tntMinecartListener = new TntMinecartListener(abilityListenerContext, tntMinecartAbility);

                tntMinecartAbility.setListener(tntMinecartListener);
                abilities.add(tntMinecartAbility);
            }
            // Time stone shares the EMERALD fallback with phoenix mode.
            if (AbilityConfig.TIME_STONE_ENABLED) {

                final TimeStoneAbility timeStoneAbility = new TimeStoneAbility(
                        instance,
                        AbilityConfig.TIME_STONE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.TIME_STONE_ITEM_TYPE, "EMERALD"),
                        AbilityConfig.TIME_STONE_ITEM_NAME,
                        AbilityConfig.TIME_STONE_ITEM_LORE,
                        AbilityConfig.TIME_STONE_NBT_KEY
                );
                final TimeStoneListener timeStoneListener = new TimeStoneListener(abilityListenerContext, timeStoneAbility);

                timeStoneAbility.setListener(timeStoneListener);
                abilities.add(timeStoneAbility);
            }
            // The witch effect block uses a spawn egg name as its fallback; if it does not
            // resolve, STONE is used.
            if (AbilityConfig.WITCH_EFFECT_ENABLED) {

                final WitchEffectAbility witchEffectAbility = new WitchEffectAbility(
                        instance,
                        AbilityConfig.WITCH_EFFECT_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.WITCH_EFFECT_ITEM_TYPE, "WITCH_SPAWN_EGG"),
                        AbilityConfig.WITCH_EFFECT_ITEM_NAME,
                        AbilityConfig.WITCH_EFFECT_ITEM_LORE,
                        AbilityConfig.WITCH_EFFECT_NBT_KEY
                );
                final WitchEffectListener witchEffectListener = new WitchEffectListener(abilityListenerContext, witchEffectAbility);

                witchEffectAbility.setListener(witchEffectListener);
                abilities.add(witchEffectAbility);
            }
            // Zeus hammer is the third ability with a GOLD_INGOT fallback, after midas touch and
            // soul stone.
            if (AbilityConfig.ZEUS_HAMMER_ENABLED) {

                final ZeusHammerAbility zeusHammerAbility = new ZeusHammerAbility(
                        instance,
                        AbilityConfig.ZEUS_HAMMER_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.ZEUS_HAMMER_ITEM_TYPE, "GOLD_INGOT"),
                        AbilityConfig.ZEUS_HAMMER_ITEM_NAME,
                        AbilityConfig.ZEUS_HAMMER_ITEM_LORE,
                        AbilityConfig.ZEUS_HAMMER_NBT_KEY
                );
                final ZeusHammerListener zeusHammerListener = new ZeusHammerListener(abilityListenerContext, zeusHammerAbility);

                zeusHammerAbility.setListener(zeusHammerListener);
                abilities.add(zeusHammerAbility);
            }
            // Fifty fifty shares the SPIDER_EYE fallback with spider.
            if (AbilityConfig.FIFTY_FIFTY_ENABLED) {

                final FiftyFiftyAbility fiftyFiftyAbility = new FiftyFiftyAbility(
                        instance,
                        AbilityConfig.FIFTY_FIFTY_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.FIFTY_FIFTY_ITEM_TYPE, "SPIDER_EYE"),
                        AbilityConfig.FIFTY_FIFTY_ITEM_NAME,
                        AbilityConfig.FIFTY_FIFTY_ITEM_LORE,
                        AbilityConfig.FIFTY_FIFTY_NBT_KEY
                );
                final FiftyFiftyListener fiftyFiftyListener = new FiftyFiftyListener(abilityListenerContext, fiftyFiftyAbility);

                fiftyFiftyAbility.setListener(fiftyFiftyListener);
                abilities.add(fiftyFiftyAbility);
            }
            // Gift shares the NETHER_STAR fallback with ninja star, which resolves its material
            // directly rather than through matchAbilityMaterial.
            if (AbilityConfig.GIFT_ENABLED) {

                final GiftAbility giftAbility = new GiftAbility(
                        instance,
                        AbilityConfig.GIFT_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.GIFT_ITEM_TYPE, "NETHER_STAR"),
                        AbilityConfig.GIFT_ITEM_NAME,
                        AbilityConfig.GIFT_ITEM_LORE,
                        AbilityConfig.GIFT_NBT_KEY
                );
                final GiftListener giftListener = new GiftListener(abilityListenerContext, giftAbility);

                giftAbility.setListener(giftListener);
                abilities.add(giftAbility);
            }
            // Poison bow falls back to BOW.
            if (AbilityConfig.POISON_BOW_ENABLED) {

                final PoisonBowAbility poisonBowAbility = new PoisonBowAbility(
                        instance,
                        AbilityConfig.POISON_BOW_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.POISON_BOW_ITEM_TYPE, "BOW"),
                        AbilityConfig.POISON_BOW_ITEM_NAME,
                        AbilityConfig.POISON_BOW_ITEM_LORE,
                        AbilityConfig.POISON_BOW_NBT_KEY
                );
                final PoisonBowListener poisonBowListener = new PoisonBowListener(abilityListenerContext, poisonBowAbility);

                poisonBowAbility.setListener(poisonBowListener);
                abilities.add(poisonBowAbility);
            }
            // Powerup shares the CLOCK fallback with time warp.
            if (AbilityConfig.POWERUP_ENABLED) {

                final PowerupAbility powerupAbility = new PowerupAbility(
                        instance,
                        AbilityConfig.POWERUP_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.POWERUP_ITEM_TYPE, "CLOCK"),
                        AbilityConfig.POWERUP_ITEM_NAME,
                        AbilityConfig.POWERUP_ITEM_LORE,
                        AbilityConfig.POWERUP_NBT_KEY
                );
                final PowerupListener powerupListener = new PowerupListener(abilityListenerContext, powerupAbility);

                powerupAbility.setListener(powerupListener);
                abilities.add(powerupAbility);
            }
            // The scrambler block uses COD as its fallback name, resolved through
            // matchAbilityMaterial.
            if (AbilityConfig.SCRAMBLER_ENABLED) {

                final ScramblerAbility scramblerAbility = new ScramblerAbility(
                        instance,
                        AbilityConfig.SCRAMBLER_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.SCRAMBLER_ITEM_TYPE, "COD"),
                        AbilityConfig.SCRAMBLER_ITEM_NAME,
                        AbilityConfig.SCRAMBLER_ITEM_LORE,
                        AbilityConfig.SCRAMBLER_NBT_KEY
                );
                final ScramblerListener scramblerListener = new ScramblerListener(abilityListenerContext, scramblerAbility);

                scramblerAbility.setListener(scramblerListener);
                abilities.add(scramblerAbility);
            }
            // Tactical nuke falls back to TNT.
            if (AbilityConfig.TACTICAL_NUKE_ENABLED) {

                final TacticalNukeAbility tacticalNukeAbility = new TacticalNukeAbility(
                        instance,
                        AbilityConfig.TACTICAL_NUKE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.TACTICAL_NUKE_ITEM_TYPE, "TNT"),
                        AbilityConfig.TACTICAL_NUKE_ITEM_NAME,
                        AbilityConfig.TACTICAL_NUKE_ITEM_LORE,
                        AbilityConfig.TACTICAL_NUKE_NBT_KEY
                );
                final TacticalNukeListener tacticalNukeListener = new TacticalNukeListener(abilityListenerContext, tacticalNukeAbility);

                tacticalNukeAbility.setListener(tacticalNukeListener);
                abilities.add(tacticalNukeAbility);
            }
            // The bat swarm block uses a spawn egg name as its fallback, with STONE used if that
            // name does not resolve.
            if (AbilityConfig.BAT_SWARM_ENABLED) {

                final BatSwarmAbility batSwarmAbility = new BatSwarmAbility(
                        instance,
                        AbilityConfig.BAT_SWARM_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.BAT_SWARM_ITEM_TYPE, "BAT_SPAWN_EGG"),
                        AbilityConfig.BAT_SWARM_ITEM_NAME,
                        AbilityConfig.BAT_SWARM_ITEM_LORE,
                        AbilityConfig.BAT_SWARM_NBT_KEY
                );
                final BatSwarmListener batSwarmListener = new BatSwarmListener(abilityListenerContext, batSwarmAbility);

                batSwarmAbility.setListener(batSwarmListener);
                abilities.add(batSwarmAbility);
            }
            // Brewing trouble falls back to CAULDRON.
            if (AbilityConfig.BREWING_TROUBLE_ENABLED) {

                final BrewingTroubleAbility brewingTroubleAbility = new BrewingTroubleAbility(
                        instance,
                        AbilityConfig.BREWING_TROUBLE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.BREWING_TROUBLE_ITEM_TYPE, "CAULDRON"),
                        AbilityConfig.BREWING_TROUBLE_ITEM_NAME,
                        AbilityConfig.BREWING_TROUBLE_ITEM_LORE,
                        AbilityConfig.BREWING_TROUBLE_NBT_KEY
                );
                final BrewingTroubleListener brewingTroubleListener = new BrewingTroubleListener(abilityListenerContext, brewingTroubleAbility);

                brewingTroubleAbility.setListener(brewingTroubleListener);
                abilities.add(brewingTroubleAbility);
            }
            // Piercing shot falls back to ARROW.
            if (AbilityConfig.PIERCING_SHOT_ENABLED) {

                final PiercingShotAbility piercingShotAbility = new PiercingShotAbility(
                        instance,
                        AbilityConfig.PIERCING_SHOT_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.PIERCING_SHOT_ITEM_TYPE, "ARROW"),
                        AbilityConfig.PIERCING_SHOT_ITEM_NAME,
                        AbilityConfig.PIERCING_SHOT_ITEM_LORE,
                        AbilityConfig.PIERCING_SHOT_NBT_KEY
                );
                final PiercingShotListener piercingShotListener = new PiercingShotListener(abilityListenerContext, piercingShotAbility);

                piercingShotAbility.setListener(piercingShotListener);
                abilities.add(piercingShotAbility);
            }
            // The reapers final breath block uses COBWEB as its fallback name.
            if (AbilityConfig.REAPERS_FINAL_BREATH_ENABLED) {

                final ReapersFinalBreathAbility reapersFinalBreathAbility = new ReapersFinalBreathAbility(
                        instance,
                        AbilityConfig.REAPERS_FINAL_BREATH_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.REAPERS_FINAL_BREATH_ITEM_TYPE, "COBWEB"),
                        AbilityConfig.REAPERS_FINAL_BREATH_ITEM_NAME,
                        AbilityConfig.REAPERS_FINAL_BREATH_ITEM_LORE,
                        AbilityConfig.REAPERS_FINAL_BREATH_NBT_KEY
                );
                final ReapersFinalBreathListener reapersFinalBreathListener = new ReapersFinalBreathListener(abilityListenerContext, reapersFinalBreathAbility);

                reapersFinalBreathAbility.setListener(reapersFinalBreathListener);
                abilities.add(reapersFinalBreathAbility);
            }
            // The reapers revenge block uses FERMENTED_SPIDER_EYE as its fallback name.
            if (AbilityConfig.REAPERS_REVENGE_ENABLED) {

                final ReapersRevengeAbility reapersRevengeAbility = new ReapersRevengeAbility(
                        instance,
                        AbilityConfig.REAPERS_REVENGE_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.REAPERS_REVENGE_ITEM_TYPE, "FERMENTED_SPIDER_EYE"),
                        AbilityConfig.REAPERS_REVENGE_ITEM_NAME,
                        AbilityConfig.REAPERS_REVENGE_ITEM_LORE,
                        AbilityConfig.REAPERS_REVENGE_NBT_KEY
                );
                final ReapersRevengeListener reapersRevengeListener = new ReapersRevengeListener(abilityListenerContext, reapersRevengeAbility);

                reapersRevengeAbility.setListener(reapersRevengeListener);
                abilities.add(reapersRevengeAbility);
            }
            // This is the last block, so when trick or treat is enabled it is the final entry in
            // the list and is registered last.
            if (AbilityConfig.TRICK_OR_TREAT_ENABLED) {

                final TrickOrTreatAbility trickOrTreatAbility = new TrickOrTreatAbility(
                        instance,
                        AbilityConfig.TRICK_OR_TREAT_ABILITY_NAME,
                        matchAbilityMaterial(AbilityConfig.TRICK_OR_TREAT_ITEM_TYPE, "APPLE"),
                        AbilityConfig.TRICK_OR_TREAT_ITEM_NAME,
                        AbilityConfig.TRICK_OR_TREAT_ITEM_LORE,
                        AbilityConfig.TRICK_OR_TREAT_NBT_KEY
                );
                final TrickOrTreatListener trickOrTreatListener = new TrickOrTreatListener(abilityListenerContext, trickOrTreatAbility);

                trickOrTreatAbility.setListener(trickOrTreatListener);
                // After this add, the list holds exactly the enabled abilities in block order, for
                // example grappler first and trick or treat last when all are on.
                abilities.add(trickOrTreatAbility);
            }
            // Registration makes one registerAbility call per ability, in list order. If a call
            // throws IllegalStateException partway through, the abilities before it stay
            // registered, the rest are skipped, and the catch below logs.
            abilities.forEach(abilityHandler::registerAbility);
        } catch (IllegalStateException exception) {
            // The same message is logged for an IllegalStateException thrown anywhere in the try,
            // whether from a service lookup, a constructor, setListener or registerAbility. The
            // exception itself is neither passed to the logger nor rethrown, and the method
            // returns normally.
            LogUtility.error(logger, "{} Failed to register default abilities, module retrieval failed", LOG_PREFIX);
        }
    }

    // Resolves the configured material, then the fallback, then stone
    private XMaterial matchAbilityMaterial(final String itemType, final String fallbackType) {
        // Both names are upper-cased with Locale.ROOT before matching. Java evaluates method
        // arguments first, so the fallback lookup runs on every call, even when the configured
        // name matches. For example, itemType snowball with fallback EGG returns the SNOWBALL
        // match. An unmatched itemType with fallback EGG returns whatever EGG matches, and STONE
        // if neither name matches. A null itemType or fallbackType throws NullPointerException
        // from toUpperCase.
        return XMaterial.matchXMaterial(itemType.toUpperCase(Locale.ROOT))
                .orElse(XMaterial.matchXMaterial(fallbackType.toUpperCase(Locale.ROOT))
                        .orElse(XMaterial.STONE));
    }
}
