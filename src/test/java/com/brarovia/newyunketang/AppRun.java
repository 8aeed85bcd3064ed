/*
 * Drives the app under Robolectric the way a user would, on the single main looper that every
 * helper here advances. launch builds the launcher activity and hands it to follow. follow loops:
 * it answers the last permission request, runs two seconds of looper time, and builds whichever
 * activity the current one asked to start, until one starts none. login chains type, click and
 * next through the school screen and the login screen. The view helpers walk the shown view tree
 * depth-first to read texts, find a text view or tap its nearest clickable ancestor. screenshot
 * draws the window and the windows opened over it into a PNG.
 */
package com.brarovia.newyunketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brarovia.newyunketang.view.user.login.activity.LaunchPreActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as Android would for a user, for the start command and the tests: starts the
 * launcher, answers each permission request as the user would, and follows every activity that
 * the app itself starts, until one starts no other.
 */
public final class AppRun {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private AppRun() {
    }

    public static Activity launch(boolean grantPermissions) throws ClassNotFoundException {
        // setup() runs create, start and resume before follow looks for a started screen; the
        // ClassNotFoundException comes from follow resolving a started component's class name.
        return follow(Robolectric.buildActivity(LaunchPreActivity.class).setup().get(), grantPermissions);
    }

    /**
     * Class.forName returns Class<?>, so narrowing it to an Activity type cannot be checked at
     * runtime.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity activity, boolean grantPermissions) throws ClassNotFoundException {
        while (true) {
            // Permissions are answered before idling, so a request made during setup has its
            // result when the looper runs the work queued behind it.
            answerPermissions(activity, grantPermissions);
            // Advancing two seconds of looper time also runs messages posted with delays up to two
            // seconds; anything posted further ahead stays pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // getNextStartedActivity takes the intent out of the shadow's queue, so a start that
            // has been followed is not followed again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // No start at all, or an implicit intent with no component, ends the walk on the
            // current activity.
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            System.out.println("AppRun: " + activity.getClass().getSimpleName() + " -> " + type.getSimpleName());
            // The new activity is built from the exact intent, so its extras reach it; this loop
            // leaves the previous activity as it is, without finishing it.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    /** From the launcher as a user: types the school's name, picks it, logs in; returns the screen it ends on. */
    public static Activity login(String school, String account, String password) throws Exception {
        // The walk from the launcher stops on the screen with the school field, because that
        // screen needs typed input before it starts another.
        Activity search = launch(true);
        type(search, R.id.school_name, school);
        click(search, R.id.ok);
        // next waits for the start that the click caused, since the school lookup answers through
        // the looper rather than at once.
        Activity login = next(search);
        type(login, R.id.user_name, account);
        type(login, R.id.password, password);
        click(login, R.id.login);
        return next(login);
    }

    /**
     * Throws ClassCastException if the view with that id is not an EditText, and
     * NullPointerException if no such view exists.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        // performClick runs the listener synchronously; the idle that follows runs whatever the
        // listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        // Runs the tasks that are due now without moving the looper's clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as the app's answers land; twenty seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is real wall-clock time, not looper time, because answers from the backend
        // arrive on other threads.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling before each check lets answers that have already been posted update the views
            // the condition reads.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // The sleep gives background threads real time to post their results to the main
            // looper.
            Thread.sleep(20);
        }
    }

    /** Waits until the activity starts another, then follows it as launch does. */
    public static Activity next(Activity activity) throws Exception {
        // peek leaves the intent queued, so follow can still take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return follow(activity, true);
    }

    private static void answerPermissions(Activity activity, boolean grant) {
        // Only the most recent request is answered; each activity in follow's walk is checked
        // once.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        String[] permissions = request.requestedPermissions;
        if (grant) {
            // Granting at the application level makes later permission checks agree with the
            // result delivered below; a denial leaves the granted set unchanged.
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        // Every requested permission gets the same answer, so a request never receives a mixed
        // result.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
    }

    /** The texts a user sees on the activity's screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starting at the decor view also picks up texts in bars outside the content view.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts a user sees in one part of a screen (a page of a pager, a dialog), top to bottom. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible or is detached, so a
        // hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass counts, EditText and Button included; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window, and the pop-ups and dialogs opened over it since, into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; a decor that has not been laid out has zero
        // size, and createBitmap rejects zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // The window manager's private list of root views is kept in the order the windows were
        // added, so windows opened later come after the decor.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // If the decor is not in the list, indexOf gives -1 and the sublist starts at 0, so every
        // window is drawn.
        for (View window : windows.subList(windows.indexOf(decor) + 1, windows.size())) {
            if (!window.isShown()) continue;
            // Where the window manager puts it: its gravity and offset within the screen.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect frame = new Rect();
            // For example, with CENTER gravity, a 300×200 window on the 720×1280 screen of the
            // test's xhdpi qualifiers, and x and y of 0, the frame's left edge is (720−300)/2=210
            // and its top edge is (1280−200)/2=540.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, frame);
            // save and restore keep each window's translation from adding to the next one.
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        // The file must have a parent path; mkdirs creates any missing directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The fragment of that type the manager holds, at any depth. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first search in the manager's order: a matching fragment wins before its own
        // children are searched.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        // Null when neither this manager nor any child manager holds that type.
        return null;
    }

    /** The first shown text view under root that holds the text. */
    public static View find(View root, String text) {
        // Matches on the plain string, so styling spans do not matter, and any substring counts.
        return find(root, shown -> shown.toString().contains(text));
    }

    /** The first shown text view under root whose text matches. */
    public static View find(View root, Predicate<CharSequence> matches) {
        // A hidden view ends the search down that branch, even if a child would match.
        if (!root.isShown()) return null;
        // The first match in tree order is returned; an EditText whose text matches counts as
        // well.
        if (root instanceof TextView && matches.test(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the text as a user: the nearest clickable view that holds it takes the tap. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " on screen");
        while (!view.isClickable()) view = (View) view.getParent();
        // The tap goes to the clickable ancestor, such as a list row, rather than to the text view
        // itself.
        view.performClick();
        AppRun.idle();
    }
}
