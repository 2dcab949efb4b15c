package com.cylazo.course.view

import android.view.View

/** A tapped answer box of a fill-in sentence: its view (tagged with the box's index). */
class BoxItem(val view: View)
