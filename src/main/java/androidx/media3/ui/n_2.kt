package androidx.media3.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cylazo.ai.adapter.AiImageWordAdapter
import com.cylazo.course.GrammarActivity
import com.cylazo.course.LevelTestActivity
import com.cylazo.course.LevelTestResultActivity
import com.cylazo.course.WordActivity
import com.cylazo.course.adapter.KnowlResultAdapter
import com.cylazo.discover.adapter.DiscoverLessonCategoryAdapter
import com.cylazo.ext.VocabularyCache
import com.cylazo.me.adapter.LevelCertificateAdapter
import com.cylazo.model.HomeLevelTest
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.talk.adapter.TalkSelectAdapter
import ui.ViewUtils

/**
 * The project's own row click listener (not a media3 class): [target] is the adapter, [position]
 * the tapped row, [item] its entity where the caller passes one.
 * kind 1: a recognised word of AiImageWordAdapter is selected.
 * kind 6: a word / grammar row of KnowlResultAdapter opens its word (WordActivity at the row) or
 * grammar screen.
 * kind 13: a category of DiscoverLessonCategoryAdapter is selected and handed to its callback.
 * kind 20: a certificate of LevelCertificateAdapter: a starred level opens its result, any other
 * the level test.
 * kind 24: a sentence of TalkSelectAdapter (mode 1) is checked and its index handed to the callback.
 */
class n_2(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val item: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    constructor(target: Any?, position: Int, kind: Int) : this(target, position, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as AiImageWordAdapter).select(position)
            6 -> {
                val adapter = target as KnowlResultAdapter
                val entity = item as LessonWordGrammarEntity
                val bundle = Bundle()
                if (adapter.type == 1) {
                    bundle.putSerializable("model", entity)
                    ViewUtils.launchActivity(adapter.context, GrammarActivity::class.java, bundle, 12)
                } else {
                    VocabularyCache.words.clear()
                    adapter.items?.let { VocabularyCache.words.addAll(it) }
                    VocabularyCache.selected = null
                    bundle.putInt("index", position)
                    ViewUtils.launchActivity(adapter.context, WordActivity::class.java, bundle, 12)
                }
            }
            13 -> {
                val adapter = target as DiscoverLessonCategoryAdapter
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                adapter.click(adapter.list[position])
            }
            20 -> {
                val adapter = target as LevelCertificateAdapter
                val context = adapter.context as Context
                val test = adapter.items[position] as HomeLevelTest
                val bundle = Bundle()
                bundle.putString("id", test.id)
                bundle.putInt("userScore", test.userScore ?: 0)
                if (test.unlock == 1 && (test.star ?: 0) in 1..4) {
                    bundle.putInt("score", test.userScore ?: 0)
                    ViewUtils.launchActivity(context, LevelTestResultActivity::class.java, bundle, 12)
                } else {
                    ViewUtils.launchActivity(context, LevelTestActivity::class.java, bundle, 12)
                }
            }
            24 -> {
                val adapter = target as TalkSelectAdapter
                adapter.checkedColor = position
                adapter.notifyDataSetChanged()
                (adapter.itemClickListener as (Any?) -> Unit).invoke(position)
            }
        }
    }
}
