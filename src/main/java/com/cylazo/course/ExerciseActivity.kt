package com.cylazo.course

/** The lesson host the exercise templates run in (context of a template), under its older names. */
typealias ExerciseActivity = BaseCourseActivity

typealias BaseExerciseActivity = BaseCourseActivity
