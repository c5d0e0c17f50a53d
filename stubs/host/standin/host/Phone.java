package standin.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: Robolectric is the device. It starts the stand-in backend, points the app's
 * base-URL setting at it, creates the manifest's content providers (Robolectric does not), starts the
 * launcher activity named in the manifest, follows each activity started (and the one below when the top one
 * finishes), and prints each screen's visible texts until it settles; its screen is tall enough for whole
 * pages. Lines on standard input act as touches once a screen has settled:
 * "TEXT" taps the view, list row or popup-menu item showing TEXT, or the view with that description or id name;
 * "NAME=VALUE" types VALUE into the field with that hint or id name, or picks the spinner entry showing VALUE;
 * "drawer" swipes the side drawer open; "refresh" pulls the showing list down to refresh; "back" presses back.
 * Tests use the same pieces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h10000dp")
public class Phone {
    public static final String BASE_URL_SETTING = "investyadnya.api.url";
    private static final LinkedBlockingQueue<String> touches = new LinkedBlockingQueue<>();
    private static volatile boolean inputClosed;

    public static Activity current;
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>(); // the back stack
    /** Whether settle() prints each new screen (tests turn it off). */
    public static boolean print = true;
    private static String lastScreen = "";

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StandInServer server = StandInServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty(BASE_URL_SETTING, server.baseUrl());
        List<Failure> failures = new JUnitCore().run(Request.method(Phone.class, "run")).getFailures();
        for (Failure f : failures) System.out.println(f.getTrace());
        server.stop();
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // read here: this class runs again inside Robolectric's sandbox, with statics of its own
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) touches.add(line.trim());
            } catch (Exception ignored) {
            }
            inputClosed = true;
        });
        reader.setDaemon(true);
        reader.start();
        bootProviders();
        launch();
        settle(Duration.ofSeconds(20));
        while (true) {
            String touch = touches.poll(inputClosed ? 0 : 2, TimeUnit.SECONDS);
            if (touch == null) {
                if (inputClosed) break;
                continue;
            }
            if (touch.isEmpty()) continue;
            System.out.println("> " + touch);
            if (!touch(touch)) System.out.println("(nothing on the screen answers to \"" + touch + "\")");
            settle(Duration.ofSeconds(20));
        }
    }

    /** Creates the manifest's content providers, highest initOrder first, as the platform does. */
    public static void bootProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        ProviderInfo[] sorted = providers.clone();
        Arrays.sort(sorted, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo info : sorted) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(info.name);
            // Providers are created only when bootProviders is called, because Robolectric does
            // not create the manifest's providers on its own.
            Robolectric.buildContentProvider(cls).create(info);
        }
    }

    /** Starts the launcher activity named in the manifest. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            intent.setClassName(app, app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        }
        return start(intent);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (current == null) started.clear(); // a new run
        else if (current.isFinishing()) started.remove(started.size() - 1); // it leaves the back stack
        else started.get(started.size() - 1).pause(); // the new one covers it
        started.add(Robolectric.buildActivity(cls, intent).setup());
        return current = started.get(started.size() - 1).get();
    }

    /**
     * Runs the main looper (its clock included) and follows started activities until nothing changes for
     * a second, or the time is up; prints each new screen.
     */
    public static Activity settle(Duration max) throws Exception {
        long end = System.currentTimeMillis() + max.toMillis();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = root();
            if (root != null) root.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                quietSince = System.currentTimeMillis();
            }
            if (current != null && current.isFinishing() && started.size() > 1) { // back to the activity below
                started.remove(started.size() - 1);
                // Only onResume runs for the activity below, matching the pause-only step in
                // start().
                current = started.get(started.size() - 1).resume().get();
            }
            String screen = screen();
            if (!screen.equals(lastScreen)) {
                if (print) System.out.println(screen);
                lastScreen = screen;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000) {
                break;
            }
            Thread.sleep(10);
        }
        return current;
    }

    /** The visible texts of the top activity, its dialog and its latest toast. */
    public static String screen() {
        StringBuilder sb = new StringBuilder("== " + (current == null ? "-" : current.getClass().getSimpleName())
                + (current != null && current.isFinishing() ? " (finished)" : "") + " ==\n");
        if (current != null) texts(current.getWindow().getDecorView(), sb);
        Dialog dialog = top();
        if (dialog != null && dialog.isShowing()) {
            sb.append("-- dialog --\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) sb.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // web views are laid out at 0x0 here: the place they fill is their parent's
        if (!v.isShown() || !(v instanceof WebView ? (View) v.getParent() : v).getGlobalVisibleRect(new Rect())) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            sb.append("[").append(e.getHint() == null ? "" : e.getHint()).append(": ").append(e.getText()).append("]\n");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(v.isClickable() ? "(" : "").append(((TextView) v).getText()).append(v.isClickable() ? ")" : "").append('\n');
        } else if (v instanceof WebView) {
            sb.append("<web page: ").append(shadowOf((WebView) v).getLastLoadedUrl()).append(">\n");
        }
        if (v instanceof TextView && ((TextView) v).getError() != null) {
            sb.append("! ").append(((TextView) v).getError()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /** Acts on one line of input: a tap on a text, a typed value, or back. */
    public static boolean touch(String touch) {
        View root = root();
        if (root == null) return false;
        if (touch.equals("back")) {
            Dialog dialog = top();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else current.onBackPressed();
            return true;
        }
        if (touch.equals("drawer") || touch.equals("refresh")) { // a swipe in from the left edge, or down the list
            for (View v : views(root)) {
                if (v instanceof DrawerLayout && touch.equals("drawer")) {
                    ((DrawerLayout) v).openDrawer(GravityCompat.START);
                    return true;
                }
                if (v instanceof SwipeRefreshLayout && touch.equals("refresh") && v.getGlobalVisibleRect(new Rect())) {
                    ((SwipeRefreshLayout) v).setRefreshing(true);
                    // setRefreshing(true) from code does not notify the listener, while a real
                    // pull does, so the listener is called here by hand.
                    ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(v, "mListener").onRefresh();
                    return true;
                }
            }
            return false;
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing() && top() == null) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (touch.equalsIgnoreCase(item.getTitle().toString())) {
                    popup.dismiss();
                    return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                }
            }
        }
        int eq = touch.indexOf('=');
        if (eq > 0) {
            String name = touch.substring(0, eq), value = touch.substring(eq + 1);
            for (View v : views(root)) {
                if (v instanceof EditText && (matches(((EditText) v).getHint(), name) || idName(v).equals(name))) {
                    v.requestFocus();
                    ((EditText) v).setText(value);
                    return true;
                }
                if (v instanceof Spinner && idName(v).equals(name)) { // picks the entry showing VALUE
                    Spinner spinner = (Spinner) v;
                    for (int i = 0; i < spinner.getCount(); i++) {
                        if (allText(spinner.getAdapter().getView(i, null, spinner)).contains(value)) {
                            spinner.setSelection(i);
                            return true;
                        }
                    }
                }
            }
        }
        for (View v : views(root)) {
            CharSequence label = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (matches(label, touch) || idName(v).equals(touch)) {
                for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                    if (t.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) t.getParent();
                        int position = list.getPositionForView(t);
                        return list.performItemClick(t, position, list.getItemIdAtPosition(position));
                    }
                    if (t.isClickable()) {
                        t.performClick(); // a radio button answers false when it was checked already
                        return true;
                    }
                }
            }
        }
        for (View v : views(root)) { // a list row scrolled out of sight
            if (!(v instanceof AdapterView) || v instanceof Spinner) continue;
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (("|" + allText(row)).toLowerCase().contains("|" + touch.toLowerCase() + "|")) {
                    list.setSelection(i);
                    return list.performItemClick(row, i, list.getItemIdAtPosition(i));
                }
            }
        }
        return false;
    }

    private static boolean matches(CharSequence label, String name) {
        return label != null && name.equalsIgnoreCase(label.toString().trim());
    }

    private static String idName(View v) {
        try {
            return v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String allText(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText().toString().trim() + "|" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(allText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The showing dialog on top, if any. */
    private static Dialog top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private static View root() {
        Dialog dialog = top();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current == null ? null : current.getWindow().getDecorView();
    }

    private static List<View> views(View v) {
        List<View> all = new ArrayList<>();
        if (!v.isShown()) return all;
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }
}
