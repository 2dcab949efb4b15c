/*
 * Runs the screen for writing a moment: text with hashtags, plus photos, a picked or captured
 * video, or a voice recording. initView wires numbered click listeners and callbacks back into
 * this activity, restores a draft from app preferences, and asks for the moment config and hot
 * tags; clearDraft empties the same preference keys. Picked photos and videos are copied to cache
 * files and checked against size and duration limits. Accepted photos go into the grid adapter and
 * are uploaded, and each upload dims the submit button to 0.3 alpha until uploadNext finds every
 * item uploaded. updateAttachmentState recomputes attachmentState from the grid and the audio
 * panel and dims the buttons for attachments that can't be added alongside it, while many
 * properties are aliases onto the same fields, so every caller shares one set of limits and state.
 */
package com.cylazo.talk

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.DialogSaveEditBinding
import app.binding2.DialogTalkRecordBinding
import app.binding2.MomentEditBinding
import app.checkin.DialogDismissListener
import ui.ViewUtils
import callback.UploadCallback
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.util.DebugOkClickListener
import com.cylazo.base.AppContextHolder
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.logMessage
import com.cylazo.ext.parseJsonArray
import com.cylazo.mediapicker.MediaPicker
import com.cylazo.mediapicker.MediaPickerResult
import com.cylazo.mediapicker.copyToCacheFile
import com.cylazo.model.UploadFileModel
import com.cylazo.sparring.ActivityBindingInvoker
import com.cylazo.talk.adapter.MomentEditImageAdapter
import com.cylazo.talk.util.DialogIntClickListener
import com.cylazo.talk.util.MomentDismissListener
import com.cylazo.talk.util.RecordButtonClickListener
import com.cylazo.talk.util.RecordDeleteClickListener
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.FilesDirCache
import com.cylazo.util.OssUploader
import com.cylazo.util.TemplateTextUtil
import kotlinx.coroutines.launch
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * 说说编辑
 */
class MomentEditActivity: BaseAudioActivity() {

    /**
     * Set in initView; calling getPhoto or getVideo before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPicker: MediaPicker

    /**
     * Lazy, so the binding is built on first access, once the activity exists, and the same
     * instance is reused afterwards.
     */
    val bindingLazy = lazy { ActivityBindingInvoker(this, 10).invoke() as MomentEditBinding }

    val binding: MomentEditBinding get() = bindingLazy.value

    /**
     * Request code that recordVideo hands to startActivityForResult, so the capture result comes
     * back under 101.
     */
    val requestVideoCode = 101
    /**
     * Starts at -1, meaning nothing attached; updateAttachmentState rewrites it and uses it to
     * pick which attach buttons are dimmed.
     */
    var attachmentState = -1
    /**
     * initView fills this from the saved draft; confirmExit and updateCountView read it trimmed.
     */
    var content = ""

    /**
     * Defaults until the moment config arrives through the alias setters below: sizes are in MB,
     * durations in seconds.
     */
    var maxPhotoCount = 9
    var maxImageSizeMb = 10
    var maxVideoSizeMb = 30
    var maxContentLength = 500
    var maxTagCount = 20
    var recordMaxSeconds = 60
    var minAudioSeconds = 3
    var maxVideoSeconds = 60
    var minVideoSeconds = 3

    /**
     * The saved recording; a non-empty audioPath is what makes initView show the audio panel on
     * restore.
     */
    var audioPath = ""
    var audioLocalPath = ""
    val localAudioPath get() = audioLocalPath
    var audioDuration = ""

    /** The recording's length in seconds, as the audio label shows it. */
    val audioSeconds: String get() = audioDuration

    /**
     * Starts at 2; visibleType reads and writes the same field.
     */
    var visibleMode = 2
    var visibleType: Int
        get() = visibleMode
        set(value) {
            visibleMode = value
        }

    /**
     * Starts true, so the text watcher searches tags until insertTopic clears it.
     */
    var canInsertTopic = true

    /** The text watcher searches tags unless a topic was just inserted (insertTopic clears it). */
    var tagSearchEnabled: Boolean
        get() = canInsertTopic
        set(value) {
            canInsertTopic = value
        }

