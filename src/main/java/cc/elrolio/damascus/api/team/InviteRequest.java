/*
 * InviteRequest is an immutable protocol buffer message with two UTF-8 string fields, inviter and
 * invited, and a 64-bit expiresAt field. A mutable Builder is used to construct it or merge into
 * it. Data comes in through the Builder setters or through PARSER, which runs Builder.mergeFrom
 * over a CodedInputStream and then calls buildPartial. On output, writeTo and getSerializedSize
 * emit only fields that differ from their defaults. The Builder records each field it sets as a
 * bit in bitField0_, and buildPartial copies only the flagged fields into the new message.
 * DEFAULT_INSTANCE, with every field at its default, is the starting point for newBuilder.
 */
package cc.elrolio.damascus.api.team;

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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.team.InviteRequest}
 */
public final class InviteRequest extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.team.InviteRequest)
    InviteRequestOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and checks that the linked protobuf runtime is compatible
    // with what this class expects; on a mismatch it throws, so class initialisation fails before
    // any message can be built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      InviteRequest.class.getName());
  }
  // Use InviteRequest.newBuilder() to construct.
  private InviteRequest(GeneratedMessage.Builder<?> builder) {
    // Used only by buildPartial; the fields keep their initializer defaults ("" and 0) until
    // buildPartial0 copies in the values the builder flagged.
    super(builder);
  }
  private InviteRequest() {
    // Only DEFAULT_INSTANCE is made through this constructor, so the empty strings here are the
    // defaults that clearInviter and clearInvited restore.
    inviter_ = "";
    invited_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_InviteRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors for the message and Builder classes on first use;
    // descriptor-based reflection and the generic merge rely on this table.
    return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_InviteRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            InviteRequest.class, InviteRequest.Builder.class);
  }

  public static final int INVITER_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile Object inviter_ = "";
  /**
   * <code>string inviter = 1;</code>
   * @return The inviter.
   */
  @Override
  public String getInviter() {
    Object ref = inviter_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The field holds a ByteString when the builder received bytes through setInviterBytes or
      // when getInviterBytes cached them. It is decoded once and stored back, so later calls
      // return the String at once.
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      inviter_ = s;
      return s;
    }
  }
  /**
   * <code>string inviter = 1;</code>
   * @return The bytes for inviter.
   */
  @Override
  public ByteString
      getInviterBytes() {
    Object ref = inviter_;
    if (ref instanceof String) {
      // Encodes the String once and caches the bytes in its place. Since only one form is kept,
      // calls that alternate between getInviter and getInviterBytes convert again each time.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      inviter_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int INVITED_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private volatile Object invited_ = "";
  /**
   * <code>string invited = 2;</code>
   * @return The invited.
   */
  @Override
  public String getInvited() {
    Object ref = invited_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      invited_ = s;
      return s;
    }
  }
  /**
   * <code>string invited = 2;</code>
   * @return The bytes for invited.
   */
  @Override
  public ByteString
      getInvitedBytes() {
    Object ref = invited_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      invited_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXPIRESAT_FIELD_NUMBER = 3;
  /**
   * Zero is both the default and the value that writeTo omits, so a reader cannot tell an explicit
   * 0 from an absent field.
   */
  private long expiresAt_ = 0L;
  /**
   * <code>int64 expiresAt = 3;</code>
   * @return The expiresAt.
   */
  @Override
  public long getExpiresAt() {
    return expiresAt_;
  }

  /**
   * Caches the check: -1 means not yet computed, 1 true, 0 false. No field is required, so the
   * first call always stores 1.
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
    // Empty strings are skipped, so an empty inviter is not sent and a reader sees the default ""
    // anyway.
    if (!GeneratedMessage.isStringEmpty(inviter_)) {
      GeneratedMessage.writeString(output, 1, inviter_);
    }
    if (!GeneratedMessage.isStringEmpty(invited_)) {
      GeneratedMessage.writeString(output, 2, invited_);
    }
    if (expiresAt_ != 0L) {
      output.writeInt64(3, expiresAt_);
    }
    // Unknown fields kept from parsing are written last, so fields this class does not know still
    // survive a parse and re-serialise round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. Reusing it is valid because a built message's field
    // values never change; caching a String or ByteString form does not change the encoded size.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(inviter_)) {
      size += GeneratedMessage.computeStringSize(1, inviter_);
    }
    if (!GeneratedMessage.isStringEmpty(invited_)) {
      size += GeneratedMessage.computeStringSize(2, invited_);
    }
    if (expiresAt_ != 0L) {
      // Tag byte plus varint. For example, expiresAt = 1 costs 2 bytes, while any negative value
      // costs 1 + 10 bytes, because an int64 varint is sign-extended to 64 bits.
      size += CodedOutputStream.computeInt64Size(3, expiresAt_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof InviteRequest)) {
      // Any other object goes to the superclass comparison instead of returning false.
      return super.equals(obj);
    }
    InviteRequest other = (InviteRequest) obj;

    // Compares decoded strings, so a copy backed by a String equals one backed by a ByteString
    // with the same UTF-8 content.
    if (!getInviter()
        .equals(other.getInviter())) return false;
    if (!getInvited()
        .equals(other.getInvited())) return false;
    if (getExpiresAt()
        != other.getExpiresAt()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks a hash that has not been computed; a hash that really is 0 is simply recomputed on
    // every call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes in the descriptor, then each field number followed by its value, so the result is
    // consistent with equals and separates fields whose values happen to match.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + INVITER_FIELD_NUMBER;
    hash = (53 * hash) + getInviter().hashCode();
    hash = (37 * hash) + INVITED_FIELD_NUMBER;
    hash = (53 * hash) + getInvited().hashCode();
    hash = (37 * hash) + EXPIRESAT_FIELD_NUMBER;
    // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low halves.
    hash = (53 * hash) + Internal.hashLong(
        getExpiresAt());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static InviteRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException on
    // malformed input or invalid UTF-8 in a string field.
    return PARSER.parseFrom(data);
  }
  public static InviteRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InviteRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static InviteRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InviteRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static InviteRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InviteRequest parseFrom(InputStream input)
      throws IOException {
    // Stream variants go through parseWithIOException, so an underlying I/O failure surfaces as
    // its original IOException instead of a wrapped protocol exception.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static InviteRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static InviteRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can share
    // one stream; it returns null if the stream is already at its end.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }
  public static InviteRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static InviteRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static InviteRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance takes its shortcut and returns an empty Builder without
    // merging.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(InviteRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would copy nothing, so that case skips mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // Used when this message is edited as a nested field of another builder; onChanged calls then
    // notify that parent so it knows to rebuild.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.api.team.InviteRequest}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.team.InviteRequest)
      InviteRequestOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_InviteRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_InviteRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InviteRequest.class, InviteRequest.Builder.class);
    }

    // Construct using cc.elrolio.damascus.api.team.InviteRequest.newBuilder()
    private Builder() {

    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);
    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing every bit means a following buildPartial copies nothing, and the result equals
      // the default instance.
      bitField0_ = 0;
      inviter_ = "";
      invited_ = "";
      expiresAt_ = 0L;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_InviteRequest_descriptor;
    }

    @Override
    public InviteRequest getDefaultInstanceForType() {
      return InviteRequest.getDefaultInstance();
    }

    @Override
    public InviteRequest build() {
      InviteRequest result = buildPartial();
      // The message's isInitialized always returns true, so this branch cannot throw here; it is
      // kept to honour the Message.Builder contract.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public InviteRequest buildPartial() {
      InviteRequest result = new InviteRequest(this);
      // With no bits set the copy is skipped, and the new message keeps its constructor defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Bit 0x1 is inviter, 0x2 invited and 0x4 expiresAt. For example, after setInvited("x") and
     * setExpiresAt(5), bitField0_ is 0x6, so invited_ and expiresAt_ are copied and inviter_ stays
     * "".
     */
    private void buildPartial0(InviteRequest result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.inviter_ = inviter_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.invited_ = invited_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.expiresAt_ = expiresAt_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of other types fall back to the descriptor-driven merge in the superclass.
      if (other instanceof InviteRequest) {
        return mergeFrom((InviteRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(InviteRequest other) {
      // Identity check against the default instance: it carries no values, so the whole merge is
      // skipped.
      if (other == InviteRequest.getDefaultInstance()) return this;
      // Only non-default values overwrite, so merging a message whose inviter is empty keeps this
      // builder's current inviter. The raw field is copied so its String or ByteString form is
      // kept as it is.
      if (!other.getInviter().isEmpty()) {
        inviter_ = other.inviter_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getInvited().isEmpty()) {
        invited_ = other.invited_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (other.getExpiresAt() != 0L) {
        // Goes through the setter so the bit and change notification are handled in one place; an
        // incoming 0 leaves the current value unchanged.
        setExpiresAt(other.getExpiresAt());
      }
      // Unknown fields from the other message are merged into this builder's set rather than
      // replacing it.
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
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. So 10 is field 1 length-delimited, 18 is
          // field 2 length-delimited and 24 is field 3 varint, while 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8, so a
              // parsed string field always holds valid text.
              inviter_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              invited_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 24: {
              // A repeated occurrence overwrites the earlier one, so the last value in the input
              // wins.
              expiresAt_ = input.readInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            default: {
              // Tags not matched above, including a known field number with an unexpected wire
              // type, are kept as unknown fields; false signals an end-group tag, which stops the
              // loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the protocol exception wraps an I/O failure, the original IOException is rethrown in
        // its place.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is still told about the fields that
        // were read before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Set bits mark fields assigned in this builder; buildPartial0 copies only those.
     */
    private int bitField0_;

    private Object inviter_ = "";
    /**
     * <code>string inviter = 1;</code>
     * @return The inviter.
     */
    @Override
    public String getInviter() {
      Object ref = inviter_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        inviter_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string inviter = 1;</code>
     * @return The bytes for inviter.
     */
    @Override
    public ByteString
        getInviterBytes() {
      Object ref = inviter_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        inviter_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string inviter = 1;</code>
     * @param value The inviter to set.
     * @return This builder for chaining.
     */
    public Builder setInviter(
        String value) {
      // Null is rejected; an absent string is represented by "".
      if (value == null) { throw new NullPointerException(); }
      inviter_ = value;
      bitField0_ |= 0x00000001;
      onChanged(); 
      return this;
    }
    /**
     * <code>string inviter = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearInviter() {
      // Restores the default value and clears the bit, so buildPartial leaves the message's own
      // default in place.
      inviter_ = getDefaultInstance().getInviter();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged(); 
      return this;
    }
    /**
     * <code>string inviter = 1;</code>
     * @param value The bytes for inviter to set.
     * @return This builder for chaining.
     */
    public Builder setInviterBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws IllegalArgumentException for bytes that are not valid UTF-8, matching the check the
      // parser applies to the same field.
      checkByteStringIsUtf8(value);
      inviter_ = value;
      bitField0_ |= 0x00000001;
      onChanged(); 
      return this;
    }

    private Object invited_ = "";
    /**
     * <code>string invited = 2;</code>
     * @return The invited.
     */
    @Override
    public String getInvited() {
      Object ref = invited_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        invited_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string invited = 2;</code>
     * @return The bytes for invited.
     */
    @Override
    public ByteString
        getInvitedBytes() {
      Object ref = invited_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        invited_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string invited = 2;</code>
     * @param value The invited to set.
     * @return This builder for chaining.
     */
    public Builder setInvited(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      invited_ = value;
      bitField0_ |= 0x00000002;
      onChanged(); 
      return this;
    }
    /**
     * <code>string invited = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearInvited() {
      invited_ = getDefaultInstance().getInvited();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged(); 
      return this;
    }
    /**
     * <code>string invited = 2;</code>
     * @param value The bytes for invited to set.
     * @return This builder for chaining.
     */
    public Builder setInvitedBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      invited_ = value;
      bitField0_ |= 0x00000002;
      onChanged(); 
      return this;
    }

    /**
     * Without an initializer this is 0, the same as the message default.
     */
    private long expiresAt_ ;
    /**
     * <code>int64 expiresAt = 3;</code>
     * @return The expiresAt.
     */
    @Override
    public long getExpiresAt() {
      return expiresAt_;
    }
    /**
     * <code>int64 expiresAt = 3;</code>
     * @param value The expiresAt to set.
     * @return This builder for chaining.
     */
    public Builder setExpiresAt(long value) {

      // Any long is accepted, including negatives. Setting 0 still marks the bit, but writeTo
      // later omits a 0 value.
      expiresAt_ = value;
      bitField0_ |= 0x00000004;
      onChanged(); 
      return this;
    }
    /**
     * <code>int64 expiresAt = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearExpiresAt() {
      // Clearing the bit means buildPartial will not copy this field at all.
      bitField0_ = (bitField0_ & ~0x00000004);
      expiresAt_ = 0L;
      onChanged(); 
      return this;
    }

    // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.team.InviteRequest)
  }

  // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.team.InviteRequest)
  private static final InviteRequest DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every field holds its default.
    DEFAULT_INSTANCE = new InviteRequest();
  }

  public static InviteRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses into a fresh Builder. On any failure it attaches the partially parsed message to the
   * thrown exception, so callers can see what was read before the error.
   */
  private static final Parser<InviteRequest>
      PARSER = new AbstractParser<InviteRequest>() {
    @Override
    public InviteRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to InvalidProtocolBufferException so that only the exception type declared
        // here can escape.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped so the method still throws only
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the parse entry points inherited from
      // AbstractParser perform that check themselves.
      return builder.buildPartial();
    }
  };

  public static Parser<InviteRequest> parser() {
    return PARSER;
  }

  @Override
  public Parser<InviteRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public InviteRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
