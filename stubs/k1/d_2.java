package k1;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1_2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

import views.Extensions;

/**
 * Stand-in for androidx's extension functions under the names the code uses: o createViewModelLazy,
 * u findChildViewById, x the lifecycle scope, C the view model scope.
 */
public final class d_2 {
    private d_2() {
    }

    public static i1_2 o(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        return new i1_2(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer));
    }

    public static View u(View rootView, int id) {
        return Extensions.findChildViewById(rootView, id);
    }

    public static CoroutineScope x(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope C(ViewModel viewModel) {
        return Extensions.getViewModelScope(viewModel);
    }
}
