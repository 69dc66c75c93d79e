// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a PDF renderer: shows the pages of a PDF file one under the other, at the view's width,
 * in a vertical scroll, each drawn with PdfRenderer. Where PdfRenderer is missing or fails (a JVM host
 * such as Robolectric has no pdfium), the page count is read from the file itself (its /Type /Page
 * objects; a plain text page tree only) and each page is shown as a blank white page. A file without a
 * %PDF- header or without pages ends in the page-error listener. Load and page changes (the page at
 * the top of the scroll) are reported to the listeners.
 */
public class PDFView extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private int pageCount;
    private int currentPage = -1;
    private OnPageChangeListener onPageChange;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                int page = 0;
                while (page < pages.getChildCount() - 1 && pages.getChildAt(page + 1).getTop() <= t) page++;
                if (page != currentPage && page < pageCount) {
                    currentPage = page;
                    if (onPageChange != null) onPageChange.onPageChanged(page, pageCount);
                }
            }
        };
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void show(Configurator c) {
        pages.removeAllViews();
        pageCount = 0;
        currentPage = -1;
        onPageChange = c.onPageChange;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try {
            render(c, width);
        } catch (Throwable unavailable) {
            pages.removeAllViews();
            pageCount = 0;
        }
        if (pageCount == 0) {
            try {
                String pdf = new String(Files.readAllBytes(c.file.toPath()), StandardCharsets.ISO_8859_1);
                Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(pdf);
                while (pdf.startsWith("%PDF-") && page.find()) pageCount++;
                if (pageCount == 0) throw new IOException("not a PDF file, or no pages: " + c.file);
            } catch (IOException e) {
                if (c.onPageError != null) c.onPageError.onPageError(0, e);
                return;
            }
            for (int i = 0; i < pageCount; i++) {
                View blank = new View(getContext());
                blank.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 297 / 210);
                lp.bottomMargin = i < pageCount - 1 ? c.spacing : 0;
                pages.addView(blank, lp);
            }
        }
        if (c.onLoad != null) c.onLoad.loadComplete(pageCount);
        if (pageCount > 0) {
            int first = Math.min(Math.max(c.defaultPage, 0), pageCount - 1);
            currentPage = first;
            final int top = first;
            scrollView.post(() -> scrollView.scrollTo(0, pages.getChildAt(top) == null ? 0 : pages.getChildAt(top).getTop()));
            if (c.onPageChange != null) c.onPageChange.onPageChanged(first, pageCount);
        }
    }

    /** Draws the file's pages with PdfRenderer; throws where it is missing or fails. */
    private void render(Configurator c, int width) throws IOException {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    if (page.getWidth() <= 0 || page.getHeight() <= 0) throw new IOException("PdfRenderer gave no page size");
                    int height = width * page.getHeight() / page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = i < pageCount - 1 ? c.spacing : 0;
                    pages.addView(image, lp);
                }
            }
        }
    }

    /** Collects the settings of one load; load() shows the file. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private OnLoadCompleteListener onLoad;
        private OnPageErrorListener onPageError;
        private OnPageChangeListener onPageChange;

        private Configurator(File file) {
            this.file = file;
        }

        /** Pages are always laid out vertically here. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageError = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        /** PdfRenderer draws no annotations. */
        public Configurator enableAnnotationRendering(boolean annotations) {
            return this;
        }

        /** Password-protected files are not opened by PdfRenderer. */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            this.spacing = (int) (spacingDp * getResources().getDisplayMetrics().density);
            return this;
        }

        public void load() {
            show(this);
        }
    }
}
