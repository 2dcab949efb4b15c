/*
 * Plain serializable record pairing an id and title with a url.
 */
package com.cylazo.model

import java.io.Serializable

data class Env(var id:String="",var title:String="",var url:String=""):Serializable
