package picker

import mediapicker.ImageMediaType
import mediapicker.MediaType
import mediapicker.VisualMediaType

/** What a media picker is asked for: the media type and how many items may be picked. */
class PickerRequest {
    var mediaType: MediaType = ImageMediaType
    var maxItems: Int = 1
    var visualMediaType: MediaType = VisualMediaType
}
