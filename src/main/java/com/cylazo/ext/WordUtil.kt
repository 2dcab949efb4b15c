/*
 * Shows a dictionary lookup for a tapped word view. showWord skips punctuation and requires a
 * stored "dict_words" flag of 1. It then takes the translation from values cached on the view's
 * tags, or from a precomputed LessonWords index list, or from an asynchronous DictApi.explain
 * call. Whichever source answers, showPop either opens a knowledge dialog for a grammar entity or
 * shows a popup placed above or below the word. The popup highlights the word until it is
 * dismissed, and the single shared currentPopup field lets dismissPopup close the most recently
 * shown popup.
 */
package com.cylazo.ext

import android.view.View
import android.widget.LinearLayout
import com.jalvemex.library.ext.ViewUtil
import com.jalvemex.library.widget.PopWindow
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.DictApi
import com.cylazo.base.App
import com.cylazo.model.DictWord
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.util.DialogUtil
import com.cylazo.util.LoginManager
import kotlinx.android.synthetic.main.layout_dict_word.view.*

object WordUtil {


    // Only the latest popup is kept: each showPop popup overwrites it, and the dialog path leaves
    // it unchanged.
    private var currentPopup: PopWindow? = null

    // A non-null entity takes precedence over translation; in that case no popup is built or
    // recorded.
    private fun showPop(entity: LessonWordGrammarEntity?,translation:String?,view:View,wordLabel:Boolean,word:String,index:Int,parent:String,knowl:String,xpath:String,fword:String,autoShow:Boolean) {
        try {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val y = location[1]
            // Words in the lower half of the screen get a popup above them, and others get one
            // below; for example, with a screen height of 2000, y=1200 is treated as bottom.
            val isBottom = y > (App.screenHeight() / 2)
            val context = view.context
            val popView = ViewUtil.inflate(context, R.layout.layout_dict_word)
            // Shows only the arrow that faces the word: the top arrow when the popup sits below
            // it, the down arrow when it sits above.
            fun setTagStyle(){
                if(isBottom) {
                    ViewUtil.gone(popView.dictWordTagTop)
                    ViewUtil.visible(popView.dictWordTagDown)
                }else{
                    ViewUtil.visible(popView.dictWordTagTop)
                    ViewUtil.gone(popView.dictWordTagDown)
                }
            }
            setTagStyle()
            fun setTagLeftMargin(popWindow: PopWindow){
                // Deferred with post so that getLocationOnScreen and the measurements reflect the
                // popup after it has been shown.
                popView.post {
                    popView.dictWordTagTop.measure(0,0)
                    popView.dictWordTagDown.measure(0,0)
                    val lo = IntArray(2)
                    popView.getLocationOnScreen(lo)
                    // Centres the arrow under the word relative to the popup's left edge; for
                    // example, word x=300, popup x=200, word width 100 and arrow width 20 give a
                    // margin of 100 + 40 = 140.
                    val margin = (location[0] - lo[0]) + (view.width - popView.dictWordTagDown.measuredWidth) / 2
                    // The safe cast means the margin is left unchanged if the arrows do not use
                    // LinearLayout parameters.
                    var downParams = popView.dictWordTagDown.layoutParams as? LinearLayout.LayoutParams
                    downParams?.leftMargin = margin
                    var topParams = popView.dictWordTagTop.layoutParams as? LinearLayout.LayoutParams
                    topParams?.leftMargin = margin
                    popView.dictWordTagDown.requestLayout()
                    popView.dictWordTagTop.requestLayout()
                    // Saves the original background so the dismiss listener can restore it after
                    // the blue highlight.
                    val background = view.background
                    view.setBackgroundColor(ViewUtil.color(view.context, R.color.blue2))
                    popWindow.popupWindow.setOnDismissListener { view.background = background }
                }
            }
            if(entity != null){
                val words = arrayListOf<LessonWordGrammarEntity>()
                words.add(entity)
                DialogUtil.showKnowledgeDialog(context,"knowl",0,words)
            }else {
                val popWindow: PopWindow
                // A non-empty translation fills the text layout, while an empty string shows the
                // empty-state view instead.
                if (translation != null) {
                    if (translation.isNotEmpty()) {
                        ViewUtil.visible(popView.dictWordLayout)
                        popView.dictWordTr.text = translation
                    } else {
                        ViewUtil.visible(popView.dictWordEmpty)
                    }
                    // Measuring with unspecified specs gives the popup's natural size, which the
                    // position maths below needs before it is shown.
                    popView.measure(0, 0)
                    popWindow = PopWindow.Builder(view.context)
                        .setView(popView)
                        .setAnimationStyle(if (isBottom) R.style.PopupAnimDrip else R.style.PopupAnim)
                        .create()
                    // Centres the popup over the word, then clamps it to the range [0, screenWidth
                    // - popupWidth]; for example, word x=20, width 40 and popup width 200 give
                    // -60, which is clamped to 0.
                    var left = location[0] + (view.width / 2) - (popView.measuredWidth / 2)
                    if (left < 0) {
                        left = 0
                    } else if (left > App.screenWidth() - popView.measuredWidth) {
                        left =
                            App.screenWidth() - popView.measuredWidth // 防止水平位置超过屏幕宽度
                    }
                    // Above the word, the popup's bottom meets the word's top; below the word, it
                    // starts at the word's bottom edge.
                    val top = if (isBottom) location[1] - popView.measuredHeight else location[1] + view.height
                    // Non-focusable, so the underlying window keeps its input focus while the
                    // popup is open.
                    popWindow.popupWindow.setFocusable(false)
                    popWindow.showAtLocation(view.rootView, 0, left, top)
                    // Records the popup so dismissPopup can close it.
                    this.currentPopup = popWindow
                    setTagLeftMargin(popWindow)
                } else {
                    // A null translation is handled like an empty one and shows only the
                    // empty-state view.
                    ViewUtil.visible(popView.dictWordEmpty)
                    popView.measure(0, 0)
                    popWindow = PopWindow.Builder(view.context)
                        .setView(popView)
                        .setAnimationStyle(if (isBottom) R.style.PopupAnimDrip else R.style.PopupAnim)
                        .create()
                    var left = location[0] + (view.width / 2) - (popView.measuredWidth / 2)
                    if (left < 0) {
                        left = 0
                    } else if (left > App.screenWidth() - popView.measuredWidth) {
                        left =
                            App.screenWidth() - popView.measuredWidth // 防止水平位置超过屏幕宽度
                    }
                    val top = if (isBottom) location[1] - popView.measuredHeight else location[1] + view.height
                    popWindow.popupWindow.setFocusable(false)
                    popWindow.showAtLocation(view.rootView.rootView,0, left, top)
                    this.currentPopup = popWindow
                    setTagLeftMargin(popWindow)
                }
            }
        } catch (e: Exception) {
            // Any failure while building or positioning the popup is only logged, so nothing is
            // shown.
            e.printStackTrace()
        }
    }

