// Stand-in for the ads web view client that WebViewCallbacks reports to.
package music.MitUtils;

public class CallbackTarget {
    public boolean flag;
    public final Delegate delegate;

    public CallbackTarget(Delegate delegate) {
        this.delegate = delegate;
    }

    public static void setFlag(CallbackTarget target, boolean flag) {
        target.flag = flag;
    }

    public static Delegate getDelegate(CallbackTarget target) {
        return target.delegate;
    }

    public interface Delegate {
        void zzh(int code);
    }
}
