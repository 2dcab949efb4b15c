package com.cylazo.character

/** The collect screen's pager listener: PageChangeAdapter in its collect mode (0). */
typealias CollectPageListener = PageChangeAdapter

/** Loads the collect screen's first page once the tabs are set up. */
typealias CollectTabRunnable = CollectListRefresher
