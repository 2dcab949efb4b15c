/*
 * Lets a learner trace a Chinese character stroke by stroke on a Compose canvas and checks each
 * drawn stroke against the character's stroke medians. HanziWritingBoard parses stroke outlines
 * and medians from JSON and collects drag points. On release it passes them to matchStroke, which
 * maps them into a 1024-unit, y-up character space and scores them with strokeScore. An accepted
 * or skipped stroke bumps a counter that animates the stroke in and moves the expected index on,
 * while a mismatch flashes the drawn line red. Counters on the controller drive the restart, hint
 * and demo effects, and each effect ignores its counter's zero value.
 */
package com.cylazo.learning.hanzi.ui

import android.graphics.Path
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.PathParser
import com.cylazo.character.CharacterHelper
import com.cylazo.learning.hanzi.R
import com.cylazo.learning.hanzi.core.HanziWritingGridStyle
import hanzi.writing.HanziCharacterData
import hanzi.writing.HanziPoint
import hanzi.writing.HanziStrokeData
import hanzi.writing.HanziWritingCharacterSpec
import hanzi.writing.StrokeMatchData
import hanzi.writing.WriteDone
import hanzi.writing.WriteEvaluation
import hanzi.writing.WriteMismatch
import hanzi.writing.WriteNext
import hanzi.writing.angleOffsets
import hanzi.writing.average
import hanzi.writing.consecutiveDifferences
import hanzi.writing.cosineSimilarity
import hanzi.writing.resamplePoints
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import org.json.JSONObject

val CanvasInset: Dp = 10.dp

/**
 * Replaces the top byte of an ARGB int with alpha scaled to 0..255 and keeps the RGB bits. For
 * example, alpha 0.15 with 0xFF222222 gives 0.15*255 = 38.25, which becomes 38 (0x26), so the
 * result is 0x26222222. Alpha outside 0..1 is clamped first.
 */
fun withAlpha(alpha: Float, color: Int): Int {
    val normalizedAlpha = (alpha.coerceIn(0f, 1f) * 255f).toInt().coerceIn(0, 255)
    return (normalizedAlpha shl 24) or (color and 0x00FFFFFF)
}

/**
 * Sums the Euclidean lengths of consecutive segments. Zero or one point gives 0, and repeated
 * points add nothing.
 */
fun pathLength(points: List<HanziPoint>): Float {
    if (points.size < 2) return 0f
    var length = 0f
    for (index in 1 until points.size) {
        val previous = points[index - 1]
        val current = points[index]
        length += hypot(current.x - previous.x, current.y - previous.y)
    }
    return length
}

fun HanziStrokeData.buildStrokePath(): Path {
    var points = median
    // Drop points that are collinear with the two points before them.
    if (points.size >= 3) {
        points = buildList {
            add(points[0])
            add(points[1])
            points.drop(2).forEach { point ->
                val currentPoint = last()
                val previousPoint = get(lastIndex - 1)
                // Twice the signed area of the triangle formed by the previous two kept points and
                // the new point. It is zero exactly when the three are collinear, and then the
                // middle point is replaced by the new one.
                val area = (point.y - currentPoint.y) * (currentPoint.x - previousPoint.x) -
                    (point.x - currentPoint.x) * (currentPoint.y - previousPoint.y)
                if (area == 0f) {
                    removeAt(lastIndex)
                }
                add(point)
            }
        }
    }
    // Move the start point 100 units further along the direction of the first segment.
    if (points.size >= 2) {
        val startPoint = points[0]
        val secondPoint = points[1]
        // The vector points from the second point back to the start, so the new start extends the
        // first segment backwards. For example, a start of (0,0) and a second point of (0,50) give
        // a unit vector of (0,-1), so the start becomes (0,-100).
        val dx = startPoint.x - secondPoint.x
        val dy = startPoint.y - secondPoint.y
        // A zero-length first segment has no direction, so the start is left unmoved.
        val length = hypot(dx, dy).takeIf { it > 0f }
        if (length != null) {
            val scale = 100f
            points = listOf(
                HanziPoint(
                    dx / length * scale + startPoint.x,
                    dy / length * scale + startPoint.y,
                ),
            ) + points.drop(1)
        }
    }
    return Path().apply {
        // An empty median yields an empty Path.
        val first = points.firstOrNull() ?: return@apply
        moveTo(first.x, first.y)
        points.drop(1).forEach { point -> lineTo(point.x, point.y) }
    }
}

