package com.cylazo.task

import app.adapter.CallbackBindingAdapter
import app.binding2.StarShopItemBinding
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.CardDraw
import com.cylazo.model.CardStardustIndex
import ui.show

/**
 * Answers of the stardust shop:
 *   kind 0: the shop index (balance and sections)
 *   kind 1: a draw ticket bought with stardust; the card layout offers to draw at once and the
 *           balance is loaded again
 */
class StarShopHttpCallBack(private val activity: StarShopActivity, private val kind: Int) : HttpCallBack<Any?>(activity) {

    override fun end() {
        activity.dismissLoadingDialog()
    }

    override fun success(any: Any?) {
        when (kind) {
            0 -> {
                val data = any as CardStardustIndex
                activity.binding.starNameView.text = data.alias ?: ""
                activity.binding.starNumView.text = "${data.stardust_num ?: 0}"
                val binder = StardustItemBinder(0, activity, data)
                val adapter = CallbackBindingAdapter(StarShopItemBinding::inflate) { b, item, position -> binder(b, item, position) }
                activity.binding.recyclerView.adapter = adapter
                data.items?.let { adapter.replaceItems(it) }
            }
            else -> {
                val data = any as CardDraw
                activity.binding.cardTopMsgView.text = data.message ?: ""
                activity.binding.cardDrawView.setText(activity.getString(R.string.lottery)) { TaskLazyProvider(activity, 3).invoke() }
                activity.binding.cardLayout.show()
                activity.loadData()
            }
        }
    }
}
