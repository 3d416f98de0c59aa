/*
 * Tests the HTTP helpers against a local echo server that the companion starts once before all
 * tests and stops after them. The server answers each request with its method and Authorization
 * header, so Fuel's auth extensions and setHttpMethod can be checked from the body alone. Response
 * readers and response metadata work on objects built in memory. Certificate chain cleaning uses a
 * root, an intermediate and a leaf generated on each run.
 */
package helpers

import app.cert.CertificateChainCleaner
import app.http.response.ByteArrayResponse
import app.http.response.DiscardResponse
import app.http.response.StringResponse
import app.http.setHttpMethod
import app.net.auth.authentication
import app.net.auth.basicAuth
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.DefaultBody
import com.sun.net.httpserver.HttpServer
import net.jalvovia.HttpResponse
import net.jalvovia.problemJsonType
import org.bouncycastle.x509.X509V3CertificateGenerator
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.readium.r2.shared.util.mediatype.MediaType
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import javax.security.auth.x500.X500Principal

/** HTTP helpers: Fuel auth, PATCH, response readers, response metadata, certificate chains. */
class HttpHelpersTest {
    companion object {
        private lateinit var server: HttpServer
        /**
         * Read on each access because port 0 lets the system choose a free port, which is known
         * only once the server exists.
         */
        private val url get() = "http://127.0.0.1:${server.address.port}/echo"

        /** Answers with the request's method and Authorization header. */
        @JvmStatic
        @BeforeClass
        fun start() {
            // Port 0 picks any free port; a backlog of 0 uses the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/echo") { ex ->
                val body = "${ex.requestMethod} ${ex.requestHeaders.getFirst("Authorization")}".toByteArray()
                // The exact length is sent, so the client knows where the body ends.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            server.start()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop(0)
    }

    @Test
    fun fuelRequestsCarryBasicAndBearerAuthorization() {
        val wrapper = Fuel.get(url).authentication()
        val basic = wrapper.authenticateBasic("user", "pass")
        // authenticateBasic returns the same wrapper, so the calls can be chained.
        assertSame(wrapper, basic)
        // The expected header is the Basic scheme's Base64 of the user and password. third is
        // Fuel's Result, and get() returns the value or throws its error.
        assertEquals("GET Basic dXNlcjpwYXNz", basic.responseString().third.get())
        assertEquals("GET Bearer t0k", Fuel.get(url).authentication().authenticateBearer("t0k").responseString().third.get())
        @Suppress("DEPRECATION")
        assertEquals(listOf("Basic YTpi"), Fuel.get(url).basicAuth("a", "b")["Authorization"].toList())
    }

    @Test
    fun patchIsSentThoughHttpUrlConnectionRefusesIt() {
        val conn = URL(url).openConnection() as HttpURLConnection
        setHttpMethod(conn, Method.PATCH)
        // HttpURLConnection.setRequestMethod refuses PATCH, yet the server echoes it. No
        // Authorization header was set, so "null" follows.
        assertEquals("PATCH null", conn.inputStream.reader().readText())
        val put = URL(url).openConnection() as HttpURLConnection
        setHttpMethod(put, Method.PUT)
        assertEquals("PUT null", put.inputStream.reader().readText())
    }

    @Test
    fun responseReadersGiveBytesTextOrNothing() {
        // UTF-16 output starts with a byte-order mark; StringResponse must be given the same
        // charset to turn the bytes back into text.
        val bytes = "héllo".toByteArray(Charsets.UTF_16)
        // The body opens a new stream over bytes each time its lambda is called, so the readers
        // below each see the whole body.
        val response = Response(URL(url), 200, body = DefaultBody.from({ bytes.inputStream() }, { bytes.size.toLong() }))
        assertArrayEquals(bytes, ByteArrayResponse().deserialize(response))
        assertEquals("héllo", StringResponse(Charsets.UTF_16).deserialize(response))
        assertEquals(Unit, DiscardResponse.deserialize(response))
    }

    @Test
    fun responseMetadataReadsHeadersWhateverTheirCase() {
        // The length header is given in lower case and must still be found. A Content-Range header
        // on a 206 marks byte-range support.
        val response = HttpResponse(url, 206, mapOf("content-length" to listOf("42"), "Content-Range" to listOf("bytes 0-41/100")), MediaType.problemJsonType())
        assertEquals(42L, response.contentLength)
        assertTrue(response.supportsByteRanges)
        assertEquals("application/problem+json", response.mediaType.toString())
        // A negative length is reported as null, not as -1.
        assertNull(response.copy(headers = mapOf("Content-Length" to listOf("-1"))).contentLength)
        assertEquals(false, response.copy(headers = emptyMap()).supportsByteRanges)
    }

    /**
     * One generator is shared by the tests; each generateKeyPair call yields a new pair.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }

    /**
     * The certificate is valid from a minute ago to an hour ahead. The nanoTime serial makes each
     * certificate's serial differ. signingKey makes the signature, so passing the subject's own
     * key makes a self-signed certificate.
     */
    private fun cert(subject: String, issuer: String, subjectKey: KeyPair, signingKey: KeyPair): X509Certificate =
        @Suppress("DEPRECATION")
        X509V3CertificateGenerator().run {
            setSerialNumber(BigInteger.valueOf(System.nanoTime()))
            setSubjectDN(X500Principal("CN=$subject"))
            setIssuerDN(X500Principal("CN=$issuer"))
            setNotBefore(Date(System.currentTimeMillis() - 60_000))
            setNotAfter(Date(System.currentTimeMillis() + 3_600_000))
            setPublicKey(subjectKey.public)
            setSignatureAlgorithm("SHA256WithRSA")
            generate(signingKey.private)
        }

    @Test
    fun certificateChainIsRebuiltUpToATrustedRoot() {
        val rootKey = keys.generateKeyPair()
        val midKey = keys.generateKeyPair()
        val leafKey = keys.generateKeyPair()
        val root = cert("root", "root", rootKey, rootKey)
        val mid = cert("mid", "root", midKey, rootKey)
        val leaf = cert("leaf", "mid", leafKey, midKey)
        // A self-signed certificate with no link to the chain, mixed in to be dropped.
        val stray = keys.generateKeyPair().let { cert("stray", "stray", it, it) }

        // Cleaning is expected to drop the stray, order the rest from leaf to issuer, and append
        // the trusted root even though it was not supplied.
        val cleaned = CertificateChainCleaner.forCertificates(root).clean(listOf(leaf, stray, mid), "example.org")
        assertEquals(listOf(leaf, mid, root), cleaned)

        // The same chain is rebuilt through the platform trust manager, given a key store that
        // holds only the root.
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("root", root) }
        val tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            .trustManagers.single() as X509TrustManager
        assertEquals(listOf(leaf, mid, root), CertificateChainCleaner.forTrustManager(tm).clean(listOf(leaf, mid), "example.org"))

        // Same subject name "root" but a different key: matching the name is not enough, because
        // the signature must verify, so cleaning fails.
        val otherRoot = keys.generateKeyPair().let { cert("root", "root", it, it) }
        assertThrows(SSLPeerUnverifiedException::class.java) {
            CertificateChainCleaner.forCertificates(otherRoot).clean(listOf(leaf, mid), "example.org")
        }
    }
}
