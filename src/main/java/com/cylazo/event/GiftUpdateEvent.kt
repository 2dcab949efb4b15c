/*
 * Carries no properties, and an instance differs from others only by type.
 */
package com.cylazo.event

class GiftUpdateEvent
