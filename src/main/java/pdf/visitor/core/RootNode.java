package pdf.visitor.core;

/** The root of a visited PDF tree. */
public class RootNode {
}
