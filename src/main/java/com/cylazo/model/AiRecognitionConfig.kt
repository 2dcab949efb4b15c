/*
 * Holds recognition settings: free count, strategy, interval, image width, height and size limits,
 * and audio format.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field is a nullable val, so a changed instance needs copy().
 */
data class AiRecognitionConfig(
    val free_num:Int? = null,
    val strategy:Int? = null,
    val interval_time:Int? = null,
    val image_width:Int? = null,
    val image_height:Int? = null,
    val image_max_size:Int? = null,
    val audio_code_format:String? = null
):Serializable
