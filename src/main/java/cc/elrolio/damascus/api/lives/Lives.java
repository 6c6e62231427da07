/*
 * Holds a uniqueId string (field 1) and a 64-bit livesAmount (field 2), and converts them to
 * protobuf bytes and back. A message never changes once built; all changes go through Builder.
 * Builder records which fields were set in bitField0_, and buildPartial copies only those into the
 * new message. Parsing reads tags in Builder.mergeFrom and keeps any unknown fields, and writeTo
 * writes them back out. Fields at their defaults (the empty string and 0) are left off the wire,
 * and the size and hash code are cached after they are first computed.
 */
package cc.elrolio.damascus.api.lives;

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

/**
 * Protobuf type {@code cc.elrolio.damascus.api.lives.Lives}
 */
public final class Lives extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.lives.Lives)
        LivesOrBuilder {
private static final long serialVersionUID = 0L;
    static {
        // Checked once at class load; if the protobuf runtime is incompatible, the class fails to
        // initialize.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 28,
            /* patch= */ 2,
            /* suffix= */ "",
            Lives.class.getName());
    }
    // Use Lives.newBuilder() to construct.
    private Lives(GeneratedMessage.Builder<?> builder) {
        // Takes unknown fields and other base state from the builder; the field values are copied
        // in afterwards by buildPartial0.
        super(builder);
    }
    private Lives() {
        // Used only for the default instance, whose fields stay at their defaults.
        uniqueId_ = "";
    }

    public static final Descriptors.Descriptor
            getDescriptor() {
        return LivesOuterClass.internal_static_cc_elrolio_damascus_api_lives_Lives_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
        // Links the descriptor's fields to this class and its Builder the first time it is needed,
        // then returns the same table on later calls.
        return LivesOuterClass.internal_static_cc_elrolio_damascus_api_lives_Lives_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Lives.class, Lives.Builder.class);
    }

    public static final int UNIQUEID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes; volatile, so a conversion cached by
     * one thread is seen by others.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object uniqueId_ = "";
    /**
     * <code>string uniqueId = 1;</code>
     * @return The uniqueId.
     */
    @Override
    public java.lang.String getUniqueId() {
        java.lang.Object ref = uniqueId_;
        // A parsed message may still hold the raw bytes; the first call decodes them and stores
        // the String in their place.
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
     * <code>string uniqueId = 1;</code>
     * @return The bytes for uniqueId.
     */
    @Override
    public ByteString
            getUniqueIdBytes() {
        java.lang.Object ref = uniqueId_;
        // The reverse direction: encodes the String once and keeps the ByteString, so the next
        // call returns it directly.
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

    public static final int LIVESAMOUNT_FIELD_NUMBER = 2;
    /**
     * Any signed 64-bit value; 0 is the default and is never written out.
     */
    private long livesAmount_ = 0L;
    /**
     * <code>int64 livesAmount = 2;</code>
     * @return The livesAmount.
     */
    @Override
    public long getLivesAmount() {
        return livesAmount_;
    }

    /**
     * -1 means not yet checked, 1 true and 0 false; there are no required fields, so the first
     * check always stores 1.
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
        // Default values are skipped, so a message with an empty id and 0 lives serializes to
        // nothing apart from its unknown fields.
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            GeneratedMessage.writeString(output, 1, uniqueId_);
        }
        if (livesAmount_ != 0L) {
            output.writeInt64(2, livesAmount_);
        }
        // Unknown fields kept from parsing are written after the known ones, so fields this class
        // doesn't know survive a parse-and-rewrite.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; after that the cached size is reused, which holds because the
        // message never changes.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            // Counts tag, length prefix and bytes, e.g. id "abc" takes 1 + 1 + 3 = 5 bytes.
            size += GeneratedMessage.computeStringSize(1, uniqueId_);
        }
        if (livesAmount_ != 0L) {
            // e.g. livesAmount 3 takes 1 tag byte plus 1 varint byte, so 2 bytes; any negative
            // value takes 1 + 10 = 11 bytes.
            size += CodedOutputStream
                .computeInt64Size(2, livesAmount_);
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
        if (!(obj instanceof Lives)) {
            // A non-Lives object falls back to the base class's comparison.
            return super.equals(obj);
        }
        Lives other = (Lives) obj;

        // Compares decoded Strings, so a message holding bytes and one holding a String with the
        // same text compare equal.
        if (!getUniqueId()
                .equals(other.getUniqueId())) return false;
        if (getLivesAmount()
                != other.getLivesAmount()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // The descriptor, each field number and value, and the unknown fields are mixed in with
        // fixed primes, so equal messages get equal hashes.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + UNIQUEID_FIELD_NUMBER;
        hash = (53 * hash) + getUniqueId().hashCode();
        hash = (37 * hash) + LIVESAMOUNT_FIELD_NUMBER;
        // hashLong folds the long into an int by XORing its upper and lower 32 bits.
        hash = (53 * hash) + Internal.hashLong(
                getLivesAmount());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Lives parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload goes through PARSER; malformed input throws
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static Lives parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Lives parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Lives parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Lives parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Lives parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Lives parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream variants rethrow the underlying IOException rather than wrapping it.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static Lives parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Lives parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length first and then exactly that many bytes, so several messages can
        // follow one another in one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Lives parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Lives parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static Lives parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the default instance, so a new builder holds the empty id and 0 lives.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Lives prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance needs no merge; any other message copies its non-default fields
        // into the new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.api.lives.Lives}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.lives.Lives)
            LivesOrBuilder {
        public static final Descriptors.Descriptor
                getDescriptor() {
            return LivesOuterClass.internal_static_cc_elrolio_damascus_api_lives_Lives_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return LivesOuterClass.internal_static_cc_elrolio_damascus_api_lives_Lives_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Lives.class, Lives.Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.lives.Lives.newBuilder()
        private Builder() {

        }

        private Builder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            super.clear();
            // Clearing the bits as well means buildPartial copies nothing, so the next message is
            // built with its defaults.
            bitField0_ = 0;
            uniqueId_ = "";
            livesAmount_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return LivesOuterClass.internal_static_cc_elrolio_damascus_api_lives_Lives_descriptor;
        }

        @Override
        public Lives getDefaultInstanceForType() {
            return Lives.getDefaultInstance();
        }

        @Override
        public Lives build() {
            // isInitialized always returns true here, so build never throws and gives the same
            // result as buildPartial.
            Lives result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Lives buildPartial() {
            Lives result = new Lives(this);
            // With no bit set, the copy is skipped and result keeps the constructor defaults.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartial0(Lives result) {
            int from_bitField0_ = bitField0_;
            // Bit 0x1 is set by setUniqueId, setUniqueIdBytes, mergeFrom and parsing; bit 0x2 is
            // set by setLivesAmount and parsing.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.uniqueId_ = uniqueId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.livesAmount_ = livesAmount_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Lives) {
                return mergeFrom((Lives)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Lives other) {
            // Merging the default instance changes nothing. Otherwise the non-default fields of
            // other overwrite this builder's, e.g. merging id "a" with 0 lives into id "b" with 5
            // lives gives id "a" with 5 lives.
            if (other == Lives.getDefaultInstance()) return this;
            if (!other.getUniqueId().isEmpty()) {
                // Copies the raw field, String or ByteString, without converting it.
                uniqueId_ = other.uniqueId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.getLivesAmount() != 0L) {
                setLivesAmount(other.getLivesAmount());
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
            // A null registry is refused up front; callers without extensions pass an empty
            // registry.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left 3 bits, ORed with the wire type:
                    // field 1 as length-delimited (2) gives 10, field 2 as varint (0) gives 16,
                    // and 0 means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Throws on bytes that are not valid UTF-8.
                            uniqueId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            // If the field appears more than once in the input, the last value
                            // read wins.
                            livesAmount_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        default: {
                            // Any other field is kept as an unknown field; parseUnknownField
                            // returns false only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Passes on the underlying IOException when one caused the parse failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder is told about whatever was read before
                // the error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit 0x1 marks uniqueId as set and 0x2 marks livesAmount; only fields with their bit set
         * reach the built message.
         */
        private int bitField0_;

        private java.lang.Object uniqueId_ = "";
        /**
         * <code>string uniqueId = 1;</code>
         * @return The uniqueId.
         */
        public java.lang.String getUniqueId() {
            java.lang.Object ref = uniqueId_;
            // Same lazy decode as the message's getter, cached in the builder.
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
         * <code>string uniqueId = 1;</code>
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
         * <code>string uniqueId = 1;</code>
         * @param value The uniqueId to set.
         * @return This builder for chaining.
         */
        public Builder setUniqueId(
                java.lang.String value) {
            // Null is refused; clearUniqueId is the way back to the empty default.
            if (value == null) { throw new NullPointerException(); }
            uniqueId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>string uniqueId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUniqueId() {
            // Resets to the default instance's empty string and drops the bit, so buildPartial
            // skips the field.
            uniqueId_ = getDefaultInstance().getUniqueId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>string uniqueId = 1;</code>
         * @param value The bytes for uniqueId to set.
         * @return This builder for chaining.
         */
        public Builder setUniqueIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getUniqueId
            // can always decode the field.
            checkByteStringIsUtf8(value);
            uniqueId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private long livesAmount_ ;
        /**
         * <code>int64 livesAmount = 2;</code>
         * @return The livesAmount.
         */
        @Override
        public long getLivesAmount() {
            return livesAmount_;
        }
        /**
         * <code>int64 livesAmount = 2;</code>
         * @param value The livesAmount to set.
         * @return This builder for chaining.
         */
        public Builder setLivesAmount(long value) {

            // No range check is made; any long, including a negative one, is accepted.
            livesAmount_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>int64 livesAmount = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLivesAmount() {
            bitField0_ = (bitField0_ & ~0x00000002);
            livesAmount_ = 0L;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.lives.Lives)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.lives.Lives)
    private static final Lives DEFAULT_INSTANCE;
    static {
        // Built with the private no-argument constructor, so it holds the empty id and 0 lives;
        // newBuilder starts from it and getDefaultInstance returns it.
        DEFAULT_INSTANCE = new Lives();
    }

    public static Lives getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Lives>
            PARSER = new AbstractParser<Lives>() {
        @Override
        public Lives parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure carries the partly filled message, built from whatever was read
                // before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial rather than build; with no required fields, the result is the
            // same.
            return builder.buildPartial();
        }
    };

    public static Parser<Lives> parser() {
        return PARSER;
    }

    @Override
    public Parser<Lives> getParserForType() {
        return PARSER;
    }

    @Override
    public Lives getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

