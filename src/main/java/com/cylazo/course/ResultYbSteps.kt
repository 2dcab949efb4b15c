package com.cylazo.course

import android.view.LayoutInflater
import app.binding2.ResultYbBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * One reward row of the result screen: each row comes 300 ms after the one before it and counts
 * its value up. The first row to appear marks first; firstLastIndex keeps the last row shown.
 */
fun updateYBItem(
    activity: ResultActivity,
    index: Int,
    firstLastIndex: Ref.IntRef,
    first: Ref.BooleanRef,
    value: Double
): suspend CoroutineScope.() -> Unit = {
    delay((index + 1) * 300L)
    val content = activity.binding.resultYbContent
    val ybBinding = ResultYbBinding.inflate(LayoutInflater.from(content.context), content, false)
    content.addView(ybBinding.root)
    first.element = true
    if (index > firstLastIndex.element) firstLastIndex.element = index
    delay(200L)
    ybBinding.runningTextView.setNumber(value.toInt())
}

/** Waits until the reward rows up to firstLastIndex have counted up (the rows' 300 ms steps and 200 ms count). */
fun updateYBTotal(firstLastIndex: Ref.IntRef): suspend CoroutineScope.() -> Unit = {
    delay((firstLastIndex.element + 1) * 300L + 200L)
}
