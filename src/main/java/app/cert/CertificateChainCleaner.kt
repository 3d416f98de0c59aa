package app.cert

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

import platform.SslPlatform

abstract class CertificateChainCleaner {

    companion object {
        /**
         * 通过信任管理器创建证书链清理器。
         * @param trustManager X509信任管理器。
         * @return 证书链清理器。
         */
        fun forTrustManager(trustManager: X509TrustManager): CertificateChainCleaner =
            SslPlatform.get().buildCertificateChainCleaner(trustManager)

        /**
         * 通过信任证书创建证书清理器。
         * @param caCerts 可变数量的信任证书。
         * @return 证书链清理器。
         */
        fun forCertificates(vararg caCerts: X509Certificate): CertificateChainCleaner {
            // Issuers are looked up only among caCerts, first by subject name and then by
            // signature.
            return BasicCertificateChainCleaner(TrustedIssuerIndex(*caCerts))
        }
    }
    /**
     * 证书链清理。
     * @param chain [证书对象][Certificate]的集合。
     * @param hostname 服务器主机名。
     * @return 清理后的证书集合。
     * @throws SSLPeerUnverifiedException
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

}
