/*
 * Holds one Float speed, fixed at construction and read back through the speed property.
 */
package com.cylazo.event

class PlaySpeedEvent {

    val speed:Float

    constructor(speed: Float) {
        this.speed = speed
    }

}
