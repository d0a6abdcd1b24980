package com.artifex.mupdf.fitz;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the MuPDF document, on android.graphics.pdf.PdfRenderer: openDocument opens a PDF
 * file (null if it can't be opened), countPages gives its page count, destroy releases it.
 */
public class Document {

    private final PdfRenderer renderer;

    private Document(PdfRenderer renderer) {
        this.renderer = renderer;
    }

    public static Document openDocument(String filename) {
        ParcelFileDescriptor descriptor = null;
        try {
            descriptor = ParcelFileDescriptor.open(new File(filename), ParcelFileDescriptor.MODE_READ_ONLY);
            return new Document(new PdfRenderer(descriptor));
        } catch (IOException | RuntimeException e) {
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public int countPages() {
        return renderer.getPageCount();
    }

    /**
     * Closing the renderer also closes the file it was opened on.
     */
    public void destroy() {
        renderer.close();
    }
}
