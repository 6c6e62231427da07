package cc.elrolio.damascus.api.crate;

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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldReflectionAccessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolStringList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RepeatedFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.WireFormat;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Protobuf Java Version: 4.28.2
public final class Crate extends GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.crate.Crate)
    CrateOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // The check runs once when the class loads. If the protobuf runtime bundled with the plugin is
    // incompatible with this class, loading fails here instead of producing subtly wrong results
    // later.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      Crate.class.getName());
  }
  // Use Crate.newBuilder() to construct.
  private Crate(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * This constructor is used only for the default instance. It sets every field to its proto3
   * default, so the getters never see null.
   */
  private Crate() {
    crateId_ = "";
    crateHologramName_ = "";
    crateHologramLore_ =
        LazyStringArrayList.emptyList();
    // Message lists are shared empty lists that cannot be modified. Builders copy them before they
    // write.
    crateLocations_ = Collections.emptyList();
    crateKeyType_ = "";
    crateKeyItemName_ = "";
    crateKeyItemLore_ =
        LazyStringArrayList.emptyList();
    crateKeyNbtKey_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return cc.elrolio.damascus.api.crate.CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_Crate_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  protected MapFieldReflectionAccessor internalGetMapFieldReflection(
      int number) {
    // Only field 9 is a map, so any other number passed here comes from a mismatched descriptor.
    switch (number) {
      case 9:
        return internalGetCrateKeyRewards();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return cc.elrolio.damascus.api.crate.CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_Crate_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            cc.elrolio.damascus.api.crate.Crate.class, cc.elrolio.damascus.api.crate.Crate.Builder.class);
  }

  public static final int CRATE_ID_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile Object crateId_ = "";
  /**
   * <pre>
   * The id of the crate
   * </pre>
   *
   * <code>string crate_id = 1;</code>
   * @return The crateId.
   */
  @Override
  public String getCrateId() {
    // The field holds either a String or the UTF-8 ByteString read off the wire. The first String
    // access decodes the bytes and caches the result in place of them. The field is volatile so
    // that a racing reader sees one complete form or the other.
    Object ref = crateId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // The bytes arrive through readStringRequireUtf8, so a message holding them has already
      // passed the UTF-8 check.
      String s = bs.toStringUtf8();
      crateId_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * The id of the crate
   * </pre>
   *
   * <code>string crate_id = 1;</code>
   * @return The bytes for crateId.
   */
  @Override
  public ByteString
      getCrateIdBytes() {
    // This is the reverse of getCrateId. The String is encoded once and the bytes replace it, so
    // the serializer can reuse them.
    Object ref = crateId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      crateId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CRATE_HOLOGRAM_NAME_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private volatile Object crateHologramName_ = "";
  /**
   * <pre>
   * The holograms display name
   * </pre>
   *
   * <code>string crate_hologram_name = 2;</code>
   * @return The crateHologramName.
   */
  @Override
  public String getCrateHologramName() {
    // The caching works the same way as getCrateId: the String and ByteString forms are
    // interchangeable.
    Object ref = crateHologramName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      crateHologramName_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * The holograms display name
   * </pre>
   *
   * <code>string crate_hologram_name = 2;</code>
   * @return The bytes for crateHologramName.
   */
  @Override
  public ByteString
      getCrateHologramNameBytes() {
    Object ref = crateHologramName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      crateHologramName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CRATE_HOLOGRAM_LORE_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private LazyStringArrayList crateHologramLore_ =
      LazyStringArrayList.emptyList();
  /**
   * <pre>
   * The holograms lore
   * </pre>
   *
   * <code>repeated string crate_hologram_lore = 3;</code>
   * @return A list containing the crateHologramLore.
   */
  public ProtocolStringList
      getCrateHologramLoreList() {
    return crateHologramLore_;
  }
  /**
   * <pre>
   * The holograms lore
   * </pre>
   *
   * <code>repeated string crate_hologram_lore = 3;</code>
   * @return The count of crateHologramLore.
   */
  public int getCrateHologramLoreCount() {
    return crateHologramLore_.size();
  }
  /**
   * <pre>
   * The holograms lore
   * </pre>
   *
   * <code>repeated string crate_hologram_lore = 3;</code>
   * @param index The index of the element to return.
   * @return The crateHologramLore at the given index.
   */
  public String getCrateHologramLore(int index) {
    return crateHologramLore_.get(index);
  }
  /**
   * <pre>
   * The holograms lore
   * </pre>
   *
   * <code>repeated string crate_hologram_lore = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the crateHologramLore at the given index.
   */
  public ByteString
      getCrateHologramLoreBytes(int index) {
    return crateHologramLore_.getByteString(index);
  }

  public static final int CRATE_LOCATIONS_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private List<LocationOuterClass.Location> crateLocations_;
  /**
   * <pre>
   * The locations of the crate
   * </pre>
   *
   * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
   */
  @Override
  public List<LocationOuterClass.Location> getCrateLocationsList() {
    return crateLocations_;
  }
  /**
   * <pre>
   * The locations of the crate
   * </pre>
   *
   * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
   */
  @Override
  public List<? extends LocationOuterClass.LocationOrBuilder> 
      getCrateLocationsOrBuilderList() {
    return crateLocations_;
  }
  /**
   * <pre>
   * The locations of the crate
   * </pre>
   *
   * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
   */
  @Override
  public int getCrateLocationsCount() {
    return crateLocations_.size();
  }
  /**
   * <pre>
   * The locations of the crate
   * </pre>
   *
   * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
   */
  @Override
  public LocationOuterClass.Location getCrateLocations(int index) {
    return crateLocations_.get(index);
  }
  /**
   * <pre>
   * The locations of the crate
   * </pre>
   *
   * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
   */
  @Override
  public LocationOuterClass.LocationOrBuilder getCrateLocationsOrBuilder(
      int index) {
    return crateLocations_.get(index);
  }

  public static final int CRATE_KEY_TYPE_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private volatile Object crateKeyType_ = "";
  /**
   * <code>string crate_key_type = 5;</code>
   * @return The crateKeyType.
   */
  @Override
  public String getCrateKeyType() {
    // The caching works the same way as getCrateId.
    Object ref = crateKeyType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      crateKeyType_ = s;
      return s;
    }
  }
  /**
   * <code>string crate_key_type = 5;</code>
   * @return The bytes for crateKeyType.
   */
  @Override
  public ByteString
      getCrateKeyTypeBytes() {
    Object ref = crateKeyType_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      crateKeyType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CRATE_KEY_ITEM_NAME_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private volatile Object crateKeyItemName_ = "";
  /**
   * <pre>
   * The keys item display name
   * </pre>
   *
   * <code>string crate_key_item_name = 6;</code>
   * @return The crateKeyItemName.
   */
  @Override
  public String getCrateKeyItemName() {
    // The caching works the same way as getCrateId.
    Object ref = crateKeyItemName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      crateKeyItemName_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * The keys item display name
   * </pre>
   *
   * <code>string crate_key_item_name = 6;</code>
   * @return The bytes for crateKeyItemName.
   */
  @Override
  public ByteString
      getCrateKeyItemNameBytes() {
    Object ref = crateKeyItemName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      crateKeyItemName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CRATE_KEY_ITEM_LORE_FIELD_NUMBER = 7;
  @SuppressWarnings("serial")
  private LazyStringArrayList crateKeyItemLore_ =
      LazyStringArrayList.emptyList();
  /**
   * <pre>
   * The keys item lore
   * </pre>
   *
   * <code>repeated string crate_key_item_lore = 7;</code>
   * @return A list containing the crateKeyItemLore.
   */
  public ProtocolStringList
      getCrateKeyItemLoreList() {
    return crateKeyItemLore_;
  }
  /**
   * <pre>
   * The keys item lore
   * </pre>
   *
   * <code>repeated string crate_key_item_lore = 7;</code>
   * @return The count of crateKeyItemLore.
   */
  public int getCrateKeyItemLoreCount() {
    return crateKeyItemLore_.size();
  }
  /**
   * <pre>
   * The keys item lore
   * </pre>
   *
   * <code>repeated string crate_key_item_lore = 7;</code>
   * @param index The index of the element to return.
   * @return The crateKeyItemLore at the given index.
   */
  public String getCrateKeyItemLore(int index) {
    return crateKeyItemLore_.get(index);
  }
  /**
   * <pre>
   * The keys item lore
   * </pre>
   *
   * <code>repeated string crate_key_item_lore = 7;</code>
   * @param index The index of the value to return.
   * @return The bytes of the crateKeyItemLore at the given index.
   */
  public ByteString
      getCrateKeyItemLoreBytes(int index) {
    return crateKeyItemLore_.getByteString(index);
  }

  public static final int CRATE_KEY_NBT_KEY_FIELD_NUMBER = 8;
  @SuppressWarnings("serial")
  private volatile Object crateKeyNbtKey_ = "";
  /**
   * <pre>
   * The keys nbt key
   * </pre>
   *
   * <code>string crate_key_nbt_key = 8;</code>
   * @return The crateKeyNbtKey.
   */
  @Override
  public String getCrateKeyNbtKey() {
    // The caching works the same way as getCrateId.
    Object ref = crateKeyNbtKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      crateKeyNbtKey_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * The keys nbt key
   * </pre>
   *
   * <code>string crate_key_nbt_key = 8;</code>
   * @return The bytes for crateKeyNbtKey.
   */
  @Override
  public ByteString
      getCrateKeyNbtKeyBytes() {
    Object ref = crateKeyNbtKey_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      crateKeyNbtKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CRATE_KEY_REWARDS_FIELD_NUMBER = 9;
  /**
   * The holder class delays creating the default map entry until the map is first used, by which
   * point the descriptors are ready.
   */
  private static final class CrateKeyRewardsDefaultEntryHolder {
    static final MapEntry<
        String, cc.elrolio.damascus.api.crate.CrateReward> defaultEntry =
            MapEntry
            .<String, cc.elrolio.damascus.api.crate.CrateReward>newDefaultInstance(
                cc.elrolio.damascus.api.crate.CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_Crate_CrateKeyRewardsEntry_descriptor, 
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.MESSAGE,
                cc.elrolio.damascus.api.crate.CrateReward.getDefaultInstance());
  }
  @SuppressWarnings("serial")
  private MapField<
      String, cc.elrolio.damascus.api.crate.CrateReward> crateKeyRewards_;
  private MapField<String, cc.elrolio.damascus.api.crate.CrateReward>
  internalGetCrateKeyRewards() {
    // An unset map is reported as the shared empty map, so readers never have to handle null.
    if (crateKeyRewards_ == null) {
      return MapField.emptyMapField(
          CrateKeyRewardsDefaultEntryHolder.defaultEntry);
    }
    return crateKeyRewards_;
  }
  public int getCrateKeyRewardsCount() {
    return internalGetCrateKeyRewards().getMap().size();
  }
  /**
   * <pre>
   * The reward for using the key
   * </pre>
   *
   * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
   */
  @Override
  public boolean containsCrateKeyRewards(
      String key) {
    // Map keys cannot be null, so lookups reject null right away and never return a false
    // "absent".
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetCrateKeyRewards().getMap().containsKey(key);
  }
  /**
   * Use {@link #getCrateKeyRewardsMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, cc.elrolio.damascus.api.crate.CrateReward> getCrateKeyRewards() {
    return getCrateKeyRewardsMap();
  }
  /**
   * <pre>
   * The reward for using the key
   * </pre>
   *
   * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
   */
  @Override
  public Map<String, cc.elrolio.damascus.api.crate.CrateReward> getCrateKeyRewardsMap() {
    return internalGetCrateKeyRewards().getMap();
  }
  /**
   * <pre>
   * The reward for using the key
   * </pre>
   *
   * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
   */
  @Override
  public cc.elrolio.damascus.api.crate.CrateReward getCrateKeyRewardsOrDefault(
      String key,
      cc.elrolio.damascus.api.crate.CrateReward defaultValue) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, cc.elrolio.damascus.api.crate.CrateReward> map =
        internalGetCrateKeyRewards().getMap();
    // Presence is checked first so that a stored entry is returned even when defaultValue is null.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * The reward for using the key
   * </pre>
   *
   * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
   */
  @Override
  public cc.elrolio.damascus.api.crate.CrateReward getCrateKeyRewardsOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, cc.elrolio.damascus.api.crate.CrateReward> map =
        internalGetCrateKeyRewards().getMap();
    if (!map.containsKey(key)) {
      // A missing key is reported with an exception rather than a null result.
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int ENABLED_FIELD_NUMBER = 10;
  /**
   * An explicit false matches the proto3 default, so a missing field and false are
   * indistinguishable.
   */
  private boolean enabled_ = false;
  /**
   * <pre>
   * Is the crate enabled?
   * </pre>
   *
   * <code>bool enabled = 10;</code>
   * @return The enabled.
   */
  @Override
  public boolean getEnabled() {
    return enabled_;
  }

  /**
   * The cached state is -1 for unknown, 0 for false and 1 for true. This message has no required
   * fields, so the first call always stores 1 and returns true.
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

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // proto3 scalar fields are written only when they differ from their default. An empty string
    // is never put on the wire, so it reads back as the same empty default.
    if (!GeneratedMessage.isStringEmpty(crateId_)) {
      GeneratedMessage.writeString(output, 1, crateId_);
    }
    if (!GeneratedMessage.isStringEmpty(crateHologramName_)) {
      GeneratedMessage.writeString(output, 2, crateHologramName_);
    }
    for (int i = 0; i < crateHologramLore_.size(); i++) {
      GeneratedMessage.writeString(output, 3, crateHologramLore_.getRaw(i));
    }
    // Each location is written as its own length-delimited record, and the list order is kept.
    for (int i = 0; i < crateLocations_.size(); i++) {
      output.writeMessage(4, crateLocations_.get(i));
    }
    if (!GeneratedMessage.isStringEmpty(crateKeyType_)) {
      GeneratedMessage.writeString(output, 5, crateKeyType_);
    }
    if (!GeneratedMessage.isStringEmpty(crateKeyItemName_)) {
      GeneratedMessage.writeString(output, 6, crateKeyItemName_);
    }
    for (int i = 0; i < crateKeyItemLore_.size(); i++) {
      GeneratedMessage.writeString(output, 7, crateKeyItemLore_.getRaw(i));
    }
    if (!GeneratedMessage.isStringEmpty(crateKeyNbtKey_)) {
      GeneratedMessage.writeString(output, 8, crateKeyNbtKey_);
    }
    // Map entries are written as repeated nested messages under field 9. An empty map writes
    // nothing.
    GeneratedMessage
      .serializeStringMapTo(
        output,
        internalGetCrateKeyRewards(),
        CrateKeyRewardsDefaultEntryHolder.defaultEntry,
        9);
    // false is the default value and is not written. An absent field therefore reads back as
    // false.
    if (enabled_ != false) {
      output.writeBool(10, enabled_);
    }
    // Unknown fields are written last, after all known fields, in the order in which they were
    // kept.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The size is cached in memoizedSize, with -1 meaning not yet computed. This is valid only
    // because a built message never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(crateId_)) {
      size += GeneratedMessage.computeStringSize(1, crateId_);
    }
    if (!GeneratedMessage.isStringEmpty(crateHologramName_)) {
      size += GeneratedMessage.computeStringSize(2, crateHologramName_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < crateHologramLore_.size(); i++) {
        dataSize += computeStringSizeNoTag(crateHologramLore_.getRaw(i));
      }
      size += dataSize;
      // This adds one tag byte per element, because the field 3 tag (3*8+2 = 26) is below 128 and
      // fits in a single varint byte. The tag is counted per element since each string is written
      // as its own tagged record, not as one packed block. Example: lore ["ab", "c"] gives a data
      // size of (1+2)+(1+1) = 5, plus 2 tag bytes, so 7 bytes in all.
      size += 1 * getCrateHologramLoreList().size();
    }
    for (int i = 0; i < crateLocations_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(4, crateLocations_.get(i));
    }
    if (!GeneratedMessage.isStringEmpty(crateKeyType_)) {
      size += GeneratedMessage.computeStringSize(5, crateKeyType_);
    }
    if (!GeneratedMessage.isStringEmpty(crateKeyItemName_)) {
      size += GeneratedMessage.computeStringSize(6, crateKeyItemName_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < crateKeyItemLore_.size(); i++) {
        dataSize += computeStringSizeNoTag(crateKeyItemLore_.getRaw(i));
      }
      size += dataSize;
      // As with the hologram lore, this is one tag byte per element, because the field 7 tag
      // (7*8+2 = 58) fits in one varint byte.
      size += 1 * getCrateKeyItemLoreList().size();
    }
    if (!GeneratedMessage.isStringEmpty(crateKeyNbtKey_)) {
      size += GeneratedMessage.computeStringSize(8, crateKeyNbtKey_);
    }
    // Each map entry is sized as its own nested message, holding a key and a value under tag 9.
    // The entry objects are built only for measuring, so a large map allocates one entry per key
    // every time the size is computed.
    for (Map.Entry<String, cc.elrolio.damascus.api.crate.CrateReward> entry
         : internalGetCrateKeyRewards().getMap().entrySet()) {
      MapEntry<String, cc.elrolio.damascus.api.crate.CrateReward>
      crateKeyRewards__ = CrateKeyRewardsDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(9, crateKeyRewards__);
    }
    if (enabled_ != false) {
      size += CodedOutputStream
        .computeBoolSize(10, enabled_);
    }
    // Unknown fields kept from parsing are counted as well, so the size matches what writeTo
    // emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of any other type are passed to the base class comparison rather than being treated
    // as unequal right away.
    if (!(obj instanceof cc.elrolio.damascus.api.crate.Crate)) {
      return super.equals(obj);
    }
    cc.elrolio.damascus.api.crate.Crate other = (cc.elrolio.damascus.api.crate.Crate) obj;

    // The comparison goes through the getters, so one side holding a String and the other holding
    // UTF-8 bytes for the same text still compare as equal.
    if (!getCrateId()
        .equals(other.getCrateId())) return false;
    if (!getCrateHologramName()
        .equals(other.getCrateHologramName())) return false;
    if (!getCrateHologramLoreList()
        .equals(other.getCrateHologramLoreList())) return false;
    if (!getCrateLocationsList()
        .equals(other.getCrateLocationsList())) return false;
    if (!getCrateKeyType()
        .equals(other.getCrateKeyType())) return false;
    if (!getCrateKeyItemName()
        .equals(other.getCrateKeyItemName())) return false;
    if (!getCrateKeyItemLoreList()
        .equals(other.getCrateKeyItemLoreList())) return false;
    if (!getCrateKeyNbtKey()
        .equals(other.getCrateKeyNbtKey())) return false;
    // The maps are compared as whole maps, so entry order does not matter.
    if (!internalGetCrateKeyRewards().equals(
        other.internalGetCrateKeyRewards())) return false;
    if (getEnabled()
        != other.getEnabled()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as the "not computed" marker. A message whose hash happens to be 0 is therefore
    // rehashed on every call, but the result stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Including the descriptor keeps messages of different types that have equal field values from
    // tending to collide.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CRATE_ID_FIELD_NUMBER;
    hash = (53 * hash) + getCrateId().hashCode();
    hash = (37 * hash) + CRATE_HOLOGRAM_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getCrateHologramName().hashCode();
    // Repeated and map fields are mixed in only when they are non-empty, so an empty list and an
    // absent list hash the same. Singular fields are always mixed in, even when they hold their
    // default.
    if (getCrateHologramLoreCount() > 0) {
      hash = (37 * hash) + CRATE_HOLOGRAM_LORE_FIELD_NUMBER;
      hash = (53 * hash) + getCrateHologramLoreList().hashCode();
    }
    if (getCrateLocationsCount() > 0) {
      hash = (37 * hash) + CRATE_LOCATIONS_FIELD_NUMBER;
      hash = (53 * hash) + getCrateLocationsList().hashCode();
    }
    hash = (37 * hash) + CRATE_KEY_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getCrateKeyType().hashCode();
    hash = (37 * hash) + CRATE_KEY_ITEM_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getCrateKeyItemName().hashCode();
    if (getCrateKeyItemLoreCount() > 0) {
      hash = (37 * hash) + CRATE_KEY_ITEM_LORE_FIELD_NUMBER;
      hash = (53 * hash) + getCrateKeyItemLoreList().hashCode();
    }
    hash = (37 * hash) + CRATE_KEY_NBT_KEY_FIELD_NUMBER;
    hash = (53 * hash) + getCrateKeyNbtKey().hashCode();
    if (!internalGetCrateKeyRewards().getMap().isEmpty()) {
      hash = (37 * hash) + CRATE_KEY_REWARDS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetCrateKeyRewards().hashCode();
    }
    hash = (37 * hash) + ENABLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getEnabled());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static cc.elrolio.damascus.api.crate.Crate parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static cc.elrolio.damascus.api.crate.Crate parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static cc.elrolio.damascus.api.crate.Crate parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(cc.elrolio.damascus.api.crate.Crate prototype) {
    // The builder starts from the defaults, and the prototype's non-default fields are merged in.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The shared default has no content to merge, so it is given a plain fresh builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // Builders made with a parent report their changes upward through onChanged, so the parent's
    // cached state stays current.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.api.crate.Crate}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.crate.Crate)
      cc.elrolio.damascus.api.crate.CrateOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return cc.elrolio.damascus.api.crate.CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_Crate_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
        int number) {
      // Only field 9 is a map field in the builder as well.
      switch (number) {
        case 9:
          return internalGetCrateKeyRewards();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
        int number) {
      switch (number) {
        case 9:
          return internalGetMutableCrateKeyRewards();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return cc.elrolio.damascus.api.crate.CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_Crate_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              cc.elrolio.damascus.api.crate.Crate.class, cc.elrolio.damascus.api.crate.Crate.Builder.class);
    }

    // Construct using cc.elrolio.damascus.api.crate.Crate.newBuilder()
    private Builder() {

    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      crateId_ = "";
      crateHologramName_ = "";
      crateHologramLore_ =
          LazyStringArrayList.emptyList();
      // When a nested field builder exists, it is cleared instead of discarded, so any parent
      // links it holds stay valid.
      if (crateLocationsBuilder_ == null) {
        crateLocations_ = Collections.emptyList();
      } else {
        crateLocations_ = null;
        crateLocationsBuilder_.clear();
      }
      // Ownership of the list is dropped as well, so the emptied list is not treated as privately
      // owned.
      bitField0_ = (bitField0_ & ~0x00000008);
      crateKeyType_ = "";
      crateKeyItemName_ = "";
      crateKeyItemLore_ =
          LazyStringArrayList.emptyList();
      crateKeyNbtKey_ = "";
      // The map goes through the mutable accessor, so clearing sets bit 0x100 again after
      // bitField0_ was zeroed above.
      internalGetMutableCrateKeyRewards().clear();
      enabled_ = false;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return cc.elrolio.damascus.api.crate.CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_Crate_descriptor;
    }

    @Override
    public cc.elrolio.damascus.api.crate.Crate getDefaultInstanceForType() {
      return cc.elrolio.damascus.api.crate.Crate.getDefaultInstance();
    }

    @Override
    public cc.elrolio.damascus.api.crate.Crate build() {
      cc.elrolio.damascus.api.crate.Crate result = buildPartial();
      // isInitialized always returns true for this type, so build never throws here. In practice
      // it behaves the same as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public cc.elrolio.damascus.api.crate.Crate buildPartial() {
      cc.elrolio.damascus.api.crate.Crate result = new cc.elrolio.damascus.api.crate.Crate(this);
      // Locations are assigned on every build, whether or not any field bit is set.
      buildPartialRepeatedFields(result);
      // When no bit is set, the result keeps all its defaults. Repeated locations are still
      // assigned above, because they do not use a presence bit.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(cc.elrolio.damascus.api.crate.Crate result) {
      if (crateLocationsBuilder_ == null) {
        // If the list is privately owned, it is wrapped read-only and ownership is given up by
        // clearing bit 0x08. A later add on this builder then copies the list again instead of
        // mutating the list that the built message now holds.
        if (((bitField0_ & 0x00000008) != 0)) {
          crateLocations_ = Collections.unmodifiableList(crateLocations_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.crateLocations_ = crateLocations_;
      } else {
        result.crateLocations_ = crateLocationsBuilder_.build();
      }
    }

    /**
     * Only fields whose presence bit is set are copied. Every other field keeps the default that
     * the private no-argument style initialisers gave the result. Bit 0x08 is not checked here,
     * because locations are handled by buildPartialRepeatedFields.
     */
    private void buildPartial0(cc.elrolio.damascus.api.crate.Crate result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.crateId_ = crateId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.crateHologramName_ = crateHologramName_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // The builder's lore list is frozen and shared with the result rather than copied. Any
        // later edit on this builder goes through ensureCrateHologramLoreIsMutable, which makes a
        // fresh copy, so the built message is never changed afterwards.
        crateHologramLore_.makeImmutable();
        result.crateHologramLore_ = crateHologramLore_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.crateKeyType_ = crateKeyType_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.crateKeyItemName_ = crateKeyItemName_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        crateKeyItemLore_.makeImmutable();
        result.crateKeyItemLore_ = crateKeyItemLore_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.crateKeyNbtKey_ = crateKeyNbtKey_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.crateKeyRewards_ = internalGetCrateKeyRewards().build(
            CrateKeyRewardsDefaultEntryHolder.defaultEntry);
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.enabled_ = enabled_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of any other type take the reflection-based merge in the base class.
      if (other instanceof cc.elrolio.damascus.api.crate.Crate) {
        return mergeFrom((cc.elrolio.damascus.api.crate.Crate)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(cc.elrolio.damascus.api.crate.Crate other) {
      // Merging the shared default adds nothing, so it returns early and skips the onChanged
      // notification.
      if (other == cc.elrolio.damascus.api.crate.Crate.getDefaultInstance()) return this;
      if (!other.getCrateId().isEmpty()) {
        crateId_ = other.crateId_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getCrateHologramName().isEmpty()) {
        crateHologramName_ = other.crateHologramName_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.crateHologramLore_.isEmpty()) {
        // When this builder's lore is empty, it shares the other message's list. Bit 0x04 is set
        // for presence only. ensureCrateHologramLoreIsMutable still copies on the next write,
        // because it checks isModifiable rather than the bit.
        if (crateHologramLore_.isEmpty()) {
          crateHologramLore_ = other.crateHologramLore_;
          bitField0_ |= 0x00000004;
        } else {
          ensureCrateHologramLoreIsMutable();
          crateHologramLore_.addAll(other.crateHologramLore_);
        }
        onChanged();
      }
      if (crateLocationsBuilder_ == null) {
        if (!other.crateLocations_.isEmpty()) {
          // When this builder holds no locations, it adopts the other message's immutable list
          // without copying. Bit 0x08 is cleared so that the next add copies the list first and
          // never writes into the other message's data.
          if (crateLocations_.isEmpty()) {
            crateLocations_ = other.crateLocations_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureCrateLocationsIsMutable();
            crateLocations_.addAll(other.crateLocations_);
          }
          onChanged();
        }
      } else {
        if (!other.crateLocations_.isEmpty()) {
          if (crateLocationsBuilder_.isEmpty()) {
            // An empty field builder is dropped, and the other message's list is adopted without
            // copying. It is shared read-only, since bit 0x08 is cleared.
            crateLocationsBuilder_.dispose();
            crateLocationsBuilder_ = null;
            crateLocations_ = other.crateLocations_;
            bitField0_ = (bitField0_ & ~0x00000008);
            // The field builder is recreated right away only when the library forces field
            // builders on. Otherwise the plain list path is used until a nested builder is
            // requested.
            crateLocationsBuilder_ = 
              GeneratedMessage.alwaysUseFieldBuilders ?
                 getCrateLocationsFieldBuilder() : null;
          } else {
            // When the field builder already holds entries, the other message's locations are
            // appended after them.
            crateLocationsBuilder_.addAllMessages(other.crateLocations_);
          }
        }
      }
      if (!other.getCrateKeyType().isEmpty()) {
        crateKeyType_ = other.crateKeyType_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      if (!other.getCrateKeyItemName().isEmpty()) {
        crateKeyItemName_ = other.crateKeyItemName_;
        bitField0_ |= 0x00000020;
        onChanged();
      }
      if (!other.crateKeyItemLore_.isEmpty()) {
        if (crateKeyItemLore_.isEmpty()) {
          // The key item lore list is shared in the same way as the hologram lore list above. The
          // copy on the next write is driven by isModifiable, not by bit 0x40.
          crateKeyItemLore_ = other.crateKeyItemLore_;
          bitField0_ |= 0x00000040;
        } else {
          ensureCrateKeyItemLoreIsMutable();
          crateKeyItemLore_.addAll(other.crateKeyItemLore_);
        }
        onChanged();
      }
      if (!other.getCrateKeyNbtKey().isEmpty()) {
        crateKeyNbtKey_ = other.crateKeyNbtKey_;
        bitField0_ |= 0x00000080;
        onChanged();
      }
      // For keys present in both maps, the other message's entry replaces this builder's entry.
      internalGetMutableCrateKeyRewards().mergeFrom(
          other.internalGetCrateKeyRewards());
      // The bit is set even when the other map was empty, because
      // internalGetMutableCrateKeyRewards above already marks it. The result then always receives
      // a built map.
      bitField0_ |= 0x00000100;
      // Only true is merged, so merging a message whose enabled field is false never resets a true
      // value.
      if (other.getEnabled() != false) {
        setEnabled(other.getEnabled());
      }
      // Unknown fields from both messages are kept together in the merged result.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is complete in any state.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected at the start, before any field has been read, so the builder
      // is never left partly filled by a call that was bound to fail.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the end of the input has been reached.
            case 0:
              done = true;
              break;
            // Each case value is a wire tag, computed as (field number << 3) | wire type. For
            // example, crate_id is field 1 with length-delimited type 2, so the tag is 1*8+2 = 10.
            // The enabled field is field 10 with varint type 0, so its tag is 10*8+0 = 80. If a
            // field number or type changes in the schema, these constants must change with it, or
            // the data falls through to the unknown-field branch.
            case 10: {
              // For a singular field, the last occurrence in the stream wins.
              // readStringRequireUtf8 makes the whole parse fail on invalid UTF-8, rather than
              // storing garbled text.
              crateId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              crateHologramName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              // Each record of field 3 adds one element, and duplicate strings are kept.
              String s = input.readStringRequireUtf8();
              ensureCrateHologramLoreIsMutable();
              crateHologramLore_.add(s);
              break;
            } // case 26
            case 34: {
              LocationOuterClass.Location m =
                  input.readMessage(
                      LocationOuterClass.Location.parser(),
                      extensionRegistry);
              if (crateLocationsBuilder_ == null) {
                ensureCrateLocationsIsMutable();
                // Repeated fields append each occurrence in stream order. A location therefore
                // appears once for every record of field 4 in the stream.
                crateLocations_.add(m);
              } else {
                crateLocationsBuilder_.addMessage(m);
              }
              break;
            } // case 34
            case 42: {
              crateKeyType_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              crateKeyItemName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            case 58: {
              String s = input.readStringRequireUtf8();
              ensureCrateKeyItemLoreIsMutable();
              crateKeyItemLore_.add(s);
              break;
            } // case 58
            case 66: {
              crateKeyNbtKey_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000080;
              break;
            } // case 66
            case 74: {
              MapEntry<String, cc.elrolio.damascus.api.crate.CrateReward>
              crateKeyRewards__ = input.readMessage(
                  CrateKeyRewardsDefaultEntryHolder.defaultEntry.getParserForType(),
                  extensionRegistry);
              // If the stream holds a duplicate key, the later entry replaces the earlier one.
              // Entries are stored as built messages, so they are not turned into builders here.
              internalGetMutableCrateKeyRewards().ensureBuilderMap().put(
                  crateKeyRewards__.getKey(), crateKeyRewards__.getValue());
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            case 80: {
              enabled_ = input.readBool();
              bitField0_ |= 0x00000200;
              break;
            } // case 80
            // Unrecognised tags are kept in the unknown field set, so writeTo emits them again
            // unchanged. The method returns false only for an end-group tag, which ends this
            // message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An IOException wrapped in an InvalidProtocolBufferException is rethrown in its original
        // form, so callers can tell stream failures apart from malformed data.
        throw e.unwrapIOException();
      } finally {
        // The parent is notified even when parsing fails partway, because fields read before the
        // failure have already been applied to this builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The bits are 0x01 crate_id, 0x02 hologram name, 0x04 hologram lore, 0x08 locations list
     * owned, 0x10 key type, 0x20 key item name, 0x40 key item lore, 0x80 nbt key, 0x100 rewards
     * and 0x200 enabled.
     */
    private int bitField0_;

    private Object crateId_ = "";
    /**
     * <pre>
     * The id of the crate
     * </pre>
     *
     * <code>string crate_id = 1;</code>
     * @return The crateId.
     */
    public String getCrateId() {
      // This is the builder's copy of the lazy String or ByteString switch. The builder is not
      // shared between threads, so the field is not volatile here.
      Object ref = crateId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        crateId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * The id of the crate
     * </pre>
     *
     * <code>string crate_id = 1;</code>
     * @return The bytes for crateId.
     */
    public ByteString
        getCrateIdBytes() {
      Object ref = crateId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        crateId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * The id of the crate
     * </pre>
     *
     * <code>string crate_id = 1;</code>
     * @param value The crateId to set.
     * @return This builder for chaining.
     */
    public Builder setCrateId(
        String value) {
      // Null is rejected here because the field uses an empty string to mean "unset". A null value
      // would break isStringEmpty and the getters.
      if (value == null) { throw new NullPointerException(); }
      crateId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The id of the crate
     * </pre>
     *
     * <code>string crate_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrateId() {
      // The field is reset to the default's value, an empty string, and the presence bit is
      // cleared. buildPartial0 then leaves the result's own default in place.
      crateId_ = getDefaultInstance().getCrateId();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The id of the crate
     * </pre>
     *
     * <code>string crate_id = 1;</code>
     * @param value The bytes for crateId to set.
     * @return This builder for chaining.
     */
    public Builder setCrateIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The bytes are checked for valid UTF-8 before they are stored. This keeps a string field
      // from ever holding bytes that the String getter could not round-trip.
      checkByteStringIsUtf8(value);
      crateId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private Object crateHologramName_ = "";
    /**
     * <pre>
     * The holograms display name
     * </pre>
     *
     * <code>string crate_hologram_name = 2;</code>
     * @return The crateHologramName.
     */
    public String getCrateHologramName() {
      Object ref = crateHologramName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        crateHologramName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * The holograms display name
     * </pre>
     *
     * <code>string crate_hologram_name = 2;</code>
     * @return The bytes for crateHologramName.
     */
    public ByteString
        getCrateHologramNameBytes() {
      Object ref = crateHologramName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        crateHologramName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * The holograms display name
     * </pre>
     *
     * <code>string crate_hologram_name = 2;</code>
     * @param value The crateHologramName to set.
     * @return This builder for chaining.
     */
    public Builder setCrateHologramName(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      crateHologramName_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The holograms display name
     * </pre>
     *
     * <code>string crate_hologram_name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrateHologramName() {
      crateHologramName_ = getDefaultInstance().getCrateHologramName();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The holograms display name
     * </pre>
     *
     * <code>string crate_hologram_name = 2;</code>
     * @param value The bytes for crateHologramName to set.
     * @return This builder for chaining.
     */
    public Builder setCrateHologramNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected here, as in setCrateIdBytes.
      checkByteStringIsUtf8(value);
      crateHologramName_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private LazyStringArrayList crateHologramLore_ =
        LazyStringArrayList.emptyList();
    private void ensureCrateHologramLoreIsMutable() {
      // The copy is made only when the current list is frozen. A frozen list can be the shared
      // empty list, a list handed over by mergeFrom, or a list frozen by getCrateHologramLoreList
      // or buildPartial. The presence bit is set in every case.
      if (!crateHologramLore_.isModifiable()) {
        crateHologramLore_ = new LazyStringArrayList(crateHologramLore_);
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @return A list containing the crateHologramLore.
     */
    public ProtocolStringList
        getCrateHologramLoreList() {
      // The list is frozen before it is returned, so callers can never mutate the builder's state
      // through the returned view. The next add or set on this builder pays for one copy.
      crateHologramLore_.makeImmutable();
      return crateHologramLore_;
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @return The count of crateHologramLore.
     */
    public int getCrateHologramLoreCount() {
      return crateHologramLore_.size();
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @param index The index of the element to return.
     * @return The crateHologramLore at the given index.
     */
    public String getCrateHologramLore(int index) {
      return crateHologramLore_.get(index);
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the crateHologramLore at the given index.
     */
    public ByteString
        getCrateHologramLoreBytes(int index) {
      return crateHologramLore_.getByteString(index);
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @param index The index to set the value at.
     * @param value The crateHologramLore to set.
     * @return This builder for chaining.
     */
    public Builder setCrateHologramLore(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureCrateHologramLoreIsMutable();
      crateHologramLore_.set(index, value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @param value The crateHologramLore to add.
     * @return This builder for chaining.
     */
    public Builder addCrateHologramLore(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureCrateHologramLoreIsMutable();
      crateHologramLore_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @param values The crateHologramLore to add.
     * @return This builder for chaining.
     */
    public Builder addAllCrateHologramLore(
        Iterable<String> values) {
      ensureCrateHologramLoreIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, crateHologramLore_);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrateHologramLore() {
      crateHologramLore_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The holograms lore
     * </pre>
     *
     * <code>repeated string crate_hologram_lore = 3;</code>
     * @param value The bytes of the crateHologramLore to add.
     * @return This builder for chaining.
     */
    public Builder addCrateHologramLoreBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Each element is checked for valid UTF-8 before it is added to the list.
      checkByteStringIsUtf8(value);
      ensureCrateHologramLoreIsMutable();
      crateHologramLore_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private List<LocationOuterClass.Location> crateLocations_ =
      Collections.emptyList();
    private void ensureCrateLocationsIsMutable() {
      // Bit 0x08 does not mean the field is present, unlike the other bits. It means
      // crateLocations_ is a private ArrayList that this builder may mutate. When the bit is
      // clear, the list may be empty, shared with a message, or unmodifiable, so it is copied
      // before the first write.
      if (!((bitField0_ & 0x00000008) != 0)) {
        crateLocations_ = new ArrayList<LocationOuterClass.Location>(crateLocations_);
        bitField0_ |= 0x00000008;
       }
    }

    private RepeatedFieldBuilder<
        LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> crateLocationsBuilder_;

    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public List<LocationOuterClass.Location> getCrateLocationsList() {
      // The plain list is returned behind a read-only view, so callers cannot bypass the ownership
      // tracking held in bit 0x08.
      if (crateLocationsBuilder_ == null) {
        return Collections.unmodifiableList(crateLocations_);
      } else {
        return crateLocationsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public int getCrateLocationsCount() {
      if (crateLocationsBuilder_ == null) {
        return crateLocations_.size();
      } else {
        return crateLocationsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public LocationOuterClass.Location getCrateLocations(int index) {
      if (crateLocationsBuilder_ == null) {
        return crateLocations_.get(index);
      } else {
        return crateLocationsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder setCrateLocations(
        int index, LocationOuterClass.Location value) {
      if (crateLocationsBuilder_ == null) {
        // The null check is done only on the plain list path. On the field builder path, null
        // handling is left to the RepeatedFieldBuilder.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCrateLocationsIsMutable();
        crateLocations_.set(index, value);
        onChanged();
      } else {
        crateLocationsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder setCrateLocations(
        int index, LocationOuterClass.Location.Builder builderForValue) {
      if (crateLocationsBuilder_ == null) {
        ensureCrateLocationsIsMutable();
        // The given builder is built at this point, so later edits to it are not seen in this
        // list.
        crateLocations_.set(index, builderForValue.build());
        onChanged();
      } else {
        crateLocationsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder addCrateLocations(LocationOuterClass.Location value) {
      if (crateLocationsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCrateLocationsIsMutable();
        crateLocations_.add(value);
        onChanged();
      } else {
        crateLocationsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder addCrateLocations(
        int index, LocationOuterClass.Location value) {
      if (crateLocationsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCrateLocationsIsMutable();
        crateLocations_.add(index, value);
        onChanged();
      } else {
        crateLocationsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder addCrateLocations(
        LocationOuterClass.Location.Builder builderForValue) {
      if (crateLocationsBuilder_ == null) {
        ensureCrateLocationsIsMutable();
        crateLocations_.add(builderForValue.build());
        onChanged();
      } else {
        crateLocationsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder addCrateLocations(
        int index, LocationOuterClass.Location.Builder builderForValue) {
      if (crateLocationsBuilder_ == null) {
        ensureCrateLocationsIsMutable();
        crateLocations_.add(index, builderForValue.build());
        onChanged();
      } else {
        crateLocationsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder addAllCrateLocations(
        Iterable<? extends LocationOuterClass.Location> values) {
      if (crateLocationsBuilder_ == null) {
        ensureCrateLocationsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, crateLocations_);
        onChanged();
      } else {
        crateLocationsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder clearCrateLocations() {
      if (crateLocationsBuilder_ == null) {
        // The shared empty list is used and ownership is dropped, so the next add allocates a new
        // list.
        crateLocations_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        crateLocationsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public Builder removeCrateLocations(int index) {
      if (crateLocationsBuilder_ == null) {
        ensureCrateLocationsIsMutable();
        crateLocations_.remove(index);
        onChanged();
      } else {
        crateLocationsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public LocationOuterClass.Location.Builder getCrateLocationsBuilder(
        int index) {
      // Asking for a nested builder switches this field to the RepeatedFieldBuilder path for the
      // rest of this builder's lifetime.
      return getCrateLocationsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public LocationOuterClass.LocationOrBuilder getCrateLocationsOrBuilder(
        int index) {
      if (crateLocationsBuilder_ == null) {
        return crateLocations_.get(index);  } else {
        return crateLocationsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public List<? extends LocationOuterClass.LocationOrBuilder> 
         getCrateLocationsOrBuilderList() {
      if (crateLocationsBuilder_ != null) {
        return crateLocationsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(crateLocations_);
      }
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public LocationOuterClass.Location.Builder addCrateLocationsBuilder() {
      return getCrateLocationsFieldBuilder().addBuilder(
          LocationOuterClass.Location.getDefaultInstance());
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public LocationOuterClass.Location.Builder addCrateLocationsBuilder(
        int index) {
      return getCrateLocationsFieldBuilder().addBuilder(
          index, LocationOuterClass.Location.getDefaultInstance());
    }
    /**
     * <pre>
     * The locations of the crate
     * </pre>
     *
     * <code>repeated .cc.elrolio.utilities.bukkit.location.Location crate_locations = 4;</code>
     */
    public List<LocationOuterClass.Location.Builder> 
         getCrateLocationsBuilderList() {
      return getCrateLocationsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> 
        getCrateLocationsFieldBuilder() {
      if (crateLocationsBuilder_ == null) {
        crateLocationsBuilder_ = new RepeatedFieldBuilder<
            LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder>(
                crateLocations_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        // Once the field builder exists, it owns the location list. The plain list reference is
        // nulled so that the two can never drift apart. From this point every location accessor
        // takes the crateLocationsBuilder_ branch.
        crateLocations_ = null;
      }
      return crateLocationsBuilder_;
    }

    private Object crateKeyType_ = "";
    /**
     * <code>string crate_key_type = 5;</code>
     * @return The crateKeyType.
     */
    public String getCrateKeyType() {
      Object ref = crateKeyType_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        crateKeyType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string crate_key_type = 5;</code>
     * @return The bytes for crateKeyType.
     */
    public ByteString
        getCrateKeyTypeBytes() {
      Object ref = crateKeyType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        crateKeyType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string crate_key_type = 5;</code>
     * @param value The crateKeyType to set.
     * @return This builder for chaining.
     */
    public Builder setCrateKeyType(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      crateKeyType_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>string crate_key_type = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrateKeyType() {
      crateKeyType_ = getDefaultInstance().getCrateKeyType();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>string crate_key_type = 5;</code>
     * @param value The bytes for crateKeyType to set.
     * @return This builder for chaining.
     */
    public Builder setCrateKeyTypeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected here, as in setCrateIdBytes.
      checkByteStringIsUtf8(value);
      crateKeyType_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    private Object crateKeyItemName_ = "";
    /**
     * <pre>
     * The keys item display name
     * </pre>
     *
     * <code>string crate_key_item_name = 6;</code>
     * @return The crateKeyItemName.
     */
    public String getCrateKeyItemName() {
      Object ref = crateKeyItemName_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        crateKeyItemName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * The keys item display name
     * </pre>
     *
     * <code>string crate_key_item_name = 6;</code>
     * @return The bytes for crateKeyItemName.
     */
    public ByteString
        getCrateKeyItemNameBytes() {
      Object ref = crateKeyItemName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        crateKeyItemName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * The keys item display name
     * </pre>
     *
     * <code>string crate_key_item_name = 6;</code>
     * @param value The crateKeyItemName to set.
     * @return This builder for chaining.
     */
    public Builder setCrateKeyItemName(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      crateKeyItemName_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys item display name
     * </pre>
     *
     * <code>string crate_key_item_name = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrateKeyItemName() {
      crateKeyItemName_ = getDefaultInstance().getCrateKeyItemName();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys item display name
     * </pre>
     *
     * <code>string crate_key_item_name = 6;</code>
     * @param value The bytes for crateKeyItemName to set.
     * @return This builder for chaining.
     */
    public Builder setCrateKeyItemNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected here, as in setCrateIdBytes.
      checkByteStringIsUtf8(value);
      crateKeyItemName_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    private LazyStringArrayList crateKeyItemLore_ =
        LazyStringArrayList.emptyList();
    private void ensureCrateKeyItemLoreIsMutable() {
      if (!crateKeyItemLore_.isModifiable()) {
        crateKeyItemLore_ = new LazyStringArrayList(crateKeyItemLore_);
      }
      bitField0_ |= 0x00000040;
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @return A list containing the crateKeyItemLore.
     */
    public ProtocolStringList
        getCrateKeyItemLoreList() {
      // The list is frozen before it is returned, for the same reason as the hologram lore list.
      // The next mutation copies it through ensureCrateKeyItemLoreIsMutable.
      crateKeyItemLore_.makeImmutable();
      return crateKeyItemLore_;
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @return The count of crateKeyItemLore.
     */
    public int getCrateKeyItemLoreCount() {
      return crateKeyItemLore_.size();
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @param index The index of the element to return.
     * @return The crateKeyItemLore at the given index.
     */
    public String getCrateKeyItemLore(int index) {
      return crateKeyItemLore_.get(index);
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the crateKeyItemLore at the given index.
     */
    public ByteString
        getCrateKeyItemLoreBytes(int index) {
      return crateKeyItemLore_.getByteString(index);
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @param index The index to set the value at.
     * @param value The crateKeyItemLore to set.
     * @return This builder for chaining.
     */
    public Builder setCrateKeyItemLore(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureCrateKeyItemLoreIsMutable();
      crateKeyItemLore_.set(index, value);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @param value The crateKeyItemLore to add.
     * @return This builder for chaining.
     */
    public Builder addCrateKeyItemLore(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureCrateKeyItemLoreIsMutable();
      crateKeyItemLore_.add(value);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @param values The crateKeyItemLore to add.
     * @return This builder for chaining.
     */
    public Builder addAllCrateKeyItemLore(
        Iterable<String> values) {
      ensureCrateKeyItemLoreIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, crateKeyItemLore_);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrateKeyItemLore() {
      crateKeyItemLore_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys item lore
     * </pre>
     *
     * <code>repeated string crate_key_item_lore = 7;</code>
     * @param value The bytes of the crateKeyItemLore to add.
     * @return This builder for chaining.
     */
    public Builder addCrateKeyItemLoreBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Each element is checked for valid UTF-8 before it is added.
      checkByteStringIsUtf8(value);
      ensureCrateKeyItemLoreIsMutable();
      crateKeyItemLore_.add(value);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    private Object crateKeyNbtKey_ = "";
    /**
     * <pre>
     * The keys nbt key
     * </pre>
     *
     * <code>string crate_key_nbt_key = 8;</code>
     * @return The crateKeyNbtKey.
     */
    public String getCrateKeyNbtKey() {
      Object ref = crateKeyNbtKey_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        crateKeyNbtKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * The keys nbt key
     * </pre>
     *
     * <code>string crate_key_nbt_key = 8;</code>
     * @return The bytes for crateKeyNbtKey.
     */
    public ByteString
        getCrateKeyNbtKeyBytes() {
      Object ref = crateKeyNbtKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        crateKeyNbtKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * The keys nbt key
     * </pre>
     *
     * <code>string crate_key_nbt_key = 8;</code>
     * @param value The crateKeyNbtKey to set.
     * @return This builder for chaining.
     */
    public Builder setCrateKeyNbtKey(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      crateKeyNbtKey_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys nbt key
     * </pre>
     *
     * <code>string crate_key_nbt_key = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearCrateKeyNbtKey() {
      crateKeyNbtKey_ = getDefaultInstance().getCrateKeyNbtKey();
      bitField0_ = (bitField0_ & ~0x00000080);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The keys nbt key
     * </pre>
     *
     * <code>string crate_key_nbt_key = 8;</code>
     * @param value The bytes for crateKeyNbtKey to set.
     * @return This builder for chaining.
     */
    public Builder setCrateKeyNbtKeyBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected here, as in setCrateIdBytes.
      checkByteStringIsUtf8(value);
      crateKeyNbtKey_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }

    private static final class CrateKeyRewardsConverter implements MapFieldBuilder.Converter<String, cc.elrolio.damascus.api.crate.CrateRewardOrBuilder, cc.elrolio.damascus.api.crate.CrateReward> {
      @Override
      public cc.elrolio.damascus.api.crate.CrateReward build(cc.elrolio.damascus.api.crate.CrateRewardOrBuilder val) {
        // Map values are either built messages or builders. Built messages are returned as they
        // are, and builders are built on demand.
        if (val instanceof cc.elrolio.damascus.api.crate.CrateReward) { return (cc.elrolio.damascus.api.crate.CrateReward) val; }
        return ((cc.elrolio.damascus.api.crate.CrateReward.Builder) val).build();
      }

      @Override
      public MapEntry<String, cc.elrolio.damascus.api.crate.CrateReward> defaultEntry() {
        return CrateKeyRewardsDefaultEntryHolder.defaultEntry;
      }
    };
    private static final CrateKeyRewardsConverter crateKeyRewardsConverter = new CrateKeyRewardsConverter();

    private MapFieldBuilder<
        String, cc.elrolio.damascus.api.crate.CrateRewardOrBuilder, cc.elrolio.damascus.api.crate.CrateReward, cc.elrolio.damascus.api.crate.CrateReward.Builder> crateKeyRewards_;
    private MapFieldBuilder<
        String, cc.elrolio.damascus.api.crate.CrateRewardOrBuilder, cc.elrolio.damascus.api.crate.CrateReward, cc.elrolio.damascus.api.crate.CrateReward.Builder>
    internalGetCrateKeyRewards() {
      if (crateKeyRewards_ == null) {
        // A missing map gets a fresh empty builder that is not stored. Read-only calls such as
        // count and contains therefore do not set bit 0x100 and do not allocate lasting state.
        return new MapFieldBuilder<>(crateKeyRewardsConverter);
      }
      return crateKeyRewards_;
    }
    private MapFieldBuilder<
        String, cc.elrolio.damascus.api.crate.CrateRewardOrBuilder, cc.elrolio.damascus.api.crate.CrateReward, cc.elrolio.damascus.api.crate.CrateReward.Builder>
    internalGetMutableCrateKeyRewards() {
      if (crateKeyRewards_ == null) {
        crateKeyRewards_ = new MapFieldBuilder<>(crateKeyRewardsConverter);
      }
      // Every call marks the map as present and notifies the parent, even when the caller then
      // only reads.
      bitField0_ |= 0x00000100;
      onChanged();
      return crateKeyRewards_;
    }
    public int getCrateKeyRewardsCount() {
      return internalGetCrateKeyRewards().ensureBuilderMap().size();
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    @Override
    public boolean containsCrateKeyRewards(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetCrateKeyRewards().ensureBuilderMap().containsKey(key);
    }
    /**
     * Use {@link #getCrateKeyRewardsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, cc.elrolio.damascus.api.crate.CrateReward> getCrateKeyRewards() {
      return getCrateKeyRewardsMap();
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    @Override
    public Map<String, cc.elrolio.damascus.api.crate.CrateReward> getCrateKeyRewardsMap() {
      // This returns a read-only snapshot of the map with every value built.
      return internalGetCrateKeyRewards().getImmutableMap();
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    @Override
    public /* nullable */
cc.elrolio.damascus.api.crate.CrateReward getCrateKeyRewardsOrDefault(
        String key,
        /* nullable */
cc.elrolio.damascus.api.crate.CrateReward defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      // This lookup goes through the mutable accessor, so a read sets bit 0x100 and calls
      // onChanged. It also converts the stored entry to a message with every call, which builds
      // any nested CrateReward.Builder held there.
      Map<String, cc.elrolio.damascus.api.crate.CrateRewardOrBuilder> map = internalGetMutableCrateKeyRewards().ensureBuilderMap();
      return map.containsKey(key) ? crateKeyRewardsConverter.build(map.get(key)) : defaultValue;
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    @Override
    public cc.elrolio.damascus.api.crate.CrateReward getCrateKeyRewardsOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      // As in getCrateKeyRewardsOrDefault, a plain lookup here marks the map as present and
      // notifies the parent builder.
      Map<String, cc.elrolio.damascus.api.crate.CrateRewardOrBuilder> map = internalGetMutableCrateKeyRewards().ensureBuilderMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return crateKeyRewardsConverter.build(map.get(key));
    }
    public Builder clearCrateKeyRewards() {
      // The bit is cleared first, but internalGetMutableCrateKeyRewards sets it again. As a
      // result, an empty map is still copied into the result by buildPartial0.
      bitField0_ = (bitField0_ & ~0x00000100);
      internalGetMutableCrateKeyRewards().clear();
      return this;
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    public Builder removeCrateKeyRewards(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      internalGetMutableCrateKeyRewards().ensureBuilderMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, cc.elrolio.damascus.api.crate.CrateReward>
    getMutableCrateKeyRewards() {
      // The returned map gives direct write access to the messages. The presence bit is set in
      // advance because writes through it cannot be tracked.
      bitField0_ |= 0x00000100;
      return internalGetMutableCrateKeyRewards().ensureMessageMap();
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    public Builder putCrateKeyRewards(
        String key,
        cc.elrolio.damascus.api.crate.CrateReward value) {
      if (key == null) { throw new NullPointerException("map key"); }
      // A null value is rejected here because the map stores CrateRewardOrBuilder entries, and the
      // converter cannot build from null.
      if (value == null) { throw new NullPointerException("map value"); }
      internalGetMutableCrateKeyRewards().ensureBuilderMap()
          .put(key, value);
      // Unlike the scalar setters, this does not call onChanged itself. The notification comes
      // from internalGetMutableCrateKeyRewards above.
      bitField0_ |= 0x00000100;
      return this;
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    public Builder putAllCrateKeyRewards(
        Map<String, cc.elrolio.damascus.api.crate.CrateReward> values) {
      for (Map.Entry<String, cc.elrolio.damascus.api.crate.CrateReward> e : values.entrySet()) {
        // Every entry is checked before anything is inserted. A map that contains a null key or
        // value therefore leaves the builder unchanged, instead of leaving it half-updated.
        if (e.getKey() == null || e.getValue() == null) {
          throw new NullPointerException();
        }
      }
      internalGetMutableCrateKeyRewards().ensureBuilderMap()
          .putAll(values);
      bitField0_ |= 0x00000100;
      return this;
    }
    /**
     * <pre>
     * The reward for using the key
     * </pre>
     *
     * <code>map&lt;string, .cc.elrolio.damascus.api.crate.CrateReward&gt; crate_key_rewards = 9;</code>
     */
    public cc.elrolio.damascus.api.crate.CrateReward.Builder putCrateKeyRewardsBuilderIfAbsent(
        String key) {
      // There is no null check on the key here, unlike the other map accessors. If the stored
      // value is an already built CrateReward, it is replaced in the map by a builder. This makes
      // edits made through the returned builder show up in the next build.
      Map<String, cc.elrolio.damascus.api.crate.CrateRewardOrBuilder> builderMap = internalGetMutableCrateKeyRewards().ensureBuilderMap();
      cc.elrolio.damascus.api.crate.CrateRewardOrBuilder entry = builderMap.get(key);
      if (entry == null) {
        entry = cc.elrolio.damascus.api.crate.CrateReward.newBuilder();
        builderMap.put(key, entry);
      }
      // The entry is either an existing builder or one that was just inserted, so this conversion
      // runs only for entries that hold a built message.
      if (entry instanceof cc.elrolio.damascus.api.crate.CrateReward) {
        entry = ((cc.elrolio.damascus.api.crate.CrateReward) entry).toBuilder();
        builderMap.put(key, entry);
      }
      return (cc.elrolio.damascus.api.crate.CrateReward.Builder) entry;
    }

    private boolean enabled_ ;
    /**
     * <pre>
     * Is the crate enabled?
     * </pre>
     *
     * <code>bool enabled = 10;</code>
     * @return The enabled.
     */
    @Override
    public boolean getEnabled() {
      return enabled_;
    }
    /**
     * <pre>
     * Is the crate enabled?
     * </pre>
     *
     * <code>bool enabled = 10;</code>
     * @param value The enabled to set.
     * @return This builder for chaining.
     */
    public Builder setEnabled(boolean value) {

      enabled_ = value;
      // Setting the bit even for false marks the field as written. Since false is also the
      // default, the built value is the same either way.
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Is the crate enabled?
     * </pre>
     *
     * <code>bool enabled = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearEnabled() {
      // The presence bit is cleared so that the result keeps its own false default.
      bitField0_ = (bitField0_ & ~0x00000200);
      enabled_ = false;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.crate.Crate)
  }

  // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.crate.Crate)
  private static final cc.elrolio.damascus.api.crate.Crate DEFAULT_INSTANCE;
  static {
    // The default instance is created once and shared. Comparing against it by reference is what
    // lets toBuilder and mergeFrom take their shortcuts.
    DEFAULT_INSTANCE = new cc.elrolio.damascus.api.crate.Crate();
  }

  public static cc.elrolio.damascus.api.crate.Crate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Crate>
      PARSER = new AbstractParser<Crate>() {
    @Override
    public Crate parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing uses a fresh builder, so a failure never affects a shared instance. The partly
      // filled result is attached to each exception so that callers can inspect what was read.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // This message has no required fields, so this branch can only be reached through nested
        // messages. The exception is converted to the parser's declared exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used instead of build, which skips the initialisation check. That check
      // always passes for this type anyway.
      return builder.buildPartial();
    }
  };

  public static Parser<Crate> parser() {
    return PARSER;
  }

  @Override
  public Parser<Crate> getParserForType() {
    return PARSER;
  }

  @Override
  public cc.elrolio.damascus.api.crate.Crate getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
