/*
 * Adapts the PermissionHelper base to an Activity host by turning permission requests and
 * rationale checks into PermissionUtils calls, and shows a rationale dialog fragment when asked.
 * The host object from the constructor is cast on every call: to Activity for requests, rationale
 * checks and the framework dialog path, and to AppCompatActivity for the other dialog path. The
 * host must therefore fit whichever casts the chosen mode reaches. The mode changes only which
 * fragment manager and dialog class showRationale uses; requestPermissions, getContext and
 * shouldShowRationale take the same path in both branches.
 */
package app.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import compat.PermissionUtils;

import helper.PermissionHelper;

import rationale.RationaleDialogFragment;
import rationale.RationaleDialogFragmentCompat;

/**
 * Permission helper for an Activity host. Mode 0 shows the rationale through the framework
 * fragment manager, any other mode through the AppCompat fragment manager.
 */
public final class SwitchablePermissionHelper extends PermissionHelper {
    /**
     * Set once by the constructor and final, so a helper keeps one dialog path for its whole life.
     */
    public final int mode;

    /**
     * The host goes to the base class and is read back as the inherited host field. Its type is
     * not checked here, so a wrong host shows up only as a ClassCastException at its first cast.
     */
    public SwitchablePermissionHelper(int mode, Object host) {
        super(host);
        this.mode = mode;
    }

    @Override
    public final void requestPermissions(int requestCode, String... perms) {
        // Both branches send the same request through PermissionUtils, passing the permissions
        // before the request code, the reverse of this method's parameter order.
        switch (mode) {
            case 0: {
                PermissionUtils.requestPermissions((Activity) host, perms, requestCode);
            }
            break;

            default: {
                PermissionUtils.requestPermissions((Activity) host, perms, requestCode);
            }
            break;

        }
    }

    @Override
    public final Context getContext() {
        switch (mode) {
            case 0: {
                return (Context) host;
            }
        }
        return (Context) host;
    }

    @Override
    public final boolean shouldShowRationale(String perm) {
        // The answer PermissionUtils gives for this permission on the Activity host is returned
        // unchanged in either mode.
        switch (mode) {
            case 0: {
                return PermissionUtils.isRationaleNeeded((Activity) host, perm);
            }
        }
        return PermissionUtils.isRationaleNeeded((Activity) host, perm);
    }

    @Override
    public final void showRationale(String rationaleMsg, String agree,
                                    String deny, int previousTheme,
                                    int requestCode, String... perms) {
        switch (mode) {
            case 0: {
                Activity activity = (Activity) host;

                FragmentManager fm = activity.getFragmentManager();

                // Looking the fragment up by its tag keeps a second rationale dialog from stacking
                // over one already added, for example after a repeated request. A fragment under
                // that tag that is not a RationaleDialogFragment does not block a new dialog.
                if (fm.findFragmentByTag("RationaleDialogFragment") instanceof RationaleDialogFragment) {
                    Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
                } else {
                    // New instance because either a fragment doesn't exist, or it isn't a RationaleDialogFragment
                    RationaleDialogFragment dialogFragment = new RationaleDialogFragment();

                    // Pass in arguments from caller
                    Bundle args = new Bundle();
                    // Both branches fill the bundle with the same keys and values; previousTheme
                    // travels under the key theme.
                    args.putString("positiveButton", agree);
                    args.putString("negativeButton", deny);
                    args.putString("rationaleMsg", rationaleMsg);
                    args.putInt("theme", previousTheme);
                    args.putInt("requestCode", requestCode);
                    args.putStringArray("permissions", perms);
                    dialogFragment.setArguments(args);

                    // SDK 26
                    boolean stateSaved;
                    // FragmentManager.isStateSaved exists only from API 26. On older versions the
                    // state is taken as not saved, so show is attempted even if the host has
                    // already saved its state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stateSaved = fm.isStateSaved();
                    } else {
                        stateSaved = false;
                    }
                    // Committing a dialog fragment after the host state is saved throws
                    // IllegalStateException. The dialog is skipped in that case, and the request
                    // is left without a rationale.
                    if (!stateSaved && !dialogFragment.shown) {
                        dialogFragment.show(fm, "RationaleDialogFragment");
                    }
                }
            }
            break;

            default: {
                // This branch casts the host to AppCompatActivity, so a nonzero mode needs an
                // AppCompatActivity host.
                androidx.fragment.app.FragmentManager fm = ((AppCompatActivity) host).getSupportFragmentManager();

                // Runs the same duplicate check as the framework branch against the support
                // fragment manager, under its own tag and log label.
                if (fm.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogFragmentCompat) {
                    Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
                } else {
                    RationaleDialogFragmentCompat dialogFragment = new RationaleDialogFragmentCompat();

                    // Pass in arguments from caller
                    Bundle args = new Bundle();
                    args.putString("positiveButton", agree);
                    args.putString("negativeButton", deny);
                    args.putString("rationaleMsg", rationaleMsg);
                    args.putInt("theme", previousTheme);
                    args.putInt("requestCode", requestCode);
                    args.putStringArray("permissions", perms);
                    dialogFragment.R(args);

                    if (!fm.L()) {
                        dialogFragment.V(fm, "RationaleDialogFragmentCompat");
                    }
                }
            }
            break;

        }
    }
}
