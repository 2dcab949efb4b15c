/*
 * Holds one entry as mutable properties, where each target or result reference stays null until
 * assigned.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Null references serialize without trouble, but any non-null target or userResult object must
 * itself be serializable.
 */
data class PinYinStartModelItem(
    var group: Int = 0,
    var id: String = "",
    var layout: String = "",
    var extras: String="",
    var title : String? = "",
    var lid: Int=0,
    var target_pinyin:TargetPinyin?=null,
    var target_pycomb:TargetPycomb?=null,
    var target_exercise:ExerciseModel?=null,
    var target_pyintro:TargetItem?=null,
    var type: String = "",
    var userResult:UserResultModel?=null,
    var weight: Int=0
):Serializable
