package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cloud.CloudServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (README: "Start"). Run with
 * {@code mvn -q test -Dtest=AppStart [-Dsteps="..."] [-Dscreenshot=file.png] [-Dnews=JSON]}.
 * It creates the Application from the manifest, starts what the app needs from stubs/ (Host),
 * gives the Remote Config stand-in the news popup's "key_news" (-Dnews), launches the manifest's
 * LAUNCHER activity,
 * then runs the steps (separated by ';': "type ID TEXT", "click ID", "item ID N" (a list's row N),
 * "wait MS", "back") and
 * follows each activity the app starts; after each step it prints the shown view tree. A click
 * on an id the screen lacks goes to the shown dialog ("click button1" is its positive button);
 * the text "$SMS" types the code the cloud stand-in last sent by SMS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private Activity current;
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
        if (Boolean.getBoolean("log")) {
            ShadowLog.stream = System.out;
        }
        String site = Host.start(app);
        if (System.getProperty("news") != null) {
            FirebaseRemoteConfig.served.put("key_news", System.getProperty("news"));
        }
        System.out.println("Cloud service at " + site + ", account " + CloudServer.DEMO_USER + " / " + CloudServer.DEMO_PASSWORD);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        Class<?> launcher;
        try {
            launcher = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher activity " + name + " is not in the build yet");
            return;
        }
        current = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        settle(500);
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] p = step.split(" ", 3);
            switch (p[0]) {
                case "type":
                    ((TextView) find(p[1])).setText(p.length > 2 ? p[2].replace("$SMS", lastSmsCode()) : "");
                    break;
                case "click":
                    find(p[1]).performClick();
                    break;
                case "item":
                    AdapterView<?> list = (AdapterView<?>) find(p[1]);
                    int position = Integer.parseInt(p[2]);
                    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                    break;
                case "wait":
                    settle(Long.parseLong(p[1]));
                    break;
                case "back":
                    current.onBackPressed();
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
    }

    /** Runs the main looper for a while (background work posts back to it). */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            follow();
        } while (System.currentTimeMillis() < end);
    }

    /** Follows an activity the current one started. */
    private void follow() {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                current = Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                System.out.println("Started " + next.getComponent().getClassName() + ", not in the build yet");
            }
        }
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View view = id == 0 ? null : current.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            int dialogId = id != 0 ? id : current.getResources().getIdentifier(idName, "id", "android");
            view = dialogId == 0 ? null : dialog.findViewById(dialogId);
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
        System.out.println("== " + current.getClass().getSimpleName() + " after: " + after);
        print(current.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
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
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
