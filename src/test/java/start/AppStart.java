package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cloud.CloudServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import logging.AppLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (README: "Start"). Run with
 * {@code mvn -q test -Dtest=AppStart [-Dsteps="..."] [-Dscreenshot=file.png] [-Dnews=JSON]}.
 * It creates the Application from the manifest, starts what the app needs from stubs/ (Host),
 * gives the Remote Config stand-in the news popup's "key_news" (-Dnews), launches the manifest's
 * LAUNCHER activity (or, with -Dlink=URI, the activity the manifest declares for that link), with
 * -Dupdate=VERSIONCODE has the Play Store stand-in offer that version,
 * then runs the steps (separated by ';': "type ID TEXT", "click ID", "wait MS", "back", "item ID N" taps the
 * list or grid ID's item N, "drag ID DX DY" drags from the view's centre, "press ID MS" holds a press
 * on ID for MS, "allow" and "deny" answer the system's dialog for the permission the app asked last) and
 * follows each activity the app starts as Android's task does (the shown one stopped and kept under it, a
 * finished one destroyed and the one under it resumed); after each step it prints the shown view tree (a
 * selected view marked so). A click
 * goes to the shown dialog where it holds the id ("click button1" is its positive button);
 * the text "$SMS" types the code the cloud stand-in last sent by SMS; "push TITLE|BODY" sends a push
 * message and taps its notification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PlayStore.class)
public class AppStart {

