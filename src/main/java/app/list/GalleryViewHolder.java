/*
 * Caches a gallery tile's child views in the tile tag so GalleryAdapter reuses lookups.
 */
package app.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GalleryViewHolder {
    public ConstraintLayout container;
    public ImageView imageView;
    public ImageView checkBox;
    public TextView nameView;
}
