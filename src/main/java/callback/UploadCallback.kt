package callback

/** The moment editor's upload listener, under the name the talk pages import. */
typealias UploadCallback = upload.UploadCallback
