/*
 * Starts the launcher screen once and dumps the text of its visible view tree to standard output
 * for a person to read; it asserts nothing.
 */
package com.evnelia.ows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnelia.ows.ui.system.Sign_in;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of starting the app (README): launches Sign_in, the launcher activity, under
 * Robolectric and prints what its screen shows. The server is the one ows.base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        Sign_in screen = Robolectric.buildActivity(Sign_in.class).setup().get();
        // ows.base_url is read as a system property; when it is unset the line prints null.
        System.out.println("Started " + screen.getTitle() + " against " + System.getProperty("ows.base_url"));
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here skips a hidden view's whole subtree, since its children are visited only
        // further down.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text when there is any, else the hint in brackets, else nothing, so an
            // empty field with no hint prints no line.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint() == null ? null : "[" + text.getHint() + "]";
            if (shown != null) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
