/*
 * Marker class with no fields; only its type is meaningful.
 */
package com.cylazo.event

class SubmitReviewEvent()
