/*
 * Turns the results of the encourage screen's network requests into view updates on the owning
 * EncourageActivity. The integer mode decides both how the response is cast and which branch of
 * success() runs. Mode 0 builds the check-in calendar for the month given by activity.monthOffset
 * and draws background strips behind runs of consecutive days. Mode 1 only starts a user-synced
 * task, mode 2 stores and shows the shield rule, and any other mode fills the progress ring,
 * streak texts, rewards and medal views from an EncourageBean. The activity is the shared state:
 * success() writes shieldRule, encourageBean, continueDays and totalDays onto it, and end()
 * decides per mode whether the base end logic and finishLoading run.
 */
package com.cylazo.encourage

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.animation.DecelerateInterpolator
import app.checkin.ClockDialogs
import app.checkin.StreakChecker
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.encourage.adapater.ClockCalendarAdapter
import com.cylazo.ext.loadAnimatedImage
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.main.util.UserSync
import com.cylazo.model.ClockIndex
import com.cylazo.model.ClockModel
import com.cylazo.model.ClockShieldRule
import com.cylazo.model.EncourageBean
import util.dpToPx as dp2px
import ui.hide as gone
import ui.show as visible
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * EncourageActivity 的网络回调
 * mode: 0=打卡日历, 1=字符串结果, 2=护盾规则, 其他=激励页数据
 */
class EncourageCallBack : HttpCallBack<Any?> {

    /**
     * Selects the branch in both end() and success(); every value other than 0, 1 and 2 goes to
     * the encourage-data branch.
     */
    val mode: Int
    /**
     * Owner of every view and field this callback updates; views are reached only through
     * activity.binding().
     */
    val activity: EncourageActivity

    /**
     * Passes the activity to the base callback, unlike the mode 2 constructor below, which uses
     * the no-argument base constructor.
     */
    constructor(activity: EncourageActivity, mode: Int) : super(activity) {
        this.mode = mode
        this.activity = activity
    }

    /** mode=2 专用构造 */
    constructor(activity: EncourageActivity) : super() {
        // Mode is fixed here, so results from this constructor always take the shield-rule branch.
        this.mode = 2
        this.activity = activity
    }

    /**
     * Modes 0 and 1 run the base end logic and finishLoading, mode 2 runs only finishLoading, and
     * other modes run only the base logic because their success branch calls finishLoading itself.
     */
    override fun end() {
        when (mode) {
            0 -> { super.end(); activity.finishLoading() }
            1 -> { super.end(); activity.finishLoading() }
            2 -> activity.finishLoading()
            else -> super.end()
        }
    }

