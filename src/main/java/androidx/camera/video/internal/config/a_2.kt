package androidx.camera.video.internal.config

/**
 * The callers' name for the project's own item binder in this package (not a CameraX class):
 * `a_2(radius, 1)` binds a character card, `a_2(radius, 2)` a word row; see CharacterListAdapter.
 */
typealias a_2 = CharacterListAdapter
