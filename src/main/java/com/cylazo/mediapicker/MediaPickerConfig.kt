/*
 * Groups crop settings with persistence settings into one picker configuration.
 */
package com.cylazo.mediapicker

data class MediaPickerConfig(
    val cropConfig: CropConfig = CropConfig(),
    val persistConfig: PersistConfig = PersistConfig()
)
