/*
 * Builds the debug screen from the UserSetting passed as "model": when its debug is true the
 * settings list is shown, otherwise the empty view. Each switch is set from its stored flag before
 * its listener is attached and then writes the flag back on change. The two duration fields edit
 * debugSettings, which loadOrCreateStudyTime fills from the database and onPause saves. The level
 * test, encourage box and web address rows are wired whatever the flag is.
 */
package com.cylazo.setting

import android.content.Intent
import android.os.Bundle
import app.binding2.DebugActivityBinding
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.bean.UserStudyTime
import com.cylazo.db.gen.UserStudyTimeDao
import com.cylazo.db.userStudyTimeFormat
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.UserSetting
import com.cylazo.setting.debug.DebugClickListener
import com.cylazo.setting.debug.DebugPickerClickListener
import com.cylazo.setting.debug.DebugTextWatcher
import com.cylazo.setting.debug.DebugWebAddressWatcher
import com.cylazo.util.AppSettings
import com.huawei.hms.adapter.PrefsHelper
import ui.hide
import ui.show
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The debug screen (opened with a UserSetting "model" whose debug is true): each switch shows its
 * stored flag and writes it back when changed; the rows run DebugClickListener's actions.
 */
class DebugActivity : CylaZoBaseActivity() {

    /**
     * Inflated lazily; getBinding and requireBinding both return this same instance.
     */
    val bindingDelegate = lazy(ActivityBindingInflater(this, 26))

    /** Today's study-time row of the user, edited by the two duration fields and saved on pause. */
    lateinit var debugSettings: UserStudyTime

    fun getBinding(): DebugActivityBinding = bindingDelegate.value as DebugActivityBinding

    fun requireBinding(): DebugActivityBinding = getBinding()

