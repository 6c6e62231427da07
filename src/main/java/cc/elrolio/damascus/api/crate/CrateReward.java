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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolStringList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.SingleFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.crate.CrateReward}
 */
public final class CrateReward extends GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.crate.CrateReward)
    CrateRewardOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // This runs when the class loads. It throws if the protobuf runtime in use is older than the
    // generated code expects, and then the class is unusable.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      CrateReward.class.getName());
  }
  // Use CrateReward.newBuilder() to construct.
  private CrateReward(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private CrateReward() {
    rewardId_ = "";
    previewType_ = "";
    previewItemName_ = "";
    previewItemLore_ =
        LazyStringArrayList.emptyList();
    rewardType_ = 0;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CrateReward_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CrateReward_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CrateReward.class, CrateReward.Builder.class);
  }

  /**
   * This holds the wire number of the field in the oneof that is set (7 or 8), or 0 for none.
   * rewardData_ holds that field's message and is meaningless otherwise.
   */
  private int rewardDataCase_ = 0;
  @SuppressWarnings("serial")
  private Object rewardData_;
  /**
   * Protobuf enum {@code cc.elrolio.damascus.api.crate.CrateReward.RewardDataCase}
   */
  public enum RewardDataCase
      implements Internal.EnumLite,
          AbstractMessageLite.InternalOneOfEnum {
    ITEM(7),
    COMMAND_LIST(8),
    REWARDDATA_NOT_SET(0);
    private final int value;
    private RewardDataCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static RewardDataCase valueOf(int value) {
      return forNumber(value);
    }

    public static RewardDataCase forNumber(int value) {
      // Unknown numbers map to null. rewardDataCase_ is only ever set to 0, 7 or 8, so
      // getRewardDataCase never sees null.
      switch (value) {
        case 7: return ITEM;
        case 8: return COMMAND_LIST;
        case 0: return REWARDDATA_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public RewardDataCase
  getRewardDataCase() {
    return RewardDataCase.forNumber(
        rewardDataCase_);
  }

  public static final int REWARD_ID_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile Object rewardId_ = "";
  /**
   * ID of the reward
   * </pre>
   *
   * <code>string reward_id = 1;</code>
   * @return The rewardId.
   */
  @Override
  public String getRewardId() {
    // The field holds either a String or the UTF-8 ByteString read from the wire. It is decoded on
    // first use and the String is cached back. The field is volatile so the cached object is
    // published whole to other threads.
    Object ref = rewardId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      rewardId_ = s;
      return s;
    }
  }
  /**
   * ID of the reward
   * </pre>
   *
   * <code>string reward_id = 1;</code>
   * @return The bytes for rewardId.
   */
  @Override
  public ByteString
      getRewardIdBytes() {
    // This is the reverse of getRewardId: it encodes once and caches the bytes. The field flips
    // between the two forms, and both describe the same text.
    Object ref = rewardId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      rewardId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PREVIEW_TYPE_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private volatile Object previewType_ = "";
  /**
   * Preview type of the reward
   * </pre>
   *
   * <code>string preview_type = 2;</code>
   * @return The previewType.
   */
  @Override
  public String getPreviewType() {
    Object ref = previewType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      previewType_ = s;
      return s;
    }
  }
  /**
   * Preview type of the reward
   * </pre>
   *
   * <code>string preview_type = 2;</code>
   * @return The bytes for previewType.
   */
  @Override
  public ByteString
      getPreviewTypeBytes() {
    Object ref = previewType_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      previewType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PREVIEW_ITEM_NAME_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private volatile Object previewItemName_ = "";
  /**
   * Preview item name of the reward
   * </pre>
   *
   * <code>string preview_item_name = 3;</code>
   * @return The previewItemName.
   */
  @Override
  public String getPreviewItemName() {
    Object ref = previewItemName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      previewItemName_ = s;
      return s;
    }
  }
  /**
   * Preview item name of the reward
   * </pre>
   *
   * <code>string preview_item_name = 3;</code>
   * @return The bytes for previewItemName.
   */
  @Override
  public ByteString
      getPreviewItemNameBytes() {
    Object ref = previewItemName_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      previewItemName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PREVIEW_ITEM_LORE_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private LazyStringArrayList previewItemLore_ =
      LazyStringArrayList.emptyList();
  /**
   * Preview item lore of the reward
   * </pre>
   *
   * <code>repeated string preview_item_lore = 4;</code>
   * @return A list containing the previewItemLore.
   */
  @Override
  public ProtocolStringList
      getPreviewItemLoreList() {
    return previewItemLore_;
  }
  /**
   * Preview item lore of the reward
   * </pre>
   *
   * <code>repeated string preview_item_lore = 4;</code>
   * @return The count of previewItemLore.
   */
  @Override
  public int getPreviewItemLoreCount() {
    return previewItemLore_.size();
  }
  /**
   * Preview item lore of the reward
   * </pre>
   *
   * <code>repeated string preview_item_lore = 4;</code>
   * @param index The index of the element to return.
   * @return The previewItemLore at the given index.
   */
  @Override
  public String getPreviewItemLore(int index) {
    return previewItemLore_.get(index);
  }
  /**
   * Preview item lore of the reward
   * </pre>
   *
   * <code>repeated string preview_item_lore = 4;</code>
   * @param index The index of the value to return.
   * @return The bytes of the previewItemLore at the given index.
   */
  @Override
  public ByteString
      getPreviewItemLoreBytes(int index) {
    return previewItemLore_.getByteString(index);
  }

  public static final int PREVIEW_ITEM_AMOUNT_FIELD_NUMBER = 5;
  private int previewItemAmount_ = 0;
  /**
   * Preview item amount of the reward
   * </pre>
   *
   * <code>int32 preview_item_amount = 5;</code>
   * @return The previewItemAmount.
   */
  @Override
  public int getPreviewItemAmount() {
    return previewItemAmount_;
  }

  public static final int REWARD_TYPE_FIELD_NUMBER = 6;
  private int rewardType_ = 0;
  /**
   * Type of reward
   * </pre>
   *
   * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
   * @return The enum numeric value on the wire for rewardType.
   */
  @Override
  public int getRewardTypeValue() {
    return rewardType_;
  }
  /**
   * <pre>
   * Type of reward
   * </pre>
   *
   * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
   * @return The rewardType.
   */
  @Override
  public RewardType getRewardType() {
    // Values this code does not know map to UNRECOGNIZED. rewardType_ keeps the raw number, so
    // such values survive a parse and reserialize unchanged.
    RewardType result = RewardType.forNumber(rewardType_);
    return result == null ? RewardType.UNRECOGNIZED : result;
  }

  public static final int ITEM_FIELD_NUMBER = 7;
  /**
   * Item of the reward
   * </pre>
   *
   * <code>ItemStack item = 7;</code>
   * @return Whether the item field is set.
   */
  @Override
  public boolean hasItem() {
    return rewardDataCase_ == 7;
  }
  /**
   * Item of the reward
   * </pre>
   *
   * <code>ItemStack item = 7;</code>
   * @return The item.
   */
  @Override
  public Itemstack.ItemStack getItem() {
    if (rewardDataCase_ == 7) {
      return (Itemstack.ItemStack) rewardData_;
    }
    return Itemstack.ItemStack.getDefaultInstance();
  }
  /**
   * Item of the reward
   * </pre>
   *
   * <code>ItemStack item = 7;</code>
   */
  @Override
  public Itemstack.ItemStackOrBuilder getItemOrBuilder() {
    if (rewardDataCase_ == 7) {
       return (Itemstack.ItemStack) rewardData_;
    }
    return Itemstack.ItemStack.getDefaultInstance();
  }

  public static final int COMMAND_LIST_FIELD_NUMBER = 8;
  /**
   * Command list of the reward
   * </pre>
   *
   * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
   * @return Whether the commandList field is set.
   */
  @Override
  public boolean hasCommandList() {
    return rewardDataCase_ == 8;
  }
  /**
   * Command list of the reward
   * </pre>
   *
   * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
   * @return The commandList.
   */
  @Override
  public CommandList getCommandList() {
    if (rewardDataCase_ == 8) {
      return (CommandList) rewardData_;
    }
    return CommandList.getDefaultInstance();
  }
  /**
   * Command list of the reward
   * </pre>
   *
   * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
   */
  @Override
  public CommandListOrBuilder getCommandListOrBuilder() {
    if (rewardDataCase_ == 8) {
       return (CommandList) rewardData_;
    }
    return CommandList.getDefaultInstance();
  }

  public static final int CHANCE_FIELD_NUMBER = 9;
  private double chance_ = 0D;
  /**
   * Chance of the reward
   * </pre>
   *
   * <code>double chance = 9;</code>
   * @return The chance.
   */
  @Override
  public double getChance() {
    return chance_;
  }

  public static final int SLOT_FIELD_NUMBER = 10;
  private int slot_ = 0;
  /**
   * Slot of the reward
   * </pre>
   *
   * <code>int32 slot = 10;</code>
   * @return The slot.
   */
  @Override
  public int getSlot() {
    return slot_;
  }

  /**
   * -1 means not yet checked, 0 means false and 1 means true. The message has no required fields,
   * so the check always ends at true.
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
    if (!GeneratedMessage.isStringEmpty(rewardId_)) {
      GeneratedMessage.writeString(output, 1, rewardId_);
    }
    if (!GeneratedMessage.isStringEmpty(previewType_)) {
      GeneratedMessage.writeString(output, 2, previewType_);
    }
    if (!GeneratedMessage.isStringEmpty(previewItemName_)) {
      GeneratedMessage.writeString(output, 3, previewItemName_);
    }
    for (int i = 0; i < previewItemLore_.size(); i++) {
      GeneratedMessage.writeString(output, 4, previewItemLore_.getRaw(i));
    }
    if (previewItemAmount_ != 0) {
      output.writeInt32(5, previewItemAmount_);
    }
    if (rewardType_ != RewardType.COMMAND.getNumber()) {
      output.writeEnum(6, rewardType_);
    }
    if (rewardDataCase_ == 7) {
      output.writeMessage(7, (Itemstack.ItemStack) rewardData_);
    }
    if (rewardDataCase_ == 8) {
      output.writeMessage(8, (CommandList) rewardData_);
    }
    // Java's != 0 test on the raw bits would treat -0.0 as zero, so the raw bits are checked
    // instead. Only +0.0 is skipped on the wire; -0.0 and every NaN are written. getSerializedSize
    // uses the same test, so the two stay in step.
    if (java.lang.Double.doubleToRawLongBits(chance_) != 0) {
      output.writeDouble(9, chance_);
    }
    if (slot_ != 0) {
      output.writeInt32(10, slot_);
    }
    // Fields this code did not recognize when parsing are written back after the known ones, so
    // they are kept through a round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. The message is immutable, so the
    // first result is cached and reused by every later call.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(rewardId_)) {
      size += GeneratedMessage.computeStringSize(1, rewardId_);
    }
    if (!GeneratedMessage.isStringEmpty(previewType_)) {
      size += GeneratedMessage.computeStringSize(2, previewType_);
    }
    if (!GeneratedMessage.isStringEmpty(previewItemName_)) {
      size += GeneratedMessage.computeStringSize(3, previewItemName_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < previewItemLore_.size(); i++) {
        // Only the tag-less size is summed here; the tags are added once per element below.
        dataSize += computeStringSizeNoTag(previewItemLore_.getRaw(i));
      }
      size += dataSize;
      // Each lore element costs one tag byte on top of its length-prefixed data, because the tag
      // for field 4 as a string is 34, which fits in one varint byte. For example, two elements
      // "ab" and "c" cost (1+2) + (1+1) data bytes + 2 tag bytes = 7.
      size += 1 * getPreviewItemLoreList().size();
    }
    if (previewItemAmount_ != 0) {
      size += CodedOutputStream.computeInt32Size(5, previewItemAmount_);
    }
    if (rewardType_ != RewardType.COMMAND.getNumber()) {
      size += CodedOutputStream.computeEnumSize(6, rewardType_);
    }
    if (rewardDataCase_ == 7) {
      size += CodedOutputStream.computeMessageSize(7, (Itemstack.ItemStack) rewardData_);
    }
    if (rewardDataCase_ == 8) {
      size += CodedOutputStream.computeMessageSize(8, (CommandList) rewardData_);
    }
    if (java.lang.Double.doubleToRawLongBits(chance_) != 0) {
      size += CodedOutputStream.computeDoubleSize(9, chance_);
    }
    if (slot_ != 0) {
      size += CodedOutputStream.computeInt32Size(10, slot_);
    }
    size += getUnknownFields().getSerializedSize();
    // The cached size must match what writeTo emits; any field added to one method must be added
    // to the other in the same way.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Other Message types fall through to the reflective comparison in the superclass.
    if (!(obj instanceof CrateReward)) {
      return super.equals(obj);
    }
    CrateReward other = (CrateReward) obj;

    if (!getRewardId()
        .equals(other.getRewardId())) return false;
    if (!getPreviewType()
        .equals(other.getPreviewType())) return false;
    if (!getPreviewItemName()
        .equals(other.getPreviewItemName())) return false;
    if (!getPreviewItemLoreList()
        .equals(other.getPreviewItemLoreList())) return false;
    if (getPreviewItemAmount()
        != other.getPreviewItemAmount()) return false;
    if (rewardType_ != other.rewardType_) return false;
    // This compares bit patterns, not values, so it stays consistent with hashCode: two NaNs count
    // as equal, and 0.0 and -0.0 count as different.
    if (java.lang.Double.doubleToLongBits(getChance())
        != java.lang.Double.doubleToLongBits(
            other.getChance())) return false;
    if (getSlot()
        != other.getSlot()) return false;
    // The active oneof case must match before the payloads are compared. Two messages holding
    // different oneof fields are never equal, even if both payloads are empty.
    if (!getRewardDataCase().equals(other.getRewardDataCase())) return false;
    switch (rewardDataCase_) {
      case 7:
        if (!getItem()
            .equals(other.getItem())) return false;
        break;
      case 8:
        if (!getCommandList()
            .equals(other.getCommandList())) return false;
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A cached value of 0 is treated as not yet computed, so a message whose hash really is 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor is mixed in first, so messages of other types with equal field values still
    // tend to hash differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + REWARD_ID_FIELD_NUMBER;
    hash = (53 * hash) + getRewardId().hashCode();
    hash = (37 * hash) + PREVIEW_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getPreviewType().hashCode();
    hash = (37 * hash) + PREVIEW_ITEM_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getPreviewItemName().hashCode();
    // Lore only enters the hash when non-empty, so an empty list hashes the same as an unset one.
    // That agrees with equals, which sees both as an empty list.
    if (getPreviewItemLoreCount() > 0) {
      hash = (37 * hash) + PREVIEW_ITEM_LORE_FIELD_NUMBER;
      hash = (53 * hash) + getPreviewItemLoreList().hashCode();
    }
    hash = (37 * hash) + PREVIEW_ITEM_AMOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getPreviewItemAmount();
    hash = (37 * hash) + REWARD_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + rewardType_;
    hash = (37 * hash) + CHANCE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        java.lang.Double.doubleToLongBits(getChance()));
    hash = (37 * hash) + SLOT_FIELD_NUMBER;
    hash = (53 * hash) + getSlot();
    switch (rewardDataCase_) {
      case 7:
        hash = (37 * hash) + ITEM_FIELD_NUMBER;
        hash = (53 * hash) + getItem().hashCode();
        break;
      case 8:
        hash = (37 * hash) + COMMAND_LIST_FIELD_NUMBER;
        hash = (53 * hash) + getCommandList().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static CrateReward parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CrateReward parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CrateReward parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CrateReward parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CrateReward parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CrateReward parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CrateReward parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CrateReward parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static CrateReward parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static CrateReward parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CrateReward parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CrateReward parseFrom(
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
  public static Builder newBuilder(CrateReward prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge. Otherwise the builder
    // starts as a copy of this message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Protobuf type {@code cc.elrolio.damascus.api.crate.CrateReward}
   * </pre>
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.crate.CrateReward)
      CrateRewardOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CrateReward_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CrateReward_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CrateReward.class, CrateReward.Builder.class);
    }

    // Construct using cc.elrolio.damascus.api.crate.CrateReward.newBuilder()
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
      rewardId_ = "";
      previewType_ = "";
      previewItemName_ = "";
      previewItemLore_ =
          LazyStringArrayList.emptyList();
      previewItemAmount_ = 0;
      rewardType_ = 0;
      if (itemBuilder_ != null) {
        itemBuilder_.clear();
      }
      if (commandListBuilder_ != null) {
        commandListBuilder_.clear();
      }
      chance_ = 0D;
      slot_ = 0;
      rewardDataCase_ = 0;
      rewardData_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CrateReward_descriptor;
    }

    @Override
    public CrateReward getDefaultInstanceForType() {
      return CrateReward.getDefaultInstance();
    }

    @Override
    public CrateReward build() {
      CrateReward result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CrateReward buildPartial() {
      CrateReward result = new CrateReward(this);
      // When no field bit is set, every scalar and string keeps the default it was initialized
      // with in the message, so the copy step is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(CrateReward result) {
      int from_bitField0_ = bitField0_;
      // Each bit marks a field changed since the builder was created or cleared. Only marked
      // fields are copied, and the rest keep the message's defaults. Bits 0x40 and 0x80 are not
      // used here, because the oneof fields 7 and 8 are tracked by rewardDataCase_.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.rewardId_ = rewardId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.previewType_ = previewType_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.previewItemName_ = previewItemName_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // The list is frozen and handed to the message without a copy. Any later edit on this
        // builder must copy it first, which ensurePreviewItemLoreIsMutable does.
        previewItemLore_.makeImmutable();
        result.previewItemLore_ = previewItemLore_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.previewItemAmount_ = previewItemAmount_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.rewardType_ = rewardType_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.chance_ = chance_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.slot_ = slot_;
      }
    }

    private void buildPartialOneofs(CrateReward result) {
      // The raw oneof value is copied first. If a nested builder owns the payload, rewardData_ is
      // null here and is replaced by that builder's result below.
      result.rewardDataCase_ = rewardDataCase_;
      result.rewardData_ = this.rewardData_;
      // A nested builder is only built when it belongs to the active case. A leftover builder for
      // the other oneof field is ignored.
      if (rewardDataCase_ == 7 &&
          itemBuilder_ != null) {
        result.rewardData_ = itemBuilder_.build();
      }
      if (rewardDataCase_ == 8 &&
          commandListBuilder_ != null) {
        result.rewardData_ = commandListBuilder_.build();
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof CrateReward) {
        return mergeFrom((CrateReward)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CrateReward other) {
      // This is an identity check only. An equal but separate empty message still goes through the
      // full merge, which is harmless because every field is skipped as default.
      if (other == CrateReward.getDefaultInstance()) return this;
      // For proto3 scalars and strings, only non-default values from other overwrite this builder;
      // an empty or zero value in other never clears a field here.
      if (!other.getRewardId().isEmpty()) {
        rewardId_ = other.rewardId_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getPreviewType().isEmpty()) {
        previewType_ = other.previewType_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.getPreviewItemName().isEmpty()) {
        previewItemName_ = other.previewItemName_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      // Repeated lore is appended, not replaced. For example, merging ["b"] into ["a"] gives
      // ["a","b"].
      if (!other.previewItemLore_.isEmpty()) {
        if (previewItemLore_.isEmpty()) {
          // When this list is empty, the other list is shared rather than copied. It is immutable,
          // so the next mutation here goes through ensurePreviewItemLoreIsMutable and copies it
          // first.
          previewItemLore_ = other.previewItemLore_;
          bitField0_ |= 0x00000008;
        } else {
          ensurePreviewItemLoreIsMutable();
          previewItemLore_.addAll(other.previewItemLore_);
        }
        onChanged();
      }
      if (other.getPreviewItemAmount() != 0) {
        setPreviewItemAmount(other.getPreviewItemAmount());
      }
      if (other.rewardType_ != 0) {
        setRewardTypeValue(other.getRewardTypeValue());
      }
      // This compares values, so -0.0 == 0D and a chance of -0.0 in other is not copied, although
      // writeTo would have serialized it.
      if (other.getChance() != 0D) {
        setChance(other.getChance());
      }
      if (other.getSlot() != 0) {
        setSlot(other.getSlot());
      }
      // The oneof follows the other message's case. A nested message of the same kind is merged
      // field by field, while a different kind replaces the current payload.
      switch (other.getRewardDataCase()) {
        case ITEM: {
          mergeItem(other.getItem());
          break;
        }
        case COMMAND_LIST: {
          mergeCommandList(other.getCommandList());
          break;
        }
        case REWARDDATA_NOT_SET: {
          break;
        }
      }
      // onChanged runs even when nothing was copied, so a parent builder is always told this
      // builder may have changed.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front. Callers with no extensions pass the empty registry
      // instead.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 (length-delimited),
          // 40 = 5<<3|0 (varint), 73 = 9<<3|1 (64-bit) and 80 = 10<<3|0. Tag 0 marks the end of
          // input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Invalid UTF-8 makes this throw, so the string fields never hold bytes that fail to
              // decode.
              rewardId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              previewType_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              previewItemName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              // Every occurrence of field 4 on the wire appends one element, in wire order.
              String s = input.readStringRequireUtf8();
              ensurePreviewItemLoreIsMutable();
              previewItemLore_.add(s);
              break;
            } // case 34
            case 40: {
              previewItemAmount_ = input.readInt32();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              rewardType_ = input.readEnum();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            // Each occurrence is merged into the same nested builder, so repeated item fields on
            // the wire combine. The oneof case becomes 7, and whichever oneof field appears last
            // on the wire decides the case.
            case 58: {
              input.readMessage(
                  getItemFieldBuilder().getBuilder(),
                  extensionRegistry);
              rewardDataCase_ = 7;
              break;
            } // case 58
            case 66: {
              input.readMessage(
                  getCommandListFieldBuilder().getBuilder(),
                  extensionRegistry);
              rewardDataCase_ = 8;
              break;
            } // case 66
            case 73: {
              chance_ = input.readDouble();
              bitField0_ |= 0x00000100;
              break;
            } // case 73
            case 80: {
              slot_ = input.readInt32();
              bitField0_ |= 0x00000200;
              break;
            } // case 80
            default: {
              // Fields with unrecognized tags are kept as unknown fields. A false result means an
              // end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An IOException wrapped inside the protobuf exception is thrown as itself, so callers see
        // the original I/O failure.
        throw e.unwrapIOException();
      } finally {
        // This runs on failure too, so a parent builder is notified even when the parse stops
        // partway.
        onChanged();
      } // finally
      return this;
    }
    private int rewardDataCase_ = 0;
    private Object rewardData_;
    @Override
    public RewardDataCase
        getRewardDataCase() {
      return RewardDataCase.forNumber(
          rewardDataCase_);
    }

    /**
     * Only the case and the plain value are reset. A nested builder created earlier stays
     * allocated but is ignored until its case is set again.
     */
    public Builder clearRewardData() {
      rewardDataCase_ = 0;
      rewardData_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    private Object rewardId_ = "";
    /**
     * ID of the reward
     * </pre>
     *
     * <code>string reward_id = 1;</code>
     * @return The rewardId.
     */
    @Override
    public String getRewardId() {
      Object ref = rewardId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        rewardId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * ID of the reward
     * </pre>
     *
     * <code>string reward_id = 1;</code>
     * @return The bytes for rewardId.
     */
    @Override
    public ByteString
        getRewardIdBytes() {
      Object ref = rewardId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        rewardId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * ID of the reward
     * </pre>
     *
     * <code>string reward_id = 1;</code>
     * @param value The rewardId to set.
     * @return This builder for chaining.
     */
    public Builder setRewardId(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      rewardId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * ID of the reward
     * </pre>
     *
     * <code>string reward_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearRewardId() {
      // This resets to the default instance's value (the empty string) and drops the bit, so build
      // leaves the message default in place.
      rewardId_ = getDefaultInstance().getRewardId();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * ID of the reward
     * </pre>
     *
     * <code>string reward_id = 1;</code>
     * @param value The bytes for rewardId to set.
     * @return This builder for chaining.
     */
    public Builder setRewardIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected here, so setting bytes cannot put the field in a state that
      // getRewardId fails to decode.
      checkByteStringIsUtf8(value);
      rewardId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private Object previewType_ = "";
    /**
     * Preview type of the reward
     * </pre>
     *
     * <code>string preview_type = 2;</code>
     * @return The previewType.
     */
    @Override
    public String getPreviewType() {
      Object ref = previewType_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        previewType_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * Preview type of the reward
     * </pre>
     *
     * <code>string preview_type = 2;</code>
     * @return The bytes for previewType.
     */
    @Override
    public ByteString
        getPreviewTypeBytes() {
      Object ref = previewType_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        previewType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Preview type of the reward
     * </pre>
     *
     * <code>string preview_type = 2;</code>
     * @param value The previewType to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewType(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      previewType_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * Preview type of the reward
     * </pre>
     *
     * <code>string preview_type = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPreviewType() {
      previewType_ = getDefaultInstance().getPreviewType();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * Preview type of the reward
     * </pre>
     *
     * <code>string preview_type = 2;</code>
     * @param value The bytes for previewType to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewTypeBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      previewType_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private Object previewItemName_ = "";
    /**
     * Preview item name of the reward
     * </pre>
     *
     * <code>string preview_item_name = 3;</code>
     * @return The previewItemName.
     */
    @Override
    public String getPreviewItemName() {
      Object ref = previewItemName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        previewItemName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * Preview item name of the reward
     * </pre>
     *
     * <code>string preview_item_name = 3;</code>
     * @return The bytes for previewItemName.
     */
    @Override
    public ByteString
        getPreviewItemNameBytes() {
      Object ref = previewItemName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        previewItemName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Preview item name of the reward
     * </pre>
     *
     * <code>string preview_item_name = 3;</code>
     * @param value The previewItemName to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewItemName(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      previewItemName_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * Preview item name of the reward
     * </pre>
     *
     * <code>string preview_item_name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPreviewItemName() {
      previewItemName_ = getDefaultInstance().getPreviewItemName();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * Preview item name of the reward
     * </pre>
     *
     * <code>string preview_item_name = 3;</code>
     * @param value The bytes for previewItemName to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewItemNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      previewItemName_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private LazyStringArrayList previewItemLore_ =
        LazyStringArrayList.emptyList();
    /**
     * The list may be shared with a built message or with another builder, and is then immutable.
     * It is copied once before the first write. The bit is set because the list now belongs to
     * this builder.
     */
    private void ensurePreviewItemLoreIsMutable() {
      if (!previewItemLore_.isModifiable()) {
        previewItemLore_ =
            new LazyStringArrayList(previewItemLore_);
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @return A list containing the previewItemLore.
     */
    @Override
    public ProtocolStringList
        getPreviewItemLoreList() {
      // The list is frozen before it is handed out, so callers cannot change the builder through
      // it. The next add or set copies it first.
      previewItemLore_.makeImmutable();
      return previewItemLore_;
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @return The count of previewItemLore.
     */
    @Override
    public int getPreviewItemLoreCount() {
      return previewItemLore_.size();
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @param index The index of the element to return.
     * @return The previewItemLore at the given index.
     */
    @Override
    public String getPreviewItemLore(int index) {
      return previewItemLore_.get(index);
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the previewItemLore at the given index.
     */
    @Override
    public ByteString
        getPreviewItemLoreBytes(int index) {
      return previewItemLore_.getByteString(index);
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @param index The index to set the value at.
     * @param value The previewItemLore to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewItemLore(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensurePreviewItemLoreIsMutable();
      previewItemLore_.set(index, value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @param value The previewItemLore to add.
     * @return This builder for chaining.
     */
    public Builder addPreviewItemLore(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensurePreviewItemLoreIsMutable();
      previewItemLore_.add(value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @param values The previewItemLore to add.
     * @return This builder for chaining.
     */
    public Builder addAllPreviewItemLore(
        Iterable<String> values) {
      ensurePreviewItemLoreIsMutable();
      // Elements are added one by one. A null element throws partway through, and the elements
      // added before it stay in the list.
      AbstractMessageLite.Builder.addAll(
          values, previewItemLore_);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPreviewItemLore() {
      previewItemLore_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * Preview item lore of the reward
     * </pre>
     *
     * <code>repeated string preview_item_lore = 4;</code>
     * @param value The bytes of the previewItemLore to add.
     * @return This builder for chaining.
     */
    public Builder addPreviewItemLoreBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      ensurePreviewItemLoreIsMutable();
      previewItemLore_.add(value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    private int previewItemAmount_ ;
    /**
     * Preview item amount of the reward
     * </pre>
     *
     * <code>int32 preview_item_amount = 5;</code>
     * @return The previewItemAmount.
     */
    @Override
    public int getPreviewItemAmount() {
      return previewItemAmount_;
    }
    /**
     * Preview item amount of the reward
     * </pre>
     *
     * <code>int32 preview_item_amount = 5;</code>
     * @param value The previewItemAmount to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewItemAmount(int value) {

      previewItemAmount_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * Preview item amount of the reward
     * </pre>
     *
     * <code>int32 preview_item_amount = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearPreviewItemAmount() {
      bitField0_ = (bitField0_ & ~0x00000010);
      previewItemAmount_ = 0;
      onChanged();
      return this;
    }

    private int rewardType_ = 0;
    /**
     * Type of reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
     * @return The enum numeric value on the wire for rewardType.
     */
    @Override public int getRewardTypeValue() {
      return rewardType_;
    }
    /**
     * Type of reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
     * @param value The enum numeric value on the wire for rewardType to set.
     * @return This builder for chaining.
     */
    public Builder setRewardTypeValue(int value) {
      rewardType_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * Type of reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
     * @return The rewardType.
     */
    @Override
    public RewardType getRewardType() {
      RewardType result = RewardType.forNumber(rewardType_);
      return result == null ? RewardType.UNRECOGNIZED : result;
    }
    /**
     * Type of reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
     * @param value The rewardType to set.
     * @return This builder for chaining.
     */
    public Builder setRewardType(RewardType value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000020;
      rewardType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * Type of reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.RewardType reward_type = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearRewardType() {
      bitField0_ = (bitField0_ & ~0x00000020);
      rewardType_ = 0;
      onChanged();
      return this;
    }

    private SingleFieldBuilder<
        Itemstack.ItemStack, Itemstack.ItemStack.Builder, Itemstack.ItemStackOrBuilder> itemBuilder_;
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     * @return Whether the item field is set.
     */
    @Override
    public boolean hasItem() {
      return rewardDataCase_ == 7;
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     * @return The item.
     */
    @Override
    public Itemstack.ItemStack getItem() {
      if (itemBuilder_ == null) {
        if (rewardDataCase_ == 7) {
          return (Itemstack.ItemStack) rewardData_;
        }
        return Itemstack.ItemStack.getDefaultInstance();
      } else {
        if (rewardDataCase_ == 7) {
          return itemBuilder_.getMessage();
        }
        return Itemstack.ItemStack.getDefaultInstance();
      }
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     */
    public Builder setItem(Itemstack.ItemStack value) {
      // Until a nested builder exists, the value is stored directly. After that, the nested
      // builder owns the value and rewardData_ stays null.
      if (itemBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        rewardData_ = value;
        onChanged();
      } else {
        itemBuilder_.setMessage(value);
      }
      rewardDataCase_ = 7;
      return this;
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     */
    public Builder setItem(
        Itemstack.ItemStack.Builder builderForValue) {
      if (itemBuilder_ == null) {
        rewardData_ = builderForValue.build();
        onChanged();
      } else {
        itemBuilder_.setMessage(builderForValue.build());
      }
      rewardDataCase_ = 7;
      return this;
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     */
    public Builder mergeItem(Itemstack.ItemStack value) {
      if (itemBuilder_ == null) {
        // Merging into the shared default instance would change nothing, so the incoming value
        // simply replaces it. Otherwise a copy of the current item is merged and the result is
        // stored.
        if (rewardDataCase_ == 7 &&
            rewardData_ != Itemstack.ItemStack.getDefaultInstance()) {
          rewardData_ = Itemstack.ItemStack.newBuilder((Itemstack.ItemStack) rewardData_)
              .mergeFrom(value).buildPartial();
        } else {
          rewardData_ = value;
        }
        onChanged();
      } else {
        // When the builder currently holds the other oneof field, the incoming item replaces it
        // instead of being merged into stale content.
        if (rewardDataCase_ == 7) {
          itemBuilder_.mergeFrom(value);
        } else {
          itemBuilder_.setMessage(value);
        }
      }
      rewardDataCase_ = 7;
      return this;
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     */
    public Builder clearItem() {
      if (itemBuilder_ == null) {
        if (rewardDataCase_ == 7) {
          rewardDataCase_ = 0;
          rewardData_ = null;
          onChanged();
        }
      } else {
        // The nested builder is cleared even when another oneof field is active, so a later
        // getItemBuilder starts from an empty item.
        if (rewardDataCase_ == 7) {
          rewardDataCase_ = 0;
          rewardData_ = null;
        }
        itemBuilder_.clear();
      }
      return this;
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     */
    public Itemstack.ItemStack.Builder getItemBuilder() {
      // Calling this makes item the active oneof field, even if nothing is ever set on the
      // returned builder.
      return getItemFieldBuilder().getBuilder();
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     */
    @Override
    public Itemstack.ItemStackOrBuilder getItemOrBuilder() {
      if ((rewardDataCase_ == 7) && (itemBuilder_ != null)) {
        return itemBuilder_.getMessageOrBuilder();
      } else {
        if (rewardDataCase_ == 7) {
          return (Itemstack.ItemStack) rewardData_;
        }
        return Itemstack.ItemStack.getDefaultInstance();
      }
    }
    /**
     * Item of the reward
     * </pre>
     *
     * <code>ItemStack item = 7;</code>
     */
    private SingleFieldBuilder<
        Itemstack.ItemStack, Itemstack.ItemStack.Builder, Itemstack.ItemStackOrBuilder>
        getItemFieldBuilder() {
      if (itemBuilder_ == null) {
        // When item is not the active field, the nested builder starts from the default item, not
        // from the other field's payload.
        if (!(rewardDataCase_ == 7)) {
          rewardData_ = Itemstack.ItemStack.getDefaultInstance();
        }
        itemBuilder_ = new SingleFieldBuilder<Itemstack.ItemStack, Itemstack.ItemStack.Builder, Itemstack.ItemStackOrBuilder>(
                (Itemstack.ItemStack) rewardData_,
            getParentForChildren(),
            isClean());
        // The nested builder now owns the value. rewardData_ stays null for this case until clear
        // or buildPartialOneofs.
        rewardData_ = null;
      }
      // The case is switched to item and the parent is notified, even when the builder already
      // existed.
      rewardDataCase_ = 7;
      onChanged();
      return itemBuilder_;
    }

    private SingleFieldBuilder<
        CommandList, CommandList.Builder, CommandListOrBuilder> commandListBuilder_;
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     * @return Whether the commandList field is set.
     */
    @Override
    public boolean hasCommandList() {
      return rewardDataCase_ == 8;
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     * @return The commandList.
     */
    @Override
    public CommandList getCommandList() {
      if (commandListBuilder_ == null) {
        if (rewardDataCase_ == 8) {
          return (CommandList) rewardData_;
        }
        return CommandList.getDefaultInstance();
      } else {
        if (rewardDataCase_ == 8) {
          return commandListBuilder_.getMessage();
        }
        return CommandList.getDefaultInstance();
      }
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    public Builder setCommandList(CommandList value) {
      if (commandListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        rewardData_ = value;
        onChanged();
      } else {
        commandListBuilder_.setMessage(value);
      }
      rewardDataCase_ = 8;
      return this;
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    public Builder setCommandList(
        CommandList.Builder builderForValue) {
      if (commandListBuilder_ == null) {
        rewardData_ = builderForValue.build();
        onChanged();
      } else {
        commandListBuilder_.setMessage(builderForValue.build());
      }
      rewardDataCase_ = 8;
      return this;
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    public Builder mergeCommandList(CommandList value) {
      if (commandListBuilder_ == null) {
        // Merging into the shared default instance would change nothing, so the incoming value
        // simply replaces it. Otherwise a copy of the current command list is merged and the
        // result is stored.
        if (rewardDataCase_ == 8 &&
            rewardData_ != CommandList.getDefaultInstance()) {
          rewardData_ = CommandList.newBuilder((CommandList) rewardData_)
              .mergeFrom(value).buildPartial();
        } else {
          rewardData_ = value;
        }
        onChanged();
      } else {
        // When the builder currently holds the other oneof field, the incoming command list
        // replaces it instead of being merged.
        if (rewardDataCase_ == 8) {
          commandListBuilder_.mergeFrom(value);
        } else {
          commandListBuilder_.setMessage(value);
        }
      }
      rewardDataCase_ = 8;
      return this;
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    public Builder clearCommandList() {
      if (commandListBuilder_ == null) {
        if (rewardDataCase_ == 8) {
          rewardDataCase_ = 0;
          rewardData_ = null;
          onChanged();
        }
      } else {
        if (rewardDataCase_ == 8) {
          rewardDataCase_ = 0;
          rewardData_ = null;
        }
        // The nested builder is cleared even when another oneof field is active, so a later
        // getCommandListBuilder starts empty.
        commandListBuilder_.clear();
      }
      return this;
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    public CommandList.Builder getCommandListBuilder() {
      return getCommandListFieldBuilder().getBuilder();
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    @Override
    public CommandListOrBuilder getCommandListOrBuilder() {
      if ((rewardDataCase_ == 8) && (commandListBuilder_ != null)) {
        return commandListBuilder_.getMessageOrBuilder();
      } else {
        if (rewardDataCase_ == 8) {
          return (CommandList) rewardData_;
        }
        return CommandList.getDefaultInstance();
      }
    }
    /**
     * Command list of the reward
     * </pre>
     *
     * <code>.cc.elrolio.damascus.api.crate.CommandList command_list = 8;</code>
     */
    private SingleFieldBuilder<
        CommandList, CommandList.Builder, CommandListOrBuilder>
        getCommandListFieldBuilder() {
      if (commandListBuilder_ == null) {
        // When command_list is not the active field, the nested builder starts from the default,
        // not from the item payload.
        if (!(rewardDataCase_ == 8)) {
          rewardData_ = CommandList.getDefaultInstance();
        }
        commandListBuilder_ = new SingleFieldBuilder<CommandList, CommandList.Builder, CommandListOrBuilder>(
                (CommandList) rewardData_,
            getParentForChildren(),
            isClean());
        // The nested builder now owns the value. rewardData_ stays null for this case.
        rewardData_ = null;
      }
      rewardDataCase_ = 8;
      onChanged();
      return commandListBuilder_;
    }

    private double chance_ ;
    /**
     * Chance of the reward
     * </pre>
     *
     * <code>double chance = 9;</code>
     * @return The chance.
     */
    @Override
    public double getChance() {
      return chance_;
    }
    /**
     * Chance of the reward
     * </pre>
     *
     * <code>double chance = 9;</code>
     * @param value The chance to set.
     * @return This builder for chaining.
     */
    public Builder setChance(double value) {

      chance_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * Chance of the reward
     * </pre>
     *
     * <code>double chance = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearChance() {
      bitField0_ = (bitField0_ & ~0x00000100);
      chance_ = 0D;
      onChanged();
      return this;
    }

    private int slot_ ;
    /**
     * Slot of the reward
     * </pre>
     *
     * <code>int32 slot = 10;</code>
     * @return The slot.
     */
    @Override
    public int getSlot() {
      return slot_;
    }
    /**
     * Slot of the reward
     * </pre>
     *
     * <code>int32 slot = 10;</code>
     * @param value The slot to set.
     * @return This builder for chaining.
     */
    public Builder setSlot(int value) {

      slot_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * Slot of the reward
     * </pre>
     *
     * <code>int32 slot = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearSlot() {
      bitField0_ = (bitField0_ & ~0x00000200);
      slot_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.crate.CrateReward)
  }

  // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.crate.CrateReward)
  private static final CrateReward DEFAULT_INSTANCE;
  static {
    // The default instance has all fields at their defaults and no oneof set. getItem,
    // getCommandList and newBuilder all rely on it.
    DEFAULT_INSTANCE = new CrateReward();
  }

  public static CrateReward getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<CrateReward>
      PARSER = new AbstractParser<CrateReward>() {
    @Override
    public CrateReward parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing goes through a fresh builder. On failure, the fields read so far are attached to
      // the exception as the unfinished message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // The builder has no required fields, so this path is not reached in practice. It keeps
        // the same exception shape as the other failures.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<CrateReward> parser() {
    return PARSER;
  }

  @Override
  public Parser<CrateReward> getParserForType() {
    return PARSER;
  }

  @Override
  public CrateReward getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
