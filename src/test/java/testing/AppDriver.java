package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalin.indiegame.view.activity.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * Runs the app as a user would under Robolectric: starts the game server stand-in, launches
 * StartActivity as Android would, lets the main looper and the app's background work run, and
 * follows every activity the app starts (for a result too, handing the result back).
 */
public class AppDriver {

    public final GameServer server;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app sent outside itself (browser, store, package installer), oldest first. */
    public final List<Intent> external = new ArrayList<>();
    private final Map<Activity, Intent> requests = new HashMap<>();

    private static AppDriver last;

    public AppDriver() throws Exception {
        last = this;
        server = new GameServer().start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    /** Launches StartActivity and runs until the home page (MainActivity) is up. */
    public static AppDriver home() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(StartActivity.class, null);
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("MainActivity"), 15000);
        return app;
    }

    /** Starts an activity from its manifest entry, as Android would. */
    public Activity launch(Class<? extends Activity> type, Intent intent) {
        stack.add(Robolectric.buildActivity(type, intent).setup());
        return top();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for about this long: the main looper, its delayed tasks and background threads. */
    public void run(long millis) {
        loop(() -> false, millis);
    }

    /** Runs until the condition holds; fails when it still doesn't after timeoutMillis. */
    public void runUntil(BooleanSupplier condition, long timeoutMillis) {
        if (!loop(condition, timeoutMillis)) {
            throw new AssertionError("timed out; screen:\n" + screen() + "server: " + server.log);
        }
    }

    private boolean loop(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds the activities the app has started, hands results back to the caller, drops finished ones. */
    private void follow() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            // Robolectric records a start in two lists (for a result, with -1 when none): take it from both
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                start(started, forResult != null && forResult.requestCode >= 0);
                return;
            }
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) {
            start(started, false);
        }
        for (int i = stack.size() - 1; i > 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(i);
                Activity below = stack.get(i - 1).get();
                Intent request = requests.remove(activity);
                if (request != null) {
                    shadowOf(below).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                done.pause().stop().destroy();
                stack.get(i - 1).restart().resume();
            }
        }
        if (stack.size() > 1 && stack.get(0).get().isFinishing()) {
            stack.remove(0).destroy();
        }
    }

    /** An activity of this app is built; any other intent (browser, store, installer) is kept in external. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, boolean forResult) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null || !name.startsWith("com.")) {
            external.add(intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            stack.get(stack.size() - 1).pause().stop();
            Activity started = launch(type, intent);
            if (forResult) {
                requests.put(started, intent);
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog on top, if one shows. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the screen shows: the top activity and a showing dialog, one line per visible view (id and text). */
    public String screen() {
        StringBuilder out = new StringBuilder(top().getClass().getSimpleName()).append('\n');
        dump(top().getWindow().getDecorView(), "  ", out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog ").append(dialog.getClass().getSimpleName()).append('\n');
            dump(dialog.getWindow().getDecorView(), "  ", out);
        }
        return out.toString();
    }

    /** The visible texts of the top activity and a showing dialog. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return String.join(" ", texts);
    }

    /** Clicks the visible view that shows this text (in a showing dialog first), then lets the app run. */
    public void click(String text) {
        View view = dialog() != null ? find(dialog().getWindow().getDecorView(), text) : null;
        if (view == null) {
            view = find(top().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"; screen:\n" + screen());
        }
        view.performClick();
        run(100);
    }

    /** Saves what the top activity shows as a PNG. */
    public File screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public void stop() {
        server.stop();
    }

    /** Ends what the previous test left running: its activities (and with them their timers and registrations) and its server. */
    public static void closeLast() {
        if (last != null) {
            for (int i = last.stack.size() - 1; i >= 0; i--) {
                try {
                    last.stack.get(i).pause().stop().destroy();
                } catch (RuntimeException e) {
                    // already gone with the previous test's environment
                }
            }
            last.stop();
            last = null;
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
