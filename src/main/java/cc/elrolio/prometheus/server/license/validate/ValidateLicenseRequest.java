/*
 * Holds a request message with three UTF-8 string fields (license key, server IP, target product
 * id) and one raw-bytes nonce, and converts it to and from the protobuf wire format. Instances are
 * built through the nested Builder, which records in a bitmask which fields were assigned and
 * copies only those into the new message in buildPartial. Every static parseFrom variant goes
 * through PARSER, which creates a Builder from DEFAULT_INSTANCE and fills it with the tag loop in
 * Builder.mergeFrom(CodedInputStream, ...). Serializing writes each non-empty field in
 * field-number order, then any unknown fields kept from parsing. The message memoizes its size,
 * hash code and initialization state after the first computation.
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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest}
 */
public final class ValidateLicenseRequest extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest)
        ValidateLicenseRequestOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // When the class loads, checks that the protobuf runtime on the classpath is compatible
        // with the major, minor and patch version given here; if it is not, class initialization
        // fails instead of a later mismatch showing up during parsing.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */4, /* minor= */28,
                        /* patch= */2, /* suffix= */ "",
                ValidateLicenseRequest.class.getName());
    }

    // Use ValidateLicenseRequest.newBuilder() to construct.
    private ValidateLicenseRequest(GeneratedMessage.Builder<?> builder) {
        // Stores nothing from the builder itself: the field initializers leave every field empty,
        // and Builder.buildPartial0 then copies in only the fields whose bits are set.
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE; it repeats the empty defaults from the field
     * initializers, so the default message has all four fields empty.
     */
    private ValidateLicenseRequest() {
        licenseKey_ = "";
        serverIp_ = "";
        targetProductId_ = "";
        requestNonce_ = ByteString.EMPTY;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Both the message and the Builder return the same descriptor held by the License class,
        // so reflection-based operations on either see one schema.
        return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is wired to this class and its Builder on first use, which lets
        // reflective getters and setters in the base class find the typed methods.
        return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ValidateLicenseRequest.class, ValidateLicenseRequest.Builder.class
                );
    }

    /**
     * Field numbers feed hashCode and match the wire tags in Builder.mergeFrom: tag = (number <<
     * 3) | 2, so field 1 is tag 10.
     */
    public static final int LICENSE_KEY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString holding UTF-8 bytes; the getters swap it to whichever
     * form was last asked for. It is volatile so that a swapped value written by one thread is
     * fully visible to others.
     */
    @SuppressWarnings("serial")
    private volatile Object licenseKey_ = "";

    /**
     * <code>string license_key = 1;</code>
     *
     * @return The licenseKey.
     */
    @Override
    public String getLicenseKey() {
        // After parsing, the field holds raw bytes; the first call decodes them and later calls
        // return the cached String without decoding again.
        Object ref = licenseKey_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Overwrites the shared field with the decoded form. Two threads racing here each
            // decode the same bytes and store equal Strings, so either write is acceptable.
            licenseKey_ = s;
            return s;
        }
    }

    /**
     * <code>string license_key = 1;</code>
     *
     * @return The bytes for licenseKey.
     */
    @Override
    public ByteString
    getLicenseKeyBytes() {
        // The reverse of getLicenseKey: encodes a String to UTF-8 once and keeps the ByteString,
        // so repeated serialization does not re-encode it.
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
     * Field 2, encoded on the wire with tag 18 ((2 << 3) | 2).
     */
    public static final int SERVER_IP_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object serverIp_ = "";

    /**
     * <code>string server_ip = 2;</code>
     *
     * @return The serverIp.
     */
    @Override
    public String getServerIp() {
        // Decodes and caches in the same way as the license key, but on its own field, so
        // converting one string field does not affect the others.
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
     *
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

    /**
     * Field 3, encoded on the wire with tag 26 ((3 << 3) | 2).
     */
    public static final int TARGET_PRODUCT_ID_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object targetProductId_ = "";

    /**
     * <code>string target_product_id = 3;</code>
     *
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
     *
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

    /**
     * Field 4, encoded on the wire with tag 34 ((4 << 3) | 2).
     */
    public static final int REQUEST_NONCE_FIELD_NUMBER = 4;
    /**
     * A bytes field needs no UTF-8 conversion, so it is kept only as a ByteString and its getter
     * returns it as is.
     */
    private ByteString requestNonce_ = ByteString.EMPTY;

    /**
     * <code>bytes request_nonce = 4;</code>
     *
     * @return The requestNonce.
     */
    @Override
    public ByteString getRequestNonce() {
        return requestNonce_;
    }

    /**
     * Three states: -1 means not yet checked, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message has no required fields to check, so the first call stores 1 and returns
        // true, and later calls return at the first test.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A field is written only when non-empty, so an empty string and an unset field produce
        // the same bytes, and both read back as "".
        if (!GeneratedMessage.isStringEmpty(licenseKey_)) {
            GeneratedMessage.writeString(output, 1, licenseKey_);
        }
        if (!GeneratedMessage.isStringEmpty(serverIp_)) {
            GeneratedMessage.writeString(output, 2, serverIp_);
        }
        if (!GeneratedMessage.isStringEmpty(targetProductId_)) {
            GeneratedMessage.writeString(output, 3, targetProductId_);
        }
        if (!requestNonce_.isEmpty()) {
            output.writeBytes(4, requestNonce_);
        }
        // Fields with numbers this class does not know, kept from parsing, are written last so
        // that they survive a parse-and-reserialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class. A message cannot change after it is built,
        // so a size computed once stays correct.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!GeneratedMessage.isStringEmpty(licenseKey_)) {
            // computeStringSize counts the tag, the length varint and the UTF-8 payload. For
            // example, a 5-byte ASCII key takes 1 tag byte + 1 length byte + 5 = 7 bytes.
            size += GeneratedMessage.computeStringSize(1, licenseKey_);
        }
        if (!GeneratedMessage.isStringEmpty(serverIp_)) {
            size += GeneratedMessage.computeStringSize(2, serverIp_);
        }
        if (!GeneratedMessage.isStringEmpty(targetProductId_)) {
            size += GeneratedMessage.computeStringSize(3, targetProductId_);
        }
        if (!requestNonce_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, requestNonce_);
        }
        // Unknown fields count toward the size here because writeTo also emits them.
        size += getUnknownFields().getSerializedSize();
        // Stored before returning so that writeTo-style callers that ask for the size first do not
        // walk the fields twice.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The same object is equal to itself without comparing any fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValidateLicenseRequest)) {
            // For objects of another type the decision is left to the base class equality rules.
            return super.equals(obj);
        }
        ValidateLicenseRequest other = (ValidateLicenseRequest) obj;

        // Compares the decoded String values, so two messages are equal even when one holds a
        // field as a String and the other as a ByteString.
        if (!getLicenseKey()
                .equals(other.getLicenseKey())) {
            return false;
        }
        if (!getServerIp()
                .equals(other.getServerIp())) {
            return false;
        }
        if (!getTargetProductId()
                .equals(other.getTargetProductId())) {
            return false;
        }
        if (!getRequestNonce()
                .equals(other.getRequestNonce())) {
            return false;
        }
        // Unknown fields must also match; two messages with the same known fields but different
        // leftover data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed. If a real hash works out to 0, it is recomputed on
        // every call, but the result is the same.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, then each field number and value, using different multipliers; int
        // overflow simply wraps around. The descriptor term makes messages of different types with
        // the same values hash differently.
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
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ValidateLicenseRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All byte-array, ByteBuffer and ByteString variants hand the data to PARSER, which throws
        // InvalidProtocolBufferException for malformed input.
        return PARSER.parseFrom(data);
    }

    public static ValidateLicenseRequest parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidateLicenseRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValidateLicenseRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidateLicenseRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ValidateLicenseRequest parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ValidateLicenseRequest parseFrom(InputStream input)
            throws IOException {
        // The stream variants go through parseWithIOException, so a read failure surfaces as an
        // IOException rather than being wrapped in a protobuf exception.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static ValidateLicenseRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidateLicenseRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited form first reads a varint length prefix and then parses exactly that many
        // bytes, so several messages can be read one after another from the same stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ValidateLicenseRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ValidateLicenseRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static ValidateLicenseRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Gives a fresh, empty Builder for this type, the same as newBuilder().
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Calling toBuilder on DEFAULT_INSTANCE gives a fresh Builder with no fields set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ValidateLicenseRequest prototype) {
        // Starts empty and then copies the non-empty fields of the prototype, which marks each of
        // them as set in the Builder bitmask.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder made with a parent reports onChanged calls to that parent, so a containing
        // builder learns when this one changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest)
            ValidateLicenseRequestOrBuilder {
        /**
         * Bit 1 marks the license key as set, bit 2 the server IP, bit 4 the target product id and
         * bit 8 the nonce. buildPartial0 copies only the marked fields.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ValidateLicenseRequest.class, ValidateLicenseRequest.Builder.class
                    );
        }

        // Construct using ValidateLicenseRequest.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Resets the values and also clears every bit; without the bit reset, a later build
            // would copy the empty values back as if they had been set.
            super.clear();
            bitField0_ = 0;
            licenseKey_ = "";
            serverIp_ = "";
            targetProductId_ = "";
            requestNonce_ = ByteString.EMPTY;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return License.internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_descriptor;
        }

        @Override
        public ValidateLicenseRequest getDefaultInstanceForType() {
            return ValidateLicenseRequest.getDefaultInstance();
        }

        @Override
        public ValidateLicenseRequest build() {
            // Because isInitialized returns true for this message, this check passes and build
            // behaves like buildPartial.
            ValidateLicenseRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ValidateLicenseRequest buildPartial() {
            ValidateLicenseRequest result = new ValidateLicenseRequest(this);
            // With no bits set, the new message keeps its empty initializer values and the copy
            // step is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt lets the base class note that a message was produced from this builder.
            onBuilt();
            return result;
        }

        private void buildPartial0(ValidateLicenseRequest result) {
            // Copies a local snapshot of the bitmask. For example, bits 0x5 copy the license key
            // and the target product id, and leave the server IP and nonce empty.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // The raw field object is passed across as is, String or ByteString, so no
                // decoding happens when building.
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
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the typed merge below; any other Message is
            // merged field by field through the descriptor by the base class.
            if (other instanceof ValidateLicenseRequest) {
                return mergeFrom((ValidateLicenseRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ValidateLicenseRequest other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == ValidateLicenseRequest.getDefaultInstance()) {
                return this;
            }
            if (!other.getLicenseKey()
                    .isEmpty()) {
                // Takes the other message's raw field object, which may still be undecoded bytes,
                // so the merge itself does not force a UTF-8 decode.
                licenseKey_ = other.licenseKey_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getServerIp()
                    .isEmpty()) {
                serverIp_ = other.serverIp_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (!other.getTargetProductId()
                    .isEmpty()) {
                targetProductId_ = other.targetProductId_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            // This is a reference check against the shared EMPTY instance; any other ByteString is
            // copied through setRequestNonce, which also sets bit 8.
            if (other.getRequestNonce() != ByteString.EMPTY) {
                setRequestNonce(other.getRequestNonce());
            }
            // Unknown fields from the other message are added to those already held rather than
            // replacing them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // An explicit null registry is refused before any bytes are read from the input.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop. For any other
                    // value, the field number is tag >> 3 and the wire type is tag & 7, so 10
                    // means field 1 with length-delimited data.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Invalid UTF-8 in a string field makes parsing fail instead of
                            // storing bytes that could not later be decoded.
                            licenseKey_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // A field that appears again in the stream replaces the earlier value;
                            // the last occurrence wins.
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
                            // The nonce is stored as raw bytes with no UTF-8 check.
                            requestNonce_ = input.readBytes();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        default: {
                            // Unrecognized tags are kept as unknown fields. A false return means
                            // an end-group tag was read, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protobuf exception is only wrapping an IOException, that underlying
                // IOException is rethrown so callers see the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still hears about the fields
                // that were already read.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The Builder keeps the same String-or-ByteString form as the message, but the field is
         * not volatile because a builder is not meant to be shared between threads.
         */
        private Object licenseKey_ = "";

        /**
         * <code>string license_key = 1;</code>
         *
         * @return The licenseKey.
         */
        @Override
        public String getLicenseKey() {
            // Decodes bytes that came from parsing or from setLicenseKeyBytes once, then keeps the
            // resulting String.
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
         *
         * @return The bytes for licenseKey.
         */
        @Override
        public ByteString
        getLicenseKeyBytes() {
            // Encodes the current String to UTF-8 once and keeps the ByteString for later calls.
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
         *
         * @param value The licenseKey to set.
         * @return This builder for chaining.
         */
        public Builder setLicenseKey(
                String value) {
            // Null is refused; to empty the field, use clearLicenseKey, which sets "" and clears
            // the field bit.
            if (value == null) {
                throw new NullPointerException();
            }
            licenseKey_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string license_key = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLicenseKey() {
            // The default instance's value is "", and clearing bit 1 keeps buildPartial from
            // copying this field.
            licenseKey_ = getDefaultInstance().getLicenseKey();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string license_key = 1;</code>
         *
         * @param value The bytes for licenseKey to set.
         * @return This builder for chaining.
         */
        public Builder setLicenseKeyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so a later getLicenseKey
            // cannot decode garbage.
            checkByteStringIsUtf8(value);
            licenseKey_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Same dual String/ByteString form as the license key; bit 2 in bitField0_ records whether
         * it was set.
         */
        private Object serverIp_ = "";

        /**
         * <code>string server_ip = 2;</code>
         *
         * @return The serverIp.
         */
        @Override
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
         *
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

        /**
         * <code>string server_ip = 2;</code>
         *
         * @param value The serverIp to set.
         * @return This builder for chaining.
         */
        public Builder setServerIp(
                String value) {
            // Null is refused here as well; clearServerIp resets the field to "".
            if (value == null) {
                throw new NullPointerException();
            }
            serverIp_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string server_ip = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearServerIp() {
            // Resets the value to the default and clears bit 2, so a later build leaves the field
            // empty.
            serverIp_ = getDefaultInstance().getServerIp();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string server_ip = 2;</code>
         *
         * @param value The bytes for serverIp to set.
         * @return This builder for chaining.
         */
        public Builder setServerIpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8 so that the String getter can always decode them.
            checkByteStringIsUtf8(value);
            serverIp_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Same dual String/ByteString form; bit 4 in bitField0_ records whether it was set.
         */
        private Object targetProductId_ = "";

        /**
         * <code>string target_product_id = 3;</code>
         *
         * @return The targetProductId.
         */
        @Override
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
         *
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

        /**
         * <code>string target_product_id = 3;</code>
         *
         * @param value The targetProductId to set.
         * @return This builder for chaining.
         */
        public Builder setTargetProductId(
                String value) {
            // Null is refused; clearTargetProductId resets the field to "".
            if (value == null) {
                throw new NullPointerException();
            }
            targetProductId_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>string target_product_id = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTargetProductId() {
            // Resets the value to "" and clears bit 4.
            targetProductId_ = getDefaultInstance().getTargetProductId();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>string target_product_id = 3;</code>
         *
         * @param value The bytes for targetProductId to set.
         * @return This builder for chaining.
         */
        public Builder setTargetProductIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8 so that the String getter can always decode them.
            checkByteStringIsUtf8(value);
            targetProductId_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Only ever holds a ByteString, starting as the shared EMPTY instance; bit 8 in bitField0_
         * records whether it was set.
         */
        private ByteString requestNonce_ = ByteString.EMPTY;

        /**
         * <code>bytes request_nonce = 4;</code>
         *
         * @return The requestNonce.
         */
        @Override
        public ByteString getRequestNonce() {
            return requestNonce_;
        }

        /**
         * <code>bytes request_nonce = 4;</code>
         *
         * @param value The requestNonce to set.
         * @return This builder for chaining.
         */
        public Builder setRequestNonce(ByteString value) {
            // Null is refused; an empty ByteString is accepted, but it is not written on the wire
            // because writeTo skips empty nonces.
            if (value == null) {
                throw new NullPointerException();
            }
            requestNonce_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>bytes request_nonce = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRequestNonce() {
            // Clears bit 8 and restores the default empty nonce; the order of these two steps does
            // not matter because nothing reads them in between.
            bitField0_ = (bitField0_ & ~0x00000008);
            requestNonce_ = getDefaultInstance().getRequestNonce();
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest)
    private static final ValidateLicenseRequest DEFAULT_INSTANCE;

    static {
        // Created in a static block after the Builder class, using the private constructor, so
        // every field is empty. newBuilder and toBuilder rely on this instance.
        DEFAULT_INSTANCE = new ValidateLicenseRequest();
    }

    public static ValidateLicenseRequest getDefaultInstance() {
        // The same shared instance is returned on every call; Builder.mergeFrom relies on this by
        // comparing against it by reference.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ValidateLicenseRequest>
            PARSER = new AbstractParser<ValidateLicenseRequest>() {
        @Override
        public ValidateLicenseRequest parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse gets a new Builder, so parse calls on the shared PARSER do not share
            // state.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the error are attached as an unfinished message, so
                // callers can inspect partial data from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // A missing-required-field error is turned into the same exception type, with the
                // partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
                        builder.buildPartial());
            } catch (IOException e) {
                // Other I/O failures are wrapped as InvalidProtocolBufferException, the only
                // checked exception this method declares.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without the initialization check; the parseFrom variants built on the parser
            // may apply it themselves.
            return builder.buildPartial();
        }
    };

    public static Parser<ValidateLicenseRequest> parser() {
        // Exposes the single shared parser, which is also used by every static parseFrom variant.
        return PARSER;
    }

    @Override
    public Parser<ValidateLicenseRequest> getParserForType() {
        // The same shared parser is returned for instances, so parsing through an instance matches
        // the static parseFrom methods.
        return PARSER;
    }

    @Override
    public ValidateLicenseRequest getDefaultInstanceForType() {
        // Every instance reports the same shared default instance, whatever its own field values
        // are.
        return DEFAULT_INSTANCE;
    }

}
