// Stand-in for Bukkit 1.8.8's org.bukkit.entity.EntityType: the 1.8 entity types with their save names,
// ids, Bukkit interfaces (where the stand-in has one) and whether they are living.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum EntityType {
    DROPPED_ITEM("Item", Item.class, 1, false),
    EXPERIENCE_ORB("XPOrb", null, 2, false),
    LEASH_HITCH("LeashKnot", null, 8, false),
    PAINTING("Painting", null, 9, false),
    ARROW("Arrow", Arrow.class, 10, false),
    SNOWBALL("Snowball", Snowball.class, 11, false),
    FIREBALL("Fireball", Fireball.class, 12, false),
    SMALL_FIREBALL("SmallFireball", null, 13, false),
    ENDER_PEARL("ThrownEnderpearl", EnderPearl.class, 14, false),
    ENDER_SIGNAL("EyeOfEnderSignal", null, 15, false),
    THROWN_EXP_BOTTLE("ThrownExpBottle", null, 17, false),
    ITEM_FRAME("ItemFrame", null, 18, false),
    WITHER_SKULL("WitherSkull", null, 19, false),
    PRIMED_TNT("PrimedTnt", null, 20, false),
    FALLING_BLOCK("FallingSand", FallingBlock.class, 21, false),
    FIREWORK("FireworksRocketEntity", null, 22, false),
    ARMOR_STAND("ArmorStand", ArmorStand.class, 30, true),
    MINECART_COMMAND("MinecartCommandBlock", null, 40, false),
    BOAT("Boat", null, 41, false),
    MINECART("MinecartRideable", null, 42, false),
    MINECART_CHEST("MinecartChest", null, 43, false),
    MINECART_FURNACE("MinecartFurnace", null, 44, false),
    MINECART_TNT("MinecartTNT", org.bukkit.entity.minecart.ExplosiveMinecart.class, 45, false),
    MINECART_HOPPER("MinecartHopper", null, 46, false),
    MINECART_MOB_SPAWNER("MinecartMobSpawner", null, 47, false),
    CREEPER("Creeper", null, 50, true),
    SKELETON("Skeleton", null, 51, true),
    SPIDER("Spider", null, 52, true),
    GIANT("Giant", null, 53, true),
    ZOMBIE("Zombie", null, 54, true),
    SLIME("Slime", null, 55, true),
    GHAST("Ghast", null, 56, true),
    PIG_ZOMBIE("PigZombie", null, 57, true),
    ENDERMAN("Enderman", null, 58, true),
    CAVE_SPIDER("CaveSpider", null, 59, true),
    SILVERFISH("Silverfish", null, 60, true),
    BLAZE("Blaze", null, 61, true),
    MAGMA_CUBE("LavaSlime", null, 62, true),
    ENDER_DRAGON("EnderDragon", null, 63, true),
    WITHER("WitherBoss", null, 64, true),
    BAT("Bat", null, 65, true),
    WITCH("Witch", Witch.class, 66, true),
    ENDERMITE("Endermite", null, 67, true),
    GUARDIAN("Guardian", null, 68, true),
    PIG("Pig", null, 90, true),
    SHEEP("Sheep", null, 91, true),
    COW("Cow", null, 92, true),
    CHICKEN("Chicken", null, 93, true),
    SQUID("Squid", null, 94, true),
    WOLF("Wolf", null, 95, true),
    MUSHROOM_COW("MushroomCow", null, 96, true),
    SNOWMAN("SnowMan", null, 97, true),
    OCELOT("Ozelot", null, 98, true),
    IRON_GOLEM("VillagerGolem", null, 99, true),
    HORSE("EntityHorse", null, 100, true),
    RABBIT("Rabbit", null, 101, true),
    VILLAGER("Villager", Villager.class, 120, true),
    ENDER_CRYSTAL("EnderCrystal", null, 200, false),
    SPLASH_POTION(null, ThrownPotion.class, -1, false),
    EGG(null, Egg.class, -1, false),
    FISHING_HOOK(null, FishHook.class, -1, false),
    LIGHTNING(null, null, -1, false),
    WEATHER(null, null, -1, false),
    PLAYER(null, Player.class, -1, true),
    COMPLEX_PART(null, null, -1, false),
    UNKNOWN(null, null, -1, false);

    private static final Map<String, EntityType> NAME_MAP = new HashMap<>();
    private static final Map<Short, EntityType> ID_MAP = new HashMap<>();

    static {
        for (EntityType type : values()) {
            if (type.name != null) {
                NAME_MAP.put(type.name.toLowerCase(Locale.ENGLISH), type);
            }
            if (type.typeId > 0) {
                ID_MAP.put(type.typeId, type);
            }
        }
    }

    private final String name;
    private final Class<? extends Entity> clazz;
    private final short typeId;
    private final boolean living;

    /**
     * Takes living as given, whereas Bukkit derives it from the class: true only when the class is
     * non-null and a LivingEntity subtype. Many living types here, such as CREEPER, carry a null
     * class where Bukkit names their matching interface.
     */
    EntityType(String name, Class<? extends Entity> clazz, int typeId, boolean living) {
        this.name = name;
        this.clazz = clazz;
        this.typeId = (short) typeId;
        this.living = living;
    }

    @Deprecated
    public String getName() {
        return name;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }

    @Deprecated
    public static EntityType fromName(String name) {
        return name == null ? null : NAME_MAP.get(name.toLowerCase(Locale.ENGLISH));
    }

    public boolean isAlive() {
        return living;
    }
}
