package app.history;

import androidx.lifecycle.ViewModelKt;

import cb.B_2;
import cb.K_2;

import com.elnetra.featuremain.ui.MainViewModel;

import fb.c0_2;

import java.util.ArrayList;

import pages.ItemListPage;

import tasks.UpdateItemsTask;

import u9.I_2;

/**
 * Coroutine body that hands the selected tab's items to the main view model for updating, after an
 * optional reset.
 */
public final class TabReloadContinuation extends A9.i_2 implements I9.c_2 {
    public final HistoryPresenter host;

    public TabReloadContinuation(HistoryPresenter historyPresenter, y9.h_2 continuation) {
        super(2, continuation);
        this.host = historyPresenter;
    }

    @Override
    public final y9.h_2 a(Object value, y9.h_2 continuation) {
        return new TabReloadContinuation(this.host, continuation);
    }

    @Override // I9.c_2
    public final Object invoke(Object scope, Object continuation) {
        return ((TabReloadContinuation) a((cb.z_2) scope, (y9.h_2) continuation)).m(I_2.a);
    }

    @Override
    public final Object m(Object result) {
        z9.a_2 coroutineSingletons = z9.a_2.COROUTINE_SUSPENDED;
        L1.g_2.G(result);
        P9.v_2[] properties = HistoryPresenter.delegatedProperties;
        HistoryPresenter historyPresenter = this.host;
        ItemListPage page = historyPresenter.getTabAdapter().getPage(historyPresenter.getBinding().tabLayout.getSelectedTabPosition());
        // If the selected position has no page, there is nothing to reload, so it finishes with
        // the unit result.
        if (page == null) {
            return I_2.a;
        }
        ArrayList items = v9.A_2.V(page.items);
        // A pending reset zeroes only the selected tab's stored value. Position 0 clears the
        // first-tab state, and any other position clears the second-tab state.
        if (historyPresenter.getTabsViewModel().resetRequested) {
            if (historyPresenter.getBinding().tabLayout.getSelectedTabPosition() == 0) {
                c0_2 firstTabState = historyPresenter.getTabsViewModel().firstTabState;
                Long value = 0L;
                firstTabState.getClass();
                firstTabState.l(null, value);
                historyPresenter.getTabsViewModel().firstTabValue = 0L;
            } else {
                c0_2 secondTabState = historyPresenter.getTabsViewModel().secondTabState;
                Long value2 = 0L;
                secondTabState.getClass();
                secondTabState.l(null, value2);
                historyPresenter.getTabsViewModel().secondTabValue = 0L;
            }
        }
        MainViewModel mainViewModel = historyPresenter.getMainViewModel();
        // The update runs in the main view model's scope, so it follows that view model's lifetime
        // and not this presenter's.
        B_2.q(ViewModelKt.getViewModelScope(mainViewModel), K_2.b, new UpdateItemsTask(mainViewModel, items, null), 2);
        return I_2.a;
    }
}
