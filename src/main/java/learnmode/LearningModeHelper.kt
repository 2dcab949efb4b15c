package learnmode

import com.huawei.hms.adapter.PrefsHelper

/**
 * The learner's learning mode, kept in the app's preferences ("learningMode"). 0 is the normal
 * mode; mode 1 shows the secondary content in a dimmer colour.
 */
object LearningModeHelper {

    var mode: Int
        get() = PrefsHelper.getInt(0, 0, "CylaZo", "learningMode")
        set(value) {
            PrefsHelper.getEditor(0, "learningMode", "", "CylaZo").putInt("learningMode", value).apply()
        }
}
