/*
 * Exercises the format helpers on real bytes that each test builds for itself. EPUB resources are
 * served from a zip written on the fly or from a folder, and zip entry metadata is checked. PDF
 * dictionaries and streams are parsed from hand-written source, then written and parsed again.
 * Base64 is checked in both alphabets, along with HTTP content codings. The only state shared
 * between steps is the temporary folder, which JUnit creates anew for each test and the epub
 * helper writes into.
 */
package helpers

import app.util5.Bom
import app.util5.MimeTypes
import app.zip.ZipEntryInfo
import app.zip.ZipFileWrapper
import encoding.Base64
import encoding.ContentDecoder
import encoding.createInitializedProperty
import encoding.wrapOutputStream
import epub.Author
import epub.DirectoryResourceProvider
import epub.Guide
import epub.GuideReference
import epub.Relator
import epub.Resource
import epub.ResourceReference
import epub.ZipResourceProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.pdfparse.exception.EParseError
import pdf.objects.PdfDictionary
import pdf.objects.PdfReference
import pdf.objects.PdfStream
import pdf.parser.ParseContext
import pdf.parser.PdfBytes
import pdf.visitor.PdfNodes
import pdf.visitor.VisitorResultBase
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Parsers and formats: EPUB resources, zip, PDF objects, Base64 and content codings. Plain JUnit; what
 * runs coroutines is in MiscHelpersTest (kotlinx-coroutines-android would load android.os.Build here).
 */
