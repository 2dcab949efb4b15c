/*
 * Builds the app's dialogs from one singleton object. Most show methods inflate a view binding,
 * fill it from their arguments, and attach click listeners that hold the Dialog. They then pass
 * the root view to setupDialogWindow, which sets background, animation, size and gravity, and they
 * show the dialog only when the host is a live activity. Several methods start an ApiClient
 * request whose callback object is given the binding or dialog, so data can arrive after the
 * dialog is already on screen. The object also keeps process-wide state: a cached, sorted country
 * list built on first use by the picker, and the isToastShowing flag that stops a second toast
 * from being created. Many short methods only forward to one of the full implementations.
 */
package com.cylazo.util

import factory.AdapterFactory
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding2.DialogBottomMessageBinding
import app.binding2.DialogBottomViewBinding
import app.binding2.DialogCheckRecordPermissionBinding
import app.binding2.DialogCountryBinding
import app.binding2.DialogDelStudyRecordBinding
import app.binding2.DialogDialogMessageBinding
import app.binding2.DialogDownloadMessageBinding
import app.binding2.DialogLessonBinding
import app.binding2.DialogLessonHelpBinding
import app.binding2.DialogLoadingBinding
import app.binding2.DialogLotteryRuleBinding
import app.binding2.DialogMasterInfoBinding
import app.binding2.DialogOkOrNoBinding
import app.binding2.DialogPhotoOptionsBinding
import app.binding2.DialogPinyinItemBinding
import app.binding2.DialogRankingGuideBinding
import app.binding2.DialogSettingOptionsBinding
import app.binding2.DialogSimpleBinding
import app.binding2.DialogUpdateInfoBinding
import app.binding2.DialogVerifyBinding
import app.binding2.DialogVipTryBinding
import app.binding2.DialogVipV2Binding
import app.binding2.ForcedUpdateAppBinding
import app.binding2.ExternalPaymentItemBinding as ItemExternalPaymentBinding
import app.binding2.LessonBackDialogBinding
import app.binding2.MessageDialogBinding
import app.binding2.NationalityTipsDialogBinding
import app.binding2.OkOrNoDialogBinding
import app.binding2.PlusCompareDialogBinding
import app.binding2.PrivacyDialogBinding
import app.binding2.RemindMeTimeDialogBinding
import app.binding2.SelectExternalPaymentDialogBinding
import app.binding2.TextOptionsDialogBinding
import app.binding2.TextbookGrammarDialogBinding
import app.binding2.TipsDialogBinding
import app.binding2.ToastDialogBinding
import app.binding2.VersionDialogBinding
import app.binding2.VipTimeDialogBinding
import app.binding2.WebViewDialogBinding
import com.cylazo.util.DialogCallbackClickListener
import app.checkin.DialogDismissListener
import com.jalvemex.library.base.BaseActivity
import com.jalvemex.library.view.wheelview.widget.WheelView
import com.cylazo.R
import com.cylazo.ai.util.DialogActionListener
import com.cylazo.ai.util.AiDialogClickListener
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.adapter.GrammarSentencePagerAdapter
import com.cylazo.course.template.ActionClickListener
import com.cylazo.course.view.TranslationLayoutHolder
import com.cylazo.ext.loadImage
import com.cylazo.model.ExerciseDHTRole
import app.binding2.DhtScoreDialogBinding
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.loadImageWithPlaceholder
import com.cylazo.ext.parseJsonArray
import com.cylazo.ext.withRtlMark
import com.cylazo.guide.GuideDialogListener
import com.cylazo.guide.WelcomeActivity
import com.cylazo.lottery.adapter.InviteRuleAdapter
import com.cylazo.lottery.adapter.LotteryHistoryAdapter
import com.cylazo.main.adapter.LevelAndUserAdapter
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.view.SettingChangeListener
import com.cylazo.me.adapter.CountryAdapter
import com.cylazo.me.vip.adapter.VipItemAdapter
import com.cylazo.me.vip.adapter.VipLessonAdapter
import com.cylazo.model.BaseLesson
import com.cylazo.model.CharacterModel
import com.cylazo.model.LessonGuideListItem
import app.binding2.DialogAiSentenceBinding
import app.binding2.LessonGuideSparringDialogBinding
import app.binding2.LessonGuideSparringItemBinding
import com.cylazo.ailesson.adapter.AiLessonKeWenSentenceAdapter
import com.cylazo.talk.util.CloseClickListener
import com.cylazo.ext.startBindAccount
import com.cylazo.model.DurationModel
import com.cylazo.model.ExternalPayment
import com.cylazo.model.ForcedUpdateApp
import com.cylazo.model.GrammarModel
import com.cylazo.model.LanguageCountry
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LotteryRule
import com.cylazo.model.MarkPopup
import com.cylazo.model.PinYinItem
import com.cylazo.model.PinYinTableModel
import com.cylazo.model.RankingGuideModel
import com.cylazo.model.VipDetailLesson
import com.cylazo.model.VipEntity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.talk.MultiTaskRunnable
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.talk.util.DialogActionClickListener
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.talk.view.TalkWordCallbacks
import country.CountryItem
import country.NameConverter
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper
import pinyin.HanyuPinyinConverter
import util.DensityUtils
import app.ui3.setTextOrHide as bindText
import app.ui3.getColorCompat as colorOf
import ui.splitWords as getHints
import ui.hide
import app.ui3.highlightText
import com.cylazo.ext.highlightText
import app.ui3.inflateLayout as inflate
import ui.makeInvisible as invisible
import ui.openActivity as openActivityForResult
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import wheeladapter.WheelAdapter
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Being an object, every field below lives for the whole process and is shared by every caller and
 * every activity. Nothing here clears the country lists or resets them between screens.
 */
object DialogUtil {

    /**
     * Cache of picker rows built from allCountries the first time showCountryPicker runs while
     * this list is empty. Nothing in this object clears it, so later changes to allCountries do
     * not reach it once it has entries.
     */
    @JvmField
    val countryList = ArrayList<CountryItem>()
    /**
     * The ordering passed to Collections.sort each time the country picker binds. It sorts
     * countryList in place.
     */
    @JvmField
    val countryComparator = androidx.compose.animation.CountryComparator(3)
    /**
     * Produces the sort letters stored on each CountryItem. showCountryPicker tries it on the
     * converted name first and on the raw name only when that gives null.
     */
    @JvmField
    val pinyinConverter = HanyuPinyinConverter(8, 0.toByte())
    /**
     * Applied to each country name before pinyin conversion, in showCountryPicker only.
     */
    @JvmField
    val nameConverter = NameConverter()
    /**
     * Source list for the picker. getCountries and the countries property both return this same
     * instance, so a caller that adds to what they return is filling this shared list, not a copy.
     */
    @JvmField
    val allCountries = ArrayList<LanguageCountry>()

    /**
     * Returns the live shared list, so changes the caller makes are visible to showCountryPicker,
     * but only until its cache has been filled.
     */
    fun getCountries(): ArrayList<LanguageCountry> = allCountries

    @get:JvmName("countryList")
    val countries: ArrayList<LanguageCountry>
        get() = allCountries
    /**
     * Read at the start of showToast and set to true there once a toast is shown. No code in this
     * object sets it back to false.
     */
    @JvmField
    var isToastShowing = false   //是否有toast

    //隐私政策
    fun showPrivacyDialog(context: WelcomeActivity, listener: GuideDialogListener): Dialog {
        val dialog = Dialog(context)
        val binding = PrivacyDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // Wraps PrivacySettingHandler so the same fill step runs whether settings come from the
        // cache or from the network. The lambda casts its argument to BaseSetting?, so whatever
        // calls it must pass that type or null.
        val settingsBack: (Any?) -> Unit = { PrivacySettingHandler(binding, dialog, context).invoke(it as com.cylazo.model.BaseSetting?) }
        // With cached settings the handler runs synchronously, before the dialog is shown. Without
        // them it runs when the /app/settings response arrives, which can be after show.
        val cached = RxTimerUtil.setting
        if (cached != null) {
            settingsBack.invoke(cached)
        } else {
            // The request order used throughout this object: build auth params, name the API on
            // the callback, sign the map, log it on the callback, then dispatch. signParams is
            // always called on the map before it is logged and sent.
            val callBack: HttpCallBack<*> = ApiCallBack(settingsBack, 15)
            val params = ApiClient.buildAuthParams(true)
            callBack.setApi("/app/settings")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.request(callBack, ApiClient.getApiInterface().getAppSettings(params))
        }
        // Both buttons use PrivacyDialogClickListener with the same activity, guide listener and
        // dialog. Only the final argument tells them apart, so the listener must branch on it.
        binding.privacyNo.setOnClickListener(PrivacyDialogClickListener(context, listener, dialog, 0))
        binding.privacyYes.setOnClickListener(PrivacyDialogClickListener(context, listener, dialog, 1))
        // The dialog is four fifths of the screen width: on a 1080 px wide screen, 1080 * 4 / 5 =
        // 864 px. Height 0 becomes WRAP_CONTENT in setupDialogWindow, and outside touches are told
        // not to cancel.
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, false)
        // For a finishing or destroyed activity the dialog is built but not shown, and it is still
        // returned, so callers may receive a dialog that never appeared.
        if (!context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        // This runs after setupDialogWindow, so the back key cannot cancel either. Only the two
        // buttons close the dialog.
        dialog.setCancelable(false)
        return dialog
    }

    //排行榜引导页
    fun bindRankingGuide(binding: DialogRankingGuideBinding, context: Context, index: Ref.IntRef, list: ArrayList<RankingGuideModel>, dialog: Dialog, model: RankingGuideModel) {
        // Fills one page of the ranking guide from model, then either ends the guide or wires the
        // next button to advance it through the shared index.
        binding.image.loadImage(model.image, 0, 0)
        // A null content becomes empty, so the key replacement below always works on a string.
        var content = model.content ?: ""
        // Each key's text is replaced everywhere by a font tag in the key's colour around a <size>
        // tag holding the key without braces. For example, "{rank}" with colour #FF9D19 becomes
        // <font color='#FF9D19'><size>rank</size></font>. Keys whose text is null are skipped.
        for (key in model.keys) {
            val keyText = key.key
            if (keyText != null) {
                val color = key.color
                val size = key.key?.replace("{", "")?.replace("}", "")
                content = content.replace(keyText, "<font color='$color'><size>$size</size></font>")
            }
        }
        // Newlines become <br/> because Html.fromHtml treats raw line breaks as spaces. The custom
        // <size> tag is not a standard HTML tag, so it is left to SizeTagHandler.
        binding.content.text = Html.fromHtml(content.replace("\n", "<br/>"), null, SizeTagHandler(context, 22))
        val pointLayout = binding.pointLayout
        // index.element is the page being shown. At the last page or beyond, the dots are hidden
        // and the next button becomes a dismiss button with the open_new_ranking text. With 3
        // models, index 2 takes this path because 2 >= 3 - 1.
        if (index.element >= list.size - 1) {
            pointLayout.hide()
            binding.nextView.text = context.getString(R.string.open_new_ranking)
            binding.nextView.setOnClickListener(DismissOnClickListener(dialog, 12))
            return
        }
        // On earlier pages the next button gets AiDialogClickListener with the same IntRef, list,
        // binding and dialog that this method was given.
        binding.nextView.setOnClickListener(AiDialogClickListener(index, list, binding, context, dialog, 8))
        pointLayout.show()
        // The dot row is rebuilt on every bind. Without removeAllViews, dots from earlier pages
        // would pile up after each step.
        pointLayout.removeAllViews()
        // One dot per model. The current page gets a 14x6 dp theme pill and the others a 6x6 dp
        // gray circle. Each dot, including the last, is followed by an 8 dp blank spacer view.
        list.forEachIndexed { i, _ ->
            if (i == index.element) {
                val view = View(context)
                view.setBackgroundResource(R.drawable.r8_theme)
                pointLayout.addView(view, ViewGroup.LayoutParams(DensityUtils.dp(context, 14), DensityUtils.dp(context, 6)))
                pointLayout.addView(View(context), ViewGroup.LayoutParams(DensityUtils.dp(context, 8), DensityUtils.dp(context, 6)))
            } else {
                val view = View(context)
                view.setBackgroundResource(R.drawable.circle_gray_weak)
                pointLayout.addView(view, ViewGroup.LayoutParams(DensityUtils.dp(context, 6), DensityUtils.dp(context, 6)))
                pointLayout.addView(View(context), ViewGroup.LayoutParams(DensityUtils.dp(context, 8), DensityUtils.dp(context, 6)))
            }
        }
    }

