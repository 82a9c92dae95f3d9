/*
 * Coroutine body that reloads the currently selected history tab. It reads the page for the
 * selected tab from the presenter's adapter and copies its items. If the tabs view model has a
 * reset pending, it zeroes that tab's timestamps. It then starts an IO job in the main view
 * model's scope to update the copied items. The body does not wait for that job.
 */
package app.history;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.elnetra.featuremain.ui.MainViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

import pages.ItemListPage;

import tasks.UpdateItemsTask;

import kotlin.Unit;

public final class TabReloadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistoryPresenter host;

    public TabReloadContinuation(HistoryPresenter historyPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = historyPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh instance bound to the same presenter. The incoming value is not
        // used.
        return new TabReloadContinuation(this.host, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TabReloadContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HistoryPresenter historyPresenter = this.host;
        // The adapter may have no page for the selected position; in that case nothing is
        // reloaded.
        ItemListPage page = historyPresenter.getTabAdapter().getPage(historyPresenter.getBinding().tabLayout.getSelectedTabPosition());
        if (page == null) {
            return Unit.INSTANCE;
        }
        // The items are copied, so the background task works on a snapshot, not on the page's live
        // list.
        ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.toMutableList(page.items));
        if (historyPresenter.getTabsViewModel().resetRequested) {
            // Position 0 resets the state flow from getUiTimestamp and the last-scan timestamp.
            // Any other position resets the flow from getCreateTimestamp and the last-create
            // timestamp.
            if (historyPresenter.getBinding().tabLayout.getSelectedTabPosition() == 0) {
                MutableStateFlow firstTabState = historyPresenter.getTabsViewModel().getUiTimestamp();
                firstTabState.setValue(0L);
                historyPresenter.getTabsViewModel().setLastScanTimestamp(0L);
            } else {
                MutableStateFlow secondTabState = historyPresenter.getTabsViewModel().getCreateTimestamp();
                secondTabState.setValue(0L);
                historyPresenter.getTabsViewModel().setLastCreateTimestamp(0L);
            }
        }
        MainViewModel mainViewModel = historyPresenter.getMainViewModel();
        // The update is launched on the IO dispatcher in the view model's scope, so it can outlive
        // this presenter's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateItemsTask(mainViewModel, items, null));
        return Unit.INSTANCE;
    }
}
