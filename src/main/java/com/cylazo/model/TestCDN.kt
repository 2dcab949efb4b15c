/*
 * Serializable record that Gson maps from the keys cdnList, files, method and type.
 */
package com.cylazo.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * JsonName is Gson's SerializedName under an alias, pinning each JSON key even if a property is
 * renamed.
 */
data class TestCDN(@JsonName("cdnList")
 var cdnList: List<Cdn> = emptyList(),
                   @JsonName("files")
                   var files: List<String> = emptyList(),
                   @JsonName("method")
                   var method: String = "",
                   @JsonName("type")
                   var type: String = ""):java.io.Serializable
