/*
 * Encoding runs in one pass: encode picks the smallest version whose data capacity at the chosen
 * level holds the UTF-8 bytes, then dataCodewordsOf builds the padded bit stream and
 * interleaveWithEcc splits it into blocks and appends Reed-Solomon codewords from rsDivisor,
 * rsRemainder and gfMultiply. A fresh Symbol is drawn for each of the eight masks: function
 * patterns first, so their modules are marked and skipped by codeword placement and masking, then
 * codewords, mask and format bits. The mask with the lowest penalty wins, and createQrCode scales
 * its matrix into a bitmap with an optional centred logo. The two tables are indexed
 * [level][version], with level from the ECL constants.
 */
package com.telnemex.pptdaka.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.nio.charset.StandardCharsets;

/**
 * 二维码生成: encodes text (UTF-8, byte mode) as a QR code (ISO/IEC 18004, versions 1 to 40) and
 * draws it as a black-on-white bitmap with a small quiet zone.
 */
public class QrCodeUtils {
    /** Error correction levels, in the order of the tables below. */
    static final int ECL_L = 0, ECL_M = 1, ECL_Q = 2, ECL_H = 3;
    /** The two format bits of each level (L=01, M=00, Q=11, H=10). */
    private static final int[] ECL_FORMAT_BITS = {1, 0, 3, 2};
    /** Quiet zone around the symbol, in modules. */
    private static final int MARGIN = 2;

