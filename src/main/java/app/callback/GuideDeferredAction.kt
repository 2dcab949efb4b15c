package app.callback

/**
 * A marker the recognition delegate (app.checkout.TaggedDelegate) carries; it declares no members.
 */
interface GuideDeferredAction
