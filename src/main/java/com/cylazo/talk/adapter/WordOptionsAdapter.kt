/*
 * Binds each TalkChoiceItem to an inflated word-options row, setting a background, the title with
 * pinyin, and a translation title. In night mode every row gets one fixed background; otherwise
 * rows cycle through four backgrounds by position.
 */
package com.cylazo.talk.adapter

import android.content.Context
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as showText
import app.binding2.WordOptionsBinding as AdapterWordOptionsBinding
import com.cylazo.model.TalkChoiceItem
import com.fasterxml.jackson.annotation.TalkUtil
import com.cylazo.util.LocalDataUtil

class WordOptionsAdapter(
    private val context: Context,
    private val list: ArrayList<TalkChoiceItem>
) : BaseBindingAdapter<AdapterWordOptionsBinding, TalkChoiceItem>({ l, p, a -> AdapterWordOptionsBinding.inflate(l, p, a) }) {

    private val resIds = arrayOf(2131231600, 2131231601, 2131231602, 2131231603)
    // Evaluated once at construction, so a later night-mode switch leaves this adapter unchanged.
    private val backgroundRes = if (LocalDataUtil.isNightMode())
        2131231604 else
        null
    override fun bindItem(binding: AdapterWordOptionsBinding, position: Int) {
        binding.run {
            try {
                val bean = list[position]
                if (backgroundRes == null) {
                    // Position 5 gives 5 % 4 = 1, the second id.
                    wordOptionsLayout.setBackgroundResource(resIds[position % resIds.size])
                } else {
                    wordOptionsLayout.setBackgroundResource(backgroundRes)
                }
                wordOptionsFlowLayout.setContent(
                    16,
                    bean.title, bean.pinyin
                )
                wordOptionsTranslation.showText(TalkUtil.pickTrans(bean.trans)?.title)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
