/*
 * Builds a grammar card as one vertical column of views from a list of grammar details. setData
 * clears the inherited detailViews and translationViews lists, removes the old children, then
 * hands each detail to addGraphicDetail. addGraphicDetail adds a title, recurses into frame
 * elements, and adds sentences, an image, sentence lists and a translation in a fixed order. Each
 * sentence row comes from addGraphicSentence and holds a word flow, an audio button, a translation
 * and a picture. Play buttons and translation views are gathered into the two lists as they are
 * created, and applyAttributes tints text from the detail's colour strings.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding2.GrammarSentenceBinding
import com.cylazo.base.AppContextHolder
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.loadImage
import com.cylazo.font.FontRole
import com.cylazo.font.FontTextView
import com.cylazo.model.GrammarAttribute
import com.cylazo.model.GrammarData
import com.cylazo.model.GrammarDetail
import com.cylazo.model.GrammarSentence
import com.cylazo.model.LessonWordGrammarEntity
import ui.show
import util.DensityUtils

/**
 * The grammar explanation under the name the grammar pages and dialogs give it.
 */
class GrammarView(context: Context, attrs: AttributeSet?) : GrammarExplainView(context, attrs) {
    /** Once the template is ready, the sentences' words can be tapped. */
    fun onTemplateReady(ready: Boolean) = setFlowsSelectable(ready)

    /** Set while the card's sentences play one after another: the played queue is then left as it is (DelayedAction 8). */
    var locked = false

    /**
     * The graphic grammar card of [entity]: each detail in order, its title (attaches) first, then its data: a frame's
     * elements, the grammar and the sentence (words over pinyin, audio, translation, image), an image, a list of
     * sentences, a translation. A detail's attributes colour its views (color: text; background when showBg is not false).
     * The card's background images keep what the layout gives them; isExample: the sentences are the grammar's examples.
     */
    fun setData(
        entity: LessonWordGrammarEntity,
        details: List<GrammarDetail>,
        topBackground: ImageView?,
        bottomBackground: ImageView?,
        isExample: Boolean
    ) {
        // The lists are cleared together with the children so they hold only this card's views;
        // without this, a second setData would keep the previous card's play buttons and
        // translations in them.
        detailViews.clear()
        translationViews.clear()
        removeAllViews()
        // Details are added in list order, so the card reads top to bottom in that order, and a
        // detail without attaches gets no title.
        details.forEach { addGraphicDetail(this, it.attaches?.title, it.attributes, it.data, isExample) }
    }

    /** The same card for the grammar dialog (TextbookGrammarDialog's second version). */
    fun bind(
        entity: LessonWordGrammarEntity,
        details: List<*>,
        topBackground: ImageView?,
        bottomBackground: ImageView?,
        isExample: Boolean
    ) = setData(entity, details.filterIsInstance<GrammarDetail>(), topBackground, bottomBackground, isExample)

    /**
     * A frame's elements, and any sentence-list element without a sentence, re-enter this method
     * with the same parent, so nested content ends up flat in one column. The attributes passed in
     * colour the title and the translation here; in sentence rows they colour only the translation
     * line.
     */
    private fun addGraphicDetail(parent: LinearLayout, title: String?, attributes: List<GrammarAttribute>?, data: GrammarData?, isExample: Boolean) {
        // This is 20 dp in pixels: the side margin of titles, images and translations and the
        // bottom margin of images and translations (titles get 10 dp below).
        val dy = DensityUtils.dpToPx(context, 20)
        if (!title.isNullOrEmpty()) {
            val titleView = FontTextView(context, null)
            titleView.setFontRole(FontRole.EXPLAIN)
            titleView.text = title
            applyAttributes(titleView, attributes)
            val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            lp.leftMargin = dy
            lp.rightMargin = dy
            lp.bottomMargin = DensityUtils.dpToPx(context, 10)
            parent.addView(titleView, lp)
        }
        // With no data, only the title (if any) is added.
        data ?: return
        // The step order fixes the visual order: frame elements, then grammar, sentence, image,
        // sentence list and translation.
        data.frame?.elements?.forEach { addGraphicDetail(parent, it.attaches?.title, it.attributes, it.data, isExample) }
        data.grammar?.let { addGraphicSentence(parent, it, attributes) }
        data.sentence?.let { addGraphicSentence(parent, it, attributes) }
        // An empty image address adds nothing.
        data.image?.address?.takeIf { it.isNotEmpty() }?.let { address ->
            val imageView = ImageView(context)
            // With adjustViewBounds set, the image's height follows its aspect ratio at full
            // width.
            imageView.adjustViewBounds = true
            val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            lp.leftMargin = dy
            lp.rightMargin = dy
            lp.bottomMargin = dy
            parent.addView(imageView, lp)
            imageView.loadImage(address, 0, 0)
        }
        data.sentences?.elements?.forEach { element ->
            val sentence = element.data?.sentence
            if (sentence != null) {
                // A listed sentence uses its element's own attributes and a CallbackDispatcher for
                // the element as its word listener, in place of the default dictionary popup.
                addGraphicSentence(parent, sentence, element.attributes, com.cylazo.course.template.CallbackDispatcher(element, 4))
            } else {
                // An element without a sentence is laid out as a detail with no title.
                addGraphicDetail(parent, null, element.attributes, element.data, isExample)
            }
        }
        data.translation?.let { translation ->
            val text = translation.text ?: translation.translations?.firstOrNull()?.text
            if (!text.isNullOrEmpty()) {
                val trView = FontTextView(context, null)
                trView.setFontRole(FontRole.EXPLAIN)
                trView.text = text
                applyAttributes(trView, attributes)
                val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                lp.leftMargin = dy
                lp.rightMargin = dy
                lp.bottomMargin = dy
                parent.addView(trView, lp)
                // Kept alongside the sentence translations in translationViews.
                translationViews.add(trView)
            }
        }
    }

