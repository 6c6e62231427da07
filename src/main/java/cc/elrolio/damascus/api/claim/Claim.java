/*
 * Holds one land claim as a read-only protobuf message with an owner string (field 1), an optional
 * Cuboid area (field 2) and a claim identifier string (field 3). Instances come from the nested
 * Builder, which records the fields that were set in its own bit mask and copies them into a new
 * Claim in buildPartial. Parsing runs through PARSER, which feeds wire bytes into a fresh Builder.
 * Writing, sizing, equality and hashing all read the same field state, where each string is held
 * as either a String or a UTF-8 ByteString and converted on first access; size and hash are cached
 * after their first computation.
 */
package cc.elrolio.damascus.api.claim;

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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.SingleFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * Represents a claimed area and its owner.
 * </pre>
 *
 * Protobuf type {@code cc.elrolio.damascus.api.claim.Claim}
 */
public final class Claim extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.claim.Claim)
        ClaimOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load and throws if the protobuf runtime in use does not accept the
        // version declared here, so a mismatch fails early rather than during parsing.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                Claim.class.getName());
    }

    // Use Claim.newBuilder() to construct.
    private Claim(GeneratedMessage.Builder<?> builder) {
        // The base constructor takes the builder's shared state; the field values themselves are
        // copied afterwards by Builder.buildPartial0.
        super(builder);
    }

    /**
     * Used to create DEFAULT_INSTANCE: both strings start empty and claimArea_ stays null, so
     * hasClaimArea is false on the default.
     */
    private Claim() {
        owner_ = "";
        claimId_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor also feeds hashCode, so messages of different types with equal fields
        // hash differently.
        return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_Claim_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to Claim and Builder on first use, so
        // reflection-based operations in the base class can reach these fields.
        return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_Claim_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Claim.class, Builder.class);
    }

    /**
     * Only bit 0x1 is used here, marking that claimArea is present; the strings carry no presence
     * bit because an empty string counts as unset. The Builder uses a different bit layout, which
     * buildPartial0 translates.
     */
    private int bitField0_;
    public static final int OWNER_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile java.lang.Object owner_ = "";

    /**
     * <pre>
     * Represents the owner of the claim.
     * </pre>
     *
     * <code>string owner = 1;</code>
     *
     * @return The owner.
     */
    @Override
    public java.lang.String getOwner() {
        // Reading the field once into a local keeps the type test and the cast on the same object
        // even if another thread swaps the cached form in between.
        java.lang.Object ref = owner_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Bytes reaching this point were checked as UTF-8 either by readStringRequireUtf8
            // during parsing or by setOwnerBytes; storing the decoded String means later calls
            // skip the decode.
            java.lang.String s = bs.toStringUtf8();
            owner_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * Represents the owner of the claim.
     * </pre>
     *
     * <code>string owner = 1;</code>
     *
     * @return The bytes for owner.
     */
    @Override
    public ByteString
    getOwnerBytes() {
        java.lang.Object ref = owner_;
        if (ref instanceof java.lang.String) {
            // Encoding is cached the same way, so repeated writeTo or getSerializedSize calls do
            // not re-encode the string.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            owner_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CLAIMAREA_FIELD_NUMBER = 2;
    /**
     * Null when the area is absent; the getters below substitute the default Cuboid.
     */
    private CuboidOuterClass.Cuboid claimArea_;

    /**
     * <pre>
     * Represents the area of the claim.
     * </pre>
     *
     * @return Whether the claimArea field is set.
     */
    @Override
    public boolean hasClaimArea() {
        // Set by Builder.buildPartial0 only when the builder had the area marked present.
        return ((bitField0_ & 1) != 0);
    }

    /**
     * <pre>
     * Represents the area of the claim.
     * </pre>
     *
     * @return The claimArea.
     */
    @Override
    public CuboidOuterClass.Cuboid getClaimArea() {
        // Never returns null, so an absent area and an empty area look alike here; callers that
        // must tell them apart need hasClaimArea.
        return claimArea_ == null ? CuboidOuterClass.Cuboid.getDefaultInstance() : claimArea_;
    }

    /**
     * <pre>
     * Represents the area of the claim.
     * </pre>
     */
    @Override
    public CuboidOuterClass.CuboidOrBuilder getClaimAreaOrBuilder() {
        return claimArea_ == null ? CuboidOuterClass.Cuboid.getDefaultInstance() : claimArea_;
    }

    public static final int CLAIMID_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile java.lang.Object claimId_ = "";

    /**
     * <pre>
     * Represents the identifier of the claim.
     * </pre>
     *
     * <code>string claimId = 3;</code>
     *
     * @return The claimId.
     */
    @Override
    public java.lang.String getClaimId() {
        // Same read-once, decode-and-cache pattern as getOwner.
        java.lang.Object ref = claimId_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            claimId_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * Represents the identifier of the claim.
     * </pre>
     *
     * <code>string claimId = 3;</code>
     *
     * @return The bytes for claimId.
     */
    @Override
    public ByteString
    getClaimIdBytes() {
        // Same encode-and-cache pattern as getOwnerBytes.
        java.lang.Object ref = claimId_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            claimId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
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

        // Claim declares no required fields and the Cuboid is not checked here, so the first call
        // stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order; an empty string is left out entirely, which is
        // why an empty owner reads back as empty.
        if (!GeneratedMessage.isStringEmpty(owner_)) {
            GeneratedMessage.writeString(output, 1, owner_);
        }
        // The area is written whenever the presence bit is set, even if it holds an empty Cuboid.
        if (((bitField0_ & 1) != 0)) {
            output.writeMessage(2, getClaimArea());
        }
        if (!GeneratedMessage.isStringEmpty(claimId_)) {
            GeneratedMessage.writeString(output, 3, claimId_);
        }
        // Unknown fields kept from parsing are written last, so data from newer schemas survives a
        // parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is inherited and starts at -1, meaning not yet computed; the message is
        // read-only, so the cached size stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // These conditions must match writeTo exactly, because the size is used as the length
        // prefix when this message is nested or delimited.
        if (!GeneratedMessage.isStringEmpty(owner_)) {
            size += GeneratedMessage.computeStringSize(1, owner_);
        }
        if (((bitField0_ & 1) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getClaimArea());
        }
        if (!GeneratedMessage.isStringEmpty(claimId_)) {
            size += GeneratedMessage.computeStringSize(3, claimId_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Claim)) {
            // A non-Claim argument falls through to the base comparison, which can still match by
            // descriptor and field values.
            return super.equals(obj);
        }
        Claim other = (Claim) obj;

        // Comparing through the getters decodes cached ByteStrings, so a String on one side and
        // its bytes on the other still compare equal.
        if (!getOwner()
                .equals(other.getOwner())) return false;
        // Presence is compared first, so a claim with an explicitly set empty Cuboid differs from
        // one with no area.
        if (hasClaimArea() != other.hasClaimArea()) return false;
        if (hasClaimArea()) {
            if (!getClaimArea()
                    .equals(other.getClaimArea())) return false;
        }
        if (!getClaimId()
                .equals(other.getClaimId())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a hash that happens to come out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The field number is mixed in before each value, so the same text placed in owner or in
        // claimId gives different hashes; the fields used match those compared in equals.
        hash = (37 * hash) + OWNER_FIELD_NUMBER;
        hash = (53 * hash) + getOwner().hashCode();
        if (hasClaimArea()) {
            hash = (37 * hash) + CLAIMAREA_FIELD_NUMBER;
            hash = (53 * hash) + getClaimArea().hashCode();
        }
        hash = (37 * hash) + CLAIMID_FIELD_NUMBER;
        hash = (53 * hash) + getClaimId().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Claim parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-oriented overload hands off to PARSER and reports malformed input as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static Claim parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Claim parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Claim parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Claim parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Claim parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Claim parseFrom(InputStream input)
            throws IOException {
        // Reads the stream to its end as one message; I/O failures surface as IOException rather
        // than being wrapped.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Claim parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Claim parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several claims
        // can be read one after another from one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Claim parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Claim parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Claim parseFrom(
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
        // DEFAULT_INSTANCE.toBuilder returns a fresh empty Builder, so this is equivalent to new
        // Builder().
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Claim prototype) {
        // Copies only the prototype's non-empty strings, its area if present, and its unknown
        // fields, following mergeFrom(Claim).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips merging the default instance, which would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // The parent is notified through onChanged when this builder is nested inside another
        // message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * Represents a claimed area and its owner.
     * </pre>
     *
     * Protobuf type {@code cc.elrolio.damascus.api.claim.Claim}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.claim.Claim)
            ClaimOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_Claim_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_Claim_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Claim.class, Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.claim.Claim.newBuilder()
        private Builder() {
            // No parent here, so changes affect only this builder.
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime flag is set, the Cuboid sub-builder is created eagerly instead of
            // on first use.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getClaimAreaFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to its default and drops the presence bits, so a following build
            // yields a message equal to the default instance.
            super.clear();
            bitField0_ = 0;
            owner_ = "";
            claimArea_ = null;
            if (claimAreaBuilder_ != null) {
                // Disposing detaches the sub-builder from this builder before it is dropped.
                claimAreaBuilder_.dispose();
                claimAreaBuilder_ = null;
            }
            claimId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_Claim_descriptor;
        }

        @Override
        public Claim getDefaultInstanceForType() {
            return Claim.getDefaultInstance();
        }

        @Override
        public Claim build() {
            Claim result = buildPartial();
            // Claim.isInitialized always returns true, so for Claim this check never throws.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Claim buildPartial() {
            Claim result = new Claim(this);
            // With no bits set the copy is skipped and the result keeps its constructor defaults
            // of empty strings and no area.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(Claim result) {
            // Builder bits are 0x1 owner, 0x2 claimArea and 0x4 claimId, while the message keeps
            // only area presence at 0x1. For example, builder bits 0x6 copy the area and claimId
            // and leave result.bitField0_ at 0x1.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.owner_ = owner_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // If a sub-builder exists it holds the current area and claimArea_ is null, so the
                // area is built from it.
                result.claimArea_ = claimAreaBuilder_ == null
                        ? claimArea_
                        : claimAreaBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.claimId_ = claimId_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Claim) {
                return mergeFrom((Claim) other);
            } else {
                // Other message types are merged reflectively by the base class through the field
                // accessor table.
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Claim other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == Claim.getDefaultInstance()) return this;
            // An empty string in other counts as unset: merging an owner of "" keeps this
            // builder's owner, while "x" replaces it.
            if (!other.getOwner().isEmpty()) {
                // The raw field is copied, whether String or ByteString, so no conversion happens
                // here.
                owner_ = other.owner_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.hasClaimArea()) {
                // The area is merged field by field into any area already present rather than
                // replacing it.
                mergeClaimArea(other.getClaimArea());
            }
            if (!other.getClaimId().isEmpty()) {
                claimId_ = other.claimId_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            mergeUnknownFields(other.getUnknownFields());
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
            if (extensionRegistry == null) {
                // A registry is required even though Claim declares no extensions.
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left three bits plus the wire type, so
                    // 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited type 2;
                    // readTag returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Invalid UTF-8 in the bytes raises an exception here instead of being
                            // stored.
                            owner_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // Reading into the existing sub-builder means that a field 2 appearing
                            // more than once is merged, not overwritten.
                            input.readMessage(
                                    getClaimAreaFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            claimId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        default: {
                            // Unrecognised fields are kept in the unknown-field set; a false
                            // return means an end-group tag was reached, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the parse error wraps an underlying IOException, that exception is rethrown
                // instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so the parent is told about fields already read
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Bit 0x1 marks owner set, 0x2 claimArea present and 0x4 claimId set; clearing a bit keeps
         * buildPartial0 from copying that field.
         */
        private int bitField0_;

        /**
         * Holds a String or ByteString like the message field; unlike there, it is not volatile.
         */
        private java.lang.Object owner_ = "";

        /**
         * <pre>
         * Represents the owner of the claim.
         * </pre>
         *
         * <code>string owner = 1;</code>
         *
         * @return The owner.
         */
        @Override
        public java.lang.String getOwner() {
            java.lang.Object ref = owner_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                owner_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <pre>
         * Represents the owner of the claim.
         * </pre>
         *
         * <code>string owner = 1;</code>
         *
         * @return The bytes for owner.
         */
        @Override
        public ByteString
        getOwnerBytes() {
            java.lang.Object ref = owner_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                owner_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * Represents the owner of the claim.
         * </pre>
         *
         * <code>string owner = 1;</code>
         *
         * @param value The owner to set.
         * @return This builder for chaining.
         */
        public Builder setOwner(
                java.lang.String value) {
            // Null is rejected; an empty string is accepted but then leaves owner out of the
            // serialized bytes.
            if (value == null) {
                throw new NullPointerException();
            }
            owner_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Represents the owner of the claim.
         * </pre>
         *
         * <code>string owner = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOwner() {
            // Restores the empty default and clears the bit, so buildPartial0 leaves the result's
            // empty owner in place.
            owner_ = getDefaultInstance().getOwner();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Represents the owner of the claim.
         * </pre>
         *
         * <code>string owner = 1;</code>
         *
         * @param value The bytes for owner to set.
         * @return This builder for chaining.
         */
        public Builder setOwnerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before they are stored, so getOwner can later
            // decode them.
            Claim.checkByteStringIsUtf8(value);
            owner_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * The area lives either here or in claimAreaBuilder_; once the sub-builder exists this
         * field is null (see getClaimAreaFieldBuilder).
         */
        private CuboidOuterClass.Cuboid claimArea_;
        private SingleFieldBuilder<
                CuboidOuterClass.Cuboid, CuboidOuterClass.Cuboid.Builder, CuboidOuterClass.CuboidOrBuilder> claimAreaBuilder_;

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         *
         * @return Whether the claimArea field is set.
         */
        @Override
        public boolean hasClaimArea() {
            // Checks the builder's 0x2 bit, not the message's 0x1 bit.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         *
         * @return The claimArea.
         */
        @Override
        public CuboidOuterClass.Cuboid getClaimArea() {
            if (claimAreaBuilder_ == null) {
                // Without a sub-builder, an unset area reads as the default Cuboid instead of
                // null.
                return claimArea_ == null ? CuboidOuterClass.Cuboid.getDefaultInstance() : claimArea_;
            } else {
                return claimAreaBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         */
        public Builder setClaimArea(CuboidOuterClass.Cuboid value) {
            // The null check is made here only when no sub-builder exists; otherwise the value
            // goes straight to the sub-builder.
            if (claimAreaBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                claimArea_ = value;
            } else {
                claimAreaBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         */
        public Builder setClaimArea(
                CuboidOuterClass.Cuboid.Builder builderForValue) {
            if (claimAreaBuilder_ == null) {
                // The passed builder is built at once, so later changes to it do not reach this
                // claim.
                claimArea_ = builderForValue.build();
            } else {
                claimAreaBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         */
        public Builder mergeClaimArea(CuboidOuterClass.Cuboid value) {
            if (claimAreaBuilder_ == null) {
                // Only an area that is present and not the default instance is merged into;
                // otherwise value simply replaces it. For example, with no area set, merging a
                // Cuboid stores that same object.
                if (((bitField0_ & 0x00000002) != 0)
                        && claimArea_ != null
                        && claimArea_ != CuboidOuterClass.Cuboid.getDefaultInstance()) {
                    getClaimAreaBuilder().mergeFrom(value);
                } else {
                    claimArea_ = value;
                }
            } else {
                claimAreaBuilder_.mergeFrom(value);
            }
            // The bit is set only when claimArea_ holds a value; while a sub-builder is active
            // claimArea_ is null and this step does not set it.
            if (claimArea_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         */
        public Builder clearClaimArea() {
            // Clearing the bit together with both storage slots makes hasClaimArea false and keeps
            // the area out of built messages.
            bitField0_ = (bitField0_ & ~0x00000002);
            claimArea_ = null;
            if (claimAreaBuilder_ != null) {
                claimAreaBuilder_.dispose();
                claimAreaBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         */
        public CuboidOuterClass.Cuboid.Builder getClaimAreaBuilder() {
            // Marks the area present even if the returned builder is never touched, so calling
            // this alone makes a built claim carry an empty Cuboid.
            bitField0_ |= 0x00000002;
            onChanged();
            return getClaimAreaFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         */
        @Override
        public CuboidOuterClass.CuboidOrBuilder getClaimAreaOrBuilder() {
            if (claimAreaBuilder_ != null) {
                // Returns the live sub-builder view, which shows later edits without building a
                // new message.
                return claimAreaBuilder_.getMessageOrBuilder();
            } else {
                return claimArea_ == null
                        ? CuboidOuterClass.Cuboid.getDefaultInstance() : claimArea_;
            }
        }

        /**
         * <pre>
         * Represents the area of the claim.
         * </pre>
         */
        private SingleFieldBuilder<
                CuboidOuterClass.Cuboid, CuboidOuterClass.Cuboid.Builder, CuboidOuterClass.CuboidOrBuilder>
        getClaimAreaFieldBuilder() {
            // Created on first need and seeded with the current area (the default Cuboid if none
            // is set).
            if (claimAreaBuilder_ == null) {
                claimAreaBuilder_ = new SingleFieldBuilder<
                        CuboidOuterClass.Cuboid, CuboidOuterClass.Cuboid.Builder, CuboidOuterClass.CuboidOrBuilder>(
                        getClaimArea(),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain field leaves the sub-builder as the only holder of the area,
                // which the null checks in the getters and in buildPartial0 rely on.
                claimArea_ = null;
            }
            return claimAreaBuilder_;
        }

        private java.lang.Object claimId_ = "";

        /**
         * <pre>
         * Represents the identifier of the claim.
         * </pre>
         *
         * <code>string claimId = 3;</code>
         *
         * @return The claimId.
         */
        @Override
        public java.lang.String getClaimId() {
            // Same decode-and-cache pattern as the builder's getOwner.
            java.lang.Object ref = claimId_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                claimId_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <pre>
         * Represents the identifier of the claim.
         * </pre>
         *
         * <code>string claimId = 3;</code>
         *
         * @return The bytes for claimId.
         */
        @Override
        public ByteString
        getClaimIdBytes() {
            java.lang.Object ref = claimId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                claimId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * Represents the identifier of the claim.
         * </pre>
         *
         * <code>string claimId = 3;</code>
         *
         * @param value The claimId to set.
         * @return This builder for chaining.
         */
        public Builder setClaimId(
                java.lang.String value) {
            // Null is rejected; an empty string is accepted but then leaves claimId out of the
            // serialized bytes.
            if (value == null) {
                throw new NullPointerException();
            }
            claimId_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Represents the identifier of the claim.
         * </pre>
         *
         * <code>string claimId = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClaimId() {
            // Restores the empty default and clears bit 0x4, so buildPartial0 leaves the result's
            // empty claimId in place.
            claimId_ = getDefaultInstance().getClaimId();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Represents the identifier of the claim.
         * </pre>
         *
         * <code>string claimId = 3;</code>
         *
         * @param value The bytes for claimId to set.
         * @return This builder for chaining.
         */
        public Builder setClaimIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before they are stored, so getClaimId can
            // later decode them.
            Claim.checkByteStringIsUtf8(value);
            claimId_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.claim.Claim)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.claim.Claim)
    private static final Claim DEFAULT_INSTANCE;

    static {
        // Built with the private no-argument constructor, so it has empty strings and no area;
        // newBuilder and the parser both start from it.
        DEFAULT_INSTANCE = new Claim();
    }

    public static Claim getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Claim>
            PARSER = new AbstractParser<Claim>() {
        @Override
        public Claim parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from a fresh empty Builder, so no state carries over between
            // calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the failure are attached as a partial Claim so callers
                // can inspect them.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted to the protocol-buffer exception type, again carrying the partial
                // message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way, so callers see only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the isInitialized check; for Claim that check always passes
            // anyway.
            return builder.buildPartial();
        }
    };

    public static Parser<Claim> parser() {
        // Exposes the same PARSER the static parseFrom methods use.
        return PARSER;
    }

    @Override
    public Parser<Claim> getParserForType() {
        // Lets generic code that holds only a Message parse further Claims.
        return PARSER;
    }

    @Override
    public Claim getDefaultInstanceForType() {
        // Returns the shared empty instance that equality and merging compare against by identity.
        return DEFAULT_INSTANCE;
    }

}
