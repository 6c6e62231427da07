// Stand-in for Refine's skin API xyz.refinedev.api.skin.data.CachedSkin (relocated): a skin's name with its
// textures value and signature.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.skin.data;

public class CachedSkin {

    private final String name;
    private final String value;
    private final String signature;

    public CachedSkin(String name, String value, String signature) {
        this.name = name;
        this.value = value;
        this.signature = signature;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getSignature() {
        return signature;
    }
}
