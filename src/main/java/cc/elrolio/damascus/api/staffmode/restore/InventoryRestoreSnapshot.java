/*
 * Holds a snapshot of a player's inventory as an immutable protocol-buffers message with four
 * fields: a unique id string, the main contents and the armor contents (each a nested item-stack
 * array message), and a 64-bit taken-at value. The snapshot is built with the nested Builder, or
 * decoded from bytes through the shared PARSER, which fills a Builder and then calls buildPartial.
 * The message keeps presence bits only for the two nested fields. The Builder keeps one bit for
 * each of the four fields and remaps them when it builds. Serialization, size, equality and
 * hashing all read the same presence bits and the same default-value rules.
 */
package cc.elrolio.damascus.api.staffmode.restore;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.SingleFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

/**
 * Instances never change after construction, which is what lets the serialized size and the hash
 * code be cached on first use.
 */
public final class InventoryRestoreSnapshot extends
		GeneratedMessage implements
		InventoryRestoreSnapshotOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Presence bits for the built message. Bit 0x1 marks contents and bit 0x2 marks armor contents.
   * The string and the long have no bit, so for them "unset" means empty or zero.
   */
  private int bitField0_;
  // Use InventoryRestoreSnapshot.newBuilder() to construct.
  private InventoryRestoreSnapshot(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Only used to create DEFAULT_INSTANCE. It leaves both nested fields null, so they read as
   * absent, and leaves takenAt_ at zero.
   */
  private InventoryRestoreSnapshot() {
    uniqueId_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from the Restore class and is the same one the Builder and the
    // reflection table use.
    return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_descriptor;
  }

  @java.lang.Override
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Makes sure the reflective accessors are bound to this class and its Builder before the table
    // is returned, so field access by descriptor resolves to the getters below.
    return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            InventoryRestoreSnapshot.class, Builder.class);
  }

  /**
   * The field numbers appear in the wire tags the Builder matches, for example tag 10 for field 1.
   */
  public static final int UNIQUE_ID_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile java.lang.Object uniqueId_ = "";
  /**
   * <code>string unique_id = 1;</code>
   * @return The uniqueId.
   */
  @java.lang.Override
  public java.lang.String getUniqueId() {
    // If bytes are held, they are decoded once and the String replaces them, so later calls return
    // without decoding.
    java.lang.Object ref = uniqueId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      uniqueId_ = s;
      return s;
    }
  }
  /**
   * <code>string unique_id = 1;</code>
   * @return The bytes for uniqueId.
   */
  @java.lang.Override
  public ByteString
      getUniqueIdBytes() {
    // This mirrors getUniqueId. A held String is encoded once and the bytes replace it, so the two
    // getters may flip the stored form back and forth without changing the value.
    java.lang.Object ref = uniqueId_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (java.lang.String) ref);
      uniqueId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CONTENTS_FIELD_NUMBER = 2;
  /**
   * Null when the field was never set. The getters below return the shared default instance
   * instead of null.
   */
  private cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray contents_;
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
   * @return Whether the contents field is set.
   */
  @java.lang.Override
  public boolean hasContents() {
    // Presence depends on the bit, not on whether the value equals the default, so an empty array
    // that was set explicitly still counts as present.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
   * @return The contents.
   */
  @java.lang.Override
  public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray getContents() {
    return contents_ == null ? cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : contents_;
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
   */
  @java.lang.Override
  public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder getContentsOrBuilder() {
    return contents_ == null ? cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : contents_;
  }

  public static final int ARMOR_CONTENTS_FIELD_NUMBER = 3;
  private cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray armorContents_;
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
   * @return Whether the armorContents field is set.
   */
  @java.lang.Override
  public boolean hasArmorContents() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
   * @return The armorContents.
   */
  @java.lang.Override
  public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray getArmorContents() {
    return armorContents_ == null ? cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : armorContents_;
  }
  /**
   * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
   */
  @java.lang.Override
  public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder getArmorContentsOrBuilder() {
    return armorContents_ == null ? cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : armorContents_;
  }

  public static final int TAKEN_AT_FIELD_NUMBER = 4;
  /**
   * With no presence bit, a zero here cannot be told apart from a value that was never set.
   */
  private long takenAt_ = 0L;
  /**
   * <code>int64 taken_at = 4;</code>
   * @return The takenAt.
   */
  @java.lang.Override
  public long getTakenAt() {
    return takenAt_;
  }

  /**
   * Tri-state cache: -1 means not yet checked, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the check always succeeds and caches 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // An empty id is omitted from the output; a reader gets the same empty default back.
    if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
      GeneratedMessage.writeString(output, 1, uniqueId_);
    }
    // Nested fields are written whenever their bit is set, even if the nested message itself is
    // empty.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getContents());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(3, getArmorContents());
    }
    // Zero is skipped. A negative value is written as a 10-byte varint, because int64 is not
    // zigzag-encoded.
    if (takenAt_ != 0L) {
      output.writeInt64(4, takenAt_);
    }
    // Unknown fields kept from parsing are written last, so data from newer schemas survives a
    // round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. Immutability keeps the cached value valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
      // The size covers the tag and length prefix as well as the UTF-8 bytes of the string.
      size += GeneratedMessage.computeStringSize(1, uniqueId_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(2, getContents());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(3, getArmorContents());
    }
    if (takenAt_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(4, takenAt_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type goes to the superclass comparison, which does not do the field-by-field
    // checks below.
    if (!(obj instanceof cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot)) {
      return super.equals(obj);
    }
    cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot other = (cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot) obj;

    if (!getUniqueId()
        .equals(other.getUniqueId())) return false;
    // Presence is compared first. A snapshot with no contents and one whose contents were set to
    // an empty array are therefore not equal.
    if (hasContents() != other.hasContents()) return false;
    if (hasContents()) {
      if (!getContents()
          .equals(other.getContents())) return false;
    }
    if (hasArmorContents() != other.hasArmorContents()) return false;
    if (hasArmorContents()) {
      if (!getArmorContents()
          .equals(other.getArmorContents())) return false;
    }
    if (getTakenAt()
        != other.getTakenAt()) return false;
    // Unknown fields also take part, so two snapshots parsed from different byte streams can
    // differ only here.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed. A hash that happens to come out as 0 is recomputed on every
    // call, but the result stays the same.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field adds its number (times 37) and then its value (times 53). Absent nested fields
    // add nothing, so presence affects the hash the same way it affects equals.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + UNIQUE_ID_FIELD_NUMBER;
    hash = (53 * hash) + getUniqueId().hashCode();
    if (hasContents()) {
      hash = (37 * hash) + CONTENTS_FIELD_NUMBER;
      hash = (53 * hash) + getContents().hashCode();
    }
    if (hasArmorContents()) {
      hash = (37 * hash) + ARMOR_CONTENTS_FIELD_NUMBER;
      hash = (53 * hash) + getArmorContents().hashCode();
    }
    // takenAt is always mixed in, zero included, which matches equals comparing it without a
    // presence check.
    hash = (37 * hash) + TAKEN_AT_FIELD_NUMBER;
    // hashLong folds the 64-bit value into an int.
    hash = (53 * hash) + Internal.hashLong(
        getTakenAt());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload goes through PARSER. The in-memory sources throw
   * InvalidProtocolBufferException directly.
   */
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream-based variants use a helper that lets the underlying IOException surface instead of a
    // wrapped protocol exception.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and parses only that many bytes, so several snapshots can
    // be read one after another from one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, which gives an empty Builder with no bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot prototype) {
    // Copies the prototype through mergeFrom, so only non-default fields of the prototype are
    // carried over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so merging is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // A parent-linked Builder, used when this message is edited as a nested field of another
    // builder; changes then notify the parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshotOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_descriptor;
    }

    @java.lang.Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot.class, cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot.Builder.class);
    }

    // Construct using cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot.newBuilder()
    private Builder() {
      // Creates the nested field builders only when the library-wide flag asks for them; otherwise
      // they are created lazily on first use.
      maybeForceBuilderInitialization();
    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessage
              .alwaysUseFieldBuilders) {
        getContentsFieldBuilder();
        getArmorContentsFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets every field and all presence bits. Nested builders are disposed so they stop
      // reporting changes to this Builder.
      super.clear();
      bitField0_ = 0;
      uniqueId_ = "";
      contents_ = null;
      if (contentsBuilder_ != null) {
        contentsBuilder_.dispose();
        contentsBuilder_ = null;
      }
      armorContents_ = null;
      if (armorContentsBuilder_ != null) {
        armorContentsBuilder_.dispose();
        armorContentsBuilder_ = null;
      }
      takenAt_ = 0L;
      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_descriptor;
    }

    @java.lang.Override
    public cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot getDefaultInstanceForType() {
      return cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot.getDefaultInstance();
    }

    @java.lang.Override
    public cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot build() {
      // isInitialized is always true here, so this never throws and returns the same result as
      // buildPartial.
      cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot buildPartial() {
      // The private constructor starts the result with default values. Fields are copied over only
      // when their builder bit is set.
      cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot result = new cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot(this);
      // With no bits set, the result stays all-default and the copy step is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot result) {
      // Builder bits are 0x1 id, 0x2 contents, 0x4 armor and 0x8 takenAt, while message bits are
      // 0x1 contents and 0x2 armor. For example, builder bits 0xE (contents, armor, takenAt)
      // become message bits 0x3, and takenAt is copied without a bit.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.uniqueId_ = uniqueId_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // If a nested builder is active it holds the current value, and contents_ is null, so the
        // value must come from building it.
        result.contents_ = contentsBuilder_ == null
            ? contents_
            : contentsBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.armorContents_ = armorContentsBuilder_ == null
            ? armorContents_
            : armorContentsBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.takenAt_ = takenAt_;
      }
      // The bits are ORed into the result rather than assigned.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder mergeFrom(Message other) {
      // A snapshot goes to the typed merge. Any other message type goes to the generic reflective
      // merge.
      if (other instanceof cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot) {
        return mergeFrom((cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot other) {
      // Merging the default instance would change nothing, so it returns at once by identity.
      if (other == cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot.getDefaultInstance()) return this;
      if (!other.getUniqueId().isEmpty()) {
        // The raw stored form, String or ByteString, is copied across without conversion.
        uniqueId_ = other.uniqueId_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      // Nested fields are merged recursively rather than replaced, so elements of the current
      // value can combine with those of other.
      if (other.hasContents()) {
        mergeContents(other.getContents());
      }
      if (other.hasArmorContents()) {
        mergeArmorContents(other.getArmorContents());
      }
      // A zero takenAt in other never overwrites a value already set here.
      if (other.getTakenAt() != 0L) {
        setTakenAt(other.getTakenAt());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      // The change notice is sent even when nothing was copied.
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. readTag returns 0 at the end of the input,
          // which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = (1 << 3) | 2, field 1 length-delimited. Invalid UTF-8 is rejected here instead
            // of being stored.
            case 10: {
              uniqueId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              // Reads into the nested builder. If the field appears more than once, each
              // occurrence merges into what was read before.
              input.readMessage(
                  getContentsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // 26 = (3 << 3) | 2, field 3 length-delimited, handled the same way as contents.
            case 26: {
              input.readMessage(
                  getArmorContentsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            // 32 = (4 << 3) | 0, field 4 varint. A later occurrence overwrites an earlier one.
            case 32: {
              takenAt_ = input.readInt64();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            default: {
              // Unknown tags are stored for re-serialization. A false return means an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Any IOException wrapped in the protocol exception is thrown as the original IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder still learns about fields read before the
        // error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits, one per field: 0x1 uniqueId, 0x2 contents, 0x4 armorContents and 0x8
     * takenAt. buildPartial0 remaps them into the message's own bits.
     */
    private int bitField0_;

    /**
     * Stores a String or a ByteString, like the message field, and is converted lazily by the
     * getters below.
     */
    private java.lang.Object uniqueId_ = "";
    /**
     * <code>string unique_id = 1;</code>
     * @return The uniqueId.
     */
    public java.lang.String getUniqueId() {
      java.lang.Object ref = uniqueId_;
      if (!(ref instanceof java.lang.String)) {
        ByteString bs =
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        uniqueId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string unique_id = 1;</code>
     * @return The bytes for uniqueId.
     */
    public ByteString
        getUniqueIdBytes() {
      java.lang.Object ref = uniqueId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        uniqueId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string unique_id = 1;</code>
     * @param value The uniqueId to set.
     * @return This builder for chaining.
     */
    public Builder setUniqueId(
        java.lang.String value) {
      // Null is refused. An empty string is accepted, sets the bit, and is still omitted from the
      // output.
      if (value == null) { throw new NullPointerException(); }
      uniqueId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string unique_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearUniqueId() {
      // Restores the default empty string and clears the bit.
      uniqueId_ = getDefaultInstance().getUniqueId();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string unique_id = 1;</code>
     * @param value The bytes for uniqueId to set.
     * @return This builder for chaining.
     */
    public Builder setUniqueIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are refused here, the same rule parsing applies.
      checkByteStringIsUtf8(value);
      uniqueId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray contents_;
    /**
     * At most one of contents_ and contentsBuilder_ holds the value at a time. Once the field
     * builder exists, contents_ is set to null and all reads go through the builder.
     */
    private SingleFieldBuilder<
        cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder> contentsBuilder_;
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     * @return Whether the contents field is set.
     */
    public boolean hasContents() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     * @return The contents.
     */
    public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray getContents() {
      // Returns the default instance rather than null when nothing is set.
      if (contentsBuilder_ == null) {
        return contents_ == null ? cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : contents_;
      } else {
        return contentsBuilder_.getMessage();
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    public Builder setContents(cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray value) {
      if (contentsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        contents_ = value;
      } else {
        contentsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    public Builder setContents(
        cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder builderForValue) {
      if (contentsBuilder_ == null) {
        // The given builder is built right away, so later edits to it do not reach this snapshot.
        contents_ = builderForValue.build();
      } else {
        contentsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    public Builder mergeContents(cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray value) {
      if (contentsBuilder_ == null) {
        // Merges field by field only when a non-default value is already present. Otherwise the
        // incoming value simply replaces contents_.
        if (((bitField0_ & 0x00000002) != 0) &&
          contents_ != null &&
          contents_ != cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance()) {
          getContentsBuilder().mergeFrom(value);
        } else {
          contents_ = value;
        }
      } else {
        contentsBuilder_.mergeFrom(value);
      }
      // The bit is raised only when contents_ ends up non-null.
      if (contents_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    public Builder clearContents() {
      // Clears the bit and drops both the stored value and any nested builder, disposing the
      // builder so it stops notifying this one.
      bitField0_ = (bitField0_ & ~0x00000002);
      contents_ = null;
      if (contentsBuilder_ != null) {
        contentsBuilder_.dispose();
        contentsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder getContentsBuilder() {
      // Calling this marks contents as present even if the returned builder is never edited, so an
      // empty array will then be written.
      bitField0_ |= 0x00000002;
      onChanged();
      return getContentsFieldBuilder().getBuilder();
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder getContentsOrBuilder() {
      if (contentsBuilder_ != null) {
        // With a nested builder active, this returns the live builder view, which later edits will
        // change.
        return contentsBuilder_.getMessageOrBuilder();
      } else {
        return contents_ == null ?
            cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : contents_;
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray contents = 2;</code>
     */
    private SingleFieldBuilder<
        cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder> 
        getContentsFieldBuilder() {
      if (contentsBuilder_ == null) {
        // The field builder is seeded with the current value and linked to this Builder as its
        // parent. contents_ is then nulled so the value is not held in two places.
        contentsBuilder_ = new SingleFieldBuilder<
            cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder>(
                getContents(),
                getParentForChildren(),
                isClean());
        contents_ = null;
      }
      return contentsBuilder_;
    }

    private cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray armorContents_;
    private SingleFieldBuilder<
        cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder> armorContentsBuilder_;
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     * @return Whether the armorContents field is set.
     */
    public boolean hasArmorContents() {
      // Armor contents follow the same scheme as contents, using builder bit 0x4 and message bit
      // 0x2.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     * @return The armorContents.
     */
    public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray getArmorContents() {
      if (armorContentsBuilder_ == null) {
        return armorContents_ == null ? cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : armorContents_;
      } else {
        return armorContentsBuilder_.getMessage();
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    public Builder setArmorContents(cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray value) {
      if (armorContentsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        armorContents_ = value;
      } else {
        armorContentsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    public Builder setArmorContents(
        cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder builderForValue) {
      if (armorContentsBuilder_ == null) {
        armorContents_ = builderForValue.build();
      } else {
        armorContentsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    public Builder mergeArmorContents(cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray value) {
      if (armorContentsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
          armorContents_ != null &&
          armorContents_ != cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance()) {
          // The merge goes through the nested builder only when a non-default armor value is
          // already present, as with contents.
          getArmorContentsBuilder().mergeFrom(value);
        } else {
          armorContents_ = value;
        }
      } else {
        armorContentsBuilder_.mergeFrom(value);
      }
      if (armorContents_ != null) {
        bitField0_ |= 0x00000004;
        // As with contents, the bit is raised only when armorContents_ ends up non-null.
        onChanged();
      }
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    public Builder clearArmorContents() {
      bitField0_ = (bitField0_ & ~0x00000004);
      armorContents_ = null;
      if (armorContentsBuilder_ != null) {
        armorContentsBuilder_.dispose();
        armorContentsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder getArmorContentsBuilder() {
      bitField0_ |= 0x00000004;
      onChanged();
      return getArmorContentsFieldBuilder().getBuilder();
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    public cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder getArmorContentsOrBuilder() {
      if (armorContentsBuilder_ != null) {
        return armorContentsBuilder_.getMessageOrBuilder();
      } else {
        return armorContents_ == null ?
            cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.getDefaultInstance() : armorContents_;
      }
    }
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.item.ItemStackArray armor_contents = 3;</code>
     */
    private SingleFieldBuilder<
        cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder> 
        getArmorContentsFieldBuilder() {
      if (armorContentsBuilder_ == null) {
        // Seeds the armor field builder from the current value and then nulls armorContents_, as
        // getContentsFieldBuilder does.
        armorContentsBuilder_ = new SingleFieldBuilder<
            cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArray.Builder, cc.elrolio.damascus.utilities.bukkit.item.Itemstack.ItemStackArrayOrBuilder>(
                getArmorContents(),
                getParentForChildren(),
                isClean());
        armorContents_ = null;
      }
      return armorContentsBuilder_;
    }

    private long takenAt_;
    /**
     * <code>int64 taken_at = 4;</code>
     * @return The takenAt.
     */
    @java.lang.Override
    public long getTakenAt() {
      return takenAt_;
    }
    /**
     * <code>int64 taken_at = 4;</code>
     * @param value The takenAt to set.
     * @return This builder for chaining.
     */
    public Builder setTakenAt(long value) {

      // Any value sets bit 0x8, zero included. The built message still omits zero when serialized.
      takenAt_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>int64 taken_at = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTakenAt() {
      // Clears the bit and resets to zero. This gives the same output as never setting the field.
      bitField0_ = (bitField0_ & ~0x00000008);
      takenAt_ = 0L;
      onChanged();
      return this;
    }
  }

  private static final cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot DEFAULT_INSTANCE;
  static {
    // Checks at class load that the protobuf runtime is compatible with the version this class was
    // built for, and fails class initialization if it is not.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 28, 2, "",
        InventoryRestoreSnapshot.class.getName());
    // The only shared empty instance. Builders and merges compare against it by identity.
    DEFAULT_INSTANCE = new cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot();
  }

  public static cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<InventoryRestoreSnapshot>
      PARSER = new AbstractParser<InventoryRestoreSnapshot>() {
    @java.lang.Override
    public InventoryRestoreSnapshot parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse gets a fresh Builder, so concurrent parses share no mutable state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields decoded before the failure are attached to the exception as a partial
        // message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to the protocol exception type so that callers handle a single exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped the same way and also carries the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which cannot fail for this message anyway.
      return builder.buildPartial();
    }
  };

  public static Parser<InventoryRestoreSnapshot> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<InventoryRestoreSnapshot> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
