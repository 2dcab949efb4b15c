/*
 * Shows review lessons as rows with a wide cover image, and opens StartActivity in review mode
 * when a row is tapped. The backing list starts empty and is exposed as the same instance by
 * getLessons, so callers change it directly. Cover size is set once per created binding, while
 * text, image, badge and click handler are set per item in bindItem.
 */
package com.cylazo.review.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.show as visible
import com.cylazo.base.App
import com.cylazo.course.StartActivity
import app.binding2.ReviewLessonItemBinding as AdapterReviewLessonBinding
import com.cylazo.ext.loadImage
import com.cylazo.model.BaseLesson

import util.DensityUtils

class ReviewLessonListAdapter() : BaseBindingAdapter<AdapterReviewLessonBinding, BaseLesson>(AdapterReviewLessonBinding::inflate) {
    private var lessons: ArrayList<BaseLesson> = arrayListOf()

    override fun onBindingCreated(binding: AdapterReviewLessonBinding, parent: ViewGroup) {
        // Width is the screen width less 40dp. For example, if the screen is 1080px wide and 40dp
        // is 120px, the width is 960 and the height is 960 * 95 / 335 = 272 with integer division.
        val d = App.screenWidth - DensityUtils.dpToPx(parent.context, 40)
        // Cover height keeps a 335:95 ratio to its width
        val h = d * 95 / 335
        binding.imageView.layoutParams.width = d
        binding.imageView.layoutParams.height = h
    }

    override fun getItemCount() = lessons.size

    fun getLessons():ArrayList<BaseLesson> = lessons

    override fun bindItem(binding: AdapterReviewLessonBinding, position: Int) {
        val item = lessons[position]
        binding.title.text = item.title
        binding.level.text = item.location
        binding.imageView.loadImage(item.data?.coverImage?:"")
        // The VIP badge is hidden first so a recycled row does not keep an earlier badge; only
        // strategy 0 shows it again.
        binding.vipImage.gone()
        if(item.strategy == 0) {
            binding.vipImage.visible()
        }
        binding.root.setOnClickListener {
            openLesson(item,binding,it)
        }
    }


    companion object {

        /**
         * The lesson id is sent as a string, alongside a tabList origin and an isReview flag.
         */
        private fun openLesson(model: BaseLesson, binding: AdapterReviewLessonBinding, view: View) {
            val bundle = Bundle()
            bundle.putString("lid",model.lid.toString())
            bundle.putString("reviewFrom","tabList")
            bundle.putBoolean("isReview",true)
            binding.root.context.launchActivity(StartActivity::class.java,bundle)
        }
    }

}
