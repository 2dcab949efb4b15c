package com.cylazo.main.adapter

/** The home drawer's level menu (ClickDispatchListener kind 9's name for it). */
typealias LevelDrawerAdapter = LevelMenuAdapter

/** The level list / learner list adapter (ClickDispatchListener kinds 8 and 10). */
typealias MainListAdapter = LevelAndUserAdapter
