package pdf.visitor;

import pdf.resources.Resource;

import pdf.visitor.core.LeafNode;
import pdf.visitor.core.RootNode;

/**
 * A no-op version of every callback, including visitRoot, visitLeaf and the resource pair
 * inherited from CoreVisitor. Subclass it and override only the callbacks you need. All the others
 * stay silent.
 */
public class EmptyVisitor implements PdfVisitor {
    /**
     * Root and leaf nodes get one visit call each, not an enter and exit pair.
     */
    @Override
    public void visitRoot(RootNode parent) {
        // do nothing
    }

    /**
     * This receives every LeafNode. Overriding it here affects leaves of all kinds.
     */
    @Override
    public void visitLeaf(LeafNode parent) {
        // do nothing
    }

    /**
     * Every body in this class is empty. An override never needs to call super, because there is
     * nothing to keep.
     */
    @Override
    public void enterOutline(PdfNodes.Outline parent) {
        // do nothing
    }

    @Override
    public void enterShading(PdfNodes.Shading parent) {
        // do nothing
    }

    @Override
    public void enterBody(PdfNodes.Body parent) {
        // do nothing
    }

    @Override
    public void enterPage(PdfNodes.Page parent) {
        // do nothing
    }

    /**
     * Comment nodes have both an enter and an exit callback. Override both if state is pushed on
     * enter and popped on exit.
     */
    @Override
    public void enterComment(PdfNodes.Comment parent) {
        // do nothing
    }

    @Override
    public void exitComment(PdfNodes.Comment parent) {
        // do nothing
    }

    @Override
    public void enterFont(PdfNodes.Font parent) {
        // do nothing
    }

    @Override
    public void enterEncryption(PdfNodes.Encryption parent) {
        // do nothing
    }

    @Override
    public void enterPageTree(PdfNodes.PageTree parent) {
        // do nothing
    }

    @Override
    public void enterInfo(PdfNodes.Info parent) {
        // do nothing
    }

    @Override
    public void enterXrefStream(PdfNodes.XrefStream parent) {
        // do nothing
    }

    @Override
    public void exitInfo(PdfNodes.Info parent) {
        // do nothing
    }

    @Override
    public void enterMetadata(PdfNodes.Metadata parent) {
        // do nothing
    }

    @Override
    public void exitFont(PdfNodes.Font parent) {
        // do nothing
    }

    @Override
    public void enterArray(PdfNodes.Array parent) {
        // do nothing
    }

    @Override
    public void exitPageTree(PdfNodes.PageTree parent) {
        // do nothing
    }

    @Override
    public void enterCatalog(PdfNodes.Catalog parent) {
        // do nothing
    }

    @Override
    public void enterFontFile(PdfNodes.FontFile parent) {
        // do nothing
    }

    @Override
    public void exitArray(PdfNodes.Array parent) {
        // do nothing
    }

    @Override
    public void enterXrefTable(PdfNodes.XrefTable parent) {
        // do nothing
    }

    @Override
    public void exitXrefTable(PdfNodes.XrefTable parent) {
        // do nothing
    }

    @Override
    public void enterAttachment(PdfNodes.Attachment parent) {
        // do nothing
    }

    @Override
    public void enterForm(PdfNodes.Form parent) {
        // do nothing
    }

    @Override
    public void enterTrailer(PdfNodes.Trailer parent) {
        // do nothing
    }

    @Override
    public void exitShading(PdfNodes.Shading parent) {
        // do nothing
    }

    @Override
    public void exitPage(PdfNodes.Page parent) {
        // do nothing
    }

    @Override
    public void enterAnnotation(PdfNodes.Annotation parent) {
        // do nothing
    }

    @Override
    public void enterIndirectObject(PdfNodes.IndirectObject parent) {
        // do nothing
    }

    @Override
    public void enterObjectStream(PdfNodes.ObjectStream parent) {
        // do nothing
    }

    @Override
    public void enterStream(PdfNodes.Stream parent) {
        // do nothing
    }

    @Override
    public void enterImage(PdfNodes.Image parent) {
        // do nothing
    }

    @Override
    public void enterHeader(PdfNodes.Header parent) {
        // do nothing
    }

    @Override
    public void exitHeader(PdfNodes.Header parent) {
        // do nothing
    }

    @Override
    public void exitForm(PdfNodes.Form parent) {
        // do nothing
    }

    @Override
    public void exitEncryption(PdfNodes.Encryption parent) {
        // do nothing
    }

    @Override
    public void exitObjectStream(PdfNodes.ObjectStream parent) {
        // do nothing
    }

    @Override
    public void exitFontFile(PdfNodes.FontFile parent) {
        // do nothing
    }

    @Override
    public void enterContentStream(PdfNodes.ContentStream parent) {
        // do nothing
    }

    @Override
    public void exitImage(PdfNodes.Image parent) {
        // do nothing
    }

    @Override
    public void enterField(PdfNodes.Field parent) {
        // do nothing
    }

    @Override
    public void exitCatalog(PdfNodes.Catalog parent) {
        // do nothing
    }

    @Override
    public void exitContentStream(PdfNodes.ContentStream parent) {
        // do nothing
    }

    @Override
    public void exitStream(PdfNodes.Stream parent) {
        // do nothing
    }

    @Override
    public void exitOutline(PdfNodes.Outline parent) {
        // do nothing
    }

    @Override
    public void exitXrefStream(PdfNodes.XrefStream parent) {
        // do nothing
    }

    @Override
    public void exitField(PdfNodes.Field parent) {
        // do nothing
    }

    @Override
    public void exitTrailer(PdfNodes.Trailer parent) {
        // do nothing
    }

    @Override
    public void exitBody(PdfNodes.Body parent) {
        // do nothing
    }

    @Override
    public void enterDictionary(PdfNodes.Dictionary parent) {
        // do nothing
    }

    @Override
    public void exitDictionary(PdfNodes.Dictionary parent) {
        // do nothing
    }

    @Override
    public void exitAttachment(PdfNodes.Attachment parent) {
        // do nothing
    }

    @Override
    public void exitMetadata(PdfNodes.Metadata parent) {
        // do nothing
    }

    @Override
    public void exitAnnotation(PdfNodes.Annotation parent) {
        // do nothing
    }

    @Override
    public void exitIndirectObject(PdfNodes.IndirectObject parent) {
        // do nothing
    }

    /**
     * Resources are not PdfNodes types, but they still get their own enter and exit pair.
     */
    @Override
    public void enterResource(Resource resource) {
        // do nothing
    }

    @Override
    public void exitResource(Resource resource) {
        // do nothing
    }
}
