package v7

/** The session controller's speech config repository (kind 11); the controller keeps it and reads nothing from it yet. */
class GuideDeferredAction2(@JvmField val kind: Int)
