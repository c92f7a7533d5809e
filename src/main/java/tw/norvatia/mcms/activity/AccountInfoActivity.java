/*
 * Shows the signed-in account's details and routes taps on that screen to other activities.
 * onCreate inflates the layout, checks each required child view in turn and fills two
 * ActivityBinding holders, one for the account value, version text and split line, and one for the
 * device-list header views. It then registers this activity as the click listener. onStart reads
 * those holders to show a version label and the decrypted stored account ID, so it depends on
 * onCreate having finished. onClick branches on the tapped view's id: review, set password,
 * logout, device list, or add device.
 */
package tw.norvatia.mcms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.l0_2;
import androidx.lifecycle.LifecycleOwnerKt;

import binding.ActivityBinding;

import com.norvatia.libs.views.SafeAreaView;

import app.devices.DeviceCipher;

import androidx.activity.result.ActivityResultLauncher;

import app.feedback.AccountInfoMailer;

import java.text.DecimalFormat;
import java.util.Objects;

import net.grandcentrix.tray.core.ItemNotFoundException;

import kotlinx.coroutines.Dispatchers;
import nf.w_2;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;

import prefs.PreferenceStore;

import providers.ActivityProvider;

import q.d_2;

import tw.norvatia.ICMS.R;

import app.ui.ScreenTarget;

import util.NetStringDecoder;

import common.SplitButtonGroup;

/**
 * A single onClick handles every registered view by comparing ids, so each new clickable view
 * needs its own branch there.
 */
public final class AccountInfoActivity extends AbstractActivity implements View.OnClickListener {

    public static final int NONE = 0;

    // ViewBinding
    public ActivityBinding viewBinding;
    /**
     * Slots by position are device-list icon (first), new-device icon (second), device-list text
     * (third) and new-device text (fourth). onClick reads them by these positions. The field stays
     * null until onCreate reaches its assignment, which is why onClick null-checks it.
     */
    public ActivityBinding deviceListBinding;

    /**
     * Created on the first getValue call and then shared by onStart and the logout branch, both of
     * which cast it to PreferenceStore.
     */
    public final Lazy storage = LazyKt.lazy(new ActivityProvider(6, this));
    /**
     * The pattern keeps at most two decimals, so 3.456 formats as "3.46 MB" and 2.0 as "2 MB".
     */
    public final DecimalFormat sizeFormat = new DecimalFormat("#.## MB");

    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new l0_2(2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so root is the layout's own top view; it is cast to
        // ConstraintLayout further down.
        View root = getLayoutInflater().inflate(R.layout.activity_account_info, null, false);
        // Id of the child view that is checked last; reported if it is missing
        int missingId = R.id.btn_review;
        // Each break leaves this block with missingId still naming the view that was just looked
        // up, and control falls to the throw below. For example, if tv_header is absent, the
        // exception names tv_header. The return at the block's end skips the throw when every view
        // is present.
        bind:
        {
            // Several lookups only test that the view exists; their results are not kept.
            if ((Button) d_2.H(root, R.id.btn_review) == null) break bind;
            missingId = R.id.btn_set_password;
            if ((Button) d_2.H(root, R.id.btn_set_password) == null) break bind;
            missingId = R.id.tv_account;
            if ((AppCompatTextView) d_2.H(root, R.id.tv_account) == null) break bind;
            missingId = R.id.tv_account_value;
            AppCompatTextView accountValue = (AppCompatTextView) d_2.H(root, R.id.tv_account_value);
            if (accountValue == null) break bind;
            missingId = R.id.tv_header;
            if ((AppCompatTextView) d_2.H(root, R.id.tv_header) == null) break bind;
            missingId = R.id.tv_password;
            if ((AppCompatTextView) d_2.H(root, R.id.tv_password) == null) break bind;
            missingId = R.id.tv_password_value;
            if ((AppCompatTextView) d_2.H(root, R.id.tv_password_value) == null) break bind;
            missingId = R.id.tv_system_info;
            if ((AppCompatTextView) d_2.H(root, R.id.tv_system_info) == null) break bind;
            missingId = R.id.tv_version;
            AppCompatTextView versionText = (AppCompatTextView) d_2.H(root, R.id.tv_version);
            if (versionText == null) break bind;
            missingId = R.id.view_safe;
            if ((SafeAreaView) d_2.H(root, R.id.view_safe) == null) break bind;
            missingId = R.id.view_safe_bottom;
            if ((SafeAreaView) d_2.H(root, R.id.view_safe_bottom) == null) break bind;
            missingId = R.id.view_split_line;
            View splitLine = d_2.H(root, R.id.view_split_line);
            if (splitLine == null) break bind;

            ConstraintLayout layout = (ConstraintLayout) root;
            // Slots here are the layout (first), the account value (second), the version text
            // (third) and the split line (fourth). onStart and the set-password branch read the
            // second and third.
            this.viewBinding = new ActivityBinding(layout, accountValue, versionText, splitLine, 23);

            // Device list header views
            missingId = R.id.iv_account_info;
            if ((ImageView) d_2.H(layout, R.id.iv_account_info) == null) break bind;
            missingId = R.id.iv_device_list;
            ImageView deviceListIcon = (ImageView) d_2.H(layout, R.id.iv_device_list);
            if (deviceListIcon == null) break bind;
            missingId = R.id.iv_newDevice;
            ImageView newDeviceIcon = (ImageView) d_2.H(layout, R.id.iv_newDevice);
            if (newDeviceIcon == null) break bind;
            missingId = R.id.tv_account_info;
            if ((AppCompatTextView) d_2.H(layout, R.id.tv_account_info) == null) break bind;
            missingId = R.id.tv_device_list;
            AppCompatTextView deviceListText = (AppCompatTextView) d_2.H(layout, R.id.tv_device_list);
            if (deviceListText == null) break bind;
            missingId = R.id.tv_newDevice;
            AppCompatTextView newDeviceText = (AppCompatTextView) d_2.H(layout, R.id.tv_newDevice);
            if (newDeviceText == null) break bind;

            this.deviceListBinding = new ActivityBinding(deviceListIcon, newDeviceIcon, deviceListText, newDeviceText, 24);

            // Initialize View Groups
            new SplitButtonGroup(new View[]{newDeviceIcon, newDeviceText}).setOnClickListener(this);
            ActivityBinding header = this.deviceListBinding;
            new SplitButtonGroup(new View[]{
                    header != null ? (ImageView) header.first : null,
                    header != null ? (AppCompatTextView) header.third : null}).setOnClickListener(this);

            // The content view is set only after every check has passed, so a missing view throws
            // before anything is shown.
            setContentView((ConstraintLayout) this.viewBinding.first);

            // Buttons are resolved through NetStringDecoder.idOf by name rather than through R.id.
            // A button that cannot be found is skipped, so it simply gets no listener.
            Button reviewButton = (Button) this.findViewById(NetStringDecoder.idOf(this, "btn_review"));
            if (reviewButton != null) {
                reviewButton.setOnClickListener(this);
            }
            Button setPasswordButton = (Button) this.findViewById(NetStringDecoder.idOf(this, "btn_set_password"));
            if (setPasswordButton != null) {
                setPasswordButton.setOnClickListener(this);
            }
            Button logoutButton = (Button) this.findViewById(NetStringDecoder.idOf(this, "btn_logout"));
            if (logoutButton != null) {
                logoutButton.setOnClickListener(this);
            }
            return;
        }
        // getResourceName returns the full "package:type/entry" form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        super.onStart();

        ((AppCompatTextView) this.viewBinding.third).setText(getString(R.string.version_name) + "3.7.2");

        // Get Account ID from storage
        String accountID;
        // If the accountID key is absent, an empty string is used, and that empty string is still
        // passed to decrypt below.
        try {
            accountID = ((PreferenceStore) storage.getValue()).getString("accountID");
        } catch (ItemNotFoundException e) {
            accountID = "";
        }

        // A new DeviceCipher is built on every onStart.
        final DeviceCipher deviceCipher = new DeviceCipher(AccountInfoActivity.this);

        ((AppCompatTextView) this.viewBinding.second).setText(deviceCipher.decrypt(accountID));
    }

