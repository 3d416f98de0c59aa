/*
 * Indexes trusted CA certificates by subject name so that findIssuer can take a certificate's
 * issuer name, look up the CAs with that subject, and return the first one whose public key
 * verifies the certificate's signature.
 */
package app.cert

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import javax.security.auth.x500.X500Principal

class TrustedIssuerIndex (vararg caCerts: X509Certificate) : IssuerFinder {

    private val certsByPrincipal : Map<X500Principal, Set<X509Certificate>>

    init {
        val map = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (cert in caCerts) {
            // Several CAs may share one subject, so they go into one set under that name; adding
            // the same certificate twice keeps it once.
            map.getOrPut(cert.subjectX500Principal) { mutableSetOf() }.add(cert)
        }

        certsByPrincipal = map
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal

        val candidates = certsByPrincipal[issuer] ?: return null

        for (candidate in candidates) {
            try {

                // verify throws when the signature does not match this key, so the loop moves on
                // to the next candidate; if no candidate verifies, the result is null.
                cert.verify(candidate.publicKey)
                return candidate
            } catch (_: Exception) {

            }
        }

        return null
    }

    /**
     * 判断两个受信任签发者索引是否相等。
     * @param other 对比的对象。
     * @return 是否相等。
     */
    override fun equals(other: Any?) =
        other === this || other is TrustedIssuerIndex && other.certsByPrincipal == certsByPrincipal

    /**
     * 获取受信任签发者索引的哈希码。
     * @return 哈希码。
     */
    override fun hashCode(): Int {
        return certsByPrincipal.hashCode()
    }
}
