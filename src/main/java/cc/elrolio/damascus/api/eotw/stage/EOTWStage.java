/*
 * The two states an EOTW handler reports: INACTIVE or ACTIVE.
 */
package cc.elrolio.damascus.api.eotw.stage;

public enum EOTWStage {

    INACTIVE,
    ACTIVE
}
