/*
 * Pairs a completed-quest record with the item binding that displays it.
 */
package com.cylazo.task

import com.cylazo.model.QuestUserComplete
import app.binding2.TaskAcceptanceItemBinding

class QuestItemHolder(
    val item: QuestUserComplete,
    val itemBinding: TaskAcceptanceItemBinding
)
