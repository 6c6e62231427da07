/*
 * Holds the death-message templates as public static fields, each tagged with a dotted key path
 * and given its default text in its initializer, while the constructor hands the plugin and the
 * name "death-messages" to the base class. The fields are static and not final, so every instance
 * shares one copy, and an assignment anywhere changes the value for all readers. Each template
 * mixes &-prefixed colour codes with %name% placeholders such as %player% and %player-kills%;
 * nothing in this class substitutes them.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class DeathMessagesConfig extends Config {

    public DeathMessagesConfig(JavaPlugin plugin) {
        super(plugin, "death-messages");
    }

    /**
     * Sits at the top-level key "enabled" rather than under death_messages, and defaults to true.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The only template here built on %logger% and %logger-kills% instead of %player% and
     * %player-kills%, so whatever fills it must supply those two names.
     */
    @ConfigAnnotation(path = "death_messages.combat_logger")
    public static String DEATH_MESSAGES_COMBAT_LOGGER = "&8(&cCombat-Logger&8) &e%logger%&4[%logger-kills%] &ehas been slain by %killer%&4[%killer-kills%]";

    /**
     * From here on, every key sits under death_messages.causes. Most keys match the lower-cased
     * names of Bukkit's DamageCause constants, so BLOCK_EXPLOSION corresponds to block_explosion.
     */
    @ConfigAnnotation(path = "death_messages.causes.block_explosion")
    public static String DEATH_MESSAGES_CAUSES_BLOCK_EXPLOSION = "&c%player%&4[%player-kills%] &ewas blown to death.";

    @ConfigAnnotation(path = "death_messages.causes.contact")
    public static String DEATH_MESSAGES_CAUSES_CONTACT = "&c%player%&4[%player-kills%] &ewas slain by a, a, a &a&lCactus&e?";

    @ConfigAnnotation(path = "death_messages.causes.drowning")
    public static String DEATH_MESSAGES_CAUSES_DROWNING = "&c%player%&4[%player-kills%] &edrowned.";

    /**
     * The entity_attack cause is split one level deeper into three variants. This one has %killer%
     * but no %killer-kills%, player_no_item adds %killer-kills%, and player_item adds
     * %killer-hand% on top of that.
     */
    @ConfigAnnotation(path = "death_messages.causes.entity_attack.player")
    public static String DEATH_MESSAGES_CAUSES_ENTITY_ATTACK_PLAYER = "&c%player%&4[%player-kills%] &ewas slain by &c%killer%";

    @ConfigAnnotation(path = "death_messages.causes.entity_attack.player_item")
    public static String DEATH_MESSAGES_CAUSES_ENTITY_ATTACK_PLAYER_ITEM = "&c%player%&4[%player-kills%] &ewas slain by &c%killer%&4[%killer-kills%] &eusing &c%killer-hand%";

    @ConfigAnnotation(path = "death_messages.causes.entity_attack.player_no_item")
    public static String DEATH_MESSAGES_CAUSES_ENTITY_ATTACK_PLAYER_NO_ITEM = "&c%player%&4[%player-kills%] &ewas slain by &c%killer%&4[%killer-kills%]";

    @ConfigAnnotation(path = "death_messages.causes.entity_explosion")
    public static String DEATH_MESSAGES_CAUSES_ENTITY_EXPLOSION = "&c%player%&4[%player-kills%] &edied in a explosion.";

    @ConfigAnnotation(path = "death_messages.causes.fall")
    public static String DEATH_MESSAGES_CAUSES_FALL = "&c%player%&4[%player-kills%] &ehit the ground to hard.";

    @ConfigAnnotation(path = "death_messages.causes.falling_block")
    public static String DEATH_MESSAGES_CAUSES_FALLING_BLOCK = "&c%player%&4[%player-kills%] &edied to a falling block.";

    /**
     * Fire and lava default to the same text, and fire_tick's text differs only by one extra full
     * stop, so each key has to be edited on its own to tell these causes apart.
     */
    @ConfigAnnotation(path = "death_messages.causes.fire")
    public static String DEATH_MESSAGES_CAUSES_FIRE = "&c%player%&4[%player-kills%] &eforgot to bring a Fire Resistance potion.";

    @ConfigAnnotation(path = "death_messages.causes.fire_tick")
    public static String DEATH_MESSAGES_CAUSES_FIRE_TICK = "&c%player%&4[%player-kills%] &eforgot to bring a Fire Resistance potion..";

    @ConfigAnnotation(path = "death_messages.causes.lava")
    public static String DEATH_MESSAGES_CAUSES_LAVA = "&c%player%&4[%player-kills%] &eforgot to bring a Fire Resistance potion.";

    @ConfigAnnotation(path = "death_messages.causes.lightning")
    public static String DEATH_MESSAGES_CAUSES_LIGHTNING = "&c%player%&4[%player-kills%] &ewas struck by &fLightning&e.";

    @ConfigAnnotation(path = "death_messages.causes.magic")
    public static String DEATH_MESSAGES_CAUSES_MAGIC = "&c%player%&4[%player-kills%] &edied to a magic.";

    /**
     * Melting, projectile.unknown, thorns, unknown and custom all default to the same generic
     * "died." line with only the victim's placeholders.
     */
    @ConfigAnnotation(path = "death_messages.causes.melting")
    public static String DEATH_MESSAGES_CAUSES_MELTING = "&c%player%&4[%player-kills%] &edied.";

    @ConfigAnnotation(path = "death_messages.causes.poison")
    public static String DEATH_MESSAGES_CAUSES_POISON = "&c%player%&4[%player-kills%] &edied to a poison.";

    /**
     * Projectile, like entity_attack, nests its variants under one more key level, here unknown,
     * bow_item and bow_item_distance.
     */
    @ConfigAnnotation(path = "death_messages.causes.projectile.unknown")
    public static String DEATH_MESSAGES_CAUSES_PROJECTILE_UNKNOWN = "&c%player%&4[%player-kills%] &edied.";

    @ConfigAnnotation(path = "death_messages.causes.projectile.bow_item")
    public static String DEATH_MESSAGES_CAUSES_PROJECTILE_BOW_ITEM = "&c%player%&4[%player-kills%] &ewas shot by &c%killer%&4[%killer-kills%]";

    /**
     * Extends the bow_item text with %killer-hand% and %distance%. The literal word "blocks"
     * follows the distance, so that placeholder should hold a bare number.
     */
    @ConfigAnnotation(path = "death_messages.causes.projectile.bow_item_distance")
    public static String DEATH_MESSAGES_CAUSES_PROJECTILE_BOW_ITEM_DISTANCE = "&c%player%&4[%player-kills%] &ewas shot by &c%killer%&4[%killer-kills%] &eusing &c%killer-hand% &efrom &9&l%distance% blocks.";

    @ConfigAnnotation(path = "death_messages.causes.starvation")
    public static String DEATH_MESSAGES_CAUSES_STARVATION = "&c%player%&4[%player-kills%] &eforgot to pack some lunch and starved to death.";

    @ConfigAnnotation(path = "death_messages.causes.suffocation")
    public static String DEATH_MESSAGES_CAUSES_SUFFOCATION = "&c%player%&4[%player-kills%] &esuffocated in a wall.";

    @ConfigAnnotation(path = "death_messages.causes.suicide")
    public static String DEATH_MESSAGES_CAUSES_SUICIDE = "&c%player%&4[%player-kills%] &ekilled himself.";

    @ConfigAnnotation(path = "death_messages.causes.thorns")
    public static String DEATH_MESSAGES_CAUSES_THORNS = "&c%player%&4[%player-kills%] &edied.";

    @ConfigAnnotation(path = "death_messages.causes.void")
    public static String DEATH_MESSAGES_CAUSES_VOID = "&c%player%&4[%player-kills%] &efell into the void.";

    @ConfigAnnotation(path = "death_messages.causes.wither")
    public static String DEATH_MESSAGES_CAUSES_WITHER = "&c%player%&4[%player-kills%] &ewhitered away.";

    /**
     * Unlike its neighbours, "unknown" has no matching DamageCause constant name, and it shares
     * its default text with custom.
     */
    @ConfigAnnotation(path = "death_messages.causes.unknown")
    public static String DEATH_MESSAGES_CAUSES_UNKNOWN = "&c%player%&4[%player-kills%] &edied.";

    @ConfigAnnotation(path = "death_messages.causes.custom")
    public static String DEATH_MESSAGES_CAUSES_CUSTOM = "&c%player%&4[%player-kills%] &edied.";

}
