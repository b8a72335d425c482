package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads LF-terminated lines from a byte stream through an 8 KiB buffer. readLine and close both
 * lock on the stream, so a close waits for a line read that is in progress.
 */
public class LineReader implements Closeable {

    public final Charset charset;
    public final InputStream stream;

    /**
     * Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <=
     * end && end <= buf.capacity()
     */
    public byte[] buf;
    public int pos;
    public int end;

    /**
     * Constructs a new LineReader from {@code in} with the specified charset.
     *
     * @param in the input stream from which to read characters.
     * @param charset        the charset used to decode data. Only 8 bit encodings are supported.
     * @throws NullPointerException     if {@code charset} is null.
     * @throws IllegalArgumentException if {@code charset} is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) throw null;
        // Any charset other than CharsetUtils.FAST is rejected, even one the platform supports.
        if (!charset.equals(CharsetUtils.FAST)) throw new IllegalArgumentException("Unsupported encoding");

        this.stream = in;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    @Override
    public void close() throws IOException {
        // A null buf marks the reader as closed, so a second close does not close the stream
        // again.
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    /**
     * Reads new input data into the buffer. Call only with pos == end or end == -1
     */
    public final void fill() throws IOException {
        // A read into a non-empty buffer returns at least one byte or -1. At end of stream,
        // EOFException is thrown and pos and end keep their old values.
        int result = stream.read(buf, 0, buf.length);
        if (result == -1) throw new EOFException();
        pos = 0;
        end = result;
    }

    /**
     * Reads a {@code LF} terminated line from this LineReader and returns it as a {@code String}. {@code CR} immediately
     * preceding {@code LF} is interpreted as optional terminator.
     *
     * @return the contents of the line, not including any line-termination characters
     * @throws EOFException if the end of the stream has been reached
     * @throws IOException if the LineReader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            // Read more data if buffer is empty
            if (buf == null) throw new IOException("LineReader is closed");
            // The buffer is refilled only when every buffered byte has been consumed.
            if (pos >= end) fill();

            // Try to find LF in the buffered data and return the line if successful
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A CR is dropped only when it sits directly before the LF inside this buffer.
                    // For example, "ab\r\n" gives "ab", and "\r\n" at pos gives "".
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Strips a CR that ended up last in the collected bytes. This also covers a CR
                    // that was read just before a refill, when the LF arrived in the next chunk.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset all this is impossible
                    }
                }
            };

            // No terminating LF in buffered data, append the buffered data and read more input
            while (true) {
                // Write unread data
                out.write(buf, pos, end - pos);
                // Read more input data
                end = -1;
                // Setting end to -1 first keeps fill's precondition. If EOF is hit here, the bytes
                // already copied into out are not returned and the call throws EOFException.
                fill();
                // Try to find LF
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // An LF at the start of the new chunk adds nothing, so the line is exactly
                        // what out already holds.
                        if (i != pos) out.write(buf, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
