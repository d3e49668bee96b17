/*
 * Checks that PickFirstPolicy registers as pick_first, parses even an empty config to the shared
 * NO_SERVICE_CONFIG and builds a PickFirstLoadBalancer. It then checks that ForwardingCall hands
 * onClose to its delegate with the same Status.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import io.grpc.*;

import java.util.Collections;

import org.junit.Test;

public class PickFirstPolicyTest {
    @Test
    public void providesPickFirstAndForwardsCalls() {
        PickFirstPolicy provider = new PickFirstPolicy();
        assertEquals("pick_first", provider.getPolicyName());
        assertEquals(PickFirstPolicy.NO_SERVICE_CONFIG,
            provider.parseLoadBalancingPolicyConfig(Collections.emptyMap()).getConfig());
        // A null helper is accepted when the balancer is constructed.
        assertTrue(provider.newLoadBalancer(null) instanceof PickFirstLoadBalancer);

        // The one-element array lets the anonymous listener record the status it receives.
        final Status[] closed = new Status[1];
        final ClientCall.Listener<Object> target = new ClientCall.Listener<Object>() {
            public void onClose(Status status, Metadata trailers) { closed[0] = status; }
        };
        new ForwardingCall<Object>() {
            public ClientCall.Listener<?> delegate() { return target; }
        }.onClose(Status.CANCELLED, new Metadata());
        assertSame(Status.CANCELLED, closed[0]);
    }
}
