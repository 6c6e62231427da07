package cc.elrolio.damascus.api.itembox.type;

/**
 * The three kinds of item box that the box handler builds and opens.
 */
public enum ItemBoxType {

    ABILITY_BOX,
    BOOKS_BOX,
    CLICKABLE_KIT_BOX
}
