/*
 * Inflates layout/fragment_texts and resolves its seven views once, in the constructor. These are
 * the ad, the list, the add button, the progress bar, the error text and the two empty-state
 * views, so callers reach each one by field.
 */
package com.brirarel.clipboardmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirarel.clipboardmanager.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of layout/fragment_texts. */
public final class FragmentTextsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AdView adView;
    public final TextView errorText;
    public final FloatingActionButton fab;
    public final ImageView ivEmpty;
    public final ProgressBar progressBar;
    public final RecyclerView rvTextsList;
    public final TextView tvEmpty;

    private FragmentTextsBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the root's tree by id; an id absent from the layout leaves that
        // field null.
        this.adView = rootView.findViewById(R.id.adView);
        this.errorText = rootView.findViewById(R.id.errorText);
        this.fab = rootView.findViewById(R.id.fab);
        this.ivEmpty = rootView.findViewById(R.id.ivEmpty);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.rvTextsList = rootView.findViewById(R.id.rvTextsList);
        this.tvEmpty = rootView.findViewById(R.id.tvEmpty);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false applies its layout parameters without adding
        // the view. The view is added only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentTextsBinding((RelativeLayout) root);
    }
}
