/*
 * Lets the user enter a room title, shows its live length against a maximum, and on a valid title
 * opens TalkTopicActivity with the title and match choice, then closes itself. initView wires the
 * views, connects the talk socket and registers a listener that onDestroy removes. It also reads
 * an optional TalkRoomConfig extra, which overrides the length limits and the match switch and may
 * show its notice in a bottom dialog. The text watcher and the create button both read
 * minTitleLength and maxTitleLength at the time of each event, so limits changed later in initView
 * still apply to them.
 */
package com.cylazo.talk

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.TalkRoomConfig
import com.cylazo.model.TalkTopicModel
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.TalkTopicCreateBinding
import app.binding2.CreateRoomHelpDialogBinding
import util.DensityUtils
import ui.ViewUtils
import stack.ActivityStack

class TalkTopicCreateActivity:CylaZoBaseActivity() {

    companion object{
        const val NO_REQUEST = 0
    }

    override fun isWebAlphaActivity(): Boolean {
        // When the cache is null the value comes from PrefsHelper.getBoolean with false as the
        // default; the method returns true only when night mode is off.
        val nightMode = AppPrefs.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        return nightMode.not()
    }

    val binding: TalkTopicCreateBinding by lazy { ActivityBindingInitializer(this, 1).invoke() as TalkTopicCreateBinding }
    var topic: TalkTopicModel? = null
    /**
     * Defaults of 5 and 30; initView replaces both when a config extra is present.
     */
    var minTitleLength = 5
    @JvmField
    var maxTitleLength = 30
    val minLength get() = minTitleLength
    val maxLength get() = maxTitleLength

    /**
     * Ignores every message; it only keeps this screen registered with TalkSocketManager until
     * onDestroy removes it.
     */
    val themeListener = object: TalkSocketListener() {
        override fun onMessage(data: String?, event: String) {
        }
    }

    override fun initView(bundle: Bundle?) {
        bindCloseOnClick(binding.topBarLayout.back)
        ViewUtils.setText(binding.topBarLayout.topTitle,getString(R.string.create_room))
        val nightMode = AppPrefs.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        ViewUtils.setVisible(binding.talkTopicCreateTopBgView, nightMode.not())

        val radius = DensityUtils.dp(this, 26)
        val drawable = PrefsHelper.createDrawable("#19B0F8", "color")
        PrefsHelper.setRoundBackground("#19B0F8", drawable, radius, binding.createRoomBtn, drawable)

        TalkSocketManager.connect(false)
        TalkSocketManager.addListener(themeListener)

        val beyondLengthColor = Color.parseColor("#f6685e")
        val currentLengthColor = Color.parseColor("#B3333333")
        binding.createTitleView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count uses trimmed text, so "  hello  " counts as 5; a null sequence leaves
                // the label unchanged.
                val text = s?.trim()?.toString() ?: return
                binding.createTitleLengthView.apply {
                    // Only lengths strictly above the maximum get the warning colour: with max 30,
                    // 30 shows "30/30" normally and 31 shows "31/30" in red.
                    if(text.length > maxTitleLength){
                        setTextColor(beyondLengthColor)
                    }else{
                        setTextColor(currentLengthColor)
                    }
                    this.text = "${text.length}/${maxTitleLength}"
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.createRoomBtn.setOnClickListener {
            val title = binding.createTitleView.text?.trim()?.toString()

            // Too-short or empty titles are ignored silently; with min 5, "abcd" does nothing.
            if(title == null || title.length < minTitleLength){
                return@setOnClickListener
            }

            if(title.length > maxTitleLength){
                return@setOnClickListener
            }

            openCreatedTopic(title)
        }

        binding.createSwitchTopicView.setOnClickListener { }

        // A missing extra or one of another type gives null here, which keeps the default limits.
        val config = intent.getSerializableExtra("config") as? TalkRoomConfig
        if(config != null){
            // Null fields fall back to the same 5 and 30 defaults.
            minTitleLength = config.title_min_character ?: 5
            maxTitleLength = config.title_max_character ?: 30
            // Shows only the maximum until the first text change replaces it with "length/max".
            binding.createTitleLengthView.text = maxTitleLength.toString()
            // Any value other than 1, including null, leaves the switch unchecked.
            binding.joinSwitchButton.isChecked = config.allow_match == 1
            binding.topBarLayout.iconRight.apply {
                setImageResource(R.mipmap.cash_out_help)
                ViewUtils.show(this)
            }.setOnClickListener { }

            config.notice?.let { notice ->
                if(notice.isNotEmpty()){
                    val helpBinding = CreateRoomHelpDialogBinding.inflate(LayoutInflater.from(this), null, false)
                    val dialog = Dialog(this)
                    // The notice is set as HTML, where a plain newline does not break a line, so
                    // each one becomes <br/>.
                    ViewUtils.setHtml(helpBinding.createRoomHelpContentView, notice.replace("\n", "<br/>"))
                    val helpRadius = DensityUtils.dp(this, 26)
                    val helpDrawable = PrefsHelper.createDrawable("#19B0F8", "color")
                    PrefsHelper.setRoundBackground("#19B0F8", helpDrawable, helpRadius, helpBinding.createRoomHelpBtn, helpDrawable)
                    helpBinding.createRoomHelpBtn.text = getString(R.string.i_know)
                    helpBinding.createRoomHelpBtn.setOnClickListener { dialog.dismiss() }
                    TalkDialogs.setupDialogWindow(this, dialog, helpBinding.root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                    // The dialog is skipped when the activity is already finishing or destroyed,
                    // because it needs a live window to attach to.
                    if (!isFinishing && !isDestroyed) {
                        dialog.show()
                    }
                }
            }
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    fun createTopic(title: String) = openCreatedTopic(title)

    fun openCreatedTopic(title: String) {
        // The bundle carries the title, allow_match as the string "1" or "0", and isCreate true.
        ActivityStack.getInstance().clearActivity(TalkTopicActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("allow_match", if(binding.joinSwitchButton.isChecked) "1" else "0")
        bundle.putBoolean("isCreate", true)

        // topic_id is added only when the stored topic's trimmed title equals the entered title. A
        // null topic never matches, so no topic_id key is sent.
        if (topic?.title?.trim() == title) {
            bundle.putString("topic_id", topic?.id ?: "")
        }

        ViewUtils.openActivity(this, TalkTopicActivity::class.java, bundle, 8)
        // Finishing means Back from the new room does not return to this form.
        finish()
    }

    override fun onDestroy() {
        TalkSocketManager.removeListener(themeListener)
        super.onDestroy()
    }
}