    /**
     * Built with the application context; getPhoto sends each accepted photo through it.
     */
    val fileUploader = OssUploader(AppContextHolder.getApp())
    /**
     * The grid adapter gets three callbacks on this activity, told apart by the codes 0, 5 and 8.
     */
    val mediaAdapter = MomentEditImageAdapter(
        MomentEditCallback(0, this),
        MomentEditCallback(5, this),
        MomentEditCallback(8, this)
    )
    /**
     * All four names return the same adapter or uploader instance, so every caller shares one list
     * and one upload client.
     */
    val imageAdapter get() = mediaAdapter
    val uploader get() = fileUploader
    val uploadHelper get() = fileUploader
    val fileAdapter get() = mediaAdapter

    /** A submit is running (MomentEditCallback 4 clears it). */
    var isSubmitting = false

    /** The most lines the text may take (the moment config's content_max_line). */
    var contentMaxLine = 20

    /** The limits the moment config sets (MomentEditCallback 1), under the config's names. */
    var videoMaxSize: Int
        get() = maxVideoSizeMb
        set(value) {
            maxVideoSizeMb = value
        }
    var imageMaxSize: Int
        get() = maxImageSizeMb
        set(value) {
            maxImageSizeMb = value
        }
    var imageMaxNum: Int
        get() = maxPhotoCount
        set(value) {
            maxPhotoCount = value
        }
    var contentMaxCharacter: Int
        get() = maxContentLength
        set(value) {
            maxContentLength = value
        }
    var audioMaxDuration: Int
        get() = recordMaxSeconds
        set(value) {
            recordMaxSeconds = value
        }
    var audioMinDuration: Int
        get() = minAudioSeconds
        set(value) {
            minAudioSeconds = value
        }
    var videoMaxDuration: Int
        get() = maxVideoSeconds
        set(value) {
            maxVideoSeconds = value
        }
    var videoMinDuration: Int
        get() = minVideoSeconds
        set(value) {
            minVideoSeconds = value
        }

    /**
     * Both names only refresh the over-limit counter.
     */
    fun updateViews() = updateCountView()
    fun updateInputState() = updateCountView()

    /** The kind of attachment the moment has (attachmentState: -1 none, 0 photos, 1 video, 2 audio). */
    var mediaType: Int
        get() = attachmentState
        set(value) {
            attachmentState = value
        }

    /**
     * These three names all run updateAttachmentState with the same arguments.
     */
    fun updateMediaType(state: Int, fromAdapter: Boolean) = updateAttachmentState(state, fromAdapter)

    fun setMediaType(state: Int, fromAdapter: Boolean) = updateAttachmentState(state, fromAdapter)

    fun updateMediaView(state: Int, fromAdapter: Boolean) = updateAttachmentState(state, fromAdapter)

    /** The recording limits in seconds, under the names the record callback reads. */
    val minRecordTime: Int get() = minAudioSeconds
    val maxRecordTime: Int get() = recordMaxSeconds

    /**
     * removePrefix strips one leading '#' only, so "##a" is inserted as "#a".
     */
    fun addTag(tag: String) = insertTopic(tag.removePrefix("#"))

    fun handleBack() = confirmExit()

    fun dismissProgress() = dismissLoadingDialog()

    /** The editor's character limit (the text watcher cuts the overflow). */
    val inputLimit: Int get() = maxContentLength

    @JvmName("editBinding")
    fun getBinding(): MomentEditBinding = binding

    /** The camera button: the video capture (its permission answer, code 11, also records). */
    fun openCamera() = recordVideo()

    /** The record button: the audio record panel (its permission answer, code 10, also opens it). */
    fun startRecord() = showRecordDialog()

    /** The close button (MomentEditClickListener 5, its only caller): leaves, offering to keep the draft. */
    fun onTopicClick() = confirmExit()

    /**
     * The attachment grid's add cell (MomentEditCallback 0 with no item, the only caller): picks
     * photos.
     */
    fun onUploadError() {
        getPhoto()
    }

