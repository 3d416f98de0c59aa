package pdf.visitor.core;

/** A visitor that answers each node with a T. */
public interface CoreResultVisitor<T> {
}
