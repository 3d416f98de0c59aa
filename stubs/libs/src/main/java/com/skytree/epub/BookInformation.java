/*
 * Stand-in for SkyEpub's BookInformation (com.skytree.epub, a commercial SDK on no registry): the
 * record of one installed EPUB. makeInformation reads the book (a zip): META-INF/container.xml
 * names the OPF, whose title, spine and rendition:layout give the title, the chapter count and
 * whether the book is fixed-layout; spinePaths the zip entries of the spine items in order; the NCX
 * named by the spine its table of contents.
 */
package com.skytree.epub;

import android.content.Context;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BookInformation {
    public int bookCode;
    public String title = "";
    public String fileName;
    public String baseDirectory;
    public int spineCount;
    public boolean isFixedLayout;
    public final List<String> spinePaths = new ArrayList<>();
    public final NavPoints navPoints = new NavPoints();

    public BookInformation() {
    }

    public BookInformation(String fileName, String baseDirectory, Context context) {
        this.fileName = fileName;
        this.baseDirectory = baseDirectory;
    }

    public void makeInformation() {
        try (ZipFile zip = new ZipFile(new File(baseDirectory, fileName))) {
            Element rootfile = (Element) read(zip, "META-INF/container.xml").getElementsByTagName("rootfile").item(0);
            Document opf = read(zip, rootfile.getAttribute("full-path"));
            NodeList titles = opf.getElementsByTagName("dc:title");
            if (titles.getLength() > 0) title = titles.item(0).getTextContent().trim();
            NodeList refs = opf.getElementsByTagName("itemref");
            spineCount = refs.getLength();
            String opfPath = rootfile.getAttribute("full-path");
            String dir = opfPath.substring(0, opfPath.lastIndexOf('/') + 1);
            NodeList items = opf.getElementsByTagName("item");
            for (int r = 0; r < refs.getLength(); r++) {
                String idref = ((Element) refs.item(r)).getAttribute("idref");
                for (int i = 0; i < items.getLength(); i++) {
                    Element item = (Element) items.item(i);
                    if (idref.equals(item.getAttribute("id"))) spinePaths.add(dir + item.getAttribute("href"));
                }
            }
            String ncxId = ((Element) opf.getElementsByTagName("spine").item(0)).getAttribute("toc");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                if (!ncxId.isEmpty() && ncxId.equals(item.getAttribute("id"))) readNcx(read(zip, dir + item.getAttribute("href")), dir);
            }
            NodeList metas = opf.getElementsByTagName("meta");
            for (int i = 0; i < metas.getLength(); i++) {
                Element meta = (Element) metas.item(i);
                if ("rendition:layout".equals(meta.getAttribute("property"))) {
                    isFixedLayout = "pre-paginated".equals(meta.getTextContent().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("not an EPUB: " + fileName, e);
        }
    }

    private void readNcx(Document ncx, String dir) {
        NodeList points = ncx.getElementsByTagName("navPoint");
        for (int i = 0; i < points.getLength(); i++) {
            Element point = (Element) points.item(i);
            String text = point.getElementsByTagName("text").item(0).getTextContent().trim();
            String src = ((Element) point.getElementsByTagName("content").item(0)).getAttribute("src").split("#")[0];
            navPoints.list.add(new NavPoint(text, spinePaths.indexOf(dir + src)));
        }
    }

    private static Document read(ZipFile zip, String name) throws Exception {
        ZipEntry entry = zip.getEntry(name);
        try (InputStream in = zip.getInputStream(entry)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
    }
}
