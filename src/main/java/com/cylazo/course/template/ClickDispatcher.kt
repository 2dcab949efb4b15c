/*
 * One click listener serves several screens, with behaviour picked by kind. Target, position, data
 * and extra are untyped, and each branch casts them to the types it expects, so a listener built
 * with mismatched arguments fails with ClassCastException only when clicked. The branches play
 * pinyin audio and highlight the tapped cell, open dictionary word popups for exercise words,
 * toggle a reminder-day preference, start translating a chat message, switch task-center tabs, or
 * select a product and report it to a callback.
 */
package com.cylazo.course.template

import app.adapter.LambdaBindingAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.l0_2
import androidx.datastore.preferences.AnalyticsTracker
import app.binding2.DragWordItemBinding
import app.binding2.TaskTabBinding
import app.binding2.TktWordItemBinding
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.ItemViewState
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.toJson2
import com.cylazo.guide.adapter.WeekTagAdapter
import com.cylazo.me.vip.view.PlusItemLayout
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ExerciseModel
import com.cylazo.model.ProductItem
import com.cylazo.model.QuestGroup
import com.cylazo.model.TargetPycomb
import com.cylazo.task.TaskCenterActivity
import com.cylazo.talk.adapter.TalkMessageAdapter
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.util.AppSettings as AppPrefs
import java.io.Serializable
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes
import ui.show
import ui.splitWords as splitItems

/** Click handler shared by several screens; [kind] selects which one it serves. */
class ClickDispatcher(
    val target: Any?,
    val position: Int,
    val data: Any?,
    val extra: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Both secondary constructors only widen argument types. The BaseCardView overload takes data
     * before position, so its callers must pass arguments in that order.
     */
    constructor(target: KeyEvent.Callback?, position: Int, data: Any?, extra: Serializable?, kind: Int) :
            this(target as Any?, position, data, extra as Any?, kind)

    constructor(target: BaseCardView<*>?, data: Any?, position: Int, extra: Any?, kind: Int) :
            this(target, position, data, extra, kind)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val v = target as PinyinGridTemplate
                val data = data as TargetPycomb
                val extra = extra as Array<TextView>

                (v.context as BaseAudioActivity).playFile(data.items[position]?.audio, false)

                // Only the cell at position gets the theme colour and the play box, and every
                // other cell is reset to the default look, so repeated taps move the highlight.
                extra.forEachIndexed { index, textView ->
                    if (position == index) {
                        textView.setTextColor(v.themeColor)
                        textView.setBackgroundResource(R.drawable.pinyin_grid_item_box_play)
                    } else {
                        textView.setTextColor(v.primaryColor)
                        textView.setBackgroundResource(R.drawable.pinyin_grid_item_box)
                    }
                }
            }
            1 -> {
                val v = target as SortTktExercise
                val data = data as View
                val extra = extra as ExerciseModel?

                val binding = DragWordItemBinding.bind(view!!)
                binding.lineView.show()

                // The path string joins the row tag and the word index. For example, tag 2 and
                // position 3 give "items[2].text:3".
                DictWordHelper.showWordPopup(
                    v.modelWord,
                    v.fromId,
                    "items[${data.tag}].text:$position",
                    view,
                    binding.textView.text.toString(),
                    binding.textPinyinView.text.toString(),
                    null,
                    extra?.toJson2(),
                    v.fromSentence
                )
            }
            2 -> {
                val v = target as SortTktExercise
                val data = data as ItemViewState
                val extra = extra as ExerciseModel?

                val item = v.model.items[data.position]
                // Position indexes the words of the item's split text, not the rows.
                val text = item.text.splitItems()[position]
                // The pinyin may split into fewer pieces than the text. Any exception here falls
                // back to empty pinyin, so the popup still opens.
                val pinyin = try {
                    item.pinyin.splitItems()[position]
                } catch (_: Exception) {
                    ""
                }

                DictWordHelper.showWordPopup(
                    v.modelWord,
                    v.fromId,
                    "items[${item.index}].text:$position",
                    view!!,
                    text,
                    pinyin,
                    null,
                    extra?.toJson2(),
                    v.fromSentence
                )
            }
            3 -> {
                val v = target as ExerciseAnalysisView
                val data = data as View
                val extra = extra as TktWordItemBinding

                DictWordHelper.showWordPopup(
                    v.modelWord,
                    v.fromId,
                    "items[${data.getTag(R.id.tkt_box_select_tag)}].text:$position",
                    view!!,
                    extra.tktWordCardTextView.text.toString(),
                    extra.tktWordCardPinyinView.text.toString(),
                    fromSentence = v.fromSentence
                )
            }
            4 -> {
                val v = target as String
                val data = data as List<String>
                val extra = extra as WeekTagAdapter

                // This works as a toggle keyed by target. If nothing is stored, it stores data[1]
                // and logs an event whose name depends on whether the adapter is selectable. If a
                // value is stored, it clears it to empty, so a second tap undoes the first.
                if (TextUtils.isEmpty(AppPrefs.getStringPrefOrDefault(v, ""))) {
                    AppPrefs.putStringPref(v, data[1])
                    if (extra.selectable) {
                        AnalyticsTracker.logEvent(extra.context, "newUserGuide_studyRemind_reminderDate_${extra.weekKeys[position]}")
                    } else {
                        AnalyticsTracker.logEvent(extra.context, "my_studyRemind_reminderDate_${extra.weekKeys[position]}")
                    }
                } else {
                    AppPrefs.putStringPref(v, "")
                }
                // The whole adapter is refreshed so every day row reflects the changed preference.
                extra.notifyDataSetChanged()
            }
            5 -> {
                val v = target as ImageView
                val data = data as ChatMessageModel
                val extra = extra as TalkMessageAdapter

                // The icon spins indefinitely with a one-second period. The spin starts before the
                // content check, so empty or missing content cancels it at once and no request is
                // made.
                val animator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }

                val content = data.data_json?.content
                if (content.isNullOrEmpty()) {
                    animator.cancel()
                    return
                }

                TalkUserApi.translateText(
                    data.data_json?.content ?: "",
                    l0_2(data, position, animator, extra, 2)
                )
            }
            6 -> {
                val v = target as TaskCenterActivity
                val data = data as LambdaBindingAdapter
                val extra = extra as QuestGroup

                val tabs = v.binding.tabLayout
                // All tab children are restyled on every click. Only the clicked tab loads its
                // group's items into the adapter, and null items become an empty list.
                for (i in 0 until tabs.childCount) {
                    val binding = TaskTabBinding.bind(tabs.getChildAt(i))
                    if (i != position) {
                        binding.tabLineView.invisible()
                        binding.tabLabelView.setTextColorRes(R.color.dy_txt_l3)
                    } else {
                        data.replaceItems(extra.items ?: arrayListOf())
                        binding.tabLineView.show()
                        binding.tabLabelView.setTextColorRes(R.color.dy_txt_l1)
                    }
                }
            }
            else -> {
                val v = target as PlusItemLayout
                val data = data as (ProductItem) -> Unit
                val extra = extra as ProductItem

                // The selection is stored and the styles are refreshed before the callback
                // receives the chosen product.
                v.selectedIndex = position
                v.refreshItemStyles()

                data.invoke(extra)
            }
        }
    }
}
