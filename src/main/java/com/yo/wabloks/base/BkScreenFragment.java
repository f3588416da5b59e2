/*
 * Shows a progress bar over a hidden error text in a FrameLayout and observes errorData with a
 * VoipUpdateCallback from onCreate onward. VoipUpdateCallbackTest expects a posted string id to
 * toast that string, hide loadingView and show errorView. The views are kept in public fields for
 * the callback to reach.
 */
package com.yo.wabloks.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.yo.R;

import app.ui.Fragment;
import app.ui.VoipUpdateCallback;

/** A screen from the screens' server (not here), which sets errorData to an error's string id. */
public class BkScreenFragment extends Fragment {
    public final MutableLiveData<Integer> errorData = new MutableLiveData<>();
    public View rootView;
    public View loadingView;
    public View errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With the fragment as lifecycle owner, LiveData delivers values only while the fragment
        // is at least started, and it drops the observer when the fragment is destroyed.
        errorData.observe(this, new VoipUpdateCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        root.addView(loadingView = new ProgressBar(context));
        TextView error = new TextView(context);
        error.setText(R.string.bk_error);
        error.setVisibility(View.GONE);
        root.addView(errorView = error);
        // rootView, loadingView and errorView stay null until this runs.
        return rootView = root;
    }

    public Context getHostContext() {
        return getActivity();
    }
}
