/*
 * Holds one immutable record of a string uniqueId and an int64 storedMillis, with a Builder to
 * assemble it and a parser to read it from the protobuf wire format. Parsing creates a Builder,
 * mergeFrom reads tags into the builder's fields and sets a bit for each field seen, and
 * buildPartial copies only the flagged fields into a new message. Writing and size computation
 * skip fields that hold their default (empty string or zero), so a default message serializes to
 * no field bytes. The string field is kept as either a String or a ByteString and converted lazily
 * on access, caching whichever form was asked for last.
 */
package cc.elrolio.damascus.api.timer;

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
 * Protobuf type {@code cc.elrolio.damascus.api.timer.TimerData}
 */
public final class TimerData extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.timer.TimerData)
        TimerDataOrBuilder {
    /**
     * Fixed serialization id for the Java serialization support inherited from GeneratedMessage.
     */
    private static final long serialVersionUID = 0L;
    static {
        // Checks the gencode version against the linked runtime when the class loads; a mismatch
        // fails initialization of TimerData.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                TimerData.class.getName());
    }
    // Use TimerData.newBuilder() to construct.
    private TimerData(GeneratedMessage.Builder<?> builder) {
        // Fields start at their declared defaults; buildPartial0 then overwrites only those the
        // builder flagged.
        super(builder);
    }
    private TimerData() {
        // Used only to create DEFAULT_INSTANCE, with an empty uniqueId and storedMillis of 0.
        uniqueId_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Timer.internal_static_cc_elrolio_damascus_api_timer_TimerData_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared table to this class and its Builder on first use, so reflective field
        // access works through the getter and setter names.
        return Timer.internal_static_cc_elrolio_damascus_api_timer_TimerData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TimerData.class, Builder.class);
    }

    /**
     * Field numbers feed both hashCode and the wire tags: field 1 as length-delimited gives tag (1
     * << 3) | 2 = 10.
     */
    public static final int UNIQUEID_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object uniqueId_ = "";
    /**
     * <code>string uniqueId = 1;</code>
     * @return The uniqueId.
     */
    @Override
    public String getUniqueId() {
        Object ref = uniqueId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and replaces the bytes with the String, so later calls take the fast
            // path; a freshly parsed message converts on its first getUniqueId call.
            String s = bs.toStringUtf8();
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
        Object ref = uniqueId_;
        if (ref instanceof String) {
            // Encodes the String and caches the bytes, so the field flips to ByteString until
            // getUniqueId is called again.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            uniqueId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STOREDMILLIS_FIELD_NUMBER = 2;
    private long storedMillis_ = 0L;
    /**
     * <code>int64 storedMillis = 2;</code>
     * @return The storedMillis.
     */
    @Override
    public long getStoredMillis() {
        return storedMillis_;
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the first check always stores and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Proto3 rule: an empty string is not written. isStringEmpty accepts either stored form.
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            GeneratedMessage.writeString(output, 1, uniqueId_);
        }
        // A zero storedMillis is likewise omitted, so it reads back as the default 0.
        if (storedMillis_ != 0L) {
            output.writeInt64(2, storedMillis_);
        }
        // Unknown fields kept from parsing are written after the known ones so they survive a
        // round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed; caching is valid because a built message's
        // fields never change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // These conditions must mirror writeTo exactly, or the reported size will disagree with
        // the bytes written.
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            size += GeneratedMessage.computeStringSize(1, uniqueId_);
        }
        if (storedMillis_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, storedMillis_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut before any field comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimerData)) {
            // For other message types, comparison falls back to the superclass's descriptor-based
            // equality.
            return super.equals(obj);
        }
        TimerData other = (TimerData) obj;

        // Compares decoded Strings, so one side holding a ByteString and the other a String with
        // the same text still counts as equal.
        if (!getUniqueId()
                .equals(other.getUniqueId())) return false;
        if (getStoredMillis()
                != other.getStoredMillis()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, so a hash that truly comes out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes the descriptor, then each field number with its value using separate primes, so
        // equal values in different fields hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + UNIQUEID_FIELD_NUMBER;
        hash = (53 * hash) + getUniqueId().hashCode();
        hash = (37 * hash) + STOREDMILLIS_FIELD_NUMBER;
        // Folds the 64-bit value into an int before mixing.
        hash = (53 * hash) + Internal.hashLong(
                getStoredMillis());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER; the byte-based ones report malformed input as
     * InvalidProtocolBufferException.
     */
    public static TimerData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TimerData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TimerData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TimerData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TimerData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TimerData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants use parseWithIOException, which lets underlying I/O failures surface as
     * plain IOException.
     */
    public static TimerData parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static TimerData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream; end of stream before the prefix yields null.
     */
    public static TimerData parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TimerData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TimerData parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static TimerData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TimerData prototype) {
        // Starts empty and merges the prototype, which copies only its non-default fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since it would copy nothing anyway.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent notifies that parent through onChanged when its fields change,
        // which is how nested builders propagate edits.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cc.elrolio.damascus.api.timer.TimerData}
     */
    public  static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.timer.TimerData)
            TimerDataOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_TimerData_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_TimerData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TimerData.class, Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.timer.TimerData.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            super.clear();
            // Clearing the bits means a following buildPartial copies nothing and yields default
            // values.
            bitField0_ = 0;
            uniqueId_ = "";
            storedMillis_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_TimerData_descriptor;
        }

        @Override
        public TimerData getDefaultInstanceForType() {
            return TimerData.getDefaultInstance();
        }

        @Override
        public TimerData build() {
            // isInitialized is always true here, so build never throws and returns the same result
            // as buildPartial.
            TimerData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TimerData buildPartial() {
            TimerData result = new TimerData(this);
            // With no bits set, the copy is skipped and the result keeps its constructor defaults.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartial0(TimerData result) {
            int from_bitField0_ = bitField0_;
            // Bit 0x1 tracks uniqueId and 0x2 tracks storedMillis. For example, after only
            // setStoredMillis(5), bitField0_ is 2, so the result gets 5 and uniqueId stays empty.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.uniqueId_ = uniqueId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.storedMillis_ = storedMillis_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Dispatches TimerData to the typed merge; other message types use the superclass's
            // reflective merge.
            if (other instanceof TimerData) {
                return mergeFrom((TimerData)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TimerData other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == TimerData.getDefaultInstance()) return this;
            // Only non-default values overwrite. A builder holding storedMillis 7 merged with a
            // message holding 0 keeps 7, so a merge can never reset a field to its default.
            if (!other.getUniqueId().isEmpty()) {
                // Copies the raw stored form, String or ByteString, without converting it.
                uniqueId_ = other.uniqueId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.getStoredMillis() != 0L) {
                setStoredMillis(other.getStoredMillis());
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
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with the length-delimited wire type.
                        case 10: {
                            // Rejects bytes that are not valid UTF-8 instead of storing them.
                            uniqueId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 16 is (2 << 3) | 0, field 2 as a varint.
                        case 16: {
                            // If the field appears more than once, the last value read wins.
                            storedMillis_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        default: {
                            // Unrecognized fields are kept as unknown fields; a false return
                            // signals an end-group tag, which stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Surfaces the underlying IOException when the parse error wraps one, otherwise
                // rethrows the parse error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even when reading fails, so fields already read are announced to any parent
                // builder.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Records which fields were set or read, and so which ones buildPartial0 copies into the
         * message.
         */
        private int bitField0_;

        /**
         * Same String-or-ByteString scheme as the message field, but not volatile.
         */
        private Object uniqueId_ = "";
        /**
         * <code>string uniqueId = 1;</code>
         * @return The uniqueId.
         */
        @Override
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
        /**
         * <code>string uniqueId = 1;</code>
         * @return The bytes for uniqueId.
         */
        @Override
        public ByteString
        getUniqueIdBytes() {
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
        /**
         * <code>string uniqueId = 1;</code>
         * @param value The uniqueId to set.
         * @return This builder for chaining.
         */
        public Builder setUniqueId(
                String value) {
            // A null value is rejected here; use clearUniqueId to reset the field.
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
            // Restores the empty default and clears bit 0x1, so buildPartial leaves the message's
            // default in place.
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
            // Throws for byte strings that are not valid UTF-8, keeping the field valid for its
            // string getter.
            checkByteStringIsUtf8(value);
            uniqueId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private long storedMillis_ ;
        /**
         * <code>int64 storedMillis = 2;</code>
         * @return The storedMillis.
         */
        @Override
        public long getStoredMillis() {
            return storedMillis_;
        }
        /**
         * <code>int64 storedMillis = 2;</code>
         * @param value The storedMillis to set.
         * @return This builder for chaining.
         */
        public Builder setStoredMillis(long value) {

            // The bit is set even for 0; copying 0 gives the same result as the default.
            storedMillis_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>int64 storedMillis = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearStoredMillis() {
            // Clearing the bit and zeroing the value leaves the built message at its default.
            bitField0_ = (bitField0_ & ~0x00000002);
            storedMillis_ = 0L;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.timer.TimerData)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.timer.TimerData)
    private static final TimerData DEFAULT_INSTANCE;
    static {
        // Created in a static block before PARSER is used, because newBuilder and toBuilder start
        // from this instance.
        DEFAULT_INSTANCE = new TimerData();
    }

    public static TimerData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<TimerData>
            PARSER = new AbstractParser<TimerData>() {
        @Override
        public TimerData parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Reads into a fresh builder. On any failure, the exception carries the fields read so
            // far as an unfinished message.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O failures are wrapped so callers always get an
                // InvalidProtocolBufferException from this parser.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without an initialization check; it could not fail here, since isInitialized
            // is always true.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the shared parser for callers that parse generically through the Parser interface.
     */
    public static Parser<TimerData> parser() {
        return PARSER;
    }

    @Override
    public Parser<TimerData> getParserForType() {
        // Same parser as parser(), reached through an instance.
        return PARSER;
    }

    @Override
    public TimerData getDefaultInstanceForType() {
        // Returns the shared empty instance, whatever the fields of this message hold.
        return DEFAULT_INSTANCE;
    }

}
