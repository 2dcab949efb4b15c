package com.cylazo.me

import android.app.Dialog
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.fragment.TalkFragmentResultHandler
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.DialogResultCallback
import com.jalvemex.library.base.BasePhotoActivity
import com.jalvemex.library.base.openPhotoPicker
import app.binding2.DialogLytScoreBinding
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkUser
import com.cylazo.R
import com.cylazo.me.vip.view.GiftView
import listener.GiftItemClickListener

/**
 * One listener object for several owners; kind picks what handler and dialog hold:
 * 0 the certificates and CertificatesActivity (LevelCertificateAdapter), 7 TalkFragment and its
 * Context (photo source choice), 8 the gift dialog and its send callback, 9 the billing status
 * target and product sink (billing connection), 10 the pay type click and its dialog (read by
 * ClickDispatchListener 25), 11 the record score dialog and its source (replay taps).
 */
class MultiModeHandler(val kind: Int, val handler: Any?, val dialog: Any?) :
    DialogResultCallback, BillingClientStateListener, PlayViewParent.PlayActionListener, GiftItemClickListener {

    /** A row of a selection list was chosen (LangAdapter). */
    fun onSelected(position: Int) {
    }

    override fun onSelected(dialog: Dialog?, index: Int) {
        when (kind) {
            7 -> {
                val fragment = handler as TalkFragment
                // index 0 is the album, 1 the camera; cancel (2) starts nothing. The picked photo's
                // path is uploaded as the talk avatar (TalkFragmentResultHandler 1).
                val activity = fragment.activity
                if (activity is BasePhotoActivity) activity.launchPhotoAction(
                    index, true, TalkFragmentResultHandler(fragment, 1), SwitchCallback(11, fragment, this.dialog as Context)
                ) else if (index < 2) activity?.openPhotoPicker(index) { TalkFragmentResultHandler(fragment, 1)(it) }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        BillingClientUtil.isReady = false
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            BillingClientUtil.isReady = true
        }
    }

    override fun onPlayClick() {
        if (kind == 11) {
            val binding = handler as DialogLytScoreBinding
            androidx.datastore.preferences.AnalyticsTracker.logEvent(binding.root, "guide_record_rp_repeat_click", "source", dialog as String?)
        }
    }

    override fun onPlayStateChanged(playing: Boolean) {
    }

    /** Kind 8: the dialog closes and its send callback gets the gift, the checked receivers and the count. */
    override fun onItemClick(gift: TalkGift, num: Int) {
        if (kind == 8) {
            val picker = handler as Dialog
            val users = picker.findViewById<GiftView>(R.id.dialogGiftView)?.userAdapter?.getCheckedItems() ?: emptyList<TalkUser>()
            picker.dismiss()
            @Suppress("UNCHECKED_CAST")
            (dialog as? (Any?, Any?, Any?) -> Any?)?.invoke(gift, users, num)
        }
    }
}
