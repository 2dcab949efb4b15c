/*
 * Carries url, uid, account and pwd as read-only nullable strings, all null by default.
 */
package com.cylazo.model

data class AccountCache(val url: String? = null,
                        val uid: String?=null,
                        val account: String?=null,
                        val pwd: String?=null)
