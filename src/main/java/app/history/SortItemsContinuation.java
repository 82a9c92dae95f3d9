package app.history;

import java.util.ArrayList;
import java.util.List;

import state.SuccessState;

import u9.I_2;

public final class SortItemsContinuation extends A9.i_2 implements I9.d_2 {
    public List items;
    public final HistoryViewModel viewModel;

    public SortItemsContinuation(HistoryViewModel historyViewModel, y9.h_2 continuation) {
        super(3, continuation);
        this.viewModel = historyViewModel;
    }

    @Override
    public final Object m(Object result) {
        z9.a_2 coroutineSingletons = z9.a_2.COROUTINE_SUSPENDED;
        L1.g_2.G(result);
        List list = this.items;
        ArrayList allItems = this.viewModel.allItems;
        // allItems keeps the input in its original order. Sorting happens on a separate copy.
        allItems.clear();
        allItems.addAll(list);
        ArrayList sorted = new ArrayList();
        sorted.addAll(list);
        // Order matters here. The favorites pass runs last, so if that sort is stable, dates only
        // break ties between items with the same favorite flag.
        if (sorted.size() > 1) {
            v9.w_2.l(sorted, new NewestFirstComparator());
        }
        if (sorted.size() > 1) {
            v9.w_2.l(sorted, new FavoritesFirstComparator());
        }
        // The success state carries the sorted list, not allItems.
        return new SuccessState(v9.A_2.V(sorted));
    }

    @Override // I9.d_2
    public final Object j(Object itemsArg, Object countArg, Object continuationArg) {
        List list = (List) itemsArg;
        ((Number) countArg).longValue();
        y9.h_2 continuation = (y9.h_2) continuationArg;
        SortItemsContinuation sortItemsContinuation = new SortItemsContinuation(this.viewModel, continuation);
        sortItemsContinuation.items = (List) list;
        return sortItemsContinuation.m(I_2.a);
    }
}
