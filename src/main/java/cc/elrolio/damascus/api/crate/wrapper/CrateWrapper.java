/*
 * Wraps an immutable protobuf Crate, exposing its fields as plain or Bukkit values and offering
 * edit methods that return new wrappers. Each edit copies the crate into a builder, applies one
 * change and hands it to wrapValue, which builds a fresh wrapper marked changed; the receiver
 * keeps its old crate, so callers must keep the returned wrapper. Reward keys are upper-cased on
 * reads and on most writes, so lookups ignore case. Locations are converted between protobuf and
 * Bukkit through LocationUtil and matched by block coordinates plus world UID. getRandomReward
 * draws one reward weighted by each reward's chance.
 */
package cc.elrolio.damascus.api.crate.wrapper;

import cc.elrolio.damascus.api.crate.Crate;
import cc.elrolio.damascus.api.crate.Crate.Builder;
import cc.elrolio.damascus.api.crate.CrateReward;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;
import cc.elrolio.damascus.utilities.bukkit.location.LocationUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.bukkit.Location;

/**
 * Lombok generates getters for all three fields and a constructor taking only the two final
 * fields, so changed starts out false.
 */
@Getter
@RequiredArgsConstructor
public class CrateWrapper {

    /**
     * The wrapped protobuf crate
     */
    private final Crate crate;

    /**
     * The {@link ItemStackCodec} that will be used to copy items over from the protobuf
     * to and from {@link org.bukkit.inventory.ItemStack}.
     */
    private final ItemStackCodec itemStackSerializer;

    /**
     * If the crate as been changed since this wrapper has been created. it
     * defaults to false until the user makes the changes
     */
    @Setter
    @Accessors(chain = true)
    private boolean changed;

    public String getCrateId() { return crate.getCrateId(); }

    public String getCrateHologramName() { return crate.getCrateHologramName(); }

    public List<String> getCrateHologramLore() { return crate.getCrateHologramLoreList(); }

    /**
     * Builds a new list on every call by converting each stored protobuf location, so editing the
     * result does not touch the crate.
     */
    public Collection<Location> getCrateLocations() {
        return crate.getCrateLocationsList()
                .stream()
                .map(LocationUtil::toBukkit)
                .collect(Collectors.toList());
    }

    /**
     * Matches by block and world only, so (10.2, 64, -3.7) and (10.9, 64.5, -3.1) are the same
     * spot, both block (10, 64, -4); both locations must have a world because each world's UID is
     * read.
     */
    public boolean hasCrateLocation(Location location) {
        return getCrateLocations().stream()
                .anyMatch(stored -> stored.getBlockX() == location.getBlockX() &&
                        stored.getBlockY() == location.getBlockY() &&
                        stored.getBlockZ() == location.getBlockZ() &&
                        location.getWorld().getUID().equals(stored.getWorld().getUID()));
    }

    public String getCrateKeyType() { return crate.getCrateKeyType(); }

    public String getCrateKeyItemName() { return crate.getCrateKeyItemName(); }

    public List<String> getCrateKeyItemLore() { return crate.getCrateKeyItemLoreList(); }

    public String getCrateKeyNbtKey() { return crate.getCrateKeyNbtKey(); }

    /**
     * Keys are upper-cased with Locale.ROOT into a new HashMap on each call; stored keys "gold"
     * and "Gold" both become "GOLD", and whichever the map yields last wins.
     */
    public Map<String, CrateReward> getCrateKeyRewards() {
        Map<String, CrateReward> map = new HashMap<>();
        crate.getCrateKeyRewardsMap().forEach((key, value) -> map.put(key.toUpperCase(Locale.ROOT), value));
        return map;
    }

    /**
     * Same upper-cased view as getCrateKeyRewards, but each reward is wrapped with this wrapper's
     * codec.
     */
    public Map<String, CrateRewardWrapper> getRewardWrappers() {
        Map<String, CrateRewardWrapper> wrapped = new HashMap<>();
        crate.getCrateKeyRewardsMap().forEach((key, value) ->
                wrapped.put(key.toUpperCase(Locale.ROOT), new CrateRewardWrapper(value, itemStackSerializer))
        );
        return wrapped;
    }

    public boolean isEnabled() { return crate.getEnabled(); }

    /**
     * Upper-cases the id so "gold" finds a reward stored as "Gold"; empty when no key matches.
     */
    public Optional<CrateReward> getReward(String rewardId) {
        return Optional.ofNullable(getCrateKeyRewards().get(rewardId.toUpperCase()));
    }

