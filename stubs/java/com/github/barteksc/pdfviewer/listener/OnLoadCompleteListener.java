// Stand-in for the barteksc PDF renderer, written for this app: it does no network
// and draws nothing.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