    /**
     * Each branch casts obj to the type its mode expects, so a mismatched mode or a null obj makes
     * the cast throw.
     */
    override fun success(obj: Any?) {
        when (mode) {
            0 -> {
                val result = obj as ClockIndex
                val list = result.items
                // 按月份偏移定位到目标月的 1 号
                val c = Calendar.getInstance(Locale.ENGLISH)
                c.time = Date()
                // Adding the offset to MONTH relies on Calendar's default lenient mode to roll the
                // year, so month index 0 with offset -1 becomes December of the previous year.
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) + activity.monthOffset)
                c.set(Calendar.DAY_OF_MONTH, 1)
                val cDate = c.time
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so firstDay minus one is
                // the zero-based grid column of the 1st.
                val firstDay = c.get(Calendar.DAY_OF_WEEK)
                val days = c.getActualMaximum(Calendar.DAY_OF_MONTH)

                activity.binding().previousMonth.visible()
                activity.binding().nextMonth.visible()
                // Keyed by each item's date string, where a later item with the same date replaces
                // an earlier one; lookups below build keys as the month format plus "-" plus a
                // two-digit day, so server dates must match that shape.
                val map = hashMapOf<String, ClockModel>()
                if (list != null) {
                    for (item in list) {
                        map[item.date] = item
                    }
                }
                activity.binding().monthDate.text = activity.monthTitleFormat.value.format(cDate)
                activity.binding().day1.text = activity.weekDayNames()[0]
                activity.binding().day2.text = activity.weekDayNames()[1]
                activity.binding().day3.text = activity.weekDayNames()[2]
                activity.binding().day4.text = activity.weekDayNames()[3]
                activity.binding().day5.text = activity.weekDayNames()[4]
                activity.binding().day6.text = activity.weekDayNames()[5]
                activity.binding().day7.text = activity.weekDayNames()[6]

                // The adapter receives the first-day column and day count to lay out the grid, and
                // selectedPosition -1 starts with no cell selected.
                activity.binding().calendarMonthGridView.adapter = ClockCalendarAdapter(activity, map, StreakChecker.monthFormat.format(cDate), firstDay, days).apply {
                    this.host = CallbackDispatcher(activity, 6)
                    this.selectedPosition = -1
                }

                val format = StreakChecker.monthFormat.format(cDate)

                // Cleared first because every mode 0 result redraws all strips for the shown
                // month.
                activity.binding().calendarMonthGridBgView.removeAllViews()
                // Cells are numbered row by row from 0, seven per row, so day d sits at pos
                // firstDay - 2 + d and the loop covers exactly days cells. For a 30-day month
                // starting on Wednesday, firstDay is 4, pos runs 3..32, day 5 lands at pos 7 (row
                // 2, column 0) and day 30 at pos 32.
                val realFirstDay = firstDay - 1
                val firstDay2 = firstDay + days
                val maxNum = firstDay2 - 1
                // maxRowNum is the 1-based row of the current cell, seriesNum the length of the
                // current run of continuing days, and seriesStart the column where that run began.
                var maxRowNum = 1
                var seriesNum = 0
                var seriesStart = 0
                for (pos in realFirstDay until maxNum) {
                    // Inverse of the cell numbering: pos 3 with firstDay 4 gives day 1.
                    val dayNum = (pos - firstDay + 2)
                    // A new row begins at each multiple of 7, except the month's first cell, which
                    // already counts as row 1.
                    if (pos > realFirstDay && pos % 7 == 0) {
                        maxRowNum += 1
                    }
                    val day = "%02d".format(Locale.ENGLISH, dayNum)
                    val date = format + "-" + day
                    val item = map[date]
                    val dDate = StreakChecker.dayFormat.parse(date)
                    val time = dDate?.time ?: 0L
                    // Neighbours are found by shifting the parsed day by exactly 24 hours and
                    // formatting it back into a key.
                    val preItem = map[StreakChecker.dayFormat.format(Date(time - 24 * 60 * 60 * 1000L))]
                    val nextItem = map[StreakChecker.dayFormat.format(Date(time + 24 * 60 * 60 * 1000L))]
                    val isFirstDay = (pos % 7 == 0)
                    val isLastDay = (pos % 7 == 6)
                    // Only days whose item reports isContinue extend a run; a missing or
                    // non-continuing day falls through to the reset at the bottom.
                    if (item?.isContinue() == true) {
                        if (seriesNum == 0) {
                            seriesStart = pos % 7
                        }
                        seriesNum += 1
                        // On the month's first day a strip is drawn at once only if the run cannot
                        // go on in this row, either because the cell is in the last column or
                        // because the next day does not continue.
                        if (pos == realFirstDay) {
                            if ((isLastDay || nextItem?.isContinue() != true)) {
                                activity.drawSeriesBackground(map, maxRowNum, seriesStart, 1.coerceAtLeast(seriesNum), pos % 7, time, isLastDay)
                            } else {
                                // continue skips the reset at the bottom of the loop, so seriesNum
                                // and seriesStart carry into the next cell; every branch grows a
                                // run this way.
                                continue
                            }
                        } else if (pos == firstDay2 - 2 && (preItem?.isContinue() == true || nextItem?.isContinue() == true)) {
                            activity.drawSeriesBackground(map, maxRowNum, seriesStart, 1.coerceAtLeast(seriesNum), pos % 7, time, true)
                        } else {
                            if (isFirstDay) {
                                // In column 0 the count was just reset by the previous row's draw,
                                // so a run carried over from that row and ending here gets a
                                // one-cell strip.
                                if (preItem?.isContinue() == true && (nextItem?.isContinue() != true)) {
                                    activity.drawSeriesBackground(map, maxRowNum, seriesStart, 1, pos % 7, time, isLastDay)
                                } else {
                                    continue
                                }
                            } else if (isLastDay) {
                                // Column 6 ends the row, so a run reaching it is drawn with true
                                // as the last argument and the next row starts a fresh count.
                                if ((preItem?.isContinue() == true || nextItem?.isContinue() == true)) {
                                    activity.drawSeriesBackground(map, maxRowNum, seriesStart, seriesNum, pos % 7, time, true)
                                } else {
                                    continue
                                }
                            } else {
                                // Mid-row, a run is drawn where it ends, but only if it spans at
                                // least two days; a lone continuing day is never drawn, and its
                                // count is cleared at the next non-continuing cell.
                                if (nextItem?.isContinue() != true && seriesNum > 1) {
                                    activity.drawSeriesBackground(map, maxRowNum, seriesStart, seriesNum, pos % 7, time, isLastDay)
                                } else {
                                    continue
                                }
                            }
                        }
                    }
                    // 连续段已绘制或已中断，重新计数
                    seriesNum = 0
                }
                // 学费返还计划：显示已完成周数/总周数
                val tuition = result.tuition_back
                // Shown only when the response carries a tuition plan; a missing weeks or
                // finish_weeks value counts as 0.
                if (tuition != null) {
                    val weeksStr = "/" + (tuition.weeks ?: 0)
                    val finishStr = (tuition.finish_weeks ?: 0).toString()
                    val content = activity.getString(R.string.vip_plan_format).format(finishStr, weeksStr)
                    val spannable = SpannableStringBuilder(content)
                    // Spans go on the first occurrence of each string in the formatted text; for 3
                    // of 12 weeks, finishStr is "3" and weeksStr is "/12".
                    val startFinish = content.indexOf(finishStr)
                    val startWeeks = content.indexOf(weeksStr)
                    // 设置样式，使得前面数字更大，并改变颜色
                    val textStyle = StyleSpan(Typeface.BOLD)
                    spannable.setSpan(textStyle, startFinish, startFinish + finishStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    // 设置文字颜色
                    val colorOrange = Color.parseColor("#FD6A00")
                    spannable.setSpan(ForegroundColorSpan(colorOrange), startFinish, startFinish + finishStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    // 设置数字的大小
                    val textSize16 = AbsoluteSizeSpan(16, true)
                    val textSize24 = AbsoluteSizeSpan(24, true)
                    spannable.setSpan(textSize16, startWeeks, startWeeks + weeksStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    spannable.setSpan(textSize24, startFinish, startFinish + finishStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    activity.binding().vipPlanContent.text = spannable
                    activity.binding().vipPlanContent.visible()
                    activity.binding().vipPlanHelperView.visible()
                    activity.binding().vipPlanSeekBar.visible()
                    // The seek bar serves only as a read-only display: it is disabled, with
                    // finished weeks as progress and total weeks as max.
                    activity.binding().vipPlanSeekBar.isEnabled = false
                    activity.binding().vipPlanSeekBar.progress = tuition.finish_weeks ?: 0
                    activity.binding().vipPlanSeekBar.max = tuition.weeks ?: 0
                    // The helper view's tap goes to ClickDispatchListener with code 4 and an empty
                    // reference.
                    val ref = Ref.ObjectRef<Any?>()
                    activity.binding().vipPlanHelperView.setOnClickListener(
                        ClickDispatchListener(4, ref, activity))
                }
            }
            1 -> {
                // The response body is ignored here; success only runs EncourageTaskRunner through
                // UserSync.
                UserSync.withUser(EncourageTaskRunner(activity, 0))
            }
            2 -> {
                val rule = obj as ClockShieldRule
                // Kept on the activity so the rule outlives this callback, and the shield point
                // view is hidden once the dialog is shown.
                activity.shieldRule = rule
                ClockDialogs.showShieldRuleDialog(activity, rule)
                activity.binding().clockShieldPointView.gone()
            }
            else -> {
                val result = obj as EncourageBean
                activity.encourageBean = result
                // Reset before counting so that reloading does not add to the previous value.
                activity.continueDays = 0
                if (result != null) {
                    val list = result.list
                    if (list != null) {
                        // The default streak is the number of list entries with finished equal to
                        // 1, and totalDays is the list size; a continue_days value from userClock
                        // replaces that count below.
                        activity.totalDays = list.size
                        for ((index, listItem) in list.withIndex()) {
                            if (listItem.finished != null && listItem.finished == 1) {
                                activity.continueDays++
                            }
                        }
                    }
                }
                if (activity.encourageBean != null && activity.encourageBean?.userClock != null) {
                    if (activity.encourageBean?.userClock?.continue_days != null) {
                        activity.continueDays = activity.encourageBean?.userClock?.continue_days!!.toInt()
                    }
                }
                // clock.real is used unchanged as the minute count compared against plan, which
                // defaults to 30 when absent.
                val studySeconds = activity.encourageBean?.clock?.real ?: 0
                val studyMin = studySeconds
                val plan = activity.encourageBean?.clock?.plan ?: 30

                activity.binding().arcProgress.setShowNum(true)
                activity.binding().bgView.loadImage(activity.encourageBean?.userClock?.bg, 0, 0)

                activity.binding().emptyTopView.visible()
                val layoutParams = activity.binding().emptyTopView.layoutParams
                layoutParams.height = activity.dp2px(162)
                activity.binding().emptyTopView.layoutParams = layoutParams

                activity.binding().refreshLayout.setEnableRefresh(false)

                // With no study time the ring is not animated and only the userClock icon is
                // loaded.
                if (studyMin > 0) {
                    val valueAnimator = ValueAnimator()
                    valueAnimator.cancel()
                    valueAnimator.setFloatValues(0f, 1f)

                    // Integer percent capped at 100: real 12 with plan 30 gives 12 * 100 / 30 =
                    // 40. Division runs only when studyMin is below plan, so plan is then
                    // positive.
                    val percent = if (studyMin >= plan) {
                        100
                    } else {
                        (studyMin * 100 / plan)
                    }
                    // Caps the value handed to ProgressUpdateListener at the plan.
                    val valueStartMin = if (studyMin >= plan) {
                        plan
                    } else {
                        studyMin
                    }

                    if (percent >= 100) {
                        activity.binding().totalMin.setTextColor(Color.parseColor("#ffffff"))
                    }

                    // Fuller rings animate longer: 40 percent gives 700 ms and a full ring 1000
                    // ms.
                    val duration = 500L + (percent * 5)
                    valueAnimator.duration = duration
                    valueAnimator.interpolator = DecelerateInterpolator()
                    valueAnimator.addUpdateListener(
                        ProgressUpdateListener(activity, valueStartMin, plan, percent))

                    valueAnimator.start()

                    // Reaching the plan plays the Lottie from svg_json.first once and attaches
                    // EncourageAnimEndListener with a flag set to true.
                    if (studyMin >= plan) {
                        // 金章
                        activity.binding().svgaImageView.setRepeatCount(0)
                        val isShowSuccess = Ref.BooleanRef()
                        isShowSuccess.element = true
                        val first = activity.encourageBean?.userClock?.svg_json?.first
                        if (first != null) {
                            activity.binding().svgaImageView.loadLottie(first)
                        }
                        activity.binding().svgaImageView.addAnimatorListener(
                            EncourageAnimEndListener(isShowSuccess, activity))
                    } else {
                        activity.binding().svgaImageView.loadAnimatedImage(activity.encourageBean?.userClock?.icon)
                    }
                } else {
                    activity.binding().svgaImageView.loadAnimatedImage(activity.encourageBean?.userClock?.icon)
                }

                // getMin starts at "0" while totalMin shows the plan.
                activity.binding().getMin.text = "0"

                activity.binding().totalMin.text = plan.toString()

                val dayNum = activity.continueDays.toString()
                // With more than five streak days the "/total" part is dropped: continueDays 3
                // with totalDays 7 gives "3/7", while 8 gives just "8".
                val totalDaysText = if (activity.continueDays > 5) {
                    ""
                } else {
                    "/" + activity.totalDays
                }
                val fullChallengeDays = activity.getString(R.string.encourage_format_challenge).format(dayNum + totalDaysText)
                val spannableChallengeDays = SpannableStringBuilder(fullChallengeDays)

                val startIndex1 = fullChallengeDays.indexOf(dayNum)
                // When totalDaysText is empty, indexOf returns 0, so the 17 sp span below is
                // placed at the start and covers zero characters.
                val startIndex2 = fullChallengeDays.indexOf(totalDaysText)
                // Bold covers the number and its "/total" suffix, colour and 24 sp cover only the
                // streak number, and the suffix gets 17 sp below.
                if (startIndex1 >= 0) {
                    // 设置样式，使得前面数字更大，并改变颜色
                    val textStyle = StyleSpan(Typeface.BOLD)
                    spannableChallengeDays.setSpan(
                        textStyle,
                        startIndex1,
                        startIndex1 + dayNum.length + totalDaysText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // 设置文字颜色
                    val colorOrange = Color.parseColor("#FD6A00")
                    spannableChallengeDays.setSpan(
                        ForegroundColorSpan(colorOrange),
                        startIndex1,
                        startIndex1 + dayNum.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // 设置数字的大小
                    val textSize = AbsoluteSizeSpan(24, true)
                    spannableChallengeDays.setSpan(
                        textSize,
                        startIndex1,
                        startIndex1 + dayNum.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                if (startIndex2 >= 0) {
                    val textSize = AbsoluteSizeSpan(17, true)
                    spannableChallengeDays.setSpan(
                        textSize,
                        startIndex2,
                        startIndex2 + totalDaysText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                activity.binding().challengeDays.text = spannableChallengeDays

                // Cumulative study days default to 0 and get the same bold, coloured 24 sp styling
                // on the number.
                val studyDays = activity.encourageBean?.userClock?.study_days ?: 0
                val fullComulation = studyDays.toString().let {
                    activity.getString(R.string.format_study_days).format(it)
                }
                val spannableComulation = SpannableStringBuilder(fullComulation)
                val startIndex = fullComulation.indexOf(studyDays.toString())
                if (startIndex >= 0) {
                    // 设置样式，使得前面数字更大，并改变颜色
                    val textStyle = StyleSpan(Typeface.BOLD)
                    spannableComulation.setSpan(
                        textStyle,
                        startIndex,
                        startIndex + studyDays.toString().length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // 设置文字颜色
                    val colorOrange = Color.parseColor("#FF9301")
                    spannableComulation.setSpan(
                        ForegroundColorSpan(colorOrange),
                        startIndex,
                        startIndex + studyDays.toString().length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // 设置数字的大小
                    val textSize = AbsoluteSizeSpan(24, true)
                    spannableComulation.setSpan(
                        textSize,
                        startIndex,
                        startIndex + studyDays.toString().length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                activity.binding().comulationDay.text = spannableComulation

                // Rebuilt on each load, with one inflated row per list entry added to the layout
                // after inflation.
                activity.binding().rewardLayout.removeAllViews()
                activity.encourageBean?.list?.forEach {
                    activity.binding().rewardLayout.addView(
                        com.bumptech.glide.BaseRecordListener.inflateRewardItem(activity, activity.binding().rewardLayout, it, false).root)
                }
                val pop = activity.encourageBean?.pop
                // With a pop message the medal views are filled, MedalRevealRunnable is posted 300
                // ms later on the icon, and medalLayout taps go to EncourageClickListener code 2.
                if (pop != null) {
                    activity.binding().medalIcon.loadImage(activity.encourageBean?.medal?.rankingIcon ?: "", 0, 0)
                    val medal = activity.encourageBean?.medal
                    if (medal != null) {
                        activity.binding().medalSVGA2.loadImage(medal.rankingIcon ?: "", 0, 0)
                        activity.binding().medalLevelText.text = medal.name
                    }
                    activity.binding().medalLevelGetText.text = pop.message
                    activity.binding().medalIcon.postDelayed(
                        MedalRevealRunnable(activity),
                        300
                    )
                    activity.binding().medalLayout.setOnClickListener(
                        EncourageClickListener(activity, 2)
                    )
                } else if (activity.encourageBean?.medal != null) {
                    activity.binding().medalIcon.loadImage(activity.encourageBean?.medal?.rankingIcon ?: "", 0, 0)
                    activity.binding().medalIcon.setOnClickListener(
                        EncourageClickListener(activity, 3)
                    )
                    if ((activity.encourageBean?.medal?.is_default ?: 0) == 1) {
                        activity.binding().medalIcon.setOnClickListener(null)
                    }
                    activity.binding().medalLayout2.setOnClickListener(
                        EncourageClickListener2(0)
                    )
                }
                // Uses the same unconverted minute value as the ring.
                activity.binding().todayLearn.text = java.lang.String.format(
                    activity.getString(R.string.encourage_today_learn_time), studyMin)
                // This branch calls finishLoading itself because end() does not for these modes,
                // then runs the same user task as mode 1.
                activity.finishLoading()
                UserSync.withUser(EncourageTaskRunner(activity, 0))
            }
        }
    }
}
