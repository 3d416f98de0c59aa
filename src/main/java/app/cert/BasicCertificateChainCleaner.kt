package app.cert

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Rebuilds the chain from the server's certificate up to a trusted issuer: each next link is the
 * certificate that signed the last one, taken from the trusted issuers first, then from what the
 * server sent. Certificates that sign nothing in the chain are dropped.
 */
class BasicCertificateChainCleaner(private val issuerFinder: IssuerFinder) : CertificateChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val queue = ArrayDeque(chain)
        val result = mutableListOf<Certificate>(queue.removeFirst())
        var foundTrusted = false

        followIssuers@ for (c in 0 until MAX_SIGNERS) {
            val toVerify = result[result.size - 1] as X509Certificate
            val trusted = issuerFinder.findIssuer(toVerify)
            if (trusted != null) {
                if (result.size > 1 || toVerify != trusted) result.add(trusted)
                // A self-signed trusted certificate is a root: the chain is complete.
                if (signs(trusted, trusted)) return result
                foundTrusted = true
                continue
            }
            val i = queue.iterator()
            while (i.hasNext()) {
                val signing = i.next() as X509Certificate
                if (signs(signing, toVerify)) {
                    i.remove()
                    result.add(signing)
                    continue@followIssuers
                }
            }
            if (foundTrusted) return result
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    private fun signs(signing: X509Certificate, toVerify: X509Certificate): Boolean {
        if (toVerify.issuerX500Principal != signing.subjectX500Principal) return false
        return try {
            toVerify.verify(signing.publicKey)
            true
        } catch (_: GeneralSecurityException) {
            false
        }
    }

    companion object {
        private const val MAX_SIGNERS = 9
    }
}
