/*
 * Holds sessionToken, tmpSecretId and tmpSecretKey as non-null strings that default to empty.
 */
package com.cylazo.model

data class CredentialsX(
        var sessionToken: String = "",
        var tmpSecretId: String = "",
        var tmpSecretKey: String = ""
)
