/*
 * Lays out the home screen's lesson path inside a FrameLayout using absolute margins. layoutItems
 * walks the model's items from top to bottom. For each one it adds a square item view, a title
 * under it and, when the item names one in layoutInfoMap, a connector image; level-test badges are
 * centered on the end of the last connector. Horizontal positions come from columns one fifth of
 * contentWidth apart, and vertical positions come from a running marginTop. Each built item is
 * stored in lessonViews by lesson id, where showGuide and scrollToLessonGuide later find it to
 * reveal and scroll to it, and taps go through onItemClick, which dispatches on itemType.
 */
package com.cylazo.main.view

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.compose.runtime.n_2
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.AnalyticsTracker
import androidx.media3.ui.u_2

import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.UnitActivity
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.db.DBUnlockUtil
import com.cylazo.ext.AppUtils
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.playHttpUrl
import com.cylazo.ext.runDelayed
import com.cylazo.guide.GuideStartActivity
import com.cylazo.main.fragment.MainV2FragmentAction
import com.cylazo.main.util.LevelIndexCache
import com.cylazo.model.BaseLesson
import com.cylazo.model.HomeGuide
import com.cylazo.model.HomeModelV2
import com.cylazo.util.DialogUtil
import com.cylazo.util.AppSettings
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.openActivity as openActivityWithExtra
import com.cylazo.ext.startActivityWithExtra as openActivityWithExtra
import app.ui3.setTextOrHide as setTextSafe
import ui.show as visible

import io.appmetrica.analytics.impl.sp

import java.util.Random

import kotlin.math.max

import app.binding2.LevelTestBinding
import app.binding2.MainItemBinding
import app.binding2.MainItemTitleBinding

import mainview.ItemSizeProvider
import mainview.LayoutInfo
import mainview.LessonViewData
import mainview.ViewExpandRunnable

class MainV2Layout : FrameLayout {
    /**
     * Only the (Context, AttributeSet) constructor is declared, so the view is built by layout
     * inflation or with explicit attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Both sizes come from ItemSizeProvider on first read and are then kept for the life of the
     * view; the layout code uses contentWidth as the width of the path area and itemHeight as the
     * side of each square item.
     */
    private val contentWidth: Int by lazy(ItemSizeProvider(this, 0))
    private val itemHeight: Int by lazy(ItemSizeProvider(this, 1))
    /**
     * Converts ratios in 36ths of contentWidth to pixels: startRatio sets the width, endRatio the
     * height and topRatio the start margin. With contentWidth 720 one unit is 20, so (7, 13, 7)
     * gives width 140, height 260 and marginStart 140.
     */
    fun createLayoutInfo(resId: Int, startRatio: Int, endRatio: Int, topRatio: Int): LayoutInfo {
        return LayoutInfo(
            resId = resId,
            width = startRatio * contentWidth / 36,
            height = endRatio * contentWidth / 36,
            marginStart = topRatio * contentWidth / 36
        )
    }

    /**
     * Scroller used by scrollToLessonGuide; while it is null no scrolling happens, but the delayed
     * callback still runs.
     */
    var scrollView: NestedScrollView? = null

    /**
     * Reset to null on every layoutItems call and returned by currentView.
     */
    var lastView: View? = null

    /**
     * String form of the last guide that was posted, so a repeated identical guide is ignored.
     */
    var lastGuide = ""
    fun showGuide(guide: HomeGuide) {
        // Acts only on guides whose lesson_guide is "1"; comparing toString() treats two guides
        // that print the same as the same guide.
        if (guide.lesson_guide == "1" && guide.toString() != lastGuide) {
            // Uses the lid keys written by layoutItems, so nothing is found before the items are
            // laid out; lastGuide then stays unchanged and a later call can try again.
            val view = lessonViews[guide.lid]
            if (view != null) {
                lastGuide = guide.toString()
                // Posting defers the sp runnable to a later turn of the item view's message queue
                // instead of running it now.
                view.binding.root.post(sp(7, view, this))
            }
        }
    }

