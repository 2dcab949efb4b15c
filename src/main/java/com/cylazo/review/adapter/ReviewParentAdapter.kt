/*
 * Shows review entries as collapsible groups: each ReviewParentModel in items is one header row
 * showing its id, and its children are drawn into the header's contentLayout only while the group
 * is open. reviewType picks the child layout: word rows go through ReviewWordItemBinding, while
 * grammar and sentence rows use an inflated layout read with findViewById. When
 * ReviewUtil.isChoice is on, header and child checkboxes mirror ReviewUtil.check and report
 * changes through ReviewCheckListener, which receives this adapter or the group binding. Child
 * views are reused across binds: all are hidden first, and new ones are inflated only when a group
 * has more children than views.
 */
package com.cylazo.review.adapter

import app.adapter.SingleBindingAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.AdapterReviewTitleBinding
import app.binding2.ReviewWordItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.ailesson.AiLessonClickHandler
import com.cylazo.course.view.markdown.StarTextBean
import com.cylazo.main.view.ItemProgressView
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.review.model.ReviewParentModel
import com.cylazo.review.model.ReviewUtil
import ui.getColorCompat
import ui.hide
import app.ui3.setTextOrHide
import ui.show
import util.dpToPx as dp2px
import androidx.viewbinding.ViewBinding
import java.util.regex.Pattern

class ReviewParentAdapter:SingleBindingAdapter<ViewBinding>(AdapterReviewTitleBinding::inflate) {

    /**
     * Backing list read by position in getItemCount and onBindItem; after changing it, call
     * refresh or a notify method so rows match.
     */
    val items = arrayListOf<ReviewParentModel>()
    /**
     * Accuracy below 60 draws a child's progress ring in the error color, and 60 or more draws it
     * in the success color.
     */
    val passScore = 60
    var reviewType:String = ""

    /**
     * Alias of reviewType; setting it does not redraw anything, so rows keep their old layout
     * until refresh or another rebind.
     */
    var type: String
        get() = reviewType
        set(value) {
            reviewType = value
        }

    fun refresh() = notifyDataSetChanged()

    /** [model]'s section (in [holder]) opens: any other open section closes first. */
    fun collapseItem(holder: AdapterReviewTitleBinding, model: ReviewParentModel) {
        // The identity check (!==) spares model even if another entry is equal by value. Each
        // closed entry is redrawn on its own through notifyItemChanged, and model.isOpen itself is
        // not changed here.
        items.forEachIndexed { index, item ->
            if (item !== model && item.isOpen) {
                item.isOpen = false
                notifyItemChanged(index)
            }
        }
    }

    /** A whole group ([model], shown in [holder]) was checked or unchecked: its rows are drawn again with their new marks. */
    fun refreshParent(holder: AdapterReviewTitleBinding, model: ReviewParentModel) = notifyDataSetChanged()

