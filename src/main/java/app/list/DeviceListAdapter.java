/*
 * Backs an AdapterView of devices for DeviceListActivity, drawing each DeviceSet with a
 * channel-count icon, its name and its IP. It opens a detail screen when a row's edit icon is
 * tapped. getView builds or reuses a row through a DeviceViewHolder kept in the view tag and tags
 * the edit icon with its item; onClick reads that tag to choose the screen. The constructor copies
 * the items into this adapter's own list, and updateItems replaces them and then sends message 0
 * to the handler.
 */
package app.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.logging.UtilityHub;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import logging.AppLog;

import java.util.ArrayList;

import res.NetStringDecoder;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.ConfirmDeviceSerialActivity;
import tw.norvatia.mcms.activity.DeviceInfoActivity;
import tw.norvatia.mcms.activity.DeviceListActivity;
import tw.norvatia.mcms.objects.DeviceSet;

public final class DeviceListAdapter extends BaseAdapter implements View.OnClickListener {
    public final DeviceListActivity activity;
    /**
     * Built with this adapter; it receives empty message 0 after each item replacement.
     */
    public final androidx.appcompat.app.d_2 handler;
    public final LayoutInflater inflater;
    public final ArrayList items = new ArrayList();

    /**
     * addAll copies the references, so later changes to the caller's list do not reach this
     * adapter.
     */
    public DeviceListAdapter(DeviceListActivity activity, ArrayList arrayList) {
        this.handler = new androidx.appcompat.app.d_2(this);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items.addAll(arrayList);
    }

    /**
     * Locks on the adapter while clearing, refilling and signalling, so two concurrent updates
     * cannot interleave their clear and add steps.
     */
    public final void updateItems(ArrayList arrayList) {
        synchronized (this) {
            this.items.clear();
            this.items.addAll(arrayList);
            this.handler.sendEmptyMessage(0);
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        if (position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        DeviceViewHolder deviceViewHolder;
        // A fresh row gets its children looked up once and stored in the tag; recycled rows reuse
        // that holder.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_device_list, parent, false);
            deviceViewHolder = new DeviceViewHolder();
            deviceViewHolder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            deviceViewHolder.nameView = (AppCompatTextView) view.findViewById(R.id.tv_name);
            deviceViewHolder.infoView = (AppCompatTextView) view.findViewById(R.id.tv_info);
            // The edit icon is resolved by resource name at run time and may be absent, hence the
            // null checks. This adapter serves as its click handler.
            deviceViewHolder.editView = (ImageView) view.findViewById(NetStringDecoder.getIdentifier(this.activity, "iv_edit"));
            ImageView imageView = deviceViewHolder.editView;
            if (imageView != null) {
                imageView.setOnClickListener(this);
            }
            view.setTag(deviceViewHolder);
        } else {
            deviceViewHolder = (DeviceViewHolder) view.getTag();
        }
        // A position beyond the list returns the row unchanged, still showing its previous
        // content.
        if (position < this.items.size()) {
            Object item = getItem(position);
            ImageView imageView2 = deviceViewHolder.editView;
            if (imageView2 != null) {
                // Tagging the edit icon with the item lets onClick know which device was tapped.
                imageView2.setTag(item);
            }
            if (item instanceof DeviceSet) {
                DeviceSet deviceSet = (DeviceSet) item;
                int channelNum = deviceSet.channelNum;
                UtilityHub hub = AppLog.hub;
                Intrinsics.checkNotNullParameter("getChannelNum:" + channelNum, "message");
                UtilityHub.logDebug("ListAdapter", "getChannelNum:" + channelNum);
                int count = deviceSet.channelNum;
                // A P2P device always gets the P2P icon; otherwise the count picks the icon. 0 and
                // 1 have their own icons, 2–4 uses the 4-channel icon, 5–9 the 9-channel icon,
                // 10–16 the 16-channel icon, above 16 the 16-plus icon, and negative counts the
                // question icon. For example, 7 channels shows the 9-channel icon.
                int iconRes = deviceSet.isP2P ? R.drawable.list_p2p_icon : count == 0 ? R.drawable.list_0ch_icon : count == 1 ? R.drawable.list_1ch_icon : (count <= 1 || count > 4) ? (count <= 4 || count > 9) ? (count <= 9 || count > 16) ? count > 16 ? R.drawable.list_16ch_plus_icon : R.drawable.list_question_icon : R.drawable.list_16ch_icon : R.drawable.list_9ch_icon : R.drawable.list_4ch_icon;
                deviceViewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.activity, iconRes));
                deviceViewHolder.nameView.setText(deviceSet.deviceName);
                deviceViewHolder.infoView.setText(deviceSet.ip);
                Intrinsics.checkNotNullParameter("name:" + deviceSet.deviceName + " isP2P:" + deviceSet.isP2P, "message");
                UtilityHub.logDebug("ListAdapter", "name:" + deviceSet.deviceName + " isP2P:" + deviceSet.isP2P);
            }
            return view;
        }
        return view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent obj;
        Intent intent = null;
        // Only taps on the edit icon act. A P2P device opens ConfirmDeviceSerialActivity with
        // isAdd false under "device"; any other DeviceSet opens DeviceInfoActivity under "data". A
        // tag that is not a DeviceSet leaves intent null, and nothing starts.
        if (view.getId() == NetStringDecoder.getIdentifier(this.activity, "iv_edit")) {
            Bundle bundle = new Bundle();
            if (view.getTag() instanceof DeviceSet) {
                DeviceSet deviceSet = (DeviceSet) view.getTag();
                if (deviceSet.isP2P) {
                    bundle.putBoolean("isAdd", false);
                    bundle.putParcelable("device", deviceSet);
                    obj = new Intent(this.activity, ConfirmDeviceSerialActivity.class);
                } else {
                    String str = "device serial:" + deviceSet.deviceSerial;
                    UtilityHub hub = AppLog.hub;
                    Intrinsics.checkNotNullParameter(str, "message");
                    UtilityHub.logDebug("ListAdapter", str);
                    bundle.putParcelable("data", deviceSet);
                    obj = new Intent(this.activity, DeviceInfoActivity.class);
                }
                intent = obj;
            }
            if (intent != null) {
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            }
        }
    }
}
