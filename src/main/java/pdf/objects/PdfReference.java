/*
 * Holds an indirect reference, an object number plus a generation, and renders it as text such as
 * 12 0 R for object 12, generation 0.
 */
package pdf.objects;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.pdfparse.exception.EParseError;

import pdf.parser.ParseContext;
import pdf.parser.PdfBytes;

public class PdfReference implements PdfObject{
    public int objectNumber;
    public int generation;

    public PdfReference(int objectNumber, int generation){
        this.objectNumber = objectNumber;
        this.generation = generation;
    }

    @Override
    public void parse(PdfBytes src, ParseContext ctx) throws EParseError {
        // Parsing from bytes always throws, so a reference gets its values from the constructor or
        // setReference.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setReference(int objectNumber, int generation){
        this.objectNumber = objectNumber;
        this.generation = generation;
    }

    @Override
    public void write(OutputStream os, ParseContext ctx) throws IOException {
        // Uses the platform default charset; the text is only digits, spaces, R and a minus sign
        // for negative numbers.
        os.write(String.format("%d %d R", objectNumber, generation).getBytes(Charset.defaultCharset()));
    }
    
    @Override
    public String toString(){
        // Gives the same text that write emits.
        return String.format("%d %d R", objectNumber, generation);
    }
}
