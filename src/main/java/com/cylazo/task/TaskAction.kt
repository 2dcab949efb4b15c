package com.cylazo.task

/** What a task dialog's button runs once the dialog has closed (TalkClickListener kind 17). */
typealias TaskAction = () -> Unit
