package com.cylazo.talk

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding2.ActivityTalkChatBinding
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.mediapicker.CropConfig
import com.cylazo.mediapicker.MediaPicker
import com.cylazo.mediapicker.MediaPickerResult
import com.cylazo.mediapicker.copyToCacheFile
import com.cylazo.model.ChatMessageModel
import com.cylazo.talk.adapter.TalkChatAdapter
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.OssUploader
import com.cylazo.util.StatusListener
import kotlinx.coroutines.launch
import ui.ViewUtils

/**
 * A one-to-one chat session: history paged from the socket, text, image and voice messages. The
 * socket reaches the screen through TalkMessageHandler kind 0; TalkChatMessageTask adds or updates
 * each message.
 */
class TalkChatActivity : CylaZoBaseActivity() {

    companion object

    val binding: ActivityTalkChatBinding by lazy { ActivityTalkChatBinding.inflate(layoutInflater) }

    val adapter by lazy { TalkChatAdapter(ActivityCallback(this, 4)) }

    /** Socket messages for this session (TalkMessageHandler kind 0). */
    val messageListener = TalkMessageHandler(this, 0)

    @JvmField
    var sessionId = ""
    var chatId = ""
    var receiveUid = ""
    var nickName = ""
    /** The chat a gift is sent in (TalkGiftOrTopicCallback 0): this session. */
    val roomId get() = sessionId
    var maxImageSize = 10 * 1024 * 1024
    var scrollToBottomPending = true
    var pendingHistoryLoad = false
    var loading = false
    var refreshing = false

    lateinit var mediaPicker: MediaPicker

    val fileUploader = OssUploader(AppContextHolder.getApp())

    /** A picked image's upload: its server path goes out as an image message (TalkUiTask kind 2). */
    val imageUploadListener = object : StatusListener {
        override fun onSuccess2(localPath: String?, url: String?) {
            runOnUiThread(TalkUiTask(2, this@TalkChatActivity, url ?: ""))
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            runOnUiThread {
                dismissLoadingDialog()
                ViewUtils.showToast(this@TalkChatActivity, R.string.upload_failed)
            }
        }

        override fun onProgress(progress: Long, total: Long, url: String?) {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        mediaPicker = MediaPicker.from(this)
        // The callers (UserClickListener, the session list, the deep links) name the chat by these extras.
        sessionId = intent.getStringExtra("sessionId") ?: ""
        chatId = sessionId
        receiveUid = intent.getStringExtra("receiveUid") ?: ""
        nickName = intent.getStringExtra("title") ?: ""
        binding.topBarLayout.topTitle.text = nickName
        bindCloseOnClick(binding.topBarLayout.back)
        binding.talkChatRecyclerView.adapter = adapter
        binding.talkChatSendView.setOnClickListener(com.cylazo.character.ActionClickListener(this, 9))
        binding.talkChatEditView.addTextChangedListener(com.cylazo.ai.TextChangeWatcher(this, 16))
        binding.talkChatRefreshLayout.setOnRefreshListener { TalkEventHandler(this, 3).run() }
        binding.talkChatPhotoImageView.setOnClickListener(TalkChatClickListener(this, 0))
        binding.talkChatPhotoCameraView.setOnClickListener(TalkChatClickListener(this, 1))
        binding.topBarLayout.iconRight.setOnClickListener(TalkChatClickListener(this, 2))
        binding.talkChatGiftView.setOnClickListener(TalkChatClickListener(this, 3))
        TalkSocketManager.addListener(messageListener)
        TalkSocketManager.connect(false)
        // A chat opened for a user has no session yet: the socket makes it (onSessionId loads the history).
        if (sessionId.isEmpty()) TalkActionFunction(this, 2).invoke()
        loadPage(0)
    }

    /** Loads the history before the oldest message held (page 0: the latest). */
    fun loadPage(page: Int) {
        val oldest = if (page == 0 || adapter.itemCount == 0) null else (adapter.messages[0] as? ChatMessageModel)?.id
        pendingHistoryLoad = !TalkSocketManager.loadChatHistory(null, sessionId, oldest)
    }

    /** Picks one image from the gallery and sends it (TalkChatClickListener kind 0). */
    fun getPhoto() {
        lifecycleScope.launch {
            val result = mediaPicker.pickImage(CropConfig(enable = false))
            if (result is MediaPickerResult.Success) {
                sendImage(result.uri)
            }
        }
    }

    /** Takes a photo with the camera and sends it (TalkChatClickListener kind 1). */
    fun takePhoto() {
        lifecycleScope.launch {
            val result = mediaPicker.takePhoto(CropConfig(enable = false))
            if (result is MediaPickerResult.Success) {
                sendImage(result.uri)
            }
        }
    }

    /** Uploads an image of at most [maxImageSize] bytes; a larger one is refused with a toast. */
    fun sendImage(uri: Uri) {
        val file = uri.copyToCacheFile(this)
        if (file.length() > maxImageSize) {
            ViewUtils.showToastMessage(this, String.format(getString(R.string.moment_edit_image_length), maxImageSize / 1024 / 1024))
            return
        }
        showLoadingDialog()
        fileUploader.upload(file.absolutePath, imageUploadListener, false)
    }

    fun sendMessage(content: String, type: String) {
        TalkSocketManager.sendChatMessage(null, sessionId, content, type)
    }

    override fun onDestroy() {
        TalkSocketManager.removeListener(messageListener)
        TalkSocketManager.sendChatSession(null, sessionId, true)
        super.onDestroy()
    }
}
