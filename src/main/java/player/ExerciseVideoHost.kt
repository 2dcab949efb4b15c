package player

/** The lesson screen behind a text video (KewenPlayerView): told when the video starts playing. */
interface ExerciseVideoHost {
    fun onVideoPlay()
}
