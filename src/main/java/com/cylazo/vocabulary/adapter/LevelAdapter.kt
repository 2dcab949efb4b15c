package com.cylazo.vocabulary.adapter

/** The level strip's adapter under its binder's name (LevelBinder 0 builds it: level id, levels, click). */
typealias LevelAdapter = HSKLevelAdapter