    override fun onBindItem(viewBinding: ViewBinding, position: Int) {

        val bind = viewBinding as AdapterReviewTitleBinding
        val item = items[position] as ReviewParentModel
        bind.title.text = item.id

        if(ReviewUtil.isChoice){
            bind.titleCheckBox.visibility = View.VISIBLE
            // check all
            var isVip = false
            // checked starts true and is cleared by any child that ReviewUtil.check rejects, so a
            // group with no children shows as checked, and also gets the gray box because isVip
            // stays false.
            var checked = true
            for (sub in item.children){
                if(!sub.vipOnly) isVip = true
                if(!ReviewUtil.check(sub)){
                    checked = false
                }
            }
            // Example: children whose vipOnly values are [true, false] set isVip, so the live
            // checkbox shows; if every child is vipOnly, only the gray box shows.
            if(isVip){
                bind.titleCheckBox.visibility = View.VISIBLE
                bind.checkboxGray.visibility = View.GONE
            }else{
                bind.titleCheckBox.visibility = View.GONE
                bind.checkboxGray.visibility = View.VISIBLE
            }
            bind.titleCheckBox.isChecked = checked
            // A fresh listener per bind ties the header checkbox to this group and binding, so a
            // recycled header reports for the group it now shows.
            bind.titleCheckBox.setOnCheckedChangeListener(ReviewCheckListener(item, this, bind))

        }else{
            bind.titleCheckBox.visibility = View.GONE
            bind.checkboxGray.visibility = View.GONE
        }

        // Open groups get WRAP_CONTENT height so all rebuilt child rows fit. Closed groups only
        // hide contentLayout and keep their child views for reuse on the next open.
        if(item.isOpen){
            bind.contentLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            bind.contentLayout.visibility = View.VISIBLE
            bindChildren(bind, item)

            // The arrow sits at 0° while open and at 180° while closed.
            bind.imageView.rotation = 0f

        }else{
            bind.imageView.rotation = 180f

            bind.contentLayout.visibility = View.GONE
        }

        bind.imageView.setOnClickListener(SwitchClickListener(this, 23, bind, item))
    }
    /**
     * Runs only for open groups. Fills contentLayout with one row per child, laid out by
     * reviewType, and any other reviewType leaves contentLayout untouched. Row i reuses child view
     * i or inflates a new one once i reaches childCount. Example: with 5 existing views and 3
     * children, views 3 and 4 stay hidden; with 3 views and 5 children, two more are added.
     */
    fun bindChildren(bind: AdapterReviewTitleBinding, item: ReviewParentModel) {

        if(reviewType == ReviewUtil.wordType){

            // 隐藏所有的子view
            for(i in 0 until bind.contentLayout.childCount){
                bind.contentLayout.getChildAt(i).visibility = View.GONE
            }

            val size = item.children.size
            for (i in 0 until size) {
                // New rows are inflated with attachToRoot false and appended, so view index i
                // always lines up with children[i].
                if (i >= bind.contentLayout.childCount) {
                    // inflate the word item binding reflectively
                    bind.contentLayout.addView(
                            ReviewWordItemBinding::class.java.getMethod(
                                    "inflate",
                                    LayoutInflater::class.java,
                                    ViewGroup::class.java,
                                    Boolean::class.java
                            ).invoke(
                                    null,
                                    LayoutInflater.from(bind.contentLayout.context),
                                    bind.contentLayout,
                                    false
                            ) !!.run {
                                this as ReviewWordItemBinding
                                this.root
                            }
                    )
                }
                // Every child must be a LessonWordGrammarEntity; any other type makes this cast
                // throw.
                val v = item.children[i] as LessonWordGrammarEntity

                v.run {

                    // bind wraps the existing view at index i rather than inflating, so reused and
                    // newly added rows are set up the same way.
                    val ww = ReviewWordItemBinding.bind(bind.contentLayout.getChildAt(i))
                    val vw = ww.root
                    vw.show()
                    if(i != 0) ww.line.show()

                    if(ReviewUtil.isChoice){
                        ww.checkbox.visibility = View.VISIBLE
                        ww.checkbox.tag = null
                        ww.checkbox.isChecked = ReviewUtil.check(v)
                        // The trailing 0 marks a word row for ReviewCheckListener, while grammar
                        // and sentence rows pass 1.
                        ww.checkbox.setOnCheckedChangeListener(ReviewCheckListener(v,item,bind,0))
                    }else{
                        ww.checkbox.hide()
                    }
                    ww.word.text = text
                    ww.playerView.mPath = audio?:""
                    ww.playerView.setOnActionListener(ReviewPlayerActionListener(0))

                    ww.translation.setTextOrHide(translation?.text)
                    ww.level.setTextOrHide(hsk_level)
                    ww.classifyLabel.setTextOrHide(classifyLabel)

                    (accuracy ?: 0).let { lesson_accuracy ->
                        ww.scoreProgressView.run {
                            setBgColor(bind.root.context.getColorCompat(R.color.bg_box_default))
                            setCircleWidth(bind.root.context.dp2px(2))
                            // A null accuracy counts as 0, so an ungraded row draws in the error
                            // color; for example 59 gives error and 60 gives success.
                            if (lesson_accuracy < passScore) {
                                setProgressColor(bind.root.context.getColorCompat(R.color.bg_box_error))
                            } else {
                                setProgressColor(bind.root.context.getColorCompat(R.color.bg_box_success))
                            }
                            setProgress(lesson_accuracy, 2f)
                        }
                    }

                    // The pinyin setting is read on every child bind with default true, so a
                    // changed preference shows on the next redraw.
                    val showPinYin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
                    if (showPinYin) {
                        ww.pinyin.show()
                        ww.pinyin.text = pinyin
                    }else{
                        ww.pinyin.hide()
                    }
                    // Row taps go to MultiClickListener with the row's binding, its group and its
                    // index within that group.
                    ww.root.setOnClickListener(MultiClickListener(ww, item, i, 21))

                    if (isCollect) {
                        ww.collectView.setImageResource(R.mipmap.lesson_collect_yes)
                    } else {
                        ww.collectView.setImageResource(R.mipmap.lesson_collect_no)
                    }
                    // The collect icon follows isCollect. Taps pass code 24 here, while grammar
                    // and sentence rows pass 25, both with this adapter so the row can be redrawn.
                    ww.collectView.setOnClickListener(SwitchClickListener(v, 24, this@ReviewParentAdapter, ww))
                }

            }

        }else if(reviewType == ReviewUtil.grammarType || reviewType == ReviewUtil.sentenceType){

            // 隐藏所有的子view
            for(i in 0 until bind.contentLayout.childCount){
                bind.contentLayout.getChildAt(i).visibility = View.GONE
            }

            val size = item.children.size
            for (i in 0 until size) {
                if (i >= bind.contentLayout.childCount) {
                    // Grammar and sentence rows share adapter_review_item_grammar and are read
                    // through findViewById on every bind, with no binding object.
                    bind.contentLayout.addView(
                            LayoutInflater.from(bind.root.context).inflate(
                                    R.layout.adapter_review_item_grammar,
                                    bind.contentLayout,
                                    false
                            )
                    )
                }
                val v = item.children[i] as LessonWordGrammarEntity
                v.run {

                    val vw = bind.contentLayout.getChildAt(i)
                    vw.show()
                    if(i != 0) vw.findViewById<View>(R.id.line).show()

                    if(ReviewUtil.isChoice){
                        // In choice mode, vipOnly rows also show checkboxGray next to the normal
                        // checkbox.
                        if(vipOnly){
                            vw.findViewById<View>(R.id.checkboxGray).visibility = View.VISIBLE
                        }else{
                            vw.findViewById<View>(R.id.checkboxGray).visibility = View.GONE
                        }
                        vw.findViewById<View>(R.id.checkbox).visibility = View.VISIBLE
                        vw.findViewById<CheckBox>(R.id.checkbox).tag = null
                        vw.findViewById<CheckBox>(R.id.checkbox).isChecked = ReviewUtil.check(v)
                        vw.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(ReviewCheckListener(v,item,bind,1))
                    }else{
                        vw.findViewById<View>(R.id.checkbox).visibility = View.GONE
                        vw.findViewById<View>(R.id.checkboxGray).visibility = View.GONE
                    }


                    if (isCollect) {
                        vw.findViewById<ImageView>(R.id.collectView).setImageResource(R.mipmap.lesson_collect_yes)
                    } else {
                        vw.findViewById<ImageView>(R.id.collectView).setImageResource(R.mipmap.lesson_collect_no)
                    }
                    val showPinYin = PrefsHelper.getBoolean(0, "CylaZo", "showPinYin", true)
                    if (showPinYin) {
                        vw.findViewById<View>(R.id.pinyin).show()
                        vw.findViewById<TextView>(R.id.pinyin).text = pinyin
                    }else{
                        vw.findViewById<View>(R.id.pinyin).hide()

                    }
                    vw.findViewById<ImageView>(R.id.collectView)
                            .setOnClickListener(SwitchClickListener(
                                    v, 25, this@ReviewParentAdapter, vw))


                    // Null text becomes empty, and text without any asterisk is shown as it is,
                    // with no spans.
                    val lessonText = text?:""
                    val wordView = vw.findViewById<TextView>(R.id.word)
                    val starBgColor = Color.parseColor("#19B0F8")

                    if(!lessonText.contains("*")){
                        wordView.text = lessonText
                    }else{
                        // Matches a run of asterisks, the shortest text after it, then the same
                        // run again through the backreference \1. For example, in "a**b**c" it
                        // matches "**b**".
                        val pattern = Pattern.compile("""(\*+)(.*?)\1""")
                        val matcher = pattern.matcher(lessonText)
                        val textList = mutableListOf<StarTextBean>()
                        while (matcher.find()){
                            val data = StarTextBean()
                            data.textWithStar = matcher.group()
                            // Every asterisk is stripped, including any inside the marked text, so
                            // starNumber counts both sides: "*x*" gives 2 and "**x**" gives 4.
                            data.text = data.textWithStar.replace("*", "")
                            data.startIndexWithStar = matcher.start()
                            data.endIndexWithStar = matcher.end()
                            data.starNumber = data.textWithStar.length - data.text.length
                            textList.add(data)
                        }
                        // Spans are applied to the asterisk-free text, so the match positions must
                        // be shifted to it.
                        val text = lessonText.replace("*", "")
                        var replaceNumber = 0
                        // Each start moves left by all stars removed before it, and each end also
                        // by its own stars. For "a*b*c**d**" the matches are 1..4 (2 stars) and
                        // 5..10 (4 stars); the plain text is "abcd", giving 1..2 for "b", then
                        // 5-2=3 and 10-(4+2)=4 for "d".
                        textList.forEach {
                            it.startIndex = it.startIndexWithStar - replaceNumber
                            it.endIndex = it.endIndexWithStar - (it.starNumber + replaceNumber)
                            replaceNumber += it.starNumber
                        }

                        val spannable = SpannableStringBuilder(text)
                        // two stars in total mark italic text, other counts mark highlighted text
                        textList.forEach {
                            // In the traced example, "b" (2 stars) turns italic and "d" (4 stars)
                            // takes starBgColor.
                            if (it.starNumber == 2) {
                                val span = StyleSpan(Typeface.ITALIC)
                                spannable.setSpan(span, it.startIndex, it.endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            } else {
                                val span = ForegroundColorSpan(starBgColor)
                                spannable.setSpan(span, it.startIndex, it.endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            }
                        }

                        wordView.text = spannable
                    }

                    // location fills the level view, and a null or empty location hides it.
                    if(location.isNullOrEmpty()){
                        vw.findViewById<View>(R.id.level).hide()
                    }else{
                        vw.findViewById<View>(R.id.level).show()
                        vw.findViewById<TextView>(R.id.level).text = location
                    }

                    (accuracy ?: 0).let { lesson_accuracy ->
                        vw.findViewById<ItemProgressView>(R.id.scoreProgressView).run {
                            setBgColor(bind.root.context.getColorCompat(R.color.bg_box_default))
                            setCircleWidth(bind.root.context.dp2px(2))
                            if (lesson_accuracy < passScore) {
                                setProgressColor(bind.root.context.getColorCompat(R.color.bg_box_error))
                            } else {
                                setProgressColor(bind.root.context.getColorCompat(R.color.bg_box_success))
                            }
                            setProgress(lesson_accuracy, 2f)
                        }
                    }


                    // This runs after the choice-mode block, so for vipOnly rows it overrides the
                    // checkbox state set there, turning it off and disabled, and swaps the collect
                    // icon for the lock.
                    if(vipOnly){
                        vw.findViewById<View>(R.id.collectView).hide()
                        vw.findViewById<View>(R.id.lockView).show()
                        vw.findViewById<CheckBox>(R.id.checkbox).isEnabled = false
                        vw.findViewById<CheckBox>(R.id.checkbox).isChecked = false
                    }else{
                        vw.findViewById<View>(R.id.collectView).show()
                        vw.findViewById<View>(R.id.lockView).hide()
                        vw.findViewById<CheckBox>(R.id.checkbox).isEnabled = true
                    }
                    // Row taps go to AiLessonClickHandler, which gets the entity, the group
                    // binding, the row view, the group and the row index.
                    vw.setOnClickListener(AiLessonClickHandler(v, bind, vw, item, i))
                }

            }
        }
    }

    /**
     * Counts groups only; child rows live inside each header and are not separate adapter items.
     */
    override fun getItemCount() = items.size


}
