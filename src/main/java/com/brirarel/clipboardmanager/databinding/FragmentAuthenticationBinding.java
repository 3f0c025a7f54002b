/*
 * Inflates layout/fragment_authentication and looks up its button and status text once, in the
 * constructor, so callers reach them as fields.
 */
package com.brirarel.clipboardmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brirarel.clipboardmanager.R;

/** View binding of layout/fragment_authentication. */
public final class FragmentAuthenticationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnAuthenticate;
    public final TextView tvStatus;

    private FragmentAuthenticationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from the layout, and the field then stays
        // null.
        this.btnAuthenticate = rootView.findViewById(R.id.btnAuthenticate);
        this.tvStatus = rootView.findViewById(R.id.tvStatus);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but the view is added by hand, and only when
        // asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAuthenticationBinding((LinearLayout) root);
    }
}
