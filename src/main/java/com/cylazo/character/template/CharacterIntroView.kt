package com.cylazo.character.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.ItemCharacterIntroBinding
import com.cylazo.model.CharacterItem
import com.cylazo.util.AppSettings
import util.DensityUtils

/**
 * The introduction items of a character lesson in a column: each item's picture on a rounded
 * card (dark in night mode) with its translation; rows are bound by the snapshots callback 11.
 */
class CharacterIntroView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val isDarkMode: Boolean = AppSettings.nightSwitch ?: false
    val cornerRadius: Int = DensityUtils.dpToPx(context, 13)

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<CharacterItem>) {
        removeAllViews()
        val bind = androidx.compose.runtime.snapshots.s(this, 11)
        items.forEach { item ->
            val binding = ItemCharacterIntroBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
            bind.invoke(binding, item)
        }
    }
}