    public Optional<CrateRewardWrapper> getRewardWrapper(String rewardId) {
        return getReward(rewardId)
                .map(reward -> new CrateRewardWrapper(reward, itemStackSerializer));
    }

    /**
     * Checks the upper-cased view of the rewards, so stored keys match regardless of their case.
     */
    public boolean hasReward(String rewardId) {
        return getCrateKeyRewards().containsKey(rewardId.toUpperCase(Locale.ROOT));
    }

    public CrateWrapper setCrateId(String crateId) {
        // Protobuf messages cannot be edited in place, so every edit goes through a builder copy
        // and wrapValue.
        Builder builder = this.crate.toBuilder();
        builder.setCrateId(crateId);
        return wrapValue(builder);
    }

    public CrateWrapper setCrateHologramName(String crateHologramName) {
        Builder builder = this.crate.toBuilder();
        builder.setCrateHologramName(crateHologramName);
        return wrapValue(builder);
    }

    public CrateWrapper setCrateHologramLore(List<String> lore) {
        Builder builder = this.crate.toBuilder();
        // Clearing first makes this a replace; without it addAll would append after the existing
        // lines.
        builder.clearCrateHologramLore();
        builder.addAllCrateHologramLore(lore);
        return wrapValue(builder);
    }

    public CrateWrapper addCrateHologramLoreLine(String line) {
        Builder builder = this.crate.toBuilder();
        builder.addCrateHologramLore(line);
        return wrapValue(builder);
    }

    public CrateWrapper removeCrateHologramLoreLine(int index) {
        List<String> lore = new ArrayList<>(getCrateHologramLore());
        if(lore.isEmpty()) return this;
        int maxIndex = lore.size()-1;
        if(index < 0) index = 0;
        else if(index > maxIndex) index = maxIndex;
        lore.remove(index);
        Builder builder = this.crate.toBuilder();
        builder.clearCrateHologramLore();
        builder.addAllCrateHologramLore(lore);
        return wrapValue(builder);
    }

    public CrateWrapper addCrateLocation(Location location) {
        // A location already stored in the same block and world is skipped, returning this wrapper
        // unmarked.
        if(hasCrateLocation(location)) return this;
        Builder builder = this.crate.toBuilder();
        builder.addCrateLocations(LocationUtil.fromBukkit(location));
        return wrapValue(builder);
    }

    public CrateWrapper removeLocation(Location location) {
        Builder builder = this.crate.toBuilder();

        // Keeps every stored location outside the argument's block or world, round-tripping each
        // through Bukkit form; even when nothing matches, a new wrapper marked changed is
        // returned.
        Collection<LocationOuterClass.Location> locations = getCrateLocations().stream()
                .filter(stored -> !(stored.getBlockX() == location.getBlockX()) ||
                        !(stored.getBlockY() == location.getBlockY()) ||
                        !(stored.getBlockZ() == location.getBlockZ()) ||
                        !(stored.getWorld().getUID().equals(location.getWorld().getUID())))
                .map(LocationUtil::fromBukkit)
                .collect(Collectors.toList());

        // The kept locations are re-added after clearing so the builder does not hold them twice.
        builder.clearCrateLocations().addAllCrateLocations(locations);
        return wrapValue(builder);
    }

    public CrateWrapper setCrateKeyType(String crateKeyType) {
        Builder builder = this.crate.toBuilder();
        builder.setCrateKeyType(crateKeyType);
        return wrapValue(builder);
    }

    public CrateWrapper setCrateKeyItemName(String crateKeyItemName) {
        Builder builder = this.crate.toBuilder();
        builder.setCrateKeyItemName(crateKeyItemName);
        return wrapValue(builder);
    }

    public CrateWrapper setCrateKeyItemLore(List<String> lore) {
        Builder builder = this.crate.toBuilder();
        builder.clearCrateKeyItemLore();
        builder.addAllCrateKeyItemLore(lore);
        return wrapValue(builder);
    }

    public CrateWrapper addCrateKeyItemLoreLine(String line) {
        Builder builder = this.crate.toBuilder();
        builder.addCrateKeyItemLore(line);
        return wrapValue(builder);
    }

    /**
     * Same clamping and empty-list rule as removeCrateHologramLoreLine.
     */
    public CrateWrapper removeCrateKeyItemLoreLine(int index) {
        List<String> lore = new ArrayList<>(getCrateKeyItemLore());
        if(lore.isEmpty()) return this;
        int maxIndex = lore.size()-1;
        if(index < 0) index = 0;
        else if(index > maxIndex) index = maxIndex;
        lore.remove(index);
        Builder builder = this.crate.toBuilder();
        builder.clearCrateKeyItemLore();
        builder.addAllCrateKeyItemLore(lore);
        return wrapValue(builder);
    }

