/*
 * Reads XDR data by layering DataInputStream over an inner stream that counts every byte it
 * consumes. After each complete bulk read, the inner stream also consumes zero padding up to the
 * next 4-byte boundary. readString reads a length and then that many UTF-8 bytes in chunks, with
 * padding consumed after each full chunk. Reads made in one bulk call therefore end on a 4-byte
 * boundary of the whole stream.
 */
package xdr;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class XdrDataInputStream extends DataInputStream {
    /**
     * 4096 is a multiple of 4, so every full chunk before the last one ends aligned and consumes
     * no padding.
     */
    private static final int STRING_CHUNK_SIZE = 4096;

    private final PaddedInputStream paddedStream;

    public XdrDataInputStream(InputStream in) {
        super(new PaddedInputStream(in));
        this.paddedStream = (PaddedInputStream) this.in;
    }
    
    public String readString() throws IOException {      
        int length = this.readInt();
        if (length < 0) {
            throw new IOException("negative string length: " + length);
        }
        // Caps the buffer at 4096 bytes so a large claimed length is not allocated all at once.
        // For a length of 10000, the loop reads 4096, then 4096, then 1808 bytes.
        int chunkSize = Math.min(length, STRING_CHUNK_SIZE);
        ByteArrayOutputStream stringBytes = new ByteArrayOutputStream(chunkSize);
        byte chunk[] = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int count = this.read(chunk, 0, Math.min(remaining, chunk.length));
            // A stream that ends before length bytes have arrived throws EOFException instead of
            // returning a short string.
            if (count < 0) {
                throw new EOFException();
            }
            stringBytes.write(chunk, 0, count);
            remaining -= count;
        }
        // For a 5-byte string, the stream holds 4 length bytes, 5 data bytes and 3 zero bytes; the
        // padded stream consumes those 3 right after the last chunk.
        return new String(stringBytes.toByteArray(), "UTF-8");
    }


    @Override
    public int read() throws IOException {
        return super.read();
    }

    private static final class PaddedInputStream extends InputStream {
        private final InputStream source;
        /**
         * Counts every byte consumed from source, padding included; its remainder modulo 4 gives
         * the padding still owed.
         */
        private int bytesRead;

        public PaddedInputStream(InputStream source) {
            super();

            this.source = source;
            this.bytesRead = 0;
        }

        public void skipPadding() throws IOException {
           // With 9 bytes read, offset is 1, so 3 padding bytes must follow. Any non-zero padding
           // byte throws IOException, and so does end of stream, since it returns -1.
           int offset = this.bytesRead % 4;
           int required = offset > 0 ? 4-offset : 0;

            while(required-- > 0) {
                int b = this.read();
                if (b != 0) throw new IOException("non-zero padding");
            }
        }

        @Override
        public int read() throws IOException {
            int next = this.source.read();

            // End of stream, returned as -1, is not counted.
            if (next >= 0)
                this.bytesRead++;

            return next;
        }

        public int read(byte[] b) throws IOException {
            return this.read(b, 0, b.length);
        }

        public int read(byte[] b, int off, int len) throws IOException {
            int read = 0;
            while (read < len) {
                int count = this.source.read(b, off + read, len - read);
                if (count < 0) {
                    // Returns -1 only when nothing at all was read. A short read at end of stream
                    // returns the partial count and skips no padding.
                    if (read == 0) return -1;
                    break;
                }
                read += count;
            }
            this.bytesRead += read;
            // Padding is skipped after every complete bulk read, so one bulk read should cover one
            // whole XDR item.
            if (read == len) this.skipPadding();
            return read;
        }
    }
}
