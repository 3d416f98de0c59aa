package app.cert

import java.security.cert.X509Certificate

/**
 * 查找受信任签发证书的接口。*/
interface IssuerFinder {
    /**
     * 查找受信任的签发证书。
     * @param cert 被检测的证书。
     * @return [X.509证书][X509Certificate]。
     */
    fun findIssuer(cert: X509Certificate): X509Certificate?

}
