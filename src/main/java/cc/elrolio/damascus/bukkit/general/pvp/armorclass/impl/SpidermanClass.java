package cc.elrolio.damascus.bukkit.general.pvp.armorclass.impl;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XBlock;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.player.PlayerUtils;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * The Spiderman class. Allows wall climbing and scales fall damage, the
 * sneak right-click ability weaves a web around the player's last hit.
 */
public class SpidermanClass extends BaseArmorClass
{

    // player -> last player they hit
    private final Map<UUID, UUID> lastHit = new ConcurrentHashMap<>();

    /**
     * This is null whenever climbing is disabled or the class is disabled.
     */
    private BukkitRunnable climbTask;

    public SpidermanClass(DamascusPlugin instance)
    {
        super(instance, "spiderman");
    }

    @Override
    public String getDisplayName()
    {
        return ArmorClassConfig.SPIDERMAN_NAME;
    }

    @Override
    public String getColor()
    {
        return ArmorClassConfig.SPIDERMAN_COLOR;
    }

    @Override
    public String getDescription()
    {
        return ArmorClassConfig.SPIDERMAN_DESCRIPTION;
    }

    @Override
    public List<String> getPerks()
    {
        return ArmorClassConfig.SPIDERMAN_PERKS;
    }

    @Override
    public int getSlot()
    {
        return ArmorClassConfig.SPIDERMAN_SLOT;
    }

    @Override
    public XMaterial getDisplayMaterial()
    {
        return XSeriesUtil.material(ArmorClassConfig.SPIDERMAN_DISPLAY_MATERIAL, XMaterial.PAPER);
    }

    @Override
    public boolean isKitMapClass()
    {
        return false;
    }

    // -----------------------------------------------------------------------
    //  Lifecycle
    // -----------------------------------------------------------------------

    @Override
    public void onEnable()
    {
        // With climbing off no task is scheduled, and onDisable then has nothing to cancel.
        if (!ArmorClassConfig.SPIDERMAN_CLIMB_ENABLED)
        {
            return;
        }

        climbTask = new BukkitRunnable()
        {
            @Override
            public void run()
            {
                for (Player player : instance.getServer().getOnlinePlayers())
                {
                    climb(player);
                }
            }
        };

        // The task runs every 2 ticks (10 times a second) over all online players; climb filters
        // out non-wearers.
        climbTask.runTaskTimer(instance, 2L, 2L);
    }

    @Override
    public void onDisable()
    {
        if (climbTask != null)
        {
            climbTask.cancel();
            climbTask = null;
        }
    }

    /**
     * Gives an upward velocity to spiderman wearers who are crouching while
     * facing a solid block.
     */
    private void climb(Player player)
    {
        if (!player.isSneaking() || !isActive(player))
        {
            return;
        }

        // Pitch is dropped so that looking straight up or down gives a zero vector, which is
        // skipped below.
        Vector direction = player.getLocation().getDirection().setY(0);

        if (direction.lengthSquared() == 0.0)
        {
            return;
        }

        // The block checked is the one 0.6 blocks ahead at foot level; a solid block at either
        // foot or head height allows a climb.
        Block front = player.getLocation().add(direction.normalize().multiply(0.6)).getBlock();
        Block frontHead = front.getRelative(BlockFace.UP);

        if (!front.getType().isSolid() && !frontHead.getType().isSolid())
        {
            return;
        }

        Vector velocity = player.getVelocity();
        velocity.setY(ArmorClassConfig.SPIDERMAN_CLIMB_SPEED);
        player.setVelocity(velocity);
        // Resetting fall distance on every climb step keeps a climber from taking damage for the
        // height gained.
        player.setFallDistance(0f);
    }

    // -----------------------------------------------------------------------
    //  Effects
    // -----------------------------------------------------------------------

    @Override
    public void apply(Player player)
    {
        addEffects(player, ArmorClassConfig.SPIDERMAN_PASSIVE_EFFECTS);
    }

    @Override
    public void unapply(Player player)
    {
        removeEffects(player, ArmorClassConfig.SPIDERMAN_PASSIVE_EFFECTS);
        // The ability target is forgotten when the armor comes off, so re-equipping cannot reuse
        // an old target.
        lastHit.remove(player.getUniqueId());
    }

    /**
     * Scales the fall damage taken by wearers by the configured multiplier.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onFall(EntityDamageEvent event)
    {
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL || !(event.getEntity() instanceof Player)
                || !isActive((Player) event.getEntity()))
        {
            return;
        }

        // This runs at MONITOR, after other listeners have adjusted the damage; a multiplier of
        // 0.5 halves a 6-point fall to 3.
        event.setDamage(event.getDamage() * ArmorClassConfig.SPIDERMAN_FALL_DAMAGE_MULTIPLIER);
    }

    /**
     * Track the last player hit for the web ability.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onHit(EntityDamageByEntityEvent event)
    {
        Player damager = PlayerUtils.getDamageSource(event.getDamager());

        if (damager == null || !(event.getEntity() instanceof Player) || !isActive(damager))
        {
            return;
        }

        // Only player victims are recorded, and each new hit overwrites the previous target.
        lastHit.put(damager.getUniqueId(), event.getEntity().getUniqueId());
    }

    // -----------------------------------------------------------------------
    //  Ability
    // -----------------------------------------------------------------------

    /**
     * Sneak right-click to entomb the last hit player in a web.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onInteract(PlayerInteractEvent event)
    {
        if (!event.getAction().name().contains("RIGHT") || !event.getPlayer().isSneaking())
        {
            return;
        }

        Player player = event.getPlayer();

        if (!isActive(player)) return;
        if (!handler().isAllowed(player.getLocation())) return;

        UUID targetId = lastHit.get(player.getUniqueId());
        Player target = targetId == null ? null : instance.getServer().getPlayer(targetId);

        // The target must be online, in the same world and in an allowed region, otherwise nothing
        // happens and the cooldown is kept.
        if (target == null || !target.getWorld().equals(player.getWorld())
                || !handler().isAllowed(target.getLocation()))
        {
            return;
        }

        // The cooldown is taken only after a valid target is found, and the region check applies
        // to both the user's position and the target's.
        if (!tryUseAbility(player, ArmorClassConfig.SPIDERMAN_ABILITY_COOLDOWN_SECONDS)) return;

        Block base = target.getLocation().getBlock();
        // The five columns are two blocks high, giving up to 10 webs in a plus shape around the
        // target's feet and head.
        BlockFace[] faces = {BlockFace.SELF, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST};

        for (BlockFace face : faces)
        {
            setCobweb(base.getRelative(face));
            setCobweb(base.getRelative(face).getRelative(BlockFace.UP));
        }

        sendAbilityUsed(player);
    }

    /**
     * Places a temporary cobweb block, only replacing air, and clears it
     * after the configured duration if it is still a cobweb.
     */
    private void setCobweb(Block block)
    {
        // Only air is replaced, so no existing block is overwritten or lost.
        if (XMaterial.matchXMaterial(block.getType()) != XMaterial.AIR)
        {
            return;
        }

        XBlock.setType(block, XMaterial.COBWEB);

        instance.getServer().getScheduler().runTaskLater(instance, () ->
        {
            // Removal only clears blocks that are still cobwebs, so anything placed there in the
            // meantime is kept.
            if (XSeriesUtil.isType(block, XMaterial.COBWEB))
            {
                XBlock.setType(block, XMaterial.AIR);
            }
        }, ArmorClassConfig.SPIDERMAN_WEB_DURATION_SECONDS * 20L);
    }
}
