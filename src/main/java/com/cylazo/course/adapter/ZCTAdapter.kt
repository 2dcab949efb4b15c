/*
 * Presents a list of word items, each with text and pinyin, as a pick-the-answers exercise. Taps
 * toggle items into selectedPositions, with at most as many picks as there are answers, and each
 * change tells the listener whether that count is reached. State moves through three stages held
 * in checked and answerShown. First is free selection; check() then marks each pick right or wrong
 * by whether some Answer holds its position; showAnswer() then reveals each answer's text and
 * pinyin under its item with delayed animations. bindItem rebuilds every row from that state on
 * each notifyDataSetChanged, checkResult grades the picks without touching any view, and reset()
 * returns to the selection stage.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as showIf
import ui.show as visible
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.Result
import com.cylazo.ext.showGuideZCT
import com.cylazo.ext.runDelayed
import com.cylazo.model.Answer
import com.cylazo.model.LessonWords
import com.cylazo.util.LocalDataUtil
import app.binding2.AnswerItemBinding as AdapterZctBinding

/**
 * textList and pinyinList are read at the same position, so pinyinList needs at least as many
 * entries as textList, whose size alone sets the item count; with answers null every checked pick
 * is styled as wrong and checkResult returns No.
 */
class ZCTAdapter(
    val context: Context,
    private val textList: List<String>,
    private val pinyinList: List<String>,
    val answers: List<Answer>?,
    private val modelWord: LessonWords?,
    private val id: String?
) : BaseBindingAdapter<AdapterZctBinding, String>(AdapterZctBinding::inflate) {
    /**
     * When true, bindItem marks the picks and drops the root click listener, so the selection is
     * frozen.
     */
    private var checked = false
    /**
     * Only read inside the checked branch of bindItem, so showAnswer has a visible effect only
     * after check.
     */
    private var answerShown = false
    /**
     * Row layout of the most recent pick, whose background is cleared when a new pick replaces it
     * once the limit is reached.
     */
    private var selectedItemLayout: View? = null
    private var selectionListener: OnAnswerSelectionListener? = null

    // 选中的位置 -> 位置
    val selectedPositions: HashMap<Int, Int> = HashMap()

    // --- 文字颜色资源 ---
    private var colorDefaultText = 2131099974
    private var colorTextGreen = 2131099993
    private var colorTextDark = 2131099976
    private var colorAnswerText = 2131100001

    /**
     * Starts from the value LocalDataUtil returns for the showPinYin key, with true passed as the
     * default; setting it rebinds every row so word pinyin and answer pinyin follow it.
     */
    var showPinYin = LocalDataUtil.getBoolean2("showPinYin", true)
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Position of the latest pick, or -1 after that pick is toggled off; this is the pick evicted
     * when the picks are full.
     */
    private var selectedIndex = -1

    fun setSelectionListener(listener: OnAnswerSelectionListener?) {
        selectionListener = listener
    }

    private fun revealPinyinLine(binding: AdapterZctBinding, adapter: ZCTAdapter) {
        // Called from a posted block so the pinyin view has been measured; the line is 20 pixels
        // wider than the text, e.g. 100 px of pinyin gives a 120 px line.
        val textWidth = binding.pinyinView.measuredWidth + 20
        binding.pinyinLineView.layoutParams.width = textWidth
        binding.pinyinLineView.animation = AnimationUtils.loadAnimation(adapter.context, com.cylazo.R.anim.zct_line_show)
        binding.pinyinLineView.visible()
    }

    /**
     * Same as revealPinyinLine, but measures and underlines the word text.
     */
    private fun revealTextLine(binding: AdapterZctBinding, adapter: ZCTAdapter) {
        val textWidth = binding.textView.measuredWidth + 20
        binding.textLineView.layoutParams.width = textWidth
        binding.textLineView.animation = AnimationUtils.loadAnimation(adapter.context, com.cylazo.R.anim.zct_line_show)
        binding.textLineView.visible()
    }

    /**
     * The popup key "subject:<position>" ties the popup to this item within the lesson given by
     * id.
     */
    private fun onItemClicked(position: Int, holder: AdapterZctBinding) {
        DictWordHelper.showWordPopup(
            modelWord,
            id.toString(),
            "subject:$position",
            holder.itemLayout,
            textList[position],
            pinyinList[position],
            null
        )
    }

    /**
     * answerIndex is the Answer's index in answers, so the key reads e.g. "answers[2].text:0"; a
     * null answer passes empty text and pinyin.
     */
    private fun onAnswerClicked(answerIndex: Int, holder: AdapterZctBinding, answer: Answer?) {
        DictWordHelper.showWordPopup(
            modelWord,
            id.toString(),
            "answers[$answerIndex].text:0",
            holder.itemAnswerLayout,
            answer?.text ?: "",
            answer?.pinyin ?: "",
            null
        )
    }

    /**
     * Every stored value equals its key, so this test amounts to whether position is already
     * picked: unpicked positions are added, picked ones toggled off.
     */
    private fun onItemSelected(position: Int, holder: AdapterZctBinding) {
        val selectedOriginalIndex = selectedPositions[position]
        if (selectedOriginalIndex == null || selectedOriginalIndex != position) {
            // 已选满时替换上一次选中的项
            if (selectedPositions.size >= (answers?.size ?: 0)) {
                // With two answers and picks {1, 3}, 3 being the latest, tapping 5 removes 3 and
                // adds 5, leaving {1, 5}.
                val lastIndex = selectedIndex
                if (lastIndex != -1) {
                    selectedPositions.remove(lastIndex)
                    selectedItemLayout?.background = null
                }
            }
            selectedPositions[position] = position
            holder.itemLayout.setBackgroundResource(2131231866)
            selectedIndex = position
            selectedItemLayout = holder.itemLayout
        } else {
            // Toggling off leaves no latest pick to evict until another item is picked.
            selectedPositions.remove(position)
            holder.itemLayout.background = null
            selectedIndex = -1
            selectedItemLayout = null
        }
        // Fires on every tap; it is true only when the pick count equals the answer count, and
        // always false when answers is null.
        selectionListener?.onAllSelected(answers != null && selectedPositions.size == answers.size)
    }

    interface OnAnswerSelectionListener {
        fun onAllSelected(allSelected: Boolean)
    }

    /**
     * Rows are recycled, so colors, text, backgrounds, the answer area and both underlines are
     * reset before the stage-specific styling; any exception is printed and leaves the row as far
     * as it got.
     */
    override fun bindItem(holder: AdapterZctBinding, position: Int) {
        try {
            with(holder) {
                this.textView.setTextColorRes(colorDefaultText)
                this.pinyinView.setTextColorRes(colorDefaultText)

                this.textView.text = textList[position]
                this.pinyinView.text = pinyinList[position]

                this.pinyinView.showIf(showPinYin)
                this.itemLayout.background = null
                this.itemAnswerLayout.gone()
                this.pinyinLineView.gone()
                this.textLineView.gone()
                this.itemContentLayout.background = null

                // Only the middle row triggers the guide, e.g. position 2 of 5 items.
                if (position == itemCount / 2) {
                    this.root.showGuideZCT()
                }

                if (checked) {
                    this.dottedLineView.visible()
                    this.dottedAnswerLineView.visible()

                    if (answerShown) {
                        var currentIndexInAnswers = 0
                        // If several answers share this position the last one is used; its index
                        // from indexOf goes into the answer popup key.
                        val answerObject = answers?.lastOrNull { it.position == position }

                        if (answerObject != null) {
                            currentIndexInAnswers = answers?.indexOf(answerObject) ?: 0
                            this.itemAnswerLayout.visible() // 显示答案区域
                            this.itemContentLayout.setBackgroundResource(2131231864) // 答案项背景

                            // 动画显示拼音下划线 (如果拼音可见)
                            if (showPinYin) {
                                // Posting waits for layout so measuredWidth is set when the line
                                // width is computed.
                                this.pinyinView.post {
                                    revealPinyinLine(holder, this@ZCTAdapter)
                                }
                            }
                            // 动画显示文本下划线
                            this.textView.post {
                                revealTextLine(holder, this@ZCTAdapter)
                            }

                            this.textView.setTextColorRes(colorAnswerText) // 答案文本颜色
                            this.pinyinView.setTextColorRes(colorAnswerText) // 答案拼音颜色
                            // Invisible rather than gone keeps the answer text's space, so the row
                            // does not change height when the delayed animation shows it; answer
                            // pinyin is gone instead when pinyin is hidden.
                            this.textAnswerView.invisible() // 先隐藏答案文本，用于后续动画

                            if (showPinYin) {
                                this.pinyinAnswerView.invisible()
                            } else {
                                this.pinyinAnswerView.gone()
                            }

                            this.textAnswerView.text = answerObject.text
                            this.pinyinAnswerView.text = answerObject.pinyin

                            // 设置延迟执行的动画
                            this@ZCTAdapter.runDelayed(1000L) {
                                // Runs after a delay of 1000 ms, on the views of the binding
                                // captured here.
                                this.textAnswerView.animation = AnimationUtils.loadAnimation(context, com.cylazo.R.anim.zct_answer_show)
                                this.pinyinAnswerView.animation = AnimationUtils.loadAnimation(context, com.cylazo.R.anim.zct_answer_show)

                                this.textAnswerView.visible() // 显示答案文本
                                this.pinyinAnswerView.showIf(showPinYin) // 根据拼音开关确定是否可见
                            }
                        }
                        // In the answer stage, taps open word popups instead of changing picks.
                        this.itemLayout.setOnClickListener {
                            onItemClicked(position, holder)
                        }
                        this.itemAnswerLayout.setOnClickListener {
                            onAnswerClicked(currentIndexInAnswers, holder, answerObject)
                        }
                    } else {
                        // Checked but without answers shown, only picked rows get styling: a pick
                        // whose position no Answer holds is styled as wrong, any other pick as
                        // right, and unpicked rows keep the default look.
                        val selectedOriginalIndex = selectedPositions[position]
                        if (selectedOriginalIndex != null && selectedOriginalIndex == position) {
                            val answerObject = answers?.lastOrNull { it.position == position }
                            if (answerObject == null) {
                                // 选错
                                this.itemLayout.setBackgroundResource(2131231865)
                                this.textView.setTextColorRes(colorTextDark)
                                this.pinyinView.setTextColorRes(colorTextDark)
                            } else {
                                // 选对
                                this.itemLayout.setBackgroundResource(2131231867)
                                this.textView.setTextColorRes(colorTextGreen)
                                this.pinyinView.setTextColorRes(colorTextGreen)
                            }
                        }
                    }
                } else {
                    // Before checking, picked rows get the same selected background that
                    // onItemSelected sets.
                    val selectedOriginalIndex = selectedPositions[position]
                    if (selectedOriginalIndex != null && selectedOriginalIndex == position) {
                        this.itemLayout.setBackgroundResource(2131231866)
                    }
                }

                // Once checked, clicks no longer change the selection, so the root listener
                // from an earlier bind is removed.
                if (!checked) {
                    this.root.setOnClickListener {
                        onItemSelected(position, holder)
                    }
                } else {
                    this.root.setOnClickListener(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Yes needs both as many picks as answers and no pick outside the answers' positions; answers
     * at 2 and 4 with picks {2, 5} have the right count, but 5 remains after removal, giving No.
     */
    fun checkResult(): Result {
        val result = if (answers != null && selectedPositions.size == answers.size) Result.Yes else Result.No
        // The copy lets answer positions be removed for the comparison without altering the live
        // selection.
        val map = selectedPositions.clone() as HashMap<*, *>
        answers?.forEach { answer ->
            map.remove(answer.position)
        }
        // 有选中但不是答案的位置即为错误
        return if (map.size > 0) Result.No else result
    }

    /**
     * Clears the picks and both stage flags, then rebinds, so every row returns to the selection
     * stage.
     */
    fun reset() {
        checked = false
        answerShown = false
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    /** The answer rows under the words (set by showAnswer, cleared by reset). */
    var showAnswerLines: Boolean
        get() = answerShown
        set(value) {
            // Setting this or isAnswerMode does not rebind, so rows keep their look until the next
            // notifyDataSetChanged, unlike showAnswer and check.
            answerShown = value
        }

    /** The picks are marked right or wrong (set by check, cleared by reset). */
    var isAnswerMode: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    /**
     * Alias of showAnswer.
     */
    fun showAnswers() = showAnswer()

    fun showAnswer() {
        answerShown = true
        notifyDataSetChanged()
    }

    /**
     * Freezes selection and rebinds every row to show right and wrong picks.
     */
    fun check() {
        checked = true
        notifyDataSetChanged()
    }

    /**
     * Only textList decides the count.
     */
    override fun getItemCount(): Int = textList.size
}
