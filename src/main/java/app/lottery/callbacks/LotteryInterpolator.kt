package app.lottery.callbacks

import android.view.animation.DecelerateInterpolator

/** The lottery wheel's spin: fast at first, slowing down onto the prize. */
class LotteryInterpolator : DecelerateInterpolator()
