/*
 * Holds a string uniqueId and an ordered list of InventoryRestoreSnapshot messages as an immutable
 * protobuf message, with a nested Builder to assemble one and static methods to read and write the
 * wire format. Incoming bytes go through PARSER into Builder.mergeFrom(CodedInputStream), and
 * buildPartial then copies the builder's state into a new message, which writeTo serializes again.
 * The builder keeps the snapshot list in one of two modes: a plain list guarded by a copy-on-write
 * flag, or a RepeatedFieldBuilder once nested snapshot builders are requested. The bits of
 * bitField0_ record which fields were set and whether the builder owns its list.
 */
package cc.elrolio.damascus.api.staffmode.restore;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile}
 */
public final class InventoryRestoreProfile extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile)
        InventoryRestoreProfileOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
        // Runs once when the class loads and checks that the protobuf runtime matches the version
        // these accessors expect; if they are incompatible the check throws, so the class cannot
        // be initialized.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 28,
            /* patch= */ 2,
            /* suffix= */ "",
            InventoryRestoreProfile.class.getName());
    }
    // Use InventoryRestoreProfile.newBuilder() to construct.
    private InventoryRestoreProfile(GeneratedMessage.Builder<?> builder) {
        // Only links the builder's base state such as unknown fields. Builder.buildPartial assigns
        // restoreSnapshots_ and, if its bit is set, uniqueId_ right after this returns, so until
        // then the list field is still null.
        super(builder);
    }
    private InventoryRestoreProfile() {
        // Only DEFAULT_INSTANCE is created through this constructor, so the shared default has an
        // empty id and an immutable empty list that no caller can modify.
        uniqueId_ = "";
        restoreSnapshots_ = java.util.Collections.emptyList();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The schema descriptor lives in the Restore holder class; hashCode mixes its hash in so
        // that messages of different types with equal fields still tend to hash apart.
        return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is set up lazily on first use, for reflective field access by the
        // protobuf runtime, and is shared with the Builder.
        return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        InventoryRestoreProfile.class, InventoryRestoreProfile.Builder.class);
    }

    public static final int UNIQUE_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever form was last requested. It is
     * volatile so that a conversion cached by one getter is seen by threads that read the field
     * later.
     */
    @SuppressWarnings("serial")
    private volatile Object uniqueId_ = "";
    /**
     * <code>string uniqueId = 1;</code>
     * @return The uniqueId.
     */
    @Override
    public String getUniqueId() {
        // Decodes the ByteString form at most once: after the first call the decoded String
        // replaces the bytes, so later calls return it without decoding again.
        Object ref = uniqueId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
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
            // The reverse of getUniqueId: encodes the String once and caches the bytes, so
            // repeated serialization does not encode it every time.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            uniqueId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RESTORE_SNAPSHOTS_FIELD_NUMBER = 2;
    /**
     * Assigned only by Builder.buildPartial, or the empty list in the default instance; the
     * getters below hand out this same list object without copying.
     */
    @SuppressWarnings("serial")
    private List<InventoryRestoreSnapshot> restoreSnapshots_;
    /**
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
     */
    @Override
    public List<InventoryRestoreSnapshot> getRestoreSnapshotsList() {
        // Returns the stored list itself; in list mode buildPartialRepeatedFields wraps it as
        // unmodifiable before assigning it, so callers cannot change the message through it.
        return restoreSnapshots_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
     */
    @Override
    public List<? extends InventoryRestoreSnapshotOrBuilder>
    getRestoreSnapshotsOrBuilderList() {
        return restoreSnapshots_;
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
     */
    @Override
    public int getRestoreSnapshotsCount() {
        return restoreSnapshots_.size();
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
     */
    @Override
    public InventoryRestoreSnapshot getRestoreSnapshots(int index) {
        // Delegates straight to List.get, so an index outside 0..count-1 throws
        // IndexOutOfBoundsException.
        return restoreSnapshots_.get(index);
    }
    /**
     * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
     */
    @Override
    public InventoryRestoreSnapshotOrBuilder getRestoreSnapshotsOrBuilder(
            int index) {
        return restoreSnapshots_.get(index);
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized; nothing shown
     * ever stores 0.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields to check, so the first call records 1 and every message
        // counts as initialized.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // An empty id is skipped, because an empty string is the field's default and readers
        // restore it when the field is absent.
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            GeneratedMessage.writeString(output, 1, uniqueId_);
        }
        // Each snapshot is written as its own length-delimited field 2 in list order, which is how
        // mergeFrom reads them back and appends them one by one.
        for (int i = 0; i < restoreSnapshots_.size(); i++) {
            output.writeMessage(2, restoreSnapshots_.get(i));
        }
        // Unknown fields kept from parsing are written last, so data from a newer schema survives
        // a read and write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the message is immutable, so the cached size
        // stays valid after that.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(uniqueId_)) {
            // Counts the tag, the length varint and the UTF-8 bytes: for the id "abc" that is 1 +
            // 1 + 3 = 5 bytes.
            size += GeneratedMessage.computeStringSize(1, uniqueId_);
        }
        for (int i = 0; i < restoreSnapshots_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, restoreSnapshots_.get(i));
        }
        // Must match writeTo field for field, since callers use this size to lay out the buffer or
        // the length prefix before writing.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two profiles are equal only if the id, the snapshot list in order and the unknown fields
        // all match; any other type is passed to the superclass comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InventoryRestoreProfile)) {
            return super.equals(obj);
        }
        InventoryRestoreProfile other = (InventoryRestoreProfile) obj;

        if (!getUniqueId()
                .equals(other.getUniqueId())) return false;
        // Uses List.equals, so the same snapshots in a different order make the profiles unequal.
        if (!getRestoreSnapshotsList()
                .equals(other.getRestoreSnapshotsList())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed, so a hash that happens to be 0 is worked out again on
        // every call, though it gives the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each step multiplies by a fixed prime before adding the next part, so the field number
        // and the field value both change the result.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + UNIQUE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getUniqueId().hashCode();
        // The list is mixed in only when it has elements, so an empty list adds nothing beyond the
        // id and unknown fields.
        if (getRestoreSnapshotsCount() > 0) {
            hash = (37 * hash) + RESTORE_SNAPSHOTS_FIELD_NUMBER;
            hash = (53 * hash) + getRestoreSnapshotsList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static InventoryRestoreProfile parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All the parseFrom overloads delegate to PARSER; those taking buffers or byte arrays
        // throw InvalidProtocolBufferException for malformed data, and the stream ones below throw
        // IOException.
        return PARSER.parseFrom(data);
    }
    public static InventoryRestoreProfile parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InventoryRestoreProfile parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InventoryRestoreProfile parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InventoryRestoreProfile parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static InventoryRestoreProfile parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InventoryRestoreProfile parseFrom(InputStream input)
            throws IOException {
        // Reads the stream to its end as one message, passing I/O errors up as IOException instead
        // of wrapping them.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static InventoryRestoreProfile parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static InventoryRestoreProfile parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then only that many bytes, so several messages
        // can be read in turn from one stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static InventoryRestoreProfile parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static InventoryRestoreProfile parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static InventoryRestoreProfile parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // A builder from the default instance starts empty; see toBuilder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(InventoryRestoreProfile prototype) {
        // Starts empty and merges the prototype in, so its non-empty id and its snapshots are
        // copied into the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // For the default instance a fresh builder already holds the same state, so the merge is
        // skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // Used by the runtime when this message is nested in another builder; the parent is told
        // of changes through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile)
            InventoryRestoreProfileOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // The same descriptor as the message's; the Builder reports it so reflective code
            // treats builder and message alike.
            return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InventoryRestoreProfile.class,
                            InventoryRestoreProfile.Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            // Registers the parent builder so that edits made here are reported up to the
            // enclosing message's builder.
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets the id to "", drops every set and ownership bit and empties the snapshot list
            // in whichever mode the builder is in.
            super.clear();
            bitField0_ = 0;
            uniqueId_ = "";
            // In list mode a shared immutable empty list is enough; in builder mode the
            // RepeatedFieldBuilder owns the elements, so the plain field stays null.
            if (restoreSnapshotsBuilder_ == null) {
                restoreSnapshots_ = java.util.Collections.emptyList();
            } else {
                restoreSnapshots_ = null;
                restoreSnapshotsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Restore.internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_descriptor;
        }

        @Override
        public InventoryRestoreProfile getDefaultInstanceForType() {
            return InventoryRestoreProfile.getDefaultInstance();
        }

        @Override
        public InventoryRestoreProfile build() {
            // The result's isInitialized always returns true here, so the exception path is never
            // taken and build gives the same message as buildPartial.
            InventoryRestoreProfile result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public InventoryRestoreProfile buildPartial() {
            // The repeated field is handed over first and on every call; scalar fields are copied
            // only when some bit is set.
            InventoryRestoreProfile result = new InventoryRestoreProfile(this);
            this.buildPartialRepeatedFields(result);
            // With no bits set the id was never assigned, so the result keeps its "" default and
            // buildPartial0 can be skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(InventoryRestoreProfile result) {
            // In list mode a builder-owned list is wrapped as unmodifiable and the ownership bit
            // cleared, so the next builder edit copies it and the built message never changes
            // afterwards.
            if (restoreSnapshotsBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    restoreSnapshots_ = java.util.Collections.unmodifiableList(restoreSnapshots_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.restoreSnapshots_ = restoreSnapshots_;
            } else {
                // In builder mode the RepeatedFieldBuilder builds each nested snapshot builder
                // into a message.
                result.restoreSnapshots_ = restoreSnapshotsBuilder_.build();
            }
        }

        private void buildPartial0(InventoryRestoreProfile result) {
            int from_bitField0_ = bitField0_;
            // Bit 0x1 records that uniqueId was set or parsed; without it the result keeps its ""
            // default.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.uniqueId_ = uniqueId_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of the same type takes the typed merge below; any other message goes
            // through the superclass's reflective merge.
            if (other instanceof InventoryRestoreProfile) {
                return mergeFrom((InventoryRestoreProfile)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(InventoryRestoreProfile other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == InventoryRestoreProfile.getDefaultInstance()) return this;
            // An empty id in the other message counts as unset and never overwrites this builder's
            // id.
            if (!other.getUniqueId().isEmpty()) {
                uniqueId_ = other.uniqueId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (restoreSnapshotsBuilder_ == null) {
                if (!other.restoreSnapshots_.isEmpty()) {
                    // When this list is empty the other message's immutable list is shared rather
                    // than copied, and the ownership bit is cleared so a later edit copies it
                    // first.
                    if (restoreSnapshots_.isEmpty()) {
                        restoreSnapshots_ = other.restoreSnapshots_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Otherwise the list is made builder-owned, and the other's snapshots are
                        // appended after the existing ones: 2 existing plus 3 merged gives 5, in
                        // that order.
                        ensureRestoreSnapshotsIsMutable();
                        restoreSnapshots_.addAll(other.restoreSnapshots_);
                    }
                    onChanged();
                }
            } else {
                if (!other.restoreSnapshots_.isEmpty()) {
                    // An empty RepeatedFieldBuilder is dropped and the other list is shared as in
                    // list mode; a new field builder is created straight away only when the
                    // runtime flag alwaysUseFieldBuilders is set.
                    if (restoreSnapshotsBuilder_.isEmpty()) {
                        restoreSnapshotsBuilder_.dispose();
                        restoreSnapshotsBuilder_ = null;
                        restoreSnapshots_ = other.restoreSnapshots_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        restoreSnapshotsBuilder_ =
                                GeneratedMessage.alwaysUseFieldBuilders ?
                                        getRestoreSnapshotsFieldBuilder() : null;
                    } else {
                        restoreSnapshotsBuilder_.addAllMessages(other.restoreSnapshots_);
                    }
                }
            }
            // Unknown fields from the other message are merged as well, so they are written out
            // again by the built result.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parsing needs a registry, so null is refused before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number with the wire type; readTag returns 0 at the
                    // end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with the length-delimited wire type. The bytes must be
                        // valid UTF-8 or parsing fails, and if the field appears more than once
                        // the last value wins.
                        case 10: {
                            uniqueId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is field 2, length-delimited; each occurrence is parsed as a full
                        // snapshot and appended, so the list keeps the order of the input.
                        case 18: {
                            InventoryRestoreSnapshot m =
                                    input.readMessage(
                                            InventoryRestoreSnapshot.parser(),
                                            extensionRegistry);
                            if (restoreSnapshotsBuilder_ == null) {
                                ensureRestoreSnapshotsIsMutable();
                                restoreSnapshots_.add(m);
                            } else {
                                restoreSnapshotsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 18
                        default: {
                            // Fields with other numbers are stored as unknown fields;
                            // parseUnknownField returns false only for an end-group tag, which
                            // ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwrapping turns an I/O failure that was wrapped during parsing back into its
                // original IOException for the caller.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns of the fields
                // already merged in.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit 0x1 means uniqueId was set; bit 0x2 means restoreSnapshots_ is a list this builder
         * owns and may modify in place.
         */
        private int bitField0_;

        /**
         * Like the message field, this holds either a String or a ByteString, converting on demand
         * and caching the result.
         */
        private Object uniqueId_ = "";
        /**
         * <code>string uniqueId = 1;</code>
         * @return The uniqueId.
         */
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
            // A null id is refused; use clearUniqueId to go back to the empty default.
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
            // Sets the default "" and clears bit 0x1, so buildPartial0 no longer copies the id
            // into the result.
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
            // The bytes are checked for valid UTF-8 before they are stored, so an id that could
            // not be decoded is never accepted.
            checkByteStringIsUtf8(value);
            uniqueId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Starts as a shared immutable empty list that this builder does not own; the first edit
         * replaces it with a copy.
         */
        private List<InventoryRestoreSnapshot> restoreSnapshots_ =
                java.util.Collections.emptyList();
        private void ensureRestoreSnapshotsIsMutable() {
            // Copies the list into a new ArrayList only when bit 0x2 is clear, so a list shared
            // with a built message or another profile is never changed in place.
            if (!((bitField0_ & 0x00000002) != 0)) {
                restoreSnapshots_ = new ArrayList<InventoryRestoreSnapshot>(restoreSnapshots_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Null until nested builders are first requested; from then on it holds the snapshots and
         * restoreSnapshots_ stays null.
         */
        private RepeatedFieldBuilder<
                InventoryRestoreSnapshot, InventoryRestoreSnapshot.Builder, InventoryRestoreSnapshotOrBuilder> restoreSnapshotsBuilder_;

        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public List<InventoryRestoreSnapshot> getRestoreSnapshotsList() {
            if (restoreSnapshotsBuilder_ == null) {
                // In list mode callers get a read-only view, so they cannot bypass the
                // copy-on-write check.
                return java.util.Collections.unmodifiableList(restoreSnapshots_);
            } else {
                return restoreSnapshotsBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public int getRestoreSnapshotsCount() {
            if (restoreSnapshotsBuilder_ == null) {
                return restoreSnapshots_.size();
            } else {
                return restoreSnapshotsBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public InventoryRestoreSnapshot getRestoreSnapshots(int index) {
            if (restoreSnapshotsBuilder_ == null) {
                return restoreSnapshots_.get(index);
            } else {
                return restoreSnapshotsBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder setRestoreSnapshots(
                int index, InventoryRestoreSnapshot value) {
            // In list mode null is refused here, then the list is made owned before the element at
            // index is replaced.
            if (restoreSnapshotsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRestoreSnapshotsIsMutable();
                restoreSnapshots_.set(index, value);
                onChanged();
            } else {
                restoreSnapshotsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder setRestoreSnapshots(
                int index, InventoryRestoreSnapshot.Builder builderForValue) {
            if (restoreSnapshotsBuilder_ == null) {
                ensureRestoreSnapshotsIsMutable();
                // The given builder is built at call time, so later edits to that builder do not
                // change the stored element.
                restoreSnapshots_.set(index, builderForValue.build());
                onChanged();
            } else {
                restoreSnapshotsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder addRestoreSnapshots(InventoryRestoreSnapshot value) {
            if (restoreSnapshotsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRestoreSnapshotsIsMutable();
                restoreSnapshots_.add(value);
                onChanged();
            } else {
                restoreSnapshotsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder addRestoreSnapshots(
                int index, InventoryRestoreSnapshot value) {
            if (restoreSnapshotsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRestoreSnapshotsIsMutable();
                restoreSnapshots_.add(index, value);
                onChanged();
            } else {
                restoreSnapshotsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder addRestoreSnapshots(
                InventoryRestoreSnapshot.Builder builderForValue) {
            if (restoreSnapshotsBuilder_ == null) {
                ensureRestoreSnapshotsIsMutable();
                restoreSnapshots_.add(builderForValue.build());
                onChanged();
            } else {
                restoreSnapshotsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder addRestoreSnapshots(
                int index, InventoryRestoreSnapshot.Builder builderForValue) {
            if (restoreSnapshotsBuilder_ == null) {
                ensureRestoreSnapshotsIsMutable();
                restoreSnapshots_.add(index, builderForValue.build());
                onChanged();
            } else {
                restoreSnapshotsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder addAllRestoreSnapshots(
                Iterable<? extends InventoryRestoreSnapshot> values) {
            if (restoreSnapshotsBuilder_ == null) {
                ensureRestoreSnapshotsIsMutable();
                // Makes the list owned first, then adds every element of values in order, with the
                // library helper checking each element for null as it adds it.
                AbstractMessageLite.Builder.addAll(
                        values, restoreSnapshots_);
                onChanged();
            } else {
                restoreSnapshotsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder clearRestoreSnapshots() {
            if (restoreSnapshotsBuilder_ == null) {
                // Goes back to the shared immutable empty list and clears ownership instead of
                // emptying the current list, which a built message may still be using.
                restoreSnapshots_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                restoreSnapshotsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public Builder removeRestoreSnapshots(int index) {
            if (restoreSnapshotsBuilder_ == null) {
                ensureRestoreSnapshotsIsMutable();
                // Removing shifts later elements down by one; an index out of range throws
                // IndexOutOfBoundsException.
                restoreSnapshots_.remove(index);
                onChanged();
            } else {
                restoreSnapshotsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public InventoryRestoreSnapshot.Builder getRestoreSnapshotsBuilder(
                int index) {
            // Calling this switches the builder to field-builder mode for good; the returned
            // builder edits the element in place.
            return getRestoreSnapshotsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public InventoryRestoreSnapshotOrBuilder getRestoreSnapshotsOrBuilder(
                int index) {
            if (restoreSnapshotsBuilder_ == null) {
                return restoreSnapshots_.get(index);
            } else {
                return restoreSnapshotsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public List<? extends InventoryRestoreSnapshotOrBuilder>
        getRestoreSnapshotsOrBuilderList() {
            if (restoreSnapshotsBuilder_ != null) {
                return restoreSnapshotsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(restoreSnapshots_);
            }
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public InventoryRestoreSnapshot.Builder addRestoreSnapshotsBuilder() {
            // Appends a builder that starts from the default snapshot and returns it, switching to
            // field-builder mode.
            return getRestoreSnapshotsFieldBuilder().addBuilder(
                    InventoryRestoreSnapshot.getDefaultInstance());
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public InventoryRestoreSnapshot.Builder addRestoreSnapshotsBuilder(
                int index) {
            return getRestoreSnapshotsFieldBuilder().addBuilder(
                    index, InventoryRestoreSnapshot.getDefaultInstance());
        }
        /**
         * <code>repeated .cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot restoreSnapshots = 2;</code>
         */
        public List<InventoryRestoreSnapshot.Builder>
        getRestoreSnapshotsBuilderList() {
            // Switches to field-builder mode and returns the element builders, so edits through
            // them change this profile's snapshots.
            return getRestoreSnapshotsFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilder<
                InventoryRestoreSnapshot, InventoryRestoreSnapshot.Builder, InventoryRestoreSnapshotOrBuilder>
        getRestoreSnapshotsFieldBuilder() {
            // On first call the current list moves into a RepeatedFieldBuilder along with its
            // ownership bit, so it knows whether it must copy the list before changing it.
            if (restoreSnapshotsBuilder_ == null) {
                restoreSnapshotsBuilder_ = new RepeatedFieldBuilder<
                        InventoryRestoreSnapshot, InventoryRestoreSnapshot.Builder, InventoryRestoreSnapshotOrBuilder>(
                            restoreSnapshots_,
                            ((bitField0_ & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                // Nulling the plain list leaves the RepeatedFieldBuilder as the only holder of the
                // elements; every accessor above checks restoreSnapshotsBuilder_ first for this
                // reason.
                restoreSnapshots_ = null;
            }
            return restoreSnapshotsBuilder_;
        }
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile)
    private static final InventoryRestoreProfile DEFAULT_INSTANCE;
    static {
        // Created when the class loads, with an empty id and an empty list; newBuilder, the parser
        // and the equality checks in mergeFrom all rely on this one shared instance.
        DEFAULT_INSTANCE = new InventoryRestoreProfile();
    }

    public static InventoryRestoreProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<InventoryRestoreProfile>
            PARSER = new AbstractParser<InventoryRestoreProfile>() {
        @Override
        public InventoryRestoreProfile parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse starts from a fresh empty builder, so nothing carries over from an
            // earlier parse.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On any failure the exception carries whatever was parsed so far as an unfinished
                // message, which callers can inspect.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which cannot fail here anyway because
            // there are no required fields.
            return builder.buildPartial();
        }
    };

    public static Parser<InventoryRestoreProfile> parser() {
        // The same stateless parser instance is shared by the static parse methods,
        // getParserForType and the parsing of profiles nested in other messages.
        return PARSER;
    }

    @Override
    public Parser<InventoryRestoreProfile> getParserForType() {
        return PARSER;
    }

    @Override
    public InventoryRestoreProfile getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
