/*
 * Paints one frame of a hanzi writing exercise as a draw-scope callback. It reads the progress
 * values and state holders fresh on each call. Layers follow a fixed order, each drawn over the
 * ones before: outlines of all strokes, completed strokes, the stroke being animated, a hint line
 * morphing between two point lists, the user's live ink, a dashed guide arrow, and a flashing
 * current-stroke hint. Every layer maps 1024-unit glyph coordinates with the same translate and
 * y-flipping scale, and outline paths come from pathCache keyed by stroke index. A layer is
 * skipped when its state is null or its progress leaves nothing to draw.
 */
package com.cylazo.learning.hanzi.ui

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.animation.core.a_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.v2_2
import androidx.compose.runtime.y2_2
import androidx.compose.ui.graphics.c_2
import androidx.compose.ui.graphics.drawscope.e_2
import com.cylazo.character.CharacterHelper
import geometry.PackedOffset
import geometry.PackedSize
import hanzi.writing.HanziCharacterData
import hanzi.writing.HanziPoint
import hanzi.writing.HanziStrokeData

/**
 * Stores the holders rather than their values, so each invoke sees the latest progress. All paints
 * and paths except pathCache are built anew on each call.
 */
internal class HanziCanvasDrawer(
    private val character: HanziCharacterData?,
    private val pathCache: Map<Int, Path>,
    private val completedSerials: SnapshotStateList<Int>,
    private val strokeProgress: a_2,
    private val showHintState: HanziGridState,
    private val darkTheme: Boolean,
    private val hintFadeProgress: a_2,
    private val userStroke: SnapshotListHolder,
    private val guideProgress: a_2,
    private val flashProgress: a_2,
    private val currentSerial: k1_2,
    private val hintState: l1_2,
    private val guideState: l1_2,
    private val currentStrokeState: l1_2
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Copied to a set once for the per-stroke contains checks below.
        val completed = completedSerials.toSet()
        val activeSerial = (currentSerial as v2_2).k()
        val animatingProgress = (strokeProgress.d() as Number).toFloat()
        val showStyleHint = (showHintState.showStyleHint as y2_2).value as Boolean
        // With no character data, only the glyph layers are skipped. The hint, user ink, guide and
        // flash layers still draw.
        character?.let { data ->
            val strokes = data.strokes
            // Glyph coordinates span 1024 units with the y axis pointing up.
            val base = PackedSize.width(scope.m()) / 1024f
            // For a width of 512: scale is 0.5 and originY is 62.
            val scale = minOf(base, base)
            val originX = scale * -0f
            val originY = scale * 124f
            val guideFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = if (darkTheme) 0xFF474849.toInt() else 0xFFDDDDDD.toInt()
            }
            val done = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = if (darkTheme) 0xFFC1C5C9.toInt() else 0xFF555555.toInt()
            }
            val nativeCanvas = c_2.b(scope.n0().i())
            nativeCanvas.save()
            // On a square 512 area, glyph y 900 maps to screen y 512 - 62 - 450 = 0 (the top), and
            // y -124 maps to 512 (the bottom).
            nativeCanvas.translate(originX, PackedSize.height(scope.m()) - originY)
            nativeCanvas.scale(scale, -scale)
            // Drawn first, so completed and animating strokes paint over these outlines.
            if (showStyleHint) {
                strokes.forEach { stroke ->
                    val path = pathCache[stroke.index] ?: return@forEach
                    nativeCanvas.drawPath(path, guideFillPaint)
                }
            }
            // Strokes with no cached path are skipped in both passes.
            strokes.forEach { stroke ->
                val path = pathCache[stroke.index] ?: return@forEach
                if (completed.contains(stroke.index)) {
                    nativeCanvas.drawPath(path, done)
                }
            }
            // No stroke matching activeSerial means no animation layer.
            val animatingStroke = strokes.firstOrNull { it.index == activeSerial }
            if (animatingStroke != null) {
                val path = pathCache[animatingStroke.index]
                if (path != null) {
                    val progress = animatingProgress.coerceIn(MIN_PROGRESS, MAX_PROGRESS)
                    // Progress 0 draws nothing for this stroke.
                    if (progress > MIN_PROGRESS) {
                        val strokePath = buildStrokePath(animatingStroke)
                        // The dash and the gap are each this long. The phase below reveals a
                        // growing lead of the path. At progress 0.5 the phase is 0.4995 × length,
                        // so about half the dash shows. At progress 1 the phase is 0 and the whole
                        // dash shows.
                        val length = animatingStroke.getLength() + 100f
                        val animatingPaint = Paint(done).apply {
                            style = Paint.Style.STROKE
                            strokeWidth = 200f
                            strokeCap = Paint.Cap.ROUND
                            strokeJoin = Paint.Join.MITER
                            pathEffect = DashPathEffect(
                                floatArrayOf(length, length),
                                (MAX_PROGRESS - progress) * (length * 0.999f)
                            )
                        }
                        // Fill fades in over the last 22% of progress. At 0.89, fade is 0.5, the
                        // line shifts by (-9, 6.75) glyph units and the fill alpha is 127. At 1,
                        // the shift is gone and the fill is opaque.
                        val fade = if (progress <= 0.78f) {
                            MIN_PROGRESS
                        } else {
                            val stroke = (progress - 0.78f) / 0.22000003f
                            stroke.coerceIn(MIN_PROGRESS, 1f)
                        }
                        nativeCanvas.save()
                        nativeCanvas.translate(
                            -18f * (1f - fade),
                            (1f - fade) * 13.5f
                        )
                        // The 200-wide line is clipped to the outline, so only the glyph shape
                        // appears.
                        nativeCanvas.clipPath(path)
                        nativeCanvas.drawPath(strokePath, animatingPaint)
                        nativeCanvas.restore()
                        if (fade > MIN_PROGRESS) {
                            val filledPaint = Paint(done).apply {
                                style = Paint.Style.FILL
                                alpha = (fade * 255f).toInt().coerceIn(0, 255)
                            }
                            nativeCanvas.drawPath(path, filledPaint)
                        }
                    }
                }
            }
            // Matches the save before the glyph transform.
            nativeCanvas.restore()
        }
        val hintAlpha = (hintFadeProgress.d() as Number).toFloat()
        // The hint line morphs from fromPoints to toPoints as hintFadeProgress runs.
        val hint = hintState.value as GuideDeferredAction2?
        if (hint != null) {
            val from = hint.fromPoints
            val to = hint.toPoints
            val progress = hintAlpha.coerceIn(MIN_PROGRESS, MAX_PROGRESS)
            // Both lists are resampled, and zip keeps only as many pairs as the shorter list. An
            // empty list on either side gives nothing to draw.
            val points = if (from.isNotEmpty() && to.isNotEmpty()) {
                val fromResampled = resamplePoints(from)
                val toResampled = resamplePoints(to)
                val fraction = progress.coerceIn(MIN_PROGRESS, MAX_PROGRESS)
                fromResampled.zip(toResampled).map { (start, end) ->
                    HanziPoint(
                        CharacterHelper.interpolate(end.x, start.x, fraction, start.x),
                        CharacterHelper.interpolate(end.y, start.y, fraction, start.y)
                    )
                }
            } else {
                emptyList()
            }
            // A line needs at least two points.
            if (points.size >= 2) {
                val path = buildPointsPath(points)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 40f
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    color = if (darkTheme) 0xFFC1C5C9.toInt() else 0xFF333333.toInt()
                }
                val nativeCanvas = c_2.b(scope.n0().i())
                val base = PackedSize.width(scope.m()) / 1024f
                val scale = minOf(base, base)
                nativeCanvas.save()
                // Same glyph transform as the outline layers.
                nativeCanvas.translate(scale * -0f, PackedSize.height(scope.m()) - scale * 124f)
                nativeCanvas.scale(scale, -scale)
                nativeCanvas.drawPath(path, paint)
                nativeCanvas.restore()
            }
        }
        // The user's ink is drawn in the same colour and width as the hint line.
        val userPoints = userStroke.items
        if (userPoints.size >= 2) {
            val width = PackedSize.width(scope.m())
            val base = width / 1024f
            val scale = minOf(base, base)
            val originX = scale * -0f
            val originY = scale * 124f
            // Map the touch points back into glyph coordinates.
            val path = Path()
            val first = userPoints.first().packedValue
            val top = width - originY
            // Each touch point is mapped as (x - originX) / scale, so with scale 0.5, touch x 100
            // becomes glyph x 200. The transform applied below scales it back.
            path.moveTo((PackedOffset.x(first) - originX) / scale, (top - PackedOffset.y(first)) / scale)
            for (point in userPoints.drop(1)) {
                val packed = point.packedValue
                path.lineTo((PackedOffset.x(packed) - originX) / scale, (top - PackedOffset.y(packed)) / scale)
            }
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 40f
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                color = if (darkTheme) 0xFFC1C5C9.toInt() else 0xFF333333.toInt()
            }
            val nativeCanvas = c_2.b(scope.n0().i())
            nativeCanvas.save()
            nativeCanvas.translate(originX, PackedSize.height(scope.m()) - originY)
            nativeCanvas.scale(scale, -scale)
            nativeCanvas.drawPath(path, paint)
            nativeCanvas.restore()
        }
        val guide = guideState.value as ControlsRunnable?
        val guideAlpha = (guideProgress.d() as Number).toFloat()
        if (guide != null) {
            val progress = guideAlpha.coerceIn(MIN_PROGRESS, MAX_PROGRESS)
            // The guide fades in over the first 18% and out over the last 26%. At 0.09 alpha is
            // 0.5, at 0.87 it is 0.5, and in between it is 1.
            val alpha = if (progress < 0.18f) {
                progress / 0.18f
            } else if (progress > 0.74f) {
                ((1f - progress) / 0.26f).coerceIn(MIN_PROGRESS, MAX_PROGRESS)
            } else {
                MAX_PROGRESS
            }
            if (alpha > MIN_PROGRESS) {
                val strokePoints = guide.stroke.points
                val points = if (strokePoints.isNotEmpty()) {
                    // A single point, or a line of zero length, gives 24 copies of the first
                    // point.
                    if (strokePoints.size == 1) {
                        List(24) { strokePoints.first() }
                    } else {
                        val length = polylineLength(strokePoints)
                        if (length <= 0f) {
                            List(24) { strokePoints.first() }
                        } else {
                            // 24 points are sampled evenly from 6% to 94% of the length. For a
                            // length of 1000 that runs from 60 to 940, in steps of 880/23 (about
                            // 38.3).
                            val startRatio = 0.06f.coerceIn(0f, 1f)
                            val endRatio = 0.94f.coerceIn(startRatio, 1f)
                            val start = startRatio * length
                            val end = length * endRatio
                            val count = 24.coerceAtLeast(2)
                            List(count) { index ->
                                pointAtDistance(strokePoints, (end - start) * (index.toFloat() / (count - 1)) + start)
                            }
                        }
                    }
                } else {
                    emptyList()
                }
                if (points.size >= 2) {
                    val path = buildPointsPath(points)
                    // Alpha is scaled by 0.24 before it goes to withAlpha, so even at full alpha
                    // the guide stays faint.
                    val guideColor = withAlpha(alpha * 0.24f, if (darkTheme) 0xFFC1C5C9.toInt() else 0xFF555555.toInt())
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        strokeWidth = 8.666667f
                        strokeCap = Paint.Cap.ROUND
                        strokeJoin = Paint.Join.ROUND
                        color = guideColor
                        // The pattern is 44 units on and 34 off. The phase follows -guideAlpha ×
                        // 80, so the dashes move along the line as progress grows.
                        pathEffect = DashPathEffect(floatArrayOf(44f, 34f), -guideAlpha * 80f)
                    }
                    val nativeCanvas = c_2.b(scope.n0().i())
                    val base = PackedSize.width(scope.m()) / 1024f
                    val scale = minOf(base, base)
                    nativeCanvas.save()
                    nativeCanvas.translate(scale * -0f, PackedSize.height(scope.m()) - scale * 124f)
                    nativeCanvas.scale(scale, -scale)
                    nativeCanvas.drawPath(path, paint)
                    if (points.size >= 2) {
                        // Arrow head at the end of the guide line.
                        val tip = points.last()
                        val beforeTip = points[points.lastIndex - 1]
                        val tipY = tip.y
                        val tipX = tip.x
                        // The arrow head has two 42-unit lines. Each is 0.42 rad off the direction
                        // of the last segment and points back from the tip.
                        val angle = Math.atan2((tipY - beforeTip.y).toDouble(), (tipX - beforeTip.x).toDouble()).toFloat()
                        val leftAngle = (angle + 0.42f).toDouble()
                        val leftX = tipX - Math.cos(leftAngle).toFloat() * 42f
                        val leftY = tipY - Math.sin(leftAngle).toFloat() * 42f
                        val rightAngle = (angle - 0.42f).toDouble()
                        val rightX = tipX - Math.cos(rightAngle).toFloat() * 42f
                        val rightY = tipY - Math.sin(rightAngle).toFloat() * 42f
                        nativeCanvas.drawLine(tip.x, tip.y, leftX, leftY, paint)
                        nativeCanvas.drawLine(tip.x, tip.y, rightX, rightY, paint)
                    }
                    nativeCanvas.restore()
                }
            }
        }
        // The flash traces the current stroke, then fades it.
        val strokeHint = currentStrokeState.value as CurrentStrokeHintVisual?
        val strokeHintAlpha = (flashProgress.d() as Number).toFloat()
        if (strokeHint != null) {
            val stroke = strokeHint.stroke
            val path = pathCache[stroke.index]
            if (path != null) {
                val progress = strokeHintAlpha.coerceIn(MIN_PROGRESS, MAX_PROGRESS)
                // The trace finishes in the first half. At 0.25, half the stroke shows at full
                // alpha. At 0.75, all of it shows at alpha 0.5.
                val drawProgress = (progress * 2f).coerceIn(MIN_PROGRESS, MAX_PROGRESS)
                val alpha = if (progress <= 0.5f) {
                    MAX_PROGRESS
                } else {
                    ((1f - (progress - 0.5f) * 2f).coerceIn(MIN_PROGRESS, MAX_PROGRESS))
                }
                if (alpha > MIN_PROGRESS) {
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        strokeWidth = 200f
                        strokeCap = Paint.Cap.ROUND
                        strokeJoin = Paint.Join.MITER
                        color = withAlpha(alpha, 0xFFAAAAFF.toInt())
                    }
                    val length = stroke.getLength() + 100f
                    // Same reveal scheme as the animating stroke, driven by drawProgress.
                    paint.pathEffect = DashPathEffect(
                        floatArrayOf(length, length),
                        (MAX_PROGRESS - drawProgress) * (length * 0.999f)
                    )
                    val nativeCanvas = c_2.b(scope.n0().i())
                    val base = PackedSize.width(scope.m()) / 1024f
                    val scale = minOf(base, base)
                    nativeCanvas.save()
                    nativeCanvas.translate(
                        scale * -0f,
                        PackedSize.height(scope.m()) - 124f * scale
                    )
                    nativeCanvas.scale(scale, -scale)
                    // Clipped to the outline, like the animating stroke.
                    nativeCanvas.clipPath(path)
                    nativeCanvas.drawPath(buildStrokePath(stroke), paint)
                    nativeCanvas.restore()
                }
            }
        }
    }

    private companion object {
        /**
         * Bounds for the clamping of every progress value.
         */
        const val MIN_PROGRESS = 0f
        const val MAX_PROGRESS = 1f
    }
}
