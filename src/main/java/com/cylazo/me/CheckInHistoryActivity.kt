package com.cylazo.me

import android.os.Bundle
import app.binding2.CheckInHistoryBinding
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ClockApi
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.me.adapter.CheckInHistoryAdapter
import com.google.firebase.crashlytics.internal.concurrency.b
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import widget.LoadMoreWrapper

/**
 * The check-in history by month, newest first; each load asks /v3/clock/index for the next
 * [pageSize] months (SwitchedHttpCallBack 18 fills the days, the load-more listener asks again).
 */
class CheckInHistoryActivity : CylaZoBaseActivity() {

    val binding: CheckInHistoryBinding by lazy { ActivityBindingInflater(this, 26).invoke() as CheckInHistoryBinding }

    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
    val pageSize = 3
    val adapter by lazy { CheckInHistoryAdapter(this) }
    lateinit var loadMoreWrapper: LoadMoreWrapper

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        loadMoreWrapper.loadMoreAdapter.listener = b(this, 12)
        loadMoreWrapper.attachTo(binding.recyclerView)
        isSwipeBackEnabled = true
        loadData()
    }

    /** The next [pageSize] months before those shown (from the first of the month to its last day). */
    fun loadData() {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, -adapter.itemCount + 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val end = dateFormat.format(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, -(pageSize - 1))
        val begin = dateFormat.format(calendar.time)
        ClockApi.getClockIndex(begin, end, SwitchedHttpCallBack(18, this, begin))
    }
}
