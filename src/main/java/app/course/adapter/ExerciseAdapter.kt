/*
 * Shows exercise items as draggable cards in a RecyclerView. Each row either lays out text with
 * pinyin through the pinyin layout or shows plain text, with a card colour and animation that
 * follow the item's result. The items list is shared: DragTouchCallback reorders it in place
 * during drags, and setResultByIndex writes results into it. Those results appear only once the
 * affected rows are bound again.
 */
package app.course.adapter

import anim.pulseSuccess
import anim.shakeError
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import anim.pulseSuccess
import anim.shakeError
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.template.DragTouchListener
import com.cylazo.course.template.SortSentenceTemplate
import com.cylazo.course.view.LessonWordItem
import com.cylazo.font.FontRole
import com.cylazo.model.ExerciseItem
import com.cylazo.model.LessonWords
import app.binding2.SortSentenceBinding
import ui.hide as gone
import app.ui3.setTextColorRes
import ui.show as visible

/**
 * items is held by reference and mutated in place, so its order is always the on-screen order.
 */
class ExerciseAdapter(
    val items: ArrayList<ExerciseItem>,
    val lessonId: String,
    val lessonWords: LessonWords?,
    val dragListener: SortSentenceTemplate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isDragging = false

    /** The lesson the exercise's words are looked up in (the word popup's source id). */
    val fromId: String
        get() = lessonId

    var lastPosition = 0

    // Number of items
    override fun getItemCount(): Int {
        return items.size
    }

    // Creates the view holder for one item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SortSentenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Font roles are set once per created holder, so every later bind reuses them.
        binding.pinyinLayout.setFontRole(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION)
        return BindingViewHolder(binding)
    }

    // Binds the item at the given position
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns a BindingViewHolder.
        val holder = holder as BindingViewHolder
        val binding = holder.binding
        val item = items[position]
        handlePinyin(item, holder)
        // A new listener is set on each bind, replacing the one left from the row's previous item.
        binding.dragView.setOnTouchListener(DragTouchListener(2, this, holder))
    }

    private fun handlePinyin(item: ExerciseItem, holder: BindingViewHolder) {

        val binding = holder.binding
        with(item) {
            // The pinyin branch needs both a non-empty pinyin and the stored showPinYin flag,
            // which defaults to true. An item with empty pinyin shows plain text even when the
            // flag is on.
            if (!TextUtils.isEmpty(pinyin) && PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)) {
                val pinyinView = binding.pinyinLayout
                pinyinView.visible()
                val textView = binding.textView
                // The hidden text view still gets the default colour, because its currentTextColor
                // feeds the pinyin layout's skin and text colour below.
                textView.gone()
                textView.setTextColorRes(R.color.dy_txt_l1)
                binding.cardView.setBackgroundResource(R.drawable.bg_grid_default)
                // The prefix ties word lookups to the item's index field, e.g. index 3 gives
                // "items[3].text:".
                val lessonWordItem = LessonWordItem(lessonWords, lessonId, preXpath = "items[$index].text:")
                // post queues the layout on the UI thread to run after the visibility changes
                // above.
                pinyinView.post {
                    pinyinView.setSkin(textView.currentTextColor)
                    pinyinView.layoutWord(
                        text,
                        pinyin,
                        innerFlow = true,
                        isSentence = false,
                        textColor = textView.currentTextColor,
                        fontFamily = textView.fontFamily,
                        lessonWordItem = lessonWordItem
                    )
                }
            } else {
                val textView = binding.textView
                textView.text = text
                textView.visible()
                val pinyinLayout = binding.pinyinLayout
                pinyinLayout.gone()
                // A null result gives the neutral look. true pulses the card and sets the success
                // background, and false shakes it and sets the error background.
                result?.let {
                    textView.setTextColorRes(R.color.dy_txt_white)
                    if (it) {
                        // Animations replay on every bind of a row that has a result, including
                        // when it scrolls back into view.
                        pulseSuccess(binding.cardView)
                        binding.cardView.setBackgroundResource(R.drawable.bg_grid_success)
                    } else {
                        shakeError(binding.cardView)
                        binding.cardView.setBackgroundResource(R.drawable.bg_grid_error)
                    }
                } ?: let {
                    textView.setTextColorRes(R.color.dy_txt_l1)
                    binding.cardView.setBackgroundResource(R.drawable.bg_grid_default)
                }
            }
        }
    }

    /**
     * Matches on each item's index field rather than its list position, so it still works after
     * drags. Every matching item is updated, and no match changes nothing. Nothing is notified
     * here.
     */
    fun setResultByIndex(index: Int, result: Boolean) {
        items.filter {
            it.index == index
        }.forEach {
            it.result = result
        }
    }
}
