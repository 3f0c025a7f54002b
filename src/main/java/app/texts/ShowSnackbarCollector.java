package app.texts;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.r1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.brirarel.clipboardmanager.R;
import com.brirarel.clipboardmanager.ui.texts.TextsFragment;

import compat.ViewAttachCompat;
import compat.ViewTags;

import continuations.Continuation;

import coroutines.ResultKt;

import functions.Function2;

import java.util.WeakHashMap;

import lambdas.SuspendLambda;

import lang.Unit;

import messagebar.AnchorListener;
import messagebar.MessageBar;
import messagebar.MessageBarCallback;
import messagebar.MessageBarManager;
import messagebar.MessageBarRecord;

import suspension.CoroutineSingletons;

/**
 * Shows each non-null message as an indefinite bar anchored above the fab.
 */
public final class ShowSnackbarCollector extends SuspendLambda implements Function2 {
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
            int[] iArr = MessageBar.STYLE_ATTRS;
            View view2 = view;
            ViewGroup viewGroup = null;
            // Walks up to a CoordinatorLayout or the content frame, else keeps the last FrameLayout found
            while (true) {
                if (!(view2 instanceof CoordinatorLayout)) {
                    if (view2 instanceof FrameLayout) {
                        // 16908290 is android.R.id.content; reaching the activity's content frame
                        // stops the search.
                        if (view2.getId() == 16908290) {
                            viewGroup = (ViewGroup) view2;
                            break;
                        }
                        viewGroup = (ViewGroup) view2;
                    }
                    if (view2 != null) {
                        ViewParent parent = view2.getParent();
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
            if (viewGroup == null) {
                // With no FrameLayout or CoordinatorLayout above the view, there is nowhere to
                // show the bar.
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attributes = context.obtainStyledAttributes(MessageBar.STYLE_ATTRS);
            int firstStyle = attributes.getResourceId(0, -1);
            int secondStyle = attributes.getResourceId(1, -1);
            attributes.recycle();
            // The Material layout is used only when both style attributes resolve; otherwise the
            // design layout is used.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(firstStyle != -1 && secondStyle != -1
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, viewGroup, false);
            MessageBar messageBar = new MessageBar(context, viewGroup, contentLayout, contentLayout);
            ((SnackbarContentLayout) messageBar.view.getChildAt(0)).getMessageView().setText(str);
            // -1 keeps the bar on screen until it is dismissed or replaced.
            messageBar.duration = -1;
            FloatingActionButton anchorView = (FloatingActionButton) textsFragment.binding.d;
            AnchorListener previousAnchor = messageBar.anchor;
            // Any earlier anchor is detached first, so it stops moving this bar.
            if (previousAnchor != null) {
                previousAnchor.detach();
            }
            AnchorListener anchorListener;
            if (anchorView == null) {
                anchorListener = null;
            } else {
                anchorListener = new AnchorListener(messageBar, anchorView);
                WeakHashMap viewMap = ViewTags.viewMap;
                // The layout listener is added only while attached; the attach-state listener
                // handles later attaching.
                if (ViewAttachCompat.isAttachedToWindow(anchorView)) {
                    anchorView.getViewTreeObserver().addOnGlobalLayoutListener(anchorListener);
                }
                anchorView.addOnAttachStateChangeListener(anchorListener);
            }
            messageBar.anchor = anchorListener;
            MessageBarManager manager = MessageBarManager.getInstance();
            int duration = messageBar.duration;
            int timeout = -2;
            // -2 means indefinite and is passed on unchanged; other durations may be adjusted for
            // accessibility on API 29 and newer.
            if (duration != -2) {
                timeout = Build.VERSION.SDK_INT >= 29 ? r1_2.b(messageBar.accessibilityManager, duration) : duration;
            }
            MessageBarCallback callback = messageBar.managerCallback;
            // Shows the bar now or queues it behind the one on screen
            synchronized (manager.lock) {
                // Showing the bar that is already current only restarts its timeout.
                if (manager.isCurrent(callback)) {
                    MessageBarRecord current = manager.current;
                    current.duration = timeout;
                    manager.handler.removeCallbacksAndMessages(current);
                    manager.scheduleTimeout(manager.current);
                } else {
                    MessageBarRecord next = manager.next;
                    if (next != null && callback != null && next.callback.get() == callback) {
                        manager.next.duration = timeout;
                    } else {
                        manager.next = new MessageBarRecord(timeout, callback);
                    }
                    MessageBarRecord current = manager.current;
                    // If the current bar cannot be cancelled, or there is none, the queued bar is
                    // shown at once.
                    if (current == null || !manager.cancel(current, 4)) {
                        manager.current = null;
                        manager.showNext();
                    }
                }
            }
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
        ShowSnackbarCollector showSnackbarCollector = (ShowSnackbarCollector) create((String) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showSnackbarCollector.invokeSuspend(unit);
        return unit;
    }
}
