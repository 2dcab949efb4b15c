/*
 * A value type made of two fields, with two named constants; equality and hashing use both fields.
 */
package app.ui.style

class TextMotion(
    val linearity: Int,
    val subpixelLinear: Boolean
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other is TextMotion -> {
                return linearity == other.linearity && subpixelLinear == other.subpixelLinear
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return subpixelLinear.hashCode() + linearity.hashCode() * 31
    }

    override fun toString(): String {
        // The when branches compare by equals, so a newly built TextMotion(2, false) also prints
        // TextMotion.Static, and any other pair prints Invalid.
        return when (this) {
            STATIC -> {
                "TextMotion.Static"
            }
            ANIMATED -> {
                "TextMotion.Animated"
            }
            else -> {
                "Invalid"
            }
        }
    }

    companion object {
        val ANIMATED = TextMotion(1, true)
        val STATIC = TextMotion(2, false)
    }
}
