/*
 * Shows a message string, when it is non-null, as an indefinite Snackbar anchored above the
 * fragment's fab. The Snackbar's parent is found by walking up from the given view to a
 * CoordinatorLayout or the content frame. create copies the view and fragment into a fresh
 * instance that holds one message. invoke runs that instance at once, and the body never suspends.
 * A null message leaves the screen untouched.
 */
package app.texts;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.brirarel.clipboardmanager.R;
import com.brirarel.clipboardmanager.ui.texts.TextsFragment;


import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import java.util.WeakHashMap;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowSnackbarCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; null means nothing is shown.
     */
    public Object message;
    public final View $view;
    public final TextsFragment fragment;

    public ShowSnackbarCollector(View view, TextsFragment textsFragment, Continuation continuation) {
        super(2, continuation);
        this.$view = view;
        this.fragment = textsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.message;
        if (str != null) {
            View view = this.$view;
            TextsFragment textsFragment = this.fragment;
            View view2 = view;
            ViewGroup viewGroup = null;
            // Walks up to a CoordinatorLayout or the content frame, else keeps the last FrameLayout found
            while (true) {
                // The view itself is tested first. Example: view inside FrameLayout A inside the
                // content frame: A is remembered, the walk continues, and the content frame is
                // chosen. A CoordinatorLayout met first wins at once.
                if (!(view2 instanceof CoordinatorLayout)) {
                    if (view2 instanceof FrameLayout) {
                        if (view2.getId() == android.R.id.content) {
                            viewGroup = (ViewGroup) view2;
                            break;
                        }
                        viewGroup = (ViewGroup) view2;
                    }
                    if (view2 != null) {
                        ViewParent parent = view2.getParent();
                        // A parent that is not a View, such as the view root, ends the walk.
                        view2 = parent instanceof View ? (View) parent : null;
                    } else {
                        view2 = null;
                    }
                    if (view2 == null) {
                        break;
                    }
                } else {
                    viewGroup = (ViewGroup) view2;
                    break;
                }
            }
            // Null only when neither the view nor any ancestor is a FrameLayout or
            // CoordinatorLayout; the exception then fails the coroutine.
            if (viewGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            // Shown until dismissed or replaced, anchored above the fab.
            Snackbar.make(viewGroup, str, Snackbar.LENGTH_INDEFINITE).setAnchorView(textsFragment.getBinding().fab).show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowSnackbarCollector showSnackbarCollector = new ShowSnackbarCollector(this.$view, this.fragment, continuation);
        showSnackbarCollector.message = obj;
        return showSnackbarCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend gets Unit, which throwOnFailure accepts, so the body runs directly; invoke
        // always returns Unit.
        ShowSnackbarCollector showSnackbarCollector = (ShowSnackbarCollector) create((String) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showSnackbarCollector.invokeSuspend(unit);
        return unit;
    }
}
