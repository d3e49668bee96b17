// Stand-in for the default TLS hostname verifier: hands on to grpc-okhttp's OkHostnameVerifier.
package music.MitUtils;

import io.grpc.okhttp.internal.OkHostnameVerifier;

import javax.net.ssl.HostnameVerifier;

public final class DefaultHostnameVerifier {
    public static final HostnameVerifier INSTANCE = OkHostnameVerifier.INSTANCE;
}