    /**
     * After an attachment was removed ([fromAdapter]: the state follows what is left from
     * [index]): submit is dimmed only while an upload is still running.
     */
    fun uploadNext(index: Int, fromAdapter: Boolean) {
        // Removing an item shifts the later cells, so every cell from index to the end is rebound;
        // with 5 items left after removing index 2, cells 2 to 4 refresh.
        mediaAdapter.notifyItemRangeChanged(index, mediaAdapter.itemCount - index)
        // With fromAdapter true the state passed here is ignored and recomputed from the remaining
        // items.
        updateAttachmentState(if (mediaAdapter.items.isEmpty()) -1 else 0, fromAdapter)
        binding.momentEditSubmitView.alpha = if (mediaAdapter.isAllUploaded()) 1f else 0.3f
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The picker must be created here, during setup, before any pick is launched.
        mediaPicker = MediaPicker.from(this)
        // Each button gets a MomentEditClickListener with its own code, which selects the action
        // it runs on this activity.
        binding.momentEditCloseView.setOnClickListener(
            MomentEditClickListener(
                5,
                this)
        )
        binding.momentEditSubmitView.setOnClickListener(
            MomentEditClickListener(
                6,
                this)
        )
        // 输入框文本变化监听
        val hasSpan = Ref.BooleanRef()
        // One shared BooleanRef, starting true, that the text watcher can read and flip between
        // edits; the parsed colour is handed to the same watcher.
        hasSpan.element = true
        val defaultColor = Color.parseColor("#19B0F8")
        binding.momentEditView.addTextChangedListener(
            MomentEditTextWatcher(this, hasSpan, defaultColor)
        )
        binding.momentEditRecordView.setOnClickListener(
            MomentEditClickListener(
                7,
                this)
        )
        binding.momentEditPhotoView.setOnClickListener(
            MomentEditClickListener(
                8,
                this)
        )
        binding.momentEditSelectVideoView.setOnClickListener(
            MomentEditClickListener(
                0,
                this)
        )
        binding.momentEditVideoView.setOnClickListener(
            MomentEditClickListener(
                1,
                this)
        )
        binding.momentEditVisibleLayout.setOnClickListener(
            MomentEditClickListener(
                2,
                this)
        )
        binding.momentRecordAudioDelView.setOnClickListener(
            MomentEditClickListener(
                3,
                this)
        )
        binding.momentRecordAudioPlayView.setOnClickListener(
            MomentEditClickListener(
                4,
                this)
        )

        // Attachments are laid out three per row.
        binding.momentEditRecyclerView.layoutManager =
            GridLayoutManager(this, 3)
        binding.momentEditRecyclerView.adapter = mediaAdapter

        // The config loads asynchronously into callback 1; the field defaults apply until it
        // answers.
        TalkMomentHelper.loadConfig(
            MomentEditCallback(1, this)
        )
        content = AppPrefs.getStringPrefOrDefault("momentEditContent", "")
        binding.momentEditView.setText(content)
        // Puts the cursor after the restored text.
        binding.momentEditView.setSelection(content.length)

        val file = AppPrefs.getStringPrefOrDefault("momentEditFile", "")
        if (file.isNotEmpty()) {
            // The saved file list is JSON; a null parse result adds nothing.
            val arr = parseJsonArray(UploadFileModel::class.java, file)
            arr?.apply { mediaAdapter.addItems(this) }
        }

        audioPath = AppPrefs.getStringPrefOrDefault("momentAudioPath", "")
        audioLocalPath = AppPrefs.getStringPrefOrDefault("momentAudioLocalPath", "")
        audioDuration = AppPrefs.getStringPrefOrDefault("momentAudioDuration", "")
        if (audioPath.isNotEmpty()) {
            // The label shows the stored duration with an "s" suffix, for example "12s".
            binding.momentRecordAudioTimeView.text = "${audioDuration}s"
            ViewUtils.show(binding.momentRecordAudioLayout)
            // A restored recording counts as a ready attachment, so submit is shown at full
            // opacity.
            binding.momentEditSubmitView.alpha = 1F
        }

        // fromAdapter is true, so the state comes from the restored grid items and the audio
        // panel, not from the 0 passed.
        updateAttachmentState(0, true)

        // Hot tags for "post" are fetched asynchronously and delivered to callback 9.
        TalkMomentHelper.getHotTags(
            "post", null, MomentEditCallback(9, this)
        )
        // 软键盘弹出时平移窗口内容
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Back presses go to callback 10 instead of finishing the activity directly.
        onBackPressedDispatcher.addCallback(this, onBackPressed = MomentEditCallback(10, this))
    }

