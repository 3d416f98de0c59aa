/*
 * Turns a seeded book into file bytes in memory: build makes a PDF when the book's file type is
 * pdf in any case and an EPUB otherwise, wrapping an IOException in IllegalStateException. Titles,
 * creators and publisher come from the seed in the book's language, falling back to the other. The
 * EPUB's manifest, spine, nav, NCX and chapter entries all take their names from chapterFile, so
 * they agree on each chapter's href. In the PDF, Pages keeps the pen height and page number; each
 * chapter opens with newPage, and the last page gets its number only from close.
 */
package stub.server;

import org.apache.fontbox.FontBoxFont;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.CIDFontMapping;
import org.apache.pdfbox.pdmodel.font.FontMapper;
import org.apache.pdfbox.pdmodel.font.FontMappers;
import org.apache.pdfbox.pdmodel.font.FontMapping;
import org.apache.pdfbox.pdmodel.font.PDCIDSystemInfo;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The unencrypted book files, built from a seeded book's metadata and chapters. The same book always
 * gives the same bytes (fixed timestamps and PDF id).
 * <p>EPUB 3: {@code mimetype} (first, stored), {@code META-INF/container.xml}, {@code OEBPS/content.opf}
 * (metadata, manifest, spine of the chapters in order), {@code OEBPS/nav.xhtml} (toc, not in the
 * spine), {@code OEBPS/toc.ncx}, {@code OEBPS/style.css} and {@code OEBPS/chapter<n>.xhtml} (an h1
 * title and a p per paragraph). Fixed-layout books are pre-paginated: one 600x800 page per chapter,
 * each with a viewport meta.
 * <p>PDF (A5): each chapter starts a page with "Chapter n", its title and its paragraphs, going on to
 * further pages when it does not fit; a page number at the foot; one outline item per chapter.
 */
final class BookContent {
    /** Zip entry times and the PDF's creation date. */
    private static final long FIXED_TIME = 1704067200000L; // 2024-01-01T00:00:00Z
    static final int PAGE_WIDTH = 600, PAGE_HEIGHT = 800;

    private BookContent() {}

    static byte[] build(Seed seed, Seed.Book b) {
        try {
            return "pdf".equalsIgnoreCase(b.fileType) ? pdf(seed, b) : epub(seed, b);
        } catch (IOException e) {
            throw new IllegalStateException("cannot build the file of book " + b.id, e);
        }
    }

    // ---- metadata ----

    private static boolean chinese(Seed.Book b) {
        return "zh".equalsIgnoreCase(b.language);
    }

    /** The book's text in its own language (zh: zh_HK, else en_uk), the other one when that is empty. */
    private static String text(Seed.Book b, Seed.Name n) {
        if (n == null) return "";
        String first = chinese(b) ? n.zh_HK : n.en_uk, second = chinese(b) ? n.en_uk : n.zh_HK;
        return first != null && !first.isBlank() ? first : second == null ? "" : second;
    }

    static String title(Seed.Book b) {
        return text(b, b.name);
    }

    static List<String> creators(Seed seed, Seed.Book b) {
        List<String> out = new ArrayList<>();
        for (String id : b.authors)
            for (Seed.Author a : seed.authors) if (a.id.equals(id)) out.add(text(b, a.name));
        return out;
    }

    private static String publisher(Seed seed, Seed.Book b) {
        for (Seed.Publisher p : seed.publishers) if (p.id.equals(b.publisher)) return text(b, p.name);
        return "";
    }

    static String identifier(Seed.Book b) {
        return b.isbn == null || b.isbn.isBlank() ? "urn:uuid:00000000-0000-4000-8000-" + String.format("%012d", b.id) : "urn:isbn:" + b.isbn;
    }

    // ---- EPUB ----

    static String chapterFile(int index) {
        return "chapter" + (index + 1) + ".xhtml";
    }

