/*
 * Delegates every trust check to the platform's default X509TrustManager. The trust manager is
 * taken from a TrustManagerFactory initialised with a null KeyStore, which makes the factory use
 * the system's default trust store.
 */
package com.cylazo.api

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts what the platform trusts: every check goes to the system's default trust manager.
 */
class SafeTrustManager : X509TrustManager {
    /**
     * Built once per instance at construction. first() throws if the factory yields no
     * X509TrustManager.
     */
    private val system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        init(null as KeyStore?)
        trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = system.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = system.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
}
