package com.beltetix.jinglekang.Utils;

/**
 * Hex text for the bytes the device sends, and back to numbers.
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Two lower-case hex digits per byte, e.g. {0x01, (byte) 0xA0} gives "01a0".
     */
    public static String encodeHexStr(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * The value of a hex string in either case, e.g. "a0" gives 160.
     */
    public static int hex2decimal(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
