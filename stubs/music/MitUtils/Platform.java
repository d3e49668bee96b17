// Stand-in for OkHttp's Platform.negotiateProtocol (grpc-okhttp's Platform lacks it): ALPN
// through the platform's own SSLParameters and SSLSocket.
package music.MitUtils;

import io.grpc.okhttp.internal.Protocol;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public class Platform {
    public static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    /**
     * Offers protocols (none when null), runs the handshake and returns the protocol the server
     * chose, "" when it chose none.
     */
    public String negotiateProtocol(SSLSocket sslSocket, String hostname, List<Protocol> protocols)
        throws IOException {
        if (protocols != null) {
            String[] names = new String[protocols.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = protocols.get(i).toString();
            }
            SSLParameters parameters = sslSocket.getSSLParameters();
            parameters.setApplicationProtocols(names);
            sslSocket.setSSLParameters(parameters);
        }
        sslSocket.startHandshake();
        return sslSocket.getApplicationProtocol();
    }
}
