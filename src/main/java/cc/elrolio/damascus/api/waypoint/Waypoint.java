/*
 * Holds a protobuf message with a string id, an optional nested Location and three int32 values
 * named red, green and blue, together with a mutable Builder that assembles it. Values enter
 * through the Builder's setters or its stream-reading mergeFrom, which PARSER drives for every
 * parseFrom overload; buildPartial then copies only the fields whose builder presence bits are set
 * into a fresh message. The message serializes with writeTo and getSerializedSize, which skip
 * default values, and caches its size and hash because it never changes after being built. Both
 * sides read the same descriptor and field accessor table from WaypointOuterClass.
 */
package cc.elrolio.damascus.api.waypoint;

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
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.waypoint.Waypoint}
 */
public final class Waypoint extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.waypoint.Waypoint)
        WaypointOrBuilder {

    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads: the protobuf runtime checks that it can serve the
        // version this class declares and throws if not, so a mismatch fails here rather than
        // during parsing.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                Waypoint.class.getName());
    }

    // Use Waypoint.newBuilder() to construct.
    private Waypoint(GeneratedMessage.Builder<?> builder) {
        // The base constructor takes only the builder's unknown fields; the declared fields are
        // copied afterwards by Builder.buildPartial0, so a message straight from here holds only
        // defaults.
        super(builder);
    }

    /**
     * Creates the instance stored in DEFAULT_INSTANCE: empty id, null location (read back as the
     * Location default instance) and zero for the three ints.
     */
    private Waypoint() {
        waypointId_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Shared with Builder.getDescriptor and getDescriptorForType, so reflection over the
        // message and over its builder sees the same schema.
        return WaypointOuterClass.internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's reflective accessors to the Waypoint and Builder classes on first
        // use; both classes are named so descriptor-based get and set work on either.
        return WaypointOuterClass.internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Waypoint.class, Builder.class);
    }

    /**
     * Presence bits for the message. Only bit 0x1 is used, meaning waypoint_location was set; the
     * string and the ints have no presence bit here and count as present only when non-default.
     */
    private int bitField0_;
    public static final int WAYPOINT_ID_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object waypointId_ = "";

    /**
     * <code>string waypoint_id = 1;</code>
     *
     * @return The waypointId.
     */
    @Override
    public String getWaypointId() {
        Object ref = waypointId_;
        // After parsing the field holds a ByteString; it is decoded once and the String is stored
        // so later calls return it directly.
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            waypointId_ = s;
            return s;
        }
    }

    /**
     * <code>string waypoint_id = 1;</code>
     *
     * @return The bytes for waypointId.
     */
    @Override
    public ByteString
    getWaypointIdBytes() {
        Object ref = waypointId_;
        // Mirror of getWaypointId: a String is encoded once and the ByteString kept, so repeated
        // byte reads do not re-encode.
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            waypointId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int WAYPOINT_LOCATION_FIELD_NUMBER = 2;
    private LocationOuterClass.Location waypointLocation_;

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
     *
     * @return Whether the waypointLocation field is set.
     */
    @Override
    public boolean hasWaypointLocation() {
        // The bit is set in buildPartial0 whenever the builder's location bit was set, so a
        // location explicitly set to an empty Location still counts as present.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
     *
     * @return The waypointLocation.
     */
    @Override
    public LocationOuterClass.Location getWaypointLocation() {
        // Never returns null: an unset location yields the shared Location default instance, so
        // only hasWaypointLocation tells unset from empty.
        return waypointLocation_ == null ? LocationOuterClass.Location.getDefaultInstance() : waypointLocation_;
    }

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
     */
    @Override
    public LocationOuterClass.LocationOrBuilder
    getWaypointLocationOrBuilder() {
        return waypointLocation_ == null ? LocationOuterClass.Location.getDefaultInstance() : waypointLocation_;
    }

    public static final int RED_VALUE_FIELD_NUMBER = 3;
    /**
     * As a proto3 int32 with no presence bit, zero is both the default and what an unset value
     * reads as; the same holds for green and blue.
     */
    private int redValue_ = 0;

    /**
     * <code>int32 red_value = 3;</code>
     *
     * @return The redValue.
     */
    @Override
    public int getRedValue() {
        return redValue_;
    }

    public static final int GREEN_VALUE_FIELD_NUMBER = 4;
    private int greenValue_ = 0;

    /**
     * <code>int32 green_value = 4;</code>
     *
     * @return The greenValue.
     */
    @Override
    public int getGreenValue() {
        return greenValue_;
    }

    public static final int BLUE_VALUE_FIELD_NUMBER = 5;
    private int blueValue_ = 0;

    /**
     * <code>int32 blue_value = 5;</code>
     *
     * @return The blueValue.
     */
    @Override
    public int getBlueValue() {
        return blueValue_;
    }

    /**
     * Three-state cache: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields and no nested checks, so the first call stores 1 and
        // every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and each is skipped when default, so an empty
        // id and zero ints cost no bytes.
        if (!GeneratedMessage.isStringEmpty(waypointId_)) {
            GeneratedMessage.writeString(output, 1, waypointId_);
        }
        // The location is written whenever its presence bit is set, even if empty; an empty
        // Location still costs two bytes, the tag and a zero length.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getWaypointLocation());
        }
        if (redValue_ != 0) {
            output.writeInt32(3, redValue_);
        }
        if (greenValue_ != 0) {
            output.writeInt32(4, greenValue_);
        }
        if (blueValue_ != 0) {
            output.writeInt32(5, blueValue_);
        }
        // Unknown fields kept from parsing are written last so they survive a parse and
        // re-serialize round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class; once computed it is reused because the
        // fields cannot change after build.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(waypointId_)) {
            size += GeneratedMessage.computeStringSize(1, waypointId_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getWaypointLocation());
        }
        if (redValue_ != 0) {
            // Each int costs one tag byte plus a varint; 255 takes 1 + 2 = 3 bytes, while a
            // negative value such as -1 is sign-extended to 64 bits and takes 1 + 10 = 11 bytes.
            size += CodedOutputStream.computeInt32Size(3, redValue_);
        }
        if (greenValue_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, greenValue_);
        }
        if (blueValue_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, blueValue_);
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
        // Any other object is handed to the base class comparison instead of being rejected
        // outright.
        if (!(obj instanceof Waypoint)) {
            return super.equals(obj);
        }
        Waypoint other = (Waypoint) obj;

        // Compared through the getter so it does not matter whether either side stores the id as a
        // String or a ByteString.
        if (!getWaypointId()
                .equals(other.getWaypointId())) return false;
        // Presence must match first; the locations themselves are compared only when both are
        // present, matching how hashCode includes the location.
        if (hasWaypointLocation() != other.hasWaypointLocation()) return false;
        if (hasWaypointLocation()) {
            if (!getWaypointLocation()
                    .equals(other.getWaypointLocation())) return false;
        }
        if (getRedValue()
                != other.getRedValue()) return false;
        if (getGreenValue()
                != other.getGreenValue()) return false;
        if (getBlueValue()
                != other.getBlueValue()) return false;
        // Unknown fields are part of equality, so two messages with the same declared values but
        // different unknown data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to come out as 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number times 37, then its value times 53; the descriptor
        // hash ties the result to this message type.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + WAYPOINT_ID_FIELD_NUMBER;
        hash = (53 * hash) + getWaypointId().hashCode();
        if (hasWaypointLocation()) {
            hash = (37 * hash) + WAYPOINT_LOCATION_FIELD_NUMBER;
            hash = (53 * hash) + getWaypointLocation().hashCode();
        }
        hash = (37 * hash) + RED_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getRedValue();
        hash = (37 * hash) + GREEN_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getGreenValue();
        hash = (37 * hash) + BLUE_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getBlueValue();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER; the byte-array, ByteBuffer and ByteString forms
     * throw InvalidProtocolBufferException for malformed input.
     */
    public static Waypoint parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Waypoint parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Waypoint parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Waypoint parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Waypoint parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Waypoint parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Waypoint parseFrom(InputStream input)
            throws IOException {
        // Stream variants go through parseWithIOException so I/O failures of the stream surface as
        // IOException instead of a wrapped parse error.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Waypoint parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message, so several messages can be read one after
     * another from one stream; at a clean end of stream it returns null instead of a message.
     */
    public static Waypoint parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Waypoint parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Waypoint parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Waypoint parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh empty builder, not one seeded from this message.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE skips merging, so this is a plain empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Waypoint prototype) {
        // Only the prototype's non-default fields and present location are copied, following
        // mergeFrom(Waypoint).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check against DEFAULT_INSTANCE avoids a pointless merge of an all-default
        // message.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder made with a parent reports its changes to that parent through onChanged, which
        // is how a Waypoint builder nested in another builder keeps the outer one up to date.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cc.elrolio.damascus.api.waypoint.Waypoint}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.waypoint.Waypoint)
            WaypointOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return WaypointOuterClass.internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return WaypointOuterClass.internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Waypoint.class, Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.waypoint.Waypoint.newBuilder()
        private Builder() {
            // Both constructors run this so the nested location builder exists from the start
            // whenever the library flag alwaysUseFieldBuilders is on.
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (Waypoint
                    .alwaysUseFieldBuilders) {
                // Creating the field builder moves any plain location value into it; see
                // getWaypointLocationFieldBuilder.
                getWaypointLocationFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field and all presence bits; the nested location builder is disposed so
            // it no longer reports changes to this builder.
            super.clear();
            bitField0_ = 0;
            waypointId_ = "";
            waypointLocation_ = null;
            if (waypointLocationBuilder_ != null) {
                waypointLocationBuilder_.dispose();
                waypointLocationBuilder_ = null;
            }
            redValue_ = 0;
            greenValue_ = 0;
            blueValue_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return WaypointOuterClass.internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_descriptor;
        }

        @Override
        public Waypoint getDefaultInstanceForType() {
            return Waypoint.getDefaultInstance();
        }

        @Override
        public Waypoint build() {
            // buildPartial's message always reports initialized, so the check cannot fail for this
            // type and build returns the same result as buildPartial.
            Waypoint result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Waypoint buildPartial() {
            // The new message receives the unknown fields; when no presence bit is set, every
            // declared field is already at its default and copying is skipped.
            Waypoint result = new Waypoint(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the base class record that the current state has been built, which governs how
            // later changes are reported to a parent builder.
            onBuilt();
            return result;
        }

        /**
         * Builder bits are 0x1 id, 0x2 location, 0x4 red, 0x8 green, 0x10 blue; only the location
         * bit carries over, remapped to the message's bit 0x1. For builder bits 0x12 the location
         * and blue are copied and the result's bitField0_ becomes 0x1.
         */
        private void buildPartial0(Waypoint result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.waypointId_ = waypointId_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // When a nested builder exists, its build() captures edits made through
                // getWaypointLocationBuilder; otherwise the stored message is used as is.
                result.waypointLocation_ = waypointLocationBuilder_ == null
                        ? waypointLocation_
                        : waypointLocationBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.redValue_ = redValue_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.greenValue_ = greenValue_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.blueValue_ = blueValue_;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A Waypoint takes the typed path; any other Message is merged by the base class
            // through the descriptor.
            if (other instanceof Waypoint) {
                return mergeFrom((Waypoint) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Waypoint other) {
            // Merging the default instance changes nothing, not even the change notification.
            if (other == Waypoint.getDefaultInstance()) return this;
            // Only non-default values overwrite, so a zero or empty field in other never clears a
            // value here: with red 10 here and red 0 in other, red stays 10.
            if (!other.getWaypointId().isEmpty()) {
                // Copies the raw field so a ByteString form is taken over without decoding it.
                waypointId_ = other.waypointId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.hasWaypointLocation()) {
                // A present location is merged field by field into any existing one rather than
                // replacing it.
                mergeWaypointLocation(other.getWaypointLocation());
            }
            if (other.getRedValue() != 0) {
                setRedValue(other.getRedValue());
            }
            if (other.getGreenValue() != 0) {
                setGreenValue(other.getGreenValue());
            }
            if (other.getBlueValue() != 0) {
                setBlueValue(other.getBlueValue());
            }
            // Unknown fields from other are added to this builder's own set.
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
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 18
                // field 2 length-delimited, 24, 32 and 40 fields 3 to 5 as varints. readTag
                // returns 0 at the end of input, which ends the loop.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Throws InvalidProtocolBufferException on bytes that are not valid
                            // UTF-8; a repeated field 1 keeps the last value read.
                            waypointId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // Reads into the nested field builder, so a second occurrence of field
                            // 2 merges into the first instead of replacing it.
                            input.readMessage(
                                    getWaypointLocationFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            // A repeated field 3 keeps the last value; the same applies to fields
                            // 4 and 5.
                            redValue_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            greenValue_ = input.readInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 40: {
                            blueValue_ = input.readInt32();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        default: {
                            // Unrecognized tags are stored as unknown fields; a false return marks
                            // an end-group tag, which also stops this loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // When the parse error wraps an IOException from the underlying stream, that
                // IOException is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails partway, because fields read before the error stay
                // set and a parent builder must still learn of them.
                onChanged();
            } // finally
            return this;
        }

        private int bitField0_;

        /**
         * Holds a String or a UTF-8 ByteString, like the message field, with the same
         * convert-and-store accessors below.
         */
        private Object waypointId_ = "";

        /**
         * <code>string waypoint_id = 1;</code>
         *
         * @return The waypointId.
         */
        @Override
        public String getWaypointId() {
            Object ref = waypointId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                waypointId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string waypoint_id = 1;</code>
         *
         * @return The bytes for waypointId.
         */
        @Override
        public ByteString
        getWaypointIdBytes() {
            Object ref = waypointId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                waypointId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string waypoint_id = 1;</code>
         *
         * @param value The waypointId to set.
         * @return This builder for chaining.
         */
        public Builder setWaypointId(
                String value) {
            // Null is rejected; an empty string is accepted and sets the bit, but empty is the
            // default and is not serialized.
            if (value == null) {
                throw new NullPointerException();
            }
            waypointId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string waypoint_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWaypointId() {
            // Restores the default empty string and clears the id's presence bit.
            waypointId_ = Waypoint.getDefaultInstance().getWaypointId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string waypoint_id = 1;</code>
         *
         * @param value The bytes for waypointId to set.
         * @return This builder for chaining.
         */
        public Builder setWaypointIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException when the bytes are not valid UTF-8, so invalid text
            // cannot reach the message.
            Waypoint.checkByteStringIsUtf8(value);
            waypointId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * The location lives in one of two places: this field until a nested builder is created,
         * then waypointLocationBuilder_, after which this field is nulled.
         */
        private LocationOuterClass.Location waypointLocation_;
        private SingleFieldBuilder<
                LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> waypointLocationBuilder_;

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         *
         * @return Whether the waypointLocation field is set.
         */
        @Override
        public boolean hasWaypointLocation() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         *
         * @return The waypointLocation.
         */
        @Override
        public LocationOuterClass.Location getWaypointLocation() {
            // Reads whichever holder is active, falling back to the Location default instance when
            // neither has a value.
            if (waypointLocationBuilder_ == null) {
                return waypointLocation_ == null ? LocationOuterClass.Location.getDefaultInstance() : waypointLocation_;
            } else {
                return waypointLocationBuilder_.getMessage();
            }
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         */
        public Builder setWaypointLocation(LocationOuterClass.Location value) {
            // In the plain path null is rejected here before the value is stored.
            if (waypointLocationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                waypointLocation_ = value;
            } else {
                waypointLocationBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         */
        public Builder setWaypointLocation(
                LocationOuterClass.Location.Builder builderForValue) {
            if (waypointLocationBuilder_ == null) {
                // The passed builder is built now, so later edits to it do not affect this
                // waypoint.
                waypointLocation_ = builderForValue.build();
            } else {
                waypointLocationBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         */
        public Builder mergeWaypointLocation(LocationOuterClass.Location value) {
            if (waypointLocationBuilder_ == null) {
                // With a non-default location already present, the new value is merged field by
                // field through a nested builder; otherwise it is stored as is. With no location
                // set, merging a value simply stores that value.
                if (((bitField0_ & 0x00000002) != 0) &&
                        waypointLocation_ != null &&
                        waypointLocation_ != LocationOuterClass.Location.getDefaultInstance()) {
                    getWaypointLocationBuilder().mergeFrom(value);
                } else {
                    waypointLocation_ = value;
                }
            } else {
                waypointLocationBuilder_.mergeFrom(value);
            }
            if (waypointLocation_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         */
        public Builder clearWaypointLocation() {
            // Drops both holders and disposes the nested builder so it stops reporting changes to
            // this builder.
            bitField0_ = (bitField0_ & ~0x00000002);
            waypointLocation_ = null;
            if (waypointLocationBuilder_ != null) {
                waypointLocationBuilder_.dispose();
                waypointLocationBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         */
        public LocationOuterClass.Location.Builder getWaypointLocationBuilder() {
            // The field is marked present as soon as the builder is requested, even if the caller
            // never edits it, so an empty location will then be serialized.
            bitField0_ |= 0x00000002;
            onChanged();
            return getWaypointLocationFieldBuilder().getBuilder();
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         */
        @Override
        public LocationOuterClass.LocationOrBuilder
        getWaypointLocationOrBuilder() {
            // Gives a read view of the current value without building a message.
            if (waypointLocationBuilder_ != null) {
                return waypointLocationBuilder_.getMessageOrBuilder();
            } else {
                return waypointLocation_ == null ?
                        LocationOuterClass.Location.getDefaultInstance() : waypointLocation_;
            }
        }

        /**
         * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location waypoint_location = 2;</code>
         */
        private SingleFieldBuilder<
                LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder>
        getWaypointLocationFieldBuilder() {
            // Created lazily and seeded with the current value or the default instance; the parent
            // link and the clean flag let it report changes back, and nulling the plain field
            // keeps a single holder of the value.
            if (waypointLocationBuilder_ == null) {
                waypointLocationBuilder_ = new SingleFieldBuilder<>(
                        getWaypointLocation(),
                        getParentForChildren(),
                        isClean());
                waypointLocation_ = null;
            }
            return waypointLocationBuilder_;
        }

        private int redValue_;

        /**
         * <code>int32 red_value = 3;</code>
         *
         * @return The redValue.
         */
        @Override
        public int getRedValue() {
            return redValue_;
        }

        /**
         * <code>int32 red_value = 3;</code>
         *
         * @param value The redValue to set.
         * @return This builder for chaining.
         */
        public Builder setRedValue(int value) {

            // Setting 0 still sets the presence bit and buildPartial0 copies it, but 0 equals the
            // default, so the value is not serialized; the same holds for green and blue.
            redValue_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>int32 red_value = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRedValue() {
            // Clears the bit and restores zero, so buildPartial0 leaves the message's default in
            // place.
            bitField0_ = (bitField0_ & ~0x00000004);
            redValue_ = 0;
            onChanged();
            return this;
        }

        private int greenValue_;

        /**
         * <code>int32 green_value = 4;</code>
         *
         * @return The greenValue.
         */
        @Override
        public int getGreenValue() {
            return greenValue_;
        }

        /**
         * <code>int32 green_value = 4;</code>
         *
         * @param value The greenValue to set.
         * @return This builder for chaining.
         */
        public Builder setGreenValue(int value) {

            greenValue_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>int32 green_value = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGreenValue() {
            bitField0_ = (bitField0_ & ~0x00000008);
            greenValue_ = 0;
            onChanged();
            return this;
        }

        private int blueValue_;

        /**
         * <code>int32 blue_value = 5;</code>
         *
         * @return The blueValue.
         */
        @Override
        public int getBlueValue() {
            return blueValue_;
        }

        /**
         * <code>int32 blue_value = 5;</code>
         *
         * @param value The blueValue to set.
         * @return This builder for chaining.
         */
        public Builder setBlueValue(int value) {

            blueValue_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>int32 blue_value = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBlueValue() {
            bitField0_ = (bitField0_ & ~0x00000010);
            blueValue_ = 0;
            onChanged();
            return this;
        }

    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.waypoint.Waypoint)
    private static final Waypoint DEFAULT_INSTANCE;

    static {
        // The shared all-default message; newBuilder starts from it, getters fall back on such
        // defaults, and toBuilder and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new Waypoint();
    }

    public static Waypoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Waypoint>
            PARSER = new AbstractParser<Waypoint>() {
        @Override
        public Waypoint parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh builder and ends with buildPartial, so no initialization check
            // is made while parsing.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the exception carries the fields read so far as an unfinished message
                // that callers can inspect.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException is wrapped as a parse error, still with the partial
                // message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Returns the same PARSER that every static parseFrom overload uses.
     */
    public static Parser<Waypoint> parser() {
        return PARSER;
    }

    @Override
    public Parser<Waypoint> getParserForType() {
        return PARSER;
    }

    @Override
    public Waypoint getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
