package holder

/** A boolean value handed over as an object. */
class BooleanHolder(@JvmField var value: Boolean)

/** An int value handed over as an object. */
class IntHolder(@JvmField var value: Int)

/** No value. */
class EmptyHolder

/** Any value handed over as an object. */
class ObjectHolder(@JvmField var value: Any?)
