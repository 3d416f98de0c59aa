/*
 * Mutable holder for decoder position, filter and table fields. Each value is both a public field
 * and a getter/setter pair, so either route reads and writes the same storage. Nothing here checks
 * ranges or keeps fields consistent with each other; callers own that.
 */
package codec;

public class DecoderState {
    public int stateIndex;
    public int filterIndex;
    public int filterStart;
    public int filterLength;
    public int filterSize;
    /**
     * Starts as eleven zeroed slots. getProbabilities hands out this same array, so writes through
     * it change this state.
     */
    public int[] probabilities;
    public int windowPos;
    public int blockStart;
    public int symbolIndex;
    public int distance;
    public int bitCount;
    public int lastSymbol;
    public int tableLevel;

    public DecoderState() {
        this.probabilities = new int[11];
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public int getFilterStart() {
        return filterStart;
    }

    public int getFilterLength() {
        return filterLength;
    }

    public int getFilterSize() {
        return filterSize;
    }

    public int[] getProbabilities() {
        return probabilities;
    }

    public int getWindowPos() {
        return windowPos;
    }

    public int getBlockStart() {
        return blockStart;
    }

    public int getSymbolIndex() {
        return symbolIndex;
    }

    public int getDistance() {
        return distance;
    }

    public int getBitCount() {
        return bitCount;
    }

    public int getLastSymbol() {
        return lastSymbol;
    }

    public int getTableLevel() {
        return tableLevel;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public void setFilterStart(int filterStart) {
        this.filterStart = filterStart;
    }

    public void setFilterLength(int filterLength) {
        this.filterLength = filterLength;
    }

    public void setFilterSize(int filterSize) {
        this.filterSize = filterSize;
    }

    /**
     * Stores the caller's array itself without copying. Later changes by the caller show up here,
     * and a null argument makes getProbabilities return null.
     */
    public void setProbabilities(int[] probabilities) {
        this.probabilities = probabilities;
    }

    public void setWindowPos(int windowPos) {
        this.windowPos = windowPos;
    }

    public void setBlockStart(int blockStart) {
        this.blockStart = blockStart;
    }

    public void setSymbolIndex(int symbolIndex) {
        this.symbolIndex = symbolIndex;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setBitCount(int bitCount) {
        this.bitCount = bitCount;
    }

    public void setLastSymbol(int lastSymbol) {
        this.lastSymbol = lastSymbol;
    }

    public void setTableLevel(int tableLevel) {
        this.tableLevel = tableLevel;
    }
}
