/*
 * Implements all 27 ResultVisitor methods by passing the node to visitDefault from
 * CoreResultVisitorBase and returning its result. A subclass overrides only the node types it
 * needs, and every other node type gets whatever visitDefault returns. visitDefault must take a
 * type that accepts every PdfNodes class passed to it here.
 */
package pdf.visitor;

import pdf.visitor.core.CoreResultVisitorBase;

// Every node falls back to the default result.
public class VisitorResultBase<T> extends CoreResultVisitorBase<T> implements ResultVisitor<T> {
    /**
     * Overriding only this method gives font-file nodes their own result; the other 26 types still
     * go to visitDefault.
     */
    @Override
    public T visitFontFile(PdfNodes.FontFile parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitHeader(PdfNodes.Header parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitComment(PdfNodes.Comment parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitXrefStream(PdfNodes.XrefStream parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitXrefTable(PdfNodes.XrefTable parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitContentStream(PdfNodes.ContentStream parent) {
        return visitDefault(parent);
    }

    /**
     * Each method calls visitDefault directly and never calls another visit method, so overriding
     * visitDictionary does not change the result for Stream or ContentStream nodes.
     */
    @Override
    public T visitDictionary(PdfNodes.Dictionary parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitShading(PdfNodes.Shading parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitAnnotation(PdfNodes.Annotation parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitObjectStream(PdfNodes.ObjectStream parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitFont(PdfNodes.Font parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitField(PdfNodes.Field parent) {
        return visitDefault(parent);
    }

    /**
     * An indirect-object node gets the default result here; any treatment of its contents depends
     * on what visitDefault does.
     */
    @Override
    public T visitIndirectObject(PdfNodes.IndirectObject parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitArray(PdfNodes.Array parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitBody(PdfNodes.Body parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitAttachment(PdfNodes.Attachment parent) {
        return visitDefault(parent);
    }

    /**
     * To treat all stream-like nodes alike, override visitStream, visitContentStream,
     * visitObjectStream and visitXrefStream, or override visitDefault.
     */
    @Override
    public T visitStream(PdfNodes.Stream parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitPage(PdfNodes.Page parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitEncryption(PdfNodes.Encryption parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitImage(PdfNodes.Image parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitTrailer(PdfNodes.Trailer parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitInfo(PdfNodes.Info parent) {
        return visitDefault(parent);
    }

    /**
     * Returns exactly what visitDefault returns, with no change and no extra step.
     */
    @Override
    public T visitCatalog(PdfNodes.Catalog parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitMetadata(PdfNodes.Metadata parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitOutline(PdfNodes.Outline parent) {
        return visitDefault(parent);
    }

    @Override
    public T visitForm(PdfNodes.Form parent) {
        return visitDefault(parent);
    }

    /**
     * The last of the 27 delegating methods; a new node type in ResultVisitor needs one more
     * method of this form.
     */
    @Override
    public T visitPageTree(PdfNodes.PageTree parent) {
        return visitDefault(parent);
    }
}
