/*
 * Lists the three capture zone modes: NONE, SINGLE and MULTI.
 */
package cc.elrolio.damascus.api.event.wrapper.zone;

public enum CaptureZoneType {

    NONE,
    SINGLE,
    MULTI

}
