/*
 * An HttpCallBack whose behaviour depends on tag. Tag 0 passes a fetched level list to the
 * activity, tag 1 handles a payment, and the one-argument constructor (tag 2) handles a
 * rating-popup response. For payments, end hides the loading dialog instead of calling super,
 * error adds a failure toast after the default handling, and success posts PaySuccessEvent with a
 * toast. For the popup, success builds a bottom dialog with five star buttons and a cancel button.
 */
package com.cylazo.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import app.binding2.GoodAppStoreDialogBinding
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.postEventFromView as sendEvent
import com.cylazo.model.Level
import com.cylazo.model.MarkPopup
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.talk.util.DialogDismissDispatcher
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.util.DialogUtil
import com.cylazo.util.RatingClickListener
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class PayCallback : HttpCallBack<Any> {
    val tag: Int
    val activity: CylaZoBaseActivity

    override fun end() {
        when (tag) {
            // super.end() is not called for payments; only the loading dialog is dismissed.
            1 -> {
                activity.dismissLoadingDialog()
                return
            }
            else -> {
                super.end()
                return
            }
        }
    }

    override fun error(code: Int, msg: String) {
        when (tag) {
            1 -> {
                super.error(code, msg)
                ViewUtils.toast(activity, R.string.pay_error)
                return
            }
            else -> {
                super.error(code, msg)
                return
            }
        }
    }

    override fun success(t: Any) {
        when (tag) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as ArrayList<Level>
                activity.onLevelsReceived(list)
            }
            1 -> {
                // The cast only checks that the payment response is a String; its content is not
                // used.
                t as String
                sendEvent(activity, PaySuccessEvent())
                ViewUtils.toast(activity, R.string.pay_success)
            }
            else -> {
                val popup = t as MarkPopup
                val status = popup.status
                // The dialog is built only when status is 1 and the popup data has a non-empty id;
                // otherwise success does nothing.
                if (status != null && status == 1) {
                    val data1 = popup.data
                    val id = data1?.id
                    if (!id.isNullOrEmpty()) {
                        val back = androidx.camera.camera2.adapter.f(popup, 20)
                        val context: Activity = activity
                        val inflater = LayoutInflater.from(context)
                        val view = GoodAppStoreDialogBinding.inflate(inflater, null, false)
                        view.goodAppStoreTitleView.setText(popup.data?.title ?: "")
                        view.goodAppStoreContentView.setText(popup.data?.content ?: "")

                        val dialog = Dialog(context)
                        // A single IntRef is shared by all five star listeners and the dismiss
                        // dispatcher, so they all see the same value.
                        val starsLight = Ref.IntRef()
                        dialog.setOnDismissListener(DialogDismissDispatcher(3, back, starsLight))
                        view.appStoreStar1View.setOnClickListener(RatingClickListener(starsLight, dialog, popup, context, 0))
                        view.appStoreStar2View.setOnClickListener(RatingClickListener(starsLight, dialog, popup, context, 1))
                        view.appStoreStar3View.setOnClickListener(RatingClickListener(starsLight, dialog, popup, context, 2))
                        view.appStoreStar4View.setOnClickListener(RatingClickListener(starsLight, dialog, popup, context, 3))
                        // The fifth star uses a different listener class from stars one to four.
                        view.appStoreStar5View.setOnClickListener(ClickActionListener(starsLight, 13, context, dialog))
                        view.appStoreCancel.setOnClickListener(CloseDialogClickListener(dialog, 26))

                        val root = view.root
                        // The window is set up with the bottom animation style and the full screen
                        // width.
                        DialogUtil.setupDialogWindow(context, dialog, root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                        // Skipping show on a finishing or destroyed activity avoids a
                        // bad-window-token crash when the response arrives late.
                        if (!context.isFinishing && !context.isDestroyed) {
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The caller picks the tag (0 for levels, 1 for payment), and the activity is also passed to
     * the base callback.
     */
    constructor(activity: CylaZoBaseActivity, tag: Int) : super(activity) {
        this.tag = tag
        this.activity = activity
    }

    /**
     * Popup-response constructor; unlike the other constructor, it calls the base constructor with
     * no arguments.
     */
    constructor(activity: CylaZoBaseActivity) : super() {
        this.tag = 2
        this.activity = activity
    }
}
