/*
 * Pairs a brush with an alpha as a value object that implements ActionClickListener and reports
 * the brush through getBrush.
 */
package app.ui.style

import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.graphics.q
import androidx.compose.ui.graphics.t_2


final class BrushStyle(
    private final val brush: q,
    private final val alpha: Float
) : ActionClickListener {
    override fun getAlpha(): Float {
        return alpha
    }

    override fun getIntrinsicSize(): Long {
        return t_2.g
    }

    override fun getBrush(): p_2 {
        return brush
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BrushStyle) {
            return false
        }
        if (this.brush != other.brush) {
            return false
        }

        // Comparing with compareTo instead of == makes two NaN alphas equal, while 0.0f and -0.0f
        // differ.
        return (this.alpha.compareTo(other.alpha) == 0)
    }

    override fun hashCode(): Int {
        // Brush hash times 31 plus the alpha's hash agrees with equals, because Float hashing uses
        // the float bits just as compareTo does.
        return alpha.hashCode() + brush.hashCode() * 31
    }

    override fun toString(): String {
        return StringBuilder("BrushStyle(value=").append(brush).append(", alpha=").append(alpha).append(')').toString()
    }
}
