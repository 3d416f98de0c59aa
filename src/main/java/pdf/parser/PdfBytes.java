package pdf.parser;

/**
 * The PDF bytes being read and the position the next read starts at.
 */
public class PdfBytes {
    public final byte[] src;
    public int pos;

    public PdfBytes(byte[] src) {
        this.src = src;
    }

    public boolean atEnd() {
        return pos >= src.length;
    }

    public int peek() {
        return atEnd() ? -1 : src[pos] & 0xFF;
    }

    /** Skips white space and comments. */
    public void skipWhitespace() {
        while (!atEnd()) {
            int c = peek();
            if (c == '%') {
                while (!atEnd() && peek() != '\n' && peek() != '\r') pos++;
            } else if (c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0) {
                pos++;
            } else {
                return;
            }
        }
    }

    /** True, and the position moved past it, when the bytes at the position are the keyword. */
    public boolean skipKeyword(String keyword) {
        if (pos + keyword.length() > src.length) return false;
        for (int i = 0; i < keyword.length(); i++) {
            if (src[pos + i] != keyword.charAt(i)) return false;
        }
        pos += keyword.length();
        return true;
    }
}