fun buildLinePath(points: List<HanziPoint>): Path {
    return Path().apply {
        val first = points.firstOrNull() ?: return@apply
        moveTo(first.x, first.y)
        points.drop(1).forEach { point -> lineTo(point.x, point.y) }
    }
}

/**
 * Walks the polyline and returns the point targetDistance along it. An empty list gives the
 * origin, and a non-positive distance gives the first point.
 */
fun pointAtDistance(points: List<HanziPoint>, targetDistance: Float): HanziPoint {
    if (points.isEmpty()) return HanziPoint(0f, 0f)
    if (points.size == 1 || targetDistance <= 0f) return points.first()

    var remaining = targetDistance
    for (index in 1 until points.size) {
        val segmentStart = points[index - 1]
        val segmentEnd = points[index]
        val segmentLength = hypot(segmentEnd.x - segmentStart.x, segmentEnd.y - segmentStart.y)
        // Zero-length segments are skipped so the ratio below never divides by zero.
        if (segmentLength <= 0f) continue
        if (remaining <= segmentLength) {
            // The fraction of this segment still to walk. It is passed with the segment's ends to
            // CharacterHelper.scaleAndAdd on each axis.
            val ratio = remaining / segmentLength
            return HanziPoint(
                CharacterHelper.scaleAndAdd(segmentEnd.x, segmentStart.x, ratio, segmentStart.x),
                CharacterHelper.scaleAndAdd(segmentEnd.y, segmentStart.y, ratio, segmentStart.y),
            )
        }
        remaining -= segmentLength
    }
    // A distance past the total length clamps to the last point.
    return points.last()
}

/**
 * Always returns exactly 36 points, so the hint animation can reveal a fixed count. A degenerate
 * input repeats its first point.
 */
fun sampleStrokePoints(points: List<HanziPoint>): List<HanziPoint> {
    if (points.isEmpty()) return emptyList()
    if (points.size == 1) return List(36) { points.first() }
    val length = pathLength(points)
    if (length <= 0f) return List(36) { points.first() }
    return List(36) { index ->
        val progress = index.toFloat() / 35f
        pointAtDistance(points, length * progress)
    }
}

// Maps canvas offsets into the 1024-unit character space with a flipped y axis.
fun scaleUserPoints(userPoints: List<Offset>, boardSize: Float): ArrayList<HanziPoint> {
    val scale = boardSize / 1024f
    val finalScale = min(scale, scale)
    val startX = -0f * finalScale
    val startY = 124f * finalScale
    return userPoints.mapTo(ArrayList(userPoints.size)) { point ->
        HanziPoint(
            (point.x - startX) / finalScale,
            (boardSize - startY - point.y) / finalScale,
        )
    }
}

fun matchStroke(
    character: HanziCharacterData,
    index: Int,
    boardSize: Float,
    userPoints: List<Offset>,
    strict: Boolean,
): WriteEvaluation {
    // The index is checked after scaling, and any index past the last stroke reports WriteDone.
    val scaledPoints = scaleUserPoints(userPoints, boardSize)
    if (index !in character.strokes.indices) return WriteDone

    // Consecutive duplicate points are removed, so a tap or a press without movement collapses to
    // one point and is treated as a mismatch below.
    val cleanedPoints = if (scaledPoints.size >= 2) {
        buildList {
            add(scaledPoints.first())
            scaledPoints.drop(1).forEach { point ->
                if (point != last()) add(point)
            }
        }
    } else {
        scaledPoints
    }
    if (cleanedPoints.size < 2) return WriteMismatch

    val target = character.strokes[index]
    val firstScore = strokeScore(cleanedPoints, target.median, strict)
    if (!firstScore.isMatch) return WriteMismatch

    // A later stroke that fits the input better means the user wrote the wrong stroke.
    val betterLaterMatch = character.strokes.drop(index + 1).any { stroke ->
        val score = strokeScore(cleanedPoints, stroke.median, strict)
        score.isMatch && score.averageDistance < firstScore.averageDistance
    }
    return if (betterLaterMatch) {
        WriteMismatch
    } else {
        // Matching the last stroke returns WriteDone, and any earlier stroke returns WriteNext.
        if (index >= character.strokes.lastIndex) WriteDone else WriteNext
    }
}

/**
 * Scores drawn points against a stroke's median, both in character units (1024 per side). The
 * stroke matches when it lies near the median on average (within 350, or 175 when strict), starts
 * and ends within 250 of the median's ends, runs in its direction, has its shape (Frechet distance
 * of the normalized curves at most 0.4 over the angleOffsets rotations) and is at least about a
 * third as long.
 */
