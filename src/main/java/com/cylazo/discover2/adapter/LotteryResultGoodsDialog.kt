package com.cylazo.discover2.adapter

import android.app.Dialog
import android.os.Bundle
import com.cylazo.lottery.LotteryActivity
import com.cylazo.lottery.LotteryContactActivity
import com.cylazo.model.LotteryItem
import ui.ViewUtils

/**
 * The lottery result's button: a goods prize (is_goods 1) asks where to send it (the contact form
 * for this draw, [requestType]); any other prize just closes the result.
 */
class LotteryResultGoodsDialog(
    private val activity: LotteryActivity,
    private val dialog: Dialog,
    private val prize: LotteryItem,
    private val requestType: String
) {
    fun show() {
        dialog.dismiss()
        if (prize.is_goods == 1) {
            val bundle = Bundle()
            bundle.putString("id", requestType)
            bundle.putSerializable("model", prize)
            ViewUtils.openActivityWithBundle(activity, LotteryContactActivity::class.java, bundle, 12)
        }
    }
}
