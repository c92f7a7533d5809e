/*
 * Shows the files of the app's external media folder in a grid, where a tap opens them in a viewer
 * and a selection can be chosen for deletion. The delete icon's selected state is the
 * selection-mode flag: onClick toggles it and copies it into the adapter's selectionMode. In that
 * mode item taps toggle entries in selectedPositions instead of opening the viewer, and a further
 * delete click with files chosen shows a confirmation whose confirm button runs
 * ActionClickListener. Outside that mode a tapped file opens in a dialog-hosted viewer with an
 * overlay, built from the adapter's file list and the tapped position. Each onStart launches
 * GalleryTaskCoroutine on the IO dispatcher.
 */
package tw.norvatia.mcms.activity;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.callback.MixedActionLambda;

import app.list.GalleryAdapter;
import app.list.NoOpScrollListener;

import androidx.core.content.ContextCompat;

import logging.AppLog;

import databinding.GalleryBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.logging.UtilityHub;

import prefs.PreferenceStore;

import app.gallery.GalleryTaskCoroutine;

import text.StringUtils2;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.views.OverlayView;

import app.ui.ActionClickListener;
import app.ui.GalleryFactory;
import app.ui.MyHandler;

import viewer.ImageViewerRef;

import viewerconfig.DialogController;

import viewerdialog.DialogHost;

public final class GalleryActivity extends AbstractActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnLongClickListener {
    public PreferenceStore mediaStore;

    /**
     * Built in the constructor from a GalleryFactory with 0 and read only through getBinding.
     */
    public final Lazy binding$delegate;

    public GalleryAdapter galleryAdapter;

    /**
     * Replaced on each item click that opens a file.
     */
    public ImageViewerRef viewer;

    /**
     * Overlay of the file opened most recently; onItemClick hands it to the DialogController.
     */
    public OverlayView overlayView;

    public MyHandler fileLoader;

    public final Point screenPoint = new Point();