    /**
     * The default listener opens the dictionary popup for the tapped word, keyed by the sentence's
     * id and "text:" plus the word index.
     */
    private fun addGraphicSentence(
        parent: LinearLayout,
        sentence: GrammarSentence,
        attributes: List<GrammarAttribute>?,
        wordClick: ItemClickListener2 = ItemClickListener2 { index, view, value, data ->
            DictWordHelper.showWordPopup(null, sentence.id ?: "", "text:$index", view, value, data.pinyin ?: "", pinYinData = data, fromSentence = true)
        }
    ) {
        // The row is inflated unattached and added right away, so its root gets the parent's
        // LinearLayout params; the bottom margin set at the end depends on those params.
        val binding = GrammarSentenceBinding.inflate(LayoutInflater.from(context), parent, false)
        parent.addView(binding.root)
        // Font roles come before setData, because the flow reads them when setData builds its
        // adapter.
        binding.grammarSentenceLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
        binding.grammarSentenceLayout.setData(1, sentence.text, sentence.pinyin)
        // The flow's click wrapper reads this listener at tap time, so setting it after setData
        // still takes effect.
        binding.grammarSentenceLayout.setOnItemClickListener(wordClick)
        // The "showPinYin" preference defaults to true. setPinyinVisible posts its work, so it
        // applies once the word rows exist.
        binding.grammarSentenceLayout.setPinyinVisible(
            AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("showPinYin", true)
        )
        // The play button is filled and shown only when there is audio; only then is it added to
        // detailViews.
        if (!sentence.audio.isNullOrEmpty()) {
            binding.grammarSentencesPlay.mPath = sentence.audio ?: ""
            binding.grammarSentencesPlay.show()
            // The "speedSelect" preference (default false) chooses the button's drawables.
            binding.grammarSentencesPlay.updateDrawables(
                AppContextHolder.getContext().getSharedPreferences("CylaZo", Context.MODE_PRIVATE).getBoolean("speedSelect", false)
            )
            detailViews.add(binding.grammarSentencesPlay)
        }
        val tr = sentence.translation?.text
        if (!tr.isNullOrEmpty()) {
            binding.grammarSentencesTr.text = tr
            binding.grammarSentencesTr.visibility = View.VISIBLE
        } else {
            binding.grammarSentencesTr.visibility = View.GONE
        }
        // The translation view is added even when it is hidden, so there is one entry for every
        // sentence row.
        translationViews.add(binding.grammarSentencesTr)
        // The picture is loaded and shown only for a non-empty image.
        if (!sentence.image.isNullOrEmpty()) {
            binding.grammarSentencesImage.loadImage(sentence.image, 0, 0)
            binding.grammarSentencesImage.show()
        }
        // Only the translation line takes the attributes; a text colour applies to it only if it
        // is a FontTextView.
        applyAttributes(binding.grammarSentencesTr, attributes)
        (binding.root.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = DensityUtils.dpToPx(context, 20)
    }

    /** color: the text colour; background: the view's colour when showBg is not false. */
    private fun applyAttributes(view: View, attributes: List<GrammarAttribute>?) {
        // Color.parseColor throws on an unparsable string. runCatching then skips the rest of that
        // attribute (including its background), but later attributes are still applied. Later
        // attributes override earlier ones.
        attributes?.forEach { attribute ->
            runCatching {
                attribute.color?.takeIf { it.isNotEmpty() }?.let { (view as? FontTextView)?.setTextColor(Color.parseColor(it)) }
                // A missing showBg counts as true; only an explicit false suppresses the
                // background.
                if (attribute.showBg != false) {
                    attribute.background?.takeIf { it.isNotEmpty() }?.let { view.setBackgroundColor(Color.parseColor(it)) }
                }
            }
        }
    }
}
