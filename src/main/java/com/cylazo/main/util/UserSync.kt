package com.cylazo.main.util

/** The signed-in user's profile, cached and kept in step with the server: the callers' name for [UserInfoData]. */
typealias UserSync = UserInfoData
