/*
 * Holds one kit as an immutable protobuf message: a name, a display name, lore lines, two
 * ItemStackArray sub-messages for contents and armor, an icon string, an enabled flag, a cooldown
 * duration and a string-to-int64 cooldown map. Instances are made through the nested Builder,
 * which records each set field in its own bit mask and copies the marked fields into a new Kit in
 * buildPartial; the built message keeps presence bits only for the two sub-messages. Bytes come in
 * through PARSER, which drives Builder.mergeFrom tag by tag, and go out through writeTo, whose
 * length getSerializedSize computes once and caches. String fields hold either a String or a UTF-8
 * ByteString and switch to whichever form was last asked for.
 */
package cc.elrolio.damascus.api.kit;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessageLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.LazyStringArrayList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapEntry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapField;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldReflectionAccessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolStringList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.SingleFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.WireFormat;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.kit.Kit}
 */
@SuppressWarnings("all")
public final class Kit extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.kit.Kit)
        KitOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and asks the protobuf runtime whether it supports the message
    // format version named here. If it does not, the check throws, so a mismatched runtime fails
    // at class load rather than during some later parse or write.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      Kit.class.getName());
  }
  /**
   * Presence bits of a built message. Bit 0x1 marks kit_contents as set and bit 0x2 marks
   * kit_armor_contents. The Builder uses other bit positions, and buildPartial0 translates between
   * the two. String and scalar fields have no bit here and count as present only when they differ
   * from their default.
   */
  private int bitField0_;
  // Use Kit.newBuilder() to construct.
  private Kit(GeneratedMessage.Builder<?> builder) {
    // Only Builder.buildPartial calls this. buildPartial0 then copies in the fields whose builder
    // bits are set, and every other field keeps its initializer default.
    super(builder);
  }
  private Kit() {
    // Used only for DEFAULT_INSTANCE. Every string starts empty and lore starts as the shared
    // frozen empty list, so the default instance reports every field at its default.
    kitName_ = "";
    kitDisplayName_ = "";
    kitLore_ =
        LazyStringArrayList.emptyList();
    kitIcon_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return KitOuterClass.internal_static_cc_elrolio_damascus_api_kit_Kit_descriptor;
  }

  @Override
  @SuppressWarnings({"rawtypes"})
  protected MapFieldReflectionAccessor internalGetMapFieldReflection(
      int number) {
    // Reflection hook for map fields. Number 9 is the only map field, so any other number throws a
    // RuntimeException naming that number.
    switch (number) {
      case 9:
        return internalGetKitCooldowns();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The shared accessor table is wired to Kit and Kit.Builder the first time reflection needs
    // it. Later calls reuse the same table.
    return KitOuterClass.internal_static_cc_elrolio_damascus_api_kit_Kit_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Kit.class, Kit.Builder.class);
  }

  /**
   * Field numbers appear both in wire tags (field number shifted left three bits, joined with the
   * wire type) and as mixing constants in hashCode.
   */
  public static final int KIT_NAME_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object kitName_ = "";
  /**
   * <code>string kit_name = 1;</code>
   * @return The kitName.
   */
  @Override
  public String getKitName() {
    // The field is read once into a local. A concurrent swap between the String and ByteString
    // forms therefore cannot change the object between the instanceof test and the cast.
    Object ref = kitName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // The UTF-8 decode happens at most once per ByteString. The decoded String replaces the
      // field, so later string reads return it directly and the byte form is rebuilt only if
      // getKitNameBytes is called again.
      String s = bs.toStringUtf8();
      kitName_ = s;
      return s;
    }
  }
  /**
   * <code>string kit_name = 1;</code>
   * @return The bytes for kitName.
   */
  @Override
  public ByteString
      getKitNameBytes() {
    Object ref = kitName_;
    if (ref instanceof String) {
      // The String is encoded once and cached, so repeated serialization or byte reads of the same
      // message skip re-encoding. The field then holds the ByteString until a string read converts
      // it back.
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      kitName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int KIT_DISPLAY_NAME_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object kitDisplayName_ = "";
  /**
   * <code>string kit_display_name = 2;</code>
   * @return The kitDisplayName.
   */
  @Override
  public String getKitDisplayName() {
    // Uses the same single-read and cache-the-decoded-form scheme as getKitName.
    Object ref = kitDisplayName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      kitDisplayName_ = s;
      return s;
    }
  }
  /**
   * <code>string kit_display_name = 2;</code>
   * @return The bytes for kitDisplayName.
   */
  @Override
  public ByteString
      getKitDisplayNameBytes() {
    Object ref = kitDisplayName_;
    // Uses the same encode-once caching as getKitNameBytes.
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      kitDisplayName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int KIT_LORE_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private LazyStringArrayList kitLore_ =
        LazyStringArrayList.emptyList();
  /**
   * <code>repeated string kit_lore = 3;</code>
   * @return A list containing the kitLore.
   */
  public ProtocolStringList
      getKitLoreList() {
    return kitLore_;
  }
  /**
   * <code>repeated string kit_lore = 3;</code>
   * @return The count of kitLore.
   */
  public int getKitLoreCount() {
    return kitLore_.size();
  }
  /**
   * <code>repeated string kit_lore = 3;</code>
   * @param index The index of the element to return.
   * @return The kitLore at the given index.
   */
  public String getKitLore(int index) {
    // Follows the List contract, so an index outside 0 to getKitLoreCount() - 1 throws
    // IndexOutOfBoundsException.
    return kitLore_.get(index);
  }
  /**
   * <code>repeated string kit_lore = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the kitLore at the given index.
   */
  public ByteString
      getKitLoreBytes(int index) {
    // Returns the UTF-8 bytes of one line. The lazy list can convert and keep that element in byte
    // form.
    return kitLore_.getByteString(index);
  }

  public static final int KIT_CONTENTS_FIELD_NUMBER = 4;
    /**
     * Null until set. The getters below return the ItemStackArray default instance instead, so
     * callers never get null and must use hasKitContents to tell "unset" from "set but empty".
     */
    private Itemstack.ItemStackArray kitContents_;
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
   * @return Whether the kitContents field is set.
   */
  @Override
  public boolean hasKitContents() {
    // Tests the presence bit, not null. A sub-message that was set but is empty still reports true
    // and is still written by writeTo.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
   * @return The kitContents.
   */
  @Override
  public Itemstack.ItemStackArray getKitContents() {
    // Falls back to the shared default instance, so reading an unset field allocates nothing.
    return kitContents_ == null ? Itemstack.ItemStackArray.getDefaultInstance() : kitContents_;
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
   */
  @Override
  public Itemstack.ItemStackArrayOrBuilder getKitContentsOrBuilder() {
    return kitContents_ == null ? Itemstack.ItemStackArray.getDefaultInstance() : kitContents_;
  }

  public static final int KIT_ARMOR_CONTENTS_FIELD_NUMBER = 5;
    /**
     * Uses the same null-or-default storage as kitContents_, with presence kept in bit 0x2.
     */
    private Itemstack.ItemStackArray kitArmorContents_;
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
   * @return Whether the kitArmorContents field is set.
   */
  @Override
  public boolean hasKitArmorContents() {
    // Tests the presence bit for armor. As with contents, set-but-empty counts as present.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
   * @return The kitArmorContents.
   */
  @Override
  public Itemstack.ItemStackArray getKitArmorContents() {
    return kitArmorContents_ == null ? Itemstack.ItemStackArray.getDefaultInstance() : kitArmorContents_;
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
   */
  @Override
  public Itemstack.ItemStackArrayOrBuilder getKitArmorContentsOrBuilder() {
    return kitArmorContents_ == null ? Itemstack.ItemStackArray.getDefaultInstance() : kitArmorContents_;
  }

  public static final int KIT_ICON_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object kitIcon_ = "";
  /**
   * <code>string kit_Icon = 6;</code>
   * @return The kitIcon.
   */
  @Override
  public String getKitIcon() {
    // Uses the same single-read and decode-once caching as getKitName.
    Object ref = kitIcon_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      kitIcon_ = s;
      return s;
    }
  }
  /**
   * <code>string kit_Icon = 6;</code>
   * @return The bytes for kitIcon.
   */
  @Override
  public ByteString
      getKitIconBytes() {
    // Uses the same encode-once caching as getKitNameBytes.
    Object ref = kitIcon_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      kitIcon_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int KIT_ENABLED_FIELD_NUMBER = 7;
  /**
   * A plain field with no presence bit. False is the default, and writeTo omits it.
   */
  private boolean kitEnabled_ = false;
  /**
   * <code>bool kit_enabled = 7;</code>
   * @return The kitEnabled.
   */
  @Override
  public boolean getKitEnabled() {
    return kitEnabled_;
  }

  public static final int KIT_COOLDOWN_DURATION_FIELD_NUMBER = 8;
  /**
   * A plain int64 with no presence bit. Zero is the default and is omitted from the wire. Negative
   * values are encoded as ten-byte varints.
   */
  private long kitCooldownDuration_ = 0L;
  /**
   * <code>int64 kit_cooldown_duration = 8;</code>
   * @return The kitCooldownDuration.
   */
  @Override
  public long getKitCooldownDuration() {
    return kitCooldownDuration_;
  }

  public static final int KIT_COOLDOWNS_FIELD_NUMBER = 9;
  private static final class KitCooldownsDefaultEntryHolder {
    /**
     * A template entry (key "", value 0) that describes how field 9 entries are encoded. It is
     * used to write and size entries and to parse them. The holder class delays its creation until
     * the map is first touched.
     */
    static final MapEntry<String, Long>
        defaultEntry = MapEntry
            .<String, Long>newDefaultInstance(
                KitOuterClass.internal_static_cc_elrolio_damascus_api_kit_Kit_KitCooldownsEntry_descriptor,
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.INT64,
                0L);
  }
  @SuppressWarnings("serial")
  private MapField<String, Long> kitCooldowns_;
  private MapField<String, Long>
  internalGetKitCooldowns() {
    // When no map was ever built, this returns a shared empty read-only map field instead of
    // allocating a new one per call.
    if (kitCooldowns_ == null) {
      return MapField.emptyMapField(
          KitCooldownsDefaultEntryHolder.defaultEntry);
    }
    return kitCooldowns_;
  }
  public int getKitCooldownsCount() {
    // Counts distinct keys, because a later entry with a repeated key replaced the earlier one
    // during parsing.
    return internalGetKitCooldowns().getMap().size();
  }
  /**
   * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
   */
  @Override
  public boolean containsKitCooldowns(
      String key) {
    // A null key is rejected before lookup with a NullPointerException carrying the text "map
    // key".
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetKitCooldowns().getMap().containsKey(key);
  }
  /**
   * Use {@link #getKitCooldownsMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, Long> getKitCooldowns() {
    // Kept only as an alias. It returns exactly what getKitCooldownsMap returns.
    return getKitCooldownsMap();
  }
  /**
   * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
   */
  @Override
  public Map<String, Long> getKitCooldownsMap() {
    // Returns the read-only view of the map. On a built message, attempts to change it through
    // this view fail.
    return internalGetKitCooldowns().getMap();
  }
  /**
   * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
   */
  @Override
  public long getKitCooldownsOrDefault(
      String key,
      long defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, Long> map =
        internalGetKitCooldowns().getMap();
    // containsKey is checked first because get on a missing key yields null, and unboxing null
    // into the long return would throw. Example: with no "daily" entry,
    // getKitCooldownsOrDefault("daily", 60) returns 60.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
   */
  @Override
  public long getKitCooldownsOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, Long> map =
        internalGetKitCooldowns().getMap();
    // A missing key throws IllegalArgumentException with no message, rather than returning 0.
    // Callers that expect gaps should use getKitCooldownsOrDefault.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Caches the result of the initialization check: -1 means not yet checked, 1 means initialized,
   * 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Kit declares no required fields, so the first check always records and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Strings equal to "", false, and 0 are skipped when writing. A field set to its default
    // therefore looks on the wire exactly like a field never set.
    if (!GeneratedMessage.isStringEmpty(kitName_)) {
      GeneratedMessage.writeString(output, 1, kitName_);
    }
    if (!GeneratedMessage.isStringEmpty(kitDisplayName_)) {
      GeneratedMessage.writeString(output, 2, kitDisplayName_);
    }
    // Each lore line becomes its own field-3 record, written in list order. getRaw passes
    // whichever form is stored so nothing is converted just for writing.
    for (int i = 0; i < kitLore_.size(); i++) {
      GeneratedMessage.writeString(output, 3, kitLore_.getRaw(i));
    }
    // Sub-messages are written whenever their presence bit is set, even when they are empty. A
    // reader then sees them as present.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(4, getKitContents());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(5, getKitArmorContents());
    }
    if (!GeneratedMessage.isStringEmpty(kitIcon_)) {
      GeneratedMessage.writeString(output, 6, kitIcon_);
    }
    if (kitEnabled_ != false) {
      output.writeBool(7, kitEnabled_);
    }
    if (kitCooldownDuration_ != 0L) {
      output.writeInt64(8, kitCooldownDuration_);
    }
    // Each map entry is written as a nested key/value message under field 9. The template entry
    // supplies the key and value encodings.
    GeneratedMessage
      .serializeStringMapTo(
        output,
        internalGetKitCooldowns(),
        KitCooldownsDefaultEntryHolder.defaultEntry,
        9);
    // Unknown fields kept from parsing are written last, so passing bytes through this class keeps
    // fields it does not recognize.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. The cache holds because a built message never changes afterward.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(kitName_)) {
      size += GeneratedMessage.computeStringSize(1, kitName_);
    }
    if (!GeneratedMessage.isStringEmpty(kitDisplayName_)) {
      size += GeneratedMessage.computeStringSize(2, kitDisplayName_);
    }
    {
      // Repeated strings are sized as the sum of length-prefixed payloads plus one tag byte per
      // element.
      int dataSize = 0;
      for (int i = 0; i < kitLore_.size(); i++) {
        dataSize += computeStringSizeNoTag(kitLore_.getRaw(i));
      }
      size += dataSize;
      // Tag 26 (field 3, wire type 2) fits in one varint byte, hence one byte per element.
      // Example: lines "a" and "bc" give data sizes 2 and 3 (length byte plus payload), so 5 + 2 =
      // 7 bytes in total.
      size += 1 * getKitLoreList().size();
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getKitContents());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(5, getKitArmorContents());
    }
    if (!GeneratedMessage.isStringEmpty(kitIcon_)) {
      size += GeneratedMessage.computeStringSize(6, kitIcon_);
    }
    if (kitEnabled_ != false) {
      size += CodedOutputStream.computeBoolSize(7, kitEnabled_);
    }
    if (kitCooldownDuration_ != 0L) {
      size += CodedOutputStream.computeInt64Size(8, kitCooldownDuration_);
    }
    for (Map.Entry<String, Long> entry
         : internalGetKitCooldowns().getMap().entrySet()) {
      // Builds a temporary entry per map pair only to measure it. It must size entries exactly as
      // serializeStringMapTo writes them, or the stored length would disagree with the bytes
      // written.
      MapEntry<String, Long>
      kitCooldowns__ = KitCooldownsDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(9, kitCooldowns__);
    }
    // Unknown fields count toward the size because writeTo emits them.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The identity check makes comparing a message with itself cheap, since it skips every field
    // comparison.
    if (obj == this) {
     return true;
    }
    // A non-Kit argument falls back to the superclass comparison instead of returning false
    // directly.
    if (!(obj instanceof Kit)) {
      return super.equals(obj);
    }
    Kit other = (Kit) obj;

    if (!getKitName()
        .equals(other.getKitName())) return false;
    if (!getKitDisplayName()
        .equals(other.getKitDisplayName())) return false;
    if (!getKitLoreList()
        .equals(other.getKitLoreList())) return false;
    // Presence is compared before content. An unset sub-message and one set to an empty value are
    // therefore unequal, even though both getters return an empty ItemStackArray.
    if (hasKitContents() != other.hasKitContents()) return false;
    if (hasKitContents()) {
      if (!getKitContents()
          .equals(other.getKitContents())) return false;
    }
    if (hasKitArmorContents() != other.hasKitArmorContents()) return false;
    if (hasKitArmorContents()) {
      if (!getKitArmorContents()
          .equals(other.getKitArmorContents())) return false;
    }
    if (!getKitIcon()
        .equals(other.getKitIcon())) return false;
    if (getKitEnabled()
        != other.getKitEnabled()) return false;
    if (getKitCooldownDuration()
        != other.getKitCooldownDuration()) return false;
    // Compares the map fields as whole maps. Entry order does not matter, and an absent map equals
    // an empty one because both resolve to an empty map field.
    if (!internalGetKitCooldowns().equals(
        other.internalGetKitCooldowns())) return false;
    // Messages that differ only in fields this class does not know are still unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A hash that really works out to 0 is simply recomputed on each
    // call and stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from fixed primes, mixes in the descriptor, then each field's number and value. Lore,
    // sub-messages and the map contribute only when non-empty or present, which matches equals
    // treating those cases as equal to the defaults.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + KIT_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getKitName().hashCode();
    hash = (37 * hash) + KIT_DISPLAY_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getKitDisplayName().hashCode();
    if (getKitLoreCount() > 0) {
      hash = (37 * hash) + KIT_LORE_FIELD_NUMBER;
      hash = (53 * hash) + getKitLoreList().hashCode();
    }
    if (hasKitContents()) {
      hash = (37 * hash) + KIT_CONTENTS_FIELD_NUMBER;
      hash = (53 * hash) + getKitContents().hashCode();
    }
    if (hasKitArmorContents()) {
      hash = (37 * hash) + KIT_ARMOR_CONTENTS_FIELD_NUMBER;
      hash = (53 * hash) + getKitArmorContents().hashCode();
    }
    hash = (37 * hash) + KIT_ICON_FIELD_NUMBER;
    hash = (53 * hash) + getKitIcon().hashCode();
    hash = (37 * hash) + KIT_ENABLED_FIELD_NUMBER;
    // Booleans and longs are hashed through the library helpers so the result does not depend on
    // boxing.
    hash = (53 * hash) + Internal.hashBoolean(
        getKitEnabled());
    hash = (37 * hash) + KIT_COOLDOWN_DURATION_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getKitCooldownDuration());
    if (!internalGetKitCooldowns().getMap().isEmpty()) {
      hash = (37 * hash) + KIT_COOLDOWNS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetKitCooldowns().hashCode();
    }
    // Unknown fields are hashed last because equals compares them too.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Kit parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All in-memory parseFrom overloads delegate to PARSER. They throw
    // InvalidProtocolBufferException on malformed input, with the partly parsed message attached.
    return PARSER.parseFrom(data);
  }
  public static Kit parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Kit parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Kit parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Kit parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Kit parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Kit parseFrom(InputStream input)
      throws IOException {
    // The stream variants go through parseWithIOException, which lets a plain I/O failure surface
    // as IOException instead of a protocol error.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Kit parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Kit parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length first and then exactly that many bytes. Several Kit records can
    // therefore follow one another on one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static Kit parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Kit parseFrom(
      CodedInputStream input)
      throws IOException {
    // Parses from an existing CodedInputStream up to its current limit or end of input.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Kit parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance has no field values, so its toBuilder yields an empty builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Kit prototype) {
    // Copies the prototype's non-default fields into a fresh builder using mergeFrom(Kit).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The merge is skipped for the default instance, since it has nothing to copy.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder made with a parent reports its changes to that parent. This is how a Kit edited
    // inside an enclosing message builder keeps that builder up to date.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.api.kit.Kit}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.kit.Kit)
      KitOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return KitOuterClass.internal_static_cc_elrolio_damascus_api_kit_Kit_descriptor;
    }

    @Override
    @SuppressWarnings({"rawtypes"})
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
        int number) {
      // Read-only map reflection. As on the message, only field 9 is accepted.
      switch (number) {
        case 9:
          return internalGetKitCooldowns();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
        int number) {
      // Mutable map reflection. Getting it copies a frozen map if needed and marks field 9 as set
      // in the builder.
      switch (number) {
        case 9:
          return internalGetMutableKitCooldowns();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return KitOuterClass.internal_static_cc_elrolio_damascus_api_kit_Kit_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Kit.class, Builder.class);
    }

    // Construct using cc.elrolio.damascus.api.kit.Kit.newBuilder()
    private Builder() {
      // Sub-message field builders are normally created on first use. The call below creates them
      // early only when Kit.alwaysUseFieldBuilders is true.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      // Same as the plain constructor, but changes are also reported to the given parent.
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // Creating both field builders moves any stored sub-message values into them. Both flags the
      // field builders from then on.
      if (Kit.alwaysUseFieldBuilders) {
        getKitContentsFieldBuilder();
        getKitArmorContentsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets this builder to the state of a new one. The superclass clears unknown fields.
      super.clear();
      bitField0_ = 0;
      kitName_ = "";
      kitDisplayName_ = "";
      kitLore_ = LazyStringArrayList.emptyList();
      kitContents_ = null;
      if (kitContentsBuilder_ != null) {
        // The nested builder is disposed so it stops reporting to this builder. The next access
        // then starts a new one from the default value.
        kitContentsBuilder_.dispose();
        kitContentsBuilder_ = null;
      }
      kitArmorContents_ = null;
      if (kitArmorContentsBuilder_ != null) {
        kitArmorContentsBuilder_.dispose();
        kitArmorContentsBuilder_ = null;
      }
      kitIcon_ = "";
      kitEnabled_ = false;
      kitCooldownDuration_ = 0L;
      // Clears through the mutable accessor, which copies a frozen map first. That accessor also
      // sets bit 0x100, so the next build hands the Kit an empty frozen map field.
      internalGetMutableKitCooldowns().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return KitOuterClass.internal_static_cc_elrolio_damascus_api_kit_Kit_descriptor;
    }

    @Override
    public Kit getDefaultInstanceForType() {
      return Kit.getDefaultInstance();
    }

    @Override
    public Kit build() {
      // The isInitialized check always passes for Kit because it has no required fields. build and
      // buildPartial therefore return the same result.
      Kit result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Kit buildPartial() {
      Kit result = new Kit(this);
      // When no bit is set, nothing is copied and the result keeps every default from its
      // constructor.
      if (bitField0_ != 0) { buildPartial0(result); }
      // Marks the builder clean, so the next change sends a new notification to any parent.
      onBuilt();
      return result;
    }

    private void buildPartial0(Kit result) {
      // Reads the builder mask once. Builder bits 0x8 and 0x10 are translated into message bits
      // 0x1 and 0x2. Example: builder mask 0x19 (name, contents, armor) gives the result a
      // bitField0_ of 0x3.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.kitName_ = kitName_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.kitDisplayName_ = kitDisplayName_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // The list is frozen before the message shares it. A later lore change on this builder
        // goes through ensureKitLoreIsMutable, which copies first, so the built Kit keeps its
        // lines.
        kitLore_.makeImmutable();
        result.kitLore_ = kitLore_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // In field-builder mode kitContents_ is null, so the value is built from the nested
        // builder instead.
        result.kitContents_ = kitContentsBuilder_ == null
            ? kitContents_
            : kitContentsBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.kitArmorContents_ = kitArmorContentsBuilder_ == null
            ? kitArmorContents_
            : kitArmorContentsBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.kitIcon_ = kitIcon_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.kitEnabled_ = kitEnabled_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.kitCooldownDuration_ = kitCooldownDuration_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        // The map field is shared with the result and then frozen. The builder's next map change
        // copies it through internalGetMutableKitCooldowns, leaving the Kit unchanged.
        result.kitCooldowns_ = internalGetKitCooldowns();
        result.kitCooldowns_.makeImmutable();
      }
      // ORed into the result rather than assigned, although a new Kit starts with no bits set.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A Kit argument takes the typed merge below. Any other message is merged by the superclass
      // through field descriptors.
      if (other instanceof Kit) {
        return mergeFrom((Kit)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Kit other) {
      // An identity check against the default instance, which has nothing to merge.
      if (other == Kit.getDefaultInstance()) return this;
      // Only non-default values in other overwrite this builder, so an empty string, false, or 0
      // in other never clears a value here. Example: this builder has kitEnabled true and other
      // has false, so the value stays true.
      if (!other.getKitName().isEmpty()) {
        kitName_ = other.kitName_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getKitDisplayName().isEmpty()) {
        kitDisplayName_ = other.kitDisplayName_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.kitLore_.isEmpty()) {
        // An empty builder adopts other's frozen list directly without copying. Otherwise it
        // copies and appends, so lore is concatenated: ["a"] merged with ["b", "c"] gives ["a",
        // "b", "c"].
        if (kitLore_.isEmpty()) {
          kitLore_ = other.kitLore_;
          bitField0_ |= 0x00000004;
        } else {
          ensureKitLoreIsMutable();
          kitLore_.addAll(other.kitLore_);
        }
        onChanged();
      }
      if (other.hasKitContents()) {
        // Sub-messages are merged recursively into the current value rather than replacing it.
        mergeKitContents(other.getKitContents());
      }
      if (other.hasKitArmorContents()) {
        mergeKitArmorContents(other.getKitArmorContents());
      }
      if (!other.getKitIcon().isEmpty()) {
        kitIcon_ = other.kitIcon_;
        bitField0_ |= 0x00000020;
        onChanged();
      }
      if (other.getKitEnabled() != false) {
        setKitEnabled(other.getKitEnabled());
      }
      if (other.getKitCooldownDuration() != 0L) {
        setKitCooldownDuration(other.getKitCooldownDuration());
      }
      // Entries from other are added, and an entry whose key already exists here takes other's
      // value. Bit 0x100 is set even when other's map is empty.
      internalGetMutableKitCooldowns().mergeFrom(
          other.internalGetKitCooldowns());
      bitField0_ |= 0x00000100;
      // Unknown fields from both sides are combined, not replaced.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, even though Kit has no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input, which ends the loop. Each tag is the field number
          // shifted left three bits, joined with the wire type. For example, 10 is field 1 with
          // type 2 (length-delimited), and 56 is field 7 with type 0 (varint).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
              // valid UTF-8. When a string field appears more than once, the last occurrence wins.
              kitName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              kitDisplayName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Each occurrence of tag 26 appends one lore line, so lines accumulate in wire order.
            case 26: {
              String s = input.readStringRequireUtf8();
              ensureKitLoreIsMutable();
              kitLore_.add(s);
              break;
            } // case 26
            case 34: {
              // Reads directly into the nested builder. A second field-4 record therefore merges
              // into the first instead of replacing it.
              input.readMessage(
                  getKitContentsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getKitArmorContentsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              // The icon string follows the same last-one-wins rule as the other strings.
              kitIcon_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            case 56: {
              // Tag 56 carries a varint. Any nonzero value reads as true.
              kitEnabled_ = input.readBool();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 64: {
              // Tag 64 carries a plain varint int64, not a zigzag-encoded one.
              kitCooldownDuration_ = input.readInt64();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            case 74: {
              // Each map entry arrives as a nested key/value message. The template's parser fills
              // a missing key or value with "" or 0.
              MapEntry<String, Long>
              kitCooldowns__ = input.readMessage(
                  KitCooldownsDefaultEntryHolder.defaultEntry.getParserForType(),
                  extensionRegistry);
              // put replaces the earlier value when a key appears twice, so the last entry for a
              // key wins.
              internalGetMutableKitCooldowns().getMutableMap()
                  .put(kitCooldowns__.getKey(), kitCooldowns__.getValue());
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            default: {
              // Unrecognized tags are kept as unknown fields. parseUnknownField returns false only
              // for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Unwraps an IOException that the stream had wrapped, so callers see the original I/O
        // failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing throws. A parent builder is then still told about the fields
        // merged before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The builder's presence mask, one bit per field in declaration order: 0x1 name, 0x2 display
     * name, 0x4 lore, 0x8 contents, 0x10 armor, 0x20 icon, 0x40 enabled, 0x80 duration, 0x100
     * cooldowns. buildPartial0 copies only the fields whose bits are set.
     */
    private int bitField0_;

    private Object kitName_ = "";
    /**
     * <code>string kit_name = 1;</code>
     * @return The kitName.
     */
    public String getKitName() {
      // Same decode-once caching as the message getter, but without volatile, because a builder is
      // meant for one thread at a time.
      Object ref = kitName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        kitName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string kit_name = 1;</code>
     * @return The bytes for kitName.
     */
    public ByteString
        getKitNameBytes() {
      // Same encode-once caching as the message's getKitNameBytes.
      Object ref = kitName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        kitName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string kit_name = 1;</code>
     * @param value The kitName to set.
     * @return This builder for chaining.
     */
    public Builder setKitName(
        String value) {
      // Null is rejected. Use clearKitName to reset the field.
      if (value == null) { throw new NullPointerException(); }
      kitName_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string kit_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearKitName() {
      // Resets to the default instance's value, an empty string. Clearing the bit also makes
      // buildPartial0 skip the field.
      kitName_ = getDefaultInstance().getKitName();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string kit_name = 1;</code>
     * @param value The bytes for kitName to set.
     * @return This builder for chaining.
     */
    public Builder setKitNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected before they are stored. Every stored form
      // therefore decodes cleanly later.
      checkByteStringIsUtf8(value);
      kitName_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private Object kitDisplayName_ = "";
    /**
     * <code>string kit_display_name = 2;</code>
     * @return The kitDisplayName.
     */
    public String getKitDisplayName() {
      // Same caching scheme as this builder's getKitName.
      Object ref = kitDisplayName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        kitDisplayName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string kit_display_name = 2;</code>
     * @return The bytes for kitDisplayName.
     */
    public ByteString
        getKitDisplayNameBytes() {
      // Same caching scheme as this builder's getKitNameBytes.
      Object ref = kitDisplayName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        kitDisplayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string kit_display_name = 2;</code>
     * @param value The kitDisplayName to set.
     * @return This builder for chaining.
     */
    public Builder setKitDisplayName(
        String value) {
      // Null is rejected. An empty string is accepted but is dropped when the message is written.
      if (value == null) { throw new NullPointerException(); }
      kitDisplayName_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string kit_display_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearKitDisplayName() {
      // Resets to the empty default and clears bit 0x2.
      kitDisplayName_ = getDefaultInstance().getKitDisplayName();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string kit_display_name = 2;</code>
     * @param value The bytes for kitDisplayName to set.
     * @return This builder for chaining.
     */
    public Builder setKitDisplayNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check as setKitNameBytes, applied before storing.
      checkByteStringIsUtf8(value);
      kitDisplayName_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private LazyStringArrayList kitLore_ =
        LazyStringArrayList.emptyList();
    /**
     * Copy on write. A frozen list (the shared empty list, or one frozen by buildPartial0 or
     * getKitLoreList) is replaced by a modifiable copy before any change. Every lore mutation
     * calls this first.
     */
    private void ensureKitLoreIsMutable() {
      if (!kitLore_.isModifiable()) {
        kitLore_ = new LazyStringArrayList(kitLore_);
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @return A list containing the kitLore.
     */
    public ProtocolStringList
        getKitLoreList() {
      // Freezes the list before returning it, so callers cannot change builder state through the
      // returned list. The next change made through the builder copies it.
      kitLore_.makeImmutable();
      return kitLore_;
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @return The count of kitLore.
     */
    public int getKitLoreCount() {
      return kitLore_.size();
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param index The index of the element to return.
     * @return The kitLore at the given index.
     */
    public String getKitLore(int index) {
      // Index bounds follow the List contract. An index outside 0 to getKitLoreCount() - 1 throws.
      return kitLore_.get(index);
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the kitLore at the given index.
     */
    public ByteString
        getKitLoreBytes(int index) {
      return kitLore_.getByteString(index);
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param index The index to set the value at.
     * @param value The kitLore to set.
     * @return This builder for chaining.
     */
    public Builder setKitLore(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureKitLoreIsMutable();
      // Replaces an existing line only. set does not grow the list, so an index outside 0 to
      // getKitLoreCount() - 1 throws.
      kitLore_.set(index, value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param value The kitLore to add.
     * @return This builder for chaining.
     */
    public Builder addKitLore(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureKitLoreIsMutable();
      // Appends to the end. Duplicate lines are kept.
      kitLore_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param values The kitLore to add.
     * @return This builder for chaining.
     */
    public Builder addAllKitLore(
        Iterable<String> values) {
      ensureKitLoreIsMutable();
        // Adds the elements in iteration order after the list has been made modifiable.
        AbstractMessageLite.Builder.addAll(
            values, kitLore_);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearKitLore() {
      // Goes back to the shared frozen empty list rather than emptying the current one, which a
      // built Kit may be using.
      kitLore_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string kit_lore = 3;</code>
     * @param value The bytes of the kitLore to add.
     * @return This builder for chaining.
     */
    public Builder addKitLoreBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes are checked as UTF-8 before being added as a lore line.
      checkByteStringIsUtf8(value);
      ensureKitLoreIsMutable();
      kitLore_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private Itemstack.ItemStackArray kitContents_;
    /**
     * When non-null, this nested builder owns the kit_contents value and kitContents_ stays null.
     * The field is in either plain mode or builder mode, never both.
     */
    private SingleFieldBuilder<
        Itemstack.ItemStackArray, Itemstack.ItemStackArray.Builder, Itemstack.ItemStackArrayOrBuilder> kitContentsBuilder_;
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     * @return Whether the kitContents field is set.
     */
    public boolean hasKitContents() {
      // Uses bit 0x8 rather than a null test, because in builder mode kitContents_ is null even
      // when the field is set.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     * @return The kitContents.
     */
    public Itemstack.ItemStackArray getKitContents() {
      // Reads from whichever mode is active. An unset field in plain mode yields the default
      // instance.
      if (kitContentsBuilder_ == null) {
        return kitContents_ == null ? Itemstack.ItemStackArray.getDefaultInstance() : kitContents_;
      } else {
        return kitContentsBuilder_.getMessage();
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    public Builder setKitContents(Itemstack.ItemStackArray value) {
      if (kitContentsBuilder_ == null) {
        // In plain mode null is rejected here. In builder mode setMessage handles the value.
        if (value == null) { throw new NullPointerException(); }
        kitContents_ = value;
      } else {
        kitContentsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    public Builder setKitContents(
        Itemstack.ItemStackArray.Builder builderForValue) {
      if (kitContentsBuilder_ == null) {
        // The given builder is built right away, so later edits to it do not reach this Kit
        // builder.
        kitContents_ = builderForValue.build();
      } else {
        kitContentsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    public Builder mergeKitContents(Itemstack.ItemStackArray value) {
      if (kitContentsBuilder_ == null) {
        // Merges into the existing value only when one is set and is not the default instance.
        // Otherwise the incoming message is stored as is, because built messages never change.
        if (((bitField0_ & 0x00000008) != 0) &&
          kitContents_ != null &&
          kitContents_ != Itemstack.ItemStackArray.getDefaultInstance()) {
          getKitContentsBuilder().mergeFrom(value);
        } else {
          kitContents_ = value;
        }
      } else {
        kitContentsBuilder_.mergeFrom(value);
      }
      // In plain mode the field is marked set after the merge. In builder mode kitContents_ is
      // null, so this step is skipped.
      if (kitContents_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    public Builder clearKitContents() {
      // Clears the bit, drops the stored value, and disposes any nested builder, so the next
      // access starts over from the default.
      bitField0_ = (bitField0_ & ~0x00000008);
      kitContents_ = null;
      if (kitContentsBuilder_ != null) {
        kitContentsBuilder_.dispose();
        kitContentsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    public Itemstack.ItemStackArray.Builder getKitContentsBuilder() {
      // Asking for the nested builder marks the field present even if nothing is edited. An empty
      // ItemStackArray will then be written.
      bitField0_ |= 0x00000008;
      onChanged();
      return getKitContentsFieldBuilder().getBuilder();
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    public Itemstack.ItemStackArrayOrBuilder getKitContentsOrBuilder() {
      // In builder mode this returns the nested builder's live view, which reflects edits still in
      // progress.
      if (kitContentsBuilder_ != null) {
        return kitContentsBuilder_.getMessageOrBuilder();
      } else {
        return kitContents_ == null ?
            Itemstack.ItemStackArray.getDefaultInstance() : kitContents_;
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_contents = 4;</code>
     */
    private SingleFieldBuilder<
        Itemstack.ItemStackArray, Itemstack.ItemStackArray.Builder, Itemstack.ItemStackArrayOrBuilder> 
        getKitContentsFieldBuilder() {
      if (kitContentsBuilder_ == null) {
        // Switches to builder mode. The nested builder is seeded with the current value and linked
        // to this builder for change notices, then kitContents_ is nulled so only one copy holds
        // the value.
        kitContentsBuilder_ = new SingleFieldBuilder<>(
            getKitContents(),
            getParentForChildren(),
            isClean());
        kitContents_ = null;
      }
      return kitContentsBuilder_;
    }

    private Itemstack.ItemStackArray kitArmorContents_;
    /**
     * Nested builder for armor. It follows the same two-mode rule as kitContentsBuilder_, with
     * presence in bit 0x10.
     */
    private SingleFieldBuilder<
        Itemstack.ItemStackArray, Itemstack.ItemStackArray.Builder, Itemstack.ItemStackArrayOrBuilder> kitArmorContentsBuilder_;
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     * @return Whether the kitArmorContents field is set.
     */
    public boolean hasKitArmorContents() {
      // Tests bit 0x10 for the same reason hasKitContents tests a bit instead of null.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     * @return The kitArmorContents.
     */
    public Itemstack.ItemStackArray getKitArmorContents() {
      if (kitArmorContentsBuilder_ == null) {
        // Reads from whichever mode is active, as getKitContents does.
        return kitArmorContents_ == null ? Itemstack.ItemStackArray.getDefaultInstance() : kitArmorContents_;
      } else {
        return kitArmorContentsBuilder_.getMessage();
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    public Builder setKitArmorContents(
        Itemstack.ItemStackArray value) {
      if (kitArmorContentsBuilder_ == null) {
        // Rejects null in plain mode only, as setKitContents does.
        if (value == null) { throw new NullPointerException(); }
        kitArmorContents_ = value;
      } else {
        kitArmorContentsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    public Builder setKitArmorContents(
        Itemstack.ItemStackArray.Builder builderForValue) {
      if (kitArmorContentsBuilder_ == null) {
        // Builds the given builder immediately, so later edits to it are not seen here.
        kitArmorContents_ = builderForValue.build();
      } else {
        kitArmorContentsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    public Builder mergeKitArmorContents(Itemstack.ItemStackArray value) {
      if (kitArmorContentsBuilder_ == null) {
        // Merges into an existing non-default value. Otherwise the incoming message is stored
        // directly.
        if (((bitField0_ & 0x00000010) != 0) &&
          kitArmorContents_ != null &&
          kitArmorContents_ != Itemstack.ItemStackArray.getDefaultInstance()) {
          getKitArmorContentsBuilder().mergeFrom(value);
        } else {
          kitArmorContents_ = value;
        }
      } else {
        kitArmorContentsBuilder_.mergeFrom(value);
      }
      // Sets the bit only in plain mode, where kitArmorContents_ holds the merged value.
      if (kitArmorContents_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    public Builder clearKitArmorContents() {
      // Resets armor to unset and disposes any nested builder.
      bitField0_ = (bitField0_ & ~0x00000010);
      kitArmorContents_ = null;
      if (kitArmorContentsBuilder_ != null) {
        kitArmorContentsBuilder_.dispose();
        kitArmorContentsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    public Itemstack.ItemStackArray.Builder getKitArmorContentsBuilder() {
      // Requesting the nested builder alone marks armor present.
      bitField0_ |= 0x00000010;
      onChanged();
      return getKitArmorContentsFieldBuilder().getBuilder();
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    public Itemstack.ItemStackArrayOrBuilder getKitArmorContentsOrBuilder() {
      // Returns the live view in builder mode and the stored or default message otherwise.
      if (kitArmorContentsBuilder_ != null) {
        return kitArmorContentsBuilder_.getMessageOrBuilder();
      } else {
        return kitArmorContents_ == null ?
            Itemstack.ItemStackArray.getDefaultInstance() : kitArmorContents_;
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray kit_armor_contents = 5;</code>
     */
    private SingleFieldBuilder<
        Itemstack.ItemStackArray, Itemstack.ItemStackArray.Builder, Itemstack.ItemStackArrayOrBuilder> 
        getKitArmorContentsFieldBuilder() {
      if (kitArmorContentsBuilder_ == null) {
        // Moves the armor value into a new nested builder and nulls the plain field, as for
        // contents.
        kitArmorContentsBuilder_ = new SingleFieldBuilder<>(
            getKitArmorContents(),
            getParentForChildren(),
            isClean());
        kitArmorContents_ = null;
      }
      return kitArmorContentsBuilder_;
    }

    private Object kitIcon_ = "";
    /**
     * <code>string kit_Icon = 6;</code>
     * @return The kitIcon.
     */
    public String getKitIcon() {
      // Same caching scheme as this builder's getKitName.
      Object ref = kitIcon_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        kitIcon_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string kit_Icon = 6;</code>
     * @return The bytes for kitIcon.
     */
    public ByteString
        getKitIconBytes() {
      // Same caching scheme as this builder's getKitNameBytes.
      Object ref = kitIcon_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        kitIcon_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string kit_Icon = 6;</code>
     * @param value The kitIcon to set.
     * @return This builder for chaining.
     */
    public Builder setKitIcon(
        String value) {
      // Null is rejected. Use clearKitIcon to reset the field.
      if (value == null) { throw new NullPointerException(); }
      kitIcon_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>string kit_Icon = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearKitIcon() {
      // Resets to the empty default and clears bit 0x20.
      kitIcon_ = getDefaultInstance().getKitIcon();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * <code>string kit_Icon = 6;</code>
     * @param value The bytes for kitIcon to set.
     * @return This builder for chaining.
     */
    public Builder setKitIconBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes are checked as UTF-8 before being stored.
      checkByteStringIsUtf8(value);
      kitIcon_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    private boolean kitEnabled_ ;
    /**
     * <code>bool kit_enabled = 7;</code>
     * @return The kitEnabled.
     */
    @Override
    public boolean getKitEnabled() {
      return kitEnabled_;
    }
    /**
     * <code>bool kit_enabled = 7;</code>
     * @param value The kitEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setKitEnabled(boolean value) {

      // Any value is accepted. Setting false still sets bit 0x40, but writeTo and mergeFrom treat
      // false as absent, so it never reaches the wire.
      kitEnabled_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>bool kit_enabled = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearKitEnabled() {
      bitField0_ = (bitField0_ & ~0x00000040);
      // Clears bit 0x40 and resets the value to false.
      kitEnabled_ = false;
      onChanged();
      return this;
    }

    private long kitCooldownDuration_ ;
    /**
     * <code>int64 kit_cooldown_duration = 8;</code>
     * @return The kitCooldownDuration.
     */
    @Override
    public long getKitCooldownDuration() {
      return kitCooldownDuration_;
    }
    /**
     * <code>int64 kit_cooldown_duration = 8;</code>
     * @param value The kitCooldownDuration to set.
     * @return This builder for chaining.
     */
    public Builder setKitCooldownDuration(long value) {

      // Any long is accepted. Setting 0 still sets bit 0x80, but a value of 0 is never written.
      kitCooldownDuration_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>int64 kit_cooldown_duration = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearKitCooldownDuration() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // Clears bit 0x80 and resets the value to 0.
      kitCooldownDuration_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Null until the first change. Reads before then use the shared empty map field.
     */
    private MapField<String, Long> kitCooldowns_;
    private MapField<String, Long>
        internalGetKitCooldowns() {
      if (kitCooldowns_ == null) {
        return MapField.emptyMapField(
            KitCooldownsDefaultEntryHolder.defaultEntry);
      }
      return kitCooldowns_;
    }
    private MapField<String, Long>
        internalGetMutableKitCooldowns() {
      if (kitCooldowns_ == null) {
        // Created on first change. It is seeded by the template entry, which defines the key and
        // value encodings.
        kitCooldowns_ = MapField.newMapField(
            KitCooldownsDefaultEntryHolder.defaultEntry);
      }
      if (!kitCooldowns_.isMutable()) {
        // After buildPartial0 the field is shared with a built Kit and frozen, so it is copied
        // before any change. The Kit's map stays unchanged.
        kitCooldowns_ = kitCooldowns_.copy();
      }
      // Every path that gets mutable access marks field 9 as set and notifies the parent, even
      // before any entry changes.
      bitField0_ |= 0x00000100;
      onChanged();
      return kitCooldowns_;
    }
    public int getKitCooldownsCount() {
      // Counts entries in the current map. An untouched builder reports 0.
      return internalGetKitCooldowns().getMap().size();
    }
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    @Override
    public boolean containsKitCooldowns(
        String key) {
      // Null keys are rejected before lookup.
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetKitCooldowns().getMap().containsKey(key);
    }
    /**
     * Use {@link #getKitCooldownsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, Long> getKitCooldowns() {
      // An alias kept only for compatibility. It returns getKitCooldownsMap().
      return getKitCooldownsMap();
    }
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    @Override
    public Map<String, Long> getKitCooldownsMap() {
      // Returns the current map, or the shared empty map when none exists yet.
      return internalGetKitCooldowns().getMap();
    }
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    @Override
    public long getKitCooldownsOrDefault(
        String key,
        long defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, Long> map =
          internalGetKitCooldowns().getMap();
      // containsKey comes first so a missing key never unboxes null. For example, 0 as the default
      // yields 0 for an absent key.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    @Override
    public long getKitCooldownsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, Long> map =
          internalGetKitCooldowns().getMap();
      // A missing key throws IllegalArgumentException with no message.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearKitCooldowns() {
      // The bit is cleared, but the mutable accessor used next sets it again. The built Kit then
      // receives an empty frozen map field.
      bitField0_ = (bitField0_ & ~0x00000100);
      internalGetMutableKitCooldowns().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    public Builder removeKitCooldowns(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      // Removing a key that is not present leaves the map unchanged.
      internalGetMutableKitCooldowns().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, Long>
        getMutableKitCooldowns() {
      // Returns the live mutable map. Changes made through it go straight into this builder.
      bitField0_ |= 0x00000100;
      return internalGetMutableKitCooldowns().getMutableMap();
    }
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    public Builder putKitCooldowns(
        String key,
        long value) {
      // Only the key is checked here. An existing key has its value replaced: put("daily", 5) then
      // put("daily", 9) leaves one entry with value 9.
      if (key == null) { throw new NullPointerException("map key"); }

      internalGetMutableKitCooldowns().getMutableMap()
          .put(key, value);
      bitField0_ |= 0x00000100;
      return this;
    }
    /**
     * <code>map&lt;string, int64&gt; kit_cooldowns = 9;</code>
     */
    public Builder putAllKitCooldowns(
        Map<String, Long> values) {
      // Copies every pair from values. Keys already present take the new values.
      internalGetMutableKitCooldowns().getMutableMap()
          .putAll(values);
      bitField0_ |= 0x00000100;
      return this;
    }


    // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.kit.Kit)
  }

  // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.kit.Kit)
  private static final Kit DEFAULT_INSTANCE;
  static {
    // Created once at class load. It is the shared empty Kit returned by getDefaultInstance, used
    // to seed newBuilder and compared by identity in toBuilder and mergeFrom.
    DEFAULT_INSTANCE = new Kit();
  }

  public static Kit getDefaultInstance() {
    // Always returns the same instance, so identity comparisons against it hold.
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Kit>
      PARSER = new AbstractParser<Kit>() {
    @Override
    public Kit parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing goes through a fresh builder, so the tag-by-tag logic in Builder.mergeFrom is the
      // single decoding path.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On any failure, the fields parsed so far are attached to the exception as an unfinished
        // message. A plain IOException is wrapped as a protocol error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used instead of build. With no required fields, the result is the same.
      return builder.buildPartial();
    }
  };

  public static Parser<Kit> parser() {
    // Shared by every parseFrom overload and by any enclosing message that holds a Kit field.
    return PARSER;
  }

  @Override
  public Parser<Kit> getParserForType() {
    // Returns the same parser as parser(), reached through the instance for generic message code.
    return PARSER;
  }

  @Override
  public Kit getDefaultInstanceForType() {
    // Every Kit shares the one default instance.
    return DEFAULT_INSTANCE;
  }

}
