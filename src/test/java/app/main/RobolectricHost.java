/*
 * main runs this class as a single JUnit test and turns the result into the process exit status,
 * so the app runs inside Robolectric's simulated device. run walks the launch path once and then
 * loops over standard input. Each line is dispatched by its first word, then the main looper is
 * idled so posted tasks finish, and showScreen prints anything new. call picks a method by name
 * and word count through reflection, so any public method of the activity or its sdkManager can be
 * driven from a script.
 */
package app.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the Android host, and this class does the hosts' part. It launches the
 * manifest's splash, follows it to the game activity, answers the permission request (refused with
 * the argument "deny"), then reads Unity's calls from standard input, one a line:
 * "activity <method> <args…>" or "sdk <method> <args…>" (a public method of the game activity or of
 * its sdkManager; words the line leaves out are null), "click positive|negative" (a button of the
 * dialog on screen). The app's log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class RobolectricHost {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnit builds the test instance itself, so the arguments reach run through a system
        // property.
        System.setProperty("host.args", String.join(" ", args));
        // Exits with 1 after printing the first failure's trace; exits with 0 only when the test
        // passed.
        for (Failure failure : JUnitCore.runClasses(RobolectricHost.class).getFailures()) {
            System.err.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        // Android log lines, the app's and Unity's alike, print to standard output as they are
        // written.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the intent the splash started, so the game gets what the splash passed on.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        if (request != null) {
            // contains looks for deny anywhere in the joined arguments, so any argument holding
            // that text refuses.
            boolean granted = !System.getProperty("host.args", "").contains("deny");
            if (granted) {
                // Granting in the shadow application too keeps later permission checks consistent
                // with the answer given.
                shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            }
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            shadowOf(game).getNextStartedActivity(); // the request, answered here
        }
        shadowOf(Looper.getMainLooper()).idle();
        showScreen(game);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // Trimmed, then split on runs of whitespace; a blank line gives one empty word and
            // does nothing.
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("activity")) {
                    call(game, words);
                } else if (words[0].equals("sdk")) {
                    call(game.sdkManager, words);
                } else if (words[0].equals("click")) {
                    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                    dialog.getButton(words[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                } else if (!words[0].isEmpty()) {
                    System.out.println("unknown line: " + line);
                }
                shadowOf(Looper.getMainLooper()).idle();
                showScreen(game);
            } catch (Exception e) {
                // Errors are handled per line, including a bad number or no dialog to click, so
                // one bad command does not end the session.
                System.out.println(line + ": " + e);
            }
        }
    }

    /**
     * Kept between calls, so each dialog and toast is printed only once.
     */
    static Dialog shownDialog;
    static int shownToasts;

    /** Prints what the device would show: a new dialog, a toast, an activity that was started. */
    static void showScreen(GameActivity game) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Compared by identity, so a dialog is printed the first time it is seen showing.
        if (dialog instanceof AlertDialog && dialog != shownDialog && dialog.isShowing()) {
            shownDialog = dialog;
            System.out.println("host: dialog \"" + shadowOf((AlertDialog) dialog).getTitle() + "\": "
                    + shadowOf((AlertDialog) dialog).getMessage());
        }
        if (ShadowToast.shownToastCount() > shownToasts) {
            shownToasts = ShadowToast.shownToastCount();
            System.out.println("host: toast " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null; ) {
            System.out.println("host: started " + started);
        }
    }

    static void call(Object target, String[] words) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // The first public method, inherited ones included, with this name and at least as
            // many parameters as words; getMethods has no set order, so which of two fitting
            // overloads is picked is not fixed.
            if (method.getName().equals(words[1]) && types.length >= words.length - 2) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length && i + 2 < words.length; i++) {
                    // int parameters are parsed, other types get the word as a String, and
                    // parameters beyond the words stay null, which an int rejects at invoke. For
                    // example, "activity callPlugin a b" passes a, b, null, null.
                    args[i] = types[i] == int.class ? Integer.valueOf(words[i + 2]) : words[i + 2];
                }
                method.invoke(target, args);
                return;
            }
        }
        System.out.println("no method " + words[1] + " taking " + (words.length - 2) + " words");
    }
}
