package com.cylazo.discover2.adapter

/** The click dispatcher's names for the discover2 list parts (ClickDispatchListener kinds 0, 1, 2). */
typealias Discover2CourseAdapter = CourseAdapter
typealias Discover2ItemAdapter = Discover2Adapter
typealias Discover2Item = Discover2FilterItem
typealias Discover2HomeModuleAdapter = ModuleRowBuilder
