package com.cylazo.me

/** The profile screens' posted tasks (OptionsItemTask: kind 4 closes UserInfoActivity's upload dialog). */
typealias ActivityRunnable = ViewTaskRunnable
