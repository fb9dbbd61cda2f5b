// Stand-in for the barteksc PDF renderer, written for this app: it does no network
// and draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** PDF view; keeps the document bytes and counts their pages, but renders nothing. */
public class PDFView extends View {

    /**
     * A page object's "/Type /Page" entry, with optional whitespace between the two names. The
     * name must end there (whitespace, a delimiter or the end of the data), which rules out
     * "/Type /Pages".
     */
    private static final Pattern PAGE_TYPE =
            Pattern.compile("/Type[\\x00\\t\\n\\f\\r ]*/Page(?![^\\x00\\t\\n\\f\\r ()<>\\[\\]{}/%])");

    private byte[] documentBytes;
    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The bytes given to the last load(), or null before any. */
    public byte[] getDocumentBytes() {
        return documentBytes;
    }

    static int countPages(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        Matcher matcher = PAGE_TYPE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {

        private final byte[] bytes;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /** Stores the document in the view and reports its page count straight away. */
        public void load() {
            documentBytes = bytes;
            pageCount = countPages(bytes);
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }
}
