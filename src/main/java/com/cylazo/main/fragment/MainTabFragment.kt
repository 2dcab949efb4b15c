package com.cylazo.main.fragment

import com.cylazo.model.User

/** A home tab showing the signed-in user: told the refreshed profile (UserSync.fetchProfile). */
interface MainTabFragment : (User?) -> Unit
