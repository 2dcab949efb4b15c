package flow

/**
 * What a word-flow adapter tells its layout manager about an item: whether it is punctuation,
 * which must not start a row on its own.
 */
interface ItemBehavior {
    fun isItemSelectable(position: Int): Boolean
}
