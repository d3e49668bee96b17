// Stand-in for okio.Buffer: bytes held in a chain of segments starting at head.
package music.MitUtils;

public final class Buffer implements Sink {
    public Segment head;
    public long size;

    /** The last segment, with a new one added when it is full. */
    public Segment writableSegment() {
        if (head == null) {
            head = new Segment();
            return head;
        }
        Segment tail = head;
        while (tail.next != null) {
            tail = tail.next;
        }
        if (tail.limit == Segment.SIZE) {
            tail.next = new Segment();
            tail = tail.next;
        }
        return tail;
    }

    /**
     * Writing a buffer into itself is not refused here, while okio throws IllegalArgumentException
     * for it.
     */
    public Buffer write(byte[] source, int offset, int byteCount) {
        while (byteCount > 0) {
            Segment tail = writableSegment();
            int n = Math.min(byteCount, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            size += n;
            offset += n;
            byteCount -= n;
        }
        return this;
    }

    public Buffer write(byte[] source) {
        return write(source, 0, source.length);
    }

    public Buffer writeByte(int b) {
        return write(new byte[] {(byte) b});
    }

    /** Big-endian, like every multi-byte write here except writeIntLe. */
    public Buffer writeShort(int s) {
        return write(new byte[] {(byte) (s >>> 8), (byte) s});
    }

    public Buffer writeInt(int i) {
        return write(new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i});
    }

    public Buffer writeIntLe(int i) {
        return writeInt(Integer.reverseBytes(i));
    }

    /** Drops byteCount bytes from the front, releasing emptied segments. */
    public void skip(long byteCount) {
        // Skipping more than size fails on a null head here, where okio throws EOFException.
        while (byteCount > 0) {
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += n;
            size -= n;
            byteCount -= n;
            if (head.pos == head.limit) {
                head = head.next;
            }
        }
    }

    /** Removes and returns every byte held. */
    public byte[] readByteArray() {
        byte[] result = new byte[(int) size];
        int offset = 0;
        for (Segment s = head; s != null; s = s.next) {
            System.arraycopy(s.data, s.pos, result, offset, s.limit - s.pos);
            offset += s.limit - s.pos;
        }
        skip(size);
        return result;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        while (byteCount > 0) {
            Segment s = source.head;
            int n = (int) Math.min(byteCount, s.limit - s.pos);
            write(s.data, s.pos, n);
            source.skip(n);
            byteCount -= n;
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
