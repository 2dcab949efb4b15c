package com.cylazo.course.template.guide

/** A guide page's continue step, run when the user moves on. */
interface GuideCallback : () -> Unit
