package com.cylazo.util

/** AppSettings (nightSwitch and the other cached night-mode flags) under the name some callers import. */
typealias NightModeState = AppSettings
