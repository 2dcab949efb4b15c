package app.animation

import android.animation.ValueAnimator
import android.widget.ImageButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import callback2.ItemClickListener
import ui.card.MaterialCardHelper
import colors.ColorHelper
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.c_2
import com.airbnb.lottie.u_2
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.g_2
import com.google.android.material.search.t_2
import com.google.android.material.textfield.i_2
import com.cylazo.main.view.ArcProgressView
import com.cylazo.main.view.CircleProgressView
import com.cylazo.main.view.PtrCircleHeader
import com.cylazo.main.view.TxProgressView
import com.cylazo.main.view.VineView
import com.cylazo.view.ShineLayout
import com.cylazo.view.VerticalProgressView
import com.cylazo.view.WaveformView
import com.yy.mobile.rollingtextview.RollingTextView
import graphics.ForegroundScaleDrawable
import kotlin.math.min
import motion.AnimUtils
import progress.IndeterminateAnimatorDelegate

/**
 * One update listener shared by many animators. kind decides how target is cast and updated, so a
 * kind must match its target's type or the cast throws ClassCastException.
 */
class UpdateListenerAdapter(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> with(target as RollingTextView) {
                val textManager = e
                var previousProgress = PreviousProgress(0, 0.0, animation.animatedFraction.toDouble(), '\u0000', 0F)
                val columnList = textManager.textColumns
                if (columnList.isNotEmpty()) {
                    // 从最后一列往前算，每一列都接着上一列的结果
                    val iterator = columnList.listIterator(columnList.size)
                    while (iterator.hasPrevious()) {
                        val columnIndex = iterator.previousIndex()
                        val column = iterator.previous()
                        val charList = textManager.charLists[columnIndex]
                        val progress = previousProgress.progress
                        // Maps progress onto the char list. With 5 chars and progress 0.6,
                        // position is 2.4, charIndex is 2 and offsetPercentage is 0.4. At progress
                        // 1.0, charIndex is the last index and the offset is 0.
                        val position = (charList.size - 1) * progress
                        val charIndex = position.toInt()
                        // A progress below 0 makes the fraction negative (-0.3 truncates to index
                        // 0, leaving -0.3). That fraction is clamped to 0 here.
                        val offsetPercentage = (position - charIndex).takeIf { it >= 0.0 } ?: 0.0
                        // The old width is saved only when the index moves, so the width blend
                        // below starts from the character being left.
                        if (column.index != charIndex) {
                            column.previousWidth = column.width
                        }
                        column.index = charIndex
                        column.currentChar = column.changeChars[charIndex]
                        // Orientation 0 scrolls by the column width, any other orientation by the
                        // text height. direction.value sets the sign.
                        val distance = if (column.direction.orientation == 0) {
                            column.width * offsetPercentage
                        } else {
                            textManager.textHeight * offsetPercentage
                        }
                        column.offset = column.direction.value * distance
                        // Past the halfway point the target width is the next character's, capped
                        // at the last one so charIndex + 1 never runs off the list.
                        var columnWidth = if (offsetPercentage <= 0.5) {
                            textManager.charWidth(column.currentChar, column.paint)
                        } else {
                            textManager.charWidth(
                                column.changeChars[min(charIndex + 1, column.changeChars.lastIndex)],
                                column.paint
                            )
                        }
                        // 在上一个宽度和新宽度之间过渡
                        if (offsetPercentage > 0.0) {
                            // Linear blend, e.g. previousWidth 10, target 20, offset 0.25 gives
                            // 12.5.
                            columnWidth = ((columnWidth - column.previousWidth) * offsetPercentage + column.previousWidth).toFloat()
                        }
                        column.width = columnWidth
                        previousProgress = PreviousProgress(column.index, offsetPercentage, progress, column.currentChar, columnWidth)
                    }
                }
                c()
                invalidate()
            }
            1 -> with(target as DefaultTimeBar) {
                F = animation.animatedValue as Float
                invalidate(a)
            }
            2 -> with(target as u_2) {
                // A null M falls back to c_2.a.
                if ((M ?: c_2.a) === AsyncUpdates.ENABLED) {
                    invalidateSelf()
                } else {
                    p?.setProgress(b.a())
                }
            }
            3 -> with(target as DrawerLayout) {
                // Scrim alpha runs from com.google.android.material.navigation.b.a down to 0 as
                // the fraction goes from 0 to 1.
                setScrimColor(
                    ColorHelper.withAlpha(
                        -1728053248,
                        AnimUtils.lerp(
                            animation.animatedFraction,
                            com.google.android.material.navigation.b.a,
                            0
                        )
                    )
                )
            }
            4 -> with(target as ForegroundScaleDrawable) {
                val newForegroundScale = animation.animatedValue as Float
                // Redraws only when the scale actually changed.
                if (foregroundScale != newForegroundScale) {
                    foregroundScale = newForegroundScale
                    invalidateSelf()
                }
            }
            5 -> with(target as g_2) {
                a(animation.animatedValue as Float)
            }
            6 -> with(target as ImageButton) {
                alpha = animation.animatedValue as Float
            }
            7 -> with((target as ItemClickListener).target as t_2) {
                k.alpha = animation.animatedValue as Float
                // The two alphas are complementary, so at 0.3 the text view is at 0.7 and the two
                // cross-fade.
                s.getTextView().alpha = 1 - animation.animatedValue as Float
            }
            8 -> with(target as i_2) {
                d.alpha = animation.animatedValue as Float
            }
            9 -> with(target as (Float) -> Unit) {
                animation.animatedValue.apply {
                    // The animated value is on a 0–100 scale, so 50 is passed on as 0.5.
                    invoke(this as Float / 100)
                }
            }
            10 -> with(target as MaterialCardHelper) {
                val avf = animation.animatedValue as Float
                // Fraction 0–1 maps to alpha 0–255. 0.5 gives 127 because toInt truncates.
                checkedIcon.alpha = (avf * 255f).toInt()
                checkedProgress = avf
            }
            11 -> with(target as ArcProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            12 -> with(target as CircleProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            13 -> with(target as PtrCircleHeader) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            14 -> with(target as TxProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            15 -> with(target as VineView) {
                // Truncates, so 12.9 becomes 12.
                setExp((animation.animatedValue as Float).toInt())
            }
            16 -> with(target as ShineLayout) {
                // Offset in pixels, e.g. 0.5 on a 400 px wide view gives 200.
                shineOffset = (animation.animatedValue as Float) * width
                invalidate()
            }
            17 -> with(target as VerticalProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            18 -> with(target as WaveformView) {
                animation.animatedValue as Float
                invalidate()
            }
            19 -> with(target as ClippableRoundedCornerLayout) {
                a(left, top, right, bottom, animation.animatedValue as FloatArray)
            }
            else -> with(target as IndeterminateAnimatorDelegate) {
                // Uses the delegate's own animator fraction, not the animation argument, run
                // through the delegate's interpolator.
                indicator.fraction = interpolator.getInterpolation(animator.animatedFraction)
            }
        }
    }
}
