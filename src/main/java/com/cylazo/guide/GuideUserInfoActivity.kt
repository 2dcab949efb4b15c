/*
 * Asks three questions in turn, keyed by step 0 to 2 through paramName, and fills answers by param
 * name. initView fetches the base data, and showOptions draws each page as a question plus one row
 * per label, preselecting an earlier answer. Continue posts GuideDelayedTask, and showNextStep
 * moves to the next step until step 2 is done; showOverPage then sends every answer with the
 * profile update. Choosing the level test instead of a level clears the level answer and sets
 * levelTestChosen, which the profile callback receives.
 */
package com.cylazo.guide

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding2.GuideUserInfoBinding
import app.binding2.LayoutGuideItemBinding
import app.binding2.LayoutGuideQuestionBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CallBackDispatcher
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.BaseData
import com.cylazo.model.Label
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * The guide's questions before the level: the learner's profession, study reason and Chinese
 * level, one page each, sent with the profile; the level page may lead into the level test.
 */
class GuideUserInfoActivity : CylaZoBaseActivity() {

    val binding: GuideUserInfoBinding by lazy { ActivityBindingInflater(9, this).invoke() as GuideUserInfoBinding }

    /**
     * Returns the same lazily inflated binding as the property.
     */
    fun binding(): GuideUserInfoBinding = binding

