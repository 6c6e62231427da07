/*
 * Holds a named skull's texture and signature strings, fixed at construction, and pairs the two
 * into a ResolveSkin for tab-list use.
 */
package cc.elrolio.damascus.api.skull.wrapper;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.skin.ResolveSkin;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SkullWrapper {

  @Getter
  private final String skullName;
  @Getter
  private final String skullTexture;
  @Getter
  private final String skullSignature;

  /**
   * Builds a new ResolveSkin on each call instead of caching one, so callers can't share or alter
   * a stored instance.
   */
  public ResolveSkin getTablistSkin() {
    return new ResolveSkin(skullTexture, skullSignature);
  }
}
