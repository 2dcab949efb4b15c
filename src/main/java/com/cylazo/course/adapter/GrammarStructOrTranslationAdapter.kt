/*
 * Binds a list of strings into rows that hold three alternative text views, and each bind reveals
 * at most one of them, chosen by a matching GrammarAttribute. When a row's binding is created in
 * "Translation" mode, bold and color settings from checked attributes go onto all three views, and
 * the adapter records that a color was seen. Each bind then sizes the text from textSize and
 * restores gray unless that color was recorded. It hides all three views, then shows the plain,
 * colored or pill-backgrounded one.
 */
package com.cylazo.course.adapter

import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import app.ui3.setHtmlText as setTextHtml
import com.cylazo.model.GrammarAttribute
import app.binding2.GrammarStructTranslationItemBinding as GrammarStructTranslationBinding

class GrammarStructOrTranslationAdapter(
    private val type: String?,
    private val textSize: Int?,
    private val list: List<String>,
    private val keyList: ArrayList<GrammarAttribute>?
) :
    BaseBindingAdapter<GrammarStructTranslationBinding, String>({ layoutInflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean ->
        GrammarStructTranslationBinding.inflate(
            layoutInflater,
            viewGroup,
            b
        )
    }) {

    // Becomes true for the whole adapter once any checked "Color" attribute is seen, even one
    // whose value lacks "#". From then on applyTextStyle stops painting gray, so colors set at
    // creation survive binding.
    private var hasColorOverride = false

    private fun createBackground(color: String?): ShapeDrawable {
        val radius = 200F
        val outerRadii =
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val insetRect =
            RectF(0F, 0F, 0F, 0F)
        val innerRadii =
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val s =
            RoundRectShape(outerRadii, insetRect, innerRadii)
        val ss = ShapeDrawable(s)
        // A null color falls back to white, but a string parseColor cannot read throws, and the
        // catch in bindItem handles it.
        ss.paint.color = Color.parseColor(color ?: "#ffffff")
        return ss
    }

    private fun applyTextStyle(
        textSize: Int?,
        nb_tv: TextView,
        nb_key_value: TextView,
        nb_key_bgvalue: TextView,
        attribute: GrammarAttribute?
    ) {
        // Only a checked attribute with showBg and a non-empty background counts here, and then
        // the pill view gets the smaller size.
        val hasBg = attribute?.checked == true && attribute.showBg == true &&
                !attribute.background.isNullOrEmpty()

        val base = when {
            textSize != null && textSize > 0 -> textSize.toInt()
            else -> 15
        }

        // Sizes scale from a base of 15. A textSize of 30 gives scale 2, so 32sp primary and 28sp
        // secondary, while a null, zero or negative textSize keeps 16sp and 14sp.
        val scale = base / 15f
        val primarySize = 16f * scale
        val secondarySize = 14f * scale
        nb_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, primarySize)
        nb_key_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, primarySize)
        if (!hasColorOverride) {
            nb_tv.setTextColor(Color.parseColor("#989EA4"))
            nb_key_value.setTextColor(Color.parseColor("#989EA4"))
            nb_key_bgvalue.setTextColor(Color.parseColor("#989EA4"))
        }
        if (hasBg) {
            nb_key_bgvalue.setTextSize(TypedValue.COMPLEX_UNIT_SP, secondarySize)
        } else {
            nb_key_bgvalue.setTextSize(TypedValue.COMPLEX_UNIT_SP, primarySize)
        }
    }

    override fun bindItem(binding: GrammarStructTranslationBinding, position: Int) {
        try {
            // An out-of-range position throws here and is caught by the outer catch.
            val value = list[position]
            // The first attribute whose "^"-separated values contain this text
            val attribute = keyList?.firstOrNull {
                // For an attribute value of "a^b", the items "a" and "b" match but the item "a^b"
                // does not.
                it.value?.split("^")?.contains(value) == true
            }
            applyTextStyle(textSize, binding.value, binding.keyValue, binding.keyBgValue, attribute)
            // Hiding all three views first clears what a recycled row showed before, so only the
            // view chosen below becomes visible.
            binding.value.gone()
            binding.keyValue.gone()
            binding.keyBgValue.gone()
            if (attribute?.checked != true) {
                binding.value.setTextHtml(value)
                binding.value.visibility = View.VISIBLE
            } else {
                try {
                    val targetView = if (attribute.showBg == true) {
                        // A null or unreadable color throws before setTextHtml, and the inner
                        // catch then leaves all three views hidden, so the row shows no text.
                        binding.keyBgValue.setTextColor(Color.parseColor(attribute.color))
                        binding.keyBgValue.background = createBackground(attribute.background)
                        binding.keyBgValue
                    } else {
                        binding.keyValue.setTextColor(Color.parseColor(attribute.color))
                        binding.keyValue
                    }
                    targetView.setTextHtml(value)
                    targetView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: GrammarStructTranslationBinding, parent: ViewGroup) {
        // Runs once per created row, not per item, so each setting applies to every row whatever
        // its text. When several checked "Color" attributes exist, the last one with "#" wins.
        if (type == "Translation") {
            keyList?.forEach {
                if (it.checked == true) {
                    if (it.type == "Strong") {
                        if (it.value == "1") {
                            binding.keyValue.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.keyBgValue.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.value.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                    } else if (it.type == "Color") {
                        hasColorOverride = true
                        if (it.value?.startsWith("#") == true) {
                            binding.keyValue.setTextColor(Color.parseColor(it.value))
                            binding.keyBgValue.setTextColor(Color.parseColor(it.value))
                            binding.value.setTextColor(Color.parseColor(it.value))
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount() = list.size

}
