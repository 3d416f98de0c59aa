/*
 * Stand-in for SkyEpub's FixedControl (com.skytree.epub, a commercial SDK on no registry): the
 * fixed-layout page view. Shows one spine item of the EPUB a page in a WebView, read from the zip,
 * and reports each page it moves to.
 */
package com.skytree.epub;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

public class FixedControl extends FrameLayout {
    private final WebView webView;
    private final BookInformation book;
    private PageMovedListener pageMovedListener;
    private int pageIndex = -1;

    public FixedControl(Context context, String bookPath) {
        super(context);
        File file = new File(bookPath);
        book = new BookInformation(file.getName(), file.getParent(), context);
        book.makeInformation();
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageMovedListener(PageMovedListener listener) {
        pageMovedListener = listener;
    }

    public int getNumberOfPages() {
        return book.spinePaths.size();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public NavPoints getNavPoints() {
        return book.navPoints;
    }

    public String getTitle() {
        return book.title;
    }

    public void gotoPage(int index) {
        if (index < 0 || index >= getNumberOfPages()) return;
        String path = book.spinePaths.get(index);
        try (ZipFile zip = new ZipFile(new File(book.baseDirectory, book.fileName));
             InputStream in = zip.getInputStream(zip.getEntry(path))) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            webView.loadDataWithBaseURL("file:///" + path, html, "application/xhtml+xml", "UTF-8", null);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read page " + path, e);
        }
        pageIndex = index;
        if (pageMovedListener != null) pageMovedListener.onPageMoved(new PageInformation(index, getNumberOfPages()));
    }
}