    //提醒时间选择
    fun showRemindTimeDialog(context: Context, textView: TextView, back: (String) -> Unit = {}) {
        // The "00" pattern with US symbols gives two-digit labels in ASCII digits (7 becomes "07")
        // whatever the device locale, so they can be compared with the stored text.
        val format: Format = DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US))
        val binding = RemindMeTimeDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The stored reminder time is read through PrefsHelper under "remindTimeV2" in "CylaZo",
        // with "21:30" passed in the same call.
        val remindTime = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "remindTimeV2", "21:30")
        // A null value becomes an empty string. Splitting on ":" gives the hour and minute text,
        // so "21:30" becomes ["21", "30"].
        val times = (remindTime ?: "").split(":")
        val hours = ArrayList<String>()
        val minutes = ArrayList<String>()
        var hourIndex = 0
        // Builds the 24 labels "00" to "23" and remembers the index whose label equals the stored
        // hour. "21" gives hourIndex 21, and an hour that matches no label leaves the wheel at 0.
        for (i in 0 until 24) {
            if (format.format(i) == times[0]) {
                hourIndex = i
            }
            hours.add(format.format(i))
        }
        // Only two minute choices exist. A stored minute such as "15" gives indexOf -1, so the
        // wheel starts on "00".
        minutes.add("00")
        minutes.add("30")
        val index = minutes.indexOf(times[1])
        val minuteIndex = if (index != -1) index else 0
        val hour = binding.hour
        val minute = binding.minute
        // Each wheel gets its adapter and style fields before skin, size, selection and data are
        // set. The minute wheel below repeats the same settings in the same order.
        hour.setWheelAdapter(WheelAdapter(context))
        hour.getStyle().textColor = Color.parseColor("#C0C6CE")
        hour.getStyle().centerTextColor = ContextCompat.getColor(context, R.color.dy_txt_l1)
        hour.getStyle().dividerColor = ContextCompat.getColor(context, R.color.clear)
        hour.getStyle().backgroundColor = ContextCompat.getColor(context, R.color.dy_dialog)
        hour.getStyle().selectedTextZoom = 1.3f
        hour.getStyle().backgroundColor = ContextCompat.getColor(context, R.color.clear)
        hour.getStyle().textSize = 18
        hour.setSkin(WheelView.Skin.Holo)
        hour.setWheelSize(5)
        hour.setSelection(hourIndex)
        hour.setWheelData(hours)
        minute.setWheelAdapter(WheelAdapter(context))
        minute.getStyle().textColor = Color.parseColor("#C0C6CE")
        minute.getStyle().centerTextColor = ContextCompat.getColor(context, R.color.dy_txt_l1)
        minute.getStyle().dividerColor = ContextCompat.getColor(context, R.color.clear)
        minute.getStyle().backgroundColor = ContextCompat.getColor(context, R.color.dy_dialog)
        minute.getStyle().selectedTextZoom = 1.3f
        minute.getStyle().backgroundColor = ContextCompat.getColor(context, R.color.clear)
        minute.getStyle().textSize = 18
        minute.setSkin(WheelView.Skin.Holo)
        minute.setWheelSize(5)
        minute.setSelection(minuteIndex)
        minute.setWheelData(minutes)
        // Saving is done inside RemindTimeClickListener. It is given both label lists, both
        // wheels, the callback and the target TextView. This method itself writes nothing back.
        binding.save.setOnClickListener(RemindTimeClickListener(dialog, hours, hour, minutes, minute, back, textView, context))
        binding.backView.setOnClickListener(DialogDismissListener(dialog, 28))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        // Unlike the privacy dialog, this shows only when the context is a BaseActivity. Any other
        // Context gets a dialog that is built but never shown.
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //显示设置选项
    /** The display settings dialog with its default rows ([showSettingOptionsDialog]). */
    fun showSettingOptions(context: Context, listener: SettingChangeListener) = showSettingOptionsDialog(context, listener)

    /** The settings sheet of a screen whose third option says whether its translation switch shows (flash cards: no translation). */
    fun showSettingOptions(context: Context, listener: SettingChangeListener, showTranslation: Boolean) =
        showSettingOptionsDialog(context, listener, showTranslation = showTranslation)

    /** The form older Java callers use: [showPinyin] given, the other options at their defaults (as [defaults] flags them). */
    @JvmStatic
    fun showSettingOptionsDialog(context: Context, listener: SettingChangeListener, showPinyin: Boolean, defaults: Int) =
        showSettingOptionsDialog(context, listener, showPinyin)

    /**
     * With all defaults, the pinyin and translation rows show, the night row and the font options
     * stay, and no reset is done. The other overloads above pass only some of these flags.
     */
    fun showSettingOptionsDialog(context: Context, listener: SettingChangeListener, showPinyin: Boolean = true, hiddenNight: Boolean = false, hiddenFont: Boolean = false, showTranslation: Boolean = true, resetLayout: Boolean = false) {
        val binding = DialogSettingOptionsBinding.inflate(LayoutInflater.from(context), null, false)

        // This runs before the try below, so the translation row's visibility is applied even if a
        // later setup step throws.
        binding.dialogSettingOptionsView.binding.trLayout.setVisible(showTranslation)
        val dialog = Dialog(context)
        // An exception while setting up the rows is printed and swallowed. The dialog is still set
        // up and shown with whatever was configured before the failure.
        try {
            // hiddenFont hides both the font strip and the font part inside the options view.
            // Otherwise the strip auto-selects and reports item clicks through TalkWordCallbacks,
            // which holds this dialog.
            if (hiddenFont) {
                binding.fontOptionsLayout.hide()
                binding.dialogSettingOptionsView.hideFontLayout()
            } else {
                binding.fontOptionsLayout.show()
                binding.fontOptionsLayout.setAutoSelect(true)
                binding.fontOptionsLayout.setItemClickListener(TalkWordCallbacks(dialog, 1))
            }
            // The reset runs before the night and pinyin visibility changes, so those changes are
            // applied on top of the reset layout.
            if (resetLayout) {
                binding.dialogSettingOptionsView.resetLayout()
            }
            if (hiddenNight) {
                binding.dialogSettingOptionsView.binding.nightItemLayout.hide()
            }
            binding.dialogSettingOptionsView.binding.pinyinLayout.setVisible(showPinyin)
            binding.dialogSettingOptionsView.setCheckedChangeListener(listener)
            binding.dialogSettingOptionsCloseView.setOnClickListener(DismissOnClickListener(dialog, 8))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The recreate hook gets a DismissDialogAction wrapping this dialog. It is set outside the
        // try, so it is attached even when the row setup failed.
        binding.dialogSettingOptionsView.setRecreateActivity(DismissDialogAction(dialog, 0))
        // A full-width sheet anchored to the top with the anim_top animation. Its height wraps the
        // content.
        setupDialogWindow(context, dialog, binding.root, R.style.anim_top, App.screenWidth, 0, Gravity.TOP, true)
        // Dialog.show is guarded too. An exception such as a bad window token is printed instead
        // of reaching the caller.
        try {
            if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //退学费规则
    fun showTuitionBackRuleDialog(context: Context) {
        val binding = DialogBottomMessageBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The binding is handed to DispatchHttpCallBack before the request starts, so the response
        // handler holds the sheet's views. The response may arrive after the sheet is shown.
        val callback: HttpCallBack<*> = DispatchHttpCallBack(binding, 5)
        val params = ApiClient.buildAuthParams(true)
        callback.setApi("/v1/tuition-back/rule")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.request(callback, ApiClient.getApiInterface().getTuitionBackRule(params))
        binding.dialogBottomMessageClose.setOnClickListener(DismissOnClickListener(dialog, 16))
        // The standard bottom sheet used by most methods here: full screen width, wrapped height,
        // bottom gravity, slide-from-bottom animation, and cancel on outside touch.
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //邀请奖品列表
    fun requestInvitePrizes(
        page: Ref.IntRef,
        context: Context,
        loadMoreAdapter: LoadMoreWrapper,
        isLoadMore: Ref.BooleanRef,
        adapter: LotteryHistoryAdapter,
        hasLoadMore: Ref.BooleanRef
    ) {
        // The page number is read once and is not incremented here. The IntRef stays with the
        // caller for whoever advances it.
        val pageIndex = page.element
        // The callback shares the caller's Ref objects and adapters, so whatever it sets on them
        // is seen by the caller's list code.
        val back: HttpCallBack<*> = LotteryListCallBack(context, loadMoreAdapter, isLoadMore, adapter, hasLoadMore)
        val params = ApiClient.buildAuthParams(true)
        // Page entries, including "isMy" with "0", are added to the same map through
        // PrefsHelper.putPageParams before per-page is set.
        com.huawei.hms.adapter.PrefsHelper.putPageParams(params, "isMy", "0", pageIndex, "page")
        // A fixed page size of 20 rows, sent as the string "20".
        params["per-page"] = 20.toString()
        back.setApi("/v2/invite/prizes")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.request(back, ApiClient.getApiInterface().getInvitePrizes(params))
    }

    //显示抽奖规则窗口
    fun showLotteryRuleDialog(ruleModel: LotteryRule, context: Context) {
        val binding = DialogLotteryRuleBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // A null title shows as empty text rather than the layout's default.
        binding.lotteryRuleTitle.text = ruleModel.title ?: ""
        // When items is null the recycler view gets no adapter and stays empty, but the title and
        // buttons still work.
        ruleModel.items?.let {
            binding.lotteryRuleRecyclerView.adapter = InviteRuleAdapter(context, it)
        }
        // The close button and the lotteryRuleEmpty view each get their own DismissOnClickListener
        // on the same dialog.
        binding.lotteryRuleClose.setOnClickListener(DismissOnClickListener(dialog, 3))
        binding.lotteryRuleEmpty.setOnClickListener(DismissOnClickListener(dialog, 4))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * 更新提交按钮的透明度
     */
    fun updateUploadButtonAlpha(
        level: Ref.ObjectRef<String>,
        avatar: Ref.ObjectRef<String>,
        userName: Ref.ObjectRef<String>,
        binding: DialogUpdateInfoBinding,
        isRegister: Boolean
    ) {
        // The save button is dimmed to 0.3 when level or avatar is empty, or when the name is
        // empty outside registration. During registration an empty name is allowed. For example,
        // level "3", an avatar set and name "" give 1.0 when isRegister is true and 0.3 otherwise.
        // Only alpha changes; clickability is not touched.
        if (level.element.isEmpty() || avatar.element.isEmpty() || (userName.element.isEmpty() && !isRegister)) {
            binding.dialogUploadSave.alpha = 0.3f
            return
        }
        binding.dialogUploadSave.alpha = 1f
    }

    /**
     * The same readiness as updateUploadButtonAlpha, for callers holding nullable references:
     * the save button is dimmed while the first or second value is missing, or the third one when
     * the flag is not set.
     */
    fun showSelectedItems(
        first: Ref.ObjectRef<out String?>,
        second: Ref.ObjectRef<out String?>,
        third: Ref.ObjectRef<out String?>,
        flag: Boolean,
        binding: DialogUpdateInfoBinding
    ) {
        // isNullOrEmpty treats a never-filled null reference like "". With first "a", second null
        // and any third, the button drops to 0.3. With both set and third null, it stays 1.0 only
        // when flag is true.
        if (first.element.isNullOrEmpty() || second.element.isNullOrEmpty() || (third.element.isNullOrEmpty() && !flag)) {
            binding.dialogUploadSave.alpha = 0.3f
            return
        }
        binding.dialogUploadSave.alpha = 1f
    }

    //显示版本更新对话框
    fun showVersionDialog(context: CylaZoBaseActivity, cancelable: Boolean, text: String?, leftBtn: String, listener: DialogResultCallback): Dialog {
        val binding = VersionDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // A null or empty text leaves the layout's own content text in place.
        if (!TextUtils.isEmpty(text)) {
            binding.versionContent.text = text
        }
        // The title always comes from msg_dialog_version. Only the content and the left label come
        // from the caller.
        binding.dialogVersionTitle.text = context.getString(R.string.msg_dialog_version)
        binding.versionLeftBtn.text = leftBtn
        val dialog = Dialog(context)
        // The left button's listener also receives the cancelable flag and the callback. The right
        // button reports through DialogCallbackClickListener.
        binding.versionLeftBtn.setOnClickListener(CancelDialogClickListener(dialog, cancelable, listener))
        binding.versionRightBtn.setOnClickListener(DialogCallbackClickListener(listener, dialog, 11))
        // cancelable controls the back key here and outside touch in setupDialogWindow. With
        // false, only the two buttons can close the dialog.
        dialog.setCancelable(cancelable)
        // The dialog is five sixths of the screen width: 1080 * 5 / 6 = 900 px.
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 5 / 6, 0, Gravity.CENTER, cancelable)
        if (!context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        // The dialog is returned even when the activity check below skipped show.
        return dialog
    }

    //页面语法说明
    fun showTextBookGrammarDialog(context: Context, models: ArrayList<LessonWordGrammarEntity>) {
        val binding = TextbookGrammarDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // This "height" is eleven twelfths of the screen width and goes only to the page
        // listeners. The dialog's own height is set separately below.
        val height = App.screenWidth * 11 / 12
        // Both arrow listeners hold this same IntRef, so a page change made by either one is seen
        // by the other.
        val selected = Ref.IntRef()
        selected.element = 0
        // The first page is bound before the listeners exist. bindGrammarPage also sets the
        // arrows, so with a single model both arrows start hidden.
        context.bindGrammarPage(models, 0, binding)
        // Both arrows share GrammarPageClickListener and the same state; only the last argument
        // differs between them.
        binding.textBookGrammarLeft.setOnClickListener(GrammarPageClickListener(context, selected, models, binding, height, 0))
        binding.textBookGrammarRight.setOnClickListener(GrammarPageClickListener(context, selected, models, binding, height, 1))
        // The height is fixed at three quarters of the screen: a 2400 px tall screen gives 1800
        // px, whatever the page content.
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, App.screenHeight * 3 / 4, Gravity.BOTTOM, true)
        // Only isFinishing is checked here; a destroyed activity is not excluded as it is
        // elsewhere.
        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
        }
    }

    /** The lesson's exercise list (the debug jump): a wheel of its rows at [selected]; the picked row goes to [listener]. */
    fun showLessonList(selected: Int, context: Context, lessons: ArrayList<String>, listener: DialogResultCallback?) =
        showTextOptionsDialog(selected, context, lessons, listener)

    //文字选项滚轮
    fun showTextOptionsDialog(selected: Int, context: Context, models: ArrayList<String>, listener: DialogResultCallback?) {
        val binding = TextOptionsDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The wheel lists models with row selected highlighted at first. Style fields follow the
        // adapter and come before skin, size, selection and data.
        binding.textOptionsWheelView.setWheelAdapter(WheelAdapter(context))
        binding.textOptionsWheelView.getStyle().textColor = context.colorOf(R.color.options_gray)
        binding.textOptionsWheelView.getStyle().centerTextColor = ContextCompat.getColor(context, R.color.dy_txt_l1)
        binding.textOptionsWheelView.getStyle().dividerColor = ContextCompat.getColor(context, R.color.dy_line)
        binding.textOptionsWheelView.getStyle().backgroundColor = ContextCompat.getColor(context, R.color.dy_dialog)
        binding.textOptionsWheelView.setSkin(WheelView.Skin.Holo)
        binding.textOptionsWheelView.setWheelSize(5)
        binding.textOptionsWheelView.setSelection(selected)
        binding.textOptionsWheelView.setWheelData(models)
        binding.textOptionsCancel.setOnClickListener(DismissOnClickListener(dialog, 18))
        // The done button's listener is given the wheel view itself rather than the starting
        // index, together with the dialog and the callback.
        binding.textOptionsDone.setOnClickListener(ClickActionListener(dialog, 12, listener, binding.textOptionsWheelView))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //显示重要提示框
    fun showTipsDialog(context: Context, msg: String, back: () -> Any?): Dialog {
        val binding = TipsDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.dialogTipsMessage.text = msg
        // Only the OK button runs back. An outside touch or the back key closes the dialog without
        // calling it.
        binding.dialogTipsMessageOk.setOnClickListener(DialogActionClickListener(back, dialog, 5))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    //吐司
    fun showToast(context: Context, content: String): Dialog? {
        // While a toast is up, the new text is dropped and null is returned; nothing is queued for
        // later.
        if (isToastShowing) return null
        val dialog = Dialog(context)
        // The dismiss listener is attached before show, so it applies however the dialog closes:
        // button, outside touch or back key.
        dialog.setOnDismissListener(DismissResetListener(0))
        val binding = ToastDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.toastMessage.text = content
        binding.toastClose.setOnClickListener(DismissOnClickListener(dialog, 9))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        // For a context that is not a BaseActivity, or one that is finishing, the dialog is
        // returned unshown and the flag stays false, so later toasts are not blocked.
        if (context is BaseActivity && !context.isFinishing) {
            dialog.show()
            isToastShowing = true
        }
        return dialog
    }

    //拼音条目
    fun bindPolyphoneItem(binding: DialogPinyinItemBinding, list: List<PinYinItem>, index: Int) = bindPinyinItem(binding, list, index)

    /**
     * Binds one entry of a pinyin list and the arrows that lead to its neighbours.
     */
    fun bindPinyinItem(binding: DialogPinyinItemBinding, list: List<PinYinItem>, index: Int) {
        // An index out of range, including any index into an empty list, leaves every view as it
        // was.
        if (index >= 0 && index <= list.size - 1) {
            val item = list[index]
            binding.pinyinItemContent.text = item.text
            // Null or empty audio hides the play button. Otherwise the path is set on the button
            // before it is shown.
            if (!TextUtils.isEmpty(item.audio)) {
                binding.pinyinItemPlay.mPath = item.audio.toString()
                binding.pinyinItemPlay.setFromUser2(false)
                binding.pinyinItemPlay.show()
            } else {
                binding.pinyinItemPlay.hide()
            }
            // The arrows show which neighbours exist. For 3 items, index 0 shows only the right
            // arrow, index 1 shows both, and index 2 shows only the left. They are made invisible
            // rather than hidden like the play button.
            if (index < list.size - 1) {
                binding.pinyinItemRight.show()
            } else {
                binding.pinyinItemRight.invisible()
            }
            if (index <= 0) {
                binding.pinyinItemLeft.invisible()
            } else {
                binding.pinyinItemLeft.show()
            }
        }
    }

    /**
     * An extension on Context so the sentence pager adapter can be built with this. Each model is
     * shown in one of three layouts: V3 when a summary exists, V1 when data is empty, and V2 when
     * data holds a JSON grammar array. The arrows are updated for any selected value.
     */
    fun Context.bindGrammarPage(models: ArrayList<LessonWordGrammarEntity>, selected: Int, binding: TextbookGrammarDialogBinding) {
        // An out-of-range selected leaves the content views untouched but still updates the arrows
        // below.
        if (selected in 0 until models.size) {
            val model = models[selected]
            // The summary wins over data, so a model with both is shown only in V3.
            if (model.grammar_explain_summary != null) {
                binding.textBookGrammarV3.show()
                binding.textBookGrammarV1.hide()
                binding.textBookGrammarV2.hide()
                model.grammar_explain_summary?.let { summary ->
                    binding.textBookGrammarV3.populate(true, model, summary, null)
                }
            } else if (model.data.isNullOrEmpty()) {
                binding.textBookGrammarV1.show()
                binding.textBookGrammarV2.hide()
                binding.textBookGrammarV3.hide()
                // The image is hidden when its path is null or empty.
                if (TextUtils.isEmpty(model.image)) {
                    binding.textBookGrammarImageView.hide()
                } else {
                    binding.textBookGrammarImageView.loadImageSizedDefault(model.image, 0, 6)
                    binding.textBookGrammarImageView.show()
                }
                // Text longer than four characters after trimming uses the long layout. A
                // five-character phrase goes long and a two-character word goes short. A null text
                // becomes "null" through toString and counts as four characters.
                if (model.text.toString().trim().length > 4) {
                    binding.textBookGrammarPinyinLayout.setLongText(model.text, model.pinyin)
                } else {
                    binding.textBookGrammarPinyinLayout.setShortText(model.text, model.pinyin)
                }
                binding.textBookGrammarExplain.bindText(model.explain)
                binding.textBookGrammarClassifyLabel.bindText(model.classifyLabel)
                if (model.sentences.isNullOrEmpty()) {
                    binding.textBookGrammarSentenceLine.hide()
                    binding.textBookGrammarSentenceIndicatorView.hide()
                    binding.textBookGrammarSentenceViewPager.hide()
                } else {
                    binding.textBookGrammarSentenceLine.show()
                    binding.textBookGrammarSentenceIndicatorView.show()
                    binding.textBookGrammarSentenceViewPager.show()
                    // Hints are split into the words to highlight, or left null when there are no
                    // hints. The pager adapter receives them with the grouped sentences.
                    val highlightWords = model.hints?.let { getHints(it) }
                    // Sentences sharing a group value end up in one inner list, in input order.
                    // The lists are ordered by the first appearance of each group.
                    val sentences = ArrayList<ArrayList<LessonSentence>>()
                    // 按 group 把例句分组
                    model.sentences?.forEach { s1 ->
                        val success = sentences.any { s2 ->
                            val arr = ArrayList<LessonSentence>()
                            // success stops the scan from appending s1 more than once per group.
                            // Because every member of a group shares one group value, the first
                            // match is enough.
                            var success = false
                            for (s3 in s2) {
                                if (success) {
                                    continue
                                }
                                if (s3.group == s1.group) {
                                    arr.add(s1)
                                    success = true
                                }
                            }
                            // arr holds at most s1. It is added after the loop because adding to
                            // s2 while iterating it would throw ConcurrentModificationException.
                            if (arr.isNotEmpty()) {
                                s2.addAll(arr)
                            }
                            // any stops at the first group that accepted s1, so s1 is placed in
                            // exactly one group.
                            return@any success
                        }
                        // A sentence with an unseen group starts a new list. Groups A, B, A give
                        // [[s1, s3], [s2]].
                        if (!success) {
                            val list = arrayListOf(s1)
                            sentences.add(list)
                        }
                    }
                    // The indicator shows only for two or more groups. A single group hides it
                    // even though it was shown just above.
                    binding.textBookGrammarSentenceIndicatorView.setVisible(sentences.size > 1)
                    // One pager page per group, with the hint words passed for highlighting.
                    binding.textBookGrammarSentenceViewPager.adapter = GrammarSentencePagerAdapter(this, sentences, highlightWords, null)
                    binding.textBookGrammarSentenceIndicatorView.setSimple(true)
                    binding.textBookGrammarSentenceIndicatorView.setViewPager(binding.textBookGrammarSentenceViewPager)
                }
            } else {
                // The V2 layout parses data as a GrammarModel array and uses only the first
                // element's details. Rendering is posted to the V2 view, so it runs on a later
                // pass of the main thread rather than inside this call.
                binding.textBookGrammarV1.hide()
                binding.textBookGrammarV3.hide()
                binding.textBookGrammarV2.show()
                // A parse failure is printed and swallowed. V2 stays visible with whatever it held
                // before.
                try {
                    model.data?.let {
                        val grammars = parseJsonArray(GrammarModel::class.java, it)
                        if (grammars != null) {
                            if (grammars.isNotEmpty()) {
                                grammars[0].details?.let { item ->
                                    binding.textBookGrammarV2.post(MultiTaskRunnable(binding, 3, model, item))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The left arrow hides on the first page (and for negative values), and the right arrow
        // hides on the last page or beyond. An empty models list hides both, since 0 >= 0 - 1.
        if (selected <= 0) {
            binding.textBookGrammarLeft.hide()
        } else {
            binding.textBookGrammarLeft.show()
        }

        if (selected >= models.size - 1) {
            binding.textBookGrammarRight.hide()
        } else {
            binding.textBookGrammarRight.show()
        }
    }

    //验证提示
    fun showVerifyDialog(context: Context, back: () -> Unit) {
        val binding = DialogVerifyBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // Only the verify view is wired. Closing by outside touch or the back key does not run
        // back.
        binding.dialogVerifyView.setOnClickListener(DialogActionClickListener(back, dialog, 6))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //会员弹框
    fun showVipDialog(context: Context, isPlus: Boolean, openVipType: Int, vipData: VipEntity?, back: DialogResultCallback?, openVipCallback: () -> Unit): Dialog {
        val binding = DialogVipV2Binding.inflate(LayoutInflater.from(context), null, false)
        // isPlus only reveals the continue button. openVipType decides the texts, sections and
        // background.
        if (isPlus) {
            binding.vipContinueView.show()
        }
        // A custom background image loads only when bg is non-empty, with vip_monkey as its
        // placeholder. Otherwise the layout's own image stays.
        if (!vipData?.bg.isNullOrEmpty()) {
            binding.vipMonkeyView.loadImageWithPlaceholder(vipData?.bg, R.mipmap.vip_monkey)
        }
        //引导
        if (openVipType == 3) {
            binding.vipTitleView.text = vipData?.nextPage?.title?.withRtlMark()
            binding.vipContentView.text = vipData?.nextPage?.content?.withRtlMark()
            binding.vipUpdateView.text = vipData?.nextPage?.updateVipLabel?.withRtlMark()
            binding.vipContinueView.text = vipData?.nextPage?.continueLabel?.withRtlMark()
            binding.vipContentView.show()
            binding.vipNextPageNoticeView.show()
            binding.vipBackgroundView.setImageResource(R.mipmap.dialog_vip_bg3)
            binding.vipNextPageNoticeView.setOnClickListener(TalkClickListener(14, binding, context))
        } else {
            binding.vipTitleView.text = vipData?.title?.withRtlMark()
            binding.vipContentView.text = vipData?.content?.withRtlMark()
            binding.vipUpdateView.text = vipData?.updateVipLabel?.withRtlMark()
            binding.vipContinueView.text = vipData?.continueLabel?.withRtlMark()
            binding.vipTipsView.text = vipData?.tips?.withRtlMark()
        }
        // Only types 1 and 2 are handled here. Type 3 set its background above, and any other
        // value keeps the layout's default background.
        when (openVipType) {
            1 -> {
                binding.vipContentListView.show()
                // The type 1 item list gets an adapter only when items is non-null.
                vipData?.items?.let {
                    binding.vipContentListView.adapter = VipItemAdapter(6, context, it)
                }
                binding.vipBackgroundView.setImageResource(R.mipmap.dialog_vip_bg1)
            }
            2 -> {
                binding.vipTipsLayout.show()
                binding.vipContentView.show()
                binding.vipMonkeyView.show()
                binding.vipBackgroundView.setImageResource(R.mipmap.dialog_vip_bg2)
            }
        }
        val dialog = Dialog(context)

        // The /v5/vip/limit callback is given the binding and the dialog. Its response can arrive
        // after the dialog is shown.
        val callBack: HttpCallBack<*> = VipLimitCallBack(context, binding, dialog)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v5/vip/limit")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.request(callBack, ApiClient.getApiInterface().getVipLimit(params))
        // Both buttons' listeners capture the type, data, plus flag, callback, open-VIP action and
        // dialog, though the two classes take them in different argument orders.
        binding.vipUpdateView.setOnClickListener(VipDialogClickListener2(openVipType, context, openVipCallback, vipData, isPlus, back, dialog))
        binding.vipContinueView.setOnClickListener(VipDialogClickListener(openVipType, vipData, context, isPlus, back, openVipCallback, dialog))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    //会员限时优惠
    fun showVipTimeDialog(context: Context, data: DurationModel?) {
        val binding = VipTimeDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.vitTimeClose.setOnClickListener(DismissOnClickListener(dialog, 11))
        // A null data or guide leaves the layout's defaults. The countdown check below still runs,
        // sees 0 and is skipped.
        data?.guide?.let { guide ->
            val progress = guide.next?.progress ?: 0
            // A progress of 50 or more switches to the second background and circle art. A null
            // progress counts as 0.
            if (progress >= 50) {
                binding.vipTimeBg.setImageResource(R.mipmap.vip_time_bg2)
                binding.vipTimeCircle.setImageResource(R.mipmap.vip_time_circle2)
            } else {
                binding.vipTimeBg.setImageResource(R.mipmap.vip_time_bg)
                binding.vipTimeCircle.setImageResource(R.mipmap.vip_time_circle)
            }
            binding.vipTimeLabelView.text = guide.discount?.label ?: ""
            binding.vipTimeCircleTitle.text = guide.next?.title ?: ""
            binding.vipTimeCircleLabel.text = guide.next?.label ?: ""
            binding.vipTimeLabel.text = guide.label ?: ""
            // With a keyword, that word inside the title is coloured #FF9D19 by highlightText.
            // Without one, the title is plain.
            if (guide.title_keyword.isNullOrEmpty()) {
                binding.vipTimeTitle.text = guide.title ?: ""
            } else {
                val keywords = arrayListOf(guide.title_keyword.toString())
                binding.vipTimeTitle.highlightText(guide.title ?: "", keywords, "#FF9D19")
            }
            // A value of 30 shows "30% OFF". When value is null the label stays hidden.
            guide.discount?.value?.let {
                binding.vipTimeOff.text = "$it% OFF"
                binding.vipTimeOff.show()
            }
            guide.button?.let {
                binding.vipTimePlusBtn.text = it
            }
        }
        binding.vipTimePlusBtn.setOnClickListener(DialogActionListener(2, dialog, context))
        // A null or non-positive time_left means no countdown is started and no dismiss listener
        // is set.
        val timeLeft = data?.guide?.discount?.time_left ?: 0L
        if (timeLeft > 0L) {
            // The ref is filled only after startTimer returns, so during that call it still holds
            // null.
            val subscriberRef = Ref.ObjectRef<SilentSubscriber?>()
            val timeLeftRef = Ref.LongRef()
            timeLeftRef.element = timeLeft
            binding.vipTimeLeftContent.show()
            val countdownSubscriber = VipCountdownSubscriber2(timeLeftRef, binding, data, subscriberRef)
            RxTimerUtil.startTimer(1L, countdownSubscriber)
            subscriberRef.element = countdownSubscriber
            // The dismiss listener gets the same ref that now holds the running subscriber. This
            // is set only when a countdown started.
            dialog.setOnDismissListener(DismissUnsubscribeListener(subscriberRef, 0))
        }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    fun showTip(context: Context, from: String): Dialog = showVipTryDialog(context, from)

    //显示会员试用提示
    fun showVipTryDialog(context: Context, from: String): Dialog {
        val binding = DialogVipTryBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The try view's listener receives from, the context and the dialog.
        binding.vipTryView.setOnClickListener(ClickActionListener(from, 10, context, dialog))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    fun showWebDialog(activity: WelcomeActivity, title: String, url: String, tag: String) {
        val dialog = Dialog(activity)
        val binding = WebViewDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.webViewClose.setOnClickListener(DialogDismissListener(dialog, 27))
        binding.webViewTitle.text = title
        // TaskRunnable runs on a new plain thread, off the main thread. It is given the url,
        // activity, binding and tag.
        Thread(androidx.camera.camera2.impl.TaskRunnable(20, url, activity, binding, tag)).start()
        setupDialogWindow(activity, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
        // This must follow setupDialogWindow: setCanceledOnTouchOutside(true) makes a Dialog
        // cancelable again, and setCancelable(false) then disables both the back key and outside
        // touch. Only the close view is left to close it.
        dialog.setCancelable(false)
    }

    /** The privacy pages' links: they open only from the welcome screen's privacy dialog. */
    fun showWebDialog(context: Context, title: String, url: String, tag: String) =
        showWebDialog(context as WelcomeActivity, title, url, tag)

    /**
     * Wraps the caller's view in a bottom sheet. The view must not already have a parent, since
     * addView throws IllegalStateException for such a child.
     */
    fun showBottomDialog(context: Context, view: LinearLayout, bgRes: Int, noBottomLine: Boolean): Dialog {
        val binding = DialogBottomViewBinding.inflate(LayoutInflater.from(context), null, false)
        if (noBottomLine) {
            binding.bottomLineView.hide()
        } else {
            // The night flag comes from the AppSettings cache. The stored "nightSwitch" value is
            // read only when the cache is null.
            val isNight = AppSettings.cachedNightSwitch
                ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            // A translucent white divider at night and a translucent black one by day, given 5 dp
            // corners.
            val color = if (isNight) "#1AFFFFFF" else "#1A000000"
            val radius = DensityUtils.dp(context, 5)
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, binding.bottomLineView, drawable)
        }
        val dialog = Dialog(context)
        // bgRes 0 keeps the layout's own background.
        if (bgRes != 0) {
            binding.bottomContentView.setBackgroundResource(bgRes)
        }
        binding.bottomContentView.addView(view)
        binding.bottomCloseView.setOnClickListener(DismissOnClickListener(dialog, 27))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    //录音权限检查提示
    fun showCheckRecordPermissionDialog(context: Context, listener: DialogResultCallback?) {
        val binding = DialogCheckRecordPermissionBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The first call shows message 1 and later calls show message 2. The flag is written right
        // after being read, before the show check, so it is saved even when the dialog never
        // appears.
        if (!com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "checked_record", false)) {
            binding.checkRecordPermissionMessage.text = context.getString(R.string.check_record_permission_1)
        } else {
            binding.checkRecordPermissionMessage.text = context.getString(R.string.check_record_permission_2)
        }
        val editor: SharedPreferences.Editor = com.huawei.hms.adapter.PrefsHelper.getEditor(0, "checked_record", "key", "CylaZo")
        editor.putBoolean("checked_record", true)
        editor.apply()
        binding.checkRecordPermissionOK.setOnClickListener(DialogCallbackClickListener(listener, dialog, 3))
        binding.checkRecordPermissionClose.setOnClickListener(DismissOnClickListener(dialog, 1))
        // Width and height 0 mean WRAP_CONTENT, so the dialog takes the size of its content.
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    /** The record-permission explanation with the caller's message; its OK reports 0. */
    fun showPermissionDialog(context: Context, message: String, listener: DialogResultCallback?): Dialog {
        // The same layout with the caller's text. No preference is read or written.
        val binding = DialogCheckRecordPermissionBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.checkRecordPermissionMessage.text = message
        binding.checkRecordPermissionOK.setOnClickListener(DialogCallbackClickListener(listener, dialog, 3))
        binding.checkRecordPermissionClose.setOnClickListener(DismissOnClickListener(dialog, 1))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /** The AI chat's rules before a free dialogue: its start button runs [start]. */
    fun showAiRuleDialog(context: Context, title: String, content: String, start: () -> Unit): Dialog {
        val binding = app.binding2.DialogAiRuleBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.dialogAiRuleTitleView.text = title
        binding.dialogAiRuleContentView.text = content
        // Cancel only dismisses. Start dismisses first and then runs start, so the callback runs
        // with the dialog already closed.
        binding.dialogAiRuleCancelBtn.setOnClickListener { dialog.dismiss() }
        binding.dialogAiRuleStartBtn.setOnClickListener {
            dialog.dismiss()
            start()
        }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /** A lesson needs a newer app: update reports 0 to [listener], close only dismisses. */
    fun createLessonVersionDialog(context: Context, listener: DialogResultCallback?): Dialog {
        val binding = app.binding2.DialogLessonVersionBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // Only the update button reaches the listener. Close dismisses without a callback.
        binding.dialogLessonVersionUpdate.setOnClickListener(DialogCallbackClickListener(listener, dialog, 0))
        binding.dialogLessonVersionClose.setOnClickListener { dialog.dismiss() }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /** The permission explanation before the system asks; its OK runs [listener] (which asks). */
    fun requestPermission(context: Context, listener: DialogResultCallback?): Dialog =
        showPermissionDialog(context, context.getString(R.string.get_permission), listener)

    /**
     * Forwards unchanged to setupDialogWindow.
     */
    fun showDialog(context: Context, dialog: Dialog, view: ViewGroup, animStyle: Int, width: Int, height: Int, gravity: Int, isCanceledOnTouchOutside: Boolean) =
        setupDialogWindow(context, dialog, view, animStyle, width, height, gravity, isCanceledOnTouchOutside)

    //对话题得分
    fun showDhtScoreDialog(context: Context, role: ExerciseDHTRole?, score: Int): Dialog {
        val binding = DhtScoreDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // A null role passes a null avatar to loadImage.
        binding.dhtScoreAvatarView.loadImage(role?.avatar)
        binding.dhtScoreClose.setOnClickListener(DismissOnClickListener(dialog, 0))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        // The score animation is posted to the root view, so it runs on a later main-thread pass
        // after show has been called.
        binding.root.post { DhtScoreStarter(binding, score).invoke() }
        return dialog
    }

    /**
     * Forwards to showSimpleDialog with the defaults: no action button, no cancel button, layout
     * colour.
     */
    fun showContentDialog(context: Context, title: String, content: String) = showSimpleDialog(context, title, content)

    //简单提示框
    fun showSimpleDialog(context: Context, title: String, msg: String, btnText: String? = null, showCancelBtn: Boolean = false, contentTextColor: Int = 0, back: () -> Unit = {}) {
        val binding = DialogSimpleBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.dialogSimpleTitleView.bindText(title)
        // 0 keeps the layout's text colour. Any other value is passed to setTextColorRes.
        if (contentTextColor != 0) {
            binding.dialogSimpleContentView.setTextColorRes(contentTextColor)
        }
        binding.dialogSimpleContentView.bindText(msg)
        // The cancel button always gets its listener but is visible only when showCancelBtn is
        // true.
        binding.dialogSimpleCancelBtn.setVisible(showCancelBtn)
        binding.dialogSimpleCancelBtn.setOnClickListener(CloseDialogClickListener(dialog, 0))
        // Without button text the action button is hidden, so back can never run.
        if (!btnText.isNullOrEmpty()) {
            binding.dialogSimpleBtn.bindText(btnText)
            binding.dialogSimpleBtn.setOnClickListener(DialogActionClickListener(back, dialog, 7))
        } else {
            binding.dialogSimpleBtn.hide()
        }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    /** The simple dialog with its button and content colour, no cancel button (a permission notice: its button runs [back]). */
    fun showSimpleDialog(context: Context, title: String, msg: String, btnText: String?, contentTextColor: Int, back: () -> Unit) =
        showSimpleDialog(context, title, msg, btnText, false, contentTextColor, back)

    //显示删除学习记录确认信息
    fun showDelStudyRecordDialog(context: Context, message: String, btn1: String?, btn2: String?, showCheckBox: Boolean, listener: DialogResultCallback?): Dialog {
        val binding = DialogDelStudyRecordBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.dialogDelStudyRecordTitle.text = message
        // The checkbox row's visibility follows the flag, but its listeners are attached either
        // way.
        binding.dialogDelStudyRecordCheckBoxLayout.setVisible(showCheckBox)
        binding.dialogDelStudyRecordCheckBox.setOnCheckedChangeListener(DeleteRecordCheckListener())
        binding.dialogDelStudyRecordCheckBoxLayout.setOnClickListener(ActionClickListener(binding, 25))
        // A null label leaves that button without a listener. With both null, only an outside
        // touch or the back key can close the dialog.
        if (btn1 != null) {
            binding.dialogDelStudyRecordBtn1.bindText(btn1)
            binding.dialogDelStudyRecordBtn1.setOnClickListener(DialogCallbackClickListener(listener, dialog, 12))
        }
        if (btn2 != null) {
            binding.dialogDelStudyRecordBtn2.bindText(btn2)
            binding.dialogDelStudyRecordBtn2.setOnClickListener(DialogCallbackClickListener(listener, dialog, 13))
        }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    //显示消息信息
    fun showMessageDialog(context: Context, listener: DialogResultCallback?, title: String, message: String, btnText: String): Dialog {
        val binding = DialogDialogMessageBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.dialogMessageTitle.text = title
        binding.dialogMessageContent.text = message
        binding.dialogMessageOk.text = btnText
        // These use the dialog-first constructor of DialogCallbackClickListener, unlike the
        // listener-first form used in other methods.
        binding.dialogMessageOk.setOnClickListener(DialogCallbackClickListener(dialog, listener, 15))
        binding.dialogMessageClose.setOnClickListener(DialogCallbackClickListener(dialog, listener, 16))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    //显示确认信息
    fun showOkDialog(context: Context, title: String, message: String, listener: DialogResultCallback?) {
        // The only button is labelled with R.string.ok, and the result of showMessageDialog is
        // dropped.
        val btnText = context.getString(R.string.ok)
        showMessageDialog(context, listener, title, message, btnText)
    }

    //确认或取消
    fun showOkOrNoDialog(context: AiLessonActivity2, title: String, listener: DialogResultCallback?) {
        // The context is always an activity, so it is checked only for being finishing or
        // destroyed. Nothing is returned to the caller.
        val binding = OkOrNoDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.okOrNoMessageView.text = title
        binding.okOrNoLeftView.setOnClickListener(DialogCallbackClickListener(listener, dialog, 9))
        binding.okOrNoRightView.setOnClickListener(DialogCallbackClickListener(listener, dialog, 10))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (!context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //显示ok or no Dialog
    fun showTitledOkOrNoDialog(context: Context, title: String, message: String, listener: DialogResultCallback?): Dialog {
        // Only OK reaches the listener. Cancel and close use CloseDialogClickListener with the
        // context instead.
        val binding = DialogOkOrNoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.dialogOkOrNoTitle.text = title
        binding.dialogOkOrNoContent.bindText(message)
        binding.dialogOkOrNoOk.setOnClickListener(DialogCallbackClickListener(listener, dialog, 14))
        binding.dialogOkOrNoCancel.setOnClickListener(CloseDialogClickListener(28, dialog, context))
        binding.dialogOkOrNoClose.setOnClickListener(CloseDialogClickListener(29, dialog, context))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Forwards unchanged to showTitledOkOrNoDialog.
     */
    fun createDialog(context: Context, title: String, message: String, listener: DialogResultCallback?): Dialog =
        showTitledOkOrNoDialog(context, title, message, listener)

    /**
     * Forwards unchanged to showTitledOkOrNoDialog.
     */
    fun showConfirm(context: Context, title: String, message: String, listener: DialogResultCallback?): Dialog =
        showTitledOkOrNoDialog(context, title, message, listener)

    /**
     * Forwards unchanged to showMessageBtnDialog, keeping the content-before-labels order.
     */
    fun showConfirm(context: Context, listener: DialogResultCallback?, content: String, left: String, right: String): Dialog =
        showMessageBtnDialog(context, listener, content, left, right)

    //显示下载消息
    fun showDownloadDialog(context: Context, size: String, listener: DialogResultCallback?): Dialog {
        val binding = DialogDownloadMessageBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        val formatString = context.getString(R.string.download_message)
        // The size text is formatted into download_message and set on the title through
        // PrefsHelper.setFormattedText.
        com.huawei.hms.adapter.PrefsHelper.setFormattedText(arrayOf<Any>(size), 1, formatString, "format(...)", binding.dialogDownloadMessageTitle)
        binding.dialogDownloadMessageAction.setOnClickListener(DialogCallbackClickListener(listener, dialog, 2))
        // The check row gets ActionClickListener with the binding; only the action button reaches
        // the listener.
        binding.dialogDownloadMessageCheckLayout.setOnClickListener(ActionClickListener(binding, 24))
        // The dialog is full screen width but centred vertically, unlike the bottom sheets.
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    //显示强制更新对话框
    fun showForcedUpdateDialog(context: Context, model: ForcedUpdateApp?) {
        // A null model returns without building anything.
        if (model == null) return
        val binding = ForcedUpdateAppBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.contentView.text = model.content
        // The close view and outside touches both close the sheet. The update view goes to
        // DialogActionListener with the context.
        binding.closeView.setOnClickListener(DismissOnClickListener(dialog, 23))
        binding.updateView.setOnClickListener(DialogActionListener(4, dialog, context))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //评分后打开反馈页
    fun openMarkFeedback(star: Ref.IntRef, popup: MarkPopup, context: Context) {
        // The bundle carries the star count from the shared ref, isFromDialog true, tag "2", and
        // the popup's id or "" as comment_id. The context is cast to BaseActivity when the page is
        // opened, so any other context throws ClassCastException.
        val bundle = Bundle()
        bundle.putInt("star", star.element)
        bundle.putBoolean("isFromDialog", true)
        bundle.putString("tag", "2")
        bundle.putString("comment_id", popup.data?.id ?: "")
        (context as BaseActivity).openActivityForResult(FeedBackActivity::class.java, bundle, 12)
    }

    /**
     * Forwards unchanged to googleExternalPayments.
     */
    fun showExternalPayment(context: Context, externalPayment: ExternalPayment, onSelectItem: androidx.camera.camera2.impl.p_2) =
        googleExternalPayments(context, externalPayment, onSelectItem)

    //选择外部支付方式
    fun googleExternalPayments(
        context: Context,
        externalPayment: ExternalPayment,
        onSelectItem: androidx.camera.camera2.impl.p_2
    ) {
        val binding = SelectExternalPaymentDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // AdapterFactory builds the row adapter from the item binding's inflate function and a
        // second object built from onSelectItem and this dialog.
        val adapter = AdapterFactory.create(ItemExternalPaymentBinding::inflate, androidx.compose.runtime.u_2(6, onSelectItem, dialog))
        binding.recyclerView.adapter = adapter
        // A null payments list leaves the adapter empty, and the sheet still shows.
        externalPayment.payments?.let { items ->
            adapter.setItems(items)
        }
        binding.closeView.setOnClickListener(DialogDismissListener(dialog, 24))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //MARK: -----------------------------------------------------以下为公共逻辑

    //显示窗口设置
    fun setupDialogWindow(context: Context, dialog: Dialog, view: ViewGroup, animStyle: Int, width: Int, height: Int, gravity: Int, isCanceledOnTouchOutside: Boolean) {
        // Shared by nearly every method here. Width and height are pixels, and a value of zero or
        // less means WRAP_CONTENT. MATCH_PARENT (-1) therefore cannot be requested through this
        // method.
        dialog.run {
            // The window background is set to R.drawable.clear before the content view is added.
            window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.clear))
            // Must come before setContentView. Android throws AndroidRuntimeException when a
            // window feature is requested after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            // An animStyle of 0, as the lesson menu and loading dialog pass, sets no animation
            // resource.
            window?.setWindowAnimations(animStyle)
            // The window's attribute object is modified and then set back below, because assigning
            // it is what makes the window apply the new size.
            val lp = window?.attributes
            // Gravity 0 keeps the window's default gravity.
            if (gravity != 0) {
                window?.setGravity(gravity)
            }
            // For example, width App.screenWidth gives a full-width sheet, while 0 with
            // Gravity.CENTER gives a dialog only as wide as its content.
            if (width > 0) {
                lp?.width = width
            } else {
                lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
            }
            if (height > 0) {
                lp?.height = height
            } else {
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window?.attributes = lp
        }
    }

    /**
     * Forwards unchanged to showCountryPicker.
     */
    fun showCountryDialog(context: Context, binding: DialogCountryBinding, holder: TranslationLayoutHolder, dialog: Dialog) =
        showCountryPicker(context, binding, holder, dialog)

    //国家列表选择
    fun showCountryPicker(context: Context, binding: DialogCountryBinding, holder: TranslationLayoutHolder, dialog: Dialog) {
        // The cache is built only while it is empty. Countries with an empty name or id are
        // skipped. This method binds the caller's dialog but never shows it.
        if (countryList.isEmpty()) {
            for (country in allCountries) {
                if (!TextUtils.isEmpty(country.name) && !TextUtils.isEmpty(country.id)) {
                    val id = country.id
                    val name = country.name
                    val converted = nameConverter.convert(name)
                    // A null image becomes "", and the third field is always "".
                    val item = CountryItem(id, name, "", country.image ?: "")
                    // Sort letters come from the converted name. The raw name is used only when
                    // that conversion gives null.
                    item.sortLetters = pinyinConverter.toPinyin(converted) ?: pinyinConverter.toPinyin(name)
                    countryList.add(item)
                }
            }
        }
        // Sorting runs on every call, even when the cache is reused, and reorders the shared list
        // in place.
        Collections.sort(countryList, countryComparator)
        // The adapter gets the cached list itself, so it and later callers see the same instance.
        val adapter = CountryAdapter(0, context, countryList)
        binding.dialogCountryListView.adapter = adapter
        binding.dialogCountryListView.setOnItemClickListener(CountryClickListener(holder, dialog))
        // The letter sidebar's listener gets the adapter and the binding.
        binding.dialogCountrySidebar.setOnTouchingLetterChangedListener(SideBarLetterListener(adapter, binding, 1))
        // The loading view is hidden only after the list is built and bound, all within this call.
        binding.dialogCountryLoading.hide()
        binding.dialogCountryListView.show()
        binding.dialogCountrySidebar.show()
    }

    //课程学习用户
    fun bindLessonUsers(lesson: BaseLesson, binding: DialogLessonBinding, context: Context) {
        // Null or empty users leave the users section as the layout has it.
        if (!lesson.users.isNullOrEmpty()) {
            try {
                binding.lessonUsersLayout.show()
                // Totals of 99999 or more show "99999+", so 120000 displays as 99999+. Smaller
                // totals are formatted as the number.
                val msg = if ((lesson.usersTotal ?: 0) >= 99999) {
                    context.getString(R.string.dialog_users_title).format("99999+")
                } else {
                    context.getString(R.string.dialog_users_title).format(lesson.usersTotal)
                }
                // The same message fills the collapsed and the expanded title.
                binding.lessonUsersMessage.text = msg
                binding.lessonUsersExpTitle.text = msg
                val adapter = LevelAndUserAdapter(context, lesson.users!!)
                binding.lessonUsersExpRecyclerView.adapter = adapter
                // Load-more is attached only when usersMore is true. The listener gets a fresh
                // BooleanRef that starts false, plus the adapter, lesson and wrapper.
                if (lesson.usersMore == true) {
                    val isLoading = Ref.BooleanRef()
                    val loadMoreAdapter = LoadMoreWrapper.with(adapter)
                    loadMoreAdapter.setLoadMoreListener(UsersLoadMoreListener(context, adapter, lesson, loadMoreAdapter, isLoading))
                    loadMoreAdapter.attachTo(binding.lessonUsersExpRecyclerView)
                }
                // Up to three avatars are stacked from the end edge at margins 1, 2 and 3. In a
                // RelativeLayout later children draw on top, so users[0], always added last with
                // the larger main_user_2 size, sits above the others.
                val margin1 = context.resources.getDimension(R.dimen.main_user_margin1)
                val margin2 = context.resources.getDimension(R.dimen.main_user_margin2)
                val margin3 = context.resources.getDimension(R.dimen.main_user_margin3)
                val widthImg = context.resources.getDimension(R.dimen.main_user_width).toInt()
                val widthMax = context.resources.getDimension(R.dimen.main_user_width_max).toInt()
                // One user: a single large avatar at margin 1.
                if (lesson.users?.size == 1) {
                    val img2 = context.inflate(R.layout.main_user_2) as ImageView
                    val param = RelativeLayout.LayoutParams(widthMax, widthMax)
                    param.marginEnd = margin1.toInt()
                    param.addRule(RelativeLayout.ALIGN_PARENT_END)
                    param.addRule(RelativeLayout.CENTER_VERTICAL)
                    binding.lessonUsersLayout.addView(img2, param)
                    if (!TextUtils.isEmpty(lesson.users!![0].avatar)) {
                        img2.loadImage(lesson.users!![0].avatar, 0, 0)
                    }
                } else if (lesson.users?.size == 2) {
                    // Two users: users[1] small at margin 1, then users[0] large at margin 2.
                    val img3 = context.inflate(R.layout.main_user_1) as ImageView
                    val param3 = RelativeLayout.LayoutParams(widthImg, widthImg)
                    param3.marginEnd = margin1.toInt()
                    param3.addRule(RelativeLayout.ALIGN_PARENT_END)
                    param3.addRule(RelativeLayout.CENTER_VERTICAL)
                    binding.lessonUsersLayout.addView(img3, param3)
                    if (!TextUtils.isEmpty(lesson.users!![1].avatar)) {
                        img3.loadImage(lesson.users!![1].avatar, 0, 0)
                    }

                    val img2 = context.inflate(R.layout.main_user_2) as ImageView
                    val param2 = RelativeLayout.LayoutParams(widthMax, widthMax)
                    param2.marginEnd = margin2.toInt()
                    param2.addRule(RelativeLayout.ALIGN_PARENT_END)
                    param2.addRule(RelativeLayout.CENTER_VERTICAL)
                    binding.lessonUsersLayout.addView(img2, param2)
                    if (!TextUtils.isEmpty(lesson.users!![0].avatar)) {
                        img2.loadImage(lesson.users!![0].avatar, 0, 0)
                    }
                } else if (lesson.users!!.size > 2) {
                    // Three or more users: users[2] at margin 1, users[1] at margin 2, users[0]
                    // large at margin 3. Users past the third are not drawn here.
                    val img1 = context.inflate(R.layout.main_user_1) as ImageView
                    val param1 = RelativeLayout.LayoutParams(widthImg, widthImg)
                    param1.marginEnd = margin1.toInt()
                    param1.addRule(RelativeLayout.ALIGN_PARENT_END)
                    param1.addRule(RelativeLayout.CENTER_VERTICAL)
                    binding.lessonUsersLayout.addView(img1, param1)
                    if (!TextUtils.isEmpty(lesson.users!![2].avatar)) {
                        img1.loadImage(lesson.users!![2].avatar, 0, 0)
                    }

                    val img3 = context.inflate(R.layout.main_user_1) as ImageView
                    val param3 = RelativeLayout.LayoutParams(widthImg, widthImg)
                    param3.marginEnd = margin2.toInt()
                    param3.addRule(RelativeLayout.ALIGN_PARENT_END)
                    param3.addRule(RelativeLayout.CENTER_VERTICAL)
                    binding.lessonUsersLayout.addView(img3, param3)
                    if (!TextUtils.isEmpty(lesson.users!![1].avatar)) {
                        img3.loadImage(lesson.users!![1].avatar, 0, 0)
                    }

                    val img2 = context.inflate(R.layout.main_user_2) as ImageView
                    val param2 = RelativeLayout.LayoutParams(widthMax, widthMax)
                    param2.marginEnd = margin3.toInt()
                    param2.addRule(RelativeLayout.ALIGN_PARENT_END)
                    param2.addRule(RelativeLayout.CENTER_VERTICAL)
                    binding.lessonUsersLayout.addView(img2, param2)
                    if (!TextUtils.isEmpty(lesson.users!![0].avatar)) {
                        img2.loadImage(lesson.users!![0].avatar, 0, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //退出课程弹出提示框
    fun showLessonBackDialog(context: Context, showSelect: Boolean, showTranslation: Boolean, title: String, listener: DialogResultCallback?): Dialog {
        val binding = LessonBackDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // measure(0, 0) passes UNSPECIFIED for both sides, so measuredWidth becomes the menu's
        // natural width, which the x offset below needs.
        binding.root.measure(0, 0)
        // An empty title keeps the layout's default title.
        if (!TextUtils.isEmpty(title)) {
            binding.lessonBackTitle.text = title
        }
        val dialog = Dialog(context)
        binding.lessonBack.setOnClickListener(DialogCallbackClickListener(listener, dialog, 4))
        binding.lessonBackReport.setOnClickListener(DialogCallbackClickListener(listener, dialog, 5))
        // The select row shows when either flag is set. The translation row shows only with
        // showTranslation.
        if (showSelect || showTranslation) {
            binding.lessonBackSelect.show()
            binding.lessonBackSelect.setOnClickListener(DialogCallbackClickListener(listener, dialog, 6))
        }
        if (showTranslation) {
            binding.lessonTranslationView.show()
            binding.lessonTranslationView.setOnClickListener(DialogCallbackClickListener(listener, dialog, 7))
        }
        // No animation, wrapped size and top gravity. With no horizontal gravity, the window is
        // centred across and x shifts it from there.
        setupDialogWindow(context, dialog, binding.root, 0, 0, 0, Gravity.TOP, true)
        // -(screen - menu) / 2 moves the menu's left edge to the screen's left, then
        // back_padding_left moves it inward. For a 1080 px screen, a 400 px menu and 30 px
        // padding: -680 / 2 + 30 = -310, leaving the menu 30 px from the left.
        dialog.window?.attributes?.x = -(App.screenWidth - binding.root.measuredWidth) / 2 + context.resources.getDimension(R.dimen.back_padding_left).toInt()
        // The menu sits back_padding_top below the top edge.
        dialog.window?.attributes?.y = context.resources.getDimension(R.dimen.back_padding_top).toInt()
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Forwards to showLessonBackDialog, moving title to its place after translation.
     */
    fun showLessonDialog(context: Context, showSelect: Boolean, showTranslation: Boolean, listener: DialogResultCallback?, title: String): Dialog =
        showLessonBackDialog(context, showSelect, showTranslation, title, listener)

    /** A course screen's stop menu (the lesson back menu without a title): 0 quits. */
    fun showStopDialog(context: Context, showSelect: Boolean, showTranslation: Boolean, listener: DialogResultCallback?): Dialog =
        showLessonBackDialog(context, showSelect, showTranslation, "", listener)

    /** A day of the check-in calendar: its check-in info, and the mend button when the coins suffice (ClockDialogs.showCheckInDialog). */
    fun createCheckInDialog(context: Context, clockInfo: com.cylazo.model.ClockInfo, coinTotal: String, listener: DialogResultCallback?) =
        app.checkin.ClockDialogs.showCheckInDialog(context, clockInfo, coinTotal, listener)

    /** A VIP review's summary sheet (start and current level, summary and its translation): the VIP list's own sheet (ActionClickListener kind 14). */
    fun showVipSummaryDialog(context: Context, evaluation: com.cylazo.model.VipDetailEvaluationItem) =
        com.cylazo.course.template.ActionClickListener(evaluation, 14).onClick(View(context))

    /** The guide lesson's leave dialog: leave gives [listener] 0, continue 1; either closes it. */
    fun showLeaveGuideDialog(context: Context, listener: DialogResultCallback?): Dialog {
        val binding = app.binding2.LessonGuideBackDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // Both buttons report through DialogCallbackClickListener and differ only in the last
        // argument.
        binding.lessonGuideBack.setOnClickListener(DialogCallbackClickListener(listener, dialog, 4))
        binding.lessonGuideContinue.setOnClickListener(DialogCallbackClickListener(listener, dialog, 5))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /** A character lesson's stop button: the lesson is saved and its back menu shows, as the back key does (saveProgress). */
    fun showCharacterExitDialog(activity: com.cylazo.course.BaseCourseActivity) {
        // No dialog is built here. The call only asks the activity to save with false.
        activity.saveProgress(false)
    }

    /**
     * Passes an empty title, so the layout's default title stays.
     */
    fun showLessonBackDialogForBase(speechActivity: SpeechBaseActivity, showSelect: Boolean, showTranslation: Boolean, listener: DialogResultCallback?): Dialog {
        return showLessonBackDialog(speechActivity, showSelect, showTranslation, "", listener)
    }

    /**
     * Forwards unchanged to showLessonHelpDialog.
     */
    fun showHelpDialog(context: Context, help: LessonHelp?) = showLessonHelpDialog(context, help)

    //课程帮助
    fun showLessonHelpDialog(context: Context, help: LessonHelp?) {
        val binding = DialogLessonHelpBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // With empty content the empty view stays and the value view keeps its layout state.
        // Otherwise newlines become <br/>, the text scrolls inside its TextView, and the empty
        // view is hidden.
        if (!TextUtils.isEmpty(help?.content)) {
            binding.lessonHelpValue.movementMethod = ScrollingMovementMethod.getInstance()
            binding.lessonHelpValue.text = Html.fromHtml(help?.content?.replace("\n", "<br/>"))
            binding.lessonHelpValue.show()
            binding.lessonHelpEmpty.hide()
        }
        binding.lessonHelpClose.setOnClickListener(DismissOnClickListener(dialog, 24))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //加载中弹出窗
    /** A practice screen's stop menu (the lesson back menu): its quit row (0) runs [onQuit]. */
    fun showEmptyDialog(context: Context, showSelect: Boolean, showTranslation: Boolean, onQuit: () -> Unit): Dialog =
        showLessonBackDialog(context, showSelect, showTranslation, "", object : DialogResultCallback {
            // Adapts the lambda to the back menu's callback.
            override fun onSelected(dialog: Dialog, index: Int) {
                // Every other reported index is ignored.
                if (index == 0) {
                    onQuit()
                }
            }
        })

    /**
     * A loading spinner with no animation, wrapped size and centred. Outside touches do not close
     * it, but the back key still cancels it because setCancelable is never called.
     */
    fun showEmptyDialog(context: BaseActivity): Dialog {
        val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        try {
            setupDialogWindow(context, dialog, binding.root, 0, 0, 0, Gravity.CENTER, false)
            // Dimming is turned off so the screen behind stays at full brightness while loading.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Only isFinishing is checked; exceptions from show are printed and the dialog is
            // still returned.
            if (!context.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialog
    }

    /**
     * Forwards unchanged to showMasterInfoDialog, exposed as a static method to Java.
     */
    @JvmStatic
    fun showMasteryDialog(context: Context, percent: Int, time: Long?) = showMasterInfoDialog(context, percent, time)

    //掌握度信息
    fun showMasterInfoDialog(context: Context, percent: Int, time: Long?) {
        val binding = DialogMasterInfoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        var value = percent
        // time is in seconds since the epoch and is multiplied by 1000 for Date. It is formatted
        // as yyyy.MM.dd in English in the default time zone. Any non-null time forces the value to
        // 100, whatever percent was passed.
        if (time != null) {
            val format: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
            val formatString = context.getString(R.string.master_info_msg_format)
            val args = arrayOf<Any>(format.format(Date(time * 1000)))
            com.huawei.hms.adapter.PrefsHelper.setFormattedText(args, 1, formatString, "format(...)", binding.masterInfoMessageView)
            binding.masterInfoMessageView.show()
            value = 100
        } else {
            binding.masterInfoMessageView.hide()
        }
        // The percentage text is the value followed by mark_unit, for example 75 followed by the
        // unit.
        binding.masterInfoPercentMsgView.text = value.toString() + context.getString(R.string.mark_unit)
        // The finished label appears only at exactly 100.
        if (value == 100) {
            binding.masterInfoPercentFinishedView.show()
        }
        // Bands: 90 and above green, 60 to 89 yellow, 1 to 59 red. So 59 is red and 60 is yellow.
        // Zero or below gets only the yellow icon, and the text colour and content keep the
        // layout's defaults.
        if (value >= 90) {
            binding.masterInfoIcon.setImageResource(R.mipmap.mastery_green)
            binding.masterInfoPercentMsgView.setTextColor(Color.parseColor("#5CD47A"))
            binding.masterInfoContentView.text = context.getString(R.string.master_info_msg1)
        } else if (value >= 60) {
            binding.masterInfoIcon.setImageResource(R.mipmap.mastery_yellow)
            binding.masterInfoPercentMsgView.setTextColor(Color.parseColor("#FEAC2B"))
            binding.masterInfoContentView.text = context.getString(R.string.master_info_msg2)
        } else if (value > 0) {
            binding.masterInfoIcon.setImageResource(R.mipmap.mastery_red)
            binding.masterInfoPercentMsgView.setTextColor(Color.parseColor("#FF6969"))
            binding.masterInfoContentView.text = context.getString(R.string.master_info_msg3)
        } else {
            binding.masterInfoIcon.setImageResource(R.mipmap.mastery_yellow)
        }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //带左右按钮的消息框
    fun showMessageBtnDialog(context: Context, listener: DialogResultCallback?, content: String, left: String, right: String): Dialog {
        val dialog = Dialog(context)
        val binding = MessageDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding.messageContent.text = content
        // With an empty left label this method does not show the button row, wires neither button
        // and ignores right.
        if (left.isNotEmpty()) {
            binding.messageBtnLayout.show()
            binding.messageLeft.text = left
            binding.messageLeft.setOnClickListener(DialogCallbackClickListener(listener, dialog, 1))
            binding.messageRight.text = right
            binding.messageRight.setOnClickListener(DialogCallbackClickListener(listener, dialog, 8))
        }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    //国籍选择确认
    fun showNationalityDialog(context: Context, country: String, okAction: () -> Unit) {
        val binding = NationalityTipsDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        val formatString = context.getString(R.string.nationality_select_format)
        // The country name is formatted into nationality_select_format on the message view.
        com.huawei.hms.adapter.PrefsHelper.setFormattedText(arrayOf<Any>(country), 1, formatString, "format(...)", binding.dialogNationalityTopsMessageView)
        // OK uses the dialog-first constructor of DialogActionClickListener. It is the only button
        // wired here.
        binding.dialogNationalityTopsOkBtn.setOnClickListener(DialogActionClickListener(dialog, okAction, 4))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, 0, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Looks upward from row - 1 to row 1 for the nearest row whose cell in col has text, and
     * returns it or -1. Row 0 is never checked. For row 4 it checks 3, 2, then 1; for row 0 or 1
     * it returns -1 at once. Each row checked must have a cell at col.
     */
    fun findPrevNonEmptyRow(row: Int, col: Int, tables: List<List<PinYinTableModel>>): Int {
        if (row > 1) {
            for (i in 1 until row) {
                val qxRow = row - i
                val qxTxt = tables[qxRow][col].text     //上一行文字
                if (!TextUtils.isEmpty(qxTxt)) {
                    return qxRow
                }
            }
        }
        return -1
    }

    /**
     * Looks downward from row + 1 to the last row for the nearest row whose cell in col has text.
     * For 6 rows and row 2 it checks 3, 4, 5. The last row, or any row past the end, returns -1.
     * Unlike the upward search, the final row is included.
     */
    fun findNextNonEmptyRow(row: Int, col: Int, tables: List<List<PinYinTableModel>>): Int {
        if (row < tables.size) {
            for (i in row + 1 until tables.size) {
                if (!TextUtils.isEmpty(tables[i][col].text)) {
                    return i
                }
            }
        }
        return -1
    }

    //选择图片来源（相机 / 相册）
    fun showPhotoOptionDialog(context: Context, listener: DialogResultCallback?) {
        val binding = DialogPhotoOptionsBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // All three options use ImageSourceClickListener with the context, dialog and callback,
        // differing only in the final argument.
        binding.photoOptionCancel.setOnClickListener(ImageSourceClickListener(context, dialog, listener, 0))
        binding.photoOptionAlbum.setOnClickListener(ImageSourceClickListener(context, dialog, listener, 1))
        binding.photoOptionCamera.setOnClickListener(ImageSourceClickListener(context, dialog, listener, 2))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
    }

    //权益
    fun showVipPrivilegeDialog(context: Context, lesson: VipDetailLesson, isTriple: Boolean): Dialog {
        val binding = PlusCompareDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // The night flag comes from the AppSettings cache, falling back to the stored
        // "nightSwitch" only when the cache is null.
        val isNight = AppSettings.cachedNightSwitch
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        // The triple tier gets the chao_compare background, a white title and a translucent white
        // top. Other tiers get #303132 at night or #FFFFFF by day.
        val colorString = if (isTriple) {
            binding.vipPrivilegeContentLayout.setBackgroundResource(R.drawable.chao_compare)
            binding.vipPrivilegeTitleView.setTextColor(Color.WHITE)
            "#B3FFFFFF"
        } else {
            if (isNight) {
                "#303132"
            } else {
                "#FFFFFF"
            }
        }
        // The top view gets 5 dp corners in the chosen colour.
        val corner = DensityUtils.dp(context, 5)
        val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(colorString, "color")
        com.huawei.hms.adapter.PrefsHelper.setRoundBackground(colorString, drawable, corner, binding.vipPrivilegeTopView, drawable)
        binding.vipPrivilegeTitleView.text = lesson.popup_title.orEmpty()
        binding.vipPrivilegeCloseView.setOnClickListener(CloseDialogClickListener(dialog, 1))
        // A null items list leaves the content section as the layout has it, with no adapter.
        lesson.items?.let { data ->
            binding.vipPrivilegeRecyclerView.adapter = VipLessonAdapter(context, data, isTriple)
            binding.vipPrivilegeContentView.show()
            // Height is (rows + 2) times dp(40), so 5 rows give 7 * dp(40).
            binding.vipPrivilegeContentView.layoutParams.height = (data.size + 2) * DensityUtils.dp(context, 40)
            val radius = DensityUtils.dp(context, 13).toFloat()
            // The background updater is posted with the 13 dp radius and both flags, so it runs on
            // a later main-thread pass after this method returns.
            binding.vipPrivilegeContentView.post(VipPrivilegeBackgroundUpdater(binding, context, isTriple, isNight, radius))
        }
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /** Receives the country picked in the nationality and country lists. */
    interface CountryPickListener {
        /**
         * Called with the row position, the picked item and the dialog it came from.
         */
        fun onCountryPicked(position: Int, model: CountryItem, dialog: Dialog)
    }

    /** A character lesson's collect button: the characters are added, each answer posts CollectCharacterEvent and shows the toast dialog. */
    fun showCharacterCollectDialog(context: Context, models: ArrayList<CharacterModel>) {
        // One request per character, each with its own callback and signed map. No dialog is built
        // in this method.
        models.forEach { model ->
            val back = CharacterCollectCallBack(context, model, 0)
            val map = ApiClient.buildAuthParams(true)
            // Each request names the type "hanzi" and the character's hanzi_id as target_id.
            map["type"] = "hanzi"
            map["target_id"] = model.hanzi_id.toString()
            back.setApi("/discover/hanzi/collect")
            ApiClient.signParams(map)
            back.setParamsLog(map)
            // subscribeObservable is used here rather than request as in the other methods.
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().addCharacterCollect(map))
        }
    }

    /** A character lesson's collect button on a collected character: [ids] are removed, the answer posts CollectCharacterEvent and shows the toast dialog. */
    fun showCharacterCollectDelDialog(context: Context, ids: String) {
        // ids is sent whole under "ids". The callback's model gets ids parsed as an Int, so a
        // single id like "12" gives 12, while "12,15" gives null.
        val back = CharacterCollectCallBack(context, CharacterModel(hanzi_id = ids.toIntOrNull()), 1)
        val map = ApiClient.buildAuthParams(true)
        map["ids"] = ids
        back.setApi("/discover/hanzi/collect-del")
        ApiClient.signParams(map)
        back.setParamsLog(map)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().deleteCharacterCollect(map))
    }

    /** A visitor's prompt to register (a character lesson's coins): register binds the account; others see nothing. */
    fun showLoginGuideDialog(context: Context): Dialog? {
        // Non-visitors get null and see nothing.
        if (!LocalDataUtil.isVisitor()) return null
        return showMessageDialog(context, object : DialogResultCallback {
            override fun onSelected(dialog: Dialog, index: Int) {
                // Only a reported index of 0 starts account binding; any other index just leaves
                // the dialog's own handling.
                if (index == 0) {
                    context.startBindAccount()
                }
            }
        }, context.getString(R.string.visitor_dialog_title), context.getString(R.string.visitor_dialog_content), context.getString(R.string.visitor_dialog_register))
    }

    /** A textbook dialogue's sentence sheet: every sentence, the tapped one ([index]) selected and scrolled to. */
    fun showSentenceDialog(context: Context, index: Int, sentences: ArrayList<LessonSentence>): Dialog {
        val binding = DialogAiSentenceBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        val adapter = AiLessonKeWenSentenceAdapter(sentences, false)
        // The selection is set before the adapter is attached, and the scroll is requested before
        // the dialog is shown.
        adapter.selectedPosition = index
        binding.aiSentenceRecyclerView.adapter = adapter
        binding.aiSentenceRecyclerView.scrollToPosition(index)
        binding.aiSentenceCloseView.setOnClickListener(DismissOnClickListener(dialog, 3))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /** A sparring scene of the guide: its icon, title and intro rows; the close button ends it. */
    fun showLessonGuideSparring(context: Context, item: LessonGuideListItem, source: String): Dialog {
        val binding = LessonGuideSparringDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        binding.lessonGuideSparringIconView.loadImage(item.image, 0, 0)
        binding.lessonGuideSparringTitleView.text = item.title ?: ""
        item.intro_items?.forEach {
            // Each row is inflated with the container for its layout params but not attached, then
            // added explicitly. This gives one row per intro item, in order.
            val itemBinding = LessonGuideSparringItemBinding.inflate(LayoutInflater.from(context), binding.lessonGuideSparringItemsView, false)
            binding.lessonGuideSparringItemsView.addView(itemBinding.root)
            itemBinding.lessonGuideSparringItemIconView.loadImage(it.icon, 0, 0)
            itemBinding.lessonGuideSparringItemTitleView.text = it.label ?: ""
            itemBinding.lessonGuideSparringItemContentView.text = it.content ?: ""
            // A non-empty colour must be one Color.parseColor accepts, such as #RRGGBB, #AARRGGBB
            // or a named colour. Any other string throws IllegalArgumentException.
            if (!it.color.isNullOrEmpty()) {
                itemBinding.lessonGuideSparringItemTitleView.setTextColor(Color.parseColor(it.color))
            }
        }
        // The close listener is given source along with the dialog.
        binding.lessonGuideSparringCloseView.setOnClickListener(CloseClickListener(13, source, dialog))
        setupDialogWindow(context, dialog, binding.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
        if (context is BaseActivity && !context.isFinishing && !context.isDestroyed) {
            dialog.show()
        }
        return dialog
    }

    /** A locked home lesson: the locked-lesson notice. */
    fun showLessonDialog(context: Context, lesson: BaseLesson): Dialog =
        showTipsDialog(context, context.getString(R.string.lesson_locked_msg)) {}

    // The helpers above under the names their callers use.

    fun setupDialog(context: Context, dialog: Dialog, view: ViewGroup, animStyle: Int, width: Int, height: Int, gravity: Int, isCanceledOnTouchOutside: Boolean) =
        setupDialogWindow(context, dialog, view, animStyle, width, height, gravity, isCanceledOnTouchOutside)

    /**
     * Forwards unchanged to setupDialogWindow.
     */
    fun initDialog(context: Context, dialog: Dialog, view: ViewGroup, animStyle: Int, width: Int, height: Int, gravity: Int, isCanceledOnTouchOutside: Boolean) =
        setupDialogWindow(context, dialog, view, animStyle, width, height, gravity, isCanceledOnTouchOutside)

    /**
     * Forwards unchanged to showMessageBtnDialog.
     */
    fun showTwoButtonMessageDialog(context: Context, listener: DialogResultCallback?, content: String, left: String, right: String): Dialog =
        showMessageBtnDialog(context, listener, content, left, right)

    /**
     * Forwards unchanged to showCheckRecordPermissionDialog, including its stored first-time flag.
     */
    fun showCheckRecordPermission(context: Context, listener: DialogResultCallback?) = showCheckRecordPermissionDialog(context, listener)

    /**
     * Forwards unchanged to showDownloadDialog.
     */
    fun showDownloadMessage(context: Context, size: String, listener: DialogResultCallback?): Dialog = showDownloadDialog(context, size, listener)

    /**
     * Forwards unchanged to showLotteryRuleDialog.
     */
    fun showRuleDialog(ruleModel: LotteryRule, context: Context) = showLotteryRuleDialog(ruleModel, context)

    /**
     * Forwards unchanged to showDhtScoreDialog.
     */
    fun createDhtScoreDialog(context: Context, role: ExerciseDHTRole?, score: Int): Dialog = showDhtScoreDialog(context, role, score)

    /**
     * Forwards to showSimpleDialog with no action button, no cancel button and the layout's
     * colour.
     */
    fun showSimpleMessage(context: Context, title: String, msg: String) = showSimpleDialog(context, title, msg)
}
