package com.cylazo.util

import android.app.Activity
import android.view.View
import com.cylazo.R
import com.cylazo.base.App
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

/**
 * The exercises' first-time guides: a showcase on the view, after which its "GuideUtil_..." flag
 * is written false so it shows once.
 */
object GuideUtil {

    /** The fill-in-the-blank exercise's guide on its first blank ("GuideUtil_guideTKT"). */
    fun showTktGuide(view: View) {
        try {
            val activity = view.context as? Activity ?: return
            FancyShowCaseView.Builder(activity)
                .focusOn(view)
                .customView(R.layout.guide_tkt, null)
                .closeOnTouch(true)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(5)
                .build()
                .show()
            App.instance.getSharedPreferences("CylaZo", 0).edit().putBoolean("GuideUtil_guideTKT", false).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
