/*
 * Enum of the four armor slots. Each constant pairs the slot's diamond XMaterial, as its default
 * material, with a display name.
 */
package cc.elrolio.damascus.api.armorclass;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The four armor slots.
 */
@Getter
@RequiredArgsConstructor
public enum ArmorPiece {

    HELMET(XMaterial.DIAMOND_HELMET, "Helmet"),
    CHESTPLATE(XMaterial.DIAMOND_CHESTPLATE, "Chestplate"),
    LEGGINGS(XMaterial.DIAMOND_LEGGINGS, "Leggings"),
    BOOTS(XMaterial.DIAMOND_BOOTS, "Boots");

    private final XMaterial defaultMaterial;
    private final String displayName;

}
