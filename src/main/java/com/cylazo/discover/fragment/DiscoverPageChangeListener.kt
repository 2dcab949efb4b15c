package com.cylazo.discover.fragment

/** The fragment's name for the banner page counter listener (kind 0 of [PageChangeListener]). */
typealias DiscoverPageChangeListener = PageChangeListener
