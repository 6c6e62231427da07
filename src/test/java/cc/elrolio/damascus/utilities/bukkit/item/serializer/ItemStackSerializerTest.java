/*
 * Checks ItemStackSerializer, which turns Bukkit ItemStacks into Itemstack.ItemStack protobuf
 * messages and back, and ItemStackArraySerializer, which wraps it for whole arrays as a message or
 * as raw bytes. A CraftServer is started once for all tests so item meta can be created. Round
 * trips go through the encoded bytes and cover display name, lore, enchantments, flags, skull
 * owner and custom potion effects. Null, air and unknown materials come back as null, array length
 * and empty slots are kept, and bytes that are not an array are refused with
 * InvalidProtocolBufferException.
 */
package cc.elrolio.damascus.utilities.bukkit.item.serializer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.logging.Logger;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Items and inventories stored by kits, crates, restores and snapshots come back as they went in. */
class ItemStackSerializerTest {

    private static CraftServer server;
    /**
     * The array serializer below is built on this same instance, so both are tested with the same
     * item handling.
     */
    private final ItemStackSerializer serializer = new ItemStackSerializer(Logger.getLogger("test"));
    private final ItemStackArraySerializer arraySerializer = new ItemStackArraySerializer(this.serializer);

    @BeforeAll
    static void startServer(@TempDir Path folder) {
        // Created before any test runs, so getItemMeta and the meta casts have a server to use.
        server = new CraftServer(folder.toFile());
    }

    @AfterAll
    static void stopServer() {
        server.shutdown();
    }

    /**
     * Goes through the byte form and a fresh parse, so the wire encoding is tested and not only
     * the in-memory message.
     */
    private ItemStack throughBytes(ItemStack itemStack) throws InvalidProtocolBufferException {
        byte[] bytes = this.serializer.serialize(itemStack).toByteArray();
        return this.serializer.deserialize(Itemstack.ItemStack.parseFrom(bytes));
    }

    private static ItemStack sword() {
        // Durability 42 is a non-default damage value, which has to survive the round trip.
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1, (short) 42);
        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName("§bBlade");
        meta.setLore(Arrays.asList("§7first", "§7second"));
        // Level 7 is above Sharpness's normal maximum of 5 and is allowed only because the
        // restriction flag is true; the test checks it is kept.
        meta.addEnchant(Enchantment.DAMAGE_ALL, 7, true);
        meta.addEnchant(Enchantment.DURABILITY, 3, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        sword.setItemMeta(meta);
        return sword;
    }

    @Test
    void itemWithMetaRoundTrips() throws Exception {
        ItemStack sword = sword();
        ItemStack back = throughBytes(sword);

        // ItemStack equality compares type, durability, amount and meta, so this covers everything
        // set above at once.
        assertEquals(sword, back);
        assertEquals(42, back.getDurability());
        assertEquals("§bBlade", back.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7first", "§7second"), back.getItemMeta().getLore());
        assertEquals(7, back.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        assertTrue(back.getItemMeta().getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));

        ItemStack plain = new ItemStack(Material.STONE, 64);
        // A plain stack without meta must also come back equal, amount 64 included.
        assertEquals(plain, throughBytes(plain));
    }

    @Test
    void skullOwnerAndPotionEffectsRoundTrip() throws Exception {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
        skullMeta.setOwner("Notch");
        skull.setItemMeta(skullMeta);
        assertEquals("Notch", ((SkullMeta) throughBytes(skull).getItemMeta()).getOwner());

        ItemStack potion = new ItemStack(Material.POTION, 1, (short) 16418);
        PotionMeta potionMeta = (PotionMeta) potion.getItemMeta();
        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1, false, true), true);
        potion.setItemMeta(potionMeta);
        ItemStack back = throughBytes(potion);
        assertEquals(potion, back);
        // The data value of the potion must be kept exactly, alongside the custom effect.
        assertEquals(16418, back.getDurability());
        PotionEffect effect = ((PotionMeta) back.getItemMeta()).getCustomEffects().get(0);
        assertEquals(PotionEffectType.SPEED, effect.getType());
        assertEquals(600, effect.getDuration());
        assertEquals(1, effect.getAmplifier());
    }

    @Test
    void emptyAndUnknownItemsComeBackAsNull() {
        // Null serializes to the empty default message, not to an exception.
        assertEquals(Itemstack.ItemStack.getDefaultInstance(), this.serializer.serialize(null));
        // Air serialized and read back gives null, not an air stack.
        assertNull(this.serializer.deserialize(this.serializer.serialize(new ItemStack(Material.AIR))));
        // A material name that matches no material gives null when read back.
        assertNull(this.serializer.deserialize(Itemstack.ItemStack.newBuilder().setMaterial("NOT_A_MATERIAL").setAmount(1).build()));
    }

    @Test
    void arrayKeepsLengthEmptySlotsAndItems() throws Exception {
        // The array has empty slots in the middle and at the end, so its length and positions are
        // checked as well as the items.
        ItemStack[] contents = {sword(), null, new ItemStack(Material.STONE, 12), null};

        // serializeToBytes and the byte overload of deserialize must agree, as must the message
        // forms below.
        ItemStack[] fromBytes = this.arraySerializer.deserialize(this.arraySerializer.serializeToBytes(contents));
        assertArrayEquals(contents, fromBytes);

        ItemStack[] fromMessage = this.arraySerializer.deserialize(this.arraySerializer.serialize(contents));
        assertArrayEquals(contents, fromMessage);
    }

    @Test
    void bytesThatAreNoItemArrayAreRefused() {
        // Arbitrary bytes that are not an encoded item array must throw
        // InvalidProtocolBufferException rather than return an empty array.
        assertThrows(InvalidProtocolBufferException.class, () -> this.arraySerializer.deserialize(new byte[] {(byte) 0xff, 0x01, 0x02}));
    }
}
