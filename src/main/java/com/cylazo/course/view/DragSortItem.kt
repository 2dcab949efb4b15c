package com.cylazo.course.view

/** An item of a drag-sort list: the payload handed on when the item is dropped (ActionRunnable kind 0). */
class DragSortItem(val data: Any?)
