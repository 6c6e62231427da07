/*
 * Holds an ally request as a protobuf message with two fields, the requestor string (field 1) and
 * the expiresAt int64 (field 2). Callers create messages through the nested Builder, which records
 * in a bit mask each field that was set, and buildPartial copies only those fields into a new
 * message. Parsing goes through the shared PARSER, which feeds a fresh Builder from a
 * CodedInputStream and then builds it. The requestor is stored as either a String or a UTF-8
 * ByteString and converted on demand, caching whichever form was last asked for. Serialization
 * skips fields at their defaults (empty string, zero), and the size and hash are cached after the
 * first computation.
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
 * Protobuf type {@code cc.elrolio.damascus.api.team.AllyRequest}
 */
@SuppressWarnings("serial") public final class AllyRequest extends GeneratedMessage implements AllyRequestOrBuilder {

  private static final long serialVersionUID = 0L;

  static {
    // Runs once when the class loads and asks the protobuf runtime to validate the listed gencode
    // version; if the runtime rejects it, class initialization fails and every later use of
    // AllyRequest fails with it.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */4, /* minor= */28, /* patch= */2,
        /* suffix= */"", AllyRequest.class.getName());
  }

  // Use AllyRequest.newBuilder() to construct.
  private AllyRequest(GeneratedMessage.Builder<?> builder) {
    // Only Builder.buildPartial calls this; the field initializers give the new message defaults,
    // and buildPartial0 then copies in the set fields.
    super(builder);
  }

  /**
   * Used only to create DEFAULT_INSTANCE, so that instance holds an empty requestor and a zero
   * expiry.
   */
  private AllyRequest() {
    requestor_ = "";
  }

  public static final Descriptors.Descriptor getDescriptor() {
    // The descriptor comes from TeamOuterClass, which holds the schema; reflective access and the
    // superclass's generic operations read it.
    return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_AllyRequest_descriptor;
  }

  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    // The accessor table links descriptor fields to this class's getters and the Builder's
    // setters; ensureFieldAccessorsInitialized fills it on first use.
    return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_AllyRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
        AllyRequest.class, AllyRequest.Builder.class);
  }

  public static final int REQUESTOR_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; volatile so that the getters' swap between the two
   * forms is visible to other threads. Both forms carry the same text, so concurrent conversions
   * only repeat work.
   */
  @SuppressWarnings("serial") private volatile Object requestor_ = "";

  /**
   * <code>string requestor = 1;</code>
   *
   * @return The requestor.
   */
  public String getRequestor() {
    // Reads the field once into a local, so a concurrent swap can't change its type between the
    // instanceof check and the cast.
    Object ref = requestor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // Reached when the value arrived as raw bytes, as after parsing; the decoded String replaces
      // the bytes so later calls skip decoding.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      requestor_ = s;
      return s;
    }
  }

  /**
   * <code>string requestor = 1;</code>
   *
   * @return The bytes for requestor.
   */
  public ByteString getRequestorBytes() {
    // Mirrors getRequestor: a String is encoded to UTF-8 once and the ByteString is cached in its
    // place.
    Object ref = requestor_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      requestor_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXPIRESAT_FIELD_NUMBER = 2;
  /**
   * Zero is both the default and the value that writeTo omits, so an expiry of 0 can't be told
   * apart on the wire from an expiry never set.
   */
  private long expiresAt_ = 0L;

  /**
   * <code>int64 expiresAt = 2;</code>
   *
   * @return The expiresAt.
   */
  @Override public long getExpiresAt() {
    return expiresAt_;
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;

  @Override public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1)
      return true;
    if (isInitialized == 0)
      return false;

    // No field is required, so the check can't fail; the first call just records true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override public void writeTo(CodedOutputStream output) throws IOException {
    // Fields at their defaults are not written, so a message with an empty requestor and a zero
    // expiry writes only its unknown fields.
    if (!GeneratedMessage.isStringEmpty(requestor_)) {
      GeneratedMessage.writeString(output, 1, requestor_);
    }
    if (expiresAt_ != 0L) {
      output.writeInt64(2, expiresAt_);
    }
    // Unknown fields kept from parsing are written back, so fields this schema doesn't know
    // survive a parse and re-serialize.
    getUnknownFields().writeTo(output);
  }

  @Override public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; later calls return the stored size.
    int size = memoizedSize;
    if (size != -1)
      return size;

    size = 0;
    // Must skip the same default fields as writeTo so the size matches the bytes written. Example:
    // requestor "ab" and expiresAt 0 give 1 tag byte + 1 length byte + 2 text bytes = 4.
    if (!GeneratedMessage.isStringEmpty(requestor_)) {
      size += GeneratedMessage.computeStringSize(1, requestor_);
    }
    if (expiresAt_ != 0L) {
      size += CodedOutputStream.computeInt64Size(2, expiresAt_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AllyRequest)) {
      // For any object that is not an AllyRequest the superclass implementation decides.
      return super.equals(obj);
    }
    AllyRequest other = (AllyRequest) obj;

    // Compares text rather than storage form: getRequestor decodes bytes if needed, so a
    // String-backed and a ByteString-backed message with the same text compare equal.
    if (!getRequestor().equals(other.getRequestor()))
      return false;
    if (getExpiresAt() != other.getExpiresAt())
      return false;
    if (!getUnknownFields().equals(other.getUnknownFields()))
      return false;
    return true;
  }

  @Override public int hashCode() {
    // Zero doubles as "not computed", so a hash that happened to be 0 would be recomputed each
    // call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, each field number and each field value with fixed multipliers; equal
    // messages have equal values, so their hashes agree.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + REQUESTOR_FIELD_NUMBER;
    hash = (53 * hash) + getRequestor().hashCode();
    hash = (37 * hash) + EXPIRESAT_FIELD_NUMBER;
    // hashLong folds the 64-bit expiry into an int by combining its upper and lower halves.
    hash = (53 * hash) + Internal.hashLong(getExpiresAt());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AllyRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    // Every in-memory overload delegates to PARSER, which throws InvalidProtocolBufferException on
    // malformed data.
    return PARSER.parseFrom(data);
  }

  public static AllyRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static AllyRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static AllyRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static AllyRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static AllyRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static AllyRequest parseFrom(InputStream input) throws IOException {
    // Stream overloads go through parseWithIOException so a read failure surfaces as the
    // underlying IOException rather than wrapped.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static AllyRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static AllyRequest parseDelimitedFrom(InputStream input) throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read back to back from one stream.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static AllyRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static AllyRequest parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static AllyRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance returns an empty Builder, so this starts with every field
    // unset.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(AllyRequest prototype) {
    // mergeFrom copies only the prototype's non-default fields into the fresh Builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override public Builder toBuilder() {
    // The default instance has nothing to copy, so an empty Builder is returned without a merge.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
    // Used when this message sits inside another builder; the parent learns of changes through
    // onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Protobuf type {@code cc.elrolio.damascus.api.team.AllyRequest}
   */
  public static final class Builder extends GeneratedMessage.Builder<Builder> implements AllyRequestOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
      return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_AllyRequest_descriptor;
    }

    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_AllyRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(
          AllyRequest.class, AllyRequest.Builder.class);
    }

    // Construct using cc.elrolio.damascus.api.team.AllyRequest.newBuilder()
    private Builder() {

    }

    private Builder(AbstractMessage.BuilderParent parent) {
      super(parent);

    }

    @Override public Builder clear() {
      // Resets both fields and the bit mask, so a following buildPartial copies nothing and yields
      // a message equal to the default.
      super.clear();
      bitField0_ = 0;
      requestor_ = "";
      expiresAt_ = 0L;
      return this;
    }

    @Override public Descriptors.Descriptor getDescriptorForType() {
      return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_AllyRequest_descriptor;
    }

    @Override public AllyRequest getDefaultInstanceForType() {
      return AllyRequest.getDefaultInstance();
    }

    @Override public AllyRequest build() {
      AllyRequest result = buildPartial();
      // The message's isInitialized always returns true, so this check never throws and build
      // behaves like buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override public AllyRequest buildPartial() {
      AllyRequest result = new AllyRequest(this);
      // A zero mask means no setter or parse touched any field, so the copy is skipped and the
      // message keeps its defaults.
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    /**
     * Copies only fields whose bits are set: 0x1 is requestor, 0x2 is expiresAt. Example: after
     * only setExpiresAt(5) the mask is 2, so requestor stays "" and expiresAt becomes 5.
     */
    private void buildPartial0(AllyRequest result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.requestor_ = requestor_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.expiresAt_ = expiresAt_;
      }
    }

    @Override public Builder mergeFrom(Message other) {
      // AllyRequest arguments take the typed path; any other message goes to the superclass's
      // reflective merge.
      if (other instanceof AllyRequest) {
        return mergeFrom((AllyRequest) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AllyRequest other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == AllyRequest.getDefaultInstance())
        return this;
      // Only non-default values overwrite this builder: merging a message with an empty requestor
      // or zero expiry leaves the current values in place.
      if (!other.getRequestor().isEmpty()) {
        // Copies the raw field, String or ByteString, so no decode or encode is needed.
        requestor_ = other.requestor_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (other.getExpiresAt() != 0L) {
        setExpiresAt(other.getExpiresAt());
      }
      // Unknown fields from the other message are combined with this builder's own, not swapped
      // in.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override public final boolean isInitialized() {
      return true;
    }

    @Override public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // The registry must be non-null even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        // Reads tag/value pairs until tag 0 (end of input) or an end-group tag; each tag is the
        // field number shifted left three bits, plus the wire type.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = (1 << 3) | 2: field 1, length-delimited, the requestor; readStringRequireUtf8
            // fails on invalid UTF-8.
            case 10: {
              requestor_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // 16 = (2 << 3) | 0: field 2, varint, the expiry. A field seen twice is overwritten,
            // so the last value read wins.
            case 16: {
              expiresAt_ = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            default: {
              // Other field numbers are kept as unknown fields; a false result means an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Unwraps an IOException that was wrapped in InvalidProtocolBufferException so callers see
        // the original failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still hears about fields read before
        // the error.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Bit 0x1 marks requestor as set, bit 0x2 marks expiresAt; buildPartial0 reads these bits.
     */
    private int bitField0_;

    /**
     * Same String-or-ByteString storage as the message field, but not volatile.
     */
    private Object requestor_ = "";

    /**
     * <code>string requestor = 1;</code>
     *
     * @return The requestor.
     */
    public String getRequestor() {
      Object ref = requestor_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        requestor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string requestor = 1;</code>
     *
     * @return The bytes for requestor.
     */
    public ByteString getRequestorBytes() {
      Object ref = requestor_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        requestor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string requestor = 1;</code>
     *
     * @param value The requestor to set.
     * @return This builder for chaining.
     */
    public Builder setRequestor(String value) {
      if (value == null) {
        // Null is rejected; clearRequestor is the way to reset the field.
        throw new NullPointerException();
      }
      requestor_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * <code>string requestor = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearRequestor() {
      // Restores the empty default and clears bit 0x1, so buildPartial leaves the message's
      // default in place.
      requestor_ = getDefaultInstance().getRequestor();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }

    /**
     * <code>string requestor = 1;</code>
     *
     * @param value The bytes for requestor to set.
     * @return This builder for chaining.
     */
    public Builder setRequestorBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected here with an IllegalArgumentException rather than when the
      // message is written.
      checkByteStringIsUtf8(value);
      requestor_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private long expiresAt_;

    /**
     * <code>int64 expiresAt = 2;</code>
     *
     * @return The expiresAt.
     */
    @Override public long getExpiresAt() {
      return expiresAt_;
    }

    /**
     * <code>int64 expiresAt = 2;</code>
     *
     * @param value The expiresAt to set.
     * @return This builder for chaining.
     */
    public Builder setExpiresAt(long value) {

      // Any long is accepted; setting 0 still sets bit 0x2, but the built message then holds 0,
      // which writeTo omits.
      expiresAt_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * <code>int64 expiresAt = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearExpiresAt() {
      // Clearing the bit and zeroing the value makes buildPartial keep the default expiry.
      bitField0_ = (bitField0_ & ~0x00000002);
      expiresAt_ = 0L;
      onChanged();
      return this;
    }
  }

  // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.team.AllyRequest)
  private static final AllyRequest DEFAULT_INSTANCE;

  static {
    // Built by the private no-argument constructor; newBuilder, toBuilder and mergeFrom compare
    // against this exact instance by reference.
    DEFAULT_INSTANCE = new AllyRequest();
  }

  public static AllyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<AllyRequest> PARSER = new AbstractParser<AllyRequest>() {
    @Override public AllyRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Each parse uses a fresh Builder, so parses share no state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the error are attached to the exception as a partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to InvalidProtocolBufferException so callers catch a single exception type,
        // still carrying the partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped the same way, with the partial message attached.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; with no required fields the result equals
      // what build would return.
      return builder.buildPartial();
    }
  };

  public static Parser<AllyRequest> parser() {
    return PARSER;
  }

  @Override public Parser<AllyRequest> getParserForType() {
    // The same shared parser serves every instance and the static parser() accessor.
    return PARSER;
  }

  @Override public AllyRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
