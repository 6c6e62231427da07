/*
 * Holds one team's record as an immutable protobuf message, together with the mutable Builder that
 * creates it. The record covers identity strings, three rank lists, a leader, numeric stats, two
 * optional locations, an allies list, and repeated AllyRequest and InviteRequest messages. Input
 * arrives through the parseFrom methods, which call PARSER; PARSER fills a Builder through
 * mergeFrom(CodedInputStream) and then calls buildPartial. Output goes through writeTo, and
 * getSerializedSize computes and caches the byte count it needs. The Builder's bitField0_ records
 * which fields were touched, and buildPartial0 turns that into the message's own smaller presence
 * mask.
 */
package cc.elrolio.damascus.api.team;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessageLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.LazyStringArrayList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolStringList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RepeatedFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.SingleFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.team.Team}
 */
public final class Team extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.team.Team)
        TeamOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Presence mask of a built message, covering only its five optional fields: 0x1 leader, 0x2
     * homeLocation, 0x4 focusedTeam, 0x8 focusedPlayer, 0x10 rallyPoint. Every other field has no
     * presence bit and counts as unset when it holds its default. The Builder numbers its bits
     * differently, and buildPartial0 translates from one layout to the other.
     */
    private int bitField0_;

    /**
     * Use Team.newBuilder() to construct.
     */
    private Team(GeneratedMessage.Builder<?> builder) {
        // Takes no field values from the builder. Builder.buildPartial copies them in afterwards
        // through buildPartialRepeatedFields and buildPartial0. Any field those steps skip keeps
        // the default from its field initializer.
        super(builder);
    }

    /**
     * Called only from the static initializer to make DEFAULT_INSTANCE. Every string is empty and
     * every list is an empty immutable list, so getters on the default instance never return null.
     */
    private Team() {
        teamId_ = "";
        teamName_ = "";
        members_ = LazyStringArrayList.emptyList();
        officers_ = LazyStringArrayList.emptyList();
        coLeaders_ = LazyStringArrayList.emptyList();
        leader_ = "";
        focusedTeam_ = "";
        focusedPlayer_ = "";
        allies_ = LazyStringArrayList.emptyList();
        // allyRequests_ and inviteRequests_ have no field initializer, so this path has to set
        // them. On the builder path, buildPartialRepeatedFields assigns them instead, and it does
        // so on every build.
        allyRequests_ = Collections.emptyList();
        inviteRequests_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Returns the one static schema object kept by TeamOuterClass. hashCode mixes it in, and
        // the reflection-based operations of the base class read field layouts from it.
        return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_Team_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Fetches the reflection accessor table shared with TeamOuterClass and binds it to Team
        // and Team.Builder on first use. After that, getting and setting a field by its descriptor
        // resolves to the methods of these two classes.
        return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_Team_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Team.class, Builder.class);
    }

    /**
     * Each wire field number is a public constant. hashCode mixes the number in before the value,
     * so the same value in two different fields contributes differently to the hash.
     */
    public static final int TEAMID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the UTF-8 ByteString read from the wire. It is volatile so that a
     * form cached by one thread's getter becomes visible to other threads. Both forms carry the
     * same text, so losing a cache write only means converting again.
     */
    @SuppressWarnings("serial")
    private volatile Object teamId_ = "";

    /**
     * <code>string teamId = 1;</code>
     *
     * @return The teamId.
     */
    @Override
    public String getTeamId() {
        // Decodes lazily. A parsed message keeps the raw bytes, and the first call decodes them
        // with toStringUtf8 and stores the String in their place, so later calls skip the decode.
        Object ref = teamId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            teamId_ = s;
            return s;
        }
    }

    /**
     * <code>string teamId = 1;</code>
     *
     * @return The bytes for teamId.
     */
    @Override
    public ByteString
    getTeamIdBytes() {
        // Works the other way round from getTeamId: a stored String is encoded once and replaced
        // by its ByteString. Alternating the two getters flips the stored form each time, but both
        // always return equal content.
        Object ref = teamId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            teamId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 2 is a string with implicit presence, like teamId. It has no has-method, an empty
     * value cannot be told apart from unset, and writeTo leaves it out.
     */
    public static final int TEAMNAME_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object teamName_ = "";

    /**
     * <code>string teamName = 2;</code>
     *
     * @return The teamName.
     */
    @Override
    public String getTeamName() {
        Object ref = teamName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            teamName_ = s;
            return s;
        }
    }

    /**
     * <code>string teamName = 2;</code>
     *
     * @return The bytes for teamName.
     */
    @Override
    public ByteString
    getTeamNameBytes() {
        Object ref = teamName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            teamName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Repeated field 3. The LazyStringArrayList may hold each element as a String or a ByteString.
     * In a built message it is either a list frozen by buildPartial0 or the shared empty list.
     */
    public static final int MEMBERS_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private LazyStringArrayList members_ =
            LazyStringArrayList.emptyList();

    /**
     * <code>repeated string members = 3;</code>
     *
     * @return A list containing the members.
     */
    @Override
    public ProtocolStringList
    getMembersList() {
        // Returns the internal list object itself, not a copy. It was frozen before the message
        // received it, so callers can read it but cannot change it.
        return members_;
    }

    /**
     * <code>repeated string members = 3;</code>
     *
     * @return The count of members.
     */
    @Override
    public int getMembersCount() {
        // The count is the number of tag-26 records that writeTo emits for this field.
        return members_.size();
    }

    /**
     * <code>repeated string members = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The members at the given index.
     */
    @Override
    public String getMembers(int index) {
        // Reads straight from the list, so any index outside 0 to getMembersCount() minus 1
        // throws; no default is returned.
        return members_.get(index);
    }

    /**
     * <code>repeated string members = 3;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the members at the given index.
     */
    @Override
    public ByteString
    getMembersBytes(int index) {
        // Returns the element as UTF-8 bytes, encoding it first if it is stored as a String. The
        // list itself keeps the element's entry.
        return members_.getByteString(index);
    }

    public static final int OFFICERS_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private LazyStringArrayList officers_ =
            LazyStringArrayList.emptyList();

    /**
     * <code>repeated string officers = 4;</code>
     *
     * @return A list containing the officers.
     */
    @Override
    public ProtocolStringList
    getOfficersList() {
        // Frozen and shared the same way as the members list. A Team that was never given officers
        // returns the shared empty list.
        return officers_;
    }

    /**
     * <code>repeated string officers = 4;</code>
     *
     * @return The count of officers.
     */
    @Override
    public int getOfficersCount() {
        return officers_.size();
    }

    /**
     * <code>repeated string officers = 4;</code>
     *
     * @param index The index of the element to return.
     * @return The officers at the given index.
     */
    @Override
    public String getOfficers(int index) {
        return officers_.get(index);
    }

    /**
     * <code>repeated string officers = 4;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the officers at the given index.
     */
    @Override
    public ByteString
    getOfficersBytes(int index) {
        return officers_.getByteString(index);
    }

    /**
     * Repeated field 5 follows the same rules as members and officers. Its tag is 42, one byte.
     */
    public static final int COLEADERS_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private LazyStringArrayList coLeaders_ =
            LazyStringArrayList.emptyList();

    /**
     * <code>repeated string coLeaders = 5;</code>
     *
     * @return A list containing the coLeaders.
     */
    @Override
    public ProtocolStringList
    getCoLeadersList() {
        // Like the other string lists, this returns the frozen list itself.
        return coLeaders_;
    }

    /**
     * <code>repeated string coLeaders = 5;</code>
     *
     * @return The count of coLeaders.
     */
    @Override
    public int getCoLeadersCount() {
        return coLeaders_.size();
    }

    /**
     * <code>repeated string coLeaders = 5;</code>
     *
     * @param index The index of the element to return.
     * @return The coLeaders at the given index.
     */
    @Override
    public String getCoLeaders(int index) {
        return coLeaders_.get(index);
    }

    /**
     * <code>repeated string coLeaders = 5;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the coLeaders at the given index.
     */
    @Override
    public ByteString
    getCoLeadersBytes(int index) {
        return coLeaders_.getByteString(index);
    }

    /**
     * Field 6 is declared optional, so unlike teamId it has explicit presence. Message bit 0x1
     * records whether it was set, and an empty leader that was set is still written and still
     * compared in equals.
     */
    public static final int LEADER_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object leader_ = "";

    /**
     * <code>optional string leader = 6;</code>
     *
     * @return Whether the leader field is set.
     */
    @Override
    public boolean hasLeader() {
        // Reads message bit 0x1. buildPartial0 sets that bit only when the builder's own bit 0x20
        // was set.
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * <code>optional string leader = 6;</code>
     *
     * @return The leader.
     */
    @Override
    public String getLeader() {
        Object ref = leader_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            leader_ = s;
            return s;
        }
    }

    /**
     * <code>optional string leader = 6;</code>
     *
     * @return The bytes for leader.
     */
    @Override
    public ByteString
    getLeaderBytes() {
        // Same lazy String/ByteString caching as teamId. A leader that was never set yields the
        // bytes of the default value.
        Object ref = leader_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            leader_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 7 is a double with implicit presence: positive zero means the same as never set.
     * Negative zero does not, because writeTo tests the raw bits.
     */
    public static final int DTR_FIELD_NUMBER = 7;
    private double dtr_ = 0D;

    /**
     * <code>double dtr = 7;</code>
     *
     * @return The dtr.
     */
    @Override
    public double getDtr() {
        return dtr_;
    }

    /**
     * Fields 8, 10 and 11 are int64 values written as varints. A negative value always takes ten
     * bytes, while small positive values take one or two.
     */
    public static final int REGENERATIONMILLIS_FIELD_NUMBER = 8;
    private long regenerationMillis_ = 0L;

    /**
     * <code>int64 regenerationMillis = 8;</code>
     *
     * @return The regenerationMillis.
     */
    @Override
    public long getRegenerationMillis() {
        return regenerationMillis_;
    }

    /**
     * Field 9, a bool with implicit presence. false is the default and is never written; true
     * costs two bytes, one for the tag and one for the value.
     */
    public static final int REGENERATINGDTR_FIELD_NUMBER = 9;
    private boolean regeneratingDtr_ = false;

    /**
     * <code>bool regeneratingDtr = 9;</code>
     *
     * @return The regeneratingDtr.
     */
    @Override
    public boolean getRegeneratingDtr() {
        return regeneratingDtr_;
    }

    public static final int BALANCE_FIELD_NUMBER = 10;
    private long balance_ = 0L;

    /**
     * <code>int64 balance = 10;</code>
     *
     * @return The balance.
     */
    @Override
    public long getBalance() {
        return balance_;
    }

    public static final int POINTS_FIELD_NUMBER = 11;
    private long points_ = 0L;

    /**
     * <code>int64 points = 11;</code>
     *
     * @return The points.
     */
    @Override
    public long getPoints() {
        return points_;
    }

    /**
     * Field 12 is an optional Location message. It stays null until it is set, and message bit 0x2
     * records presence.
     */
    public static final int HOMELOCATION_FIELD_NUMBER = 12;
    private LocationOuterClass.Location homeLocation_;

    /**
     * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
     *
     * @return Whether the homeLocation field is set.
     */
    @Override
    public boolean hasHomeLocation() {
        // The getters below substitute the default Location for a null field. This bit is
        // therefore the only way to tell an unset home location from one whose fields are all
        // default.
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
     *
     * @return The homeLocation.
     */
    @Override
    public LocationOuterClass.Location getHomeLocation() {
        // Never returns null. An unset location reads as Location's default instance.
        return homeLocation_ == null ? LocationOuterClass.Location.getDefaultInstance() : homeLocation_;
    }

    /**
     * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
     */
    @Override
    public LocationOuterClass.LocationOrBuilder
    getHomeLocationOrBuilder() {
        // In a built message the read-only view is simply the message itself.
        return homeLocation_ == null ? LocationOuterClass.Location.getDefaultInstance() : homeLocation_;
    }

    /**
     * Field 13, optional string, message presence bit 0x4. Setting it to an empty string still
     * counts as present.
     */
    public static final int FOCUSEDTEAM_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private volatile Object focusedTeam_ = "";

    /**
     * <code>optional string focusedTeam = 13;</code>
     *
     * @return Whether the focusedTeam field is set.
     */
    @Override
    public boolean hasFocusedTeam() {
        // Bit 0x4 here corresponds to bit 0x1000 in the builder.
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * <code>optional string focusedTeam = 13;</code>
     *
     * @return The focusedTeam.
     */
    @Override
    public String getFocusedTeam() {
        Object ref = focusedTeam_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            focusedTeam_ = s;
            return s;
        }
    }

    /**
     * <code>optional string focusedTeam = 13;</code>
     *
     * @return The bytes for focusedTeam.
     */
    @Override
    public ByteString
    getFocusedTeamBytes() {
        Object ref = focusedTeam_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            focusedTeam_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 14, optional string, message presence bit 0x8. Storage and caching follow the same
     * rules as leader.
     */
    public static final int FOCUSEDPLAYER_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    private volatile Object focusedPlayer_ = "";

    /**
     * <code>optional string focusedPlayer = 14;</code>
     *
     * @return Whether the focusedPlayer field is set.
     */
    @Override
    public boolean hasFocusedPlayer() {
        // Bit 0x8 here corresponds to bit 0x2000 in the builder.
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * <code>optional string focusedPlayer = 14;</code>
     *
     * @return The focusedPlayer.
     */
    @Override
    public String getFocusedPlayer() {
        Object ref = focusedPlayer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            focusedPlayer_ = s;
            return s;
        }
    }

    /**
     * <code>optional string focusedPlayer = 14;</code>
     *
     * @return The bytes for focusedPlayer.
     */
    @Override
    public ByteString
    getFocusedPlayerBytes() {
        Object ref = focusedPlayer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            focusedPlayer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 15 is an int32 with implicit presence. writeInt32 sign-extends negative values, so a
     * negative value takes ten bytes on the wire, while zero is left out entirely.
     */
    public static final int LETTINGINBASESIZE_FIELD_NUMBER = 15;
    private int lettingInBaseSize_ = 0;

    /**
     * <code>int32 lettingInBaseSize = 15;</code>
     *
     * @return The lettingInBaseSize.
     */
    @Override
    public int getLettingInBaseSize() {
        return lettingInBaseSize_;
    }

    /**
     * Fields 16 to 18 have numbers above 15, so their tags take two bytes on the wire. Each
     * nonzero win counter therefore costs one byte more than a field numbered 15 or lower would.
     */
    public static final int KOTHWINS_FIELD_NUMBER = 16;
    private int kothWins_ = 0;

    /**
     * <code>int32 kothWins = 16;</code>
     *
     * @return The kothWins.
     */
    @Override
    public int getKothWins() {
        return kothWins_;
    }

    public static final int CITADELWINS_FIELD_NUMBER = 17;
    private int citadelWins_ = 0;

    /**
     * <code>int32 citadelWins = 17;</code>
     *
     * @return The citadelWins.
     */
    @Override
    public int getCitadelWins() {
        return citadelWins_;
    }

    public static final int CONQUESTWINS_FIELD_NUMBER = 18;
    private int conquestWins_ = 0;

    /**
     * <code>int32 conquestWins = 18;</code>
     *
     * @return The conquestWins.
     */
    @Override
    public int getConquestWins() {
        return conquestWins_;
    }

    /**
     * Field 19 is an optional Location with message presence bit 0x10. It follows the same
     * null-and-default rules as homeLocation.
     */
    public static final int RALLYPOINT_FIELD_NUMBER = 19;
    private LocationOuterClass.Location rallyPoint_;

    /**
     * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
     *
     * @return Whether the rallyPoint field is set.
     */
    @Override
    public boolean hasRallyPoint() {
        return (bitField0_ & 0x00000010) != 0;
    }

    /**
     * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
     *
     * @return The rallyPoint.
     */
    @Override
    public LocationOuterClass.Location getRallyPoint() {
        // Returns Location's default instance when the rally point is unset, so callers should
        // check hasRallyPoint before trusting the coordinates.
        return rallyPoint_ == null ? LocationOuterClass.Location.getDefaultInstance() : rallyPoint_;
    }

    /**
     * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
     */
    @Override
    public LocationOuterClass.LocationOrBuilder
    getRallyPointOrBuilder() {
        return rallyPoint_ == null ? LocationOuterClass.Location.getDefaultInstance() : rallyPoint_;
    }

    /**
     * Repeated string field 20. Because its number is above 15, each element carries a two-byte
     * tag, which getSerializedSize counts as 2 bytes per element.
     */
    public static final int ALLIES_FIELD_NUMBER = 20;
    @SuppressWarnings("serial")
    private LazyStringArrayList allies_ =
            LazyStringArrayList.emptyList();

    /**
     * <code>repeated string allies = 20;</code>
     *
     * @return A list containing the allies.
     */
    @Override
    public ProtocolStringList
    getAlliesList() {
        return allies_;
    }

    /**
     * <code>repeated string allies = 20;</code>
     *
     * @return The count of allies.
     */
    @Override
    public int getAlliesCount() {
        return allies_.size();
    }

    /**
     * <code>repeated string allies = 20;</code>
     *
     * @param index The index of the element to return.
     * @return The allies at the given index.
     */
    @Override
    public String getAllies(int index) {
        return allies_.get(index);
    }

    /**
     * <code>repeated string allies = 20;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the allies at the given index.
     */
    @Override
    public ByteString
    getAlliesBytes(int index) {
        return allies_.getByteString(index);
    }

    /**
     * Repeated message field 21. At build time it is set to one of three lists: an unmodifiable
     * wrapper, a list adopted from a merged message, or the list built by the nested
     * RepeatedFieldBuilder. None of these can be changed through the message.
     */
    public static final int ALLYREQUESTS_FIELD_NUMBER = 21;
    @SuppressWarnings("serial")
    private List<AllyRequest> allyRequests_;

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
     */
    @Override
    public List<AllyRequest> getAllyRequestsList() {
        // The same list object serves as both the message list and the read-only view list,
        // because every built message is its own read-only view.
        return allyRequests_;
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
     */
    @Override
    public List<? extends AllyRequestOrBuilder>
    getAllyRequestsOrBuilderList() {
        return allyRequests_;
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
     */
    @Override
    public int getAllyRequestsCount() {
        // Reads the size of the list fixed at build time. An empty list contributes nothing to
        // writeTo, getSerializedSize or hashCode.
        return allyRequests_.size();
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
     */
    @Override
    public AllyRequest getAllyRequests(int index) {
        return allyRequests_.get(index);
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
     */
    @Override
    public AllyRequestOrBuilder
    getAllyRequestsOrBuilder(
            int index) {
        return allyRequests_.get(index);
    }

    /**
     * Repeated message field 22 follows the same storage rules as allyRequests. Each element is
     * written under tag 178.
     */
    public static final int INVITEREQUESTS_FIELD_NUMBER = 22;
    @SuppressWarnings("serial")
    private List<InviteRequest> inviteRequests_;

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
     */
    @Override
    public List<InviteRequest> getInviteRequestsList() {
        // Returns the list fixed at build time, with the same immutability as getAllyRequestsList.
        return inviteRequests_;
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
     */
    @Override
    public List<? extends InviteRequestOrBuilder>
    getInviteRequestsOrBuilderList() {
        return inviteRequests_;
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
     */
    @Override
    public int getInviteRequestsCount() {
        return inviteRequests_.size();
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
     */
    @Override
    public InviteRequest getInviteRequests(int index) {
        return inviteRequests_.get(index);
    }

    /**
     * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
     */
    @Override
    public InviteRequestOrBuilder
    getInviteRequestsOrBuilder(
            int index) {
        return inviteRequests_.get(index);
    }

    /**
     * Caches the result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Team has no required fields, and this check does not look into its sub-messages, so the
        // first call records 1 and the method returns true every time.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws
            IOException {
        // Writes fields in ascending field-number order and skips implicit-presence fields that
        // hold their default. The isStringEmpty check works on either stored form, String or
        // ByteString.
        if (!GeneratedMessage.isStringEmpty(teamId_)) {
            GeneratedMessage.writeString(output, 1, teamId_);
        }
        if (!GeneratedMessage.isStringEmpty(teamName_)) {
            GeneratedMessage.writeString(output, 2, teamName_);
        }
        // Writes each element as its own tag-26 record, the unpacked form that repeated strings
        // use. getRaw passes the stored form along, so no decode is forced.
        for (int i = 0; i < members_.size(); i++) {
            GeneratedMessage.writeString(output, 3, members_.getRaw(i));
        }
        for (int i = 0; i < officers_.size(); i++) {
            GeneratedMessage.writeString(output, 4, officers_.getRaw(i));
        }
        for (int i = 0; i < coLeaders_.size(); i++) {
            GeneratedMessage.writeString(output, 5, coLeaders_.getRaw(i));
        }
        // Optional fields are written based on their presence bit, not on emptiness. A leader set
        // to the empty string still produces tag 50 with length zero, two bytes in total.
        if ((bitField0_ & 0x00000001) != 0) {
            GeneratedMessage.writeString(output, 6, leader_);
        }
        // Compares raw bits, so only positive zero is skipped. -0.0 has its sign bit set, so its
        // raw bits are nonzero and it is written as nine bytes: tag 57 plus eight data bytes. Any
        // NaN is written as well.
        if (java.lang.Double.doubleToRawLongBits(dtr_) != 0) {
            output.writeDouble(7, dtr_);
        }
        if (regenerationMillis_ != 0L) {
            output.writeInt64(8, regenerationMillis_);
        }
        if (regeneratingDtr_ != false) {
            output.writeBool(9, regeneratingDtr_);
        }
        if (balance_ != 0L) {
            output.writeInt64(10, balance_);
        }
        if (points_ != 0L) {
            output.writeInt64(11, points_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // Writes the embedded location as a length-delimited record whose length prefix is the
            // sub-message's own serialized size.
            output.writeMessage(12, getHomeLocation());
        }
        if ((bitField0_ & 0x00000004) != 0) {
            GeneratedMessage.writeString(output, 13, focusedTeam_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            GeneratedMessage.writeString(output, 14, focusedPlayer_);
        }
        if (lettingInBaseSize_ != 0) {
            output.writeInt32(15, lettingInBaseSize_);
        }
        if (kothWins_ != 0) {
            output.writeInt32(16, kothWins_);
        }
        if (citadelWins_ != 0) {
            output.writeInt32(17, citadelWins_);
        }
        if (conquestWins_ != 0) {
            output.writeInt32(18, conquestWins_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeMessage(19, getRallyPoint());
        }
        // Allies use the same per-element layout as members, but under tag 162, which takes two
        // bytes.
        for (int i = 0; i < allies_.size(); i++) {
            GeneratedMessage.writeString(output, 20, allies_.getRaw(i));
        }
        // Repeated messages are written one length-delimited record per element, in list order, so
        // the order survives a round trip.
        for (int i = 0; i < allyRequests_.size(); i++) {
            output.writeMessage(21, allyRequests_.get(i));
        }
        for (int i = 0; i < inviteRequests_.size(); i++) {
            output.writeMessage(22, inviteRequests_.get(i));
        }
        // Fields the parser did not recognize are kept and written back last, so a parse-and-write
        // round trip preserves fields this class does not know.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks a size that has not been computed yet. The message never changes
        // after it is built, so the first result stays valid and later calls return it straight
        // away.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(teamId_)) {
            size += GeneratedMessage.computeStringSize(1, teamId_);
        }
        if (!GeneratedMessage.isStringEmpty(teamName_)) {
            size += GeneratedMessage.computeStringSize(2, teamName_);
        }
        {
            // A string list's size is each element's length prefix plus its bytes, plus one tag
            // byte per element, since the tag for field 3 fits in one byte. For members ["ab",
            // "c"]: the data is (1+2)+(1+1) = 5, the tags add 2, for 7 bytes in total.
            int dataSize = 0;
            for (int i = 0; i < members_.size(); i++) {
                dataSize += computeStringSizeNoTag(members_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getMembersList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < officers_.size(); i++) {
                dataSize += computeStringSizeNoTag(officers_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getOfficersList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < coLeaders_.size(); i++) {
                dataSize += computeStringSizeNoTag(coLeaders_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getCoLeadersList().size();
        }
        // Every condition here must match writeTo exactly. If a field were counted here but not
        // written, or written but not counted, the length prefix that a parent writes would be
        // wrong.
        if ((bitField0_ & 0x00000001) != 0) {
            size += GeneratedMessage.computeStringSize(6, leader_);
        }
        // Uses the same raw-bit test as writeTo. A double that is written always costs nine bytes
        // here: one tag byte and eight fixed bytes.
        if (java.lang.Double.doubleToRawLongBits(dtr_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(7, dtr_);
        }
        if (regenerationMillis_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(8, regenerationMillis_);
        }
        if (regeneratingDtr_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(9, regeneratingDtr_);
        }
        if (balance_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(10, balance_);
        }
        if (points_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(11, points_);
        }
        // Counts the tag, the length varint and the location's own cached size, matching the
        // writeMessage call in writeTo.
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputStream
                    .computeMessageSize(12, getHomeLocation());
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += GeneratedMessage.computeStringSize(13, focusedTeam_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += GeneratedMessage.computeStringSize(14, focusedPlayer_);
        }
        if (lettingInBaseSize_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(15, lettingInBaseSize_);
        }
        // Tags for fields 16 to 18 take two bytes. For example, kothWins = 5 counts 2 + 1 = 3
        // bytes.
        if (kothWins_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(16, kothWins_);
        }
        if (citadelWins_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(17, citadelWins_);
        }
        if (conquestWins_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(18, conquestWins_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputStream
                    .computeMessageSize(19, getRallyPoint());
        }
        {
            // The tag for field 20 is 162, which needs two varint bytes, hence the factor of 2.
            // For allies ["x"] the cost is 2 + 1 + 1 = 4 bytes.
            int dataSize = 0;
            for (int i = 0; i < allies_.size(); i++) {
                dataSize += computeStringSizeNoTag(allies_.getRaw(i));
            }
            size += dataSize;
            size += 2 * getAlliesList().size();
        }
        // Each request counts its tag, its length prefix and its own serialized size, so a
        // request's size is computed once and cached in that request.
        for (int i = 0; i < allyRequests_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(21, allyRequests_.get(i));
        }
        for (int i = 0; i < inviteRequests_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(22, inviteRequests_.get(i));
        }
        // Unknown fields are counted too, because writeTo writes them back.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares field by field using the same presence rules as writeTo: implicit fields by
        // value only, optional fields first by presence bit and then by value. An unset leader and
        // a leader set to the empty string are therefore unequal.
        if (obj == this) {
            return true;
        }
        if (!
                (obj instanceof Team)) {
            // Any other object, including a message of a different type, is handed to the base
            // class comparison.
            return super.equals(obj);
        }
        Team other =
                (Team) obj;

        if (!getTeamId()
                .equals(other.getTeamId())) return false;
        if (!getTeamName()
                .equals(other.getTeamName())) return false;
        // List equality is element by element and in order, so the same members in a different
        // order make two teams unequal.
        if (!getMembersList()
                .equals(other.getMembersList())) return false;
        if (!getOfficersList()
                .equals(other.getOfficersList())) return false;
        if (!getCoLeadersList()
                .equals(other.getCoLeadersList())) return false;
        // Checking presence first means that when both leaders are unset their stored values are
        // never compared.
        if (hasLeader() != other.hasLeader()) return false;
        if (hasLeader()) {
            if (!getLeader()
                    .equals(other.getLeader())) return false;
        }
        // doubleToLongBits folds every NaN into one bit pattern, so two NaN dtr values compare
        // equal. 0.0 and -0.0 have different bits and compare unequal.
        if (java.lang.Double.doubleToLongBits(getDtr())
                != java.lang.Double.doubleToLongBits(
                other.getDtr())) return false;
        if (getRegenerationMillis()
                != other.getRegenerationMillis()) return false;
        if (getRegeneratingDtr()
                != other.getRegeneratingDtr()) return false;
        if (getBalance()
                != other.getBalance()) return false;
        if (getPoints()
                != other.getPoints()) return false;
        // Locations are compared only when both sides have one, using Location's own equals.
        if (hasHomeLocation() != other.hasHomeLocation()) return false;
        if (hasHomeLocation()) {
            if (!getHomeLocation()
                    .equals(other.getHomeLocation())) return false;
        }
        if (hasFocusedTeam() != other.hasFocusedTeam()) return false;
        if (hasFocusedTeam()) {
            if (!getFocusedTeam()
                    .equals(other.getFocusedTeam())) return false;
        }
        if (hasFocusedPlayer() != other.hasFocusedPlayer()) return false;
        if (hasFocusedPlayer()) {
            if (!getFocusedPlayer()
                    .equals(other.getFocusedPlayer())) return false;
        }
        if (getLettingInBaseSize()
                != other.getLettingInBaseSize()) return false;
        if (getKothWins()
                != other.getKothWins()) return false;
        if (getCitadelWins()
                != other.getCitadelWins()) return false;
        if (getConquestWins()
                != other.getConquestWins()) return false;
        if (hasRallyPoint() != other.hasRallyPoint()) return false;
        if (hasRallyPoint()) {
            if (!getRallyPoint()
                    .equals(other.getRallyPoint())) return false;
        }
        if (!getAlliesList()
                .equals(other.getAlliesList())) return false;
        // Ally and invite requests are compared as ordered lists, using each request's own equals.
        if (!getAllyRequestsList()
                .equals(other.getAllyRequestsList())) return false;
        if (!getInviteRequestsList()
                .equals(other.getInviteRequestsList())) return false;
        // Unknown fields are part of equality, so two teams with identical known fields still
        // differ if only one of them carried extra unrecognized data.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A hash that happens to come out as zero is simply computed
        // again on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field that is included adds its field number and then its value, mixed with
        // different primes. Unset optional fields and empty lists are skipped, which keeps
        // messages that are equal under equals hashing alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TEAMID_FIELD_NUMBER;
        hash = (53 * hash) + getTeamId().hashCode();
        hash = (37 * hash) + TEAMNAME_FIELD_NUMBER;
        hash = (53 * hash) + getTeamName().hashCode();
        // Skipping empty lists matches equals, where an empty list equals the other side's empty
        // list.
        if (getMembersCount() > 0) {
            hash = (37 * hash) + MEMBERS_FIELD_NUMBER;
            hash = (53 * hash) + getMembersList().hashCode();
        }
        if (getOfficersCount() > 0) {
            hash = (37 * hash) + OFFICERS_FIELD_NUMBER;
            hash = (53 * hash) + getOfficersList().hashCode();
        }
        if (getCoLeadersCount() > 0) {
            hash = (37 * hash) + COLEADERS_FIELD_NUMBER;
            hash = (53 * hash) + getCoLeadersList().hashCode();
        }
        // Optional fields are hashed only when present, mirroring the presence check equals does
        // first.
        if (hasLeader()) {
            hash = (37 * hash) + LEADER_FIELD_NUMBER;
            hash = (53 * hash) + getLeader().hashCode();
        }
        hash = (37 * hash) + DTR_FIELD_NUMBER;
        // Hashes the same bit pattern that equals compares, so NaN and -0.0 are treated the same
        // way by both methods.
        hash = (53 * hash) + Internal.hashLong(
                java.lang.Double.doubleToLongBits(getDtr()));
        hash = (37 * hash) + REGENERATIONMILLIS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getRegenerationMillis());
        hash = (37 * hash) + REGENERATINGDTR_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getRegeneratingDtr());
        hash = (37 * hash) + BALANCE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getBalance());
        hash = (37 * hash) + POINTS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getPoints());
        if (hasHomeLocation()) {
            hash = (37 * hash) + HOMELOCATION_FIELD_NUMBER;
            hash = (53 * hash) + getHomeLocation().hashCode();
        }
        if (hasFocusedTeam()) {
            hash = (37 * hash) + FOCUSEDTEAM_FIELD_NUMBER;
            hash = (53 * hash) + getFocusedTeam().hashCode();
        }
        if (hasFocusedPlayer()) {
            hash = (37 * hash) + FOCUSEDPLAYER_FIELD_NUMBER;
            hash = (53 * hash) + getFocusedPlayer().hashCode();
        }
        // int32 fields are added directly as their value, with no further mixing.
        hash = (37 * hash) + LETTINGINBASESIZE_FIELD_NUMBER;
        hash = (53 * hash) + getLettingInBaseSize();
        hash = (37 * hash) + KOTHWINS_FIELD_NUMBER;
        hash = (53 * hash) + getKothWins();
        hash = (37 * hash) + CITADELWINS_FIELD_NUMBER;
        hash = (53 * hash) + getCitadelWins();
        hash = (37 * hash) + CONQUESTWINS_FIELD_NUMBER;
        hash = (53 * hash) + getConquestWins();
        if (hasRallyPoint()) {
            hash = (37 * hash) + RALLYPOINT_FIELD_NUMBER;
            hash = (53 * hash) + getRallyPoint().hashCode();
        }
        if (getAlliesCount() > 0) {
            hash = (37 * hash) + ALLIES_FIELD_NUMBER;
            hash = (53 * hash) + getAlliesList().hashCode();
        }
        if (getAllyRequestsCount() > 0) {
            hash = (37 * hash) + ALLYREQUESTS_FIELD_NUMBER;
            hash = (53 * hash) + getAllyRequestsList().hashCode();
        }
        if (getInviteRequestsCount() > 0) {
            hash = (37 * hash) + INVITEREQUESTS_FIELD_NUMBER;
            hash = (53 * hash) + getInviteRequestsList().hashCode();
        }
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. AbstractParser then checks that the result is
     * initialized, which for Team always passes.
     */
    public static Team parseFrom(
            ByteBuffer data)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed on to nested messages. A null registry is rejected in
     * Builder.mergeFrom before any bytes are read.
     */
    public static Team parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Team parseFrom(
            ByteString data)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Team parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads exactly the given array. An empty array yields a Team equal to the default instance.
     */
    public static Team parseFrom(byte[] data)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Team parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so a failure of the stream itself surfaces
     * as a plain IOException rather than being wrapped.
     */
    public static Team parseFrom(InputStream input)
            throws
            IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Team parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws
            IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several Team messages can
     * be read one after another from one stream. Returns null when the stream is already at its
     * end.
     */
    public static Team parseDelimitedFrom(InputStream input)
            throws
            IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Team parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws
            IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from a stream the caller already wraps. The stream is not required to be fully
     * consumed after this message ends.
     */
    public static Team parseFrom(
            CodedInputStream input)
            throws
            IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static Team parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws
            IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns an empty builder, not a copy of this message; toBuilder is the method that
        // copies.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() is recognized by its identity check and becomes a plain new
        // Builder, with no merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            Team prototype) {
        // Copies prototype into a fresh builder through mergeFrom(Team). Only non-default implicit
        // fields and present optional fields carry over, and the lists stay shared with prototype
        // until the builder first changes them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since it would change nothing. For any other
        // message the new builder starts as a copy made by mergeFrom(Team).
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // Used when this Team is nested inside another message's builder. Changes here are
        // reported to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cc.elrolio.damascus.api.team.Team}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.team.Team)
            TeamOrBuilder {
        /**
         * Returns the same descriptor as the message's getDescriptor, so a builder and the message
         * it builds share one schema.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_Team_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the shared accessor table to the builder class, so reflective set calls on a
            // Team builder reach these setters.
            return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_Team_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Team.class,
                            Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.team.Team.newBuilder()
        private Builder() {
            // Checks alwaysUseFieldBuilders before any field is touched.
            maybeForceBuilderInitialization();
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);
            // super(parent) records the parent that will receive change notices, and only then are
            // nested builders created, so they pick up that parent.
            maybeForceBuilderInitialization();
        }

        /**
         * When the base class's alwaysUseFieldBuilders flag is on, creates the nested builders for
         * the four message fields up front, so every access goes through them. Otherwise each is
         * created only when first needed.
         */
        private void maybeForceBuilderInitialization() {
            if (
                    Team.alwaysUseFieldBuilders) {
                getHomeLocationFieldBuilder();
                getRallyPointFieldBuilder();
                getAllyRequestsFieldBuilder();
                getInviteRequestsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to its default and drops all presence and ownership bits. The
            // single-field builders are disposed of and forgotten, while the repeated-field
            // builders are emptied and kept, with the plain lists set to null because those
            // builders still own the data.
            super.clear();
            bitField0_ = 0;
            teamId_ = "";
            teamName_ = "";
            members_ =
                    LazyStringArrayList.emptyList();
            officers_ =
                    LazyStringArrayList.emptyList();
            coLeaders_ =
                    LazyStringArrayList.emptyList();
            leader_ = "";
            dtr_ = 0D;
            regenerationMillis_ = 0L;
            regeneratingDtr_ = false;
            balance_ = 0L;
            points_ = 0L;
            homeLocation_ = null;
            if (homeLocationBuilder_ != null) {
                homeLocationBuilder_.dispose();
                homeLocationBuilder_ = null;
            }
            focusedTeam_ = "";
            focusedPlayer_ = "";
            lettingInBaseSize_ = 0;
            kothWins_ = 0;
            citadelWins_ = 0;
            conquestWins_ = 0;
            rallyPoint_ = null;
            if (rallyPointBuilder_ != null) {
                rallyPointBuilder_.dispose();
                rallyPointBuilder_ = null;
            }
            allies_ =
                    LazyStringArrayList.emptyList();
            if (allyRequestsBuilder_ == null) {
                allyRequests_ = Collections.emptyList();
            } else {
                allyRequests_ = null;
                allyRequestsBuilder_.clear();
            }
            // Clearing bit 0x100000 marks the request list as not owned, so the next add copies
            // before writing. clearAllyRequests keeps the same rule.
            bitField0_ = (bitField0_ & ~0x00100000);
            if (inviteRequestsBuilder_ == null) {
                inviteRequests_ = Collections.emptyList();
            } else {
                inviteRequests_ = null;
                inviteRequestsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00200000);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return TeamOuterClass.internal_static_cc_elrolio_damascus_api_team_Team_descriptor;
        }

        @Override
        public Team getDefaultInstanceForType() {
            // Returns the shared default instance, whose values the clear methods restore field by
            // field.
            return Team.getDefaultInstance();
        }

        @Override
        public Team build() {
            // Throws newUninitializedMessageException if the result is not initialized. For Team
            // that check always passes, so build behaves exactly like buildPartial.
            Team result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Team buildPartial() {
            Team result =
                    new Team(this);
            // Repeated message fields are handled first and on every build. They always need a
            // value, and this step clears bits 0x100000 and 0x200000 before the zero test that
            // follows.
            buildPartialRepeatedFields(result);
            // If no other field was touched, the result keeps the defaults from its field
            // initializers and buildPartial0 is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt tells the base class that a message now reflects the current state. Its
            // later onChanged calls rely on this when deciding whether a parent must be told about
            // further edits.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(
                Team result) {
            if (allyRequestsBuilder_ == null) {
                if (((bitField0_ & 0x00100000) != 0)) {
                    // Freezing the list and clearing the ownership bit leaves the builder and the
                    // new message sharing one list that neither can change. A later add on the
                    // builder copies it first through ensureAllyRequestsIsMutable, so the built
                    // message is never altered.
                    allyRequests_ = Collections.unmodifiableList(allyRequests_);
                    bitField0_ = (bitField0_ & ~0x00100000);
                }
                result.allyRequests_ = allyRequests_;
            } else {
                // When a nested builder is active, it produces its own immutable list of built
                // requests.
                result.allyRequests_ = allyRequestsBuilder_.build();
            }
            // Invite requests follow the same freeze-and-release rule, using bit 0x200000.
            if (inviteRequestsBuilder_ == null) {
                if (((bitField0_ & 0x00200000) != 0)) {
                    inviteRequests_ = Collections.unmodifiableList(inviteRequests_);
                    bitField0_ = (bitField0_ & ~0x00200000);
                }
                result.inviteRequests_ = inviteRequests_;
            } else {
                result.inviteRequests_ = inviteRequestsBuilder_.build();
            }
        }

        private void buildPartial0(Team result) {
            // Copies each field whose builder bit is set and builds the message's presence mask at
            // the same time: builder bits 0x20, 0x800, 0x1000, 0x2000 and 0x40000 become message
            // bits 0x1, 0x2, 0x4, 0x8 and 0x10. For example, a builder with 0x821 set (teamId,
            // leader, homeLocation) yields a message bitField0_ of 0x3.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.teamId_ = teamId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.teamName_ = teamName_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // makeImmutable freezes the builder's list before it is shared. The builder's next
                // edit then goes through ensureMembersIsMutable and copies the list instead of
                // changing the message.
                members_.makeImmutable();
                result.members_ = members_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                officers_.makeImmutable();
                result.officers_ = officers_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                coLeaders_.makeImmutable();
                result.coLeaders_ = coLeaders_;
            }
            // Starts empty so that only the five optional fields can set bits. Implicit fields are
            // copied below without getting a presence bit.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.leader_ = leader_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.dtr_ = dtr_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.regenerationMillis_ = regenerationMillis_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.regeneratingDtr_ = regeneratingDtr_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.balance_ = balance_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.points_ = points_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                // When a nested builder exists it owns the value, so the location is built from
                // it. Otherwise the stored message is used as it is.
                result.homeLocation_ = homeLocationBuilder_ == null
                        ? homeLocation_
                        : homeLocationBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.focusedTeam_ = focusedTeam_;
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.focusedPlayer_ = focusedPlayer_;
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.lettingInBaseSize_ = lettingInBaseSize_;
            }
            if (((from_bitField0_ & 0x00008000) != 0)) {
                result.kothWins_ = kothWins_;
            }
            if (((from_bitField0_ & 0x00010000) != 0)) {
                result.citadelWins_ = citadelWins_;
            }
            if (((from_bitField0_ & 0x00020000) != 0)) {
                result.conquestWins_ = conquestWins_;
            }
            if (((from_bitField0_ & 0x00040000) != 0)) {
                // Follows the same ownership rule as homeLocation; builder bit 0x40000 becomes
                // message bit 0x10.
                result.rallyPoint_ = rallyPointBuilder_ == null
                        ? rallyPoint_
                        : rallyPointBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00080000) != 0)) {
                allies_.makeImmutable();
                result.allies_ = allies_;
            }
            // ORed in rather than assigned. A freshly built result has no bits yet, so this
            // amounts to setting the mask.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A Team is merged field by field. Any other message type goes to the base class
            // merge, which works from descriptors.
            if (other instanceof Team) {

                return mergeFrom((Team) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Team other) {
            // Merging the default instance would change nothing, so the method returns early
            // without calling onChanged.
            if (other == Team.getDefaultInstance()) {
                return this;
            }
            // Implicit fields follow the usual merge rule: a value in other replaces this
            // builder's value only when it is not the default. Strings are copied in their stored
            // form.
            if (!other.getTeamId().isEmpty()) {
                teamId_ = other.teamId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getTeamName().isEmpty()) {
                teamName_ = other.teamName_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            // If this builder's list is empty, it takes other's list object without copying and
            // sets the bit. That list is frozen, so a later edit copies it first. Otherwise
            // other's elements are appended: ["a"] merged with ["b"] gives ["a", "b"].
            if (!other.members_.isEmpty()) {
                if (members_.isEmpty()) {
                    members_ = other.members_;
                    bitField0_ |= 0x00000004;
                } else {
                    ensureMembersIsMutable();
                    members_.addAll(other.members_);
                }
                onChanged();
            }
            if (!other.officers_.isEmpty()) {
                if (officers_.isEmpty()) {
                    officers_ = other.officers_;
                    bitField0_ |= 0x00000008;
                } else {
                    ensureOfficersIsMutable();
                    officers_.addAll(other.officers_);
                }
                onChanged();
            }
            if (!other.coLeaders_.isEmpty()) {
                if (coLeaders_.isEmpty()) {
                    coLeaders_ = other.coLeaders_;
                    bitField0_ |= 0x00000010;
                } else {
                    ensureCoLeadersIsMutable();
                    coLeaders_.addAll(other.coLeaders_);
                }
                onChanged();
            }
            // Optional fields merge on presence, not value, so a leader in other that is set but
            // empty still overwrites this builder's leader.
            if (other.hasLeader()) {
                leader_ = other.leader_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            // Because -0.0 == 0D in Java, a dtr of -0.0 in other counts as default here and does
            // not replace this builder's value. Values that are copied go through setDtr, which
            // sets the bit and sends the change notice.
            if (other.getDtr() != 0D) {
                setDtr(other.getDtr());
            }
            if (other.getRegenerationMillis() != 0L) {
                setRegenerationMillis(other.getRegenerationMillis());
            }
            if (other.getRegeneratingDtr() != false) {
                setRegeneratingDtr(other.getRegeneratingDtr());
            }
            // A balance of 0 in other leaves this builder's balance as it was. With this builder
            // at 5 and other at 0, the result stays 5.
            if (other.getBalance() != 0L) {
                setBalance(other.getBalance());
            }
            if (other.getPoints() != 0L) {
                setPoints(other.getPoints());
            }
            // The location is merged, not replaced, when this builder already has a non-default
            // one: fields set in other's location overwrite, and the rest are kept.
            if (other.hasHomeLocation()) {
                mergeHomeLocation(other.getHomeLocation());
            }
            if (other.hasFocusedTeam()) {
                focusedTeam_ = other.focusedTeam_;
                bitField0_ |= 0x00001000;
                onChanged();
            }
            if (other.hasFocusedPlayer()) {
                focusedPlayer_ = other.focusedPlayer_;
                bitField0_ |= 0x00002000;
                onChanged();
            }
            if (other.getLettingInBaseSize() != 0) {
                setLettingInBaseSize(other.getLettingInBaseSize());
            }
            if (other.getKothWins() != 0) {
                setKothWins(other.getKothWins());
            }
            if (other.getCitadelWins() != 0) {
                setCitadelWins(other.getCitadelWins());
            }
            if (other.getConquestWins() != 0) {
                setConquestWins(other.getConquestWins());
            }
            if (other.hasRallyPoint()) {
                mergeRallyPoint(other.getRallyPoint());
            }
            if (!other.allies_.isEmpty()) {
                if (allies_.isEmpty()) {
                    allies_ = other.allies_;
                    bitField0_ |= 0x00080000;
                } else {
                    ensureAlliesIsMutable();
                    allies_.addAll(other.allies_);
                }
                onChanged();
            }
            // Without a nested builder, lists are adopted or appended as for the string lists.
            // Adopting clears the ownership bit 0x100000, because the adopted list belongs to
            // other.
            if (allyRequestsBuilder_ == null) {
                if (!other.allyRequests_.isEmpty()) {
                    if (allyRequests_.isEmpty()) {
                        allyRequests_ = other.allyRequests_;
                        bitField0_ = (bitField0_ & ~0x00100000);
                    } else {
                        ensureAllyRequestsIsMutable();
                        allyRequests_.addAll(other.allyRequests_);
                    }
                    onChanged();
                }
            } else {
                if (!other.allyRequests_.isEmpty()) {
                    // If the nested builder is still empty, it is discarded and other's list is
                    // adopted directly instead of wrapping each element. A new nested builder is
                    // made only under alwaysUseFieldBuilders. A nested builder that is not empty
                    // simply receives all of other's requests.
                    if (allyRequestsBuilder_.isEmpty()) {
                        allyRequestsBuilder_.dispose();
                        allyRequestsBuilder_ = null;
                        allyRequests_ = other.allyRequests_;
                        bitField0_ = (bitField0_ & ~0x00100000);
                        allyRequestsBuilder_ =
                                Team.alwaysUseFieldBuilders ?
                                        getAllyRequestsFieldBuilder() : null;
                    } else {
                        allyRequestsBuilder_.addAllMessages(other.allyRequests_);
                    }
                }
            }
            // Invite requests are merged under the same two ownership paths, using bit 0x200000.
            if (inviteRequestsBuilder_ == null) {
                if (!other.inviteRequests_.isEmpty()) {
                    if (inviteRequests_.isEmpty()) {
                        inviteRequests_ = other.inviteRequests_;
                        bitField0_ = (bitField0_ & ~0x00200000);
                    } else {
                        ensureInviteRequestsIsMutable();
                        inviteRequests_.addAll(other.inviteRequests_);
                    }
                    onChanged();
                }
            } else {
                if (!other.inviteRequests_.isEmpty()) {
                    if (inviteRequestsBuilder_.isEmpty()) {
                        inviteRequestsBuilder_.dispose();
                        inviteRequestsBuilder_ = null;
                        inviteRequests_ = other.inviteRequests_;
                        bitField0_ = (bitField0_ & ~0x00200000);
                        inviteRequestsBuilder_ =
                                Team.alwaysUseFieldBuilders ?
                                        getInviteRequestsFieldBuilder() : null;
                    } else {
                        inviteRequestsBuilder_.addAllMessages(other.inviteRequests_);
                    }
                }
            }
            // Unknown fields from other are merged as well, followed by one final onChanged for
            // the whole merge.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder always counts as initialized, whatever
            // its contents.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws
                IOException {
            // Rejects a null registry before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and the wire type as (number << 3) | type.
                    // Field 1 with the length-delimited type 2 reads as 10, and a tag of 0 means
                    // the input is exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // A later occurrence of a singular field overwrites an earlier one.
                            // readStringRequireUtf8 fails the parse on malformed UTF-8.
                            teamId_
                                    = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            teamName_
                                    = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Each occurrence of tag 26 appends one element, so repeated strings build
                        // up in input order. ensureMembersIsMutable copies a frozen list before
                        // the first add.
                        case 26: {
                            String s =
                                    input.readStringRequireUtf8();
                            ensureMembersIsMutable();
                            members_.add(s);
                            break;
                        } // case 26
                        case 34: {
                            String s =
                                    input.readStringRequireUtf8();
                            ensureOfficersIsMutable();
                            officers_.add(s);
                            break;
                        } // case 34
                        case 42: {
                            String s =
                                    input.readStringRequireUtf8();
                            ensureCoLeadersIsMutable();
                            coLeaders_.add(s);
                            break;
                        } // case 42
                        // Tag 50 is field 6. Reading it sets builder bit 0x20, so the built
                        // message reports hasLeader even for an empty value.
                        case 50: {
                            leader_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        // Tag 57 is field 7 with wire type 1, an eight-byte fixed value, which is
                        // how doubles are encoded.
                        case 57: {
                            dtr_ = input.readDouble();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 57
                        // Tags 64, 72, 80 and 88 are fields 8 to 11 with wire type 0, varints.
                        // Each sets its builder bit even when the value read is zero.
                        case 64: {
                            regenerationMillis_ = input.readInt64();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 64
                        case 72: {
                            regeneratingDtr_ = input.readBool();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 72
                        case 80: {
                            balance_ = input.readInt64();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 80
                        case 88: {
                            points_ = input.readInt64();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 88
                        // Tag 98 is field 12. The location is parsed into the nested builder, so
                        // if the field appears twice, the second occurrence merges into the first
                        // instead of replacing it.
                        case 98: {
                            input.readMessage(
                                    getHomeLocationFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 98
                        case 106: {
                            focusedTeam_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 106
                        case 114: {
                            focusedPlayer_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 114
                        case 120: {
                            lettingInBaseSize_ = input.readInt32();
                            bitField0_ |= 0x00004000;
                            break;
                        } // case 120
                        // Tags for fields 16 and above arrive as two-byte varints, but readTag
                        // returns the decoded number, so they are matched as plain ints such as
                        // 128 for field 16.
                        case 128: {
                            kothWins_ = input.readInt32();
                            bitField0_ |= 0x00008000;
                            break;
                        } // case 128
                        case 136: {
                            citadelWins_ = input.readInt32();
                            bitField0_ |= 0x00010000;
                            break;
                        } // case 136
                        case 144: {
                            conquestWins_ = input.readInt32();
                            bitField0_ |= 0x00020000;
                            break;
                        } // case 144
                        // Tag 154 is field 19. The rally point merges across repeated occurrences,
                        // in the same way as homeLocation.
                        case 154: {
                            input.readMessage(
                                    getRallyPointFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00040000;
                            break;
                        } // case 154
                        case 162: {
                            String s =
                                    input.readStringRequireUtf8();
                            ensureAlliesIsMutable();
                            allies_.add(s);
                            break;
                        } // case 162
                        // Tag 170 is field 21. Each ally request is parsed into a complete message
                        // first, then appended to the plain list or to the nested builder,
                        // whichever currently owns the field.
                        case 170: {
                            AllyRequest m =
                                    input.readMessage(
                                            AllyRequest.parser(),
                                            extensionRegistry);
                            if (allyRequestsBuilder_ == null) {
                                ensureAllyRequestsIsMutable();
                                allyRequests_.add(m);
                            } else {
                                allyRequestsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 170
                        // Tag 178 is field 22. Invite requests are parsed and stored in the same
                        // way as ally requests.
                        case 178: {
                            InviteRequest m =
                                    input.readMessage(
                                            InviteRequest.parser(),
                                            extensionRegistry);
                            if (inviteRequestsBuilder_ == null) {
                                ensureInviteRequestsIsMutable();
                                inviteRequests_.add(m);
                            } else {
                                inviteRequestsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 178
                        // Unrecognized tags are stored as unknown fields. parseUnknownField
                        // returns false only for an end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps an IOException that was carried inside InvalidProtocolBufferException,
                // so callers see the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder learns about fields that were
                // merged before the error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder bits 0x1 to 0x80000 mark fields 1 to 20, in order, as touched; for example
         * teamId is 0x1, leader 0x20, homeLocation 0x800 and allies 0x80000. Bits 0x100000 and
         * 0x200000 mean this builder owns a mutable ArrayList for allyRequests and inviteRequests.
         * Once built, only the optional fields keep a presence bit.
         */
        private int bitField0_;

        /**
         * Holds a String, or a ByteString when it was set by setTeamIdBytes or read from the wire.
         */
        private Object teamId_ = "";

        /**
         * <code>string teamId = 1;</code>
         *
         * @return The teamId.
         */
        public String getTeamId() {
            // Caches the decoded String in place of the bytes, just as the message's getter does.
            Object ref = teamId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                teamId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string teamId = 1;</code>
         *
         * @return The bytes for teamId.
         */
        public ByteString
        getTeamIdBytes() {
            Object ref = teamId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                teamId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string teamId = 1;</code>
         *
         * @param value The teamId to set.
         * @return This builder for chaining.
         */
        public Builder setTeamId(
                String value) {
            // Null is rejected. An empty string is accepted and sets bit 0x1 here, but the built
            // message still treats an empty teamId as unset and leaves it out when writing.
            if (value == null) {
                throw new NullPointerException();
            }
            teamId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string teamId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTeamId() {
            // Restores the default instance's value and clears the bit, so buildPartial0 will not
            // copy the field.
            teamId_ = getDefaultInstance().getTeamId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string teamId = 1;</code>
         *
         * @param value The bytes for teamId to set.
         * @return This builder for chaining.
         */
        public Builder setTeamIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checks the bytes for valid UTF-8 before storing them, so invalid text fails here
            // rather than at serialization.
            checkByteStringIsUtf8(value);
            teamId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Field 2 is stored the same way as teamId: a String or ByteString, with builder bit 0x2
         * marking it as touched.
         */
        private Object teamName_ = "";

        /**
         * <code>string teamName = 2;</code>
         *
         * @return The teamName.
         */
        public String getTeamName() {
            Object ref = teamName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                teamName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string teamName = 2;</code>
         *
         * @return The bytes for teamName.
         */
        public ByteString
        getTeamNameBytes() {
            Object ref = teamName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                teamName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string teamName = 2;</code>
         *
         * @param value The teamName to set.
         * @return This builder for chaining.
         */
        public Builder setTeamName(
                String value) {
            // The same null rule applies as for setTeamId. An empty name sets the bit but is still
            // left out on write.
            if (value == null) {
                throw new NullPointerException();
            }
            teamName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string teamName = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTeamName() {
            teamName_ = getDefaultInstance().getTeamName();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string teamName = 2;</code>
         *
         * @param value The bytes for teamName to set.
         * @return This builder for chaining.
         */
        public Builder setTeamNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checked for UTF-8 here so that invalid bytes never reach the stored field.
            checkByteStringIsUtf8(value);
            teamName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared frozen empty list. ensureMembersIsMutable replaces it with a
         * private copy the first time it is edited.
         */
        private LazyStringArrayList members_ =
                LazyStringArrayList.emptyList();

        /**
         * Copy-on-write: if the current list is frozen, because it is shared with a built message
         * or was taken from a merge, a private copy replaces it. The bit is set either way, since
         * every caller is about to change the list.
         */
        private void ensureMembersIsMutable() {
            if (!members_.isModifiable()) {
                members_ =
                        new LazyStringArrayList(members_);
            }
            bitField0_ |= 0x00000004;
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @return A list containing the members.
         */
        public ProtocolStringList
        getMembersList() {
            // Freezes the list before returning it, so callers cannot change builder state through
            // it. The builder's next edit pays for one copy.
            members_.makeImmutable();
            return members_;
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @return The count of members.
         */
        public int getMembersCount() {
            return members_.size();
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The members at the given index.
         */
        public String getMembers(int index) {
            // Reads the current list without freezing it, so index reads do not force a later
            // copy.
            return members_.get(index);
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the members at the given index.
         */
        public ByteString
        getMembersBytes(int index) {
            return members_.getByteString(index);
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @param index The index to set the value at.
         * @param value The members to set.
         * @return This builder for chaining.
         */
        public Builder setMembers(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMembersIsMutable();
            // set throws for any index outside the current size, possibly after the list has
            // already been copied.
            members_.set(index, value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @param value The members to add.
         * @return This builder for chaining.
         */
        public Builder addMembers(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMembersIsMutable();
            // Adds to the end of the list, which may have just been made private by the call
            // above.
            members_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @param values The members to add.
         * @return This builder for chaining.
         */
        public Builder addAllMembers(
                Iterable<String> values) {
            ensureMembersIsMutable();
            // The library addAll rejects null elements, which a plain List.addAll would accept.
            AbstractMessageLite.Builder.addAll(
                    values, members_);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMembers() {
            // Replaces the list rather than clearing it, because the current list may be frozen
            // and shared with a built message.
            members_ =
                    LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string members = 3;</code>
         *
         * @param value The bytes of the members to add.
         * @return This builder for chaining.
         */
        public Builder addMembersBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes before the list is touched, so a bad element leaves the list
            // unchanged.
            checkByteStringIsUtf8(value);
            ensureMembersIsMutable();
            members_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        private LazyStringArrayList officers_ =
                LazyStringArrayList.emptyList();

        /**
         * Officers follow the same copy-on-write rule as members, with bit 0x8.
         */
        private void ensureOfficersIsMutable() {
            if (!officers_.isModifiable()) {
                officers_ =
                        new LazyStringArrayList(officers_);
            }
            bitField0_ |= 0x00000008;
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @return A list containing the officers.
         */
        public ProtocolStringList
        getOfficersList() {
            // Freezing here has the same effect as in getMembersList: the next edit copies the
            // list.
            officers_.makeImmutable();
            return officers_;
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @return The count of officers.
         */
        public int getOfficersCount() {
            return officers_.size();
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The officers at the given index.
         */
        public String getOfficers(int index) {
            return officers_.get(index);
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the officers at the given index.
         */
        public ByteString
        getOfficersBytes(int index) {
            return officers_.getByteString(index);
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @param index The index to set the value at.
         * @param value The officers to set.
         * @return This builder for chaining.
         */
        public Builder setOfficers(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOfficersIsMutable();
            // Replaces one officer in place. The index must already exist.
            officers_.set(index, value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @param value The officers to add.
         * @return This builder for chaining.
         */
        public Builder addOfficers(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOfficersIsMutable();
            officers_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @param values The officers to add.
         * @return This builder for chaining.
         */
        public Builder addAllOfficers(
                Iterable<String> values) {
            ensureOfficersIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, officers_);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOfficers() {
            // A fresh frozen empty list takes the place of whatever list was shared.
            officers_ =
                    LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string officers = 4;</code>
         *
         * @param value The bytes of the officers to add.
         * @return This builder for chaining.
         */
        public Builder addOfficersBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureOfficersIsMutable();
            officers_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        private LazyStringArrayList coLeaders_ =
                LazyStringArrayList.emptyList();

        /**
         * Co-leaders follow the same copy-on-write rule, with bit 0x10.
         */
        private void ensureCoLeadersIsMutable() {
            if (!coLeaders_.isModifiable()) {
                coLeaders_ =
                        new LazyStringArrayList(coLeaders_);
            }
            bitField0_ |= 0x00000010;
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @return A list containing the coLeaders.
         */
        public ProtocolStringList
        getCoLeadersList() {
            // The returned list is frozen; adding through this builder afterwards first makes a
            // private copy.
            coLeaders_.makeImmutable();
            return coLeaders_;
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @return The count of coLeaders.
         */
        public int getCoLeadersCount() {
            return coLeaders_.size();
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @param index The index of the element to return.
         * @return The coLeaders at the given index.
         */
        public String getCoLeaders(int index) {
            return coLeaders_.get(index);
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the coLeaders at the given index.
         */
        public ByteString
        getCoLeadersBytes(int index) {
            return coLeaders_.getByteString(index);
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @param index The index to set the value at.
         * @param value The coLeaders to set.
         * @return This builder for chaining.
         */
        public Builder setCoLeaders(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCoLeadersIsMutable();
            coLeaders_.set(index, value);
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @param value The coLeaders to add.
         * @return This builder for chaining.
         */
        public Builder addCoLeaders(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCoLeadersIsMutable();
            coLeaders_.add(value);
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @param values The coLeaders to add.
         * @return This builder for chaining.
         */
        public Builder addAllCoLeaders(
                Iterable<String> values) {
            ensureCoLeadersIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, coLeaders_);
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCoLeaders() {
            // Clearing bit 0x10 means buildPartial0 leaves the result's default empty list in
            // place.
            coLeaders_ =
                    LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string coLeaders = 5;</code>
         *
         * @param value The bytes of the coLeaders to add.
         * @return This builder for chaining.
         */
        public Builder addCoLeadersBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureCoLeadersIsMutable();
            coLeaders_.add(value);
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * Unlike the implicit strings, an empty value here still counts as present once bit 0x20
         * is set.
         */
        private Object leader_ = "";

        /**
         * <code>optional string leader = 6;</code>
         *
         * @return Whether the leader field is set.
         */
        public boolean hasLeader() {
            // Builder bit 0x20 is set by setLeader, setLeaderBytes, a merge of a present leader,
            // or tag 50 in the input.
            return (bitField0_ & 0x00000020) != 0;
        }

        /**
         * <code>optional string leader = 6;</code>
         *
         * @return The leader.
         */
        public String getLeader() {
            Object ref = leader_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                leader_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string leader = 6;</code>
         *
         * @return The bytes for leader.
         */
        public ByteString
        getLeaderBytes() {
            Object ref = leader_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                leader_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string leader = 6;</code>
         *
         * @param value The leader to set.
         * @return This builder for chaining.
         */
        public Builder setLeader(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the value and marks presence. Setting an empty leader makes hasLeader true on
            // the built message.
            leader_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>optional string leader = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLeader() {
            // Clearing the bit is what makes hasLeader false. The stored value is reset only so
            // that getLeader returns the default.
            leader_ = getDefaultInstance().getLeader();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <code>optional string leader = 6;</code>
         *
         * @param value The bytes for leader to set.
         * @return This builder for chaining.
         */
        public Builder setLeaderBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            // Stored as bytes after validation. getLeader decodes and caches them on its first
            // call.
            leader_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * Has no initializer, so it starts at Java's default of 0.0, the same as the field's
         * default.
         */
        private double dtr_;

        /**
         * <code>double dtr = 7;</code>
         *
         * @return The dtr.
         */
        @Override
        public double getDtr() {
            return dtr_;
        }

        /**
         * <code>double dtr = 7;</code>
         *
         * @param value The dtr to set.
         * @return This builder for chaining.
         */
        public Builder setDtr(double value) {

            // Any value, including 0.0, sets bit 0x40 and is copied by buildPartial0. writeTo
            // still leaves out a positive zero.
            dtr_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>double dtr = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDtr() {
            // Clears the bit before resetting the value; the two steps are independent, so their
            // order does not matter.
            bitField0_ = (bitField0_ & ~0x00000040);
            dtr_ = 0D;
            onChanged();
            return this;
        }

        private long regenerationMillis_;

        /**
         * <code>int64 regenerationMillis = 8;</code>
         *
         * @return The regenerationMillis.
         */
        @Override
        public long getRegenerationMillis() {
            return regenerationMillis_;
        }

        /**
         * <code>int64 regenerationMillis = 8;</code>
         *
         * @param value The regenerationMillis to set.
         * @return This builder for chaining.
         */
        public Builder setRegenerationMillis(long value) {

            // Any long is accepted, including negatives, which cost ten bytes each when written.
            regenerationMillis_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>int64 regenerationMillis = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRegenerationMillis() {
            bitField0_ = (bitField0_ & ~0x00000080);
            regenerationMillis_ = 0L;
            onChanged();
            return this;
        }

        private boolean regeneratingDtr_;

        /**
         * <code>bool regeneratingDtr = 9;</code>
         *
         * @return The regeneratingDtr.
         */
        @Override
        public boolean getRegeneratingDtr() {
            return regeneratingDtr_;
        }

        /**
         * <code>bool regeneratingDtr = 9;</code>
         *
         * @param value The regeneratingDtr to set.
         * @return This builder for chaining.
         */
        public Builder setRegeneratingDtr(boolean value) {

            // Setting false still sets bit 0x100, but the built message writes nothing for false.
            regeneratingDtr_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>bool regeneratingDtr = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRegeneratingDtr() {
            bitField0_ = (bitField0_ & ~0x00000100);
            regeneratingDtr_ = false;
            onChanged();
            return this;
        }

        private long balance_;

        /**
         * <code>int64 balance = 10;</code>
         *
         * @return The balance.
         */
        @Override
        public long getBalance() {
            return balance_;
        }

        /**
         * <code>int64 balance = 10;</code>
         *
         * @param value The balance to set.
         * @return This builder for chaining.
         */
        public Builder setBalance(long value) {

            // Stores any long, negatives included. Merging from another team only overwrites with
            // a nonzero balance.
            balance_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>int64 balance = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBalance() {
            bitField0_ = (bitField0_ & ~0x00000200);
            balance_ = 0L;
            onChanged();
            return this;
        }

        private long points_;

        /**
         * <code>int64 points = 11;</code>
         *
         * @return The points.
         */
        @Override
        public long getPoints() {
            return points_;
        }

        /**
         * <code>int64 points = 11;</code>
         *
         * @param value The points to set.
         * @return This builder for chaining.
         */
        public Builder setPoints(long value) {

            // Points follow the same rules as balance: set always marks bit 0x400, and only
            // nonzero values are written.
            points_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>int64 points = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPoints() {
            bitField0_ = (bitField0_ & ~0x00000400);
            points_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Exactly one of homeLocation_ and homeLocationBuilder_ holds the value. Once the nested
         * builder exists, it owns the location and homeLocation_ stays null.
         */
        private LocationOuterClass.Location homeLocation_;
        private SingleFieldBuilder<
                LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> homeLocationBuilder_;

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         *
         * @return Whether the homeLocation field is set.
         */
        public boolean hasHomeLocation() {
            // Bit 0x800 turns into message bit 0x2 when the message is built.
            return (bitField0_ & 0x00000800) != 0;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         *
         * @return The homeLocation.
         */
        public LocationOuterClass.Location getHomeLocation() {
            // Reads from whichever side owns the value and falls back to the default instance, so
            // it never returns null.
            if (homeLocationBuilder_ == null) {
                return homeLocation_ == null ?
                        LocationOuterClass.Location.getDefaultInstance() : homeLocation_;
            } else {
                return homeLocationBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         */
        public Builder setHomeLocation(LocationOuterClass.Location value) {
            // Null is rejected on the plain path. When a nested builder exists, the new value is
            // passed to it instead of being stored here.
            if (homeLocationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                homeLocation_ = value;
            } else {
                homeLocationBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         */
        public Builder setHomeLocation(
                LocationOuterClass.Location.Builder builderForValue) {
            // The passed builder is built immediately, so later changes to it do not reach this
            // Team builder.
            if (homeLocationBuilder_ == null) {
                homeLocation_ = builderForValue.build();
            } else {
                homeLocationBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         */
        public Builder mergeHomeLocation(LocationOuterClass.Location value) {
            if (homeLocationBuilder_ == null) {
                // Merges only into an existing location that is present and not the default.
                // Otherwise the incoming value simply replaces it, which gives the same result
                // with less work. getHomeLocationBuilder creates the nested builder, which then
                // owns the merged value.
                if (((bitField0_ & 0x00000800) != 0) &&
                        homeLocation_ != null &&
                        homeLocation_ !=
                                LocationOuterClass.Location.getDefaultInstance()) {
                    getHomeLocationBuilder().mergeFrom(value);
                } else {
                    homeLocation_ = value;
                }
            } else {
                homeLocationBuilder_.mergeFrom(value);
            }
            if (homeLocation_ != null) {
                bitField0_ |= 0x00000800;
                onChanged();
            }
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         */
        public Builder clearHomeLocation() {
            // Clearing disposes of the nested builder, so the next access starts over from a plain
            // null value.
            bitField0_ = (bitField0_ & ~0x00000800);
            homeLocation_ = null;
            if (homeLocationBuilder_ != null) {
                homeLocationBuilder_.dispose();
                homeLocationBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         */
        public LocationOuterClass.Location.Builder getHomeLocationBuilder() {
            // Handing out a mutable sub-builder marks the field present at once, even if the
            // caller never changes it. The built message then reports hasHomeLocation true with a
            // default location.
            bitField0_ |= 0x00000800;
            onChanged();
            return getHomeLocationFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         */
        public LocationOuterClass.LocationOrBuilder
        getHomeLocationOrBuilder() {
            // Returns a live view when the nested builder exists, so reads through it reflect
            // later edits.
            if (homeLocationBuilder_ != null) {
                return homeLocationBuilder_.getMessageOrBuilder();
            } else {
                return homeLocation_ == null ?
                        LocationOuterClass.Location.getDefaultInstance() : homeLocation_;
            }
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location homeLocation = 12;</code>
         */
        private SingleFieldBuilder<
                LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder>
        getHomeLocationFieldBuilder() {
            // Creates the nested builder the first time it is needed, seeding it with the current
            // location, this builder's parent and its clean state. It then sets homeLocation_ to
            // null, so the nested builder is the only owner from then on.
            if (homeLocationBuilder_ == null) {
                homeLocationBuilder_ = new SingleFieldBuilder<
                        LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder>(
                        getHomeLocation(),
                        getParentForChildren(),
                        isClean());
                homeLocation_ = null;
            }
            return homeLocationBuilder_;
        }

        private Object focusedTeam_ = "";

        /**
         * <code>optional string focusedTeam = 13;</code>
         *
         * @return Whether the focusedTeam field is set.
         */
        public boolean hasFocusedTeam() {
            // Builder bit 0x1000 becomes message bit 0x4 at build time.
            return (bitField0_ & 0x00001000) != 0;
        }

        /**
         * <code>optional string focusedTeam = 13;</code>
         *
         * @return The focusedTeam.
         */
        public String getFocusedTeam() {
            Object ref = focusedTeam_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                focusedTeam_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string focusedTeam = 13;</code>
         *
         * @return The bytes for focusedTeam.
         */
        public ByteString
        getFocusedTeamBytes() {
            Object ref = focusedTeam_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                focusedTeam_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string focusedTeam = 13;</code>
         *
         * @param value The focusedTeam to set.
         * @return This builder for chaining.
         */
        public Builder setFocusedTeam(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // An empty string sets bit 0x1000, so the built message reports hasFocusedTeam.
            focusedTeam_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>optional string focusedTeam = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFocusedTeam() {
            // Clearing the bit makes the field absent again. The value is reset only so the getter
            // returns the default.
            focusedTeam_ = getDefaultInstance().getFocusedTeam();
            bitField0_ = (bitField0_ & ~0x00001000);
            onChanged();
            return this;
        }

        /**
         * <code>optional string focusedTeam = 13;</code>
         *
         * @param value The bytes for focusedTeam to set.
         * @return This builder for chaining.
         */
        public Builder setFocusedTeamBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            focusedTeam_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        private Object focusedPlayer_ = "";

        /**
         * <code>optional string focusedPlayer = 14;</code>
         *
         * @return Whether the focusedPlayer field is set.
         */
        public boolean hasFocusedPlayer() {
            // Builder bit 0x2000 becomes message bit 0x8 at build time.
            return (bitField0_ & 0x00002000) != 0;
        }

        /**
         * <code>optional string focusedPlayer = 14;</code>
         *
         * @return The focusedPlayer.
         */
        public String getFocusedPlayer() {
            Object ref = focusedPlayer_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                focusedPlayer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string focusedPlayer = 14;</code>
         *
         * @return The bytes for focusedPlayer.
         */
        public ByteString
        getFocusedPlayerBytes() {
            Object ref = focusedPlayer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                focusedPlayer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string focusedPlayer = 14;</code>
         *
         * @param value The focusedPlayer to set.
         * @return This builder for chaining.
         */
        public Builder setFocusedPlayer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Any non-null value, including an empty one, makes the field present.
            focusedPlayer_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * <code>optional string focusedPlayer = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFocusedPlayer() {
            focusedPlayer_ = getDefaultInstance().getFocusedPlayer();
            bitField0_ = (bitField0_ & ~0x00002000);
            onChanged();
            return this;
        }

        /**
         * <code>optional string focusedPlayer = 14;</code>
         *
         * @param value The bytes for focusedPlayer to set.
         * @return This builder for chaining.
         */
        public Builder setFocusedPlayerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            focusedPlayer_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * Field 15 starts at Java's default of 0, the same as the field's default, so an untouched
         * builder needs no reset.
         */
        private int lettingInBaseSize_;

        /**
         * <code>int32 lettingInBaseSize = 15;</code>
         *
         * @return The lettingInBaseSize.
         */
        @Override
        public int getLettingInBaseSize() {
            return lettingInBaseSize_;
        }

        /**
         * <code>int32 lettingInBaseSize = 15;</code>
         *
         * @param value The lettingInBaseSize to set.
         * @return This builder for chaining.
         */
        public Builder setLettingInBaseSize(int value) {

            // Sets bit 0x4000 for any value. Only a nonzero value is written later.
            lettingInBaseSize_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 lettingInBaseSize = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLettingInBaseSize() {
            bitField0_ = (bitField0_ & ~0x00004000);
            lettingInBaseSize_ = 0;
            onChanged();
            return this;
        }

        private int kothWins_;

        /**
         * <code>int32 kothWins = 16;</code>
         *
         * @return The kothWins.
         */
        @Override
        public int getKothWins() {
            return kothWins_;
        }

        /**
         * <code>int32 kothWins = 16;</code>
         *
         * @param value The kothWins to set.
         * @return This builder for chaining.
         */
        public Builder setKothWins(int value) {

            // A nonzero count costs three or more bytes when written, because field 16 has a
            // two-byte tag.
            kothWins_ = value;
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 kothWins = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearKothWins() {
            bitField0_ = (bitField0_ & ~0x00008000);
            kothWins_ = 0;
            onChanged();
            return this;
        }

        private int citadelWins_;

        /**
         * <code>int32 citadelWins = 17;</code>
         *
         * @return The citadelWins.
         */
        @Override
        public int getCitadelWins() {
            return citadelWins_;
        }

        /**
         * <code>int32 citadelWins = 17;</code>
         *
         * @param value The citadelWins to set.
         * @return This builder for chaining.
         */
        public Builder setCitadelWins(int value) {

            // Citadel wins use bit 0x10000 and tag 136.
            citadelWins_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 citadelWins = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCitadelWins() {
            bitField0_ = (bitField0_ & ~0x00010000);
            citadelWins_ = 0;
            onChanged();
            return this;
        }

        private int conquestWins_;

        /**
         * <code>int32 conquestWins = 18;</code>
         *
         * @return The conquestWins.
         */
        @Override
        public int getConquestWins() {
            return conquestWins_;
        }

        /**
         * <code>int32 conquestWins = 18;</code>
         *
         * @param value The conquestWins to set.
         * @return This builder for chaining.
         */
        public Builder setConquestWins(int value) {

            // Conquest wins use bit 0x20000 and tag 144.
            conquestWins_ = value;
            bitField0_ |= 0x00020000;
            onChanged();
            return this;
        }

        /**
         * <code>int32 conquestWins = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearConquestWins() {
            bitField0_ = (bitField0_ & ~0x00020000);
            conquestWins_ = 0;
            onChanged();
            return this;
        }

        /**
         * Follows the same single-owner rule as homeLocation: once rallyPointBuilder_ exists,
         * rallyPoint_ stays null.
         */
        private LocationOuterClass.Location rallyPoint_;
        private SingleFieldBuilder<
                LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> rallyPointBuilder_;

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         *
         * @return Whether the rallyPoint field is set.
         */
        public boolean hasRallyPoint() {
            // Builder bit 0x40000 becomes message bit 0x10 at build time.
            return (bitField0_ & 0x00040000) != 0;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         *
         * @return The rallyPoint.
         */
        public LocationOuterClass.Location getRallyPoint() {
            // Never returns null: an unset rally point reads as the default Location.
            if (rallyPointBuilder_ == null) {
                return rallyPoint_ == null ?
                        LocationOuterClass.Location.getDefaultInstance() : rallyPoint_;
            } else {
                return rallyPointBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         */
        public Builder setRallyPoint(LocationOuterClass.Location value) {
            if (rallyPointBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rallyPoint_ = value;
            } else {
                rallyPointBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00040000;
            onChanged();
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         */
        public Builder setRallyPoint(
                LocationOuterClass.Location.Builder builderForValue) {
            // Takes a snapshot of builderForValue when called.
            if (rallyPointBuilder_ == null) {
                rallyPoint_ = builderForValue.build();
            } else {
                rallyPointBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00040000;
            onChanged();
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         */
        public Builder mergeRallyPoint(LocationOuterClass.Location value) {
            if (rallyPointBuilder_ == null) {
                // Merges only into a present, non-default rally point; in every other case the
                // incoming value replaces it.
                if (((bitField0_ & 0x00040000) != 0) &&
                        rallyPoint_ != null &&
                        rallyPoint_ !=
                                LocationOuterClass.Location.getDefaultInstance()) {
                    getRallyPointBuilder().mergeFrom(value);
                } else {
                    rallyPoint_ = value;
                }
            } else {
                rallyPointBuilder_.mergeFrom(value);
            }
            if (rallyPoint_ != null) {
                bitField0_ |= 0x00040000;
                onChanged();
            }
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         */
        public Builder clearRallyPoint() {
            // Drops both the stored value and any nested builder, so neither side keeps the old
            // location.
            bitField0_ = (bitField0_ & ~0x00040000);
            rallyPoint_ = null;
            if (rallyPointBuilder_ != null) {
                rallyPointBuilder_.dispose();
                rallyPointBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         */
        public LocationOuterClass.Location.Builder getRallyPointBuilder() {
            // Marks the rally point present as soon as the sub-builder is handed out.
            bitField0_ |= 0x00040000;
            onChanged();
            return getRallyPointFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         */
        public LocationOuterClass.LocationOrBuilder
        getRallyPointOrBuilder() {
            if (rallyPointBuilder_ != null) {
                return rallyPointBuilder_.getMessageOrBuilder();
            } else {
                return rallyPoint_ == null ?
                        LocationOuterClass.Location.getDefaultInstance() : rallyPoint_;
            }
        }

        /**
         * <code>optional .cc.elrolio.damascus.utilities.bukkit.location.Location rallyPoint = 19;</code>
         */
        private SingleFieldBuilder<
                LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder>
        getRallyPointFieldBuilder() {
            // Moves the current rally point into a new nested builder and sets rallyPoint_ to
            // null, so the two never disagree.
            if (rallyPointBuilder_ == null) {
                rallyPointBuilder_ = new SingleFieldBuilder<
                        LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder>(
                        getRallyPoint(),
                        getParentForChildren(),
                        isClean());
                rallyPoint_ = null;
            }
            return rallyPointBuilder_;
        }

        /**
         * Starts as the shared frozen empty list, like the other string lists.
         */
        private LazyStringArrayList allies_ =
                LazyStringArrayList.emptyList();

        /**
         * Allies follow the same copy-on-write rule as members, with bit 0x80000.
         */
        private void ensureAlliesIsMutable() {
            if (!allies_.isModifiable()) {
                allies_ =
                        new LazyStringArrayList(allies_);
            }
            bitField0_ |= 0x00080000;
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @return A list containing the allies.
         */
        public ProtocolStringList
        getAlliesList() {
            // The returned list is frozen, so the next addAllies copies it first.
            allies_.makeImmutable();
            return allies_;
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @return The count of allies.
         */
        public int getAlliesCount() {
            return allies_.size();
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @param index The index of the element to return.
         * @return The allies at the given index.
         */
        public String getAllies(int index) {
            return allies_.get(index);
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the allies at the given index.
         */
        public ByteString
        getAlliesBytes(int index) {
            return allies_.getByteString(index);
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @param index The index to set the value at.
         * @param value The allies to set.
         * @return This builder for chaining.
         */
        public Builder setAllies(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAlliesIsMutable();
            // Replaces the ally at index, which must lie within the current list.
            allies_.set(index, value);
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @param value The allies to add.
         * @return This builder for chaining.
         */
        public Builder addAllies(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAlliesIsMutable();
            allies_.add(value);
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @param values The allies to add.
         * @return This builder for chaining.
         */
        public Builder addAllAllies(
                Iterable<String> values) {
            ensureAlliesIsMutable();
            // Rejects null elements while adding them to the now-private list.
            AbstractMessageLite.Builder.addAll(
                    values, allies_);
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllies() {
            // Swapping in the frozen empty list leaves any list shared with a built message
            // untouched.
            allies_ =
                    LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00080000);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string allies = 20;</code>
         *
         * @param value The bytes of the allies to add.
         * @return This builder for chaining.
         */
        public Builder addAlliesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureAlliesIsMutable();
            allies_.add(value);
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x100000 is set only while this is a
         * private ArrayList that may be changed in place.
         */
        private List<AllyRequest> allyRequests_ =
                Collections.emptyList();

        private void ensureAllyRequestsIsMutable() {
            // Copies into a new ArrayList only when this builder does not already own the list.
            // The copy includes any elements taken over from a merged message.
            if (!((bitField0_ & 0x00100000) != 0)) {
                allyRequests_ = new ArrayList<AllyRequest>(allyRequests_);
                bitField0_ |= 0x00100000;
            }
        }

        /**
         * Created lazily by getAllyRequestsFieldBuilder when a caller asks for per-element
         * builders. From then on it replaces allyRequests_, which is set to null, and every
         * accessor checks this field first.
         */
        private RepeatedFieldBuilder<
                AllyRequest, AllyRequest.Builder, AllyRequestOrBuilder> allyRequestsBuilder_;

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public List<AllyRequest> getAllyRequestsList() {
            if (allyRequestsBuilder_ == null) {
                // The read-only wrapper stops callers from changing the builder's list, but it is
                // a view, so it still shows later changes made by this builder.
                return Collections.unmodifiableList(allyRequests_);
            } else {
                return allyRequestsBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public int getAllyRequestsCount() {
            // Counts from whichever side currently owns the requests.
            if (allyRequestsBuilder_ == null) {
                return allyRequests_.size();
            } else {
                return allyRequestsBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public AllyRequest getAllyRequests(int index) {
            if (allyRequestsBuilder_ == null) {
                return allyRequests_.get(index);
            } else {
                return allyRequestsBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder setAllyRequests(
                int index, AllyRequest value) {
            if (allyRequestsBuilder_ == null) {
                // On the plain path the value is null-checked first, and List.set throws for any
                // index outside the list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAllyRequestsIsMutable();
                allyRequests_.set(index, value);
                onChanged();
            } else {
                allyRequestsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder setAllyRequests(
                int index, AllyRequest.Builder builderForValue) {
            // builderForValue is built at call time and its snapshot stored; later edits to it are
            // not seen.
            if (allyRequestsBuilder_ == null) {
                ensureAllyRequestsIsMutable();
                allyRequests_.set(index, builderForValue.build());
                onChanged();
            } else {
                allyRequestsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder addAllyRequests(AllyRequest value) {
            if (allyRequestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAllyRequestsIsMutable();
                // Appends to the private list, after copying any shared list so that a built
                // message is never changed.
                allyRequests_.add(value);
                onChanged();
            } else {
                allyRequestsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder addAllyRequests(
                int index, AllyRequest value) {
            if (allyRequestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAllyRequestsIsMutable();
                // Inserting at index moves later requests up by one. An index equal to the count
                // appends.
                allyRequests_.add(index, value);
                onChanged();
            } else {
                allyRequestsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder addAllyRequests(
                AllyRequest.Builder builderForValue) {
            if (allyRequestsBuilder_ == null) {
                ensureAllyRequestsIsMutable();
                allyRequests_.add(builderForValue.build());
                onChanged();
            } else {
                allyRequestsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder addAllyRequests(
                int index, AllyRequest.Builder builderForValue) {
            if (allyRequestsBuilder_ == null) {
                ensureAllyRequestsIsMutable();
                allyRequests_.add(index, builderForValue.build());
                onChanged();
            } else {
                allyRequestsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder addAllAllyRequests(
                Iterable<? extends AllyRequest> values) {
            if (allyRequestsBuilder_ == null) {
                ensureAllyRequestsIsMutable();
                // Adds every element to the private list and rejects null elements.
                AbstractMessageLite.Builder.addAll(
                        values, allyRequests_);
                onChanged();
            } else {
                allyRequestsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder clearAllyRequests() {
            if (allyRequestsBuilder_ == null) {
                // Replaces the list with the shared empty one and gives up ownership. With a
                // nested builder, that builder is emptied instead and stays in place.
                allyRequests_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00100000);
                onChanged();
            } else {
                allyRequestsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public Builder removeAllyRequests(int index) {
            if (allyRequestsBuilder_ == null) {
                ensureAllyRequestsIsMutable();
                // Removing moves later requests down by one. The list is made private first, so a
                // built message's list is never changed.
                allyRequests_.remove(index);
                onChanged();
            } else {
                allyRequestsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public AllyRequest.Builder getAllyRequestsBuilder(
                int index) {
            // Asking for an element builder forces the nested RepeatedFieldBuilder into existence,
            // after which the plain list is no longer used.
            return getAllyRequestsFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public AllyRequestOrBuilder
        getAllyRequestsOrBuilder(
                int index) {
            if (allyRequestsBuilder_ == null) {
                // Without a nested builder, each stored request serves as its own read-only view.
                return allyRequests_.get(index);
            } else {
                return allyRequestsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public List<? extends AllyRequestOrBuilder>
        getAllyRequestsOrBuilderList() {
            if (allyRequestsBuilder_ != null) {
                return allyRequestsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(allyRequests_);
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public AllyRequest.Builder addAllyRequestsBuilder() {
            // Appends a new, default-valued request and returns its builder for editing in place.
            // The built list contains whatever values the caller has set by build time.
            return getAllyRequestsFieldBuilder().addBuilder(
                    AllyRequest.getDefaultInstance());
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public AllyRequest.Builder addAllyRequestsBuilder(
                int index) {
            return getAllyRequestsFieldBuilder().addBuilder(
                    index, AllyRequest.getDefaultInstance());
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.AllyRequest allyRequests = 21;</code>
         */
        public List<AllyRequest.Builder>
        getAllyRequestsBuilderList() {
            // Returns the element builders in list order. Getting them forces the nested builder
            // into existence.
            return getAllyRequestsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                AllyRequest, AllyRequest.Builder, AllyRequestOrBuilder>
        getAllyRequestsFieldBuilder() {
            if (allyRequestsBuilder_ == null) {
                // Passes in the current list and whether this builder owns it, so the nested
                // builder knows whether it may change that list in place or must copy it first.
                // allyRequests_ is then set to null, leaving the nested builder as the only owner.
                allyRequestsBuilder_ = new RepeatedFieldBuilder<
                        AllyRequest, AllyRequest.Builder, AllyRequestOrBuilder>(
                        allyRequests_,
                        ((bitField0_ & 0x00100000) != 0),
                        getParentForChildren(),
                        isClean());
                allyRequests_ = null;
            }
            return allyRequestsBuilder_;
        }

        /**
         * Invite requests follow the same ownership scheme as ally requests, with bit 0x200000.
         */
        private List<InviteRequest> inviteRequests_ =
                Collections.emptyList();

        /**
         * Copies only when bit 0x200000 is clear, then sets it so later edits reuse the same
         * private list.
         */
        private void ensureInviteRequestsIsMutable() {
            if (!((bitField0_ & 0x00200000) != 0)) {
                inviteRequests_ = new ArrayList<InviteRequest>(inviteRequests_);
                bitField0_ |= 0x00200000;
            }
        }

        private RepeatedFieldBuilder<
                InviteRequest, InviteRequest.Builder, InviteRequestOrBuilder> inviteRequestsBuilder_;

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public List<InviteRequest> getInviteRequestsList() {
            if (inviteRequestsBuilder_ == null) {
                // An unmodifiable view of the plain list; it stays up to date as this builder adds
                // requests.
                return Collections.unmodifiableList(inviteRequests_);
            } else {
                return inviteRequestsBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public int getInviteRequestsCount() {
            if (inviteRequestsBuilder_ == null) {
                return inviteRequests_.size();
            } else {
                return inviteRequestsBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public InviteRequest getInviteRequests(int index) {
            if (inviteRequestsBuilder_ == null) {
                return inviteRequests_.get(index);
            } else {
                return inviteRequestsBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder setInviteRequests(
                int index, InviteRequest value) {
            if (inviteRequestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInviteRequestsIsMutable();
                // The value is null-checked before the list is made private and updated.
                inviteRequests_.set(index, value);
                onChanged();
            } else {
                inviteRequestsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder setInviteRequests(
                int index, InviteRequest.Builder builderForValue) {
            if (inviteRequestsBuilder_ == null) {
                ensureInviteRequestsIsMutable();
                inviteRequests_.set(index, builderForValue.build());
                onChanged();
            } else {
                inviteRequestsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder addInviteRequests(InviteRequest value) {
            if (inviteRequestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInviteRequestsIsMutable();
                // Appends after making sure the list is private, so a built message keeps its own
                // list.
                inviteRequests_.add(value);
                onChanged();
            } else {
                inviteRequestsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder addInviteRequests(
                int index, InviteRequest value) {
            if (inviteRequestsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureInviteRequestsIsMutable();
                // Inserts at index; an index equal to the current count appends at the end.
                inviteRequests_.add(index, value);
                onChanged();
            } else {
                inviteRequestsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder addInviteRequests(
                InviteRequest.Builder builderForValue) {
            if (inviteRequestsBuilder_ == null) {
                ensureInviteRequestsIsMutable();
                inviteRequests_.add(builderForValue.build());
                onChanged();
            } else {
                inviteRequestsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder addInviteRequests(
                int index, InviteRequest.Builder builderForValue) {
            if (inviteRequestsBuilder_ == null) {
                ensureInviteRequestsIsMutable();
                inviteRequests_.add(index, builderForValue.build());
                onChanged();
            } else {
                inviteRequestsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder addAllInviteRequests(
                Iterable<? extends InviteRequest> values) {
            if (inviteRequestsBuilder_ == null) {
                ensureInviteRequestsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, inviteRequests_);
                onChanged();
            } else {
                inviteRequestsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder clearInviteRequests() {
            if (inviteRequestsBuilder_ == null) {
                // Gives up ownership of the list, so the next add starts a new private ArrayList.
                inviteRequests_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00200000);
                onChanged();
            } else {
                inviteRequestsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public Builder removeInviteRequests(int index) {
            if (inviteRequestsBuilder_ == null) {
                ensureInviteRequestsIsMutable();
                // The list is made private before the removal, so any message already built from
                // this builder keeps its requests.
                inviteRequests_.remove(index);
                onChanged();
            } else {
                inviteRequestsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public InviteRequest.Builder getInviteRequestsBuilder(
                int index) {
            // Forces the nested builder into existence; the plain list is not used after that.
            return getInviteRequestsFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public InviteRequestOrBuilder
        getInviteRequestsOrBuilder(
                int index) {
            if (inviteRequestsBuilder_ == null) {
                return inviteRequests_.get(index);
            } else {
                return inviteRequestsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public List<? extends InviteRequestOrBuilder>
        getInviteRequestsOrBuilderList() {
            if (inviteRequestsBuilder_ != null) {
                return inviteRequestsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(inviteRequests_);
            }
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public InviteRequest.Builder addInviteRequestsBuilder() {
            // Appends a request holding default values and returns its builder. Values set on it
            // show up in the next build.
            return getInviteRequestsFieldBuilder().addBuilder(
                    InviteRequest.getDefaultInstance());
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public InviteRequest.Builder addInviteRequestsBuilder(
                int index) {
            return getInviteRequestsFieldBuilder().addBuilder(
                    index, InviteRequest.getDefaultInstance());
        }

        /**
         * <code>repeated .cc.elrolio.damascus.api.team.InviteRequest inviteRequests = 22;</code>
         */
        public List<InviteRequest.Builder>
        getInviteRequestsBuilderList() {
            return getInviteRequestsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<
                InviteRequest, InviteRequest.Builder, InviteRequestOrBuilder>
        getInviteRequestsFieldBuilder() {
            if (inviteRequestsBuilder_ == null) {
                // Hands the current list and its ownership flag to the new nested builder, then
                // sets inviteRequests_ to null so only one side holds the data.
                inviteRequestsBuilder_ = new RepeatedFieldBuilder<
                        InviteRequest, InviteRequest.Builder, InviteRequestOrBuilder>(
                        inviteRequests_,
                        ((bitField0_ & 0x00200000) != 0),
                        getParentForChildren(),
                        isClean());
                inviteRequests_ = null;
            }
            return inviteRequestsBuilder_;
        }
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.team.Team)
    private static final Team DEFAULT_INSTANCE;

    static {
        // Runs before DEFAULT_INSTANCE is created. It fails class initialization if the protobuf
        // runtime on the classpath does not match the version stated in these arguments.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                28,
                2,
                "",
                Team.class.getName());
        // The shared empty Team. getDefaultInstance, newBuilder, the early return in
        // mergeFrom(Team) and the field-clearing methods all use it, and toBuilder recognizes it
        // by identity.
        DEFAULT_INSTANCE = new Team();
    }

    public static Team getDefaultInstance() {
        // Always returns the same object, so comparing a Team to it with == is a cheap test for
        // the default instance.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Team>
            PARSER = new AbstractParser<Team>() {
        @Override
        public Team parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws
                InvalidProtocolBufferException {
            // Parses into a fresh builder, so every call produces a new, independent Team.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure, the fields read so far are built and attached to the exception, so
                // callers can inspect what was parsed before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // An uninitialized-message error is turned into InvalidProtocolBufferException
                // with the partial message attached, so callers need to handle only one exception
                // type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way and also carries the partial
                // result.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns a partial build without checking initialization. The parseFrom entry points
            // of AbstractParser run that check afterwards.
            return builder.buildPartial();
        }
    };

    public static Parser<Team> parser() {
        // Returns the one shared parser, which keeps no per-call state between parses.
        return PARSER;
    }

    @Override
    public Parser<Team> getParserForType() {
        // Every Team returns the same PARSER, so parsing through an instance gives the same result
        // as the static methods.
        return PARSER;
    }

    @Override
    public Team getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
