/*
 * Runs one of two posted jobs; run casts the fields to the shapes the chosen kind expects. Kind 3
 * feeds one streamed AI reply chunk into the lesson page. It shows a complete message, reports an
 * error, or keeps appending text to the shared buffer, showing it with a cursor until the final
 * chunk. The final chunk posts the full reply, speaks it, loads extra content for both message ids
 * and attaches the user's recording. Every other kind builds a fill-in-the-blank exercise from the
 * view's model in screen order. Taps on blanks, options and audio words are wired to listeners,
 * and the check button counts tries in one counter.
 */
package androidx.activity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.binding2.OptionsTktWordBinding
import app.binding2.PinyinItemBinding2
import app.binding2.PinyinMaxBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktWordBinding
import com.cylazo.R
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.ailesson.AiLessonRecordListener
import com.cylazo.base.App
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.template.ExerciseAnalysisView
import com.cylazo.course.template.ExerciseOptionListener
import com.cylazo.course.template.PracticeViewHolder
import com.cylazo.course.template.PracticeVoiceCallback
import com.cylazo.course.view.FlowLayout
import com.cylazo.course.view.GridItem
import com.cylazo.course.view.ImagePlayAudioLayout
import com.cylazo.course.view.ItemViewState
import com.cylazo.course.view.SubjectPlayAudioLayout
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.ext.nextAction
import com.cylazo.font.FontRole
import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.LessonWords
import com.google.common.util.concurrent.c0_2
import ui.ViewUtils
import java.util.Collections
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * The project's own posted step (not an androidx class), kind picks the work:
 * 3 one chunk of an AI lesson's streamed reply on the UI thread (a whole message, an error, or
 * text gathered in the buffer until done, when it is spoken into the file at the given path and
 * the user's recording is attached to the user message),
 * 4 builds a fill-in-the-blank exercise (ExerciseAnalysisView) once its scroll view is laid out:
 * title, media, the subject with a box per blank, the shuffled options, the audio text, the check
 * button and the countdown.
 */
