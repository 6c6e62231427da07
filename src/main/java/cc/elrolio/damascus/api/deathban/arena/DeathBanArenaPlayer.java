/*
 * Immutable protobuf message holding one player's arena state: a unique id string, two int64
 * fields and an int32 kill count. Instances come from the nested Builder, which marks each set
 * field in a bitmask and copies only marked fields on build, or from the shared PARSER, which
 * merges wire bytes into a fresh builder and builds it partially. The field layout and reflection
 * accessors come from the descriptor held by DeathbanArena, whose static setup runs on the first
 * descriptor lookup here. Serialization skips any field at its zero or empty default, so a round
 * trip brings such fields back as defaults.
 */
package cc.elrolio.damascus.api.deathban.arena;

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

public final class DeathBanArenaPlayer extends
        GeneratedMessage implements
        DeathBanArenaPlayerOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Checks at class load that the bundled protobuf runtime accepts the version this message
        // code targets; an incompatible runtime makes class initialization throw.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 28, 2, "", DeathBanArenaPlayer.class.getName());
    }

    /**
     * Used only by Builder.buildPartial; field values are copied in afterwards by buildPartial0,
     * not by this constructor.
     */
    private DeathBanArenaPlayer(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the default instance, with every field at its zero or empty value.
     */
    private DeathBanArenaPlayer() {
        uniqueId_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DeathbanArena.internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return DeathbanArena.internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DeathBanArenaPlayer.class, Builder.class);
    }

    public static final int UNIQUE_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8; the two getters below swap it to whichever
     * form was last asked for, and volatile makes the swapped reference visible to other threads
     * sharing this message.
     */
    private volatile Object uniqueId_ = "";

    @Override
    public String getUniqueId() {
        // Decodes parsed bytes to a String once and caches it, so later calls skip decoding; both
        // forms carry the same text, so the swap changes neither equals nor hashCode.
        Object ref = uniqueId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            uniqueId_ = s;
            return s;
        }
    }

    @Override
    public ByteString getUniqueIdBytes() {
        // Encodes the cached String to UTF-8 once and keeps the bytes, so repeated byte requests
        // do not encode again.
        Object ref = uniqueId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            uniqueId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DEATHBAN_EXPIRES_AT_FIELD_NUMBER = 2;
    private long deathbanExpiresAt_ = 0L;

    @Override
    public long getDeathbanExpiresAt() {
        return deathbanExpiresAt_;
    }

    public static final int KILLS_FIELD_NUMBER = 3;
    private int kills_ = 0;

    @Override
    public int getKills() {
        return kills_;
    }

    public static final int LIFE_AVAILABLE_AT_FIELD_NUMBER = 4;
    private long lifeAvailableAt_ = 0L;

    @Override
    public long getLifeAvailableAt() {
        return lifeAvailableAt_;
    }

    /**
     * -1 means not yet checked and 1 means checked; nothing in this class stores 0.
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
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            GeneratedMessage.writeString(output, 1, uniqueId_);
        }
        if (deathbanExpiresAt_ != 0L) {
            output.writeInt64(2, deathbanExpiresAt_);
        }
        if (kills_ != 0) {
            output.writeInt32(3, kills_);
        }
        if (lifeAvailableAt_ != 0L) {
            output.writeInt64(4, lifeAvailableAt_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            size += GeneratedMessage.computeStringSize(1, uniqueId_);
        }
        if (deathbanExpiresAt_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, deathbanExpiresAt_);
        }
        if (kills_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, kills_);
        }
        if (lifeAvailableAt_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, lifeAvailableAt_);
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
        if (!(obj instanceof cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer)) {
            return super.equals(obj);
        }
        cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer other = (cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer) obj;

        if (!getUniqueId()
                .equals(other.getUniqueId())) return false;
        if (getDeathbanExpiresAt()
                != other.getDeathbanExpiresAt()) return false;
        if (getKills()
                != other.getKills()) return false;
        if (getLifeAvailableAt()
                != other.getLifeAvailableAt()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + UNIQUE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getUniqueId().hashCode();
        hash = (37 * hash) + DEATHBAN_EXPIRES_AT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getDeathbanExpiresAt());
        hash = (37 * hash) + KILLS_FIELD_NUMBER;
        hash = (53 * hash) + getKills();
        hash = (37 * hash) + LIFE_AVAILABLE_AT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getLifeAvailableAt());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER; byte array, ByteString and buffer forms
     * throw InvalidProtocolBufferException on malformed data, while stream forms can also surface
     * a plain IOException.
     */
    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then only that many bytes, so several messages written one
     * after another can be read back from one stream.
     */
    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into an empty Builder without a
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message; bits 0x1, 0x2, 0x4 and 0x8 of bitField0_ mark uniqueId_,
     * deathbanExpiresAt_, kills_ and lifeAvailableAt_ as set.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayerOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return DeathbanArena.internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DeathbanArena.internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer.class, Builder.class);
        }

        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Resets the bits and every field so a reused builder builds the same result as a new
            // one.
            super.clear();
            bitField0_ = 0;
            uniqueId_ = "";
            deathbanExpiresAt_ = 0L;
            kills_ = 0;
            lifeAvailableAt_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DeathbanArena.internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_descriptor;
        }

        @Override
        public DeathBanArenaPlayer getDefaultInstanceForType() {
            return cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer.getDefaultInstance();
        }

        @Override
        public cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer build() {
            // Since isInitialized always returns true, this never throws and returns the same as
            // buildPartial.
            cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer buildPartial() {
            // With no bit set, buildPartial0 is skipped and the result keeps its constructor
            // defaults.
            cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer result = new cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer result) {
            // Copies only fields whose bit is set; e.g. after setKills(5) alone bitField0_ is 0x4,
            // so only kills_ is copied and the id stays empty.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.uniqueId_ = uniqueId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.deathbanExpiresAt_ = deathbanExpiresAt_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.kills_ = kills_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.lifeAvailableAt_ = lifeAvailableAt_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer) {
                return mergeFrom((cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer other) {
            // Merging the default instance returns at once. Otherwise a field of other overwrites
            // this builder's only when it is non-default, so a merge cannot reset a field to zero:
            // a builder with kills 5 merged with a message of kills 0 keeps 5.
            if (other == cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer.getDefaultInstance()) return this;
            if (!other.getUniqueId().isEmpty()) {
                // Copies the stored reference, String or ByteString, without converting it.
                uniqueId_ = other.uniqueId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.getDeathbanExpiresAt() != 0L) {
                setDeathbanExpiresAt(other.getDeathbanExpiresAt());
            }
            if (other.getKills() != 0) {
                setKills(other.getKills());
            }
            if (other.getLifeAvailableAt() != 0L) {
                setLifeAvailableAt(other.getLifeAvailableAt());
            }
            // Unknown fields from other are combined with this builder's rather than replacing
            // them.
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
            // A null registry is refused before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3 with the wire type in the low
                    // bits: 10 is field 1 length-delimited, and 16, 24 and 32 are fields 2, 3 and
                    // 4 as varints; 0 marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Invalid UTF-8 makes this throw InvalidProtocolBufferException
                            // instead of storing the id.
                            uniqueId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            // If a field appears more than once in the input, the later value
                            // overwrites the earlier one.
                            deathbanExpiresAt_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            kills_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            lifeAvailableAt_ = input.readInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        default: {
                            // Any other tag, including a known field number with an unexpected
                            // wire type such as 26 for field 3, is kept as an unknown field; a
                            // false return means an end-group tag closed this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the failure came from the stream rather
                // than from malformed data.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure so a parent builder learns of fields already merged.
                onChanged();
            } // finally
            return this;
        }

        private int bitField0_;

        /**
         * Holds a String or a ByteString like the message field; parsed bytes stay as a ByteString
         * until getUniqueId converts them.
         */
        private Object uniqueId_ = "";

        public String getUniqueId() {
            Object ref = uniqueId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                uniqueId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getUniqueIdBytes() {
            Object ref = uniqueId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                uniqueId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is refused; clearUniqueId is the way back to the empty default.
         */
        public Builder setUniqueId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uniqueId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder clearUniqueId() {
            // Restores the empty value and clears bit 0x1, so buildPartial0 leaves the result's id
            // at its own empty default.
            uniqueId_ = getDefaultInstance().getUniqueId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        public Builder setUniqueIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here before anything is stored, so bytes set this way decode
            // back to the same text.
            checkByteStringIsUtf8(value);
            uniqueId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private long deathbanExpiresAt_;

        public long getDeathbanExpiresAt() {
            return deathbanExpiresAt_;
        }

        /**
         * Any long is accepted, negatives included; setting 0 still marks the field as set, yet
         * writeTo omits it as a default.
         */
        public Builder setDeathbanExpiresAt(long value) {

            deathbanExpiresAt_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder clearDeathbanExpiresAt() {
            // Clears the set bit as well as zeroing, so the builder matches one that never set
            // this field.
            bitField0_ = (bitField0_ & ~0x00000002);
            deathbanExpiresAt_ = 0L;
            onChanged();
            return this;
        }

        private int kills_;


        public int getKills() {
            return kills_;
        }

        /**
         * Any int is accepted; a negative value is written by writeInt32 as a ten-byte varint.
         */
        public Builder setKills(int value) {

            kills_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        public Builder clearKills() {
            bitField0_ = (bitField0_ & ~0x00000004);
            kills_ = 0;
            onChanged();
            return this;
        }

        private long lifeAvailableAt_;

        public long getLifeAvailableAt() {
            return lifeAvailableAt_;
        }

        public Builder setLifeAvailableAt(long value) {

            lifeAvailableAt_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder clearLifeAvailableAt() {
            bitField0_ = (bitField0_ & ~0x00000008);
            lifeAvailableAt_ = 0L;
            onChanged();
            return this;
        }

    }

    /**
     * Single shared empty message, used by newBuilder, getDefaultInstance, toBuilder and as the
     * shortcut in Builder.mergeFrom.
     */
    private static final DeathBanArenaPlayer DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DeathBanArenaPlayer();
    }

    public static cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by merging into a fresh builder and building partially, so absent fields come out as
     * defaults; on any failure the fields read so far are attached to the thrown exception as an
     * unfinished message.
     */
    private static final Parser<DeathBanArenaPlayer> PARSER =
            new AbstractParser<DeathBanArenaPlayer>() {
                @Override
                public DeathBanArenaPlayer parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Plain stream errors are wrapped so callers of the parser only ever see
                        // InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };

    public static Parser<DeathBanArenaPlayer> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeathBanArenaPlayer> getParserForType() {
        return PARSER;
    }

    @Override
    public cc.elrolio.damascus.api.deathban.arena.DeathBanArenaPlayer getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
