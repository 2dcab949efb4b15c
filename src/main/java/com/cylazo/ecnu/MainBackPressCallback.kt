package com.cylazo.ecnu

import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Back-press handler for the main screen.
 */
class MainBackPressCallback(private val activity: ECNUMainActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        // Close the right-hand drawer if it is open, otherwise leave the screen
        if (activity.binding.drawerLayout.f(5)?.let {
            DrawerLayout.m(
                it
            )
        } == true) {
            // Gravity 5 means the drawer is tested and closed on the same side.
            activity.binding.drawerLayout.c(5)
        } else {
            activity.finish()
        }
    }

}
