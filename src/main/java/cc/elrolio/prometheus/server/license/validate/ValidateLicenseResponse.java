/*
 * Represents the reply to a license validation request as an immutable protobuf message with six
 * fields: a status enum, a validity flag, the request's nonce bytes, issue and expiry times in
 * epoch seconds, and a signature string. Messages are made by the nested Builder, which records
 * each set field in a bit mask and copies only those fields into a new message in buildPartial.
 * They are also made by PARSER, which runs the Builder's tag-reading loop over a CodedInputStream.
 * Serialization writes a field only when it differs from its default, so default-valued fields
 * take no bytes. Size and hash code are cached after their first computation, which holds because
 * field values do not change after building.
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

// Protobuf Java Version: 4.28.2
public final class ValidateLicenseResponse extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse)
        ValidateLicenseResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load: the protobuf runtime checks that it can serve code targeting
        // the version given here. It throws otherwise, so the class fails to initialize instead of
        // misreading data.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                ValidateLicenseResponse.class.getName());
    }

    // Use ValidateLicenseResponse.newBuilder() to construct.
    private ValidateLicenseResponse(GeneratedMessage.Builder<?> builder) {
        // Field values are not taken here; Builder.buildPartial0 writes them into the new object
        // afterwards. The superclass keeps the builder's unknown fields.
        super(builder);
    }

    /**
     * Private, so it is reachable only inside this class, where it builds DEFAULT_INSTANCE. Every
     * field is set to its empty value, so the default instance reads as an empty reply.
     */
    private ValidateLicenseResponse() {
        responseStatus_ = 0;
        requestNonce_ = ByteString.EMPTY;
        signature_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by the License class. Reflective access, TextFormat and JSON
        // printing use it to map field names to numbers.
        return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The table is bound to this class and Builder on first use. Reflective get and set calls
        // by field descriptor route through it.
        return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ValidateLicenseResponse.class, ValidateLicenseResponse.Builder.class);
    }

    /**
     * Field numbers are what goes on the wire. Changing one makes this class misread bytes written
     * with the old number.
     */
    public static final int RESPONSE_STATUS_FIELD_NUMBER = 1;
    /**
     * The status is stored as the raw wire number, not the enum constant. A number with no
     * constant in ValidateResponseStatus therefore survives parsing and is written back unchanged.
     */
    private int responseStatus_ = 0;

    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
     *
     * @return The enum numeric value on the wire for responseStatus.
     */
    @Override
    public int getResponseStatusValue() {
        return responseStatus_;
    }

    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
     *
     * @return The responseStatus.
     */
    @Override
    public ValidateResponseStatus getResponseStatus() {
        // forNumber returns null for a number that has no constant. Such values are reported as
        // UNRECOGNIZED here, while getResponseStatusValue still returns the raw number.
        ValidateResponseStatus result = ValidateResponseStatus.forNumber(responseStatus_);
        return result == null ? ValidateResponseStatus.UNRECOGNIZED : result;
    }

    public static final int VALID_FIELD_NUMBER = 2;
    private boolean valid_ = false;

    /**
     * <code>bool valid = 2;</code>
     *
     * @return The valid.
     */
    @Override
    public boolean getValid() {
        return valid_;
    }

    public static final int REQUEST_NONCE_FIELD_NUMBER = 3;
    /**
     * This starts as the shared empty ByteString. writeTo and getSerializedSize test isEmpty() on
     * it, so a zero-length nonce is never written.
     */
    private ByteString requestNonce_ = ByteString.EMPTY;

    /**
     * <code>bytes request_nonce = 3;</code>
     *
     * @return The requestNonce.
     */
    @Override
    public ByteString getRequestNonce() {
        return requestNonce_;
    }

    public static final int ISSUED_AT_EPOCH_SECONDS_FIELD_NUMBER = 4;
    private long issuedAtEpochSeconds_ = 0L;

    /**
     * <code>int64 issued_at_epoch_seconds = 4;</code>
     *
     * @return The issuedAtEpochSeconds.
     */
    @Override
    public long getIssuedAtEpochSeconds() {
        return issuedAtEpochSeconds_;
    }

    public static final int EXPIRES_AT_EPOCH_SECONDS_FIELD_NUMBER = 5;
    private long expiresAtEpochSeconds_ = 0L;

    /**
     * <code>int64 expires_at_epoch_seconds = 5;</code>
     *
     * @return The expiresAtEpochSeconds.
     */
    @Override
    public long getExpiresAtEpochSeconds() {
        return expiresAtEpochSeconds_;
    }

    public static final int SIGNATURE_FIELD_NUMBER = 6;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever was read or set last. It is volatile
     * so the lazy swap in the two getters below is seen by other threads. Both forms encode the
     * same text, so a reader that races the swap still gets an equal value.
     */
    @SuppressWarnings("serial")
    private volatile Object signature_ = "";

    /**
     * <code>string signature = 6;</code>
     *
     * @return The signature.
     */
    @Override
    public String getSignature() {
        // If the field holds bytes, as it does straight after parsing, they are decoded once and
        // the String is cached in place. Later calls return the cached String without decoding
        // again.
        Object ref = signature_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            signature_ = s;
            return s;
        }
    }

    /**
     * <code>string signature = 6;</code>
     *
     * @return The bytes for signature.
     */
    @Override
    public ByteString getSignatureBytes() {
        // This mirrors getSignature: a held String is encoded to UTF-8 once and the bytes are
        // cached. A caller that alternates between the two getters causes a conversion on each
        // switch.
        Object ref = signature_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            signature_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Three states: -1 means not yet checked, 0 means known false, 1 means known true. The message
     * declares no required fields, so the check below always settles on 1.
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
     * Fields are written in field-number order, each only when it differs from the value this code
     * skips. A message with every field at that value writes nothing but its unknown fields, which
     * can be zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The status is skipped when it equals FAILURE's number. A reader then keeps its own
        // initial status value.
        if (responseStatus_
                != ValidateResponseStatus.FAILURE.getNumber()) {
            output.writeEnum(1, responseStatus_);
        }
        if (valid_ != false) {
            output.writeBool(2, valid_);
        }
        if (!requestNonce_.isEmpty()) {
            output.writeBytes(3, requestNonce_);
        }
        if (issuedAtEpochSeconds_ != 0L) {
            output.writeInt64(4, issuedAtEpochSeconds_);
        }
        if (expiresAtEpochSeconds_ != 0L) {
            output.writeInt64(5, expiresAtEpochSeconds_);
        }
        if (!GeneratedMessage.isStringEmpty(signature_)) {
            GeneratedMessage.writeString(output, 6, signature_);
        }
        // Unknown fields collected while parsing are written back last, so fields that this class
        // has no accessor for still pass through a parse and re-serialize.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize comes from the superclass and is -1 until the first call. After that the
        // stored value is returned without recomputation.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (responseStatus_
                != ValidateResponseStatus.FAILURE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, responseStatus_);
        }
        if (valid_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(2, valid_);
        }
        // A field's size is its tag plus its payload. For example, a 16-byte nonce costs 1 tag
        // byte + 1 length byte + 16 = 18 bytes.
        if (!requestNonce_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(3, requestNonce_);
        }
        // int64 values use a plain varint, so a negative time such as -1 costs 1 tag byte + 10
        // value bytes = 11 bytes, while 1700 costs 1 + 2 = 3 bytes.
        if (issuedAtEpochSeconds_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, issuedAtEpochSeconds_);
        }
        if (expiresAtEpochSeconds_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(5, expiresAtEpochSeconds_);
        }
        // The string helpers accept the field in either its String or its ByteString form, so
        // writing or sizing it never forces a conversion.
        if (!GeneratedMessage.isStringEmpty(signature_)) {
            size += GeneratedMessage.computeStringSize(6, signature_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Any other Message type is handed to the superclass comparison. Two replies are equal only if
     * every field and the unknown-field set match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValidateLicenseResponse)) {
            return super.equals(obj);
        }
        ValidateLicenseResponse other = (ValidateLicenseResponse) obj;

        // The raw status numbers are compared, not the enum constants. Two different unrecognized
        // numbers both read as UNRECOGNIZED but are still unequal.
        if (responseStatus_ != other.responseStatus_) return false;
        if (getValid()
                != other.getValid()) return false;
        if (!getRequestNonce()
                .equals(other.getRequestNonce())) return false;
        if (getIssuedAtEpochSeconds()
                != other.getIssuedAtEpochSeconds()) return false;
        if (getExpiresAtEpochSeconds()
                != other.getExpiresAtEpochSeconds()) return false;
        // The signature is compared through getSignature, so a String form and a ByteString form
        // of the same text count as equal. The call may convert and cache the String on either
        // side.
        if (!getSignature()
                .equals(other.getSignature())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means "not computed yet". A message whose hash really is 0 is therefore rehashed on
        // every call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor is mixed in first, then each field number and its value with fixed
        // multipliers. The inputs match those of equals, including the raw status number, so equal
        // messages get equal hashes.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + RESPONSE_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + responseStatus_;
        hash = (37 * hash) + VALID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getValid());
        hash = (37 * hash) + REQUEST_NONCE_FIELD_NUMBER;
        hash = (53 * hash) + getRequestNonce().hashCode();
        hash = (37 * hash) + ISSUED_AT_EPOCH_SECONDS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getIssuedAtEpochSeconds());
        hash = (37 * hash) + EXPIRES_AT_EPOCH_SECONDS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getExpiresAtEpochSeconds());
        hash = (37 * hash) + SIGNATURE_FIELD_NUMBER;
        hash = (53 * hash) + getSignature().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. Malformed bytes or invalid UTF-8 in the
     * signature raise InvalidProtocolBufferException, and the partly read message is attached to
     * the exception.
     */
    public static ValidateLicenseResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValidateLicenseResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidateLicenseResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValidateLicenseResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidateLicenseResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValidateLicenseResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants go through parseWithIOException, which turns a wrapped I/O failure back
     * into the IOException that caused it.
     */
    public static ValidateLicenseResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static ValidateLicenseResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form first reads a varint byte count, then parses exactly that many bytes.
     * This lets several replies share one stream; if the stream is already at its end, null is
     * returned.
     */
    public static ValidateLicenseResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ValidateLicenseResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidateLicenseResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static ValidateLicenseResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance takes the shortcut below, so this yields an empty
        // builder without a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValidateLicenseResponse prototype) {
        // Since merging copies only non-default values, the builder ends up with the prototype's
        // non-default fields and its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped. Any other message is
        // copied field by field through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // The builder is linked to a parent builder. Its onChanged calls then mark the parent
        // changed when this reply is edited as part of an enclosing message.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse)
            ValidateLicenseResponseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ValidateLicenseResponse.class, Builder.class);
        }

        // Construct using cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Zeroing the mask makes a following buildPartial copy no fields, so the built message
            // keeps its own field defaults.
            bitField0_ = 0;
            responseStatus_ = 0;
            valid_ = false;
            requestNonce_ = ByteString.EMPTY;
            issuedAtEpochSeconds_ = 0L;
            expiresAtEpochSeconds_ = 0L;
            signature_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_descriptor;
        }

        @Override
        public ValidateLicenseResponse getDefaultInstanceForType() {
            return ValidateLicenseResponse.getDefaultInstance();
        }

        @Override
        public ValidateLicenseResponse build() {
            // isInitialized always returns true for this type, so the throw below is never reached
            // in practice. build then behaves like buildPartial.
            ValidateLicenseResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ValidateLicenseResponse buildPartial() {
            ValidateLicenseResponse result = new ValidateLicenseResponse(this);
            // With no bit set there is nothing to copy. The new message keeps the defaults from
            // its field initializers.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(ValidateLicenseResponse result) {
            // Bits 0x01 through 0x20 mark status, valid, nonce, issued-at, expires-at and
            // signature, in that order. For example, after setValid(true) and setSignature("x")
            // the mask is 0x22, so only valid_ and signature_ are copied.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.responseStatus_ = responseStatus_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.valid_ = valid_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.requestNonce_ = requestNonce_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.issuedAtEpochSeconds_ = issuedAtEpochSeconds_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.expiresAtEpochSeconds_ = expiresAtEpochSeconds_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                // The signature is passed on in whichever form the builder holds. The message
                // converts it lazily on first use.
                result.signature_ = signature_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of another type fall back to the superclass's merge, which works through
            // descriptors field by field.
            if (other instanceof ValidateLicenseResponse) {
                return mergeFrom((ValidateLicenseResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ValidateLicenseResponse other) {
            // Merging the default instance cannot change anything, so it returns right away.
            if (other == ValidateLicenseResponse.getDefaultInstance())
                return this;
            // Only non-default values from the other message are taken, so a merge never resets a
            // field. For example, if other.valid is false, this builder's valid stays true if it
            // was true.
            if (other.responseStatus_ != 0) {
                setResponseStatusValue(other.getResponseStatusValue());
            }
            if (other.getValid() != false) {
                setValid(other.getValid());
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
            // The held object is copied as is, without decoding, and the bit is set directly. This
            // keeps a ByteString form from another message as bytes.
            if (!other.getSignature().isEmpty()) {
                signature_ = other.signature_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            // Unknown fields from the other message are added to this builder's own. onChanged
            // then marks the builder dirty even if no known field changed.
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
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type, and readTag returns 0 at the
                    // end of the input. So 8, 16, 32 and 40 are varint fields 1, 2, 4 and 5, while
                    // 26 and 50 are length-delimited fields 3 and 6. A field that appears twice
                    // keeps the last value read.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // readEnum gives the raw number, which is stored as is, even when it
                            // has no enum constant.
                            responseStatus_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            valid_ = input.readBool();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 26: {
                            requestNonce_ = input.readBytes();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 32: {
                            issuedAtEpochSeconds_ = input.readInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40: {
                            expiresAtEpochSeconds_ = input.readInt64();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 50: {
                            // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException
                            // here, so a parsed signature always decodes.
                            signature_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        default: {
                            // Any other tag is stored in the unknown-field set. parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the failure wrapped an IOException, that IOException is rethrown. Fields read
                // before the failure stay set in the builder.
                throw e.unwrapIOException();
            } finally {
                // This runs in finally so a parent builder is marked changed even when parsing
                // stops partway.
                onChanged();
            } // finally
            return this;
        }

        /**
         * This bit mask is shared by the setters, clear methods, the parse loop and buildPartial0.
         * A value becomes part of a built message only if its bit is set here.
         */
        private int bitField0_;

        private int responseStatus_ = 0;

        /**
         * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
         *
         * @return The enum numeric value on the wire for responseStatus.
         */
        @Override
        public int getResponseStatusValue() {
            return responseStatus_;
        }

        /**
         * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
         *
         * @param value The enum numeric value on the wire for responseStatus to set.
         * @return This builder for chaining.
         */
        public Builder setResponseStatusValue(int value) {
            // Any int is accepted, including numbers with no enum constant. getResponseStatus then
            // reports such a number as UNRECOGNIZED.
            responseStatus_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
         *
         * @return The responseStatus.
         */
        @Override
        public ValidateResponseStatus getResponseStatus() {
            ValidateResponseStatus result = ValidateResponseStatus.forNumber(responseStatus_);
            return result == null ? ValidateResponseStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
         *
         * @param value The responseStatus to set.
         * @return This builder for chaining.
         */
        public Builder setResponseStatus(ValidateResponseStatus value) {
            // A null enum is rejected before the bit is set, so a failed call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            responseStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearResponseStatus() {
            // Clearing the bit and resetting the value means a later buildPartial leaves the
            // message's own default in place.
            bitField0_ = (bitField0_ & ~0x00000001);
            responseStatus_ = 0;
            onChanged();
            return this;
        }

        private boolean valid_;

        /**
         * <code>bool valid = 2;</code>
         *
         * @return The valid.
         */
        @Override
        public boolean getValid() {
            return valid_;
        }

        /**
         * <code>bool valid = 2;</code>
         *
         * @param value The valid to set.
         * @return This builder for chaining.
         */
        public Builder setValid(boolean value) {

            valid_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>bool valid = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearValid() {
            bitField0_ = (bitField0_ & ~0x00000002);
            valid_ = false;
            onChanged();
            return this;
        }

        private ByteString requestNonce_ = ByteString.EMPTY;

        /**
         * <code>bytes request_nonce = 3;</code>
         *
         * @return The requestNonce.
         */
        @Override
        public ByteString getRequestNonce() {
            return requestNonce_;
        }

        /**
         * <code>bytes request_nonce = 3;</code>
         *
         * @param value The requestNonce to set.
         * @return This builder for chaining.
         */
        public Builder setRequestNonce(ByteString value) {
            // The ByteString is stored as is, and buildPartial0 hands the same object to the
            // message.
            if (value == null) {
                throw new NullPointerException();
            }
            requestNonce_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>bytes request_nonce = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRequestNonce() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // The value is reset to the default instance's nonce, which is the empty ByteString.
            requestNonce_ = getDefaultInstance().getRequestNonce();
            onChanged();
            return this;
        }

        private long issuedAtEpochSeconds_;

        /**
         * <code>int64 issued_at_epoch_seconds = 4;</code>
         *
         * @return The issuedAtEpochSeconds.
         */
        @Override
        public long getIssuedAtEpochSeconds() {
            return issuedAtEpochSeconds_;
        }

        /**
         * <code>int64 issued_at_epoch_seconds = 4;</code>
         *
         * @param value The issuedAtEpochSeconds to set.
         * @return This builder for chaining.
         */
        public Builder setIssuedAtEpochSeconds(long value) {

            issuedAtEpochSeconds_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>int64 issued_at_epoch_seconds = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIssuedAtEpochSeconds() {
            bitField0_ = (bitField0_ & ~0x00000008);
            issuedAtEpochSeconds_ = 0L;
            onChanged();
            return this;
        }

        private long expiresAtEpochSeconds_;

        /**
         * <code>int64 expires_at_epoch_seconds = 5;</code>
         *
         * @return The expiresAtEpochSeconds.
         */
        @Override
        public long getExpiresAtEpochSeconds() {
            return expiresAtEpochSeconds_;
        }

        /**
         * <code>int64 expires_at_epoch_seconds = 5;</code>
         *
         * @param value The expiresAtEpochSeconds to set.
         * @return This builder for chaining.
         */
        public Builder setExpiresAtEpochSeconds(long value) {

            expiresAtEpochSeconds_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>int64 expires_at_epoch_seconds = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExpiresAtEpochSeconds() {
            bitField0_ = (bitField0_ & ~0x00000010);
            expiresAtEpochSeconds_ = 0L;
            onChanged();
            return this;
        }

        private Object signature_ = "";

        /**
         * <code>string signature = 6;</code>
         *
         * @return The signature.
         */
        @Override
        public String getSignature() {
            Object ref = signature_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                signature_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string signature = 6;</code>
         *
         * @return The bytes for signature.
         */
        @Override
        public ByteString getSignatureBytes() {
            Object ref = signature_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                signature_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string signature = 6;</code>
         *
         * @param value The signature to set.
         * @return This builder for chaining.
         */
        public Builder setSignature(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            signature_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>string signature = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSignature() {
            // The value is reset from the default instance, which is the empty String, and then
            // the bit is cleared.
            signature_ = getDefaultInstance().getSignature();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <code>string signature = 6;</code>
         *
         * @param value The bytes for signature to set.
         * @return This builder for chaining.
         */
        public Builder setSignatureBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
            // being stored. This keeps the field valid as a string.
            checkByteStringIsUtf8(value);
            signature_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse)
    private static final ValidateLicenseResponse DEFAULT_INSTANCE;

    static {
        // This is created in a static block placed after the Builder and the field initializers.
        // getDefaultInstance and the empty-builder shortcut both rely on this one object.
        DEFAULT_INSTANCE = new ValidateLicenseResponse();
    }

    public static ValidateLicenseResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ValidateLicenseResponse>
            PARSER = new AbstractParser<ValidateLicenseResponse>() {
        @Override
        public ValidateLicenseResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse uses a fresh builder, so parsing keeps no state between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On any failure, the fields read so far are built into a partial message and
                // attached to the exception, so a caller can inspect how far parsing got. I/O
                // errors are wrapped so this method only throws InvalidProtocolBufferException.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used instead of build, which is equivalent here because
            // isInitialized always returns true.
            return builder.buildPartial();
        }
    };

    /**
     * PARSER holds no state, so the single instance returned here can be shared by callers and
     * threads.
     */
    public static Parser<ValidateLicenseResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<ValidateLicenseResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public ValidateLicenseResponse getDefaultInstanceForType() {
        // This returns the same shared empty instance as the static getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
