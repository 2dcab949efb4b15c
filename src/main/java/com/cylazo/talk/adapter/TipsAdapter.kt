/*
 * Binds each TalkTopicHint of the list into a tips card: a background chosen by night mode or by
 * position, the title and pinyin words, and a translation line. The translation comes from the
 * hint's own trans data when that has a title. Otherwise it comes from googleTrMap, looked up by
 * the hint title, and only in that case can the Google marker view be shown. Any exception during
 * binding is printed, and the row keeps whatever was already set.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide
import app.ui3.setTextOrHide as setTextOrGone
import ui.show as visible
import com.cylazo.R
import app.binding2.TipsBinding as AdapterTipsBinding
import com.cylazo.model.TalkTopicHint
import com.fasterxml.jackson.annotation.TalkUtil
import com.cylazo.util.LocalDataUtil

class TipsAdapter(
    private var context: Context,
    private val list: ArrayList<TalkTopicHint>,
    private val googleTrMap: HashMap<String, String>
): BaseBindingAdapter<AdapterTipsBinding, TalkTopicHint>(
    {layoutInflater, parent, attachToParent ->
        AdapterTipsBinding.inflate(layoutInflater, parent, attachToParent)
    }
) {

    private val TipsBG = arrayOf(R.drawable.ic_talk_tips_bg_1, R.drawable.ic_talk_tips_bg_2, R.drawable.ic_talk_tips_bg_3)
    // Read once when the adapter is built, so a later night mode change only shows in a new
    // adapter.
    private val nightMode = LocalDataUtil.isNightMode()

    override fun bindItem(binding: AdapterTipsBinding, position: Int) {
        try {
            val item = list[position]
            if (nightMode) {
                binding.tipsItemLayout.setBackgroundResource(R.drawable.ic_talk_tips_bg_n)
            } else {
                // Cycles through the three day backgrounds: position 4 gives 4 % 3 = 1, the second
                // drawable.
                binding.tipsItemLayout.setBackgroundResource(TipsBG[position % TipsBG.size])
            }
            binding.tipsFlowLayout.setWords(16, item.title, item.pinyin)

            val transModel = TalkUtil.pickTrans(item.trans)
            if (transModel?.title.isNullOrEmpty()) {
                binding.tipsTransView.setTextOrGone(googleTrMap[item.title])
                // Visibility is read back so the Google marker follows whatever visibility
                // setTextOrGone left on the translation view.
                if (binding.tipsTransView.visibility == View.VISIBLE) {
                    binding.tipsGoogleTransView.visible()
                } else {
                    binding.tipsGoogleTransView.hide()
                }
            } else {
                binding.tipsGoogleTransView.hide()
                binding.tipsTransView.setTextOrGone(TalkUtil.pickTrans(item.trans)?.title)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int = list.size

}
