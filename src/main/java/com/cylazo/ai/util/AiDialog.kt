/*
 * Builds and shows the bottom-sheet dialogs used by the AI screens: a task intro, a time-out
 * upsell, a language-pair picker, a level picker, a location picker, role info and a sentence
 * list. Each public function inflates its own view binding and fills it from its arguments. Click
 * listeners call the caller's callback and then dismiss. The view then goes through
 * DialogUtil.setupDialogWindow at full screen width with bottom gravity, and is shown only on a
 * live BaseActivity. No state outlives a call: per-dialog state sits in captured locals and in
 * view tags, which the language picker and the time-out dialog use as small mode switches.
 */
package com.cylazo.ai.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.jalvemex.library.base.BaseActivity
import factory.AdapterFactory.create as createAdapter
import ui.hide as gone
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as showText
import ui.show as visible
import com.cylazo.R
import com.cylazo.ai.adapter.AiSelectLangAdapter
import com.cylazo.ai.adapter.AiSelectLevelAdapter
import com.cylazo.ailesson.adapter.AiLessonKeWenSentenceAdapter
import com.cylazo.base.App
import com.cylazo.base.MyBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.me.vip.util.PlusUtil
import com.cylazo.model.AiLessonPosition
import com.cylazo.model.AiTransLang
import com.cylazo.model.ChaoTrialPopup
import com.cylazo.model.LessonSentence
import com.cylazo.model.Level
import com.cylazo.model.TaskDetailIntro
import com.cylazo.util.DialogUtil
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil

import util.dpToPx as dip

import app.binding2.AiTimeOutDialogBinding
import app.binding2.DialogTaskItemBinding
import app.binding2.DialogShowLocationBinding as LocationDialogBinding
import app.binding2.DialogAiRoleInfoBinding as RoleInfoDialogBinding
import app.binding2.AiSelectLangDialogBinding as SelectLangDialogBinding
import app.binding2.AiSelectLevelBinding as SelectLevelDialogBinding
import app.binding2.DialogAiSentenceBinding as SentenceDialogBinding
import app.binding2.DialogTaskBinding as ShowTaskDialogBinding

object AiDialog {

