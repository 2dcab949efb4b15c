package com.cylazo.encourage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.binding2.ActivityEncourageBinding
import app.checkin.ClockDialogs
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.ClockApi
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.model.ClockInfo
import com.cylazo.model.ClockModel
import com.cylazo.model.ClockShieldRule
import com.cylazo.model.EncourageBean
import com.cylazo.util.DialogResultCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import util.DensityUtils

/**
 * The check-in streak: today's study against the plan, the streak and the challenge
 * (/v3/treasure/view, EncourageCallBack), the month's check-ins with each run of days drawn
 * together (/v3/clock/index, EncourageCallBack 0) and repairing a missed day (EncourageClickListener 0).
 */
class EncourageActivity : CylaZoBaseActivity() {

    companion object {
        @JvmField
        val INITIAL_INDEX = 0
    }

    val binding: ActivityEncourageBinding by lazy { ActivityBindingInflater(this, 19).invoke() as ActivityEncourageBinding }
    fun binding() = binding

    var encourageBean: EncourageBean? = null
    var continueDays = 0
    var totalDays = 0
    var monthOffset = 0
    var shieldRule: ClockShieldRule? = null
    var clockTag = ""
    var popupWindow: PopupWindow? = null
    var checkInExtra = ""
    val monthTitleFormat = lazy { EncourageSupplier(this, 0).invoke() as SimpleDateFormat }

    fun weekDayNames(): Array<String> = resources.getStringArray(R.array.checkIn_week_days)

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(EncourageClickListener(this, 1))
        binding.previousMonth.setOnClickListener(EncourageClickListener(this, 4))
        binding.nextMonth.setOnClickListener(EncourageClickListener(this, 5))
        binding.clockShieldLayoutView.setOnClickListener(EncourageClickListener(this, 6))
        binding.refreshLayout.setOnRefreshListener(EncourageScrollListener(this))
        binding.scrollView.setOnScrollChangeListener(EncourageScrollListener(this))
        showLoadingDialog()
        val callBack = EncourageCallBack(this, 3)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v3/treasure/view")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTreasureView(params))
        loadMonth(0)
    }

    /** The check-ins of the month [offset] months from this one. */
    fun loadMonth(offset: Int) {
        monthOffset = offset
        val c = Calendar.getInstance(Locale.ENGLISH)
        c.add(Calendar.MONTH, offset)
        c.set(Calendar.DAY_OF_MONTH, 1)
        val begin = ClockApi.dateFormat.format(c.time)
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
        val end = ClockApi.dateFormat.format(c.time)
        ClockApi.getClockIndex(begin, end, EncourageCallBack(this, 0))
    }

    fun finishLoading() {
        dismissLoadingDialog()
        binding.refreshLayout.finishRefresh()
    }

    fun dp2px(dp: Int): Int = DensityUtils.dpToPx(this, dp)

    /**
     * Draws the band behind a run of [num] check-in days that starts at column [start] of calendar
     * row [row]; [isLast] tells whether the run reaches the end of the row.
     */
    fun drawSeriesBackground(map: HashMap<String, ClockModel>, row: Int, start: Int, num: Int, column: Int, time: Long, isLast: Boolean) {
        val cell = binding.calendarMonthGridView.width / 7
        if (cell <= 0) return
        val band = View(this)
        band.setBackgroundResource(R.drawable.circle_white_alpha)
        val params = FrameLayout.LayoutParams(cell * num, cell)
        params.leftMargin = cell * start
        params.topMargin = cell * (row - 1)
        binding.calendarMonthGridBgView.addView(band, params)
    }

    /** The repair dialog for a missed day, with the user's coins. */
    fun showCheckInDialog(info: ClockInfo, coins: String, onResult: DialogResultCallback?) {
        ClockDialogs.showCheckInDialog(this, info, coins, onResult)
    }
}
