package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer's error callback: told why the document could not be shown.
 */
public interface OnErrorListener {

    void onError(Throwable t);
}