class v_2(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Only kind 3 is the AI chunk; kind 4 and any other value go to buildExercise, so the
            // fields must match that branch's casts.
            3 -> onAiData(
                target as AiLessonActivity2, first as AiData, second as StringBuffer,
                third as String, fourth as String
            )
            else -> buildExercise(
                target as ExerciseAnalysisView, first as String, second as Context,
                third as PracticeViewHolder, fourth as LessonWords?
            )
        }
    }

    private fun onAiData(activity: AiLessonActivity2, data: AiData, buffer: StringBuffer, path: String, recordFilePath: String) {
        try {
            // Chunks arriving after the page is gone end the stream and touch no views.
            if (activity.isDestroyed) {
                // Disposing the stream's subscription stops later chunks; nulling it leaves no
                // stale handle on the destroyed page.
                activity.disposable?.dispose()
                activity.disposable = null
                return
            }
            val message = data.message
            // A complete message skips the buffer path. Any pending placeholder goes, the text is
            // spoken with its own audio code, and the chunk ends here.
            if (message != null) {
                activity.chatHelper?.reset()
                activity.chatHelper?.removeMessage(message)
                // Record state 22 is set only when no recording is running, so speaking does not
                // override an active recording.
                if (!activity.recordingActive) {
                    activity.setRecordState(22, 0, true)
                }
                activity.speechManager.speak(
                    message.getPlayText(), message.data_json?.audio_code, path, message.id.orEmpty(),
                    AiLessonRecordListener(activity)
                )
                activity.scrollToBottom()
                return
            }
            val errorStatus = data.error_status
            // A non-empty error status ends the chunk. The toast uses the server's message or a
            // generic network error, and the message id is updated with the status.
            if (!errorStatus.isNullOrEmpty()) {
                val errorMessage = data.error_message
                if (errorMessage.isNullOrEmpty()) {
                    ViewUtils.showToast(activity, R.string.network_error)
                } else {
                    ViewUtils.showToastMessage(activity, errorMessage)
                }
                activity.chatHelper?.updateId(errorStatus, errorMessage)
                activity.setRecordState(23, 0, true)
                return
            }
            // Every chunk's text is added to the buffer passed in, with newlines turned into <br/>
            // because the buffer is shown as markup with a cursor appended. Later chunks therefore
            // see all earlier text.
            buffer.append(data.content.orEmpty().replace("\n", "<br/>").replace("\r", "<br/>"))
            // On the final chunk, the streaming placeholder for message_id is replaced by the
            // finished text under last_message_id, which is then spoken and saved to path.
            if (data.done) {
                activity.chatHelper?.removeMessageById(data.message_id)
                activity.chatHelper?.sendMessageWithDefaults(buffer.toString(), true, data.last_message_id, path, data.user_message)
                activity.speechManager.speak(
                    buffer.toString(), data.audio_code, path, data.last_message_id.orEmpty(),
                    AiLessonRecordListener(activity)
                )
                activity.scrollToBottom()
                val lastId = data.last_message_id.orEmpty()
                // Extra session content is fetched for both ids. Each result is added under the id
                // it was fetched for and scrolled into view when it arrives.
                AiLessonActivity2.loadSessionTool(lastId) { content: ChatMessageContent ->
                    activity.chatHelper?.addContentMessage(lastId, content)
                    activity.scrollToBottom()
                }
                val messageId = data.message_id.orEmpty()
                AiLessonActivity2.loadSessionTool(messageId) { content: ChatMessageContent ->
                    activity.chatHelper?.addContentMessage(messageId, content)
                    activity.scrollToBottom()
                }
                // The user's own recording goes with the user message the reply answers.
                val userMessageId = data.user_message?.id
                // The recording is attached only when a file path was given and the reply names a
                // non-empty user message id.
                if (recordFilePath.isNotEmpty() && !userMessageId.isNullOrEmpty()) {
                    activity.loadAudio(recordFilePath, null, userMessageId, true)
                }
                // Only the exact string "1" ends the session. That branch waits 2000 ms before
                // state 24; otherwise state 25 follows after 1500 ms.
                if (data.is_over == "1") {
                    activity.onSessionOver()
                    activity.nextAction(2000L) { activity.setRecordState(24, 4) }
                } else {
                    activity.nextAction(1500L) { activity.setRecordState(25, 0, true) }
                }
            } else {
                // Before the last chunk, the growing text is shown unfinished, with the cursor
                // markup appended.
                activity.chatHelper?.sendMessageWithDefaults(buffer.toString() + activity.cursorHtml, false, path)
            }
        } catch (e: Exception) {
            // Any exception in a chunk is printed and dropped, so that chunk changes nothing
            // further and later chunks still run.
            e.printStackTrace()
        }
    }

    /**
     * Runs once the scroll view has been measured, because the content's minimum height is copied
     * from that measured height. It fills the layout in screen order, then starts the timer and
     * reports the template as ready.
     */
    private fun buildExercise(view: ExerciseAnalysisView, baseUrl: String, context: Context, holder: PracticeViewHolder, words: LessonWords?) {
        val binding = view.binding as TktLayoutBinding
        val model = view.model
        val conf = view.exercise.type
        // With no countdown configured, the timer gets 20 seconds.
        val seconds = conf?.countdown ?: 20
        // Pinyin is shown by default unless the stored preference turns it off.
        val showPinyin = App.instance.getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
        view.showDelayed()
        binding.title.text = conf?.title ?: ""
        binding.title.applyFont()
        binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight

        // The video shows only when a video value is present and not empty; a null video leaves it
        // hidden.
        if (model.video?.isEmpty() == false) {
            ViewUtils.show(binding.videoView)
            binding.videoView.loadVideo(model.video, baseUrl)
        }
        // The image box is 8/9 of the screen width and 13/23 of that as its height, with integer
        // division. For a 1080 px screen that gives 960 by 542; the alpha overlay gets the same
        // size.
        if (conf?.config?.image == true && !TextUtils.isEmpty(model.image)) {
            ViewUtils.hide(binding.scaleHeight1)
            val width = App.screenWidth * 8 / 9
            val height = width * 13 / 23
            ViewUtils.show(binding.imageLayout)
            binding.imageLayout.layoutParams.width = width
            binding.imageLayout.layoutParams.height = height
            binding.imageAlpha.layoutParams.width = width
            binding.imageAlpha.layoutParams.height = height
            binding.image.loadImageFromDirDefault(baseUrl, model.image)
            ViewUtils.applyNightMode(binding.imageAlpha, view.nightMode)
            view.shakeViews.add(binding.imageLayout)
        }
        if (model.showAudio()) {
            val listener = PracticeVoiceCallback(context, 2, false)
            // The audio button sits on the image when the model has one; otherwise the standalone
            // play button is used. Both get the same voice callback and join the views that shake.
            if (!TextUtils.isEmpty(model.image)) {
                binding.imagePlayLayout.setAudioPath(model.audio)
                ViewUtils.show(binding.imagePlayLayout)
                ImagePlayAudioLayout.init(binding.imagePlayLayout)
                binding.imagePlayLayout.setOnActionListener(listener)
                view.shakeViews.add(binding.imagePlayLayout)
            } else {
                binding.play.setAudioPath(model.audio)
                ViewUtils.show(binding.play)
                SubjectPlayAudioLayout.init(binding.play)
                binding.play.setOnActionListener(listener)
                view.shakeViews.add(binding.play)
            }
        }

        // The subject: a word per token, a box per blank ("__"); the box's tag is the blank's
        // number, which the check compares with the answer at that place.
        view.items.clear()
        val tokens = ArrayList<String>()
        var pinyins: List<String>? = null
        // With subject pinyin, the subject and the pinyin are split separately and matched by
        // token index, so both splits must produce the same order.
        if (!model.subjectPinyin.isNullOrEmpty()) {
            tokens.addAll(ViewUtils.splitText(model.subject))
            pinyins = ViewUtils.splitText(model.subjectPinyin ?: "")
        } else {
            // Each Chinese character is a token alone, letters and digits come in runs, and any
            // other character repeated in a row is one token. For example, "我有__个" gives 我, 有, __,
            // 个. A newline matches none of these, so on this path it never starts a token.
            val matcher = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*").matcher(model.subject)
            while (matcher.find()) {
                tokens.add(matcher.group()!!)
            }
        }
        // Blanks are numbered in reading order from 0, so the second "__" gets tag 1 whatever its
        // token index.
        var blank = 0
        tokens.forEachIndexed { index, key ->
            val word = TktWordBinding.inflate(LayoutInflater.from(context), binding.subjectLayout, false)
            if (key.startsWith("\n")) {
                word.root.setTag(R.id.return_tag, 1)
            }
            if (key.contains("__")) {
                word.root.setTag(R.id.tkt_box_tag, blank)
                blank += 1
                ViewUtils.hide(word.pinyinContentLayout)
                ViewUtils.show(word.tktWordCardView)
                word.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_gray)
                view.shakeViews.add(word.root)
            } else {
                ViewUtils.hide(word.tktWordCardView)
                ViewUtils.show(word.pinyinContentLayout)
                word.tktWordTextView.setFontRole(FontRole.TEXT_SUBJECT)
                word.tktWordPinyinView.setFontRole(FontRole.PINYIN_SUBJECT)
                word.tktWordTextView.text = key.replace("\n", "")
                // When the pinyin list is shorter than the tokens, the missing entries show as
                // empty text.
                word.tktWordPinyinView.text = pinyins?.getOrNull(index)?.replace("\n", "") ?: ""
            }
            view.items.add(word.root)
        }
        binding.subjectLayout.setViews(view.items)
        // Without lesson words, neither the subject nor the audio text gets a click listener.
        val wordListener = words?.let { ExerciseOptionListener(view, it) }
        if (wordListener != null) {
            binding.subjectLayout.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
                override fun onItemClick(item: ItemViewState) = wordListener.onSubjectItemClick(item)
            })
        }

        // The options, shuffled; each keeps its item's index, and each character its text and
        // pinyin, which a box takes over when the option is placed in it.
        model.initItemsIndex()
        // The indexes are set before the shuffle, so each option's index tag still points to its
        // original item after reordering.
        Collections.shuffle(model.items)
        view.optionViews.clear()
        val itemsPinyin = conf?.config?.itemsPinyin == true
        for (item in model.items) {
            val option = OptionsTktWordBinding.inflate(LayoutInflater.from(context))
            option.root.setTag(R.id.tkt_options_value_index, item.index)
            val optionPinyins = ViewUtils.splitChars(item.pinyin)
            ViewUtils.splitChars(item.text).forEachIndexed { i, s ->
                val pinyin = if (itemsPinyin && i < optionPinyins.size) optionPinyins[i] else ""
                val cell: View
                // On the pinyin course page each character uses the larger cell layout; elsewhere
                // it uses the regular one with option font roles.
                if (context is PinyinActivity) {
                    val hanzi = PinyinMaxBinding.inflate(LayoutInflater.from(context), option.tktOptionPinyinView, false)
                    hanzi.hanziMax.applyFont()
                    hanzi.hanziMax.text = s
                    hanzi.pinyinMax.text = pinyin
                    cell = hanzi.root
                } else {
                    val hanzi = PinyinItemBinding2.inflate(LayoutInflater.from(context), option.tktOptionPinyinView, false)
                    hanzi.hanzi.applyFont()
                    hanzi.pinyin.setFontRole(FontRole.PINYIN_OPTION)
                    hanzi.hanzi.setFontRole(FontRole.TEXT_OPTION)
                    hanzi.hanzi.text = s
                    hanzi.pinyin.text = pinyin
                    cell = hanzi.root
                }
                option.tktOptionPinyinView.addView(cell)
                cell.setTag(R.id.tkt_options_value_text, s)
                cell.setTag(R.id.tkt_options_value_pinyin, pinyin)
            }
            option.item.setBackgroundResource(R.drawable.bg_grid_default)
            view.optionViews.add(option.root)
            view.shakeViews.add(option.root)
        }
        binding.optionFlowLayout.setHorizontalSpacing(10)
        binding.optionFlowLayout.setVerticalSpacing(10)
        binding.optionFlowLayout.setViews(view.optionViews)
        // An option's picked state lives in its item (visible), which the resets clear.
        val optionClick = c0_2(view, 30, conf, context)
        binding.optionFlowLayout.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
            override fun onItemClick(item: ItemViewState) {
                val grid = GridItem(item.position, item.itemView)
                grid.selected = item.visible
                optionClick.k(grid)
                item.visible = grid.selected
            }
        })

        // The audio text shows with the analysis; its words open their popups.
        if (!model.audioText.isNullOrEmpty()) {
            binding.originalPinyin.setTextWithPinyin(4, model.audioText, model.audioPinyin, showPinyin)
            if (wordListener != null) {
                binding.originalPinyin.setOnItemClickListener(wordListener)
            }
        }

        // The check button shows once every box is filled (checkAnswer); each check is one try.
        ViewUtils.gone(binding.exerciseBtnLayout)
        // A Ref holds the counter so the click lambda can change it; every check on this exercise
        // adds to the same count.
        val tries = Ref.IntRef()
        binding.exerciseBtnLayout.setOnCheckClick {
            tries.element += 1
            androidx.compose.runtime.n_2(view, 11, context, tries).invoke()
        }
        // The countdown starts only if the holder has a timer view.
        holder.timerView?.start(seconds)
        // This is called last, once every view is built and wired.
        view.onTemplateReady(showPinyin)
    }
}