    @SuppressLint("SetTextI18n")
    fun showTask(context: Context, intro: TaskDetailIntro?) {
        val binding = ShowTaskDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.titleView.text = intro?.title ?: ""
        // The step number is the row's position, from 1, so rows bound again keep their numbers.
        val adapter = createAdapter(DialogTaskItemBinding::inflate) { row: DialogTaskItemBinding, m: String, position: Int ->
            row.numView.background = DrawableUtil.roundDrawable("#FEAC2B", 100)
            row.numView.text = (position + 1).toString()
            row.titleView.text = m
        }
        binding.recyclerView.adapter = adapter
        // A null item list leaves the adapter empty rather than clearing or failing.
        intro?.items?.let { adapter.replaceItems(it) }
        // isNullOrEmpty is true when intro itself is null, so the image view keeps its inflated
        // visibility unless a non-empty image URL is given.
        if (!intro?.image.isNullOrEmpty()) {
            binding.imageView.loadImage(intro?.image)
            binding.imageView.visible()
        }
        val dialog = Dialog(context)
        DialogUtil.setupDialogWindow(
            context,
            dialog,
            binding.root,
            R.style.BottomDialog,
            App.screenWidth,
            0,
            Gravity.BOTTOM, true
        )
        // Any Context that is not a BaseActivity gets a fully built dialog that is never shown,
        // and a finishing activity is skipped so no window is added to a closing screen; every
        // function here ends with this same guard.
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Shows the trial time-out popup; the upgrade button hands off to PlusUtil, and the give-up
     * button works in two stages when the model carries a confirm block.
     */
    fun aiTimeOut(context: Context, model: ChaoTrialPopup) {
        val binding = AiTimeOutDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The discount badge is only filled and given its gradient when discount_text has content;
        // otherwise the badge keeps its inflated state.
        if (!model.discount_text.isNullOrEmpty()) {
            binding.aiTimeOutDiscountView.showText(model.discount_text)
            binding.aiTimeOutDiscountView.background = DrawableUtil.gradient(
                Color.parseColor("#1BECE9"),
                Color.parseColor("#3796FF"),
                radius = context.dip(9)
            )
        }
        binding.aiTimeOutTitleView.text = model.title ?: ""
        binding.aiTimeOutContentView.text = model.content ?: ""
        // Backticks are needed because continue is a Kotlin keyword used as a property name.
        binding.aiTimeOutUpdateMsgView.text = model.`continue` ?: ""
        binding.aiTimeOutUpdateView.background = DrawableUtil.roundDrawable(
            "#090E13", context.dip(13)
        )
        binding.aiTimeOutUpdateView.setOnClickListener {
            // The same bundle, carrying the "from" key, is passed to PlusUtil and then to the
            // launched activity.
            val bundle = Bundle()
            bundle.putString("from", "CHAO任务结束弹窗")
            // The context is cast without a check, so this click requires a MyBaseActivity and
            // throws ClassCastException otherwise; the dialog is dismissed only if PlusUtil
            // invokes the lambda with a class to launch.
            PlusUtil.openChaoActivity(bundle, context as MyBaseActivity) { clz ->
                context.launchActivity(clz, bundle)
                dialog.dismiss()
            }
        }
        binding.aiTimeOutGiveUpView.text = model.cancel ?: ""
        binding.aiTimeOutGiveUpView.setOnClickListener {
            // The tag records that the confirm stage was entered. On the first tap with confirm
            // present, the texts switch to the confirm copy, decorations are hidden, tag becomes 1
            // and the dialog stays. A second tap, or any tap when confirm is null, dismisses.
            if (binding.aiTimeOutGiveUpView.tag != 1 && model.confirm != null) {
                binding.aiTimeOutGiveUpView.tag = 1
                binding.aiTimeOutGiveUpView.text = model.confirm.cancel ?: ""
                binding.aiTimeOutUpdateMsgView.text = model.confirm.`continue` ?: ""
                (binding.aiTimeOutContentView.layoutParams as? LinearLayout.LayoutParams)?.rightMargin =
                    context.dip(100)
                // The right margin changed just above only applies after a layout pass, which
                // requestLayout asks for.
                binding.aiTimeOutContentView.requestLayout()
                binding.aiTimeOutContentView.text = model.confirm.title ?: ""
                binding.aiTimeOutAnimationView.gone()
                binding.aiTimeOutUpdateIconView.gone()
                binding.aiTimeOutDiscountView.gone()
                binding.aiTimeOutTitleView.gone()
                binding.aiTimeOutImageView.gone()
                binding.aiTimeOutGiveUpImageView.visible()
                return@setOnClickListener
            }
            dialog.dismiss()
        }
        binding.aiTimeOutCloseView.setOnClickListener {
            dialog.dismiss()
        }
        DialogUtil.setupDialogWindow(
            context,
            dialog,
            binding.root,
            R.style.BottomDialog,
            App.screenWidth,
            0,
            Gravity.BOTTOM, false
        )
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Lets the user choose the language for either side of a pair. The label whose tag is 1 is the
     * active side that a pick applies to. isLeft picks which side starts active. exchange swaps
     * both sides when allowed.
     */
    fun selectLang(
        context: Context,
        leftLang: AiTransLang?,
        rightLang: AiTransLang?,
        list: ArrayList<AiTransLang>,
        isLeft: Boolean,
        back: (model: AiTransLang?, isZhUi: Boolean) -> Unit,
        exchange: () -> Unit
    ) {
        val binding = SelectLangDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        var myLeftLang = leftLang
        var myRightLang = rightLang
        binding.aiSelectLeftLangView.text = leftLang?.text ?: ""
        binding.aiSelectRightLangView.text = rightLang?.text ?: ""
        lateinit var adapter: AiSelectLangAdapter
        // back receives the picked language plus true when the left side was active; it is called
        // before the local copy and label are updated.
        adapter = AiSelectLangAdapter(context, leftLang, list) { lang ->
            back(lang, binding.aiSelectLeftLangView.tag == 1)
            // Only one label has tag 1 at a time because updateLangViews always sets one to 1 and
            // the other to 0, so exactly one side changes.
            if (binding.aiSelectLeftLangView.tag == 1) {
                myLeftLang = lang
                binding.aiSelectLeftLangView.text = lang.text ?: ""
            }
            if (binding.aiSelectRightLangView.tag == 1) {
                myRightLang = lang
                binding.aiSelectRightLangView.text = lang.text ?: ""
            }
            dialog.dismiss()
        }
        binding.aiSelectLangRecyclerView.adapter = adapter
        // Must run before any tap: it sets the tags and moves the adapter onto the active side's
        // language, since the adapter was built with leftLang even when isLeft is false.
        updateLangViews(binding, adapter, myLeftLang, myRightLang, isLeft)
        binding.aiSelectExchangeView.setOnClickListener {
            // Swapping is refused while the left side holds "auto". For example, left auto and
            // right en: the tap does nothing and exchange is not called.
            if (myLeftLang?.lang == "auto") {
                return@setOnClickListener
            }
            // The caller's exchange runs first; the local swap then keeps the labels in step with
            // the caller's own pair.
            exchange()
            val cache = myLeftLang
            myLeftLang = myRightLang
            myRightLang = cache
            binding.aiSelectLeftLangView.text = myLeftLang?.text ?: ""
            binding.aiSelectRightLangView.text = myRightLang?.text ?: ""
            // After the swap, the list is refreshed for whichever side is active, so its selection
            // matches that side's new language.
            if (binding.aiSelectLeftLangView.tag == 1) {
                adapter.refreshLangs(myLeftLang, true)
            }
            if (binding.aiSelectRightLangView.tag == 1) {
                adapter.refreshLangs(myRightLang, false)
            }
        }
        // Tapping a label makes that side active and moves the list's selection to the language
        // currently held for that side.
        binding.aiSelectLeftLangView.setOnClickListener {
            updateLangViews(binding, adapter, myLeftLang, myRightLang, true)
        }
        binding.aiSelectRightLangView.setOnClickListener {
            updateLangViews(binding, adapter, myLeftLang, myRightLang, false)
        }
        binding.aiSelectLangLineView.background =
            DrawableUtil.roundDrawable(if (LocalDataUtil.isNightMode()) "#1AFFFFFF" else "#1A000000", 20)
        binding.aiSelectLangCloseView.setOnClickListener {
            dialog.dismiss()
        }
        DialogUtil.setupDialogWindow(
            context,
            dialog,
            binding.root,
            R.style.BottomDialog,
            App.screenWidth,
            0,
            Gravity.BOTTOM, true
        )
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Marks one side active: tag 1 and the accent colour go to it, tag 0 and aiTextDarkColor to
     * the other, then the adapter is refreshed with that side's language and the side flag.
     */
    private fun updateLangViews(binding: SelectLangDialogBinding, adapter: AiSelectLangAdapter, left: AiTransLang?, right: AiTransLang?, isLeft: Boolean) {
        if (isLeft) {
            binding.aiSelectLeftLangView.tag = 1
            binding.aiSelectRightLangView.tag = 0
            binding.aiSelectLeftLangView.setTextColor(Color.parseColor("#19B0F8"))
            binding.aiSelectRightLangView.setTextColorRes(R.color.aiTextDarkColor)
            adapter.refreshLangs(left, true)
        } else {
            binding.aiSelectLeftLangView.tag = 0
            binding.aiSelectRightLangView.tag = 1
            binding.aiSelectRightLangView.setTextColor(Color.parseColor("#19B0F8"))
            binding.aiSelectLeftLangView.setTextColorRes(R.color.aiTextDarkColor)
            adapter.refreshLangs(right, false)
        }
    }

    /**
     * Lists levels with currentLevel passed to the adapter; a pick calls back with the chosen
     * Level and then dismisses. A null list is passed through unchanged.
     */
    fun selectLevel(context: Context, currentLevel: String, list: ArrayList<Level>?, back: (model: Level) -> Unit) {
        val binding = SelectLevelDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.aiSelectLevelLineView.background =
            DrawableUtil.roundDrawable(if (LocalDataUtil.isNightMode()) "#1AFFFFFF" else "#1A000000", 20)
        val dialog = Dialog(context)
        val adapter = AiSelectLevelAdapter(context, currentLevel, list) {
            back(it)
            dialog.dismiss()
        }
        binding.aiSelectLevelRecyclerView.adapter = adapter
        DialogUtil.setupDialogWindow(
            context,
            dialog,
            binding.root,
            R.style.BottomDialog,
            App.screenWidth,
            0,
            Gravity.BOTTOM, true
        )
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Builds one row per position directly in code, numbered from 1. Tapping a row calls clickBack
     * with that item and dismisses; a null or empty list gives a dialog with only its inflated
     * content.
     */
    fun showLocationPicker(context: Context, list: ArrayList<AiLessonPosition>?, clickBack: (item: AiLessonPosition) -> Unit) {
        val binding = LocationDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.showLocationLineView.background =
            DrawableUtil.roundDrawable(if (LocalDataUtil.isNightMode()) "#1AFFFFFF" else "#1A000000", 20)
        // Despite its name, this value is only used as each row's background fill below: dark in
        // night mode, white otherwise.
        val textColor: String = if (LocalDataUtil.isNightMode()) {
            "#222223"
        } else {
            "#FFFFFF"
        }
        // Each number badge gets its own copy of this drawable as its background.
        val borderDrawable =
            DrawableUtil.roundDrawable("#2619B0F8", context.dip(5))
        // The pixel sizes are converted once here and reused for every row in the loop.
        val dp13 = context.dip(13)
        val dp19 = context.dip(19)
        val dp10 = context.dip(10)
        val dpV3 = context.dip(3)
        val dpH7 = context.dip(7)
        list?.forEachIndexed { index, item ->
            val itemLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp19, dp19, dp19, dp19)
                background = DrawableUtil.roundDrawable(textColor, dp13)
            }
            val itemParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemParams.bottomMargin = dp10
            val numView = TextView(context).apply {
                text = (index + 1).toString()
                textSize = 12f
                setPadding(dpH7, dpV3, dpH7, dpV3)
                // If the shared drawable has no constant state to copy from, a fresh rounded
                // drawable with the same colour and radius is built instead.
                background = borderDrawable.constantState?.newDrawable()
                    ?: DrawableUtil.roundDrawable("#2619B0F8", context.dip(5))
                setTextColor(Color.parseColor("#19B0F8"))
            }
            itemLayout.addView(numView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = dp10 })
            val titleView = TextView(context).apply {
                text = item.title ?: ""
                textSize = 15f
                setTextColorRes(R.color.aiTextDarkColor)
            }
            itemLayout.addView(titleView)
            // itemParams carries the 10dp bottom margin that spaces consecutive rows.
            binding.showLocationItemsLayout.addView(itemLayout, itemParams)
            itemLayout.setOnClickListener {
                clickBack(item)
                dialog.dismiss()
            }
        }
        binding.showLocationCloseView.setOnClickListener {
            dialog.dismiss()
        }
        DialogUtil.setupDialogWindow(
            context,
            dialog,
            binding.root,
            R.style.BottomDialog,
            App.screenWidth,
            0,
            Gravity.BOTTOM, true
        )
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Shows three rounded cards holding the title, the user's role and the AI's role, with card
     * colours chosen by night mode.
     */
    fun showRoleInfo(context: Context, title: String, userRole: String, aiRole: String) {
        val binding = RoleInfoDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val itemBg =  if (LocalDataUtil.isNightMode()) "#222223" else "#F7F8F8"
        val radius = context.dip(17)
        binding.aiRoleInfoItem1View.background = DrawableUtil.roundDrawable(itemBg, radius)
        binding.aiRoleInfoItem2View.background = DrawableUtil.roundDrawable(itemBg, radius)
        binding.aiRoleInfoItem3View.background = DrawableUtil.roundDrawable(itemBg, radius)
        binding.aiRoleInfoLineView.background =
            DrawableUtil.roundDrawable(if (LocalDataUtil.isNightMode()) "#1AFFFFFF" else "#1A000000", 20)
        binding.aiRoleInfoItem1TextView.text = title
        binding.aiRoleInfoItem2TextView.text = userRole
        binding.aiRoleInfoItem3TextView.text = aiRole
        val dialog = Dialog(context)
        DialogUtil.setupDialogWindow(
            context,
            dialog,
            binding.root,
            R.style.BottomDialog,
            App.screenWidth,
            0,
            Gravity.BOTTOM, true
        )
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Shows the given sentences in a list; the list is handed to the adapter as is, and the close
     * view is the only dismiss handler wired here.
     */
    fun showSentences(context: Context, list: ArrayList<LessonSentence>) {
        val binding = SentenceDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.aiSentenceLineView.background =
            DrawableUtil.roundDrawable(if (LocalDataUtil.isNightMode()) "#1AFFFFFF" else "#1A000000", 20)
        val adapter = AiLessonKeWenSentenceAdapter(list, true)
        binding.aiSentenceRecyclerView.adapter = adapter
        val dialog = Dialog(context)
        binding.aiSentenceCloseView.setOnClickListener {
            dialog.dismiss()
        }
        DialogUtil.setupDialogWindow(
            context,
            dialog,
            binding.root,
            R.style.BottomDialog,
            App.screenWidth,
            0,
            Gravity.BOTTOM, true
        )
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
    }
}