    /**
     * Blanks the five keys initView reads, so the next editor starts empty.
     */
    fun clearDraft(){
        AppPrefs.putStringPref("momentEditContent", "")
        AppPrefs.putStringPref("momentEditFile", "")
        AppPrefs.putStringPref("momentAudioPath", "")
        AppPrefs.putStringPref("momentAudioLocalPath", "")
        AppPrefs.putStringPref("momentAudioDuration", "")
    }

    /**
     * 插入话题
     */
    fun insertTopic(value: String){
        // Scans the current text for hashtags; matchTopic ends as the last match, or stays "#"
        // when there is none.
        val title = binding.momentEditView.text.toString()
        var matchTopic = "#"
        val matcher = Pattern.compile(TemplateTextUtil.hashtagRegex).matcher(title)
        val topicList = mutableListOf<String>()
        while (matcher.find()) {
            matchTopic = matcher.group()
            topicList.add(matchTopic)
        }
        var topic = value
        // A value that equals one of the matched strings exactly is not inserted again.
        if (topicList.contains(topic)){
            topic = ""
        }
        if (topic.isNotEmpty()){
            var newTitle = title
            // When no hashtag matched, matchTopic is still "#", so this branch also runs for any
            // text containing a bare '#'.
            if (matchTopic.isNotEmpty() && title.contains(matchTopic)) {
                // If the value is the last match without its '#', the text is cut at the first
                // occurrence of that match and the tag is appended there; for "hi #fo #foo x" with
                // last match "#foo" and value "foo", the result is "hi #fo #foo".
                if (topic.equals(matchTopic.replace("#", ""))){
                    val oldTitle = title.substring(0, title.indexOf(matchTopic))
                    newTitle = "$oldTitle#$topic"
                } else {
                    newTitle = "$title#$topic"
                }
            } else {
                newTitle = "$title#$topic"
            }
            // A trailing space is added after the inserted tag.
            binding.momentEditView.setText("$newTitle ")
        }
        // Cleared even when nothing was inserted, which stops the watcher's tag search.
        canInsertTopic = false
    }

