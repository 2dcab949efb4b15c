/*
 * Provides stateless point-vector helpers and a stroke normalizer. resamplePoints moves a stroke
 * so the midpoint of its first and last points sits at the origin. It then scales the stroke so
 * those endpoints lie at distance 1 and fills in points so no gap exceeds 0.05. The other helpers
 * work on vectors built with subtract and magnitude.
 */
@file:JvmName("StrokeMath")

package hanzi.writing

import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Five angles in radians, symmetric about zero, from +π/16 down to −π/16.
 */
val angleOffsets: List<Float> = listOf(
    0.19634955f,  //  Math.PI / 16
    0.09817477f,  //  Math.PI / 32
    0.0f,         //  0
    -0.09817477f, // -Math.PI / 32
    -0.19634955f  // -Math.PI / 16
)
// Helper functions
fun average(numbers: List<Float>): Float =
    if (numbers.isEmpty()) 0f else numbers.sum() / numbers.size

fun magnitude(point: HanziPoint): Float =
    hypot(point.x, point.y)

fun subtract(p1: HanziPoint, p2: HanziPoint): HanziPoint =
    HanziPoint(p1.x - p2.x, p1.y - p2.y)

fun cosineSimilarity(p1: HanziPoint, p2: HanziPoint): Float {
    val m = magnitude(p1) * magnitude(p2)
    // A zero-length vector has no direction, so the result is 0 rather than a division by zero.
    if (m == 0f) return 0f
    return (p1.x * p2.x + p1.y * p2.y) / m
}

/**
 * For n points this returns n−1 vectors, each a later point minus the one before it.
 */
fun consecutiveDifferences(points: List<HanziPoint>): List<HanziPoint> {
    if (points.size < 2) return emptyList()
    val diffs = mutableListOf<HanziPoint>()
    var last = points.first()
    for (point in points.drop(1)) {
        diffs.add(subtract(point, last))
        last = point
    }
    return diffs
}

fun resamplePoints(strokePoints: List<HanziPoint>): List<HanziPoint> {
    if (strokePoints.size < 2) return emptyList()

    // Center the points
    val first = strokePoints.first()
    val last = strokePoints.last()
    // The center is the midpoint of the endpoints only; interior points do not affect it.
    val centerX = average(listOf(first.x, last.x))
    val centerY = average(listOf(first.y, last.y))
    val translatedPoints = strokePoints.map {
        HanziPoint(it.x - centerX, it.y - centerY)
    }

    // Scale the points
    val firstT = translatedPoints.first()
    val lastT = translatedPoints.last()
    val avgSquare = average(
        listOf(
            firstT.x.pow(2) + firstT.y.pow(2),
            lastT.x.pow(2) + lastT.y.pow(2)
        )
    )
    // After centering, the endpoints are mirror images, so scale is half their distance; endpoints
    // (0,0) and (4,0) give center (2,0), scale 2, and scaled endpoints (−1,0) and (1,0).
    val scale = sqrt(avgSquare)

    // A stroke whose first and last points coincide has scale 0 and yields an empty list.
    if (scale == 0f || scale.isNaN()) return emptyList()

    val scaledPoints = translatedPoints.map {
        HanziPoint(it.x / scale, it.y / scale)
    }

    // Equidistant resampling
    if (scaledPoints.isEmpty()) return emptyList()

    val equiDistantPoints = mutableListOf(scaledPoints.first())
    val spacingFactor = 0.05f

    for (nextPoint in scaledPoints.drop(1)) {
        val lastPoint = equiDistantPoints.last()
        val vector = subtract(nextPoint, lastPoint)
        val length = magnitude(vector)

        if (length > spacingFactor) {
            // Length 0.12 gives 3 cuts of 0.04, adding points 0.04, 0.08 and 0.12 from lastPoint
            // toward nextPoint, the last one landing on nextPoint.
            val cutsNeeded = ceil(length / spacingFactor).toInt()
            val cutSpacing = length / cutsNeeded

            for (k in 0 until cutsNeeded) {
                val newPointDistance = -1f * cutSpacing * (k + 1)
                val unitVec = subtract(lastPoint, nextPoint)
                val unitLen = magnitude(unitVec)
                val newPoint = if (unitLen == 0f) {
                    lastPoint  // avoid division by zero
                } else {
                    val ratio = newPointDistance / unitLen
                    HanziPoint(lastPoint.x + ratio * unitVec.x, lastPoint.y + ratio * unitVec.y)
                }
                equiDistantPoints.add(newPoint)
            }
        } else {
            // Short segments keep nextPoint as is, so gaps are at most 0.05 but can be smaller.
            equiDistantPoints.add(nextPoint)
        }
    }
    return equiDistantPoints
}
