/*
 * Rebuilds the sort row of the moment tag screen each time a type tab is selected. For each sort
 * of the selected type, it inflates a tab item, colours it and attaches a click handler. Every
 * handler gets the same holder for the highlighted text view. The default sort is highlighted,
 * stored in that holder and passed to the list fragment at the same position. After the loop, the
 * config is fetched in mode 1 so the question-add view matches the new tab.
 */
package com.cylazo.talk

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.TabMomentBinding
import ui.ViewUtils
import com.cylazo.R
import com.cylazo.ailesson.AiLessonClickHandler
import com.cylazo.model.MomentTypeModel
import com.cylazo.talk.fragment.MomentListFragment
import analytics.AiConfigLoader
import anim.TabSelectAdapterBase
import kotlin.jvm.internal.Ref

class MomentTypeTabAdapter(
    val activity: MomentTagDetailActivity,
    val types: ArrayList<MomentTypeModel>
) : TabSelectAdapterBase() {

    override fun onTabSelected(i: Int) {
        // Clearing first keeps items from the previously selected type from piling up.
        activity.binding.listTypeLayout.removeAllViews()
        // One holder is made per selection, so every click handler built below receives this same
        // reference.
        val textView = Ref.ObjectRef<TextView>()
        types[i].sorts?.forEach { sortModel ->
            val listTypeLayout = activity.binding.listTypeLayout
            // Inflate the tab item through its generated static inflate method
            val inflater = LayoutInflater.from(listTypeLayout.context)
            val method = TabMomentBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // The inflate method is static, so the receiver is null.
            val result = method.invoke(null, inflater, listTypeLayout, false)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.TabMomentBinding")
            val binding = result as TabMomentBinding
            listTypeLayout.addView(binding.root)
            // Unit 2 is scaled pixels, which gives 14sp text.
            binding.tabMomentValue.setTextSize(2, 14.0f)
            val view = binding.tabMomentValue
            val title = sortModel.title
            view.text = title ?: ""
            if (sortModel.default == null || sortModel.default != 1) {
                ViewUtils.setTextColorRes(binding.tabMomentValue, R.color.dy_txt_l3)
            } else {
                textView.element = binding.tabMomentValue
                ViewUtils.setTextColorRes(binding.tabMomentValue, R.color.dy_txt_l1)
                val adapter = activity.pagerAdapter
                if (adapter != null) {
                    // The fragment is found by the tab position i, so the pager order must match
                    // the tab order.
                    val fragment = adapter.fragments.get(i) as MomentListFragment?
                    fragment?.changeSortType(sortModel)
                }
            }
            binding.root.setOnClickListener(AiLessonClickHandler(i, 2, textView, binding, activity, sortModel))
        }
        AiConfigLoader.fetchConfig(MomentTagConfigCallback(types, i, activity, 1))
    }
}
