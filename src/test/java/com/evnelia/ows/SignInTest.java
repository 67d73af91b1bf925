/*
 * Drives the Sign_in screen through the ScreenTest helpers against the seeded backend. The tests
 * cover a good sign-in, refused input, the two side buttons, and error answers from a server in
 * front of the API. Each failure is checked by the snackbar or toast the screen shows.
 */
package com.evnelia.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnelia.ows.core.AppConst;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.ui.customers.DashboardActivity;
import com.evnelia.ows.ui.system.ForgotPasswordActivity;
import com.evnelia.ows.ui.system.Sign_in;

import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SignInTest extends ScreenTest {

    @Test
    public void signingInSavesTheSessionAndOpensTheDashboard() {
        DashboardActivity dashboard = signIn();
        SessionManager session = SessionManager.getInstance(dashboard);
        assertEquals("admin", session.getUser().getLogin());
        assertEquals("admin", session.getItem(AppConst.USERNAME));
        // The session keeps the token the backend issued, which is 40 characters long.
        assertEquals(40, session.getAuthToken().length());
        // The dashboard title shows the seeded user's full name, not the login.
        assertEquals("Amina Otieno", text(dashboard, R.id.title_view));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordIsRefused() {
        Sign_in screen = Robolectric.buildActivity(Sign_in.class).setup().get();
        type(screen, R.id.editTextUserName, "admin");
        // Only the login is filled in, so the required-field error must appear on the password
        // layout alone.
        click(screen, R.id.buttonSignIn);
        assertEquals("*Required field", ((TextInputLayout) screen.findViewById(R.id.fNameLayoutPassword)).getError().toString());
        assertNull(((TextInputLayout) screen.findViewById(R.id.fNameLayoutLogin)).getError());

        type(screen, R.id.editTextPassword, "wrong");
        click(screen, R.id.buttonSignIn);
        // A wrong password gets a refusal from the server. It shows as a snackbar, and no token is
        // stored.
        awaitSnackbar(screen, "Access denied: wrong login or password");
        assertNull(SessionManager.getInstance(screen).getAuthToken());
    }

    @Test
    public void signUpAsksForTheAdministratorAndForgotPasswordOpensItsScreen() {
        Sign_in screen = Robolectric.buildActivity(Sign_in.class).setup().get();
        click(screen, R.id.buttonSignUp);
        assertEquals("Call administrator to sign up", ShadowToast.getTextOfLatestToast());
        // Forgot-password must start ForgotPasswordActivity; started fails if the next screen is
        // of another class.
        click(screen, R.id.btnForgotPwd);
        started(ForgotPasswordActivity.class);
    }

    @Test
    public void anErrorOfAnotherShapeOrAnUnreachableServerIsShown() throws Exception {
        // A server in front of the API that answers with its own kinds of error body
        String[] answer = {"503", "{\"message\":\"Down for maintenance\"}"};
        // The answer array holds the status and the body, so the handler serves whatever the test
        // puts there before the next click. Port 0 lets the system pick a free port.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        // The app is pointed at the proxy through the same property that cleanState sets for the
        // backend.
        System.setProperty("ows.base_url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        Sign_in screen = Robolectric.buildActivity(Sign_in.class).setup().get();
        type(screen, R.id.editTextUserName, "admin");
        type(screen, R.id.editTextPassword, "admin123");
        click(screen, R.id.buttonSignIn);
        // With a 503 the snackbar shows the HTTP status line, not the message in the JSON body.
        awaitSnackbar(screen, "HTTP 503 Service Unavailable");
        answer[0] = "502";
        answer[1] = "<h1>Bad gateway</h1>";
        click(screen, R.id.buttonSignIn);
        awaitSnackbar(screen, "HTTP 502 Bad Gateway");

        // With the proxy stopped no HTTP answer comes back, so the screen's generic error toast is
        // awaited instead. String.valueOf keeps the check from failing while no toast exists yet.
        proxy.stop(0);
        click(screen, R.id.buttonSignIn);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("An error has occurred:"));
    }
}
