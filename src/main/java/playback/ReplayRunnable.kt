package playback

/** A replay posted on a view: runs [replay] when it comes due, unless the view removed it first. */
class ReplayRunnable(private val replay: () -> Unit) : Runnable {
    override fun run() {
        replay()
    }
}
