/*
 * Code table whose symbols array holds LEVEL_CODE_COUNT entries.
 */
package codec;

public class LevelCodeTable extends CodeTable {
    public LevelCodeTable() {super();
        symbols = new int[CompressConstants.LEVEL_CODE_COUNT];
    }
}