fun strokeScore(points: List<HanziPoint>, median: List<HanziPoint>, strict: Boolean): StrokeMatchData {
    if (points.size < 2 || median.size < 2) return StrokeMatchData(Float.MAX_VALUE, false)
    // For each drawn point, takes the distance to the nearest median vertex, not the nearest
    // segment, and averages these.
    val averageDistance = average(points.map { p -> median.minOf { hypot(it.x - p.x, it.y - p.y) } })
    val closeEnough = averageDistance <= 350f * (if (strict) 0.5f else 1f)
    val endsMatch = hypot(points.first().x - median.first().x, points.first().y - median.first().y) <= 250f &&
        hypot(points.last().x - median.last().x, points.last().y - median.last().y) <= 250f
    val medianVectors = consecutiveDifferences(median)
    // For each drawn edge, takes its best cosine against any median edge, then requires the mean
    // to be positive. A stroke drawn backwards along the median fails this test.
    val sameDirection = average(consecutiveDifferences(points).map { edge ->
        medianVectors.maxOf { cosineSimilarity(it, edge) }
    }) > 0f
    // The 25 added to both lengths softens the ratio for short strokes. For example, drawn 100
    // against a median of 300 gives 125/325 = 0.385 and passes, while drawn 75 gives 100/325 =
    // 0.31 and fails.
    val lengthMatch = (pathLength(points) + 25f) / (pathLength(median) + 25f) >= 0.35f
    return StrokeMatchData(
        averageDistance,
        closeEnough && endsMatch && sameDirection && shapeDistance(points, median) <= 0.4f && lengthMatch
    )
}

/**
 * Resamples both curves and rotates the target by each of angleOffsets. It returns the smallest
 * Fréchet distance, or Float.MAX_VALUE if either resample is empty.
 */
private fun shapeDistance(curve: List<HanziPoint>, target: List<HanziPoint>): Float {
    val a = resamplePoints(curve)
    val b = resamplePoints(target)
    if (a.isEmpty() || b.isEmpty()) return Float.MAX_VALUE
    return angleOffsets.minOf { theta ->
        frechetDistance(a, b.map { HanziPoint(cos(theta) * it.x - sin(theta) * it.y, sin(theta) * it.x + cos(theta) * it.y) })
    }
}

/**
 * Discrete Fréchet distance by dynamic programming. Each cell holds the larger of the current
 * pair's gap and the cheapest of its three predecessor cells, so the last cell is the bottleneck
 * of the best joint walk. Both lists must be non-empty, and shapeDistance guarantees that.
 */
private fun frechetDistance(a: List<HanziPoint>, b: List<HanziPoint>): Float {
    val d = Array(a.size) { FloatArray(b.size) }
    for (i in a.indices) for (j in b.indices) {
        val here = hypot(a[i].x - b[j].x, a[i].y - b[j].y)
        d[i][j] = when {
            i == 0 && j == 0 -> here
            i == 0 -> max(d[0][j - 1], here)
            j == 0 -> max(d[i - 1][0], here)
            else -> max(min(min(d[i - 1][j], d[i - 1][j - 1]), d[i][j - 1]), here)
        }
    }
    return d[a.size - 1][b.size - 1]
}

