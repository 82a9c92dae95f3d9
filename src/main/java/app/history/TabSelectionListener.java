/*
 * Tab listener that carries the list selection mode across tab switches. When a tab is left, the
 * mode of its page is saved in the tabs view model and switched off on that page. When a tab is
 * chosen, the saved mode is applied to the new page and the presenter refreshes the tab.
 */
package app.history;

import com.google.android.material.tabs.TabLayout;

import pages.ItemListPage;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HistoryPresenter fragment;

    public TabSelectionListener(HistoryPresenter historyPresenter) {
        this.fragment = historyPresenter;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            HistoryPresenter historyPresenter = this.fragment;
            // The adapter's selected position is updated before the page is looked up, even if no
            // page exists.
            historyPresenter.getTabAdapter().selectedPosition = tab.getPosition();
            ItemListPage page = historyPresenter.getTabAdapter().getPage(tab.getPosition());
            if (page != null) {
                // The saved mode is applied here; onTabUnselected stored it when the previous tab
                // was left.
                page.setSelectionMode(historyPresenter.getTabsViewModel().selectionMode);
                historyPresenter.refreshTab();
                historyPresenter.getMainViewModel();
                tab.getPosition();
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            HistoryPresenter historyPresenter = this.fragment;
            ItemListPage page = historyPresenter.getTabAdapter().getPage(tab.getPosition());
            if (page != null) {
                // This saves the mode before clearing it. Clearing first would always carry false
                // to the next tab.
                historyPresenter.getTabsViewModel().selectionMode = page.getSelectionMode();
                if (historyPresenter.getTabsViewModel().selectionMode) {
                    page.setSelectionMode(false);
                }
            }
        }
    }
}