    /**
     * -1 before the first page; showOptions sets it to the page's type.
     */
    var step = -1
    var baseData: BaseData? = null
    /**
     * -1 means nothing is chosen, which dims continue and makes it ignore taps.
     */
    var selectedIndex = -1
    private var options: ArrayList<Label>? = null
    /** The answer of each page by its param name; a chosen level test sends none for the level. */
    val answers = LinkedHashMap<String, String>()
    /**
     * Passed to the profile-update callback, and reset by any label choice.
     */
    var levelTestChosen = false
    val guideType: String by lazy { intent.getStringExtra("guideType") ?: "" }
    /**
     * These are Lazy objects rather than delegated properties: each supplier runs once, on the
     * first .value read.
     */
    val aiAnimationSize = lazy { GuideUserInfoSupplier(this, 1).invoke() as Int }
    val aiAnimationShrink = lazy { GuideUserInfoSupplier(this, 0).invoke() as Int }
    val aiLayoutMargin = lazy { GuideUserInfoSupplier(this, 2).invoke() as Int }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(GuideNavClickListener(this, 3))
        binding.guideContinueView.setOnClickListener {
            // Continue does nothing until an option is chosen.
            if (selectedIndex != -1) binding.root.post(GuideDelayedTask(this, 0))
        }
        binding.levelTestItemLayout.setOnClickListener {
            levelTestChosen = true
            // Removing the level answer means the profile update sends no current_level.
            answers.remove(paramName(2))
            selectedIndex = -1
            binding.root.post(GuideDelayedTask(this, 0))
        }
        // Posted, so it runs after the scroll view is attached and laid out.
        binding.scrollView.post(GuideDelayedTask(this, 1))
        val back = GuideHttpCallback(this, 5)
        val params = ApiClient.buildAuthParams(true)
        back.api = "/v4/basis/data"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getBasisData(params))
    }

    fun activeDrawable(): GradientDrawable = GuideUserInfoSupplier(this, 3).invoke() as GradientDrawable

    fun inactiveDrawable(): GradientDrawable = GuideUserInfoSupplier(this, 4).invoke() as GradientDrawable

    /** One row per option under the question; the answer given before is chosen again. */
    fun showOptions(type: Int, title: String, items: ArrayList<Label>?) {
        step = type
        options = items
        // The selection is reset, then rebuilt below from answers.
        selectedIndex = -1
        binding.aiMessage1View.text = title
        binding.guideItemsLayout.removeAllViews()
        val question = Ref.ObjectRef<String>()
        question.element = title
        val questionBinding = LayoutGuideQuestionBinding.inflate(LayoutInflater.from(this), binding.guideItemsLayout, false)
        GuideDeferredAction(question, questionBinding, this).invoke()
        items?.forEachIndexed { index, label ->
            val row = LayoutGuideItemBinding.inflate(LayoutInflater.from(this), binding.guideItemsLayout, false)
            row.guideItemTextView.text = label.label
            row.root.setOnClickListener { GuideClickAction(this, label.name).invoke(it) }
            binding.guideItemsLayout.addView(row.root)
            // Preselection matches by name. Returning to a page whose stored answer equals a row's
            // name marks that row's index.
            if (answers[paramName(type)] == label.name) selectedIndex = index
        }
        // The level-test row appears only on the level page (type 2) and only when the data has a
        // level_test.
        ViewUtils.setVisible(binding.levelTestLayout, type == 2 && baseData?.chinese_level?.level_test != null)
        baseData?.chinese_level?.level_test?.let { binding.levelTestItemTextView.text = it.label }
        // Half opacity marks continue as unusable until something is chosen.
        binding.guideContinueView.alpha = if (selectedIndex == -1) 0.5f else 1f
    }

    /** The chosen label's row is marked, its answer kept and the continue button enabled. */
    fun onOptionClick(name: String?, view: View): Any {
        // A null options list or an unknown name gives -1.
        val index = options?.indexOfFirst { it.name == name } ?: -1
        // Every child is restyled: the tapped view gets the active background and all others the
        // inactive one.
        for (i in 0 until binding.guideItemsLayout.childCount) {
            val child = binding.guideItemsLayout.getChildAt(i)
            child.background = if (child === view) activeDrawable() else inactiveDrawable()
        }
        // With no matching label nothing is stored and Unit is returned.
        val label = options?.getOrNull(index) ?: return Unit
        return GuideDeferredAction(this, label, paramName(step), 0).invoke() ?: Unit
    }

    fun onLabelChosen(label: Label, key: String): Any {
        // indexOf uses equality, so a label not in options gives -1.
        selectedIndex = options?.indexOf(label) ?: -1
        // A label with a null name is stored as an empty string.
        answers[key] = label.name ?: ""
        levelTestChosen = false
        binding.guideContinueView.alpha = 1f
        return Unit
    }

    /** A level rated in stars: one star is the first level. */
    fun onRatingChange(items: ArrayList<*>, rating: Float): Any {
        // toInt truncates, so 2.7 stars gives index 1, the second label. Below one star the index
        // is -1, getOrNull gives null, and nothing changes.
        val label = items.getOrNull(rating.toInt() - 1) as? Label ?: return Unit
        return onLabelChosen(label, paramName(2))
    }

    fun onQuestionShow(question: Ref.ObjectRef<*>, questionBinding: LayoutGuideQuestionBinding): Any {
        // A null question shows as empty text.
        binding.aiMessage2View.text = question.element?.toString() ?: ""
        binding.guideItemsLayout.addView(questionBinding.root)
        return Unit
    }

    /** Answers end with the level page: the profile is sent and the next guide screen opens. */
    fun showOverPage() {
        // The lifecycle scope drops the 300 ms delay and the request if the activity is destroyed
        // first.
        lifecycleScope.launch {
            delay(300)
            showLoadingDialog()
            val params = ApiClient.buildAuthParams(true)
            // A LinkedHashMap keeps page order, so params are added profession, study_reason, then
            // current_level.
            answers.forEach { (key, value) -> params[key] = value }
            val back = CallBackDispatcher(this@GuideUserInfoActivity, levelTestChosen, 2)
            back.api = "/v2/my/update"
            ApiClient.signParams(params)
            back.setParamsLog(params)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().updateMyProfile(params))
        }
    }

    companion object {
        /**
         * Any step other than 0 or 1, including -1, maps to current_level.
         */
        private fun paramName(step: Int) = when (step) {
            0 -> "profession"
            1 -> "study_reason"
            else -> "current_level"
        }

        /** The next question, or the end once the level has been answered. */
        @JvmStatic
        fun showNextStep(activity: GuideUserInfoActivity) {
            // Step 2 is the last page, so continuing from it sends the profile instead of drawing
            // a page.
            if (activity.step >= 2) {
                activity.showOverPage()
                return
            }
            // The step is raised before the supplier builds the next page.
            activity.step++
            GuideUserInfoSupplier(activity, 5).invoke()
        }
    }
}
