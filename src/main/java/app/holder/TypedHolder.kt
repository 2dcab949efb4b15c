package app.holder

import app.text.undo.TextEditRecord

/**
 * Two values held for a user that reads them back with its own casts (a point buffer and its
 * matrix, a context and a file path, an animation's owner). The one shared instance is set by
 * its first user.
 */
class TypedHolder(@JvmField var primary: Any? = null, @JvmField var secondary: Any? = null) {

    /** Holds the latest edit. */
    fun mergeEdit(edit: TextEditRecord) {
        primary = edit
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null
    }
}
