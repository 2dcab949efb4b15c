/*
 * Nullable title, image and text lines; TaskDetailItem holds one as intro.
 */
package com.cylazo.model

data class TaskDetailIntro(
    val title: String? = null,
    val image: String? = null,
    val items: ArrayList<String>? = null
)
