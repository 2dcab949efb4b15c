package com.cylazo.character

import android.content.Intent
import android.view.View
import com.cylazo.R
import ui.hide
import ui.show

/**
 * The character book's header clicks (CharacterBookActivity.initView): 0 back, 1 search, 2 the
 * collected characters, 3 the level title (opens or closes the level list), 4 the dimmed area
 * around the level list (closes it, as picking a level does in CharacterClickListener kind 1).
 */
class BookClickListener(private val activity: CharacterBookActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.startActivity(Intent(activity, CharacterSearchActivity::class.java))
            2 -> activity.startActivity(Intent(activity, CharacterCollectActivity::class.java))
            3 -> if (activity.binding.levelListLayout.visibility == View.VISIBLE) {
                closeLevels()
            } else {
                activity.binding.levelListLayout.show()
            }
            else -> closeLevels()
        }
    }

    private fun closeLevels() {
        activity.binding.levelListLayout.hide()
        activity.binding.levelIconView.setImageResource(R.mipmap.jiantou_down)
    }
}
