/*
 * Escalation levels of an archer mark, advanced by ArcherMarkListener on repeat hits.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.mark.stage;

public enum ArcherMarkStage {

    FIRST,
    SECOND,
    THIRD

}
