package com.cylazo.me.adapter

/** The profile's pages (info and moments) under the name the header layout's task uses (ActionRunnable 9). */
typealias UserDataPagerAdapter = UserProfilePagerAdapter
