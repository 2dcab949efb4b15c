/*
 * Nullable fields for one branch task, nesting a TaskDetailIntro; TaskDetail lists these.
 */
package com.cylazo.model

data class TaskDetailItem(
    val branch_task_id: String? = null,
    val image: String? = null,
    val is_over: Int? = null,
    val num: Int? = null,
    val over_num: Int? = null,
    val title: String? = null,
    val intro: TaskDetailIntro?=null
)
