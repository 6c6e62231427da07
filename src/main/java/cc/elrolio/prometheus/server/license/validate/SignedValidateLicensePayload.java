/*
 * Holds one immutable license-validation payload and converts it to and from the protobuf wire
 * format. The payload has three UTF-8 strings, a byte nonce, two epoch-second timestamps, a status
 * enum number and a boolean flag. Instances come from the nested Builder: each setter stores a
 * value and sets a presence bit in bitField0_, and buildPartial copies only the flagged fields
 * onto a new message, so the rest keep the defaults set by the constructor. Parsing goes through
 * the shared PARSER, which fills a Builder through its tag-dispatching mergeFrom. Serialization
 * skips each field still at its default, with the status compared against the FAILURE number, and
 * size and hash are cached in inherited memo fields because field values never change after
 * building.
 */
package cc.elrolio.prometheus.server.license.validate;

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
 * Protobuf type {@code cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload}
 */
public final class SignedValidateLicensePayload extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload)
        SignedValidateLicensePayloadOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and checks that the protobuf runtime on the classpath is compatible
    // with the version numbers given here; a mismatch fails class initialization, so no instance
    // can be made against an incompatible runtime.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      SignedValidateLicensePayload.class.getName());
  }
  // Use SignedValidateLicensePayload.newBuilder() to construct.
  private SignedValidateLicensePayload(GeneratedMessage.Builder<?> builder) {
    // The superclass takes builder-level state such as unknown fields; the field values themselves
    // are copied afterwards by Builder.buildPartial0.
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE; it sets each field to its protobuf default, so the
   * shared default reads as empty strings, an empty nonce and status number 0.
   */
  private SignedValidateLicensePayload() {
    licenseKey_ = "";
    serverIp_ = "";
    targetProductId_ = "";
    requestNonce_ = ByteString.EMPTY;
    responseStatus_ = 0;
  }

  /**
   * The schema descriptor comes from the License class; reflective operations such as the accessor
   * table, equals fallback and hashCode depend on it.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return License.internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_descriptor;
  }

  /**
   * Binds the reflective accessor table to this class and its Builder on first use; later calls
   * reuse the already initialized table.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return License.internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SignedValidateLicensePayload.class, SignedValidateLicensePayload.Builder.class);
  }

  public static final int LICENSE_KEY_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a UTF-8 ByteString; the two getters below swap it to whichever form
   * was last asked for, so repeated calls of the same getter convert only once. Volatile so a
   * swapped value written by one thread is seen whole by others; both forms carry the same text,
   * so a race only repeats a conversion.
   */
  @SuppressWarnings("serial")
  private volatile Object licenseKey_ = "";
  /**
   * <code>string license_key = 1;</code>
   * @return The licenseKey.
   */
  @Override
  public String getLicenseKey() {
    // Reads the field once into a local so a concurrent swap cannot change its type between the
    // instanceof check and the cast.
    Object ref = licenseKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // Caches the decoded String in place of the bytes; for example bytes parsed from the wire
      // are decoded on the first call and later calls return that same String.
      licenseKey_ = s;
      return s;
    }
  }
  /**
   * <code>string license_key = 1;</code>
   * @return The bytes for licenseKey.
   */
  @Override
  public ByteString
      getLicenseKeyBytes() {
    Object ref = licenseKey_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      // Caches the encoded bytes in place of the String, so another bytes request returns the same
      // instance while a String request decodes again.
      licenseKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SERVER_IP_FIELD_NUMBER = 2;
  /**
   * Same String or ByteString dual form and caching as licenseKey_.
   */
  @SuppressWarnings("serial")
  private volatile Object serverIp_ = "";
  /**
   * <code>string server_ip = 2;</code>
   * @return The serverIp.
   */
  @Override
  public String getServerIp() {
    Object ref = serverIp_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      serverIp_ = s;
      return s;
    }
  }
  /**
   * <code>string server_ip = 2;</code>
   * @return The bytes for serverIp.
   */
  @Override
  public ByteString
      getServerIpBytes() {
    Object ref = serverIp_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      serverIp_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TARGET_PRODUCT_ID_FIELD_NUMBER = 3;
  /**
   * Same String or ByteString dual form and caching as licenseKey_.
   */
  @SuppressWarnings("serial")
  private volatile Object targetProductId_ = "";
  /**
   * <code>string target_product_id = 3;</code>
   * @return The targetProductId.
   */
  @Override
  public String getTargetProductId() {
    Object ref = targetProductId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      targetProductId_ = s;
      return s;
    }
  }
  /**
   * <code>string target_product_id = 3;</code>
   * @return The bytes for targetProductId.
   */
  @Override
  public ByteString
      getTargetProductIdBytes() {
    Object ref = targetProductId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      targetProductId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int REQUEST_NONCE_FIELD_NUMBER = 4;
  /**
   * Never null; an empty nonce counts as unset and is left out of the wire form.
   */
  private ByteString requestNonce_ = ByteString.EMPTY;
  /**
   * <code>bytes request_nonce = 4;</code>
   * @return The requestNonce.
   */
  @Override
  public ByteString getRequestNonce() {
    return requestNonce_;
  }

  public static final int ISSUED_AT_EPOCH_SECONDS_FIELD_NUMBER = 5;
  /**
   * Seconds since the epoch as a signed 64-bit value; 0 is the default and is not written, so an
   * explicit 0 cannot be told apart from an unset value after a round trip.
   */
  private long issuedAtEpochSeconds_ = 0L;
  /**
   * <code>int64 issued_at_epoch_seconds = 5;</code>
   * @return The issuedAtEpochSeconds.
   */
  @Override
  public long getIssuedAtEpochSeconds() {
    return issuedAtEpochSeconds_;
  }

  public static final int EXPIRES_AT_EPOCH_SECONDS_FIELD_NUMBER = 6;
  /**
   * Same encoding and default rule as issuedAtEpochSeconds_.
   */
  private long expiresAtEpochSeconds_ = 0L;
  /**
   * <code>int64 expires_at_epoch_seconds = 6;</code>
   * @return The expiresAtEpochSeconds.
   */
  @Override
  public long getExpiresAtEpochSeconds() {
    return expiresAtEpochSeconds_;
  }

  public static final int RESPONSE_STATUS_FIELD_NUMBER = 7;
  /**
   * Stores the raw enum number rather than the enum constant, so numbers without a matching
   * ValidateResponseStatus constant survive parsing and re-serialization unchanged.
   */
  private int responseStatus_ = 0;
  /**
   * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 7;</code>
   * @return The enum numeric value on the wire for responseStatus.
   */
  @Override public int getResponseStatusValue() {
    return responseStatus_;
  }
  /**
   * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 7;</code>
   * @return The responseStatus.
   */
  @Override public ValidateResponseStatus getResponseStatus() {
    // forNumber yields null for a number with no constant; that case maps to UNRECOGNIZED here,
    // while getResponseStatusValue still returns the raw number.
    ValidateResponseStatus result = ValidateResponseStatus.forNumber(responseStatus_);
    return result == null ? ValidateResponseStatus.UNRECOGNIZED : result;
  }

  public static final int VALID_FIELD_NUMBER = 8;
  /**
   * false is the default and is never written to the wire.
   */
  private boolean valid_ = false;
  /**
   * <code>bool valid = 8;</code>
   * @return The valid.
   */
  @Override
  public boolean getValid() {
    return valid_;
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Nothing in this message can make it incomplete, so the first call just records true and
    // later calls return it from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order, each only when not at its default;
    // getSerializedSize applies the same conditions, and the two must stay in step or the length
    // prefixes written by callers will not match the bytes.
    if (!isStringEmpty(licenseKey_)) {
      GeneratedMessage.writeString(output, 1, licenseKey_);
    }
    if (!isStringEmpty(serverIp_)) {
      GeneratedMessage.writeString(output, 2, serverIp_);
    }
    if (!isStringEmpty(targetProductId_)) {
      GeneratedMessage.writeString(output, 3, targetProductId_);
    }
    if (!requestNonce_.isEmpty()) {
      output.writeBytes(4, requestNonce_);
    }
    if (issuedAtEpochSeconds_ != 0L) {
      output.writeInt64(5, issuedAtEpochSeconds_);
    }
    if (expiresAtEpochSeconds_ != 0L) {
      output.writeInt64(6, expiresAtEpochSeconds_);
    }
    if (responseStatus_ != ValidateResponseStatus.FAILURE.getNumber()) {
      output.writeEnum(7, responseStatus_);
    }
    if (valid_ != false) {
      output.writeBool(8, valid_);
    }
    // Unknown fields kept from parsing are appended last so data from newer schemas round-trips
    // instead of being dropped.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is inherited and starts at -1; caching is valid because field values are fixed
    // once the message is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!isStringEmpty(licenseKey_)) {
      size += GeneratedMessage.computeStringSize(1, licenseKey_);
    }
    if (!isStringEmpty(serverIp_)) {
      size += GeneratedMessage.computeStringSize(2, serverIp_);
    }
    if (!isStringEmpty(targetProductId_)) {
      size += GeneratedMessage.computeStringSize(3, targetProductId_);
    }
    // For example a 16-byte nonce costs one tag byte, one length byte and 16 data bytes, 18 in
    // all.
    if (!requestNonce_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(4, requestNonce_);
    }
    // int64 uses a plain varint, so 1000 costs one tag byte plus two value bytes, while any
    // negative value takes ten value bytes.
    if (issuedAtEpochSeconds_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(5, issuedAtEpochSeconds_);
    }
    if (expiresAtEpochSeconds_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(6, expiresAtEpochSeconds_);
    }
    if (responseStatus_ != ValidateResponseStatus.FAILURE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(7, responseStatus_);
    }
    if (valid_ != false) {
      size += CodedOutputStream
        .computeBoolSize(8, valid_);
    }
    // Includes the unknown fields that writeTo appends, so the total matches the bytes actually
    // written.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Objects of any other type go to the superclass comparison below, which does not use these
    // typed field checks.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SignedValidateLicensePayload)) {
      return super.equals(obj);
    }
    SignedValidateLicensePayload other = (SignedValidateLicensePayload) obj;

    // Comparing through the getters makes a String-form field equal to a ByteString-form field
    // holding the same text.
    if (!getLicenseKey()
        .equals(other.getLicenseKey())) return false;
    if (!getServerIp()
        .equals(other.getServerIp())) return false;
    if (!getTargetProductId()
        .equals(other.getTargetProductId())) return false;
    if (!getRequestNonce()
        .equals(other.getRequestNonce())) return false;
    if (getIssuedAtEpochSeconds()
        != other.getIssuedAtEpochSeconds()) return false;
    if (getExpiresAtEpochSeconds()
        != other.getExpiresAtEpochSeconds()) return false;
    // Raw numbers are compared, so two different unrecognized status numbers make messages unequal
    // even though both read as UNRECOGNIZED.
    if (responseStatus_ != other.responseStatus_) return false;
    if (getValid()
        != other.getValid()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as the not-yet-computed marker, so a message whose hash really is 0 is recomputed
    // on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor hash, then mixes each field number and value with fixed
    // multipliers; it uses the same fields as equals, so equal messages hash equally.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + LICENSE_KEY_FIELD_NUMBER;
    hash = (53 * hash) + getLicenseKey().hashCode();
    hash = (37 * hash) + SERVER_IP_FIELD_NUMBER;
    hash = (53 * hash) + getServerIp().hashCode();
    hash = (37 * hash) + TARGET_PRODUCT_ID_FIELD_NUMBER;
    hash = (53 * hash) + getTargetProductId().hashCode();
    hash = (37 * hash) + REQUEST_NONCE_FIELD_NUMBER;
    hash = (53 * hash) + getRequestNonce().hashCode();
    hash = (37 * hash) + ISSUED_AT_EPOCH_SECONDS_FIELD_NUMBER;
    // hashLong folds the 64-bit value into an int so both halves affect the hash.
    hash = (53 * hash) + Internal.hashLong(
        getIssuedAtEpochSeconds());
    hash = (37 * hash) + EXPIRES_AT_EPOCH_SECONDS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getExpiresAtEpochSeconds());
    hash = (37 * hash) + RESPONSE_STATUS_FIELD_NUMBER;
    hash = (53 * hash) + responseStatus_;
    hash = (37 * hash) + VALID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getValid());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SignedValidateLicensePayload parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Byte-based overloads delegate to PARSER with an empty extension registry and throw
    // InvalidProtocolBufferException on malformed input.
    return PARSER.parseFrom(data);
  }
  public static SignedValidateLicensePayload parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SignedValidateLicensePayload parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SignedValidateLicensePayload parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SignedValidateLicensePayload parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SignedValidateLicensePayload parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SignedValidateLicensePayload parseFrom(InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException so read failures reach the caller as a
    // plain IOException rather than a wrapped parse error.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static SignedValidateLicensePayload parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static SignedValidateLicensePayload parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can share
    // one stream; returns null when the stream is already at its end.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static SignedValidateLicensePayload parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SignedValidateLicensePayload parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static SignedValidateLicensePayload parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns a new empty Builder without a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SignedValidateLicensePayload prototype) {
    // Starts empty and copies the prototype's non-default fields through the typed mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // Used when this message sits inside a parent builder; the parent is told of later changes
    // through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload)
      SignedValidateLicensePayloadOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The Builder is the mutable side: it holds its own copy of each field plus presence bits
      // and produces messages through build or buildPartial.
      return License.internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return License.internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SignedValidateLicensePayload.class, SignedValidateLicensePayload.Builder.class);
    }

    // Construct using cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload.newBuilder()
    private Builder() {

    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      // super.clear also drops any unknown fields collected by earlier merges.
      super.clear();
      // Dropping every presence bit means a following buildPartial copies nothing and yields a
      // message equal to the default.
      bitField0_ = 0;
      licenseKey_ = "";
      serverIp_ = "";
      targetProductId_ = "";
      requestNonce_ = ByteString.EMPTY;
      issuedAtEpochSeconds_ = 0L;
      expiresAtEpochSeconds_ = 0L;
      responseStatus_ = 0;
      valid_ = false;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return License.internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_descriptor;
    }

    @Override
    public SignedValidateLicensePayload getDefaultInstanceForType() {
      return SignedValidateLicensePayload.getDefaultInstance();
    }

    @Override
    public SignedValidateLicensePayload build() {
      SignedValidateLicensePayload result = buildPartial();
      // isInitialized on the result always settles on true for this message, so this check never
      // throws here.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SignedValidateLicensePayload buildPartial() {
      SignedValidateLicensePayload result = new SignedValidateLicensePayload(this);
      // With no bits set the copy is skipped and the result keeps its constructor defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      // Lets the superclass record that a message was produced from the current state.
      onBuilt();
      return result;
    }

    /**
     * Copies only fields whose presence bit is set; for example after setServerIp and setValid,
     * bitField0_ is 0x02 | 0x80 = 0x82, so only serverIp_ and valid_ are copied. String fields are
     * copied in whatever String or ByteString form they currently hold.
     */
    private void buildPartial0(SignedValidateLicensePayload result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.licenseKey_ = licenseKey_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.serverIp_ = serverIp_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.targetProductId_ = targetProductId_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.requestNonce_ = requestNonce_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.issuedAtEpochSeconds_ = issuedAtEpochSeconds_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.expiresAtEpochSeconds_ = expiresAtEpochSeconds_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.responseStatus_ = responseStatus_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.valid_ = valid_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Same-type messages take the typed path below; any other message goes through the
      // superclass's reflective merge.
      if (other instanceof SignedValidateLicensePayload) {
        return mergeFrom((SignedValidateLicensePayload)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SignedValidateLicensePayload other) {
      // Merging the shared default would change nothing, so it returns at once.
      if (other == SignedValidateLicensePayload.getDefaultInstance()) return this;
      // Strings, timestamps, status and flag are copied only when non-empty, non-zero or true, so
      // a merge can never reset a field already set here back to its default.
      if (!other.getLicenseKey().isEmpty()) {
        // Copies the raw field so a ByteString-form value is not decoded just to be merged.
        licenseKey_ = other.licenseKey_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.getServerIp().isEmpty()) {
        serverIp_ = other.serverIp_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.getTargetProductId().isEmpty()) {
        targetProductId_ = other.targetProductId_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      if (other.getRequestNonce() != ByteString.EMPTY) {
        setRequestNonce(other.getRequestNonce());
      }
      if (other.getIssuedAtEpochSeconds() != 0L) {
        setIssuedAtEpochSeconds(other.getIssuedAtEpochSeconds());
      }
      if (other.getExpiresAtEpochSeconds() != 0L) {
        setExpiresAtEpochSeconds(other.getExpiresAtEpochSeconds());
      }
      if (other.responseStatus_ != 0) {
        setResponseStatusValue(other.getResponseStatusValue());
      }
      if (other.getValid() != false) {
        setValid(other.getValid());
      }
      // Unknown fields of the other message are added to those already held.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front; the parseFrom overloads without a registry supply an
      // empty one.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by three with the wire type in the low bits:
          // field 1 length-delimited is 1 << 3 | 2 = 10, field 5 varint is 5 << 3 | 0 = 40, and 0
          // marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
              // this field never holds text that cannot be decoded. A field that occurs twice is
              // overwritten, so the last value read wins.
              licenseKey_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              serverIp_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              targetProductId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              requestNonce_ = input.readBytes();
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 40: {
              issuedAtEpochSeconds_ = input.readInt64();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              expiresAtEpochSeconds_ = input.readInt64();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 56: {
              // readEnum returns the raw number without checking it against
              // ValidateResponseStatus, so unknown values are kept as they are.
              responseStatus_ = input.readEnum();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 64: {
              valid_ = input.readBool();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            default: {
              // Unrecognized tags are stored in the unknown field set; parseUnknownField returns
              // false only for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException turns a wrapped I/O failure back into the original IOException so
        // callers see the real cause.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still learns of fields set before the
        // error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One presence bit per field in declaration order, from 0x01 for licenseKey_ to 0x80 for
     * valid_; setters and parsed values set a bit, clear methods drop it, and buildPartial0 copies
     * only flagged fields.
     */
    private int bitField0_;

    /**
     * Same String or ByteString dual form as the message field, swapped by the getters below.
     */
    private Object licenseKey_ = "";
    /**
     * <code>string license_key = 1;</code>
     * @return The licenseKey.
     */
    public String getLicenseKey() {
      Object ref = licenseKey_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        licenseKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string license_key = 1;</code>
     * @return The bytes for licenseKey.
     */
    public ByteString
        getLicenseKeyBytes() {
      Object ref = licenseKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        licenseKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string license_key = 1;</code>
     * @param value The licenseKey to set.
     * @return This builder for chaining.
     */
    public Builder setLicenseKey(
        String value) {
      // Null is rejected; use clearLicenseKey to go back to the empty default.
      if (value == null) { throw new NullPointerException(); }
      licenseKey_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string license_key = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearLicenseKey() {
      // Takes the default's empty value and drops the presence bit, so buildPartial0 leaves the
      // result at its own default.
      licenseKey_ = getDefaultInstance().getLicenseKey();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string license_key = 1;</code>
     * @param value The bytes for licenseKey to set.
     * @return This builder for chaining.
     */
    public Builder setLicenseKeyBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws IllegalArgumentException for bytes that are not valid UTF-8, keeping the string
      // field decodable.
      checkByteStringIsUtf8(value);
      licenseKey_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * Same dual form as licenseKey_.
     */
    private Object serverIp_ = "";
    /**
     * <code>string server_ip = 2;</code>
     * @return The serverIp.
     */
    public String getServerIp() {
      Object ref = serverIp_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        serverIp_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string server_ip = 2;</code>
     * @return The bytes for serverIp.
     */
    public ByteString
        getServerIpBytes() {
      Object ref = serverIp_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        serverIp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string server_ip = 2;</code>
     * @param value The serverIp to set.
     * @return This builder for chaining.
     */
    public Builder setServerIp(
        String value) {
      // Null is rejected; clearServerIp resets to empty.
      if (value == null) { throw new NullPointerException(); }
      serverIp_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string server_ip = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerIp() {
      // Drops the presence bit along with the value, like clearLicenseKey.
      serverIp_ = getDefaultInstance().getServerIp();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string server_ip = 2;</code>
     * @param value The bytes for serverIp to set.
     * @return This builder for chaining.
     */
    public Builder setServerIpBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Non-UTF-8 bytes are rejected with IllegalArgumentException before being stored.
      checkByteStringIsUtf8(value);
      serverIp_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Same dual form as licenseKey_.
     */
    private Object targetProductId_ = "";
    /**
     * <code>string target_product_id = 3;</code>
     * @return The targetProductId.
     */
    public String getTargetProductId() {
      Object ref = targetProductId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        targetProductId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string target_product_id = 3;</code>
     * @return The bytes for targetProductId.
     */
    public ByteString
        getTargetProductIdBytes() {
      Object ref = targetProductId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        targetProductId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string target_product_id = 3;</code>
     * @param value The targetProductId to set.
     * @return This builder for chaining.
     */
    public Builder setTargetProductId(
        String value) {
      // Null is rejected; clearTargetProductId resets to empty.
      if (value == null) { throw new NullPointerException(); }
      targetProductId_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>string target_product_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearTargetProductId() {
      // Drops the presence bit along with the value, like clearLicenseKey.
      targetProductId_ = getDefaultInstance().getTargetProductId();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>string target_product_id = 3;</code>
     * @param value The bytes for targetProductId to set.
     * @return This builder for chaining.
     */
    public Builder setTargetProductIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Non-UTF-8 bytes are rejected with IllegalArgumentException before being stored.
      checkByteStringIsUtf8(value);
      targetProductId_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private ByteString requestNonce_ = ByteString.EMPTY;
    /**
     * <code>bytes request_nonce = 4;</code>
     * @return The requestNonce.
     */
    @Override
    public ByteString getRequestNonce() {
      return requestNonce_;
    }
    /**
     * <code>bytes request_nonce = 4;</code>
     * @param value The requestNonce to set.
     * @return This builder for chaining.
     */
    public Builder setRequestNonce(ByteString value) {
      // ByteString is immutable, so the stored value cannot be altered by the caller afterwards.
      if (value == null) { throw new NullPointerException(); }
      requestNonce_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>bytes request_nonce = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearRequestNonce() {
      // Dropping the bit first and restoring the empty default means buildPartial0 skips this
      // field.
      bitField0_ = (bitField0_ & ~0x00000008);
      requestNonce_ = getDefaultInstance().getRequestNonce();
      onChanged();
      return this;
    }

    private long issuedAtEpochSeconds_ ;
    /**
     * <code>int64 issued_at_epoch_seconds = 5;</code>
     * @return The issuedAtEpochSeconds.
     */
    @Override
    public long getIssuedAtEpochSeconds() {
      return issuedAtEpochSeconds_;
    }
    /**
     * <code>int64 issued_at_epoch_seconds = 5;</code>
     * @param value The issuedAtEpochSeconds to set.
     * @return This builder for chaining.
     */
    public Builder setIssuedAtEpochSeconds(long value) {

      // Any long is stored, including negative values; no range check is made.
      issuedAtEpochSeconds_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>int64 issued_at_epoch_seconds = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearIssuedAtEpochSeconds() {
      bitField0_ = (bitField0_ & ~0x00000010);
      issuedAtEpochSeconds_ = 0L;
      onChanged();
      return this;
    }

    private long expiresAtEpochSeconds_ ;
    /**
     * <code>int64 expires_at_epoch_seconds = 6;</code>
     * @return The expiresAtEpochSeconds.
     */
    @Override
    public long getExpiresAtEpochSeconds() {
      return expiresAtEpochSeconds_;
    }
    /**
     * <code>int64 expires_at_epoch_seconds = 6;</code>
     * @param value The expiresAtEpochSeconds to set.
     * @return This builder for chaining.
     */
    public Builder setExpiresAtEpochSeconds(long value) {

      // Nothing ties this value to issuedAtEpochSeconds_, so an expiry earlier than the issue time
      // is stored as given.
      expiresAtEpochSeconds_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>int64 expires_at_epoch_seconds = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearExpiresAtEpochSeconds() {
      bitField0_ = (bitField0_ & ~0x00000020);
      expiresAtEpochSeconds_ = 0L;
      onChanged();
      return this;
    }

    private int responseStatus_ = 0;
    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 7;</code>
     * @return The enum numeric value on the wire for responseStatus.
     */
    @Override public int getResponseStatusValue() {
      return responseStatus_;
    }
    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 7;</code>
     * @param value The enum numeric value on the wire for responseStatus to set.
     * @return This builder for chaining.
     */
    public Builder setResponseStatusValue(int value) {
      // Any int is stored, including numbers with no ValidateResponseStatus constant, which
      // getResponseStatus then reports as UNRECOGNIZED.
      responseStatus_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 7;</code>
     * @return The responseStatus.
     */
    @Override
    public ValidateResponseStatus getResponseStatus() {
      // A number with no matching constant reads as UNRECOGNIZED, same as on the message.
      ValidateResponseStatus result = ValidateResponseStatus.forNumber(responseStatus_);
      return result == null ? ValidateResponseStatus.UNRECOGNIZED : result;
    }
    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 7;</code>
     * @param value The responseStatus to set.
     * @return This builder for chaining.
     */
    public Builder setResponseStatus(ValidateResponseStatus value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      // Stores the constant's wire number, not the constant itself.
      responseStatus_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearResponseStatus() {
      bitField0_ = (bitField0_ & ~0x00000040);
      // 0 is the status number held by the default instance.
      responseStatus_ = 0;
      onChanged();
      return this;
    }

    private boolean valid_ ;
    /**
     * <code>bool valid = 8;</code>
     * @return The valid.
     */
    @Override
    public boolean getValid() {
      return valid_;
    }
    /**
     * <code>bool valid = 8;</code>
     * @param value The valid to set.
     * @return This builder for chaining.
     */
    public Builder setValid(boolean value) {

      // Setting false still sets the presence bit, but writeTo omits false, so it is never
      // written.
      valid_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>bool valid = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearValid() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // Clearing restores the default false and drops the presence bit.
      valid_ = false;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload)
  }

  // @@protoc_insertion_point(class_scope:cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload)
  private static final SignedValidateLicensePayload DEFAULT_INSTANCE;
  static {
    // Built once at class load with the no-argument constructor; newBuilder, toBuilder, the typed
    // mergeFrom and each clear method read or compare against it.
    DEFAULT_INSTANCE = new SignedValidateLicensePayload();
  }

  public static SignedValidateLicensePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<SignedValidateLicensePayload>
      PARSER = new AbstractParser<SignedValidateLicensePayload>() {
    @Override
    public SignedValidateLicensePayload parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Fills a new Builder and returns buildPartial, so the result is not checked for
      // completeness here.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the partly filled message is attached to the exception, so a caller can still
        // see which fields were read before the error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted to the parse exception type so callers handle a single exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Plain I/O errors are wrapped the same way, keeping the partial message with them.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<SignedValidateLicensePayload> parser() {
    // Returns the same shared parser used by every parseFrom overload.
    return PARSER;
  }

  @Override
  public Parser<SignedValidateLicensePayload> getParserForType() {
    return PARSER;
  }

  @Override
  public SignedValidateLicensePayload getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
