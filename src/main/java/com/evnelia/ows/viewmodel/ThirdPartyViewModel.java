package com.evnelia.ows.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.evnelia.ows.core.RetrofitClient;
import com.evnelia.ows.core.SessionManager;
import com.evnelia.ows.model.ThirdParty;
import com.evnelia.ows.paging.ThirdPartyPagingSource;

/**
 * Pages of customers from ThirdPartyPagingSource. Every load, the first included, asks for one page
 * of the session's LIMIT, so a shorter page is the last one.
 */
public class ThirdPartyViewModel extends ViewModel {

    public LiveData<PagingData<ThirdParty>> getThirdParties(Activity activity, String query) {
        int limit = Integer.parseInt(SessionManager.getInstance(activity).getLimit());
        Pager<Integer, ThirdParty> pager = new Pager<>(new PagingConfig(limit, limit, false, limit),
                () -> new ThirdPartyPagingSource(RetrofitClient.getInstance().getMyApi(), activity, query));
        return PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), ViewModelKt.getViewModelScope(this));
    }
}
