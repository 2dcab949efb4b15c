/*
 * Handles taps on option items in the flow layout of a fill-in-the-blank exercise. Tapping an
 * unselected option copies its word tiles into the first empty answer card, and tapping a selected
 * option empties every card that holds it. The listener then flips the option's checked state,
 * restyles it and may play its audio. Cards are linked to options through the R.id.tkt_index and
 * R.id.tkt_answer_index view tags, and setEmpty plus relayout keep the flow layout in step with
 * them. Any exception is only printed, so view changes made before the failure stay in place.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.LayoutInflater
import app.ui3.setVisibleOrGone as showOrHide
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.FlowLayout
import com.cylazo.model.BaseExrType
import com.cylazo.model.ExerciseItem
import com.cylazo.util.LocalDataUtil
import app.binding2.OptionsTktWordBinding as TktOptionBinding
import app.binding2.TktWordBinding as TktWordCardBinding
import app.binding2.TktWordItemBinding

class TktItemClickListener(
    private val tkt: LayoutTKT,
    private val type: BaseExrType?,
    private val context: Context
) : FlowLayout.OnItemClickListener {

    override fun onItemClick(item: FlowLayout.FlowItem) {
        try {
            // Taps are ignored while tkt.autoQuestion is true.
            if (tkt.autoQuestion) return
            // A new selection needs an unfilled blank, but a selected option can always be
            // withdrawn.
            if (!item.isChecked() && !tkt.hasUnfilledBlank()) return
            // Views whose R.id.flow_selected tag is 1 take no taps.
            if (item.getView().getTag(R.id.flow_selected) == 1) return

            tkt.animateCorrectView(item.getView())

            val flowLayout = tkt.binding.subjectLayout
            for (extItem in flowLayout.items) {
                // only answer cards (blanks) carry this tag
                if (extItem.getView().getTag(R.id.flow_answer) != null) {
                    val cardView = TktWordCardBinding.bind(extItem.getView())
                    // isChecked() is read before the toggle further down, so here it means the
                    // option was already selected.
                    if (item.isChecked()) {
                        // a selected option is withdrawn: empty every card holding it
                        val cardIndex = ((tkt.json.items[item.getPosition()] as ExerciseItem).index)
                        // The is Int check skips cards that hold no option, since their tag is
                        // null.
                        if (cardView.root.getTag(R.id.tkt_index) is Int && cardIndex == cardView.root.getTag(R.id.tkt_index)) {
                            cardView.tktWordCardView.setBackgroundResource(R.drawable.tkt_answer_card_normal)
                            cardView.tktWordCardLayout.removeAllViews()
                            extItem.setEmpty(true)
                            val layout2 = tkt.binding.subjectLayout
                            layout2.relayout()
                            // Clearing the tag marks the card as empty, so the fill branch can
                            // reuse it later.
                            cardView.root.setTag(R.id.tkt_index, null)
                        }
                    } else if (cardView.root.getTag(R.id.tkt_index) == null) {
                        // fill the first empty card with the option's words
                        cardView.tktWordCardView.setBackgroundResource(R.drawable.tkt_answer_card_active)
                        // Old tiles are removed so that a card never mixes words from two options.
                        cardView.tktWordCardLayout.removeAllViews()
                        val itemView = TktOptionBinding.bind(item.getView())
                        val pinyinChildren = itemView.tktOptionPinyinView.childCount
                        for (i in 0 until pinyinChildren) {
                            val child = itemView.tktOptionPinyinView.getChildAt(i)
                            val wordItemView = TktWordItemBinding.inflate(LayoutInflater.from(cardView.tktWordCardLayout.context), cardView.tktWordCardLayout, false)
                            cardView.tktWordCardLayout.addView(wordItemView.root)
                            // Each tile's text comes from tags on the option's pinyin children,
                            // not from their displayed text.
                            wordItemView.tktWordCardTextView.text = child.getTag(R.id.tkt_pinyin_text2)?.toString()
                            if (type?.config?.itemsPinyin == true) {
                                wordItemView.tktWordCardPinyinView.text = child.getTag(R.id.tkt_pinyin)?.toString()
                                // Pinyin tiles are shown only if the showPinYin preference is on,
                                // and it defaults to true.
                                wordItemView.tktWordCardPinyinView.showOrHide(LocalDataUtil.instance.getBoolean2("showPinYin", true))
                            }
                        }
                        // The exercise index and option position are stored so that withdrawal and
                        // other code can match this card.
                        extItem.getView().setTag(R.id.tkt_index, (tkt.json.items[item.getPosition()] as ExerciseItem).index)
                        extItem.getView().setTag(R.id.tkt_answer_index, item.getPosition())
                        extItem.setEmpty(false)
                        val layout2 = tkt.binding.subjectLayout
                        layout2.relayout()
                        // Only one card is filled per tap, while withdrawal goes on to clear every
                        // matching card.
                        break
                    }
                }
            }
            val v = TktOptionBinding.bind(item.getView())
            // After setChecked the let block reads the new state, so the true branch means just
            // selected.
            item.setChecked(v.item, !item.isChecked()).let {
                if (item.isChecked()) {
                    if (LocalDataUtil.instance.getBoolean2("playItemAudio", true) && tkt.model.type?.config?.itemsAudio == true) {
                        // Audio lookup uses the option's own index tag, not its position. A
                        // missing or non-numeric tag becomes -1.
                        val itemIndex = item.getView().getTag(R.id.tkt_option_index).toString().toIntOrNull() ?: -1
                        // The first item whose index matches supplies the audio URL, and no match
                        // means no playback.
                        val url = tkt.json.items?.firstOrNull { it.index == itemIndex }?.audio
                        if (url != null) {
                            (context as? BaseAudioActivity)?.startPlay(url, true)
                        }
                    }
                    // Selected options get the highlighted background and the title text color.
                    v.item.setBackgroundResource(R.drawable.exercises_item_white_select)
                    tkt.applyGroupTextSize(v.tktOptionPinyinView, R.color.titleColor)
                } else {
                    v.item.setBackgroundResource(R.drawable.exercises_item_white)
                    tkt.applyGroupTextSize(v.tktOptionPinyinView, R.color.tktOptionColor)
                }
            }

            tkt.animateButtonBarStatic()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
