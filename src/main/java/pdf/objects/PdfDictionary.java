/*
 * Reads and writes PDF dictionaries over a PdfBytes cursor whose src.pos every reader advances
 * past what it consumed. parse expects '<<', then alternates a name key and a value from readValue
 * until '>>'. readValue picks the kind of value from its first byte and recurses for nested
 * dictionaries and arrays. write emits entries in insertion order through writeValue, which
 * mirrors readValue, and getEntry resolves references against a number-to-object map the caller
 * supplies.
 */
package pdf.objects;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.pdfparse.exception.EParseError;

import pdf.parser.ParseContext;
import pdf.parser.PdfBytes;

/**
 * A PDF dictionary, "<< /Key value ... >>", keyed by name without the slash. Values are Integer or
 * Double numbers, String names, byte[] strings, Boolean, null, List arrays, PdfDictionary and
 * PdfReference.
 */
public class PdfDictionary extends LinkedHashMap<String, Object> implements PdfObject {
    /** How many references getEntry follows before it gives up (a cycle). */
    private static final int MAX_REFERENCE_DEPTH = 32;

    public PdfDictionary() {
    }

    /**
     * Shallow copy: nested lists and dictionaries stay shared with objectToCopy, and ctx is not
     * used.
     */
    public PdfDictionary(PdfDictionary objectToCopy, ParseContext ctx) {
        super(objectToCopy);
    }

    /**
     * The value under key; a reference is followed through objects (indirect objects by number),
     * depth counting the references followed so far. Null when absent.
     */
    public Object getEntry(String key, Map<Integer, Object> objects, int depth) {
        Object value = get(key);
        // From depth 0, at most 32 references are followed; a cycle such as 1 to 2 to 1 is still a
        // PdfReference when the limit stops it, so null is returned, as for a number missing from
        // objects.
        while (value instanceof PdfReference && depth++ < MAX_REFERENCE_DEPTH) {
            value = objects.get(((PdfReference) value).objectNumber);
        }
        return value instanceof PdfReference ? null : value;
    }

    @Override
    public void parse(PdfBytes src, ParseContext ctx) throws EParseError {
        clear();
        src.skipWhitespace();
        if (!src.skipKeyword("<<")) throw new EParseError("no dictionary at " + src.pos);
        while (true) {
            src.skipWhitespace();
            // The end is checked before each key, so '<< >>' gives an empty map and pos ends just
            // past '>>'.
            if (src.skipKeyword(">>")) return;
            Object key = readValue(src, ctx);
            // Only a '/Name' comes back from readValue as a String, so '<< 1 2 >>' fails here.
            if (!(key instanceof String)) throw new EParseError("dictionary key is not a name at " + src.pos);
            // A repeated key replaces the earlier value but keeps its first position in the order.
            put((String) key, readValue(src, ctx));
        }
    }

    @Override
    public void write(OutputStream os, ParseContext ctx) throws IOException {
        os.write('<');
        os.write('<');
        for (Map.Entry<String, Object> e : entrySet()) {
            // The slash that parse stripped is written back, and ISO-8859-1 turns each char into
            // the single byte it was read from.
            os.write(('/' + e.getKey() + ' ').getBytes(StandardCharsets.ISO_8859_1));
            writeValue(os, e.getValue(), ctx);
            os.write(' ');
        }
        os.write('>');
        os.write('>');
    }