    /**
     * Starts the item's animation from iconPag and shows its imageBox, then brings the item into
     * view before calling next.
     */
    fun scrollToLessonGuide(view: LessonViewData, next: OptionsFeedbackTask) {
        val binding = view.binding
        binding.imageAnimationView.playHttpUrl(view.lesson.data?.iconPag)
        binding.imageBox.visible()
        // scroll so the item sits a little above the middle of the screen
        val scrollY = (binding.root.y + itemHeight / 2 - App.screenHeight * 5 / 9).toInt()
        // Example: root.y 2000, itemHeight 200 and screen height 1800 give 2000 + 100 - 1000 =
        // 1100, so the view scrolls to 1100. A result of 0 or less means the item already sits
        // high enough, and next runs at once.
        if (scrollY > 0) {
            scrollView?.smoothScrollTo(0, scrollY, 800)
            // The 1000 ms delay outlasts the 800 ms smooth scroll, so next starts after the scroll
            // has settled.
            runDelayed(1000L) { next.invoke() }
        } else {
            next.invoke()
        }
    }

    /**
     * Cleared at the start of every layoutItems call.
     */
    private var lastKey = ""

    /** The callers' name for [onItemClick] (SwitchCallback 24, a lesson item tap). */
    fun selectLesson(lesson: BaseLesson, recordEvent: Boolean) = onItemClick(lesson, recordEvent)

    /** The dialog click handler's name for [onItemClick] (app/dialog/ClickHandler 3). */
    fun openLesson(lesson: BaseLesson, recordEvent: Boolean) = onItemClick(lesson, recordEvent)

    /**
     * Dispatches a tap by itemType; recordEvent matters only for "lessonGuide", where it is passed
     * on to LessonGuideActivity. Unknown types show itemTypeMessage in an OK dialog, or do nothing
     * when it is null or empty.
     */
    fun onItemClick(lesson: BaseLesson, recordEvent: Boolean) {
        when (lesson.itemType) {
            "lesson" -> {
                AnalyticsTracker.logEvent(context, "home_clickCourse")
                // The second event name carries level and num: level 2 and num 5 give
                // home_clickCourse_Level_2_5, and a null prints as "null".
                AnalyticsTracker.logEvent(context, "home_clickCourse_Level_${lesson.level}_${lesson.num}")
                // Only unlock == 1 opens the unit, passing the lesson id as the string extra
                // "lid"; any other value, null included, shows the lesson dialog instead.
                if (lesson.unlock == 1) {
                    context.openActivityWithExtra("lid", lesson.id.toString(), UnitActivity::class.java)
                } else {
                    DialogUtil.showLessonDialog(context, lesson)
                }
            }
            "action" -> {
                // The third argument is a fixed source label handed to the router along with the
                // action URI.
                AppUtils.routeUriDefaultFrom(lesson.action.toString(), context, "首页item活动")
            }
            "testLevel" -> {
                AnalyticsTracker.logEvent(context, "home_levelTest_now")
                val bundle = Bundle()
                bundle.putBoolean("fromTarget", true)
                context?.openActivity(GuideStartActivity::class.java, bundle)
                // The flag is stored per user: uid is read from the "CylaZo" preferences and
                // appended to the key, so a missing uid yields the bare main_level_test_tag key.
                val uid = App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getString("uid", "")
                val levelTestKey = "main_level_test_tag" + (uid ?: "")
                val editor: SharedPreferences.Editor =
                    App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit()
                editor.putBoolean(levelTestKey, true)
                // apply() writes asynchronously, so the flag is set in memory at once and reaches
                // disk later.
                editor.apply()
            }
            "lessonGuide" -> {
                val bundle = Bundle()
                bundle.putBoolean("recordEvent", recordEvent)
                context.openActivity(LessonGuideActivity::class.java, bundle)
            }
            else -> {
                val itemTypeMessage = lesson.itemTypeMessage
                if (!itemTypeMessage.isNullOrEmpty()) {
                    DialogUtil.showOkDialog(context, "", itemTypeMessage, null)
                }
            }
        }
    }


    /**
     * Connector images keyed by the strings that items send in data.imageLine; filled by
     * layoutItems.
     */
    private val layoutInfoMap = hashMapOf<String, LayoutInfo>()
    /**
     * Lesson items keyed by lid as a string; items with no lid all share the key "-127", so only
     * the last of them is kept.
     */
    private val lessonViews = hashMapOf<String, LessonViewData>()

