/*
 * Feeds a RecyclerView of course cards in one of two modes. Skeleton mode is entered through reset
 * and shows placeholder rows plus an optional footer. Normal mode is entered through setCourses,
 * restoreCourses or clearAll and shows the course list plus an optional footer. getItemCount and
 * getItemViewType derive the rows from the placeholder and footer fields, and onBindViewHolder
 * fills each row type, reading the night setting on every bind. Footer state changes through
 * setEmptyHeight or updateFooter, and setCourses clears it, so it must be set again after a fresh
 * list; reportExposure uses exposedIds to report each visible course's lid once until the list is
 * reset, replaced or cleared.
 */
package com.cylazo.discover2.adapter

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.discover2.model.Discover2Course
import com.cylazo.util.AppSettings
import app.binding2.DiscoverCourseItemBinding
import app.binding2.DiscoverListFooterBinding
import app.binding2.ItemDiscover2CourseSkeletonBinding
import image.load
import skeleton.applySkeleton
import ui.hide
import ui.show
import util.DensityUtils
import java.util.Locale

/**
 * onClick is invoked with the course when its card is tapped; when onExposed is null,
 * reportExposure does nothing.
 */
class CourseAdapter(
    val onClick: (Discover2Course) -> Unit,
    val onExposed: ((Discover2Course) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Course row positions equal indexes in this list, so the footer, when present, sits at
     * position courses.size.
     */
    val courses = mutableListOf<Discover2Course>()
    val onCourseClick: (Discover2Course) -> Unit get() = onClick
    /**
     * Holds the lids already passed to onExposed. It is emptied by reset, setCourses and clearAll,
     * but restoreCourses keeps it.
     */
    val exposedIds = HashSet<Int>()
    /**
     * When true, rows come from placeholderCount and placeholderFooterHeight instead of courses
     * and hasFooter; within this class only reset turns it on.
     */
    var placeholderMode = false
    var placeholderCount = 0
    /**
     * In skeleton mode a footer row is added only while this value is above zero.
     */
    var placeholderFooterHeight = 0
    var placeholderHint: String? = null
    /**
     * Footer visibility in normal mode; footerHeight and footerHint are read only while
     * placeholderMode is false.
     */
    var hasFooter = false
    var footerHeight = 0
    var footerHint: String? = null

    /** The courses listed. */
    val lessons: MutableList<Discover2Course>
        get() = courses

    /** The footer under the courses fills [height] and shows [hint] ([show] false hides it). */
    fun setEmptyHeight(height: Int, hint: String?, show: Boolean) {
        // Always refreshes the whole list, whereas updateFooter notifies only what changed.
        hasFooter = show
        footerHeight = height
        footerHint = hint
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The footer row uses Discover2HeaderViewHolder and the skeleton row uses
            // Discover2FooterViewHolder. onBindViewHolder matches on these holder classes, so the
            // pairing must stay consistent.
            VIEW_TYPE_FOOTER -> {
                val binding = DiscoverListFooterBinding.inflate(inflater, parent, false)
                Discover2HeaderViewHolder(binding)
            }
            VIEW_TYPE_SKELETON -> {
                val binding = ItemDiscover2CourseSkeletonBinding.inflate(inflater, parent, false)
                Discover2FooterViewHolder(binding)
            }
            else -> {
                val binding = DiscoverCourseItemBinding.inflate(inflater, parent, false)
                binding.titleView.typeface = android.graphics.Typeface.DEFAULT_BOLD
                // Registered once per holder rather than once per bind, so it stays in place
                // across recycling.
                binding.tagScrollView.setOnScrollChangeListener(Discover2ScrollListener(this, binding))
                // Colors are applied again in every bind, so a change of the night setting reaches
                // recycled cards.
                CourseAdapter.Companion.applyTheme(binding)
                Discover2TagViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Discover2HeaderViewHolder -> {
                val binding = holder.binding
                // Skeleton mode takes the placeholder height and hint; normal mode takes the
                // footer ones.
                val height = if (placeholderMode) placeholderFooterHeight else footerHeight
                val hint = if (placeholderMode) placeholderHint else footerHint
                val layoutParams = binding.root.layoutParams
                // A height of zero or less leaves the current layout height untouched, so a
                // recycled footer keeps the height it had before.
                if (height > 0 && layoutParams.height != height) {
                    layoutParams.height = height
                    binding.root.layoutParams = layoutParams
                }
                // A null hint falls back to the discover2_more_developing string.
                binding.bottomHintView.text =
                    hint ?: binding.bottomHintView.context.getString(R.string.discover2_more_developing)
                // Night mode comes from AppSettings.nightMode when it is set, and otherwise from
                // the stored nightSwitch flag, which defaults to false; the skeleton bind and
                // applyTheme use the same lookup.
                val isNight = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                binding.bottomHintView.setTextColor(
                    Color.parseColor(
                        if (isNight) {
                            "#4DFFFFFF"
                        } else {
                            "#4D333333"
                        }
                    )
                )
            }
            is Discover2TagViewHolder -> {
                val binding = holder.binding
                // Course holders are bound only outside skeleton mode, at positions below
                // courses.size, so this index is in range.
                val course = courses[position]
                CourseAdapter.Companion.applyTheme(binding)
                binding.coverView.load(course.coverImage, radius = DensityUtils.dpToPx(binding.root.context, 14), placeholder = R.mipmap.default_bg)

                val title = course.title.orEmpty()
                val intro = course.intro.orEmpty()
                binding.titleView.text = title
                binding.introView.text = intro
                // The pre-draw listener hides the intro again once the title wraps
                binding.introView.visibility = if (intro.isBlank()) View.GONE else View.VISIBLE
                // A new listener is added on every bind. It removes itself on its first pre-draw
                // and does nothing if the title text no longer equals this title, so a listener
                // from an older bind cannot change a rebound row.
                binding.titleView.viewTreeObserver.addOnPreDrawListener(CoursePreDrawListener(title, intro, 0, binding))


                // Only the value 1 marks a course as finished; null or any other value hides the
                // badge.
                val finished = (course.finished == 1)
                binding.finishedView.visibility = if (finished) View.VISIBLE else View.GONE

                var tagsLeftDp = 0
                val strategy = course.strategy
                // All three price tags start hidden so a recycled row does not keep tags from its
                // previous course; of these, only freeTagView can be shown again below.
                binding.plusTagView.hide()
                binding.limitedFreeTagLayout.hide()
                binding.freeTagView.hide()

                // Strategies 1 and 3 show the free tag at the start and shift the difficulty tag
                // 6dp to the right; any other strategy leaves tagsLeftDp at 0.
                if (strategy == 1 || strategy == 3) {
                    binding.freeTagView.show()
                    binding.freeTagView.text = binding.root.context.getString(R.string.free)
                    setLeftMargin(0, binding.freeTagView)
                    tagsLeftDp = 6
                }

                val label = course.difficultyName.orEmpty()
                if (label.isNotEmpty()) {
                    binding.difficultyTagView.show()
                    binding.difficultyTagView.text = label
                    
                    // Difficulty 2001 and 2002 have their own colors; any other value, including
                    // null, gets the third color.
                    val difficultyHex = when (course.difficulty) {
                        2001 -> "#47B4FC"
                        2002 -> "#EB9919"
                        else -> "#FF6900"
                    }
                    binding.difficultyTagView.setTextColor(Color.parseColor(difficultyHex))
                    // Same hue with a 0x1A alpha for the tag background
                    val alphaHex = 26.toString(16).padStart(2, '0').uppercase(Locale.ROOT)
                    // For difficulty 2001 this builds #1A47B4FC, which is the text color with the
                    // alpha prepended.
                    val backgroundHex = "#" + alphaHex + difficultyHex.removePrefix("#")
                    val tagRadius = DensityUtils.dpToPx(binding.difficultyTagView.context, 6)
                    val tagDrawable = PrefsHelper.createDrawable(backgroundHex, "color")
                    PrefsHelper.setRoundBackground(backgroundHex, tagDrawable, tagRadius, binding.difficultyTagView, tagDrawable)
                    setLeftMargin(tagsLeftDp, binding.difficultyTagView)
                } else {
                    binding.difficultyTagView.hide()
                }

                // The duration tag is hidden on every bind.
                binding.durationView.hide()
                val updatedAt = course.updatedAtText.orEmpty()
                binding.updatedAtView.text = updatedAt

                // A blank update text hides its view and removes the 6dp gap to the right of the
                // tag row.
                if (updatedAt.isBlank()) {
                    binding.updatedAtView.hide()
                    setRightMargin(0, binding.tagScrollContainer)
                } else {
                    binding.updatedAtView.show()
                    setRightMargin(6, binding.tagScrollContainer)
                }

                // A rebound card scrolls its tag row back to the start, and the shadow starts
                // hidden. The posted check runs after layout and shows the shadow only while the
                // row can still scroll to the right.
                binding.tagScrollView.scrollTo(0, 0)
                binding.tagShadowView.hide()
                binding.tagScrollView.post {
                    if (binding.tagScrollView.canScrollHorizontally(1)) binding.tagShadowView.show() else binding.tagShadowView.hide()
                }

                // The listener captures this course, so it is replaced on every bind.
                binding.root.setOnClickListener { onClick(course) }
            }
            is Discover2FooterViewHolder -> {
                val binding = holder.binding
                // Skeleton rows give the cover a background in a stroke color chosen by the night
                // setting, drawn with 14dp corners; the text views get skeleton styling and the
                // date is hidden.
                val isNight = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                val strokeColor = if (isNight) {
                    "#303132"
                } else {
                    "#F3F4F6"
                }

                val coverRadius = DensityUtils.dpToPx(binding.coverView.context, 14)
                val coverDrawable = PrefsHelper.createDrawable(strokeColor, "color")
                PrefsHelper.setRoundBackground(strokeColor, coverDrawable, coverRadius, binding.coverView, coverDrawable)
                binding.titleView.applySkeleton()
                binding.introView.applySkeleton()
                binding.tagOneView.applySkeleton()
                binding.tagTwoView.applySkeleton()
                binding.dateView.hide()
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: right after reset there are 4 rows; in normal mode, 10 courses with a footer
        // give 11 rows.
        return if (placeholderMode) {
            placeholderCount + if (placeholderFooterHeight > 0) 1 else 0
        } else {
            courses.size + if (hasFooter) 1 else 0
        }
    }

    /**
     * Example in skeleton mode with placeholderCount 4: positions 0 to 3 are skeleton rows, and
     * position 4 is the footer, which exists only while placeholderFooterHeight is above zero. In
     * normal mode with 10 courses and hasFooter, positions 0 to 9 are courses and position 10 is
     * the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            placeholderMode && position < placeholderCount -> VIEW_TYPE_SKELETON
            !placeholderMode && hasFooter && position == courses.size -> VIEW_TYPE_FOOTER
            placeholderMode -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_COURSE
        }
    }

    /**
     * Enters skeleton mode with four placeholder rows and no footer, and drops all courses and
     * exposure records.
     */
    fun reset() {
        placeholderCount = 4
        placeholderMode = true
        placeholderFooterHeight = 0
        placeholderHint = null
        hasFooter = false
        footerHeight = 0
        footerHint = null
        courses.clear()
        exposedIds.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the list and leaves skeleton mode. The footer is switched off, so callers must call
     * updateFooter or setEmptyHeight afterwards to show one.
     */
    fun setCourses(items: List<Discover2Course>) {
        placeholderMode = false
        placeholderFooterHeight = 0
        placeholderHint = null
        hasFooter = false
        footerHeight = 0
        footerHint = null
        courses.clear()
        exposedIds.clear()
        courses.addAll(items)
        notifyDataSetChanged()
    }

    /** Removes the skeleton rows and the courses (a failed first load shows nothing). */
    fun clearAll() {
        // Footer height and hint are kept; only the footer flag is cleared.
        placeholderMode = false
        hasFooter = false
        courses.clear()
        exposedIds.clear()
        notifyDataSetChanged()
    }

    /** Appends a later page, skipping courses (by lid) already listed. */
    fun restoreCourses(items: List<Discover2Course>) {
        // Leaves skeleton mode without touching the footer state.
        placeholderMode = false
        // Courses with a null lid are always added. Every other item is checked only against the
        // courses that were in the list before this call.
        courses.addAll(items.filter { item -> item.lid == null || courses.none { it.lid == item.lid } })
        notifyDataSetChanged()
    }

    fun getCourseCount(): Int = courses.size

    fun updateFooter(height: Int, hint: String?, shouldShow: Boolean) {
        // prevCount is read before the fields change. If visibility flips, the whole list is
        // refreshed. If the footer stays shown and the row count is unchanged, only the last row,
        // which is the footer, is rebound. If the footer stays hidden, nothing is notified.
        val prevCount = itemCount
        val prevShow = hasFooter
        val prevHint = footerHint
        hasFooter = shouldShow
        footerHeight = height
        footerHint = hint
        if (prevShow != shouldShow) notifyDataSetChanged()
        else if (shouldShow && prevCount == itemCount && prevHint != hint) notifyItemChanged(itemCount - 1)
        else if (shouldShow && prevCount == itemCount) notifyItemChanged(itemCount - 1)
    }

    /**
     * Does nothing in skeleton mode or when there is no onExposed callback.
     */
    fun reportExposure(recyclerView: RecyclerView) {
        if (placeholderMode) return
        val callback = onExposed ?: return
        val visibleRect = Rect()
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index) ?: continue
            val position = recyclerView.getChildAdapterPosition(child)
            // Only attached children whose position is a course row count; the footer at
            // courses.size is skipped.
            if (position == RecyclerView.NO_POSITION || position < 0 || position >= courses.size) continue
            if (getItemViewType(position) != VIEW_TYPE_COURSE) continue
            // A child counts as seen when any part of it is on screen.
            if (!child.getGlobalVisibleRect(visibleRect)) continue
            if (visibleRect.width() <= 0 || visibleRect.height() <= 0) continue
            val course = courses[position]
            val lid = course.lid ?: continue
            // HashSet.add returns false for a lid already reported, so each lid triggers the
            // callback once; courses without a lid are never reported.
            if (exposedIds.add(lid)) {
                callback(course)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_COURSE = 0
        private const val VIEW_TYPE_FOOTER = 1
        private const val VIEW_TYPE_SKELETON = 2

        /**
         * Sets text colors, tag backgrounds and the tag shadow from the current night setting; the
         * cover, free tag and limited-free colors are the same in both modes.
         */
        fun applyTheme(binding: DiscoverCourseItemBinding) {
            val context = binding.root.context
            val isNight = AppSettings.nightMode ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            binding.titleView.setTextColor(Color.parseColor(if (isNight) "#FFFFFF" else "#333333"))
            binding.introView.setTextColor(Color.parseColor(if (isNight) "#80FFFFFF" else "#80333333"))
            binding.updatedAtView.setTextColor(Color.parseColor(if (isNight) "#80FFFFFF" else "#80333333"))

            binding.coverView.background = AppSettings.createCornerDrawable("#F3F4F6", DensityUtils.dpToPx(context, 14))

            binding.freeTagView.setTextColor(Color.parseColor("#2FCA6A"))
            binding.freeTagView.background = AppSettings.createCornerDrawable("#265CD47A", DensityUtils.dpToPx(context, 6))

            binding.limitedFreeTagLayout.background = AppSettings.createCornerDrawable("#265CD47A", DensityUtils.dpToPx(context, 6))
            binding.limitedFreeTextView.setTextColor(Color.parseColor("#2FCA6A"))

            binding.durationView.setTextColor(Color.parseColor(if (isNight) "#80FFFFFF" else "#80333333"))
            binding.durationView.background = AppSettings.createCornerDrawable(if (isNight) "#08FFFFFF" else "#08000000", DensityUtils.dpToPx(context, 6))

            // Shadows
            val startColor = Color.parseColor(if (isNight) "#222223" else "#FFFFFF")
            // Masking with 0x00FFFFFF keeps the color but zeroes its alpha, so the shadow fades
            // from transparent on the left to solid on the right; for white this runs from
            // 0x00FFFFFF to 0xFFFFFFFF.
            binding.tagShadowView.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor and 0x00FFFFFF, startColor))
        }

        /**
         * Converts value from dp to pixels; a view whose layout params carry no margins is left
         * unchanged.
         */
        fun setLeftMargin(value: Int, target: View) {
            val params = target.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.leftMargin = DensityUtils.dpToPx(target.context, value)
            target.layoutParams = params
        }

        /**
         * Works like setLeftMargin, but for the right margin.
         */
        fun setRightMargin(value: Int, target: View) {
            val params = target.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.rightMargin = DensityUtils.dpToPx(target.context, value)
            target.layoutParams = params
        }
    }
}
