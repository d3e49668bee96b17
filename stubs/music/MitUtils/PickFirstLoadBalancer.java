// Stand-in for grpc's package-private PickFirstLoadBalancer: one subchannel over all resolved
// addresses, whose picker hands that subchannel to every call once it is READY.
package music.MitUtils;

import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;
import io.grpc.Status;

import java.util.List;

public final class PickFirstLoadBalancer extends LoadBalancer {
    public final Helper helper;
    public Subchannel subchannel;

    public PickFirstLoadBalancer(Helper helper) {
        this.helper = helper;
    }

    @Override
    public Status acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        List<EquivalentAddressGroup> servers = resolvedAddresses.getAddresses();
        if (servers.isEmpty()) {
            Status unavailable = Status.UNAVAILABLE.withDescription("no addresses resolved");
            handleNameResolutionError(unavailable);
            return unavailable;
        }
        if (subchannel != null) {
            subchannel.updateAddresses(servers);
            return Status.OK;
        }
        final Subchannel created = helper.createSubchannel(
            CreateSubchannelArgs.newBuilder().setAddresses(servers).build());
        subchannel = created;
        created.start(new SubchannelStateListener() {
            @Override
            public void onSubchannelState(ConnectivityStateInfo stateInfo) {
                ConnectivityState state = stateInfo.getState();
                if (state == ConnectivityState.SHUTDOWN || subchannel != created) {
                    return;
                }
                if (state == ConnectivityState.IDLE) {
                    created.requestConnection();
                }
                PickResult result = state == ConnectivityState.READY
                    ? PickResult.withSubchannel(created)
                    : state == ConnectivityState.TRANSIENT_FAILURE
                        ? PickResult.withError(stateInfo.getStatus()) : PickResult.withNoResult();
                helper.updateBalancingState(state, new FixedPicker(result));
            }
        });
        helper.updateBalancingState(ConnectivityState.CONNECTING,
            new FixedPicker(PickResult.withNoResult()));
        created.requestConnection();
        return Status.OK;
    }

    @Override
    public void handleNameResolutionError(Status error) {
        shutdown();
        helper.updateBalancingState(ConnectivityState.TRANSIENT_FAILURE,
            new FixedPicker(PickResult.withError(error)));
    }

    @Override
    public void shutdown() {
        if (subchannel != null) {
            subchannel.shutdown();
            subchannel = null;
        }
    }

    /** Gives every call the same result. */
    public static final class FixedPicker extends SubchannelPicker {
        public final PickResult result;

        public FixedPicker(PickResult result) {
            this.result = result;
        }

        @Override
        public PickResult pickSubchannel(PickSubchannelArgs args) {
            return result;
        }
    }
}
