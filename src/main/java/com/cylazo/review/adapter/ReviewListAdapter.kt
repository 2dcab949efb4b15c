/*
 * Shows review sections as a list, where each section is a collapsible header whose contentLayout
 * holds one hand-built row per child item. The rows are word rows or grammar/sentence rows, chosen
 * by reviewType. bindItem sets the title, the header checkbox and the open state, and
 * refreshChildren reuses or inflates the rows and binds them. In choice mode (ReviewUtil.isChoice)
 * the header and row checkboxes stay in step through ReviewUtil and post ReviewChoiceUpdateEvent;
 * otherwise tapping a row fetches details through ReviewApi and opens WordActivity or
 * GrammarActivity. The arrow animates a section's height, and the collect icons toggle through
 * ReviewApi, changing the child model in place.
 */
package com.cylazo.review.adapter

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.cylazo.R
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.show as visible
import app.ui3.setTextOrHide as setOptionalText
import ui.getColorCompat
import ui.hide as gone
import com.jalvemex.library.util.AnimatorEndListener
import com.cylazo.api.ApiCallback
import com.cylazo.api.ReviewApi
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.markdown.MarkdownRenderer
import com.cylazo.event.ReviewChoiceUpdateEvent
import com.cylazo.ext.GrammarCacheHolder
import com.cylazo.ext.postEvent
import com.cylazo.ext.openPayPage
import com.cylazo.main.view.ItemProgressView
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.review.model.ReviewChildModel
import com.cylazo.review.model.ReviewGrammarModel
import com.cylazo.review.model.ReviewParentModel
import com.cylazo.review.model.ReviewUtil
import com.cylazo.review.model.ReviewWordDetailsModel
import com.cylazo.util.LocalDataUtil
import util.DensityUtils
import app.binding2.AdapterReviewTitleBinding as ReviewTitleBinding
import app.binding2.ReviewWordItemBinding
import android.content.Intent
import com.cylazo.course.GrammarActivity
import com.cylazo.course.WordActivity

/**
 * Each adapter position is one ReviewParentModel from parents; its children are not adapter items
 * but plain views added to the header binding's contentLayout.
 */
class ReviewListAdapter : BaseBindingAdapter<ReviewTitleBinding, ReviewParentModel>(ReviewTitleBinding::inflate) {

    /**
     * Backing list for getItemCount and bindItem; callers fill it and then notify the adapter
     * themselves.
     */
    val parents = arrayListOf<ReviewParentModel>()

    /**
     * Matched in refreshChildren against ReviewUtil.wordType, grammarType and sentenceType, and
     * sent as the type in ReviewApi.addCollect; any other value leaves the rows untouched, so set
     * it before sections are bound.
     */
    var reviewType = ""

    /** 正确率阈值：低于该值与不低于该值时进度条使用不同的颜色。 */
    private val accuracyThreshold = 60

    /**
     * Setting isChecked in code also fires this listener, from bindItem and from the row handlers;
     * the isPressed check lets only a real tap act. Checking selects every non-VIP child, while
     * unchecking removes every child, and VIP children are always removed. The rows are rebound
     * afterwards so their checkboxes show the new selection.
     */
    private fun handleTitleCheck(
        parentModel: ReviewParentModel, adapter: ReviewListAdapter,
        binding: ReviewTitleBinding, button: CompoundButton, isChecked: Boolean,
    ) {
        if (!button.isPressed) return
        parentModel.children.forEach {
            if (isChecked && !it.vipOnly) {
                ReviewUtil.add(it)
            } else {
                ReviewUtil.remove(it)
            }
        }
        button.context.postEvent(ReviewChoiceUpdateEvent())
        adapter.refreshChildren(binding, parentModel)
    }

    /**
     * The arrow's rotation is the open flag: bindItem and the open animation leave it at 0 when
     * open and 180 when closed. Rows are rebound before opening so they show current selection and
     * collect state.
     */
    private fun onArrowClick(
        adapter: ReviewListAdapter,
        binding: ReviewTitleBinding,
        parentModel: ReviewParentModel,
        view: View,
    ) {
        if (view.rotation == 0f) {
            adapter.animateClose(binding, parentModel)
        } else {
            adapter.refreshChildren(binding, parentModel)
            adapter.animateOpen(binding, parentModel)
        }
    }

