/*
 * Code table whose symbols array holds LITERAL_CODE_COUNT entries.
 */
package codec;

public class LiteralCodeTable extends CodeTable {
    public LiteralCodeTable() {
        super();

        symbols = new int[CompressConstants.LITERAL_CODE_COUNT];
    }
}
