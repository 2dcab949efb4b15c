package com.cylazo.model

import java.io.Serializable

/**
 * Property names keep their capitalised form, and all are mutable and nullable, so each value
 * needs checking before use.
 */
data class StsToken(
        var AccessKeyId:String? = null,
        var AccessKeySecret:String? = null,
        var BucketName:String? = null,
        var Expiration:String? = null,
        var SecurityToken:String? = null,
        var StatusCode:Int? = null,
        var TalkPath:String? = null,
        var AiPath:String? = null,
        var Endpoint:String? = null,
        var Prefix:String? = null
): Serializable
