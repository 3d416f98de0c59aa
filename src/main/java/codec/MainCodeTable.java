/*
 * Code table whose symbols array holds MAIN_CODE_COUNT entries.
 */
package codec;

public class MainCodeTable extends CodeTable {
    public MainCodeTable() {super();

        symbols = new int[CompressConstants.MAIN_CODE_COUNT];

    }
}
