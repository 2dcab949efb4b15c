/*
 * Drives one word card shared by the word list and review screens: bindWord fills in the word, its
 * tags, audio players and example sentence rows, using either a flash-card layout or a detail
 * layout depending on isCardMode. bind2 is the usual entry point: it stores the start index, wires
 * the arrows, status buttons and mastery toggle, then binds. goNext and the step listeners move
 * currentIndex and rebind into the same sentenceViews list. currentEntity, currentMasterId and
 * detailIndex hold the shown word's state for the click listeners. Pinyin, translation and speed
 * switches are read from settings at bind time and can be pushed in later through the
 * ActionListener overrides.
 */
package com.cylazo.course.template

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import analytics.AiConfigLoader
import anim.morphToView
import app.binding2.WordReviewBinding
import app.binding2.WordSentenceBinding
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.CourseClickListener
import com.cylazo.course.WordActivity
import com.cylazo.course.WordSelectHandler
import com.cylazo.event.MasterEvent
import com.cylazo.event.NextEvent
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.postEventFromView
import com.cylazo.font.FontRole
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.review.ReviewAnswerListener
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.util.AppSettings as AppPrefs
import util.dpToPx
import util.DensityUtils
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextOrHide as setTextSafe
import app.ui3.setVisibleOrGone as setVisibleIf
import ui.splitWords as splitHints
import app.ui3.getTrimmedText as textOf
import ui.show as visible

import listener.ActionListener

import java.util.ArrayList
import java.util.HashMap

/**
 * The card's view binding comes from BaseCardView. As an ActionListener, the host can push pinyin,
 * translation and playback speed changes into an already bound card.
 */
