package callback

/** A one-step callback: [f] runs the action (the AI lesson's stop-of-playback hook, c0_2). */
interface ActionCallback {
    fun f()
}
