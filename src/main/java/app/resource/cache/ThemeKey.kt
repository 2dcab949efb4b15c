/*
 * Serves as a value key. Equality and hash use both the theme and the id, so the same id under a
 * different theme is a different key. The theme is compared with its own equals.
 */
package app.resource.cache

import android.content.res.Resources

/**
 * Key built from a resource theme and an id
 */
class ThemeKey(
    val theme: Resources.Theme,
    val id: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false

        if (theme != other.theme) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$id)"
    }
}
