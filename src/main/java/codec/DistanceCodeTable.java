/*
 * Code table whose symbols array holds DIST_CODE_COUNT entries.
 */
package codec;

public class DistanceCodeTable extends CodeTable {
    public DistanceCodeTable() { super();

        symbols = new int[CompressConstants.DIST_CODE_COUNT];

    }
}
