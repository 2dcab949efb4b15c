/*
 * Binds a list of text and language pairs to rows that each hold three alternative text views, and
 * normally shows one of them per row. The plain value view is used by default. When the text
 * matches a checked grammar attribute, a colored keyword view or a pill-shaped badge view is used
 * instead. Styling happens in two stages: onBindingCreated applies bold and fixed text colors, but
 * only when type is "Translation", and onBindItem sets the font role, the default color and which
 * view is visible. The colorOverridden flag ties the stages together: once a Color attribute has
 * been applied, binding stops resetting colors to the night-mode default.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.font.FontRole
import com.cylazo.model.GrammarAttribute
import com.cylazo.util.AppSettings
import app.binding2.GrammarStructTranslationItemBinding
import ui.hide
import ui.show
import app.ui3.setHtmlText as setStyledText

class GrammarAttributeAdapter(
    val type: String?, 
    position: Int?, 
    val list: ArrayList<TextLangPair>, 
    val attributes: ArrayList<GrammarAttribute>?
) : SingleBindingAdapter<ViewBinding>(GrammarStructTranslationItemBinding::inflate) {
    
    /**
     * Resolved once in init, so an existing adapter does not see a later theme switch.
     */
    val nightMode: Boolean
    /**
     * Chosen from nightMode once in init, and applied on every bind while colorOverridden is
     * false.
     */
    val defaultTextColor: Int
    /**
     * This is adapter-wide, not per row. It becomes true as soon as onBindingCreated sees any
     * checked Color attribute, even one whose value lacks a leading '#', and nothing sets it back
     * to false.
     */
    var colorOverridden = false
    
    init {
        // Cached night mode flag, else the stored preference
        val prefValue = AppSettings.nightModeCache
            ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        nightMode = prefValue
        defaultTextColor = if (nightMode) {
            Color.parseColor("#B3FFFFFF")
        } else {
            Color.parseColor("#B3333333")
        }
    }
    
    override fun getItemCount() = list.size
    
    override fun onBindItem(binding: ViewBinding, position: Int) {
        binding as GrammarStructTranslationItemBinding
        
        try {
            val item = list[position]
            val lang = item.lang
            val text = item.text
            
            // Only the exact code "zh" selects the TEXT_SUBJECT role; any other value uses
            // SUBJECT.
            if (lang == "zh") {
                binding.keyValue.setFontRole(FontRole.TEXT_SUBJECT)
                binding.keyBgValue.setFontRole(FontRole.TEXT_SUBJECT)
                binding.value.setFontRole(FontRole.TEXT_SUBJECT)
            } else {
                binding.keyValue.setFontRole(FontRole.SUBJECT)
                binding.keyBgValue.setFontRole(FontRole.SUBJECT)
                binding.value.setFontRole(FontRole.SUBJECT)
            }
            
            // Matches whole '^'-separated tokens, and the first attribute in list order wins:
            // value "ab^c" matches text "c" but not "a", and attributes with a null value never
            // match.
            val grammarAttribute = attributes?.firstOrNull { attr ->
                val value = attr.value
                if (value != null) {
                    value.split("^").contains(text)
                } else {
                    false
                }
            }
            
            val textColor = defaultTextColor
            // Skipped once colorOverridden is set, so colors from onBindingCreated survive
            // rebinding.
            if (!colorOverridden) {
                binding.value.setTextColor(textColor)
                binding.keyValue.setTextColor(textColor)
                binding.keyBgValue.setTextColor(textColor)
            }
            
            // All three views are hidden before one is shown, because a recycled binding may still
            // display the view chosen for its previous item.
            binding.value.hide()
            binding.keyValue.hide()
            binding.keyBgValue.hide()
            
            // An unchecked attribute renders like unmatched text; a checked one picks the badge or
            // the keyword view by showBg.
            if (grammarAttribute == null || grammarAttribute.checked != true) {
                binding.value.setStyledText(text)
                binding.value.show()
            } else {
                try {
                    if (grammarAttribute.showBg == true) {
                        // A null or malformed color makes parseColor throw. The inner catch then
                        // renders the text plain in the value view.
                        binding.keyBgValue.setTextColor(Color.parseColor(grammarAttribute.color.toString()))
                        // All eight corner radius values are 200, so every corner of the badge is
                        // rounded equally; a new drawable is built on every bind.
                        val radius = 200f
                        binding.keyBgValue.background = ShapeDrawable(
                            RoundRectShape(
                                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                                RectF(0f, 0f, 0f, 0f),
                                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                            )
                        ).apply {
                            // A missing background falls back to a fixed color, while a malformed
                            // one throws into the inner catch just like a bad text color.
                            paint.color = Color.parseColor(grammarAttribute.background ?: "#ffffff")
                        }
                        binding.keyBgValue.setStyledText(text)
                        binding.keyBgValue.show()
                    } else {
                        // The keyword color replaces any text color set earlier, including one set
                        // by onBindingCreated.
                        binding.keyValue.setTextColor(Color.parseColor(grammarAttribute.color.toString()))
                        binding.keyValue.setStyledText(text)
                        binding.keyValue.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.value.setStyledText(text)
                    binding.value.show()
                }
            }
            
        } catch (e: Exception) {
            // Failures outside the inner try, such as a position past the list end, are only
            // logged, and the row keeps whatever visibility it had reached.
            e.printStackTrace()
        }
    }
    
    /**
     * Later attributes in the list overwrite the colors set by earlier ones, and onBindItem leaves
     * these typefaces untouched.
     */
    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        binding as GrammarStructTranslationItemBinding
        
        if (type != "Translation") return
        
        attributes?.forEach { attr ->
            if (attr.checked == true) {
                when (attr.type) {
                    "Strong" -> {
                        // Bold is applied to all three views only when value is exactly "1"; any
                        // other value leaves the typeface as it was.
                        if (attr.value == "1") {
                            val boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            binding.keyValue.typeface = boldTypeface
                            binding.keyBgValue.typeface = boldTypeface
                            binding.value.typeface = boldTypeface
                        }
                    }
                    "Color" -> {
                        colorOverridden = true
                        // Night mode reads value_night and day mode reads value. A value not
                        // starting with '#' applies no color, yet colorOverridden stays true.
                        if (nightMode && attr.value_night?.startsWith("#") == true) {
                            val color = Color.parseColor(attr.value_night.toString())
                            binding.keyValue.setTextColor(color)
                            binding.keyBgValue.setTextColor(color)
                            binding.value.setTextColor(color)
                        } else if (!nightMode && attr.value?.startsWith("#") == true) {
                            val color = Color.parseColor(attr.value.toString())
                            binding.keyValue.setTextColor(color)
                            binding.keyBgValue.setTextColor(color)
                            binding.value.setTextColor(color)
                        }
                    }
                }
            }
        }
    }
}
