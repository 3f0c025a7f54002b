package x0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.k1_2;

/**
 * Stand-in for androidx's Fragment under the member names the code uses: D onAttach(Activity),
 * E onAttach(Context), G onCreateView, I onDestroyView, K onGetLayoutInflater, Q onViewCreated,
 * e the default view model factory, q getContext, U requireActivity, W requireContext, w the view
 * lifecycle owner; P is the super-called flag and r the arguments. Each hands on to the real one.
 */
public class z_2 extends Fragment {
    public boolean P;
    public Bundle r;

    public void D(Activity activity) {
        this.P = true;
    }

    public void E(Context context) {
        super.onAttach(context);
    }

    public View G(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void I() {
        this.P = true;
    }

    public LayoutInflater K(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    public void Q(View view, Bundle savedInstanceState) {
    }

    public k1_2 e() {
        return new z4.f_2(super.getDefaultViewModelProviderFactory());
    }

    public Context q() {
        return super.getContext();
    }

    public final FragmentActivity U() {
        return requireActivity();
    }

    public final Context W() {
        return requireContext();
    }

    public final LifecycleOwner w() {
        return getViewLifecycleOwner();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        D(activity);
        super.onAttach(activity);
    }

    @Override
    public final void onAttach(Context context) {
        E(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.r = getArguments();
        return G(inflater, container);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        I();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return K(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Q(view, savedInstanceState);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e();
    }

    @Override
    public final Context getContext() {
        return q();
    }
}
