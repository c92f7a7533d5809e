/*
 * Stand-in for the certificate-array helper of the OkHttp branch merged into app.util.AppUtils
 * (AppUtils.handshake): a session's certificates as a list, none when the array is null.
 */
package certs

import java.security.cert.Certificate

fun Array<out Certificate>?.toCertificateList(): List<Certificate> = if (this != null) listOf(*this) else emptyList()
