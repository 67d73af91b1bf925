/*
 * Shows the signed-in user's name from SessionManager and wires four cards to their list screens
 * through open. The menu leads to settings, password change, info or sign-out. Sign-out calls
 * LogOut on the session and then finishes this screen.
 */
package com.evnelia.ows.ui.customers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.evnelia.ows.R;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.UserModel;
import com.evnelia.ows.ui.system.ChangePassword;
import com.evnelia.ows.ui.system.InfoActivity;
import com.evnelia.ows.ui.system.SettingsActivity;

/**
 * The first screen after signing in: a card for each part of the app, and the account menu.
 */
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_dashboard);

        TextView title_view = findViewById(R.id.title_view);
        UserModel user = SessionManager.getInstance(this).getUser();
        // With no stored user, the title keeps the text from the layout.
        if (user != null) {
            title_view.setText(user.getFirstname() + " " + user.getLastname());
        }

        // The statement card opens the list of customer profiles.
        open(R.id.card_view_customers, CustomerEndlessListActivity.class);
        open(R.id.card_view_invoices, SalesInvoicesListActivity.class);
        open(R.id.card_view_statement, CustomerProfileListActivity.class);
        open(R.id.card_view_statistics, StatsActivity.class);
    }

    /**
     * screen is final so that the anonymous listener can capture it. Each tap starts a new
     * instance of that activity.
     */
    private void open(int cardId, final Class<?> screen) {
        CardView card = findViewById(cardId);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, screen));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not matched here do nothing in this switch and go on to the superclass call below.
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.action_change_pwd:
                startActivity(new Intent(this, ChangePassword.class));
                break;
            case R.id.action_info:
                startActivity(new Intent(this, InfoActivity.class));
                break;
            case R.id.action_log_out:
                SessionManager.getInstance(this).LogOut();
                // finish closes the dashboard after LogOut, so it is not left on the back stack.
                finish();
                break;
        }
        // Every item, handled above or not, also goes to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
