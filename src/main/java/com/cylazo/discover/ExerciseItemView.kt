package com.cylazo.discover

import android.content.Context
import android.os.Bundle
import ui.ViewUtils

/**
 * Opens the membership screen PlusUtil.openChaoActivity picks for a tutor lesson that is not
 * open yet, with the lesson's bundle (its pageFrom/from keys).
 */
class ExerciseItemView(val context: Context, val bundle: Bundle, val index: Int) : Function1<Class<*>, Unit> {
    override fun invoke(p1: Class<*>) {
        ViewUtils.launchActivity(context, p1, bundle, 12)
    }
}
