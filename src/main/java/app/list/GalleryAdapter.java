/*
 * Shows image files in a grid of square thumbnails for GalleryActivity, with an optional selection
 * mode. setFiles replaces the file list, clears the selection and sends message 0 to the handler.
 * getView loads each file with Glide and marks its check box from selectedPositions.
 * getSelectedFiles maps the stored positions back to files.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.util.Preconditions;

import java.io.File;
import java.util.ArrayList;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.GalleryActivity;

public final class GalleryAdapter extends BaseAdapter {
    public final ArrayList files;
    public final GalleryActivity activity;
    /**
     * -1 means no explicit size, and tiles keep their layout's own dimensions.
     */
    public int columnWidth;
    public final androidx.appcompat.app.d_2 handler;
    public final LayoutInflater inflater;
    public boolean selectionMode;
    /**
     * Holds boxed positions into files, so it must be cleared whenever files is replaced.
     */
    public final ArrayList selectedPositions = new ArrayList();

    public GalleryAdapter(GalleryActivity galleryActivity) {
        ArrayList arrayList = new ArrayList();
        this.files = arrayList;
        this.columnWidth = -1;
        this.selectionMode = false;
        this.activity = galleryActivity;
        this.inflater = LayoutInflater.from(galleryActivity);
        this.handler = new androidx.appcompat.app.d_2(this);
    }

    /**
     * Returns the files in the order their positions were added to the selection, not in list
     * order.
     */
    public final ArrayList getSelectedFiles() {
        ArrayList list = new ArrayList();
        ArrayList selectedPositions = this.selectedPositions;
        int size = selectedPositions.size();
        int i = 0;
        while (i < size) {
            Object position = selectedPositions.get(i);
            i++;
            int index = (Integer) position;
            ArrayList files = this.files;
            if (index <= files.size()) {
                list.add((File) files.get(index));
            }
        }
        return list;
    }

    public final void setFiles(ArrayList list) {
        // Old positions would point at the wrong files after the swap, so the selection is dropped
        // first.
        this.selectedPositions.clear();
        ArrayList files = this.files;
        files.clear();
        files.addAll(list);
        this.handler.sendEmptyMessage(0);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.files.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Unlike DeviceListAdapter, an out-of-range position throws here.
        return (File) this.files.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        GalleryViewHolder galleryViewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_gallery, viewGroup, false);
            galleryViewHolder = new GalleryViewHolder();
            galleryViewHolder.container = (ConstraintLayout) view.findViewById(R.id.const_gallery_item);
            galleryViewHolder.imageView = (ImageView) view.findViewById(R.id.iv_image);
            galleryViewHolder.nameView = (TextView) view.findViewById(R.id.tv_file_name);
            galleryViewHolder.checkBox = (ImageView) view.findViewById(R.id.iv_check_box);
            view.setTag(galleryViewHolder);
        } else {
            galleryViewHolder = (GalleryViewHolder) view.getTag();
        }
        int width = this.columnWidth;
        // Width and height both take the column width, so a value of 300 gives a 300×300 tile.
        if (width != -1) {
            ViewGroup.LayoutParams layoutParams = galleryViewHolder.container.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the check box occupies no space outside
        // selection mode.
        galleryViewHolder.checkBox.setVisibility(this.selectionMode ? 0 : 8);
        if (this.selectionMode) {
            // The match is made on the boxed position, so it reflects the row index, not the file.
            galleryViewHolder.checkBox.setSelected(this.selectedPositions.contains(Integer.valueOf(position)));
        }
        File file = (File) this.files.get(position);
        Preconditions.checkNotNull(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide.with the activity ties the load to that activity's lifecycle; centerCrop fills the
        // square tile.
        RequestBuilder request = Glide.with(this.activity).load(file).centerCrop();
        ImageView imageView = galleryViewHolder.imageView;
        request.into(imageView);
        File file2 = (File) this.files.get(position);
        galleryViewHolder.nameView.setText(file2.getName());
        return view;
    }
}