    fun getPhoto(){
        // Only the free slots are offered; with a limit of 9 and 4 items, the picker allows 5, and
        // a full grid returns without opening it.
        val remaining = maxPhotoCount - mediaAdapter.items.size
        if (remaining <= 0) {
            return
        }
        lifecycleScope.launch {
            when (val result = mediaPicker.pickImages(remaining)) {
                is MediaPickerResult.MultipleSuccess -> {
                    val items = mutableListOf<UploadFileModel>()
                    // The MB limit in bytes: 10 MB gives 10,485,760.
                    val maxImageBytes = maxImageSizeMb * 1024 * 1024
                    for (uri in result.uris) {
                        val file = uri.copyToCacheFile(this@MomentEditActivity)
                        // Files over the limit are dropped with a toast and an error log; the
                        // others become upload items.
                        if (result.uris.size <= maxImageBytes && file.length() <= maxImageBytes) {
                            items.add(UploadFileModel(localFile = file.absolutePath))
                        } else {
                            ViewUtils.showToastMessage(
                                this@MomentEditActivity,
                                String.format(
                                    this@MomentEditActivity.getString(R.string.moment_edit_image_length),
                                    maxImageSizeMb
                                )
                            )
                            AliyunLogger.logError(
                                "MomentEdit_Upload_Image",
                                "上传文件超过${maxImageSizeMb}MB:${file.length()} bytes"
                            )
                        }
                    }
                    mediaAdapter.addItems(items)
                    if (mediaAdapter.items.isNotEmpty()) {
                        // The state is set to photos only when the grid holds something after the
                        // add.
                        updateAttachmentState(0, false)
                    }
                    items.forEach { item ->
                        val localFile = item.localFile.toString()
                        // Each started upload dims submit again, and uploadNext restores full
                        // opacity only once the adapter reports every item uploaded.
                        binding.momentEditSubmitView.setAlpha(0.3f)
                        fileUploader.upload(
                            localFile, UploadCallback(0, this@MomentEditActivity), false
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    fun updateAttachmentState(state: Int, fromAdapter: Boolean) {
        // With fromAdapter the grid decides: empty gives -1, an uploaded video path gives 2,
        // otherwise 0.
        attachmentState = if (fromAdapter) {
            when {
                mediaAdapter.items.isNullOrEmpty() -> -1
                !mediaAdapter.getUploadedVideoPath().isNullOrEmpty() -> 2
                else -> 0
            }
        } else {
            state
        }
        // A visible audio panel overrides everything else and forces state 1.
        if (binding.momentRecordAudioLayout.visibility == View.VISIBLE) {
            attachmentState = 1
        }
        when (attachmentState) {
            // States 0 and 1 keep record and photo active and dim both video buttons; state 2 does
            // the reverse, and -1 leaves all four active.
            0, 1 -> {
                binding.momentEditRecordView.setAlpha(1.0f)
                binding.momentEditPhotoView.setAlpha(1.0f)
                binding.momentEditSelectVideoView.setAlpha(0.3f)
                binding.momentEditVideoView.setAlpha(0.3f)
            }
            2 -> {
                binding.momentEditRecordView.setAlpha(0.3f)
                binding.momentEditPhotoView.setAlpha(0.3f)
                binding.momentEditSelectVideoView.setAlpha(1.0f)
                binding.momentEditVideoView.setAlpha(1.0f)
            }
            else -> {
                binding.momentEditRecordView.setAlpha(1.0f)
                binding.momentEditPhotoView.setAlpha(1.0f)
                binding.momentEditSelectVideoView.setAlpha(1.0f)
                binding.momentEditVideoView.setAlpha(1.0f)
            }
        }
    }

    override fun isWebAlphaActivity(): Boolean {
        // Falls back to the stored boolean when the app setting is null, default false; the method
        // returns true only when the night switch is off.
        val nightSwitch = AppPrefs.nightSwitch
            ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        return !nightSwitch
    }

    /**
     * 录音对话框
     */
    /** The photo button (MomentEditClickListener 8): picks photos for the moment. */
    fun showRecordPanel() = getPhoto()

    fun showRecordDialog(){
        // Seconds from the config; the button listener gets it in milliseconds, so 60 becomes
        // 60000.
        val duration = recordMaxSeconds.toLong()
        val callback = ActivityCallback(this, 1)
        val view = DialogTalkRecordBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)

        // These Ref holders are shared by the button, delete, save and dismiss listeners, so all
        // of them see the same recording state, file and duration.
        val isRecord = Ref.BooleanRef()
        val recordState = Ref.IntRef()
        val recordRun = Ref.BooleanRef()
        val recordDuration = Ref.LongRef()

        val recordTime = Ref.ObjectRef<String>()
        val recordFile = Ref.ObjectRef<File>()
        val recordLocalFile = Ref.ObjectRef<String>()
        // Starts empty, so nothing counts as recorded until the button listener fills it.
        recordLocalFile.element = ""
        dialog.setOnDismissListener(
            MomentDismissListener(this, recordTime, recordFile, recordLocalFile)
        )

        view.dialogTalkRecordBtnView.setOnClickListener(
            RecordButtonClickListener(
                recordState, recordLocalFile, recordRun, this, isRecord, view, recordDuration,
                recordFile, recordTime, duration * 1000
            )
        )

        view.dialogTalkRecordDelView.setOnClickListener(RecordDeleteClickListener(this, isRecord, recordState, recordDuration, recordFile, recordLocalFile, view))
        // Saving passes the local file and duration to ActivityCallback code 1 and gets the dialog
        // so it can close it.
        view.dialogTalkRecordSaveView.setOnClickListener(DebugOkClickListener(
            this, callback, recordLocalFile, recordDuration, dialog
        ))
        TalkDialogs.setupDialogWindow(this, dialog, view.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        // Dialog.show on a finishing or destroyed activity's window can throw, so the dialog is
        // skipped in that case.
        if (!isFinishing && !isDestroyed) dialog.show()
    }

    fun recordVideo(){
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A fresh timestamped file under the talk_record folder, so each capture gets its own
        // path.
        val videoPath = FilesDirCache.getFilesPath(this, "talk_record") + "video_${System.currentTimeMillis()}.mp4"
        val file = File(videoPath)
        // The camera app writes into this file through a FileProvider content URI rather than a
        // raw file path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,FileProvider.getUriForFile(
            this,
            "com.cylazo.my.fileprovider",
            file))
        startActivityForResult(intent, requestVideoCode)
    }

    fun getVideo() {
        lifecycleScope.launch {
            when (val result = mediaPicker.pickVideo()) {
                is MediaPickerResult.Success -> {
                    logMessage("=======${result.uri}")
                    // The picked video is copied into a cache file first, so its size and metadata
                    // are read from a local path.
                    val file = result.uri.copyToCacheFile(this@MomentEditActivity)
                    logMessage("=====file:${file.absolutePath}")
                    // Multiplying by a Long avoids Int overflow before narrowing; 30 MB becomes
                    // 31,457,280 bytes, which fits in an Int.
                    val safeMaxVideoSize: Int = maxVideoSizeMb.times(1024L.times(1024L)).toInt()

                    if (file.length() > safeMaxVideoSize) {
                        ViewUtils.showToastMessage(
                            this@MomentEditActivity,
                            String.format(this@MomentEditActivity.getString(R.string.moment_edit_video_length), maxVideoSizeMb)
                        )
                        AliyunLogger.logError(
                            "MomentEdit_Upload_Video",
                            "上传文件超过${maxVideoSizeMb}MB:${file.length()} bytes"
                        )
                    } else {
                        // The retriever is released in finally, even if reading the file throws.
                        val mmr = MediaMetadataRetriever()
                        val dur = try {
                            mmr.setDataSource(file.absolutePath)
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        } finally {
                            mmr.release()
                        }
                        // The metadata is in milliseconds; a missing or unparsable value becomes
                        // 0, which fails the minimum-length check.
                        val durDouble: Long = dur?.toLongOrNull() ?: 0L
                        // Integer division truncates, so 3,999 ms counts as 3 s and passes a 3 s
                        // minimum.
                        val d = durDouble.div(1000)
                        val safeMinVideoSeconds: Int = minVideoSeconds
                        val safeVideoDurationTime: Int = maxVideoSeconds

                        // Both bounds are inclusive: with 3 and 60, lengths from 3 to 60 seconds
                        // pass.
                        if (d > safeVideoDurationTime || safeMinVideoSeconds > d) {
                            val timeRange = "$minVideoSeconds～$maxVideoSeconds"
                            ViewUtils.showToastMessage(
                                this@MomentEditActivity,
                                String.format(this@MomentEditActivity.getString(R.string.talk_record_video_time_message), timeRange)
                            )
                        } else {
                            // An accepted video is handed to TalkUiTask code 0 on a new thread,
                            // off the main thread.
                            Thread(TalkUiTask(0, file, this@MomentEditActivity)).start()
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Left empty; all setup runs in the Bundle overload above.
     */
    override fun initView() {

    }

    /**
     * 退出确认
     */
    fun confirmExit(){
        // Blank text with an empty grid finishes at once; anything else opens the keep-draft
        // dialog.
        if(content.trim().isEmpty() && mediaAdapter.items.isEmpty()) {
            finish()
        } else {
            val confirmCallback = MomentEditCallback(3, this)
            val view = DialogSaveEditBinding.inflate(LayoutInflater.from(this))
            val dialog = Dialog(this)
            // Both answers go to callback 3 with the dialog, told apart by 0 for confirm and 1 for
            // decline.
            view.saveEditConfirmOk.setOnClickListener(
                DialogIntClickListener(
                    confirmCallback,
                    dialog,
                    0)
            )
            view.saveEditConfirmNo.setOnClickListener(
                DialogIntClickListener(
                    confirmCallback,
                    dialog,
                    1)
            )
            view.saveEditConfirmCancel.setOnClickListener(
                DialogDismissListener(dialog, 10)
            )
            TalkDialogs.setupDialogWindow(this, dialog, view.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
            if (!isFinishing && !isDestroyed) dialog.show()
        }
    }

    /**
     * 超出字数时显示超出的数量
     */
    fun updateCountView(){
        // Shows the overflow as a negative number, blank otherwise; with a limit of 500 and 512
        // trimmed characters it shows "-12".
        if(maxContentLength - content.trim().length < 0) {
            binding.momentCountView.text = (maxContentLength - content.trim().length).toString()
        } else {
            binding.momentCountView.text = ""
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty result means the request was cancelled; it is treated like a denial and
            // nothing opens.
            10 -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            } else {
                showRecordDialog()
            }
            // A granted request 11 goes straight on to the video capture.
            11 -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            } else {
                recordVideo()
            }
        }

        // The base class still receives every result after the codes handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object{
        const val DEFAULT_RESULT_FLAG = 0
    }
}
