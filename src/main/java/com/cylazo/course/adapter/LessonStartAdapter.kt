package com.cylazo.course.adapter

/** The unit's lesson list under the name the unit screens give it. */
typealias LessonStartAdapter = UnitItemAdapter
