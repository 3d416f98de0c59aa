package pdf.visitor.core;

/** The result for a node that has no answer of its own: null unless overridden. */
public class CoreResultVisitorBase<T> implements CoreResultVisitor<T> {
    public T visitDefault(Object node) {
        return null;
    }
}
