package callback2

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.o0_2
import androidx.core.view.a0_2
import androidx.core.view.r2_2
import app.animation.UpdateListenerAdapter
import audio.AudioFileStore
import app.cache.ValueSupplier
import app.ui.click.PlaybackListener
import com.bumptech.glide.load.engine.l_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.j_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.g0_2
import com.google.android.material.search.p_2
import com.google.android.material.search.t_2
import com.google.common.base.y_2
import com.google.common.base.z_2
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.g_2
import com.google.common.reflect.v_2
import com.jalvemex.library.base.BaseActivity
import com.ralrato.SkEgnManager
import com.ralrato.listener.OnRecordListener
import com.cylazo.ai.AiQaActivity
import com.cylazo.ailesson.AiLessonReportActivity
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.ailesson.view.AiLessonView
import com.cylazo.ailesson.view.AiLessonViewListener
import com.cylazo.course.adapter.IndexCallback
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.options.DctOptionItemView
import com.cylazo.course.options.OptionClickListener
import com.cylazo.course.options.OptionItemView
import com.cylazo.course.options.OptionsLayoutGridDCT
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.course.options.OptionsResultCallback
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.template.ExerciseAnalysisView
import com.cylazo.course.template.ExerciseFragment2
import com.cylazo.course.template.ExerciseTemplate
import com.cylazo.course.template.KewenPlayerView
import com.cylazo.course.template.LayoutDHT
import com.cylazo.course.template.LayoutLYT
import com.cylazo.course.template.MatchExercise
import com.cylazo.course.template.TktSimpleExerciseView
import com.cylazo.course.template.WordSentenceView
import com.cylazo.course.view.ActionTimerListener
import com.cylazo.course.view.PinYinData
import com.cylazo.course.view.PinyinClickListener
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.ExtKt
import com.cylazo.ext.postEvent
import com.cylazo.ext.Result
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.util.DialogResultCallback
import errors.SpeechException
import evaluator.RectEvaluator
import font.FontCallback
import graphics.EdgeInsets
import helper.AppExt
import interpolation.Interpolators
import lessons.AiLessonLauncher
import menu.MenuBuilder
import menu.MenuCallback
import overlay.OverlayHelper
import viewanim.ViewsUpdateListener
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.Objects
import kotlin.math.max

/**
 * One listener serves many callbacks. Each method casts target to the type it expects, and kind
 * chooses the branch in m, onWordClick and onPlay. Calling a method with a target of another type
 * throws ClassCastException.
 */
