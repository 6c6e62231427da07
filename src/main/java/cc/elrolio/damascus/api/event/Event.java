/*
 * Represents an event record as a protocol buffers message with four fields: an id string, an
 * event type enum number, a capture duration and an optional nested CaptureZone. Instances come
 * from the nested Builder or from PARSER. The Builder records which fields were set in its own bit
 * mask, and buildPartial copies those fields across. PARSER feeds a CodedInputStream into a fresh
 * Builder tag by tag. writeTo and getSerializedSize skip fields left at their defaults and must
 * apply the same tests so the computed size matches the written bytes. The shared
 * DEFAULT_INSTANCE, created in the static block, is the empty value that getters and builders fall
 * back to.
 */
package cc.elrolio.damascus.api.event;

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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.SingleFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Event extends
        GeneratedMessage implements
        EventOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits for the built message; only bit 0x1 is used, marking that captureZone_ was
     * set, while the scalar fields are judged by comparing them with their defaults.
     */
    private int bitField0_;
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the raw UTF-8 ByteString read from the wire; the getters below
     * convert on demand and store the converted form back, caching whichever form was last asked
     * for.
     */
    @SuppressWarnings("serial")
    private volatile Object eventId_ = "";

    /**
     * Called from Builder.buildPartial; any field not copied there keeps its declared initial
     * value, so an unset builder field yields the default in the message.
     */
    private Event(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE in the static block.
     */
    private Event() {
        eventId_ = "";
        eventType_ = 0;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_Event_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_Event_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Event.class, Event.Builder.class);
    }

    @Override
    public String getEventId() {
        // If eventId_ still holds bytes, they are decoded as UTF-8 and the field is replaced by
        // the String, so later calls take the first branch.
        Object ref = eventId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            eventId_ = s;
            return s;
        }
    }

    @Override
    public ByteString getEventIdBytes() {
        // Mirror of getEventId: a cached String is encoded to UTF-8 and the bytes replace it, so
        // repeated serialization reuses them.
        Object ref = eventId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            eventId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EVENT_TYPE_FIELD_NUMBER = 2;
    private int eventType_ = 0;

    @Override
    public int getEventTypeValue() {
        return eventType_;
    }

    @Override
    public EventType getEventType() {
        // forNumber returns null for a number with no constant, such as one written by a sender
        // that knows more types; that case is reported as UNRECOGNIZED while getEventTypeValue
        // still gives the raw number.
        EventType result = EventType.forNumber(eventType_);
        return result == null ? EventType.UNRECOGNIZED : result;
    }

    public static final int CAPTURE_DURATION_FIELD_NUMBER = 3;
    private long captureDuration_ = 0L;

    @Override
    public long getCaptureDuration() {
        return captureDuration_;
    }

    public static final int CAPTURE_ZONE_FIELD_NUMBER = 4;
    /**
     * Null means absent; presence is tracked by bit 0x1 of bitField0_, and the getters below fall
     * back to CaptureZone's default instance so callers never receive null.
     */
    private CaptureZone captureZone_;

    @Override
    public boolean hasCaptureZone() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public CaptureZone getCaptureZone() {
        return captureZone_ == null ? CaptureZone.getDefaultInstance() : captureZone_;
    }

    @Override
    public CaptureZoneOrBuilder getCaptureZoneOrBuilder() {
        return captureZone_ == null ? CaptureZone.getDefaultInstance() : captureZone_;
    }

    /**
     * -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // There are no required fields to check, so the first call records 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each field is written only when it differs from its default, so an all-default message
        // writes just its unknown fields; getSerializedSize repeats exactly these tests and must
        // stay in step.
        if (!GeneratedMessage.isStringEmpty(eventId_)) {
            GeneratedMessage.writeString(output, 1, eventId_);
        }
        // The enum is compared with KOTH's number, so whatever value equals that number is the one
        // treated as default and omitted.
        if (eventType_ != EventType.KOTH.getNumber()) {
            output.writeEnum(2, eventType_);
        }
        if (captureDuration_ != 0L) {
            output.writeInt64(3, captureDuration_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(4, getCaptureZone());
        }
        // Unknown fields kept from parsing are written back so data this code does not recognize
        // survives a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; once computed the size is stored and reused, which relies on
        // the field values not changing after the message is built.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(eventId_)) {
            size += GeneratedMessage.computeStringSize(1, eventId_);
        }
        if (eventType_ != EventType.KOTH.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, eventType_);
        }
        if (captureDuration_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, captureDuration_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(4, getCaptureZone());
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
        // Objects that are not an Event are handed to the superclass comparison rather than
        // rejected outright.
        if (!(obj instanceof Event)) {
            return super.equals(obj);
        }
        Event other = (Event) obj;

        if (!getEventId()
                .equals(other.getEventId()))
            return false;
        // Raw enum numbers are compared, so two unrecognized values are equal only when their
        // numbers match.
        if (eventType_ != other.eventType_)
            return false;
        if (getCaptureDuration() != other.getCaptureDuration())
            return false;
        // Presence must match before contents are compared, so an absent zone and an explicitly
        // set default zone make two messages unequal.
        if (hasCaptureZone() != other.hasCaptureZone())
            return false;
        if (hasCaptureZone()) {
            if (!getCaptureZone()
                    .equals(other.getCaptureZone()))
                return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash, so a message whose hash really comes out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number and then its value; captureZone is included only
        // when present, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + EVENT_ID_FIELD_NUMBER;
        hash = (53 * hash) + getEventId().hashCode();
        hash = (37 * hash) + EVENT_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + eventType_;
        hash = (37 * hash) + CAPTURE_DURATION_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCaptureDuration());
        if (hasCaptureZone()) {
            hash = (37 * hash) + CAPTURE_ZONE_FIELD_NUMBER;
            hash = (53 * hash) + getCaptureZone().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; the InputStream and CodedInputStream forms use
     * parseWithIOException so plain I/O errors surface as IOException instead of staying wrapped.
     */
    public static Event parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Event parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Event parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Event parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Event parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Event parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Event parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Event parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * A length prefix is read first, so several messages can be read one after another from the
     * same stream.
     */
    public static Event parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Event parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Event parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Event parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Event.Builder newBuilderForType() {
        return newBuilder();
    }

    public static Event.Builder newBuilder() {
        // toBuilder on the default instance takes its fresh-builder branch, so this returns an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Event.Builder newBuilder(Event prototype) {
        // The prototype's non-default fields are copied into an empty builder through
        // mergeFrom(Event).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Event.Builder toBuilder() {
        // The default instance has nothing to merge, so it skips mergeFrom and returns an empty
        // builder.
        return this == DEFAULT_INSTANCE
                ? new Event.Builder() : new Event.Builder().mergeFrom(this);
    }

    @Override
    protected Event.Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // Used when this message is nested inside another builder; changes are reported to that
        // parent through onChanged.
        Event.Builder builder = new Event.Builder(parent);
        return builder;
    }

    public static final class Builder extends
            GeneratedMessage.Builder<Event.Builder> implements
            EventOrBuilder {
        /**
         * Builder-side presence bits, one per field: 0x1 eventId, 0x2 eventType, 0x4
         * captureDuration, 0x8 captureZone; buildPartial0 maps 0x8 onto the message's 0x1.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_Event_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_Event_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Event.class, Event.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library forces field builders, the nested CaptureZone builder is created at
            // once instead of on first use.
            if (Event.alwaysUseFieldBuilders) {
                getCaptureZoneFieldBuilder();
            }
        }

        @Override
        public Event.Builder clear() {
            // Every field is reset and the nested builder disposed, detaching it from this parent
            // so later edits to it are no longer reported here.
            super.clear();
            bitField0_ = 0;
            eventId_ = "";
            eventType_ = 0;
            captureDuration_ = 0L;
            captureZone_ = null;
            if (captureZoneBuilder_ != null) {
                captureZoneBuilder_.dispose();
                captureZoneBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_Event_descriptor;
        }

        @Override
        public Event getDefaultInstanceForType() {
            return Event.getDefaultInstance();
        }

        @Override
        public Event build() {
            // buildPartial does not check initialization; the check here always passes because
            // Event.isInitialized returns true.
            Event result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Event buildPartial() {
            Event result = new Event(this);
            // With no bits set, copying is skipped and the new message keeps its initial defaults.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(Event result) {
            // Example: builder bits 0b1001 (id and zone set) copy eventId_ and the zone, then set
            // message bit 0x1; the message keeps no bits for the scalar fields.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.eventId_ = eventId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.eventType_ = eventType_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.captureDuration_ = captureDuration_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // When a nested builder exists it owns the zone value, so the value is built from
                // it; otherwise the plain field is used.
                result.captureZone_ = captureZoneBuilder_ == null
                        ? captureZone_
                        : captureZoneBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Event.Builder mergeFrom(Message other) {
            // An Event takes the typed path; any other Message falls back to the superclass's
            // descriptor-driven field merge.
            if (other instanceof Event) {
                return mergeFrom((Event) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Event.Builder mergeFrom(Event other) {
            // Merging the shared default changes nothing, so it returns early.
            if (other == Event.getDefaultInstance())
                return this;
            // Only non-default values are copied, so a merge can never reset a field here to empty
            // or zero; the raw eventId_ object is taken as is, whether String or bytes.
            if (!other.getEventId().isEmpty()) {
                eventId_ = other.eventId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.eventType_ != 0) {
                setEventTypeValue(other.getEventTypeValue());
            }
            if (other.getCaptureDuration() != 0L) {
                setCaptureDuration(other.getCaptureDuration());
            }
            // A present zone is merged into any zone already held rather than replacing it.
            if (other.hasCaptureZone()) {
                mergeCaptureZone(other.getCaptureZone());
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
        public Event.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left three bits plus the wire type: 10
                    // is field 1 length-delimited, 16 is field 2 varint, 24 is field 3 varint, 34
                    // is field 4 length-delimited; a tag of 0 means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Invalid UTF-8 makes this read fail, so a parsed id decodes cleanly
                            // later.
                            eventId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 16: {
                            eventType_ = input.readEnum();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            captureDuration_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            // Reading into the existing nested builder means a zone that appears
                            // twice in the input is merged, not replaced.
                            input.readMessage(
                                    getCaptureZoneFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        default: {
                            // Unrecognized fields are kept as unknown fields; false comes back
                            // only for an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // When the parse error wraps an IOException, that underlying exception is thrown
                // instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still hears about fields read
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        private Object eventId_ = "";

        public String getEventId() {
            Object ref = eventId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                eventId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getEventIdBytes() {
            Object ref = eventId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                eventId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Event.Builder setEventId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eventId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Event.Builder clearEventId() {
            eventId_ = getDefaultInstance().getEventId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        public Event.Builder setEventIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before storing, so getEventId can decode these bytes later
            // without loss.
            checkByteStringIsUtf8(value);
            eventId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private int eventType_ = 0;

        public int getEventTypeValue() {
            return eventType_;
        }

        /**
         * Accepts any number, including one with no EventType constant; getEventType then reports
         * UNRECOGNIZED.
         */
        public Event.Builder setEventTypeValue(int value) {
            eventType_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public EventType getEventType() {
            EventType result = EventType.forNumber(eventType_);
            return result == null ? EventType.UNRECOGNIZED : result;
        }

        public Event.Builder setEventType(EventType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            eventType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Event.Builder clearEventType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            eventType_ = 0;
            onChanged();
            return this;
        }

        private long captureDuration_;

        public long getCaptureDuration() {
            return captureDuration_;
        }

        public Event.Builder setCaptureDuration(long value) {

            captureDuration_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        public Event.Builder clearCaptureDuration() {
            bitField0_ = (bitField0_ & ~0x00000004);
            captureDuration_ = 0L;
            onChanged();
            return this;
        }

        private CaptureZone captureZone_;
        private SingleFieldBuilder<
                CaptureZone, CaptureZone.Builder, CaptureZoneOrBuilder> captureZoneBuilder_;

        public boolean hasCaptureZone() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public CaptureZone getCaptureZone() {
            // Once a nested builder exists it holds the current value and captureZone_ is null, so
            // it is consulted first.
            if (captureZoneBuilder_ == null) {
                return captureZone_ == null ? CaptureZone.getDefaultInstance() : captureZone_;
            } else {
                return captureZoneBuilder_.getMessage();
            }
        }

        public Event.Builder setCaptureZone(CaptureZone value) {
            // Null is rejected here only on the plain-field path; with a nested builder the value
            // goes straight to setMessage.
            if (captureZoneBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                captureZone_ = value;
            } else {
                captureZoneBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Event.Builder setCaptureZone(
                CaptureZone.Builder builderForValue) {
            if (captureZoneBuilder_ == null) {
                // The given builder is built immediately, so later edits to it do not reach this
                // field.
                captureZone_ = builderForValue.build();
            } else {
                captureZoneBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Event.Builder mergeCaptureZone(CaptureZone value) {
            if (captureZoneBuilder_ == null) {
                // If a non-default zone is already present, the incoming value is merged into it
                // through a nested builder; otherwise the incoming value simply replaces the
                // field.
                if (((bitField0_ & 0x00000008) != 0)
                        && captureZone_ != null
                        && captureZone_ != CaptureZone.getDefaultInstance()) {
                    getCaptureZoneBuilder().mergeFrom(value);
                } else {
                    captureZone_ = value;
                }
            } else {
                captureZoneBuilder_.mergeFrom(value);
            }
            if (captureZone_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        public Event.Builder clearCaptureZone() {
            bitField0_ = (bitField0_ & ~0x00000008);
            captureZone_ = null;
            if (captureZoneBuilder_ != null) {
                captureZoneBuilder_.dispose();
                captureZoneBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public CaptureZone.Builder getCaptureZoneBuilder() {
            // Asking for the builder marks the zone present, so it will be serialized even if
            // nothing is set on it afterwards.
            bitField0_ |= 0x00000008;
            onChanged();
            return getCaptureZoneFieldBuilder().getBuilder();
        }

        public CaptureZoneOrBuilder getCaptureZoneOrBuilder() {
            if (captureZoneBuilder_ != null) {
                return captureZoneBuilder_.getMessageOrBuilder();
            } else {
                return captureZone_ == null ? CaptureZone.getDefaultInstance() : captureZone_;
            }
        }

        private SingleFieldBuilder<
                CaptureZone, CaptureZone.Builder, CaptureZoneOrBuilder>
        getCaptureZoneFieldBuilder() {
            if (captureZoneBuilder_ == null) {
                // The nested builder is seeded with the current value and captureZone_ is then
                // nulled, so from here the builder alone holds it; isClean tells it whether
                // changes need reporting upward.
                captureZoneBuilder_ = new SingleFieldBuilder<>(
                        getCaptureZone(),
                        getParentForChildren(),
                        isClean());
                captureZone_ = null;
            }
            return captureZoneBuilder_;
        }
    }

    /**
     * Shared empty message returned by getDefaultInstance and used as the starting point for
     * builders; assigned in the static block.
     */
    private static final Event DEFAULT_INSTANCE;

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Event>
            PARSER = new AbstractParser<Event>() {
        @Override
        public Event parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The builder is kept in scope so each failure path can attach the partially read
            // message to the exception it throws.
            Event.Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, so a message is returned even if
            // required data were missing.
            return builder.buildPartial();
        }
    };

    public static Parser<Event> parser() {
        return PARSER;
    }

    @Override
    public Parser<Event> getParserForType() {
        return PARSER;
    }

    @Override
    public Event getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // At class load, checks that the protobuf runtime in use is compatible with the version
        // listed here, before any instance exists.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                Event.class.getName());
        // Must be assigned before newBuilder or getDefaultInstance is called, since both read it.
        DEFAULT_INSTANCE = new Event();
    }

}
