/*
 * Holds an owner string and an ordered list of Claim messages as an immutable protobuf message,
 * with a nested Builder for putting one together and a shared PARSER for reading one from bytes.
 * Reading runs PARSER.parsePartialFrom, then a fresh Builder's mergeFrom(CodedInputStream), which
 * loops over field tags, then buildPartial, which hands the builder's list and owner to a new
 * ClaimList. The Builder's bitField0_ records whether it holds its own mutable copy of the claims
 * list (0x1) and whether owner was set (0x2). The owner string is stored as either a String or a
 * ByteString and converted on first access, which caches the other form. Serialized size and hash
 * code are computed once and memoized, which works because a built message exposes no setters.
 */
package cc.elrolio.damascus.api.claim;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessageLite;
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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RepeatedFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.claim.ClaimList}
 */
public final class ClaimList extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.claim.ClaimList)
        ClaimListOrBuilder {
private static final long serialVersionUID = 0L;
    static {
        // Runs once when the class loads and throws if the protobuf runtime on the classpath is
        // not compatible with what this class was built against, so a mismatch fails at once
        // instead of as odd parse errors later.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 28,
            /* patch= */ 2,
            /* suffix= */ "",
            ClaimList.class.getName());
    }
    // Use ClaimList.newBuilder() to construct.
    private ClaimList(GeneratedMessage.Builder<?> builder) {
        // The superclass takes the builder's unknown fields; claims_ and owner_ are filled in
        // afterwards by Builder.buildPartial.
        super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE: an empty immutable list and an empty owner, so getters
     * on the default never return null.
     */
    private ClaimList() {
        claims_ = java.util.Collections.emptyList();
        owner_ = "";
    }

    public static final Descriptors.Descriptor
            getDescriptor() {
        // The descriptor and the accessor table both come from ClaimOuterClass, so reflective
        // access to fields by name works from the same schema.
        return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_ClaimList_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to the message and builder classes on
        // first use; later calls get the already bound table.
        return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_ClaimList_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ClaimList.class, ClaimList.Builder.class);
    }

    /**
     * Field numbers are what the wire format stores, so changing 1 or 2 would stop bytes written
     * earlier from being read back as claims or owner.
     */
    public static final int CLAIMS_FIELD_NUMBER = 1;
    /**
     * Holds the shared empty list, a list wrapped unmodifiable by Builder.buildPartial, another
     * message's list taken over by Builder.mergeFrom, or the list built by the field builder;
     * getters hand it out directly, so callers must not try to change it.
     */
    @SuppressWarnings("serial")
    private java.util.List<Claim> claims_;
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    @Override
    public java.util.List<Claim> getClaimsList() {
        // Returns the stored list itself, not a copy.
        return claims_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    @Override
    public java.util.List<? extends ClaimOrBuilder> 
            getClaimsOrBuilderList() {
        // Same list typed as ClaimOrBuilder; on a built message each element is a Claim.
        return claims_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    @Override
    public int getClaimsCount() {
        return claims_.size();
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    @Override
    public Claim getClaims(int index) {
        // An index outside 0 to getClaimsCount() minus one throws IndexOutOfBoundsException.
        return claims_.get(index);
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    @Override
    public ClaimOrBuilder getClaimsOrBuilder(
            int index) {
        return claims_.get(index);
    }

    public static final int OWNER_FIELD_NUMBER = 2;
    /**
     * volatile because getOwner and getOwnerBytes swap the stored form between String and
     * ByteString; both forms carry the same text, so a reader racing a swap still gets the right
     * value.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object owner_ = "";
    /**
     * <code>string owner = 2;</code>
     * @return The owner.
     */
    @Override
    public java.lang.String getOwner() {
        // The field is read once into a local so the type test and the cast act on the same object
        // even if another thread swaps the cached form in between.
        java.lang.Object ref = owner_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            // After parsing the field holds raw UTF-8 bytes; the first getOwner decodes them and
            // stores the String, so later calls skip the decode.
            ByteString bs = 
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            owner_ = s;
            return s;
        }
    }
    /**
     * <code>string owner = 2;</code>
     * @return The bytes for owner.
     */
    @Override
    public ByteString
            getOwnerBytes() {
        java.lang.Object ref = owner_;
        if (ref instanceof java.lang.String) {
            // Encoding caches the ByteString in place of the String, so getOwner after
            // getOwnerBytes decodes again; calling the two in turn keeps flipping the cached form.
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
     * -1 means not yet checked, 1 initialized, 0 not initialized; this message has no required
     * fields, so the check always settles on 1.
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
                                            throws java.io.IOException {
        // Each claim is written as a length-delimited field 1 in list order, so reading the bytes
        // back restores the same order.
        for (int i = 0; i < claims_.size(); i++) {
            output.writeMessage(1, claims_.get(i));
        }
        // An empty owner is not written at all, so after a round trip an owner set to "" and one
        // never set look the same.
        if (!GeneratedMessage.isStringEmpty(owner_)) {
            GeneratedMessage.writeString(output, 2, owner_);
        }
        // Fields this class does not know, kept from parsing, are written back so they survive a
        // read-then-write cycle.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; after the first call the cached value is
        // returned.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // computeMessageSize adds tag, length prefix and body: a claim whose body is 20 bytes
        // costs 1 tag byte + 1 length byte + 20 = 22.
        for (int i = 0; i < claims_.size(); i++) {
            size += CodedOutputStream
                .computeMessageSize(1, claims_.get(i));
        }
        if (!GeneratedMessage.isStringEmpty(owner_)) {
            // Same sum for the owner: "abc" adds 1 tag byte, 1 length byte and 3 bytes of UTF-8,
            // giving 5.
            size += GeneratedMessage.computeStringSize(2, owner_);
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
        // An object of another type is left to the superclass's comparison.
        if (!(obj instanceof ClaimList)) {
            return super.equals(obj);
        }
        ClaimList other = (ClaimList) obj;

        // List equality goes element by element in order, so the same claims in a different order
        // are not equal.
        if (!getClaimsList()
                .equals(other.getClaimsList())) return false;
        if (!getOwner()
                .equals(other.getOwner())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on each
        // call but is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The claims term is left out when the list is empty, while owner always adds a term, even
        // when it is empty.
        if (getClaimsCount() > 0) {
            hash = (37 * hash) + CLAIMS_FIELD_NUMBER;
            hash = (53 * hash) + getClaimsList().hashCode();
        }
        hash = (37 * hash) + OWNER_FIELD_NUMBER;
        hash = (53 * hash) + getOwner().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload goes through PARSER; malformed bytes throw
     * InvalidProtocolBufferException with whatever was read so far attached by parsePartialFrom.
     */
    public static ClaimList parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClaimList parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClaimList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClaimList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClaimList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClaimList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants declare IOException, so a failure reading the stream itself reaches the
     * caller as an IOException.
     */
    public static ClaimList parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static ClaimList parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form reads a varint length first and stops after that many bytes, so several
     * messages can be read one after another from one stream.
     */
    public static ClaimList parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ClaimList parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ClaimList parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static ClaimList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() is just a fresh, empty Builder, as toBuilder shows.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ClaimList prototype) {
        // The builder starts empty, so merging the prototype into it amounts to copying every
        // field, with claims shared until the first edit.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance needs no merge; any other message is copied in by mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // A builder with a parent reports its changes to that parent, which is how it is used when
        // this message is edited as a nested field of another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.api.claim.ClaimList}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.claim.ClaimList)
            ClaimListOrBuilder {
        public static final Descriptors.Descriptor
                getDescriptor() {
            return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_ClaimList_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_ClaimList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ClaimList.class, ClaimList.Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.claim.ClaimList.newBuilder()
        private Builder() {

        }

        private Builder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets the builder to its starting state: both bits cleared, the list back to the
            // shared empty list or the field builder emptied, and owner back to "".
            super.clear();
            bitField0_ = 0;
            if (claimsBuilder_ == null) {
                claims_ = java.util.Collections.emptyList();
            } else {
                // Once a field builder exists it owns the list, so claims_ stays null and the
                // field builder itself is emptied.
                claims_ = null;
                claimsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            owner_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return ClaimOuterClass.internal_static_cc_elrolio_damascus_api_claim_ClaimList_descriptor;
        }

        @Override
        public ClaimList getDefaultInstanceForType() {
            return ClaimList.getDefaultInstance();
        }

        @Override
        public ClaimList build() {
            // isInitialized on ClaimList always ends up true, so the exception below is not
            // reached for this message type.
            ClaimList result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ClaimList buildPartial() {
            // The result is created first, then the list is handed over, then scalar fields are
            // copied only if some bit is set.
            ClaimList result = new ClaimList(this);
            buildPartialRepeatedFields(result);
            // Example: with bitField0_ equal to 0x1 the list is not copied by buildPartial0, and
            // owner is copied only when bit 0x2 is set as well.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(ClaimList result) {
            if (claimsBuilder_ == null) {
                // The private mutable copy is wrapped unmodifiable and bit 0x1 cleared, so the
                // next edit on this builder copies again instead of changing the list the new
                // message now shares.
                if (((bitField0_ & 0x00000001) != 0)) {
                    claims_ = java.util.Collections.unmodifiableList(claims_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.claims_ = claims_;
            } else {
                // With a field builder active, its build produces the list for the result.
                result.claims_ = claimsBuilder_.build();
            }
        }

        private void buildPartial0(ClaimList result) {
            int from_bitField0_ = bitField0_;
            // Owner is copied only if it was set or merged since the builder was made; otherwise
            // the result keeps "" from its field initializer.
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.owner_ = owner_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ClaimList) {
                // Another ClaimList takes the typed merge below; any other Message is merged by
                // the superclass.
                return mergeFrom((ClaimList)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ClaimList other) {
            // Merging the default instance changes nothing, so it returns at once; the check is by
            // identity.
            if (other == ClaimList.getDefaultInstance()) return this;
            if (claimsBuilder_ == null) {
                if (!other.claims_.isEmpty()) {
                    // An empty target shares the other message's list and clears bit 0x1, so the
                    // first later edit copies it; a non-empty target is made mutable and the other
                    // claims are appended.
                    if (claims_.isEmpty()) {
                        claims_ = other.claims_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureClaimsIsMutable();
                        claims_.addAll(other.claims_);
                    }
                    onChanged();
                }
            } else {
                if (!other.claims_.isEmpty()) {
                    // A field builder holding nothing is dropped and the other list shared as in
                    // the plain case; a new field builder is made only when alwaysUseFieldBuilders
                    // is on.
                    if (claimsBuilder_.isEmpty()) {
                        claimsBuilder_.dispose();
                        claimsBuilder_ = null;
                        claims_ = other.claims_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        claimsBuilder_ = 
                            GeneratedMessage.alwaysUseFieldBuilders ?
                                  getClaimsFieldBuilder() : null;
                    } else {
                        claimsBuilder_.addAllMessages(other.claims_);
                    }
                }
            }
            // A non-empty owner in the other message replaces this one and an empty one leaves it
            // alone, while claims are always appended: merging owner "b" into "a" gives "b",
            // merging "" into "a" keeps "a".
            if (!other.getOwner().isEmpty()) {
                owner_ = other.owner_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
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
                throws java.io.IOException {
            // A null registry is rejected before reading anything, rather than failing inside the
            // first nested readMessage.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs field number and wire type as (number << 3) | type; readTag
                    // returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is (1 << 3) | 2, field 1 as a length-delimited message: each
                        // occurrence appends one Claim, so the list keeps stream order.
                        case 10: {
                            Claim m =
                                    input.readMessage(
                                            Claim.parser(),
                                            extensionRegistry);
                            if (claimsBuilder_ == null) {
                                ensureClaimsIsMutable();
                                claims_.add(m);
                            } else {
                                claimsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 10
                        // 18 is (2 << 3) | 2, field 2 as length-delimited: bytes that are not
                        // valid UTF-8 throw, and a later occurrence overwrites an earlier one.
                        case 18: {
                            owner_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Any other tag is kept as an unknown field; parseUnknownField returns
                        // false only for an end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // When the parse failure was caused by an IOException, that exception is rethrown
                // so stream errors keep their type.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder is told about the fields
                // already read.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit 0x1: claims_ is a mutable ArrayList private to this builder. Bit 0x2: owner was set
         * and must be copied at build.
         */
        private int bitField0_;

        private java.util.List<Claim> claims_ =
            java.util.Collections.emptyList();
        private void ensureClaimsIsMutable() {
            // Copy on write: the first edit after sharing or building copies the list into a new
            // ArrayList and sets bit 0x1; later edits change that copy directly.
            if (!((bitField0_ & 0x00000001) != 0)) {
                claims_ = new java.util.ArrayList<Claim>(claims_);
                bitField0_ |= 0x00000001;
              }
        }

        /**
         * Once created, this replaces claims_ as the store for the list and claims_ becomes null;
         * each list method checks which of the two is in use.
         */
        private RepeatedFieldBuilder<
                Claim, Claim.Builder, ClaimOrBuilder> claimsBuilder_;

        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public java.util.List<Claim> getClaimsList() {
            if (claimsBuilder_ == null) {
                // The view is unmodifiable, so callers cannot change the list past the bit
                // tracking.
                return java.util.Collections.unmodifiableList(claims_);
            } else {
                return claimsBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public int getClaimsCount() {
            if (claimsBuilder_ == null) {
                return claims_.size();
            } else {
                return claimsBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Claim getClaims(int index) {
            if (claimsBuilder_ == null) {
                return claims_.get(index);
            } else {
                return claimsBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder setClaims(
                int index, Claim value) {
            if (claimsBuilder_ == null) {
                // Null is rejected here before the list is copied or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureClaimsIsMutable();
                claims_.set(index, value);
                onChanged();
            } else {
                claimsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder setClaims(
                int index, Claim.Builder builderForValue) {
            if (claimsBuilder_ == null) {
                ensureClaimsIsMutable();
                // The given builder is built now, so later changes to it do not reach the stored
                // element.
                claims_.set(index, builderForValue.build());
                onChanged();
            } else {
                claimsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder addClaims(Claim value) {
            if (claimsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureClaimsIsMutable();
                claims_.add(value);
                onChanged();
            } else {
                claimsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder addClaims(
                int index, Claim value) {
            if (claimsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureClaimsIsMutable();
                claims_.add(index, value);
                onChanged();
            } else {
                claimsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder addClaims(
                Claim.Builder builderForValue) {
            if (claimsBuilder_ == null) {
                ensureClaimsIsMutable();
                claims_.add(builderForValue.build());
                onChanged();
            } else {
                claimsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder addClaims(
                int index, Claim.Builder builderForValue) {
            if (claimsBuilder_ == null) {
                ensureClaimsIsMutable();
                claims_.add(index, builderForValue.build());
                onChanged();
            } else {
                claimsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder addAllClaims(
                java.lang.Iterable<? extends Claim> values) {
            if (claimsBuilder_ == null) {
                ensureClaimsIsMutable();
                // AbstractMessageLite.Builder.addAll rejects null elements while adding.
                AbstractMessageLite.Builder.addAll(
                        values, claims_);
                onChanged();
            } else {
                claimsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder clearClaims() {
            if (claimsBuilder_ == null) {
                // Going back to the shared empty list and clearing bit 0x1 means no copy is made
                // until the next edit.
                claims_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                claimsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Builder removeClaims(int index) {
            if (claimsBuilder_ == null) {
                ensureClaimsIsMutable();
                claims_.remove(index);
                onChanged();
            } else {
                claimsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Claim.Builder getClaimsBuilder(
                int index) {
            // Any call that needs per-element builders switches this builder to the field-builder
            // store for the rest of its life.
            return getClaimsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public ClaimOrBuilder getClaimsOrBuilder(
                int index) {
            if (claimsBuilder_ == null) {
                return claims_.get(index);  } else {
                return claimsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public java.util.List<? extends ClaimOrBuilder> 
                  getClaimsOrBuilderList() {
            if (claimsBuilder_ != null) {
                return claimsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(claims_);
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Claim.Builder addClaimsBuilder() {
            return getClaimsFieldBuilder().addBuilder(
                    Claim.getDefaultInstance());
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public Claim.Builder addClaimsBuilder(
                int index) {
            return getClaimsFieldBuilder().addBuilder(
                    index, Claim.getDefaultInstance());
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
         */
        public java.util.List<Claim.Builder> 
                  getClaimsBuilderList() {
            return getClaimsFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilder<
                Claim, Claim.Builder, ClaimOrBuilder> 
                getClaimsFieldBuilder() {
            if (claimsBuilder_ == null) {
                // The field builder takes over the current list together with whether it is
                // already a private copy (bit 0x1); claims_ is then nulled so only one store is in
                // use.
                claimsBuilder_ = new RepeatedFieldBuilder<
                        Claim, Claim.Builder, ClaimOrBuilder>(
                                claims_,
                                ((bitField0_ & 0x00000001) != 0),
                                getParentForChildren(),
                                isClean());
                claims_ = null;
            }
            return claimsBuilder_;
        }

        private java.lang.Object owner_ = "";
        /**
         * <code>string owner = 2;</code>
         * @return The owner.
         */
        public java.lang.String getOwner() {
            java.lang.Object ref = owner_;
            // Same lazy conversion as the message's getOwner: bytes from parsing or setOwnerBytes
            // are decoded once and the String cached.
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
         * <code>string owner = 2;</code>
         * @return The bytes for owner.
         */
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
         * <code>string owner = 2;</code>
         * @param value The owner to set.
         * @return This builder for chaining.
         */
        public Builder setOwner(
                java.lang.String value) {
            // A null owner throws; use clearOwner to reset it to "".
            if (value == null) { throw new NullPointerException(); }
            owner_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>string owner = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearOwner() {
            // Resets to the default instance's owner, "", and clears bit 0x2 so buildPartial0
            // leaves the result's owner at its initializer.
            owner_ = getDefaultInstance().getOwner();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <code>string owner = 2;</code>
         * @param value The bytes for owner to set.
         * @return This builder for chaining.
         */
        public Builder setOwnerBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 throw here, so getOwner can later decode whatever
            // this method stored.
            checkByteStringIsUtf8(value);
            owner_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.claim.ClaimList)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.claim.ClaimList)
    private static final ClaimList DEFAULT_INSTANCE;
    static {
        // Built with the private no-arg constructor, so it has no claims and an empty owner;
        // newBuilder, toBuilder and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new ClaimList();
    }

    public static ClaimList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ClaimList>
            PARSER = new AbstractParser<ClaimList>() {
        @Override
        public ClaimList parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Fills a fresh builder and returns buildPartial without the initialization check that
            // build would add.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure becomes an InvalidProtocolBufferException carrying the partly read
                // message, so callers catching one type can still inspect what was parsed.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // UninitializedMessageException is converted as well, so callers see one exception
                // type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * The same stateless PARSER instance is shared by every caller and by the static parseFrom
     * methods.
     */
    public static Parser<ClaimList> parser() {
        return PARSER;
    }

    @Override
    public Parser<ClaimList> getParserForType() {
        return PARSER;
    }

    @Override
    public ClaimList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

