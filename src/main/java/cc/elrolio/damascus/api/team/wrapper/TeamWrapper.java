/*
 * Presents a stored Team record as UUIDs, Bukkit Locations and typed values, and derives team
 * rules such as roles, zone kinds and DTR bounds from it. Reads parse the stored strings on every
 * call. Most changes copy the record through team.toBuilder(), build a new Team and return a fresh
 * TeamWrapper that wrapValue flags as changed. Several setters instead return the same wrapper
 * when the value already matches. Callers must keep the returned wrapper, because the one they
 * called on still holds the old Team. DTR limits follow the current count of team players, so
 * addPlayer and removePlayer order roster and DTR updates together, and online state comes from
 * the Bukkit server at call time.
 */
package cc.elrolio.damascus.api.team.wrapper;

import cc.elrolio.damascus.api.constant.DamascusConstant;
import cc.elrolio.damascus.api.team.AllyRequest;
import cc.elrolio.damascus.api.team.InviteRequest;
import cc.elrolio.damascus.api.team.Team;
import cc.elrolio.damascus.api.team.role.TeamRole;
import cc.elrolio.damascus.api.team.wrapper.request.AllyRequestWrapper;
import cc.elrolio.damascus.api.team.wrapper.request.InviteRequestWrapper;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.location.LocationUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class TeamWrapper {

    /**
     * A malformed stored id prints its stack trace and yields null, not an empty Optional as the
     * other id readers here do.
     */
    public UUID getTeamId() {
        try {
            return UUID.fromString(team.getTeamId());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public String getTeamName() {
        return team.getTeamName();
    }

    /**
     * Parsed afresh on every call; a malformed entry makes UUID.fromString throw
     * IllegalArgumentException, which is not caught here, and duplicate entries collapse into one.
     */
    public Set<UUID> getTeamMembers() {
        return team.getMembersList()
                .stream()
                .map(UUID::fromString)
                .collect(Collectors.toSet());
    }

    public Set<UUID> getTeamOfficers() {
        return team.getOfficersList()
                .stream()
                .map(UUID::fromString)
                .collect(Collectors.toSet());
    }

    public Set<UUID> getTeamCoLeaders() {
        return team.getCoLeadersList()
                .stream()
                .map(UUID::fromString)
                .collect(Collectors.toSet());
    }

    public Set<UUID> getAllies() {
        return team.getAlliesList()
                .stream()
                .map(UUID::fromString)
                .collect(Collectors.toSet());
    }

    /**
     * A set union, so a UUID listed under several roles is counted once; the leader joins only
     * when getLeader can parse it. The size of this set drives both DTR bounds.
     */
    public Set<UUID> getAllTeamPlayers() {
        Set<UUID> set = new HashSet<>();
        getLeader().ifPresent(set::add);
        set.addAll(getTeamMembers());
        set.addAll(getTeamOfficers());
        set.addAll(getTeamCoLeaders());

        return set;
    }

    /**
     * Adds raw list lengths instead of building the set, so a UUID stored in two role lists counts
     * twice here but once in getAllTeamPlayers; e.g. one UUID in both members and officers plus a
     * leader gives 3 here and 2 there.
     */
    public int getTeamSize() {
        int count = 0;
        if (getLeader().isPresent()) {
            count++;
        }

        count += team.getMembersCount();
        count += team.getOfficersCount();
        count += team.getCoLeadersCount();

        return count;
    }

    /**
     * The name is upper-cased first, so "spawn" and "Spawn" match too; no other names count.
     */
    public boolean isSafeZone() {
        switch (getTeamName().toUpperCase()) {
            case "SPAWN":
            case "ENDSPAWN":
            case "NETHERSPAWN": {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public boolean isRoad() {
        switch (getTeamName().toUpperCase()) {
            case "NORTHROAD":
            case "SOUTHROAD":
            case "EASTROAD":
            case "WESTROAD": {
                return true;
            }

            default: {
                return false;
            }
        }
    }

    /**
     * Everything outside the three safe-zone names is death-ban, roads and wilderness included.
     */
    public boolean isDeathBan() {
        return !isSafeZone();
    }

    /**
     * Any leader string that is not a UUID, including the "NULL" written by setTeamLeader(null),
     * reads as no leader.
     */
    public Optional<UUID> getLeader() {
        try {
            return Optional.of(UUID.fromString(team.getLeader()));
        } catch (IllegalArgumentException exception) {
            return Optional.empty();
        }
    }

    /**
     * @return at most -9.9, going lower by 1.1 per team player beyond nine
     */
    public double getMinimumDtr() {
        // e.g. 5 players give min(-5.5, -9.9) = -9.9, while 12 players give min(-13.2, -9.9),
        // about -13.2.
        return Math.min(-1.1 * getAllTeamPlayers().size(), -9.9);
    }

    /**
     * @return 1.1 per team player, capped at 9.9
     */
    public double getMaximumDtr() {
        // e.g. 3 players give about 3.3, 10 players give 11 capped to 9.9, and a team with no
        // parseable leader and no listed players gives 0.
        return Math.min(1.1 * getAllTeamPlayers().size(), 9.9);
    }

    public double getDtr() {
        // Only a floor is applied: a stored -13.2 on a twelve-player team reads as -9.9 here,
        // while addDtr, subtractDtr and isMinimumDtr work on the raw stored value.
        return Math.max(-9.9, team.getDtr());
    }

    public int getOnlinePlayerCount() {
        int current = 0;
        Set<UUID> set = getAllTeamPlayers();
        for (UUID uuid : set) {
            // getPlayer finds only players on this server, so a null result counts as offline.
            Player player = Bukkit.getServer().getPlayer(uuid);
            if (player != null && player.isOnline()) {
                ++current;
            }
        }
        return current;
    }

    public long getRegenerationMillis() {
        return team.getRegenerationMillis();
    }

    /**
     * The stored value is read as an epoch-millisecond deadline; -1 or below means none and gives
     * 0, otherwise a deadline 5000 ms ahead gives 5000 and a passed deadline gives a negative
     * number.
     */
    public long getRemainingRegenerationMillis() {
        if (getRegenerationMillis() <= -1L) {
            return 0L;
        }
        return getRegenerationMillis() - System.currentTimeMillis();
    }

    public boolean isRegeneratingDtr() {
        return team.getRegeneratingDtr();
    }

    public boolean isWilderness() {
        // Both checks need the leader field absent as well as a case-insensitive name match, so a
        // led team named Wilderness does not count.
        return !team.hasLeader() && team.getTeamName().equalsIgnoreCase("Wilderness");
    }

    public boolean isWarzone() {
        return !team.hasLeader() && team.getTeamName().equalsIgnoreCase("Warzone");
    }

    public long getBalance() {
        return team.getBalance();
    }

    public long getPoints() {
        return team.getPoints();
    }

    public Optional<Location> getHomeLocation() {
        if (!team.hasHomeLocation()) {
            return Optional.empty();
        }

        return Optional.of(LocationUtil.toBukkit(team.getHomeLocation()));
    }


    /**
     * Absent and unparseable values both give an empty Optional.
     */
    public Optional<UUID> getFocusedTeam() {
        if (!team.hasFocusedTeam()) {
            return Optional.empty();
        }

        try {
            return Optional.of(UUID.fromString(team.getFocusedTeam()));
        } catch (IllegalArgumentException exception) {
            return Optional.empty();
        }
    }

    public Optional<UUID> getFocusedPlayer() {
        if (!team.hasFocusedPlayer()) {
            return Optional.empty();
        }

        try {
            return Optional.of(UUID.fromString(team.getFocusedPlayer()));
        } catch (IllegalArgumentException exception) {
            return Optional.empty();
        }
    }

    public int getLettingInBaseSize() {
        return team.getLettingInBaseSize();
    }

    public int getKothWins() {
        return team.getKothWins();
    }

    public int getCitadelWins() {
        return team.getCitadelWins();
    }

    public int getConquestWins() {
        return team.getConquestWins();
    }

    public Optional<Location> getRallyPoint() {
        if (!team.hasRallyPoint()) {
            return Optional.empty();
        }

        return Optional.of(LocationUtil.toBukkit(team.getRallyPoint()));
    }

    /**
     * Wrappers are made anew on each call and expired requests are still included; expiry is
     * filtered in hasInvite and when writing through setInviteRequests.
     */
    public List<InviteRequestWrapper> getInviteRequests() {
        return team.getInviteRequestsList()
                .stream()
                .map(InviteRequestWrapper::new)
                .collect(Collectors.toList());
    }

    public List<AllyRequestWrapper> getAllyRequests() {
        return team.getAllyRequestsList()
                .stream()
                .map(AllyRequestWrapper::new)
                .collect(Collectors.toList());
    }

    /**
     * Returns the first request for the invited UUID even if it has expired.
     */
    public Optional<InviteRequestWrapper> getInviteRequest(UUID invited) {
        return getInviteRequests()
                .stream()
                .filter(request -> request.getInvited().equals(invited))
                .findFirst();
    }

    /**
     * The argument is compared with each request's requestor.
     */
    public Optional<AllyRequestWrapper> getAllyRequest(UUID invited) {
        return getAllyRequests()
                .stream()
                .filter(request -> request.getRequestor().equals(invited))
                .findFirst();
    }

    /**
     * Checks run member, officer, co-leader, then leader, so a UUID in several lists gets the
     * first role found, e.g. MEMBER when it sits in both members and officers; INVALID when it is
     * in none.
     */
    public TeamRole getTeamRole(UUID uniqueId) {
        if (isTeamMember(uniqueId)) {
            return TeamRole.MEMBER;
        } else if (isTeamOfficer(uniqueId)) {
            return TeamRole.OFFICER;
        } else if (isTeamCoLeader(uniqueId)) {
            return TeamRole.CO_LEADER;
        } else if (isTeamLeader(uniqueId)) {
            return TeamRole.LEADER;
        }

        return TeamRole.INVALID;
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Looks only at the first request for this UUID and answers true only if that one has not
     * expired.
     */
    public boolean hasInvite(UUID invited) {
        Optional<InviteRequestWrapper> optional = getInviteRequest(invited);
        if (!optional.isPresent()) {
            return false;
        }

        InviteRequestWrapper request = optional.get();
        return !request.hasExpired();
    }

    public boolean hasAllyInvite(UUID invited) {
        Optional<AllyRequestWrapper> optional = getAllyRequest(invited);
        if (!optional.isPresent()) {
            return false;
        }

        AllyRequestWrapper request = optional.get();
        return !request.hasExpired();
    }

    public boolean isTeamMember(UUID uuid) {
        // Matching is by exact string against uuid.toString(), the same form every setter here
        // writes.
        return this.team.getMembersList().contains(uuid.toString());
    }

    public boolean isTeamOfficer(UUID uuid) {
        return this.team.getOfficersList().contains(uuid.toString());
    }

    public boolean isTeamCoLeader(UUID uuid) {
        return this.team.getCoLeadersList().contains(uuid.toString());
    }

    public boolean isInTeam(UUID uniqueId) {
        return isTeamMember(uniqueId) || isTeamOfficer(uniqueId) ||
                isTeamCoLeader(uniqueId) || isTeamLeader(uniqueId);
    }

    public boolean isAllied(UUID uniqueId) {
        String converted = uniqueId.toString();
        return this.team.getAlliesList().stream().anyMatch(found -> found.equals(converted));
    }

    /**
     * Compares only when a parseable leader exists; otherwise the answer is false.
     */
    public boolean isTeamLeader(UUID uuid) {
        Optional<UUID> optional = getLeader();
        //noinspection SimplifyOptionalCallChains
        return optional.map(value -> value.equals(uuid)).orElse(false);
    }

    public boolean isMaxDtr() {
        // Exact double comparison; it holds after setDTR(getMaximumDtr()) because the same
        // computation produced the stored value. isMinimumDtr below compares the unfloored stored
        // DTR instead.
        return getDtr() == getMaximumDtr();
    }

    public boolean isMinimumDtr() {
        return team.getDtr() == getMinimumDtr();
    }

    public boolean isRaidable() {
        // Zero DTR is not raidable; any negative value is.
        return getDtr() < 0;
    }

    /**
     * Returns this, keeping its changed flag, when the name already matches; the other setters
     * that compare first use the same early return.
     */
    public TeamWrapper setTeamName(String teamName) {
        if (getTeamName().equals(teamName)) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setTeamName(teamName);

        return wrapValue(builder);
    }

    /**
     * Replaces the whole list in the collection's iteration order; no check against the other role
     * lists is made.
     */
    public TeamWrapper setTeamMembers(Collection<UUID> collection) {
        Team.Builder builder = team.toBuilder();
        List<String> converted = collection.stream().map(UUID::toString).collect(Collectors.toList());
        builder.clearMembers().addAllMembers(converted);

        return wrapValue(builder);
    }

    public TeamWrapper setTeamOfficers(Collection<UUID> collection) {
        Team.Builder builder = team.toBuilder();
        List<String> converted = collection.stream().map(UUID::toString).collect(Collectors.toList());
        builder.clearOfficers().addAllOfficers(converted);

        return wrapValue(builder);
    }

    public TeamWrapper setTeamCoLeaders(Collection<UUID> collection) {
        Team.Builder builder = team.toBuilder();
        List<String> converted = collection.stream().map(UUID::toString).collect(Collectors.toList());
        builder.clearCoLeaders().addAllCoLeaders(converted);

        return wrapValue(builder);
    }

    public TeamWrapper setTeamLeader(UUID uuid) {
        Team.Builder builder = team.toBuilder();
        // A null leader is written as the literal "NULL", which getLeader cannot parse and so
        // reports as no leader.
        String toSave = uuid == null ? "NULL" : uuid.toString();
        builder.setLeader(toSave);
        return wrapValue(builder);
    }

    public TeamWrapper setAllies(Collection<UUID> collection) {
        Team.Builder builder = team.toBuilder();
        List<String> converted = collection.stream().map(UUID::toString).collect(Collectors.toList());
        builder.clearAllies().addAllAllies(converted);

        return wrapValue(builder);
    }

    /**
     * e.g. with 3 players the bounds are -9.9 and about 3.3, so setDTR(5) stores about 3.3 and
     * setDTR(-20) stores -9.9. Bounds use the current roster, so change players before setting
     * DTR.
     */
    public TeamWrapper setDTR(double dtr) {
        // clamp between the minimum and maximum DTR
        dtr = Math.max(getMinimumDtr(), Math.min(dtr, getMaximumDtr()));

        Team.Builder builder = team.toBuilder();
        builder.setDtr(dtr);

        return wrapValue(builder);
    }

    public TeamWrapper setRegenerationMillis(long regenerationMillis) {
        if (getRegenerationMillis() == regenerationMillis) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setRegenerationMillis(regenerationMillis);

        return wrapValue(builder);
    }

    public TeamWrapper setRegeneratingDtr(boolean regeneratingDtr) {
        if (isRegeneratingDtr() == regeneratingDtr) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setRegeneratingDtr(regeneratingDtr);

        return wrapValue(builder);
    }

    public TeamWrapper setBalance(long balance) {
        if (getBalance() == balance) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setBalance(balance);

        return wrapValue(builder);
    }

    public TeamWrapper setPoints(long points) {
        if (getPoints() == points) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setPoints(points);

        return wrapValue(builder);
    }


    public TeamWrapper setHomeLocation(Location homeLocation) {
        Team.Builder builder = team.toBuilder();

        // A null location clears the field and still goes through wrapValue, so the result is
        // flagged changed.
        if (homeLocation == null) {
            builder.clearHomeLocation();
            return wrapValue(builder);
        }

        builder.setHomeLocation(LocationUtil.fromBukkit(homeLocation));
        return wrapValue(builder);
    }

    public TeamWrapper setFocusedTeam(UUID focusedTeam) {
        Team.Builder builder = team.toBuilder();

        // The clear path builds the wrapper directly rather than through wrapValue, so the
        // returned wrapper has changed false, while setting a value marks it changed.
        if (focusedTeam == null) {
            builder.clearFocusedTeam();
            return new TeamWrapper(builder.build());
        }

        builder.setFocusedTeam(focusedTeam.toString());
        return wrapValue(builder);
    }

    public TeamWrapper setFocusedPlayer(UUID focusedPlayer) {
        Team.Builder builder = team.toBuilder();

        if (focusedPlayer == null) {
            builder.clearFocusedPlayer();
            return new TeamWrapper(builder.build());
        }

        builder.setFocusedPlayer(focusedPlayer.toString());
        return wrapValue(builder);
    }

    public TeamWrapper setLettingInBaseSize(int lettingInBaseSize) {
        Team.Builder builder = team.toBuilder();
        builder.setLettingInBaseSize(lettingInBaseSize);
        return wrapValue(builder);
    }

    public TeamWrapper setKothWins(int kothWins) {
        if (getKothWins() == kothWins) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setKothWins(kothWins);

        return wrapValue(builder);
    }

    public TeamWrapper setCitadelWins(int citadelWins) {
        if (getCitadelWins() == citadelWins) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setCitadelWins(citadelWins);

        return wrapValue(builder);
    }

    public TeamWrapper setConquestWins(int conquestWins) {
        if (getConquestWins() == conquestWins) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.setConquestWins(conquestWins);

        return wrapValue(builder);
    }

    public TeamWrapper setRallyPoint(Location location) {
        Team.Builder builder = team.toBuilder();

        if (location == null) {
            builder.clearRallyPoint();
            return new TeamWrapper(builder.build());
        }

        builder.setRallyPoint(LocationUtil.fromBukkit(location));
        return wrapValue(builder);
    }

    public TeamWrapper setInviteRequests(List<InviteRequestWrapper> inviteRequests) {
        Team.Builder builder = team.toBuilder();

        // A null list clears every request and, like the other clear paths, returns an unflagged
        // wrapper.
        if (inviteRequests == null) {
            builder.clearInviteRequests();
            return new TeamWrapper(builder.build());
        }

        // Expired requests are dropped here, so any write through this setter also prunes the
        // stored list.
        List<InviteRequest> requests = inviteRequests
                .stream()
                .filter(wrapper -> !wrapper.hasExpired())
                .map(InviteRequestWrapper::getInviteRequest)
                .collect(Collectors.toList());


        builder.clearInviteRequests().addAllInviteRequests(requests);

        return wrapValue(builder);
    }

    public TeamWrapper setAllyRequests(List<AllyRequestWrapper> allyRequests) {
        Team.Builder builder = team.toBuilder();

        if (allyRequests == null) {
            builder.clearAllyRequests();
            return new TeamWrapper(builder.build());
        }

        List<AllyRequest> requests = allyRequests
                .stream()
                .filter(wrapper -> !wrapper.hasExpired())
                .map(AllyRequestWrapper::getAllyRequest)
                .collect(Collectors.toList());


        builder.clearAllyRequests().addAllAllyRequests(requests);

        return wrapValue(builder);
    }

    /**
     * No-op when already a member; the other role lists are not checked, so a player can end up in
     * several.
     */
    public TeamWrapper addMember(UUID uuid) {
        if (isTeamMember(uuid)) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.addMembers(uuid.toString());

        return wrapValue(builder);
    }

    public TeamWrapper addOfficer(UUID uuid) {
        if (isTeamOfficer(uuid)) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.addOfficers(uuid.toString());

        return wrapValue(builder);
    }

    public TeamWrapper addCoLeader(UUID uuid) {
        if (isTeamCoLeader(uuid)) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.addCoLeaders(uuid.toString());

        return wrapValue(builder);
    }

    public TeamWrapper addPlayer(UUID uuid, TeamRole teamRole) {
        TeamWrapper updated = this;
        // Computed before the roster changes: a team at full DTR and not regenerating is lifted to
        // the new maximum afterwards, e.g. 3 players at about 3.3 plus one member become 4 players
        // at about 4.4. A regenerating team, or one below maximum, keeps its DTR.
        boolean updateDtr = !updated.isRegeneratingDtr() && updated.getDtr() == updated.getMaximumDtr();

        switch (teamRole) {
            case MEMBER: {
                updated = updated.addMember(uuid);
                break;
            }
            case OFFICER: {
                updated = updated.addOfficer(uuid);
                break;
            }
            case CO_LEADER: {
                updated = updated.addCoLeader(uuid);
                break;
            }
            // LEADER and INVALID change no list, but the DTR step and the changed flag below still
            // apply.
            default:
                break;
        }

        if (updateDtr) {
            updated = updated.setDTR(updated.getMaximumDtr());
        }

        // setChanged mutates the wrapper it is called on and returns it, so when nothing else
        // changed this marks the original wrapper itself.
        return updated.setChanged(true);
    }

    public TeamWrapper addAlly(UUID uniqueId) {
        if (isAllied(uniqueId)) {
            return this;
        }

        Team.Builder builder = team.toBuilder();
        builder.addAllies(uniqueId.toString());

        return wrapValue(builder);
    }

    public TeamWrapper addBalance(long amount) {
        // Starts from the stored balance; long overflow wraps as Java arithmetic does, and an
        // unchanged sum returns this via setBalance.
        return setBalance(team.getBalance() + amount);
    }

    public TeamWrapper addPoints(long points) {
        return setPoints(team.getPoints() + points);
    }

    public TeamWrapper addDtr(double dtr) {
        // Starts from the raw stored DTR, not getDtr(): a twelve-player team storing -13.2 shows
        // -9.9, yet addDtr(1) stores about -12.2, still within its minimum of about -13.2.
        return setDTR(team.getDtr() + dtr);
    }

    public TeamWrapper addKothWins(int kothWins) {
        return setKothWins(team.getKothWins() + kothWins);
    }

    public TeamWrapper addCitadelWins(int citadelWins) {
        return setCitadelWins(team.getCitadelWins() + citadelWins);
    }

    public TeamWrapper addConquestWins(int conquestWins) {
        return setConquestWins(team.getConquestWins() + conquestWins);
    }

    public TeamWrapper addInviteRequest(InviteRequestWrapper inviteRequest) {
        // A live invite for the same UUID blocks a new one; an expired one does not, and
        // setInviteRequests then drops the expired entry while keeping the new request.
        if (hasInvite(inviteRequest.getInvited())) {
            return this;
        }
        List<InviteRequestWrapper> requestWrappers = new ArrayList<>(getInviteRequests());
        requestWrappers.add(inviteRequest);

        return setInviteRequests(requestWrappers);
    }

    public TeamWrapper addAllyRequest(AllyRequestWrapper allyRequest) {
        // Keyed by requestor, matching getAllyRequest.
        if (hasAllyInvite(allyRequest.getRequestor())) {
            return this;
        }
        List<AllyRequestWrapper> requestWrappers = new ArrayList<>(getAllyRequests());
        requestWrappers.add(allyRequest);

        return setAllyRequests(requestWrappers);
    }

    public TeamWrapper removeTeamMember(UUID uniqueId) {
        if (!isTeamMember(uniqueId)) {
            return this;
        }

        // Rebuilt through a set, so duplicates and the stored order are lost.
        Set<UUID> members = getTeamMembers()
                .stream()
                .filter(found -> !found.equals(uniqueId))
                .collect(Collectors.toSet());

        return setTeamMembers(members);
    }

    public TeamWrapper removeTeamOfficer(UUID uniqueId) {
        if (!isTeamOfficer(uniqueId)) {
            return this;
        }

        Set<UUID> allies = getTeamOfficers()
                .stream()
                .filter(found -> !found.equals(uniqueId))
                .collect(Collectors.toSet());

        return setTeamOfficers(allies);
    }

    public TeamWrapper removeTeamCoLeader(UUID uniqueId) {
        if (!isTeamCoLeader(uniqueId)) {
            return this;
        }

        Set<UUID> allies = getTeamCoLeaders()
                .stream()
                .filter(found -> !found.equals(uniqueId))
                .collect(Collectors.toSet());

        return setTeamCoLeaders(allies);
    }

    public TeamWrapper removePlayer(UUID uniqueId) {
        // Captured before removal, as in addPlayer: e.g. 4 players at about 4.4 losing a member
        // drop to 3 players at about 3.3. When not at maximum, the stored DTR is left as is and is
        // not re-clamped to the smaller bounds.
        boolean updateDtr = !isRegeneratingDtr() && getDtr() == getMaximumDtr();

        // Lists are checked in the same order as getTeamRole, and the UUID is removed only from
        // the first list that holds it; a leader is not removed and this is returned.
        if (isTeamMember(uniqueId)) {
            TeamWrapper updated = removeTeamMember(uniqueId);

            if (updateDtr) {
                updated = updated.setDTR(updated.getMaximumDtr());
            }

            return updated;
        } else if (isTeamOfficer(uniqueId)) {
            TeamWrapper updated = removeTeamOfficer(uniqueId);

            if (updateDtr) {
                updated = updated.setDTR(updated.getMaximumDtr());
            }

            return updated;
        } else if (isTeamCoLeader(uniqueId)) {
            TeamWrapper updated = removeTeamCoLeader(uniqueId);

            if (updateDtr) {
                updated = updated.setDTR(updated.getMaximumDtr());
            }

            return updated;
        }

        return this;
    }

    public TeamWrapper removeAlly(UUID uniqueId) {
        if (!isAllied(uniqueId)) {
            return this;
        }

        Set<UUID> allies = getAllies()
                .stream()
                .filter(found -> !found.equals(uniqueId))
                .collect(Collectors.toSet());

        return setAllies(allies);
    }

    public TeamWrapper removeInvite(UUID invited) {
        // Drops every request for this UUID, and setInviteRequests also drops any expired request
        // for other players.
        List<InviteRequestWrapper> requestWrappers = getInviteRequests().stream().filter(
                request -> !request.getInvited().equals(invited)).collect(Collectors.toList());
        return setInviteRequests(requestWrappers);
    }

    public TeamWrapper removeAllyRequest(UUID invited) {
        List<AllyRequestWrapper> requestWrappers = getAllyRequests().stream().filter(
                request -> !request.getRequestor().equals(invited)).collect(Collectors.toList());
        return setAllyRequests(requestWrappers);
    }

    public TeamWrapper subtractBalance(long amount) {
        return setBalance(team.getBalance() - amount);
    }

    public TeamWrapper subtractPoints(long points) {
        return setPoints(team.getPoints() - points);
    }

    public TeamWrapper subtractDtr(double dtr) {
        return setDTR(team.getDtr() - dtr);
    }

    // utils
    public String getSortedMembers(Set<UUID> members) {
        final StringBuilder builder = new StringBuilder();

        int pointer = 0;
        // maxSize marks the last index so only the final name gets no ", " separator; an empty set
        // gives -1, the loop never runs and the result is "".
        final int maxSize = members.size() - 1;

        // Names come in the set's iteration order; nothing here sorts them.
        for (UUID uuid : members) {
            OfflinePlayer player = Bukkit.getServer().getOfflinePlayer(uuid);
            if (player == null) {
                continue;
            }

            // Online names get the "&a" prefix and offline ones "&7"; the codes stay in the
            // returned text.
            if (pointer == maxSize) {
                if (player.isOnline()) {
                    builder.append("&a").append(player.getName());
                } else {
                    builder.append("&7").append(player.getName());
                }
            } else {
                if (player.isOnline()) {
                    builder.append("&a").append(player.getName()).append(", ");
                } else {
                    builder.append("&7").append(player.getName()).append(", ");
                }
            }

            pointer++;
        }

        return builder.toString().trim();
    }

    public ChatColor getDTRColor() {
        // Share of the maximum, e.g. 3.0 of 9.9 is about 0.30 and gives GREEN, 2.0 of 9.9 is about
        // 0.20 and gives YELLOW, and any negative DTR gives DARK_RED. With a maximum of 0 the
        // double division yields NaN or an infinity instead of throwing: 0/0 is NaN, fails both
        // tests and gives YELLOW.
        double result = getDtr() / getMaximumDtr();

        if (result > 0.25) {
            return ChatColor.GREEN;
        }

        if (isRaidable()) {
            return ChatColor.DARK_RED;
        } else {
            return ChatColor.YELLOW;
        }
    }

    public String getDTRSuffix() {
        // Gray when nobody in the team is online; otherwise green, with the up marker only while
        // DTR is regenerating.
        if (getOnlinePlayerCount() == 0) {
            return ChatColor.GRAY + "◀";
        }

        if (!isRegeneratingDtr()) {
            return ChatColor.GREEN + "◀";
        } else {
            return ChatColor.GREEN + "▲";
        }
    }

    public String getFormattedDTR() {
        return getDTRColor().toString() + DamascusConstant.DTR_DECIMAL_FORMAT.format(getDtr()) + getDTRSuffix();
    }

    /**
     * Only the number shown comes from the argument; colour and suffix still follow the team's
     * stored DTR and online state.
     */
    public String getFormattedDTR(double dtr) {
        return getDTRColor().toString() + DamascusConstant.DTR_DECIMAL_FORMAT.format(dtr) + getDTRSuffix();
    }

    public List<Player> getAllOnlinePlayers() {
        // Players not on this server give null from getPlayer and are filtered out.
        return getAllTeamPlayers()
                .stream()
                .map(uuid -> Bukkit.getServer().getPlayer(uuid))
                .filter(player -> player != null && player.isOnline())
                .collect(Collectors.toList());
    }

    public List<UUID> getAllOnlinePlayerIds() {
        return getAllOnlinePlayers()
                .stream()
                .map(OfflinePlayer::getUniqueId)
                .collect(Collectors.toList());
    }

    public void sendMessage(String message) {
        // The online list is taken once, and each player receives the message as passed through
        // CC.chat.
        getAllOnlinePlayers().forEach(player -> player.sendMessage(CC.chat(message)));
    }

    /**
     * Each call makes a new random team id. The team gets the given name and is marked changed;
     * a team with a leader also has the leader set.
     */
    public static TeamWrapper from(String teamName, UUID teamLeader) {
        final String teamId = UUID.randomUUID().toString();

        // With no leader, the field is left unset rather than written as "NULL", which is the
        // state isWilderness and isWarzone check for.
        if (teamLeader == null) {
            Team.Builder builder = Team.newBuilder().setTeamId(teamId).setTeamName(teamName);
            return wrapValue(builder);
        }

        Team.Builder playerTeam = Team.newBuilder().setTeamId(teamId).setTeamName(teamName).setLeader(teamLeader.toString());
        return wrapValue(playerTeam);
    }

    /**
     * Each builder-based change ends here, so the new wrapper is flagged changed; the wrapper it
     * came from keeps its own flag.
     */
    private static TeamWrapper wrapValue(Team.Builder builder) {
        return new TeamWrapper(builder.build()).setChanged(true);
    }

    /**
     * e.g. from("Wilderness") gives a team that isWilderness accepts, since no leader field is
     * set.
     */
    public static TeamWrapper from(String teamName) {
        return from(teamName, null);
    }

    /*
     * WRAPPER
     */

    @Getter private final Team team;

    /**
     * Lombok generates isChanged() and a chained setChanged that sets this flag in place and
     * returns the same wrapper; hasChanged() reads the same field.
     */
    @Getter
    @Setter
    @Accessors(chain = true)
    private boolean changed;

    /**
     * The given Team is held as is, and changed starts false.
     */
    public TeamWrapper(Team team) {
        this.team = team;
    }
}
