/*
 * Applies one of three results to the Me fragment through a function-typed callback, and kind
 * decides how the argument is read. Kind 0 toggles the AI chat and Q&A items from an AiConfig.
 * Kind 1 shows or hides the collect entry from a UserAppConfig, and any other kind passes a User
 * to showUserInfo.
 */
package com.cylazo.main.fragment

import com.cylazo.model.AiConfig
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import app.binding2.MeBinding
import ui.hide
import ui.show
import app.ui3.setVisibleOrGone as showIf

class MeFragmentCallback : (Any?) -> Any {

    constructor(fragment: MeFragment, kind: Int) : super() {
        this.kind = kind
        this.fragment = fragment
    }

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val data = o as AiConfig
                (fragment.binding as MeBinding).apply {
                    // Only the exact string "1" shows an item; any other value, or null, hides it.
                    qaChatItemView.showIf(data.show_my_ai == "1")
                    qaItemView.showIf(data.show_wenda == "1")
                }
            }
            1 -> {
                // This is a safe cast, so null or a different type hides the collect entry; the
                // other kinds use plain casts that throw on null or a mismatch.
                val data = o as? UserAppConfig
                if (data != null) {
                    if (data.show_my_collect == 1) {
                        (fragment.binding as MeBinding).meCollect.show()
                        (fragment.binding as MeBinding).meCollect.setOnClickListener(MeMenuClickListener(fragment,14))
                    } else {
                        (fragment.binding as MeBinding).meCollect.hide()
                    }
                } else {
                    (fragment.binding as MeBinding).meCollect.hide()
                }
            }
            else -> {
                fragment.showUserInfo(o as User)
            }
        }
        return Unit
    }

    // 0: AI config, 1: user app config, otherwise: user
    var kind:Int = 0
    lateinit var fragment: MeFragment
}
