/*
 * Builds the view binding for one of several settings-area activities, chosen by switchingField,
 * and installs its root as the activity's content view before returning the binding. Each branch
 * casts the activity to the expected type, so a field that does not match the real activity throws
 * a ClassCastException. Every invocation inflates afresh and calls setContentView again, so
 * calling it twice leaves the earlier binding pointing at views no longer shown.
 */
package app.callback2

import android.view.LayoutInflater
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.download.DownloadActivity
import com.cylazo.setting.FollowUSActivity
import com.cylazo.setting.FontSettingActivity
import com.cylazo.setting.HelpCenterActivity
import com.cylazo.setting.MessageSettingActivity
import com.cylazo.setting.NetworkErrorActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.setting.StudyLangActivity
import com.cylazo.setting.StudySettingActivity
import app.binding2.ActivityFollowUsBinding
import app.binding2.ActivityStudyLangBinding
import app.binding2.DownloadBinding
import app.binding2.FontSettingBinding
import app.binding2.HelpCenterBinding
import app.binding2.ActivityNetworkErrorBinding
import app.binding2.MessageSettingBinding
import app.binding2.SettingBinding
import app.binding2.StudySettingBinding

class ViewBindingLoader (
    val activity: CylaZoBaseActivity,
    val switchingField: Int,
): Function0<Any>{
    /**
     * Fields map as 0 FollowUS, 1 FontSetting, 2 HelpCenter, 3 MessageSetting, 4 NetworkError, 5
     * Setting, 6 StudyLang and 7 StudySetting; any other value, such as 8 or -1, is treated as the
     * download screen.
     */
    override fun invoke(): Any
        = when (switchingField) {
        // Every branch finds the binding's static inflate(LayoutInflater) by reflection and
        // invokes it with a null receiver, using the activity's own layoutInflater; an absent
        // method or a throwing inflate surfaces as a reflection exception.
        6 -> (activity as StudyLangActivity).run{(ActivityStudyLangBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as ActivityStudyLangBinding)
            .also { setContentView(it.root) }}
        5 -> (activity as SettingActivity).run{(SettingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as SettingBinding)
            .also { setContentView(it.root) }}
        4 -> (activity as NetworkErrorActivity).run{(ActivityNetworkErrorBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as ActivityNetworkErrorBinding)
            .also { setContentView(it.root) }}
        3 -> (activity as MessageSettingActivity).run{(MessageSettingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as MessageSettingBinding)
            .also { setContentView(it.root) }}
        2 -> (activity as HelpCenterActivity).run{(HelpCenterBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as HelpCenterBinding)
            .also { setContentView(it.root) }}
        1 -> (activity as FontSettingActivity).run{(FontSettingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as FontSettingBinding)
            .also { setContentView(it.root) }}
        7 -> (activity as StudySettingActivity).run{(StudySettingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as StudySettingBinding)
            .also { setContentView(it.root) }}
        0 -> (activity as FollowUSActivity).run{(ActivityFollowUsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as ActivityFollowUsBinding)
            .also { setContentView(it.root) }}
        else->(activity as DownloadActivity).run{(DownloadBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as DownloadBinding)
            .also { setContentView(it.root) }}
    }
}
