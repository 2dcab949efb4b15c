package session

import com.cylazo.api.HttpCallBack

/** The AI chat sessions a screen starts (app.common.TextSizer's requests). */
object TextSizer {
    /** Starts the chat session of [type] on [targetId] (a recognized photo's record); [call] gets the new session. */
    @JvmStatic
    fun showEffects(type: String, targetId: String, roleId: String?, positionType: String?, call: HttpCallBack<*>) =
        app.common.TextSizer.requestGenerateSimple(type, targetId, roleId, positionType, call)
}