    @Override
    public void onClick(View v) {
        // With a null view, clickedId is null; once the header holder is bound, every comparison
        // below fails and the method returns without acting.
        Integer clickedId = v != null ? Integer.valueOf(v.getId()) : null;
        // Ids are looked up by name again on each click, and the checks run in order: review, set
        // password, logout, then the header views.
        int reviewBtnId = NetStringDecoder.idOf(this, "btn_review");
        if (clickedId == null || clickedId.intValue() != reviewBtnId) {
            int setPasswordBtnId = NetStringDecoder.idOf(this, "btn_set_password");
            if (clickedId == null || clickedId.intValue() != setPasswordBtnId) {
                int logoutBtnId = NetStringDecoder.idOf(this, "btn_logout");
                if (clickedId == null || clickedId.intValue() != logoutBtnId) {
                    ActivityBinding header = this.deviceListBinding;
                    // This matches the device-list text or icon. That screen is opened and this
                    // one finishes, so Back does not return here.
                    if (Objects.equals(clickedId, header != null ? Integer.valueOf(((AppCompatTextView) header.third).getId()) : null)
                            || Objects.equals(clickedId, header != null ? Integer.valueOf(((ImageView) header.first).getId()) : null)) {
                        this.startActivity(new Intent(this, DeviceListActivity.class));
                        this.finish();
                    } else {
                        // This matches the new-device text or icon. Any other id returns here
                        // without doing anything.
                        if (!Objects.equals(clickedId, header != null ? Integer.valueOf(((AppCompatTextView) header.fourth).getId()) : null)
                                && !Objects.equals(clickedId, header != null ? Integer.valueOf(((ImageView) header.second).getId()) : null)) {
                            return;
                        }
                        Intent intent = new Intent(this, QRCodeScanAddActivity.class);
                        Bundle bundle = new Bundle();
                        // Records ScreenTarget.ACCOUNT_INFO under "from" as a serializable extra.
                        // This activity is not finished, so it remains on the back stack.
                        bundle.putSerializable("from", ScreenTarget.ACCOUNT_INFO);
                        intent.putExtras(bundle);
                        this.startActivity(intent);
                    }
                } else {
                    // Clear gt and rt
                    ((PreferenceStore) this.storage.getValue()).remove("gt");
                    ((PreferenceStore) this.storage.getValue()).remove("rt");
                    // Start LoginActivity
                    this.startActivity(new Intent(this, LoginActivity.class));
                    this.finish();
                }
            } else {
                // Passes the account text currently displayed, which is the value decrypted in
                // onStart.
                Intent intent = new Intent(this, SetPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("account", ((AppCompatTextView) this.viewBinding.second).getText().toString());
                intent.putExtras(bundle);
                this.startActivity(intent);
            }
        } else {
            // v is non-null here because its id matched. It is disabled to block repeat taps and
            // is handed to AccountInfoMailer below.
            v.setEnabled(false);

            // Sends message 144 with arg1 set to 1 to the handler inherited from AbstractActivity.
            this.handler.obtainMessage(144, 1, 0).sendToTarget();
            // AccountInfoMailer receives this activity and the disabled button. It is passed
            // together with the activity's lifecycle scope and the IO dispatcher.
            w_2.i(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    Dispatchers.getIO(),
                    new AccountInfoMailer(this, v, null),
                    2
            );
        }
    }
}