    /**
     * Stores the current measured height in model.childHeight, and animateOpen later uses it as
     * its target height. Over 500 ms the layout shrinks to zero and the arrow turns from 0 to 180,
     * then the layout is hidden. Example: with 600 px measured, the frame at value 0.5 sets 300 px
     * and 90 degrees.
     */
    private fun animateClose(binding: ReviewTitleBinding, model: ReviewParentModel) {
        val closeAnimator = ValueAnimator.ofFloat(1f, 0f)
        val closeHeight = binding.contentLayout.measuredHeight
        model.isOpen = false
        model.childHeight = closeHeight
        closeAnimator.duration = 500
        closeAnimator.addUpdateListener { applyCloseAnimFrame(binding, closeHeight, it) }
        closeAnimator.addListener(AnimatorEndListener {
            binding.contentLayout.gone()
        })
        closeAnimator.start()
    }

    private fun applyCloseAnimFrame(binding: ReviewTitleBinding, height: Int, it: ValueAnimator) {
        // A non-Float animated value falls back to 0, which means fully collapsed.
        val value = it.animatedValue as? Float ?: 0f
        binding.imageView.rotation = 180f * (1 - value)
        val params = binding.contentLayout.layoutParams
        // The LayoutParams must be assigned back, not only changed, so the view requests a new
        // layout on each frame.
        params.height = (height * value).toInt()
        //重点，这个，更新动画开始位置到结束位置的高度
        binding.contentLayout.layoutParams = params
    }

    /**
     * Only the open path, bindItem and handleTitleCheck call this, so a closed section keeps its
     * rows unbound until it opens.
     */
    private fun refreshChildren(binding: ReviewTitleBinding, model: ReviewParentModel) {
        when (reviewType) {
            ReviewUtil.wordType -> {
                bindWordItems(binding, model)
            }
            ReviewUtil.grammarType, ReviewUtil.sentenceType -> {
                bindSentenceItems(binding, model)
            }
        }
    }

