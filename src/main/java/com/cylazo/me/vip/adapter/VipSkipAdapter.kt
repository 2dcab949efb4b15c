/*
 * Shows a list of upcoming lesson steps, each as an icon chosen from the step's type string plus
 * its title, using the binding-based adapter base class.
 */
package com.cylazo.me.vip.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as setTextSafely
import com.cylazo.R
import app.binding2.AdapterVipSkipBinding
import com.cylazo.model.LessonNextSkip
import java.util.ArrayList

class VipSkipAdapter(private val list:ArrayList<LessonNextSkip>): BaseBindingAdapter<AdapterVipSkipBinding,LessonNextSkip>(AdapterVipSkipBinding::inflate) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun bindItem(binding: AdapterVipSkipBinding, position: Int) {
        // Failures, such as a position past the end of the list, are printed and leave the row
        // partly bound.
        try {
            // The vocabulary icon is set first so a type that matches no branch, or a null type,
            // still gets an icon, and a row bound again never keeps an earlier item's icon; for
            // example, type "quiz" falls through the when and keeps this icon.
            binding.image.setImageResource(R.mipmap.icon_learn_type_vocabulary)
            val item = list[position]
            // The type strings are matched exactly, so a different case or extra spaces fall back
            // to the default.
            when(item.type){
                "review" -> {
                    binding.image.setImageResource(R.mipmap.icon_learn_type_review)
                }
                "test" -> {
                    binding.image.setImageResource(R.mipmap.icon_learn_type_test)
                }
                "text" -> {
                    binding.image.setImageResource(R.mipmap.icon_learn_type_content)
                }
                "words" -> {
                    binding.image.setImageResource(R.mipmap.icon_learn_type_vocabulary)
                }
                "grammar" -> {
                    binding.image.setImageResource(R.mipmap.icon_learn_type_comment)
                }
            }
            binding.title.setTextSafely(item.title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
