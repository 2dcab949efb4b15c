/*
 * Binds one character model to a list item: it sets a click listener, paints a rounded background
 * in the day or night color and chooses which views to show. Mode 0 shows the model's image for
 * the current theme, or its pinyin, text and translation when that image is missing. Any other
 * mode always shows the three texts. The binder is passed around as a function of binding and
 * model.
 */
package com.cylazo.character.view

import android.graphics.drawable.GradientDrawable
import app.binding2.CharacterItemBinding3
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ext.loadImage
import com.cylazo.model.CharacterModel
import ui.ViewUtils
import util.DensityUtils

class CharacterListBinder(
    val characterView: CharacterView,
    val mode: Int
) : Function2<CharacterItemBinding3, CharacterModel, Unit> {
    override fun invoke(
        itemBinding: CharacterItemBinding3,
        model: CharacterModel
    ) {
        // Only 0 selects the image-or-text layout; every other value, 1 included, takes the
        // text-only branch.
        when (mode) {
            0 -> {
                // The listener gets mode 0 here and mode 2 in the other branch, whatever value the
                // binder itself holds.
                val listener = CharacterViewClickListener(characterView, model, 0)
                itemBinding.characterItemView.setOnClickListener(listener)
                val nightMode = characterView.nightMode
                // item background in the day or night color
                val color = if (nightMode) "#303132" else "#FFFFFF"
                // The 15 dp radius is converted to pixels for the view's context on every bind.
                val radius = DensityUtils.dpToPx(characterView.context, 15)
                // The same drawable is passed twice to PrefsHelper.setRoundBackground, together with the color and the
                // corner radius.
                val drawable: GradientDrawable = PrefsHelper.createDrawable(color, "color")
                PrefsHelper.setRoundBackground(color, drawable, radius, itemBinding.characterItemView, drawable)
                // The theme alone picks the source: with night mode on and image_night null, the
                // text fallback is shown even when image is set.
                val image = if (nightMode) model.image_night else model.image
                // An empty string is handled like null. Each branch sets the visibility of all
                // four views.
                if (image.isNullOrEmpty()) {
                    ViewUtils.hide(itemBinding.imageView)
                    ViewUtils.showText(itemBinding.pinyinView, model.pinyin)
                    ViewUtils.showText(itemBinding.textView, model.text)
                    // A null translation passes null text to showText.
                    ViewUtils.showText(itemBinding.trView, model.translation?.text)
                }
                else {
                    itemBinding.imageView.loadImage(image, 0, 0)
                    ViewUtils.show(itemBinding.imageView)
                    ViewUtils.hide(itemBinding.pinyinView)
                    ViewUtils.hide(itemBinding.textView)
                    ViewUtils.hide(itemBinding.trView)
                }
            }
            else -> {
                val listener = CharacterViewClickListener(characterView, model, 2)
                itemBinding.characterItemView.setOnClickListener(listener)
                // item background in the day or night color
                val color = if (characterView.nightMode) "#303132" else "#FFFFFF"
                val radius = DensityUtils.dpToPx(characterView.context, 15)
                val drawable: GradientDrawable = PrefsHelper.createDrawable(color, "color")
                PrefsHelper.setRoundBackground(color, drawable, radius, itemBinding.characterItemView, drawable)
                // This branch never shows or hides imageView, so its visibility is whatever was
                // set before.
                ViewUtils.showText(itemBinding.pinyinView, model.pinyin)
                ViewUtils.showText(itemBinding.textView, model.text)
                ViewUtils.showText(itemBinding.trView, model.translation?.text)
            }
        }
    }
}