    /**
     * Rows are matched to children by index, so child i is always contentLayout row i. All rows
     * are hidden first, which keeps the extra rows from a longer earlier list out of sight, and
     * then one row per child is reused or inflated.
     */
    private fun bindSentenceItems(binding: ReviewTitleBinding, model: ReviewParentModel) {
        for (index in 0 until binding.contentLayout.childCount) {
            val subView = binding.contentLayout.getChildAt(index)
            subView.gone()
        }
        for (index in model.children.indices) {
            // Inflating without attaching and then calling addView appends the row at index
            // childCount, which equals index here, so getChildAt(index) below finds it.
            if (index >= binding.contentLayout.childCount) {
                LayoutInflater.from(binding.root.context).inflate(
                    R.layout.review_sentence_item,
                    binding.contentLayout,
                    false,
                )?.let {
                    binding.contentLayout.addView(it)
                }
            }
            // A child that is not a LessonWordGrammarEntity makes this cast throw
            // ClassCastException.
            val childModel = model.children[index] as LessonWordGrammarEntity
            val subView = binding.contentLayout.getChildAt(index)
            subView.visible()
            // Row 0 never gets its divider, because it is always the first view and is never given
            // one.
            if (index != 0) {
                subView.findViewById<View>(R.id.line).visible()
            }
            if (ReviewUtil.isChoice) {
                //VIP蒙层
                if (childModel.vipOnly) {
                    subView.findViewById<View>(R.id.cover).visible()
                } else {
                    subView.findViewById<View>(R.id.cover).gone()
                }
                subView.findViewById<View>(R.id.checkbox).visible()
                // Clearing the tag first means that setting isChecked in code is ignored by
                // whatever listener is still attached from an earlier binding, since it is neither
                // pressed nor tagged.
                subView.findViewById<CheckBox>(R.id.checkbox).tag = null
                subView.findViewById<CheckBox>(R.id.checkbox).isChecked =
                    ReviewUtil.check(childModel)
                // The listener is replaced on every bind so that it refers to this child and this
                // section.
                subView.findViewById<CheckBox>(R.id.checkbox)
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        onChildCheckChanged(childModel, model, binding, buttonView, isChecked)
                    }
            } else {
                subView.findViewById<View>(R.id.checkbox).gone()
                subView.findViewById<View>(R.id.cover).gone()
            }
            val isCollect = childModel.isCollect
            subView.findViewById<ImageView>(R.id.collectView)
                .setImageResource(if (isCollect) R.drawable.word_liked else R.drawable.word_like)
            //拼音
            if (LocalDataUtil.getBoolean2("showPinYin", true)) {
                subView.findViewById<View>(R.id.pinyin).visible()
                subView.findViewById<TextView>(R.id.pinyin).text = childModel.pinyin
            } else {
                subView.findViewById<View>(R.id.pinyin).gone()
            }
            subView.findViewById<ImageView>(R.id.collectView).setOnClickListener {
                onGrammarCollectClick(childModel, this, subView, it)
            }

            // A null text is rendered as an empty string.
            MarkdownRenderer.render(childModel.text ?: "", subView.findViewById<TextView>(R.id.content))
            if (childModel.location.isNullOrEmpty()) {
                subView.findViewById<View>(R.id.tag).gone()
            } else {
                subView.findViewById<View>(R.id.tag).visible()
                subView.findViewById<TextView>(R.id.tag).text = childModel.location
            }
            // A null accuracy counts as 0, so the row shows the red color.
            val accuracy = childModel.accuracy ?: 0

            subView.findViewById<ItemProgressView>(R.id.progressView).run {
                setBgColor(
                    binding.root.context.getColorCompat(R.color.gray_F4F4F4)
                )
                setCircleWidth(DensityUtils.dpToPx(binding.root.context, 2))
                // Example: an accuracy of 59 is drawn red and 60 is drawn green, because 60 is not
                // below accuracyThreshold.
                setProgressColor(
                    binding.root.context.getColorCompat(
                        if (accuracy < accuracyThreshold) R.color.red_FC4A
                        else R.color.green_1BAA
                    )
                )
                setProgress(accuracy, 2f)
            }
            // This runs after the choice-mode block, so it overrides the checked state set there;
            // VIP rows always end up disabled and unchecked, and that unpressed change is ignored
            // by the listener.
            if (childModel.vipOnly) {
                subView.findViewById<View>(R.id.collectView).gone()
                subView.findViewById<View>(R.id.vipTip).visible()
                subView.findViewById<CheckBox>(R.id.checkbox).isEnabled = false
                subView.findViewById<CheckBox>(R.id.checkbox).isChecked = false
            } else {
                subView.findViewById<View>(R.id.collectView).visible()
                subView.findViewById<View>(R.id.vipTip).gone()
                subView.findViewById<CheckBox>(R.id.checkbox).isEnabled = true
            }
            subView.setOnClickListener {
                onChildItemClick(childModel, binding, subView, model, index, it)
            }
        }
    }

    /**
     * The loading dialog opens before the request and closes in end() on both branches. Removal
     * sends the stored record's id, or an empty string if there is none. Adding stores a new
     * Collect of kind grammar with the returned collect_id. Only this row's icon changes; the
     * adapter is not notified.
     */
    private fun onGrammarCollectClick(
        childModel: LessonWordGrammarEntity,
        adapter: ReviewListAdapter,
        subView: View,
        it: View,
    ) {
        (it.context as? MyBaseActivity)?.showLoadingDialog()
        if (childModel.isCollect) {
            ReviewApi.removeCollect(childModel.id.toString(),
                childModel.collect?.id?.toString() ?: "",
                object :
                    ApiCallback<CollectResult>(it.context) {
                    override fun success(t: CollectResult) {
                        super.success(t)
                        childModel.isCollect = false
                        childModel.collect = null
                        subView.findViewById<ImageView>(R.id.collectView)
                            .setImageResource(R.drawable.word_like)
                    }

                    override fun end() {
                        super.end()
                        (it.context as? MyBaseActivity)?.dismissLoadingDialog()
                    }
                })
        } else {
            ReviewApi.addCollect(childModel.id.toString(), adapter.reviewType,
                object : ApiCallback<CollectResult>(it.context) {
                    override fun success(t: CollectResult) {
                        super.success(t)
                        childModel.isCollect = true
                        childModel.collect = (
                            Collect(
                                t.collect_id,
                                "grammar",
                                childModel.id.toString(),
                            )
                        )
                        subView.findViewById<ImageView>(R.id.collectView)
                            .setImageResource(R.drawable.word_liked)
                    }

                    override fun end() {
                        super.end()
                        (it.context as? MyBaseActivity)?.dismissLoadingDialog()
                    }
                })
        }
    }

    /**
     * A VIP row opens the pay page and stops there. In choice mode a tap toggles the row's
     * checkbox. Otherwise the whole section's ids are fetched and GrammarActivity opens at the
     * tapped row's index.
     */
    private fun onChildItemClick(
        childModel: LessonWordGrammarEntity,
        binding: ReviewTitleBinding,
        subView: View,
        parentModel: ReviewParentModel,
        index: Int,
        it: View,
    ) {
        //如果是vip课程点击跳转至付费页
        if (childModel.vipOnly) {
            val bundle = Bundle()
            bundle.putBoolean("isBack", true)
            binding.root.context.openPayPage("复习页-列表", "复习页-列表", bundle)
            return
        }
        if (ReviewUtil.isChoice) {
            // The tag lets onChildCheckChanged accept this click, which comes from code, even
            // though the checkbox is not pressed.
            subView.findViewById<CheckBox>(R.id.checkbox).tag = "tag"
            subView.findViewById<CheckBox>(R.id.checkbox).performClick()
            return
        }
        val list = arrayListOf<ReviewChildModel>()
        parentModel.children.forEach {
            if (!it.vipOnly) {
                list.add(it)
            }
        }
        // Every child in the section is joined, VIP ones included, so index keeps its position in
        // that full list; for example, ids 3, 7 and 9 give "3,7,9".
        val ids = StringBuilder()
        parentModel.children.forEachIndexed { idx, child ->
            if (idx != 0) ids.append(",")
            ids.append(child.id.toString())
        }
        (it.context as? MyBaseActivity)?.showLoadingDialog()
        ReviewApi.reviewGrammarList(ids.toString(),
            object : ApiCallback<ReviewGrammarModel>(it.context) {
                override fun success(t: ReviewGrammarModel) {
                    // The shared cache is cleared before filling, so when the activity starts it
                    // holds only this response's items.
                    GrammarCacheHolder.getGrammarItems().clear()
                    GrammarCacheHolder.getGrammarItems().addAll(t.items)
                    val intent = Intent(it.context, GrammarActivity::class.java)
                    intent.putExtra("index", index)
                    it.context.startActivity(intent)
                }

                override fun end() {
                    super.end()
                    (it.context as? MyBaseActivity)?.dismissLoadingDialog()
                }
            })
    }

    /**
     * The change is accepted only when the box is pressed or was tagged by a row tap, and the tag
     * is reset so a later change made in code is ignored. The header becomes checked only when
     * every non-VIP child is selected. For example, with children A, B (VIP) and C, checking A and
     * C checks the header. Setting the header in code fires handleTitleCheck, but its isPressed
     * check stops it from selecting the whole section.
     */
    private fun onChildCheckChanged(
        childModel: LessonWordGrammarEntity,
        parentModel: ReviewParentModel,
        binding: ReviewTitleBinding,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        if (!buttonView.isPressed && buttonView.tag == null) return
        buttonView.tag = null
        if (isChecked) {
            ReviewUtil.add(childModel)
        } else {
            ReviewUtil.remove(childModel)
        }
        var isChildAlCheck = true
        parentModel.children.forEach { modelChild ->
            if (!ReviewUtil.check(modelChild) && !modelChild.vipOnly) isChildAlCheck = false
        }
        binding.titleCheckBox.isChecked = isChildAlCheck
        buttonView.context.postEvent(
            ReviewChoiceUpdateEvent()
        )
    }

    /**
     * This follows the same scheme as bindSentenceItems: hide every row, then reuse or inflate one
     * ReviewWordItemBinding row per child by index.
     */
    private fun bindWordItems(
        binding: ReviewTitleBinding,
        model: ReviewParentModel,
    ) {
        for (i in 0 until binding.contentLayout.childCount) {
            val subView = binding.contentLayout.getChildAt(i)
            subView.gone()
        }
        for (index in model.children.indices) {
            if (index >= binding.contentLayout.childCount) {
                binding.contentLayout.addView(
                    ReviewWordItemBinding.inflate(
                        LayoutInflater.from(binding.contentLayout.context),
                        binding.contentLayout,
                        false,
                    ).root
                )
            }
            val childModel = model.children[index] as LessonWordGrammarEntity
            // bind() looks up the views again on a row that already exists, so recycled and newly
            // added rows are handled the same way.
            val wordBinding = ReviewWordItemBinding.bind(binding.contentLayout.getChildAt(index))

            wordBinding.root.visible()
            if (index != 0) {
                wordBinding.line.visible()
            }
            if (ReviewUtil.isChoice) {
                wordBinding.checkbox.visible()
                // Cleared for the same reason as in bindSentenceItems: setting isChecked in code
                // must not count as a user change.
                wordBinding.checkbox.tag = null
                wordBinding.checkbox.isChecked = ReviewUtil.check(childModel)
                wordBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    onWordCheckChanged(childModel, model, binding, buttonView, isChecked)
                }
            } else {
                //else里要写复原的代码
                wordBinding.checkbox.gone()
            }

            wordBinding.word.text = childModel.text

            // A null audio path becomes an empty string, and the action listener is given empty
            // callbacks.
            wordBinding.playerView.mPath = childModel.audio ?: ""
            wordBinding.playerView.setOnActionListener(object : PlayViewParent.PlayActionListener {
                override fun onPlayClick() {}
                override fun onPlayStateChange(isPlay: Boolean) {}
            })
            wordBinding.translation.setOptionalText(childModel.translation?.text)
            wordBinding.level.setOptionalText(childModel.hsk_level)
            wordBinding.classifyLabel.setOptionalText(childModel.classifyLabel)
            val accuracy = childModel.accuracy ?: 0

            wordBinding.scoreProgressView.run {
                setBgColor(
                    binding.root.context.getColorCompat(R.color.gray_F4F4F4)
                )
                setCircleWidth(DensityUtils.dpToPx(binding.root.context, 2))
                setProgressColor(
                    binding.root.context.getColorCompat(
                        if (accuracy < accuracyThreshold) R.color.red_FC4A
                        else R.color.green_1BAA
                    )
                )
                setProgress(accuracy, 2f)
            }
            //拼音
            if (LocalDataUtil.getBoolean2("showPinYin", true)) {
                wordBinding.pinyin.visible()
                wordBinding.pinyin.text = childModel.pinyin
            } else {
                wordBinding.pinyin.gone()
            }
            wordBinding.root.setOnClickListener {
                onWordItemClick(wordBinding, model, index, it)
            }
            // The icon follows isCollect, which the collect handlers and updateCollectState
            // change.
            wordBinding.collectView.setImageResource(if (childModel.isCollect) R.drawable.word_liked else R.drawable.word_like)
            wordBinding.collectView.setOnClickListener {
                onWordCollectClick(childModel, this, wordBinding, it)
            }
        }
    }

    /**
     * Uses the same pressed-or-tagged gate as onChildCheckChanged. Here the header becomes checked
     * only when every child, VIP ones included, passes ReviewUtil.check.
     */
    private fun onWordCheckChanged(
        childModel: LessonWordGrammarEntity,
        parentModel: ReviewParentModel,
        binding: ReviewTitleBinding,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        if (!buttonView.isPressed && buttonView.tag == null) return
        buttonView.tag = null
        if (isChecked) {
            ReviewUtil.add(childModel)
        } else {
            ReviewUtil.remove(childModel)
        }
        var isChildAlCheck = true
        parentModel.children.forEach { modelChild ->
            if (!ReviewUtil.check(modelChild)) isChildAlCheck = false
        }
        binding.titleCheckBox.isChecked = isChildAlCheck

        buttonView.context.postEvent(
            ReviewChoiceUpdateEvent()
        )
    }

    /**
     * In choice mode a tap toggles the checkbox through its tag. Otherwise all the section's ids
     * are joined with commas and fetched, and WordActivity gets the returned items plus the tapped
     * row's index.
     */
    private fun onWordItemClick(
        wordBinding: ReviewWordItemBinding,
        parentModel: ReviewParentModel,
        index: Int,
        it: View,
    ) {
        if (ReviewUtil.isChoice) {
            wordBinding.checkbox.tag = "tag"
            wordBinding.checkbox.performClick()
            return
        }
        val ids = StringBuilder()
        parentModel.children.forEachIndexed { idx, child ->
            if (idx != 0) ids.append(",")
            ids.append(child.id.toString())
        }
        (it.context as? MyBaseActivity)?.showLoadingDialog()
        ReviewApi.reviewWordList(ids.toString(),
            object : ApiCallback<ReviewWordDetailsModel>(it.context) {
                override fun success(t: ReviewWordDetailsModel) {
                    super.success(t)
                    val intent = Intent(it.context, WordActivity::class.java)
                    intent.putExtra("list", t.items)
                    intent.putExtra("index", index)//带过去当前定位的index
                    it.context.startActivity(intent)

                }

                override fun end() {
                    super.end()
                    (it.context as? MyBaseActivity)?.dismissLoadingDialog()
                }
            })
    }

    /**
     * Works like onGrammarCollectClick, but on a word row binding, and a new Collect is stored
     * with kind word.
     */
    private fun onWordCollectClick(
        childModel: LessonWordGrammarEntity,
        adapter: ReviewListAdapter,
        wordBinding: ReviewWordItemBinding,
        it: View,
    ) {
        (it.context as? MyBaseActivity)?.showLoadingDialog()
        if (childModel.isCollect) {
            ReviewApi.removeCollect(childModel.id.toString(),
                childModel.collect?.id?.toString() ?: "",
                object :
                    ApiCallback<CollectResult>(it.context) {
                    override fun success(t: CollectResult) {
                        super.success(t)
                        childModel.isCollect = false
                        childModel.collect = null
                        wordBinding.collectView.setImageResource(R.drawable.word_like)
                    }

                    override fun end() {
                        super.end()
                        (it.context as? MyBaseActivity)?.dismissLoadingDialog()
                    }
                })
        } else {
            ReviewApi.addCollect(
                childModel.id.toString(),
                adapter.reviewType,
                object :
                    ApiCallback<CollectResult>(
                        it.context
                    ) {
                    override fun success(t: CollectResult) {
                        super.success(t)
                        childModel.isCollect = true
                        childModel.collect = (
                            Collect(
                                t.collect_id,
                                "word",
                                childModel.id.toString(),
                            )
                        )
                        wordBinding.collectView.setImageResource(R.drawable.word_liked)
                    }

                    override fun end() {
                        super.end()
                        (it.context as? MyBaseActivity)?.dismissLoadingDialog()
                    }
                })
        }
    }

    /**
     * Opens to model.childHeight, the height recorded by the last animateClose. The layout becomes
     * visible at zero height and grows over 500 ms while the arrow turns from 180 to 0. At the end
     * the height becomes WRAP_CONTENT, so later content changes are not clipped to the animated
     * height. Example: with childHeight 600 px, the frame at value 0.25 sets 150 px and 135
     * degrees.
     */
    private fun animateOpen(binding: ReviewTitleBinding, model: ReviewParentModel) {
        val openAnimator = ValueAnimator.ofFloat(0f, 1f)
        val openHeight = model.childHeight
        model.isOpen = true
        binding.contentLayout.visible()
        binding.contentLayout.layoutParams.height = 0
        openAnimator.duration = 500
        openAnimator.addUpdateListener { applyOpenAnimFrame(binding, openHeight, it) }
        openAnimator.addListener(AnimatorEndListener {
            val layoutParams = binding.contentLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The LayoutParams are assigned back so the final WRAP_CONTENT height takes effect.
            binding.contentLayout.layoutParams = layoutParams//注意 layoutParams 和 height
        })
        openAnimator.start()
    }

    private fun applyOpenAnimFrame(binding: ReviewTitleBinding, height: Int, it: ValueAnimator) {
        // A non-Float value falls back to 0, which means collapsed with the arrow at 180.
        val value = it.animatedValue as? Float ?: 0f
        binding.imageView.rotation = 180f * (1 - value)
        val params = binding.contentLayout.layoutParams
        params.height = (height * value).toInt()
        //重点，这个，更新动画开始位置到结束位置的高度
        binding.contentLayout.layoutParams = params
    }

    override fun getItemCount(): Int = parents.size

    /**
     * Binds one section header, its choice-mode checkboxes and its open or closed state, and
     * refreshes the rows only when the section is open.
     */
    override fun bindItem(binding: ReviewTitleBinding, position: Int) {
        val model = parents[position]
        binding.title.text = model.id
        //最外层列表是否全选
        if (ReviewUtil.isChoice) {
            binding.titleCheckBox.visible()
            // isAlChildCheck ignores VIP children, and isChildNotAllVip turns true when at least
            // one non-VIP child exists. Example: with only VIP children, the header shows the gray
            // box in place of the checkbox.
            var isAlChildCheck = true
            var isChildNotAllVip = false
            for (modelChild in model.children) {
                if (!modelChild.vipOnly) isChildNotAllVip = true
                if (!ReviewUtil.check(modelChild) && !modelChild.vipOnly) {
                    isAlChildCheck = false
                }
            }
            //子item都为vip时，不显示全选按钮
            if (isChildNotAllVip) {
                binding.titleCheckBox.visible()
                binding.checkboxGray.gone()
            } else {
                binding.titleCheckBox.gone()
                binding.checkboxGray.visible()
            }

            // isChecked is set before the new listener is attached, so only a listener left from
            // an earlier binding could fire, and its isPressed check ignores this change.
            binding.titleCheckBox.isChecked = isAlChildCheck
            //这里有该全选按钮的回调方法
            binding.titleCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                handleTitleCheck(model, this, binding, buttonView, isChecked)
            }
        } else {
            binding.titleCheckBox.gone()
            binding.checkboxGray.gone()
        }
        if (model.isOpen) {
            // The height is reset to WRAP_CONTENT so that a fixed height left by an animation on a
            // recycled view is not kept.
            binding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.contentLayout.visible()
            refreshChildren(binding, model)
            binding.imageView.rotation = 0f
        } else {
            // The 180-degree rotation is what onArrowClick reads as closed.
            binding.imageView.rotation = 180f
            binding.contentLayout.gone()
        }
        binding.imageView.setOnClickListener {
            onArrowClick(this, binding, model, it)
        }
    }

    /**
     * Ids are compared as strings. The collected flag and stored record are updated, and a null collect marks
     * the item as not collected. Every section is then rebound.
     */
    fun updateCollectState(id: String, collect: Collect?) {
        // Every matching child in every section is updated, so an id that appears in two sections
        // changes in both; only LessonWordGrammarEntity children receive the record itself.
        parents.forEach { parent ->
            parent.children.forEach { child ->
                if (child.id.toString() == id) {
                    child.isCollect = collect != null
                    (child as? LessonWordGrammarEntity)?.collect = collect
                }
            }
        }
        // Rebinding runs bindItem again, which refreshes the rows of open sections so their
        // collect icons match the new flags.
        notifyDataSetChanged()
    }
}
