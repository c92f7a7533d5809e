/*
 * Builds its view in code, a vertical RecyclerView whose ChannelChooserAdapter gets the channels
 * and the listener, so a tapped row reaches the listener passed to the constructor.
 */
package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.list.ChannelChooserAdapter;
import model.ChannelInfo;

/** Lists channels to choose from; the chosen one goes to the listener. */
public final class ChannelChooserDialog extends DialogFragment {
    /**
     * Fill this before the view is created; the adapter takes its items from it only then.
     */
    public final ArrayList<ChannelInfo> channels = new ArrayList<>();
    public final ItemListener listener;

    public ChannelChooserDialog(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ChannelChooserAdapter adapter = new ChannelChooserAdapter(inflater.getContext());
        // The channels are copied into the adapter, so later changes to channels don't show in an
        // open dialog.
        adapter.items.addAll(channels);
        adapter.listener = listener;
        list.setAdapter(adapter);
        return list;
    }
}
