/*
 * Holds one nullable action string, which defaults to empty rather than null.
 */
package com.cylazo.model

data class NotificationExtras(var action:String? = "")
