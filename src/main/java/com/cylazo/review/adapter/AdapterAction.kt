package com.cylazo.review.adapter

/** A review list action kept by a task as its target (OptionsItemTask 23 keeps kind 19 with its store). */
class AdapterAction(val kind: Int)
