package pdf.parser;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.pdfparse.exception.EParseError;

/**
 * Reads a stream body ("stream" ... "endstream") at the position and decodes it with the filters
 * the /Filter entry names (a name, a list of names, or none). FlateDecode is the filter known;
 * another fails when strict, and is left undecoded otherwise.
 */
public class StreamFilters {
    private static final byte[] END = "endstream".getBytes();

    public static byte[] decode(PdfBytes src, Object filterEntry, boolean strict) throws EParseError {
        src.skipWhitespace();
        if (!src.skipKeyword("stream")) throw new EParseError("no stream at " + src.pos);
        if (src.peek() == '\r') src.pos++;
        if (src.peek() == '\n') src.pos++;
        int start = src.pos;
        int end = indexOf(src.src, END, start);
        if (end < 0) throw new EParseError("stream at " + start + " has no endstream");
        src.pos = end + END.length;
        // The end of line before "endstream" is not part of the data.
        if (end > start && src.src[end - 1] == '\n') end--;
        if (end > start && src.src[end - 1] == '\r') end--;
        byte[] data = Arrays.copyOfRange(src.src, start, end);

        List<?> filters = filterEntry instanceof List ? (List<?>) filterEntry
                : filterEntry == null ? List.of() : List.of(filterEntry);
        for (Object filter : filters) {
            if ("FlateDecode".equals(filter)) {
                data = inflate(data);
            } else if (strict) {
                throw new EParseError("unsupported filter " + filter);
            } else {
                return data;
            }
        }
        return data;
    }

    private static byte[] inflate(byte[] data) throws EParseError {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new EParseError("bad FlateDecode data", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
