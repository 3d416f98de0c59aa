package pdf.visitor.core;

import pdf.resources.Resource;

/**
 * The calls every visitor of the PDF tree answers besides the per-node ones: the tree's root, its
 * leaves, and entering and leaving a resource.
 */
public interface CoreVisitor {
    void visitRoot(RootNode parent);

    void visitLeaf(LeafNode parent);

    void enterResource(Resource resource);

    void exitResource(Resource resource);
}
