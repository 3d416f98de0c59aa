/*
 * Code table whose symbols array is resized to ALIGN_CODE_COUNT entries.
 */
package codec;

public class AlignCodeTable extends CodeTable {
    public AlignCodeTable() { super();
        symbols = new int[CompressConstants.ALIGN_CODE_COUNT];
    }
}
