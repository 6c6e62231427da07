package cc.elrolio.damascus.api.armorclass;

/**
 * Whether a shard could be applied to a piece of equipment.
 */
public enum ShardApplyResult {
    /**
     * APPLIED is the only result where the item was changed.
     */
    APPLIED,
    ALREADY_APPLIED,
    INVALID_ITEM
}
