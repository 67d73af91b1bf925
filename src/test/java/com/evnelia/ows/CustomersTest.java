/*
 * Exercises the customer screens against the backend: the paged endless list, the plain searchable
 * list, and creating, viewing, editing and deleting a customer. The paged tests set LIMIT first,
 * because both the page size on screen and the paging source's next-page key follow it. Database
 * checks go through backend.query, with customers() counting every row of the thirdparty table,
 * which starts at five while the lists show four.
 */
package com.evnelia.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.paging.PagingSource;
import androidx.recyclerview.widget.RecyclerView;

import com.evnelia.ows.adapter.ThirdPartyAdapter;
import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.model.ThirdParty;
import com.evnelia.ows.paging.ThirdPartyPagingSource;
import com.evnelia.ows.ui.customers.CreateCustomerActivity;
import com.evnelia.ows.ui.customers.CustomerActivity;
import com.evnelia.ows.ui.customers.CustomerEndlessListActivity;
import com.evnelia.ows.ui.customers.CustomersListActivity;
import com.evnelia.ows.ui.customers.DashboardActivity;
import com.evnelia.ows.ui.customers.EditCustomerActivity;
import com.evnelia.ows.ui.customers.MetersListActivity;
import com.evnelia.ows.ui.customers.SalesInvoicesListActivity;
import com.evnelia.ows.ui.customers.StatementActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CustomersTest extends ScreenTest {

    /**
     * Reads the names from the adapter's snapshot, which holds only items already loaded, in list
     * order.
     */
    private static List<String> names(ThirdPartyAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (ThirdParty t : adapter.snapshot().getItems()) {
            names.add(t.getName());
        }
        return names;
    }

    private static int customers() throws Exception {
        return backend.query("SELECT COUNT(*) AS n FROM thirdparty").get(0).get("n").getAsInt();
    }

    @Test
    public void thePagedListLoadsPageByPageFiltersAndOpens() {
        signIn();
        setting("LIMIT", "2");
        CustomerEndlessListActivity screen = open(CustomerEndlessListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // With LIMIT 2 the four customers arrive as two pages, so waiting for four items also
        // waits for the second page.
        await(() -> list.getAdapter().getItemCount() == 4);
        ThirdPartyAdapter adapter = (ThirdPartyAdapter) list.getAdapter();
        assertEquals(List.of("Alice Wanjiru", "Brian Ochieng", "Carol Njeri", "David Kamau"), names(adapter));

        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Position 2 is awaited until it is laid out before it is clicked; the third customer
        // opens with socid 3 and its name as extras.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = started(CustomerActivity.class);
        assertEquals(3L, opened.getLongExtra("socid", 0));
        assertEquals("Carol Njeri", opened.getStringExtra("customer"));

        // A typed query that is not submitted narrows the items in the same adapter: "072" leaves
        // one customer.
        search(screen, "072", false);
        await(() -> adapter.getItemCount() == 1);
        assertEquals(List.of("Brian Ochieng"), names(adapter));

        search(screen, "river", true);
        // A submitted query installs a new adapter, so the wait requires a different adapter
        // before counting; otherwise the old adapter's count could satisfy it.
        await(() -> list.getAdapter() != adapter && list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Carol Njeri"), names((ThirdPartyAdapter) list.getAdapter()));

        click(screen, R.id.fab);
        started(CreateCustomerActivity.class);
    }

    @Test
    public void theNextPageKeyStopsAtAShortPage() {
        DashboardActivity dashboard = signIn();
        setting("LIMIT", "3");
        // The source is built directly and driven with blockingGet, outside any screen, with a
        // null third argument.
        ThirdPartyPagingSource source = new ThirdPartyPagingSource(RetrofitClient.getInstance().getMyApi(), dashboard, null);
        PagingSource.LoadResult.Page<Integer, ThirdParty> first = (PagingSource.LoadResult.Page<Integer, ThirdParty>)
                source.loadSingle(new PagingSource.LoadParams.Refresh<>(null, 3, false)).blockingGet();
        assertEquals(3, first.getData().size());
        assertEquals(Integer.valueOf(1), first.getNextKey());
        // Paging's first load may ask for three pages; the server still sends one page of LIMIT
        PagingSource.LoadResult.Page<Integer, ThirdParty> firstOfThree = (PagingSource.LoadResult.Page<Integer, ThirdParty>)
                source.loadSingle(new PagingSource.LoadParams.Refresh<>(null, 9, false)).blockingGet();
        // Load size 9 is three pages' worth, yet the next key is still 1: the key counts pages of
        // LIMIT, not items loaded.
        assertEquals(Integer.valueOf(1), firstOfThree.getNextKey());

        PagingSource.LoadResult.Page<Integer, ThirdParty> shortPage = (PagingSource.LoadResult.Page<Integer, ThirdParty>)
                source.loadSingle(new PagingSource.LoadParams.Append<>(1, 3, false)).blockingGet();
        assertEquals(1, shortPage.getData().size());
        assertNull(shortPage.getNextKey());
    }

    @Test
    public void theListSearchesOnTheServerFiltersAsTypedAndOpens() {
        signIn();
        CustomersListActivity screen = open(CustomersListActivity.class);
        await(() -> rows(screen) == 4);

        // Typing "0722" filters the four rows down to the one customer with that phone.
        search(screen, "0722", false);
        await(() -> rows(screen) == 1);
        assertEquals("Brian Ochieng", text(row(screen, 0), R.id.nameTextView));

        // The submitted query is in capitals and still finds a match, so this search ignores case.
        search(screen, "NGONG", true);
        await(() -> rows(screen) == 1 && "Alice Wanjiru".equals(text(row(screen, 0), R.id.nameTextView)));
        row(screen, 0).performClick();
        Intent opened = started(CustomerActivity.class);
        assertEquals(1L, opened.getLongExtra("socid", 0));

        click(screen, R.id.fab);
        started(CreateCustomerActivity.class);
    }

    @Test
    public void creatingACustomerNeedsANameAndAPhone() throws Exception {
        signIn();
        CreateCustomerActivity screen = open(CreateCustomerActivity.class);
        type(screen, R.id.edtCustomer, "Esther Akinyi");
        click(screen, R.id.btnSubmit);
        // With only a name the form refuses, and the count staying at five shows no customer was
        // added.
        awaitSnackbar(screen, "Fill all data");
        assertEquals(5, customers());

        type(screen, R.id.edtPhone, "0755000006");
        type(screen, R.id.edtAddress, "Lake View 9");
        click(screen, R.id.btnSubmit);
        // The toast carries the new row id, 6, one past the five seeded rows.
        awaitToast("Customer#6 created");
        started(CustomersListActivity.class);
        assertEquals("0755000006", backend.query("SELECT phone FROM thirdparty WHERE nom = 'Esther Akinyi'").get(0).get("phone").getAsString());
    }

    @Test
    public void theSummaryShowsTheBalanceAndItsCardsOpenTheirScreens() {
        signIn();
        CustomerActivity screen = open(CustomerActivity.class, "socid", 1L, "customer", "Alice Wanjiru");
        await(() -> text(screen, R.id.tvMeters).length() > 0);
        assertEquals("Alice Wanjiru", screen.getSupportActionBar().getTitle());
        assertEquals("Meters: 1", text(screen, R.id.tvMeters));
        // Figures are grouped with commas; outstanding 3,000 is invoices 5,600 less paid 2,600.
        assertEquals("Invoices: 5,600", text(screen, R.id.tvAmount));
        assertEquals("Paid: 2,600", text(screen, R.id.tvPaid));
        assertEquals("Outstanding: 3,000", text(screen, R.id.tvOutstandingAmount));

        click(screen, R.id.card_view_statistics);
        assertEquals(1L, started(MetersListActivity.class).getLongExtra("socid", 0));
        click(screen, R.id.card_view_invoices);
        assertEquals("Alice Wanjiru", started(SalesInvoicesListActivity.class).getStringExtra("customer"));
        click(screen, R.id.card_view_statement);
        assertEquals(1L, started(StatementActivity.class).getLongExtra("socid", 0));

        // An unknown socid, 99, gives a toast instead of a summary.
        open(CustomerActivity.class, "socid", 99L);
        awaitToast("Thirdparty not found");
    }

    @Test
    public void editingACustomerSendsTheChangedFields() throws Exception {
        signIn();
        CustomerActivity summary = open(CustomerActivity.class, "socid", 2L, "customer", "Brian Ochieng");
        select(summary, R.id.action_edit);
        EditCustomerActivity screen = open(started(EditCustomerActivity.class), EditCustomerActivity.class);
        await(() -> text(screen, R.id.edtCustomer).equals("Brian Ochieng"));
        assertEquals("0722000002", text(screen, R.id.edtPhone));

        type(screen, R.id.edtPhone, "");
        click(screen, R.id.btnSubmit);
        // Clearing the phone makes the edit form refuse, as on creation.
        awaitSnackbar(screen, "Fill all data");

        type(screen, R.id.edtPhone, "0799000002");
        click(screen, R.id.btnSubmit);
        awaitToast("Customer#Brian Ochieng updated");
        started(CustomersListActivity.class);
        assertEquals("0799000002", backend.query("SELECT phone FROM thirdparty WHERE rowid = 2").get(0).get("phone").getAsString());

        // Nothing is sent for a customer that didn't load
        EditCustomerActivity missing = open(EditCustomerActivity.class, "socid", 99L);
        awaitToast("Thirdparty not found");
        type(missing, R.id.edtCustomer, "Nobody");
        type(missing, R.id.edtPhone, "0700000000");
        click(missing, R.id.btnSubmit);
        assertEquals(View.GONE, missing.findViewById(R.id.mProgressBar).getVisibility());
    }

    @Test
    public void deletingACustomerAsksFirst() throws Exception {
        signIn();
        CustomerActivity screen = open(CustomerActivity.class, "socid", 4L, "customer", "David Kamau");
        select(screen, R.id.action_delete);
        // The deletion runs only after confirm(); afterwards four rows remain and row 4 is gone.
        confirm();
        awaitToast("Customer deleted");
        started(CustomersListActivity.class);
        assertEquals(4, customers());
        assertEquals(0, backend.query("SELECT rowid FROM thirdparty WHERE rowid = 4").size());
    }
}
