/*
 * Builds a course card in code: a cover image on the left, a title, intro, divider and tag row to
 * its right, and a finished badge pinned to the right edge, all placed by fixed dp offsets inside
 * a frame. bind fills the card from a Discover2Course by resetting geometry, theme colors, text,
 * tag visibility and badge state, then finishes with updateTitleWidth and layoutTags. The width of
 * the title and intro is recomputed from the measured card width on every size change, so it
 * always leaves room for the badge. The finished, hasIntro and empty flags are set by bind and
 * read by the width, alpha and background methods.
 */
package discover

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cylazo.R
import com.cylazo.discover2.adapter.CoursePreDrawListener
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.util.AppSettings
import ui.hide as gone
import ui.show as visible
import ui.isTablet as isPad
import ui.radius
import ui.gradientDrawable
import util.dpToPx as dp
import card.applyEmptyStyle
import image.load as img

class CourseCardView(context: Context) : FrameLayout(context) {
    val coverImage = ImageView(context)
    val titleView = TextView(context)
    val introView = TextView(context)
    val divider = View(context)
    val finishedIcon = ImageView(context)
    val tagRow = LinearLayout(context)
    val plusIcon = ImageView(context)
    val limitedFreeRow = LinearLayout(context)
    val freeText = TextView(context)
    val freeTag = TextView(context)
    val difficultyTag = TextView(context)
    val categoryTag = TextView(context)

