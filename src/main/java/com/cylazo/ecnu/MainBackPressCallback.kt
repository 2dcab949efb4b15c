package com.cylazo.ecnu

import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Back-press handler for the main screen.
 */
class MainBackPressCallback(private val activity: ECNUMainActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        // Close the right-hand drawer if it is open, otherwise leave the screen
        if (activity.binding.drawerLayout.isDrawerOpen(5)) {
            // Gravity 5 means the drawer is tested and closed on the same side.
            activity.binding.drawerLayout.closeDrawer(5)
        } else {
            activity.finish()
        }
    }

}
