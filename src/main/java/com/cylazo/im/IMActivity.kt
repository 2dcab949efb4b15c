/*
 * Runs the chat screen for one conversation: it reads the title and conversation id from the
 * intent, wires the list and controls, and asks IMHelper for history and chat info. A
 * ChatMessageListener is added to IMHelper in initView and removed in onDestroy, so the two calls
 * must stay paired. Picked media arrives in onPhotoResult, which compresses images before upload
 * and uploads other files directly.
 */
package com.cylazo.im

import android.app.Dialog
import android.os.Bundle
import com.cylazo.R
import com.cylazo.api.BasisApi
import com.jalvemex.library.base.BasePhotoActivity
import com.cylazo.im.adapter.MessageAdapter
import com.cylazo.im.util.IMHelper
import com.cylazo.me.ViewTaskRunnable
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import app.binding2.ImBinding
import compress.CompressCallback
import listener.ChatMessageListener
import listener.IndexedClickListener
import ui.ViewUtils
import java.io.File
import top.zibin.luban.Luban

class IMActivity : BasePhotoActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built on first access, the first binding read in initView; the getter casts the delegate's
     * value, so any other binding type there fails with a cast exception.
     */
    private val bindingDelegate = lazy(ActivityBindingInitializer(this, 22))

    val binding: ImBinding
        get() = bindingDelegate.value as ImBinding

    var isPanelShown = false
    var isRefreshing = false
    /** The screen's binding under the names the refresh listener (b 25) and ActionRunnable call it. */
    fun requireBinding() = binding
    fun viewBinding() = binding
    @JvmField
    var isKeyboardVisible = false

    @JvmField
    var adapter: MessageAdapter? = null
    var loadingDialog: Dialog? = null
    var conversationId = "0"
    var chatTitle = ""

    private val messageListener = ChatMessageListener(this)


    override fun initView(savedInstanceState: Bundle?) {
        chatTitle = ViewUtils.getIntentString(intent, "title")
        binding.topBarLayout.topTitle.text = chatTitle
        conversationId = intent.getStringExtra("convId") ?: "0"
        adapter = MessageAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.sendView.setOnClickListener(IndexedClickListener(this, DEFAULT_INDEX))
        binding.refreshLayout.setOnRefreshListener(com.google.firebase.crashlytics.internal.concurrency.b(this, 25))
        binding.topBarLayout.back.setOnClickListener(IndexedClickListener(this, 1))
        binding.panelIcon.setOnClickListener(IndexedClickListener(this, 2))
        binding.imageItemView.setOnClickListener(IndexedClickListener(this, 3))
        binding.cameraItemView.setOnClickListener(IndexedClickListener(this, 4))

        // Added before history and info are requested so the listener is in place for what
        // IMHelper reports; onDestroy removes this same instance.
        IMHelper.addMessageListener(messageListener)

        IMHelper.requestChatHistory(conversationId, null)

        IMHelper.requestChatInfo(conversationId)
        binding.bottomLayout.post(ViewTaskRunnable(this, 14))
    }

    /**
     * 是否亮色模式。
     *
     * @return true为亮色模式，false为深色模式
     */
    override fun isWebAlphaActivity(): Boolean {
        // A cached night-mode value wins; otherwise the stored nightSwitch flag is read with false
        // as default, so with neither set the screen reports light mode.
        return !((AppSettings.nightModeCache ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)))
    }
    override fun onDestroy() {
        super.onDestroy()
        IMHelper.removeMessageListener(messageListener)
    }

    /**
     * Shows or hides divider and panel together and swaps the icon to match; isPanelShown is not
     * changed here.
     */
    fun setPanelVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.lineView, isVisible)
        ViewUtils.setVisible(binding.panelLayout, isVisible)
        if (isVisible) {
            binding.panelIcon.setImageResource(R.mipmap.panel_icon_open)
        } else {
            binding.panelIcon.setImageResource(R.mipmap.panel_icon_close)
        }
    }

    override fun onPhotoResult(mediaPath: String) {
        // Created before either branch and kept in loadingDialog, so it is available to the
        // compression callback and to the direct-upload callback alike.
        loadingDialog = DialogUtil.showEmptyDialog(this)
        // The extension check is case-sensitive: "photo.JPG" fails it and is uploaded
        // uncompressed.
        if (mediaPath.endsWith(".png") || mediaPath.endsWith(".jpg") || mediaPath.endsWith(".jpeg")) {
            // 图片先交给压缩任务处理; the compressed file is uploaded by CompressCallback
            Luban.with(this).load(File(mediaPath)).setCompressListener(CompressCallback(this, 2)).launch()
            return
        }
        BasisApi.uploadFile(File(mediaPath), DispatchHttpCallBack(this, 12))
    }
}
