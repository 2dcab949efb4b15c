/*
 * Shows one vocabulary entry at a time from a list (word, pinyin, label, translation, audio, a
 * writing-practice entry and example sentences) and steps through the list with one button.
 * initData sets the start position, styles the button, installs its click handler and renders the
 * first entry through showEntity. Each later press reveals translations, advances, calls tryBack
 * or finishes through end. The button's tag records whether the current translation is unlocked,
 * and setTranslationShown reads it. showEntity rebuilds sentenceBindings for every entry, and the
 * pinyin, speed and translation toggles act only on the sentences in that list.
 */
package com.cylazo.vocabulary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui3.setTextOrHide as bindText
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.fragment.WriteFragment
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.WordCharacter
import com.cylazo.util.LocalDataUtil
import app.binding2.VocabularyDetailBinding
import app.binding2.WordSentenceBinding

/**
 * The view is built from a Context alone, and the template base gets the binding's inflate
 * function with an empty string and null for its other arguments.
 */
@SuppressLint("ViewConstructor")
class VocabularyDetailView(context: Context) :
    ExerciseTemplateView<VocabularyDetailBinding>(context, VocabularyDetailBinding::inflate, "", null) {

    /**
     * Returning null means this view offers no hints.
     */
    override fun getSupportHints(): LessonHelp? =
        null

    /**
     * Nothing happens when the template is ready, so content appears only once initData is called.
     */
    override fun onTemplateReady(isLoadSuccess: Boolean) {
    }

    /**
     * Zero-based index into the list given to initData, while progress callbacks report it
     * one-based.
     */
    private var position = 0
    private var currentEntity: LessonWordGrammarEntity? = null
    /**
     * Set by setTry and read by the click handler to decide whether the try branch may run.
     */
    private var tryEnable = false
    /**
     * This is read once at construction, so the button colours keep that mode, whereas showEntity
     * reads night mode afresh for sentence highlights.
     */
    private val darkMode = LocalDataUtil.isNightMode()
    private val sentenceBindings = arrayListOf<WordSentenceBinding>()
    /**
     * This is told about every entity that showEntity actually binds, before its views are filled.
     */
    var selectListener: SelectListener? = null

    fun initData(
        list: ArrayList<LessonWordGrammarEntity>,
        lessonWords: LessonWords?,
        lastPosition: Int,
        tryPosition: Int,
        fromStudy: Boolean,
        progress: (Int, Int) -> Unit,
        end: () -> Unit,
        tryBack: () -> Unit
    ) {
        // An empty list returns before a click listener is set, so the button does nothing.
        if (list.isEmpty()) return
        position = lastPosition
        // For example, lastPosition 2 in a list of 10 reports progress(3, 10).
        progress.invoke(lastPosition + 1, list.size)
        binding.btnView.setStyle(
            context.getString(2131952951),
            Color.parseColor(if (darkMode) "#99F0F5F9" else "#989EA4"),
            if (darkMode) "#303132" else "#EEEFF2"
        )
        // Tag 0: translation hidden, tag 1: translation shown
        binding.btnView.setTag(0)
        // With tag 0 a press reveals translations. With tag 1 it either calls tryBack or hides and
        // advances.
        binding.btnView.setClickListener {
            if (binding.btnView.tag == 0) {
                binding.vocabularyTr.show()
                sentenceBindings.forEach {
                    it.pinyinLayoutSentenceTr.show()
                }
                // On the last item, revealing the translation swaps in a finish label and replaces
                // the click listener with one that only calls end, so the tag is set to 1 and the
                // branches below can never run again for this list.
                if (position >= list.size - 1) {
                    binding.btnView.setStyle(
                        context.getString(if (fromStudy) 2131952844 else 2131951911),
                        Color.parseColor("#FFFFFF"),
                        "#FEAC2B"
                    )
                    binding.btnView.setClickListener {
                        end.invoke()
                    }
                    binding.btnView.setTag(1)
                    return@setClickListener
                }
                binding.btnView.setStyle(
                    context.getString(2131951616),
                    Color.parseColor("#FFFFFF"),
                    "#FEAC2B"
                )
                binding.btnView.setTag(1)
            } else if ((position + 2) * 100 / list.size >= tryPosition && isTryEnabled()) {
                // The check takes the one-based number of the next entry as an integer percentage:
                // position 3 of 10 gives 5 * 100 / 10 = 50. With tryPosition 50 and try enabled,
                // tryBack runs instead of advancing, and the tag stays 1, so the next press checks
                // again.
                tryBack.invoke()
            } else {
                binding.btnView.setStyle(
                    context.getString(2131952951),
                    Color.parseColor(if (darkMode) "#99F0F5F9" else "#989EA4"),
                    if (darkMode) "#303132" else "#EEEFF2"
                )
                // Resetting to 0 before advancing makes the first press on the new entry reveal
                // its translation.
                binding.btnView.setTag(0)
                advance(progress, list)
            }
        }
        // An out-of-range lastPosition binds nothing, although the click handler is already
        // installed.
        showEntity(sentenceBindings, list, position)
        // This runs after showEntity so the stored speed choice also reaches the sentence players
        // just created.
        onFocusChanged(LocalDataUtil.getBoolean2("speedSelect", false))
    }

    fun setPinyinVisible(visible: Boolean) = onAnswerChecked(visible)

    /**
     * Only the word and the current sentences change, and showEntity later resets both from the
     * stored "showPinYin" flag.
     */
    fun onAnswerChecked(isCheckedPinyin: Boolean) {
        binding.vocabularyPinyin.setVisible(isCheckedPinyin)
        sentenceBindings.forEach {
            it.pinyinLayoutSentence.showPinyin(isCheckedPinyin)
        }
    }

    fun onFocusChanged(foucs: Boolean) {
        binding.vocabularyActionPanelListen.applySpeed(foucs)
        sentenceBindings.forEach {
            it.pinyinLayoutSentencePlay.setSpeed(foucs)
        }
    }

    /**
     * Showing only works once the current entry is unlocked (tag 1). Hiding makes the word
     * translation invisible but keeps its space, while sentence translations are removed from
     * layout. The tag is left alone.
     */
    fun setTranslationShown(visibility: Boolean) {
        if (visibility) {
            if (binding.btnView.tag == 1) {
                binding.vocabularyTr.show()
                sentenceBindings.forEach {
                    it.pinyinLayoutSentenceTr.show()
                }
            }
        } else {
            binding.vocabularyTr.invisible()
            sentenceBindings.forEach {
                it.pinyinLayoutSentenceTr.gone()
            }
        }
    }

    private fun advance(progress: (Int, Int) -> Unit, entities: ArrayList<LessonWordGrammarEntity>) {
        // No bound check is needed here because showEntity ignores an index past the end.
        position += 1
        progress.invoke(position + 1, entities.size)
        showEntity(sentenceBindings, entities, position)
    }

    fun setTry(enabled: Boolean) {
        tryEnable = enabled
    }

    fun isTryEnabled() = tryEnable

    private fun showEntity(
        sentenceBinding: ArrayList<WordSentenceBinding>,
        lessonWordGrammarEntities: ArrayList<LessonWordGrammarEntity>,
        position: Int
    ) {
        // An out-of-range index leaves the previous entity and its views in place and does not
        // notify selectListener.
        if (position < 0 || position >= lessonWordGrammarEntities.size) {
            return
        }
        val entity = lessonWordGrammarEntities[position]
        selectListener?.onSelect(entity)
        currentEntity = entity

        // Bind word
        binding.vocabularyPinyin.bindText(entity.pinyin)
        binding.vocabularyText.bindText(entity.text)
        binding.vocabularyClassifyLabel.bindText(entity.classifyLabel)
        // This overrides any earlier onAnswerChecked call with the stored preference, which
        // defaults to shown.
        binding.vocabularyPinyin.setVisible(LocalDataUtil.getBoolean2("showPinYin", true))
        binding.vocabularyTr.text = entity.translation?.text ?: ""
        // Each new entity starts with its translation hidden, matching tag 0 set by the click
        // handler.
        binding.vocabularyTr.gone()
        if (!entity.audio.isNullOrEmpty()) {
            binding.vocabularyActionPanelListen.mPath = entity.audio.toString()
            binding.vocabularyActionPanelListen.show()
            // Audio plays automatically as soon as an entry with audio is shown.
            binding.vocabularyActionPanelListen.play()
        } else {
            binding.vocabularyActionPanelListen.gone()
        }
        if (entity.characters.isNullOrEmpty()) {
            binding.vocabularyActionPanelWrite.gone()
        } else {
            binding.vocabularyActionPanelWrite.show()
            // Walks the word's text character by character and collects every matching entry from
            // characters, so a character that appears twice is added twice and the order follows
            // the text.
            binding.vocabularyActionPanelWrite.setOnClickListener {
                val wordCharacters = arrayListOf<WordCharacter>()
                entity.text?.toCharArray()?.forEach {
                    entity.characters?.forEach { words ->
                        if (it.toString() == words.text) {
                            wordCharacters.add(words)
                        }
                    }
                }
                val writeFragment = WriteFragment()
                val bundle = Bundle()
                bundle.putBoolean("showCoin", false)
                bundle.putSerializable("datas", wordCharacters)
                writeFragment.arguments = bundle
                // This cast requires the view to sit directly in a MyBaseActivity context.
                writeFragment.show((context as MyBaseActivity).supportFragmentManager, "")
            }
        }

        // Bind sentence
        binding.vocabularySentencesList.removeAllViews()
        // Clearing keeps the toggles from acting on the previous entity's sentences.
        sentenceBinding.clear()
        entity.sentences?.forEach { sentence ->
            val vocabularySentencesList = binding.vocabularySentencesList
            val inflater = LayoutInflater.from(vocabularySentencesList.context)
            // The binding is created through its static inflate(LayoutInflater, ViewGroup, Boolean)
            val wordSentenceBinding = WordSentenceBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, vocabularySentencesList, false) as WordSentenceBinding
            vocabularySentencesList.addView(wordSentenceBinding.root)
            sentenceBinding.add(wordSentenceBinding)
            // Without audio the play view keeps its layout default, because nothing hides it here.
            if (!TextUtils.isEmpty(sentence.audio)) {
                wordSentenceBinding.pinyinLayoutSentencePlay.show()
                wordSentenceBinding.pinyinLayoutSentencePlay.mPath = sentence.audio.toString()
                // Speed is applied only on API 23 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val speedSelect = LocalDataUtil.getBoolean2("speedSelect", false)
                    wordSentenceBinding.pinyinLayoutSentencePlay.setSpeed(speedSelect)
                }
            }
            wordSentenceBinding.pinyinLayoutSentenceTr.text = sentence.translation?.text ?: ""
            wordSentenceBinding.pinyinLayoutSentenceTr.gone()
            // The map carries the entry's word with a highlight colour, and a null word becomes an
            // empty key.
            val texts = hashMapOf<String, String?>().apply {
                put(entity.text ?: "", if (LocalDataUtil.isNightMode()) "#CCFEAC2B" else "#FEAC2B")
            }
            wordSentenceBinding.pinyinLayoutSentence.setSentence(4, sentence.text, sentence.pinyin, texts, true, from = "Discover")
            wordSentenceBinding.pinyinLayoutSentence.showPinyin(
                LocalDataUtil.getBoolean2("showPinYin", true)
            )
        }
    }

    /**
     * This callback receives each entity as it becomes the one on screen.
     */
    interface SelectListener {
        fun onSelect(wordGrammarEntity: LessonWordGrammarEntity)
    }
}
