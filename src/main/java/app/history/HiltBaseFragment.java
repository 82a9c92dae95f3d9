package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import di.AppComponentImpl;
import di.FragmentComponentImpl;

/**
 * Base fragment that builds its component wrapper lazily and injects dependencies once, on the
 * first attach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements h9.b_2 {
    public f9.k_2 componentManager;
    public boolean fallbackContextAllowed;
    /**
     * volatile is needed for the double-checked locking in g(), so other threads see a fully built
     * holder.
     */
    public volatile f9.j_2 generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment(int i) {
        super(i);
    }

    public final void ensureComponentManager() {
        // Built only once per fragment. Later calls keep the first wrapper, even if the host
        // context has changed.
        if (this.componentManager == null) {
            this.componentManager = new f9.k_2(super.getContext(), this);
            this.fallbackContextAllowed = b9.a_2.a(super.getContext());
        }
    }

    @Override // h9.b_2
    public final Object g() {
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new f9.j_2(this);
                }
            }
        }
        return this.generatedComponentHolder.g();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and no fallback allowed, this returns null instead of a wrapper
        // around a missing context.
        if (super.getContext() == null && !this.fallbackContextAllowed) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone wraps the inflater's context, so views inflated through it see the component
        // wrapper.
        return inflater.cloneInContext(new f9.k_2(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        f9.k_2 contextWrapper = this.componentManager;
        // Re-attaching to a different activity fails this check. An existing wrapper must belong
        // to this same activity.
        h9.c_2.a(contextWrapper == null || f9.j_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Both onAttach overloads call this method, and the flag stops a second injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) g();
        // The cast requires this fragment to be a BaseHistoryFragment. Any other subclass throws
        // ClassCastException here.
        BaseFragment fragment = (BaseHistoryFragment) this;
        AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
        fragment.preferencesLazy = i9.a_2.a(appComponent.preferencesProvider);
        fragment.remoteConfigLazy = i9.a_2.a(appComponent.remoteConfigProvider);
        fragment.adsManagerLazy = i9.a_2.a(appComponent.adsManagerProvider);
        fragment.permissionManagerLazy = i9.a_2.a(appComponent.permissionManagerProvider);
        fragment.navigatorLazy = i9.a_2.a(appComponent.navigatorProvider);
        fragment.eventTrackerLazy = i9.a_2.a(appComponent.eventTrackerProvider);
    }
}
