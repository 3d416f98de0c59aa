package platform

import app.cert.BasicCertificateChainCleaner
import app.cert.CertificateChainCleaner
import app.cert.TrustedIssuerIndex
import javax.net.ssl.X509TrustManager

/**
 * The TLS platform: builds the certificate-chain cleaner that trusts a trust manager's issuers.
 */
open class SslPlatform {
    open fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        BasicCertificateChainCleaner(TrustedIssuerIndex(*trustManager.acceptedIssuers))

    companion object {
        private val platform = SslPlatform()

        fun get(): SslPlatform = platform
    }
}
