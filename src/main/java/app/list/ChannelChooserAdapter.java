/*
 * Shows channel names in a RecyclerView and reports taps on them. onCreateViewHolder inflates a
 * row, checks that its required views exist and attaches a binding to a ChannelViewHolder.
 * onBindViewHolder reads the item at the position from the public items list, sets its name and
 * installs an ItemClickListener. That listener forwards the tap to whatever is in this adapter's
 * listener field at click time.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.UtilityHub;

import app.player.ItemListener;

import binding.ChannelItemBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import java.util.ArrayList;

import model.ChannelInfo;

import tw.norvatia.ICMS.R;

import app.viewbinding.ViewBinder;

public final class ChannelChooserAdapter extends RecyclerView.Adapter {
    /**
     * Filled by callers; row positions index straight into this list.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Stays null until a caller sets it; while it is null, ItemClickListener drops row taps.
     */
    public ItemListener listener;

    /**
     * The context argument is not kept.
     */
    public ChannelChooserAdapter(Context context) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
        ChannelItemBinding binding = channelViewHolder.binding;
        UtilityHub hub = AppLog.hub;
        UtilityHub.logDebug("ChannelChooserAdapter", "position:" + position);
        // getOrNull returns null for a position outside the list, and the row then keeps whatever
        // it last showed.
        ChannelInfo channelInfo = (ChannelInfo) CollectionsKt.getOrNull(this.items, position);
        if (channelInfo == null) {
            return;
        }
        ((AppCompatTextView) binding.nameView).setText(channelInfo.name);
        ((ConstraintLayout) binding.root).setOnClickListener(new ItemClickListener(this, position, channelInfo));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        // missingId tracks the required view checked last, so the exception names the first one
        // absent. Without iv_icon it names iv_icon; with iv_icon but no tv_name it names tv_name.
        int missingId = R.id.iv_icon;
        if ((ImageView) ViewBinder.findChildViewById(view, R.id.iv_icon) != null) {
            missingId = R.id.tv_name;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.tv_name);
            if (appCompatTextView != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                ChannelItemBinding binding = new ChannelItemBinding(layout, appCompatTextView, 20, false);
                ChannelViewHolder channelViewHolder = new ChannelViewHolder(layout);
                // onBindViewHolder reads this binding, so it must be assigned before the holder is
                // returned.
                channelViewHolder.binding = binding;
                return channelViewHolder;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
