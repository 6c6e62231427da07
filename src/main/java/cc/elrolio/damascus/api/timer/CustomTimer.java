/*
 * Defines an immutable protobuf message that carries two text fields and a 64-bit expiry, together
 * with its mutable Builder, its parser and a shared default instance. Values are set on a Builder
 * through setters or mergeFrom, and buildPartial then copies each field whose bit is set into a
 * new CustomTimer, which writeTo encodes. Parsing runs the other way: PARSER feeds a
 * CodedInputStream into a fresh Builder's mergeFrom and builds the result. Each text field holds
 * either a String or a UTF-8 ByteString and converts lazily, caching whichever form was asked for
 * last. Fields at their default of empty text or zero are never written, so after a round trip
 * they read the same as unset fields.
 */
package cc.elrolio.damascus.api.timer;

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

/**
 * Protobuf type {@code cc.elrolio.damascus.api.timer.CustomTimer}
 */
public final class CustomTimer extends
        GeneratedMessage implements
        CustomTimerOrBuilder {
private static final long serialVersionUID = 0L;
    static {
        // Runs once at class load and throws if the linked protobuf runtime is incompatible with
        // the version this class expects, so a mismatch stops the class from loading instead of
        // producing bad encodings later.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                CustomTimer.class.getName());
    }
    // Use CustomTimer.newBuilder() to construct.
    private CustomTimer(GeneratedMessage.Builder<?> builder) {
        // Only the superclass takes state from the builder here; the three declared fields keep
        // their initial defaults until Builder.buildPartial0 overwrites those whose bit is set.
        super(builder);
    }

    /**
     * Only DEFAULT_INSTANCE uses this constructor; the expiry keeps its field initialiser of 0.
     */
    private CustomTimer() {
        timerName_ = "";
        timerDisplayName_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Returns the same descriptor as Builder.getDescriptor, so the message and its builder
        // always describe one schema.
        return Timer.internal_static_cc_elrolio_damascus_api_timer_CustomTimer_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound on first use and then reused; reflective field access
        // through the Message API depends on it.
        return Timer.internal_static_cc_elrolio_damascus_api_timer_CustomTimer_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CustomTimer.class, CustomTimer.Builder.class);
    }

    /**
     * The field number is also part of the wire tag, so it must stay stable for stored or
     * transmitted data to keep parsing.
     */
    public static final int TIMER_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; volatile so that a conversion cached by one thread is
     * seen by other threads reading the field.
     */
    @SuppressWarnings("serial")
    private volatile Object timerName_ = "";
    /**
     * <pre>
     * the timer name.
     * </pre>
     *
     * <code>string timer_name = 1;</code>
     *
     * @return The timerName.
     */
    @Override
    public String getTimerName() {
        // After parsing the field holds a ByteString, so the first call decodes it as UTF-8 and
        // caches the String, and later calls return it without decoding.
        Object ref = timerName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            timerName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * the timer name.
     * </pre>
     *
     * <code>string timer_name = 1;</code>
     *
     * @return The bytes for timerName.
     */
    @Override
    public ByteString
    getTimerNameBytes() {
        // The reverse of getTimerName: it encodes the String once and caches the ByteString. The
        // field flips between forms depending on the getter used last, but both forms hold the
        // same text.
        Object ref = timerName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            timerName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field number 2, the second length-delimited field on the wire.
     */
    public static final int TIMER_DISPLAY_NAME_FIELD_NUMBER = 2;
    /**
     * Holds the same String-or-ByteString pair as timerName_ and follows the same caching rules.
     */
    @SuppressWarnings("serial")
    private volatile Object timerDisplayName_ = "";
    /**
     * <pre>
     * the timer display name.
     * </pre>
     *
     * <code>string timer_display_name = 2;</code>
     *
     * @return The timerDisplayName.
     */
    @Override
    public String getTimerDisplayName() {
        // Decodes and caches the String on first use, as getTimerName does.
        Object ref = timerDisplayName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            timerDisplayName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * the timer display name.
     * </pre>
     *
     * <code>string timer_display_name = 2;</code>
     *
     * @return The bytes for timerDisplayName.
     */
    @Override
    public ByteString
    getTimerDisplayNameBytes() {
        // Encodes and caches the UTF-8 bytes on first use, as getTimerNameBytes does.
        Object ref = timerDisplayName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            timerDisplayName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field number 3, encoded as a varint.
     */
    public static final int TIMER_EXPIRES_AT_FIELD_NUMBER = 3;
    /**
     * 0 is the default and is never written, so a timer that expires at exactly 0 cannot be told
     * apart from one with no expiry.
     */
    private long timerExpiresAt_ = 0L;
    /**
     * <pre>
     * the time at which the timer expires.
     * </pre>
     *
     * <code>int64 timer_expires_at = 3;</code>
     *
     * @return The timerExpiresAt.
     */
    @Override
    public long getTimerExpiresAt() {
        return timerExpiresAt_;
    }

    /**
     * -1 means not yet checked, 1 means initialised, 0 means not initialised.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // The message declares no required fields, so the first call stores 1 and every call
        // returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and empty strings are skipped. For
        // example, a timer with only a name set writes just tag 1 and the text.
        if (!GeneratedMessage.isStringEmpty(timerName_)) {
            GeneratedMessage.writeString(output, 1, timerName_);
        }
        if (!GeneratedMessage.isStringEmpty(timerDisplayName_)) {
            GeneratedMessage.writeString(output, 2, timerDisplayName_);
        }
        // The value is written as a varint, so a negative expiry always takes the full ten bytes.
        if (timerExpiresAt_ != 0L) {
            output.writeInt64(3, timerExpiresAt_);
        }
        // Unknown fields kept from parsing are appended last, so fields this schema does not know
        // survive a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1, meaning not computed. Because the message cannot change, the
        // first result stays valid; switching a text field between String and ByteString does not
        // change its encoded size.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(timerName_)) {
            size += GeneratedMessage.computeStringSize(1, timerName_);
        }
        if (!GeneratedMessage.isStringEmpty(timerDisplayName_)) {
            size += GeneratedMessage.computeStringSize(2, timerDisplayName_);
        }
        if (timerExpiresAt_ != 0L) {
            // Adds one tag byte plus the varint length; for example, an expiry of 1 adds 2 bytes,
            // and any negative value adds 11.
            size += CodedOutputStream.computeInt64Size(3, timerExpiresAt_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity test returns true at once without comparing fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CustomTimer)) {
            // A Message of another type goes to the superclass comparison rather than returning
            // false here.
            return super.equals(obj);
        }
        CustomTimer other = (CustomTimer) obj;

        // Comparing through the getters makes the String and ByteString forms of the same text
        // compare equal.
        if (!getTimerName()
                .equals(other.getTimerName())) return false;
        if (!getTimerDisplayName()
                .equals(other.getTimerDisplayName())) return false;
        if (getTimerExpiresAt()
                != other.getTimerExpiresAt()) return false;
        // Two timers whose known fields match still differ if they carried different unknown
        // fields.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to work out to 0 is recomputed on every
        // call, though the result stays the same.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field number and field value is mixed in with fixed multipliers, so two fields with
        // swapped values give different hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TIMER_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getTimerName().hashCode();
        hash = (37 * hash) + TIMER_DISPLAY_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getTimerDisplayName().hashCode();
        hash = (37 * hash) + TIMER_EXPIRES_AT_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit expiry into an int by XOR-ing its high and low
        // halves.
        hash = (53 * hash) + Internal.hashLong(
                getTimerExpiresAt());
        // Unknown fields are included, keeping hashCode consistent with equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static CustomTimer parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte array overloads all delegate to PARSER and report
        // bad input as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static CustomTimer parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomTimer parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CustomTimer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomTimer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CustomTimer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message. parseWithIOException gives back the
     * underlying IOException rather than a protobuf wrapper.
     */
    public static CustomTimer parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static CustomTimer parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several timers can follow
     * one another in one stream. It returns null if the stream is already at its end.
     */
    public static CustomTimer parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CustomTimer parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CustomTimer parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from a caller-owned CodedInputStream, which can be positioned inside a larger
        // input.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static CustomTimer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // On DEFAULT_INSTANCE, toBuilder returns an empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CustomTimer prototype) {
        // Only the non-default fields of the prototype are copied, following the merge rules of
        // mergeFrom(CustomTimer).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since it has nothing non-default to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder attached to a parent reports its edits upward through onChanged, which lets it
        // be edited as a nested field of another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.api.timer.CustomTimer}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            CustomTimerOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_CustomTimer_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_CustomTimer_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CustomTimer.class, CustomTimer.Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.timer.CustomTimer.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resetting bitField0_ to 0 makes the next buildPartial copy nothing, so the result
            // keeps every default.
            super.clear();
            bitField0_ = 0;
            timerName_ = "";
            timerDisplayName_ = "";
            timerExpiresAt_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_CustomTimer_descriptor;
        }

        @Override
        public CustomTimer getDefaultInstanceForType() {
            return CustomTimer.getDefaultInstance();
        }

        @Override
        public CustomTimer build() {
            // CustomTimer.isInitialized always returns true, so this never throws and acts the
            // same as buildPartial.
            CustomTimer result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CustomTimer buildPartial() {
            // Copying is skipped entirely when no bit is set, which leaves the new message at its
            // defaults.
            CustomTimer result = new CustomTimer(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            // onBuilt lets the superclass record that this builder produced a message.
            onBuilt();
            return result;
        }

        private void buildPartial0(CustomTimer result) {
            // Bit 0x1 is the name, 0x2 the display name and 0x4 the expiry. For example, after
            // only setTimerExpiresAt, bitField0_ is 4, so only the expiry is copied.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // The String or ByteString reference is shared rather than converted, since both
                // are immutable.
                result.timerName_ = timerName_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.timerDisplayName_ = timerDisplayName_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.timerExpiresAt_ = timerExpiresAt_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A CustomTimer takes the typed path below; any other Message is merged field by field
            // through the superclass using descriptors.
            if (other instanceof CustomTimer) {
                return mergeFrom((CustomTimer)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CustomTimer other) {
            // Merging the shared default instance changes nothing, so this returns at once.
            if (other == CustomTimer.getDefaultInstance()) return this;
            // Only non-empty values overwrite. For example, a builder holding name "a" merged with
            // an empty name keeps "a", while a merged name "b" replaces it.
            if (!other.getTimerName().isEmpty()) {
                // Copies the raw field, which may be a ByteString, so no UTF-8 conversion is done
                // during the merge.
                timerName_ = other.timerName_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getTimerDisplayName().isEmpty()) {
                timerDisplayName_ = other.timerDisplayName_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.getTimerExpiresAt() != 0L) {
                // Goes through the setter so that the bit is set and the change is reported.
                setTimerExpiresAt(other.getTimerExpiresAt());
            }
            // Unknown fields from the source are combined with those already on this builder.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Callers without extensions must pass an empty registry rather than null.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each tag is the field number shifted left three bits, OR-ed with the
                        // wire type: 10 is field 1 length-delimited, 18 is field 2
                        // length-delimited and 24 is field 3 varint. A known field arriving with
                        // another wire type falls to default and is kept as unknown.
                        case 10: {
                            // readStringRequireUtf8 throws on invalid UTF-8. If a field appears
                            // more than once, the last value read wins.
                            timerName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            timerDisplayName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            timerExpiresAt_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        default: {
                            // parseUnknownField stores the field in the unknown set, and returns
                            // false only for an end-group tag, which also stops parsing.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protobuf exception wraps an IOException, the original IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder is told about fields that were
                // already read.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Records which fields were explicitly set on this builder; buildPartial0 copies only
         * those fields.
         */
        private int bitField0_;

        /**
         * Unlike the message field this is not volatile, and like it, it holds either a String or
         * a ByteString.
         */
        private Object timerName_ = "";
        /**
         * <pre>
         * the timer name.
         * </pre>
         *
         * <code>string timer_name = 1;</code>
         *
         * @return The timerName.
         */
        public String getTimerName() {
            // Decodes and caches on first use, as the message getter does.
            Object ref = timerName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                timerName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * the timer name.
         * </pre>
         *
         * <code>string timer_name = 1;</code>
         *
         * @return The bytes for timerName.
         */
        public ByteString
        getTimerNameBytes() {
            Object ref = timerName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                timerName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * the timer name.
         * </pre>
         *
         * <code>string timer_name = 1;</code>
         *
         * @param value
         *             The timerName to set.
         * @return This builder for chaining.
         */
        public Builder setTimerName(
                String value) {
            // Null is rejected. An empty string is accepted and sets the bit, but writeTo will
            // still skip it.
            if (value == null) { throw new NullPointerException(); }
            timerName_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * the timer name.
         * </pre>
         *
         * <code>string timer_name = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimerName() {
            // Restores the default empty name and drops the bit, so buildPartial leaves the name
            // at its default.
            timerName_ = getDefaultInstance().getTimerName();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * the timer name.
         * </pre>
         *
         * <code>string timer_name = 1;</code>
         *
         * @param value
         *             The bytes for timerName to set.
         * @return This builder for chaining.
         */
        public Builder setTimerNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // checkByteStringIsUtf8 rejects invalid UTF-8 here, so the later decoding in
            // getTimerName never meets malformed bytes.
            checkByteStringIsUtf8(value);
            timerName_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Holds the display name as a String or a ByteString, with the same rules as timerName_.
         */
        private Object timerDisplayName_ = "";
        /**
         * <pre>
         * the timer display name.
         * </pre>
         *
         * <code>string timer_display_name = 2;</code>
         *
         * @return The timerDisplayName.
         */
        public String getTimerDisplayName() {
            // Decodes and caches on first use, as getTimerName does.
            Object ref = timerDisplayName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                timerDisplayName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * the timer display name.
         * </pre>
         *
         * <code>string timer_display_name = 2;</code>
         *
         * @return The bytes for timerDisplayName.
         */
        public ByteString
        getTimerDisplayNameBytes() {
            Object ref = timerDisplayName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                timerDisplayName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * the timer display name.
         * </pre>
         *
         * <code>string timer_display_name = 2;</code>
         *
         * @param value
         *             The timerDisplayName to set.
         * @return This builder for chaining.
         */
        public Builder setTimerDisplayName(
                String value) {
            // Null is rejected, and empty text is stored but not written.
            if (value == null) { throw new NullPointerException(); }
            timerDisplayName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * the timer display name.
         * </pre>
         *
         * <code>string timer_display_name = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimerDisplayName() {
            // Restores the empty default and clears bit 0x2.
            timerDisplayName_ = getDefaultInstance().getTimerDisplayName();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * the timer display name.
         * </pre>
         *
         * <code>string timer_display_name = 2;</code>
         *
         * @param value
         *             The bytes for timerDisplayName to set.
         * @return This builder for chaining.
         */
        public Builder setTimerDisplayNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 is rejected before storing, as in setTimerNameBytes.
            checkByteStringIsUtf8(value);
            timerDisplayName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Starts at 0 and is copied to the message only when bit 0x4 is set.
         */
        private long timerExpiresAt_;
        /**
         * <pre>
         * the time at which the timer expires.
         * </pre>
         *
         * <code>int64 timer_expires_at = 3;</code>
         *
         * @return The timerExpiresAt.
         */
        @Override
        public long getTimerExpiresAt() {
            return timerExpiresAt_;
        }
        /**
         * <pre>
         * the time at which the timer expires.
         * </pre>
         *
         * <code>int64 timer_expires_at = 3;</code>
         *
         * @param value
         *             The timerExpiresAt to set.
         * @return This builder for chaining.
         */
        public Builder setTimerExpiresAt(long value) {

            // Any long is accepted, including negatives; a value of 0 is later skipped by writeTo.
            timerExpiresAt_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * the time at which the timer expires.
         * </pre>
         *
         * <code>int64 timer_expires_at = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimerExpiresAt() {
            // Clears bit 0x4 and restores 0, so a built message keeps the default expiry.
            bitField0_ = (bitField0_ & ~0x00000004);
            timerExpiresAt_ = 0L;
            onChanged();
            return this;
        }
    }

    private static final CustomTimer DEFAULT_INSTANCE;
    static {
        // Built in a static initializer, so every call to getDefaultInstance returns the same
        // object, which identity checks such as those in toBuilder and mergeFrom rely on.
        DEFAULT_INSTANCE = new CustomTimer();
    }

    public static CustomTimer getDefaultInstance() {
        // The shared empty timer, with both text fields empty and an expiry of 0.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<CustomTimer>
            PARSER = new AbstractParser<CustomTimer>() {
        @Override
        public CustomTimer parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call starts from a fresh empty builder, so nothing carries over between parses.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was read before the failure, so callers can inspect the partial
                // timer.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O failures are wrapped so that this method throws only
                // InvalidProtocolBufferException, each carrying the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial, which skips the initialised check; build would add nothing here
            // because no field is required.
            return builder.buildPartial();
        }
    };

    public static Parser<CustomTimer> parser() {
        // Exposes the single shared parser used by every parseFrom overload.
        return PARSER;
    }

    @Override
    public Parser<CustomTimer> getParserForType() {
        return PARSER;
    }

    @Override
    public CustomTimer getDefaultInstanceForType() {
        // Returns the same shared instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