    private Activity current;
    /** The task's back stack, the shown activity on top. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Test
    public void start() throws Exception {
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                stdout.write(b);
            }
        }, true));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        if (Boolean.getBoolean("log") || "debug".equals(System.getProperty("log"))) {
            ShadowLog.stream = System.out;
        }
        if ("debug".equals(System.getProperty("log"))) {
            AppLog.level = Log.DEBUG;
        }
        String site = Host.start(app);
        if (System.getProperty("news") != null) {
            FirebaseRemoteConfig.served.put("key_news", System.getProperty("news"));
        }
        System.out.println("Cloud service at " + site + ", account " + CloudServer.DEMO_USER + " / " + CloudServer.DEMO_PASSWORD);
        PlayStore.availableVersion = Integer.getInteger("update");
        String link = System.getProperty("link", "");
        Intent launch = link.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : Host.link(app, link);
        String name = launch.getComponent().getClassName();
        Class<?> launcher;
        try {
            launcher = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher activity " + name + " is not in the build yet");
            return;
        }
        stack.push(Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup());
        current = stack.peek().get();
        settle(500);
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (stack.isEmpty()) {
                break;
            }
            if (step.isEmpty()) {
                continue;
            }
            String[] p = step.split(" ", 3);
            switch (p[0]) {
                case "type":
                    View field = find(p[1]);
                    field = field instanceof com.google.android.material.textfield.TextInputLayout
                            ? ((com.google.android.material.textfield.TextInputLayout) field).getEditText() : field;
                    ((TextView) field).setText(p.length > 2 ? p[2].replace("$SMS", lastSmsCode()) : "");
                    break;
                case "click":
                    find(p[1]).performClick();
                    break;
                case "wait":
                    settle(Long.parseLong(p[1]));
                    break;
                case "back":
                    current.onBackPressed();
                    break;
                case "item":
                    AdapterView<?> items = (AdapterView<?>) find(p[1]);
                    int position = Integer.parseInt(p[2]);
                    items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
                    break;
                case "push":
                    String[] text = step.substring(5).split("\\|", 2);
                    Host.push(app, text[0], text.length > 1 ? text[1] : "");
                    List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
                    Notification notification = shown.get(shown.size() - 1);
                    System.out.println("== notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                            + "\" \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\", tapped");
                    notification.contentIntent.send();
                    break;
                case "scan":
                    Host.scan(current, step.substring(5));
                    break;
                case "press":
                    View held = find(p[1]);
                    held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                    settle(Long.parseLong(p[2]));
                    held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                    break;
                case "allow":
                case "deny":
                    ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
                    int[] answers = new int[asked.requestedPermissions.length];
                    if (p[0].equals("allow")) {
                        shadowOf(app).grantPermissions(asked.requestedPermissions);
                    } else {
                        Arrays.fill(answers, PackageManager.PERMISSION_DENIED);
                    }
                    current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
                    break;
                case "drag":
                    drag(find(p[1]), p[2].split(" "));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            settle(300);
            print(step);
        }
        String shot = System.getProperty("screenshot", "");
        if (!shot.isEmpty()) {
            View root = current.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot saved: " + shot);
        }
    }

    @After
    public void stopCloud() {
        CloudServer.stop();
        PlayStore.availableVersion = null;
    }

    /** Runs the main looper for a while, its clock keeping pace (background work posts back to it, delayed posts fall due). */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            follow();
        } while (System.currentTimeMillis() < end);
    }

    /** Presses the view's centre, moves by DX DY pixels and lifts there. */
    private static void drag(View view, String[] by) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float toX = x + Float.parseFloat(by[0]);
        float toY = y + Float.parseFloat(by[1]);
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Follows the activities the app starts and finishes as Android's task does: a started one goes on top
     * of the shown one, which is paused and stopped (CLEAR_TASK first finishes the whole task, CLEAR_TOP the
     * started class's instance and those above it); a finished one is destroyed and the one under it restarted.
     */
    private void follow() {
        if (stack.isEmpty()) {
            return;
        }
        Intent next;
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                printSent(next);
                continue;
            }
            try {
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                        && stack.stream().anyMatch(c -> c.get().getClass() == cls);
                for (ActivityController<? extends Activity> above : stack) {
                    if (clearTask || clearTop) {
                        above.get().finish();
                    }
                    clearTop &= above.get().getClass() != cls;
                }
                stack.peek().pause().stop();
                stack.push(Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup());
                current = stack.peek().get();
            } catch (ClassNotFoundException e) {
                System.out.println("Started " + next.getComponent().getClassName() + ", not in the build yet");
            }
        }
        ActivityController<? extends Activity> shown = stack.peek();
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                controller.close();
                it.remove();
            }
        }
        if (stack.isEmpty()) {
            System.out.println("== the app closed (its last screen finished)");
        } else if (stack.peek() != shown) {
            current = stack.peek().restart().resume().get();
        }
    }

    /** Prints an intent the app hands to another app (share, mail), which is not here to show it. */
    private static void printSent(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            System.out.println("Chooser \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\" for:");
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (intent != null && (Intent.ACTION_SEND.equals(intent.getAction()) || Intent.ACTION_SENDTO.equals(intent.getAction()))) {
            String[] to = intent.getStringArrayExtra(Intent.EXTRA_EMAIL);
            System.out.println("Sent intent " + intent.getAction() + " type " + intent.getType()
                    + (to != null ? " to " + String.join(", ", to) : "")
                    + (intent.hasExtra(Intent.EXTRA_SUBJECT) ? " subject \"" + intent.getStringExtra(Intent.EXTRA_SUBJECT) + "\"" : "")
                    + " stream " + intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        // a shown dialog covers the screen: its view comes first
        View view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            int dialogId = id != 0 ? id : current.getResources().getIdentifier(idName, "id", "android");
            view = dialogId == 0 ? null : dialog.findViewById(dialogId);
        }
        if (view == null && id != 0) {
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current.getClass().getSimpleName());
        }
        return view;
    }

    private String lastSmsCode() {
        Matcher m = Pattern.compile("verification code (\\d+)").matcher(printed.toString());
        String code = "";
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private void print(String after) {
        if (stack.isEmpty()) {
            return;
        }
        System.out.println("== " + current.getClass().getSimpleName() + " after: " + after);
        print(current.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (PlayStore.manager != null && PlayStore.manager.isImmediateFlowVisible()) {
            System.out.println("== Play Store update flow shown");
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isSelected()) {
            line.append(" (selected)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
