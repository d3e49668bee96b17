// Stand-in for okio.Segment: one block of a Buffer, readable from pos up to limit.
package music.MitUtils;

public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public Segment next;
}
