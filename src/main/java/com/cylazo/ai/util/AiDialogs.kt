/*
 * Builds and shows three dialogs anchored to the bottom of the screen: a two-sided language
 * picker, a list of lesson sentences, and a task description with numbered steps and an optional
 * image. Each one inflates its view binding and wires its views. It then passes the root to
 * DialogUtil.setupDialogWindow with full screen width and bottom gravity. The dialog is shown only
 * when the context is a BaseActivity that is neither finishing nor destroyed; for any other
 * context it is set up but never shown. The language picker shares state with setLang through view
 * tags: the side tagged 1 is the active one, and the selection callback reads that tag.
 */
package com.cylazo.ai.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import app.adapter.LambdaBindingAdapter
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ai.adapter.AiSelectLangAdapter
import com.cylazo.ailesson.adapter.AiLessonKeWenSentenceAdapter
import com.cylazo.base.App
import com.cylazo.ext.loadImage as loadImageSized
import com.cylazo.model.AiTransLang
import com.cylazo.model.TaskDetailIntro
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import app.binding2.AiSelectLangDialogBinding
import app.binding2.DialogAiSentenceBinding
import app.binding2.DialogTaskBinding
import app.binding2.ItemAiTaskBinding
import app.ui3.setTextColorRes
import ui.show
import kotlin.jvm.internal.Ref

object AiDialogs {

    /**
     * hisLang fills the left side and lang the right, and isTranslate picks which side starts
     * active. back receives the picked language and true when the left side was active. exchange
     * is called after every swap with no arguments, so the caller has to swap its own copies.
     */
    fun showLangSelectDialog(context: Context, hisLang:AiTransLang?, lang:AiTransLang?, list:ArrayList<AiTransLang>, isTranslate: Boolean, back:(AiTransLang, Boolean)->Unit, exchange:()->Unit) {
        val vb = AiSelectLangDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // Local copies let the swap button exchange the two languages without touching the
        // caller's references; the click lambdas below capture these vars.
        var hisLangT = hisLang
        var langT = lang
        vb.aiSelectLeftLangView.setText(hisLangT?.text ?: "")
        vb.aiSelectRightLangView.setText(langT?.text ?: "")
        // Picking an item reports it with whether the left side is active and then closes the dialog, so
        // each opening yields at most one selection.
        val adapter = AiSelectLangAdapter(context, hisLangT, list) { item: AiTransLang ->
            back.invoke(item, vb.aiSelectLeftLangView.tag == 1)
            dialog.cancel()
        }
        vb.aiSelectLangRecyclerView.adapter = adapter
        setLang(vb, adapter, hisLangT, langT, isTranslate)
        vb.aiSelectExchangeView.setOnClickListener {
            // Swapping, e.g. English left and French right with the left side active, shows French
            // on the left, keeps the left side active and refilters the list against French.
            val temp = hisLangT
            hisLangT = langT
            langT = temp
            vb.aiSelectLeftLangView.setText(hisLangT?.text ?: "")
            vb.aiSelectRightLangView.setText(langT?.text ?: "")
            // 保持当前选中的一侧
            setLang(vb, adapter, hisLangT, langT, vb.aiSelectLeftLangView.tag == 1)
            exchange.invoke()
        }
        vb.aiSelectLeftLangView.setOnClickListener {
            setLang(vb, adapter, hisLangT, langT, true)
        }
        vb.aiSelectRightLangView.setOnClickListener {
            setLang(vb, adapter, hisLangT, langT, false)
        }
        // AppSettings.nightSwitch wins when it is set; when it is null the stored preference is
        // read instead, defaulting to false.
        val isNight = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        val lineColor = if (isNight) "#1AFFFFFF" else "#1A000000"
        val lineDrawable = PrefsHelper.createDrawable(lineColor, "color")
        PrefsHelper.setRoundBackground(lineColor, lineDrawable, 20, vb.aiSelectLangLineView, lineDrawable)
        vb.aiSelectLangCloseView.setOnClickListener { dialog.dismiss() }

        DialogUtil.setupDialogWindow(context, dialog, vb.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }

    }

    /**
     * Tags the active side 1 and the other side 0, colours the active side, and refilters the
     * adapter against that side's language, passing true to filterLangs only for the left side.
     * The item callback and the swap button read these tags later, so this must run before any
     * selection.
     */
    fun setLang(vb: AiSelectLangDialogBinding, adapter: AiSelectLangAdapter, hisLang: AiTransLang?, lang: AiTransLang?, isTranslate: Boolean) {

        if(isTranslate) {
            vb.aiSelectLeftLangView.tag = 1
            vb.aiSelectRightLangView.tag = 0
            vb.aiSelectLeftLangView.setTextColor(Color.parseColor("#19B0F8"))
            vb.aiSelectRightLangView.setTextColorRes(R.color.dy_txt_l1)
            adapter.filterLangs(hisLang, true)
        }else{
            vb.aiSelectLeftLangView.tag = 0
            vb.aiSelectRightLangView.tag = 1
            vb.aiSelectRightLangView.setTextColor(Color.parseColor("#19B0F8"))
            vb.aiSelectLeftLangView.setTextColorRes(R.color.dy_txt_l1)
            adapter.filterLangs(lang, false)
        }
    }

    /**
     * Hands the caller's list straight to AiLessonKeWenSentenceAdapter with its second argument
     * set to true; the only control in the dialog is the close button.
     */
    fun showSentenceDialog(context: Context, list:ArrayList<com.cylazo.model.LessonSentence>){

        val binding = DialogAiSentenceBinding.inflate(LayoutInflater.from(context), null, false)


        val isNight = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        val lineColor = if (isNight) "#1AFFFFFF" else "#1A000000"
        val lineDrawable = PrefsHelper.createDrawable(lineColor, "color")
        PrefsHelper.setRoundBackground(lineColor, lineDrawable, 20, binding.aiSentenceLineView, lineDrawable)

        binding.aiSentenceRecyclerView.adapter = AiLessonKeWenSentenceAdapter(list, true)

        val dialog = Dialog(context)
        binding.aiSentenceCloseView.setOnClickListener { dialog.dismiss() }

        DialogUtil.setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)

        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * A null item gives an empty title and an empty list, and the image view is not shown.
     */
    fun showTaskDialog(context: Context, item: TaskDetailIntro?){
        val binding = DialogTaskBinding.inflate(LayoutInflater.from(context), null, false)

        // Each row is numbered by its position in item.items, starting at 1, so rows rebound
        // after scrolling keep the same numbers.
        val type = Ref.IntRef()
        type.element = 1
        binding.titleView.text = item?.title ?:""

        val adapter = LambdaBindingAdapter(ItemAiTaskBinding::inflate, { itemBinding, text ->
            itemBinding as ItemAiTaskBinding
            // indexOfFirst with === looks up the bound string in item.items and adds type.element
            // (1), so the entry at index 2 shows "3. " followed by its text.
            itemBinding.textView.text = "${(item?.items?.indexOfFirst { it === text } ?: 0) + type.element}. $text"
        }) {}
        binding.recyclerView.adapter = adapter

        // Items reach the adapter only when both item and its list are non-null; otherwise the
        // list stays empty.
        item?.items?.let { adapter.replaceItems(it) }

        // The null-safe chain makes isNullOrEmpty true when item is null, so the image view is
        // shown only for a non-empty image string.
        if(!item?.image.isNullOrEmpty()){
            binding.imageView.loadImageSized(item?.image)
            binding.imageView.show()
        }
        val dialog = Dialog(context)

        DialogUtil.setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }
}
