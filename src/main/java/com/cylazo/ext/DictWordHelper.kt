/*
 * Shows a dictionary popup for a tapped Chinese word. The popup sits above or below the tapped
 * view, with an arrow that points at the word. Callers either pass a translation already known
 * from the lesson, or open the popup in a loading state and ask StudyApi.postParticipleView for
 * the entry, giving the new binding and popup to a callback object. showDictWord builds a fresh
 * binding on each call, wires its audio, note, write and AI controls, picks the empty, loading or
 * content layout, and then measures and places the popup. When the entry has grammar, a grammar
 * dialog opens instead. The last popup shown stays in currentPopup until it is dismissed.
 */
package com.cylazo.ext

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import anim.PopupBuilder
import anim.PopupConfig
import app.binding2.PopWordBinding
import com.cylazo.R
import com.cylazo.util.AppSettings
import com.cylazo.api.StudyApi
import com.cylazo.base.App
import com.cylazo.course.view.PinYinData
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.main.util.UserConfigHelper
import com.cylazo.model.DictWord
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.LessonGuideSentence
import stack.ActivityStack
import com.cylazo.model.WordCharacter
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref
import ui.hide
import ui.setText
import ui.show
import util.DensityUtils

/*
*
* 字典分词通用方法
*
* */
object DictWordHelper {

    /**
     * The popup most recently shown by showDictWord. It becomes null when that popup is dismissed,
     * and is also overwritten with null when a call shows no popup (grammar dialog or a caught
     * exception).
     */
    @JvmField
    var currentPopup: PopupConfig? = null

    /**
     * Opens the popup in loading state first (empty translation, isLoad and fromClick true), then
     * requests the entry. The request comes second because its callback is handed the binding and
     * popup that the show call returned.
     */
    fun showWordFromData(
        view: View,
        lessonId: String?,
        dataId: String?,
        data: PinYinData,
        position: String?,
        lang: String?,
        xpath: String?
    ) {
        // A segment with a null or empty word shows nothing and sends no request.
        if (data.word.isNullOrEmpty()) return

        val res = showDictWord(
            lessonId,
            null,
            "",
            view,
            data.word ?: "",
            data.pinyin ?: "",
            "",
            null,
            data,
            true,
            true,
            position
        )
        // A missing segment index is sent as "0"; an absent xpath is sent as an empty string.
        StudyApi.postParticipleView(
            data.sourceId,
            data.word,
            data.pinyin ?: "",
            (data.index ?: 0).toString(),
            lessonId,
            dataId,
            xpath ?: "",
            data.dataId,
            true,
            position,
            lang,
            DictViewCallBack(res, lessonId, view, data, position, res.first)
        )
    }

    /**
     * A word tapped in a guide sentence (the word list gives no view): its dictionary popup over the
     * screen on top, logged with the sentence it is from.
     */
    fun getWordInfo(data: PinYinData, sentence: LessonGuideSentence) {
        // The popup anchors to the current activity's content root rather than to a tapped view.
        // If there is no current activity, the call does nothing.
        val anchor = ActivityStack.currentActivity()?.findViewById<View>(android.R.id.content) ?: return
        // The sentence text is used as sourceId only when the segment has none, and this changes
        // the caller's object.
        if (data.sourceId == null) {
            data.sourceId = sentence.text
        }
        // The sentence id goes in as dataId, while lessonId, position and lang are all null.
        showWordFromData(anchor, null, sentence.id, data, null, null, data.xpath)
    }

    /**
     * Passes every argument unchanged to showWordPopup.
     */
    fun showWordDetail(
        lessonWords: LessonWords?,
        id: String,
        xpath: String,
        view: View,
        word: String,
        pinyin: String,
        pinYinData: PinYinData? = null,
        dict: String? = null,
        fromSentence: Boolean = false
    ): PopupConfig? = showWordPopup(lessonWords, id, xpath, view, word, pinyin, pinYinData, dict, fromSentence)

