// Stand-in for the support library's Fragment: its view and lifecycle are driven by FragmentActivity.
package com.mivivio.android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private FragmentActivity activity;
    private Bundle arguments;
    private View view;

    void attach(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        // Gets the arguments Bundle as savedInstanceState, whereas the library passes the saved
        // state, which is null on first creation.
        onCreate(arguments);
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null && container != null) {
            container.addView(view);
        }
        onViewCreated(view, null);
        onActivityCreated(null);
    }

    /**
     * Only onDestroy runs; the library also calls onDestroyView and onDetach on removal.
     */
    void detach() {
        onDestroy();
        viewModelStore.clear();
        activity = null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public boolean isAdded() {
        return activity != null;
    }

    public View getView() {
        return view;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return requireContext().getString(resId, formatArgs);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
