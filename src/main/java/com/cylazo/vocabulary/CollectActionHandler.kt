/*
 * A no-argument callback whose behaviour is chosen by action. Action 0 deletes the selected
 * collected words on the server. Action 1 removes the selected rows from the list. Any other value
 * dismisses the loading dialog and leaves select mode. Action 0 builds handlers 1 and 2 itself and
 * passes them to TalkRequestCallback with the delete request, so that request leads to the list
 * update and the cleanup.
 */
package com.cylazo.vocabulary

import com.cylazo.api.ApiClient
import com.cylazo.model.VocabularyCollect
import com.cylazo.talk.TalkRequestCallback
import ui.ViewUtils

class CollectActionHandler(
    private val activity: VocabularyCollectActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // ids is empty when select mode is off or nothing is selected. Selected ids "a"
                // and "b" give "a,b", and a null id adds an empty entry.
                val ids = activity.adapter.takeIf { it.selectMode }
                    ?.list
                    ?.filter { (it as VocabularyCollect).word?.isSelected == true }
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString(",") { (it as VocabularyCollect).id.orEmpty() }
                    .orEmpty()

                // With nothing to delete, the screen only leaves select mode, restoring the
                // top-right action and hiding the bottom bar.
                if (ids.isEmpty()) {
                    activity.adapter.setSelectMode(false)
                    ViewUtils.visible(activity.binding.topBarLayout.topRightAction)
                    ViewUtils.hide(activity.binding.bottomBtnView)
                } else {
                    activity.showLoadingDialog()
                    val back = TalkRequestCallback(
                        7,
                        CollectActionHandler(activity, 1),
                        CollectActionHandler(activity, 2)
                    )
                    val params = ApiClient.buildAuthParams(true)
                    // ids is added before signParams so that it is among the parameters being
                    // signed.
                    params["ids"] = ids
                    back.api = "/discover/vocabulary/collect-del"
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().deleteVocabularyCollect(params))
                }
            }
            1 -> {
                // Rows are chosen by the same isSelected test used to build ids, so the removed
                // rows match the deleted ones if the selection has not changed in the meantime.
                val selected = activity.adapter.list
                    .filter { (it as VocabularyCollect).word?.isSelected == true }
                    .toSet()
                activity.adapter.list.removeAll(selected)
                activity.adapter.refreshList()
            }
            else -> {
                // This path runs for action 2 and any other value other than 0 and 1.
                activity.dismissLoadingDialog()
                activity.adapter.setSelectMode(false)
                ViewUtils.visible(activity.binding.topBarLayout.topRightAction)
                ViewUtils.hide(activity.binding.bottomBtnView)
            }
        }
    }
}
