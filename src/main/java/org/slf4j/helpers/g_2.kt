package org.slf4j.helpers

import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner
import com.cylazo.model.MedalModel
import com.cylazo.medal.util.MedalApi

/**
 * Helpers under their compiled names: `m` runs an action once after the view's next layout (the
 * observable scroll views restore their position so), `l` adds a back-press callback for an owner,
 * `P` wears or takes off a medal (MedalApi.updateWearStatus).
 */
object g_2 {
    /** Set while the main page's list request (DispatchHttpCallBack 27) runs; cleared when it ends. */
    @JvmField
    var d = false

    @JvmStatic
    fun m(view: View, action: Runnable) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.run()
            }
        })
    }

    @JvmStatic
    fun l(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: (OnBackPressedCallback) -> Unit): OnBackPressedCallback =
        dispatcher.addCallback(owner, onBackPressed = onBackPressed)

    @JvmStatic
    fun P(medalId: String, isWear: String, type: String, back: (ArrayList<MedalModel>?) -> Unit) =
        MedalApi.updateWearStatus(medalId, isWear, type, back)
}
