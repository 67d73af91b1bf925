/*
 * Builds a paged list of customers from the view model's LiveData and feeds each PagingData into a
 * ThirdPartyAdapter. The adapter's refresh state drives the progress bar and an error toast. load
 * replaces the adapter and the observed stream together. It removes the observers of the old
 * stream first, so an earlier query can't push pages into the new adapter. Typed text filters only
 * the current adapter; a submitted query replaces both the adapter and the stream.
 */
package com.evnelia.ows.ui.customers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnelia.ows.R;
import com.evnelia.ows.adapter.ThirdPartyAdapter;
import com.evnelia.ows.adapter.ThirdPartyComparator;
import com.evnelia.ows.model.ThirdParty;
import com.evnelia.ows.viewmodel.ThirdPartyViewModel;

import kotlin.Unit;

/**
 * Customers a page at a time, the next page loading as the list scrolls. A submitted search loads
 * the pages again with the same filter as CustomersListActivity.
 */
public class CustomerEndlessListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressBar mProgressBar;
    private ThirdPartyAdapter adapter;
    private ThirdPartyViewModel viewModel;
    /**
     * The stream observed now, kept so that load can detach it before it observes the next one.
     */
    private LiveData<PagingData<ThirdParty>> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_endless_list);
        setTitle(R.string.title_activity_customer_endless_list);

        recyclerView = findViewById(R.id.recycler_view);
        mProgressBar = findViewById(R.id.mProgressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(ThirdPartyViewModel.class);
        // Starts with a null filter. load must run here, before the menu exists, so that adapter
        // is set when typed text reaches onQueryTextChange, which has no null check.
        load(null);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CustomerEndlessListActivity.this, CreateCustomerActivity.class));
            }
        });
    }

    /**
     * A new adapter for each query, so that typed text filters the rows of this query.
     */
    private void load(String sqlfilters) {
        adapter = new ThirdPartyAdapter(this, new ThirdPartyComparator());
        // Only the refresh state is read, so a failed append while scrolling shows neither the
        // spinner nor the toast. The lambda returns Unit.INSTANCE because the listener is a Kotlin
        // function type.
        adapter.addLoadStateListener(states -> {
            LoadState refresh = states.getRefresh();
            mProgressBar.setVisibility(refresh instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
            if (refresh instanceof LoadState.Error) {
                Toast.makeText(getApplicationContext(), "An error has occurred:" + ((LoadState.Error) refresh).getError().getMessage(), Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        });
        recyclerView.setAdapter(adapter);
        // pages is null only on the first call.
        if (pages != null) {
            pages.removeObservers(this);
        }
        pages = viewModel.getThirdParties(this, sqlfilters);
        // submitData with the lifecycle lets the adapter collect pages while this activity is
        // alive.
        pages.observe(this, data -> adapter.submitData(getLifecycle(), data));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_list, menu);
        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                load(CustomersListActivity.searchFilter(query));
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters only the rows that the current adapter has loaded.
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        return true;
    }
}
