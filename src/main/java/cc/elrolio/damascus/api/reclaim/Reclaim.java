/*
 * Holds a reclaim id, a rank, a list of command strings and a list of user strings as a protobuf
 * message, together with the nested Builder that assembles it. Data arrives through Builder
 * setters or through PARSER, which runs a CodedInputStream through Builder.mergeFrom and then
 * buildPartial; writeTo and getSerializedSize produce the wire form. Each string field holds
 * either a String or a ByteString and converts lazily in whichever direction is asked, caching the
 * result. The builder records the fields it has touched in bitField0_, and buildPartial copies
 * only those into the new message, leaving the rest at their empty defaults.
 */
package cc.elrolio.damascus.api.reclaim;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessageLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.LazyStringArrayList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolStringList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.reclaim.Reclaim}
 */
public final class Reclaim extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.reclaim.Reclaim)
        ReclaimOrBuilder {
private static final long serialVersionUID = 0L;
    static {
        // Checks at class load that the protobuf runtime in use is compatible with the version
        // numbers given here, and fails loading if it is not.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 28,
            /* patch= */ 2,
            /* suffix= */ "",
            Reclaim.class.getName());
    }
    // Use Reclaim.newBuilder() to construct.
    private Reclaim(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }
    /**
     * Called only to create DEFAULT_INSTANCE, so every field starts empty: both strings are "" and
     * both lists are the shared empty list.
     */
    private Reclaim() {
        reclaimId_ = "";
        reclaimRank_ = "";
        reclaimCommands_ =
                LazyStringArrayList.emptyList();
        reclaimedUsers_ =
                LazyStringArrayList.emptyList();
    }

    public static final Descriptors.Descriptor
            getDescriptor() {
        return ReclaimOuterClass.internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use; later
        // calls return the already initialised table.
        return ReclaimOuterClass.internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Reclaim.class, Reclaim.Builder.class);
    }

    public static final int RECLAIM_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that a cached conversion written by
     * one thread is seen whole by others.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object reclaimId_ = "";
    /**
     * <code>string reclaim_id = 1;</code>
     * @return The reclaimId.
     */
    @Override
    public java.lang.String getReclaimId() {
        // When the field holds bytes, as it does after parsing, it decodes them as UTF-8 and
        // stores the String back, so later calls skip the decoding.
        java.lang.Object ref = reclaimId_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            reclaimId_ = s;
            return s;
        }
    }
    /**
     * <code>string reclaim_id = 1;</code>
     * @return The bytes for reclaimId.
     */
    @Override
    public ByteString
            getReclaimIdBytes() {
        // The mirror of getReclaimId: a held String is encoded once and replaced by its bytes. The
        // field therefore flips form depending on which getter ran last, while its value stays the
        // same.
        java.lang.Object ref = reclaimId_;
        if (ref instanceof java.lang.String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            reclaimId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RECLAIM_RANK_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile java.lang.Object reclaimRank_ = "";
    /**
     * <code>string reclaim_rank = 2;</code>
     * @return The reclaimRank.
     */
    @Override
    public java.lang.String getReclaimRank() {
        // Same lazy decode-and-cache as getReclaimId, applied to the rank.
        java.lang.Object ref = reclaimRank_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            reclaimRank_ = s;
            return s;
        }
    }
    /**
     * <code>string reclaim_rank = 2;</code>
     * @return The bytes for reclaimRank.
     */
    @Override
    public ByteString
            getReclaimRankBytes() {
        // Encodes a held String once and caches the bytes in place of it, as getReclaimIdBytes
        // does.
        java.lang.Object ref = reclaimRank_;
        if (ref instanceof java.lang.String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            reclaimRank_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RECLAIM_COMMANDS_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private LazyStringArrayList reclaimCommands_ =
            LazyStringArrayList.emptyList();
    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @return A list containing the reclaimCommands.
     */
    public ProtocolStringList
            getReclaimCommandsList() {
        // Returns the internal list itself. A list handed over by the builder was made
        // unmodifiable in buildPartial0, and the default is the shared empty list.
        return reclaimCommands_;
    }
    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @return The count of reclaimCommands.
     */
    public int getReclaimCommandsCount() {
        return reclaimCommands_.size();
    }
    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @param index The index of the element to return.
     * @return The reclaimCommands at the given index.
     */
    public java.lang.String getReclaimCommands(int index) {
        // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
        return reclaimCommands_.get(index);
    }
    /**
     * <code>repeated string reclaim_commands = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the reclaimCommands at the given index.
     */
    public ByteString
            getReclaimCommandsBytes(int index) {
        // Returns the element as UTF-8 bytes, converting from a String if that is how it is held.
        return reclaimCommands_.getByteString(index);
    }

    public static final int RECLAIMED_USERS_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private LazyStringArrayList reclaimedUsers_ =
            LazyStringArrayList.emptyList();
    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @return A list containing the reclaimedUsers.
     */
    public ProtocolStringList
            getReclaimedUsersList() {
        // Returns the internal users list without copying, under the same rules as
        // getReclaimCommandsList.
        return reclaimedUsers_;
    }
    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @return The count of reclaimedUsers.
     */
    public int getReclaimedUsersCount() {
        return reclaimedUsers_.size();
    }
    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @param index The index of the element to return.
     * @return The reclaimedUsers at the given index.
     */
    public java.lang.String getReclaimedUsers(int index) {
        return reclaimedUsers_.get(index);
    }
    /**
     * <code>repeated string reclaimed_users = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the reclaimedUsers at the given index.
     */
    public ByteString
            getReclaimedUsersBytes(int index) {
        return reclaimedUsers_.getByteString(index);
    }

    /**
     * -1 means not yet checked, 1 means initialised and 0 means not. The message has no required
     * fields, so the check always ends by storing 1 and returning true.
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
        // Empty strings are not written at all. Reading such bytes back leaves the field at its
        // default "", so the round trip still gives the same value.
        if (!GeneratedMessage.isStringEmpty(reclaimId_)) {
            GeneratedMessage.writeString(output, 1, reclaimId_);
        }
        if (!GeneratedMessage.isStringEmpty(reclaimRank_)) {
            GeneratedMessage.writeString(output, 2, reclaimRank_);
        }
        // Every list element is written with tag 3, in list order and including empty strings, so
        // a parse rebuilds the list exactly. getRaw passes whichever form, String or bytes, is
        // held, without forcing a conversion.
        for (int i = 0; i < reclaimCommands_.size(); i++) {
            GeneratedMessage.writeString(output, 3, reclaimCommands_.getRaw(i));
        }
        for (int i = 0; i < reclaimedUsers_.size(); i++) {
            GeneratedMessage.writeString(output, 4, reclaimedUsers_.getRaw(i));
        }
        // Fields read earlier but not known to this message are written back out, so they pass
        // through unchanged.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet. Fields on a built message have no setters, so once the size
        // is computed it stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each present string costs one tag byte, a varint length and its UTF-8 bytes; reclaimId
        // "abc", for example, costs 1 + 1 + 3 = 5 bytes.
        if (!GeneratedMessage.isStringEmpty(reclaimId_)) {
            size += GeneratedMessage.computeStringSize(1, reclaimId_);
        }
        if (!GeneratedMessage.isStringEmpty(reclaimRank_)) {
            size += GeneratedMessage.computeStringSize(2, reclaimRank_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < reclaimCommands_.size(); i++) {
                dataSize += computeStringSizeNoTag(reclaimCommands_.getRaw(i));
            }
            size += dataSize;
            // Adds one tag byte per element, because the tags for field 3 (26) and field 4 (34)
            // are below 128 and fit in a single varint byte. For commands ["ab", "c"] the data
            // size is (1+2) + (1+1) = 5, plus 2 tag bytes, giving 7.
            size += 1 * getReclaimCommandsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < reclaimedUsers_.size(); i++) {
                dataSize += computeStringSizeNoTag(reclaimedUsers_.getRaw(i));
            }
            size += dataSize;
            // Adds one tag byte per user, as for the commands above.
            size += 1 * getReclaimedUsersList().size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        // The identity check is a shortcut. An object of another type is handed to the superclass,
        // which compares through descriptors.
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Reclaim)) {
            return super.equals(obj);
        }
        Reclaim other = (Reclaim) obj;

        // Compares through the getters, so a field held as a String on one side and as bytes on
        // the other still compares equal.
        if (!getReclaimId()
                .equals(other.getReclaimId())) return false;
        if (!getReclaimRank()
                .equals(other.getReclaimRank())) return false;
        if (!getReclaimCommandsList()
                .equals(other.getReclaimCommandsList())) return false;
        if (!getReclaimedUsersList()
                .equals(other.getReclaimedUsersList())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet. A hash that really is 0 would simply be recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, then each field number with its value. The string fields are
        // always mixed, even when empty, while the lists only count when non-empty. Messages that
        // are equal under equals have the same field values and unknown fields, so they get the
        // same hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + RECLAIM_ID_FIELD_NUMBER;
        hash = (53 * hash) + getReclaimId().hashCode();
        hash = (37 * hash) + RECLAIM_RANK_FIELD_NUMBER;
        hash = (53 * hash) + getReclaimRank().hashCode();
        if (getReclaimCommandsCount() > 0) {
            hash = (37 * hash) + RECLAIM_COMMANDS_FIELD_NUMBER;
            hash = (53 * hash) + getReclaimCommandsList().hashCode();
        }
        if (getReclaimedUsersCount() > 0) {
            hash = (37 * hash) + RECLAIMED_USERS_FIELD_NUMBER;
            hash = (53 * hash) + getReclaimedUsersList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to the shared PARSER. The byte-based forms throw
     * InvalidProtocolBufferException on malformed data.
     */
    public static Reclaim parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Reclaim parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Reclaim parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Reclaim parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Reclaim parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Reclaim parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Reclaim parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream forms go through parseWithIOException, so a read failure surfaces as
        // IOException rather than being wrapped.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static Reclaim parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Reclaim parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and then parses only that many bytes, so several
        // messages can be read one after another from one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Reclaim parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Reclaim parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static Reclaim parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Every new builder starts from the empty default instance, which toBuilder turns into a
        // plain new Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Reclaim prototype) {
        // Starts empty and then copies the prototype's set fields in through mergeFrom(Reclaim).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips mergeFrom. Any other message is
        // copied field by field into a fresh builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        // Used when this message is built inside a parent message, so that changes can notify the
        // parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.api.reclaim.Reclaim}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.reclaim.Reclaim)
            ReclaimOrBuilder {
        public static final Descriptors.Descriptor
                getDescriptor() {
            return ReclaimOuterClass.internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return ReclaimOuterClass.internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Reclaim.class, Reclaim.Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.reclaim.Reclaim.newBuilder()
        private Builder() {

        }

        private Builder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets all four fields to their defaults and clears every bit in bitField0_. A
            // buildPartial right after this therefore copies nothing and yields empty fields.
            super.clear();
            bitField0_ = 0;
            reclaimId_ = "";
            reclaimRank_ = "";
            reclaimCommands_ =
                    LazyStringArrayList.emptyList();
            reclaimedUsers_ =
                    LazyStringArrayList.emptyList();
            return this;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return ReclaimOuterClass.internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_descriptor;
        }

        @Override
        public Reclaim getDefaultInstanceForType() {
            return Reclaim.getDefaultInstance();
        }

        @Override
        public Reclaim build() {
            // isInitialized on the result always returns true here, because the message has no
            // required fields, so this exception is never reached.
            Reclaim result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Reclaim buildPartial() {
            // The constructor takes the unknown fields from this builder. Field values are copied
            // only when at least one bit is set, so a builder with no bits set yields all
            // defaults.
            Reclaim result = new Reclaim(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        /**
         * Copies a field only if its bit is set. The lists are frozen before they are shared, so
         * the message and the builder hold the same list object. A later change on the builder
         * goes through ensure...IsMutable, which copies the frozen list first and leaves the
         * message untouched.
         */
        private void buildPartial0(Reclaim result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.reclaimId_ = reclaimId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.reclaimRank_ = reclaimRank_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                reclaimCommands_.makeImmutable();
                result.reclaimCommands_ = reclaimCommands_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                reclaimedUsers_.makeImmutable();
                result.reclaimedUsers_ = reclaimedUsers_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the field-aware path below. Anything else goes
            // through the reflective merge in the superclass.
            if (other instanceof Reclaim) {
                return mergeFrom((Reclaim)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Reclaim other) {
            // Merging the empty default changes nothing, so it returns at once.
            if (other == Reclaim.getDefaultInstance()) return this;
            // A non-empty string in other overwrites the one here, while an empty one leaves this
            // value alone, so a merge can never clear a string. Merging rank "" into a builder
            // holding "vip" keeps "vip".
            if (!other.getReclaimId().isEmpty()) {
                reclaimId_ = other.reclaimId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getReclaimRank().isEmpty()) {
                reclaimRank_ = other.reclaimRank_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            // Lists are appended, never replaced. When this list is empty, other's list is adopted
            // by reference without copying, and a later write copies it through
            // ensureReclaimCommandsIsMutable. Otherwise ["a"] merged with ["b", "c"] becomes ["a",
            // "b", "c"].
            if (!other.reclaimCommands_.isEmpty()) {
                if (reclaimCommands_.isEmpty()) {
                    reclaimCommands_ = other.reclaimCommands_;
                    bitField0_ |= 0x00000004;
                } else {
                    ensureReclaimCommandsIsMutable();
                    reclaimCommands_.addAll(other.reclaimCommands_);
                }
                onChanged();
            }
            // Same append-or-adopt rule as for the commands, applied to the users list.
            if (!other.reclaimedUsers_.isEmpty()) {
                if (reclaimedUsers_.isEmpty()) {
                    reclaimedUsers_ = other.reclaimedUsers_;
                    bitField0_ |= 0x00000008;
                } else {
                    ensureReclaimedUsersIsMutable();
                    reclaimedUsers_.addAll(other.reclaimedUsers_);
                }
                onChanged();
            }
            // Unknown fields from other are merged in, so they also survive the merge.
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
            // A null registry is rejected at once rather than failing partway through the input.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three, OR'd with wire type 2:
                    // field 1 gives 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34. A
                    // tag of 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8. If field 1 appears more than once, the last value wins.
                            reclaimId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            reclaimRank_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            // Each occurrence of field 3 appends one element, so repeated
                            // occurrences build the list in the order they arrive.
                            java.lang.String s = input.readStringRequireUtf8();
                            ensureReclaimCommandsIsMutable();
                            reclaimCommands_.add(s);
                            break;
                        } // case 26
                        case 34: {
                            java.lang.String s = input.readStringRequireUtf8();
                            ensureReclaimedUsersIsMutable();
                            reclaimedUsers_.add(s);
                            break;
                        } // case 34
                        default: {
                            // Unknown fields are kept in the builder's unknown-field set. A false
                            // return means an end-group tag was seen, which ends this message.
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
                // Runs even on failure, so a builder left partly filled by a broken input still
                // reports that it changed.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit 0x1 marks the id, 0x2 the rank, 0x4 the commands and 0x8 the users. Setters and the
         * parser set a field's bit; clear methods and clear() remove it.
         */
        private int bitField0_;

        private java.lang.Object reclaimId_ = "";
        /**
         * <code>string reclaim_id = 1;</code>
         * @return The reclaimId.
         */
        public java.lang.String getReclaimId() {
            // Same lazy decode-and-cache as the message's getReclaimId, applied to the builder's
            // own copy.
            java.lang.Object ref = reclaimId_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                reclaimId_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <code>string reclaim_id = 1;</code>
         * @return The bytes for reclaimId.
         */
        public ByteString
                getReclaimIdBytes() {
            // Encodes a held String once and caches the bytes, as the message-side getter does.
            java.lang.Object ref = reclaimId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                reclaimId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string reclaim_id = 1;</code>
         * @param value The reclaimId to set.
         * @return This builder for chaining.
         */
        public Builder setReclaimId(
                java.lang.String value) {
            // Null is rejected. An empty string is accepted and sets the bit, but writeTo still
            // omits it because it is empty.
            if (value == null) { throw new NullPointerException(); }
            reclaimId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>string reclaim_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearReclaimId() {
            // Restores the default "" and clears the bit, so buildPartial leaves the message's own
            // default in place.
            reclaimId_ = getDefaultInstance().getReclaimId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>string reclaim_id = 1;</code>
         * @param value The bytes for reclaimId to set.
         * @return This builder for chaining.
         */
        public Builder setReclaimIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects bytes that are not valid UTF-8 before storing them, so a later toStringUtf8
            // decodes a well-formed value.
            checkByteStringIsUtf8(value);
            reclaimId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private java.lang.Object reclaimRank_ = "";
        /**
         * <code>string reclaim_rank = 2;</code>
         * @return The reclaimRank.
         */
        public java.lang.String getReclaimRank() {
            // Lazily decodes and caches the rank, as getReclaimId does.
            java.lang.Object ref = reclaimRank_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                reclaimRank_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <code>string reclaim_rank = 2;</code>
         * @return The bytes for reclaimRank.
         */
        public ByteString
                getReclaimRankBytes() {
            java.lang.Object ref = reclaimRank_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                reclaimRank_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string reclaim_rank = 2;</code>
         * @param value The reclaimRank to set.
         * @return This builder for chaining.
         */
        public Builder setReclaimRank(
                java.lang.String value) {
            // Null is rejected and the bit is set even for "", matching setReclaimId.
            if (value == null) { throw new NullPointerException(); }
            reclaimRank_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>string reclaim_rank = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearReclaimRank() {
            // Puts the rank back to "" and clears its bit, as clearReclaimId does.
            reclaimRank_ = getDefaultInstance().getReclaimRank();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <code>string reclaim_rank = 2;</code>
         * @param value The bytes for reclaimRank to set.
         * @return This builder for chaining.
         */
        public Builder setReclaimRankBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Accepts only valid UTF-8 bytes, as setReclaimIdBytes does.
            checkByteStringIsUtf8(value);
            reclaimRank_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private LazyStringArrayList reclaimCommands_ =
                LazyStringArrayList.emptyList();
        /**
         * Copy-on-write: a frozen or shared empty list is replaced by a modifiable copy before any
         * change. It also sets the bit, so an edit made through this path is always carried into
         * the built message.
         */
        private void ensureReclaimCommandsIsMutable() {
            if (!reclaimCommands_.isModifiable()) {
                reclaimCommands_ = new LazyStringArrayList(reclaimCommands_);
            }
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @return A list containing the reclaimCommands.
         */
        public ProtocolStringList
                getReclaimCommandsList() {
            // Freezes the builder's own list before handing it out, so the caller cannot change
            // the builder through it. The next add or set then copies the list through
            // ensureReclaimCommandsIsMutable.
            reclaimCommands_.makeImmutable();
            return reclaimCommands_;
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @return The count of reclaimCommands.
         */
        public int getReclaimCommandsCount() {
            return reclaimCommands_.size();
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @param index The index of the element to return.
         * @return The reclaimCommands at the given index.
         */
        public java.lang.String getReclaimCommands(int index) {
            // An index outside the current size throws IndexOutOfBoundsException.
            return reclaimCommands_.get(index);
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @param index The index of the value to return.
         * @return The bytes of the reclaimCommands at the given index.
         */
        public ByteString
                getReclaimCommandsBytes(int index) {
            return reclaimCommands_.getByteString(index);
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @param index The index to set the value at.
         * @param value The reclaimCommands to set.
         * @return This builder for chaining.
         */
        public Builder setReclaimCommands(
                int index, java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureReclaimCommandsIsMutable();
            // Replaces an existing element only. An index at or beyond the current size throws
            // IndexOutOfBoundsException instead of growing the list.
            reclaimCommands_.set(index, value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @param value The reclaimCommands to add.
         * @return This builder for chaining.
         */
        public Builder addReclaimCommands(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureReclaimCommandsIsMutable();
            // Appends at the end. Repeated values are kept, so the same command added twice
            // appears twice.
            reclaimCommands_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @param values The reclaimCommands to add.
         * @return This builder for chaining.
         */
        public Builder addAllReclaimCommands(
                java.lang.Iterable<java.lang.String> values) {
            ensureReclaimCommandsIsMutable();
            // The library helper throws NullPointerException for a null element instead of storing
            // it.
            AbstractMessageLite.Builder.addAll(
                    values, reclaimCommands_);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearReclaimCommands() {
            // Drops the list for the shared empty one rather than emptying it in place, because
            // that list may be shared with a message already built.
            reclaimCommands_ =
                LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaim_commands = 3;</code>
         * @param value The bytes of the reclaimCommands to add.
         * @return This builder for chaining.
         */
        public Builder addReclaimCommandsBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            ensureReclaimCommandsIsMutable();
            // Stores the raw bytes. get(index) decodes them to a String the first time the element
            // is read.
            reclaimCommands_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        private LazyStringArrayList reclaimedUsers_ =
                LazyStringArrayList.emptyList();
        /**
         * Copy-on-write for the users list, and it sets bit 0x8, as ensureReclaimCommandsIsMutable
         * does for the commands.
         */
        private void ensureReclaimedUsersIsMutable() {
            if (!reclaimedUsers_.isModifiable()) {
                reclaimedUsers_ = new LazyStringArrayList(reclaimedUsers_);
            }
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @return A list containing the reclaimedUsers.
         */
        public ProtocolStringList
                getReclaimedUsersList() {
            // Freezes and returns the builder's users list, so the next change copies it first.
            reclaimedUsers_.makeImmutable();
            return reclaimedUsers_;
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @return The count of reclaimedUsers.
         */
        public int getReclaimedUsersCount() {
            return reclaimedUsers_.size();
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @param index The index of the element to return.
         * @return The reclaimedUsers at the given index.
         */
        public java.lang.String getReclaimedUsers(int index) {
            return reclaimedUsers_.get(index);
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @param index The index of the value to return.
         * @return The bytes of the reclaimedUsers at the given index.
         */
        public ByteString
                getReclaimedUsersBytes(int index) {
            return reclaimedUsers_.getByteString(index);
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @param index The index to set the value at.
         * @param value The reclaimedUsers to set.
         * @return This builder for chaining.
         */
        public Builder setReclaimedUsers(
                int index, java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureReclaimedUsersIsMutable();
            // Replaces an existing user only; an index outside the current size throws.
            reclaimedUsers_.set(index, value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @param value The reclaimedUsers to add.
         * @return This builder for chaining.
         */
        public Builder addReclaimedUsers(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureReclaimedUsersIsMutable();
            // Appends one user; duplicates are kept.
            reclaimedUsers_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @param values The reclaimedUsers to add.
         * @return This builder for chaining.
         */
        public Builder addAllReclaimedUsers(
                java.lang.Iterable<java.lang.String> values) {
            ensureReclaimedUsersIsMutable();
            // Appends every value in iteration order and rejects null elements.
            AbstractMessageLite.Builder.addAll(
                    values, reclaimedUsers_);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearReclaimedUsers() {
            // Swaps in the shared empty list and clears bit 0x8.
            reclaimedUsers_ =
                LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);;
            onChanged();
            return this;
        }
        /**
         * <code>repeated string reclaimed_users = 4;</code>
         * @param value The bytes of the reclaimedUsers to add.
         * @return This builder for chaining.
         */
        public Builder addReclaimedUsersBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            ensureReclaimedUsersIsMutable();
            // Stores the raw UTF-8 bytes, which are decoded lazily on first read.
            reclaimedUsers_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.reclaim.Reclaim)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.reclaim.Reclaim)
    private static final Reclaim DEFAULT_INSTANCE;
    static {
        // The all-empty message. It seeds every new builder, and mergeFrom(Reclaim) compares
        // against it by identity to skip work.
        DEFAULT_INSTANCE = new Reclaim();
    }

    public static Reclaim getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Reclaim>
            PARSER = new AbstractParser<Reclaim>() {
        @Override
        public Reclaim parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh builder. On any failure the fields read so far are attached to
            // the thrown InvalidProtocolBufferException as the unfinished message, and a plain
            // IOException or a missing-field error is first converted to that type.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is enough here, because the message has no required fields for build to
            // check.
            return builder.buildPartial();
        }
    };

    /**
     * Returns the single shared PARSER, the same one the parseFrom methods use.
     */
    public static Parser<Reclaim> parser() {
        return PARSER;
    }

    @Override
    public Parser<Reclaim> getParserForType() {
        return PARSER;
    }

    @Override
    public Reclaim getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

