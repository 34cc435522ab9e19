package app.util3;

public class Base64Encoder {
    // Base64 alphabet (the 64 characters used for encoding)
    private static char[] alphabet = new char[64];

    // Decode table (not used by the encoding methods)
    private static byte[] decodeTable;

    static {
        int i = 0;

        // Fill the alphabet with A-Z
        for(char c = 'A'; c <= 'Z'; c++, i++) {
            alphabet[i] = c;
        }

        // Fill with a-z
        for(char c = 'a'; c <= 'z'; c++, i++) {
            alphabet[i] = c;
        }

        // Fill with 0-9
        for(char c = '0'; c <= '9'; c++, i++) {
            alphabet[i] = c;
        }

        // Add the final two symbols
        alphabet[i++] = '+';
        alphabet[i] = '/';

        // Initialize decode table
        decodeTable = new byte[128];
        // -1 marks characters outside the alphabet. The table is indexed by char code, so it
        // covers ASCII only.
        for(int j = 0; j < decodeTable.length; j++) {
            decodeTable[j] = (byte) -1;
        }

        for(i = 0; i < 64; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }
    }

    // Encode the byte data to base64 string
    public static char[] encodeRange(byte[] data, int numBytes) {
        // 1 byte gives 2 characters plus "==", 2 bytes give 3 plus "=", and 3 bytes give 4.
        int out_length = (numBytes * 4 + 2) / 3;
        char[] encodedData = new char[((numBytes + 2) / 3) * 4];

        int i = 0;
        int j = 0;

        // numBytes must not exceed data.length; 0 yields an empty array.
        while(i < numBytes) {
            // Masking turns signed bytes into 0–255 so the shifts bring in no sign bits.
            int b1 = data[i++] & 0xFF;
            int b2 = 0, b3 = 0;

            if (i < numBytes) {
                b2 = data[i++] & 0xFF;
            }
            if (i < numBytes) {
                b3 = data[i++] & 0xFF;
            }

            // Base64 encoding logic
            int b1_b3 = b1 >>> 2;
            int b1_b2 = (b1 & 0x03) << 4 | (b2 >>> 4);
            int b2_b3 = (b2 & 0x0F) << 2 | (b3 >>> 6);
            int b3_b3 = b3 & 0x3F;

            encodedData[j++] = alphabet[b1_b3];
            encodedData[j++] = alphabet[b1_b2];
            encodedData[j] = j < out_length ? alphabet[b2_b3] : '=';
            j++;
            encodedData[j] = j < out_length ? alphabet[b3_b3] : '=';
            j++;
        }

        return encodedData;
    }

    public static char[] encode(byte[] data) {
        return encodeRange(data, data.length);
    }

    // Utility method to encode a String to Base64
    public static String encodeString(String str) {
        // Bytes come from the platform default charset.
        return new String(encode(str.getBytes()));
    }
}
