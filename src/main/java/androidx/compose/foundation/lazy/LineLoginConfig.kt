/*
 * Holds four untyped slots and a boolean flag that several unrelated operations share, each
 * casting the slots to the type it needs. The String constructor fills them with Uri values.
 * setRange, getSize and getCount treat them as int states. The upload callbacks treat them as a
 * lesson page and path strings. measureItem reads them as a staggered grid provider, slots,
 * measure scope and context, and dispatchPointerEvent as root node, hit path tracker, event
 * producer and hit result. Callers must fill the slots with the types the chosen method expects,
 * or the casts throw ClassCastException.
 */
package androidx.compose.foundation.lazy

import android.net.Uri
import android.text.TextUtils

import androidx.compose.foundation.lazy.layout.ContinueHolder
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HitPathTracker
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChangeInternal
import androidx.compose.ui.node.HitTestResult
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Constraints

import com.cylazo.ailesson.AiLessonPage
import com.cylazo.util.StatusListener

import pointerevent.PointerEventData
import pointerproducer.PointerChangeProducer

class LineLoginConfig: ContinueHolder, StatusListener {

    @JvmField var channelId: Any? = null
    @JvmField var openIdConfigUri: Any? = null
    @JvmField var apiBaseUri: Any? = null
    @JvmField var loginUri: Any? = null
    /**
     * Read by measureItem to pick the fixed axis, forwarded to the lesson page by the callbacks,
     * and used by dispatchPointerEvent to refuse nested dispatch.
     */
    @JvmField var running = false

    constructor()

    /**
     * TextUtils.isEmpty is true for both null and "", so either one throws before any slot is set;
     * otherwise the other three slots get fixed Uri values and running stays false.
     */
    constructor(channelId: String?) {
        if (TextUtils.isEmpty(channelId)) {
            throw IllegalArgumentException("channelId is empty.")
        }
        this.channelId = channelId
        openIdConfigUri = Uri.parse("https://access.line.me/.well-known/openid-configuration")
        apiBaseUri = Uri.parse("https://api.line.me/")
        loginUri = Uri.parse("https://access.line.me/oauth2/v2.1/login")
    }

    /**
     * Stores range in the channelId state and passes it to the nearest-range state in loginUri,
     * then stores startIndex in the openIdConfigUri state. getSize reads back startIndex and
     * getCount reads back range; e.g. setRange(5, 20) gives getCount() 5 and getSize() 20.
     */
    fun setRange(range: Int, startIndex: Int) {
        // The Int range is compared as a Float, so only negative values fail; require then throws
        // IllegalArgumentException before any state is written.
        require(range >= 0.0f) { "Index should be non-negative ($range)" }
        (channelId as MutableIntState).intValue = range
        (loginUri as LazyLayoutNearestRangeState).update(range)
        (openIdConfigUri as MutableIntState).intValue = startIndex
    }

    fun getSize(): Int {
        return (openIdConfigUri as MutableIntState).intValue
    }

    fun getCount(): Int {
        return (channelId as MutableIntState).intValue
    }

    override fun onProgress(
        uploadId: Long,
        progress: Long,
        localFile: String
    ) {

    }

    /**
     * Caches the uploaded url under the path held in openIdConfigUri, then hands url, the two
     * strings in apiBaseUri and loginUri, and running on to uploadAudio; localFile is not read.
     */
    override fun onSuccess2(
        localFile: String,
        url: String
    ) {
        val lesson = channelId as AiLessonPage
        lesson.pathCache[openIdConfigUri as String] = url
        lesson.uploadAudio(url, apiBaseUri as String, loginUri as String, running)
    }

    override fun onError(
        localFile: String,
        msg: String
    ) {
        val lesson = channelId as AiLessonPage
        val pendingList = lesson.pendingList
        val path = openIdConfigUri as String
        // Only retry a path that is not already pending.
        if (pendingList.findLast { it == path } == null) {
            // Adding the path before loadRoleImage marks it pending, so later errors for the same
            // path do nothing while it stays listed.
            pendingList.add(path)
            lesson.loadRoleImage(path, apiBaseUri as String, loginUri as String, running)
        }
    }

