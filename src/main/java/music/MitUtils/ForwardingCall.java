package music.MitUtils;

import com.google.common.base.MoreObjects;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;

/**
 * Base class for call listeners that forward every callback to a delegate.
 *
 * @param <RespT> The type of the response message.
 */

public abstract class ForwardingCall<RespT> extends ClientCall.Listener<RespT> {

    /**
     * Returns the listener that receives the forwarded callbacks.
     */
    public abstract ClientCall.Listener<?> delegate();

    /**
     * delegate() is called on every callback, so its result need not stay the same.
     */
    @Override
    public void onClose(Status status, Metadata trailers) {
        delegate().onClose(status, trailers);
    }

    @Override
    public void onHeaders(Metadata headers) {
        delegate().onHeaders(headers);
    }

    @Override
    public void onReady() {
        delegate().onReady();
    }

    @Override
    public String toString() {
        // The delegate is shown by its own toString.
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
