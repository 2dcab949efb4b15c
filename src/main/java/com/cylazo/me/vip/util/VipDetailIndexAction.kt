package com.cylazo.me.vip.util

/**
 * Defines VipDetailIndexAction as a no-argument lambda whose body does nothing when invoked.
 */
val VipDetailIndexAction = {
}
