/*
 * Defines a protobuf message with two text fields, a 64-bit integer and a map from text keys to
 * 64-bit integers, along with its Builder and a static PARSER. Reading runs
 * PARSER.parsePartialFrom, then Builder.mergeFrom(CodedInputStream), which flags each field it
 * reads in bitField0_, then buildPartial, which copies only flagged fields into a new Deathban.
 * Writing runs through writeTo and getSerializedSize, which skip the same default-valued fields
 * and so must stay in step. Both classes store each text field as either a String or a UTF-8
 * ByteString and swap the cached form on demand. A built message and its builder share map storage
 * until the builder next mutates it, when the builder takes a copy.
 */
package cc.elrolio.damascus.api.deathban;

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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapEntry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapField;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldReflectionAccessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Fixed once built: after the builder returns it, the only writes are the String/ByteString swaps
 * and the memoized size, hash and initialization values.
 */
public final class Deathban extends
		GeneratedMessage implements DeathbanOrBuilder {
	private static final long serialVersionUID = 0L;

	static {
		// Runs once at class load and has the protobuf runtime check that it can serve a message
		// class declaring the version numbers passed here; a mismatch fails class initialization.
		RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC,
				4, 28, 2,
				"",
				Deathban.class.getName());
	}

	// Use Deathban.newBuilder() to construct.
	private Deathban(GeneratedMessage.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Used only to create DEFAULT_INSTANCE; the map stays null, so internalGetDeathBannedPlayers
	 * serves the shared empty map field.
	 */
	private Deathban() {
		deathBanId_ = "";
		deathBanRank_ = "";
	}

	/**
	 * Schema descriptor held by DeathbanOuterClass; reflection-based calls use it to find fields
	 * by name and number.
	 */
	public static final Descriptors.Descriptor
	getDescriptor() {
		return DeathbanOuterClass.internal_static_cc_elrolio_damascus_api_deathban_Deathban_descriptor;
	}

	@Override
	@SuppressWarnings({ "rawtypes" })
	protected MapFieldReflectionAccessor internalGetMapFieldReflection(
			int number) {
		// Field 4 is the only map field, so any other number is a caller error and throws.
		return switch (number) {
		case 4 -> internalGetDeathBannedPlayers();
		default -> throw new RuntimeException(
				"Invalid map field number: " + number);
		};
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable
	internalGetFieldAccessorTable() {
		// Binds reflective accessors to the getters of Deathban and Builder the first time they
		// are needed; later calls reuse the same table.
		return DeathbanOuterClass.internal_static_cc_elrolio_damascus_api_deathban_Deathban_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						Deathban.class, Deathban.Builder.class);
	}

	public static final int DEATH_BAN_ID_FIELD_NUMBER = 1;
	/**
	 * Holds a String or a ByteString, whichever form was last asked for; volatile makes a swap
	 * visible to other threads, and since both forms carry the same text, two racing readers only
	 * repeat the conversion.
	 */
	@SuppressWarnings("serial")
	private volatile Object deathBanId_ = "";
	/**
	 * <code>string death_ban_id = 1;</code>
	 * @return The deathBanId.
	 */
	@Override
	public String getDeathBanId() {
		Object ref = deathBanId_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			// Each ByteString stored here was either checked as UTF-8 by setDeathBanIdBytes or
			// encoded from a String, so decoding yields the same text; caching the String makes
			// later reads free.
			ByteString bs =
					(ByteString) ref;
			String s = bs.toStringUtf8();
			deathBanId_ = s;
			return s;
		}
	}
	/**
	 * <code>string death_ban_id = 1;</code>
	 * @return The bytes for deathBanId.
	 */
	@Override
	public ByteString
	getDeathBanIdBytes() {
		Object ref = deathBanId_;
		if (ref instanceof String) {
			// Encodes once and caches the bytes, so repeated serialization of this field skips
			// re-encoding; getDeathBanId swaps back when text is asked for again.
			ByteString b = ByteString.copyFromUtf8(
					(String) ref);
			deathBanId_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int DEATH_BAN_RANK_FIELD_NUMBER = 2;
	@SuppressWarnings("serial")
	private volatile Object deathBanRank_ = "";
	/**
	 * <code>string death_ban_rank = 2;</code>
	 * @return The deathBanRank.
	 */
	@Override
	public String getDeathBanRank() {
		// Same lazy String/ByteString swap as getDeathBanId, applied to the rank.
		Object ref = deathBanRank_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs =
					(ByteString) ref;
			String s = bs.toStringUtf8();
			deathBanRank_ = s;
			return s;
		}
	}
	/**
	 * <code>string death_ban_rank = 2;</code>
	 * @return The bytes for deathBanRank.
	 */
	@Override
	public ByteString
	getDeathBanRankBytes() {
		Object ref = deathBanRank_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8(
					(String) ref);
			deathBanRank_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int DEATH_BAN_DURATION_FIELD_NUMBER = 3;
	/**
	 * No unit or range is enforced; any long, including a negative one, round-trips, and 0 cannot
	 * be told apart from unset on the wire.
	 */
	private long deathBanDuration_ = 0L;
	/**
	 * <code>int64 death_ban_duration = 3;</code>
	 * @return The deathBanDuration.
	 */
	@Override
	public long getDeathBanDuration() {
		return deathBanDuration_;
	}

	public static final int DEATH_BANNED_PLAYERS_FIELD_NUMBER = 4;
	/**
	 * Prototype entry giving the map's wire shape: key as a string with default "", value as int64
	 * with default 0. It is used to write, measure and parse every entry, and the nested holder
	 * class defers building it until the map is first touched.
	 */
	private static final class DeathBannedPlayersDefaultEntryHolder {
		static final MapEntry<String, Long> defaultEntry =
				MapEntry.newDefaultInstance(
						DeathbanOuterClass.internal_static_cc_elrolio_damascus_api_deathban_Deathban_DeathBannedPlayersEntry_descriptor,
						WireFormat.FieldType.STRING,
						"",
						WireFormat.FieldType.INT64,
						0L);
	}
	/**
	 * Null until a builder hands over its map; once set by buildPartial0 it has been made
	 * immutable.
	 */
	@SuppressWarnings("serial")
	private MapField<
			String, Long> deathBannedPlayers_;
	private MapField<String, Long>
	internalGetDeathBannedPlayers() {
		// A null field means no map was ever set, so a shared empty map field is returned instead
		// of allocating one per message.
		if (deathBannedPlayers_ == null) {
			return MapField.emptyMapField(
					DeathBannedPlayersDefaultEntryHolder.defaultEntry);
		}
		return deathBannedPlayers_;
	}
	@Override
	public int getDeathBannedPlayersCount() {
		return internalGetDeathBannedPlayers().getMap().size();
	}
	/**
	 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
	 */
	@Override
	public boolean containsDeathBannedPlayers(
			String key) {
		// Null keys are rejected up front with the "map key" message instead of reaching the
		// underlying map.
		if (key == null) { throw new NullPointerException("map key"); }

		return internalGetDeathBannedPlayers().getMap().containsKey(key);
	}
	/**
	 * Use {@link #getDeathBannedPlayersMap()} instead.
	 */
	@Override
	@Deprecated
	public Map<String, Long>
	getDeathBannedPlayers() {
		return getDeathBannedPlayersMap();
	}
	/**
	 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
	 */
	@Override
	public Map<String, Long> getDeathBannedPlayersMap() {
		return internalGetDeathBannedPlayers().getMap();
	}
	/**
	 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
	 */
	@Override
	public long getDeathBannedPlayersOrDefault(
			String key,
			long defaultValue) {
		if (key == null) { throw new NullPointerException("map key"); }

		Map<String, Long> map = internalGetDeathBannedPlayers().getMap();
		// Checking containsKey before get avoids unboxing a missing null; for example with
		// {"a"→5}, key "a" gives 5, and key "b" with default -1 gives -1.
		return map.containsKey(key) ? map.get(key) : defaultValue;
	}
	/**
	 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
	 */
	@Override
	public long getDeathBannedPlayersOrThrow(
			String key) {
		if (key == null) { throw new NullPointerException("map key"); }

		Map<String, Long> map = internalGetDeathBannedPlayers().getMap();
		// A missing key throws IllegalArgumentException with no message rather than returning a
		// sentinel, since every long is a valid value.
		if (!map.containsKey(key)) {
			throw new IllegalArgumentException();
		}
		return map.get(key);
	}

	/**
	 * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false; no field is required,
	 * so the first call always stores 1.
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
		// Fields go out in ascending number order; an empty text field or a 0 duration is omitted,
		// so a default costs no bytes and reads back as its default.
		if (!isStringEmpty(deathBanId_)) {
			GeneratedMessage.writeString(output, 1, deathBanId_);
		}
		if (!isStringEmpty(deathBanRank_)) {
			GeneratedMessage.writeString(output, 2, deathBanRank_);
		}
		if (deathBanDuration_ != 0L) {
			output.writeInt64(3, deathBanDuration_);
		}
		// Each map pair is written as its own length-delimited entry under field 4, with the key
		// as the entry's field 1 and the value as its field 2.
		GeneratedMessage
				.serializeStringMapTo(
						output,
						internalGetDeathBannedPlayers(),
						DeathBannedPlayersDefaultEntryHolder.defaultEntry,
						4);
		// Fields with unrecognized numbers kept by parseUnknownField are written back, so a
		// read-then-write round trip preserves them.
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 marks "not computed"; a built message does not change, so the first result stays
		// valid.
		int size = memoizedSize;
		if (size != -1) return size;

		size = 0;
		if (!isStringEmpty(deathBanId_)) {
			size += GeneratedMessage.computeStringSize(1, deathBanId_);
		}
		if (!isStringEmpty(deathBanRank_)) {
			size += GeneratedMessage.computeStringSize(2, deathBanRank_);
		}
		if (deathBanDuration_ != 0L) {
			size += CodedOutputStream.computeInt64Size(3, deathBanDuration_);
		}
		for (Map.Entry<String, Long> entry
				: internalGetDeathBannedPlayers().getMap().entrySet()) {
			// Each pair is wrapped in a throwaway MapEntry only to measure it; the total must
			// match what serializeStringMapTo emits in writeTo.
			MapEntry<String, Long>
					deathBannedPlayers__ = DeathBannedPlayersDefaultEntryHolder.defaultEntry
							.newBuilderForType()
							.setKey(entry.getKey())
							.setValue(entry.getValue())
							.build();
			size += CodedOutputStream.computeMessageSize(4, deathBannedPlayers__);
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
		// A non-Deathban is passed to the superclass comparison rather than rejected outright.
		if (!(obj instanceof Deathban)) {
			return super.equals(obj);
		}
		Deathban other = (Deathban) obj;

		// Comparing through the getters means a String on one side and a ByteString on the other
		// still compare by text.
		if (!getDeathBanId()
				.equals(other.getDeathBanId())) return false;
		if (!getDeathBanRank()
				.equals(other.getDeathBanRank())) return false;
		if (getDeathBanDuration()
				!= other.getDeathBanDuration()) return false;
		// Unknown fields must match too, so two messages with equal known fields but different
		// unread data are unequal.
		if (!internalGetDeathBannedPlayers().equals(
				other.internalGetDeathBannedPlayers())) return false;
		if (!getUnknownFields().equals(other.getUnknownFields())) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// 0 marks "not computed"; a hash that happens to be 0 is simply recomputed on each call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		// Each field mixes in its field number and then its value with fixed multipliers, so the
		// same value in a different field changes the result.
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + DEATH_BAN_ID_FIELD_NUMBER;
		hash = (53 * hash) + getDeathBanId().hashCode();
		hash = (37 * hash) + DEATH_BAN_RANK_FIELD_NUMBER;
		hash = (53 * hash) + getDeathBanRank().hashCode();
		hash = (37 * hash) + DEATH_BAN_DURATION_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashLong(
				getDeathBanDuration());
		// An empty map adds nothing, so a message with an empty map hashes like one whose map was
		// never set, matching equals.
		if (!internalGetDeathBannedPlayers().getMap().isEmpty()) {
			hash = (37 * hash) + DEATH_BANNED_PLAYERS_FIELD_NUMBER;
			hash = (53 * hash) + internalGetDeathBannedPlayers().hashCode();
		}
		hash = (29 * hash) + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * The ByteBuffer, ByteString and byte[] overloads report bad input as
	 * InvalidProtocolBufferException and have no I/O of their own.
	 */
	public static Deathban parseFrom(
			ByteBuffer data)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static Deathban parseFrom(
			ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static Deathban parseFrom(
			ByteString data)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static Deathban parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static Deathban parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static Deathban parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	/**
	 * Stream reads can fail for I/O reasons as well as malformed data, so these overloads declare
	 * IOException.
	 */
	public static Deathban parseFrom(InputStream input)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}
	public static Deathban parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix and then only that many bytes, so several messages can be read
	 * one after another from one stream.
	 */
	public static Deathban parseDelimitedFrom(InputStream input)
			throws IOException {
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input);
	}

	public static Deathban parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}
	public static Deathban parseFrom(
			CodedInputStream input)
					throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}
	public static Deathban parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() { return newBuilder(); }
	public static Builder newBuilder() {
		// Every new builder starts as a copy of the empty default instance.
		return DEFAULT_INSTANCE.toBuilder();
	}
	public static Builder newBuilder(Deathban prototype) {
		// Follows mergeFrom's rules, so prototype fields at their default are not copied; the
		// builder still ends up with the prototype's content.
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}
	@Override
	public Builder toBuilder() {
		// The default instance has nothing to copy, so a fresh Builder is returned without a
		// merge.
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			AbstractMessage.BuilderParent parent) {
		// A builder created with a parent reports its changes to that parent.
		Builder builder = new Builder(parent);
		return builder;
	}
	/**
	 * Protobuf type {@code cc.elrolio.damascus.api.deathban.Deathban}
	 */
	public static final class Builder extends
	GeneratedMessage.Builder<Builder>
	implements DeathbanOrBuilder {
		/**
		 * Bit 0x1 marks the id, 0x2 the rank, 0x4 the duration and 0x8 the map as set here;
		 * buildPartial0 copies only flagged fields.
		 */
		private int bitField0_;

		public static final Descriptors.Descriptor
		getDescriptor() {
			return DeathbanOuterClass.internal_static_cc_elrolio_damascus_api_deathban_Deathban_descriptor;
		}

		@Override
		@SuppressWarnings({ "rawtypes" })
		protected MapFieldReflectionAccessor
		internalGetMapFieldReflection(int number) {
			return switch (number) {
			case 4 -> internalGetDeathBannedPlayers();
			default -> throw new RuntimeException(
					"Invalid map field number: " + number);
			};
		}

		@Override
		@SuppressWarnings({ "rawtypes" })
		protected MapFieldReflectionAccessor
		internalGetMutableMapFieldReflection(int number) {
			// Unlike the read-only variant, this hands out the copy-on-write map so reflective
			// callers can change it.
			return switch (number) {
			case 4 -> internalGetMutableDeathBannedPlayers();
			default -> throw new RuntimeException(
					"Invalid map field number: " + number);
			};
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable
		internalGetFieldAccessorTable() {
			return DeathbanOuterClass.internal_static_cc_elrolio_damascus_api_deathban_Deathban_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							Deathban.class, Builder.class);
		}

		// Construct using cc.elrolio.damascus.api.deathban.Deathban.newBuilder()
		private Builder() {
		}

		private Builder(
				AbstractMessage.BuilderParent parent) {
			super(parent);
		}

		@Override
		public Builder clear() {
			super.clear();
			// With every flag zeroed, buildPartial skips copying, and the result keeps its own
			// initializer defaults.
			bitField0_ = 0;
			deathBanId_ = "";
			deathBanRank_ = "";
			deathBanDuration_ = 0L;
			// Goes through the mutable accessor, so a map shared with an already built message is
			// copied before clearing rather than emptied under it.
			internalGetMutableDeathBannedPlayers().clear();
			return this;
		}

		@Override
		public Descriptors.Descriptor
		getDescriptorForType() {
			return DeathbanOuterClass.internal_static_cc_elrolio_damascus_api_deathban_Deathban_descriptor;
		}

		@Override
		public Deathban getDefaultInstanceForType() {
			return Deathban.getDefaultInstance();
		}

		@Override
		public Deathban build() {
			// No field is required, so the check never fails and build behaves like buildPartial.
			Deathban result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public Deathban buildPartial() {
			// Field values come only from buildPartial0; with no flags set, the result keeps the
			// defaults from its field initializers.
			Deathban result = new Deathban(this);
			if (bitField0_ != 0) { buildPartial0(result); }
			onBuilt();
			return result;
		}

		private void buildPartial0(Deathban result) {
			int from_bitField0_ = bitField0_;
			if (((from_bitField0_ & 0x00000001) != 0)) {
				result.deathBanId_ = deathBanId_;
			}
			if (((from_bitField0_ & 0x00000002) != 0)) {
				result.deathBanRank_ = deathBanRank_;
			}
			if (((from_bitField0_ & 0x00000004) != 0)) {
				result.deathBanDuration_ = deathBanDuration_;
			}
			if (((from_bitField0_ & 0x00000008) != 0)) {
				// The builder's map storage is handed over and frozen; the builder still points at
				// it, but internalGetMutableDeathBannedPlayers copies it before any later change,
				// so the built message is never altered.
				result.deathBannedPlayers_ = internalGetDeathBannedPlayers();
				result.deathBannedPlayers_.makeImmutable();
			}
		}

		@Override
		public Builder mergeFrom(Message other) {
			// A Deathban takes the field-by-field path below; any other Message is merged
			// reflectively by the superclass.
			if (other instanceof Deathban) {
				return mergeFrom((Deathban) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(Deathban other) {
			// The default instance holds only defaults, so merging it would change nothing and is
			// skipped.
			if (other == Deathban.getDefaultInstance()) return this;
			// Scalars overwrite only when non-default in other: merging an id of "" keeps this
			// builder's id, while a duration of 30 replaces the current one. The raw field is
			// copied, so no String/ByteString conversion is forced.
			if (!other.getDeathBanId().isEmpty()) {
				deathBanId_ = other.deathBanId_;
				bitField0_ |= 0x00000001;
				onChanged();
			}
			if (!other.getDeathBanRank().isEmpty()) {
				deathBanRank_ = other.deathBanRank_;
				bitField0_ |= 0x00000002;
				onChanged();
			}
			if (other.getDeathBanDuration() != 0L) {
				setDeathBanDuration(other.getDeathBanDuration());
			}
			// Entries from other are added on top of this builder's entries; a key present in both
			// takes the value from other.
			internalGetMutableDeathBannedPlayers().mergeFrom(
					other.internalGetDeathBannedPlayers());
			bitField0_ |= 0x00000008;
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
			// A null registry is rejected before any byte is consumed.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				while (!done) {
					// A tag packs (field number << 3) | wire type: 10 is field 1 length-delimited,
					// 18 is field 2 length-delimited, 24 is field 3 varint, 34 is field 4
					// length-delimited, and 0 means end of input.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 10: {
						// Invalid UTF-8 fails here with InvalidProtocolBufferException instead of
						// yielding a garbled String; if field 1 repeats, the last value wins.
						deathBanId_ = input.readStringRequireUtf8();
						bitField0_ |= 0x00000001;
						break;
					} // case 10
					case 18: {
						deathBanRank_ = input.readStringRequireUtf8();
						bitField0_ |= 0x00000002;
						break;
					} // case 18
					case 24: {
						deathBanDuration_ = input.readInt64();
						bitField0_ |= 0x00000004;
						break;
					} // case 24
					case 34: {
						// Each map pair arrives as its own nested message; a key seen twice keeps
						// the later value.
						MapEntry<String, Long>
						deathBannedPlayers__ = input.readMessage(
								DeathBannedPlayersDefaultEntryHolder.defaultEntry
								.getParserForType(),
								extensionRegistry);
						internalGetMutableDeathBannedPlayers().getMutableMap().put(
								deathBannedPlayers__.getKey(), deathBannedPlayers__.getValue());
						bitField0_ |= 0x00000008;
						break;
					} // case 34
					default: {
						// Unrecognized fields are kept for re-serialization; false signals an
						// end-group tag, which ends this message.
						if (!super.parseUnknownField(input, extensionRegistry, tag)) {
							done = true; // was an endgroup tag
						}
						break;
					} // default:
					} // switch (tag)
				} // while (!done)
			} catch (InvalidProtocolBufferException e) {
				// Rethrows the underlying IOException if the parse failure wrapped one, otherwise
				// the parse exception itself.
				throw e.unwrapIOException();
			} finally {
				// Runs even after a failure, so listeners hear about fields merged before the
				// error.
				onChanged();
			} // finally
			return this;
		}

		/**
		 * The builder's own copy of the id, using the same String-or-ByteString scheme as the
		 * message but without volatile.
		 */
		private Object deathBanId_ = "";
		/**
		 * <code>string death_ban_id = 1;</code>
		 * @return The deathBanId.
		 */
		@Override
		public String getDeathBanId() {
			Object ref = deathBanId_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				deathBanId_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}
		/**
		 * <code>string death_ban_id = 1;</code>
		 * @return The bytes for deathBanId.
		 */
		@Override
		public ByteString
		getDeathBanIdBytes() {
			Object ref = deathBanId_;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8((String) ref);
				deathBanId_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		/**
		 * <code>string death_ban_id = 1;</code>
		 * @param value The deathBanId to set.
		 * @return This builder for chaining.
		 */
		public Builder setDeathBanId(
				String value) {
			// Null is rejected; clearDeathBanId is the way back to the default "".
			if (value == null) { throw new NullPointerException(); }
			deathBanId_ = value;
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}
		/**
		 * <code>string death_ban_id = 1;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearDeathBanId() {
			// Restores "" and drops the flag, so buildPartial0 will not copy this field.
			deathBanId_ = getDefaultInstance().getDeathBanId();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			return this;
		}
		/**
		 * <code>string death_ban_id = 1;</code>
		 * @param value The bytes for deathBanId to set.
		 * @return This builder for chaining.
		 */
		public Builder setDeathBanIdBytes(
				ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Invalid UTF-8 is refused here, which keeps every stored ByteString decodable by
			// getDeathBanId.
			checkByteStringIsUtf8(value);
			deathBanId_ = value;
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}

		/**
		 * The builder's copy of the rank, handled exactly like deathBanId_.
		 */
		private Object deathBanRank_ = "";
		/**
		 * <code>string death_ban_rank = 2;</code>
		 * @return The deathBanRank.
		 */
		@Override
		public String getDeathBanRank() {
			Object ref = deathBanRank_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				deathBanRank_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}
		/**
		 * <code>string death_ban_rank = 2;</code>
		 * @return The bytes for deathBanRank.
		 */
		@Override
		public ByteString
		getDeathBanRankBytes() {
			Object ref = deathBanRank_;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8((String) ref);
				deathBanRank_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		/**
		 * <code>string death_ban_rank = 2;</code>
		 * @param value The deathBanRank to set.
		 * @return This builder for chaining.
		 */
		public Builder setDeathBanRank(
				String value) {
			if (value == null) { throw new NullPointerException(); }
			deathBanRank_ = value;
			bitField0_ |= 0x00000002;
			onChanged();
			return this;
		}
		/**
		 * <code>string death_ban_rank = 2;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearDeathBanRank() {
			deathBanRank_ = getDefaultInstance().getDeathBanRank();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
			return this;
		}
		/**
		 * <code>string death_ban_rank = 2;</code>
		 * @param value The bytes for deathBanRank to set.
		 * @return This builder for chaining.
		 */
		public Builder setDeathBanRankBytes(
				ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			checkByteStringIsUtf8(value);
			deathBanRank_ = value;
			bitField0_ |= 0x00000002;
			onChanged();
			return this;
		}

		/**
		 * Needs no initializer, since a long field starts at 0.
		 */
		private long deathBanDuration_;
		/**
		 * <code>int64 death_ban_duration = 3;</code>
		 * @return The deathBanDuration.
		 */
		@Override
		public long getDeathBanDuration() {
			return deathBanDuration_;
		}
		/**
		 * <code>int64 death_ban_duration = 3;</code>
		 * @param value The deathBanDuration to set.
		 * @return This builder for chaining.
		 */
		public Builder setDeathBanDuration(long value) {

			// Any long is accepted; setting 0 still raises the flag, but writeTo omits a 0
			// duration, so it reads back as unset.
			deathBanDuration_ = value;
			bitField0_ |= 0x00000004;
			onChanged();
			return this;
		}
		/**
		 * <code>int64 death_ban_duration = 3;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearDeathBanDuration() {
			bitField0_ = (bitField0_ & ~0x00000004);
			deathBanDuration_ = 0L;
			onChanged();
			return this;
		}

		private MapField<
				String, Long> deathBannedPlayers_;
		private MapField<String, Long>
		internalGetDeathBannedPlayers() {
			if (deathBannedPlayers_ == null) {
				return MapField.emptyMapField(
						DeathBannedPlayersDefaultEntryHolder.defaultEntry);
			}
			return deathBannedPlayers_;
		}
		private MapField<String, Long>
		internalGetMutableDeathBannedPlayers() {
			// Creates the map on first write, and copies it if a previous buildPartial froze it,
			// so the built message keeps its own contents.
			if (deathBannedPlayers_ == null) {
				deathBannedPlayers_ = MapField.newMapField(
						DeathBannedPlayersDefaultEntryHolder.defaultEntry);
			}
			if (!deathBannedPlayers_.isMutable()) {
				deathBannedPlayers_ = deathBannedPlayers_.copy();
			}
			// Any call through here counts as setting the map, even if the caller only reads it.
			bitField0_ |= 0x00000008;
			onChanged();
			return deathBannedPlayers_;
		}
		@Override
		public int getDeathBannedPlayersCount() {
			return internalGetDeathBannedPlayers().getMap().size();
		}
		/**
		 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
		 */
		@Override
		public boolean containsDeathBannedPlayers(
				String key) {
			if (key == null) { throw new NullPointerException("map key"); }

			return internalGetDeathBannedPlayers().getMap().containsKey(key);
		}
		/**
		 * Use {@link #getDeathBannedPlayersMap()} instead.
		 */
		@Override
		@Deprecated
		public Map<String, Long>
		getDeathBannedPlayers() {
			return getDeathBannedPlayersMap();
		}
		/**
		 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
		 */
		@Override
		public Map<String, Long> getDeathBannedPlayersMap() {
			return internalGetDeathBannedPlayers().getMap();
		}
		/**
		 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
		 */
		@Override
		public long getDeathBannedPlayersOrDefault(
				String key,
				long defaultValue) {
			if (key == null) { throw new NullPointerException("map key"); }

			Map<String, Long> map = internalGetDeathBannedPlayers().getMap();
			return map.containsKey(key) ? map.get(key) : defaultValue;
		}
		/**
		 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
		 */
		@Override
		public long getDeathBannedPlayersOrThrow(
				String key) {
			if (key == null) { throw new NullPointerException("map key"); }

			Map<String, Long> map = internalGetDeathBannedPlayers().getMap();
			if (!map.containsKey(key)) {
				throw new IllegalArgumentException();
			}
			return map.get(key);
		}
		/**
		 * Clearing goes through the mutable accessor, so a map shared with a built message is
		 * copied rather than emptied.
		 */
		public Builder clearDeathBannedPlayers() {
			bitField0_ = (bitField0_ & ~0x00000008);
			internalGetMutableDeathBannedPlayers().getMutableMap()
			.clear();
			return this;
		}
		/**
		 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
		 */
		public Builder removeDeathBannedPlayers(
				String key) {
			// Removing a key that is not present leaves the map unchanged.
			if (key == null) { throw new NullPointerException("map key"); }

			internalGetMutableDeathBannedPlayers().getMutableMap()
			.remove(key);
			return this;
		}
		/**
		 * Use alternate mutation accessors instead.
		 */
		@Deprecated
		public Map<String, Long>
		getMutableDeathBannedPlayers() {
			// Returns the live map itself, so writes to it go straight into this builder.
			bitField0_ |= 0x00000008;
			return internalGetMutableDeathBannedPlayers().getMutableMap();
		}
		/**
		 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
		 */
		public Builder putDeathBannedPlayers(
				String key,
				long value) {
			// Null keys throw, and values are primitive longs, so they cannot be null; a key
			// already present is overwritten.
			if (key == null) { throw new NullPointerException("map key"); }

			internalGetMutableDeathBannedPlayers().getMutableMap()
			.put(key, value);
			bitField0_ |= 0x00000008;
			return this;
		}
		/**
		 * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
		 */
		public Builder putAllDeathBannedPlayers(
				Map<String, Long> values) {
			// Copies every pair from values; keys already present take the new values.
			internalGetMutableDeathBannedPlayers().getMutableMap()
			.putAll(values);
			bitField0_ |= 0x00000008;
			return this;
		}
	}

	/**
	 * Shared empty message; newBuilder, toBuilder and getDefaultInstanceForType all start from it
	 * or return it.
	 */
	private static final Deathban DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new Deathban();
	}

	public static Deathban getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final Parser<Deathban>
	PARSER = new AbstractParser<Deathban>() {
		@Override
		public Deathban parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
			// Starts from a fresh builder, so a failure can still report whatever was read.
			Builder builder = newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// Each failure path attaches the fields read so far via buildPartial, so callers
				// can inspect them through the exception.
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e)
				.setUnfinishedMessage(builder.buildPartial());
			}
			// buildPartial skips the initialization check, which has no effect here since no field
			// is required.
			return builder.buildPartial();
		}
	};

	public static Parser<Deathban> parser() {
		return PARSER;
	}

	@Override
	public Parser<Deathban> getParserForType() {
		return PARSER;
	}

	@Override
	public Deathban getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
