package pdf.visitor.core;

/** A node of the visited PDF tree without children. */
public class LeafNode {
}
