/*
 * Defines an immutable protobuf message that pairs a text zone identifier with an optional cuboid
 * area, plus the nested Builder that assembles it and a shared parser that decodes it. Reading
 * always goes through the parser, which streams tags into a fresh Builder's mergeFrom and then
 * calls buildPartial to copy the Builder's flagged fields into a new message. Writing goes through
 * writeTo and getSerializedSize, which emit only a non-empty identifier and an area whose presence
 * bit is set. The static default instance is where newBuilder starts and what getters fall back to
 * when the area is absent.
 */
package cc.elrolio.damascus.api.event;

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
 * Protobuf type {@code cc.elrolio.damascus.api.event.CaptureZone}
 */
public final class CaptureZone extends
        GeneratedMessage implements
        CaptureZoneOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        // Runs once at class load; if the protobuf runtime rejects the version numbers given here
        // it throws, and the class fails to initialize.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                CaptureZone.class.getName());
    }
    /**
     * Bit 0x1 records whether zoneArea_ was set. The identifier has no presence bit, because an
     * empty string counts as unset.
     */
    private int bitField0_;

    // Use CaptureZone.newBuilder() to construct.
    private CaptureZone(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    private CaptureZone() {
        // The empty string is the unset value for zone_id; the default instance built with this
        // constructor therefore has no identifier and no area.
        zoneId_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZone_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZone_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CaptureZone.class, CaptureZone.Builder.class);
    }

    public static final int ZONE_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever form was last asked for. The getters
     * swap one form for the other and cache it, so repeated calls of the same getter do no further
     * conversion.
     */
    private volatile Object zoneId_ = "";
    /**
     * <code>string zone_id = 1;</code>
     * @return The zoneId.
     */
    @Override
    public String getZoneId() {
        Object ref = zoneId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decoding happens once; storing the String back means the next getZoneId call takes
            // the instanceof branch.
            String s = bs.toStringUtf8();
            zoneId_ = s;
            return s;
        }
    }
    /**
     * <code>string zone_id = 1;</code>
     * @return The bytes for zoneId.
     */
    @Override
    public ByteString
    getZoneIdBytes() {
        Object ref = zoneId_;
        if (ref instanceof String) {
            // Encoding a String read from the wire back to bytes is cached in the field, so
            // writeTo and getSerializedSize reuse the same ByteString.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            zoneId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ZONE_AREA_FIELD_NUMBER = 2;
    private CuboidOuterClass.Cuboid zoneArea_;
    /**
     * @return Whether the zoneArea field is set.
     */
    @Override
    public boolean hasZoneArea() {
        // Reports presence, not content: an area explicitly set to an empty cuboid still returns
        // true here.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The zoneArea.
     */
    @Override
    public CuboidOuterClass.Cuboid getZoneArea() {
        // Never returns null; an absent area reads as the empty default cuboid, so callers must
        // use hasZoneArea to tell unset apart from empty.
        return zoneArea_ == null ? CuboidOuterClass.Cuboid.getDefaultInstance() : zoneArea_;
    }

    @Override
    public CuboidOuterClass.CuboidOrBuilder getZoneAreaOrBuilder() {
        return zoneArea_ == null ? CuboidOuterClass.Cuboid.getDefaultInstance() : zoneArea_;
    }

    /**
     * -1 means not yet computed, 1 true, 0 false. The message has no required fields, so the check
     * always settles on true.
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
        // An empty identifier writes nothing at all, matching proto3 defaults; a reader then gets
        // "" back from the default.
        if (!GeneratedMessage.isStringEmpty(zoneId_)) {
            GeneratedMessage.writeString(output, 1, zoneId_);
        }
        // The area is written whenever its presence bit is set, even if it equals the default
        // cuboid, so presence survives a round trip.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getZoneArea());
        }
        // Fields the parser did not recognize are written back last, so unknown data read earlier
        // is kept on re-serialization.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed. Caching is sound because the message cannot change after it is
        // built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(zoneId_)) {
            // For zone_id "abc" this adds 5 bytes: one tag byte, one length byte, and three UTF-8
            // bytes.
            size += GeneratedMessage.computeStringSize(1, zoneId_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(2, getZoneArea());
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
        if (!(obj instanceof CaptureZone)) {
            // A non-CaptureZone argument is handed to the base class comparison instead of
            // returning false directly.
            return super.equals(obj);
        }
        CaptureZone other = (CaptureZone) obj;

        if (!getZoneId()
                .equals(other.getZoneId())) return false;
        // Presence is compared before content, so an unset area and an area set to an empty cuboid
        // make two messages unequal.
        if (hasZoneArea() != other.hasZoneArea()) return false;
        if (hasZoneArea()) {
            if (!getZoneArea()
                    .equals(other.getZoneArea())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero is used as the "not yet computed" marker, so a hash that happens to come out as
        // zero is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number before its value, so the same value stored in a
        // different field changes the hash. The fold starts as 19 × 41 = 779 plus the descriptor's
        // hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ZONE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getZoneId().hashCode();
        // Only a present area contributes, consistent with equals ignoring the area when both
        // sides lack it.
        if (hasZoneArea()) {
            hash = (37 * hash) + ZONE_AREA_FIELD_NUMBER;
            hash = (53 * hash) + getZoneArea().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static CaptureZone parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CaptureZone parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CaptureZone parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CaptureZone parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CaptureZone parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CaptureZone parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CaptureZone parseFrom(InputStream input)
            throws IOException {
        // This helper turns the parser's InvalidProtocolBufferException into a plain IOException.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static CaptureZone parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another on a single stream.
     */
    public static CaptureZone parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CaptureZone parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CaptureZone parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static CaptureZone parseFrom(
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
        // The default instance's toBuilder returns an empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CaptureZone prototype) {
        // Fields of the prototype are merged into an empty Builder, which copies a non-empty
        // identifier and a present area.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skipping the merge for the default instance avoids a pointless copy of empty fields.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A Builder made with a parent reports its changes upward, so an enclosing message builder
        // learns when this nested value is edited.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.api.event.CaptureZone}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            CaptureZoneOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZone_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZone_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CaptureZone.class, CaptureZone.Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.event.CaptureZone.newBuilder()
        private Builder() {
            // Has an effect only when the base class flag alwaysUseFieldBuilders is set; in that
            // case the nested area builder is created right away.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (CaptureZone.alwaysUseFieldBuilders) {
                getZoneAreaFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            // Resetting every bit marks both fields unset, so a following buildPartial yields a
            // message equal to the default instance.
            bitField0_ = 0;
            zoneId_ = "";
            zoneArea_ = null;
            if (zoneAreaBuilder_ != null) {
                // The nested builder is detached from this Builder before being dropped, so it no
                // longer reports changes to it.
                zoneAreaBuilder_.dispose();
                zoneAreaBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZone_descriptor;
        }

        @Override
        public CaptureZone getDefaultInstanceForType() {
            return CaptureZone.getDefaultInstance();
        }

        @Override
        public CaptureZone build() {
            CaptureZone result = buildPartial();
            // Always passes for this type because isInitialized has no required fields to check;
            // the throw path is kept for the general builder contract.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CaptureZone buildPartial() {
            CaptureZone result = new CaptureZone(this);
            // When no bit is set, nothing is copied and the new message keeps the field defaults,
            // giving the same result as the default instance.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * The Builder and the message number their bits differently: Builder bit 0x2 for the area
         * maps to message bit 0x1, and Builder bit 0x1 for the identifier has no counterpart in
         * the message.
         */
        private void buildPartial0(CaptureZone result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.zoneId_ = zoneId_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // If a nested builder exists it owns the current area, so its build result is
                // taken; otherwise the plain field holds it.
                result.zoneArea_ = zoneAreaBuilder_ == null
                        ? zoneArea_
                        : zoneAreaBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            result.bitField0_ |= to_bitField0_;
        }

        // Regular interface, which can be used by all message writers
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof CaptureZone) {
                return mergeFrom((CaptureZone)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CaptureZone other) {
            // Merging the shared default instance is a no-op, so the unknown-field merge and
            // change notification below are skipped.
            if (other == CaptureZone.getDefaultInstance()) return this;
            // Proto3 merge rule: an empty identifier in the source never overwrites a non-empty
            // one here.
            if (!other.getZoneId().isEmpty()) {
                // The raw field is copied as it stands, whether String or ByteString, which avoids
                // converting it.
                zoneId_ = other.zoneId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.hasZoneArea()) {
                // A present area is merged field by field into any area already held rather than
                // replacing it; see mergeZoneArea.
                mergeZoneArea(other.getZoneArea());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        // Direct access interface, which can be used by all message readers
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected up front, even though this message declares no
            // extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Tags combine the field number and the wire type: 10 is field 1 with
                    // length-delimited type (1 << 3 | 2) and 18 is field 2 with the same type.
                    // Zero means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Invalid UTF-8 in the identifier makes this read throw. A repeated
                            // zone_id tag simply overwrites the earlier value.
                            zoneId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // Reads into the nested builder, so a second zone_area occurrence in
                            // the stream merges into the first instead of replacing it.
                            input.readMessage(
                                    getZoneAreaFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        default: {
                            // Unrecognized tags are stored as unknown fields. A false return
                            // signals an end-group tag, which stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Hands on the underlying IOException when the protobuf exception only wraps one,
                // so callers see the original I/O error.
                throw e.unwrapIOException();
            } finally {
                // Runs even after a failure, so the parent builder is told about any fields read
                // before the error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit 0x1 marks zone_id as set, and bit 0x2 marks zone_area as set.
         */
        private int bitField0_;

        private Object zoneId_ = "";
        /**
         * <code>string zone_id = 1;</code>
         * @return The zoneId.
         */
        public String getZoneId() {
            Object ref = zoneId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                zoneId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string zone_id = 1;</code>
         * @return The bytes for zoneId.
         */
        public ByteString
        getZoneIdBytes() {
            Object ref = zoneId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                zoneId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string zone_id = 1;</code>
         * @param value The zoneId to set.
         * @return This builder for chaining.
         */
        public Builder setZoneId(
                String value) {
            // A null identifier is rejected; use clearZoneId to unset it.
            if (value == null) { throw new NullPointerException(); }
            zoneId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>string zone_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearZoneId() {
            // Resets to the default instance's identifier, the empty string, and clears its bit so
            // buildPartial0 will not copy it.
            zoneId_ = getDefaultInstance().getZoneId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>string zone_id = 1;</code>
         * @param value The bytes for zoneId to set.
         * @return This builder for chaining.
         */
        public Builder setZoneIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are refused here, before they are stored.
            checkByteStringIsUtf8(value);
            zoneId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Only one of zoneArea_ and zoneAreaBuilder_ holds the area at a time; once the nested
         * builder exists, this field is left null.
         */
        private CuboidOuterClass.Cuboid zoneArea_;
        private SingleFieldBuilder<
                CuboidOuterClass.Cuboid, CuboidOuterClass.Cuboid.Builder, CuboidOuterClass.CuboidOrBuilder> zoneAreaBuilder_;
        /**
         * @return Whether the zoneArea field is set.
         */
        public boolean hasZoneArea() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The zoneArea.
         */
        public CuboidOuterClass.Cuboid getZoneArea() {
            if (zoneAreaBuilder_ == null) {
                return zoneArea_ == null ? CuboidOuterClass.Cuboid.getDefaultInstance() : zoneArea_;
            } else {
                return zoneAreaBuilder_.getMessage();
            }
        }

        public Builder setZoneArea(CuboidOuterClass.Cuboid value) {
            if (zoneAreaBuilder_ == null) {
                // Null is checked only on this branch; with a nested builder present, the null
                // check falls to setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                zoneArea_ = value;
            } else {
                zoneAreaBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setZoneArea(
                CuboidOuterClass.Cuboid.Builder builderForValue) {
            if (zoneAreaBuilder_ == null) {
                // The passed builder is built immediately, so later edits to builderForValue do
                // not reach this Builder.
                zoneArea_ = builderForValue.build();
            } else {
                zoneAreaBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder mergeZoneArea(CuboidOuterClass.Cuboid value) {
            if (zoneAreaBuilder_ == null) {
                // Combines fields only when a real, non-default area is already held; otherwise
                // the incoming value is stored directly, since merging into nothing equals
                // replacing.
                if (((bitField0_ & 0x00000002) != 0) &&
                        zoneArea_ != null &&
                        zoneArea_ != CuboidOuterClass.Cuboid.getDefaultInstance()) {
                    // Getting the builder here moves the current area into a new nested builder
                    // before merging, so later calls work through that builder.
                    getZoneAreaBuilder().mergeFrom(value);
                } else {
                    zoneArea_ = value;
                }
            } else {
                zoneAreaBuilder_.mergeFrom(value);
            }
            if (zoneArea_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        public Builder clearZoneArea() {
            // Clears the presence bit and drops both holders, so getZoneArea falls back to the
            // default cuboid.
            bitField0_ = (bitField0_ & ~0x00000002);
            zoneArea_ = null;
            if (zoneAreaBuilder_ != null) {
                zoneAreaBuilder_.dispose();
                zoneAreaBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public CuboidOuterClass.Cuboid.Builder getZoneAreaBuilder() {
            // Marks the area present as soon as the builder is handed out, so a build after this
            // call writes an area even if the caller never edits it.
            bitField0_ |= 0x00000002;
            onChanged();
            return getZoneAreaFieldBuilder().getBuilder();
        }

        public CuboidOuterClass.CuboidOrBuilder getZoneAreaOrBuilder() {
            // Prefers the live nested builder, which may hold edits that have not been built yet.
            if (zoneAreaBuilder_ != null) {
                return zoneAreaBuilder_.getMessageOrBuilder();
            } else {
                return zoneArea_ == null ?
                        CuboidOuterClass.Cuboid.getDefaultInstance() : zoneArea_;
            }
        }

        private SingleFieldBuilder<
                CuboidOuterClass.Cuboid, CuboidOuterClass.Cuboid.Builder, CuboidOuterClass.CuboidOrBuilder>
        getZoneAreaFieldBuilder() {
            if (zoneAreaBuilder_ == null) {
                // The nested builder starts from the current area value and reports changes to
                // this Builder's parent chain.
                zoneAreaBuilder_ = new SingleFieldBuilder<
                        CuboidOuterClass.Cuboid, CuboidOuterClass.Cuboid.Builder, CuboidOuterClass.CuboidOrBuilder>(
                        getZoneArea(),
                        getParentForChildren(),
                        isClean());
                // Ownership moves to the nested builder; clearing the plain field keeps the
                // single-holder rule that getZoneArea and buildPartial0 rely on.
                zoneArea_ = null;
            }
            return zoneAreaBuilder_;
        }
    }

    private static final CaptureZone DEFAULT_INSTANCE;
    static {
        // Built with the private no-argument constructor, so it has an empty identifier and no
        // area. newBuilder and the getters' fallbacks depend on this instance.
        DEFAULT_INSTANCE = new CaptureZone();
    }

    public static CaptureZone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<CaptureZone>
            PARSER = new AbstractParser<CaptureZone>() {
        @Override
        public CaptureZone parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from an empty Builder for each parse, so no state carries over between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was decoded before the failure, so callers can inspect the
                // partial message through the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O failures are wrapped as protocol errors that still carry the partial
                // message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial rather than build, so no initialization check runs here; this type
            // has no required fields in any case.
            return builder.buildPartial();
        }
    };

    public static Parser<CaptureZone> parser() {
        return PARSER;
    }

    @Override
    public Parser<CaptureZone> getParserForType() {
        return PARSER;
    }

    @Override
    public CaptureZone getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