    /** Error correction codewords per block, by level and version (index 0 unused). */
    private static final int[][] ECC_PER_BLOCK = {
            {-1, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18, 20, 24, 26, 30, 22, 24, 28, 30, 28, 28, 28, 28, 30, 30, 26, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28},
            {-1, 13, 22, 18, 26, 18, 24, 18, 22, 20, 24, 28, 26, 24, 20, 30, 24, 28, 28, 26, 30, 28, 30, 30, 30, 30, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {-1, 17, 28, 22, 16, 22, 28, 26, 26, 24, 28, 24, 28, 22, 24, 24, 30, 28, 28, 26, 28, 30, 24, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30}};
    /** Number of error correction blocks, by level and version (index 0 unused). */
    private static final int[][] BLOCKS = {
            {-1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4, 4, 4, 4, 4, 6, 6, 6, 6, 7, 8, 8, 9, 9, 10, 12, 12, 12, 13, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22, 24, 25},
            {-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49},
            {-1, 1, 1, 2, 2, 4, 4, 6, 6, 8, 8, 8, 10, 12, 16, 12, 17, 16, 18, 21, 20, 23, 23, 25, 27, 29, 34, 34, 35, 38, 40, 43, 45, 48, 51, 53, 56, 59, 62, 65, 68},
            {-1, 1, 1, 2, 4, 4, 4, 5, 6, 8, 8, 11, 11, 16, 16, 18, 16, 19, 21, 25, 25, 25, 34, 30, 32, 35, 37, 40, 42, 45, 48, 51, 54, 57, 60, 63, 66, 70, 74, 77, 81}};

    /**
     * 生成二维码
     *
     * @return the code drawn to width x height pixels, or null when the text is empty or too long
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        // A null logo makes the overload encode at level M rather than H.
        return createQrCode(content, width, height, null);
    }

    /**
     * 生成带logo的二维码: the logo covers the middle fifth of the code, which the highest error
     * correction level still reads through.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        // Empty text and non-positive sizes return null before any encoding, so
        // Bitmap.createBitmap never sees a zero or negative size.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        // The logo hides modules, so only then is the costlier level H used; H holds less data per
        // version and may pick a larger version for the same text.
        boolean[][] modules = encode(content, logo == null ? ECL_M : ECL_H);
        if (modules == null) {
            return null;
        }
        // Module count across the bitmap including the quiet zone on both sides; version 1 gives
        // 21 + 4 = 25.
        int count = modules.length + 2 * MARGIN;
        int side = Math.min(width, height);
        // Whole pixels per module keep the edges sharp; the code is centred in the bitmap.
        int scale = Math.max(1, side / count);
        // Offsets point at the first data module, not the quiet zone: for a 200 x 200 bitmap and
        // version 1, scale is 200 / 25 = 8 and offsetX is 0 + 16 = 16. With scale clamped to 1 a
        // too small bitmap shows only the middle of the code.
        int offsetX = (width - count * scale) / 2 + MARGIN * scale;
        int offsetY = (height - count * scale) / 2 + MARGIN * scale;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // floorDiv rather than / so pixels left of or above the offset give negative
                // module indexes: x = 10 gives -1 (light) where truncation would give 0 and paint
                // module 0 in the margin.
                int mx = Math.floorDiv(x - offsetX, scale);
                int my = Math.floorDiv(y - offsetY, scale);
                boolean dark = mx >= 0 && my >= 0 && mx < modules.length && my < modules.length && modules[my][mx];
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            int codeSide = modules.length * scale;
            // One fifth of the symbol side, measured without the quiet zone, and centred on the
            // symbol.
            int logoSide = codeSide / 5;
            int left = offsetX + (codeSide - logoSide) / 2;
            int top = offsetY + (codeSide - logoSide) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSide, top + logoSide), null);
        }
        return bitmap;
    }

    /**
     * The module matrix of the smallest version that holds the text at this level: [y][x], true
     * for dark; null when the text does not fit in version 40.
     */
    static boolean[][] encode(String content, int ecl) {
        // The length check and byte mode both count UTF-8 bytes, so one Chinese character costs
        // three bytes.
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        for (; version <= 40; version++) {
            int countBits = version <= 9 ? 8 : 16;
            // A version fits when the count field can hold the length and mode (4 bits), count
            // field and data fit the data bits; at version 1 level M that is 16 codewords, so 4 +
            // 8 + n * 8 <= 128 allows up to 14 bytes. Versions 1 to 9 use an 8-bit count, 10 to 40
            // a 16-bit one.
            if (bytes.length < (1 << countBits) && 4 + countBits + bytes.length * 8 <= dataCodewords(version, ecl) * 8) {
                break;
            }
        }
        if (version > 40) {
            return null;
        }
        byte[] data = dataCodewordsOf(bytes, version, ecl);
        byte[] codewords = interleaveWithEcc(data, version, ecl);
        Symbol best = null;
        int bestPenalty = Integer.MAX_VALUE;
        // Every mask is tried on its own Symbol because masking and format bits change the
        // modules; ties keep the lower mask since the comparison is strict.
        for (int mask = 0; mask < 8; mask++) {
            Symbol symbol = new Symbol(version);
            symbol.drawFunctionPatterns();
            symbol.drawCodewords(codewords);
            symbol.applyMask(mask);
            symbol.drawFormatBits(ecl, mask);
            int penalty = symbol.penalty();
            if (penalty < bestPenalty) {
                bestPenalty = penalty;
                best = symbol;
            }
        }
        // best is never null here, because any penalty is below Integer.MAX_VALUE so the first
        // mask always replaces it.
        return best.modules;
    }

    /** Modules that carry data and error correction codewords, and the remainder bits. */
    private static int rawDataModules(int version) {
        // Starts from the whole area minus finders, separators, timing and format modules, then
        // takes off alignment patterns and, from version 7, the two 18-module version blocks.
        // Version 1 gives 208 modules, i.e. 26 codewords.
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            int align = version / 7 + 2;
            // align is the alignment positions per side; for version 5 it is 2, taking off 25
            // modules, so 1104 - 25 = 1079.
            result -= (25 * align - 10) * align - 55;
            if (version >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int dataCodewords(int version, int ecl) {
        // Whole codewords minus all ECC codewords; version 1 level M is 26 - 10 * 1 = 16.
        return rawDataModules(version) / 8 - ECC_PER_BLOCK[ecl][version] * BLOCKS[ecl][version];
    }

    /** Mode indicator, character count, the bytes, terminator and padding. */
    private static byte[] dataCodewordsOf(byte[] bytes, int version, int ecl) {
        int capacity = dataCodewords(version, ecl);
        BitBuffer bits = new BitBuffer(capacity * 8);
        // Mode indicator 0100 selects byte mode.
        bits.append(0x4, 4);
        bits.append(bytes.length, version <= 9 ? 8 : 16);
        for (byte b : bytes) {
            bits.append(b & 0xFF, 8);
        }
        // Terminator of up to four zero bits, shortened when the data already fills or nearly
        // fills the capacity.
        bits.append(0, Math.min(4, capacity * 8 - bits.length));
        bits.append(0, (8 - bits.length % 8) % 8);
        // Pads alternate 0xEC and 0x11: XOR with 0xEC ^ 0x11 swaps one for the other on each step.
        for (int pad = 0xEC; bits.length < capacity * 8; pad ^= 0xEC ^ 0x11) {
            bits.append(pad, 8);
        }
        return bits.toBytes();
    }

    /** Splits the data into blocks, adds each block's Reed-Solomon codewords and interleaves. */
    private static byte[] interleaveWithEcc(byte[] data, int version, int ecl) {
        int blocks = BLOCKS[ecl][version];
        int eccLen = ECC_PER_BLOCK[ecl][version];
        int raw = rawDataModules(version) / 8;
        // Raw codewords that do not divide evenly go to the last blocks, which are one data
        // codeword longer: version 5 level Q has 134 codewords in 4 blocks of 18 ECC, so 2 short
        // blocks of 33 and 2 long of 34, data lengths 15, 15, 16, 16.
        int shortBlocks = blocks - raw % blocks;
        int shortLen = raw / blocks;
        byte[] divisor = rsDivisor(eccLen);
        byte[][] dataBlocks = new byte[blocks][];
        byte[][] eccBlocks = new byte[blocks][];
        for (int i = 0, k = 0; i < blocks; i++) {
            // k walks through data, so block i takes the next len bytes; the lengths add up to
            // dataCodewords.
            int len = shortLen - eccLen + (i < shortBlocks ? 0 : 1);
            dataBlocks[i] = new byte[len];
            System.arraycopy(data, k, dataBlocks[i], 0, len);
            k += len;
            eccBlocks[i] = rsRemainder(dataBlocks[i], divisor);
        }
        byte[] result = new byte[raw];
        int n = 0;
        // Column i takes byte i of every block; the last column, index shortLen - eccLen, exists
        // only in long blocks and the check skips the short ones.
        for (int i = 0; i <= shortLen - eccLen; i++) {
            for (int b = 0; b < blocks; b++) {
                if (i < dataBlocks[b].length) {
                    result[n++] = dataBlocks[b][i];
                }
            }
        }
        // ECC blocks all have eccLen bytes, so this part is a plain column-by-column interleave
        // that fills result to raw.
        for (int i = 0; i < eccLen; i++) {
            for (int b = 0; b < blocks; b++) {
                result[n++] = eccBlocks[b][i];
            }
        }
        return result;
    }

    /** Coefficients (highest first, leading 1 left out) of the product of (x - 2^i), i < degree. */
    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        // Starts as the polynomial 1; each outer pass multiplies it by (x + root), since
        // subtraction in GF(2^8) is XOR.
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            // root goes through 1, 2, 4, ... as powers of 2 in the field.
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            // Polynomial long division as a shift register: the incoming byte plus the top
            // remainder coefficient is the quotient factor, the remainder shifts left one place
            // and the divisor times the factor is XORed in.
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= gfMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    /** Product in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            // Shift-and-add from the high bit of y; z is below 256 before the shift, so z >>> 7 is
            // 0 or 1 and reduces by the field polynomial only when bit 8 comes out.
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z & 0xFF;
    }

    /**
     * Fixed-size bit array, written most significant bit first; encode's fit check keeps every
     * append inside capacityBits.
     */
    private static class BitBuffer {
        final byte[] bytes;
        int length;

        BitBuffer(int capacityBits) {
            bytes = new byte[(capacityBits + 7) / 8];
        }

        /**
         * Writes the low count bits of value, highest first; bits are only ever set, so the array
         * must start zeroed.
         */
        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--, length++) {
                if (((value >>> i) & 1) != 0) {
                    bytes[length >>> 3] |= 0x80 >>> (length & 7);
                }
            }
        }

        byte[] toBytes() {
            return bytes;
        }
    }

    /** One QR symbol being drawn: its modules and which of them belong to function patterns. */
    private static class Symbol {
        final int version;
        final int size;
        final boolean[][] modules;
        final boolean[][] function;

        Symbol(int version) {
            this.version = version;
            // 21 modules per side at version 1, growing by 4 per version to 177 at version 40.
            this.size = version * 4 + 17;
            this.modules = new boolean[size][size];
            this.function = new boolean[size][size];
        }

        /**
         * Every module drawn through set is marked as a function module, which drawCodewords and
         * applyMask then leave alone.
         */
        void set(int x, int y, boolean dark) {
            modules[y][x] = dark;
            function[y][x] = true;
        }

        /**
         * Timing lines are drawn across the full row and column 6 first; finders drawn after
         * overwrite their ends.
         */
        void drawFunctionPatterns() {
            for (int i = 0; i < size; i++) {
                set(6, i, i % 2 == 0);
                set(i, 6, i % 2 == 0);
            }
            // Finder centres sit 3 modules in from three corners; drawFinder clips the separator
            // that would fall outside.
            drawFinder(3, 3);
            drawFinder(size - 4, 3);
            drawFinder(3, size - 4);
            int[] align = alignmentPositions();
            for (int i = 0; i < align.length; i++) {
                for (int j = 0; j < align.length; j++) {
                    // The three alignment positions that coincide with finder corners are skipped;
                    // all others get a 5 x 5 pattern, light only at Chebyshev distance 1.
                    boolean corner = (i == 0 && j == 0) || (i == 0 && j == align.length - 1) || (i == align.length - 1 && j == 0);
                    if (!corner) {
                        for (int dy = -2; dy <= 2; dy++) {
                            for (int dx = -2; dx <= 2; dx++) {
                                set(align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                            }
                        }
                    }
                }
            }
            // Reserve the format areas now; drawFormatBits fills them once the mask is known.
            drawFormatBits(0, 0);
            // From version 7 the version number gets 12 BCH check bits, giving 18 bits placed as a
            // 3 x 6 block near both the top-right and bottom-left finders.
            if (version >= 7) {
                int rem = version;
                for (int i = 0; i < 12; i++) {
                    // Polynomial remainder of version times x^12; the top bit of rem decides
                    // whether the generator is XORed in.
                    rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
                }
                int bits = version << 12 | rem;
                for (int i = 0; i < 18; i++) {
                    boolean bit = ((bits >>> i) & 1) != 0;
                    // Bit i goes to column size - 11 + i % 3, row i / 3, and the same bit to the
                    // transposed position.
                    int a = size - 11 + i % 3;
                    int b = i / 3;
                    set(a, b, bit);
                    set(b, a, bit);
                }
            }
        }

        /** A finder pattern with its separator, clipped at the symbol's edge. */
        void drawFinder(int cx, int cy) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = cx + dx, y = cy + dy;
                    if (x >= 0 && x < size && y >= 0 && y < size) {
                        // Rings 0, 1 and 3 are dark, ring 2 light, ring 4 the light separator: the
                        // 1:1:3:1:1 finder with its border.
                        int dist = Math.max(Math.abs(dx), Math.abs(dy));
                        set(x, y, dist != 2 && dist != 4);
                    }
                }
            }
        }

