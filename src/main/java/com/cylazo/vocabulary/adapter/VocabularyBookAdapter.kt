/*
 * Binds vocabulary book entries to rows with an image and a title. Titles of books whose type is
 * "0" are dimmed. A row click goes to ActionClickListener with action code 26 and the book entry.
 */
package com.cylazo.vocabulary.adapter

import app.adapter.SingleBindingAdapter
import app.binding2.VocabularyBookBinding2
import com.cylazo.course.template.ActionClickListener
import com.cylazo.ext.loadImage
import com.cylazo.model.VocabularyIndex

class VocabularyBookAdapter(
    val list:ArrayList<VocabularyIndex>,
):SingleBindingAdapter<VocabularyBookBinding2>(VocabularyBookBinding2::inflate) {
    override fun onBindItem(binding: VocabularyBookBinding2, item: Int) {
        try {
            val data = list[item]
            binding.imageView.loadImage(data.image)
            // Any other type, including null, shows the title at full opacity.
            if (data.type == "0"){
                binding.titleView.alpha = 0.3f
            }else{
                binding.titleView.alpha = 1f
            }
            binding.titleView.text = data.title ?: ""
            binding.root.setOnClickListener(ActionClickListener(data, 26))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
