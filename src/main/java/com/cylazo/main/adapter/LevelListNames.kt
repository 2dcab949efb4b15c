package com.cylazo.main.adapter

/** The home drawer's level menu (ClickDispatchListener kind 9's name for it). */
typealias LevelDrawerAdapter = LevelMenuAdapter

/** The level list / learner list adapter (ClickDispatchListener kinds 8 and 10). */
typealias MainListAdapter = LevelAndUserAdapter

/** In level mode, the row click listener the screen set (kept in users); none in learner mode. */
val LevelAndUserAdapter.listener: Any?
    get() = if (mode == 0) users else null

/** In learner mode, the context the adapter was made with (kept in source); none in level mode. */
val LevelAndUserAdapter.context: Any?
    get() = if (mode == 1) source else null
