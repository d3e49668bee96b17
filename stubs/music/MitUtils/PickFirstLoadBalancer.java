// Stand-in for grpc's package-private PickFirstLoadBalancer: one subchannel over all resolved
// addresses; calls get that subchannel while it is READY.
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

    /** Makes the subchannel on the first addresses and starts connecting; later lists replace its addresses. */
    @Override
    public Status acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        List<EquivalentAddressGroup> addresses = resolvedAddresses.getAddresses();
        if (addresses.isEmpty()) {
            Status error = Status.UNAVAILABLE.withDescription("name resolved to no address");
            handleNameResolutionError(error);
            return error;
        }
        if (subchannel != null) {
            subchannel.updateAddresses(addresses);
            return Status.OK;
        }
        final Subchannel own = helper.createSubchannel(
            CreateSubchannelArgs.newBuilder().setAddresses(addresses).build());
        subchannel = own;
        own.start(new SubchannelStateListener() {
            @Override
            public void onSubchannelState(ConnectivityStateInfo info) {
                ConnectivityState state = info.getState();
                if (subchannel != own || state == ConnectivityState.SHUTDOWN) {
                    return;
                }
                if (state == ConnectivityState.READY) {
                    report(state, PickResult.withSubchannel(own));
                } else if (state == ConnectivityState.TRANSIENT_FAILURE) {
                    report(state, PickResult.withError(info.getStatus()));
                } else {
                    // IDLE reconnects at once; meanwhile calls wait.
                    if (state == ConnectivityState.IDLE) {
                        // This connects as soon as the subchannel goes IDLE and reports no result,
                        // unlike grpc's PickFirstLoadBalancer, which reports IDLE with a picker
                        // that requests a connection on the next call.
                        own.requestConnection();
                    }
                    report(state, PickResult.withNoResult());
                }
            }
        });
        report(ConnectivityState.CONNECTING, PickResult.withNoResult());
        own.requestConnection();
        return Status.OK;
    }

    /** Tells the channel state, with a picker that gives every call result. */
    private void report(ConnectivityState state, final PickResult result) {
        helper.updateBalancingState(state, new SubchannelPicker() {
            @Override
            public PickResult pickSubchannel(PickSubchannelArgs args) {
                return result;
            }
        });
    }

    @Override
    public void handleNameResolutionError(Status error) {
        shutdown();
        report(ConnectivityState.TRANSIENT_FAILURE, PickResult.withError(error));
    }

    @Override
    public void shutdown() {
        if (subchannel != null) {
            subchannel.shutdown();
            subchannel = null;
        }
    }
}
