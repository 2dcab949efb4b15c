/*
 * Applies the result of a moment action to a MomentView and its model, with kind choosing the
 * step. Kind 0 shows a translation, and kind 1 changes visibility and sends it to the server. Kind
 * 2 handles that update's reply. Any other kind handles the is_true reply started by
 * MomentLikeTask. Kind 1 builds a kind 2 instance as its API callback, so those two run in that
 * order.
 */
package com.cylazo.talk.view

import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.MomentEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.main.util.ApiCallBack
import com.cylazo.model.MomentModel
import com.cylazo.util.DialogUtil
import ui.hide as gone
import ui.show as visible
import androidx.core.view.isVisible

class MomentUpdateCallback : Function1<Any?, Unit> {

    /**
     * Takes the view first and only reorders the arguments into the other constructor.
     */
    constructor(view: MomentView, model: MomentModel, kind: Int) : this(model, view, kind)

    val view: MomentView
    val model: MomentModel

    val kind: Int

    constructor(model: MomentModel, view: MomentView, kind: Int) : super() {
        this.model = model
        this.view = view
        this.kind = kind
    }


    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val translation = value as String?
                model.contentTranslation = translation
                view.showTranslation(model.contentTranslation)

                // The translation is shown fully expanded, so the "more" control is hidden and the
                // line limit lifted.
                view.binding.let {
                    it.momentListContentMoreView.gone()
                    it.momentListContentView.maxLines = Int.MAX_VALUE
                }

            }
            1 -> {
                val visible = value as Int
                // Zero or above is stored and sent; a negative value opens an OK/No dialog titled
                // with R.string.del_ok instead.
                if (visible >= 0) {
                    model.visible = visible
                    // The view updates before the request, so the new visibility shows while the
                    // call is pending.
                    view.showVisible(model.visible)
                    val id = model.id ?: ""
                    val content = MomentUpdateCallback(view, model, 2)
                    val apiCallBack: HttpCallBack<*> = ApiCallBack(content, 9)
                    val map = ApiClient.buildAuthParams(true)
                    com.huawei.hms.adapter.PrefsHelper.putPageParams(map, "moment_id", id, visible, "visible")
                    apiCallBack.setApi("/v2/talk/moment/update")
                    ApiClient.signParams(map)
                    apiCallBack.setParamsLog(map)
                    ApiClient.subscribeObservable(apiCallBack, ApiClient.getApiInterface().updateTalkMoment(map))
                } else {
                    view.context?.let { ctx ->
                        DialogUtil.showTitledOkOrNoDialog(ctx, ctx.getString(R.string.del_ok), "",
                            com.google.common.util.concurrent.c0_2(ctx, 11, model, view))
                    }
                }
            }
            2 -> {
                val code = value as Boolean
                // Only true posts a MomentEvent; a null visibility is sent as 2.
                if (code) {
                    view.postEventFromView(MomentEvent(model.id ?: "", false, model.visible ?: 2))
                }
            }
            else -> {
                val value = value as Boolean
                (view.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
                if(value) {
                    view.binding.let { holder ->
                        holder.momenIsTrueView.gone()
                        model.is_true = 1
                        holder.momentMarvelOptimumView.visible()
                        holder.momentOptimumView.isVisible = model.is_true == 1

                    }

                }
            }

        }
    }

}
