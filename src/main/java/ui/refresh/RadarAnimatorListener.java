/*
 * Animator update listener bound to one BezierRadarHeader field by mode; modes 0, 2 and 3 need an
 * animator producing Float values and modes 1 and 4 need Integer values, since each cast unboxes
 * the animated value, while other modes only redraw.
 */
package ui.refresh;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

/**
 * 雷达头部动画更新监听，按 mode 写入对应字段后重绘
 */
public final class RadarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BezierRadarHeader header;
    public final byte mode;

    public RadarAnimatorListener(BezierRadarHeader header, byte mode) {
        this.header = header;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        BezierRadarHeader header = this.header;
        byte mode = this.mode;

        if (mode == 0) {
            header.v = (float) animation.getAnimatedValue();
        } else if (1 == mode) {
            // When header.h is set, the animation is cancelled and the method returns before
            // invalidate, so that frame gets no redraw.
            if (header.h) {
                animation.cancel();
                return;
            }

            // Integer division halves the value, e.g. 121 becomes 60.
            header.m = (int) animation.getAnimatedValue() / 2;
        } else if (2 == mode) {
            header.o = (float) animation.getAnimatedValue();
        } else if (3 == mode) {
            header.r = (float) animation.getAnimatedValue();
        } else if (4 == mode) {
            header.s = (int) animation.getAnimatedValue();
        }

        header.invalidate();
    }
}
