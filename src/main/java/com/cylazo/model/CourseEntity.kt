package com.cylazo.model

/** The name some screens give ReviewLevelModel: a level of the review list (/v5/review/level). */
typealias CourseEntity = ReviewLevelModel
