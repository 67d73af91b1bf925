/*
 * Loads third parties page by page for the androidx Paging library, turning a zero-based page
 * number into a request map and the backend's RxJava Single into a LoadResult. Each request
 * carries the auth token and page size that SessionManager returns for the stored activity. The
 * key after a page is its number plus one, until a page comes back shorter than the limit.
 * getRefreshKey turns the page nearest the scroll position back into a page number, so a refresh
 * resumes near where the user was.
 */
package com.evnelia.ows.paging;

import android.app.Activity;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import com.evnelia.ows.core.Api;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.ThirdParty;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyPagingSource extends RxPagingSource<Integer, ThirdParty> {

    private Api mBackend;
    private String mQuery;
    private Activity activity;

    public ThirdPartyPagingSource(Api backend, Activity activity, String query) {
        mBackend = backend;
        this.activity = activity;
        mQuery = query;
    }

    @Override
    public Single<LoadResult<Integer, ThirdParty>> loadSingle(LoadParams<Integer> params) {
        Integer nextPageNumber = params.getKey();

        // Paging passes a null key on the first load, so loading starts at page 0.
        if (nextPageNumber == null) {
            nextPageNumber = 0;
        }
        // The lambda below can only capture a final variable, so the resolved page number is
        // copied here.
        final Integer finalNextPageNumber = nextPageNumber;

        Map<String, String> request = new HashMap<>();
        request.put("page", String.valueOf(finalNextPageNumber));
        // The same limit string goes into the request and into the end-of-data test below, so the
        // two always agree.
        final String limit = SessionManager.getInstance(activity).getLimit();
        request.put("limit", limit);
        // Without a query, no sqlfilters entry is sent and the request is unfiltered.
        if (mQuery != null && !mQuery.isEmpty()) {
            request.put("sqlfilters", mQuery);
        }
        request.put("mode", "1");

        // subscribeOn moves the backend call onto the RxJava io scheduler, off the main thread.
        return mBackend.listPagedThirdparties(SessionManager.getInstance(activity).getAuthToken(), request)
                .subscribeOn(
                        Schedulers.io()
                )
                .map(
                        receivedThirdParties -> {
                            Integer nextKey;
                            // A page shorter than the limit sent is the last one
                            if (receivedThirdParties.size() < Integer.parseInt(limit)) {
                                nextKey = null;
                            } else {
                                // With limit "20", a full page 3 of 20 items yields next key 4,
                                // while 7 items would give null and stop paging.
                                nextKey = finalNextPageNumber + 1;
                            }
                            // The previous key is always null, so Paging never loads backward; the
                            // two zeros are the counts passed for items before and after this
                            // page.
                            LoadResult<Integer, ThirdParty> pageLoadResult = new LoadResult.Page<>(
                                    receivedThirdParties,
                                    null,
                                    nextKey,
                                    0,
                                    0
                            );
                            return pageLoadResult;
                        }
                )
                .onErrorReturn(LoadResult.Error::new);
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, ThirdParty> state) {
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition == null) {
            return null;
        }

        LoadResult.Page<Integer, ThirdParty> anchorPage = state.closestPageToPosition(anchorPosition);
        if (anchorPage == null) {
            return null;
        }

        // loadSingle always sets prevKey to null, so in practice the next-key branch decides: a
        // page with next key 5 refreshes from page 4.
        Integer prevKey = anchorPage.getPrevKey();
        if (prevKey != null) {
            return prevKey + 1;
        }

        Integer nextKey = anchorPage.getNextKey();
        if (nextKey != null) {
            return nextKey - 1;
        }
        // The last page has no keys either way, so refreshing from there returns null and restarts
        // at page 0.
        return null;
    }

}
