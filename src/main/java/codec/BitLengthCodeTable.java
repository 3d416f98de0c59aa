/*
 * Code table whose symbols array holds BIT_LENGTH_CODE_COUNT entries instead of two.
 */
package codec;

public class BitLengthCodeTable extends CodeTable {
    public BitLengthCodeTable() {super();
        symbols = new int[CompressConstants.BIT_LENGTH_CODE_COUNT];
    }
}
