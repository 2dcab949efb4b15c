/*
 * A LinearLayout that shows one CharacterModel: glyph, pinyin, translation, level, audio, collect
 * button and up to three nested lists (fragments, words, polyphonics). Both constructors inflate
 * the binding through reflection and add its root. Night mode is read from AppSettings, with a
 * stored preference as the fallback. setData does all the rendering for the two wrapper methods:
 * it sets the glyph size and each section's visibility, schedules audio playback, and builds new
 * adapters on every call. toggleCollect sends an add or a delete request, chosen by whether the
 * model already has a collect id.
 */
package com.cylazo.character.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.api.ApiClient
import com.cylazo.character.CharacterCourseActivity
import com.cylazo.ext.nextAction
import com.cylazo.model.CharacterModel
import com.cylazo.util.AppSettings
import app.binding2.CharacterItemBinding
import app.binding2.CharacterItemBinding3
import app.binding2.CharacterViewBinding
import app.binding2.WordItemBinding
import factory.AdapterFactory
import util.DensityUtils
import ui.hide as gone
import app.ui3.setVisibleOrGone as setVisibility
import app.ui3.setTextOrHide as showText
import ui.show as visible
import java.lang.reflect.InvocationTargetException

class CharacterView : LinearLayout {

    val binding: CharacterViewBinding
    val nightMode: Boolean
    /**
     * Reads the text size from the inflated layout on first use. setData reads it before changing
     * the size, so it keeps the layout's pixel value for later restores.
     */
    private val layoutTextSize: Float by lazy { binding.textView.textSize }

    companion object {
        const val DEFAULT_MODE = 0
        const val `$r8$clinit` = 0
    }