    public GalleryActivity() {
        GalleryFactory factory = new GalleryFactory(this, 0);
        this.binding$delegate = LazyKt.lazy(factory);
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id and takes the return branch, as does any id other than the
        // back and delete icons.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id.intValue() == R.id.iv_go_back) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == null || id.intValue() != R.id.iv_delete) {
            return;
        } else {
            // In selection mode, a click with nothing chosen leaves selection mode. Otherwise it
            // shows a confirmation whose message puts the selection count in place of %x, for
            // example 3 for three chosen files.
            if (view.isSelected()) {
                GalleryAdapter galleryAdapter = this.galleryAdapter;
                ArrayList selectedFiles = galleryAdapter.getSelectedFiles();
                if (selectedFiles.isEmpty()) {
                    view.setSelected(false);
                    GalleryAdapter galleryAdapter2 = this.galleryAdapter;
                    galleryAdapter2.selectionMode = false;
                    galleryAdapter2.handler.sendEmptyMessage(0);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(R.string.sure_to_delete);
                String string = getString(R.string.select_x_pictures);
                builder.setMessage(StringUtils2.replace(string, "%x", "" + selectedFiles.size()));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.setPositiveButton(R.string.confirm, new ActionClickListener(view, this));
                Dialog create = builder.create();
                create.show();
                return;
            }
            // Outside selection mode the click enters it. The icon's selected flag and the
            // adapter's selectionMode are set together, and message 0 goes to the adapter's
            // handler after each change.
            view.setSelected(true);
            GalleryAdapter galleryAdapter3 = this.galleryAdapter;
            galleryAdapter3.selectionMode = true;
            galleryAdapter3.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        getBinding().ivDelete.setOnClickListener(this);
        // The long-press listener on the delete icon is what lets onLongClick select every file.
        getBinding().ivDelete.setOnLongClickListener(this);
        getBinding().ivGoBack.setOnClickListener(this);
        this.mediaStore = new PreferenceStore(this);
        this.fileLoader = new MyHandler(this);
        this.galleryAdapter = new GalleryAdapter(this);
        getBinding().gridView.setOnScrollListener(new NoOpScrollListener());
        getBinding().gridView.setOnItemClickListener(this);
        getBinding().gridView.setOnItemLongClickListener(this);
        GridView gridView = getBinding().gridView;
        GalleryAdapter galleryAdapter = this.galleryAdapter;
        gridView.setAdapter(galleryAdapter);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // While the delete icon is selected, a tap toggles position i. Integer.valueOf makes
        // remove drop the value i rather than the element at index i, so tapping position 3 twice
        // leaves the list as it was.
        if (getBinding().ivDelete.isSelected()) {
            GalleryAdapter galleryAdapter = this.galleryAdapter;
            ArrayList arrayList = galleryAdapter.selectedPositions;
            if (arrayList.contains(Integer.valueOf(i))) {
                arrayList.remove(Integer.valueOf(i));
            } else {
                arrayList.add(Integer.valueOf(i));
            }
            galleryAdapter.handler.sendEmptyMessage(0);
            return;
        }
        GalleryAdapter galleryAdapter2 = this.galleryAdapter;
        ArrayList arrayList2 = galleryAdapter2.files;
        // A position past the end of files is logged and ignored, and no viewer opens.
        if (i >= arrayList2.size()) {
            UtilityHub.logWarning(AppLog.hub, "GalleryActivity", "something wrong!!! onItemClick position >= list.size!!");
            return;
        }
        File file = (File) arrayList2.get(i);
        // The overlay shows the tapped file and is built before the controller so it can be passed
        // in as controller.overlay.
        OverlayView overlayView2 = new OverlayView(this, null, 0);
        overlayView2.showFile(file);
        overlayView2.callback = new MixedActionLambda(2, overlayView2, this);
        overlayView2.provider = new GalleryFactory(this, 1);
        this.overlayView = overlayView2;
        // These view lookups only feed debug logs; no layout is changed.
        View findViewById = overlayView2.findViewById(R.id.const_header);
        if (findViewById != null) {
            UtilityHub.logDebug("GalleryActivity",
                    "top height:" + findViewById.getMeasuredHeight() + " -> " + this.screenPoint.y);
        }
        OverlayView overlayView3 = this.overlayView;
        View findViewById2 = overlayView3 != null ? overlayView3.findViewById(R.id.tv_file_name) : null;
        if (findViewById2 != null) {
            int[] iArr = new int[2];
            findViewById2.getLocationOnScreen(iArr);
            UtilityHub.logDebug("GalleryActivity", "top:" + iArr[0] + " -> " + iArr[1]);
        }
        androidx.fragment.app.a1_2 loader = new androidx.fragment.app.a1_2(24, this);
        DialogController controller = new DialogController(arrayList2, loader);
        controller.color = ContextCompat.getColor(this, R.color.holo_gary);
        controller.position = i;
        controller.overlay = this.overlayView;
        controller.padding = new int[]{200, 300, 200, 300};
        controller.adapterCallback = new androidx.fragment.app.c_2(11, this, arrayList2);
        ImageViewerRef imageViewerRef = new ImageViewerRef(10, false);
        DialogHost dialogHost = new DialogHost(this, controller);
        imageViewerRef.dialogHost = dialogHost;
        // The dialog is shown only for a non-empty list, but the viewer reference is stored either
        // way.
        if (!arrayList2.isEmpty()) {
            dialogHost.opened = true;
            dialogHost.dialog.show();
        } else {
            Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
        this.viewer = imageViewerRef;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        // In selection mode the long press is not consumed. Otherwise it clicks the delete icon,
        // which enters selection mode through onClick, and reports the press as handled.
        if (getBinding().ivDelete.isSelected()) {
            return false;
        }
        getBinding().ivDelete.performClick();
        return true;
    }

    @Override
    public final boolean onLongClick(View view) {
        // With selection mode on and getSelectedFiles empty, every index from 0 to files.size()-1
        // is added first, so 5 files give positions 0 through 4. The click that follows then runs
        // onClick's selection-mode branch. The method returns false in every case.
        if (Objects.equals(view, getBinding().ivDelete) && getBinding().ivDelete.isSelected()) {
            GalleryAdapter galleryAdapter = this.galleryAdapter;
            if (galleryAdapter.getSelectedFiles().isEmpty()) {
                GalleryAdapter galleryAdapter2 = this.galleryAdapter;
                int size = galleryAdapter2.files.size();
                for (int i = 0; i < size; i++) {
                    galleryAdapter2.selectedPositions.add(Integer.valueOf(i));
                }
                galleryAdapter2.handler.sendEmptyMessage(0);
            }
            getBinding().ivDelete.performClick();
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // A new coroutine starts in the lifecycle scope on every start, so coming back to the
        // screen runs it again.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new GalleryTaskCoroutine(this, null, 3));
    }

    public final ArrayList<File> listMediaFiles() {
        ArrayList<File> arrayList = new ArrayList<>();
        // A missing external directory or a null listing gives an empty list, never null.
        File externalFilesDir = getExternalFilesDir("media");
        if (externalFilesDir != null) {
            File[] listFiles = externalFilesDir.listFiles();
            if (listFiles != null) {
                // Newest capture first.
                Arrays.sort(listFiles, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
                // After the descending sort, where second is compared with first so a file
                // modified at 200 comes before one modified at 100, the array is copied into the
                // list in that order.
                arrayList.addAll(Arrays.asList(Arrays.copyOf(listFiles, listFiles.length)));
            }
        }
        return arrayList;
    }

    /** The empty-gallery text shows only when no files were found. */
    public final void onMediaFilesLoaded(ArrayList<File> files) {
        getBinding().tvNoScreenCapture.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final GalleryBinding getBinding() {
        // The first call runs the factory set in the constructor; later calls return the same
        // binding.
        return (GalleryBinding) this.binding$delegate.getValue();
    }
}
