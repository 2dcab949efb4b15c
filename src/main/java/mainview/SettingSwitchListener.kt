/*
 * Saves a settings switch change and tells the rest of the app about it, with the action chosen by
 * type. Most types write one boolean under the "CylaZo" preferences, then call the layout's
 * settingChangeListener, if one is set, and post a SettingChangeEvent with the same state and
 * option type. The listener is always called before the event is posted. Type 8 switches night
 * mode instead and rebuilds the hosting activity. Any type outside 0 to 8 falls through to the
 * firstShowTr option.
 */
package mainview

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.course.BaseStudyActivity
import com.cylazo.event.SettingChangeEvent
import com.cylazo.ext.postEvent
import com.cylazo.main.view.SettingOptionsLayout
import com.cylazo.util.AppSettings
import widget.SwitchListener

class SettingSwitchListener(
    private val layout: SettingOptionsLayout, 
    val type:Int
) : SwitchListener {
    
    /**
     * The switch callback just forwards to onSwitchChanged, so the same handling can be called
     * without a switch.
     */
    override fun onCheckedChanged(isChecked: Boolean) = onSwitchChanged(isChecked)

    fun onSwitchChanged(newState: Boolean) {

        when(type){
            0 ->{
                PrefsHelper.putBoolean(0, "CylaZo", "autoPlayAudio", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.AutoPlayAudio)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.AutoPlayAudio))
            }
            1 ->{
                PrefsHelper.putBoolean(0, "CylaZo", "trShowOrHint", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.Tr)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.Tr))
            }
            2 ->{
                PrefsHelper.putBoolean(0, "CylaZo", "speedSelect", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.Speed)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.Speed))
            }
            3 ->{
                PrefsHelper.putBoolean(0, "CylaZo", "soundEffects", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.Audio)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.Audio))
            }
            4 ->{
                PrefsHelper.putBoolean(0, "CylaZo", "showScore", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.Score)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.Score))
            }
            5 ->{
                PrefsHelper.putBoolean(0, "CylaZo", "showPinYin", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.Pinyin)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.Pinyin))
            }
            6 ->{
                // The guide flag is set to false whether the switch is turned on or off.
                PrefsHelper.putBoolean(0, "CylaZo", "GuideUtil_guideSettingItemPlay", false)
                // playItemAudio is written through its own editor rather than putBoolean, and is
                // saved with apply.
                val editor = PrefsHelper.getEditor(0, "playItemAudio", "key", "CylaZo")
                editor.putBoolean("playItemAudio", newState)
                editor.apply()
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.PlayItem)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.PlayItem))
            }
            7 ->{
                PrefsHelper.putBoolean(0, "CylaZo", "bluetoothItem", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.BluetoothItem)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.BluetoothItem))
            }
            8->{
                // The cache and the stored flag are both updated before the night mode changes, so
                // they match when the activity is rebuilt.
                AppSettings.nightModeCache = newState
                PrefsHelper.putBoolean(0, "CylaZo", "nightSwitch", newState)
                if (newState) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }

                val activity1 = layout.context
                // A BaseStudyActivity is marked as exiting before it is recreated.
                if (activity1 is BaseStudyActivity) {
                    activity1.isExiting = true
                }
                // The layout is told about the change before recreate tears down the activity.
                layout.onNightModeChanged()

                // If the context is not an Activity, nothing is recreated, but the default night
                // mode has still been changed.
                val activity = layout.context as? Activity
                activity?.recreate()
            }
            else ->{
                PrefsHelper.putBoolean(0, "CylaZo", "firstShowTr", newState)
                layout.settingChangeListener?.onSettingChanged(newState, SettingOptionsLayout.Type.FirstShowTr)
                layout.postEvent(SettingChangeEvent(newState, SettingOptionsLayout.Type.FirstShowTr))
            }
        }


    }
}
