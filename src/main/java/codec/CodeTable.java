/*
 * Base table with fixed sixteen-slot lengths and codes arrays, a count, and a symbols array.
 * Subclasses replace the two-slot symbols array with one of their own size in their constructors.
 * All fields are public and mutable, so getters return the live arrays.
 */
package codec;

public class CodeTable {
    public final int[] lengths = new int[16];
    public final int[] codes = new int[16];
    public int count;
    public int[] symbols = new int[2];

    public int[] getLengths() {
        return lengths;
    }

    public int[] getSymbols() {
        return symbols;
    }

    public int[] getCodes() {
        return codes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
