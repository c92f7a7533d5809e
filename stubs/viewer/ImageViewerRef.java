/*
 * Stand-in for the Stfalcon ImageViewer library's viewer handle (the library is not served): holds
 * the dialog that shows the images.
 */
package viewer;

import viewerdialog.DialogHost;

public final class ImageViewerRef {
    public final int kind;
    public final boolean flag;
    public DialogHost dialogHost;

    public ImageViewerRef(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