class WordReviewCard(
    context: Context,
    val reviewListener: ReviewAnswerListener?
) : BaseCardView<WordReviewBinding>(
    context,
    WordReviewBinding::inflate,
    "",
    null
), ActionListener {

    /**
     * Holds the sentence row bindings now in textBookWordSentencesList. bindWord clears and
     * refills it for each word, and the switch overrides walk it, so it must stay in step with
     * that layout's children.
     */
    @JvmField
    val sentenceViews = arrayListOf<WordSentenceBinding>()
    /**
     * Index into the list given to bind2. goNext increments it before comparing it with the list
     * size.
     */
    @JvmField
    var currentIndex = DEFAULT_INDEX
    /**
     * Reset to 0 by every bindWord call and exposed as markState.
     */
    var detailIndex = 0
    /**
     * Set only when bindWord gets an in-range index; otherwise it keeps the previous word.
     */
    var currentEntity: LessonWordGrammarEntity? = null
    /**
     * Null when the shown word has no master record.
     */
    var currentMasterId: String? = null
    var selectListener: WordSelectListener? = null
    /**
     * Read once at construction; setFirstShowTr changes it and reapplies the card visibilities.
     */
    private var firstShowTr = AppPrefs.readBoolean("firstShowTr", false)
    /**
     * These settings are read once per card, so a later change in settings does not reach a card
     * that already exists.
     */
    val autoPlayAudio = AppPrefs.readBoolean("autoPlayAudio", true)
    val showStatusMessage = AppPrefs.readBoolean("reviewStatusMessage", true)
    /**
     * Track colour for the progress bar; night mode uses the same grey with low alpha.
     */
    val trackColor = Color.parseColor(if (AppPrefs.isNightMode()) "#1AE5E9EB" else "#E5E9EB")
    /**
     * Bands used by updateProgress: 90 and above, 60 to 89, and below 60.
     */
    val masteredColor = Color.parseColor("#5CD47A")
    val mediumColor = Color.parseColor("#FEAC2B")
    val lowColor = Color.parseColor("#F76B6B")

    /**
     * Gives each status view a 13dp rounded background in its button's colour.
     */
    init {
        binding.status1View.background =
            AppPrefs.createCornerDrawable("#00D077", context.dpToPx(13))
        binding.status2View.background =
            AppPrefs.createCornerDrawable("#FEAC2B", context.dpToPx(13))
        binding.status3View.background =
            AppPrefs.createCornerDrawable("#F76B6B", context.dpToPx(13))
        binding.status3View.background =
            AppPrefs.createCornerDrawable("#F76B6B", context.dpToPx(13))
        binding.statusNextView.background =
            AppPrefs.createCornerDrawable("#00D077", context.dpToPx(13))
        binding.statusRememberWronglyView.background =
            AppPrefs.createCornerDrawable("#FEAC2B", context.dpToPx(13))
    }

    // Small size is 161/360 of the screen width, large size 320/360, both at a 161:91 ratio; a tap switches between them.
    private fun setImageViewClickEvent(view: ImageView) {
        // Multiplying before dividing keeps integer precision. For a 1080 px screen this gives w =
        // 483 and h = 273, while the large size is w1 = 960 and h1 = 542.
        val w = 161 * App.screenWidth / 360
        val h = w * 91 / 161
        val w1 = 320 * App.screenWidth / 360
        val h1 = w1 * 91 / 161
        view.layoutParams.width = w
        view.layoutParams.height = h
        // The listener receives both the small and the large size, so it can switch between them
        // without recomputing.
        view.setOnClickListener(ImageSizeToggleListener(view, h, h1, w1, w))
    }

    /**
     * A mastered word shows the filled icon and the mastered badge, hides the partial bar, and
     * routes badge taps to WordClickListener. A missing mastery becomes -1, which makes
     * updateProgress hide the bar. The method then posts MasterEvent and shows masterLayout, which
     * bindWord hides just before calling this.
     */
    fun updateMasterState(word: LessonWordGrammarEntity) {
        val master = word.master
        if (master != null) {
            binding.masterIcon.setImageResource(R.mipmap.master_y)
            binding.textBookWordMasteredIcon.visible()
            binding.textBookWordPartProgress.gone()
            binding.textBookWordMasteredIcon.setOnClickListener(
                WordClickListener(this, word)
            )
        } else {
            binding.masterIcon.setImageResource(R.mipmap.master_n)
            binding.textBookWordMasteredIcon.gone()
        }
        val mastery = word.mastery
        updateProgress(mastery ?: -1, word)
        postEventFromView(MasterEvent(word))
        binding.masterLayout.visible()
    }

    /**
     * Alias of bindWord with identical arguments.
     */
    fun showSentence(
        sentenceViews: ArrayList<WordSentenceBinding>,
        words: ArrayList<LessonWordGrammarEntity>,
        index: Int,
        lessonWords: LessonWords,
        isCardMode: Boolean
    ) = bindWord(sentenceViews, words, index, lessonWords, isCardMode)

    /**
     * Rebinds the card to words[index]. The layout mode, visibilities and arrows are applied even
     * when index is out of range; in that case the word content, currentEntity and sentence rows
     * keep what the previous call set.
     */
    fun bindWord(
        sentenceViews: ArrayList<WordSentenceBinding>,
        words: ArrayList<LessonWordGrammarEntity>,
        index: Int,
        lessonWords: LessonWords,
        isCardMode: Boolean
    ) {
        // Clears the previous word's mark so it does not carry over to the new word.
        detailIndex = 0
        // Read on every call, so a changed setting applies from the next word.
        val showPinYin = AppPrefs.readBoolean("showPinYin", true)
        
        // Card mode shows the flash card and the three status buttons. It hides the arrows, the
        // Q&A area, and the next and remember-wrongly buttons. The detail view is made invisible
        // rather than gone, so it keeps its space.
        if (isCardMode) {
            binding.wordCardPlay.drawableJson = "svga_json/play_yellow.json"
            binding.wordCardPlay.drawableSpeedJson = "svga_json/play_yellow_speed.json"
            // The speed flag in the app's shared preferences selects the speed drawables or the
            // normal ones.
            binding.wordCardPlay.updateDrawables(
                AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("speedSelect", false)
            )
            binding.cardDetailBottomView.visible()
            binding.cardLayout.visible()
            binding.leftRightLayout.gone()
            binding.detailView.invisible()
            if (showStatusMessage) {
                binding.wordCardMessageView.visible()
            }
            binding.status1BtnView.visible()
            binding.status2BtnView.visible()
            binding.status3BtnView.visible()
            binding.statusNextBtnView.gone()
            binding.statusRememberWronglyBtnView.gone()
            binding.qaLayout.gone()
            binding.qaBottomEmptyView.gone()
            binding.topTagLayout.gone()
        } else {
            // Detail mode reverses the card mode choices: arrows, detail view and top tags are
            // shown.
            binding.cardDetailBottomView.gone()
            binding.cardLayout.gone()
            binding.leftRightLayout.visible()
            binding.detailView.visible()
            AiConfigLoader.fetchConfig(androidx.camera.camera2.adapter.f(this, 29))
            binding.qaBottomEmptyView.visible()
            binding.topTagLayout.visible()
        }

        // Only an in-range index binds content.
        if (index >= 0 && index < words.size) {
            val word = words[index]

            // RoundRectShape takes x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. The leading zeros keep the top corners square and round
            // only the bottom ones.
            if (!word.hsk_level.isNullOrEmpty()) {
                val cornerRadius = DensityUtils.dpToPxFloat(context, 6f)
                val navBackgroundColor = if (AppPrefs.isNightMode()) "#363738" else "#EEEFF2"
                val normalShape = ShapeDrawable()
                normalShape.shape = RoundRectShape(
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius), null, null
                )
                normalShape.paint.color = Color.parseColor(navBackgroundColor)
                binding.hskLevelView.background = normalShape
                // Adds a space after HSK, so "HSK3" becomes "HSK 3"; a null level shows as empty
                // text.
                binding.hskLevelView.setTextSafe(word.hsk_level?.replace("HSK", "HSK ") ?: "")
            } else {
                binding.hskLevelView.gone()
            }

            // The lesson tag appears only when both level and number are present, formatted as
            // L<level>-<num>; level 2 with num 5 gives "L2-5".
            if (!word.lesson?.level.isNullOrEmpty() && !word.lesson?.num.isNullOrEmpty()) {
                val cornerRadius = DensityUtils.dpToPxFloat(context, 6f)
                val normalShape = ShapeDrawable()
                normalShape.shape = RoundRectShape(
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius), null, null
                )
                normalShape.paint.color = Color.parseColor("#1A19B0F8")
                binding.lessonView.background = normalShape
                binding.lessonView.setTextSafe("L${word.lesson?.level}-${word.lesson?.num}")
            } else {
                binding.lessonView.gone()
            }

            // A missing Q&A count shows as 0.
            binding.qaNumView.text = (word.wenda_num ?: 0).toString()
            binding.qaLayout.setOnClickListener(ActionClickListener(word, 0))

            // The listener must be a WordSelectHandler whose activity is a WordActivity, since
            // both casts are unchecked. The activity's collect icon then reflects whether this
            // word has a collect record.
            selectListener?.let { wordSelectListener ->
                val activity = (wordSelectListener as WordSelectHandler).activity as WordActivity
                if (word.collect != null) {
                    activity.wordBinding().actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                } else {
                    activity.wordBinding().actionImage.setImageResource(R.mipmap.lesson_collect_no)
                }
                activity.wordBinding().actionImage.setOnClickListener(CourseClickListener(9, word, activity))
            }
            // Hidden first; updateMasterState shows it again once the icon is set.
            binding.masterLayout.gone()
            updateMasterState(word)
            // Stored after updateMasterState so the click listeners act on this word.
            currentEntity = word
            currentMasterId = word.master?.id

            if (TextUtils.isEmpty(word.image)) {
                binding.textBookWordImage.gone()
            } else {
                binding.textBookWordImage.loadImageSizedDefault(word.image)
                binding.textBookWordImage.visible()
            }
            binding.textBookWordPinyin.setTextSafe(word.pinyin)
            // The font is applied to both the detail and card text views before their text is set.
            binding.textBookWordText.applyFont()
            binding.textBookWordText.setTextSafe(word.text)
            binding.wordCardPinYinView.setTextSafe(word.pinyin)
            binding.wordCardTextView.applyFont()
            binding.wordCardTextView.setTextSafe(word.text)
            
            binding.textBookWordClassifyLabel.setTextSafe(word.classifyLabel)
            binding.wordCardClassifyLabel.setTextSafe(word.classifyLabel)
            
            binding.textBookWordPinyin.setVisibleIf(showPinYin)
            binding.wordCardPinYinView.setVisibleIf(showPinYin)

            // Both translation views get the text, but only the detail one follows trShowOrHint
            // here; updateVisibilities controls the card one. An empty translation blanks both,
            // and updateVisibilities uses that empty text to hide the card view.
            if (!TextUtils.isEmpty(word.translation?.text)) {
                binding.textBookWordTr.text = word.translation?.text
                binding.wordCardTextTrView.text = word.translation?.text
                if (AppPrefs.readBoolean("trShowOrHint", true)) {
                    binding.textBookWordTr.visible()
                } else {
                    binding.textBookWordTr.invisible()
                }
            } else {
                binding.textBookWordTr.text = ""
                binding.wordCardTextTrView.text = ""
            }
            
            binding.textBookWordExplain.setTextSafe(word.explain)

            // Both players get the audio path. With autoPlayAudio on, only the player of the
            // layout in view is triggered, through setFromUser2(false).
            if (!word.audio.isNullOrEmpty()) {
                binding.textBookWordActionPanelListen.mPath = word.audio.toString()
                binding.textBookWordActionPanelListen.visible()
                binding.wordCardPlay.mPath = word.audio.toString()
                binding.wordCardPlay.visible()
                if (autoPlayAudio) {
                    if (isCardMode) {
                        binding.wordCardPlay.setFromUser2(false)
                    } else {
                        binding.textBookWordActionPanelListen.setFromUser2(false)
                    }
                }
            } else {
                binding.textBookWordActionPanelListen.gone()
                binding.wordCardPlay.mPath = ""
                binding.wordCardPlay.gone()
            }

            // The writing panel appears only when the word has at least one character.
            if (word.characters != null && word.characters!!.isNotEmpty()) {
                binding.textBookWordActionPanelWrite.visible()
                binding.textBookWordActionPanelWrite.setOnClickListener(
                    WordClickListener(word, this)
                )
            } else {
                binding.textBookWordActionPanelWrite.gone()
            }

            // Old rows are removed from both the layout and sentenceViews before new ones are
            // added, so the two stay in step.
            binding.textBookWordSentencesList.removeAllViews()
            sentenceViews.clear()
            
            // Hints are split once per word and reused for every sentence.
            val highlightWords = word.hints?.let { splitHints(it) }
            binding.textBookWordSentencesLayout.setVisibleIf(!word.sentences.isNullOrEmpty())
            // Each row is inflated without attaching and then added explicitly. Its binding is
            // kept so later switch changes can reach it.
            word.sentences?.forEach { sentence ->
                val itemBinding = WordSentenceBinding.inflate(
                    LayoutInflater.from(binding.textBookWordSentencesList.context),
                    binding.textBookWordSentencesList,
                    false
                )
                binding.textBookWordSentencesList.addView(itemBinding.root)
                itemBinding.pinyinLayoutSentence.setFontRoles(
                    FontRole.TEXT_SUBJECT,
                    FontRole.PINYIN_SUBJECT,
                    false
                )
                sentenceViews.add(itemBinding)

                // The sentence player is set up only when the sentence has audio; otherwise it
                // keeps the layout's default visibility.
                if (!TextUtils.isEmpty(sentence.audio)) {
                    itemBinding.pinyinLayoutSentencePlay.visible()
                    itemBinding.pinyinLayoutSentencePlay.mPath = sentence.audio.toString()
                    itemBinding.pinyinLayoutSentencePlay.updateDrawables(
                        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("speedSelect", false)
                    )
                }
                itemBinding.pinyinLayoutSentenceTr.text = sentence.translation?.text
                // Unlike the word's own translation, a hidden sentence translation is gone rather
                // than invisible.
                if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("trShowOrHint", true)) {
                    itemBinding.pinyinLayoutSentenceTr.visible()
                } else {
                    itemBinding.pinyinLayoutSentenceTr.gone()
                }
                // Maps each hint word to its highlight colour; night mode uses the same orange at
                // lower alpha. When the night cache is null, the stored night setting is used
                // instead.
                val map = HashMap<String, String>()
                highlightWords?.forEach {
                    val isNight = AppPrefs.nightModeCache
                        ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                    map[it] = if (isNight) "#CCFEAC2B" else "#FEAC2B"
                }
                val onItemClickListener = com.fasterxml.jackson.databind.introspect.h0_2(27, lessonWords, sentence)
                itemBinding.pinyinLayoutSentence.setData(
                    4,
                    sentence.text,
                    sentence.pinyin,
                    map,
                    true
                )
                itemBinding.pinyinLayoutSentence.setOnItemClickListener(onItemClickListener)
                // Follows the pinyin setting read at the start of this call.
                itemBinding.pinyinLayoutSentence.showPinyin(showPinYin)
            }
        }
        // Runs after binding, so the card reflects the new word's translation text and audio path.
        updateVisibilities()
        // With 5 words, index 0 hides the left arrow and index 4 hides the right one. An empty
        // list hides both, because 0 >= -1.
        if (index <= 0) {
            binding.textBookWordLeft.gone()
        } else {
            binding.textBookWordLeft.visible()
        }
        if (index >= words.size - 1) {
            binding.textBookWordRight.gone()
        } else {
            binding.textBookWordRight.visible()
        }
    }

    /**
     * Entry point for showing a list from a start index. It sizes the image, binds the word, and
     * wires every button to this list so stepping and marking rebind within it.
     */
    fun bind2(
        list: ArrayList<LessonWordGrammarEntity>,
        lessonWords: LessonWords,
        index: Int,
        isCardMode: Boolean
    ) {
        currentIndex = index
        // Sets the image to its small size; a tap toggles between the sizes.
        setImageViewClickEvent(binding.textBookWordImage)
        bindWord(sentenceViews, list, currentIndex, lessonWords, isCardMode)
        
        // The last argument tells the left step from the right step.
        binding.textBookWordLeft.setOnClickListener(
            WordStepClickListener(this, list, lessonWords, isCardMode, 0)
        )
        binding.textBookWordRight.setOnClickListener(
            WordStepClickListener(this, list, lessonWords, isCardMode, 1)
        )
        
        // Each status button runs StatusViewFunction with its own code through the touch handling
        // in bindStatusButton.
        bindStatusButton(binding.status1BtnView, StatusViewFunction(this, 2))
        bindStatusButton(binding.status2BtnView, StatusViewFunction(this, 3))
        bindStatusButton(binding.status3BtnView, StatusViewFunction(this, 4))
        
        // Next and remember-wrongly receive the list and mode so they can move on and rebind.
        bindStatusButton(binding.statusNextBtnView, ExerciseResultAction(this, list, lessonWords, isCardMode, 0))
        bindStatusButton(binding.statusRememberWronglyBtnView, ExerciseResultAction(this, list, lessonWords, isCardMode, 1))

        binding.masterLayout.setOnClickListener(ActionClickListener(this, 1))

        // Applies the stored speed flag after the sentence rows exist, so their players are
        // included.
        onRecordingChanged(
            AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("speedSelect", false)
        )
    }

    /**
     * Covers the word's pinyin in both layouts and every current sentence row.
     */
    override fun onTemplateReady(showPinYin: Boolean) {
        binding.textBookWordPinyin.setVisibleIf(showPinYin)
        binding.wordCardPinYinView.setVisibleIf(showPinYin)
        sentenceViews.forEach { it.pinyinLayoutSentence.showPinyin(showPinYin) }
    }

    /**
     * Updates the drawables of every player on the card: the detail player, the card player and
     * each sentence player.
     */
    override fun onRecordingChanged(it: Boolean) {
        binding.textBookWordActionPanelListen.updateDrawables(it)
        binding.wordCardPlay.updateDrawables(it)
        sentenceViews.forEach { it2 ->
            it2.pinyinLayoutSentencePlay.updateDrawables(it)
        }
    }

    /**
     * With firstShowTr on, the card shows only the translation, and only if it is non-empty. With
     * it off, the card shows the word, the pinyin according to its setting, and the player when it
     * has a path, and hides the translation.
     */
    fun updateVisibilities() {
        if (firstShowTr) {
            binding.wordCardPinYinView.gone()
            binding.wordCardTextView.gone()
            binding.wordCardPlay.gone()
            binding.wordCardTextTrView.setVisibleIf(binding.wordCardTextTrView.textOf().isNotEmpty())
        } else {
            binding.wordCardPinYinView.setVisibleIf(
                AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showPinYin", true)
            )
            binding.wordCardTextView.visible()
            // The play button shows only if bindWord set an audio path; a word with no audio
            // clears the path.
            binding.wordCardPlay.setVisibleIf(binding.wordCardPlay.mPath.isNotEmpty())
            binding.wordCardTextTrView.gone()
        }
    }

    /**
     * The word translation becomes invisible and keeps its space, while sentence translations
     * become gone.
     */
    override fun onOptionChanged(it: Boolean) {
        if (it) {
            binding.textBookWordTr.visible()
            sentenceViews.forEach { item ->
                item.pinyinLayoutSentenceTr.visible()
            }
        } else {
            binding.textBookWordTr.invisible()
            sentenceViews.forEach { item ->
                item.pinyinLayoutSentenceTr.gone()
            }
        }
    }

    /**
     * This card offers no help hints.
     */
    override fun getSupportHints(): LessonHelp? {
        return null
    }

    fun setFirstShowTr(isFirst: Boolean) {
        firstShowTr = isFirst
        updateVisibilities()
    }

    companion object {
        /**
         * Start position used until bind2 sets one.
         */
        const val DEFAULT_INDEX = 0

        /** The next word after a status button, as goNext. */
        @JvmStatic
        fun showNext(card: WordReviewCard, list: ArrayList<*>?, words: LessonWords?, isCardMode: Boolean) {
            // A null words argument becomes an empty LessonWords.
            @Suppress("UNCHECKED_CAST")
            goNext(card, list as ArrayList<LessonWordGrammarEntity>, words ?: LessonWords(), isCardMode)
        }
        
        // Moves to the next word, or posts NextEvent once the list is exhausted.
        @JvmStatic
        fun goNext(
            thiz: WordReviewCard,
            list: ArrayList<LessonWordGrammarEntity>,
            items: LessonWords,
            isCardMode: Boolean
        ) {
            // The index is incremented before the check. With 3 words at index 2, it becomes 3 and
            // NextEvent(0) is posted instead of binding. currentIndex then stays past the end.
            val wordCard = thiz
            wordCard.currentIndex++
            if (wordCard.currentIndex >= list.size) {
                wordCard.postEventFromView(NextEvent(0))
            } else {
                wordCard.bindWord(wordCard.sentenceViews, list, wordCard.currentIndex, items, isCardMode)
            }
        }
    }

    // Gives the button a pressed background and runs the action on touch.
    fun bindStatusButton(layout: LinearLayout, onStatusClick: () -> Unit) {
        // Builds a rounded pressed-state drawable that is darker in night mode. DragTouchListener
        // receives the drawable and the action, and handles the touches itself.
        val isNight = AppPrefs.nightModeCache
            ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
        val bgColor = if (isNight) "#26000000" else "#0D000000"
        val radius = DensityUtils.dpToPxFloat(context, 13f)
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor(bgColor))
        drawable.cornerRadius = radius
        layout.setOnTouchListener(DragTouchListener(0, drawable, onStatusClick))
    }

    /**
     * Morphs each card view into its detail counterpart and hides the card translation. After 400
     * ms it runs StatusViewFunction with code 0.
     */
    fun bindTextPairs() {
        morphToView(binding.wordCardTextView, binding.textBookWordText)
        morphToView(binding.wordCardPinYinView, binding.textBookWordPinyin)
        morphToView(binding.wordCardClassifyLabel, binding.textBookWordClassifyLabel)
        morphToView(binding.wordCardPlay, binding.textBookWordActionPanelListen)
        binding.wordCardTextTrView.gone()
        if (showStatusMessage) {
            binding.wordCardMessageView.invisible()
        }
        postDelayed2(400L, StatusViewFunction(this, 0))
    }

    /**
     * Negative progress hides the bar. Otherwise the bar shows only for unmastered words and is
     * coloured by band: 95 is mastered, 75 is medium, and 59 is low. Taps on it go to
     * MultiClickListener with the value and the word.
     */
    fun updateProgress(progress: Int, word: LessonWordGrammarEntity?) {
        if (progress < 0) {
            binding.textBookWordPartProgress.gone()
        } else {
            if (word?.master == null) {
                binding.textBookWordPartProgress.visible()
            } else {
                binding.textBookWordPartProgress.gone()
            }
            binding.textBookWordPartProgress.setBgColor(trackColor)
            if (progress >= 90) {
                binding.textBookWordPartProgress.setProgressColor(masteredColor)
            } else if (progress >= 60) {
                binding.textBookWordPartProgress.setProgressColor(mediumColor)
            } else {
                binding.textBookWordPartProgress.setProgressColor(lowColor)
            }
            binding.textBookWordPartProgress.setProgressValue(progress)
            binding.textBookWordPartProgress.setOnClickListener(
                MultiClickListener(this, progress, word, 12)
            )
        }
    }

    fun removeFromMaster(word: LessonWordGrammarEntity, masterId: String?, fromList: Boolean) {
        // A loading dialog shows only when called from a list and only when the context is a
        // CylaZoBaseActivity.
        if (fromList) {
            (context as? CylaZoBaseActivity)?.showLoadingDialog()
        }
        // The id is set on the auth params before signing. The callback keeps the params and the
        // endpoint path, and its last argument is 1 here but 0 in addToMaster.
        val id = masterId.toString()
        val callback = LessonMasterCallBack(word, this, fromList, context, 1)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        callback.setApi("/v1/master/remove")
        ApiClient.subscribeObservable(
            callback,
            ApiClient.getApiInterface().removeMaster(params)
        )
    }

    fun addToMaster(word: LessonWordGrammarEntity, fromList: Boolean) {
        if (fromList) {
            (context as? CylaZoBaseActivity)?.showLoadingDialog()
        }
        // Same flow as removeFromMaster, except the word is identified by type "word" and its own
        // id rather than a master record id.
        val entityId = word.id.toString()
        val callback = LessonMasterCallBack(word, this, fromList, context, 0)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = "word"
        params["target_id"] = entityId
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        callback.setApi("/v1/master/add")
        ApiClient.subscribeObservable(
            callback,
            ApiClient.getApiInterface().addMaster(params)
        )
    }

    /** The word on the card (the one bindWord shows). */
    var wordEntity: LessonWordGrammarEntity?
        get() = currentEntity
        set(value) {
            currentEntity = value
        }

    /** The mark the status buttons chose: 2 known, 1 vague, 3 forgotten (the detail look StatusViewFunction applies). */
    var markState: Int
        get() = detailIndex
        set(value) {
            detailIndex = value
        }

    /** Review screen that takes the mark (null on the word list screen). */
    val markListener: ReviewAnswerListener? get() = reviewListener

    /** The review screen's kind of review, "" elsewhere. */
    val reviewType: String get() = (context as? ReviewCourseActivity)?.reviewType ?: ""

    /**
     * Alias of addToMaster.
     */
    fun markMastered(word: LessonWordGrammarEntity, fromList: Boolean) = addToMaster(word, fromList)

    /** Shows the word's mastery on the progress bar after a mark. */
    fun updateProgress(word: LessonWordGrammarEntity, type: String, fromList: Boolean) {
        updateProgress(word.mastery ?: -1, word)
    }

    /** The word list's English switch: the word's and its sentences' translations. */
    fun showEnglish(show: Boolean) = onOptionChanged(show)

    /** The word screen's speed switch ("signal"): every player of the card shows the slow-play drawables or the normal ones. */
    fun showSignal(show: Boolean) = onRecordingChanged(show)

    /** WordActivity hands its StartCallbacks, which stands for the word screen. */
    fun setSelectListener(listener: Any?) {
        // A non-null listener must be a WordSelectListener, because the cast is unchecked.
        selectListener = listener as WordSelectListener?
    }

    /** Word list screen: sentence words are optional. */
    fun bindWords(list: ArrayList<*>, lessonWords: LessonWords?, index: Int, isCardMode: Boolean) {
        // A null lessonWords becomes an empty LessonWords before bind2.
        @Suppress("UNCHECKED_CAST")
        bind2(list as ArrayList<LessonWordGrammarEntity>, lessonWords ?: LessonWords(), index, isCardMode)
    }
}