open class ItemClickListener(@JvmField val target: Any, @JvmField val kind: Int) :
    OnRecordListener,
    ValueSupplier,
    j_2,
    a0_2,
    com.google.android.material.button.d_2,
    FontCallback,
    MenuCallback,
    p_2,
    z_2,
    AiLessonViewListener,
    PinyinClickListener,
    PlaybackListener,
    DialogResultCallback,
    OptionClickListener,
    OptionsResultCallback,
    ActionTimerListener,
    ItemClickListener2,
    IndexCallback {
    /**
     * Uses an empty map, so resolveTypeVariable finds no mapping and falls back to the variable's
     * bounds.
     */
    constructor() : this(ImmutableMap.of<Any, Any>(), 11)

    /**
     * Returns how far the search bar's text centre lies below the toolbar rect's centre. For
     * example, a top of 100 with height 40 gives a centre of 120; a coordinate of 200 with height
     * 48 gives 224; the offset is 104.
     */
    fun computeVerticalOffset(): Int {
        val toolBar = target as t_2
        val tmpCoord = toolBar.f_3
        val center = tmpCoord.top + tmpCoord.height / 2
        val searchBarTextViewCoord = t_2.b(toolBar, toolBar.s)
        val searchBarCenter =
            searchBarTextViewCoord + toolBar.s.height / 2
        return searchBarCenter - center
    }

    fun computeEndOffset(view: View): Int {
        val marginEnd =
            (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        val targetView = target as t_2
        val searchBarTextViewCoord = targetView.k(targetView.s)
        // Two layouts give different formulas. In the second, a width of 300, a coordinate of 20
        // and a margin of 16 against a container width of 400 give 300 + 20 + 16 - 400 = -64.
        return if (g0_2.j(targetView.s)) {
            searchBarTextViewCoord - marginEnd
        } else {
            targetView.s.width + searchBarTextViewCoord + marginEnd - targetView.a.width
        }
    }

    fun createPlaceholderAnimator(view: View, enter: Boolean): AnimatorSet {
        val targetView = target as t_2
        // An empty placeholder, or entering, animates from the search bar's own text view.
        var placeholderTextView: TextView = targetView.s.placeholderTextView
        // When the placeholder has no text, or on entering, the offset is measured from the bar's
        // own text view instead.
        if (TextUtils.isEmpty(placeholderTextView.text) || enter) {
            placeholderTextView = targetView.s.textView
        }
        var xOffset = targetView.k(placeholderTextView) - targetView.k(view)
        // Under the same g0_2.j condition used by computeEndOffset, the start offset also absorbs
        // the width difference. A 200 px source against a 150 px view adds 50.
        if (g0_2.j(targetView.s)) {
            val placeholderWidthDiff = placeholderTextView.width - view.width
            xOffset += placeholderWidthDiff
        }
        return createSlideFadeAnimator(enter, view, xOffset, computeVerticalOffset())
    }

    fun createToolbarAnimator(enter: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val toolbarView = target as t_2
        val searchBarToolbar =
            g0_2.h(toolbarView.g)
        // Each slide is added only when its view exists. If both lookups return null, the set is
        // empty but still gets its duration and interpolator.
        if (searchBarToolbar != null) {
            val searchBarTouchTargetView =
                g0_2.h(
                    toolbarView.s
                )
            val xOffset =
                t_2.c(
                    toolbarView,
                    searchBarTouchTargetView,
                    searchBarToolbar
                )

            val searchBarToolbarTranslationX = ValueAnimator.ofFloat(xOffset.toFloat(), 0f)
                .apply {
                    addUpdateListener(
                        ViewsUpdateListener(com.facebook.appevents.internal.b(3), arrayOf<View>(searchBarToolbar))
                    )
                }

            val searchBarToolbarTranslationY = ValueAnimator.ofFloat(computeVerticalOffset().toFloat(), 0f)
                .apply {
                    addUpdateListener(ViewsUpdateListener.translationY(searchBarToolbar))
                }

            animatorSet.playTogether(
                searchBarToolbarTranslationX, searchBarToolbarTranslationY
            )
        }

        val toolbar = g0_2.e(toolbarView.g)
        if (toolbar != null) {
            val searchViewTouchTargetView =
                g0_2.e(
                    toolbarView.s
                )
            val xOffset =
                t_2.c(toolbarView, searchViewTouchTargetView, toolbar)

            val toolbarTranslationX = ValueAnimator.ofFloat(xOffset.toFloat(), 0f)
                .apply {
                    addUpdateListener(
                        ViewsUpdateListener(com.facebook.appevents.internal.b(3), arrayOf<View>(toolbar))
                    )
                }

            val toolbarTranslationY = ValueAnimator.ofFloat(computeVerticalOffset().toFloat(), 0f)
                .apply { addUpdateListener(ViewsUpdateListener.translationY(toolbar)) }

            animatorSet.playTogether(toolbarTranslationX, toolbarTranslationY)
        }

        animatorSet.apply {
            // These durations apply here and throughout: 300 ms on enter and 250 ms on exit.
            duration = if (enter) 300L else 250L
            interpolator =
                com.google.android.material.internal.x_2.a(enter, Interpolators.STANDARD)
        }
        return animatorSet
    }

    override fun q(
        enter: Boolean,
    ): AnimatorSet {
        val animationSet = AnimatorSet()
        val targetView = (target as t_2)
        val editText = targetView.k
        val container = targetView.m
        val container2 = targetView.a
        val roundedContainer = targetView.q
        val toolbar = targetView.h

        // The toolbar slide is added only when targetView.r is null.
        if (targetView.r == null) {
            animationSet.playTogether(createToolbarAnimator(enter))
        }
        val toolbarInterpolator: TimeInterpolator =
            if (enter) Interpolators.LINEAR else Interpolators.STANDARD

        val toolbarAlphaAnimator = ValueAnimator.ofFloat(
            0f, 1f,
        )
            .apply {
                duration = if (enter) 300L else 250L
                startDelay = if (enter) 100L else 0L
                interpolator = com.google.android.material.internal.x_2.a(enter, toolbarInterpolator)
                addUpdateListener(ViewsUpdateListener.alpha(targetView.b_3))
            }

        val contentContainer =
            targetView.d
        val currentToolbarRect = roundedContainer.expandedBounds
        val currentRoundedContainerRect =
            roundedContainer.collapsedBounds

        // The recorded bounds are preferred. When none are recorded, the animation falls back to
        // the current edges of container2 and to the rect that g0_2.b computes.
        val originalToolbarRect =
            currentToolbarRect ?: Rect(
                container2.left,
                container2.top,
                container2.right,
                container2.bottom,
            )
        val originalRoundedContainerRect =
            currentRoundedContainerRect ?: g0_2.b(
                contentContainer, targetView.s
            )

        // This is a separate mutable copy that RectEvaluator writes into and the update listener
        // reads, so the original rect is never changed by the animation.
        val animationRect = Rect(originalRoundedContainerRect)
        val originalCornerRadius = targetView.s.cornerSize
        val contentContainerCornerRadii = contentContainer.cornerRadii
        val targetCornerRadii = roundedContainer.expandedCornerRadii()
        // Takes the larger of the two radii for each of the eight entries, so both arrays must
        // hold at least eight values. Shorter arrays throw ArrayIndexOutOfBoundsException.
        val animationCornerRadii =
            floatArrayOf(
                max(
                    contentContainerCornerRadii[0],
                    targetCornerRadii[0],
                ),
                max(
                    contentContainerCornerRadii[1],
                    targetCornerRadii[1],
                ),
                max(
                    contentContainerCornerRadii[2],
                    targetCornerRadii[2],
                ),
                max(
                    contentContainerCornerRadii[3],
                    targetCornerRadii[3],
                ),
                max(
                    contentContainerCornerRadii[4],
                    targetCornerRadii[4],
                ),
                max(
                    contentContainerCornerRadii[5],
                    targetCornerRadii[5],
                ),
                max(
                    contentContainerCornerRadii[6],
                    targetCornerRadii[6],
                ),
                max(
                    contentContainerCornerRadii[7],
                    targetCornerRadii[7],
                ),
            )
        val roundedContainerAnimator = ValueAnimator.ofObject(
            RectEvaluator(
                animationRect
            ),
            originalRoundedContainerRect,
            originalToolbarRect,
        )
            .apply {
                addUpdateListener(
                    com.google.android.material.search.s(
                        this@ItemClickListener,
                        originalCornerRadius,
                        animationCornerRadii,
                        animationRect,
                    ),
                )
                duration = if (enter) 300L else 250L
                val animatorInterpolator =
                    Interpolators.STANDARD
                interpolator = com.google.android.material.internal.x_2.a(
                    enter,
                    animatorInterpolator,
                )
            }

        val menuAnimator = t_2.g(targetView, enter)

        val containerScale = 0.95f
        val containerTranslationAnimation = AnimatorSet()
        val containerSurfaceAlphaAnimation = ValueAnimator.ofFloat(
            0f,
            1f,
        )
        containerSurfaceAlphaAnimation.apply {
            // The surface fade is shorter than the other parts: on enter it runs 150 ms after a 75
            // ms delay, and on exit it runs 83 ms with no delay.
            duration = if (enter) 150L else 83L
            startDelay = if (enter) 75L else 0L
            interpolator = com.google.android.material.internal.x_2.a(
                enter,
                Interpolators.LINEAR,
            )
            addUpdateListener(ViewsUpdateListener.alpha(container, targetView.n))
        }

        val containerAnimation: ValueAnimator =
            ValueAnimator.ofFloat(targetView.n.height * 0.050000012f / 2.0f, 0f)
                .apply {
                    duration = if (enter) 300L else 250L
                    interpolator = com.google.android.material.internal.x_2.a(enter, Interpolators.STANDARD)
                    addUpdateListener(ViewsUpdateListener.translationY(container))
                }

        val containerScaleAnimation = ValueAnimator.ofFloat(
            containerScale, 1f,
        )
            .apply {
                duration = if (enter) 300L else 250L
                interpolator = com.google.android.material.internal.x_2.a(enter, Interpolators.STANDARD)
                addUpdateListener(
                    ViewsUpdateListener(com.facebook.appevents.internal.b(5), arrayOf<View>(targetView.n))
                )
            }

        containerTranslationAnimation.playTogether(
            containerSurfaceAlphaAnimation, containerAnimation, containerScaleAnimation
        )

        val toolbarEndTranslation =
            computeEndOffset(targetView.e)
        val startTranslationXAnimator =
            computeVerticalOffset()
        val toolbarTranslationAnimator =
            createSlideFadeAnimator(
                enter, targetView.e, toolbarEndTranslation, startTranslationXAnimator
            )

        // Reduced by the difference in end padding between the search bar and the toolbar, so the
        // toolbar's content starts aligned with the bar's content and not with its edge.
        val endTranslationXAnimator =
            computeEndOffset(toolbar) -
                (targetView.s.paddingEnd - toolbar.paddingEnd)
        val rightSpacerTranslationAnimator =
            createSlideFadeAnimator(
                enter,
                toolbar,
                endTranslationXAnimator,
                computeVerticalOffset(),
            )

        val toolbarScaleAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = if (enter) 300L else 250L
                interpolator =
                    com.google.android.material.internal.x_2.a(enter, Interpolators.STANDARD)
                // The extra listener is attached only when container2.x holds. Otherwise this
                // animator only has its timing set.
                if (container2.x) {
                    val searchBarRightNavMenu = g0_2.e(toolbar)
                    val clearButton =
                        g0_2.e(targetView.g)
                    addUpdateListener(
                        com.google.android.material.internal.h_2(
                            searchBarRightNavMenu, clearButton
                        )
                    )
                }
            }

        val placeholderTextEnterAnimation =
            createPlaceholderAnimator(editText, enter)

        val editTextEnterAnimation =
            createPlaceholderAnimator(targetView.i, enter)

        val textViewEnterAnimation = AnimatorSet()
        val searchBarTextView = targetView.s
        // The two branches are mutually exclusive. Differing texts get an alpha animator and equal
        // texts get a width reveal. When searchBarTextView is null, the set stays empty.
        if (searchBarTextView != null && !TextUtils.equals(
                editText.text,
                searchBarTextView.text
            )
        ) {
            val startAlpha = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(UpdateListenerAdapter(this@ItemClickListener, 7))
            }
            textViewEnterAnimation.playTogether(startAlpha)
        }

        if (searchBarTextView != null && TextUtils.equals(
                editText.text,
                searchBarTextView.text
            )
        ) {
            val rect = Rect(0, 0, editText.width, editText.height)
            val textWidth: Int = searchBarTextView.textView.width
            val containerWidth = editText.width
            // Widens the visible area from the bar's text width to the full edit text width; rect
            // holds the full edit text size.
            val textWidthAnimator = ValueAnimator.ofInt(textWidth, containerWidth).apply {
                addUpdateListener(androidx.core.view.k1_2(2, this@ItemClickListener, rect))
            }
            textViewEnterAnimation.playTogether(textWidthAnimator)
        }

        textViewEnterAnimation.apply {
            duration = if (enter) 300L else 250L
            interpolator = com.google.android.material.internal.x_2.a(
                enter,
                Interpolators.LINEAR,
            )
        }

        animationSet.playTogether(
            toolbarAlphaAnimator,
            roundedContainerAnimator,
            menuAnimator,
            containerTranslationAnimation,
            toolbarTranslationAnimator,
            rightSpacerTranslationAnimator,
            toolbarScaleAnimator,
            placeholderTextEnterAnimation,
            editTextEnterAnimation,
            textViewEnterAnimation,
        )

        return animationSet
    }

    companion object {
        @JvmStatic
        fun createSlideFadeAnimator(
            enter: Boolean,
            view: View,
            startXOffset: Int,
            startYOffset: Int,
        ): AnimatorSet {
            // The first animator takes startXOffset and the second takes startYOffset. Both
            // animate to 0.
            val tramsY = ValueAnimator.ofFloat(startXOffset.toFloat(), 0f)
                .apply {
                    addUpdateListener(
                        ViewsUpdateListener(com.facebook.appevents.internal.b(3), arrayOf<View>(view))
                    )
                }
            val flyY = ValueAnimator.ofFloat(startYOffset.toFloat(), 0f)
                .apply { addUpdateListener(ViewsUpdateListener.translationY(view)) }
            return AnimatorSet().apply {
                playTogether(tramsY, flyY)
                duration = if (enter) 300L else 250L
                interpolator =
                    com.google.android.material.internal.x_2.a(enter, Interpolators.STANDARD)
            }
        }
    }

    fun resolveTypeVariable(variable: TypeVariable<*>, table: com.google.common.reflect.f): Type {
        @Suppress("UNCHECKED_CAST")
        val type = (target as ImmutableMap<Any, Type>)[g_2(variable)]
        if (type == null) {
            val bounds = variable.bounds
            if (bounds.size != 0) {
                val types = com.google.common.reflect.j_2(table).c(bounds)
                if (!v_2.a || !Arrays.equals(bounds, types)) {
                    return com.google.common.reflect.z_2.e(variable.genericDeclaration, variable.name, types)
                }
            }
            return variable
        }
        return com.google.common.reflect.j_2(table).b(type)
    }

    /**
     * Resets the state after a transition: full alpha, no clip bounds, and all eight corner radii
     * set to 0. backEvent is cleared only when p0 is false.
     */
    override fun b(p0: Boolean) {
        val toolbarView = target as t_2
        val contentContainer =
            toolbarView.k
        val sharedValue = if (p0) 1f else 0f
        t_2.a(toolbarView, sharedValue)
        contentContainer.setAlpha(1f)
        toolbarView.s?.getTextView()?.setAlpha(1f)
        contentContainer.clipBounds = null

        toolbarView.d.apply {
            this.a = null
            this.b = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            invalidate()
        }

        if (!p0) {
            toolbarView.q.backEvent = null
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    override fun create(): Any {
        val source = target as o0_2
        return l_2(
            source.c as com.bumptech.glide.load.engine.p_2,
            source.d as com.google.common.reflect.x_2
        )
    }

    override fun onResult(dialog: Dialog?, which: Int) {
        if (which == 0) {
            ExtKt.handleDialogConfirm(target as BaseActivity)
        }
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Reads big-endian: the first byte becomes the high byte. Kotlin evaluates the left
        // operand first, so the bytes 0x12 then 0x34 give 0x1234. A stream that ends after one
        // byte throws EndOfFileException from the second read and returns no partial value.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun skip(l: Long): Long {
        val stream = target as InputStream
        if (l < 0L) {
            return 0L
        }
        var remaining = l
        // Each pass either lowers remaining by at least one or breaks at end of stream, so the
        // loop always terminates.
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            // When skip makes no progress, read a single byte to detect the end of the stream.
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return l - remaining
    }

    override fun n(p0: Boolean) {
        // The value passed here is the opposite of the one b passes for the same flag.
        t_2.a(target as t_2, if (p0) 0f else 1f)
    }

    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem,
    ): Boolean {
        return false
    }

    override fun onNextLesson() {
        val activity = target as AiLessonReportActivity
        val lessonId = AiLessonLauncher.currentLessonId()
        // A non-empty current lesson id opens that lesson and closes the report. A null or empty
        // id falls back to AiLessonLauncher.launch without finishing the activity.
        if (lessonId != null && lessonId.length != 0) {
            AppExt.startActivityWith(activity, "id", lessonId, AiLessonStartActivity::class.java)
            activity.finish()
            return
        }
        AiLessonLauncher.launch(activity)
    }

    override fun onAction() {
        (target as AiQaActivity).refresh()
    }

    override fun t() {
    }

    override fun onOptionClick(
        view: OptionItemView,
        result: Result
    ) {
        val p = target as OptionsLayoutLinear
        // Clicks are ignored while options are locked out. The selection is stored and reported
        // before any lock is applied.
        if (!p.canClick) return
        p.currentResult = result
        p.currentItem = view
        p.actionListener?.onSelect(result, view, view.exerciseItem)
        // 不允许多选
        if (!p.multiSelect) {
            // With single selection, the lock event is posted before this layout locks its own
            // options.
            p.postEvent(LockOptionsEvent())
            p.lockOptions()
            return
        }
        // 复原之前的状态
        p.options.forEach {
            it.reset()
        }
        p.actionListener?.onSelectionChanged(true)
    }

    override fun onGridOptionSelected(
        view: DctOptionItemView,
        result: Result
    ) {
        val p = target as OptionsLayoutGridDCT
        if (!p.canClick) return
        p.currentResult = result
        p.currentItem = view
        p.actionListener?.onSelect(result, view, view.exerciseItem)
        if (!p.multiSelect) {
            p.postEvent(LockOptionsEvent())
            p.lockOptions()
            return
        }
        p.options.forEach {
            it.reset()
        }
        p.actionListener?.onSelectionChanged(true)
    }

    override fun k() {
        // Always builds the exit timing, with 250 ms and the exit interpolator.
        createToolbarAnimator(false).start()
    }

    override fun l() {
        val toolbarView = target as t_2
        val currentToolbar = toolbarView.h
        // Clears the menu first so that inflating menuResId again does not add the same items
        // twice.
        currentToolbar.menu?.clear()
        if (t_2.e(toolbarView)) {
            currentToolbar.m(toolbarView.s.menuResId)
            t_2.f(toolbarView, currentToolbar)
            currentToolbar.visibility = View.VISIBLE
        } else {
            currentToolbar.visibility = View.GONE
        }
    }

    override fun m(view: View, insets: r2_2): r2_2 {
        when (kind) {
            3 -> {
                val appBar = target as AppBarLayout
                val newInsets = if (appBar.fitsSystemWindows) insets else null
                // Applies new insets only when they differ, which avoids a relayout on every
                // dispatch. Drawing is turned on only when x is set and topInset is positive.
                if (!Objects.equals(appBar.g, newInsets)) {
                    appBar.g = newInsets
                    appBar.setWillNotDraw(!(appBar.x != null && appBar.topInset > 0))
                    appBar.requestLayout()
                }
                return insets
            }

            else -> {
                val layout = target as ScrimInsetsFrameLayout
                // The rect is allocated once and reused on later dispatches.
                if (layout.b_3 == null) {
                    layout.b_3 = Rect()
                }
                val insetsRect = layout.b_3
                val left = insets.b()
                val impl = insets.a
                // Rect.set takes left, top, right, bottom in that order, so the order of the four
                // insets calls matters.
                insetsRect.set(left, insets.d(), insets.c(), insets.a())
                layout.e(insets)
                layout.setWillNotDraw(impl.n().equals(EdgeInsets.NONE) || layout.a == null)
                layout.postInvalidateOnAnimation()
                // Returns impl.c() and not the incoming insets.
                return impl.c()
            }
        }
    }

    override fun onRecordStart() {
        val view = target as SkEgnRecognizer
        // The timeout starts only while recognition has not been stopped.
        if (!view.stopped.get()) {
            view.timer.start(view.timeoutTask)
        }
    }

    override fun onRecording(
        p0: Int,
        p1: Int
    ) {
    }

    override fun a(
        match: o0_2,
        toString: CharSequence
    ): MutableIterator<*> {
        return y_2(this, match, toString, 0)
    }

    override fun onRecordEnd(audioPrefix: String) {
        val view = target as SkEgnRecognizer
        // Once stopped, the end of a recording is ignored. Otherwise the pending timeout is
        // removed before recognition starts, so it cannot fire during the request.
        if (view.stopped.get()) {
            return
        }
        AudioFileStore.remove(view.timeoutTask)

        var lastRecordPath = SkEgnManager.getInstance(view.context).lastRecordPath
        // Falls back to the requested audio path when the manager reports no last recording,
        // whether null or empty.
        if (lastRecordPath.isNullOrEmpty()) {
            lastRecordPath = view.request.audioPath
        }

        // A failure while starting recognition is reported through onError with UPLOAD_FAILED and
        // is not rethrown.
        runCatching {
            SkEgnRecognizer.recognizeFile(view, lastRecordPath)
        }.getOrElse { throwable ->
            view.onError(
                SpeechException(
                    SpeechErrorCode.UPLOAD_FAILED,
                    "文件识别请求创建失败",
                    throwable
                )
            )
        }
    }

    override fun onTypefaceReady(typeface: Typeface?) {
        val view = target as com.google.android.material.internal.d_2
        // The update is applied only when t accepts the typeface.
        if (view.t(typeface)) {
            view.l(false)
        }
    }

    override fun s(flag: Boolean): MutableList<*> {
        return ArrayList<Any?>()
    }

    override fun onIndexSelected(index: Int) {
        val view = target as MatchExercise
        val answerItems = view.pdtModel.rightItems
        view.updateMatch(
            false,
            index,
            answerItems,
            view.pdtModel.leftItems,
            view.leftSelected,
            view.rightSelected
        )
    }

    override fun onWordClick(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        // Unknown kinds, including the default of 11, go to click, which expects an
        // ExerciseFragment2 target.
        when (kind) {
            22 -> {
                act(from, view, value, data)
            }

            24 -> {
                click24(from, view, value, data)
            }

            26 -> {
                click26(from, view, value, data)
            }

            27 -> {
                act27(from, view, value, data)
            }

            28 -> {
                click28(from, view, value, data)
            }

            else -> {
                click(from, view, value, data)
            }
        }
    }

    private fun click24(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val act = target as LayoutLYT
        // A null subject gives an empty word. A from index past the end of the split list throws
        // IndexOutOfBoundsException.
        val item = act.model.subject?.let { AppExt.splitToList(it) }?.get(from) as String?
        DictWordHelper.showWordPopup(
            act.modelWord,
            act.fromId,
            "subject:$from",
            view,
            item ?: "",
            data.pinyin ?: "",
            pinYinData = data,
            fromSentence = act.fromSentence
        )
        // Refreshes only when a view is already selected.
        if (act.selectedView != null) {
            act.refresh(true)
        }
    }

    private fun act(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val act = target as ExerciseTemplate
        DictWordHelper.showWordPopup(
            act.modelWord, act.fromId, "subject:$from", view, value, data.pinyin ?: "",
            pinYinData = data, fromSentence = act.fromSentence
        )
    }

    private fun click26(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val act = target as ExerciseAnalysisView
        DictWordHelper.showWordPopup(
            act.modelWord, data.fromId.toString(), data.position.toString(), view,
            data.text.toString(),
            data.pinyin ?: "", pinYinData = data, fromSentence = act.fromSentence
        )
    }

    private fun click28(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val act = target as WordSentenceView
        DictWordHelper.showWordPopup(
            act.modelWord, act.sentenceId, "text:$from", view, value, data.pinyin ?: "",
            pinYinData = data, fromSentence = true
        )
    }

    private fun act27(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val act = target as TktSimpleExerciseView
        DictWordHelper.showWordPopup(
            act.modelWord, act.fromId, data.position.toString(), view,
            data.text.toString(), data.pinyin
                ?: "", pinYinData = data, fromSentence = act.fromSentence
        )
    }

    private fun click(
        from: Int,
        view: View,
        value: String,
        data: PinYinData
    ) {
        val pinyin = data.pinyin
        val act = target as ExerciseFragment2

        val list = value.split("|")

        // A value with three parts, such as "x|subject|2", shows the word "x" at position
        // "subject:2". Any other value is shown whole at "subject:$from".
        if (list.size == 3) {
            DictWordHelper.showWordPopup(
                act.modelWord, "${act.m?.id}", "${list[1]}:${list[2]}", view, list[0],
                pinyin ?: "", pinYinData = data
            )
        } else {
            DictWordHelper.showWordPopup(
                act.modelWord, "${act.m?.id}", "subject:$from", view, value,
                pinyin ?: "", pinYinData = data
            )
        }
    }

    override fun onHideOverlay(view: View) {
        val activity = target as AiLessonReportActivity
        val contentLayout = activity.getBinding().contentLayout
        OverlayHelper.removeOverlay(contentLayout, view)
    }

    override fun onShowOverlay(view: View) {
        val activity = target as AiLessonReportActivity
        val contentLayout = activity.getBinding().contentLayout
        OverlayHelper.addOverlay(contentLayout, view)
    }

    override fun onComplete() {
        val activity = target as PinyinActivity
        val actionTimerView = activity.getBinding().actionTimerView
        // Runs only while the timer is visible. LayoutLYT and LayoutDHT templates handle the
        // time-up themselves; any other template leaves it to the activity.
        if (actionTimerView.visibility == View.VISIBLE) {
            activity.setStatus(2, null, null, 2)
            val template = activity.currentTemplate
            if (template is LayoutLYT) {
                template.onTimeUp()
                return
            }
            if (template is LayoutDHT) {
                template.onTimeUp()
                return
            }
            activity.onTimeUp()
        }
    }

    override fun onPlay() {
        when (kind) {
            // Kind 14 stops both playback and recording on the lesson view. Every other kind only
            // logs the click event.
            14 -> {
                val lessonView = target as AiLessonView
                lessonView.sparringHelper?.stopPlayback()
                lessonView.sparringHelper?.stopRecording()
            }

            else -> {
                val view = (target as KewenPlayerView)
                view.context?.let {
                    androidx.datastore.preferences.a_2.G(
                        it,
                        "textLearn_sentence_click_vioce",
                    )
                }
            }
        }
    }
}
