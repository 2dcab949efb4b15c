/*
 * Lists translation languages for a picker, marks the selected one with an indicator and a
 * highlight colour, and hands a tapped language to callback. Rows come from filteredLangs, which
 * stays empty until filterLangs or refreshLangs fills it, so nothing shows before that call. When
 * isTo is set, every language is shown; otherwise the "auto" entry is left out.
 */
package com.cylazo.ai.adapter

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.Color
import com.cylazo.R
import com.cylazo.model.AiTransLang
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterAiSelectLangBinding
import ui.hide
import app.ui3.setTextColorRes
import ui.show

class AiSelectLangAdapter(context:Context, lang: AiTransLang?, myList:ArrayList<AiTransLang>, val callback: (AiTransLang) -> Unit): SingleBindingAdapter<ViewBinding>(AdapterAiSelectLangBinding::inflate){

    val langs: List<AiTransLang> = myList
    val selectedColor = Color.parseColor("#19B0F8")
    val filteredLangs = arrayListOf<AiTransLang>()
    var selectedIndex = -1
    init {
        // This is the first index in langs, and it is -1 for a null or absent lang. filterLangs
        // recomputes it against the displayed list.
        selectedIndex = langs.indexOf(lang)
    }

    override fun onBindItem(holder: ViewBinding, position: Int) {
        holder as AdapterAiSelectLangBinding
        try {
            val item = filteredLangs[position]
            holder.aiSelectLangView.text = item.text ?: ""
            if (position == selectedIndex) {
                holder.aiSelectView.show()
                holder.aiSelectLangView.setTextColor(selectedColor)
            } else {
                holder.aiSelectLangView.setTextColorRes(R.color.dy_txt_l1)
                holder.aiSelectView.hide()
            }
            holder.root.setOnClickListener {
                callback(item)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun filterLangs(lang:AiTransLang?, isTo: Boolean){
        if (isTo){
            selectedIndex = langs.indexOf(lang)
            filteredLangs.clear()
            filteredLangs.addAll(langs)
        } else {
            val list = arrayListOf<AiTransLang>()
            langs.forEach {
                // Example: with langs [auto, en, fr] and lang en, the shown list is [en, fr] and
                // selectedIndex is 0. If lang is auto, the index is -1 and no row is marked.
                if (it.lang != "auto"){
                    list.add(it)
                }
            }
            filteredLangs.clear()
            filteredLangs.addAll(list)
            selectedIndex = filteredLangs.indexOf(lang)
        }
        notifyDataSetChanged()
    }

    fun refreshLangs(lang: AiTransLang?, isTo: Boolean) = filterLangs(lang, isTo)

    override fun getItemCount(): Int {
        return filteredLangs.size
    }
}