    /**
     * Returns whatever resPopup holds at the end. That is set only when the word is found in
     * lessonWords' index and shown at once; the server fallback leaves it to DictPopupCallBack,
     * which gets the same holder.
     */
    fun showWordPopup(
        lessonWords: LessonWords?,
        id: String,
        xpath: String,
        view: View,
        word: String,
        pinyin: String,
        pinYinData: PinYinData? = null,
        dict: String? = null,
        fromSentence: Boolean = false
    ): PopupConfig? {

        // A segment without a dataId takes this id, which changes the caller's object.
        if (pinYinData != null && pinYinData.dataId.isNullOrEmpty()) {
            pinYinData.dataId = id
        }

        // A holder rather than a plain var, so DictPopupCallBack gets the same slot that this
        // method returns from.
        val resPopup = Ref.ObjectRef<PopupConfig?>()
        var index: Int? = null
        var isAdded = false
        // Index entries have the form "id|xpath|n". For id "a7" and xpath "p/1" the key is
        // "a7|p/1|", so entry "a7|p/1|3" selects words[3]. The trailing bar keeps "p/12" from
        // matching.
        val key = "$id|$xpath|"
        try {
            // A word for which containsChinese is false, or one made only of underscores, returns
            // null before any logging or showing.
            if (!word.containsChinese() || word.replace("_", "").isEmpty()) {
                return null
            }
            // Words opened from a sentence view skip this event.
            if (!fromSentence) {
                AnalyticsTracker.logEvent(
                    view.context,
                    "practice_click_word"
                )
            }

            logMessage("分词id:$id  xpath:$xpath  word:$word pinyin:$pinyin pinyinData:${pinYinData?.toJson2()}")

            if (lessonWords != null) {
                try {
                    // Only the first matching entry is used. A third part that is not a number
                    // leaves index null, and the word falls through to the server lookup.
                    val ids = lessonWords.indexes.filter { it.startsWith(key) }
                    if (ids.isNotEmpty()) {
                        index = ids[0].split("|")[2].toIntOrNull()
                    }
                    if (index != null) {
                        // An index past the end of the word list also falls through to the server
                        // lookup.
                        if (lessonWords.words.size > index) {
                            // Shows the lesson's stored translation with isLoad false. Because
                            // dictWord is null, showDictWord still requests the full entry itself
                            // through DictWordCallBack.
                            resPopup.element = showDictWord(
                                id,
                                null,
                                lessonWords.words[index],
                                view,
                                word,
                                pinyin,
                                xpath,
                                dict,
                                pinYinData,
                                false,
                                fromSentence
                            ).second
                            isAdded = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure anywhere in the index path switches to the loading path below.
                    isAdded = false
                }
            }
            if (!isAdded) {
                // Loading popup with an empty translation, so its content depends on the request
                // that follows.
                val temp = showDictWord(id, null, "", view, word, pinyin, xpath, dict, pinYinData, true, fromSentence)
                StudyApi.postParticipleView(
                    pinYinData?.sourceId,
                    word,
                    pinyin,
                    (pinYinData?.index ?: 0).toString(),
                    null,
                    null,
                    xpath,
                    if (id.isEmpty()) pinYinData?.dataId else id,
                    fromSentence,
                    null,
                    null,
                    DictPopupCallBack(
                        temp,
                        resPopup,
                        id,
                        view,
                        word,
                        xpath,
                        dict,
                        pinYinData,
                        fromSentence,
                        temp.first
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resPopup.element
    }

    /**
     * The dictionary answer's form (DictViewCallBack): the word popup shown again for [word] with the
     * loaded entry; [isPinyin], [showPinyin] and [source] are showDictWord's isLoad, fromClick and
     * parentId, and a missing word text shows as empty.
     */
    @JvmName("showDictWordLoaded")
    fun showDictWord(
        id: String?,
        dictWord: DictWord?,
        translation: String?,
        view: View,
        word: String?,
        pinyin: String,
        xpath: String?,
        dict: String?,
        data: PinYinData?,
        isPinyin: Boolean,
        showPinyin: Boolean,
        source: String?
    ): Pair<PopWordBinding, PopupConfig?> =
        showDictWord(id, dictWord, translation, view, word ?: "", pinyin, xpath, dict, data, isLoad = isPinyin, fromClick = showPinyin, parentId = source)

    /**
     * Returns the binding together with the popup, which is null when the grammar dialog is shown
     * instead or when showing failed. isLoad means the caller is fetching the entry: the loading
     * view shows, and the entry's own binding and request are skipped.
     */
    fun showDictWord(
        id: String?,
        dictWord: DictWord?,
        translation: String?,
        view: View,
        word: String,
        pinyin: String,
        xpath: String?,
        dict: String?,
        data: PinYinData?,
        isLoad: Boolean = false,
        fromClick: Boolean = false,
        parentId: String? = null
    ): Pair<PopWordBinding,PopupConfig?> {
        var popupWindow: PopupConfig? = null
        // Each call inflates a new, unattached binding, so a callback that holds an older binding
        // updates only its own popup.
        val binding = PopWordBinding.inflate(LayoutInflater.from(view.context), null, false)
        binding.dictWordText.applyJapaneseTypeface()
        binding.dictWordPinyin.setKeyTextColor(ContextCompat.getColor(view.context, R.color.dy_txt_white))
        // These values sit in holders so DictWordCallBack can change them after this method
        // returns. The entry's text, translation and pinyin take priority over the passed-in
        // values.
        val wordRef = Ref.ObjectRef<DictWord?>().apply { this.element = dictWord }
        val wordText = Ref.ObjectRef<String>().apply { this.element = dictWord?.word?.text ?: word }
        val translationText =
            Ref.ObjectRef<String?>().apply { this.element = dictWord?.word?.translation?.text ?: translation }
        val wordPinyin = Ref.ObjectRef<String>().apply { this.element = dictWord?.word?.pinyin ?: pinyin }
        binding.dictPlayView.setAiPlayJson(false, false, true)
        // The write view is bound once, here, from the entry. With a null dictWord it stays
        // hidden.
        bindWriteView(binding, wordRef.element?.word, view)
        // The note button shows only when notes are enabled, the config is valid and an entry
        // exists. The check reads wordRef when the config arrives, not when it is requested.
        UserConfigHelper.getApiAppUserConfig { userConfig ->
            //判断是否有notes 权限
            val showNote = userConfig.data?.showCharacterNote == true && userConfig.data?.isValid == true
            binding.dictEditView.visibility =
                if (showNote && wordRef.element?.word != null) View.VISIBLE else View.GONE
        }
        if (!isLoad) {
            val entity = wordRef.element?.word
            if (entity != null) {
                // The play button is hidden when the entry has no audio, and its path is then set
                // to an empty string.
                if (entity.audio.isNullOrEmpty()) binding.dictPlayView.hide() else binding.dictPlayView.show()
                binding.dictPlayView.mPath = entity.audio ?: ""
                loadUserConfig(binding, entity.id.toString())
                setCollectIcon(entity, binding.dictCollectView)
            } else {
                // There is no entry and nothing is loading, so it is requested here. The segment's
                // word and pinyin are preferred over the arguments.
                StudyApi.postParticipleView(
                    data?.sourceId,
                    data?.word ?: word,
                    data?.pinyin ?: pinyin,
                    (data?.index ?: 0).toString(),
                    null,
                    null,
                    xpath,
                    if (id.isNullOrEmpty()) data?.dataId else id,
                    fromClick,
                    parentId,
                    null,
                    DictWordCallBack(
                        wordRef,
                        binding,
                        wordText,
                        word,
                        translationText,
                        translation,
                        wordPinyin,
                        pinyin,
                        view
                    )
                )
            }
        }
        // The AI button shows only outside the special store channel; otherwise it keeps its
        // layout default.
        if (!StoreChannelUtil.isSpecialChannel()) {
            binding.dictWordAi.show()
            binding.dictWordAi.let {
                val start = 14
                val color = "#0DFFFFFF"
                // Corner radius of 14 dp, converted to pixels for the rounded background.
                val radiusInt = DensityUtils.dpToPx(view.context, start)
                it.background = AppSettings.roundDrawable(color, radiusInt.toFloat())
            }
            binding.dictWordAi.setOnClickListener(
                WordAiClickListener(fromClick, word, wordRef, id, data, xpath, dict)
            )
        }
        try {
            var y = 0
            var x = 0
            val loc = IntArray(2)
            view.getLocationInWindow(loc)
            // isTop is true when the tapped view's top lies in the lower half of the screen; the
            // popup then goes above the view and the down arrow shows. Example: with screenHeight
            // 2000 and the view at y 1200, the popup's y is 1200 minus its measured height.
            val isTop = loc[1] > App.screenHeight / 2
            (5).run {
                if (isTop) {
                    binding.dictWordTagTop.hide()
                    binding.dictWordTagDown.show()
                } else {
                    binding.dictWordTagTop.show()
                    binding.dictWordTagDown.hide()
                }
            }
            // Grammar replaces the popup entirely, so popupWindow stays null.
            val grammar = wordRef.element?.grammar
            if (grammar != null) {
                val gramList = arrayListOf<LessonWordGrammarEntity>().apply {
                    add(grammar)
                }
                DialogUtil.showTextBookGrammarDialog(view.context, gramList)
            } else {
                // The order of these checks matters. A null translation with no entry shows empty;
                // otherwise a loading call shows the loader; an empty-string translation with no
                // entry shows empty; anything else shows the content.
                if (translationText.element == null && wordRef.element?.word == null && !isLoad) {
                    binding.dictWordEmpty.show()
                } else if (isLoad) {
                    binding.dictWordLoadingView.show()
                } else if (translationText.element.isNullOrEmpty() && wordRef.element?.word == null) {
                    binding.dictWordEmpty.show()
                } else {
                    binding.dictWordLayout.show()
                    setText(binding.dictWordTr, translationText.element)
                    binding.dictWordPinyin.setText(wordPinyin.element)
                    binding.dictWordText.text = wordText.element
                }
                // Measured with unspecified specs to get its natural size before placing it.
                binding.root.measure(0, 0)

                val builder = PopupBuilder(view.context)
                val config = builder.config
                config.contentView = binding.root
                config.animStyle = if (isTop) R.style.word_top else R.style.word_bottom

                val popup = builder.create()
                popupWindow = popup
                // Centred on the tapped view and clamped to the screen. Example: a view at x 100
                // that is 60 wide, with a popup 400 wide, gives 100 + 30 − 200 = −70, which is
                // clamped to 0.
                x =
                    loc[0] + view.width / 2 - binding.root.measuredWidth / 2
                if (x < 0) {
                    x = 0
                } else if (x > App.screenWidth - binding.root.measuredWidth) {
                    x = App.screenWidth - binding.root.measuredWidth
                }
                y = if (isTop) {
                    loc[1] - binding.root.measuredHeight
                } else {
                    // Below the view: the popup's top meets the view's bottom edge.
                    loc[1] + view.height
                }
                // Not focusable, so the popup does not take input focus from the screen beneath
                // it.
                popup.popupWindow.isFocusable = false
                popup.showAt(view.rootView, 0, x, y)
                // Runs after layout, once the popup's real position is known. The arrows are
                // shifted so their centres line up with the view's centre, which still works when
                // clamping moved the popup.
                binding.root.post {
                    // 箭头对准所点的词
                    val popupLoc = IntArray(2)
                    popup.popupWindow.contentView.getLocationInWindow(popupLoc)
                    val tagX = (loc[0] + view.width / 2 - popupLoc[0]).toFloat()
                    binding.dictWordTagTop.translationX = tagX - binding.dictWordTagTop.measuredWidth / 2
                    binding.dictWordTagDown.translationX = tagX - binding.dictWordTagDown.measuredWidth / 2
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is also set when the popup is null, which clears any earlier reference.
        currentPopup = popupWindow
        popupWindow?.popupWindow?.setOnDismissListener {
            currentPopup = null
        }
        return Pair(binding,popupWindow)
    }

    fun setCollectIcon(entity: LessonWordGrammarEntity?, dictCollectView: ImageView) {
        // Any non-null collect value counts as collected.
        if (entity?.collect == null) {
            dictCollectView.setImageResource(R.mipmap.dict_collect_no)
        } else {
            dictCollectView.setImageResource(R.mipmap.dict_collect_yes)
        }
    }

    /**
     * Attaches the note dialog for wordId only after the config arrives. The icon reflects config
     * validity, and visibility is set separately in showDictWord.
     */
    fun loadUserConfig(binding: PopWordBinding, wordId: String) {
        UserConfigHelper.getApiAppUserConfig {  userConfig->
            binding.dictEditView.setOnClickListener {
                EnCharacterDialog(binding.dictEditView.context, wordId).show()
            }
            try {
                binding.dictEditView.setImageResource(if (userConfig.data?.isValid == true) R.mipmap.dict_edit else R.mipmap.dict_edit_invalid)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets the button to hidden with no listener, then shows it only when a FragmentActivity is
     * available and the entry has characters with non-blank data_json that match characters of its
     * text.
     */
    fun bindWriteView(binding: PopWordBinding, entity: LessonWordGrammarEntity?, view: View) {
        binding.dictWriteView.hide()
        binding.dictWriteView.setOnClickListener(null)
        val characters = entity?.characters?.filter { !it.data_json.isBlank() } ?: emptyList<WordCharacter>()
        if (characters.isEmpty()) return

        val writeData = ArrayList<WordCharacter>()
        // The list follows the entry text's order, with one item per match, so repeats are kept.
        // For example, the text "好好" with a character "好" gives two items.
        entity?.text?.toCharArray()?.forEach { char ->
            characters.forEach { character ->
                if (char.toString() == character.text) {
                    writeData.add(character)
                }
            }
        }
        if (writeData.isEmpty()) return
        val activity = view.context as? FragmentActivity ?: return
        binding.dictWriteView.show()
        binding.dictWriteView.setOnClickListener(ClickDispatchListener(5, writeData, activity))
    }
}
