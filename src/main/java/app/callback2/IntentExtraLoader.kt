/*
 * Reads one launch extra from the feedback activity's intent, with switchingField choosing the
 * key, so the result type depends on the field.
 */
package app.callback2

import app.ui3.getStringExtraOrEmpty as stringExtra
import com.cylazo.setting.FeedBackActivity

class IntentExtraLoader(
    val activity: FeedBackActivity,
    val switchingField: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Fields 0 to 6 map to tag, comment_id, localFileDir, location, json, targetType and
        // targetId, read as strings; any other field, such as 7, reads isFromDialog as a Boolean
        // that defaults to false.
        return when (switchingField) {
            2 -> (activity.getIntent()).run {
                stringExtra("localFileDir")
            }

            1 -> (activity.getIntent()).run {
                stringExtra("comment_id")
            }

            0 -> (activity.getIntent()).run {
                stringExtra("tag")
            }

            3 -> (activity.getIntent()).run {
                stringExtra("location")
            }

            4 -> (activity.getIntent()).run {
                stringExtra("json")
            }

            5 -> (activity.getIntent()).run {
                stringExtra("targetType")
            }

            6 -> (activity.getIntent()).run {
                stringExtra("targetId")
            }

            else -> (activity.getIntent()).run {
                getBooleanExtra("isFromDialog", false)
            }
        }
    }
}
