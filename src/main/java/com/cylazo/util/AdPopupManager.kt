/*
 * Shows at most one pending ad from currentAd per call, as a bottom dialog. showAd picks an ad,
 * marks it finished and reports a view to /v1/ad/notify. It then builds a dialog showing either a
 * cropped image or an ExoPlayer video with a mute toggle, plus two bound buttons. A shared Ref
 * holds the cleanup action that stops the player; it is handed to the dismiss listener and run
 * directly when the dialog can't be shown. adShowCount limits how many weighted ads may appear.
 */
package com.cylazo.util

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.bumptech.glide.Glide
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.ext.AppUtils
import com.cylazo.ext.buildMediaItem
import com.cylazo.ext.toJson2
import com.cylazo.model.AdInfo
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.talk.fragment.TalkFragmentDataHandler
import com.cylazo.talk.util.MomentDismissListener
import app.binding2.DialogAdFillBinding
import jp.wasabeef.glide.transformations.CropTransformation
import kotlin.jvm.internal.Ref
import runnables.IndexedRunnable
import com.huawei.hms.adapter.PrefsHelper
import ui.hide as gone

object AdPopupManager {
    /**
     * Budget for weighted ads; zero-weight ads ignore it. It is decremented once per fill ad,
     * before the media type is checked.
     */
    @JvmField
    var adShowCount = 0

    /** The weighted popups still allowed (= [adShowCount]). */
    var remainingCount: Int
        get() = adShowCount
        set(value) {
            adShowCount = value
        }

    /**
     * Ad list whose entries are flagged finished in place as showAd picks them.
     */
    @JvmField
    var currentAd: AdInfo? = null