        int[] alignmentPositions() {
            if (version == 1) {
                return new int[0];
            }
            int count = version / 7 + 2;
            // Positions run from 6 to size - 7 with an even step, counted back from the last one;
            // version 32 does not follow the formula and has its step set. Version 7 gives step 16
            // and positions 6, 22, 38.
            int step = version == 32 ? 26 : (version * 4 + count * 2 + 1) / (count * 2 - 2) * 2;
            int[] result = new int[count];
            result[0] = 6;
            for (int i = count - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        void drawFormatBits(int ecl, int mask) {
            // Two level bits then three mask bits; for level M with mask 5 data is 00101.
            int data = ECL_FORMAT_BITS[ecl] << 3 | mask;
            int rem = data;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            // Ten BCH check bits follow the five data bits, and the fixed XOR mask of the standard
            // keeps the format word from being all light.
            int bits = (data << 10 | rem) ^ 0x5412;
            // First copy: around the top-left finder along column 8 then row 8, stepping over the
            // timing modules at index 6.
            for (int i = 0; i <= 5; i++) {
                set(8, i, bit(bits, i));
            }
            set(8, 7, bit(bits, 6));
            set(8, 8, bit(bits, 7));
            set(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                set(14 - i, 8, bit(bits, i));
            }
            // Second copy: bits 0 to 7 along row 8 from the right edge, bits 8 to 14 down column 8
            // at the bottom, then the always-dark module above them.
            for (int i = 0; i < 8; i++) {
                set(size - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                set(8, size - 15 + i, bit(bits, i));
            }
            set(8, size - 8, true);
        }

        static boolean bit(int value, int i) {
            return ((value >>> i) & 1) != 0;
        }

        /** Fills the non-function modules in the two-column zigzag, from the bottom right. */
        void drawCodewords(byte[] codewords) {
            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                // Column 6 holds the vertical timing pattern, so the pair to its left becomes
                // columns 5 and 4 and the sweep continues at 3 and 1.
                if (right == 6) {
                    right = 5;
                }
                // Direction alternates per column pair: right = 20 (21 & 2 == 0) goes up, right =
                // 18 goes down.
                boolean upward = ((right + 1) & 2) == 0;
                for (int vert = 0; vert < size; vert++) {
                    int y = upward ? size - 1 - vert : vert;
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        // Bits past the last codeword are remainder bits and stay light before
                        // masking.
                        if (!function[y][x] && i < codewords.length * 8) {
                            modules[y][x] = ((codewords[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                            i++;
                        }
                    }
                }
            }
        }

        void applyMask(int mask) {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Function modules keep their colour; only data and ECC modules are flipped.
                    if (function[y][x]) continue;
                    boolean flip;
                    switch (mask) {
                        case 0: flip = (x + y) % 2 == 0; break;
                        case 1: flip = y % 2 == 0; break;
                        case 2: flip = x % 3 == 0; break;
                        case 3: flip = (x + y) % 3 == 0; break;
                        case 4: flip = (x / 3 + y / 2) % 2 == 0; break;
                        case 5: flip = x * y % 2 + x * y % 3 == 0; break;
                        case 6: flip = (x * y % 2 + x * y % 3) % 2 == 0; break;
                        default: flip = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                    }
                    modules[y][x] ^= flip;
                }
            }
        }

        /** The standard penalty: runs, 2x2 blocks, finder-like patterns and dark balance. */
        int penalty() {
            int result = 0;
            // Pass 0 scans rows, pass 1 columns, with the same run and finder-like rules.
            for (int pass = 0; pass < 2; pass++) {
                for (int a = 0; a < size; a++) {
                    int run = 0;
                    boolean last = false;
                    for (int b = 0; b < size; b++) {
                        boolean dark = pass == 0 ? modules[a][b] : modules[b][a];
                        if (b > 0 && dark == last) {
                            run++;
                            // A run of 5 equal modules costs 3 and each further module 1 more.
                            if (run == 5) result += 3;
                            else if (run > 5) result++;
                        } else {
                            run = 1;
                            last = dark;
                        }
                    }
                    // 1:1:3:1:1 with four light modules on one side (the edge counts as light).
                    for (int b = -4; b < size; b++) {
                        // Start positions from -4 let the pattern hang past either edge, where
                        // finderLike reads positions outside as light.
                        if (finderLike(pass, a, b)) result += 40;
                    }
                }
            }
            int dark = 0;
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (modules[y][x]) dark++;
                    if (x + 1 < size && y + 1 < size) {
                        boolean c = modules[y][x];
                        // Every 2 x 2 square of one colour costs 3, overlapping squares counted
                        // separately.
                        if (c == modules[y][x + 1] && c == modules[y + 1][x] && c == modules[y + 1][x + 1]) result += 3;
                    }
                }
            }
            int total = size * size;
            // 10 points for each full 5% step away from half dark: k is the deviation in 5% steps
            // rounded up, minus one.
            int k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1;
            result += Math.max(0, k) * 10;
            return result;
        }

        /**
         * Eleven modules each: four light then 1:1:3:1:1, or the same followed by four light.
         */
        private static final boolean[] FINDER_BEFORE = {false, false, false, false, true, false, true, true, true, false, true};
        private static final boolean[] FINDER_AFTER = {true, false, true, true, true, false, true, false, false, false, false};

        boolean finderLike(int pass, int line, int start) {
            boolean before = true, after = true;
            for (int i = 0; i < 11; i++) {
                int p = start + i;
                // Positions outside the symbol count as light.
                boolean dark = p >= 0 && p < size && (pass == 0 ? modules[line][p] : modules[p][line]);
                before &= dark == FINDER_BEFORE[i];
                after &= dark == FINDER_AFTER[i];
            }
            return before || after;
        }
    }
}
