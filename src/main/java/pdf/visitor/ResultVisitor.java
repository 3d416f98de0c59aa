/*
 * Declares the visitors that return a value of type T for each node: one visit method per node
 * type, for the same 27 types that PdfVisitor covers. Each node gets a single call here instead of
 * an enter and an exit pair. VisitorResultBase implements every method by returning visitDefault,
 * so a subclass overrides only the nodes it needs.
 */
package pdf.visitor;

import pdf.visitor.core.CoreResultVisitor;

public interface ResultVisitor<T> extends CoreResultVisitor<T> {
    /**
     * A method added here also needs a matching one in VisitorResultBase, which is a concrete
     * class.
     */
    T visitFontFile(PdfNodes.FontFile parent);

    T visitHeader(PdfNodes.Header parent);

    T visitComment(PdfNodes.Comment parent);

    T visitXrefStream(PdfNodes.XrefStream parent);

    T visitXrefTable(PdfNodes.XrefTable parent);

    T visitContentStream(PdfNodes.ContentStream parent);

    T visitDictionary(PdfNodes.Dictionary parent);

    T visitShading(PdfNodes.Shading parent);

    T visitAnnotation(PdfNodes.Annotation parent);

    T visitObjectStream(PdfNodes.ObjectStream parent);

    T visitFont(PdfNodes.Font parent);

    T visitField(PdfNodes.Field parent);

    T visitIndirectObject(PdfNodes.IndirectObject parent);

    T visitArray(PdfNodes.Array parent);

    T visitBody(PdfNodes.Body parent);

    T visitAttachment(PdfNodes.Attachment parent);

    T visitStream(PdfNodes.Stream parent);

    T visitPage(PdfNodes.Page parent);

    T visitEncryption(PdfNodes.Encryption parent);

    T visitImage(PdfNodes.Image parent);

    T visitTrailer(PdfNodes.Trailer parent);

    T visitInfo(PdfNodes.Info parent);

    T visitCatalog(PdfNodes.Catalog parent);

    T visitMetadata(PdfNodes.Metadata parent);

    T visitOutline(PdfNodes.Outline parent);

    T visitForm(PdfNodes.Form parent);

    T visitPageTree(PdfNodes.PageTree parent);
}
