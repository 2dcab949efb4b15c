package tracking

import android.view.View
import analytics.EventTracker

/** An extension event from this view's page (a course card, a column); returns the event's id. */
fun View.trackEvent(
    event: String,
    course: Any? = null,
    source: String? = null,
    pageId: String? = null,
    columnCollId: Int? = null,
    extensionColumnName: String? = null
): String = EventTracker.trackEvent(
    this, event, item = course, sourceModule = source, pageClass = pageId,
    columnCollId = columnCollId, extensionColumnName = extensionColumnName
)

/** A course card's extension event (expose, access block), linked to the click that led to it. */
fun View.trackCourseEvent(
    event: String,
    course: Any?,
    sourceModule: String? = null,
    pageId: String? = null,
    sourceClickEventId: String? = null
): String = EventTracker.trackEvent(
    this, event, item = course, sourceModule = sourceModule, pageClass = pageId, parentEventId = sourceClickEventId
)
