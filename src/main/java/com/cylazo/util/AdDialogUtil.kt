/*
 * Builds a bottom-anchored ad dialog with an image or an ExoPlayer video, up to two configurable
 * buttons and a close button. adFill inflates the binding, creates the window through
 * createDialog, fills in the media, then wires the buttons through setBtnData. Button clicks go
 * through onButtonClick, which writes callback parameters into a shared backMap and dismisses the
 * dialog. The dismiss listener releases any video resources, then passes the model and backMap to
 * the caller's function. For video, button timing is handed to AdButtonRefresher instead of fixed
 * delays.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.jalvemex.library.base.BaseActivity
import ui.show as visible
import com.cylazo.base.App
import com.cylazo.ext.handleUri
import com.cylazo.ext.loadImage
import com.cylazo.ext.resolvePath
import com.cylazo.ext.runDelayed
import com.cylazo.model.AdInfoBtn
import com.cylazo.model.AdInfoItem
import app.binding2.DialogAdFillBinding as AdFillBinding
import player.VideoDataSourceFactory

object AdDialogUtil {

    /**
     * 创建广告弹窗
     */
    fun adFill(
        context: Context,
        model: AdInfoItem,
        function: ((model: AdInfoItem, backMap: HashMap<String, String>) -> Unit)?
    ): Dialog? {
        val binding = AdFillBinding.inflate(LayoutInflater.from(context), null, false)
        // Height -1 is nonzero, so createDialog applies it unchanged, and Android reads it as
        // MATCH_PARENT.
        val dialog = createDialog(binding.root, 2132018340, App.screenWidth, -1, Gravity.BOTTOM, cancelable = true)
        try {
            dialog.window?.decorView?.setPadding(0,0,0,0)
            dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val backMap = HashMap<String, String>()
        // Stays null for images; the video branch assigns it so the single dismiss listener can
        // tear down the player.
        var dismissBlock: (() -> Unit)? = null
        // Cleanup runs first, then the caller gets whatever keys clicks stored; if no button was
        // clicked, an empty map is passed.
        dialog.setOnDismissListener {
            dismissBlock?.invoke()
            function?.invoke(model, backMap)
        }

        // 图片
        if (model.media?.type == "image") {
            binding.adFillImageView.loadImage((model.media?.url ?: "").resolvePath())
            binding.adFillImageView.visible()
        } else if (model.media?.type == "video") {
            val player = ExoPlayer.Builder(context).build()
            binding.adFillVoiceView.visible()
            binding.adFillPlayerView.visible()
            updateVoiceIcon(binding.adFillVoiceView, player)
            binding.adFillPlayerView.useController = false
            binding.adFillPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            binding.adFillPlayerView.player = player
            val dataSourceFactory = VideoDataSourceFactory(context, "video")
            val url = (model.media?.url ?: "").resolvePath()
            // Any URL containing .m3u8, even with a query string after it, takes the HLS factory;
            // everything else is played as progressive media.
            val videoSource = if (url.contains(".m3u8")) {
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            }
            player.setMediaSource(videoSource)
            player.prepare()
            player.playWhenReady = true

            // 设置声音开关
            var openVoice = LocalDataUtil.getBoolean("isAdVideoVoiceOpen", true)
            binding.adFillVoiceView.setOnClickListener {
                openVoice = !openVoice
                LocalDataUtil.saveBoolean("isAdVideoVoiceOpen", openVoice)
                updateVoiceIcon(binding.adFillVoiceView, player)
            }

            // 监听按钮行为
            val runnable = AdButtonRefresher(player, model, binding)
            binding.root.post(runnable)
            // Removing the callback before release keeps the refresher from touching a released
            // player.
            dismissBlock = {
                binding.root.removeCallbacks(runnable)
                player.stop()
                player.release()
            }
        } else {
            // Any other media type, including null, returns null; the dialog already built is
            // neither shown nor returned.
            return null
        }

        // 按钮添加
        setBtnData(model.media?.type, model.controller?.defaultBtn, binding.adFillBtnDefaultView, dialog, backMap)
        setBtnData(model.media?.type, model.controller?.otherBtn, binding.adFillOtherBtnView, dialog, backMap)
        // 关闭按钮添加
        binding.adFillCloseView.setOnClickListener {
            closeDialog(dialog, it)
        }

        // Outside a BaseActivity that is still running, the dialog is returned without being
        // shown.
        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    private fun closeDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * 创建对话框
     */
    private fun createDialog(
        view: View,
        animStyle: Int,
        width: Int,
        height: Int,
        gravity: Int,
        cancelable: Boolean
    ): Dialog {
        val dialog = Dialog(view.context)
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(view.context, 2131231008))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // 设置无标题

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setWindowAnimations(animStyle)
        val lp = dialog.window?.attributes // 获取对话框当前的参数值
        // 设置位置
        if (gravity != 0) {
            dialog.window?.setGravity(gravity)
        }
        // 设置宽高
        if (width != 0) {
            lp?.width = width
        } else {
            lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (height != 0) {
            lp?.height = height
        } else {
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog.window?.attributes = lp
        return dialog
    }

    /**
     * 按钮配置
     */
    private fun setBtnData(
        type: String?,
        btn: AdInfoBtn?,
        view: TextView,
        dialog: Dialog,
        backMap: HashMap<String, String>
    ) {
        if (btn != null) {
            // With a null or empty label, this method sets no text, visibility, click handler or
            // colour on the view.
            if (btn.label.isNullOrEmpty()) {
                return
            }
            val showAt = btn.showAt ?: 0L
            // For images, a positive showAt reveals the button later through runDelayed, and 0 or
            // missing shows it at once; for video, AdButtonRefresher reveals it against playback
            // position.
            if (showAt > 0L) {
                // 当视频播放的时候展示变为由播放监听处理
                if (type != "video") {
                    runDelayed(showAt) {
                        view.visible()
                    }
                }
            } else {
                view.visible()
            }
            view.text = btn.label
            // 点击事件
            btn.action?.let { action ->
                view.setOnClickListener {
                    onButtonClick(btn, action, view, dialog, backMap, it)
                }
            }
            // 设置文本颜色
            btn.textColor?.let {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                view.setTextColor(Color.parseColor(it))
            }
        }

    }

    // 按钮点击
    private fun onButtonClick(btn: AdInfoBtn, action: String, textView: TextView, dialog: Dialog?, backMap: HashMap<String, String>, view: View) {
        // Only a non-null key is stored; a null value is stored as the string "null".
        btn.callBackParams?.let {
            if (it.key != null) {
                backMap[it.key!!] = btn.callBackParams?.value.toString()
            }
        }
        // 跳转行为
        handleUri(action, textView.context, null)

        // Dismissing fires the listener in adFill, which hands backMap to the caller.
        dialog?.dismiss()
    }

    private fun updateVoiceIcon(view: ImageView, player: ExoPlayer) {
        var volume = 0.0f
        // With nothing stored, sound defaults to on: on gives volume 1, off gives volume 0.
        if (LocalDataUtil.getBoolean("isAdVideoVoiceOpen", true)) {
            view.setImageResource(2131755014)
            volume = 1.0f
        } else {
            view.setImageResource(2131755013)
        }
        player.volume = volume
    }

}
