/*
 * Checks that ChannelChooserAdapter binds a channel's name into its row, and that a click reports
 * the row's position and item to whatever listener the adapter holds at click time.
 */
package list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.list.ChannelChooserAdapter;
import app.player.ItemListener;

import java.util.ArrayList;
import java.util.List;

import model.ChannelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tw.norvatia.ICMS.R;

/** A channel row shows its name and hands the picked channel to the listener set at click time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class ChannelChooserAdapterTest {
    @Test
    public void clickedRowReachesTheListenerSetAfterBinding() {
        Context context = RuntimeEnvironment.getApplication();
        ChannelChooserAdapter adapter = new ChannelChooserAdapter(context);
        ChannelInfo second = new ChannelInfo(2, 0, "Gate");
        // Items go straight into the adapter's list; binding reads them back by position.
        adapter.items.add(new ChannelInfo(1, 0, "Door"));
        adapter.items.add(second);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Binds position 1, holding channel 2, so the reported position can be told apart from the
        // channel's number.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Gate", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());

        // With no listener set the click must not throw, and it must record nothing.
        holder.itemView.performClick(); // no listener yet: ignored
        List<Object> picked = new ArrayList<>();
        // Set only after binding: the row's click has to read the field when clicked, not capture
        // it when bound.
        adapter.listener = (ItemListener) (position, item) -> {
            picked.add(position);
            picked.add(item);
        };
        holder.itemView.performClick();

        // Two entries mean exactly one callback, so the first click reported nothing.
        assertEquals(2, picked.size());
        // The adapter position (1) is reported, not the channel number (2).
        assertEquals(1, picked.get(0));
        assertSame(second, picked.get(1));
    }
}