    /**
     * Returns true only when a fill dialog was built with image or video media. Each false return
     * first runs callback, while on the true path the callback goes to TalkFragmentDataHandler
     * instead.
     */
    @JvmStatic
    fun showAd(activity: Activity, callback: (() -> Unit)?): Boolean {
        // Zero-weight ads come first and need no budget. Ads with weight above 0 are tried only
        // while adShowCount is above 0, and a null weight counts as -1, so it is never picked.
        // Example: with adShowCount 0 and entries weighted 3 and 0, the 0 entry shows and the 3
        // entry is left.
        var model = currentAd?.data?.find { it.isFinished != "1" && it.weight == 0 }
        if (model == null && adShowCount > 0) {
            model =
                currentAd?.data?.find { it.isFinished != "1" && (it.weight ?: -1) > 0 }
        }
        if (model == null) {
            callback?.invoke()
            return false
        }
        // Set before any display, so a later call skips this ad even if its dialog never appears.
        model.isFinished = "1"
        // report that the ad was viewed
        val notifyCallBack = SparringCallback(4, false)
        val notifyParams = ApiClient.baseParams(true)
        notifyParams["id"] = model.id.toString()
        notifyParams["type"] = "view"
        notifyCallBack.api = "/v1/ad/notify"
        ApiClient.sign(notifyParams)
        notifyCallBack.paramsLog = notifyParams
        ApiClient.enqueue(notifyCallBack, ApiClient.service().notifyAd(notifyParams))

        if(model.showType == "fill"){
            adShowCount--
            val callBack = TalkFragmentDataHandler(model, 2,activity,callback)
            val binding = DialogAdFillBinding.inflate(LayoutInflater.from(activity), null, false)
            val dialogContext = binding.root.context
            // Uses the shorter screen side, so on a 1080×2400 screen the dialog is 1080 wide in
            // either orientation. A width of 0 falls back to WRAP_CONTENT.
            val dialogWidth = minOf(App.screenWidth, App.screenHeight)
            val adFillDialog = Dialog(dialogContext)
            adFillDialog.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.clear)
            )
            adFillDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            adFillDialog.setContentView(binding.root)
            adFillDialog.setCanceledOnTouchOutside(true)
            adFillDialog.window?.setWindowAnimations(R.style.anim_bottom)
            val attributes = adFillDialog.window?.attributes
            adFillDialog.window?.setGravity(Gravity.BOTTOM)
            if (dialogWidth != 0) {
                attributes?.width = dialogWidth
            } else {
                attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            adFillDialog.window?.attributes = attributes
            try {
                adFillDialog.window?.decorView?.setPadding(0, 0, 0, 0)
                // layout stable | layout hide navigation | fullscreen
                adFillDialog.window?.decorView?.systemUiVisibility = 772
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Holds the cleanup lambda; it is filled only for video, so for images it stays null.
            val dismissAction = Ref.ObjectRef<(() -> Unit)?>()
            val dismissListener =
                MomentDismissListener(
                    dismissAction,
                    callBack,
                    model,
                    hashMapOf(),
                )
            adFillDialog.setOnDismissListener(dismissListener)
            val type = model.media?.type
            if (type == "image") {
                // Loads the cached file resolved for the URL, or an empty string if there is no
                // URL. The image is cropped from the top to short-side by long-side, e.g.
                // 1080×2400.
                Glide.with(binding.adFillImageView)
                    .load(AppUtils.resolveCachedFile(model.media?.url?:""))
                    .transform(
                        CropTransformation(
                            minOf(App.screenWidth, App.screenHeight),
                            maxOf(App.screenWidth, App.screenHeight),
                            CropTransformation.CropType.TOP
                        )
                    )
                    .into(binding.adFillImageView)
                // The view is shown right after the load is queued. The play-start task shown for
                // video is not scheduled here.
                binding.adFillImageView.visibility = View.VISIBLE
            } else if (type == "video") {
                val player = ExoPlayer.Builder(activity).build()
                // Both video views start hidden; playStartTask is given the binding along with the
                // player.
                binding.adFillVoiceView.gone()
                binding.adFillPlayerView.gone()
                //音量
                if(PrefsHelper.getBoolean(0, "CylaZo", "isAdVideoVoiceOpen", true)){
                    binding.adFillVoiceView.setImageResource(R.mipmap.ad_voice_open)
                    player.volume = 1f
                }else{
                    binding.adFillVoiceView.setImageResource(R.mipmap.ad_voice_close)
                    player.volume = 0f
                }
                binding.adFillPlayerView.apply {
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    this.player = player
                    // With no URL, nothing is prepared or played.
                    model.media?.url?.let {
                        val mediaItem = it.buildMediaItem()
                        player.setMediaItem(mediaItem)
                        player.prepare()
                        player.playWhenReady = true
                    }
                }
                // Toggling changes only this player and icon; the preference is not written back.
                var isOpenVoice = PrefsHelper.getBoolean(0, "CylaZo", "isAdVideoVoiceOpen", true)
                binding.adFillVoiceView.setOnClickListener {
                    isOpenVoice = !isOpenVoice
                    if(isOpenVoice){
                        binding.adFillVoiceView.setImageResource(R.mipmap.ad_voice_open)
                        player.volume = 1f
                    }else{
                        binding.adFillVoiceView.setImageResource(R.mipmap.ad_voice_close)
                        player.volume = 0f
                    }
                }
                val playStartTask = IndexedRunnable(1, model, player, binding)
                binding.root.post(playStartTask)
                // Removes the pending play-start task before stopping and releasing the player.
                dismissAction.element = {
                    binding.root.removeCallbacks(playStartTask)
                    player.stop()
                    player.release()
                }
            }else{
                // Any other media type returns without a dialog; the ad stays finished and
                // adShowCount stays lowered.
                callback?.invoke()
                return false
            }
            // Both buttons share the dismiss listener's extra map, so anything they put there is
            // what the listener holds.
            AdButtonBinder.bindButton(model.media?.type, model.controller?.defaultBtn, binding.adFillBtnDefaultView, adFillDialog, dismissListener.extra as HashMap<*, *>)
            AdButtonBinder.bindButton(model.media?.type, model.controller?.otherBtn, binding.adFillOtherBtnView, adFillDialog, dismissListener.extra as HashMap<*, *>)
            binding.adFillCloseView.setOnClickListener {
                adFillDialog.dismiss()
            }
            (activity as? BaseActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                adFillDialog.show()
            } ?: dismissAction.element?.invoke()
        }
        else {
            // Non-fill show types are logged together with the ad's JSON.
            AliyunLogger.logError("未知弹窗类型","${model.showType}:${model.toJson2()}")
            callback?.invoke()
            return false
        }
        return true
    }

}
