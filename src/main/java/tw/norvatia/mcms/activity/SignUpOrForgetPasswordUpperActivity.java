/*
 * Shared base screen for the phone-number and verify-code flow that SignUpActivity builds on.
 * onCreate inflates the layout, checks each required view, builds the binding, creates the
 * ActivityHandler and wires the click listeners; getViewBinding and getMessageHandler throw if
 * used before that. onStart and onStop register and unregister one lazily created SMS retriever
 * receiver. onPause drops everything queued on the handler, and onResume rebuilds the countdown
 * state from the stored end time and number.
 */
package tw.norvatia.mcms.activity;

import providers.ActivityProvider;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ActivityBinding;

import app.logging.UtilityHub;

import receivers.ReceiverFactory;

import com.norvatia.libs.views.SafeAreaView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import net.grandcentrix.tray.core.ItemNotFoundException;

import q.d_2;

import androidx.core.content.ContextCompat;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.views.MyEditText;

import app.ui.SmsRetrieverReceiver;
import app.ui.ActivityHandler;

import utils.NetStringDecoder;

import logging.AppLog;

import prefs.PreferenceStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SignUpOrForgetPasswordUpperActivity extends AbstractActivity implements View.OnClickListener {
    public ActivityBinding binding;
    public final Lazy storageLazy;
    public final Lazy receiverLazy;
    public ActivityHandler handler;

    /**
     * Both values are lazy, so the store is built on first use and the receiver exists as a single
     * instance. unregisterReceiver in onStop needs the same object that onStart registered.
     */
    public SignUpOrForgetPasswordUpperActivity() {
        super();
        ActivityProvider provider = new ActivityProvider(8, this);
        storageLazy = LazyKt.lazy(provider);
        ReceiverFactory factory = new ReceiverFactory(2);
        receiverLazy = LazyKt.lazy(factory);
    }

    /**
     * handler is set only in onCreate, so earlier calls throw. The throw null is never reached
     * because the call before it always throws.
     */
    public final ActivityHandler getMessageHandler() {
        ActivityHandler currentHandler = handler;
        if (currentHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        return currentHandler;
    }

    /**
     * binding is assigned in onCreate only after every required view was found; earlier access
     * throws.
     */
    public final ActivityBinding getViewBinding() {
        ActivityBinding activityBinding = binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        return activityBinding;
    }

    /**
     * Each of the three cancel ids finishes the screen. A null view or any other id does nothing
     * here, leaving the subclass to handle it after calling super.
     */
    @Override
    public void onClick(View v) {
        NetStringDecoder.onActivityClick(this);
        UtilityHub utilityHub = AppLog.logger;
        UtilityHub.logDebug("SignUpOrForgetPasswordUpperActivity",
                "onClick id:" + (v != null ? Integer.valueOf(v.getId()) : null));
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id != null && id.intValue() == R.id.tv_cancel) {
            finish();
            return;
        }
        if (id != null && id.intValue() == R.id.iv_cancel) {
            finish();
            return;
        }
        if (id == null) {
            return;
        }
        if (!(id.intValue() == R.id.iv_cancel_x)) {
            return;
        }
        finish();
    }

    /**
     * The nested checks require every listed view, and i is updated just before each lookup. When
     * a view is missing, the exception names the one that failed; for example, a missing tv_hint
     * reports its own resource name rather than btn_confirm's.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_sign_up_or_forget_password, null, false);
        int i = R.id.btn_confirm;
        Button button = (Button) d_2.H(inflate, R.id.btn_confirm);
        if (button != null) {
            i = R.id.btn_get_verify_code;
            Button button2 = (Button) d_2.H(inflate, R.id.btn_get_verify_code);
            if (button2 != null) {
                i = R.id.const_header;
                ConstraintLayout constraintLayout = (ConstraintLayout) d_2.H(inflate, R.id.const_header);
                if (constraintLayout != null) {
                    i = R.id.edit_phone_number;
                    MyEditText myEditText = (MyEditText) d_2.H(inflate, R.id.edit_phone_number);
                    if (myEditText != null) {
                        i = R.id.edit_verify_code;
                        MyEditText myEditText2 = (MyEditText) d_2.H(inflate, R.id.edit_verify_code);
                        if (myEditText2 != null) {
                            i = R.id.iv_cancel_x;
                            ImageView imageView = (ImageView) d_2.H(inflate, R.id.iv_cancel_x);
                            if (imageView != null) {
                                i = R.id.tv_header;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) d_2.H(inflate, R.id.tv_header);
                                if (appCompatTextView != null) {
                                    i = R.id.tv_hint;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) d_2.H(inflate, R.id.tv_hint);
                                    if (appCompatTextView2 != null) {
                                        i = R.id.tv_phone_number;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) d_2.H(inflate, R.id.tv_phone_number);
                                        if (appCompatTextView3 != null) {
                                            i = R.id.tv_verify_code;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) d_2.H(inflate, R.id.tv_verify_code);
                                            if (appCompatTextView4 != null) {
                                                i = R.id.view_safe;
                                                SafeAreaView safeAreaView = (SafeAreaView) d_2.H(inflate, R.id.view_safe);
                                                if (safeAreaView != null) {
                                                    i = R.id.view_safe_bottom;
                                                    SafeAreaView safeAreaView2 = (SafeAreaView) d_2.H(inflate, R.id.view_safe_bottom);
                                                    if (safeAreaView2 != null) {
                                                        i = R.id.view_split_line;
                                                        View view = d_2.H(inflate, R.id.view_split_line);
                                                        if (view != null) {
                                                            // Only some of the looked-up views are passed into
                                                            // the binding, but all of them must exist for it to
                                                            // be built.
                                                            ActivityBinding binding = new ActivityBinding((ConstraintLayout) inflate, button, button2, myEditText, myEditText2, imageView, appCompatTextView, appCompatTextView2, view);
                                                            this.binding = binding;
                                                            setContentView(getViewBinding().root);
                                                            // The handler is created after the content view is
                                                            // set and before any listener, so a click handled by
                                                            // a subclass finds a handler.
                                                            handler = new ActivityHandler(this);
                                                            getViewBinding().btnConfirm.setOnClickListener(this);
                                                            getViewBinding().ivCancelX.setOnClickListener(this);
                                                            getViewBinding().btnGetVerifyCode.setOnClickListener(this);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing null removes every pending message and posted runnable, so countdown ticks and
        // button updates stop while paused. onResume restarts the countdown from storage.
        getMessageHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 stands for no stored end time. It gives a negative offset and sends the code down the
        // cleanup path below.
        long cdTime = -1;
        try {
            // the store throws ItemNotFoundException without declaring it
            if (false) {
                throw (ItemNotFoundException) null;
            }
            cdTime = getStorage().getCountdownEnd();
        } catch (ItemNotFoundException ignored) {
        }

        // Example: an end time stored 60000 ms ahead and a resume 15000 ms later gives 45000,
        // which is sent as arg1 of a what-1 message. With the 60000 ms end set by SignUpActivity,
        // the offset fits the int cast.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long offset = cdTime - currentTime;
        UtilityHub utilityHub = AppLog.logger;
        UtilityHub.logDebug("SignUpOrForgetPasswordUpperActivity",
                "cd time:" + cdTime + " currentTime:" + currentTime + " -> " + offset);
        if (offset > 0) {
            getMessageHandler().obtainMessage(1, (int) offset, 0).sendToTarget();
            MyEditText myEditText = getViewBinding().editPhoneNumber;
            PreferenceStore preferenceStore = getStorage();
            String phone = "";
            try {
                if (false) {
                    throw (ItemNotFoundException) null;
                }
                phone = preferenceStore.getString("tempPhoneNumber");
            } catch (ItemNotFoundException ignored) {
            }
            // A missing or null stored number falls back to "" so setText never receives null.
            if (phone == null) {
                phone = "";
            }
            myEditText.setText(phone);
            // While a countdown runs, the number stays locked and the code field and confirm
            // button are open, matching the state after a code was requested.
            getViewBinding().editPhoneNumber.setEnabled(false);
            getViewBinding().editVerifyCode.setEnabled(true);
            getViewBinding().btnConfirm.setEnabled(true);
            return;
        }
        // An expired or missing countdown clears both keys, so a later resume does not restore a
        // stale number.
        getStorage().remove("cdTime");
        getStorage().remove("tempPhoneNumber");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only broadcasts from senders holding the SEND permission named here reach the receiver.
        // The null scheduler runs it on the main thread.
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        ContextCompat.registerReceiver(
                this,
                (SmsRetrieverReceiver) receiverLazy.getValue(),
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null, 4
        );
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregisters the same lazy instance that onStart registered. The two calls must stay
        // paired, since unregistering a receiver that is not registered throws.
        unregisterReceiver((SmsRetrieverReceiver) receiverLazy.getValue());
    }

    public final PreferenceStore getStorage() {
        // The store is built on the first call by the provider given in the constructor and reused
        // afterwards.
        return (PreferenceStore) storageLazy.getValue();
    }
}
