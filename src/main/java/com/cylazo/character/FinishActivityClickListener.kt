/*
 * A click listener shared by several screens. Modes 0, 1 and 2 finish the matching activity; any
 * other mode calls setFromUser2(false) on a CharacterItemBinding's playView.
 */
package com.cylazo.character

import android.view.View
import app.binding2.CharacterItemBinding

class FinishActivityClickListener(private val target: kotlin.Any,private val mode: kotlin.Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The target must match its mode, or the cast throws ClassCastException.
        when (mode) {
            0 -> {
                (target as CharacterIntroActivity).finish()
            }
            1 -> {
                (target as CharacterIntroDetailActivity).finish()
            }
            2 -> {
                (target as CharacterMainActivity).finish()
            }
            else -> {
                (target as CharacterItemBinding).playView.setFromUser2(false)
            }

        }
    }
}
