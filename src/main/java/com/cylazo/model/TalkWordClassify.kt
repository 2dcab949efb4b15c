/*
 * Serializable wrapper holding an optional list of TalkTrans entries, null by default.
 */
package com.cylazo.model

import java.io.Serializable
import java.util.ArrayList

data class TalkWordClassify(var trans:ArrayList<TalkTrans>? = null):Serializable