    /**
     * Starts clazz with an explicit intent that carries every entry of extras.
     */
    fun startActivityWithBundle(clazz: Class<*>, extras: Bundle) {
        startActivity(Intent(this, clazz).putExtras(extras))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val b = getBinding()
        bindCloseOnClick(b.topBarLayout.back)
        // A missing extra, or one of another type, gives null and takes the else branch just as
        // debug false does.
        val model = intent.getSerializableExtra("model") as? UserSetting
        if (model?.debug == true) {
            b.emptyView.hide()
            b.scrollView.show()
            loadOrCreateStudyTime()

            // The stored value is set before the listener is attached, so restoring it writes
            // nothing back.
            b.switchButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "openDebug", false)
            b.switchButton.setOnCheckedChangeListener { _, checked ->
                if (!checked) {
                    PrefsHelper.putBoolean(0, "CylaZo", "openLessonDebug", false)
                    b.switchLessonButton.isChecked = false
                }
                PrefsHelper.putBoolean(0, "CylaZo", "openDebug", checked)
            }
            b.debugLayout.setOnClickListener(DebugClickListener(this, 1))
            b.switchLessonButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "openLessonDebug", false)
            b.switchLessonButton.setOnCheckedChangeListener(LessonSwitchListener)
            b.lessonLayout.setOnClickListener(DebugClickListener(this, 8))
            b.switchfastAnswerButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "openFastAnswerDebug", false)
            b.switchfastAnswerButton.setOnCheckedChangeListener(FastAnswerSwitchListener)
            b.fastAnswerLayout.setOnClickListener(DebugClickListener(this, 10))
            b.switchDownloadButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "dialogDownloadMessageCheckBox", false)
            b.switchDownloadButton.setOnCheckedChangeListener(DownloadSwitchListener)
            b.downloadMessageCheckBox.setOnClickListener(DebugClickListener(this, 13))
            b.showScoreDetailSwitchButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "openScoreDetailLayout", false)
            b.showScoreDetailSwitchButton.setOnCheckedChangeListener(ScoreDetailSwitchListener)
            b.showScoreDetailLayout.setOnClickListener(DebugClickListener(this, 3))
            b.switchAiModeButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "openAiMode", false)
            b.switchAiModeButton.setOnCheckedChangeListener { _, checked -> PrefsHelper.putBoolean(0, "CylaZo", "openAiMode", checked) }
            b.aiModeLayout.setOnClickListener(DebugClickListener(this, 5))
            b.switchAiSpeechLangButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "openDebugAiSpeechEn", false)
            b.switchAiSpeechLangButton.setOnCheckedChangeListener { _, checked -> PrefsHelper.putBoolean(0, "CylaZo", "openDebugAiSpeechEn", checked) }
            b.aiSpeechLangLayout.setOnClickListener(DebugClickListener(this, 9))
            b.switchDebugGuideButton.isChecked = PrefsHelper.getBoolean(0, "CylaZo", "debugGuide", false)
            b.switchDebugGuideButton.setOnCheckedChangeListener { _, checked -> PrefsHelper.putBoolean(0, "CylaZo", "debugGuide", checked) }
            b.debugGuideLayout.setOnClickListener(DebugClickListener(this, 12))

            b.guideLayout.setOnClickListener(DebugClickListener(this, 16))
            b.chivoxLayout.setOnClickListener(DebugClickListener(this, 0))
            b.vipLayout.setOnClickListener(DebugClickListener(this, 2))
            b.acceptanceLayout.setOnClickListener(DebugClickListener(this, 11))
            b.exerciseLayout.setOnClickListener(DebugClickListener(this, 14))
            b.sttLayout.setOnClickListener(DebugClickListener(this, 15))
            b.clockWidgetLayout.setOnClickListener(DebugClickListener(this, 17))

            // The order of the labels matters: the stored user_voice_hand number is an index into
            // this list, and 0, the default when nothing is stored, picks the first label.
            val voices = arrayListOf<Any>("服务器自动分配", "腾讯语音评测", "驰声语音评测")
            b.voiceView.text = voices[PrefsHelper.getInt(0, 0, "CylaZo", "user_voice_hand")] as String
            // The picker gets the same list that the label was read from.
            b.voiceLayout.setOnClickListener(DebugPickerClickListener(this, voices))
            b.channelView.text = StoreChannelUtil.getChannel()

            // The fields start from the row loaded above; each has its own DebugTextWatcher kind,
            // 0 next to duration and 1 next to payDuration.
            b.allStudyTime.setText(debugSettings.duration.toString())
            b.allStudyTime.addTextChangedListener(DebugTextWatcher(this, 0))
            b.payStudyTime.setText(debugSettings.payDuration.toString())
            b.payStudyTime.addTextChangedListener(DebugTextWatcher(this, 1))
            // The stored vip_free_time number is shown in seconds, 0 when none is stored; it is
            // read only once, here.
            b.freeTimeToDay.text = "今日可用免费学习时长${PrefsHelper.getInt(0, 0, "CylaZo", "vip_free_time")}秒"
        } else {
            b.emptyView.show()
            b.scrollView.hide()
        }
        // Both rows are wired outside the debug check, so they get their listeners whatever the
        // model says.
        b.levelTestLayout.setOnClickListener(DebugClickListener(this, 4))
        b.encourageBoxLayout.setOnClickListener(DebugClickListener(this, 6))

        // The watcher and the button's listener get the same Ref, so a value the watcher stores
        // there is the one the button sees when tapped.
        val address = Ref.ObjectRef<String>()
        address.element = AppSettings.getString("openDebugWebAddress")
        b.addressView.setText(address.element)
        b.addressView.addTextChangedListener(DebugWebAddressWatcher(address))
        b.addressBtn.setOnClickListener(ActionClickListener(ActionClickListener.DEBUG_USER_PAY, this, address))
    }

    /**
     * Picks the user's study-time row for the current study day, or a new unsaved row when
     * unique() finds none.
     */
    private fun loadOrCreateStudyTime() {
        // Until 02:00 the row of the previous day is edited.
        val date = userStudyTimeFormat.format(Date(System.currentTimeMillis() - 1000 * 60 * 60 * 2))
        val studyTime = AppContextHolder.getApp().daoSession.userStudyTimeDao.queryBuilder().where(
            UserStudyTimeDao.Properties.Uid.eq(AppSettings.getUid()),
            UserStudyTimeDao.Properties.Date.eq(date)
        ).unique() as UserStudyTime?
        debugSettings = studyTime ?: UserStudyTime().apply {
            level = AppSettings.getString("level")
            uid = AppSettings.getUid()
            this.date = date
            timestamp = System.currentTimeMillis() / 1000
        }
    }

    override fun onPause() {
        super.onPause()
        // Screens opened without debug never ran loadOrCreateStudyTime, so debugSettings is unset
        // there and nothing is saved.
        if (::debugSettings.isInitialized) {
            AppContextHolder.getApp().daoSession.userStudyTimeDao.insertOrReplace(debugSettings)
        }
    }
}
