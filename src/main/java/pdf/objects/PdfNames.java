package pdf.objects;

/** Dictionary keys, as names without the slash. */
public final class PdfNames {
    public static final String STREAM_FILTERS = "Filter";

    private PdfNames() {
    }
}
