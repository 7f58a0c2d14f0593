/*
 * Wraps another SSLSocketFactory so that every socket it creates passes through patch. patch
 * limits TLS sockets to TLSv1.1 and TLSv1.2. Cipher suite queries go straight to the delegate, so
 * this wrapper changes only protocol selection.
 */
package com.evtetec.datg.rocket

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Enables TLSv1.1 and TLSv1.2 on the SSL sockets created by the delegate factory.
 */
class TlsSocketFactory(
    private val delegate: SSLSocketFactory
) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(): Socket = patch(delegate.createSocket())

    /**
     * Layers TLS over the existing socket s. The socket the delegate returns is the one that gets
     * patched.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    private fun patch(s: Socket): Socket {
        // Sockets that are not SSLSocket are returned unchanged.
        if (s is SSLSocket) {
            // Assigning enabledProtocols replaces the whole set, so any protocol not listed is
            // disabled. The setter throws IllegalArgumentException if the socket does not support
            // a listed protocol.
            s.enabledProtocols = ENABLED_PROTOCOLS
            LogInstrumentation.d("Rocket", "Patching SSL Socket to use TLSv1.1 or TLSv1.2")
        }
        return s
    }

    companion object {

        private val ENABLED_PROTOCOLS = arrayOf("TLSv1.1", "TLSv1.2")
    }
}
