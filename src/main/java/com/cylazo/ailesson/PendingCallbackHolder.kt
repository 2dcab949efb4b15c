package com.cylazo.ailesson

/**
 * The action a screen runs once the reply of its current session has been played out
 * (AiLessonActivity2.invokePendingCallback): b_3 is the session it belongs to, c the action.
 */
class PendingCallbackHolder {
    var b_3: String? = null
    var c: (() -> Unit)? = null
}
