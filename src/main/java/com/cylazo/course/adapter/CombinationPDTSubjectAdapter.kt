/*
 * Binds a list of Combination rows into a RecyclerView and turns the user's picks into PTDAnswer
 * results. Each row is drawn in one of three states: showAnswer set shows the expected answer,
 * showResult set shows the user's answer marked right or wrong, and neither set is input mode,
 * where currentIndex marks the slot being filled. showAnswer wins when both flags are set. The
 * flags, currentIndex and the list are plain fields, so callers must request a rebind themselves
 * after changing them. The adapter registers for font changes when built, unregisters when
 * detached from its RecyclerView, and redraws every row on a change.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterCombinationSubjectPdtBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.character.CharacterHelper
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.ext.applyJapaneseTypeface as applyFont
import com.cylazo.font.FontChangeType
import com.cylazo.font.FontScaleLevel
import com.cylazo.model.Combination
import com.cylazo.model.PTDAnswer
import com.cylazo.util.AppSettings
import app.font.FontChangeDispatcher
import app.font.FontChangeListener
import app.ui3.setTextColorRes
import util.DensityUtils

class CombinationPDTSubjectAdapter(context: Context) :
    SingleBindingAdapter<AdapterCombinationSubjectPdtBinding>(AdapterCombinationSubjectPdtBinding::inflate), FontChangeListener {

    var showResult: Boolean = false
    var showAnswer: Boolean = false
    /**
     * Only used in input mode, and only for rows whose user answer is null or empty, so a filled
     * row never shows the current box even when its position matches.
     */
    var currentIndex: Int = 0

    val combinations = ArrayList<Combination>()

    /** The rows (the same list as combinations). */
    val items: ArrayList<Combination>
        get() = combinations
    /**
     * Chosen once when the adapter is built: in night mode (the cached setting, or the stored
     * preference when that is null) both success and error fall back to white, so a later
     * night-mode switch needs a new adapter.
     */
    private val successColor =
        if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) R.color.dy_txt_white else R.color.text_word_link_success
    private val errorColor =
        if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) R.color.dy_txt_white else R.color.text_word_link_error
    /**
     * A single drawable instance, shared as the row background by every row in answer mode, with a
     * 13dp radius converted to pixels using the constructor's context.
     */
    private val background: GradientDrawable = PrefsHelper.createDrawable("#335CD47A", "color").also {
        CharacterHelper.setDrawableColorRadius("#335CD47A", it, DensityUtils.dp2px(context, 13).toFloat())
    }

    /**
     * The click listener checks only whether this is non-null.
     */
    var listener: ExerciseTemplateFactory? = null

    init {
        // Paired with the removal in onDetachedFromRecyclerView.
        FontChangeDispatcher.addListener(this)
    }

    override fun getItemCount(): Int {
        return combinations.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        FontChangeDispatcher.removeListener(this)
    }

    override fun onBindingCreated(binding: AdapterCombinationSubjectPdtBinding, group: ViewGroup) {
        super.onBindingCreated(binding, group)
        // The typeface is applied once per created view, not on every bind.
        binding.combinationPDTSubjectText.applyFont()
        binding.combinationPDTSubjectAnswer.applyFont()
    }

    override fun onBindItem(binding: AdapterCombinationSubjectPdtBinding, i: Int) {
        try {
            val item = combinations[i]

            binding.combinationPDTSubjectText.setText(item.text ?: "")
            binding.combinationPDTSubjectPinyin.setText(item.pinyin ?: "")
            binding.combinationPDTSubjectTrans.setText(item.translation ?: "")
            if (showAnswer) {
                // Answer and result modes drop the answer box's own background and style the whole
                // row instead.
                binding.combinationPDTSubjectAnswerItem.background = null
                binding.combinationPDTSubjectAnswer.setText(item.answerText ?: "")
                binding.combinationPDTSubjectAnswerPinyin.setText(item.answerPinyin ?: "")
                // Every text takes the neutral answer colour, whether or not the user's pick was
                // right.
                binding.combinationPDTSubjectTrans.setTextColorRes(R.color.dy_txt_answer)
                binding.combinationPDTSubjectText.setTextColorRes(R.color.dy_txt_answer)
                binding.combinationPDTSubjectPinyin.setTextColorRes(R.color.dy_txt_answer)
                binding.combinationPDTSubjectAnswer.setTextColorRes(R.color.dy_txt_answer)
                binding.combinationPDTSubjectAnswerPinyin.setTextColorRes(R.color.dy_txt_answer)
                binding.combinationPDTSubjectItem.background = background
                binding.root.setOnClickListener(
                    CombinationItemClickListener(
                        this,
                        i,
                        0
                    )
                )
            } else {
                // Result and input modes both show the user's pick, and a null pick shows as empty
                // text.
                binding.combinationPDTSubjectAnswer.setText(item.answerUser ?: "")
                binding.combinationPDTSubjectAnswerPinyin.setText(item.answerUserPinyin ?: "")
                if (showResult) {
                    binding.combinationPDTSubjectAnswerItem.background = null
                    // A null pick is always wrong, even when answerText is also null; e.g.
                    // answerUser "好" with answerText "好" goes green, and answerUser null goes red.
                    if (item.answerUser == null || item.answerUser != item.answerText) {
                        binding.combinationPDTSubjectText.setTextColorRes(errorColor)
                        binding.combinationPDTSubjectPinyin.setTextColorRes(errorColor)
                        binding.combinationPDTSubjectAnswer.setTextColorRes(errorColor)
                        binding.combinationPDTSubjectAnswerPinyin.setTextColorRes(errorColor)
                        binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_error)
                    } else {
                        binding.combinationPDTSubjectText.setTextColorRes(successColor)
                        binding.combinationPDTSubjectPinyin.setTextColorRes(successColor)
                        binding.combinationPDTSubjectAnswer.setTextColorRes(successColor)
                        binding.combinationPDTSubjectAnswerPinyin.setTextColorRes(successColor)
                        binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_success)
                    }
                    binding.root.setOnClickListener(
                        CombinationItemClickListener(
                            this,
                            i,
                            1
                        )
                    )
                } else {
                    // In input mode, with currentIndex 2, an empty row 2 gets voc_box_current, an
                    // empty row 3 gets voc_box_selected, and any filled row gets voc_box_default.
                    binding.combinationPDTSubjectItem.setBackgroundResource(R.drawable.voc_pdt_default)
                    if (!item.answerUser.isNullOrEmpty()) {
                        binding.combinationPDTSubjectAnswerItem.setBackgroundResource(R.drawable.voc_box_default)
                    } else {
                        if (i == currentIndex) {
                            binding.combinationPDTSubjectAnswerItem.setBackgroundResource(R.drawable.voc_box_current)
                        } else {
                            binding.combinationPDTSubjectAnswerItem.setBackgroundResource(R.drawable.voc_box_selected)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The answers picked so far (= buildAnswers). */
    fun selectedAnswers(): ArrayList<PTDAnswer> = buildAnswers()

    /**
     * Builds one PTDAnswer per row, in list order, with the id turned into a string through the
     * template; e.g. text "你", answerUser "好" and answerText "好" give answer "你好" marked correct.
     */
    fun buildAnswers(): ArrayList<PTDAnswer> {
        val answers = ArrayList<PTDAnswer>()
        for (i in combinations) {
            var isCorrect = false
            // A missing user answer adds nothing. For text "好" with no user answer, the result
            // is "好".
            var answer = "${i.text}${i.answerUser ?: ""}"
            // An empty pick is never correct, even if answerText is empty too.
            if ((i.answerUser?.isNotEmpty() == true) && i.answerUser == i.answerText) {
                isCorrect = true
            }
            val trans = i.translation
            answers.add(PTDAnswer("${i.id}", isCorrect, answer, trans))
        }
        return answers
    }

    /**
     * Any font change rebinds every row.
     */
    override fun onFontChanged(level: FontScaleLevel, type: FontChangeType) = notifyDataSetChanged()
}
