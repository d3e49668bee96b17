/*
 * gRPC load-balancer provider for the "pick_first" policy. It reports itself available at priority
 * 5 and builds a PickFirstLoadBalancer around each helper it receives. Every service-config parse
 * yields the same placeholder config, whatever the raw map holds.
 */
package music.MitUtils;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

/**
 * A {@link LoadBalancerProvider} for the "pick_first" policy that creates
 * {@link PickFirstLoadBalancer}s.
 */

public final class PickFirstPolicy extends LoadBalancerProvider {

    /**
     * Placeholder config value returned for every parse.
     */
    public static final String NO_SERVICE_CONFIG = "no service config";

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new PickFirstLoadBalancer(helper);
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawServiceConfig) {
        return NameResolver.ConfigOrError.fromConfig(NO_SERVICE_CONFIG);
    }

    @Override
    public String getPolicyName() {
        return "pick_first";
    }

    @Override
    public int getPriority() {
        // The gRPC registry prefers the highest-priority available provider among those with the
        // same policy name.
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
