/*
 * Moves an activity's main content sideways in step with a DrawerLayout slide and ignores the
 * drawer's other events; mode picks which activity type target is cast to and the direction.
 */
package com.cylazo.character

import android.view.View
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ecnu.ECNUMainActivity
import com.cylazo.main.MainActivity
import androidx.drawerlayout.widget.DrawerLayout

class DrawerSlideListener(private val target: CylaZoBaseActivity,private val mode: Int) : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) = Unit
    override fun onDrawerOpened(drawerView: View) = Unit
    override fun onDrawerClosed(drawerView: View) = Unit
    /**
     * slideOffset runs from 0 (closed) to 1 (open). Modes 0 and 1 move the content up to 100 px
     * left, so 0.5 gives -50; other modes move it right. A target of the wrong type throws
     * ClassCastException.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        when (mode) {
            0 -> {
                val activity = target as CharacterMainActivity
                activity.binding.mainContent.translationX = -100*slideOffset
            }
            1 -> {
                val activity = target as ECNUMainActivity
                activity.binding.mainContent.translationX = -100*slideOffset
            }
            else -> {
                val activity = target as MainActivity
                activity.binding.mainContent.translationX = 100*slideOffset
            }
        }
    }
}
