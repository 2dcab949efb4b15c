/*
 * Bundles three optional audio sections, each null unless supplied.
 */
package com.cylazo.model

data class AudioDataModel(
    val business: AudioBusiness?=null,
    val common: AudioCommon?=null,
    val data: AudioData?=null
)
