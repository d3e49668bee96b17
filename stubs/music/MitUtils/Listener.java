// Stand-in for the listener type a TrackedSetProvider tracks.
package music.MitUtils;

public interface Listener {
}
