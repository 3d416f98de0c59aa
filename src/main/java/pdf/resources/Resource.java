package pdf.resources;

/** A resource of a page (font, image, ...), entered and left while visiting. */
public class Resource {
}
