/*
 * Texture value and signature pair that becomes the textures property of a fake player's profile.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.skin;

import lombok.Getter;

@Getter
public class ResolveSkin {

    private final String texture;
    private final String signature;

    public ResolveSkin(String texture, String signature) {
        this.texture = texture;
        this.signature = signature;
    }
}
