package com.cylazo.util

/** The launcher-icon dialog's option taps under the name the settings screen uses. */
typealias LauncherIconSelectListener = LauncherIconClickListener
