/*
 * Holds an ordered, repeated list of CaptureZone messages under field number 1 and converts it to
 * and from the protobuf wire format. Messages are immutable and are made by the nested Builder.
 * Every static parseFrom goes through PARSER, which fills a fresh Builder with
 * mergeFrom(CodedInputStream) and returns buildPartial(). writeTo and getSerializedSize walk the
 * list in order and then append any unknown fields. The Builder keeps zones either in a plain list
 * that is copied on first write or, after any call that hands out nested builders, in a
 * RepeatedFieldBuilder, and most of its accessors branch on which of the two is live.
 */
package cc.elrolio.damascus.api.event;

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
 * Protobuf type {@code cc.elrolio.damascus.api.event.CaptureZoneList}
 */
public final class CaptureZoneList extends
		GeneratedMessage implements
	// @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.event.CaptureZoneList)
		CaptureZoneListOrBuilder {

	private static final long serialVersionUID = 0L;

	static {
		// Runs once at class load, before any instance exists, and checks that the bundled
		// protobuf runtime accepts this class's encoding code; class loading fails if it does not.
		RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */
			28, /* patch= */ 2, /* suffix= */ "", CaptureZoneList.class
			.getName()
		);
	}

	// Use CaptureZoneList.newBuilder() to construct.
	private CaptureZoneList(GeneratedMessage.Builder<?> builder) {
		// Only the base state is set here; the zone list is assigned afterwards by the builder's
		// buildPartialRepeatedFields.
		super(builder);
	}

	/**
	 * In this class this constructor is called only for DEFAULT_INSTANCE, whose list is the shared
	 * immutable empty list.
	 */
	private CaptureZoneList() {
		captureZones_ = Collections.emptyList();
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_descriptor;
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_fieldAccessorTable
			.ensureFieldAccessorsInitialized(
				CaptureZoneList.class,
				Builder.class
			);
	}

	public static final int CAPTURE_ZONES_FIELD_NUMBER = 1;
	/**
	 * This class never mutates the list after construction, and a list shared with a builder is
	 * copied before that builder writes to it.
	 */
	@SuppressWarnings("serial")
	private List<CaptureZone> captureZones_;

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	@Override
	public List<CaptureZone> getCaptureZonesList() {
		// Returns the internal list itself, with no copy and no extra wrapper.
		return captureZones_;
	}

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	@Override
	public List<? extends CaptureZoneOrBuilder> getCaptureZonesOrBuilderList() {
		return captureZones_;
	}

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	@Override
	public int getCaptureZonesCount() {
		return captureZones_.size();
	}

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	@Override
	public CaptureZone getCaptureZones(int index) {
		// An index outside 0..count-1 makes the list throw IndexOutOfBoundsException.
		return captureZones_.get(index);
	}

	/**
	 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
	 */
	@Override
	public CaptureZoneOrBuilder getCaptureZonesOrBuilder(int index) {
		return captureZones_.get(index);
	}

	/**
	 * Cache with three states: -1 means not yet checked, 1 means initialized, 0 means not
	 * initialized.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		// The message has no required fields, so the first check stores 1 and later calls return
		// through the cached branch.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Each zone is written as its own length-delimited field 1 record, in list order, so a
		// reader rebuilds the same order.
		for (int i = 0; i < captureZones_.size(); i++) {
			output.writeMessage(1, captureZones_.get(i));
		}
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize is -1 until the first call; the size is safe to cache because the message
		// never changes.
		int size = memoizedSize;
		if (size != -1) return size;

		size = 0;
		for (int i = 0; i < captureZones_.size(); i++) {
			// Each zone costs one tag byte, a varint length and its body; for example, a 20-byte
			// zone adds 1 + 1 + 20 = 22.
			size += CodedOutputStream
				.computeMessageSize(1, captureZones_.get(i));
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
		if (!(obj instanceof CaptureZoneList)) {
			// Objects of any other type are handed to the base class comparison and are not
			// rejected outright.
			return super.equals(obj);
		}
		CaptureZoneList other = (CaptureZoneList) obj;

		if (!getCaptureZonesList().equals(other.getCaptureZonesList()))
			return false;
		if (!getUnknownFields().equals(other.getUnknownFields())) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A cached value of 0 counts as "not computed", so a hash that really is 0 is recomputed
		// on every call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}

		// For an empty list the field term is skipped, giving 29 * (19 * 41 + descriptorHash) +
		// unknownFieldsHash, which is 29 * (779 + descriptorHash) + unknownFieldsHash.
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		if (getCaptureZonesCount() > 0) {
			hash = (37 * hash) + CAPTURE_ZONES_FIELD_NUMBER;
			hash = (53 * hash) + getCaptureZonesList().hashCode();
		}
		hash = (29 * hash) + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	public static CaptureZoneList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CaptureZoneList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static CaptureZoneList parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CaptureZoneList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static CaptureZoneList parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CaptureZoneList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static CaptureZoneList parseFrom(InputStream input)
		throws IOException {
		// The helper rethrows a parse failure as the underlying IOException, so callers see stream
		// errors unchanged.
		return GeneratedMessage
			.parseWithIOException(PARSER, input);
	}

	public static CaptureZoneList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
		throws IOException {
		return GeneratedMessage
			.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static CaptureZoneList parseDelimitedFrom(InputStream input)
		throws IOException {
		// Reads a varint length prefix first and then exactly that many bytes, so several messages
		// can be stored back to back in one stream.
		return GeneratedMessage
			.parseDelimitedWithIOException(PARSER, input);
	}

	public static CaptureZoneList parseDelimitedFrom(
		InputStream input,
		ExtensionRegistryLite extensionRegistry
	) throws IOException {
		return GeneratedMessage
			.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static CaptureZoneList parseFrom(CodedInputStream input)
		throws IOException {
		return GeneratedMessage
			.parseWithIOException(PARSER, input);
	}

	public static CaptureZoneList parseFrom(
		CodedInputStream input,
		ExtensionRegistryLite extensionRegistry
	) throws IOException {
		return GeneratedMessage
			.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// Starts from the empty default, so the result is a fresh Builder with no zones.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(CaptureZoneList prototype) {
		// If the prototype is the default instance, mergeFrom returns at once and the builder
		// stays empty.
		return DEFAULT_INSTANCE
			.toBuilder()
			.mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// The default instance has nothing to copy, so the merge is skipped for it.
		return this == DEFAULT_INSTANCE
			? new Builder()
			: new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
		BuilderParent parent
	) {
		// A builder made with a parent reports its changes to that parent, which lets a nested
		// edit mark the enclosing builder as changed.
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * Protobuf type {@code cc.elrolio.damascus.api.event.CaptureZoneList}
	 */
	public static final class Builder extends
			GeneratedMessage.Builder<Builder> implements
		// @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.event.CaptureZoneList)
			CaptureZoneListOrBuilder {

		public static final Descriptors.Descriptor getDescriptor() {
			return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
					CaptureZoneList.class,
					Builder.class
				);
		}

		// Construct using cc.elrolio.damascus.api.event.CaptureZoneList.newBuilder()
		private Builder() {

		}

		private Builder(
			BuilderParent parent
		) {
			super(parent);
		}

		@Override
		public Builder clear() {
			super.clear();
			// Bit 0x1 set means captureZones_ is a private ArrayList owned by this builder; clear
			// means it may be shared and must be copied before any write.
			bitField0_ = 0;
			if (captureZonesBuilder_ == null) {
				captureZones_ = Collections.emptyList();
			} else {
				// In field-builder mode the plain list is unused and kept null; the
				// RepeatedFieldBuilder is cleared instead of discarded.
				captureZones_ = null;
				captureZonesBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return EventOuterClass.internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_descriptor;
		}

		@Override
		public CaptureZoneList getDefaultInstanceForType() {
			return CaptureZoneList.getDefaultInstance();
		}

		@Override
		public CaptureZoneList build() {
			// isInitialized has no failing branch here, so build returns the same result as
			// buildPartial.
			CaptureZoneList result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public CaptureZoneList buildPartial() {
			CaptureZoneList result = new CaptureZoneList(this);
			// The list is handed over before the message is returned; any later builder edit
			// cannot reach the built message.
			buildPartialRepeatedFields(result);
			if (bitField0_ != 0) {
				buildPartial0(result);
			}
			onBuilt();
			return result;
		}

		private void buildPartialRepeatedFields(CaptureZoneList result) {
			if (captureZonesBuilder_ == null) {
				if (((bitField0_ & 0x00000001) != 0)) {
					// Freezes the owned list and clears the ownership bit, so the next builder
					// write copies it and the message keeps the old contents.
					captureZones_ = Collections
						.unmodifiableList(captureZones_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.captureZones_ = captureZones_;
			} else {
				// RepeatedFieldBuilder.build produces the message list from its current elements
				// and nested builders.
				result.captureZones_ = captureZonesBuilder_.build();
			}
		}

		private void buildPartial0(CaptureZoneList result) {
			int from_bitField0_ = bitField0_;
		}

		@Override
		public Builder mergeFrom(Message other) {
			if (other instanceof CaptureZoneList) {
				return mergeFrom((CaptureZoneList) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(CaptureZoneList other) {
			// Merging the empty default is a no-op, which also skips the unknown-field merge and
			// change notice below.
			if (other == CaptureZoneList.getDefaultInstance()) return this;
			if (captureZonesBuilder_ == null) {
				if (!other.captureZones_.isEmpty()) {
					if (captureZones_.isEmpty()) {
						// Shares the other message's list without copying; the cleared bit makes
						// the next write copy it first, so the other message is never altered.
						captureZones_ = other.captureZones_;
						bitField0_ = (bitField0_ & ~0x00000001);
					} else {
						ensureCaptureZonesIsMutable();
						// Existing zones come first and the merged ones are appended after them,
						// so the merge is a concatenation and not a replacement.
						captureZones_.addAll(other.captureZones_);
					}
					onChanged();
				}
			} else {
				if (!other.captureZones_.isEmpty()) {
					if (captureZonesBuilder_.isEmpty()) {
						// An empty field builder is dropped so the incoming list can be shared
						// directly; it is recreated right away only when alwaysUseFieldBuilders is
						// set.
						captureZonesBuilder_.dispose();
						captureZonesBuilder_ = null;
						captureZones_ = other.captureZones_;
						bitField0_ = (bitField0_ & ~0x00000001);
						captureZonesBuilder_ =
							alwaysUseFieldBuilders
								? getCaptureZonesFieldBuilder()
								: null;
					} else {
						// With existing elements the field builder stays live and the incoming
						// zones are appended to it.
						captureZonesBuilder_.addAllMessages(other.captureZones_);
					}
				}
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
			ExtensionRegistryLite extensionRegistry
		) throws IOException {
			// A null registry is rejected up front rather than partway through reading.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				while (!done) {
					// readTag returns 0 at the end of input, which ends the loop in case 0.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is (1 << 3) | 2, meaning field number 1 with length-delimited
						// wire type, which is how each zone is encoded.
						case 10: {
							CaptureZone m =
								input.readMessage(
									CaptureZone.parser(),
									extensionRegistry
								);
							if (captureZonesBuilder_ == null) {
								ensureCaptureZonesIsMutable();
								captureZones_.add(m);
							} else {
								captureZonesBuilder_.addMessage(m);
							}
							break;
						} // case 10
						default: {
							// Unrecognised fields are kept as unknown fields so they can be
							// written back out; false means an end-group tag ended this message.
							if (!super
								.parseUnknownField(
									input,
									extensionRegistry,
									tag
								)) {
								done = true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
			} catch (InvalidProtocolBufferException e) {
				// Parse errors caused by a stream IOException are rethrown as that IOException.
				throw e.unwrapIOException();
			} finally {
				// Runs even when parsing fails, so zones read before the error still count as a
				// change.
				onChanged();
			} // finally
			return this;
		}

		private int bitField0_;

		private List<CaptureZone> captureZones_ = Collections.emptyList();

		/**
		 * Copy-on-write: after merging a message with 3 zones into an empty builder, the list is
		 * shared and the bit is clear; the next add copies the 3 zones into a new ArrayList, sets
		 * the bit and appends, leaving 4 here and 3 in the source.
		 */
		private void ensureCaptureZonesIsMutable() {
			if (!((bitField0_ & 0x00000001) != 0)) {
				captureZones_ = new ArrayList<CaptureZone>(captureZones_);
				bitField0_ |= 0x00000001;
			}
		}

		/**
		 * Null until a nested builder is asked for; once set, it owns the elements and
		 * captureZones_ is null.
		 */
		private RepeatedFieldBuilder<CaptureZone, CaptureZone.Builder, CaptureZoneOrBuilder> captureZonesBuilder_;

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public List<CaptureZone> getCaptureZonesList() {
			if (captureZonesBuilder_ == null) {
				// Wrapped so callers cannot change the builder's list without going through the
				// setters.
				return Collections.unmodifiableList(captureZones_);
			} else {
				return captureZonesBuilder_.getMessageList();
			}
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public int getCaptureZonesCount() {
			if (captureZonesBuilder_ == null) {
				return captureZones_.size();
			} else {
				return captureZonesBuilder_.getCount();
			}
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public CaptureZone getCaptureZones(int index) {
			if (captureZonesBuilder_ == null) {
				return captureZones_.get(index);
			} else {
				return captureZonesBuilder_.getMessage(index);
			}
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder setCaptureZones(
			int index,
			CaptureZone value
		) {
			if (captureZonesBuilder_ == null) {
				// The null check is done here only in plain-list mode; in field-builder mode the
				// value goes to RepeatedFieldBuilder as is.
				if (value == null) {
					throw new NullPointerException();
				}
				ensureCaptureZonesIsMutable();
				captureZones_.set(index, value);
				onChanged();
			} else {
				captureZonesBuilder_.setMessage(index, value);
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder setCaptureZones(
			int index,
			CaptureZone.Builder builderForValue
		) {
			if (captureZonesBuilder_ == null) {
				ensureCaptureZonesIsMutable();
				// The given builder is built at the moment of the call, so later edits to it do
				// not reach this list.
				captureZones_.set(index, builderForValue.build());
				onChanged();
			} else {
				captureZonesBuilder_.setMessage(index, builderForValue.build());
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder addCaptureZones(CaptureZone value) {
			if (captureZonesBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureCaptureZonesIsMutable();
				captureZones_.add(value);
				onChanged();
			} else {
				captureZonesBuilder_.addMessage(value);
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder addCaptureZones(
			int index,
			CaptureZone value
		) {
			if (captureZonesBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureCaptureZonesIsMutable();
				captureZones_.add(index, value);
				onChanged();
			} else {
				captureZonesBuilder_.addMessage(index, value);
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder addCaptureZones(CaptureZone.Builder builderForValue) {
			if (captureZonesBuilder_ == null) {
				ensureCaptureZonesIsMutable();
				captureZones_.add(builderForValue.build());
				onChanged();
			} else {
				captureZonesBuilder_.addMessage(builderForValue.build());
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder addCaptureZones(
			int index,
			CaptureZone.Builder builderForValue
		) {
			if (captureZonesBuilder_ == null) {
				ensureCaptureZonesIsMutable();
				captureZones_.add(index, builderForValue.build());
				onChanged();
			} else {
				captureZonesBuilder_.addMessage(index, builderForValue.build());
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder addAllCaptureZones(Iterable<? extends CaptureZone> values) {
			if (captureZonesBuilder_ == null) {
				ensureCaptureZonesIsMutable();
				// The library helper appends the given values into the now-owned list.
				AbstractMessageLite.Builder.addAll(
					values,
					captureZones_
				);
				onChanged();
			} else {
				captureZonesBuilder_.addAllMessages(values);
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder clearCaptureZones() {
			if (captureZonesBuilder_ == null) {
				// Resets to the shared empty list and clears ownership, so the next add allocates
				// a fresh ArrayList.
				captureZones_ = Collections.emptyList();
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
			} else {
				captureZonesBuilder_.clear();
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public Builder removeCaptureZones(int index) {
			if (captureZonesBuilder_ == null) {
				ensureCaptureZonesIsMutable();
				captureZones_.remove(index);
				onChanged();
			} else {
				captureZonesBuilder_.remove(index);
			}
			return this;
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public CaptureZone.Builder getCaptureZonesBuilder(int index) {
			// Forces the switch to field-builder mode; from then on edits made through the
			// returned builder appear in this list.
			return getCaptureZonesFieldBuilder().getBuilder(index);
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public CaptureZoneOrBuilder getCaptureZonesOrBuilder(int index) {
			if (captureZonesBuilder_ == null) {
				return captureZones_.get(index);
			} else {
				return captureZonesBuilder_.getMessageOrBuilder(index);
			}
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public List<? extends CaptureZoneOrBuilder> getCaptureZonesOrBuilderList() {
			if (captureZonesBuilder_ != null) {
				return captureZonesBuilder_.getMessageOrBuilderList();
			} else {
				return Collections.unmodifiableList(captureZones_);
			}
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public CaptureZone.Builder addCaptureZonesBuilder() {
			// Appends a zone that starts from the CaptureZone default and returns its builder for
			// in-place editing.
			return getCaptureZonesFieldBuilder().addBuilder(CaptureZone
				.getDefaultInstance());
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public CaptureZone.Builder addCaptureZonesBuilder(
			int index
		) {
			return getCaptureZonesFieldBuilder().addBuilder(
				index,
				CaptureZone.getDefaultInstance()
			);
		}

		/**
		 * <code>repeated .cc.elrolio.damascus.api.event.CaptureZone capture_zones = 1;</code>
		 */
		public List<CaptureZone.Builder> getCaptureZonesBuilderList() {
			return getCaptureZonesFieldBuilder().getBuilderList();
		}

		private RepeatedFieldBuilder<CaptureZone, CaptureZone.Builder, CaptureZoneOrBuilder> getCaptureZonesFieldBuilder() {
			if (captureZonesBuilder_ == null) {
				// The ownership bit tells the field builder whether it may mutate the list it
				// receives or must copy it first.
				captureZonesBuilder_ =
					new RepeatedFieldBuilder<CaptureZone, CaptureZone.Builder, CaptureZoneOrBuilder>(
						captureZones_,
						((bitField0_ & 0x00000001) != 0),
						getParentForChildren(),
						isClean()
					);
				// Nulled so that no path keeps reading the plain list once the field builder is
				// the only source.
				captureZones_ = null;
			}
			return captureZonesBuilder_;
		}

		// @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.event.CaptureZoneList)
	}

	// @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.event.CaptureZoneList)
	private static final CaptureZoneList DEFAULT_INSTANCE;

	static {
		// Static initializers run in source order, so the runtime check above runs before this
		// instance is created.
		DEFAULT_INSTANCE = new CaptureZoneList();
	}

	public static CaptureZoneList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final Parser<CaptureZoneList>
		PARSER =
		new AbstractParser<CaptureZoneList>() {
			@Override
			public CaptureZoneList parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry
			) throws InvalidProtocolBufferException {
				// Each parse gets its own builder, so PARSER keeps no state between calls and can
				// be shared.
				Builder builder = newBuilder();
				try {
					builder.mergeFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// Attaches whatever was read before the failure, so callers can inspect the
					// partial message from the exception.
					throw e.setUnfinishedMessage(builder.buildPartial());
				} catch (
					UninitializedMessageException e
				) {
					throw e
						.asInvalidProtocolBufferException()
						.setUnfinishedMessage(
							builder.buildPartial()
						);
				} catch (IOException e) {
					// Any other IOException is wrapped as InvalidProtocolBufferException, so this
					// method reports all failures as that one type.
					throw new InvalidProtocolBufferException(e)
						.setUnfinishedMessage(
							builder.buildPartial()
						);
				}
				// buildPartial is used because there are no required fields to check.
				return builder.buildPartial();
			}
		};

	public static Parser<CaptureZoneList> parser() {
		return PARSER;
	}

	@Override
	public Parser<CaptureZoneList> getParserForType() {
		return PARSER;
	}

	@Override
	public CaptureZoneList getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
