/*
 * Converts between strings and bytes in ASCII and UTF-8. decodeUtf8 turns a UTF-8 decoding failure
 * into an InvalidDataException carrying close code 1007, and leaves the buffer's position where it
 * was.
 */
package net.alvotec;

import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class TextCodec {

    /**
     * Shared by every decodeUtf8 call for both malformed and unmappable input; with REPORT, bad
     * bytes raise CharacterCodingException instead of being replaced.
     */
    public static CodingErrorAction errorAction = CodingErrorAction.REPORT;

    public static byte[] toAsciiBytes(String text) {
        try {
            // The charset-name overload declares a checked exception, so it is rethrown unchecked
            // to keep the method signature free of it.
            return text.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) { throw new RuntimeException(e); }
    }

    public static String fromAsciiBytes(byte[] bytes, int offset, int length) {
        try {
            return new String(bytes, offset, length, "ASCII");
        } catch (UnsupportedEncodingException e) { throw new RuntimeException(e); }
    }

    public static String decodeUtf8(ByteBuffer bytes) throws InvalidDataException {
        // A new decoder is built on each call because a CharsetDecoder keeps decoding state
        // between calls.
        CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
        decoder.onMalformedInput(errorAction);
        decoder.onUnmappableCharacter(errorAction);
        try {
            ((Buffer) bytes).mark();
            // Decoding moves the buffer's position to its limit; the mark before and the reset
            // after put the position back so the caller can read the same bytes again.
            String s = decoder.decode(bytes).toString();
            ((Buffer) bytes).reset();
            return s;
        } catch (CharacterCodingException e) {
            // 1007: close code for invalid (non UTF-8) payload data
            throw new InvalidDataException(1007, e);
        }
    }

    public static byte[] toUtf8Bytes(String text) {
        try {
            return text.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) { throw new RuntimeException(e); }
    }
}
