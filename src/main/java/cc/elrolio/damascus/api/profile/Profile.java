/*
 * Holds one immutable record of fifteen fields (a string identifier, thirteen int32 counters and
 * one enum-typed chat channel) and converts it to and from the protobuf binary wire format. New
 * instances come from the nested Builder, which records in bitField0_ each field it has assigned
 * and copies only those into the result in buildPartial. Parsing runs through the static PARSER,
 * which drives Builder.mergeFrom over a CodedInputStream. writeTo and getSerializedSize skip every
 * field that holds its default, so the two must agree field by field. Serialized size and hash
 * code are cached on first use, which relies on the message never changing after it is built.
 */
package cc.elrolio.damascus.api.profile;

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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.profile.Profile}
 */
public final class Profile extends
		GeneratedMessage implements
		// @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.profile.Profile)
		ProfileOrBuilder {
	private static final long serialVersionUID = 0L;

	static {
		// Runs at class load, before DEFAULT_INSTANCE is created, and throws if the protobuf
		// runtime on the classpath is not compatible with the one this class expects, so a
		// mismatch fails early rather than during parsing.
		RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC,
				/* major= */ 4,
				/* minor= */ 28,
				/* patch= */ 2,
				/* suffix= */ "",
				Profile.class.getName());
	}

	// Use Profile.newBuilder() to construct.
	private Profile(GeneratedMessage.Builder<?> builder) {
		// Only Builder.buildPartial calls this. Fields start at the initializer defaults and
		// buildPartial0 then overwrites the ones the builder marked as set.
		super(builder);
	}

	/**
	 * Used only to create DEFAULT_INSTANCE, so every field holds its default: the empty string for
	 * uniqueId and 0 for everything else.
	 */
	private Profile() {
		uniqueId_ = "";
		chatChannel_ = 0;
	}

	public static final Descriptors.Descriptor
	getDescriptor() {
		return ProfileOuterClass.internal_static_cc_elrolio_damascus_api_profile_Profile_descriptor;
	}

	@Override
	protected FieldAccessorTable
	internalGetFieldAccessorTable() {
		// Binds the reflective accessors to Profile and Builder on first use. Descriptor-based
		// APIs go through this table, so it must name both classes.
		return ProfileOuterClass.internal_static_cc_elrolio_damascus_api_profile_Profile_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						Profile.class, Builder.class);
	}

	public static final int UNIQUEID_FIELD_NUMBER = 1;
	/**
	 * Holds either a String or a ByteString for the same text, and each getter converts lazily to
	 * the form it needs. The field is volatile so a converted value stored by one thread is seen
	 * whole by others.
	 */
	@SuppressWarnings("serial")
	private volatile Object uniqueId_ = "";

	/**
	 * <code>string uniqueId = 1;</code>
	 *
	 * @return The uniqueId.
	 */
	@Override
	public String getUniqueId() {
		// The String form is returned directly. A ByteString, for example one built from a
		// ByteString source, is decoded as UTF-8 once and the result is cached in place of the
		// bytes.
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

	/**
	 * <code>string uniqueId = 1;</code>
	 *
	 * @return The bytes for uniqueId.
	 */
	@Override
	public ByteString
	getUniqueIdBytes() {
		// This is the reverse of getUniqueId: a String is encoded to UTF-8 bytes once and cached,
		// so repeated byte access does not re-encode it.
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

	public static final int TOTALKILLS_FIELD_NUMBER = 2;
	/**
	 * Zero is both the default and the "absent" value for every int32 here, so writeTo omits a
	 * zero counter and a reader sees 0 again.
	 */
	private int totalKills_ = 0;

	/**
	 * <code>int32 totalKills = 2;</code>
	 *
	 * @return The totalKills.
	 */
	@Override
	public int getTotalKills() {
		return totalKills_;
	}

	public static final int TOTALDEATHS_FIELD_NUMBER = 3;
	private int totalDeaths_ = 0;

	/**
	 * <code>int32 totalDeaths = 3;</code>
	 *
	 * @return The totalDeaths.
	 */
	@Override
	public int getTotalDeaths() {
		return totalDeaths_;
	}

	public static final int KILLSTREAK_FIELD_NUMBER = 4;
	private int killStreak_ = 0;

	/**
	 * <code>int32 killStreak = 4;</code>
	 *
	 * @return The killStreak.
	 */
	@Override
	public int getKillStreak() {
		return killStreak_;
	}

	public static final int HIGHESTKILLSTREAK_FIELD_NUMBER = 5;
	private int highestKillStreak_ = 0;

	/**
	 * <code>int32 highestKillStreak = 5;</code>
	 *
	 * @return The highestKillStreak.
	 */
	@Override
	public int getHighestKillStreak() {
		return highestKillStreak_;
	}

	public static final int CHATCHANNEL_FIELD_NUMBER = 6;
	/**
	 * Keeps the raw wire number rather than an enum constant, so a number this build does not know
	 * still survives a parse and re-serialize round trip.
	 */
	private int chatChannel_ = 0;

	/**
	 * <code>.cc.elrolio.damascus.api.profile.ChatChannel chatChannel = 6;</code>
	 *
	 * @return The enum numeric value on the wire for chatChannel.
	 */
	@Override
	public int getChatChannelValue() {
		return chatChannel_;
	}

	/**
	 * <code>.cc.elrolio.damascus.api.profile.ChatChannel chatChannel = 6;</code>
	 *
	 * @return The chatChannel.
	 */
	@Override
	public ChatChannel getChatChannel() {
		// forNumber returns null for a number with no matching constant, and that case is reported
		// as UNRECOGNIZED. The raw number stays available through getChatChannelValue.
		ChatChannel result =
				ChatChannel.forNumber(chatChannel_);
		return result == null
				? ChatChannel.UNRECOGNIZED
				: result;
	}

	public static final int MINED_COAL_FIELD_NUMBER = 7;
	private int minedCoal_ = 0;

	/**
	 * <code>int32 mined_coal = 7;</code>
	 *
	 * @return The minedCoal.
	 */
	@Override
	public int getMinedCoal() {
		return minedCoal_;
	}

	public static final int MINED_LAPIS_LAZULI_FIELD_NUMBER = 8;
	private int minedLapisLazuli_ = 0;

	/**
	 * <code>int32 mined_lapis_lazuli = 8;</code>
	 *
	 * @return The minedLapisLazuli.
	 */
	@Override
	public int getMinedLapisLazuli() {
		return minedLapisLazuli_;
	}

	public static final int MINED_REDSTONE_FIELD_NUMBER = 9;
	private int minedRedstone_ = 0;

	/**
	 * <code>int32 mined_redstone = 9;</code>
	 *
	 * @return The minedRedstone.
	 */
	@Override
	public int getMinedRedstone() {
		return minedRedstone_;
	}

	public static final int MINED_IRON_FIELD_NUMBER = 10;
	private int minedIron_ = 0;

	/**
	 * <code>int32 mined_iron = 10;</code>
	 *
	 * @return The minedIron.
	 */
	@Override
	public int getMinedIron() {
		return minedIron_;
	}

	public static final int MINED_GOLD_FIELD_NUMBER = 11;
	private int minedGold_ = 0;

	/**
	 * <code>int32 mined_gold = 11;</code>
	 *
	 * @return The minedGold.
	 */
	@Override
	public int getMinedGold() {
		return minedGold_;
	}

	public static final int MINED_DIAMONDS_FIELD_NUMBER = 12;
	private int minedDiamonds_ = 0;

	/**
	 * <code>int32 mined_diamonds = 12;</code>
	 *
	 * @return The minedDiamonds.
	 */
	@Override
	public int getMinedDiamonds() {
		return minedDiamonds_;
	}

	public static final int MINED_EMERALDS_FIELD_NUMBER = 13;
	private int minedEmeralds_ = 0;

	/**
	 * <code>int32 mined_emeralds = 13;</code>
	 *
	 * @return The minedEmeralds.
	 */
	@Override
	public int getMinedEmeralds() {
		return minedEmeralds_;
	}

	public static final int MINED_NETHER_QUARTZ_FIELD_NUMBER = 14;
	private int minedNetherQuartz_ = 0;

	/**
	 * <code>int32 mined_nether_quartz = 14;</code>
	 *
	 * @return The minedNetherQuartz.
	 */
	@Override
	public int getMinedNetherQuartz() {
		return minedNetherQuartz_;
	}

	public static final int MINED_GLOWSTONE_FIELD_NUMBER = 15;
	private int minedGlowstone_ = 0;

	/**
	 * <code>int32 mined_glowstone = 15;</code>
	 *
	 * @return The minedGlowstone.
	 */
	@Override
	public int getMinedGlowstone() {
		return minedGlowstone_;
	}

	/**
	 * Uses -1 for not yet computed, 1 for initialized and 0 for not initialized. Nothing in this
	 * class stores 0.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}

		// No field here has to be present, so the first check caches 1 and every later call
		// returns true straight away.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output)
			throws IOException {
		// Fields are written in ascending field-number order, and each one is skipped when it
		// holds its default. For example, a message with only totalKills = 5 writes two bytes: tag
		// 0x10 (field 2, varint) and 0x05, followed by any unknown fields.
		if (!isStringEmpty(uniqueId_)) {
			GeneratedMessage.writeString(output, 1, uniqueId_);
		}
		if (totalKills_ != 0) {
			output.writeInt32(2, totalKills_);
		}
		if (totalDeaths_ != 0) {
			output.writeInt32(3, totalDeaths_);
		}
		if (killStreak_ != 0) {
			output.writeInt32(4, killStreak_);
		}
		if (highestKillStreak_ != 0) {
			output.writeInt32(5, highestKillStreak_);
		}
		// Unlike the int fields, the skip test compares against the number of PUBLIC_CHANNEL
		// rather than a literal 0.
		if (chatChannel_ != ChatChannel.PUBLIC_CHANNEL.getNumber()) {
			output.writeEnum(6, chatChannel_);
		}
		if (minedCoal_ != 0) {
			output.writeInt32(7, minedCoal_);
		}
		if (minedLapisLazuli_ != 0) {
			output.writeInt32(8, minedLapisLazuli_);
		}
		if (minedRedstone_ != 0) {
			output.writeInt32(9, minedRedstone_);
		}
		if (minedIron_ != 0) {
			output.writeInt32(10, minedIron_);
		}
		if (minedGold_ != 0) {
			output.writeInt32(11, minedGold_);
		}
		if (minedDiamonds_ != 0) {
			output.writeInt32(12, minedDiamonds_);
		}
		if (minedEmeralds_ != 0) {
			output.writeInt32(13, minedEmeralds_);
		}
		if (minedNetherQuartz_ != 0) {
			output.writeInt32(14, minedNetherQuartz_);
		}
		if (minedGlowstone_ != 0) {
			output.writeInt32(15, minedGlowstone_);
		}
		// Fields that were read but not recognized by the parser are written back out, so data
		// this class does not model is kept on re-serialization.
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize is -1 until first computed. Caching is possible because the message is
		// immutable after building.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Each condition below must match the one in writeTo. If they differ, the length computed
		// for length-prefixed output would not match the bytes actually written.
		if (!isStringEmpty(uniqueId_)) {
			size += GeneratedMessage.computeStringSize(1, uniqueId_);
		}
		if (totalKills_ != 0) {
			// computeInt32Size counts the tag plus the varint value, for example 2 bytes for (2,
			// 5). A negative int32 is sign-extended to a 10-byte varint, so (2, -1) costs 11
			// bytes.
			size += CodedOutputStream
					.computeInt32Size(2, totalKills_);
		}
		if (totalDeaths_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(3, totalDeaths_);
		}
		if (killStreak_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(4, killStreak_);
		}
		if (highestKillStreak_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(5, highestKillStreak_);
		}
		if (chatChannel_ != ChatChannel.PUBLIC_CHANNEL.getNumber()) {
			size += CodedOutputStream
					.computeEnumSize(6, chatChannel_);
		}
		if (minedCoal_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(7, minedCoal_);
		}
		if (minedLapisLazuli_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(8, minedLapisLazuli_);
		}
		if (minedRedstone_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(9, minedRedstone_);
		}
		if (minedIron_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(10, minedIron_);
		}
		if (minedGold_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(11, minedGold_);
		}
		if (minedDiamonds_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(12, minedDiamonds_);
		}
		if (minedEmeralds_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(13, minedEmeralds_);
		}
		if (minedNetherQuartz_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(14, minedNetherQuartz_);
		}
		if (minedGlowstone_ != 0) {
			size += CodedOutputStream
					.computeInt32Size(15, minedGlowstone_);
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
		// An object that is not a Profile is handed to the superclass comparison instead of being
		// rejected here.
		if (!(obj instanceof Profile)) {
			return super.equals(obj);
		}
		Profile other = (Profile) obj;

		// Compares through getUniqueId, so a String held by one message and a ByteString held by
		// the other still compare by their text.
		if (!getUniqueId()
				.equals(other.getUniqueId())) {
			return false;
		}
		if (getTotalKills()
				!= other.getTotalKills()) {
			return false;
		}
		if (getTotalDeaths()
				!= other.getTotalDeaths()) {
			return false;
		}
		if (getKillStreak()
				!= other.getKillStreak()) {
			return false;
		}
		if (getHighestKillStreak()
				!= other.getHighestKillStreak()) {
			return false;
		}
		// Compares raw numbers rather than enum constants, so two different unrecognized numbers
		// (both UNRECOGNIZED through getChatChannel) are still unequal.
		if (chatChannel_ != other.chatChannel_) {
			return false;
		}
		if (getMinedCoal()
				!= other.getMinedCoal()) {
			return false;
		}
		if (getMinedLapisLazuli()
				!= other.getMinedLapisLazuli()) {
			return false;
		}
		if (getMinedRedstone()
				!= other.getMinedRedstone()) {
			return false;
		}
		if (getMinedIron()
				!= other.getMinedIron()) {
			return false;
		}
		if (getMinedGold()
				!= other.getMinedGold()) {
			return false;
		}
		if (getMinedDiamonds()
				!= other.getMinedDiamonds()) {
			return false;
		}
		if (getMinedEmeralds()
				!= other.getMinedEmeralds()) {
			return false;
		}
		if (getMinedNetherQuartz()
				!= other.getMinedNetherQuartz()) {
			return false;
		}
		if (getMinedGlowstone()
				!= other.getMinedGlowstone()) {
			return false;
		}
		// Unknown fields take part in equality, so two messages with the same known fields but
		// different preserved extra data are unequal.
		if (!getUnknownFields().equals(other.getUnknownFields())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Zero stands for not yet computed. If the mixed result happens to be 0, it is recomputed
		// on every call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		// Starts from 41 and mixes in the descriptor, then for each field its number multiplied in
		// with 37 and its value with 53, and finally the unknown fields with 29. This covers
		// exactly the values equals compares, which keeps hashCode consistent with equals.
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + UNIQUEID_FIELD_NUMBER;
		// Calling getUniqueId may decode and cache a ByteString as a side effect of hashing.
		hash = (53 * hash) + getUniqueId().hashCode();
		hash = (37 * hash) + TOTALKILLS_FIELD_NUMBER;
		hash = (53 * hash) + getTotalKills();
		hash = (37 * hash) + TOTALDEATHS_FIELD_NUMBER;
		hash = (53 * hash) + getTotalDeaths();
		hash = (37 * hash) + KILLSTREAK_FIELD_NUMBER;
		hash = (53 * hash) + getKillStreak();
		hash = (37 * hash) + HIGHESTKILLSTREAK_FIELD_NUMBER;
		hash = (53 * hash) + getHighestKillStreak();
		hash = (37 * hash) + CHATCHANNEL_FIELD_NUMBER;
		// The raw enum number is hashed, matching the raw comparison in equals.
		hash = (53 * hash) + chatChannel_;
		hash = (37 * hash) + MINED_COAL_FIELD_NUMBER;
		hash = (53 * hash) + getMinedCoal();
		hash = (37 * hash) + MINED_LAPIS_LAZULI_FIELD_NUMBER;
		hash = (53 * hash) + getMinedLapisLazuli();
		hash = (37 * hash) + MINED_REDSTONE_FIELD_NUMBER;
		hash = (53 * hash) + getMinedRedstone();
		hash = (37 * hash) + MINED_IRON_FIELD_NUMBER;
		hash = (53 * hash) + getMinedIron();
		hash = (37 * hash) + MINED_GOLD_FIELD_NUMBER;
		hash = (53 * hash) + getMinedGold();
		hash = (37 * hash) + MINED_DIAMONDS_FIELD_NUMBER;
		hash = (53 * hash) + getMinedDiamonds();
		hash = (37 * hash) + MINED_EMERALDS_FIELD_NUMBER;
		hash = (53 * hash) + getMinedEmeralds();
		hash = (37 * hash) + MINED_NETHER_QUARTZ_FIELD_NUMBER;
		hash = (53 * hash) + getMinedNetherQuartz();
		hash = (37 * hash) + MINED_GLOWSTONE_FIELD_NUMBER;
		hash = (53 * hash) + getMinedGlowstone();
		hash = (29 * hash) + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	public static Profile
	parseFrom(ByteBuffer data)
			throws InvalidProtocolBufferException {
		// All byte-source overloads delegate to PARSER and throw InvalidProtocolBufferException on
		// malformed input, including a string field that is not valid UTF-8.
		return PARSER.parseFrom(data);
	}

	public static Profile
	parseFrom(ByteBuffer data,
	          ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static Profile
	parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static Profile
	parseFrom(ByteString data,
	          ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static Profile parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static Profile
	parseFrom(byte[] data,
	          ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static Profile parseFrom(InputStream input)
			throws IOException {
		// The stream overloads let I/O errors from reading the stream propagate as IOException
		// rather than wrapping them as parse errors.
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}

	public static Profile
	parseFrom(InputStream input,
	          ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static Profile parseDelimitedFrom(InputStream input)
			throws IOException {
		// Reads a varint length prefix first and then exactly that many bytes, which lets several
		// messages share one stream.
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input);
	}

	public static Profile
	parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static Profile
	parseFrom(CodedInputStream input)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}

	public static Profile
	parseFrom(CodedInputStream input,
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
		// Through toBuilder, this yields a Builder with every field at its default and bitField0_
		// at 0.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(Profile prototype) {
		// Follows mergeFrom(Profile) rules: non-default fields of the prototype are copied, and
		// its unknown fields are carried along.
		return DEFAULT_INSTANCE.toBuilder()
		                       .mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// The default instance has nothing to merge, so a plain new Builder is enough. Any other
		// instance has its non-default fields merged in.
		return this == DEFAULT_INSTANCE
				? new Builder()
				: new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			AbstractMessage.BuilderParent parent) {
		// The parent is notified through onChanged when this builder changes, for use when the
		// builder is nested inside another one.
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * Protobuf type {@code cc.elrolio.damascus.api.profile.Profile}
	 */
	public static final class Builder extends
			GeneratedMessage.Builder<Builder> implements
			// @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.profile.Profile)
			ProfileOrBuilder {
		/**
		 * Bit n-1 marks field number n as assigned, from 0x1 for uniqueId through 0x4000 for
		 * minedGlowstone. For example, setMinedCoal (field 7) sets 1 << 6 = 0x40.
		 */
		private int bitField0_;

		public static final Descriptors.Descriptor
		getDescriptor() {
			return ProfileOuterClass.internal_static_cc_elrolio_damascus_api_profile_Profile_descriptor;
		}

		@Override
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return ProfileOuterClass.internal_static_cc_elrolio_damascus_api_profile_Profile_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							Profile.class,
							Builder.class);
		}

		// Construct using
		// cc.elrolio.damascus.api.profile.Profile.newBuilder()
		private Builder() {

		}

		private Builder(
				AbstractMessage.BuilderParent parent) {
			super(parent);

		}

		@Override
		public Builder clear() {
			// Resets every field to its default and drops all presence bits, so a following
			// buildPartial copies nothing.
			super.clear();
			bitField0_ = 0;
			uniqueId_ = "";
			totalKills_ = 0;
			totalDeaths_ = 0;
			killStreak_ = 0;
			highestKillStreak_ = 0;
			chatChannel_ = 0;
			minedCoal_ = 0;
			minedLapisLazuli_ = 0;
			minedRedstone_ = 0;
			minedIron_ = 0;
			minedGold_ = 0;
			minedDiamonds_ = 0;
			minedEmeralds_ = 0;
			minedNetherQuartz_ = 0;
			minedGlowstone_ = 0;
			return this;
		}

		@Override
		public Descriptors.Descriptor
		getDescriptorForType() {
			return ProfileOuterClass.internal_static_cc_elrolio_damascus_api_profile_Profile_descriptor;
		}

		@Override
		public Profile
		getDefaultInstanceForType() {
			return Profile.getDefaultInstance();
		}

		@Override
		public Profile build() {
			// Profile.isInitialized always returns true in this class, so in practice build never
			// throws and behaves like buildPartial.
			Profile result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public Profile buildPartial() {
			Profile result =
					new Profile(this);
			// With no bits set, the copy step is skipped and the result keeps the defaults it got
			// from construction.
			if (bitField0_ != 0) {
				buildPartial0(result);
			}
			// Lets a parent builder learn that this builder has produced a message.
			onBuilt();
			return result;
		}

		private void buildPartial0(Profile result) {
			// Copies only the flagged fields. For example, with bitField0_ = 0x2 only totalKills_
			// reaches the result. The builder keeps its own state, so it can go on to build
			// further messages.
			int from_bitField0_ = bitField0_;
			if (((from_bitField0_ & 0x00000001) != 0)) {
				result.uniqueId_ = uniqueId_;
			}
			if (((from_bitField0_ & 0x00000002) != 0)) {
				result.totalKills_ = totalKills_;
			}
			if (((from_bitField0_ & 0x00000004) != 0)) {
				result.totalDeaths_ = totalDeaths_;
			}
			if (((from_bitField0_ & 0x00000008) != 0)) {
				result.killStreak_ = killStreak_;
			}
			if (((from_bitField0_ & 0x00000010) != 0)) {
				result.highestKillStreak_ = highestKillStreak_;
			}
			if (((from_bitField0_ & 0x00000020) != 0)) {
				result.chatChannel_ = chatChannel_;
			}
			if (((from_bitField0_ & 0x00000040) != 0)) {
				result.minedCoal_ = minedCoal_;
			}
			if (((from_bitField0_ & 0x00000080) != 0)) {
				result.minedLapisLazuli_ = minedLapisLazuli_;
			}
			if (((from_bitField0_ & 0x00000100) != 0)) {
				result.minedRedstone_ = minedRedstone_;
			}
			if (((from_bitField0_ & 0x00000200) != 0)) {
				result.minedIron_ = minedIron_;
			}
			if (((from_bitField0_ & 0x00000400) != 0)) {
				result.minedGold_ = minedGold_;
			}
			if (((from_bitField0_ & 0x00000800) != 0)) {
				result.minedDiamonds_ = minedDiamonds_;
			}
			if (((from_bitField0_ & 0x00001000) != 0)) {
				result.minedEmeralds_ = minedEmeralds_;
			}
			if (((from_bitField0_ & 0x00002000) != 0)) {
				result.minedNetherQuartz_ = minedNetherQuartz_;
			}
			if (((from_bitField0_ & 0x00004000) != 0)) {
				result.minedGlowstone_ = minedGlowstone_;
			}
		}

		@Override
		public Builder mergeFrom(
				Message other) {
			// Another Profile takes the typed fast path. Any other Message is merged by the
			// superclass through descriptors.
			if (other instanceof Profile) {
				return mergeFrom((Profile) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(Profile other) {
			// Merging the default instance would change nothing, so it returns early without
			// calling onChanged.
			if (other == Profile.getDefaultInstance()) {
				return this;
			}
			// Only non-default values overwrite. For example, with this builder at totalKills 5,
			// merging an other whose totalKills is 0 leaves 5, while an other with 7 gives 7.
			if (!other.getUniqueId().isEmpty()) {
				// Copies the stored object as it is, String or ByteString, without converting it.
				// Only other's check above forces a decode.
				uniqueId_ = other.uniqueId_;
				bitField0_ |= 0x00000001;
				onChanged();
			}
			if (other.getTotalKills() != 0) {
				setTotalKills(other.getTotalKills());
			}
			if (other.getTotalDeaths() != 0) {
				setTotalDeaths(other.getTotalDeaths());
			}
			if (other.getKillStreak() != 0) {
				setKillStreak(other.getKillStreak());
			}
			if (other.getHighestKillStreak() != 0) {
				setHighestKillStreak(other.getHighestKillStreak());
			}
			// Copies the raw number through setChatChannelValue, so an unrecognized number is
			// carried over unchanged.
			if (other.chatChannel_ != 0) {
				setChatChannelValue(other.getChatChannelValue());
			}
			if (other.getMinedCoal() != 0) {
				setMinedCoal(other.getMinedCoal());
			}
			if (other.getMinedLapisLazuli() != 0) {
				setMinedLapisLazuli(other.getMinedLapisLazuli());
			}
			if (other.getMinedRedstone() != 0) {
				setMinedRedstone(other.getMinedRedstone());
			}
			if (other.getMinedIron() != 0) {
				setMinedIron(other.getMinedIron());
			}
			if (other.getMinedGold() != 0) {
				setMinedGold(other.getMinedGold());
			}
			if (other.getMinedDiamonds() != 0) {
				setMinedDiamonds(other.getMinedDiamonds());
			}
			if (other.getMinedEmeralds() != 0) {
				setMinedEmeralds(other.getMinedEmeralds());
			}
			if (other.getMinedNetherQuartz() != 0) {
				setMinedNetherQuartz(other.getMinedNetherQuartz());
			}
			if (other.getMinedGlowstone() != 0) {
				setMinedGlowstone(other.getMinedGlowstone());
			}
			// Unknown fields from other are merged into this builder's unknown fields rather than
			// replacing them.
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
			// A null registry is rejected up front, before any input is consumed.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				while (!done) {
					// Each tag is (field number << 3) | wire type, and readTag returns 0 at the
					// end of input. For example, 10 = (1 << 3) | 2 is uniqueId as
					// length-delimited, 16 = (2 << 3) | 0 is totalKills as a varint, and 120 = (15
					// << 3) | 0 is minedGlowstone.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 10: {
							// Rejects bytes that are not valid UTF-8 by throwing, instead of
							// storing a damaged string.
							uniqueId_ = input.readStringRequireUtf8();
							bitField0_ |= 0x00000001;
							break;
						} // case 10
						case 16: {
							// A field that appears more than once simply overwrites the earlier
							// value, so the last occurrence wins.
							totalKills_ = input.readInt32();
							bitField0_ |= 0x00000002;
							break;
						} // case 16
						case 24: {
							totalDeaths_ = input.readInt32();
							bitField0_ |= 0x00000004;
							break;
						} // case 24
						case 32: {
							killStreak_ = input.readInt32();
							bitField0_ |= 0x00000008;
							break;
						} // case 32
						case 40: {
							highestKillStreak_ = input.readInt32();
							bitField0_ |= 0x00000010;
							break;
						} // case 40
						case 48: {
							// readEnum accepts any number, including ones with no ChatChannel
							// constant, and stores it raw.
							chatChannel_ = input.readEnum();
							bitField0_ |= 0x00000020;
							break;
						} // case 48
						case 56: {
							minedCoal_ = input.readInt32();
							bitField0_ |= 0x00000040;
							break;
						} // case 56
						case 64: {
							minedLapisLazuli_ = input.readInt32();
							bitField0_ |= 0x00000080;
							break;
						} // case 64
						case 72: {
							minedRedstone_ = input.readInt32();
							bitField0_ |= 0x00000100;
							break;
						} // case 72
						case 80: {
							minedIron_ = input.readInt32();
							bitField0_ |= 0x00000200;
							break;
						} // case 80
						case 88: {
							minedGold_ = input.readInt32();
							bitField0_ |= 0x00000400;
							break;
						} // case 88
						case 96: {
							minedDiamonds_ = input.readInt32();
							bitField0_ |= 0x00000800;
							break;
						} // case 96
						case 104: {
							minedEmeralds_ = input.readInt32();
							bitField0_ |= 0x00001000;
							break;
						} // case 104
						case 112: {
							minedNetherQuartz_ = input.readInt32();
							bitField0_ |= 0x00002000;
							break;
						} // case 112
						case 120: {
							minedGlowstone_ = input.readInt32();
							bitField0_ |= 0x00004000;
							break;
						} // case 120
						default: {
							// Tags not matched above, including a known field number with an
							// unexpected wire type, are stored as unknown fields. A false return
							// means an end-group tag was read, which ends this message.
							if (!super.parseUnknownField(
									input,
									extensionRegistry,
									tag)) {
								done =
										true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
			} catch (InvalidProtocolBufferException e) {
				// If the parse error wraps an IOException from the underlying stream, that
				// IOException is rethrown instead.
				throw e.unwrapIOException();
			} finally {
				// Runs even when parsing fails, so fields already read from the input are reported
				// as changed.
				onChanged();
			} // finally
			return this;
		}

		/**
		 * Holds a String or ByteString like the message's field, converted lazily by the two
		 * getters below.
		 */
		private Object uniqueId_ = "";

		/**
		 * <code>string uniqueId = 1;</code>
		 *
		 * @return The uniqueId.
		 */
		@Override
		public String getUniqueId() {
			Object ref = uniqueId_;
			if (!(ref instanceof String)) {
				ByteString bs =
						(ByteString) ref;
				String s = bs.toStringUtf8();
				uniqueId_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		/**
		 * <code>string uniqueId = 1;</code>
		 *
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
		 *
		 * @param value The uniqueId to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setUniqueId(
				String value) {
			// Null is rejected. The empty string is accepted and equals the default, so writeTo
			// will omit it.
			if (value == null) {
				throw new NullPointerException();
			}
			uniqueId_ = value;
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}

		/**
		 * <code>string uniqueId = 1;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearUniqueId() {
			// Resets to the default instance's value and clears bit 0x1, so buildPartial leaves
			// the result's default in place.
			uniqueId_ = getDefaultInstance().getUniqueId();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			return this;
		}

		/**
		 * <code>string uniqueId = 1;</code>
		 *
		 * @param value The bytes for uniqueId to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setUniqueIdBytes(
				ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// Throws on bytes that are not valid UTF-8, so the builder never holds a string that
			// could not be read back.
			Profile.checkByteStringIsUtf8(value);
			uniqueId_ = value;
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}

		private int totalKills_;

		/**
		 * <code>int32 totalKills = 2;</code>
		 *
		 * @return The totalKills.
		 */
		@Override
		public int getTotalKills() {
			return totalKills_;
		}

		/**
		 * <code>int32 totalKills = 2;</code>
		 *
		 * @param value The totalKills to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setTotalKills(int value) {

			// Any int is accepted. Setting 0 still sets the presence bit, but the value equals the
			// default and is omitted on the wire.
			totalKills_ = value;
			bitField0_ |= 0x00000002;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 totalKills = 2;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearTotalKills() {
			// Clearing the bit, not just zeroing the value, is what keeps buildPartial0 from
			// copying this field.
			bitField0_ = (bitField0_ & ~0x00000002);
			totalKills_ = 0;
			onChanged();
			return this;
		}

		private int totalDeaths_;

		/**
		 * <code>int32 totalDeaths = 3;</code>
		 *
		 * @return The totalDeaths.
		 */
		@Override
		public int getTotalDeaths() {
			return totalDeaths_;
		}

		/**
		 * <code>int32 totalDeaths = 3;</code>
		 *
		 * @param value The totalDeaths to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setTotalDeaths(int value) {

			totalDeaths_ = value;
			bitField0_ |= 0x00000004;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 totalDeaths = 3;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearTotalDeaths() {
			bitField0_ = (bitField0_ & ~0x00000004);
			totalDeaths_ = 0;
			onChanged();
			return this;
		}

		private int killStreak_;

		/**
		 * <code>int32 killStreak = 4;</code>
		 *
		 * @return The killStreak.
		 */
		@Override
		public int getKillStreak() {
			return killStreak_;
		}

		/**
		 * <code>int32 killStreak = 4;</code>
		 *
		 * @param value The killStreak to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setKillStreak(int value) {

			killStreak_ = value;
			bitField0_ |= 0x00000008;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 killStreak = 4;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearKillStreak() {
			bitField0_ = (bitField0_ & ~0x00000008);
			killStreak_ = 0;
			onChanged();
			return this;
		}

		private int highestKillStreak_;

		/**
		 * <code>int32 highestKillStreak = 5;</code>
		 *
		 * @return The highestKillStreak.
		 */
		@Override
		public int getHighestKillStreak() {
			return highestKillStreak_;
		}

		/**
		 * <code>int32 highestKillStreak = 5;</code>
		 *
		 * @param value The highestKillStreak to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setHighestKillStreak(int value) {

			highestKillStreak_ = value;
			bitField0_ |= 0x00000010;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 highestKillStreak = 5;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearHighestKillStreak() {
			bitField0_ = (bitField0_ & ~0x00000010);
			highestKillStreak_ = 0;
			onChanged();
			return this;
		}

		private int chatChannel_ = 0;

		/**
		 * <code>.cc.elrolio.damascus.api.profile.ChatChannel chatChannel = 6;</code>
		 *
		 * @return The enum numeric value on the wire for chatChannel.
		 */
		@Override
		public int getChatChannelValue() {
			return chatChannel_;
		}

		/**
		 * <code>.cc.elrolio.damascus.api.profile.ChatChannel chatChannel = 6;</code>
		 *
		 * @param value The enum numeric value on the wire for chatChannel to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setChatChannelValue(int value) {
			// No range check is done here. A number with no ChatChannel constant is stored as
			// given and reads back as UNRECOGNIZED through getChatChannel.
			chatChannel_ = value;
			bitField0_ |= 0x00000020;
			onChanged();
			return this;
		}

		/**
		 * <code>.cc.elrolio.damascus.api.profile.ChatChannel chatChannel = 6;</code>
		 *
		 * @return The chatChannel.
		 */
		@Override
		public ChatChannel getChatChannel() {
			ChatChannel result =
					ChatChannel.forNumber(chatChannel_);
			return result == null
					? ChatChannel.UNRECOGNIZED
					: result;
		}

		/**
		 * <code>.cc.elrolio.damascus.api.profile.ChatChannel chatChannel = 6;</code>
		 *
		 * @param value The chatChannel to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setChatChannel(ChatChannel value) {
			// Null is rejected. Otherwise the constant's wire number is stored, the same
			// representation setChatChannelValue uses.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000020;
			chatChannel_ = value.getNumber();
			onChanged();
			return this;
		}

		/**
		 * <code>.cc.elrolio.damascus.api.profile.ChatChannel chatChannel = 6;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearChatChannel() {
			bitField0_ = (bitField0_ & ~0x00000020);
			// Resets to raw number 0, the same value the message's constructor and clear() use.
			chatChannel_ = 0;
			onChanged();
			return this;
		}

		private int minedCoal_;

		/**
		 * <code>int32 mined_coal = 7;</code>
		 *
		 * @return The minedCoal.
		 */
		@Override
		public int getMinedCoal() {
			return minedCoal_;
		}

		/**
		 * <code>int32 mined_coal = 7;</code>
		 *
		 * @param value The minedCoal to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedCoal(int value) {

			// Like the other int setters, this sets the presence bit even for 0 or negative
			// values. A negative count is written as a 10-byte varint.
			minedCoal_ = value;
			bitField0_ |= 0x00000040;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_coal = 7;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedCoal() {
			bitField0_ = (bitField0_ & ~0x00000040);
			minedCoal_ = 0;
			onChanged();
			return this;
		}

		private int minedLapisLazuli_;

		/**
		 * <code>int32 mined_lapis_lazuli = 8;</code>
		 *
		 * @return The minedLapisLazuli.
		 */
		@Override
		public int getMinedLapisLazuli() {
			return minedLapisLazuli_;
		}

		/**
		 * <code>int32 mined_lapis_lazuli = 8;</code>
		 *
		 * @param value The minedLapisLazuli to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedLapisLazuli(int value) {

			minedLapisLazuli_ = value;
			bitField0_ |= 0x00000080;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_lapis_lazuli = 8;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedLapisLazuli() {
			bitField0_ = (bitField0_ & ~0x00000080);
			minedLapisLazuli_ = 0;
			onChanged();
			return this;
		}

		private int minedRedstone_;

		/**
		 * <code>int32 mined_redstone = 9;</code>
		 *
		 * @return The minedRedstone.
		 */
		@Override
		public int getMinedRedstone() {
			return minedRedstone_;
		}

		/**
		 * <code>int32 mined_redstone = 9;</code>
		 *
		 * @param value The minedRedstone to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedRedstone(int value) {

			minedRedstone_ = value;
			bitField0_ |= 0x00000100;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_redstone = 9;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedRedstone() {
			bitField0_ = (bitField0_ & ~0x00000100);
			minedRedstone_ = 0;
			onChanged();
			return this;
		}

		private int minedIron_;

		/**
		 * <code>int32 mined_iron = 10;</code>
		 *
		 * @return The minedIron.
		 */
		@Override
		public int getMinedIron() {
			return minedIron_;
		}

		/**
		 * <code>int32 mined_iron = 10;</code>
		 *
		 * @param value The minedIron to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedIron(int value) {

			minedIron_ = value;
			bitField0_ |= 0x00000200;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_iron = 10;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedIron() {
			bitField0_ = (bitField0_ & ~0x00000200);
			minedIron_ = 0;
			onChanged();
			return this;
		}

		private int minedGold_;

		/**
		 * <code>int32 mined_gold = 11;</code>
		 *
		 * @return The minedGold.
		 */
		@Override
		public int getMinedGold() {
			return minedGold_;
		}

		/**
		 * <code>int32 mined_gold = 11;</code>
		 *
		 * @param value The minedGold to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedGold(int value) {

			minedGold_ = value;
			bitField0_ |= 0x00000400;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_gold = 11;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedGold() {
			bitField0_ = (bitField0_ & ~0x00000400);
			minedGold_ = 0;
			onChanged();
			return this;
		}

		private int minedDiamonds_;

		/**
		 * <code>int32 mined_diamonds = 12;</code>
		 *
		 * @return The minedDiamonds.
		 */
		@Override
		public int getMinedDiamonds() {
			return minedDiamonds_;
		}

		/**
		 * <code>int32 mined_diamonds = 12;</code>
		 *
		 * @param value The minedDiamonds to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedDiamonds(int value) {

			minedDiamonds_ = value;
			bitField0_ |= 0x00000800;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_diamonds = 12;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedDiamonds() {
			bitField0_ = (bitField0_ & ~0x00000800);
			minedDiamonds_ = 0;
			onChanged();
			return this;
		}

		private int minedEmeralds_;

		/**
		 * <code>int32 mined_emeralds = 13;</code>
		 *
		 * @return The minedEmeralds.
		 */
		@Override
		public int getMinedEmeralds() {
			return minedEmeralds_;
		}

		/**
		 * <code>int32 mined_emeralds = 13;</code>
		 *
		 * @param value The minedEmeralds to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedEmeralds(int value) {

			minedEmeralds_ = value;
			bitField0_ |= 0x00001000;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_emeralds = 13;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedEmeralds() {
			bitField0_ = (bitField0_ & ~0x00001000);
			minedEmeralds_ = 0;
			onChanged();
			return this;
		}

		private int minedNetherQuartz_;

		/**
		 * <code>int32 mined_nether_quartz = 14;</code>
		 *
		 * @return The minedNetherQuartz.
		 */
		@Override
		public int getMinedNetherQuartz() {
			return minedNetherQuartz_;
		}

		/**
		 * <code>int32 mined_nether_quartz = 14;</code>
		 *
		 * @param value The minedNetherQuartz to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedNetherQuartz(int value) {

			minedNetherQuartz_ = value;
			bitField0_ |= 0x00002000;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_nether_quartz = 14;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedNetherQuartz() {
			bitField0_ = (bitField0_ & ~0x00002000);
			minedNetherQuartz_ = 0;
			onChanged();
			return this;
		}

		private int minedGlowstone_;

		/**
		 * <code>int32 mined_glowstone = 15;</code>
		 *
		 * @return The minedGlowstone.
		 */
		@Override
		public int getMinedGlowstone() {
			return minedGlowstone_;
		}

		/**
		 * <code>int32 mined_glowstone = 15;</code>
		 *
		 * @param value The minedGlowstone to set.
		 *
		 * @return This builder for chaining.
		 */
		public Builder setMinedGlowstone(int value) {

			minedGlowstone_ = value;
			bitField0_ |= 0x00004000;
			onChanged();
			return this;
		}

		/**
		 * <code>int32 mined_glowstone = 15;</code>
		 *
		 * @return This builder for chaining.
		 */
		public Builder clearMinedGlowstone() {
			// Clearing bit 0x4000 drops this field from the next buildPartial copy.
			bitField0_ = (bitField0_ & ~0x00004000);
			minedGlowstone_ = 0;
			onChanged();
			return this;
		}

		// @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.profile.Profile)
	}

	// @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.profile.Profile)
	private static final Profile DEFAULT_INSTANCE;

	static {
		// Static initializers run in textual order, so the runtime check at the top of the class
		// has already passed before this instance exists.
		DEFAULT_INSTANCE = new Profile();
	}

	public static Profile
	getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final Parser<Profile>
			PARSER = new AbstractParser<>() {
		@Override
		public Profile parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Parsing always starts from a fresh builder, and the result comes from buildPartial,
			// so no initialization check applies here.
			Builder builder =
					newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// Each failure path attaches whatever had been read so far as the unfinished
				// message, so callers can inspect the partial record.
				throw e.setUnfinishedMessage(
						builder.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException()
				       .setUnfinishedMessage(
						       builder.buildPartial());
			} catch (IOException e) {
				// A plain I/O failure is wrapped as a parse exception, because this method may
				// only throw InvalidProtocolBufferException.
				throw new InvalidProtocolBufferException(e)
						.setUnfinishedMessage(
								builder.buildPartial());
			}
			return builder.buildPartial();
		}
	};

	public static Parser<Profile> parser() {
		return PARSER;
	}

	@Override
	public Parser<Profile> getParserForType() {
		// The same shared parser instance is returned here and from parser(), and every static
		// parseFrom overload uses it as well.
		return PARSER;
	}

	@Override
	public Profile
	getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