    // Does nothing if no popup has been shown; the reference is not cleared after dismissal.
    fun dismissPopup() {
        this.currentPopup?.popupWindow?.dismiss()
    }

    /**
     * id: 分词id
     * view: view
     * word: 单词
     * **/
    fun showWord(words: LessonWords?,id:String,xpath:String,view: View,word:String,autoShow:Boolean=true,practice:Boolean=false){
        // Order of lookups: cached view tags first, then the LessonWords index, and only then the
        // network.
        try {
            // Full-width and ASCII punctuation tokens return before analytics or any lookup.
            if(word == "。" || word == "." || word == "，" || word == "," || word == "；" || word == ";" || word == "？" || word == "?" || word == "!" || word == "！"){
                return
            }
            // The click event is recorded only outside practice mode.
            if(!practice) {
                AnalyticsUtil.onEvent(view.context, "practice_click_word")
            }
            // The whole lookup runs only when the stored int "dict_words" equals 1; the default of
            // 0 does nothing.
            if(LoginManager.getInt("dict_words", 0) == 1) {
                ViewUtil.log(this, "分词id:${id}  xpath:${xpath}  word:${word}")
                // If either tag is set, the word was looked up before, and the else branch reuses
                // it without a network call.
                if (view.getTag(R.id.tagDictWordEntity) == null && view.getTag(R.id.tagDictWordVal) == null) {
                    var index: Int? = null
                    var isIndex = false
                    fun filterWords(lessonWords: LessonWords?) {
                        if (lessonWords != null) {
                            // indexes 格式: id|xpath|下标
                            val indexWords = "$id|$xpath|"
                            val indexes = lessonWords.indexes
                            val filterList = arrayListOf<String>()
                            indexes.forEach {
                                if (it.startsWith(indexWords)) {
                                    filterList.add(it)
                                }
                            }
                            // Only the first matching entry is used.
                            if (!filterList.isEmpty()) {
                                // A non-numeric third field gives null, and a missing third field
                                // throws; both cases fall back to the API.
                                index = filterList[0].split("|")[2].toIntOrNull()
                            }
                            // The index must be below words.size; a negative value throws in the
                            // lookup and is caught below.
                            if (index != null && lessonWords.words.size > index!!) {
                                val value = lessonWords.words[index!!]
                                // Only the translation is cached here, so later taps pass a null
                                // entity and show the popup.
                                view.setTag(R.id.tagDictWordVal, value)
                                showPop(null, value, view, true, "", 0, "", id, xpath, word, autoShow)
                                // Marks success so the API request is skipped.
                                isIndex = true
                            }
                        }
                    }
                    try {
                        filterWords(words)
                    }catch (e:Exception){
                        e.printStackTrace()
                        // Any exception in the index lookup forces the API fallback.
                        isIndex = false
                    }
                    if(!isIndex) {
                        DictApi.explain(
                            practice,
                            id,
                            xpath,
                            object : ApiCallback<DictWord>(view.context) {
                                override fun onSuccess(t: DictWord) {
                                    // Caches both the entity and its translation; a null
                                    // translation is cached as null, and later taps then show the
                                    // empty state.
                                    view.setTag(R.id.tagDictWordEntity, t)
                                    view.setTag(R.id.tagDictWordVal, t.word?.translation?.text)
                                    showPop(
                                        t.grammar,
                                        t.word?.translation?.text,
                                        view,
                                        true,
                                        "",
                                        0,
                                        "",
                                        id,
                                        xpath,
                                        word, autoShow
                                    )
                                }
                            })
                    }
                }else{
                    // Rebuilds the arguments from the tags; grammar is null when only a
                    // translation was cached.
                    showPop((view.getTag(R.id.tagDictWordEntity) as? DictWord)?.grammar,
                        view.getTag(R.id.tagDictWordVal) as? String,view,true,"",0,"",id,xpath,word,autoShow
                    )
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, so a failed lookup shows nothing.
            e.printStackTrace()
        }
    }
}
