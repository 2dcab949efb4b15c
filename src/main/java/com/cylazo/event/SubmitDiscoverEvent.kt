/*
 * Empty class; every instance carries no data beyond its type.
 */
package com.cylazo.event

class SubmitDiscoverEvent()
