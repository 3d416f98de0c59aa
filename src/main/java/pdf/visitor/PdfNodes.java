/*
 * Groups the empty marker classes that name the node kinds of a visited PDF tree. No nested class
 * has fields or methods, so a node's kind can be told only by its class.
 */
package pdf.visitor;

/** The node types of a visited PDF tree. */
public final class PdfNodes {
    public static class Outline { }
    public static class Shading { }
    public static class Body { }
    public static class Page { }
    public static class Comment { }
    public static class Font { }
    public static class Encryption { }
    public static class PageTree { }
    public static class Info { }
    public static class XrefStream { }
    public static class Metadata { }
    public static class Array { }
    public static class Catalog { }
    public static class FontFile { }
    public static class XrefTable { }
    public static class Attachment { }
    public static class Form { }
    public static class Trailer { }
    public static class Annotation { }
    public static class IndirectObject { }
    public static class ObjectStream { }
    public static class Stream { }
    public static class Image { }
    public static class Header { }
    public static class ContentStream { }
    public static class Field { }
    public static class Dictionary { }

    /**
     * Private so the holder itself is never instantiated; only its nested classes are.
     */
    private PdfNodes() { }
}
