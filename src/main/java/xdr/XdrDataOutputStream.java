/*
 * Writes XDR data through a DataOutputStream whose inner stream counts the bytes written and,
 * after every bulk write, appends zero bytes up to the next 4-byte boundary. writeString emits the
 * UTF-8 byte length as an int, then the bytes. For "abcde", the stream gets 4 length bytes, 5 data
 * bytes and 3 zero bytes.
 */
package xdr;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XdrDataOutputStream extends DataOutputStream{
    private final PaddedOutputStream paddedStream;

    public XdrDataOutputStream(OutputStream out) {
        super(new PaddedOutputStream(out));
        this.paddedStream = (PaddedOutputStream) this.out;
    }

    public void writeString(String val) throws IOException {
        byte[] stringBytes = val.getBytes("UTF-8");
        int stringLength = stringBytes.length;
        writeInt(stringLength);
        write(stringBytes);
    }

    private static final class PaddedOutputStream extends OutputStream {
        private final OutputStream target;
        private int bytesWritten;

        public PaddedOutputStream(OutputStream target) {
            super();

            this.target = target;
            this.bytesWritten = 0;
        }

        public void writePadding() throws IOException {
           int offset = this.bytesWritten % 4;
           // Padding bytes go through write(int), so they are counted as well; when the count is
           // already a multiple of 4, nothing is added.
           int required = offset > 0 ? 4-offset : 0;

            while(required-- > 0) {
                this.write(0);
            }
        }

        @Override
        public void write(int arg0) throws IOException {
           this.target.write(arg0);
            this.bytesWritten++;
        }

        public void write(byte[] b) throws IOException {
            this.write(b, 0, b.length);
        }

        public void write(byte[] b, int off, int len) throws IOException {
            this.target.write(b, off, len);
            this.bytesWritten += len;
            // Padding follows every bulk write, so a single bulk write has to carry one whole XDR
            // item for the alignment to come out right.
            this.writePadding();
        }
    }
}
