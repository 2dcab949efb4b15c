/*
 * Binds a list of knowledge index entries into inflated item views and opens the knowledge screen
 * when an entry is tapped. Each bound row shows an image picked by the night-mode setting, plus a
 * title and an intro. Its click handler passes the entry's title and type to KnowledgeActivity in
 * a Bundle.
 */
package com.cylazo.review.adapter

import android.os.Bundle
import android.view.View

import com.jalvemex.library.binding.BaseBindingAdapter
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.binding2.KnowledgeMainItemBinding as AdapterKnowledgeMainBinding
import com.cylazo.ext.loadImage
import com.cylazo.model.KnowlIndexModel
import com.cylazo.review.KnowledgeActivity
import com.cylazo.util.LocalDataUtil

class KnowledgeMainAdapter(
    private val items: ArrayList<KnowlIndexModel>
) : BaseBindingAdapter<AdapterKnowledgeMainBinding, KnowlIndexModel>(AdapterKnowledgeMainBinding::inflate) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(binding: AdapterKnowledgeMainBinding, index: Int) {
        // An exception while binding, such as an out-of-range index, is printed and may leave the
        // row partly bound instead of crashing the list.
        try {
            val model = items[index]
            // The night image is used only while night mode is on, otherwise the regular image.
            binding.knowlImageView.loadImage(if(LocalDataUtil.isNightMode()) model.night_image else model.image)
            binding.knowlNameView.text = model.title ?: ""
            binding.knowlIntroView.text = model.intro ?: ""
            binding.knowlItemView.setOnClickListener {
                openKnowledge(model, binding, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private fun openKnowledge(model: KnowlIndexModel, binding: AdapterKnowledgeMainBinding, view: View) {
            val bundle = Bundle()
            // A missing title or type is sent as an empty string, so the receiving screen always
            // finds both keys.
            bundle.putString("title", model.title ?: "")
            bundle.putString("knowl_type", model.knowl_type ?: "")
            binding.root.context.launchActivity(KnowledgeActivity::class.java, bundle)
        }
    }

}
