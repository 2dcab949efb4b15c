package com.cylazo.model

//任务
data class TaskDetail(
    val image: String? = null,
    var receive: Int? = null,
    val items: ArrayList<TaskDetailItem>?= null,
    val task_id: String?=null,
    val time_left: Long? = null,
    val title: String? = null,
    val full_json: String? = null
)
