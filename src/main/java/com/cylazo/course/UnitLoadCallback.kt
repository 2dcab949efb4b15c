/*
 * Fills the unit screen from a loaded unit, which may come from local storage or from a later
 * remote load, as the `isLocal` flag tells. When the unit carries a nested `list`, the header,
 * lesson caching, experience total and AI filtering read that object; otherwise the `run` branch
 * does the same steps from the unit's own fields. Both branches then share the mistakes banner,
 * the review entry and the download button. Only non-local results are written back through
 * `updateUnitData`, and a local result cancels the given job.
 */
package com.cylazo.course

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import androidx.datastore.preferences.AnalyticsTracker
import com.jalvemex.library.R.anim
import com.cylazo.R.string
import com.cylazo.base.App
import com.cylazo.db.DBCachePageUtil
import com.cylazo.db.DBExpUtil
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.ext.toJson2
import com.cylazo.ext.withRtlMark
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonStartLesson
import com.cylazo.model.LessonViewUnit
import com.cylazo.util.AppSettings as AppPrefs
import app.config.ProgressManager
import kotlinx.coroutines.Job

/**
 * Implements `Function2` so an instance can be passed wherever a `(LessonViewUnit?, Boolean) ->
 * Unit` callback is expected.
 */
class UnitLoadCallback(
    private val continuation: Job,
    private val activity: UnitActivity
) : Function2<LessonViewUnit?, Boolean, Unit> {
    /**
     * A null `unitInfo` changes no views; the only effect it can have is the job cancel when
     * `isLocal` is true.
     */
    override fun invoke(unitInfo: LessonViewUnit?, isLocal: Boolean) {
        val adapterLazy = activity.adapterLazy
        // Runs before the null check, so even a null local result cancels the job.
        if (isLocal) continuation.cancel(null)
        if (unitInfo != null) {
            activity.currentUnit = unitInfo
            activity.binding().topLayoutView.visibility = View.VISIBLE
            activity.binding().topLoadingView.visibility = View.GONE

            // A null `list` falls through to the `run` branch below, which reads the same data
            // from `unitInfo` directly.
            unitInfo.list?.let {
                val trackingName = "studyUnit_Level_${it.level}_${it.num}_courseList"
                AnalyticsTracker.logEvent(activity, trackingName)

                // The book button is only ever made visible here, never hidden, so a view shown by
                // an earlier call stays shown.
                if (it.textbook != null && it.textbook == 1) {
                    activity.binding().bookView.visibility = View.VISIBLE
                    activity.binding().bookView.setOnClickListener(LessonClickListener(it, activity, 0))
                }

                // `Color.parseColor` throws on a malformed string; the catch then skips both the
                // colour and the alpha, leaving the previous ones. Opacity is a percentage: 15
                // gives alpha 0.15f and 40 gives 0.4f.
                try {
                    activity.binding().topBgView.setBackgroundColor(
                        Color.parseColor(
                            it.data?.backgroundColor ?: "#11DC90"
                        )
                    )
                    activity.binding().topBgView.alpha =
                        (it.data?.backgroundColorOpacity ?: 15).toFloat() / 100
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // `learnedImage` wins over the plain `image` whenever it is non-null;
                // `binding().image` is nullable, so the load may be skipped.
                activity.binding().image?.loadImage((it.data?.learnedImage ?: it.image), 0, 0)
                // RTL 语言下给标题添加方向标记
                if (AppPrefs.isRtlLanguage()) {
                    // Level 2, num 3 and title "Food" give "L2-3 Food", wrapped with a direction
                    // mark for RTL languages.
                    activity.binding().unitTitle.text =
                        "L${it.level}-${it.num} ${it.title}".withRtlMark()
                } else {
                    activity.binding().unitTitle.text = "L${it.level}-${it.num} ${it.title}"
                }

                // An empty label leaves `timeLayout` in whatever state it already had.
                it.durationLabel?.let { durationLabel ->
                    if (durationLabel.isNotEmpty()) {
                        activity.binding().timeLayout.visibility = View.VISIBLE
                        activity.binding().timeView.text = it.durationLabel
                    }
                }
                // Summed as a double and truncated only for display.
                var expText = 0.0
                it.collections?.let { list ->
                    list.forEach { item ->
                        if (item.type != "ai") {
                            if (item.lesson == null) {
                                item.lesson = LessonStartLesson(
                                    image = it.image,
                                    level = it.level,
                                    title = it.title,
                                    data = it.data,
                                    num = it.num
                                )
                            }
                            DBCachePageUtil.saveOrReplaceCachePage("lessonStart", "${item.id}", toJson2(item))
                        }
                        // A learned item counts `learned_param × exp_total2` after the discount;
                        // an unlearned one counts the full `exp_total2`. Missing values count as
                        // 0.0, so an item with neither adds nothing.
                        val itemTotal = if (item.learned == 1) {
                            ((item.exp_params?.learned_param ?: 0.0) * (item.exp_total2 ?: 0.0)).let { originalTotal ->
                                val realId = item.realId()
                                // With no real id, the count passed to the discount is 0.
                                val oldLessonNum = if (realId != null) DBExpUtil.getRecordSize24HourAndClearOldByLid(realId) else 0
                                // A discounted value strictly between 0 and 1 is raised to 1.0,
                                // e.g. 0.6 becomes 1.0, so a small positive reward never shows as
                                // 0; 0 and values of 1 or more pass unchanged.
                                ProgressManager.applyExpDiscount(originalTotal, oldLessonNum).let { discountedTotal ->
                                    if (discountedTotal > 0 && discountedTotal < 1) 1.0 else discountedTotal
                                }
                            }
                        } else {
                            item.exp_total2 ?: 0.0
                        }
                        expText += itemTotal
                    }
                }

                activity.binding().expLayout.visibility = View.VISIBLE
                // `toInt` truncates, so a total of 12.9 shows as "12".
                activity.binding().expView.text = "${expText.toInt()}"

                // 特殊渠道，过滤AI课程
                if (StoreChannelUtil.isSpecialChannel()) {
                    // AI items are gathered first and removed afterwards, because removing from a
                    // list inside its own `forEach` would throw `ConcurrentModificationException`.
                    // The removal comes after caching and summing, so removed AI lessons are still
                    // included in the shown total.
                    val aiList = ArrayList<LessonStart>()
                    it.collections?.let { list ->
                        list.forEach { item ->
                            if (item.type == "ai") {
                                aiList.add(item)
                            }
                        }
                        it.collections?.removeAll(aiList)
                    }
                }
                // Computed on the list after any AI filtering.
                activity.hasZeroStrategy = adapterLazy.value.hasZeroStrategyLessons(it.collections)
                // Both null and "" skip the version icon and leave its listener unset.
                if (it.ver_icon != null && it.ver_icon != "") {
                    activity.binding().versionView.loadImageFromDirDefault("", it.ver_icon)
                    activity.binding().versionView.setOnClickListener(
                        LessonClickListener(
                            it,
                            activity,
                            1
                        )
                    )
                }
            } ?: run {
                // Mirrors the branch above using the unit's own fields; unlike it, this branch
                // sets no version icon, and its book listener is a `UnitItemClickListener` rather
                // than a `LessonClickListener`.
                AnalyticsTracker.logEvent(
                    activity,
                    "studyUnit_Level_${unitInfo.level}_${unitInfo.num}_courseList"
                )
                // Inside `apply`, `this` is the `textbook` Int, so only the value 1 shows the
                // button.
                unitInfo.textbook?.apply {
                    if (this == 1) {
                        activity.binding().bookView.visibility = View.VISIBLE
                        activity.binding().bookView.setOnClickListener(
                            UnitItemClickListener(
                                unitInfo,
                                activity,
                                1
                            )
                        )
                    }
                }

                try {
                    activity.binding().topBgView.setBackgroundColor(
                        Color.parseColor(
                            unitInfo.data?.backgroundColor ?: "#11DC90"
                        )
                    )
                    activity.binding().topBgView.alpha =
                        (unitInfo.data?.backgroundColorOpacity ?: 15).toFloat() / 100
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.binding().image?.loadImage((unitInfo.data?.learnedImage ?: unitInfo.image), 0, 0)
                // RTL 语言下给标题添加方向标记
                if (AppPrefs.isRtlLanguage()) {
                    activity.binding().unitTitle.text =
                        "L${unitInfo.level}-${unitInfo.num} ${unitInfo.title}".withRtlMark()
                } else {
                    activity.binding().unitTitle.text = "L${unitInfo.level}-${unitInfo.num} ${unitInfo.title}"
                }
                // Same rule as the nested branch: null or empty keeps the layout as it was.
                if (!unitInfo.durationLabel.isNullOrEmpty()) {
                    activity.binding().timeLayout.visibility = View.VISIBLE
                    activity.binding().timeView.text = unitInfo.durationLabel
                }
                var expText = 0.0
                // Same caching and experience rules as the nested branch, applied to
                // `unitInfo.collections`.
                unitInfo.collections?.forEach { item ->
                    if (item.type != "ai") {
                        if (item.lesson == null) {
                            item.lesson = LessonStartLesson(
                                image = unitInfo.image,
                                level = unitInfo.level,
                                title = unitInfo.title,
                                data = unitInfo.data,
                                num = unitInfo.num
                            )
                        }
                        DBCachePageUtil.saveOrReplaceCachePage("lessonStart", "${item.id}", toJson2(item))
                    }
                    val itemTotal = if (item.learned == 1) {
                        ((item.exp_params?.learned_param ?: 0.0) * (item.exp_total2 ?: 0.0)).let { originalTotal ->
                            val realId = item.realId()
                            val oldLessonNum = if (realId != null) DBExpUtil.getRecordSize24HourAndClearOldByLid(realId) else 0
                            ProgressManager.applyExpDiscount(originalTotal, oldLessonNum).let { discountedTotal ->
                                if (discountedTotal > 0 && discountedTotal < 1) 1.0 else discountedTotal
                            }
                        }
                    } else {
                        item.exp_total2 ?: 0.0
                    }
                    expText += itemTotal
                }

                activity.binding().expLayout.visibility = View.VISIBLE
                activity.binding().expView.text = "${expText.toInt()}"

                // 特殊渠道，过滤AI课程
                if (StoreChannelUtil.isSpecialChannel()) {
                    // Same two-step removal as above, again after the total was summed.
                    val aiList = ArrayList<LessonStart>()
                    unitInfo.collections?.let { list ->
                        list.forEach { item ->
                            if (item.type == "ai") {
                                aiList.add(item)
                            }
                        }
                        unitInfo.collections?.removeAll(aiList)
                    }
                }
                activity.hasZeroStrategy = adapterLazy.value.hasZeroStrategyLessons(unitInfo.collections)
            }

            // Copied to a local val so the smart cast to non-null holds for the calls below.
            val wrongTitle = unitInfo.wrong_title
            if (null != wrongTitle) {
                activity.wrongTitle = wrongTitle
                // The entry animation plays only when the banner is not already visible, so a
                // second callback for the same screen does not replay it.
                if (activity.binding().mistakeLayout.visibility != View.VISIBLE) {
                    activity.binding().mistakeLayout.startAnimation(
                        AnimationUtils.loadAnimation(
                            activity.binding().mistakeLayout.context,
                            anim.bottom_enter
                        )
                    )
                }
                activity.binding().mistakeLayout.visibility = View.VISIBLE
                activity.binding().mistakeEmptyLayout.visibility = View.VISIBLE
                // `exrCount` is formatted into the `mistakes_num` string resource.
                activity.binding().mistakeMessage.text =
                    String.format(activity.getString(string.mistakes_num), wrongTitle.exrCount)

                // `post` queues the guide action on the banner's message queue, so it runs after
                // the current layout work.
                activity.binding().mistakeLayout.post(GuideDeferredAction(activity, wrongTitle, 3))
            }

            // `review` is compared as the string "1"; any other value, including null, hides the
            // review entry.
            if (unitInfo.review == "1") {
                activity.binding().reviewLayout.visibility = View.VISIBLE
                // The flag is saved before the tip is shown, so the triangle and tip appear only
                // the first time a review unit is seen, across app runs.
                if (!App.instance.getSharedPreferences(
                        "CylaZo",
                        Context.MODE_PRIVATE
                    ).getBoolean("unitActivityReviewShow", false)
                ) {
                    val sharedPreferences =
                        App.instance.getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("unitActivityReviewShow", true)
                    editor.apply()
                    activity.binding().reviewSanjiao.visibility = View.VISIBLE
                    activity.binding().reviewTip.visibility = View.VISIBLE
                }
                // The review listener is set on every call, whether or not the tip was shown.
                activity.binding().reviewIcon.setOnClickListener(
                    UnitItemClickListener(
                        unitInfo,
                        activity,
                        0
                    )
                )
            } else {
                activity.binding().reviewLayout.visibility = View.GONE
            }

            // Runs for every non-null result, local or remote.
            activity.refreshUnitViews()
            activity.binding().downloadLayout.visibility = View.VISIBLE
            activity.binding().downloadLayout.setOnClickListener(UnitClickListener(activity, 0))
            // Only remote results are stored. The nested `list.data` takes priority over
            // `unitInfo.data`, and when both are null an empty string is passed.
            if (!isLocal) {
                val d = unitInfo.list?.data ?: unitInfo.data
                activity.updateUnitData(d?.let { toJson2(d) } ?: "")
            }
        }
    }
}
