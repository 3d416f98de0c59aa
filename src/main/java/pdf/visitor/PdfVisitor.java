/*
 * Declares the callbacks a visitor receives while walking a PDF node tree: an enter and an exit
 * method for each of 27 node types, from header and body through pages, fonts, images and xref
 * data. visitRoot, visitLeaf, enterResource and exitResource come from CoreVisitor, since
 * EmptyVisitor overrides them but they are not declared here. EmptyVisitor implements every method
 * as a no-op, so a concrete visitor can extend it and override only the nodes it needs. A method
 * added here must also be added to EmptyVisitor, or that concrete class no longer compiles.
 */
package pdf.visitor;

import pdf.visitor.core.CoreVisitor;

// Each node type has an enter and an exit callback.
public interface PdfVisitor extends CoreVisitor {
    /**
     * The methods are in no particular order: enterOutline is here, while exitOutline is near the
     * end.
     */
    void enterOutline(PdfNodes.Outline parent);

    void enterShading(PdfNodes.Shading parent);

    void enterBody(PdfNodes.Body parent);

    void enterPage(PdfNodes.Page parent);

    void enterComment(PdfNodes.Comment parent);

    void exitComment(PdfNodes.Comment parent);

    void enterFont(PdfNodes.Font parent);

    void enterEncryption(PdfNodes.Encryption parent);

    void enterPageTree(PdfNodes.PageTree parent);

    void enterInfo(PdfNodes.Info parent);

    void enterXrefStream(PdfNodes.XrefStream parent);

    void exitInfo(PdfNodes.Info parent);

    void enterMetadata(PdfNodes.Metadata parent);

    void exitFont(PdfNodes.Font parent);

    void enterArray(PdfNodes.Array parent);

    void exitPageTree(PdfNodes.PageTree parent);

    void enterCatalog(PdfNodes.Catalog parent);

    void enterFontFile(PdfNodes.FontFile parent);

    void exitArray(PdfNodes.Array parent);

    void enterXrefTable(PdfNodes.XrefTable parent);

    void exitXrefTable(PdfNodes.XrefTable parent);

    void enterAttachment(PdfNodes.Attachment parent);

    void enterForm(PdfNodes.Form parent);

    void enterTrailer(PdfNodes.Trailer parent);

    void exitShading(PdfNodes.Shading parent);

    void exitPage(PdfNodes.Page parent);

    void enterAnnotation(PdfNodes.Annotation parent);

    void enterIndirectObject(PdfNodes.IndirectObject parent);

    void enterObjectStream(PdfNodes.ObjectStream parent);

    /**
     * Stream and ContentStream, like Dictionary, have separate callbacks; a visitor watching
     * streams must handle each type it cares about.
     */
    void enterStream(PdfNodes.Stream parent);

    void enterImage(PdfNodes.Image parent);

    void enterHeader(PdfNodes.Header parent);

    void exitHeader(PdfNodes.Header parent);

    void exitForm(PdfNodes.Form parent);

    void exitEncryption(PdfNodes.Encryption parent);

    void exitObjectStream(PdfNodes.ObjectStream parent);

    void exitFontFile(PdfNodes.FontFile parent);

    void enterContentStream(PdfNodes.ContentStream parent);

    void exitImage(PdfNodes.Image parent);

    void enterField(PdfNodes.Field parent);

    void exitCatalog(PdfNodes.Catalog parent);

    void exitContentStream(PdfNodes.ContentStream parent);

    void exitStream(PdfNodes.Stream parent);

    void exitOutline(PdfNodes.Outline parent);

    void exitXrefStream(PdfNodes.XrefStream parent);

    void exitField(PdfNodes.Field parent);

    void exitTrailer(PdfNodes.Trailer parent);

    void exitBody(PdfNodes.Body parent);

    void enterDictionary(PdfNodes.Dictionary parent);

    void exitDictionary(PdfNodes.Dictionary parent);

    void exitAttachment(PdfNodes.Attachment parent);

    void exitMetadata(PdfNodes.Metadata parent);

    void exitAnnotation(PdfNodes.Annotation parent);

    /**
     * Ends the 54 declared methods, 27 enter and 27 exit.
     */
    void exitIndirectObject(PdfNodes.IndirectObject parent);
}
