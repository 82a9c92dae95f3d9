/*
 * Suspend lambda that stores a fresh item list in the view model and turns it into a sorted
 * success state. invoke builds a new instance per call and runs it at once. Favorites come first,
 * and items within each group go from newest to oldest.
 */
package app.history;

import java.util.ArrayList;
import java.util.List;

import viewmodel.UiResource.SuccessState;

import kotlin.Unit;

public final class SortItemsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public List items;
    public final HistoryViewModel viewModel;

    public SortItemsContinuation(HistoryViewModel historyViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = historyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        List list = this.items;
        // The view model's list is replaced, not merged, so it always mirrors the latest emission.
        ArrayList allItems = this.viewModel.allItems;
        allItems.clear();
        allItems.addAll(list);
        // Sorting runs on a copy, so allItems keeps the incoming order.
        ArrayList sorted = new ArrayList();
        sorted.addAll(list);
        if (sorted.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(sorted, new NewestFirstComparator());
        }
        if (sorted.size() > 1) {
            // This stable second pass keeps the date order within each group. With A (favorite,
            // day 1), B (day 3) and C (favorite, day 2), the first pass gives B, C, A and this
            // pass gives C, A, B.
            kotlin.collections.CollectionsKt.sortWith(sorted, new FavoritesFirstComparator());
        }
        return new SuccessState(kotlin.collections.CollectionsKt.toMutableList(sorted));
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object itemsArg, Object countArg, Object continuationArg) {
        List list = (List) itemsArg;
        ((Number) countArg).longValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        SortItemsContinuation sortItemsContinuation = new SortItemsContinuation(this.viewModel, continuation);
        sortItemsContinuation.items = list;
        return sortItemsContinuation.invokeSuspend(Unit.INSTANCE);
    }
}