    /** The lesson items by lesson id, the lesson whose item is animated now, and the item shown last. */
    val holders: HashMap<String, LessonViewData>
        get() = lessonViews
    var currentLid = ""
    val currentView: View?
        get() = lastView
    companion object {
        const val defaultValue = 0

        /** The lesson item [holder] of [layout] starts its animation and comes into view, then [callback] runs. */
        @JvmStatic
        fun handleMenuItem(holder: LessonViewData, layout: MainV2Layout, callback: OptionsFeedbackTask) =
            layout.scrollToLessonGuide(holder, callback)
        /**
         * A member extension inside the companion, so it can reach the private maps and sizes. It
         * must run after the layout is measured, because marginStart uses measuredWidth. It
         * rebuilds every child view from model.items in order and calls intent once all of them
         * are added.
         */
        fun MainV2Layout.layoutItems(
            model: HomeModelV2,
            intent: MainV2FragmentAction
        ) {
            // The table is built only while empty, so the first call fills it and later calls
            // reuse it; pixel sizes are fixed from contentWidth at that first call.
            if (layoutInfoMap.isEmpty()) {
                layoutInfoMap.apply {
                    clear()
                    put("L|1|2|1", createLayoutInfo(R.mipmap.l1_2_1, 7, 13, 7))
                    put("L|1|2|2", createLayoutInfo(R.mipmap.l1_2_2, 7, 13, 7))
                    put("L|1|3|1", createLayoutInfo(R.mipmap.l1_3_1, 14, 13, 7))
                    put("L|1|3|2", createLayoutInfo(R.mipmap.l1_3_2, 14, 12, 7))
                    put("L|1|3|3", createLayoutInfo(R.mipmap.l1_3_3, 14, 13, 7))
                    put("L|1|4|1", createLayoutInfo(R.mipmap.l1_4_1, 21, 11, 7))
                    put("T|1", createLayoutInfo(R.mipmap.t_1, 11, 21, 7))
                    put("L|2|1|1", createLayoutInfo(R.mipmap.l2_1_1, 7, 13, 7))
                    put("L|2|2|1", createLayoutInfo(R.mipmap.l2_2_1, 1, 18, 14))
                    put("L|2|2|2", createLayoutInfo(R.mipmap.l2_2_2, 9, 18, 6))
                    put("L|2|3|1", createLayoutInfo(R.mipmap.l2_3_1, 7, 13, 14))
                    put("L|2|3|2", createLayoutInfo(R.mipmap.l2_3_2, 7, 13, 14))
                    put("L|2|3|3", createLayoutInfo(R.mipmap.l2_3_3, 7, 13, 14))
                    put("L|2|4|1", createLayoutInfo(R.mipmap.l2_4_1, 14, 13, 14))
                    put("L|2|4|2", createLayoutInfo(R.mipmap.l2_4_2, 14, 12, 15))
                    put("L|2|4|3", createLayoutInfo(R.mipmap.l2_4_3, 14, 12, 15))
                    put("T|2", createLayoutInfo(R.mipmap.t_2, 11, 21, 7))
                    put("L|3|1|1", createLayoutInfo(R.mipmap.l3_1_1, 14, 13, 7))
                    put("L|3|1|2", createLayoutInfo(R.mipmap.l3_1_2, 14, 13, 7))
                    put("L|3|2|1", createLayoutInfo(R.mipmap.l3_2_1, 12, 18, 14))
                    put("L|3|3|1", createLayoutInfo(R.mipmap.l3_3_1, 1, 18, 22))
                    put("L|3|4|1", createLayoutInfo(R.mipmap.l3_4_1, 7, 13, 22))
                    put("L|3|4|2", createLayoutInfo(R.mipmap.l3_4_2, 7, 18, 22))
                    put("T|3", createLayoutInfo(R.mipmap.t_3, 11, 21, 18))
                    put("L|4|1|1", createLayoutInfo(R.mipmap.l4_1_1, 22, 13, 7))
                    put("L|4|2|1", createLayoutInfo(R.mipmap.l4_2_1, 15, 13, 14))
                    put("L|4|2|2", createLayoutInfo(R.mipmap.l4_2_2, 14, 13, 14))
                    put("L|4|2|3", createLayoutInfo(R.mipmap.l4_2_3, 14, 13, 14))
                    put("L|4|2|4", createLayoutInfo(R.mipmap.l4_2_4, 14, 12, 14))
                    put("L|4|2|5", createLayoutInfo(R.mipmap.l4_2_5, 14, 12, 14))
                    put("L|4|3|1", createLayoutInfo(R.mipmap.l4_3_1, 7, 18, 22))
                    put("T|4", createLayoutInfo(R.mipmap.t_4, 11, 21, 18))
                }
            }
            // Clears the previous layout; removeAllViews drops every child, connector images and
            // badges included.
            lastKey = ""
            lastView = null
            removeAllViews()
            // marginTop is the top of the current row and grows by each item's advance.
            var marginTop = context.resources.getDimension(R.dimen.main_item_top_margin).toInt()
            // Centers the content area: a layout 1080 wide with contentWidth 720 gives 180 on each
            // side.
            val marginStart = (measuredWidth - contentWidth) / 2
            // Column step: items sit on whole multiples of one fifth of contentWidth.
            val d = contentWidth / 5
            // bottom of the last connecting line image, where a level test badge is centered
            var lineBottom = 0
            // levelTest items become badges and do not advance marginTop; every other item adds an
            // item view, its title and possibly a connector.
            model.items.forEachIndexed { _, itemLesson ->
                if (itemLesson.itemType == "levelTest") {
                    val levelBinding = LevelTestBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    levelBinding.levelTestIcon.loadImage(itemLesson.data?.learnedImage, 0, 0)
                    // Stars 1 to 4 fill that many star images; a larger value shows the star row
                    // with none filled, and 0 or null leaves the row hidden.
                    if ((itemLesson.star ?: 0) > 0) {
                        levelBinding.starLayout.visible()
                        when (itemLesson.star) {
                            1 -> {
                                levelBinding.levelTestStar1.setImageResource(R.mipmap.star_y)
                            }
                            2 -> {
                                levelBinding.levelTestStar1.setImageResource(R.mipmap.star_y)
                                levelBinding.levelTestStar2.setImageResource(R.mipmap.star_y)
                            }
                            3 -> {
                                levelBinding.levelTestStar1.setImageResource(R.mipmap.star_y)
                                levelBinding.levelTestStar2.setImageResource(R.mipmap.star_y)
                                levelBinding.levelTestStar3.setImageResource(R.mipmap.star_y)
                            }
                            4 -> {
                                levelBinding.levelTestStar1.setImageResource(R.mipmap.star_y)
                                levelBinding.levelTestStar2.setImageResource(R.mipmap.star_y)
                                levelBinding.levelTestStar3.setImageResource(R.mipmap.star_y)
                                levelBinding.levelTestStar4.setImageResource(R.mipmap.star_y)
                            }
                        }
                    }
                    // measure(0, 0) measures with no limit, giving measuredHeight before the badge
                    // is added so it can be centered.
                    levelBinding.root.measure(0, 0)
                    val layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    // Centers the badge on lineBottom: lineBottom 900 and a badge height of 120
                    // give topMargin 840. With no connector yet, lineBottom is 0 and the badge
                    // starts above the top edge.
                    layoutParams.topMargin = lineBottom - levelBinding.root.measuredHeight / 2
                    addView(levelBinding.root, layoutParams)
                    val confirmTitle = context.getString(R.string.unlock)
                    val confirmMessage =
                        String.format(context.getString(R.string.unlock_message), itemLesson.level ?: 1)
                    levelBinding.levelTestIcon.setOnClickListener(
                        u_2(10, itemLesson, this, confirmTitle, confirmMessage)
                    )
                } else {
                    val mainItemBinding = MainItemBinding.inflate(LayoutInflater.from(context))
                    // Pending entries for the same lid count toward the total, so progress is
                    // measured against the larger of the unlocked and pending counts.
                    val eachDayLessons = LevelIndexCache.pending
                    val everyDayCount = eachDayLessons.count { it.lid == itemLesson.lid?.toString() }

                    val unlockList = DBUnlockUtil.getUnlockListByUnitId(itemLesson.lid?.toString())
                    var finished = 0
                    val unlockCount = unlockList.size
                    val maxSize = max(unlockCount, everyDayCount)
                    // Any unlock record marks the item unlocked, while an empty list keeps the
                    // unlock and progress values from the model. Inside the loop maxSize is at
                    // least the list size, so the division never sees zero.
                    unlockList.forEach {
                        itemLesson.unlock = 1
                        if (it.finished == 1) {
                            finished += 1
                        }
                        // Progress is recomputed after each record and only ever raised: 4
                        // unlocked with 2 finished and 5 pending gives 2 * 100 / 5 = 40.
                        itemLesson.progress = max(itemLesson.progress ?: 0, (finished * 100) / maxSize)
                        if ((itemLesson.progress ?: 0) >= 100) {
                            itemLesson.finished = 1
                        }
                    }

                    // Read after the loop, so an unlock found in the database counts here.
                    val unlocked = itemLesson.unlock == 1

                    // Every non-badge item forwards taps to onItemClick with recordEvent true.
                    mainItemBinding.root.setOnClickListener {
                        onItemClick(itemLesson, true)
                    }

                    if (itemLesson.itemType == "testLevel") {
                        mainItemBinding.image.setBorderWidth(0)
                    }
                    // action items use the round image and hide the square image, box and
                    // progress; all other types load into the square image, choosing the learned
                    // or unlearned picture by unlock state.
                    when (itemLesson.itemType) {
                        "action" -> {
                            if (unlocked) {
                                mainItemBinding.imageRound.loadUserAvatar(itemLesson.data?.learnedImage)
                            } else {
                                mainItemBinding.imageRound.loadUserAvatar(itemLesson.data?.unlearnedImage)
                            }
                            mainItemBinding.imageRound.visible()
                            mainItemBinding.image.gone()
                            mainItemBinding.imageBox.gone()
                            mainItemBinding.progressView.gone()
                        }
                        else -> {
                            if (unlocked) {
                                mainItemBinding.image.loadUserAvatar(itemLesson.data?.learnedImage)
                            } else {
                                mainItemBinding.image.loadUserAvatar(itemLesson.data?.unlearnedImage)
                            }
                        }
                    }

                    // Centers the item on its column: imageLocation 2 with d 144, marginStart 180
                    // and itemHeight 200 gives 288 + 180 - 100 = 368. A missing or non-numeric
                    // imageLocation counts as column 1.
                    var x = (itemLesson.data?.imageLocation?.toIntOrNull()
                        ?: 1) * d + marginStart - itemHeight / 2


                    // Default vertical advance of 14/36 of contentWidth, kept when no connector
                    // sets it; testLevel items always use it.
                    var wReal = contentWidth * 14 / 36
                    if (itemLesson.itemType != "testLevel") {
                        if (itemLesson.review == 1) {
                            mainItemBinding.reviewIcon.visible()
                        }
                        val status = itemLesson.progress ?: 0
                        if (itemLesson.itemType != "action") {
                            // When set, progressColor must be a string Color.parseColor accepts,
                            // such as #RRGGBB.
                            if (itemLesson.data?.progressColor.isNullOrEmpty().not()) {
                                mainItemBinding.progressView.setProgressColor(
                                    Color.parseColor(
                                        itemLesson.data?.progressColor ?: "#11DC90"
                                    )
                                )
                            }
                            // The progress view is shown only for positive progress.
                            if (status > 0) {
                                mainItemBinding.progressView.visible()
                                mainItemBinding.progressView.setProgress(status)
                            }
                        }

                        val imageLine = itemLesson.data?.imageLine ?: ""
                        // An imageLine missing from the table adds no connector and leaves the
                        // advance at its default.
                        val imageChange = layoutInfoMap[imageLine]
                        if (imageChange != null) {
                            try {
                                // layoutParams here holds the connector ImageView; FIT_XY
                                // stretches the image to the LayoutInfo size.
                                val layoutParams = ImageView(context).apply {
                                    scaleType = ImageView.ScaleType.FIT_XY
                                }
                                val w = imageChange.width
                                val h = imageChange.height
                                val paramImage =
                                    LayoutParams(w, h)
                                paramImage.gravity = Gravity.LEFT
                                layoutParams.loadImageRes(imageChange.resId)
                                // The connector starts at the vertical center of the current item,
                                // offset from the content's left edge by the table's marginStart.
                                paramImage.setMargins(
                                    imageChange.marginStart + marginStart,
                                    itemHeight / 2 + marginTop,
                                    0,
                                    0
                                )
                                addView(layoutParams, paramImage)
                                // The next row starts one connector height below this row, and
                                // lineBottom marks the connector's end for a following badge:
                                // marginTop 300, itemHeight 200 and height 260 give lineBottom
                                // 660.
                                wReal = imageChange.height
                                lineBottom = itemHeight / 2 + marginTop + imageChange.height
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // The finished animation is shown only for items with ai_finished 1 and
                        // progress of at least 100.
                        if (itemLesson.ai_finished == 1 && status >= 100) {
                            // nextInt(12) gives 0 to 11, and 12 divides evenly by three files, so
                            // each file is equally likely.
                            val i = Random().nextInt(12) % animationFiles.size
                            mainItemBinding.alLessonFinishedView.setAnimation(
                                animationFiles[i]
                            )
                            mainItemBinding.alLessonFinishedView.visible()
                            mainItemBinding.alLessonFinishedView.playAnimation()
                        } else {
                            mainItemBinding.alLessonFinishedView.gone()
                        }
                    }

                    // The item is a square of side itemHeight, placed by left and top margins
                    // under LEFT gravity.
                    val param = LayoutParams(itemHeight, itemHeight)
                    param.gravity = Gravity.LEFT
                    param.setMargins(x, marginTop, 0, 0)
                    addView(mainItemBinding.root, param)

                    val itemTitleBinding = MainItemTitleBinding.inflate(LayoutInflater.from(context))
                    // Stored with both bindings so that showGuide, handleMenuItem and holders can
                    // reach this item later.
                    lessonViews["${itemLesson.lid ?: -127}"] = LessonViewData(itemLesson, mainItemBinding, itemTitleBinding)
                    if (itemLesson.itemType == "lesson") {
                        // In RTL languages the title goes on its own line under the level-num
                        // prefix.
                        if (AppSettings.isRtlLanguage()) {
                            itemTitleBinding.itemTitleView.setTextSafe("L${itemLesson.level}-${itemLesson.num}\n${itemLesson.title}")
                        } else {
                            itemTitleBinding.itemTitleView.setTextSafe("L${itemLesson.level}-${itemLesson.num} ${itemLesson.title}")
                        }
                    } else {
                        itemTitleBinding.itemTitleView.setTextSafe(itemLesson.title)
                    }
                    itemTitleBinding.root.measure(0, 0)
                    // Centers the title under the item: a title 300 wide with itemHeight 200 moves
                    // it 50 left of x.
                    val spannedX =
                        x - (itemTitleBinding.root.measuredWidth / 2 - itemHeight / 2)
                    val param1 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    param1.gravity = Gravity.LEFT
                    param1.setMargins(
                        spannedX,
                        itemHeight + marginTop,
                        0,
                        0
                    )
                    addView(itemTitleBinding.root, param1)

                    // Advances to the next row by the connector height, or by the default.
                    marginTop += wReal
                }
            }
            // Runs once, after every item has been added.
            intent.invoke()
        }
    }


    /**
     * The modulo in the random pick keeps the index in range for any size of this array.
     */
    private val animationFiles = arrayOf(
        "svga_json/ai_lesson_finished1.json",
        "svga_json/ai_lesson_finished2.json",
        "svga_json/ai_lesson_finished3.json"
    )

    /**
     * Reads the view's display density and posts a ViewExpandRunnable with it, the offset and the
     * scroll flag; the lambda runs action if one was given and does nothing otherwise.
     */
    fun postWithDensity(view: View, offset: Float, action: n_2? = null, scroll: Boolean = true) {
        val density = view.context.resources.displayMetrics.density
        view.post(ViewExpandRunnable(scroll, this, view, offset, density) { action?.invoke() })
    }
}
