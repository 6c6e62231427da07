// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity: a living entity's health,
// potion effects (counting down as ticks pass), equipment, damage (through the damage events) and death (through
// the death event), and the projectiles it launches.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftEntityEquipment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {

    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final CraftEntityEquipment equipment = new CraftEntityEquipment(this);
    private double health;
    private double maxHealth;
    private Player killer;
    private boolean canPickupItems;
    private boolean removeWhenFarAway = true;

    public CraftLivingEntity(Location location, EntityType type) {
        this(location, type, UUID.randomUUID());
    }

    protected CraftLivingEntity(Location location, EntityType type, UUID uniqueId) {
        super(location, type, uniqueId);
        this.maxHealth = defaultMaxHealth(type);
        this.health = maxHealth;
    }

    /** The maximum health a new entity of the type has in 1.8. */
    private static double defaultMaxHealth(EntityType type) {
        return switch (type) {
            case BAT -> 6;
            case CHICKEN -> 4;
            case SILVERFISH, ENDERMITE -> 8;
            case COW, PIG, SHEEP, MUSHROOM_COW, WOLF, OCELOT, SQUID -> 10;
            case CAVE_SPIDER -> 12;
            case SPIDER -> 16;
            case WITCH -> 26;
            case GUARDIAN -> 30;
            case ENDERMAN -> 40;
            case IRON_GOLEM -> 100;
            case ENDER_DRAGON -> 200;
            case WITHER -> 300;
            default -> 20;
        };
    }

    @Override
    public void tick() {
        super.tick();
        // Effects only count down here: a duration of 3 becomes 2, then 1, and is removed on the
        // third tick; the server also applies them each tick, such as poison damage or
        // regeneration.
        for (PotionEffect effect : new ArrayList<>(effects.values())) {
            if (effect.getDuration() <= 1) {
                effects.remove(effect.getType());
            } else {
                effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier(),
                        effect.isAmbient(), effect.hasParticles()));
            }
        }
    }

    // Health and damage.

    @Override
    public double getHealth() {
        return health;
    }

    /** Sets the health; at 0 the entity dies. */
    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + "(" + health + ")");
        }
        this.health = health;
        // Any entity dies at once here; in CraftBukkit this call kills only a player straight
        // away, and other entities die on their own next tick.
        if (health == 0 && !isDead()) {
            die();
        }
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double amount) {
        if (amount <= 0) {
            throw new IllegalArgumentException("Max health must be greater than 0");
        }
        this.maxHealth = amount;
        if (health > amount) {
            health = amount;
        }
    }

    @Override
    public void damage(double amount) {
        damage(amount, null);
    }

    /**
     * Deals damage as the server does: the damage event (by entity when there is a source) may change or cancel it,
     * the final damage comes off the health, and the entity dies at 0. A player source becomes the killer.
     */
    @Override
    public void damage(double amount, Entity source) {
        if (isDead()) {
            return;
        }
        EntityDamageEvent event = source == null
                ? new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount)
                : new EntityDamageByEntityEvent(source, this, EntityDamageEvent.DamageCause.ENTITY_ATTACK, amount);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        setLastDamageCause(event);
        if (source instanceof Player player) {
            killer = player;
        } else if (source instanceof Projectile projectile && projectile.getShooter() instanceof Player player) {
            killer = player;
        }
        // The event holds only the base damage, so the armour, resistance and post-hit
        // invulnerability that the server applies leave it unchanged; 5 damage on 20 health leaves
        // 15.
        double damage = event.getFinalDamage();
        setHealth(Math.max(0, health - damage));
    }

    /** Death: the death event gets the drops and experience, which fall where the entity was. */
    protected void die() {
        // The drops are just the worn armour and the experience is 0 here, while the server rolls
        // the type's own loot and experience.
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : equipment.getArmorContents()) {
            if (item != null) {
                drops.add(item);
            }
        }
        EntityDeathEvent event = new EntityDeathEvent(this, drops, 0);
        Bukkit.getPluginManager().callEvent(event);
        dropAll(event.getDrops());
        remove();
    }

    protected void dropAll(List<ItemStack> drops) {
        for (ItemStack drop : drops) {
            if (drop != null && drop.getType() != Material.AIR) {
                getWorld().dropItemNaturally(getLocation(), drop);
            }
        }
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    // Eyes and sight.

    protected double getEyeHeight() {
        // Every non-player gets 1.7 × 0.85, about 1.445, here; the server uses each type's own eye
        // height.
        return getType() == EntityType.PLAYER ? 1.62D : 1.7D * 0.85F;
    }

    @Override
    public Location getEyeLocation() {
        Location location = getLocation();
        location.setY(location.getY() + getEyeHeight());
        return location;
    }

    /**
     * The blocks along the line of sight, up to the first one that is not transparent (air only when the set is
     * null) or the distance.
     */
    private List<Block> getLineOfSight(Set<Material> transparent, int maxDistance) {
        if (maxDistance > 120) {
            maxDistance = 120;
        }
        List<Block> blocks = new ArrayList<>();
        Location eye = getEyeLocation();
        Vector step = eye.getDirection().normalize().multiply(0.1);
        Vector position = eye.toVector();
        Block last = null;
        // Stepping 0.1 blocks can skip a block that the sight line only clips at a corner, which
        // CraftBukkit's block iterator visits.
        for (double travelled = 0; travelled <= maxDistance; travelled += 0.1) {
            Block block = getWorld().getBlockAt(position.getBlockX(), position.getBlockY(), position.getBlockZ());
            if (!block.equals(last)) {
                blocks.add(block);
                last = block;
                Material type = block.getType();
                boolean seeThrough = transparent == null ? type == Material.AIR : transparent.contains(type);
                if (!seeThrough) {
                    break;
                }
            }
            position.add(step);
        }
        return blocks;
    }

    @Override
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        List<Block> blocks = getLineOfSight(transparent, maxDistance);
        return blocks.get(blocks.size() - 1);
    }

    // Potion effects.

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    /** Adds an effect; an effect of the same type stays unless forced. */
    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (hasPotionEffect(effect.getType())) {
            if (!force) {
                return false;
            }
            removePotionEffect(effect.getType());
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public boolean addPotionEffects(Collection<PotionEffect> effects) {
        boolean success = true;
        for (PotionEffect effect : effects) {
            success &= addPotionEffect(effect);
        }
        return success;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public void setRemoveWhenFarAway(boolean remove) {
        this.removeWhenFarAway = remove;
    }

    // Equipment.

    @Override
    public EntityEquipment getEquipment() {
        return equipment;
    }

    @Override
    public void setCanPickupItems(boolean pickup) {
        this.canPickupItems = pickup;
    }

    // Projectiles.

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        return launchProjectile(projectile, null);
    }

    /**
     * Launches a projectile from the eyes along the facing (or with the given velocity) at the speed the server
     * throws that kind with; the launch event may cancel it, in which case it is not spawned.
     */
    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        Location eye = getEyeLocation();
        CraftProjectile launched;
        double speed;
        if (Snowball.class.isAssignableFrom(projectile)) {
            launched = new CraftSnowball(eye);
            speed = 1.5;
        } else if (Egg.class.isAssignableFrom(projectile)) {
            launched = new CraftEgg(eye);
            speed = 1.5;
        } else if (EnderPearl.class.isAssignableFrom(projectile)) {
            launched = new CraftEnderPearl(eye);
            speed = 1.5;
        } else if (Arrow.class.isAssignableFrom(projectile)) {
            launched = new CraftArrow(eye);
            speed = 3.0;
        } else if (ThrownPotion.class.isAssignableFrom(projectile)) {
            launched = new CraftThrownPotion(eye);
            speed = 0.5;
        } else if (Fireball.class.isAssignableFrom(projectile)) {
            CraftFireball fireball = new CraftFireball(eye.clone().add(eye.getDirection().multiply(2)), EntityType.FIREBALL);
            fireball.setDirection(eye.getDirection());
            launched = fireball;
            speed = 0.1;
        } else if (FishHook.class.isAssignableFrom(projectile)) {
            launched = new CraftFish(eye);
            speed = 1.5;
        } else {
            throw new IllegalArgumentException("Cannot launch " + projectile.getName());
        }
        launched.setShooter(this);
        // The default velocity lies exactly along the facing; the server's throw adds a small
        // random spread.
        launched.setVelocity(velocity != null ? velocity : eye.getDirection().multiply(speed));
        ProjectileLaunchEvent event = new ProjectileLaunchEvent(launched);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            ((CraftWorld) getWorld()).addEntity(launched);
        } else {
            launched.remove();
        }
        return projectile.cast(launched);
    }
}
