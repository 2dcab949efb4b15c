/*
 * Shows the entries of the lang string array, each split on "|" into a code before the bar and a
 * display name after it. Each row takes its icon and text color from arrays indexed by the same
 * position, and the row at selectedIndex is drawn as selected. Taps are not applied here: they go
 * to callback as ("lang", position), and the owner must update selectedIndex and rebind. When no
 * index is passed in, creating a row looks up the stored "lang" preference to preselect the
 * matching entry.
 */
package com.cylazo.guide.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding2.SwitchLanguageBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.guide.SwitchLanguageActivity
import com.cylazo.view.BtnView
import ui.ViewUtils

class SwitchLanguageAdapter(
    context: SwitchLanguageActivity,
    private val submitView: BtnView,
    private val containerWidth: Int,
    var selectedIndex: Int
) : SingleBindingAdapter<ViewBinding>(SwitchLanguageBinding::inflate) {

    private val langNames: Array<String> = context.resources.getStringArray(R.array.lang)

    var callback: ((String, Int) -> Unit)? = null

    /**
     * This is the code part of the selected entry, so an entry "en|English" yields "en". It is an
     * empty string when nothing is selected.
     */
    val selectedLangCode: String
        get() {
            return if (selectedIndex != -1)
                langNames[selectedIndex].split("|")[0]
            else
                ""
        }

    /**
     * Both this array and langIconIds are read by row position, so their order must match the lang
     * resource entry for entry. An index past their end throws inside the try, and the catch only
     * logs it.
     */
    private val langColorIds = arrayOf(
        R.color.lang_zh, R.color.lang_zh, R.color.lang_en, R.color.lang_ko, R.color.lang_ja,
        R.color.lang_th, R.color.lang_vi, R.color.lang_ru, R.color.lang_fr, R.color.lang_es,
        R.color.lang_ar, R.color.lang_ug, R.color.lang_de, R.color.lang_it, R.color.lang_in,
        R.color.lang_pt)

    private val langIconIds = arrayOf(
        R.mipmap.lang_zh, R.mipmap.lang_zh, R.mipmap.lang_en, R.mipmap.lang_ko, R.mipmap.lang_ja,
        R.mipmap.lang_th, R.mipmap.lang_vi, R.mipmap.lang_ru, R.mipmap.lang_fr, R.mipmap.lang_es,
        R.mipmap.lang_ar, R.mipmap.lang_ug, R.mipmap.lang_de, R.mipmap.lang_it, R.mipmap.lang_in,
        R.mipmap.lang_pt)

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ViewBinding, position: Int) {
        val d = binding as SwitchLanguageBinding
        try {
            if (selectedIndex == position) {
                d.langIconView.setBackgroundResource(R.drawable.lang_box_select)
                d.selectLangView.setImageResource(R.mipmap.icon_select_y)
                // Binding the selected row brings the submit button to full opacity.
                submitView.alpha = 1f
            } else {
                d.langIconView.setBackgroundResource(R.drawable.lang_box_select_default)
                d.selectLangView.setImageResource(R.mipmap.icon_select_n)
            }
            d.langIconView.setImageResource(langIconIds[position])
            ViewUtils.setTextColor(d.langTextView, langColorIds[position])
            d.langTextView.text = langNames[position].split("|")[1]
            d.root.setOnClickListener {
                callback?.invoke("lang", position)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * This runs when a row view is created, before it is bound. The icon becomes a square and the
     * row becomes a third of containerWidth wide, so a width of 900 px gives 300 px cells.
     */
    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        val d = binding as SwitchLanguageBinding
        d.langIconView.layoutParams.width = (containerWidth / 3)
        d.langIconView.layoutParams.height = (containerWidth / 3)
        d.langLayout.layoutParams.width = (containerWidth / 3)
        if (selectedIndex == -1) {
            val appLang = PrefsHelper.getString("lang", "")
            // The match is on the stored code plus the bar, so "zh" does not match an entry coded
            // "zh-TW". If no entry matches, the index stays -1.
            selectedIndex = langNames.indexOfFirst { it.startsWith("${appLang ?: ""}|") }
        }
    }

    override fun getItemCount(): Int {
        return langNames.size
    }
}
