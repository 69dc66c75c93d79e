package com.telnemex.pptdaka.common.utils;

/**
 * Base64 encoding and decoding.
 *
 * <p>Utility class for base64 encoding and decoding.</p>
 */
public final class Base642 {

    /** Mapping table from 6-bit nibbles to Base64 characters. */
    private static final char[] ENCODE_TABLE;

    /** Mapping table from Base64 characters to 6-bit nibbles. */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        ENCODE_TABLE = new char[64];
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Checks if the given character is part of the Base64 character set.
     */
    private static boolean isBase64Char(char c) {
        return c < 128 && DECODE_TABLE[c] != (byte) -1;
    }

    /**
     * Remove all white space from Base64 encoded characters, in place.
     *
     * @param base64
     *          Base64 encoded characters
     *
     * @return number of characters left without any white space
     */
    private static int stripWhitespace(char[] base64) {
        if (base64 == null) {
            return 0;
        }
        int p = 0;
        int q = 0;
        int l = base64.length;
        while (p < l) {
            if (!isWhitespace(base64[p])) {
                base64[q++] = base64[p];
            }
            p++;
        }
        return q;
    }

    /**
     * Tests if the given character is a "white space" character
     *
     * @param c
     *          Character
     * @return true if white space character otherwise false
     */
    private static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    /**
     * Tests if the given character is a "padding" character
     *
     * @param c
     *          Character
     * @return true if padding character otherwise false
     */
    private static boolean isPadding(char c) {
        return (c == '=');
    }

    /**
     * Base64 encode.
     *
     * <p>Base64 encoding of any data.</p>
     *
     * <p>If input is <code>null</code> then <code>null</code> is returned.</p>
     *
     * @param data
     *          Input data
     *
     * @return A Base64 encoded string representing input
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        int byteLength = data.length * 8;
        if (byteLength == 0) {
            return "";
        }
        int mod = byteLength % 24;
        int numTriplets = byteLength / 24;
        int nibbleLength = mod != 0 ? numTriplets + 1 : numTriplets;
        char encodedData[] = new char[nibbleLength * 4];

        int encodedIndex = 0;
        int dataIndex = 0;
        byte k, l, b1, b2, b3;
        byte tmp;
        for (int i = 0; i < numTriplets; i++) {
            b1 = data[dataIndex++];
            b2 = data[dataIndex++];
            b3 = data[dataIndex++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            tmp = (byte) ((b1 & 0xffffff80) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xc0);
            byte val2 = (byte) ((b2 & 0xffffff80) == 0 ? b2 >> 4
                    : ((b2) >> 4) ^ 0xf0);
            byte val3 = (byte) ((b3 & 0xffffff80) == 0 ? b3 >> 6
                    : ((b3) >> 6) ^ 0xfc);

            encodedData[encodedIndex++] = ENCODE_TABLE[tmp];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (mod == 8) {
            b1 = data[dataIndex];
            k = (byte) (b1 & 0x03);
            tmp = (byte) ((b1 & 0xffffff80) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[tmp];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex++] = '=';
        } else if (mod == 16) {
            b1 = data[dataIndex++];
            b2 = data[dataIndex];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            tmp = (byte) ((b1 & 0xffffff80) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xc0);
            byte val2 = (byte) ((b2 & 0xffffff80) == 0 ? b2 >> 4
                    : ((b2) >> 4) ^ 0xf0);
            encodedData[encodedIndex++] = ENCODE_TABLE[tmp];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex++] = '=';
        }

        return new String(encodedData);
    }

    /**
     * Base64 decode.
     *
     * <p>Decode base64 String</p>
     *
     * <p>If input is <code>null</code> then <code>null</code> is returned.<p>
     *
     * <p>If input is malformed or contains any illegal characters <code>null</code> is returned.</p>
     *
     * @param base64data
     *          Base64 String
     *
     * @return Decoded String.
     */
    public static byte[] decode(String base64data) {

        if (base64data == null) {
            return null;
        }
        char[] base64 = base64data.toCharArray();
        int dataLength = stripWhitespace(base64);

        // check for malformed input
        if ((dataLength % 4) != 0) {
            return null;
        }

        int numberQuadruple = (dataLength / 4);
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte decodedData[] = new byte[numberQuadruple * 3];

        char d1, d2, d3, d4;
        int i = 0, encodedIndex = 0, dataIndex = 0;

        for (i = 0; i < numberQuadruple - 1; i++) {

            if (!isBase64Char((d1 = base64[dataIndex++]))
                    || !isBase64Char((d2 = base64[dataIndex++]))
                    || !isBase64Char((d3 = base64[dataIndex++]))
                    || !isBase64Char((d4 = base64[dataIndex++]))) {
                return null; // if found "no data" just return null
            }

            byte b1 = DECODE_TABLE[d1];
            byte b2 = DECODE_TABLE[d2];
            byte b3 = DECODE_TABLE[d3];
            byte b4 = DECODE_TABLE[d4];

            decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) ((b3 << 6) | b4);
        }
        if (!isBase64Char((d1 = base64[dataIndex++])) || !isBase64Char((d2 = base64[dataIndex++]))) {
            return null; // if found "no data" just return null
        }

        d3 = base64[dataIndex++];
        d4 = base64[dataIndex++];
        if (!isBase64Char(d3) || !isBase64Char(d4)) { // Check if they are PAD characters
            if (isPadding(d3) && isPadding(d4)) {
                // Two PAD e.g. 3c[Pad][Pad]
                if ((DECODE_TABLE[d2] & 0xf) != 0) // last 4 bits should be zero
                {
                    return null;
                }
                byte[] lastData = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, lastData, 0, i * 3);
                lastData[encodedIndex] = (byte) ((DECODE_TABLE[d1] << 2) | (DECODE_TABLE[d2] >> 4));
                return lastData;
            } else if (isBase64Char(d3) && isPadding(d4)) {
                // One PAD e.g. 3cQ[Pad]
                byte b1 = DECODE_TABLE[d1];
                byte b2 = DECODE_TABLE[d2];
                byte b3 = DECODE_TABLE[d3];
                if ((b3 & 3) != 0) // last 2 bits should be zero
                {
                    return null;
                }
                byte[] lastData = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, lastData, 0, i * 3);
                lastData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
                lastData[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return lastData;
            } else {
                // an error like "3c[Pad]r", "3cdX", "3cXd", "3cXX" where X is non data
                return null;
            }
        }
        byte b1 = DECODE_TABLE[d1];
        byte b2 = DECODE_TABLE[d2];
        byte b3 = DECODE_TABLE[d3];
        byte b4 = DECODE_TABLE[d4];
        decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
        decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
        decodedData[encodedIndex++] = (byte) (b4 | (b3 << 6));

        return decodedData;
    }
}
