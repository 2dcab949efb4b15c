/*
 * Flips the card view in 3D about the Y axis over 500 ms and swaps which of its layouts is shown
 * halfway through. Each frame first does the one-time layout swap through cardView, then turns the
 * card with a Camera, pushed back in depth most at mid-flip, about the given pivot. The Camera
 * exists only after initialize, so frames before that leave the matrix as it is.
 */
package app.config

import android.graphics.Camera
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.cylazo.talk.view.TalkWordCardView
import kotlin.math.abs
import ui.hide as gone
import ui.show as visible

class CardFlipAnimation(
    private val pivotX: Float,
    private val pivotY: Float,
    private val reverse: Boolean
) : Animation() {
    private var camera: Camera? = null
    /**
     * Must be set, with its flipPending flag raised, before the animation starts, or no layout
     * swap happens.
     */
    var cardView: TalkWordCardView? = null

    init {
        duration = 500L // 动画持续时间
    }

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        cardView?.apply {
            val binding = this.binding

            // 默认翻转到背面
            if (flipPending && interpolatedTime >= 0.5f) {
                // Cleared so the swap runs once, on the first frame at or past the midpoint when
                // the card is edge-on; it toggles replaceRoleLayout against describeLayout or
                // respondentLayout, picked by showsRespondent.
                flipPending = false
                if (showsRespondent) {

                    if (binding.replaceRoleLayout.visibility == View.VISIBLE) {
                        binding.replaceRoleLayout.gone()
                        binding.respondentLayout.gone()
                        binding.describeLayout.visible()
                    } else {
                        binding.replaceRoleLayout.visible()
                        binding.describeLayout.gone()
                        binding.respondentLayout.gone()
                    }

                } else {

                    if (binding.replaceRoleLayout.visibility == View.VISIBLE) {
                        binding.replaceRoleLayout.gone()
                        binding.describeLayout.gone()
                        binding.respondentLayout.visible()
                    } else {
                        binding.replaceRoleLayout.visible()
                        binding.respondentLayout.gone()
                        binding.describeLayout.gone()
                    }
                }
            }
        }

        var startAngle = 0f
        var endAngle = 0f
        // reverse turns 0 to 180 degrees, otherwise 360 down to 180, a half turn the other way.
        if (reverse) {
            startAngle = 0f
            endAngle = 180f
        } else if (!reverse) {
            startAngle = 360f
            endAngle = 180f
        }
        val angle = startAngle + (endAngle - startAngle) * interpolatedTime
        // 翻转需要将角度-180
        val rotation = angle
        // Past halfway 180 is taken off so the new face is not drawn mirrored: reverse at t 0.75
        // gives 135, then -45.
        val yPosition = if (interpolatedTime > 0.5f) rotation - 180f else rotation
        // 0 at both ends and 500 at t 0.5.
        val zDepth = 1000f * (0.5f - abs(interpolatedTime - 0.5f))

        // 创建一个临时变量以存储矩阵
        val matrix = transformation.matrix

        // 保存相机状态
        camera?.save()

        // 移动相机
        camera?.translate(0f, 0f, zDepth)

        // 应用旋转
        camera?.rotateY(yPosition)

        // 获取变换矩阵
        camera?.getMatrix(matrix)

        // 恢复相机状态
        camera?.restore()


        // 设置中心点
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)

    }
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

}