    constructor(context: Context) : super(context) {
        // inflate the binding reflectively and attach its root to this view
        this.binding = (CharacterViewBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.java).invoke(null, LayoutInflater.from(context), this, false) as CharacterViewBinding).also {
            addView(it.root)
        }
        // If AppSettings.nightSwitch is null, the stored preference is used, and it defaults to
        // false.
        nightMode = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        binding.contentLayout.post(com.google.android.material.button.b(this, 14))
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.binding = (CharacterViewBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.java).invoke(null, LayoutInflater.from(context), this, false) as CharacterViewBinding).also {
            addView(it.root)
        }
        nightMode = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        binding.contentLayout.post(com.google.android.material.button.b(this, 14))
    }

    fun setCharacter(model: CharacterModel, textName: Boolean) = setData(model, textName)

    /** Shows the character again with its words, replaying its audio. */
    fun showCharacter(model: CharacterModel) = setData(model, true)

    fun setData(model: CharacterModel, textName: Boolean) {
        // enlarge the character when there is no extra content below it
        val noShowText = (model.fragments.isNullOrEmpty()
                && model.words.isNullOrEmpty()
                && model.polyphonics.isNullOrEmpty()) || (!textName && model.fragments.isNullOrEmpty()
                && model.polyphonics.isNullOrEmpty())
        val layoutSize = layoutTextSize
        if (noShowText) {
            // 138sp only applies in the enlarged layout; otherwise the size from the layout is restored.
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 138f)
            binding.lineView.gone()
        } else {
            // textSize returns pixels, so the restore uses COMPLEX_UNIT_PX and not SP.
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutSize)
            binding.lineView.visible()
        }
        binding.pinyinView.showText(model.pinyin)
        binding.textView.showText(model.text)
        binding.trView.showText(model.translation?.text)
        binding.playView.setVisibility(!model.audio.isNullOrEmpty())
        binding.playView.mPath = model.audio ?: ""
        binding.playView.setPdtYellow()
        if (!model.audio.isNullOrEmpty()) {
            // Playback starts through a simulated click after 300 ms, and each setData call
            // schedules another one.
            nextAction(300L) {
                binding.playView.clickView()
            }
        }
        binding.levelView.showText(model.level?.name)
        val radius = DensityUtils.dip(context, 5)
        val drawable: GradientDrawable = PrefsHelper.createDrawable("#26FEAC2B", "color")
        PrefsHelper.setRoundBackground("#26FEAC2B", drawable, radius, binding.levelView, drawable)
        binding.polyphonicView.setVisibility(model.polyphonic == 1)
        if (model.polyphonic == 1) {
            binding.polyphonicView.setOnClickListener {
                binding.playView.clickView()
            }
        }

        // Inside CharacterCourseActivity the collect button is hidden. Elsewhere its icon shows
        // whether a collect id exists, and a click goes to CharacterViewClickListener with code 1.
        if (context is CharacterCourseActivity) {
            binding.collectView.gone()
        } else {
            if (model.collect?.id == null) {
                binding.collectView.setImageResource(R.mipmap.moment_collect_n)
            } else {
                binding.collectView.setImageResource(R.mipmap.moment_collect_y)
            }
            binding.collectView.setOnClickListener(CharacterViewClickListener(this, model, 1))
        }

        if (model.fragments.isNullOrEmpty()) {
            binding.splitTitleView.gone()
            binding.splitRecyclerView.gone()
        } else {
            binding.splitTitleView.visible()
            binding.splitRecyclerView.visible()
            // A new adapter on each call means no items from a previously shown model remain.
            val splitAdapter = AdapterFactory.create(
                CharacterItemBinding3::inflate, CharacterListBinder(this, 0)
            )
            binding.splitRecyclerView.adapter = splitAdapter
            splitAdapter.addItems(model.fragments)
        }

        // Words need both data and textName true, so setCharacter with false hides them and
        // showCharacter shows them.
        if (model.words.isNullOrEmpty() || !textName) {
            binding.wordTitleView.gone()
            binding.wordRecyclerView.gone()
            binding.wordMoreView.gone()
        } else {
            binding.wordTitleView.visible()
            binding.wordRecyclerView.visible()
            val distance = DensityUtils.dip(context, 4)
            val wordAdapter = AdapterFactory.createWithListener(
                WordItemBinding::inflate,
                androidx.camera.video.internal.config.CharacterListAdapter(distance, 2),
                com.jalvemex.library.base.RowCreateHook(20)
            )
            binding.wordRecyclerView.adapter = wordAdapter
            wordAdapter.addItems(model.words)
            // The more button appears only when show_words_more is 1. Its listener gets the word
            // adapter so it can add to the same list.
            binding.wordMoreView.setVisibility(model.show_words_more == 1)
            binding.wordMoreView.setOnClickListener(
                SwitchClickListener(this, 5, model, wordAdapter)
            )
        }

        if (model.polyphonics.isNullOrEmpty()) {
            binding.polyphonicTitleView.gone()
            binding.polyphonicRecyclerView.gone()
        } else {
            binding.polyphonicTitleView.visible()
            binding.polyphonicRecyclerView.visible()
            // Polyphonics use the same item binding as fragments, and the binder's second
            // argument, 1 here and 0 there, is the only difference.
            val polyphonicAdapter = AdapterFactory.create(
                CharacterItemBinding3::inflate, CharacterListBinder(this, 1)
            )
            binding.polyphonicRecyclerView.adapter = polyphonicAdapter
            polyphonicAdapter.addItems(model.polyphonics)
        }
    }

    /**
     * With no collect id the character is added; otherwise the existing collect record is deleted.
     * The dispatcher gets mode 0 or 1 to tell the two outcomes apart. In both branches every field
     * is set before signParams, and the same map is logged and then sent.
     */
    fun toggleCollect(model: CharacterModel) {
        if (model.collect?.id == null) {
            val hanziId = model.hanzi_id.toString()
            val callback = HttpCallBackDispatcher(this, model, DEFAULT_MODE)
            val params = ApiClient.buildAuthParams(true)
            params["type"] = "hanzi"
            params["target_id"] = hanziId
            callback.setApi("/discover/hanzi/collect")
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().addCharacterCollect(params))
        } else {
            // Only the single collect id of this model is sent as ids.
            val ids = model.collect?.id.toString()
            val callback = HttpCallBackDispatcher(this, model, 1)
            val params = ApiClient.buildAuthParams(true)
            params["ids"] = ids
            callback.setApi("/discover/hanzi/collect-del")
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().deleteCharacterCollect(params))
        }
    }

}
