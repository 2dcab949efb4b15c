/*
 * Handles load-more for two paged dialogs, chosen by mode. Mode 0 loads a moment's users with a
 * String id and a ZanUserAdapter; any other value requests invite prizes with a Context and a
 * LotteryHistoryAdapter. The Ref holders are passed on to the loader call, which can update the
 * page counter and the flags. A page is requested only while enabledRef is true and doneRef is
 * false.
 */
package com.cylazo.talk.util

import android.content.Context
import app.adapter.SingleBindingAdapter
import com.cylazo.lottery.adapter.LotteryHistoryAdapter
import com.cylazo.talk.adapter.ZanUserAdapter as TalkAdapter
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref
import widget.Callback2
import widget.LoadMoreWrapper
import widget.RefreshLayout

class TalkLoadCallback : Callback2 {

    val enabledRef: Ref.BooleanRef
    val doneRef: Ref.BooleanRef
    val countRef: Ref.IntRef
    /**
     * Its type depends on mode: a String id for 0 and a Context otherwise. The wrong type throws
     * ClassCastException in onLoadMore.
     */
    val arg: Any
    val listener: LoadMoreWrapper
    val adapter: SingleBindingAdapter<*>
    val mode: Int

    constructor (
        enabled: Ref.BooleanRef,
        done: Ref.BooleanRef,
        count: Ref.IntRef,
        argument: Any,
        loadMoreWrapper: LoadMoreWrapper,
        bindingAdapter: SingleBindingAdapter<*>,
        modeSwitch: Int

    ) {
        enabledRef = enabled
        doneRef = done
        countRef = count
        arg = argument
        listener = loadMoreWrapper
        adapter = bindingAdapter
        mode = modeSwitch

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (mode) {
            0 -> {
                val id = arg as String
                val momentAdapter = adapter as TalkAdapter
                if (enabledRef.element && !doneRef.element) {
                    // The counter is bumped before the call, so the loader receives the already
                    // incremented page number.
                    countRef.element++
                    TalkDialogs.loadMomentZanUsers(
                        doneRef,
                        countRef,
                        id,
                        listener,
                        enabledRef,
                        momentAdapter
                    )
                }
            }
            else -> {
                val activity = arg as Context
                val prizesAdapter = adapter as LotteryHistoryAdapter
                if (enabledRef.element && !doneRef.element) {
                    // Marking done before the request makes repeated scroll events do nothing
                    // until doneRef is cleared again. Mode 0 sets no such mark here.
                    doneRef.element = true
                    countRef.element++
                    DialogUtil.requestInvitePrizes(
                        countRef,
                        activity,
                        listener,
                        enabledRef,
                        prizesAdapter,
                        doneRef
                    )
                }
            }

        }
    }



}
