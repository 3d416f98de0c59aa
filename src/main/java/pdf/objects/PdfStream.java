/*
 * Adds a stream body to a dictionary: once the dictionary entries are set, the bytes from src are
 * decoded with the filters named in its filter entry and kept for getData.
 */
package pdf.objects;

import java.io.IOException;
import java.io.OutputStream;

import org.pdfparse.exception.EParseError;

import pdf.parser.ParseContext;
import pdf.parser.PdfBytes;
import pdf.parser.StreamFilters;

public class PdfStream extends PdfDictionary {
    private byte [] data = null;

    public PdfStream(PdfDictionary objectToCopy, PdfBytes src, ParseContext peParse) throws EParseError{
        super(objectToCopy, peParse);
        // The copy must come first, because the filter entry is looked up on this object.
        data = StreamFilters.decode(src, this.getEntry(PdfNames.STREAM_FILTERS, peParse.objects, 0), true);
    }
    
    public byte [] getData(){ return data; }

    @Override
    public void parse(PdfBytes src, ParseContext ctx) throws EParseError {
        super.parse(src, ctx);
        data = StreamFilters.decode(src, this.getEntry(PdfNames.STREAM_FILTERS, ctx.objects, 0), true);
    }
    

    @Override
    public void write(OutputStream os, ParseContext ctx) throws IOException {
        // Only the dictionary part is written; data is not written here.
        super.write(os, ctx);
    }
    
}
