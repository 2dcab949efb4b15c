package api

import com.cylazo.api.HttpCallBack
import com.cylazo.model.TalkSessionGenerate

/** The AI chat sessions a lesson guide starts (app.common.TextSizer's requests). */
object TextSizer {
    /** Starts a chat session of [type]; [back] gets the new session's id (null when none came back). */
    @JvmStatic
    fun startSession(type: String, targetId: String, roleId: String?, positionType: String?, back: (String?) -> Unit) {
        val call = object : HttpCallBack<TalkSessionGenerate>() {
            override fun success(any: TalkSessionGenerate) {
                back(any.session_id)
            }
        }
        app.common.TextSizer.requestGenerateSimple(type, targetId, roleId, positionType, call)
    }
}
