/*
 * Contract for PDF values: parse fills the object from a byte source and a parse context, and
 * write serializes it to an output stream.
 */
package pdf.objects;

import java.io.IOException;
import java.io.OutputStream;

import org.pdfparse.exception.EParseError;

import pdf.parser.ParseContext;
import pdf.parser.PdfBytes;

public interface PdfObject {
    void parse(PdfBytes src, ParseContext ctx) throws EParseError;

    void write(OutputStream os, ParseContext ctx) throws IOException;
}
