/*
 * Defines the wire format for saving items as protobuf messages: ItemStack carries a material,
 * amount, durability, an optional display name, lore lines, an enchantment map, item flags, an
 * optional skull owner and a list of PotionEffect messages, and ItemStackArray holds an ordered
 * list of ItemStacks. Each message is immutable and is made through its Builder, whose bit field
 * records which fields were set and which lists the builder owns privately. Bytes are read by each
 * type's static PARSER, which fills a fresh Builder tag by tag and then calls buildPartial.
 * Writing runs the other way through writeTo, with getSerializedSize giving the exact byte count
 * first. The outer static block at the end builds the shared descriptor and the accessor tables
 * that reflection, getDescriptor and the enchantment map template read, so it has to finish before
 * any message is used.
 */
package cc.elrolio.damascus.utilities.bukkit.item;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessageLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.LazyStringArrayList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapEntry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapField;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldReflectionAccessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolStringList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RepeatedFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the three message types and the file descriptor they share; the private constructor
 * keeps it from being instantiated. Reading any nested type's descriptor triggers this class's
 * static initialisation, which is how the descriptor gets built before the first message needs it.
 */
public final class Itemstack {
  private Itemstack() {}
  static {
    // Runs when the class loads: the bundled protobuf runtime is checked against version 4.28.2 of
    // the public runtime domain, and a runtime that cannot serve classes of that version makes
    // class loading throw, so an incompatible library fails early instead of at the first parse.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      Itemstack.class.getName());
  }
  /**
   * None of these messages declares extensions, so nothing is added to the registry; callers may
   * still pass a registry to the parse methods and it is simply consulted for nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the lite overload above; without it the call would resolve to this method
    // again and recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only accessors shared by the built ItemStack and its Builder, so code that only reads
   * fields can accept either without forcing a build. Every getter follows proto3 defaults: an
   * unset string reads as empty, an unset number as 0, an unset list or map as empty, never null.
   */
  public interface ItemStackOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string material = 1;</code>
     * @return The material.
     */
    String getMaterial();
    /**
     * <code>string material = 1;</code>
     * @return The bytes for material.
     */
    ByteString
        getMaterialBytes();

    /**
     * <code>int32 amount = 2;</code>
     * @return The amount.
     */
    int getAmount();

    /**
     * <code>int32 durability = 3;</code>
     * @return The durability.
     */
    int getDurability();

    /**
     * <code>optional string display_name = 4;</code>
     * @return Whether the displayName field is set.
     */
    boolean hasDisplayName();
    /**
     * <code>optional string display_name = 4;</code>
     * @return The displayName.
     */
    String getDisplayName();
    /**
     * <code>optional string display_name = 4;</code>
     * @return The bytes for displayName.
     */
    ByteString
        getDisplayNameBytes();

    /**
     * <code>repeated string lore = 5;</code>
     * @return A list containing the lore.
     */
    java.util.List<String>
        getLoreList();
    /**
     * <code>repeated string lore = 5;</code>
     * @return The count of lore.
     */
    int getLoreCount();
    /**
     * <code>repeated string lore = 5;</code>
     * @param index The index of the element to return.
     * @return The lore at the given index.
     */
    String getLore(int index);
    /**
     * <code>repeated string lore = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the lore at the given index.
     */
    ByteString
        getLoreBytes(int index);

    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    int getEnchantmentsCount();
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    boolean containsEnchantments(
        String key);
    /**
     * Use {@link #getEnchantmentsMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<String, java.lang.Integer>
    getEnchantments();
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    java.util.Map<String, java.lang.Integer>
    getEnchantmentsMap();
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    int getEnchantmentsOrDefault(
        String key,
        int defaultValue);
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    int getEnchantmentsOrThrow(
        String key);

    /**
     * <code>repeated string item_flags = 7;</code>
     * @return A list containing the itemFlags.
     */
    java.util.List<String>
        getItemFlagsList();
    /**
     * <code>repeated string item_flags = 7;</code>
     * @return The count of itemFlags.
     */
    int getItemFlagsCount();
    /**
     * <code>repeated string item_flags = 7;</code>
     * @param index The index of the element to return.
     * @return The itemFlags at the given index.
     */
    String getItemFlags(int index);
    /**
     * <code>repeated string item_flags = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the itemFlags at the given index.
     */
    ByteString
        getItemFlagsBytes(int index);

