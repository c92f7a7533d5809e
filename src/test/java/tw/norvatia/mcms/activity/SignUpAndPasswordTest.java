/*
 * Drives sign-up, forgot password and change password screen by screen: each step acts on the
 * activity in current, and follow() takes the intent that activity started, checks its class and
 * builds that screen as the new current. setUp tees System.out into printed, so smsCode() can read
 * the codes the cloud server prints, and tearDown puts the original stream back. Background
 * requests answer through the main looper, so waitFor() and settle() keep running it while they
 * poll or wait. Every test starts on the login screen, except those that build another screen in
 * its place.
 */
package tw.norvatia.mcms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.devices.DeviceCipher;
import app.ui.MyHandler;

import cloud.CloudServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import prefs.PreferenceStore;

import start.Host;

import tw.norvatia.ICMS.R;

/**
 * Sign-up, forgot password and change password, from the login screen through the
 * screens the app opens, against the cloud stand-in (its SMS codes are read from stdout).
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndPasswordTest {
    /**
     * A number in the mobile format that the sign-up screen accepts; the refusal test uses a 02
     * number instead.
     */
    private static final String PHONE = "0911222333";
    /**
     * Collects every byte printed during the test and is never cleared, so searches in it see the
     * whole test's output.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The stream that was in place before the test; printed bytes still reach it, and tearDown
     * restores it.
     */
    private PrintStream stdout;
    private Application app;
    /**
     * The screen the helpers type into and click on; follow() and some tests replace it.
     */
    private Activity current;

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        // With autoflush on, each printed line reaches printed as soon as it is written.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                stdout.write(b);
            }
        }, true));
        app = RuntimeEnvironment.getApplication();
        Host.start(app);
        // the user allows notifications, so the login screen asks nothing
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        current = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        System.setOut(stdout);
    }

    @Test
    public void signUpWithSmsCodeCreatesTheAccountAndMovesToQrAdd() throws Exception {
        open(R.id.btn_sign_up, SignUpActivity.class);
        type(R.id.edit_phone_number, PHONE);
        click(R.id.btn_get_verify_code);
        // the code is sent and the resend countdown runs on the button
        waitFor(() -> text(R.id.btn_get_verify_code).matches(".*\\(\\d+\\)"));
        type(R.id.edit_verify_code, smsCode());
        click(R.id.btn_confirm);
        // The success alert must be dismissed before the screen moves on.
        confirmDialog(((SignUpActivity) current).getMessageHandler(), app.getString(R.string.sign_up_success));
        follow(QRCodeScanAddActivity.class);
        // the account signs in with its phone number as password, which the screen saved
        DeviceCipher cipher = new DeviceCipher(app);
        // The password is saved encrypted, so it is compared after decryption with the same
        // cipher.
        assertEquals(PHONE, cipher.decrypt(new PreferenceStore(app).getString("accountPassword")));
    }

    @Test
    public void signUpRefusesANumberOutsideTheMobileFormat() throws Exception {
        open(R.id.btn_sign_up, SignUpActivity.class);
        type(R.id.edit_phone_number, "0211222333");
        click(R.id.btn_get_verify_code);
        // Gives any request 300 ms to run; the field staying enabled and no SMS line being printed
        // both show that nothing was sent.
        settle(300);
        assertTrue(current.findViewById(R.id.edit_phone_number).isEnabled());
        assertFalse(printed.toString().contains("SMS to"));
    }

    @Test
    public void signUpRefusesAWrongCode() throws Exception {
        open(R.id.btn_sign_up, SignUpActivity.class);
        type(R.id.edit_phone_number, PHONE);
        click(R.id.btn_get_verify_code);
        String code = smsCode();
        // Picks a six-digit code that is certain to differ from the one that was sent.
        type(R.id.edit_verify_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.btn_confirm);
        confirmDialog(((SignUpActivity) current).getMessageHandler(), "Verification code does not match.");
        // A wrong code leaves the user on sign-up with the code field open for another try.
        assertNull(shadowOf(current).getNextStartedActivity());
        assertTrue(current.findViewById(R.id.edit_verify_code).isEnabled());
    }

    @Test
    public void forgotPasswordSetsANewOneThatSignsIn() throws Exception {
        // The account must exist before the reset, with an old password that the new one replaces.
        CloudServer.seedAccount(PHONE, "old1234");
        open(R.id.btn_forgot_password, ForgotPasswordActivity.class);
        type(R.id.edit_phone_number, PHONE);
        click(R.id.btn_get_verify_code);
        type(R.id.edit_verify_code, smsCode());
        click(R.id.btn_confirm);
        confirmDialog(((ForgotPasswordActivity) current).getMessageHandler(), app.getString(R.string.verified_successfully));
        follow(SetPasswordActivity.class);
        assertEquals(PHONE, text(R.id.tv_account_value));
        type(R.id.edit_new_password, "new5678");
        type(R.id.edit_confirm_password, "new5678");
        click(R.id.tv_confirm);
        confirmDialog(((SetPasswordActivity) current).handler, app.getString(R.string.change_password_successfully));
        follow(LoginActivity.class);
        type(R.id.edit_account, PHONE);
        type(R.id.edit_password, "new5678");
        click(R.id.btn_login);
        // Peeking leaves the intent in place, so the next line can read it again.
        waitFor(() -> nextStarted() != null);
        assertEquals(DeviceListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordRefusesAnUnregisteredNumber() throws Exception {
        open(R.id.btn_forgot_password, ForgotPasswordActivity.class);
        type(R.id.edit_phone_number, PHONE);
        click(R.id.btn_get_verify_code);
        confirmDialog(((ForgotPasswordActivity) current).getMessageHandler(), app.getString(R.string.phone_number_is_not_registered));
        assertFalse(printed.toString().contains("SMS to"));
    }

    @Test
    public void changePasswordChecksTheOldOneThenDropsTheSavedPassword() throws Exception {
        CloudServer.seedAccount(PHONE, "old1234");
        DeviceCipher cipher = new DeviceCipher(app);
        PreferenceStore store = new PreferenceStore(app);
        // Saves the account and password encrypted, as after a sign-in, before the account screen
        // is built from them.
        store.put("accountID", cipher.encrypt(PHONE));
        store.put("accountPassword", cipher.encrypt("old1234"));
        current = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        open(R.id.btn_set_password, SetPasswordActivity.class);
        MyHandler handler = ((SetPasswordActivity) current).handler;
        type(R.id.edit_old_password, "wrong99");
        type(R.id.edit_new_password, "new5678");
        type(R.id.edit_confirm_password, "new5678");
        click(R.id.tv_confirm);
        // The refused old password leaves the screen open; the new and confirm fields keep their
        // values for the retry.
        confirmDialog(handler, app.getString(R.string.old_password_incorrect));
        type(R.id.edit_old_password, "old1234");
        click(R.id.tv_confirm);
        confirmDialog(handler, app.getString(R.string.change_password_successfully));
        follow(LoginActivity.class);
        // The saved password is removed from the icms_settings preferences, so the next sign-in
        // needs the new one.
        assertFalse(app.getSharedPreferences("icms_settings", 0).contains("accountPassword"));
    }

    @Test
    public void changePasswordRefusesMismatchedNewPasswords() throws Exception {
        CloudServer.seedAccount(PHONE, "old1234");
        // Opens the screen directly with the account extra, skipping the account screen.
        Intent intent = new Intent(app, SetPasswordActivity.class).putExtra("account", PHONE);
        current = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(R.id.edit_old_password, "old1234");
        type(R.id.edit_new_password, "new5678");
        type(R.id.edit_confirm_password, "new5679");
        click(R.id.tv_confirm);
        settle(300);
        // The mismatch is refused with no handler alert and no next screen.
        assertFalse(((SetPasswordActivity) current).handler.alertDialog.isShowing());
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    private void open(int buttonId, Class<? extends Activity> screen) {
        click(buttonId);
        follow(screen);
    }

    private void follow(Class<? extends Activity> screen) {
        // Takes the intent off the queue, so the next follow() sees only a later start; if no
        // screen was started, next is null and the test fails there.
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        current = Robolectric.buildActivity(screen, next).setup().get();
    }

    private Intent nextStarted() {
        // Unlike follow(), this leaves the intent queued.
        return shadowOf(current).peekNextStartedActivity();
    }

    private void type(int id, String text) {
        ((TextView) current.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        current.findViewById(id).performClick();
        // Runs the work the click posted before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the handler's alert with this title and presses its button. */
    private void confirmDialog(MyHandler handler, String title) throws Exception {
        // The dialog is taken from the handler before it shows, and the wait then watches it until
        // it does.
        AlertDialog dialog = handler.alertDialog;
        waitFor(dialog::isShowing);
        TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(title, titleView.getText().toString());
        // Pressing the positive button and idling runs whatever the screen does on confirm, such
        // as starting the next screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The code the stand-in last sent by SMS. */
    private String smsCode() throws Exception {
        waitFor(() -> printed.toString().contains("verification code "));
        // Takes the last six-digit match, because printed keeps codes sent earlier in the test.
        Matcher m = Pattern.compile("verification code (\\d{6})").matcher(printed.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        // Gives the screen 100 ms of looper turns after the send before the code is typed.
        settle(100);
        return code;
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 10 seconds; the condition is tested before the looper first runs, so one
        // already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // A timeout fails the test with this message instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private void settle(long millis) throws InterruptedException {
        // Runs the looper for the whole time, for checks that nothing happens in it.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
