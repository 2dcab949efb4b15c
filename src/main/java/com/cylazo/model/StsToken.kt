/*
 * Carries temporary storage credentials, bucket name, endpoint, prefix and path fields as a
 * serializable object whose mutable constructor properties are all nullable. Lower-case read-only
 * properties mirror some of the capitalized ones.
 */
package com.cylazo.model

import java.io.Serializable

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
): Serializable {
    val accessKeyId: String?
        @JvmName("accessKeyIdValue") get() = AccessKeyId
    val accessKeySecret: String?
        @JvmName("accessKeySecretValue") get() = AccessKeySecret
    val bucketName: String?
        @JvmName("bucketNameValue") get() = BucketName
    val securityToken: String?
        @JvmName("securityTokenValue") get() = SecurityToken
    val talkPath: String?
        @JvmName("talkPathValue") get() = TalkPath
    val aiPath: String?
        @JvmName("aiPathValue") get() = AiPath
    val endpoint: String?
        @JvmName("endpointValue") get() = Endpoint
    val prefix: String?
        @JvmName("prefixValue") get() = Prefix
}
