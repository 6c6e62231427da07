/*
 * The three boss kinds that spawn and kill select by.
 */
package cc.elrolio.damascus.api.boss.type;

public enum BossType {

    GIANT,
    MAGNUM,
    SURTUR

}
