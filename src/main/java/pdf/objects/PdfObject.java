package pdf.objects;

import java.io.IOException;
import java.io.OutputStream;

import org.pdfparse.exception.EParseError;

import pdf.parser.MessageState;
import pdf.parser.ParseContext;

/**
 * A PDF value that can be read with parse and written back with write.
 */
public interface PdfObject {
    void parse(MessageState messageState, ParseContext ctx) throws EParseError;

    void write(OutputStream os, ParseContext ctx) throws IOException;
}
