/*
 * Handles HTTP results for the contribute screen, with the kind given at construction choosing the
 * handling. Kind 0 stores the contribution rule and shows it in a simple dialog, and kind 1 fills
 * the paged top list. In end, kind 0 dismisses the loading dialog and every other kind clears
 * isLoading. The paged success override handles only kind 1 and passes other kinds to super.
 */
package com.cylazo.talk

import com.cylazo.api.HttpCallBack
import com.cylazo.model.TalkContributeRule
import com.cylazo.model.TalkContributeTopModel
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class TalkContributeCallBack(
    val activity: TalkContributeActivity,
    val kind: Int
): HttpCallBack<Any>() {

    override fun success(t: Any) {
        when(kind) {
            0 -> {
                activity.apply {
                    val model = t as TalkContributeRule
                    contributeRule = model
                    // The message is read back from the stored rule, which was just set to this
                    // model.
                    DialogUtil.showSimpleDialog(
                        this,
                        msg = contributeRule?.content ?: "",
                        title = model.title ?: ""
                    )
                }
            }
            else -> {

            }
        }
    }

    override fun end() {
        when(kind) {
            0 -> {
                activity.dismissLoadingDialog()
            }
            else -> {
                activity.isLoading = false
            }
        }
    }

    override fun success(t: Any, isNext: Boolean, page: Int) {
        when(kind) {
            1 -> {
                activity.apply {
                    val model = t as TalkContributeTopModel
                    ViewUtils.setText(layout.talkContributeTitleView, model.title)
                    loadMoreWrapper.setLoadMoreEnabled(isNext)
                    // hasMore still holds isNext from the previous response. When it is true this
                    // page is appended; when it is false the list is replaced, as after a response
                    // with isNext false.
                    if (hasMore) {
                        // Next page: append to the current list
                        model.list?.let {
                            adapter.items.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        adapter.items.clear()
                        model.list?.let { adapter.items.addAll(it) }
                        adapter.notifyDataSetChanged()
                    }
                    hasMore = isNext
                }
            }
            else -> super.success(t, isNext, page)
        }
    }
}