@Composable
fun HanziWritingBoard(
    character: HanziWritingCharacterSpec,
    controller: HanziGridState,
    modifier: Modifier,
    boardSize: Dp,
    nightMode: Boolean,
    gridStyle: HanziWritingGridStyle,
    strict: Boolean,
    onMistake: () -> Unit,
    onStrokeWritten: (Int) -> Unit,
    onFinished: () -> Unit,
) {
    // Parsed once per symbol and JSON text. Blank or missing JSON, a missing array, a parse
    // exception or an empty stroke list all give null, and a null leaves the board drawing only
    // the grid and ignoring touches.
    val characterData = remember(character.symbol, character.dataJson) {
        val json = character.dataJson?.takeIf { it.isNotBlank() }
        if (json == null) {
            null
        } else {
            runCatching {
                val root = JSONObject(json)
                val strokeArray = root.optJSONArray("strokes") ?: return@runCatching null
                val medianArray = root.optJSONArray("medians") ?: return@runCatching null
                // Extra entries in the longer of the two arrays are ignored.
                val count = min(strokeArray.length(), medianArray.length())
                val strokes = buildList {
                    for (index in 0 until count) {
                        val path = strokeArray.optString(index).takeIf { it.isNotBlank() } ?: continue
                        val pointArray = medianArray.optJSONArray(index)
                        val median: List<HanziPoint> = if (pointArray == null) {
                            emptyList()
                        } else {
                            buildList {
                                for (pointIndex in 0 until pointArray.length()) {
                                    val pair = pointArray.optJSONArray(pointIndex) ?: continue
                                    add(
                                        HanziPoint(
                                            pair.optDouble(0).toFloat(),
                                            pair.optDouble(1).toFloat(),
                                        ),
                                    )
                                }
                            }
                        }
                        // A stroke with a blank path or a median of fewer than two points is
                        // dropped. It keeps its JSON position in HanziStrokeData.index, so list
                        // position and stroke.index can differ after a drop.
                        if (median.size < 2) continue
                        add(HanziStrokeData(path, median, index))
                    }
                }
                strokes.takeIf { it.isNotEmpty() }?.let { HanziCharacterData(character.symbol, it) }
            }.getOrNull()
        }
    }
    // Maps stroke.index to its parsed platform Path. An unparsable path maps to null, and the
    // Canvas then skips that stroke.
    val strokePaths = remember(characterData) {
        (characterData?.strokes ?: emptyList()).associate { stroke ->
            stroke.index to runCatching { PathParser.createPathFromPathData(stroke.pathData) }.getOrNull()
        }
    }

    // currentStroke is a position in data.strokes. animatingStroke, demoStroke and the tracker use
    // stroke.index instead, and -1 means no stroke is animating.
    val currentStroke = remember(character) { mutableIntStateOf(0) }
    val animatingStroke = remember(character) { mutableIntStateOf(-1) }
    val strokeAnimation = remember(character) { Animatable(0f) }
    val completed = remember(character) { mutableStateOf(false) }
    val userPoints = remember(character) { SnapshotStateList<Offset>() }
    val tracker = remember(character) { StrokeTracker() }
    val mistake = remember(character) { mutableStateOf<MistakeFeedback?>(null) }
    val mistakeAlpha = remember(character) { Animatable(0f) }
    val hint = remember(character) { mutableStateOf<HintFeedback?>(null) }
    val hintProgress = remember(character) { Animatable(0f) }
    val demoStroke = remember(character) { mutableStateOf<Int?>(null) }
    val demoProgress = remember(character) { Animatable(0f) }
    val assistCount = remember(character) { mutableIntStateOf(0) }
    // Counts accepted and skipped strokes. Each change relaunches the fill-in effect below, and 0
    // means nothing to animate.
    val strokeEvent = remember(character) { mutableIntStateOf(0) }
    val strokeAnimating = remember(character) { mutableStateOf(false) }
    val currentOnMistake by rememberUpdatedState(onMistake)
    val currentOnStrokeWritten by rememberUpdatedState(onStrokeWritten)
    // The Canvas is inset from the grid image and never smaller than 1dp.
    val canvasSize = (boardSize - CanvasInset).coerceAtLeast(1.dp)

    // Also runs when strict changes, so switching strictness starts the character over.
    LaunchedEffect(character, strict) {
        tracker.reset()
        currentStroke.intValue = 0
        strokeEvent.intValue = 0
        completed.value = false
        mistake.value = null
        hint.value = null
        demoStroke.value = null
    }

    // Starts at the controller's current count, so a value already present on first composition is
    // not taken as a skip.
    val handledSkip = remember { mutableIntStateOf(controller.skipTrigger.intValue) }
    LaunchedEffect(controller.skipTrigger.intValue, characterData) {
        if (controller.skipTrigger.intValue != handledSkip.intValue) {
            handledSkip.intValue = controller.skipTrigger.intValue
            strokeEvent.intValue += 1
        }
    }

    // Each accepted stroke fills in with an animation before the next stroke is expected.
    LaunchedEffect(strokeEvent.intValue, characterData) {
        val data = characterData ?: return@LaunchedEffect
        // Ignores the reset value 0 and input after completion. The animation below suspends, so
        // currentStroke advances only after the fill-in finishes.
        if (strokeEvent.intValue == 0 || completed.value) return@LaunchedEffect
        val index = currentStroke.intValue
        if (index !in data.strokes.indices) return@LaunchedEffect
        userPoints.clear()
        mistake.value = null
        hint.value = null
        demoStroke.value = null
        strokeAnimating.value = true
        animatingStroke.intValue = data.strokes[index].index
        strokeAnimation.snapTo(0f)
        strokeAnimation.animateTo(1f)
        // The stroke is marked completed only after the animation, so until then the Canvas draws
        // it with the animated alpha.
        tracker.markCompleted(data.strokes[index].index)
        animatingStroke.intValue = -1
        strokeAnimating.value = false
        currentStroke.intValue = index + 1
        if (index >= data.strokes.lastIndex) {
            completed.value = true
            onFinished()
        }
    }

    // The value 0 is the controller's initial state and is skipped. Setting strokeEvent to 0
    // relaunches the fill-in effect, which then returns at once.
    LaunchedEffect(controller.restartTrigger.intValue, characterData) {
        if (controller.restartTrigger.intValue == 0) return@LaunchedEffect
        strokeAnimation.snapTo(0f)
        userPoints.clear()
        tracker.reset()
        strokeEvent.intValue = 0
        strokeAnimating.value = false
        currentStroke.intValue = 0
        animatingStroke.intValue = -1
        mistake.value = null
        hint.value = null
        demoStroke.value = null
        completed.value = false
    }

    // Keyed on the feedback id, so each new mistake restarts the fade. If onDragStart clears
    // mistake mid-fade, the key changes and this run is cancelled.
    LaunchedEffect(mistake.value?.id) {
        if (mistake.value == null) return@LaunchedEffect
        mistakeAlpha.snapTo(1f)
        mistakeAlpha.animateTo(0f)
        // mistake may have been cleared while the fade suspended. Re-checking keeps the points of
        // a new drag from being wiped.
        if (mistake.value == null) return@LaunchedEffect
        userPoints.clear()
        mistake.value = null
    }

    // Keyed on the stroke index, so asking again for the same stroke does not replay the hint
    // animation.
    LaunchedEffect(hint.value?.strokeIndex) {
        if (hint.value == null) return@LaunchedEffect
        hintProgress.snapTo(0f)
        hintProgress.animateTo(1f)
    }

    LaunchedEffect(controller.outlineVisible.value) {
        if (!controller.outlineVisible.value) {
            hint.value = null
            hintProgress.snapTo(0f)
        }
    }

    // Each non-zero hint request counts as an assist, and assistCount goes back to 0 when a stroke
    // is accepted.
    LaunchedEffect(controller.hintTrigger.intValue, characterData) {
        val data = characterData ?: return@LaunchedEffect
        if (controller.hintTrigger.intValue == 0) return@LaunchedEffect
        val index = currentStroke.intValue
        if (index !in data.strokes.indices) return@LaunchedEffect
        assistCount.intValue += 1
        hint.value = HintFeedback(index)
    }

    // currentStroke is a key, so once demoTrigger is non-zero every stroke advance relaunches this
    // and demos the next stroke as well. Each run adds an assist, then clears demoStroke when the
    // fade-in ends.
    LaunchedEffect(controller.demoTrigger.intValue, characterData, currentStroke.intValue) {
        val data = characterData ?: return@LaunchedEffect
        if (controller.demoTrigger.intValue == 0) return@LaunchedEffect
        val index = currentStroke.intValue
        if (index !in data.strokes.indices) return@LaunchedEffect
        assistCount.intValue += 1
        demoStroke.value = data.strokes[index].index
        demoProgress.snapTo(0f)
        demoProgress.animateTo(1f)
        demoStroke.value = null
    }

    Box(modifier = Modifier.size(boardSize), contentAlignment = Alignment.Center) {
        val gridDrawable = when (gridStyle) {
            HanziWritingGridStyle.STANDARD ->
                if (nightMode) R.drawable.hanzi_writer_grid_word_night else R.drawable.hanzi_writer_grid_word
            HanziWritingGridStyle.ECNU_WORD ->
                if (nightMode) R.drawable.hanzi_writer_grid_ecnu_word_night else R.drawable.hanzi_writer_grid_ecnu_word
            HanziWritingGridStyle.CHARACTER_DETAIL ->
                if (nightMode) R.drawable.hanzi_writer_grid_character_night else R.drawable.hanzi_writer_grid_character
        }
        Image(
            painter = painterResource(gridDrawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
        // The pointerInput keys restart gesture detection whenever any of them changes, so the
        // lock checks at the top are read again. While locked, no drag handler is installed.
        Canvas(
            modifier = Modifier
                .size(canvasSize)
                .pointerInput(
                    characterData,
                    completed.value,
                    currentStroke.intValue,
                    strokeEvent.intValue,
                    animatingStroke.intValue,
                    strokeAnimating.value,
                    controller.inputLocked.value,
                    controller.outlineVisible.value,
                    strict,
                ) {
                    val data = characterData ?: return@pointerInput
                    if (completed.value || strokeAnimating.value || controller.inputLocked.value) {
                        return@pointerInput
                    }
                    detectDragGestures(
                        onDragStart = { offset ->
                            hint.value = null
                            mistake.value = null
                            userPoints.clear()
                            userPoints.add(offset)
                        },
                        onDrag = { change, _ ->
                            change.consume()
                            userPoints.add(change.position)
                        },
                        onDragEnd = {
                            val index = currentStroke.intValue
                            val result = matchStroke(
                                data,
                                index,
                                size.width.toFloat(),
                                userPoints.toList(),
                                strict,
                            )
                            when (result) {
                                WriteMismatch -> {
                                    // The id increments on every mistake, even a repeated one, so
                                    // the fade effect always restarts.
                                    mistake.value = MistakeFeedback((mistake.value?.id ?: 0) + 1)
                                    currentOnMistake()
                                }
                                else -> {
                                    userPoints.clear()
                                    // Any non-mismatch result, whether WriteNext or WriteDone, is
                                    // handled as an accepted stroke. The counter bump starts the
                                    // fill-in animation.
                                    assistCount.intValue = 0
                                    currentOnStrokeWritten(index)
                                    strokeEvent.intValue += 1
                                }
                            }
                        },
                    )
                },
        ) {
            val data = characterData ?: return@Canvas
            // Character units per pixel. Translating down by size.width - 124*unit and flipping y
            // maps character y 900 to the top edge, mirroring scaleUserPoints.
            val unit = size.width / 1024f
            val inkColor = if (nightMode) 0xFFFFFFFF.toInt() else 0xFF222222.toInt()
            withTransform({
                translate(top = size.width - 124f * unit)
                scale(scaleX = unit, scaleY = -unit, pivot = Offset.Zero)
            }) {
                data.strokes.forEach { stroke ->
                    val path = strokePaths[stroke.index]?.asComposePath() ?: return@forEach
                    // Completed strokes take priority, then the stroke being filled in, then the
                    // demo stroke. Remaining strokes get a faint 0.15-alpha outline only while
                    // outlineVisible is on.
                    when {
                        tracker.isCompleted(stroke.index) -> drawPath(path, Color(inkColor))
                        stroke.index == animatingStroke.intValue ->
                            drawPath(path, Color(withAlpha(strokeAnimation.value, inkColor)))
                        stroke.index == demoStroke.value ->
                            drawPath(path, Color(withAlpha(demoProgress.value, inkColor)))
                        controller.outlineVisible.value ->
                            drawPath(path, Color(withAlpha(0.15f, inkColor)))
                    }
                }
                hint.value?.let { current ->
                    val stroke = data.strokes.getOrNull(current.strokeIndex) ?: return@let
                    val samples = sampleStrokePoints(stroke.median)
                    // Reveals a growing prefix of the 36 samples. For example, progress 0.5 shows
                    // 18 points, and at least one is always shown. The 24 width is in character
                    // units because this runs inside the transform.
                    val visibleCount = (samples.size * hintProgress.value).toInt().coerceAtLeast(1)
                    drawPath(
                        buildLinePath(samples.take(visibleCount)).asComposePath(),
                        Color(withAlpha(0.6f, inkColor)),
                        style = Stroke(width = 24f, cap = StrokeCap.Round),
                    )
                }
            }
            // Drawn outside the transform, so it uses raw canvas pixels. While a mistake is
            // showing, it is red and fades with mistakeAlpha.
            if (userPoints.size >= 2) {
                val showingMistake = mistake.value != null
                val alpha = if (showingMistake) mistakeAlpha.value else 1f
                val lineColor = if (showingMistake) 0xFFE53935.toInt() else inkColor
                drawPath(
                    buildLinePath(userPoints.map { HanziPoint(it.x, it.y) }).asComposePath(),
                    Color(withAlpha(alpha, lineColor)),
                    style = Stroke(width = 8.dp.toPx(), cap = StrokeCap.Round),
                )
            }
        }
    }
}

/**
 * Writing through the MutableState makes any composition that reads it recompose.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
