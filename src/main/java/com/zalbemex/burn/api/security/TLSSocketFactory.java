/*
 * Wraps an SSLSocketFactory so that each SSL socket it creates has exactly TLSv1, TLSv1.1 and
 * TLSv1.2 enabled. A constructor either builds the inner factory from a TLS SSLContext, using the
 * given trust managers or the platform default ones, or takes a ready-made factory. Every
 * createSocket overload delegates to the inner factory and then passes the result through
 * enableTLSOnSocket. Cipher suite lists come from the inner factory unchanged.
 */
package com.zalbemex.burn.api.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class TLSSocketFactory extends SSLSocketFactory {
    /**
     * TLS protocol names.
     */

    public static final String PROTOCOL_TLS = "TLS";
    public static final String TLS_V1 = "TLSv1";
    public static final String TLS_V1_1 = "TLSv1.1";
    public static final String TLS_V1_2 = "TLSv1.2";

    /**
     * This list is set on each socket, and if the socket does not support one of these names,
     * setEnabledProtocols throws IllegalArgumentException.
     */
    private static final String[] SUPPORTED_TLS_PROTOCOLS = {TLS_V1, TLS_V1_1, TLS_V1_2};

    private SSLSocketFactory internalSSLSocketFactory;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        // Passing a null array makes the next constructor fall back to the platform default trust
        // managers.
        this((TrustManager[]) null);
    }

    public TLSSocketFactory(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException,
            KeyStoreException {
        SSLContext context = SSLContext.getInstance(PROTOCOL_TLS);

        if (trustManagers == null) {
            // A TrustManagerFactory initialized with a null KeyStore uses the platform's default
            // trusted certificates.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            trustManagers = tmf.getTrustManagers();
        }
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the context choose its default source.
        context.init(null, trustManagers, null);
        this.internalSSLSocketFactory = context.getSocketFactory();
    }

    public TLSSocketFactory(SSLSocketFactory factory) {
        // The given factory is used as is, and the protocol list is still applied to every socket
        // it creates.
        this.internalSSLSocketFactory = factory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.internalSSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.internalSSLSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; with autoClose true, closing the
        // returned socket also closes s.
        return enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLSOnSocket(Socket socket) {
        // A socket that is not an SSLSocket, or a null one, is returned untouched.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(SUPPORTED_TLS_PROTOCOLS);
        }
        return socket;
    }
}
