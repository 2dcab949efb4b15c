/*
 * Implements ResultHolder and adds no members of its own.
 */
package com.cylazo.guide;

import com.cylazo.course.view.ResultHolder;

public final class GuideCourseCallback implements ResultHolder {
}