class FormatHelpersTest {
    /**
     * The get: target puts the annotation on the generated getter, where JUnit looks for rules; on
     * the bare Kotlin property JUnit would not see it.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Builds a three-entry zip under a fixed name. TemporaryFolder.newFile fails if the name
     * already exists, so a test can call this only once.
     */
    private fun epub(): File = tmp.newFile("book.epub").also { f ->
        ZipOutputStream(f.outputStream()).use { zip ->
            mapOf(
                "mimetype" to "application/epub+zip",
                "META-INF/container.xml" to "<container><rootfile full-path=\"OEBPS/content.opf\"/></container>",
                "OEBPS/ch1.xhtml" to "<html><body>One</body></html>",
            ).forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) }
        }
    }

    @Test
    fun epubZipResourcesAreReadByHrefAndAMissingOneFails() {
        val zip = ZipFileWrapper(epub())
        val provider = ZipResourceProvider(zip)
        // The href is used as the entry name as given, with no base folder, so the root entry
        // "mimetype" is found directly.
        assertEquals("application/epub+zip", provider.getInputStream("mimetype").reader().readText())
        assertTrue(provider.getInputStream("META-INF/container.xml").reader().readText().contains("OEBPS/content.opf"))
        assertEquals("OEBPS/ch1.xhtml", zip.getEntry("OEBPS/ch1.xhtml").name2)
        // A missing href is expected to throw IllegalStateException, not to yield null or an empty
        // stream.
        assertThrows(IllegalStateException::class.java) { provider.getInputStream("OEBPS/none.xhtml") }
        zip.close()
    }

    @Test
    fun directoryResourcesStayInsideTheBookFolder() {
        val dir = tmp.newFolder("book")
        File(dir, "ch1.xhtml").writeText("One")
        // The file sits one level above the book folder, so "../secret.txt" names a file that
        // really exists. The expected FileNotFoundException must therefore come from the provider
        // refusing the path, not from the file being absent.
        tmp.newFile("secret.txt").writeText("no")
        val provider = DirectoryResourceProvider(dir)
        assertEquals("One", provider.getInputStream("ch1.xhtml").reader().readText())
        assertThrows(FileNotFoundException::class.java) { provider.getInputStream("../secret.txt") }
    }

    @Test
    fun guideFindsTheCoverAndReferencesCarryTitlesAndFragments() {
        val guide = Guide()
        guide.addReference(GuideReference(Resource("toc.xhtml"), "toc", "Contents"))
        // A reference typed "toc" is not a cover, so coverPage stays null until a reference of
        // COVER_TYPE is added.
        assertNull(guide.coverPage)
        val cover = Resource("cover.xhtml")
        guide.addReference(GuideReference(cover, Guide.COVER_TYPE, "Cover"))
        assertSame(cover, guide.coverPage)
        // The reference's title is expected to be set on the shared Resource object itself.
        assertEquals("Cover", cover.title)
        guide.setCoverPage(Resource("cover2.xhtml"))
        assertEquals("cover2.xhtml", guide.coverPage.href)
        // setCoverPage replaced the old cover reference rather than adding one, so the count is
        // still two: toc and cover2.
        assertEquals(2, guide.references.size)
        // A fragment is joined to the href with '#'. A blank fragment, as on the next line, is
        // dropped and leaves the bare href.
        assertEquals("ch1.xhtml#p2", ResourceReference(Resource("ch1.xhtml"), null, "p2").href)
        assertEquals("ch1.xhtml", ResourceReference(Resource("ch1.xhtml"), null, " ").href)
        val author = Author("Ann", "Lee").apply { setRelatorCode("trl") }
        assertEquals(Relator.TRANSLATOR, author.relator)
        // An unknown relator code falls back to AUTHOR rather than failing or keeping TRANSLATOR.
        author.setRelatorCode("xyz")
        assertEquals(Relator.AUTHOR, author.relator)
        assertEquals(Author("Ann", "Lee"), author)
    }

    @Test
    fun zipEntryDosTimeRoundTripsToTheEvenSecond() {
        val entry = ZipEntryInfo("a/b.txt", 7)
        assertEquals(-1L, entry.time2)
        val seconds = 1_700_000_001L
        entry.setTime(seconds)
        // DOS time keeps seconds in two-second steps, so an odd value rounds down: 1_700_000_001
        // becomes 1_700_000_000, and time2 reads it back in milliseconds as 1_700_000_000_000.
        assertEquals((seconds / 2 * 2) * 1000, entry.time2)
        // Only the compression methods the entry supports are accepted; method 3 is expected to be
        // rejected.
        assertThrows(IllegalArgumentException::class.java) { entry.setMethod(3) }
    }

    /**
     * Compresses in one call into a 1 KB buffer and trims it to the count deflate returns. The
     * input must compress to at most 1024 bytes, which the short content here does. The default
     * Deflater writes zlib-wrapped data, the form FlateDecode reads.
     */
    private fun deflate(data: ByteArray): ByteArray {
        val deflater = Deflater().apply { setInput(data); finish() }
        val out = ByteArray(1024)
        return out.copyOf(deflater.deflate(out))
    }

    @Test
    fun pdfStreamObjectIsParsedWithItsDictionaryAndDecodedData() {
        val content = "BT /F1 12 Tf (Hello) Tj ET".toByteArray()
        // The dictionary holds each value kind the parser must handle: an indirect Length, a name,
        // an array of references, a literal string with escaped parentheses, a real and a boolean.
        // The compressed bytes follow directly after the newline that ends "stream".
        val pdf = "<< /Length 3 0 R /Filter /FlateDecode /Kids [1 0 R 2 0 R] /Title (A \\(b\\)) /Scale 1.5 /Open true >>\nstream\n"
            .toByteArray() + deflate(content) + "\nendstream\nendobj".toByteArray()
        // Object 3 is pre-registered as 99 so that the indirect "3 0 R" Length can be resolved
        // through ctx.objects.
        val ctx = ParseContext().apply { objects[3] = 99 }
        val src = PdfBytes(pdf)
        val dict = PdfDictionary().apply { parse(src, ctx) }
        // The same src is handed on, so PdfStream reads on from where the dictionary parse
        // stopped, at the "stream" keyword.
        val stream = PdfStream(dict, src, ctx)
        // data is the decoded payload, so the FlateDecode filter must have been applied to give
        // back the original content.
        assertArrayEquals(content, stream.data)
        // getEntry follows the reference through the objects map; 0 is the fallback when it cannot
        // be resolved.
        assertEquals(99, stream.getEntry("Length", ctx.objects, 0))
        assertEquals("FlateDecode", stream["Filter"])
        assertEquals(listOf("1 0 R", "2 0 R"), (stream["Kids"] as List<*>).map { it.toString() })
        // Literal strings come back as raw bytes with their backslash escapes removed.
        assertEquals("A (b)", String(stream["Title"] as ByteArray))
        assertEquals(1.5, stream["Scale"])
        assertEquals(true, stream["Open"])

        // Writing and parsing again checks that the escapes are put back: the title must survive
        // the round trip as "A (b)".
        val written = ByteArrayOutputStream().also { dict.write(it, ctx) }.toByteArray()
        val again = PdfDictionary().apply { parse(PdfBytes(written), ctx) }
        assertEquals(dict.keys, again.keys)
        assertEquals("A (b)", String(again["Title"] as ByteArray))
        assertEquals("12 0 R", ByteArrayOutputStream().also { PdfReference(12, 0).write(it, ctx) }.toString())
    }

    @Test
    fun pdfParseErrorsAreReported() {
        val ctx = ParseContext()
        // An array where a dictionary is expected, and on the next line keys that are not names,
        // must both raise EParseError.
        assertThrows(EParseError::class.java) { PdfDictionary().parse(PdfBytes("[1 2]".toByteArray()), ctx) }
        assertThrows(EParseError::class.java) { PdfDictionary().parse(PdfBytes("<< 1 2 >>".toByteArray()), ctx) }
        val lzw = PdfDictionary().apply { put("Filter", "LZWDecode") }
        // A filter with no decoder here and, on the next line, a stream that never reaches
        // endstream are also parse errors.
        assertThrows(EParseError::class.java) { PdfStream(lzw, PdfBytes("stream\nxx\nendstream".toByteArray()), ctx) }
        assertThrows(EParseError::class.java) { PdfStream(PdfDictionary(), PdfBytes("stream\nxx".toByteArray()), ctx) }
    }

    @Test
    fun pdfResultVisitorFallsBackToTheDefault() {
        // Only visitPage and visitDefault are overridden, so visitFont falls through to
        // visitDefault. The bare base class's default returns null.
        val visitor = object : VisitorResultBase<String>() {
            override fun visitDefault(node: Any?) = "default"
            override fun visitPage(parent: PdfNodes.Page) = "page"
        }
        assertEquals("page", visitor.visitPage(PdfNodes.Page()))
        assertEquals("default", visitor.visitFont(PdfNodes.Font()))
        assertNull(VisitorResultBase<String>().visitCatalog(PdfNodes.Catalog()))
    }

    @Test
    fun base64RoundTripsInBothAlphabetsAndRejectsBadInput() {
        val bytes = byteArrayOf(-5, -1, 0, 62, 63, 127, 10)
        // Lengths 0 through 7 cover each padding case, with the length's remainder mod three being
        // 0, 1 or 2, in both alphabets.
        for (n in 0..bytes.size) {
            val part = bytes.copyOf(n)
            assertArrayEquals(part, Base64.decodeBase64(String(Base64.encodeBase64(part))))
            // URL-safe output is decoded by the same decodeBase64, so the decoder is expected to
            // accept either alphabet.
            assertArrayEquals(part, Base64.decodeBase64(String(Base64.encodeBase64UrlSafe(part))))
        }
        assertEquals("TWFu", Base64.encodeBase64String("Man"))
        // A trailing newline is tolerated, and the decoded bytes are read as UTF-8.
        assertEquals("héllo", Base64.decodeBase64ToStringOrNull("aMOpbGxv\n"))
        assertNull(Base64.decodeBase64("ab*c"))
        // Five characters leave one over, and one character cannot hold a whole byte, so the input
        // is rejected with null.
        assertNull(Base64.decodeBase64("abcde"))
    }

    @Test
    fun contentCodingsRoundTripAndAnUnknownOneFails() {
        val text = "compressed ".repeat(50).toByteArray()
        for (coding in listOf("gzip", "deflate", "identity")) {
            val out = ByteArrayOutputStream()
            // use closes the wrapper, which writes out the gzip or deflate trailer; without it the
            // decoder would see truncated data.
            wrapOutputStream(out, coding).use { it.write(text) }
            assertArrayEquals(text, ContentDecoder.decodeStream(ByteArrayInputStream(out.toByteArray()), coding).readBytes())
        }
        // Writes go through deflate, then gzip, so the bytes are gzip over deflate. decodeAll must
        // undo gzip first, so it applies the list in its own order.
        val twice = ByteArrayOutputStream().also { o -> wrapOutputStream(wrapOutputStream(o, "gzip"), "deflate").use { it.write(text) } }
        assertArrayEquals(text, ContentDecoder.decodeAll(ByteArrayInputStream(twice.toByteArray()), listOf("gzip", "deflate")).readBytes())
        assertThrows(UnsupportedOperationException::class.java) { ContentDecoder.decodeStream(ByteArrayInputStream(text), "br") }
        // The delegate starts with the initializer's value, and later assignments replace it.
        var value by createInitializedProperty { "first" }
        assertEquals("first", value)
        value = "set"
        assertEquals("set", value)
    }

    @Test
    fun mimeTypeComesFromTheExtensionAndTheBomIsStripped() {
        assertEquals("image/*", MimeTypes.getMimeTypeFromPath("/books/cover.JPG"))
        // The dot in the folder name is not taken as an extension; only the last path segment
        // counts.
        assertEquals("text/plain", MimeTypes.getMimeTypeFromPath("a.b/notes.json"))
        assertNull(MimeTypes.getMimeTypeFromPath("README"))
        assertEquals("<x/>", Bom.stripBom("\uFEFF<x/>"))
        // Bom.BOM + 1 appends the single byte 1 after the BOM bytes, so stripping leaves just that
        // byte.
        assertArrayEquals(byteArrayOf(1), Bom.stripBomBytes(Bom.BOM + 1))
    }
}
