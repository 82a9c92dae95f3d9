/*
 * Base fragment that owns a Hilt fragment component, builds it lazily, and injects the fragment's
 * lazy dependencies once it is attached. On attach, a context wrapper tied to this fragment is
 * created. injectOnce then gets the component through generatedComponent and fills the
 * BaseFragment fields from the application component's providers. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the host context, so lookups and inflated
 * views reach the fragment component. The injected flag keeps injection to a single run, even when
 * attach reaches it through both overloads.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.internal.DoubleCheck;

import base.BaseFragment;

import di.AppComponentImpl;
import di.FragmentComponentImpl;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context that getContext returns. It stays null until the first
     * attach or getContext call.
     */
    public ContextWrapper componentManager;
    /**
     * Captured with the wrapper. When true, getContext still returns the wrapper after the
     * fragment has lost its host context.
     */
    public boolean fallbackContextAllowed;
    /**
     * volatile is needed for the double-checked locking in generatedComponent(), so other threads see a fully built
     * holder.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * Private monitor for building the component holder, so no other code can lock on it.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the fields are assigned, so a second attach never injects again.
     */
    public boolean injected = false;

    public HiltBaseFragment(int i) {
        super(i);
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is created only once. Later calls keep the first wrapper even if the
            // host context changes.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check avoids locking once the holder exists. The second check inside the lock
        // stops two threads from each creating a manager.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment returns null unless the fallback flag was set when the wrapper was
        // made.
        if (super.getContext() == null && !this.fallbackContextAllowed) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models of this fragment can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper bound to this fragment, so views inflated through it
        // resolve against the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists, it must belong to the same activity. Re-attaching to a
        // different activity fails here instead of silently keeping stale dependencies.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        // The cast requires this fragment to be a HistoryPresenter. Any other subclass throws
        // ClassCastException here.
        BaseFragment fragment = (HistoryPresenter) this;
        AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
        // Each DoubleCheck.lazy creates its dependency on the first get() and returns that same
        // instance afterwards.
        fragment.preferencesLazy = DoubleCheck.lazy(appComponent.preferencesProvider);
        fragment.remoteConfigLazy = DoubleCheck.lazy(appComponent.remoteConfigProvider);
        fragment.adsManagerLazy = DoubleCheck.lazy(appComponent.adsManagerProvider);
        fragment.permissionManagerLazy = DoubleCheck.lazy(appComponent.permissionManagerProvider);
        fragment.navigatorLazy = DoubleCheck.lazy(appComponent.navigatorProvider);
        fragment.eventTrackerLazy = DoubleCheck.lazy(appComponent.eventTrackerProvider);
    }
}
