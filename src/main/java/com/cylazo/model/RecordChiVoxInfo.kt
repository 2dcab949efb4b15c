package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Callers must pass score and the ChiVoxWord list; message starts empty, while recognition and
 * confidence start null.
 */
data class RecordChiVoxInfo(
    val score: Int, val list: ArrayList<ChiVoxWord>,
    var message: String = "",
    var recognition: String? = null, // 识别的内容
    var confidence: Int? = null  // 置信度
) : Serializable
