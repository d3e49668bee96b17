// Stand-in for okio.Timeout: these sinks never time out, so it carries no deadline.
package music.MitUtils;

public class Timeout {
    public static final Timeout NONE = new Timeout();
}
