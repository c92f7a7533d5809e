/*
 * Stand-ins for the TLS handshake record of the OkHttp branch merged into app.util.AppUtils
 * (AppUtils.handshake): OkHttp's own Handshake constructor is internal to that library, so this
 * holds the same values; versions and suites are OkHttp's served TlsVersion and CipherSuite.
 */
package tls

import okhttp3.CipherSuite
import okhttp3.TlsVersion
import java.security.cert.Certificate

class Handshake(
    val tlsVersion: TlsVersion,
    val cipherSuite: CipherSuite,
    val localCertificates: List<Certificate>,
    peerCertificatesFn: () -> List<Certificate>,
) {
    val peerCertificates: List<Certificate> by lazy(peerCertificatesFn)
}

object TlsVersionFactory {
    fun forName(javaName: String): TlsVersion = TlsVersion.forJavaName(javaName)
}
