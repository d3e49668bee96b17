package music.MitUtils;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import io.grpc.okhttp.internal.ConnectionSpec;
import io.grpc.okhttp.internal.OkHostnameVerifier;
import io.grpc.okhttp.internal.Protocol;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Utility methods for using TLS.
 */

public final class Http2Tls {

    /**
     * Protocols that may be negotiated with the server.
     */
    @VisibleForTesting
    public static final List<Protocol> HTTP2_PROTOCOLS =
        Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2));

    /** Removes the brackets around an IPv6 literal host. */
    @VisibleForTesting
    public static String stripIpv6Brackets(String host) {
        // "[::1]" becomes "::1". Hosts without both brackets come back unchanged.
        if (host.startsWith("[") && host.endsWith("]")) {
            return host.substring(1, host.length() - 1);
        }
        return host;
    }

    /**
     * Creates an SSL socket over the given socket, applies the TLS configuration, negotiates the
     * protocol and verifies the hostname.
     *
     * @param sslSocketFactory the factory used to create the initial {@link SSLSocket}
     * @param hostnameVerifier the verifier used to confirm the hostname in the certificate, or
     *     null for the default one.
     * @param socket underlying TCP socket, already connected to the endpoint
     * @param host intended endpoint hostname for SNI and verification
     * @param port intended endpoint port
     * @param spec The TLS configuration to use for the socket.
     */
    public static SSLSocket upgradeToTls(SSLSocketFactory sslSocketFactory,
        HostnameVerifier hostnameVerifier, Socket socket, String host, int port,
        ConnectionSpec spec) throws IOException {
        Preconditions.checkNotNull(sslSocketFactory, "sslSocketFactory");
        Preconditions.checkNotNull(socket, "socket");
        Preconditions.checkNotNull(spec, "spec");

        // autoClose is true, so closing the returned socket also closes the underlying socket.
        SSLSocket sslSocket =
            (SSLSocket) sslSocketFactory.createSocket(socket, host, port, /* autoClose= */ true);

        spec.apply(sslSocket, /* isFallback= */ false);

        // HTTP/2 is offered only when the spec supports TLS extensions. Otherwise null is passed
        // and nothing is offered.
        String negotiatedProtocol = Platform.get().negotiateProtocol(sslSocket, host,
            spec.supportsTlsExtensions() ? HTTP2_PROTOCOLS : null);

        // Any outcome but HTTP/2 throws IllegalStateException. This happens before the hostname is
        // checked.
        Preconditions.checkState(HTTP2_PROTOCOLS.contains(Protocol.get(negotiatedProtocol)),
            "Only " + HTTP2_PROTOCOLS + " are supported, but negotiated protocol is %s",
            negotiatedProtocol);

        // A null verifier falls back to OkHostnameVerifier.INSTANCE.
        if (hostnameVerifier == null) {
            hostnameVerifier = OkHostnameVerifier.INSTANCE;
        }

        // Verifies against the bracket-free host using the session. The exception message keeps
        // the host as given.
        if (!hostnameVerifier.verify(Http2Tls.stripIpv6Brackets(host), sslSocket.getSession())) {
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
        }
        return sslSocket;
    }
}
