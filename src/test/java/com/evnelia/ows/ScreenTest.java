package com.evnelia.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.preference.PreferenceManager;

import com.evnelia.ows.backend.Backend;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.ui.customers.DashboardActivity;
import com.evnelia.ows.ui.system.Sign_in;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric against the backend stand-in, each test from the seed
 * data and a fresh process state: the app's singletons are emptied here, not changed in the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected static Backend backend;

    @Before
    public void cleanState() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("ows.base_url", backend.baseUrl());
        backend.reset();
        empty(SessionManager.class, "instance", "context", "prefs");
        empty(RetrofitClient.class, "instance");
        // Material's queue of snackbars outlives a test's screens: a new test starts with none.
        empty(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
    }

    private static void empty(Class<?> type, String... fields) throws ReflectiveOperationException {
        for (String name : fields) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Signs in through Sign_in as the staff do; returns the dashboard it opens. */
    protected static DashboardActivity signIn() {
        Sign_in signIn = Robolectric.buildActivity(Sign_in.class).setup().get();
        type(signIn, R.id.editTextUserName, "admin");
        type(signIn, R.id.editTextPassword, "admin123");
        click(signIn, R.id.buttonSignIn);
        return open(started(DashboardActivity.class), DashboardActivity.class);
    }

    /** Stores a setting as SettingsActivity does: LIMIT as a string, SEND_VIA_API as a boolean. */
    protected static void setting(String key, Object value) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    protected static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Long) intent.putExtra((String) extras[i], (Long) value);
            else if (value instanceof java.io.Serializable) intent.putExtra((String) extras[i], (java.io.Serializable) value);
        }
        return open(intent, screen);
    }

    /** Lets the main thread run until the condition holds, the network answering meanwhile. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen started, which must be of the given class. */
    protected static Intent started(Class<?> screen) {
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static Intent started() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The options menu as the action bar would build it. */
    protected static Menu menu(Activity activity) {
        // AppCompat's menu, as the action bar's is, so that app:actionViewClass gives the SearchView
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Types text in the screen's search, and submits it when asked. */
    protected static void search(Activity activity, String text, boolean submit) {
        ((SearchView) menu(activity).findItem(R.id.action_search).getActionView()).setQuery(text, submit);
    }

    protected static void select(Activity activity, int itemId) {
        activity.onOptionsItemSelected(menu(activity).findItem(itemId));
    }

    protected static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The shown rows of a list screen, each as a view with its texts. */
    protected static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.mListView);
        return list.getAdapter().getView(position, null, list);
    }

    protected static int rows(Activity activity) {
        ListView list = activity.findViewById(R.id.mListView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for the screen to show a snackbar with this text. */
    protected static void awaitSnackbar(Activity activity, String text) {
        await(() -> text.equals(shownSnackbar(activity)));
    }

    /** The text of the snackbar on screen now, or null. */
    protected static String shownSnackbar(Activity activity) {
        View found = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return found == null ? null : ((TextView) found).getText().toString();
    }

    protected static void snackbarAction(Activity activity) {
        find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_action).performClick();
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
