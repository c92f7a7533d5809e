/*
 * Caches a device row's child views in the row tag so DeviceListAdapter reuses lookups.
 */
package app.list;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

public final class DeviceViewHolder {
    public AppCompatTextView infoView;
    public ImageView editView;
    public ImageView iconView;
    public AppCompatTextView nameView;
}