    /**
     * <code>optional string skull_owner = 8;</code>
     * @return Whether the skullOwner field is set.
     */
    boolean hasSkullOwner();
    /**
     * <code>optional string skull_owner = 8;</code>
     * @return The skullOwner.
     */
    String getSkullOwner();
    /**
     * <code>optional string skull_owner = 8;</code>
     * @return The bytes for skullOwner.
     */
    ByteString
        getSkullOwnerBytes();

    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    java.util.List<PotionEffect> 
        getPotionEffectsList();
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    PotionEffect getPotionEffects(int index);
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    int getPotionEffectsCount();
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    java.util.List<? extends PotionEffectOrBuilder> 
        getPotionEffectsOrBuilderList();
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    PotionEffectOrBuilder getPotionEffectsOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.item.ItemStack}
   */
  public static final class ItemStack extends
      GeneratedMessage implements
      ItemStackOrBuilder {
  /**
   * The built ItemStack never changes after construction: its fields are filled once by
   * Builder.buildPartial, which is what lets it memoise its size and hash code. It is a type of
   * its own, separate from Bukkit's item class of the same simple name.
   */
  private static final long serialVersionUID = 0L;
    static {
      // Same runtime check as the outer class, made again here so that loading ItemStack directly,
      // for example through its parser, still validates the runtime before any message exists.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 28,
        /* patch= */ 2,
        /* suffix= */ "",
        ItemStack.class.getName());
    }
    // Use ItemStack.newBuilder() to construct.
    private ItemStack(GeneratedMessage.Builder<?> builder) {
      // Used only by Builder.buildPartial: the superclass takes over the builder's unknown fields,
      // and every declared field keeps its initialiser until buildPartialRepeatedFields and
      // buildPartial0 copy the builder's values in.
      super(builder);
    }
    /**
     * Builds the empty message held in DEFAULT_INSTANCE: strings empty, both string lists the
     * shared immutable empty list, no potion effects, no enchantment map (reads then fall back to
     * an empty one) and bitField0_ zero, so neither optional field counts as present.
     */
    private ItemStack() {
      material_ = "";
      displayName_ = "";
      lore_ =
          LazyStringArrayList.emptyList();
      itemFlags_ =
          LazyStringArrayList.emptyList();
      skullOwner_ = "";
      potionEffects_ = java.util.Collections.emptyList();
    }

    /**
     * Returns the ItemStack type's descriptor stored by the outer static block; calling it first
     * forces the outer class to initialise, which builds that descriptor.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_descriptor;
    }

    /**
     * Reflection hook the protobuf runtime uses to reach a map field by its number. Enchantments,
     * field 6, is the only map in ItemStack, so any other number throws RuntimeException; the
     * read-only view is returned, so reflective reads cannot alter the message.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
        int number) {
      switch (number) {
        case 6:
          return internalGetEnchantments();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Binds the reflective accessor table to this class and its Builder the first time it is asked
     * for. The camel-case names in the table built at the bottom of the file must match the
     * accessor names here, e.g. "Material" to getMaterial, or reflective access fails.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ItemStack.class, ItemStack.Builder.class);
    }

    /**
     * Presence bits of the built message, which differ from the Builder's: 0x1 means display_name
     * is set and 0x2 means skull_owner is set. No other field has a presence bit; their defaults
     * simply count as unset.
     */
    private int bitField0_;
    public static final int MATERIAL_FIELD_NUMBER = 1;
    /**
     * Holds either a String or its UTF-8 ByteString; whichever form is asked for is converted once
     * and cached back into this field. It is volatile so a cached conversion made on one thread is
     * seen whole by others, and since both forms carry the same text a race only repeats the
     * conversion.
     */
    @SuppressWarnings("serial")
    private volatile Object material_ = "";
    /**
     * <code>string material = 1;</code>
     * @return The material.
     */
    @Override
    public String getMaterial() {
      // A message parsed from bytes holds a ByteString here until the first call, which decodes it
      // and stores the String so later calls return it without decoding again.
      Object ref = material_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        material_ = s;
        return s;
      }
    }
    /**
     * <code>string material = 1;</code>
     * @return The bytes for material.
     */
    @Override
    public ByteString
        getMaterialBytes() {
      // The reverse of getMaterial: a String is encoded to UTF-8 once and the bytes replace it in
      // the field. writeTo and getSerializedSize accept either form, so neither call forces a
      // conversion.
      Object ref = material_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        material_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int AMOUNT_FIELD_NUMBER = 2;
    /**
     * An int32 with no presence: 0 is both the default and the unset value, so an amount of 0 is
     * never written and a parsed message without field 2 reads back 0.
     */
    private int amount_ = 0;
    /**
     * <code>int32 amount = 2;</code>
     * @return The amount.
     */
    @Override
    public int getAmount() {
      return amount_;
    }

    public static final int DURABILITY_FIELD_NUMBER = 3;
    /**
     * Follows the same no-presence rule as amount. Negative values are legal int32s but each costs
     * ten bytes of varint on the wire, as getSerializedSize counts.
     */
    private int durability_ = 0;
    /**
     * <code>int32 durability = 3;</code>
     * @return The durability.
     */
    @Override
    public int getDurability() {
      return durability_;
    }

    public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
    /**
     * Optional, so presence lives in bit 0x1 of bitField0_, not in the value: a name that was set
     * to the empty string still counts as present, is written and is compared in equals.
     */
    @SuppressWarnings("serial")
    private volatile Object displayName_ = "";
    /**
     * <code>optional string display_name = 4;</code>
     * @return Whether the displayName field is set.
     */
    @Override
    public boolean hasDisplayName() {
      // Reads only the presence bit; the text itself may be empty even when this returns true.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string display_name = 4;</code>
     * @return The displayName.
     */
    @Override
    public String getDisplayName() {
      // When the name is absent this returns the empty string held in displayName_, not null, so
      // hasDisplayName is the only way to tell an empty name from none.
      Object ref = displayName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        displayName_ = s;
        return s;
      }
    }
    /**
     * <code>optional string display_name = 4;</code>
     * @return The bytes for displayName.
     */
    @Override
    public ByteString
        getDisplayNameBytes() {
      // Same lazy conversion as getMaterialBytes: the String is encoded once and the ByteString
      // cached in its place.
      Object ref = displayName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        displayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LORE_FIELD_NUMBER = 5;
    /**
     * Repeated string kept as a LazyStringArrayList, which stores each line as String or bytes and
     * converts per element on access. In a built message the list is always frozen, either the
     * shared empty list or one frozen by buildPartial0 before hand-over.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList lore_ =
        LazyStringArrayList.emptyList();
    /**
     * <code>repeated string lore = 5;</code>
     * @return A list containing the lore.
     */
    public ProtocolStringList
        getLoreList() {
      // Returns the stored list itself rather than a copy; because it is frozen, callers cannot
      // alter the message through it.
      return lore_;
    }
    /**
     * <code>repeated string lore = 5;</code>
     * @return The count of lore.
     */
    public int getLoreCount() {
      return lore_.size();
    }
    /**
     * <code>repeated string lore = 5;</code>
     * @param index The index of the element to return.
     * @return The lore at the given index.
     */
    public String getLore(int index) {
      // An index outside 0 to getLoreCount() minus one throws IndexOutOfBoundsException from the
      // underlying list.
      return lore_.get(index);
    }
    /**
     * <code>repeated string lore = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the lore at the given index.
     */
    public ByteString
        getLoreBytes(int index) {
      // Gives the UTF-8 bytes of one line, converting just that element if it is held as a String.
      return lore_.getByteString(index);
    }

    public static final int ENCHANTMENTS_FIELD_NUMBER = 6;
    /**
     * Lazy holder for the enchantment entry template: the template needs the EnchantmentsEntry
     * descriptor, which exists only after the outer static block has run, and a nested class is
     * not initialised until its first use. The template is what every map entry is written, sized
     * and parsed through.
     */
    private static final class EnchantmentsDefaultEntryHolder {
      /**
       * Describes one map entry as a string key and an int32 value, each with its type's default,
       * so entries on the wire are small key and value messages under field 6.
       */
      static final MapEntry<
          String, java.lang.Integer> defaultEntry =
              MapEntry
              .<String, java.lang.Integer>newDefaultInstance(
                  internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_EnchantmentsEntry_descriptor, 
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.INT32,
                  0);
    }
    /**
     * Null until a builder hands over a map; every read goes through internalGetEnchantments,
     * which substitutes an empty map, so a message without enchantments allocates none.
     */
    @SuppressWarnings("serial")
    private MapField<
        String, java.lang.Integer> enchantments_;
    /**
     * Single read path for the map: a null field is replaced by an empty MapField built from the
     * entry template, so callers never see null.
     */
    private MapField<String, java.lang.Integer>
    internalGetEnchantments() {
      if (enchantments_ == null) {
        return MapField.emptyMapField(
            EnchantmentsDefaultEntryHolder.defaultEntry);
      }
      return enchantments_;
    }
    public int getEnchantmentsCount() {
      // Counts entries of the map view; an item with no enchantments gives 0 because of the empty
      // fallback.
      return internalGetEnchantments().getMap().size();
    }
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    @Override
    public boolean containsEnchantments(
        String key) {
      // Null keys are rejected up front with NullPointerException("map key"), since a protobuf map
      // cannot hold them.
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetEnchantments().getMap().containsKey(key);
    }
    /**
     * Use {@link #getEnchantmentsMap()} instead.
     */
    @Override
    @java.lang.Deprecated
    public java.util.Map<String, java.lang.Integer> getEnchantments() {
      // Kept for the older accessor name and returns exactly what getEnchantmentsMap returns.
      return getEnchantmentsMap();
    }
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    @Override
    public java.util.Map<String, java.lang.Integer> getEnchantmentsMap() {
      // The map view belongs to a MapField frozen by buildPartial0 or to the empty fallback, so it
      // reflects the message as built and cannot be used to change it.
      return internalGetEnchantments().getMap();
    }
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    @Override
    public int getEnchantmentsOrDefault(
        String key,
        int defaultValue) {
      // Looks the key up once for presence and once for the value; with a map of x=3, asking for x
      // with default 0 gives 3, and asking for y gives 0.
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<String, java.lang.Integer> map =
          internalGetEnchantments().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, int32&gt; enchantments = 6;</code>
     */
    @Override
    public int getEnchantmentsOrThrow(
        String key) {
      // Unlike getEnchantmentsOrDefault there is no fallback: a missing key throws
      // IllegalArgumentException without a message, and a null key throws NullPointerException
      // first.
      if (key == null) { throw new NullPointerException("map key"); }
      java.util.Map<String, java.lang.Integer> map =
          internalGetEnchantments().getMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int ITEM_FLAGS_FIELD_NUMBER = 7;
    /**
     * Repeated string stored the same way as lore: order is kept, duplicates are kept, and the
     * list is frozen in a built message.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList itemFlags_ =
        LazyStringArrayList.emptyList();
    /**
     * <code>repeated string item_flags = 7;</code>
     * @return A list containing the itemFlags.
     */
    public ProtocolStringList
        getItemFlagsList() {
      // Returns the frozen list itself, so it can be read but not changed.
      return itemFlags_;
    }
    /**
     * <code>repeated string item_flags = 7;</code>
     * @return The count of itemFlags.
     */
    public int getItemFlagsCount() {
      return itemFlags_.size();
    }
    /**
     * <code>repeated string item_flags = 7;</code>
     * @param index The index of the element to return.
     * @return The itemFlags at the given index.
     */
    public String getItemFlags(int index) {
      // Out-of-range indexes throw IndexOutOfBoundsException from the list.
      return itemFlags_.get(index);
    }
    /**
     * <code>repeated string item_flags = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the itemFlags at the given index.
     */
    public ByteString
        getItemFlagsBytes(int index) {
      return itemFlags_.getByteString(index);
    }

    public static final int SKULL_OWNER_FIELD_NUMBER = 8;
    /**
     * Optional string whose presence is bit 0x2; like the display name, a set empty value still
     * counts as present and is written.
     */
    @SuppressWarnings("serial")
    private volatile Object skullOwner_ = "";
    /**
     * <code>optional string skull_owner = 8;</code>
     * @return Whether the skullOwner field is set.
     */
    @Override
    public boolean hasSkullOwner() {
      // Presence only; an absent owner still reads as the empty string from getSkullOwner.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string skull_owner = 8;</code>
     * @return The skullOwner.
     */
    @Override
    public String getSkullOwner() {
      // Decodes a parsed ByteString on first access and caches the String, as the other string
      // getters do.
      Object ref = skullOwner_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        skullOwner_ = s;
        return s;
      }
    }
    /**
     * <code>optional string skull_owner = 8;</code>
     * @return The bytes for skullOwner.
     */
    @Override
    public ByteString
        getSkullOwnerBytes() {
      // Encodes and caches the bytes form on first call.
      Object ref = skullOwner_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        skullOwner_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int POTION_EFFECTS_FIELD_NUMBER = 9;
    /**
     * Immutable list of nested PotionEffect messages; the Builder hands over either its own list
     * wrapped unmodifiable or the list built by its field builder.
     */
    @SuppressWarnings("serial")
    private java.util.List<PotionEffect> potionEffects_;
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    @Override
    public java.util.List<PotionEffect> getPotionEffectsList() {
      // Both typed views below return this same list, since every PotionEffect also serves as its
      // own read-only view.
      return potionEffects_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    @Override
    public java.util.List<? extends PotionEffectOrBuilder> 
        getPotionEffectsOrBuilderList() {
      return potionEffects_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    @Override
    public int getPotionEffectsCount() {
      return potionEffects_.size();
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    @Override
    public PotionEffect getPotionEffects(int index) {
      // Out-of-range indexes throw IndexOutOfBoundsException.
      return potionEffects_.get(index);
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
     */
    @Override
    public PotionEffectOrBuilder getPotionEffectsOrBuilder(
        int index) {
      return potionEffects_.get(index);
    }

    /**
     * Memo of the required-field check: -1 means not yet checked and 1 means initialised. No field
     * is required, so the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order: no-presence fields only when not at their default,
     * optional fields only when their presence bit is set, and each list element or map entry as a
     * separately tagged record. Unknown fields kept from parsing go last, so data from a newer
     * layout survives a round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // isStringEmpty accepts either stored form, so checking an empty material needs no
      // conversion.
      if (!GeneratedMessage.isStringEmpty(material_)) {
        GeneratedMessage.writeString(output, 1, material_);
      }
      // An amount of 0 is skipped, so after parsing it cannot be told apart from an amount that
      // was never set.
      if (amount_ != 0) {
        output.writeInt32(2, amount_);
      }
      if (durability_ != 0) {
        output.writeInt32(3, durability_);
      }
      // The presence bit decides, not emptiness: a set but empty display name is still written, as
      // its one-byte tag 34 followed by a zero length, two bytes in all.
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessage.writeString(output, 4, displayName_);
      }
      // One record per line, each carrying its own tag; getRaw hands over whichever form the list
      // holds, so no line is converted just to write it.
      for (int i = 0; i < lore_.size(); i++) {
        GeneratedMessage.writeString(output, 5, lore_.getRaw(i));
      }
      // Each map entry becomes a small nested message with the key as field 1 and the value as
      // field 2, written under field 6; an empty map writes nothing.
      GeneratedMessage
        .serializeStringMapTo(
          output,
          internalGetEnchantments(),
          EnchantmentsDefaultEntryHolder.defaultEntry,
          6);
      for (int i = 0; i < itemFlags_.size(); i++) {
        GeneratedMessage.writeString(output, 7, itemFlags_.getRaw(i));
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessage.writeString(output, 8, skullOwner_);
      }
      // Each potion effect is written as a length-delimited nested message under field 9, in list
      // order.
      for (int i = 0; i < potionEffects_.size(); i++) {
        output.writeMessage(9, potionEffects_.get(i));
      }
      // Unknown fields are appended after the known ones in the form they were read.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize holds -1 until the first call; caching is sound because a built message's
      // content never changes.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(material_)) {
        size += GeneratedMessage.computeStringSize(1, material_);
      }
      // computeInt32Size includes the one-byte tag: an amount of 64 costs 2 bytes, 300 costs 3,
      // and any negative amount costs 11, because negative int32 values are sign-extended to a
      // ten-byte varint.
      if (amount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(2, amount_);
      }
      if (durability_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, durability_);
      }
      // Counted whenever the presence bit is set, matching writeTo even for an empty name.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += GeneratedMessage.computeStringSize(4, displayName_);
      }
      {
        // Each line's untagged size is its UTF-8 length plus a varint length prefix; the tag of
        // field 5 fits in one byte, hence one byte per line. Lines "ab" and "c" give (1 + 2) + (1
        // + 1) + 2 tag bytes = 7.
        int dataSize = 0;
        for (int i = 0; i < lore_.size(); i++) {
          dataSize += computeStringSizeNoTag(lore_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getLoreList().size();
      }
      // Each pair is built into a real entry message so its size, including the key and value tags
      // and the entry's length prefix, matches what serializeStringMapTo writes.
      for (java.util.Map.Entry<String, java.lang.Integer> entry
           : internalGetEnchantments().getMap().entrySet()) {
        MapEntry<String, java.lang.Integer>
        enchantments__ = EnchantmentsDefaultEntryHolder.defaultEntry.newBuilderForType()
            .setKey(entry.getKey())
            .setValue(entry.getValue())
            .build();
        size += CodedOutputStream
            .computeMessageSize(6, enchantments__);
      }
      {
        // Same arithmetic as lore: untagged string sizes plus one tag byte per flag, since field
        // 7's tag also fits in one byte.
        int dataSize = 0;
        for (int i = 0; i < itemFlags_.size(); i++) {
          dataSize += computeStringSizeNoTag(itemFlags_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getItemFlagsList().size();
      }
      // Counted only when the skull owner is present, as writeTo writes it.
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessage.computeStringSize(8, skullOwner_);
      }
      // computeMessageSize covers the field 9 tag, the varint length and the effect's own
      // serialized size.
      for (int i = 0; i < potionEffects_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(9, potionEffects_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      // Stored only after every field is counted, so a later call returns this total without
      // recomputing.
      memoizedSize = size;
      return size;
    }

    /**
     * Value equality field by field. No-presence fields compare by value, so an empty material
     * equals an unset one; optional fields must agree on presence and then on value; lists compare
     * in order and the maps by content; unknown fields must match too. An argument that is not an
     * ItemStack goes to the superclass.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ItemStack)) {
        return super.equals(obj);
      }
      ItemStack other = (ItemStack) obj;

      // getMaterial decodes a cached byte form if needed, so two messages holding the same text in
      // different forms still compare equal.
      if (!getMaterial()
          .equals(other.getMaterial())) return false;
      if (getAmount()
          != other.getAmount()) return false;
      if (getDurability()
          != other.getDurability()) return false;
      // A set but empty display name differs from no display name, because presence is compared
      // before the value.
      if (hasDisplayName() != other.hasDisplayName()) return false;
      if (hasDisplayName()) {
        if (!getDisplayName()
            .equals(other.getDisplayName())) return false;
      }
      if (!getLoreList()
          .equals(other.getLoreList())) return false;
      // Compares the MapFields, so two maps with the same entries are equal whatever their
      // insertion order.
      if (!internalGetEnchantments().equals(
          other.internalGetEnchantments())) return false;
      if (!getItemFlagsList()
          .equals(other.getItemFlagsList())) return false;
      if (hasSkullOwner() != other.hasSkullOwner()) return false;
      if (hasSkullOwner()) {
        if (!getSkullOwner()
            .equals(other.getSkullOwner())) return false;
      }
      // Potion effects compare pairwise in order through PotionEffect.equals.
      if (!getPotionEffectsList()
          .equals(other.getPotionEffectsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode holds 0 until computed, so a hash that happens to come out as 0 is
      // recomputed on every call; the result is still the same each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and the descriptor's hash; for each included field the running hash becomes
      // 37 times itself plus the field number, then 53 times that plus the value's hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + MATERIAL_FIELD_NUMBER;
      hash = (53 * hash) + getMaterial().hashCode();
      hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getAmount();
      hash = (37 * hash) + DURABILITY_FIELD_NUMBER;
      hash = (53 * hash) + getDurability();
      // Optional fields, lists and the map are mixed in only when present or non-empty, so equal
      // messages, which agree on all of these, get equal hashes.
      if (hasDisplayName()) {
        hash = (37 * hash) + DISPLAY_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getDisplayName().hashCode();
      }
      if (getLoreCount() > 0) {
        hash = (37 * hash) + LORE_FIELD_NUMBER;
        hash = (53 * hash) + getLoreList().hashCode();
      }
      if (!internalGetEnchantments().getMap().isEmpty()) {
        hash = (37 * hash) + ENCHANTMENTS_FIELD_NUMBER;
        hash = (53 * hash) + internalGetEnchantments().hashCode();
      }
      if (getItemFlagsCount() > 0) {
        hash = (37 * hash) + ITEM_FLAGS_FIELD_NUMBER;
        hash = (53 * hash) + getItemFlagsList().hashCode();
      }
      if (hasSkullOwner()) {
        hash = (37 * hash) + SKULL_OWNER_FIELD_NUMBER;
        hash = (53 * hash) + getSkullOwner().hashCode();
      }
      if (getPotionEffectsCount() > 0) {
        hash = (37 * hash) + POTION_EFFECTS_FIELD_NUMBER;
        hash = (53 * hash) + getPotionEffectsList().hashCode();
      }
      // Unknown fields enter last with the multiplier 29, matching equals, which also compares
      // them.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom variant goes through PARSER, which fills a fresh Builder; malformed input
     * surfaces as InvalidProtocolBufferException, and since no field is required, well-formed
     * input always yields a message.
     */
    public static ItemStack parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemStack parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemStack parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemStack parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a whole byte array as one message; trailing bytes are read as further fields, not
     * ignored.
     */
    public static ItemStack parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemStack parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; parseWithIOException passes read failures
     * through as IOException instead of wrapping them.
     */
    public static ItemStack parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ItemStack parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream; at a clean end of stream it returns null instead of a
     * message.
     */
    public static ItemStack parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ItemStack parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned coded stream; the caller keeps control of limits and of
     * what follows the message.
     */
    public static ItemStack parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ItemStack parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() gives a new empty Builder, since toBuilder skips the merge for
     * the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype into a fresh builder under the rules of mergeFrom(ItemStack), so its
     * lists and map are shared until the builder first changes them.
     */
    public static Builder newBuilder(ItemStack prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging the default instance would change nothing, so it gets a plain new Builder; any
      // other message is copied in through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Makes a builder nested under a parent builder, whose changes are reported upwards, e.g. when
     * an item is edited inside an ItemStackArray.Builder through getItemsBuilder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.item.ItemStack}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        ItemStackOrBuilder {
      /**
       * Builder for ItemStack: holds mutable copies of every field and hands them to a new message
       * on each build, after which it can go on being changed without affecting the message
       * already built.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_descriptor;
      }

      /**
       * Read-only reflective access to the map; as in the message, field 6 is the only valid
       * number.
       */
      @SuppressWarnings({"rawtypes"})
      protected MapFieldReflectionAccessor internalGetMapFieldReflection(
          int number) {
        switch (number) {
          case 6:
            return internalGetEnchantments();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      /**
       * Writable reflective access; internalGetMutableEnchantments copies a frozen map first and
       * marks the enchantment bit, so reflective writes follow the same ownership rule as
       * putEnchantments.
       */
      @SuppressWarnings({"rawtypes"})
      protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
          int number) {
        switch (number) {
          case 6:
            return internalGetMutableEnchantments();
          default:
            throw new RuntimeException(
                "Invalid map field number: " + number);
        }
      }
      /**
       * Same accessor table as the message's, so reflection on a builder uses the same field
       * names.
       */
      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ItemStack.class, ItemStack.Builder.class);
      }

      // Construct using ItemStack.newBuilder()
      private Builder() {

      }

      /**
       * Builder with a parent to notify; changes made through onChanged propagate to it.
       */
      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets every field to its default and drops every presence and ownership bit. Potion
       * effects are cleared in whichever storage is active: the plain list is swapped for the
       * empty one, or the field builder is emptied and kept.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        material_ = "";
        amount_ = 0;
        durability_ = 0;
        displayName_ = "";
        lore_ =
            LazyStringArrayList.emptyList();
        // Empties the map through the mutable accessor, which copies a frozen map first; that
        // accessor also sets bit 0x20 again, so the next build hands over an empty map rather than
        // none.
        internalGetMutableEnchantments().clear();
        itemFlags_ =
            LazyStringArrayList.emptyList();
        skullOwner_ = "";
        if (potionEffectsBuilder_ == null) {
          potionEffects_ = java.util.Collections.emptyList();
        } else {
          potionEffects_ = null;
          potionEffectsBuilder_.clear();
        }
        // 0x100 marks potionEffects_ as a private mutable list; it is dropped because the list is
        // now the shared empty one or is held by the field builder.
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_descriptor;
      }

      @Override
      public ItemStack getDefaultInstanceForType() {
        // The default instance is the all-empty ItemStack shared by every builder.
        return ItemStack.getDefaultInstance();
      }

      @Override
      public ItemStack build() {
        // Adds a required-field check to buildPartial; with no required fields the check always
        // passes, so build never throws UninitializedMessageException here.
        ItemStack result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ItemStack buildPartial() {
        // Creates the message, hands over potion effects first, then copies the other fields;
        // buildPartial0 is skipped when no bit is set, leaving every field at its default.
        ItemStack result = new ItemStack(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt marks the builder clean, so its next change notifies a parent builder again.
        onBuilt();
        return result;
      }

      /**
       * With a plain list, one this builder owns (bit 0x100) is wrapped unmodifiable and the bit
       * dropped, so a later change copies it instead of altering the built message; a list without
       * the bit is already shared and immutable. With a field builder, the field builder produces
       * its own immutable list.
       */
      private void buildPartialRepeatedFields(ItemStack result) {
        if (potionEffectsBuilder_ == null) {
          if (((bitField0_ & 0x00000100) != 0)) {
            potionEffects_ = java.util.Collections.unmodifiableList(potionEffects_);
            bitField0_ = (bitField0_ & ~0x00000100);
          }
          result.potionEffects_ = potionEffects_;
        } else {
          result.potionEffects_ = potionEffectsBuilder_.build();
        }
      }

      /**
       * Copies each field whose builder bit is set and translates presence: builder bit 0x8, the
       * display name, becomes message bit 0x1, and 0x80, the skull owner, becomes 0x2. A builder
       * where only setSkullOwner was called has 0x80, so only skullOwner_ is copied and the
       * message gets bitField0_ 0x2.
       */
      private void buildPartial0(ItemStack result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.material_ = material_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.amount_ = amount_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.durability_ = durability_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.displayName_ = displayName_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          // Frozen before sharing, so the message and the builder hold one list; a later addLore
          // on the builder copies it through ensureLoreIsMutable, because a frozen list reports
          // itself unmodifiable.
          lore_.makeImmutable();
          result.lore_ = lore_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          // The map is shared and frozen the same way; internalGetMutableEnchantments copies it
          // before the next change on this builder.
          result.enchantments_ = internalGetEnchantments();
          result.enchantments_.makeImmutable();
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          itemFlags_.makeImmutable();
          result.itemFlags_ = itemFlags_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.skullOwner_ = skullOwner_;
          to_bitField0_ |= 0x00000002;
        }
        // ORed in, not assigned, so presence set on the result elsewhere is kept.
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // An ItemStack gets the typed merge below; any other message goes to the superclass's
        // reflective merge.
        if (other instanceof ItemStack) {
          return mergeFrom((ItemStack)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge rules: no-presence scalars overwrite only when the other value is not the default,
       * so merging a message with amount 0 keeps this builder's amount; optional strings overwrite
       * when present; lists are appended; enchantments merge key by key. Merging the default
       * instance, checked by identity, changes nothing.
       */
      public Builder mergeFrom(ItemStack other) {
        if (other == ItemStack.getDefaultInstance()) return this;
        if (!other.getMaterial().isEmpty()) {
          // The field is taken in its stored form, String or bytes, so no conversion happens
          // during the merge.
          material_ = other.material_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.getAmount() != 0) {
          // Goes through the setter, which sets bit 0x2 and notifies, so the value reaches the
          // next build.
          setAmount(other.getAmount());
        }
        if (other.getDurability() != 0) {
          setDurability(other.getDurability());
        }
        // An optional field overwrites when present even if its value is empty, the opposite of
        // material's rule.
        if (other.hasDisplayName()) {
          displayName_ = other.displayName_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        // When this list is empty the other's frozen list is shared instead of copied; its bit is
        // set, and because the list reports itself unmodifiable the next change still copies.
        // Otherwise the other's lines are appended after these, so merging ["b"] into ["a"] gives
        // ["a", "b"].
        if (!other.lore_.isEmpty()) {
          if (lore_.isEmpty()) {
            lore_ = other.lore_;
            bitField0_ |= 0x00000010;
          } else {
            ensureLoreIsMutable();
            lore_.addAll(other.lore_);
          }
          onChanged();
        }
        // Entries from the other map are put into this one, so for a key both hold, say x=1 here
        // and x=3 there, the result is x=3. Bit 0x20 is set even when the other map is empty.
        internalGetMutableEnchantments().mergeFrom(
            other.internalGetEnchantments());
        bitField0_ |= 0x00000020;
        // Same sharing or appending as lore, applied to item flags.
        if (!other.itemFlags_.isEmpty()) {
          if (itemFlags_.isEmpty()) {
            itemFlags_ = other.itemFlags_;
            bitField0_ |= 0x00000040;
          } else {
            ensureItemFlagsIsMutable();
            itemFlags_.addAll(other.itemFlags_);
          }
          onChanged();
        }
        if (other.hasSkullOwner()) {
          skullOwner_ = other.skullOwner_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        // With a plain list, an empty one is replaced by the other's immutable list and bit 0x100
        // cleared so the next change copies; otherwise the effects are appended. With a field
        // builder, an empty one is disposed and the list shared the same way, a new field builder
        // being made only when alwaysUseFieldBuilders is set; otherwise the messages are appended.
        if (potionEffectsBuilder_ == null) {
          if (!other.potionEffects_.isEmpty()) {
            if (potionEffects_.isEmpty()) {
              potionEffects_ = other.potionEffects_;
              bitField0_ = (bitField0_ & ~0x00000100);
            } else {
              ensurePotionEffectsIsMutable();
              potionEffects_.addAll(other.potionEffects_);
            }
            onChanged();
          }
        } else {
          if (!other.potionEffects_.isEmpty()) {
            if (potionEffectsBuilder_.isEmpty()) {
              potionEffectsBuilder_.dispose();
              potionEffectsBuilder_ = null;
              potionEffects_ = other.potionEffects_;
              bitField0_ = (bitField0_ & ~0x00000100);
              potionEffectsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getPotionEffectsFieldBuilder() : null;
            } else {
              potionEffectsBuilder_.addAllMessages(other.potionEffects_);
            }
          }
        }
        // The other's unknown fields are merged into this builder's, so they survive into the next
        // build.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true because ItemStack has no required fields.
        return true;
      }

      /**
       * Reads tag by tag until readTag returns 0 at the end of the input or an end-group tag stops
       * it. Each tag is the field number times 8 plus the wire type: 10 is field 1
       * length-delimited, 16 is field 2 varint, 24 field 3, then 34 to 74 for fields 4 to 9, all
       * length-delimited. onChanged runs in finally, so a parent hears of whatever was merged even
       * when parsing fails halfway.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any byte is read; callers without extensions pass the
        // empty registry.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException for invalid UTF-8;
                // the bit is set even for an empty value read from the wire.
                material_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 16: {
                // Read straight into the field: if field 2 occurs twice the later value wins.
                amount_ = input.readInt32();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 24: {
                durability_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 34: {
                displayName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                // Each tag 42 record adds one line, so lines keep their wire order;
                // ensureLoreIsMutable copies the list first when it is shared or frozen.
                String s = input.readStringRequireUtf8();
                ensureLoreIsMutable();
                lore_.add(s);
                break;
              } // case 42
              case 50: {
                // Each entry record is parsed with the entry template's parser and put into the
                // map, so a key that appears twice keeps its later value.
                MapEntry<String, java.lang.Integer>
                enchantments__ = input.readMessage(
                    EnchantmentsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                internalGetMutableEnchantments().getMutableMap().put(
                    enchantments__.getKey(), enchantments__.getValue());
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              case 58: {
                // Item flags accumulate one record at a time, like lore.
                String s = input.readStringRequireUtf8();
                ensureItemFlagsIsMutable();
                itemFlags_.add(s);
                break;
              } // case 58
              case 66: {
                skullOwner_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              case 74: {
                // Each effect is parsed as a complete nested message, then appended to whichever
                // storage is active.
                PotionEffect m =
                    input.readMessage(
                        PotionEffect.parser(),
                        extensionRegistry);
                if (potionEffectsBuilder_ == null) {
                  ensurePotionEffectsIsMutable();
                  potionEffects_.add(m);
                } else {
                  potionEffectsBuilder_.addMessage(m);
                }
                break;
              } // case 74
              default: {
                // Unrecognised tags are stored as unknown fields; a false result means an
                // end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // unwrapIOException returns the underlying IOException when the parse failure wraps one,
          // so stream errors reach the caller as IOException.
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder bits: 0x1 material, 0x2 amount, 0x4 durability and 0x8 display name mean set; 0x10
       * lore, 0x20 enchantments and 0x40 item flags mean touched and due for hand-over; 0x80 skull
       * owner set; 0x100 means potionEffects_ is a private mutable ArrayList. Only 0x8 and 0x80
       * become presence bits of the built message.
       */
      private int bitField0_;

      /**
       * Holds a String or a ByteString like the message's field and converts lazily in the same
       * way.
       */
      private Object material_ = "";
      /**
       * <code>string material = 1;</code>
       * @return The material.
       */
      public String getMaterial() {
        // Decodes a ByteString set through setMaterialBytes or parsing once, then keeps the
        // String.
        Object ref = material_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          material_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string material = 1;</code>
       * @return The bytes for material.
       */
      public ByteString
          getMaterialBytes() {
        // Encodes once and caches the bytes in place of the String.
        Object ref = material_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          material_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string material = 1;</code>
       * @param value The material to set.
       * @return This builder for chaining.
       */
      public Builder setMaterial(
          String value) {
        // Null is rejected; an empty string is accepted and sets bit 0x1, though the built message
        // then writes no material because an empty value is the default.
        if (value == null) { throw new NullPointerException(); }
        material_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string material = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaterial() {
        // Restores the default instance's empty value and drops bit 0x1, so buildPartial0 leaves
        // the message's material at its default.
        material_ = getDefaultInstance().getMaterial();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string material = 1;</code>
       * @param value The bytes for material to set.
       * @return This builder for chaining.
       */
      public Builder setMaterialBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
        // UTF-8, so only valid text is stored.
        checkByteStringIsUtf8(value);
        material_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * The builder's amount, copied into the message only when bit 0x2 is set.
       */
      private int amount_ ;
      /**
       * <code>int32 amount = 2;</code>
       * @return The amount.
       */
      @Override
      public int getAmount() {
        return amount_;
      }
      /**
       * <code>int32 amount = 2;</code>
       * @param value The amount to set.
       * @return This builder for chaining.
       */
      public Builder setAmount(int value) {

        // Any int is accepted, including 0 and negatives; bit 0x2 makes buildPartial0 copy it.
        amount_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>int32 amount = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAmount() {
        // Dropping the bit means buildPartial0 skips the field and the message keeps its default
        // 0.
        bitField0_ = (bitField0_ & ~0x00000002);
        amount_ = 0;
        onChanged();
        return this;
      }

      /**
       * The builder's durability, handled like amount.
       */
      private int durability_ ;
      /**
       * <code>int32 durability = 3;</code>
       * @return The durability.
       */
      @Override
      public int getDurability() {
        return durability_;
      }
      /**
       * <code>int32 durability = 3;</code>
       * @param value The durability to set.
       * @return This builder for chaining.
       */
      public Builder setDurability(int value) {

        // Any int is accepted; a negative durability is stored as given and costs ten bytes of
        // varint when written.
        durability_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>int32 durability = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDurability() {
        // Resets durability to 0 and drops bit 0x4.
        bitField0_ = (bitField0_ & ~0x00000004);
        durability_ = 0;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the optional display name; bit 0x8 records presence independently of its
       * value.
       */
      private Object displayName_ = "";
      /**
       * <code>optional string display_name = 4;</code>
       * @return Whether the displayName field is set.
       */
      public boolean hasDisplayName() {
        // True after setDisplayName, setDisplayNameBytes, a merge of a message carrying a name or
        // parsing tag 34.
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional string display_name = 4;</code>
       * @return The displayName.
       */
      public String getDisplayName() {
        // Returns the empty string when nothing was set; hasDisplayName tells that apart from a
        // set empty name.
        Object ref = displayName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          displayName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string display_name = 4;</code>
       * @return The bytes for displayName.
       */
      public ByteString
          getDisplayNameBytes() {
        // Encodes and caches the bytes form on first call.
        Object ref = displayName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          displayName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string display_name = 4;</code>
       * @param value The displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayName(
          String value) {
        // Here presence is what counts: setDisplayName("") makes hasDisplayName true on the built
        // message and the empty name is written, unlike setMaterial("").
        if (value == null) { throw new NullPointerException(); }
        displayName_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>optional string display_name = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearDisplayName() {
        // Drops presence so hasDisplayName turns false and nothing is written; the value goes back
        // to the default instance's empty string.
        displayName_ = getDefaultInstance().getDisplayName();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>optional string display_name = 4;</code>
       * @param value The bytes for displayName to set.
       * @return This builder for chaining.
       */
      public Builder setDisplayNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 throws IllegalArgumentException before the field or its bit changes.
        checkByteStringIsUtf8(value);
        displayName_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared frozen empty list; it is replaced by a private copy on the first
       * change.
       */
      private LazyStringArrayList lore_ =
          LazyStringArrayList.emptyList();
      /**
       * Copies the list only when it is frozen or shared, e.g. after getLoreList, a build or a
       * merge that adopted another message's list, so a built message is never altered; it also
       * sets bit 0x10 so the list is handed over at the next build.
       */
      private void ensureLoreIsMutable() {
        if (!lore_.isModifiable()) {
          lore_ = new LazyStringArrayList(lore_);
        }
        bitField0_ |= 0x00000010;
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @return A list containing the lore.
       */
      public ProtocolStringList
          getLoreList() {
        // Freezes the list before returning it, so the caller's view cannot change underneath it;
        // the next change on this builder copies first.
        lore_.makeImmutable();
        return lore_;
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @return The count of lore.
       */
      public int getLoreCount() {
        // Reads the live size, so it reflects changes made since the last getLoreList.
        return lore_.size();
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @param index The index of the element to return.
       * @return The lore at the given index.
       */
      public String getLore(int index) {
        return lore_.get(index);
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @param index The index of the value to return.
       * @return The bytes of the lore at the given index.
       */
      public ByteString
          getLoreBytes(int index) {
        return lore_.getByteString(index);
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @param index The index to set the value at.
       * @param value The lore to set.
       * @return This builder for chaining.
       */
      public Builder setLore(
          int index, String value) {
        // Replaces an existing line; an index outside 0 to count minus one throws
        // IndexOutOfBoundsException, and a null value throws NullPointerException before anything
        // changes.
        if (value == null) { throw new NullPointerException(); }
        ensureLoreIsMutable();
        lore_.set(index, value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @param value The lore to add.
       * @return This builder for chaining.
       */
      public Builder addLore(
          String value) {
        // Appends one line after any existing ones; null is rejected.
        if (value == null) { throw new NullPointerException(); }
        ensureLoreIsMutable();
        lore_.add(value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @param values The lore to add.
       * @return This builder for chaining.
       */
      public Builder addAllLore(
          java.lang.Iterable<String> values) {
        // AbstractMessageLite.Builder.addAll rejects null elements with NullPointerException; the
        // other values are appended in iteration order.
        ensureLoreIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, lore_);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLore() {
        // Goes back to the shared frozen empty list and drops bit 0x10, so the message keeps its
        // own empty default.
        lore_ =
          LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string lore = 5;</code>
       * @param value The bytes of the lore to add.
       * @return This builder for chaining.
       */
      public Builder addLoreBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The bytes are checked for valid UTF-8 first and stored as given, to be decoded only when
        // read as a String.
        checkByteStringIsUtf8(value);
        ensureLoreIsMutable();
        lore_.add(value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the map; null until the first write, with reads falling back to an empty
       * map.
       */
      private MapField<
          String, java.lang.Integer> enchantments_;
      /**
       * Read path that never allocates: without a map it returns an empty MapField built from the
       * entry template.
       */
      private MapField<String, java.lang.Integer>
          internalGetEnchantments() {
        if (enchantments_ == null) {
          return MapField.emptyMapField(
              EnchantmentsDefaultEntryHolder.defaultEntry);
        }
        return enchantments_;
      }
      /**
       * Creates the map on first write and copies it when frozen, for instance after a build
       * shared it, so a built message's map is never changed by later builder edits. Each call
       * sets bit 0x20 and notifies, even when the caller only reads through it.
       */
      private MapField<String, java.lang.Integer>
          internalGetMutableEnchantments() {
        if (enchantments_ == null) {
          enchantments_ = MapField.newMapField(
              EnchantmentsDefaultEntryHolder.defaultEntry);
        }
        if (!enchantments_.isMutable()) {
          enchantments_ = enchantments_.copy();
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return enchantments_;
      }
      public int getEnchantmentsCount() {
        // Counts entries without creating a map.
        return internalGetEnchantments().getMap().size();
      }
      /**
       * <code>map&lt;string, int32&gt; enchantments = 6;</code>
       */
      @Override
      public boolean containsEnchantments(
          String key) {
        // Null keys throw NullPointerException("map key").
        if (key == null) { throw new NullPointerException("map key"); }
        return internalGetEnchantments().getMap().containsKey(key);
      }
      /**
       * Use {@link #getEnchantmentsMap()} instead.
       */
      @Override
      @java.lang.Deprecated
      public java.util.Map<String, java.lang.Integer> getEnchantments() {
        // Same view as getEnchantmentsMap.
        return getEnchantmentsMap();
      }
      /**
       * <code>map&lt;string, int32&gt; enchantments = 6;</code>
       */
      @Override
      public java.util.Map<String, java.lang.Integer> getEnchantmentsMap() {
        // Read-only view of the builder's map as it stands; changes go through the put and remove
        // methods.
        return internalGetEnchantments().getMap();
      }
      /**
       * <code>map&lt;string, int32&gt; enchantments = 6;</code>
       */
      @Override
      public int getEnchantmentsOrDefault(
          String key,
          int defaultValue) {
        // With x=3 stored, asking for x with default 0 gives 3 and asking for y gives 0.
        if (key == null) { throw new NullPointerException("map key"); }
        java.util.Map<String, java.lang.Integer> map =
            internalGetEnchantments().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <code>map&lt;string, int32&gt; enchantments = 6;</code>
       */
      @Override
      public int getEnchantmentsOrThrow(
          String key) {
        // A missing key throws IllegalArgumentException with no message.
        if (key == null) { throw new NullPointerException("map key"); }
        java.util.Map<String, java.lang.Integer> map =
            internalGetEnchantments().getMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }
      /**
       * Empties the map; the mutable accessor sets bit 0x20 again, so the next build hands over an
       * empty map.
       */
      public Builder clearEnchantments() {
        bitField0_ = (bitField0_ & ~0x00000020);
        internalGetMutableEnchantments().getMutableMap()
            .clear();
        return this;
      }
      /**
       * <code>map&lt;string, int32&gt; enchantments = 6;</code>
       */
      public Builder removeEnchantments(
          String key) {
        // Removing a key that is not present leaves the map unchanged, though the map is still
        // made mutable and marked.
        if (key == null) { throw new NullPointerException("map key"); }
        internalGetMutableEnchantments().getMutableMap()
            .remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @java.lang.Deprecated
      public java.util.Map<String, java.lang.Integer>
          getMutableEnchantments() {
        // Returns the builder's own map for direct changes, bypassing the null-key checks of the
        // put methods.
        bitField0_ |= 0x00000020;
        return internalGetMutableEnchantments().getMutableMap();
      }
      /**
       * <code>map&lt;string, int32&gt; enchantments = 6;</code>
       */
      public Builder putEnchantments(
          String key,
          int value) {
        // A key already present is overwritten: putting x=2 then x=5 leaves x=5.
        if (key == null) { throw new NullPointerException("map key"); }

        internalGetMutableEnchantments().getMutableMap()
            .put(key, value);
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>map&lt;string, int32&gt; enchantments = 6;</code>
       */
      public Builder putAllEnchantments(
          java.util.Map<String, java.lang.Integer> values) {
        // Puts each pair of the given map in turn, overwriting values of keys already present.
        internalGetMutableEnchantments().getMutableMap()
            .putAll(values);
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * Starts as the shared frozen empty list and is copied on first change, like lore.
       */
      private LazyStringArrayList itemFlags_ =
          LazyStringArrayList.emptyList();
      /**
       * Copies only a frozen or shared list, then sets bit 0x40 so the flags are handed over at
       * the next build.
       */
      private void ensureItemFlagsIsMutable() {
        if (!itemFlags_.isModifiable()) {
          itemFlags_ = new LazyStringArrayList(itemFlags_);
        }
        bitField0_ |= 0x00000040;
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @return A list containing the itemFlags.
       */
      public ProtocolStringList
          getItemFlagsList() {
        // Freezes before returning, so the next change on this builder copies first.
        itemFlags_.makeImmutable();
        return itemFlags_;
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @return The count of itemFlags.
       */
      public int getItemFlagsCount() {
        // Reads the live size of the current list.
        return itemFlags_.size();
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @param index The index of the element to return.
       * @return The itemFlags at the given index.
       */
      public String getItemFlags(int index) {
        // Out-of-range indexes throw IndexOutOfBoundsException.
        return itemFlags_.get(index);
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @param index The index of the value to return.
       * @return The bytes of the itemFlags at the given index.
       */
      public ByteString
          getItemFlagsBytes(int index) {
        // Gives the UTF-8 bytes of one flag, converting only that element.
        return itemFlags_.getByteString(index);
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @param index The index to set the value at.
       * @param value The itemFlags to set.
       * @return This builder for chaining.
       */
      public Builder setItemFlags(
          int index, String value) {
        // Replaces the flag at an existing index; nulls and out-of-range indexes throw before
        // anything changes.
        if (value == null) { throw new NullPointerException(); }
        ensureItemFlagsIsMutable();
        itemFlags_.set(index, value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @param value The itemFlags to add.
       * @return This builder for chaining.
       */
      public Builder addItemFlags(
          String value) {
        // Appends one flag; duplicates are kept, so adding the same flag twice stores it twice.
        if (value == null) { throw new NullPointerException(); }
        ensureItemFlagsIsMutable();
        itemFlags_.add(value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @param values The itemFlags to add.
       * @return This builder for chaining.
       */
      public Builder addAllItemFlags(
          java.lang.Iterable<String> values) {
        // Null elements are rejected with NullPointerException; the rest are appended in iteration
        // order.
        ensureItemFlagsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, itemFlags_);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearItemFlags() {
        // Goes back to the shared frozen empty list and drops bit 0x40.
        itemFlags_ =
          LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string item_flags = 7;</code>
       * @param value The bytes of the itemFlags to add.
       * @return This builder for chaining.
       */
      public Builder addItemFlagsBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The bytes must be valid UTF-8 or IllegalArgumentException is thrown.
        checkByteStringIsUtf8(value);
        ensureItemFlagsIsMutable();
        itemFlags_.add(value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Builder copy of the optional skull owner; bit 0x80 records presence.
       */
      private Object skullOwner_ = "";
      /**
       * <code>optional string skull_owner = 8;</code>
       * @return Whether the skullOwner field is set.
       */
      public boolean hasSkullOwner() {
        // True after any set, a merge of a message carrying an owner or parsing tag 66.
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>optional string skull_owner = 8;</code>
       * @return The skullOwner.
       */
      public String getSkullOwner() {
        // Returns the empty string when unset; hasSkullOwner tells that apart from a set empty
        // owner.
        Object ref = skullOwner_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          skullOwner_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string skull_owner = 8;</code>
       * @return The bytes for skullOwner.
       */
      public ByteString
          getSkullOwnerBytes() {
        // Encodes and caches the bytes form on first call.
        Object ref = skullOwner_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          skullOwner_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string skull_owner = 8;</code>
       * @param value The skullOwner to set.
       * @return This builder for chaining.
       */
      public Builder setSkullOwner(
          String value) {
        // An empty owner still sets presence, so it is written and makes hasSkullOwner true on the
        // message.
        if (value == null) { throw new NullPointerException(); }
        skullOwner_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>optional string skull_owner = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearSkullOwner() {
        // Drops presence and restores the empty default, so the built message has no skull owner.
        skullOwner_ = getDefaultInstance().getSkullOwner();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <code>optional string skull_owner = 8;</code>
       * @param value The bytes for skullOwner to set.
       * @return This builder for chaining.
       */
      public Builder setSkullOwnerBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 throws IllegalArgumentException before the field changes.
        checkByteStringIsUtf8(value);
        skullOwner_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * Plain list storage used until a field builder is asked for; it starts as the shared
       * immutable empty list and is set to null once getPotionEffectsFieldBuilder takes over.
       */
      private java.util.List<PotionEffect> potionEffects_ =
        java.util.Collections.emptyList();
      /**
       * Unlike lore, ownership is tracked only by bit 0x100: without it the list is copied into a
       * new ArrayList, e.g. after mergeFrom shared another message's list or buildPartial wrapped
       * it.
       */
      private void ensurePotionEffectsIsMutable() {
        if (!((bitField0_ & 0x00000100) != 0)) {
          potionEffects_ = new java.util.ArrayList<PotionEffect>(potionEffects_);
          bitField0_ |= 0x00000100;
         }
      }

      /**
       * Once created, the only store of the effects; each accessor below checks for it first and
       * otherwise works on potionEffects_.
       */
      private RepeatedFieldBuilder<
          PotionEffect, PotionEffect.Builder, PotionEffectOrBuilder> potionEffectsBuilder_;

      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public java.util.List<PotionEffect> getPotionEffectsList() {
        if (potionEffectsBuilder_ == null) {
          // An unmodifiable view over the live list, so later additions on this builder show
          // through it.
          return java.util.Collections.unmodifiableList(potionEffects_);
        } else {
          return potionEffectsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public int getPotionEffectsCount() {
        if (potionEffectsBuilder_ == null) {
          // Counts whichever storage is active.
          return potionEffects_.size();
        } else {
          return potionEffectsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public PotionEffect getPotionEffects(int index) {
        if (potionEffectsBuilder_ == null) {
          // Reads from whichever storage is active; out-of-range indexes throw
          // IndexOutOfBoundsException.
          return potionEffects_.get(index);
        } else {
          return potionEffectsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder setPotionEffects(
          int index, PotionEffect value) {
        // Replaces the effect at an existing index; with a plain list null is rejected here, while
        // the field builder does its own checking.
        if (potionEffectsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePotionEffectsIsMutable();
          potionEffects_.set(index, value);
          onChanged();
        } else {
          potionEffectsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder setPotionEffects(
          int index, PotionEffect.Builder builderForValue) {
        // The given builder is built at once, so later changes to it do not reach this list.
        if (potionEffectsBuilder_ == null) {
          ensurePotionEffectsIsMutable();
          potionEffects_.set(index, builderForValue.build());
          onChanged();
        } else {
          potionEffectsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder addPotionEffects(PotionEffect value) {
        // Appends an effect; a null value throws NullPointerException on the plain-list path.
        if (potionEffectsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePotionEffectsIsMutable();
          potionEffects_.add(value);
          onChanged();
        } else {
          potionEffectsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder addPotionEffects(
          int index, PotionEffect value) {
        // Inserts at the index and shifts later effects up by one; an index beyond the count
        // throws IndexOutOfBoundsException.
        if (potionEffectsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePotionEffectsIsMutable();
          potionEffects_.add(index, value);
          onChanged();
        } else {
          potionEffectsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder addPotionEffects(
          PotionEffect.Builder builderForValue) {
        // Appends a snapshot built from the given builder at the moment of the call.
        if (potionEffectsBuilder_ == null) {
          ensurePotionEffectsIsMutable();
          potionEffects_.add(builderForValue.build());
          onChanged();
        } else {
          potionEffectsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder addPotionEffects(
          int index, PotionEffect.Builder builderForValue) {
        // Inserts a snapshot built from the given builder, shifting later effects up.
        if (potionEffectsBuilder_ == null) {
          ensurePotionEffectsIsMutable();
          potionEffects_.add(index, builderForValue.build());
          onChanged();
        } else {
          potionEffectsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder addAllPotionEffects(
          java.lang.Iterable<? extends PotionEffect> values) {
        // Null elements are rejected; the rest are appended in iteration order.
        if (potionEffectsBuilder_ == null) {
          ensurePotionEffectsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, potionEffects_);
          onChanged();
        } else {
          potionEffectsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder clearPotionEffects() {
        // The plain list goes back to the shared empty one and loses bit 0x100; an active field
        // builder is emptied and kept.
        if (potionEffectsBuilder_ == null) {
          potionEffects_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000100);
          onChanged();
        } else {
          potionEffectsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public Builder removePotionEffects(int index) {
        // Removes the effect at the index and shifts later ones down; an out-of-range index throws
        // IndexOutOfBoundsException.
        if (potionEffectsBuilder_ == null) {
          ensurePotionEffectsIsMutable();
          potionEffects_.remove(index);
          onChanged();
        } else {
          potionEffectsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public PotionEffect.Builder getPotionEffectsBuilder(
          int index) {
        // Switches to field-builder storage for good and returns an editable builder for the
        // effect; edits through it show up at this builder's next build.
        return getPotionEffectsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public PotionEffectOrBuilder getPotionEffectsOrBuilder(
          int index) {
        // Returns the stored message on the plain path or the live builder view on the
        // field-builder path.
        if (potionEffectsBuilder_ == null) {
          return potionEffects_.get(index);  } else {
          return potionEffectsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public java.util.List<? extends PotionEffectOrBuilder> 
           getPotionEffectsOrBuilderList() {
        // With a field builder, each element is the editable builder when one was taken, otherwise
        // the message.
        if (potionEffectsBuilder_ != null) {
          return potionEffectsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(potionEffects_);
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public PotionEffect.Builder addPotionEffectsBuilder() {
        // Appends an empty effect and returns its builder, so the effect can be filled in place.
        return getPotionEffectsFieldBuilder().addBuilder(
            PotionEffect.getDefaultInstance());
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public PotionEffect.Builder addPotionEffectsBuilder(
          int index) {
        // Inserts an empty effect at the index, shifting later ones, and returns its builder.
        return getPotionEffectsFieldBuilder().addBuilder(
            index, PotionEffect.getDefaultInstance());
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.PotionEffect potion_effects = 9;</code>
       */
      public java.util.List<PotionEffect.Builder> 
           getPotionEffectsBuilderList() {
        // Returns builders for every effect, switching storage to the field builder if it was not
        // already.
        return getPotionEffectsFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use from the current list, telling it whether this
       * builder owns the list (bit 0x100), which parent to notify and whether this builder is
       * clean. potionEffects_ is then set to null, so every later access must go through the field
       * builder.
       */
      private RepeatedFieldBuilder<
          PotionEffect, PotionEffect.Builder, PotionEffectOrBuilder> 
          getPotionEffectsFieldBuilder() {
        if (potionEffectsBuilder_ == null) {
          potionEffectsBuilder_ = new RepeatedFieldBuilder<
              PotionEffect, PotionEffect.Builder, PotionEffectOrBuilder>(
                  potionEffects_,
                  ((bitField0_ & 0x00000100) != 0),
                  getParentForChildren(),
                  isClean());
          potionEffects_ = null;
        }
        return potionEffectsBuilder_;
      }

    }

    /**
     * Shared empty message: newBuilder starts from it, toBuilder and mergeFrom recognise it by
     * identity, and getDefaultInstance returns it.
     */
    private static final ItemStack DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ItemStack();
    }

    public static ItemStack getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh Builder and returns buildPartial. On any failure the partly filled
     * message is attached to the thrown InvalidProtocolBufferException, so a caller can inspect
     * what had been read; plain IOExceptions are wrapped here, and the static
     * parseFrom(InputStream) methods unwrap them again.
     */
    private static final Parser<ItemStack>
        PARSER = new AbstractParser<ItemStack>() {
      @Override
      public ItemStack parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial message carries every field read before the failure, built through the
          // normal buildPartial path.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial suffices because nothing is required, so no initialisation check can fail.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the same single parser instance the static parseFrom methods use.
     */
    public static Parser<ItemStack> parser() {
      return PARSER;
    }

    @Override
    public Parser<ItemStack> getParserForType() {
      return PARSER;
    }

    @Override
    public ItemStack getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read accessors shared by the built PotionEffect and its Builder; every field follows proto3
   * defaults, so unset text reads as empty, numbers as 0 and flags as false.
   */
  public interface PotionEffectOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string type = 1;</code>
     * @return The type.
     */
    String getType();
    /**
     * <code>string type = 1;</code>
     * @return The bytes for type.
     */
    ByteString
        getTypeBytes();

    /**
     * <code>int32 duration = 2;</code>
     * @return The duration.
     */
    int getDuration();

    /**
     * <code>int32 amplifier = 3;</code>
     * @return The amplifier.
     */
    int getAmplifier();

    /**
     * <code>bool ambient = 4;</code>
     * @return The ambient.
     */
    boolean getAmbient();

    /**
     * <code>bool particles = 5;</code>
     * @return The particles.
     */
    boolean getParticles();
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.item.PotionEffect}
   */
  public static final class PotionEffect extends
      GeneratedMessage implements
      PotionEffectOrBuilder {
  /**
   * A built PotionEffect never changes; all five fields are plain values without presence, so an
   * unset field and one set to its default cannot be told apart.
   */
  private static final long serialVersionUID = 0L;
    static {
      // Same runtime check as the outer class, made when PotionEffect loads on its own.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 28,
        /* patch= */ 2,
        /* suffix= */ "",
        PotionEffect.class.getName());
    }
    // Use PotionEffect.newBuilder() to construct.
    private PotionEffect(GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial; the fields keep their initialisers until buildPartial0
      // copies set values in.
      super(builder);
    }
    /**
     * Builds the empty effect held in DEFAULT_INSTANCE, with an empty type and every number and
     * flag at its default.
     */
    private PotionEffect() {
      type_ = "";
    }

    /**
     * Returns the PotionEffect descriptor, which the outer static block stores as message type 1.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_descriptor;
    }

    /**
     * Binds the reflective accessors to PotionEffect and its Builder on first use, by the names
     * listed at the bottom of the file.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PotionEffect.class, PotionEffect.Builder.class);
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Holds the type as a String or ByteString and converts lazily, caching the result; volatile
     * for the same reason as ItemStack's strings.
     */
    @SuppressWarnings("serial")
    private volatile Object type_ = "";
    /**
     * <code>string type = 1;</code>
     * @return The type.
     */
    @Override
    public String getType() {
      // Decodes a parsed byte form once and keeps the String.
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        type_ = s;
        return s;
      }
    }
    /**
     * <code>string type = 1;</code>
     * @return The bytes for type.
     */
    @Override
    public ByteString
        getTypeBytes() {
      // Encodes once and caches the bytes form.
      Object ref = type_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DURATION_FIELD_NUMBER = 2;
    /**
     * int32 with no presence: a duration of 0 is not written and reads back as 0.
     */
    private int duration_ = 0;
    /**
     * <code>int32 duration = 2;</code>
     * @return The duration.
     */
    @Override
    public int getDuration() {
      return duration_;
    }

    public static final int AMPLIFIER_FIELD_NUMBER = 3;
    /**
     * int32 with no presence, handled like duration.
     */
    private int amplifier_ = 0;
    /**
     * <code>int32 amplifier = 3;</code>
     * @return The amplifier.
     */
    @Override
    public int getAmplifier() {
      return amplifier_;
    }

    public static final int AMBIENT_FIELD_NUMBER = 4;
    /**
     * A bool without presence: false is the default, so only true is written.
     */
    private boolean ambient_ = false;
    /**
     * <code>bool ambient = 4;</code>
     * @return The ambient.
     */
    @Override
    public boolean getAmbient() {
      return ambient_;
    }

    public static final int PARTICLES_FIELD_NUMBER = 5;
    /**
     * A bool without presence, like ambient.
     */
    private boolean particles_ = false;
    /**
     * <code>bool particles = 5;</code>
     * @return The particles.
     */
    @Override
    public boolean getParticles() {
      return particles_;
    }

    /**
     * No field is required, so the first check stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only fields away from their defaults, in field-number order, followed by any unknown
     * fields, so an effect with every field at its default writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!GeneratedMessage.isStringEmpty(type_)) {
        GeneratedMessage.writeString(output, 1, type_);
      }
      if (duration_ != 0) {
        output.writeInt32(2, duration_);
      }
      if (amplifier_ != 0) {
        output.writeInt32(3, amplifier_);
      }
      // False is the default and is skipped; true is written as field 4 with a one-byte varint.
      if (ambient_ != false) {
        output.writeBool(4, ambient_);
      }
      if (particles_ != false) {
        output.writeBool(5, particles_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize caches the result, -1 meaning not yet computed.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(type_)) {
        // The type costs its tag byte plus a length prefix plus its UTF-8 bytes, and nothing when
        // empty.
        size += GeneratedMessage.computeStringSize(1, type_);
      }
      if (duration_ != 0) {
        // As for ItemStack's numbers: a duration of 200 costs 3 bytes, a negative one 11.
        size += CodedOutputStream
          .computeInt32Size(2, duration_);
      }
      if (amplifier_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, amplifier_);
      }
      if (ambient_ != false) {
        // A true flag costs 2 bytes, one for the tag and one for the value; false costs nothing.
        size += CodedOutputStream
          .computeBoolSize(4, ambient_);
      }
      if (particles_ != false) {
        size += CodedOutputStream
          .computeBoolSize(5, particles_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares all five fields and the unknown fields; since none has presence, comparing values
     * alone is enough.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PotionEffect)) {
        return super.equals(obj);
      }
      PotionEffect other = (PotionEffect) obj;

      if (!getType()
          .equals(other.getType())) return false;
      if (getDuration()
          != other.getDuration()) return false;
      if (getAmplifier()
          != other.getAmplifier()) return false;
      if (getAmbient()
          != other.getAmbient()) return false;
      if (getParticles()
          != other.getParticles()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Unlike ItemStack's hash, every field is mixed in unconditionally because none is optional or
     * repeated; Internal.hashBoolean maps each flag to a fixed int first. A hash of 0 is
     * recomputed on each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType().hashCode();
      hash = (37 * hash) + DURATION_FIELD_NUMBER;
      hash = (53 * hash) + getDuration();
      hash = (37 * hash) + AMPLIFIER_FIELD_NUMBER;
      hash = (53 * hash) + getAmplifier();
      hash = (37 * hash) + AMBIENT_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getAmbient());
      hash = (37 * hash) + PARTICLES_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getParticles());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom variant runs PARSER and throws InvalidProtocolBufferException on malformed
     * input.
     */
    public static PotionEffect parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PotionEffect parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PotionEffect parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PotionEffect parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PotionEffect parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PotionEffect parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one effect, passing read failures through as IOException.
     */
    public static PotionEffect parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PotionEffect parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed effect; returns null at a clean end of stream.
     */
    public static PotionEffect parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static PotionEffect parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PotionEffect parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static PotionEffect parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() yields a new empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype into a fresh builder under the rules of mergeFrom(PotionEffect).
     */
    public static Builder newBuilder(PotionEffect prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Skips the merge for the default instance, which would change nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Makes a builder whose changes notify a parent, as happens when effects are edited inside
      // an ItemStack.Builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.item.PotionEffect}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        PotionEffectOrBuilder {
      /**
       * Builder for PotionEffect: keeps the five values and one set bit per field, and hands the
       * set ones to a new message on each build.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PotionEffect.class, PotionEffect.Builder.class);
      }

      // Construct using PotionEffect.newBuilder()
      private Builder() {

      }

      /**
       * Builder that reports its changes to a parent.
       */
      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets all five fields and their bits, so a following build copies nothing and yields an
       * effect equal to the default.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        type_ = "";
        duration_ = 0;
        amplifier_ = 0;
        ambient_ = false;
        particles_ = false;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_descriptor;
      }

      @Override
      public PotionEffect getDefaultInstanceForType() {
        // The default instance is the all-default effect shared by every builder.
        return PotionEffect.getDefaultInstance();
      }

      @Override
      public PotionEffect build() {
        // Nothing is required, so this behaves exactly like buildPartial.
        PotionEffect result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PotionEffect buildPartial() {
        // With no repeated fields there is nothing to hand over first; buildPartial0 runs only
        // when a bit is set.
        PotionEffect result = new PotionEffect(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Bits 0x1 to 0x10 stand for type, duration, amplifier, ambient and particles in that order;
       * the built message has no bit field because none of its fields tracks presence.
       */
      private void buildPartial0(PotionEffect result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.type_ = type_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.duration_ = duration_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.amplifier_ = amplifier_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.ambient_ = ambient_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.particles_ = particles_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A PotionEffect gets the typed merge; any other message goes to the reflective merge.
        if (other instanceof PotionEffect) {
          return mergeFrom((PotionEffect)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each field is taken only when away from its default, so merging an effect with ambient
       * false cannot turn a true ambient off, and merging duration 0 keeps the current duration.
       */
      public Builder mergeFrom(PotionEffect other) {
        if (other == PotionEffect.getDefaultInstance()) return this;
        if (!other.getType().isEmpty()) {
          type_ = other.type_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.getDuration() != 0) {
          setDuration(other.getDuration());
        }
        if (other.getAmplifier() != 0) {
          setAmplifier(other.getAmplifier());
        }
        if (other.getAmbient() != false) {
          setAmbient(other.getAmbient());
        }
        if (other.getParticles() != false) {
          setParticles(other.getParticles());
        }
        // The other's unknown fields are merged in so they survive the next build.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true, as no field is required.
        return true;
      }

      /**
       * Same loop as ItemStack's: tag 10 is the type, 16 the duration, 24 the amplifier, and 32
       * and 40 are fields 4 and 5 as varints; a field seen twice keeps its later value and unknown
       * tags are kept as unknown fields.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before reading.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Invalid UTF-8 in the type throws InvalidProtocolBufferException.
                type_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 16: {
                duration_ = input.readInt32();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 24: {
                amplifier_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 32: {
                // readBool treats any nonzero varint as true.
                ambient_ = input.readBool();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              case 40: {
                particles_ = input.readBool();
                bitField0_ |= 0x00000010;
                break;
              } // case 40
              default: {
                // Unknown tags are stored; an end-group tag ends the message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Restores an underlying IOException so stream errors reach the caller as such.
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * One bit per field, 0x1 type to 0x10 particles, each meaning the field was set on this
       * builder and is copied at the next build.
       */
      private int bitField0_;

      /**
       * The builder's type as a String or ByteString, converted lazily.
       */
      private Object type_ = "";
      /**
       * <code>string type = 1;</code>
       * @return The type.
       */
      public String getType() {
        // Decodes a stored byte form once and keeps the String.
        Object ref = type_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          type_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string type = 1;</code>
       * @return The bytes for type.
       */
      public ByteString
          getTypeBytes() {
        // Encodes once and caches the bytes form.
        Object ref = type_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          type_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string type = 1;</code>
       * @param value The type to set.
       * @return This builder for chaining.
       */
      public Builder setType(
          String value) {
        // Null is rejected; an empty type sets the bit but is still not written, being the
        // default.
        if (value == null) { throw new NullPointerException(); }
        type_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearType() {
        // Restores the empty default and drops bit 0x1.
        type_ = getDefaultInstance().getType();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string type = 1;</code>
       * @param value The bytes for type to set.
       * @return This builder for chaining.
       */
      public Builder setTypeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 throws IllegalArgumentException before the field changes.
        checkByteStringIsUtf8(value);
        type_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private int duration_ ;
      /**
       * <code>int32 duration = 2;</code>
       * @return The duration.
       */
      @Override
      public int getDuration() {
        return duration_;
      }
      /**
       * <code>int32 duration = 2;</code>
       * @param value The duration to set.
       * @return This builder for chaining.
       */
      public Builder setDuration(int value) {

        // Any int is accepted as the duration, including 0 and negatives.
        duration_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>int32 duration = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDuration() {
        // Resets the duration to 0 and drops bit 0x2.
        bitField0_ = (bitField0_ & ~0x00000002);
        duration_ = 0;
        onChanged();
        return this;
      }

      private int amplifier_ ;
      /**
       * <code>int32 amplifier = 3;</code>
       * @return The amplifier.
       */
      @Override
      public int getAmplifier() {
        return amplifier_;
      }
      /**
       * <code>int32 amplifier = 3;</code>
       * @param value The amplifier to set.
       * @return This builder for chaining.
       */
      public Builder setAmplifier(int value) {

        // Any int is accepted as the amplifier.
        amplifier_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>int32 amplifier = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAmplifier() {
        // Resets the amplifier to 0 and drops bit 0x4.
        bitField0_ = (bitField0_ & ~0x00000004);
        amplifier_ = 0;
        onChanged();
        return this;
      }

      private boolean ambient_ ;
      /**
       * <code>bool ambient = 4;</code>
       * @return The ambient.
       */
      @Override
      public boolean getAmbient() {
        return ambient_;
      }
      /**
       * <code>bool ambient = 4;</code>
       * @param value The ambient to set.
       * @return This builder for chaining.
       */
      public Builder setAmbient(boolean value) {

        // Setting false still sets bit 0x8, but the built value equals the default and is not
        // written.
        ambient_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>bool ambient = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAmbient() {
        // Resets ambient to false and drops bit 0x8.
        bitField0_ = (bitField0_ & ~0x00000008);
        ambient_ = false;
        onChanged();
        return this;
      }

      private boolean particles_ ;
      /**
       * <code>bool particles = 5;</code>
       * @return The particles.
       */
      @Override
      public boolean getParticles() {
        return particles_;
      }
      /**
       * <code>bool particles = 5;</code>
       * @param value The particles to set.
       * @return This builder for chaining.
       */
      public Builder setParticles(boolean value) {

        // Setting false still sets bit 0x10; only true is written.
        particles_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>bool particles = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearParticles() {
        // Resets particles to false and drops bit 0x10.
        bitField0_ = (bitField0_ & ~0x00000010);
        particles_ = false;
        onChanged();
        return this;
      }

    }

    /**
     * Shared all-default effect used by newBuilder, toBuilder and mergeFrom's identity check.
     */
    private static final PotionEffect DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PotionEffect();
    }

    public static PotionEffect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh Builder and returns buildPartial, attaching the partial effect to any
     * InvalidProtocolBufferException it throws.
     */
    private static final Parser<PotionEffect>
        PARSER = new AbstractParser<PotionEffect>() {
      @Override
      public PotionEffect parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // A new builder per parse, so parses share no state.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial suffices since nothing is required.
        return builder.buildPartial();
      }
    };

    /**
     * The same parser instance the static parseFrom methods use, and the one ItemStack's stream
     * merge uses for field 9.
     */
    public static Parser<PotionEffect> parser() {
      return PARSER;
    }

    @Override
    public Parser<PotionEffect> getParserForType() {
      return PARSER;
    }

    @Override
    public PotionEffect getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read accessors for the item list, shared by the built ItemStackArray and its Builder.
   */
  public interface ItemStackArrayOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    java.util.List<ItemStack> 
        getItemsList();
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    ItemStack getItems(int index);
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    int getItemsCount();
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    java.util.List<? extends ItemStackOrBuilder> 
        getItemsOrBuilderList();
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    ItemStackOrBuilder getItemsOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray}
   */
  public static final class ItemStackArray extends
      GeneratedMessage implements
      ItemStackArrayOrBuilder {
  /**
   * A built ItemStackArray never changes; it is an ordered list of complete ItemStack messages and
   * nothing else besides unknown fields.
   */
  private static final long serialVersionUID = 0L;
    static {
      // Same runtime check, made when ItemStackArray loads on its own.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 28,
        /* patch= */ 2,
        /* suffix= */ "",
        ItemStackArray.class.getName());
    }
    // Use ItemStackArray.newBuilder() to construct.
    private ItemStackArray(GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial, which then hands over the item list.
      super(builder);
    }
    private ItemStackArray() {
      // The default array holds the shared immutable empty list.
      items_ = java.util.Collections.emptyList();
    }

    /**
     * Returns the ItemStackArray descriptor, which the outer static block stores as message type
     * 2.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_descriptor;
    }

    /**
     * Binds the reflective accessors to ItemStackArray and its Builder on first use.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ItemStackArray.class, ItemStackArray.Builder.class);
    }

    public static final int ITEMS_FIELD_NUMBER = 1;
    /**
     * Items in their saved order; the Builder's adders reject null, so no element is null.
     */
    @SuppressWarnings("serial")
    private java.util.List<ItemStack> items_;
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    @Override
    public java.util.List<ItemStack> getItemsList() {
      // Returns the immutable list itself, so callers cannot change the array through it.
      return items_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    @Override
    public java.util.List<? extends ItemStackOrBuilder> 
        getItemsOrBuilderList() {
      return items_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    @Override
    public int getItemsCount() {
      return items_.size();
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    @Override
    public ItemStack getItems(int index) {
      // Out-of-range indexes throw IndexOutOfBoundsException.
      return items_.get(index);
    }
    /**
     * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
     */
    @Override
    public ItemStackOrBuilder getItemsOrBuilder(
        int index) {
      return items_.get(index);
    }

    /**
     * No field is required, so the first check stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each item is written as a length-delimited record under field 1, in list order; an empty
     * array writes nothing, so its encoding is zero bytes and parses back as an empty array.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(1, items_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * computeMessageSize counts the tag, the length prefix and the item: an item holding only
     * amount 1 has size 2, so its record costs 1 + 1 + 2 = 4 bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < items_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, items_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Items are compared pairwise in order, so the same items in a different order make unequal
     * arrays.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ItemStackArray)) {
        return super.equals(obj);
      }
      ItemStackArray other = (ItemStackArray) obj;

      if (!getItemsList()
          .equals(other.getItemsList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * The list enters the hash only when non-empty; a hash of 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getItemsCount() > 0) {
        hash = (37 * hash) + ITEMS_FIELD_NUMBER;
        hash = (53 * hash) + getItemsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom variant runs PARSER; each item is parsed as a full ItemStack with its own
     * nested limits.
     */
    public static ItemStackArray parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemStackArray parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemStackArray parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemStackArray parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ItemStackArray parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ItemStackArray parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one array, passing read failures through as IOException.
     */
    public static ItemStackArray parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ItemStackArray parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed array; returns null at a clean end of stream.
     */
    public static ItemStackArray parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ItemStackArray parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ItemStackArray parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ItemStackArray parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() yields a new empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's items into a fresh builder, sharing the list until the first change.
     */
    public static Builder newBuilder(ItemStackArray prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Skips the merge for the default instance, which would change nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Makes a builder whose changes notify a parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        ItemStackArrayOrBuilder {
      /**
       * Builder for ItemStackArray: keeps the items either in a plain list or, once an editable
       * item builder is asked for, in a field builder.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ItemStackArray.class, ItemStackArray.Builder.class);
      }

      // Construct using ItemStackArray.newBuilder()
      private Builder() {

      }

      /**
       * Builder that reports its changes to a parent.
       */
      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Empties whichever storage is active and drops the ownership bit.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        if (itemsBuilder_ == null) {
          items_ = java.util.Collections.emptyList();
        } else {
          items_ = null;
          itemsBuilder_.clear();
        }
        // Bit 0x1 marks items_ as a private mutable list; dropping it makes the next change copy.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_descriptor;
      }

      @Override
      public ItemStackArray getDefaultInstanceForType() {
        // The default instance is the empty array shared by every builder.
        return ItemStackArray.getDefaultInstance();
      }

      @Override
      public ItemStackArray build() {
        // Nothing is required, so this behaves exactly like buildPartial.
        ItemStackArray result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ItemStackArray buildPartial() {
        // The item list is the only field, so handing it over is the whole build.
        ItemStackArray result = new ItemStackArray(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * A privately owned list (bit 0x1) is wrapped unmodifiable and the bit dropped, so later
       * changes on this builder copy it instead of altering the built array; with a field builder,
       * the field builder produces the list.
       */
      private void buildPartialRepeatedFields(ItemStackArray result) {
        if (itemsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            items_ = java.util.Collections.unmodifiableList(items_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.items_ = items_;
        } else {
          result.items_ = itemsBuilder_.build();
        }
      }

      private void buildPartial0(ItemStackArray result) {
        int from_bitField0_ = bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // An ItemStackArray gets the typed merge; any other message goes to the reflective merge.
        if (other instanceof ItemStackArray) {
          return mergeFrom((ItemStackArray)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Items are appended: merging [a] into [b] gives [b, a]. An empty list adopts the other's
       * immutable list and clears bit 0x1, so the next change copies it; with a field builder, an
       * empty one is disposed and the list shared the same way.
       */
      public Builder mergeFrom(ItemStackArray other) {
        if (other == ItemStackArray.getDefaultInstance()) return this;
        if (itemsBuilder_ == null) {
          if (!other.items_.isEmpty()) {
            if (items_.isEmpty()) {
              items_ = other.items_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureItemsIsMutable();
              items_.addAll(other.items_);
            }
            onChanged();
          }
        } else {
          if (!other.items_.isEmpty()) {
            if (itemsBuilder_.isEmpty()) {
              itemsBuilder_.dispose();
              itemsBuilder_ = null;
              items_ = other.items_;
              bitField0_ = (bitField0_ & ~0x00000001);
              itemsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getItemsFieldBuilder() : null;
            } else {
              itemsBuilder_.addAllMessages(other.items_);
            }
          }
        }
        // Unknown fields are merged so they survive the next build.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true, as no field is required.
        return true;
      }

      /**
       * Tag 10 is field 1 length-delimited: each record is parsed as a full ItemStack and appended
       * to whichever storage is active; unknown tags are kept and an end-group tag stops the loop.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before reading.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                ItemStack m =
                    input.readMessage(
                        ItemStack.parser(),
                        extensionRegistry);
                if (itemsBuilder_ == null) {
                  ensureItemsIsMutable();
                  items_.add(m);
                } else {
                  itemsBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Restores an underlying IOException so stream errors reach the caller as such.
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Only bit 0x1 is used: items_ is a private mutable ArrayList.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list and is set to null once getItemsFieldBuilder
       * takes over.
       */
      private java.util.List<ItemStack> items_ =
        java.util.Collections.emptyList();
      /**
       * Copies the list into a new ArrayList unless bit 0x1 says this builder already owns it,
       * e.g. after a merge shared another array's list.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          items_ = new java.util.ArrayList<ItemStack>(items_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Once created, the only store of the items; each accessor below checks for it first.
       */
      private RepeatedFieldBuilder<
          ItemStack, ItemStack.Builder, ItemStackOrBuilder> itemsBuilder_;

      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public java.util.List<ItemStack> getItemsList() {
        if (itemsBuilder_ == null) {
          // An unmodifiable view over the live list, so later additions show through it.
          return java.util.Collections.unmodifiableList(items_);
        } else {
          return itemsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public int getItemsCount() {
        if (itemsBuilder_ == null) {
          // Counts whichever storage is active.
          return items_.size();
        } else {
          return itemsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public ItemStack getItems(int index) {
        if (itemsBuilder_ == null) {
          // Out-of-range indexes throw IndexOutOfBoundsException.
          return items_.get(index);
        } else {
          return itemsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder setItems(
          int index, ItemStack value) {
        // Replaces the item at an existing index; null is rejected on the plain-list path.
        if (itemsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureItemsIsMutable();
          items_.set(index, value);
          onChanged();
        } else {
          itemsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder setItems(
          int index, ItemStack.Builder builderForValue) {
        // The given builder is built at once, so later changes to it do not reach this list.
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.set(index, builderForValue.build());
          onChanged();
        } else {
          itemsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder addItems(ItemStack value) {
        // Appends one item; null throws NullPointerException on the plain-list path.
        if (itemsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureItemsIsMutable();
          items_.add(value);
          onChanged();
        } else {
          itemsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder addItems(
          int index, ItemStack value) {
        // Inserts at the index and shifts later items up; an index beyond the count throws
        // IndexOutOfBoundsException.
        if (itemsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureItemsIsMutable();
          items_.add(index, value);
          onChanged();
        } else {
          itemsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder addItems(
          ItemStack.Builder builderForValue) {
        // Appends a snapshot built from the given builder.
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.add(builderForValue.build());
          onChanged();
        } else {
          itemsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder addItems(
          int index, ItemStack.Builder builderForValue) {
        // Inserts a snapshot built from the given builder, shifting later items up.
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.add(index, builderForValue.build());
          onChanged();
        } else {
          itemsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder addAllItems(
          java.lang.Iterable<? extends ItemStack> values) {
        // Null elements are rejected; the rest are appended in iteration order.
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, items_);
          onChanged();
        } else {
          itemsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder clearItems() {
        // The plain list goes back to the shared empty one; an active field builder is emptied and
        // kept.
        if (itemsBuilder_ == null) {
          items_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          itemsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public Builder removeItems(int index) {
        // Removes the item at the index and shifts later ones down.
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.remove(index);
          onChanged();
        } else {
          itemsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public ItemStack.Builder getItemsBuilder(
          int index) {
        // Switches to field-builder storage for good and returns an editable ItemStack.Builder
        // whose changes, through its parent link, mark this builder changed and appear at the next
        // build.
        return getItemsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public ItemStackOrBuilder getItemsOrBuilder(
          int index) {
        // Returns the stored item on the plain path or the live builder view on the field-builder
        // path.
        if (itemsBuilder_ == null) {
          return items_.get(index);  } else {
          return itemsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public java.util.List<? extends ItemStackOrBuilder> 
           getItemsOrBuilderList() {
        // With a field builder, each element is the editable builder when one was taken, otherwise
        // the item.
        if (itemsBuilder_ != null) {
          return itemsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(items_);
        }
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public ItemStack.Builder addItemsBuilder() {
        // Appends an empty item and returns its builder for filling in place.
        return getItemsFieldBuilder().addBuilder(
            ItemStack.getDefaultInstance());
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public ItemStack.Builder addItemsBuilder(
          int index) {
        // Inserts an empty item at the index, shifting later ones, and returns its builder.
        return getItemsFieldBuilder().addBuilder(
            index, ItemStack.getDefaultInstance());
      }
      /**
       * <code>repeated .cc.elrolio.damascus.utilities.bukkit.item.ItemStack items = 1;</code>
       */
      public java.util.List<ItemStack.Builder> 
           getItemsBuilderList() {
        // Returns builders for every item, switching storage to the field builder if needed.
        return getItemsFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use from the current list, telling it whether the list
       * is owned (bit 0x1), which parent to notify and whether this builder is clean; items_ is
       * then set to null, so every later access goes through the field builder.
       */
      private RepeatedFieldBuilder<
          ItemStack, ItemStack.Builder, ItemStackOrBuilder> 
          getItemsFieldBuilder() {
        if (itemsBuilder_ == null) {
          itemsBuilder_ = new RepeatedFieldBuilder<
              ItemStack, ItemStack.Builder, ItemStackOrBuilder>(
                  items_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          items_ = null;
        }
        return itemsBuilder_;
      }

    }

    /**
     * Shared empty array used by newBuilder, toBuilder and mergeFrom's identity check.
     */
    private static final ItemStackArray DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ItemStackArray();
    }

    public static ItemStackArray getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh Builder and returns buildPartial, attaching the partial array to any
     * InvalidProtocolBufferException, so the items read before a failure can still be inspected.
     */
    private static final Parser<ItemStackArray>
        PARSER = new AbstractParser<ItemStackArray>() {
      @Override
      public ItemStackArray parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // A new builder per parse, so parses share no state.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial suffices since nothing is required.
        return builder.buildPartial();
      }
    };

    /**
     * The same parser instance the static parseFrom methods use.
     */
    public static Parser<ItemStackArray> parser() {
      return PARSER;
    }

    @Override
    public Parser<ItemStackArray> getParserForType() {
      return PARSER;
    }

    @Override
    public ItemStackArray getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once by the static block below; every getDescriptor and internalGetFieldAccessorTable
   * above reads these fields, so none of them may run before that block.
   */
  private static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_fieldAccessorTable;
  /**
   * The entry type of the enchantment map; EnchantmentsDefaultEntryHolder builds its template from
   * this descriptor.
   */
  private static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_EnchantmentsEntry_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_EnchantmentsEntry_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_fieldAccessorTable;

  /**
   * Returns the file descriptor that holds all three message types.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only once, in the static block below.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The proto package keeps its original cc.insidious name: kit, crate and restore refer to
    // ItemStack and ItemStackArray by that name.
    String[] descriptorData = {
      "\n\017itemstack.proto\022+cc.insidious.damascus" +
      ".utilities.bukkit.item\"\241\003\n\tItemStack\022\020\n\010" +
      "material\030\001 \001(\t\022\016\n\006amount\030\002 \001(\005\022\022\n\ndurabi" +
      "lity\030\003 \001(\005\022\031\n\014display_name\030\004 \001(\tH\000\210\001\001\022\014\n" +
      "\004lore\030\005 \003(\t\022^\n\014enchantments\030\006 \003(\0132H.cc.i" +
      "nsidious.damascus.utilities.bukkit.item." +
      "ItemStack.EnchantmentsEntry\022\022\n\nitem_flag" +
      "s\030\007 \003(\t\022\030\n\013skull_owner\030\010 \001(\tH\001\210\001\001\022Q\n\016pot" +
      "ion_effects\030\t \003(\01329.cc.insidious.damascu" +
      "s.utilities.bukkit.item.PotionEffect\0323\n\021" +
      "EnchantmentsEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030" +
      "\002 \001(\005:\0028\001B\017\n\r_display_nameB\016\n\014_skull_own" +
      "er\"e\n\014PotionEffect\022\014\n\004type\030\001 \001(\t\022\020\n\010dura" +
      "tion\030\002 \001(\005\022\021\n\tamplifier\030\003 \001(\005\022\017\n\007ambient" +
      "\030\004 \001(\010\022\021\n\tparticles\030\005 \001(\010\"W\n\016ItemStackAr" +
      "ray\022E\n\005items\030\001 \003(\01326.cc.insidious.damasc" +
      "us.utilities.bukkit.item.ItemStackb\006prot" +
      "o3"
    };
    // Builds the file descriptor from the serialized data above with no dependency files; any
    // exception here fails initialisation of the whole class, and with it every message type.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message types are taken by position: 0 is ItemStack, 1 PotionEffect and 2 ItemStackArray, so
    // these indices must follow the order of the types in the descriptor data.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // One camel-case name per field, in field-number order; the runtime finds accessors by these
    // names, e.g. "DisplayName" to getDisplayName, hasDisplayName and setDisplayName, so renaming
    // an accessor means changing this list too.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_descriptor,
        new String[] { "Material", "Amount", "Durability", "DisplayName", "Lore", "Enchantments", "ItemFlags", "SkullOwner", "PotionEffects", });
    // The map's entry type is ItemStack's first nested type.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_EnchantmentsEntry_descriptor =
      internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_descriptor.getNestedTypes().get(0);
    // Accessor table for the map entry, naming its two fields.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_EnchantmentsEntry_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStack_EnchantmentsEntry_descriptor,
        new String[] { "Key", "Value", });
    // PotionEffect is message type 1.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The five names follow PotionEffect's field numbers 1 to 5.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_utilities_bukkit_item_PotionEffect_descriptor,
        new String[] { "Type", "Duration", "Amplifier", "Ambient", "Particles", });
    // ItemStackArray is message type 2.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // The single name matches getItemsList and the other item accessors.
    internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_utilities_bukkit_item_ItemStackArray_descriptor,
        new String[] { "Items", });
    // Runs last, once every type and accessor table above is in place, completing the descriptor's
    // setup.
    descriptor.resolveAllFeaturesImmutable();
  }

}
