/*
 * Hands out shared PlayerTag instances for a given prefix, suffix, priority and visibility. On a
 * miss it builds a DefaultPlayerTag and caches it under a TagKey, so later equal requests reuse
 * that one object. The shorter overloads fill in an empty suffix, priority 1 and ALWAYS
 * visibility, then delegate to the four-argument form.
 */
package cc.elrolio.damascus.bukkit.display.nametag.cache;

import cc.elrolio.damascus.bukkit.display.nametag.cache.tag.TagKey;
import cc.elrolio.damascus.bukkit.internal.com.github.benmanes.caffeine.cache.Cache;
import cc.elrolio.damascus.bukkit.internal.com.github.benmanes.caffeine.cache.Caffeine;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.PlayerTag;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.tag.impl.DefaultPlayerTag;

import java.util.concurrent.TimeUnit;

import org.bukkit.scoreboard.NameTagVisibility;

public class PlayerTagCache {

    /**
     * Entries drop out after 10 minutes without a lookup, and Caffeine evicts when more than 10000
     * distinct combinations are held. Either way, a later request simply rebuilds the tag.
     */
    private static final Cache<TagKey, PlayerTag> CACHE = Caffeine.newBuilder()
            .expireAfterAccess(10, TimeUnit.MINUTES)
            .maximumSize(10000L)
            .build();

    public static PlayerTag of(String prefix) {
        return of(prefix, "", 1, NameTagVisibility.ALWAYS);
    }

    public static PlayerTag of(String prefix, String suffix) {
        return of(prefix, suffix, 1, NameTagVisibility.ALWAYS);
    }

    public static PlayerTag of(String prefix, String suffix, int priority) {
        return of(prefix, suffix, priority, NameTagVisibility.ALWAYS);
    }

    public static PlayerTag of(String prefix, String suffix, int priority, NameTagVisibility visibility) {
        TagKey key = new TagKey(prefix, suffix, visibility, priority);

        PlayerTag tag = CACHE.getIfPresent(key);
        if (tag != null) {
            return tag;
        }

        tag = new DefaultPlayerTag()
                .prefix(prefix)
                .suffix(suffix)
                .visibility(visibility)
                .priority(priority);

        CACHE.put(key, tag);

        return tag;
    }

}