    /**
     * Set from course.finished == 1 in bind; when true, it reserves an extra dp(28) beside the
     * title and shows the badge.
     */
    var finished = false
    /**
     * Records whether the bound intro was non-blank, so that setAlphaProgress keeps a blank intro
     * GONE instead of making it visible again.
     */
    var hasIntro = false
    /**
     * bind resets this to false. When true, width updates are skipped, updateBackground uses the
     * empty style, and setAlphaProgress lets the divider show.
     */
    var empty = false

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs again once a real size exists, because bind can run while measuredWidth is still
        // zero.
        updateTitleWidth()
    }

    fun updateTitleWidth() {
        if (empty) return
        // Leaves the layout alone until the card is measured, because a zero width would clamp the
        // text to the minimum.
        val width = measuredWidth.takeIf { it > 0 } ?: return
        // Removes the dp(120) cover column, the badge gutter and, for finished courses, the dp(28)
        // badge space, with dp(80) as the floor. If dp(n) equals n pixels, a 343-wide finished
        // phone card gives 343 - 120 - 19 - 28 = 176.
        val titleWidth = (width - context.dp(120) - getIconRightMargin() - if (finished) context.dp(28) else 0).coerceAtLeast(context.dp(80))
        (titleView.layoutParams as? LayoutParams)?.let {
            it.width = titleWidth
            titleView.layoutParams = it
        }
        (introView.layoutParams as? LayoutParams)?.let {
            it.width = titleWidth
            introView.layoutParams = it
        }
        (finishedIcon.layoutParams as? LayoutParams)?.let {
            it.rightMargin = getIconRightMargin()
            finishedIcon.layoutParams = it
        }
    }

    fun applyTheme() {
        val isNight = AppSettings.isNightMode()
        // Night mode uses white text and a half-transparent white intro. Day mode uses the dark
        // gray with the same split in alpha.
        titleView.setTextColor(Color.parseColor(if (isNight) "#FFFFFF" else "#333333"))
        introView.setTextColor(Color.parseColor(if (isNight) "#80FFFFFF" else "#80333333"))

        styleTag(freeTag, "#2FCA6A", "#265CD47A")
        limitedFreeRow.background = context.dp(6).radius("#265CD47A")
        freeText.setTextColor(Color.parseColor("#2FCA6A"))

        styleTag(difficultyTag, "#FF6900", "#1AFF6900")

        val categoryTextColor = if (AppSettings.isNightMode()) "#80FFFFFF" else "#80333333"
        val categoryBackgroundColor = if (AppSettings.isNightMode()) "#08FFFFFF" else "#4DFFFFFF"
        styleTag(categoryTag, categoryTextColor, categoryBackgroundColor)
    }

    fun getIconRightMargin(): Int {
        // Shared by the title-width calculation and the badge's right margin so that the two stay
        // consistent. Tablets get the wider gutter.
        return context.dp(if (context.isPad()) 40 else 19)
    }

    fun setAlphaProgress(alpha: Float) {
        // Out-of-range animator values are clamped, so alpha never leaves 0..1.
        val safeAlpha = alpha.coerceIn(0f, 1f)
        // At zero the views become INVISIBLE, which keeps their layout space, rather than GONE.
        val visibility = if (safeAlpha > 0f) View.VISIBLE else View.INVISIBLE
        coverImage.visibility = visibility
        titleView.visibility = visibility
        // A blank intro stays GONE at any alpha, so it never takes back space.
        introView.visibility = if (hasIntro && safeAlpha > 0f) View.VISIBLE else View.GONE
        // The divider appears only on empty cards. Bound courses keep it GONE.
        divider.visibility = if (empty) visibility else View.GONE
        tagRow.visibility = visibility
        coverImage.alpha = safeAlpha
        titleView.alpha = safeAlpha
        introView.alpha = safeAlpha
        divider.alpha = safeAlpha
        tagRow.alpha = safeAlpha
        // While the card is visible, the badge follows finished. At zero it becomes INVISIBLE
        // whether or not the course is finished.
        if (safeAlpha > 0f) {
            finishedIcon.visibility = if (finished) View.VISIBLE else View.GONE
        } else {
            finishedIcon.visibility = View.INVISIBLE
        }
        finishedIcon.alpha = safeAlpha
    }

    fun updateBackground(type: Int){
        // Empty cards take the shared empty style and skip the typed backgrounds.
        if(empty){
            applyEmptyStyle(12, this)
            return
        }
        if (AppSettings.isNightMode()) {
            // type 0 gets a left-to-right gradient, 1 a solid fill, and any other value a fallback
            // fill, each with dp(18) corners.
            when (type) {
                0 -> background = gradientDrawable(
                    intArrayOf(Color.parseColor("#624F7B"), Color.parseColor("#49536F")),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    context.dp(18).toFloat()
                )
                1 -> background = context.dp(18).radius("#424244")
                else -> background = context.dp(18).radius("#343333")
            }
        } else {
            when (type) {
                0 -> background = gradientDrawable(
                    intArrayOf(Color.parseColor("#EEE1FF"), Color.parseColor("#E4EBFF")),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    context.dp(18).toFloat()
                )
                1 -> background = context.dp(18).radius("#ECF0FF")
                else -> background = context.dp(18).radius("#F6F9FF")
            }

        }
    }


    fun styleTag(view: TextView, textColorValue: String, backgroundColorValue: String) {
        // Applies the shared tag look. Horizontal-only padding and a dp(36) minimum width keep
        // short labels from shrinking.
        view.includeFontPadding = false
        view.gravity = Gravity.CENTER
        view.textSize = 12f
        view.minWidth = context.dp(36)
        view.setPadding(context.dp(6), 0, context.dp(6), 0)
        view.setTextColor(Color.parseColor(textColorValue))
        view.background = context.dp(6).radius(backgroundColorValue)
    }


    fun layoutTags() {
        var visibleCount = 0
        // Visits the tags in the order they were added to tagRow. Each visible tag after the first
        // gets a dp(6) left gap, and hidden ones get none. For example, if only freeTag and
        // difficultyTag are visible, freeTag gets 0 and difficultyTag gets dp(6).
        listOf(plusIcon, limitedFreeRow, freeTag, difficultyTag, categoryTag).forEach { view ->
            (view.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.leftMargin = if (view.visibility == View.VISIBLE) {
                    val left = if (visibleCount > 0) context.dp(6) else 0
                    visibleCount++
                    left
                } else {
                    0
                }
                view.layoutParams = params
            }
        }
    }

    fun bind(course: Discover2Course) {
        // The flags are set first because updateTitleWidth below reads finished and empty.
        empty = false
        finished = course.finished == 1
        // Reapplies fixed geometry. The title height becomes dp(66), unlike the dp(22) set in
        // init.
        setLayoutSize(coverImage, 96, 96, 12, 12)
        setLayoutSize(titleView, 180, 66, 120, 12)
        setLayoutSize(introView, 173, 36, 120, 38)
        setLayoutSize(tagRow, 203, 24, 120, 84)
        (finishedIcon.layoutParams as? LayoutParams)?.let {
            it.rightMargin = getIconRightMargin()
            finishedIcon.layoutParams = it
        }
        // Fresh params clear any left margins left by an earlier layoutTags pass.
        plusIcon.layoutParams = LinearLayout.LayoutParams(context.dp(24), context.dp(24))
        limitedFreeRow.layoutParams = createHeadTagParams()
        freeTag.layoutParams = createTagParams()
        difficultyTag.layoutParams = createTagParams()
        categoryTag.layoutParams = createTagParams()
        // This first width pass uses the new finished flag. It repeats at the end, after the badge
        // visibility is set.
        updateTitleWidth()
        applyTheme()
        // Clears any image or backgrounds left from an earlier bind before the new cover loads.
        coverImage.setImageDrawable(null)
        coverImage.background = null
        titleView.background = null
        introView.background = null
        divider.background = null
        divider.gone()

        // Passes course.coverImage, dp(14) and R.mipmap.default_bg to img.
        coverImage.img(course.coverImage, context.dp(14), R.mipmap.default_bg)
        // A null title or intro becomes an empty string, so neither the text views nor the
        // listener receive null.
        val title = course.title.orEmpty()
        val intro = course.intro.orEmpty()
        titleView.text = title
        introView.text = intro
        hasIntro = intro.isNotBlank()
        introView.visibility = if (hasIntro) View.VISIBLE else View.GONE
        // Registers a CoursePreDrawListener with the title, intro, 1 and this card. It is invoked
        // before the title view tree next draws.
        titleView.viewTreeObserver.addOnPreDrawListener(
            CoursePreDrawListener(title, intro, 1, this)
        )

        val strategy = course.strategy
        // bind always hides plusIcon and limitedFreeRow. Only freeTag depends on strategy and is
        // shown for values 1 or 3.
        plusIcon.gone()
        limitedFreeRow.gone()
        freeTag.gone()
        if (strategy == 1 || strategy == 3) {
            freeTag.visible()
            freeTag.text = context.getString(R.string.free)
        }

        val difficultyName = course.difficultyName.orEmpty()
        if (difficultyName.isNotEmpty()) {
            difficultyTag.visible()
            difficultyTag.text = difficultyName
            // Difficulty codes 2001 and 2002 have their own colors. Any other code keeps the
            // orange also used in applyTheme.
            val difficultyColor = when (course.difficulty) {
                2001 -> "#47B4FC"
                2002 -> "#EB9919"
                else -> "#FF6900"
            }
            difficultyTag.setTextColor(Color.parseColor(difficultyColor))
            // Same color with a 0x1A alpha prefix for the tag background
            val dif = "#" + 26.toString(16).padStart(2, '0').uppercase() +
                    difficultyColor.removePrefix("#")
            // For 2001, the background string becomes #1A47B4FC, built from the text color
            // #47B4FC.
            difficultyTag.background = context.dp(6).radius(dif)
        } else {
            difficultyTag.gone()
        }

        // The category tag always ends hidden after bind, although applyTheme still styles it.
        categoryTag.gone()

        if(finished){
            finishedIcon.visible()
        }else{
            finishedIcon.gone()
        }

        // Recomputed now that finished and the badge visibility are final.
        updateTitleWidth()
        // Runs last, so the spacing reflects the final visibility of every tag.
        layoutTags()
    }

    /**
     * The lead tag has a fixed dp(48) by dp(22) box. Other tags wrap their text at dp(22) height.
     */
    fun createHeadTagParams() = LinearLayout.LayoutParams(context.dp(48), context.dp(22))
    fun createTagParams() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, context.dp(22))

    fun setTagSize(view: TextView, textPadding: Int) {
        // Clears the minimum width and padding and sets a box dp(textPadding) wide and dp(14)
        // tall.
        view.minWidth = 0
        view.setPadding(0, 0, 0, 0)
        view.layoutParams = LinearLayout.LayoutParams(context.dp(textPadding), context.dp(14))
    }

    fun setLayoutSize(view: View, width: Int, height: Int, left: Int, top: Int) {
        // Reuses the view's existing frame params when present, so fields such as gravity survive.
        // Otherwise it starts from 0 by 0. All four arguments go through dp.
        val lp = view.layoutParams as? LayoutParams ?: LayoutParams(0, 0)
        lp.width = context.dp(width)
        lp.height = context.dp(height)
        lp.leftMargin = context.dp(left)
        lp.topMargin = context.dp(top)
        view.layoutParams = lp
    }

    init {
        // Children are added in z-order: cover, title, badge, intro, divider, tag row.
        clipChildren = true
        clipToPadding = true

        coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(coverImage, LayoutParams(context.dp(96), context.dp(96)).apply {
            leftMargin = context.dp(12)
            topMargin = context.dp(12)
        })

        titleView.includeFontPadding = false
        titleView.gravity = Gravity.CENTER_VERTICAL
        titleView.setTextColor(Color.parseColor(if (AppSettings.isNightMode()) "#FFFFFF" else "#333333"))
        titleView.textSize = 16f
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.maxLines = 3
        titleView.ellipsize = TextUtils.TruncateAt.END
        addView(titleView, LayoutParams(context.dp(180), context.dp(22)).apply {
            leftMargin = context.dp(120)
            topMargin = context.dp(12)
        })

        finishedIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        finishedIcon.setImageResource(R.drawable.discover2_finished_icon)
        // Gravity.RIGHT pins the badge to the right edge. This dp(12) margin is replaced by
        // getIconRightMargin on bind and on size change.
        addView(finishedIcon, LayoutParams(context.dp(20), context.dp(20), Gravity.RIGHT).apply {
            rightMargin = context.dp(12)
            topMargin = context.dp(13)
        })

        introView.includeFontPadding = false
        introView.setTextColor(Color.parseColor(if (AppSettings.isNightMode()) "#80FFFFFF" else "#80333333"))
        introView.textSize = 13f
        introView.maxLines = 2
        introView.ellipsize = TextUtils.TruncateAt.END
        titleView.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
        titleView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        introView.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
        introView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        addView(introView, LayoutParams(context.dp(173), context.dp(36)).apply {
            leftMargin = context.dp(120)
            topMargin = context.dp(38)
        })

        divider.gone()
        addView(divider, LayoutParams(context.dp(118), context.dp(14)).apply {
            leftMargin = context.dp(120)
            topMargin = context.dp(63)
        })

        tagRow.orientation = LinearLayout.HORIZONTAL
        tagRow.gravity = Gravity.CENTER_VERTICAL
        addView(tagRow, LayoutParams(context.dp(203), context.dp(24)).apply {
            leftMargin = context.dp(120)
            topMargin = context.dp(84)
        })

        // Styles the tag fields directly. They already exist as fields before they join tagRow.
        applyTheme()

        plusIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        plusIcon.setImageResource(R.drawable.discover2_tag_plus)
        // Children join tagRow in the same order that layoutTags walks them.
        tagRow.addView(plusIcon, LinearLayout.LayoutParams(context.dp(24), context.dp(24)))

        limitedFreeRow.orientation = LinearLayout.HORIZONTAL
        limitedFreeRow.gravity = Gravity.CENTER
        val limitedFreeIcon = ImageView(context)
        limitedFreeIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        limitedFreeIcon.setImageResource(R.drawable.discover2_tag_limited_free)
        freeText.includeFontPadding = false
        freeText.gravity = Gravity.CENTER
        freeText.text = context.getString(R.string.free)
        freeText.textSize = 12f
        limitedFreeRow.addView(limitedFreeIcon, LinearLayout.LayoutParams(context.dp(10), context.dp(10)))
        limitedFreeRow.addView(freeText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, context.dp(18)).apply {
            leftMargin = context.dp(2)
        })
        tagRow.addView(limitedFreeRow, createHeadTagParams())
        tagRow.addView(freeTag, createTagParams())
        tagRow.addView(difficultyTag, createTagParams())
        tagRow.addView(categoryTag, createTagParams())
    }
}