    private static Object readValue(PdfBytes src, ParseContext ctx) throws EParseError {
        src.skipWhitespace();
        int c = src.peek();
        if (c == -1) throw new EParseError("unexpected end of data");
        if (c == '/') {
            src.pos++;
            return readToken(src);
        }
        // Two '<' in a row open a nested dictionary, parsed from the first '<'; the length check
        // keeps a lone final '<' from reading past the buffer.
        if (c == '<' && src.pos + 1 < src.src.length && src.src[src.pos + 1] == '<') {
            PdfDictionary dictionary = new PdfDictionary();
            dictionary.parse(src, ctx);
            return dictionary;
        }
        if (c == '<') return readHexString(src);
        if (c == '(') return readLiteralString(src);
        if (c == '[') {
            src.pos++;
            List<Object> list = new ArrayList<>();
            while (true) {
                src.skipWhitespace();
                if (src.skipKeyword("]")) return list;
                list.add(readValue(src, ctx));
            }
        }
        String token = readToken(src);
        switch (token) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            // null is stored as an entry, so get cannot tell it from an absent key.
            case "null": return null;
        }
        try {
            if (token.contains(".")) return Double.parseDouble(token);
            // A number outside int range, such as '3000000000', throws here and becomes an
            // EParseError, as does the empty token left by a stray ')' or '>'.
            int number = Integer.parseInt(token);
            // "12 0 R" is a reference: look ahead for the generation and the R.
            int mark = src.pos;
            src.skipWhitespace();
            String generation = readToken(src);
            src.skipWhitespace();
            if (generation.matches("\\d+") && src.skipKeyword("R")) {
                return new PdfReference(number, Integer.parseInt(generation));
            }
            // In '[1 2 3]' the token '2' is read but no R follows, so pos returns to just after
            // '1' and 2 is read again.
            src.pos = mark;
            return number;
        } catch (NumberFormatException e) {
            throw new EParseError("unexpected '" + token + "' at " + src.pos);
        }
    }

    private static String readToken(PdfBytes src) {
        int start = src.pos;
        while (!src.atEnd() && " \t\r\n\f\0/<>[]()%".indexOf(src.peek()) < 0) src.pos++;
        return new String(src.src, start, src.pos - start, StandardCharsets.ISO_8859_1);
    }

    private static byte[] readHexString(PdfBytes src) throws EParseError {
        src.pos++;
        StringBuilder hex = new StringBuilder();
        while (src.peek() != '>') {
            if (src.atEnd()) throw new EParseError("unterminated hex string");
            char ch = (char) src.src[src.pos++];
            if (Character.digit(ch, 16) >= 0) hex.append(ch);
        }
        src.pos++;
        // An odd digit count gets a final 0: '<ABC>' gives the bytes 0xAB and 0xC0.
        if (hex.length() % 2 == 1) hex.append('0');
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static byte[] readLiteralString(PdfBytes src) throws EParseError {
        src.pos++;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // depth counts unescaped '(' so '(a(b)c)' yields 'a(b)c'; only the ')' that brings depth
        // to 0 ends the string, and it is not written.
        int depth = 1;
        while (true) {
            if (src.atEnd()) throw new EParseError("unterminated string");
            int ch = src.src[src.pos++] & 0xFF;
            // After a backslash, n, r and t become control bytes, up to three octal digits make
            // one byte ('\101' is 65), and any other byte is kept without changing depth.
            if (ch == '\\' && !src.atEnd()) {
                ch = src.src[src.pos++] & 0xFF;
                if (ch == 'n') ch = '\n';
                else if (ch == 'r') ch = '\r';
                else if (ch == 't') ch = '\t';
                else if (ch >= '0' && ch <= '7') {
                    ch -= '0';
                    for (int n = 1; n < 3 && src.peek() >= '0' && src.peek() <= '7'; n++) ch = ch * 8 + (src.src[src.pos++] - '0');
                }
            } else if (ch == '(') {
                depth++;
            } else if (ch == ')' && --depth == 0) {
                return out.toByteArray();
            }
            out.write(ch);
        }
    }

    private static void writeValue(OutputStream os, Object value, ParseContext ctx) throws IOException {
        if (value instanceof PdfObject) {
            ((PdfObject) value).write(os, ctx);
        } else if (value instanceof String) {
            os.write(('/' + (String) value).getBytes(StandardCharsets.ISO_8859_1));
        } else if (value instanceof byte[]) {
            os.write('(');
            for (byte b : (byte[]) value) {
                // Only '(', ')' and '\' get a backslash; other bytes go out raw, and a value read
                // by readHexString is written in this literal form.
                if (b == '(' || b == ')' || b == '\\') os.write('\\');
                os.write(b);
            }
            os.write(')');
        } else if (value instanceof List) {
            os.write('[');
            for (Object item : (List<?>) value) {
                writeValue(os, item, ctx);
                os.write(' ');
            }
            os.write(']');
        } else {
            // Numbers, Boolean and null end here as their String.valueOf text, such as '12',
            // '0.5', 'true' or 'null'.
            os.write(String.valueOf(value).getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
