/*
 * Drives the account screens end to end through the ScreenTest helpers: the forgotten-password
 * flow, sign-in, the dashboard's cards and menu, password change, settings and logout. Each test
 * checks both what the screen shows and what the backend or the SessionManager holds afterwards.
 * The password tests chain three helpers: askForCode submits a login and opens the screen its form
 * started, mailedCode reads the code back from the backend's mail outbox, and signsIn tries a
 * password on a fresh sign-in screen.
 */
package com.evnelia.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.ui.customers.CustomerEndlessListActivity;
import com.evnelia.ows.ui.customers.CustomerProfileListActivity;
import com.evnelia.ows.ui.customers.CustomersListActivity;
import com.evnelia.ows.ui.customers.DashboardActivity;
import com.evnelia.ows.ui.customers.SalesInvoicesListActivity;
import com.evnelia.ows.ui.customers.StatsActivity;
import com.evnelia.ows.ui.system.ChangePassword;
import com.evnelia.ows.ui.system.ForgotPasswordActivity;
import com.evnelia.ows.ui.system.InfoActivity;
import com.evnelia.ows.ui.system.SettingsActivity;
import com.evnelia.ows.ui.system.Sign_in;
import com.evnelia.ows.ui.system.ValidatePasswordActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends ScreenTest {

    /** Asks for a code for the login; returns the screen that verifies it. */
    private ValidatePasswordActivity askForCode(String login) {
        ForgotPasswordActivity screen = open(ForgotPasswordActivity.class);
        type(screen, R.id.editTextLogin, login);
        click(screen, R.id.btnVerify);
        // The validation screen is opened from the intent the form started, and the first test
        // reads its hash extra from this intent.
        return open(started(ValidatePasswordActivity.class), ValidatePasswordActivity.class);
    }

    /**
     * Returns the last space-separated word of the newest mail in the outbox, taken by the highest
     * rowid, so the code must be the message's final word. With no mail row, get(0) throws rather
     * than returning null.
     */
    private String mailedCode() throws Exception {
        String message = backend.query("SELECT message FROM outbox WHERE channel = 'mail' ORDER BY rowid DESC").get(0).get("message").getAsString();
        return message.substring(message.lastIndexOf(' ') + 1);
    }

    /**
     * Builds a fresh Sign_in for every attempt, always as the user admin, so no text is left over
     * from an earlier try. It waits until the screen either finishes, which counts as success, or
     * shows a snackbar, which counts as failure.
     */
    private boolean signsIn(String password) {
        Sign_in screen = Robolectric.buildActivity(Sign_in.class).setup().get();
        type(screen, R.id.editTextUserName, "admin");
        type(screen, R.id.editTextPassword, password);
        click(screen, R.id.buttonSignIn);
        await(() -> screen.isFinishing() || shownSnackbar(screen) != null);
        return screen.isFinishing();
    }

    @Test
    public void askingForACodeSendsItToTheUser() throws Exception {
        ForgotPasswordActivity screen = open(ForgotPasswordActivity.class);
        click(screen, R.id.btnVerify);
        // Submitting an empty login marks the field as required.
        assertEquals("*Required field", ((TextInputLayout) screen.findViewById(R.id.fNameLayoutLogin)).getError().toString());

        type(screen, R.id.editTextLogin, "nobody");
        click(screen, R.id.btnVerify);
        awaitToast("Unknown user");

        ValidatePasswordActivity validate = askForCode("admin");
        // The validation screen must receive a 64-character hash extra, and the mailed code must
        // be exactly six digits.
        assertEquals(64, validate.getIntent().getStringExtra("hash").length());
        assertTrue(mailedCode().matches("\\d{6}"));
    }

    @Test
    public void theMailedCodeBecomesThePassword() throws Exception {
        ValidatePasswordActivity screen = askForCode("admin");
        type(screen, R.id.editTextLogin, "admin");
        // Picks a code that surely differs from the mailed one: 111111 when the mail happens to
        // hold 000000, otherwise 000000.
        type(screen, R.id.editTextToken, "000000".equals(mailedCode()) ? "111111" : "000000");
        click(screen, R.id.btnVerify);
        awaitSnackbar(screen, "The code is wrong or was used already");
        // A rejected code must not become the password, so signing in with it still fails.
        assertFalse(signsIn("000000"));

        String code = mailedCode();
        type(screen, R.id.editTextToken, code);
        click(screen, R.id.btnVerify);
        // Only the snackbar's opening words are compared; its action then leads to Sign_in.
        await(() -> String.valueOf(shownSnackbar(screen)).startsWith("Your password is now the code"));
        snackbarAction(screen);
        started(Sign_in.class);
        assertTrue(signsIn(code));
        // After the reset the earlier password no longer works.
        assertFalse(signsIn("admin123"));
    }

    @Test
    public void theDashboardOpensEachPartAndTheAccountMenu() {
        DashboardActivity dashboard = signIn();
        click(dashboard, R.id.card_view_customers);
        started(CustomerEndlessListActivity.class);
        click(dashboard, R.id.card_view_invoices);
        // The invoices card starts the list with no extras, so the list is not limited to one
        // customer.
        assertNull(started(SalesInvoicesListActivity.class).getExtras());
        click(dashboard, R.id.card_view_statement);
        started(CustomerProfileListActivity.class);
        click(dashboard, R.id.card_view_statistics);
        started(StatsActivity.class);
        select(dashboard, R.id.action_settings);
        started(SettingsActivity.class);
        select(dashboard, R.id.action_change_pwd);
        started(ChangePassword.class);
        select(dashboard, R.id.action_info);
        started(InfoActivity.class);
    }

    @Test
    public void changingThePasswordNeedsBothFieldsToMatch() {
        signIn();
        ChangePassword screen = open(ChangePassword.class);
        type(screen, R.id.editTextNewPassword, "new-secret");
        type(screen, R.id.editTextConfirmPassword, "other");
        click(screen, R.id.buttonSubmit);
        awaitSnackbar(screen, "The passwords do not match");

        type(screen, R.id.editTextConfirmPassword, "new-secret");
        click(screen, R.id.buttonSubmit);
        awaitToast("Password changed");
        // Both the session item and a real sign-in are checked, so the new password must reach the
        // session and the server.
        assertEquals("new-secret", SessionManager.getInstance(screen).getItem(AppConst.PWD));
        assertTrue(signsIn("new-secret"));
        assertFalse(signsIn("admin123"));
    }

    @Test
    public void settingsSetThePageSizeAndHowSmsAreSent() {
        DashboardActivity dashboard = signIn();
        SettingsActivity settings = open(SettingsActivity.class);
        // Runs the main looper's pending tasks so the settings fragment is attached before it is
        // looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        ((EditTextPreference) fragment.findPreference("LIMIT")).setText("3");
        ((SwitchPreferenceCompat) fragment.findPreference("SEND_VIA_API")).setChecked(true);

        // The preference writes are what SessionManager reads back: LIMIT returns as the string
        // "3" and the switch as true.
        SessionManager session = SessionManager.getInstance(dashboard);
        assertEquals("3", session.getLimit());
        assertTrue(session.getSendViaApi());
        CustomersListActivity customers = open(CustomersListActivity.class);
        await(() -> rows(customers) >= 0);
        // With LIMIT 3 the customers list shows three rows, one page of the limit set above.
        assertEquals(3, rows(customers));
    }

    @Test
    public void userInfoShowsTheSignedInUser() {
        DashboardActivity dashboard = signIn();
        select(dashboard, R.id.action_info);
        InfoActivity info = open(started(InfoActivity.class), InfoActivity.class);
        assertEquals("admin", text(info, R.id.tvLogin));
        assertEquals("Amina", text(info, R.id.tv_first_name));
        assertEquals("Otieno", text(info, R.id.tv_last_name));
        assertEquals("https://app.example/api/index.php/", text(info, R.id.tvServer));
        assertEquals("1.0", text(info, R.id.tv_version));
        // Only the group count is awaited, so it may arrive after the other fields, which are read
        // as soon as the screen opens.
        await(() -> "2".equals(text(info, R.id.tv_groups)));
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensSignIn() {
        DashboardActivity dashboard = signIn();
        // LIMIT is set before logging out to show that logout clears the token, user, user name
        // and password but keeps preferences, so LIMIT is still 5.
        setting("LIMIT", "5");
        select(dashboard, R.id.action_log_out);
        started(Sign_in.class);
        SessionManager session = SessionManager.getInstance(dashboard);
        assertNull(session.getAuthToken());
        assertNull(session.getUser());
        assertNull(session.getItem(AppConst.USERNAME));
        assertNull(session.getItem(AppConst.PWD));
        assertEquals("5", session.getLimit());
        assertTrue(dashboard.isFinishing());
    }
}