    /**
     * Here constraints is a packed lane range, not layout Constraints; the child constraints are
     * built below from the slot sizes.
     */
    fun measureItem(
        index: Int,
        constraints: Long
    ): LazyStaggeredGridMeasuredItem {
        val itemProvider = channelId as LazyStaggeredGridItemProviderImpl
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.intervalContent.getContentType(index)
        val slots = apiBaseUri as LazyStaggeredGridSlots
        val sizes = slots.sizes
        // The span is packed as start in the high 32 bits and end in the low 32 bits.
        val start = (constraints shr 32).toInt()
        // The start lane is clamped to the last lane, and the lane count (end minus start) is
        // clamped so the item never runs past the last lane. E.g. with 3 lanes, start 1 and end 5
        // give span 1 and a count of 4 coerced to 2.
        val span = start.coerceAtMost(sizes.size - 1)
        val crossAxisSpan = ((constraints and 0xffffffffL).toInt() - start).coerceAtMost(sizes.size - span)
        // One lane uses its own size; several lanes measure from the first lane's position to the
        // end of the last, gaps included. E.g. positions [0,110,220], sizes [100,100,100], span 1
        // and count 2 give 220+100-110 = 210.
        val crossAxisSize = if (crossAxisSpan == 1) {
            sizes[span]
        } else {
            val positions = slots.positions
            val startPosition = positions[span]
            val endIndex = span + crossAxisSpan - 1
            positions[endIndex] + sizes[endIndex] - startPosition
        }
        // Only the cross axis is fixed; the main axis is left unconstrained so the item can take
        // its own length.
        val childConstraints = if (running) {
            Constraints.fixedWidth(crossAxisSize)
        } else {
            Constraints.fixedHeight(crossAxisSize)
        }
        val placeables = (openIdConfigUri as LazyLayoutMeasureScope).measure(index, childConstraints)
        val context = loginUri as LazyStaggeredGridMeasureContext
        return LazyStaggeredGridMeasuredItem(
            index,
            key,
            placeables,
            context.isVertical,
            context.mainAxisSpacing,
            span,
            crossAxisSpan,
            context.beforeContentPadding,
            context.afterContentPadding,
            contentType,
            context.state.itemAnimator,
            childConstraints,
        )
    }

    fun dispatchPointerEvent(
        pointerEvent: PointerEventData,
        positionCalculator: AndroidComposeView,
        isInBounds: Boolean
    ): Int {
        val hitPathTracker = openIdConfigUri as HitPathTracker
        val hitResult = loginUri as HitTestResult
        // A call made while another dispatch is running returns 0 without touching the tracker.
        if (running) {
            return 0
        }
        try {
            running = true
            val pointerInputEvent = (apiBaseUri as PointerChangeProducer).produce(pointerEvent, positionCalculator)
            val changes = pointerInputEvent.changes
            // allUp stays true only when no change is pressed now or was pressed before. In that
            // case every change is hit-tested; otherwise only changes that just went down are.
            var allUp = true
            for (i in 0 until changes.size()) {
                val change = changes.valueAt(i)
                if (change.pressed || change.previousPressed) {
                    allUp = false
                    break
                }
            }
            // Add pointer input to the data tracker based on the incoming motion events if
            // they were not already tracked as part of a gesture.
            for (i in 0 until changes.size()) {
                val pointerInputChange = changes.valueAt(i)
                if (allUp || pointerInputChange.changedToDownIgnoreConsumed()) {
                    val root = channelId as LayoutNode
                    root.hitTest(
                        pointerInputChange.position,
                        loginUri as HitTestResult,
                        pointerInputChange.type,
                        true
                    )
                    // The shared hit result is cleared after each path is added so one pointer's
                    // hits do not carry into the next pointer's test.
                    if (hitResult.isNotEmpty()) {
                        hitPathTracker.addHitPath(
                            pointerInputChange.id,
                            hitResult,
                            pointerInputChange.changedToDownIgnoreConsumed()
                        )
                        hitResult.clear()
                    }
                }
            }

            // The tracker now holds a path for every newly hit pointer, so the changes reach them
            // in the same dispatch.
            val dispatchedToAPointerInputModifier = hitPathTracker.dispatchChanges(pointerInputEvent, isInBounds)

            // The first change that moved and is consumed marks the event canceled, unless the
            // event suppresses movement consumption.
            val isCurrentEventCanceled = run pointerEvent@{
                if (!pointerInputEvent.suppressMovementConsumption) {
                    for (i in 0 until changes.size()) {
                        val change = changes.valueAt(i)
                        if (change.positionChangeInternal(true) != Offset.Zero &&
                            change.isConsumed
                        ) {
                            return@pointerEvent true
                        }
                    }
                }
                false
            }

            // Set as soon as any change is consumed, whether or not it is still pressed.
            var hasAnotherChangeThatIsNotUp = false
            for (i in 0 until changes.size()) {
                if (changes.valueAt(i).isConsumed) {
                    hasAnotherChangeThatIsNotUp = true
                    break
                }
            }

            // The three flags are packed into the bits 0, 1 and 2 of the result.
            val result =
                (if (dispatchedToAPointerInputModifier) 1 else 0) or
                    ((if (isCurrentEventCanceled) 1 else 0) shl 1) or
                    ((if (hasAnotherChangeThatIsNotUp) 1 else 0) shl 2)
            // E.g. dispatched, not canceled and a consumed change give 1 or 0 or 4 = 5.
            return result
        } finally {
            // Cleared in finally so an exception from dispatch does not leave later calls
            // returning 0.
            running = false
        }
    }

}
