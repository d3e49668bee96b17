/*
 * Tests Http2Tls against a fake TLS socket that stores its SSLParameters and always reports
 * http/1.1 as the negotiated protocol. A factory whose layered createSocket returns that fake is
 * passed in. upgradeToTls must offer h2 in the parameters and then reject the connection with
 * IllegalStateException when the handshake reports another protocol. stripIpv6Brackets is checked
 * to remove only a complete pair of brackets.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import io.grpc.okhttp.internal.ConnectionSpec;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.*;

import org.junit.Test;

public class Http2TlsTest {
    /**
     * Every other method is a no-op or returns an empty array, so any call upgradeToTls makes on
     * the socket succeeds; getSession returns null.
     */
    static class Http11Tls extends SSLSocket {
        /**
         * The parameters are kept so the test can read back exactly what upgradeToTls set.
         */
        SSLParameters params = new SSLParameters();
        String[] none = {};

        public String getApplicationProtocol() { return "http/1.1"; }
        public SSLParameters getSSLParameters() { return params; }
        public void setSSLParameters(SSLParameters p) { params = p; }
        public String[] getSupportedCipherSuites() { return none; }
        public String[] getEnabledCipherSuites() { return none; }
        public void setEnabledCipherSuites(String[] s) { }
        public String[] getSupportedProtocols() { return none; }
        public String[] getEnabledProtocols() { return none; }
        public void setEnabledProtocols(String[] v) { }
        public SSLSession getSession() { return null; }
        public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        public void startHandshake() { }
        public void setUseClientMode(boolean b) { }
        public boolean getUseClientMode() { return true; }
        public void setNeedClientAuth(boolean b) { }
        public boolean getNeedClientAuth() { return false; }
        public void setWantClientAuth(boolean b) { }
        public boolean getWantClientAuth() { return false; }
        public void setEnableSessionCreation(boolean b) { }
        public boolean getEnableSessionCreation() { return true; }
    }

    @Test
    public void stripsBracketsAndRefusesOtherThanHttp2() throws Exception {
        assertEquals("::1", Http2Tls.stripIpv6Brackets("[::1]"));
        // A string that opens but never closes its bracket is returned unchanged.
        assertEquals("[::1", Http2Tls.stripIpv6Brackets("[::1"));

        final Http11Tls tls = new Http11Tls();
        SSLSocketFactory factory = new SSLSocketFactory() {
            // Only this overload, which wraps an existing socket, returns the fake; the others
            // return null, so the test would fail if upgradeToTls opened a new connection instead.
            public Socket createSocket(Socket s, String h, int p, boolean c) { return tls; }
            public String[] getDefaultCipherSuites() { return null; }
            public String[] getSupportedCipherSuites() { return null; }
            public Socket createSocket(String h, int p) { return null; }
            public Socket createSocket(String h, int p, InetAddress a, int l) { return null; }
            public Socket createSocket(InetAddress h, int p) { return null; }
            public Socket createSocket(InetAddress h, int p, InetAddress a, int l) { return null; }
        };
        try {
            Http2Tls.upgradeToTls(factory, null, new Socket(), "[::1]", 443, ConnectionSpec.MODERN_TLS);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().endsWith("negotiated protocol is http/1.1"));
        }
        // This is checked after the failure to show h2 was written into the parameters before the
        // protocol check rejected the connection.
        assertArrayEquals(new String[] {"h2"}, tls.params.getApplicationProtocols());
    }
}
