package com.cylazo.course.template

/** A guide's step handler: called with the step to show (talk's guide dialog hands step 1 when it closes). */
interface GuideClickHandler : (Int) -> Unit