    public CrateWrapper setCrateKeyNbtKey(String crateKeyNbtKey) {
        Builder builder = this.crate.toBuilder();
        builder.setCrateKeyNbtKey(crateKeyNbtKey);
        return wrapValue(builder);
    }

    /**
     * Keys are stored exactly as given here, which is why reads upper-case them and removeReward
     * compares ignoring case.
     */
    public CrateWrapper setCrateKeyRewards(Map<String, CrateReward> rewards) {
        Builder builder = this.crate.toBuilder();
        builder.clearCrateKeyRewards();
        builder.putAllCrateKeyRewards(rewards);
        return wrapValue(builder);
    }

    public CrateWrapper addReward(CrateReward reward) {
        Builder builder = this.crate.toBuilder();
        // The key comes from the reward's own id, upper-cased.
        builder.putCrateKeyRewards(reward.getRewardId().toUpperCase(), reward);
        return wrapValue(builder);
    }

    public CrateWrapper addReward(CrateRewardWrapper rewardWrapper) {
        return addReward(rewardWrapper.getProto());
    }

    public CrateWrapper addReward(String rewardId, CrateReward reward) {
        Builder builder = this.crate.toBuilder();
        builder.putCrateKeyRewards(rewardId.toUpperCase(Locale.ROOT), reward);
        return wrapValue(builder);
    }

    public CrateWrapper addReward(String rewardId, CrateRewardWrapper rewardWrapper) {
        return addReward(rewardId, rewardWrapper.getProto());
    }

    public CrateWrapper updateReward(CrateRewardWrapper rewardWrapper) {
        // Writes under the wrapper's upper-cased reward id, replacing any entry with exactly that
        // key.
        return addReward(rewardWrapper.getRewardId(), rewardWrapper.getProto());
    }

    public CrateWrapper removeReward(String rewardId) {
        // An absent id returns this wrapper unmarked.
        if(!hasReward(rewardId)) return this;
        Builder builder = this.crate.toBuilder();
        String upperId = rewardId.toUpperCase(Locale.ROOT);
        // Scans the raw keys because the stored map may hold mixed-case keys; every key equal to
        // the id ignoring case is removed, so "gold" and "Gold" both go for "GOLD".
        crate.getCrateKeyRewardsMap().keySet().stream()
                .filter(key -> key.toUpperCase(Locale.ROOT).equals(upperId))
                .forEach(builder::removeCrateKeyRewards);
        return wrapValue(builder);
    }

    /**
     * Weighted draw: with chances 1 and 3 the total is 4; a roll of 2.5 minus 1 leaves 1.5, minus
     * 3 leaves -1.5, so the second reward is picked. Rolls fall in [0, total).
     */
    public Optional<CrateRewardWrapper> getRandomReward(Random random) {
        Collection<CrateRewardWrapper> rewards = getRewardWrappers().values();
        double totalWeight = 0.0;

        for (CrateRewardWrapper reward : rewards) {
            totalWeight += reward.getChance();
        }

        // No rewards, or chances summing to zero or less, give empty.
        if(totalWeight <= 0) {
            return Optional.empty();
        }

        double roll = random.nextDouble() * totalWeight;
        for (CrateRewardWrapper reward : rewards) {
            roll -= reward.getChance();
            if (roll <= 0.0) {
                return Optional.of(reward);
            }
        }

        // Reached if the subtractions never bring the roll to zero or below, such as through
        // floating-point rounding.
        return Optional.empty();
    }

    public CrateWrapper setEnabled(boolean enabled) {
        Builder builder = this.crate.toBuilder();
        builder.setEnabled(enabled);
        return wrapValue(builder);
    }

    public Crate getProto() {
        return crate;
    }

    /**
     * Every edit funnels through here: the new wrapper shares this codec and is flagged changed,
     * which a fresh wrapper from the constructor or of() is not.
     */
    private CrateWrapper wrapValue(Builder builder) {
        return new CrateWrapper(builder.build(), this.itemStackSerializer)
                .setChanged(true);
    }

    /**
     * Same as the constructor; the wrapper starts with changed false.
     */
    public static CrateWrapper of(Crate crate, ItemStackCodec itemStackSerializer) {
        return new CrateWrapper(crate, itemStackSerializer);
    }
}
