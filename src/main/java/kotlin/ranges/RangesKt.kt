package kotlin.ranges

fun Double.a(): Double {
    return this.coerceAtLeast(0.0)
}

fun <T : Comparable<T>> T.b(minimumValue: T): T {
    return this.coerceAtLeast(minimumValue)
}

fun Int.c(range: IntRange): Int {
    // Throws IllegalArgumentException when the range is empty, for example 5..1.
    return this.coerceIn(range)
}

fun Long.d(range: LongRange): Long {
    return this.coerceIn(range)
}

fun Float.e(range: ClosedFloatingPointRange<Float>): Float {
    return this.coerceIn(range)
}

fun f(): ClosedFloatingPointRange<Float> {
    // A single-point range, so coercing any ordinary value into it yields 0.0f.
    return 0.0f..0.0f
}

fun g(): OpenEndRange<Double> {
    // The end is excluded: 79.9 is contained, 80.0 is not.
    return 60.0..<80.0
}

fun IntRange.h(): IntProgression {
    return this.reversed()
}

fun i(value: Int, range: IntRange): IntProgression {
    // A value of zero or below makes step throw IllegalArgumentException.
    return range.step(value)
}
