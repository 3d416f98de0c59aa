/*
 * Shared numeric limits and symbol-count sizes for the codec tables and window.
 */
package codec;

public class CompressConstants {
    public static final int WINDOW_SIZE = 0x4000;
    public static final int MAX_UNPACK_SIZE = 0x400000;
    /**
     * MAX_UNPACK_SIZE is a power of two, so x & MAX_UNPACK_MASK equals x modulo MAX_UNPACK_SIZE
     * for non-negative x.
     */
    public static final int MAX_UNPACK_MASK = MAX_UNPACK_SIZE - 1;
    public static final int ALIGN_BITS = 16;

    public static final int MAIN_CODE_COUNT = 299;
    public static final int DIST_CODE_COUNT = 60;
    public static final int LEVEL_CODE_COUNT = 17;
    public static final int ALIGN_CODE_COUNT = 28;
    /**
     * Sum of the four counts: 299 + 60 + 17 + 28 = 404.
     */
    public static final int CODE_TABLE_SIZE = MAIN_CODE_COUNT + DIST_CODE_COUNT + LEVEL_CODE_COUNT + ALIGN_CODE_COUNT;
    public static final int BIT_LENGTH_CODE_COUNT = 20;

    public static final int LAST_MAIN_CODE = 298;
    public static final int HEADER_SIZE = 0x30;
    public static final int DIST_LENGTH_COUNT = 28;
    public static final int BIT_LENGTH_SYMBOLS = 19;
    public static final int LITERAL_CODE_COUNT = 257;
}