    private static byte[] epub(Seed seed, Seed.Book b) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            first.setCompressedSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            first.setTime(FIXED_TIME);
            zip.putNextEntry(first);
            zip.write(mimetype);
            zip.closeEntry();
            put(zip, "META-INF/container.xml", """
                    <?xml version="1.0" encoding="UTF-8"?>
                    <container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
                      <rootfiles>
                        <rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/>
                      </rootfiles>
                    </container>
                    """);
            put(zip, "OEBPS/content.opf", opf(seed, b));
            put(zip, "OEBPS/nav.xhtml", nav(b));
            put(zip, "OEBPS/toc.ncx", ncx(b));
            put(zip, "OEBPS/style.css", b.fixedLayout
                    ? "html, body { margin: 0; padding: 0; width: " + PAGE_WIDTH + "px; height: " + PAGE_HEIGHT + "px; overflow: hidden; }\n"
                    + "body { box-sizing: border-box; padding: 48px; font-family: serif; font-size: 22px; }\nh1 { font-size: 34px; }\n"
                    : "body { margin: 0 5%; font-family: serif; line-height: 1.5; }\nh1 { text-align: center; margin: 1em 0; }\np { text-indent: 1.5em; margin: 0 0 0.6em 0; }\n");
            for (int i = 0; i < b.chapters.size(); i++) put(zip, "OEBPS/" + chapterFile(i), chapter(b, i));
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, String content) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setTime(FIXED_TIME);
        zip.putNextEntry(e);
        zip.write(content.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String opf(Seed seed, Seed.Book b) {
        StringBuilder s = new StringBuilder();
        s.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"bookid\" xml:lang=\"").append(esc(b.language)).append("\">\n")
                .append("  <metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n")
                .append("    <dc:identifier id=\"bookid\">").append(esc(identifier(b))).append("</dc:identifier>\n")
                .append("    <dc:title>").append(esc(title(b))).append("</dc:title>\n")
                .append("    <dc:language>").append(esc(b.language)).append("</dc:language>\n");
        for (String c : creators(seed, b)) s.append("    <dc:creator>").append(esc(c)).append("</dc:creator>\n");
        String publisher = publisher(seed, b);
        if (!publisher.isEmpty()) s.append("    <dc:publisher>").append(esc(publisher)).append("</dc:publisher>\n");
        if (b.publishedAt != null && !b.publishedAt.isBlank()) s.append("    <dc:date>").append(esc(b.publishedAt)).append("</dc:date>\n");
        s.append("    <meta property=\"dcterms:modified\">2024-01-01T00:00:00Z</meta>\n");
        if (b.fixedLayout) {
            s.append("    <meta property=\"rendition:layout\">pre-paginated</meta>\n")
                    .append("    <meta property=\"rendition:spread\">none</meta>\n");
        }
        s.append("  </metadata>\n  <manifest>\n")
                .append("    <item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>\n")
                .append("    <item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>\n")
                .append("    <item id=\"css\" href=\"style.css\" media-type=\"text/css\"/>\n");
        for (int i = 0; i < b.chapters.size(); i++)
            s.append("    <item id=\"chapter").append(i + 1).append("\" href=\"").append(chapterFile(i)).append("\" media-type=\"application/xhtml+xml\"/>\n");
        s.append("  </manifest>\n  <spine toc=\"ncx\">\n");
        for (int i = 0; i < b.chapters.size(); i++) s.append("    <itemref idref=\"chapter").append(i + 1).append("\"/>\n");
        return s.append("  </spine>\n</package>\n").toString();
    }

    private static String nav(Seed.Book b) {
        StringBuilder s = new StringBuilder(head(b, chinese(b) ? "目錄" : "Contents", false));
        s.append("<body>\n  <nav epub:type=\"toc\" id=\"toc\">\n    <h1>").append(chinese(b) ? "目錄" : "Contents").append("</h1>\n    <ol>\n");
        for (int i = 0; i < b.chapters.size(); i++)
            s.append("      <li><a href=\"").append(chapterFile(i)).append("\">").append(esc(b.chapters.get(i).title)).append("</a></li>\n");
        return s.append("    </ol>\n  </nav>\n</body>\n</html>\n").toString();
    }

    private static String ncx(Seed.Book b) {
        StringBuilder s = new StringBuilder();
        s.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\" xml:lang=\"").append(esc(b.language)).append("\">\n")
                .append("  <head>\n    <meta name=\"dtb:uid\" content=\"").append(esc(identifier(b))).append("\"/>\n")
                .append("    <meta name=\"dtb:depth\" content=\"1\"/>\n    <meta name=\"dtb:totalPageCount\" content=\"0\"/>\n    <meta name=\"dtb:maxPageNumber\" content=\"0\"/>\n  </head>\n")
                .append("  <docTitle><text>").append(esc(title(b))).append("</text></docTitle>\n  <navMap>\n");
        for (int i = 0; i < b.chapters.size(); i++) {
            s.append("    <navPoint id=\"navPoint-").append(i + 1).append("\" playOrder=\"").append(i + 1).append("\">\n")
                    .append("      <navLabel><text>").append(esc(b.chapters.get(i).title)).append("</text></navLabel>\n")
                    .append("      <content src=\"").append(chapterFile(i)).append("\"/>\n    </navPoint>\n");
        }
        return s.append("  </navMap>\n</ncx>\n").toString();
    }

    private static String chapter(Seed.Book b, int i) {
        Seed.Chapter c = b.chapters.get(i);
        StringBuilder s = new StringBuilder(head(b, c.title, b.fixedLayout));
        s.append("<body>\n  <section epub:type=\"chapter\" id=\"chapter").append(i + 1).append("\">\n")
                .append("    <h1>").append(esc(c.title)).append("</h1>\n");
        for (String p : c.paragraphs) s.append("    <p>").append(esc(p)).append("</p>\n");
        return s.append("  </section>\n</body>\n</html>\n").toString();
    }

    private static String head(Seed.Book b, String title, boolean viewport) {
        String lang = esc(b.language);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE html>\n"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" xml:lang=\"" + lang + "\" lang=\"" + lang + "\">\n"
                + "<head>\n  <meta charset=\"UTF-8\"/>\n"
                + (viewport ? "  <meta name=\"viewport\" content=\"width=" + PAGE_WIDTH + ", height=" + PAGE_HEIGHT + "\"/>\n" : "")
                + "  <title>" + esc(title) + "</title>\n  <link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/>\n</head>\n";
    }

    private static String esc(String s) {
        if (s == null) return "";
        StringBuilder out = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '&' -> out.append("&amp;");
                case '<' -> out.append("&lt;");
                case '>' -> out.append("&gt;");
                case '"' -> out.append("&quot;");
                default -> out.append(ch);
            }
        }
        return out.toString();
    }

    // ---- PDF ----

    static {
        // The PDFs use the standard 14 fonts, not embedded: writing needs only their metrics (AFM, in
        // PDFBox). PDFBox's default mapper would scan the system's fonts for them (slow, and it writes
        // ~/.pdfbox.cache); map them all to the font PDFBox ships instead, unless someone set a mapper.
        if (FontMappers.instance().getClass().getName().equals("org.apache.pdfbox.pdmodel.font.FontMapperImpl")) FontMappers.set(new ShippedFont());
    }

    /** Maps every font to PDFBox's LiberationSans (not flagged a fallback, so PDFBox does not warn for each). */
    private static final class ShippedFont implements FontMapper {
        private TrueTypeFont font;

        private synchronized TrueTypeFont font() {
            if (font == null) {
                try (InputStream in = PDFont.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf")) {
                    font = new TTFParser().parse(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return font;
        }

        @Override
        public FontMapping<TrueTypeFont> getTrueTypeFont(String baseFont, PDFontDescriptor descriptor) {
            return new FontMapping<>(font(), false);
        }

        @Override
        public FontMapping<FontBoxFont> getFontBoxFont(String baseFont, PDFontDescriptor descriptor) {
            return new FontMapping<>(font(), false);
        }

        @Override
        public CIDFontMapping getCIDFont(String baseFont, PDFontDescriptor descriptor, PDCIDSystemInfo cidSystemInfo) {
            return new CIDFontMapping(null, font(), false);
        }
    }

    private static final float MARGIN = 50, TITLE_SIZE = 18, LABEL_SIZE = 10, BODY_SIZE = 12, LEADING = 16, FOOT_SIZE = 9;

    /** Writes lines on pages, starting a new page when the next line does not fit. */
    private static final class Pages {
        final PDDocument doc;
        final PDRectangle size = PDRectangle.A5;
        PDPageContentStream out;
        PDPage page;
        float y;
        int number;

        Pages(PDDocument doc) {
            this.doc = doc;
        }

        PDPage newPage() throws IOException {
            close();
            page = new PDPage(size);
            doc.addPage(page);
            out = new PDPageContentStream(doc, page);
            number++;
            y = size.getHeight() - MARGIN;
            return page;
        }

        void line(PDFont font, float fontSize, float leading, String text) throws IOException {
            if (y - leading < MARGIN) newPage();
            y -= leading;
            show(font, fontSize, MARGIN, y, text);
        }

        /** The text wrapped to the text width, each line on its own. */
        void paragraph(PDFont font, float fontSize, float leading, String text) throws IOException {
            for (String l : wrap(font, fontSize, winAnsi(font, text), size.getWidth() - 2 * MARGIN)) line(font, fontSize, leading, l);
        }

        private void show(PDFont font, float fontSize, float x, float at, String text) throws IOException {
            out.beginText();
            out.setFont(font, fontSize);
            out.newLineAtOffset(x, at);
            out.showText(text);
            out.endText();
        }

        /** Ends the page with its number at the foot. */
        void close() throws IOException {
            if (out == null) return;
            String foot = String.valueOf(number);
            float w = PDType1Font.TIMES_ROMAN.getStringWidth(foot) / 1000 * FOOT_SIZE;
            show(PDType1Font.TIMES_ROMAN, FOOT_SIZE, (size.getWidth() - w) / 2, MARGIN / 2, foot);
            out.close();
            out = null;
        }
    }

    private static byte[] pdf(Seed seed, Seed.Book b) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            Calendar created = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            created.setTimeInMillis(FIXED_TIME);
            PDDocumentInformation info = doc.getDocumentInformation();
            info.setTitle(winAnsi(PDType1Font.HELVETICA, title(b)));
            info.setAuthor(winAnsi(PDType1Font.HELVETICA, String.join(", ", creators(seed, b))));
            info.setSubject(identifier(b));
            info.setCreator("stub server");
            info.setCreationDate(created);
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            Pages pages = new Pages(doc);
            for (int i = 0; i < b.chapters.size(); i++) {
                Seed.Chapter c = b.chapters.get(i);
                PDPage first = pages.newPage();
                pages.line(PDType1Font.HELVETICA, LABEL_SIZE, LABEL_SIZE, "Chapter " + (i + 1));
                pages.y -= 6;
                pages.paragraph(PDType1Font.HELVETICA_BOLD, TITLE_SIZE, TITLE_SIZE + 6, c.title);
                pages.y -= 10;
                for (String p : c.paragraphs) {
                    pages.paragraph(PDType1Font.TIMES_ROMAN, BODY_SIZE, LEADING, p);
                    pages.y -= LEADING / 2;
                }
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle(c.title);
                item.setDestination(first);
                outline.addLast(item);
            }
            if (b.chapters.isEmpty()) pages.newPage();
            pages.close();
            // A fixed file id, so the same book always gives the same bytes.
            COSArray id = new COSArray();
            byte[] fixed = String.format("stub-book-%06d", b.id).getBytes(StandardCharsets.US_ASCII);
            id.add(new COSString(fixed));
            id.add(new COSString(fixed));
            doc.getDocument().getTrailer().setItem(COSName.ID, id);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** Greedy word wrap to the width; a word longer than the width gets a line of its own. */
    private static List<String> wrap(PDFont font, float fontSize, String text, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.getStringWidth(candidate) / 1000 * fontSize > width) {
                lines.add(line.toString());
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(candidate);
            }
        }
        if (line.length() > 0) lines.add(line.toString());
        return lines;
    }

    /** The text with each character the standard font cannot encode (WinAnsi) replaced by '?'. */
    private static String winAnsi(PDFont font, String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = Character.isWhitespace(cp) ? " " : new String(Character.toChars(cp));
            try {
                font.encode(ch);
                out.append(ch);
            } catch (IllegalArgumentException | IOException e) {
                out.append('?');
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }
}
