/*
 * Mutable holder pairing nested credentials with expiry and app id; every field has a default, so
 * it can be built empty.
 */
package com.cylazo.model

data class Credentials(
    var credentials: CredentialsX? = null,
    var expiration: String? = "",
    var appId: String? = "",
    var expiredTime: Int? = 0
)
