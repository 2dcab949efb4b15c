/*
 * Binds one list of items in one of two layouts chosen by the constructor: mode 0 shows text
 * suggestions as chat-assist chips with a click action, and mode 1 shows choice cards built from
 * TalkChoiceItem entries. The mode is fixed at construction and decides which binding type
 * onBindingCreated and onBindItem cast to, so items must hold Strings in mode 0 and TalkChoiceItem
 * in mode 1. The drawables field is shared by both modes, holding the click lambda in one and the
 * background ids in the other.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.QaChatAssistItemBinding
import app.binding2.WordOptionsBinding
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone
import util.DensityUtils
import com.fasterxml.jackson.annotation.TalkUtil
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.TalkChoiceItem
import com.cylazo.util.AppSettings
import androidx.viewbinding.ViewBinding

class ChatAssistAdapter : SingleBindingAdapter<ViewBinding> {
    val mode:Int
    val items:ArrayList<Any>
    /**
     * Holds the click lambda in mode 0 and an Array<Int> of four background drawable ids in mode
     * 1, so every use must cast according to mode.
     */
    val drawables: Any
    val nightMode :Boolean

    constructor(items:ArrayList<Any>, nightMode:Boolean, itemClick:(Any)->Unit): super(QaChatAssistItemBinding::inflate){
        mode = 0
        this.items = items
        drawables = itemClick
        this.nightMode = nightMode
    }

    constructor(context: Context, items:ArrayList<Any>): super(WordOptionsBinding::inflate){
        mode = 1
        this.items = items

        drawables = arrayOf(R.drawable.talk_options1,R.drawable.talk_options2,R.drawable.talk_options3,R.drawable.talk_options4)

        // When AppSettings.nightSwitch is null, the value comes from PrefsHelper.getBoolean instead.
        nightMode = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

    }

    override fun onBindItem(
        binding: ViewBinding,
        position: Int
    ) {
        when(mode){
            0 -> {
                binding as QaChatAssistItemBinding
                try {
                    // Edge spacers: the left one shows only on the first item and the right one
                    // only on the last, so a list with a single item shows both.
                    binding.qaChatAssistLeftView.setVisibleOrGone(position == 0)
                    binding.qaChatAssistRightView.setVisibleOrGone(position == items.size - 1)
                    val item = items[position] as String
                    binding. qaChatAssistView.text = item
                    binding.qaChatAssistView.setOnClickListener(ActionClickListener(18, this, item))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else ->{
                binding as WordOptionsBinding
                try {
                    val item = items[position] as TalkChoiceItem
                    if (nightMode) {
                        binding.wordOptionsLayout.setBackgroundResource(R.drawable.talk_options_night)
                    } else {
                        // Backgrounds cycle through the four ids: position 5 gives 5 % 4 = 1,
                        // which is the second drawable.
                        binding.wordOptionsLayout.setBackgroundResource((drawables as Array<Int>)[position % drawables.size])
                    }

                    binding.wordOptionsFlowLayout.setData(16, item.title, item.pinyin)
                    val options = TalkUtil.pickTrans(item.trans)
                    binding.wordOptionsTranslation.setTextOrHide(options?.title)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBindingCreated(
        binding: ViewBinding,
        parent: ViewGroup
    ) {

        when(mode){
            0->{
                binding as QaChatAssistItemBinding
                // The background is set once per created view with a 12dp corner radius, not on
                // each bind.
                if (nightMode) {
                    binding.qaChatAssistView.setTextColorRes(R.color.dy_txt_l1)
                    val radius = DensityUtils.dpToPxFloat(parent.context, 12f)
                    val drawable = GradientDrawable()
                    PrefsHelper.setRoundBackground("#1A19B0F8", drawable, radius, binding.qaChatAssistView, drawable)
                } else {
                    // The global night switch is read again here at creation time, so the color
                    // can follow it even when the nightMode field is false.
                    val colorBg = if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "#303132" else "#F8F9FA"
                    val radius = DensityUtils.dpToPxFloat(parent.context, 12f)
                    val drawable = GradientDrawable()
                    PrefsHelper.setRoundBackground(colorBg, drawable, radius, binding.qaChatAssistView, drawable)
                }
            }
            else ->{
                super.onBindingCreated(binding, parent)
            }
        }

    }


    override fun getItemCount(): Int {
        return when(mode){
            0->items.size
            else -> items.size
        }
    }

    /** A suggestion was tapped (mode 0): the chat screen's click lambda gets its text. */
    @Suppress("UNCHECKED_CAST")
    fun onItemClick(text: String) = (drawables as (Any) -> Unit).invoke(text)
}
