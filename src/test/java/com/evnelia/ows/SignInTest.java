package com.evnelia.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.ui.customers.DashboardActivity;
import com.evnelia.ows.ui.system.ForgotPasswordActivity;
import com.evnelia.ows.ui.system.Sign_in;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ScreenTest {

    @Test
    public void signingInSavesTheSessionAndOpensTheDashboard() {
        DashboardActivity dashboard = signIn();
        SessionManager session = SessionManager.getInstance(dashboard);
        assertEquals("admin", session.getUser().getLogin());
        assertEquals("admin", session.getItem(AppConst.USERNAME));
        assertEquals(40, session.getAuthToken().length());
        assertEquals("Amina Otieno", text(dashboard, R.id.title_view));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordIsRefused() {
        Sign_in screen = Robolectric.buildActivity(Sign_in.class).setup().get();
        type(screen, R.id.editTextUserName, "admin");
        click(screen, R.id.buttonSignIn);
        assertEquals("*Required field", ((TextInputLayout) screen.findViewById(R.id.fNameLayoutPassword)).getError().toString());
        assertNull(((TextInputLayout) screen.findViewById(R.id.fNameLayoutLogin)).getError());

        type(screen, R.id.editTextPassword, "wrong");
        click(screen, R.id.buttonSignIn);
        awaitSnackbar(screen, "Access denied: wrong login or password");
        assertNull(SessionManager.getInstance(screen).getAuthToken());
    }

    @Test
    public void signUpAsksForTheAdministratorAndForgotPasswordOpensItsScreen() {
        Sign_in screen = Robolectric.buildActivity(Sign_in.class).setup().get();
        click(screen, R.id.buttonSignUp);
        assertEquals("Call administrator to sign up", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.btnForgotPwd);
        started(ForgotPasswordActivity.class);
    }
}
