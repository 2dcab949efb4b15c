/*
 * Runs one of two unrelated jobs as a Runnable, chosen by which constructor built it. One job
 * binds a choice exercise's data into a ChoiceTemplate's views. The other pumps PCM audio from an
 * AudioRecord into a file and into fixed-size chunks. Both jobs share the same untyped fields:
 * each constructor fills them with a different meaning, and the job casts them back. Binding fills
 * the title, media, subject, audio text, audio controls, the preselected answer and the options,
 * then signals the holder. Recording loops while the session flag is set, then stops and releases
 * the recorder and invokes either the stop callback or the failure consumer once.
 */
package com.cylazo.course.template

import android.content.Context
import android.media.AudioRecord
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.font.FontRole
import com.cylazo.model.BaseExrType
import com.cylazo.model.LessonWords
import app.recording.callback.AudioChunkConsumer
import app.recording.callback.RecordingStopCallback
import com.cylazo.course.template.PracticeVoiceCallback as AudioActionListener
import ui.ViewUtils
import recording.RecordingSession
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ExercisePresenterTask : Runnable {

    /**
     * Selects the job in run(): 0 binds the exercise and any other value runs the recording loop.
     * The public constructors only ever set 0 or 1.
     */
    val mode: Int

    // 字段含义随模式而定（Mode 0 / Mode 1）
    val owner: Any      // ChoiceTemplate / RecordingSession
    val source: Any?    // BaseExrType? / AudioRecord
    val target: Any?    // String(cookie) / File
    val listener: Any?  // ExerciseActionView / AudioChunkConsumer
    val bufferSize: Int
    /**
     * In mode 1 this field holds the stop callback and `words` holds the failure consumer, so the
     * field names don't describe their contents in that mode.
     */
    val context: Any?   // Context / RecordingStopCallback
    val words: Any?     // LessonWords? / AudioChunkConsumer

    private constructor(
        mode: Int, owner: Any, source: Any?, target: Any?,
        listener: Any?, bufferSize: Int, context: Any?, words: Any?
    ) {
        this.mode = mode
        this.owner = owner
        this.source = source
        this.target = target
        this.listener = listener
        this.bufferSize = bufferSize
        this.context = context
        this.words = words
    }

    // Mode 0: 绑定练习数据
    constructor(holder: ChoiceTemplate, item: BaseExrType?, cookie: String,
                vh: ExerciseActionView, height: Int, context: Context,
                words: LessonWords?) : this(
        0, holder, item, cookie, vh, height, context, words
    )

    // Mode 1: 读取 PCM 录音
    constructor(session: RecordingSession, record: AudioRecord, outputFile: File,
                bufferSize: Int, onPcmChunk: AudioChunkConsumer<ByteArray>,
                onRecordingStopped: RecordingStopCallback,
                onRecordingFailed: AudioChunkConsumer<Throwable>)
        : this(1, session, record, outputFile, onPcmChunk, bufferSize, onRecordingStopped,
            onRecordingFailed)

    override fun run() {
        when (mode) {
            0 -> bindExercise()
            else -> recordLoop()
        }
    }

    // ---------- Mode 0: 绑定练习数据 ----------

    private fun bindExercise() {
        // These casts assume the mode-0 constructor built the task. They run before the try block,
        // so a type mismatch throws out of run() instead of being printed.
        val holder = this.owner as ChoiceTemplate
        val item = source as BaseExrType?
        val cookie = target as String
        val vh = this.listener as ExerciseActionView
        val height = bufferSize
        val context = this.context as Context
        val words = this.words as LessonWords?

        try {
            // A null item leaves the title empty rather than failing.
            holder.binding.title.text = item?.title ?: ""
            holder.binding.title.applyJapaneseTypeface()
            holder.binding.title.post(LayoutAdjustTask(holder, 1))

            // video
            val video = holder.model.video
            if (!video.isNullOrEmpty()) {
                ViewUtils.show(holder.binding.videoView)
                holder.binding.videoView.loadVideo(holder.model.video, cookie)
            }

            // image
            if (!holder.model.image.isNullOrEmpty()) {
                // The image box is 8/9 of the screen width at a 23:13 ratio with integer division.
                // For example, a 1080 px screen gives a width of 960 and a height of 960*13/23 =
                // 542.
                val width = App.screenWidth * 8 / 9
                val imgHeight = width * 13 / 23
                ViewUtils.show(holder.binding.imageLayout)
                holder.binding.imageLayout.layoutParams.width = width
                holder.binding.imageLayout.layoutParams.height = imgHeight
                holder.binding.image.loadImageFromDirDefault(cookie, holder.model.image)
                // Every view shown in this method is appended to shakeViews, so the list ends up
                // in the same order the sections are bound.
                holder.shakeViews.add(holder.binding.imageLayout)
            }

            // subject -> 显示文本 + 拼音
            val subjectLength = holder.model.subject?.replace(" ", "")?.length ?: 0
            if (subjectLength <= 3) {
                holder.binding.subjectPinyin.setFontRoles(FontRole.TEXT_SUBJECT_MAX, FontRole.PINYIN_SUBJECT_MAX, false)
            } else {
                holder.binding.subjectPinyin.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
            }
            holder.binding.originalPinyin.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)

            // 显示题干
            if (holder.model.showSubject()) {
                if (holder.model.showPinyin()) {
                    val len = holder.model.subject?.replace(" ", "")?.length ?: 0
                    // Subjects longer than 5 characters (without spaces) pass 4 to
                    // setPinyinContent; shorter ones pass 1.
                    val split = if (len > 5) 4 else 1
                    holder.binding.subjectPinyin
                        .setPinyinContent(split, holder.model.subject, holder.model.subjectPinyin, showPinyin = true)
                    val sp = AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    // The "showPinYin" preference defaults to true when it is missing. It is read
                    // again for the audio text, the options and the final onTemplateReady call.
                    holder.onTemplateReady(sp.getBoolean("showPinYin", true))
                    holder.binding.subjectPinyin.setOnItemClickListener(ItemClickAdapterListener(words, holder))
                    ViewUtils.show(holder.binding.subjectPinyin)
                    holder.shakeViews.add(holder.binding.subjectPinyin)
                    val allSubject = holder.model.subject?.replace(" ", "") ?: ""
                    // Subjects that contain this fixed prompt phrase add nothing to the word list.
                    // Otherwise each split word is appended once, skipping any already present.
                    if (!allSubject.contains("请选择正确的答案")) {
                        ViewUtils.splitWords(holder.model.subject)?.forEach {
                            if (!holder.words.contains(it)) holder.words.add(it)
                        }
                    }
                } else {
                    holder.binding.subject.text = holder.model.subject
                    ViewUtils.show(holder.binding.subject)
                    holder.shakeViews.add(holder.binding.subject)
                }
            }

            // audiotext -> 显示拼音文字
            if (!holder.model.audioText.isNullOrEmpty()) {
                if (!holder.model.audioPinyin.isNullOrEmpty()) {
                    holder.binding.originalPinyin
                        .setPinyinContent(4, holder.model.audioText, holder.model.audioPinyin, showPinyin = true)
                    holder.binding.originalPinyin.setOnItemClickListener(ItemClickAdapterListener(holder, words))
                    val sp = AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    holder.onTemplateReady(sp.getBoolean("showPinYin", true))
                    ViewUtils.show(holder.binding.originalPinyin)
                    holder.shakeViews.add(holder.binding.originalPinyin)
                    // A null audioText yields null here, so forEach is skipped.
                    holder.model.audioText?.let { ViewUtils.splitWords(it) }?.forEach {
                        if (!holder.words.contains(it)) holder.words.add(it)
                    }
                } else {
                    holder.binding.original.text = holder.model.audioText
                    ViewUtils.show(holder.binding.original)
                    holder.shakeViews.add(holder.binding.original)
                }
            }

            // 播放音频
            if (holder.model.showAudio()) {
                // One listener is shared by whichever play control is shown, and that control is
                // picked by whether an image exists.
                val listener = AudioActionListener(context, 4, false)
                if (!holder.model.image.isNullOrEmpty()) {
                    holder.binding.imagePlayLayout.setAudioPath(holder.model.audio)
                    ViewUtils.show(holder.binding.imagePlayLayout)
                    holder.binding.imagePlayLayout.preparePlayback()
                    holder.shakeViews.add(holder.binding.imagePlayLayout)
                    holder.binding.imagePlayLayout.setOnActionListener(listener)
                    // The timer isn't started at once with audio present: a TimerUpdateAction
                    // posted 1000 ms later receives the height, with 0 on the image path and 1 on
                    // the plain play button.
                    holder.postDelayed2(1000L, TimerUpdateAction(vh, holder, height, 0))
                } else {
                    holder.binding.play.setAudioPath(holder.model.audio)
                    ViewUtils.show(holder.binding.play)
                    holder.binding.play.preparePlayback()
                    holder.shakeViews.add(holder.binding.play)
                    holder.binding.play.setOnActionListener(listener)
                    holder.postDelayed2(1000L, TimerUpdateAction(vh, holder, height, 1))
                }
            } else {
                // Without audio the timer starts immediately with the height.
                vh.timerView?.start(height)
            }

            // set selected item
            holder.selectedIndex = holder.model.answer.toString().toDoubleOrNull()?.toInt() ?: -1
            if (holder.selectedIndex >= 0) {
                val selectIndex = holder.selectedIndex
                // When isInit is set, the item is found by its own index field and may be null.
                // Otherwise the index is a list position, and an index past the end throws into
                // the catch below, leaving the rest of the binding undone.
                val selectItem = if (holder.model.isInit) {
                    holder.model.items.firstOrNull { it.index == selectIndex }
                } else {
                    holder.model.items[selectIndex]
                }
                holder.pinyinText = selectItem?.pinyin ?: ""
                holder.text = selectItem?.text ?: ""
                val items = item?.config?.items
                // The selected image URL is only recorded for the "image" option style.
                if (items == "image") {
                    holder.imageUrl = selectItem?.image ?: ""
                }
            }

            // set items
            val itemPinyin = holder.model.items.firstOrNull { !it.pinyin.isNullOrEmpty() }
            // Option texts join the word list only when at least one option has pinyin. Duplicates
            // are skipped.
            if (itemPinyin != null) {
                holder.model.items.forEach {
                    if (!holder.words.contains(it.text)) {
                        holder.words.add(it.text)
                    }
                }
            }
            // This must run before the "line" branch, which copies holder.columns into the layout.
            if (holder.model.items.size <= 2) {
                holder.columns = 1
            }

            // 添加选项
            when (item?.config?.items) {
                "line" -> {
                    // "line" options are built and added synchronously, and their children join
                    // shakeViews. "words" and "image" are deferred to a task posted on itemLayout.
                    // Any other value, or a null item, adds no options.
                    val optionsLayout = OptionsLayoutLinear(context)
                    optionsLayout.columns = holder.columns
                    optionsLayout.setSelectMode(holder.selectMode)
                    optionsLayout.setActionListener(holder)
                    optionsLayout.setGravity(80)
                    holder.binding.itemLayout.addView(optionsLayout)
                    optionsLayout.bindOptions(holder.model, cookie, AppContextHolder.getApp()
                        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                        .getBoolean("showPinYin", true))
                    holder.optionsLayout = optionsLayout
                    for (i in 0 until optionsLayout.childCount) {
                        holder.shakeViews.add(optionsLayout.getChildAt(i))
                    }
                }
                "words", "image" -> {
                    holder.binding.itemLayout.post(ExerciseLayoutTask(context, holder, item, cookie))
                }
            }

            holder.onTemplateReady(AppContextHolder.getApp()
                .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                .getBoolean("showPinYin", true))

            holder.binding.mainLayout.post(LayoutAdjustTask(holder, 2))
            // onSuccess is reached only if every step above succeeded. Any exception skips it and
            // is only printed.
            holder.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------- Mode 1: 录音循环 ----------

    private fun recordLoop() {
        val session = this.owner as RecordingSession
        val record = source as AudioRecord
        val outputFile = target as File
        val onPcmChunk = listener as AudioChunkConsumer<ByteArray>
        val onRecordingStopped = context as RecordingStopCallback
        val onRecordingFailed = words as AudioChunkConsumer<Throwable>

        // This is the session's shared flag: the loop runs until it is cleared from outside, and
        // the flag is checked again after each read.
        val running = session.recording
        val frameSize = session.frameSize
        val bufferSize = this.bufferSize
        val buffer = ByteArray(bufferSize)
        // pending holds bytes that don't yet fill a whole frame, and they are carried over into
        // the next read.
        val pending = ByteArrayOutputStream(frameSize * 2)
        var failure: Throwable? = null
        try {
            // use closes the file stream even when the loop throws.
            BufferedOutputStream(FileOutputStream(outputFile)).use { fileOutput ->
                while (running.get()) {
                    val readCount = record.read(buffer, 0, bufferSize)
                    // Each positive read goes to the file in full and is re-sliced into frameSize
                    // chunks. For example, with frameSize 640 and reads of 1000 bytes: the first
                    // read emits one frame and keeps 360 bytes; the second has 1360 bytes, emits
                    // two frames and keeps 80.
                    if (readCount > 0) {
                        fileOutput.write(buffer, 0, readCount)
                        pending.write(buffer, 0, readCount)
                        val chunks = pending.toByteArray()
                        var offset = 0
                        while (chunks.size - offset >= frameSize) {
                            onPcmChunk.invoke(chunks.copyOfRange(offset, offset + frameSize))
                            offset += frameSize
                        }
                        pending.reset()
                        if (offset < chunks.size) {
                            pending.write(chunks, offset, chunks.size - offset)
                        }
                    } else if (readCount < 0 && running.get()) {
                        throw IllegalStateException("PCM 录音读取失败:$readCount")
                    }
                }
                // The leftover after stopping is emitted even if it is shorter than a frame.
                val tail = pending.toByteArray()
                if (tail.isNotEmpty()) {
                    onPcmChunk.invoke(tail)
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including one from opening the file, is held until the recorder is
            // cleaned up and then reported through the failure consumer.
            failure = e
        }
        // The flag is cleared on the failure path as well, so the session reads as stopped.
        running.set(false)
        try {
            // stop and release errors are swallowed so that the final callback always runs.
            if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                record.stop()
            }
        } catch (e: Throwable) {
        }
        try {
            record.release()
        } catch (e: Throwable) {
        }
        // The session's recorder is only cleared if it is still this instance, so a recorder
        // installed since then is left alone.
        if (session.audioRecord === record) {
            session.audioRecord = null
        }
        if (failure == null) {
            onRecordingStopped.invoke()
        } else {
            onRecordingFailed.invoke(failure)
        }
    }
}
