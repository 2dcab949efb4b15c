package com.cylazo.ecnu.adapter

/** The ECNU course's level drawer list (ClickDispatchListener kind 3's name for it). */
typealias ECNULevelAdapter = LevelECNUAdapter
