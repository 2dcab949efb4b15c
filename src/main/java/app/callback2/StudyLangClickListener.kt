/*
 * Saves the picked study language code as studyLang in the CylaZo preferences. It then has
 * StudyLangActivity refresh and UserSync push the new language. Both branches run the same steps
 * in the same order.
 */
package app.callback2

import android.content.SharedPreferences
import android.view.View
import com.cylazo.base.AppContextHolder
import com.cylazo.main.util.UserSync
import com.cylazo.setting.StudyLangActivity

/**
 * Index 0 stores "zh"; any other index stores "zh-rTW" under studyLang in the CylaZo
 * preferences.
 */
class StudyLangClickListener(val activity: StudyLangActivity, val index: Int):View.OnClickListener {
    override fun onClick(p0: View?) {
        when(index) {
            0 -> {
                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences: SharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("studyLang", "zh")
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // any read of studyLang in the calls below already sees the new value.
                editor.apply()
                activity.updateStudyLang()
                UserSync.updateStudyLanguage()
            }
            else -> {
                val sharedPreferences: SharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("studyLang", "zh-rTW")
                editor.apply()
                activity.updateStudyLang()
                UserSync.updateStudyLanguage()
            }
        }
    }
}
