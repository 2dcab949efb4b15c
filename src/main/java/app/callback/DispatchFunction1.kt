package app.callback

/**
 * A one-argument callback picked by [kind]. The kinds its callers use are empty: 2 is the medal
 * list dialog's default result callback and 3 the medal wear request's, whose result the caller
 * does not wait for.
 */
class DispatchFunction1(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
