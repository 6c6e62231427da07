/*
 * Wraps a Profile, exposing its kill, death, streak, chat channel and mined-ore values, and tracks
 * whether it differs from what it was built with. Setters work copy-on-write: each rebuilds the
 * Profile through toBuilder, and wrapValue returns a fresh wrapper flagged as changed, leaving
 * this one untouched. The add methods read the current count and pass the sum to a setter, and the
 * increment methods call add with 1, so every counter write ends in wrapValue. Callers must keep
 * the returned wrapper, or the update is lost.
 */
package cc.elrolio.damascus.api.profile.wrapper;

import cc.elrolio.damascus.api.profile.ChatChannel;
import cc.elrolio.damascus.api.profile.Profile;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Lombok generates a (profile, changed) constructor and a profile-only one whose changed flag
 * starts false, plus getProfile and isChanged.
 */
@AllArgsConstructor
@RequiredArgsConstructor
@Getter
public class ProfileWrapper {

    private final Profile profile;
    /**
     * The only field that mutates in place; setChanged writes it directly instead of copying the
     * wrapper.
     */
    private boolean changed;

    /**
     * Parses the stored string id on every call; an unparseable id prints the stack trace and
     * yields null, so callers must handle null.
     */
    public UUID getUniqueId() {
        try {
            return UUID.fromString(profile.getUniqueId());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public int getTotalKills() {
        return profile.getTotalKills();
    }

    public int getTotalDeaths() {
        return profile.getTotalDeaths();
    }

    public int getKillStreak() {
        return profile.getKillStreak();
    }

    public int getHighestKillStreak() {
        return profile.getHighestKillStreak();
    }

    public ChatChannel getChatChannel() {
        return profile.getChatChannel();
    }

    public int getMinedCoal() {
        return profile.getMinedCoal();
    }

    public int getMinedLapisLazuli() {
        return profile.getMinedLapisLazuli();
    }

    public int getMinedRedstone() {
        return profile.getMinedRedstone();
    }

    public int getMinedIron() {
        return profile.getMinedIron();
    }

    public int getMinedGold() {
        return profile.getMinedGold();
    }

    public int getMinedDiamonds() {
        return profile.getMinedDiamonds();
    }

    public int getMinedEmeralds() {
        return profile.getMinedEmeralds();
    }

    public int getMinedNetherQuartz() {
        return profile.getMinedNetherQuartz();
    }

    public int getMinedGlowstone() {
        return profile.getMinedGlowstone();
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * A same-value write returns this with its current changed flag; otherwise a copy marked
     * changed comes back, e.g. 5 kills set to 7 gives a new wrapper holding 7 while this one still
     * holds 5.
     */
    public ProfileWrapper setTotalKills(int totalKills) {
        if (getTotalKills() == totalKills) {
            return this;
        }

        Profile.Builder builder = profile.toBuilder();
        builder.setTotalKills(totalKills);
        return wrapValue(builder);
    }

    public ProfileWrapper setTotalDeaths(int totalDeaths) {
        if (getTotalDeaths() == totalDeaths) {
            return this;
        }

        Profile.Builder builder = profile.toBuilder();
        builder.setTotalDeaths(totalDeaths);
        return wrapValue(builder);
    }

    public ProfileWrapper setKillStreak(int killStreak) {
        if (getKillStreak() == killStreak) {
            return this;
        }

        Profile.Builder builder = profile.toBuilder();
        builder.setKillStreak(killStreak);
        return wrapValue(builder);
    }

    public ProfileWrapper setHighestKillStreak(int highestStreak) {
        if (getHighestKillStreak() == highestStreak) {
            return this;
        }

        Profile.Builder builder = profile.toBuilder();
        builder.setHighestKillStreak(highestStreak);
        return wrapValue(builder);
    }

    public ProfileWrapper setChatChannel(ChatChannel chatChannel) {
        if (getChatChannel() == chatChannel) {
            return this;
        }

        Profile.Builder builder = profile.toBuilder();
        builder.setChatChannel(chatChannel);
        return wrapValue(builder);
    }

    /**
     * Unlike the kill, death, streak and channel setters, the mined-ore setters skip the equality
     * check, so writing the current value still returns a new wrapper marked changed.
     */
    public ProfileWrapper setMinedCoal(int minedCoal) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedCoal(minedCoal);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedLapisLazuli(int minedLapisLazuli) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedLapisLazuli(minedLapisLazuli);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedRedstone(int minedRedstone) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedRedstone(minedRedstone);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedIron(int minedIron) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedIron(minedIron);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedGold(int minedGold) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedGold(minedGold);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedDiamonds(int minedDiamonds) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedDiamonds(minedDiamonds);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedEmeralds(int minedEmeralds) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedEmeralds(minedEmeralds);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedNetherQuartz(int minedNetherQuartz) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedNetherQuartz(minedNetherQuartz);
        return wrapValue(builder);
    }

    public ProfileWrapper setMinedGlowstone(int minedGlowstone) {
        Profile.Builder builder = profile.toBuilder();
        builder.setMinedGlowstone(minedGlowstone);
        return wrapValue(builder);
    }

    /**
     * Mutates this wrapper and returns the same instance, which lets wrapValue chain it onto a new
     * copy; passing false clears the flag.
     */
    public ProfileWrapper setChanged(boolean changed) {
        if (hasChanged() == changed) {
            return this;
        }

        this.changed = changed;
        return this;
    }

    /**
     * Uses plain int addition, so a total past Integer.MAX_VALUE wraps negative and a negative
     * argument subtracts; addKills(0) reaches the equality check in setTotalKills and returns
     * this.
     */
    public ProfileWrapper addKills(int kills) {
        return setTotalKills(getTotalKills() + kills);
    }

    public ProfileWrapper addDeaths(int kills) {
        return setTotalDeaths(getTotalDeaths() + kills);
    }

    public ProfileWrapper addKillStreak(int streak) {
        return setKillStreak(getKillStreak() + streak);
    }

    /**
     * The ore setters have no equality check, so addMinedCoal(0) still returns a new changed
     * wrapper.
     */
    public ProfileWrapper addMinedCoal(int coal) {
        return setMinedCoal(getMinedCoal() + coal);
    }

    public ProfileWrapper addMinedLapisLazuli(int minedLapisLazuli) {
        return setMinedLapisLazuli(getMinedLapisLazuli() + minedLapisLazuli);
    }

    public ProfileWrapper addMinedRedstone(int minedRedstone) {
        return setMinedRedstone(getMinedRedstone() + minedRedstone);
    }

    public ProfileWrapper addMinedIron(int minedIron) {
        return setMinedIron(getMinedIron() + minedIron);
    }

    public ProfileWrapper addMinedGold(int minedGold) {
        return setMinedGold(getMinedGold() + minedGold);
    }

    public ProfileWrapper addMinedDiamonds(int minedDiamonds) {
        return setMinedDiamonds(getMinedDiamonds() + minedDiamonds);
    }

    public ProfileWrapper addMinedEmeralds(int minedEmeralds) {
        return setMinedEmeralds(getMinedEmeralds() + minedEmeralds);
    }

    public ProfileWrapper addMinedNetherQuartz(int minedNetherQuartz) {
        return setMinedNetherQuartz(getMinedNetherQuartz() + minedNetherQuartz);
    }

    public ProfileWrapper addMinedGlowstone(int minedGlowstone) {
        return setMinedGlowstone(getMinedGlowstone() + minedGlowstone);
    }

    /**
     * Each increment passes 1 to its add method, e.g. 3 coal becomes 4 in the returned wrapper.
     */
    public ProfileWrapper incrementMinedCoal() {
        return addMinedCoal(1);
    }

    public ProfileWrapper incrementMinedLapisLazuli() {
        return addMinedLapisLazuli(1);
    }

    public ProfileWrapper incrementMinedRedstone() {
        return addMinedRedstone(1);
    }

    public ProfileWrapper incrementMinedIron() {
        return addMinedIron(1);
    }

    public ProfileWrapper incrementMinedGold() {
        return addMinedGold(1);
    }

    public ProfileWrapper incrementMinedDiamonds() {
        return addMinedDiamonds(1);
    }

    public ProfileWrapper incrementMinedEmeralds() {
        return addMinedEmeralds(1);
    }

    public ProfileWrapper incrementMinedNetherQuartz() {
        return addMinedNetherQuartz(1);
    }

    public ProfileWrapper incrementMinedGlowstone() {
        return addMinedGlowstone(1);
    }

    public ProfileWrapper incrementKills() {
        return addKills(1);
    }

    public ProfileWrapper incrementDeaths() {
        return addDeaths(1);
    }

    public ProfileWrapper incrementKillStreak() {
        return addKillStreak(1);
    }

    /**
     * The profile-only constructor makes the copy start unchanged, then setChanged(true) flips it
     * and returns that same new instance.
     */
    private ProfileWrapper wrapValue(Profile.Builder builder) {
        return new ProfileWrapper(builder.build()).setChanged(true);
    }

}
