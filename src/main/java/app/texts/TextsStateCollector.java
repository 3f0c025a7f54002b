/*
 * Renders each UiState into the fragment's views. Loading shows the progress bar. Success with
 * data shows the list and hands the data to the adapter's differ, while empty Success shows the
 * empty-state image and text. Error shows the message in place of the list. The hand-off repeats
 * the differ's submission steps inline, bumping its generation and passing it to DiffTask when a
 * background diff is needed. create and invoke follow the same single-run pattern as the other
 * collectors.
 */
package app.texts;

import android.view.View;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.brirarel.clipboardmanager.ui.texts.TextsFragment;

import base.Logger;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import logging.LoggerFactory;

import recycler.AsyncDiffer;
import recycler.DiffTask;

import runtime.Intrinsics;

import state.Error;
import state.Loading;
import state.Success;
import state.UiState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TextsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the state being rendered.
     */
    public Object state;
    public final TextsFragment fragment;

    public TextsStateCollector(TextsFragment textsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = textsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UiState uiState = (UiState) this.state;
        // Loading changes only the progress bar here, then falls through to hide the list and
        // error text; the empty-state views keep their previous visibility.
        if (uiState instanceof Loading) {
            this.fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
        } else {
            // Any state type other than Loading, Success or Error changes nothing.
            if (!(uiState instanceof Success)) {
                if (uiState instanceof Error) {
                    this.fragment.getBinding().progressBar.setVisibility(View.GONE);
                    this.fragment.getBinding().rvTextsList.setVisibility(View.GONE);
                    this.fragment.getBinding().errorText.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().errorText.setText(uiState.message);
                }
                return Unit.INSTANCE;
            }
            Collection data = (Collection) uiState.data;
            // Null data and an empty collection both count as empty.
            if (data != null && !data.isEmpty()) {
                this.fragment.getBinding().ivEmpty.setVisibility(View.GONE);
                this.fragment.getBinding().tvEmpty.setVisibility(View.GONE);
                this.fragment.getBinding().progressBar.setVisibility(View.GONE);
                this.fragment.getBinding().rvTextsList.setVisibility(View.VISIBLE);
                TextsAdapter adapter = this.fragment.textsAdapter;
                // textsAdapter is set later by the fragment; a state arriving before that throws.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textsAdapter");
                    adapter = null;
                }
                List list = (List) uiState.data;
                // Hands the new list to the adapter's differ, diffing in the background when a list is already shown
                AsyncDiffer differ = adapter.differ;
                // Incremented on every submission, even when the same list instance is passed
                // again and nothing else happens.
                int generation = ++differ.generation;
                List previous = differ.list;
                // A reference comparison: passing the same list object again, even after mutating
                // it, is not re-diffed.
                if (list != previous) {
                    ListUpdateCallback updateCallback = differ.updateCallback;
                    if (list == null) {
                        int size = previous.size();
                        differ.list = null;
                        differ.currentList = Collections.emptyList();
                        updateCallback.onRemoved(0, size);
                        differ.onCurrentListChanged(null);
                    } else if (previous != null) {
                        ((Executor) differ.config.backgroundExecutor).execute(new DiffTask(differ, previous, list, generation));
                    } else {
                        // With no previous list there is nothing to diff. The list is stored,
                        // exposed as an unmodifiable view, and reported whole, e.g. 5 items give
                        // onInserted(0, 5).
                        differ.list = list;
                        differ.currentList = Collections.unmodifiableList(list);
                        updateCallback.onInserted(0, list.size());
                        differ.onCurrentListChanged(null);
                    }
                }
                // Hidden after the hand-off; the progress bar was already hidden above.
                this.fragment.getBinding().errorText.setVisibility(View.GONE);
                Logger logger = LoggerFactory.get("TextsFragment");
                String.valueOf(list.size());
                logger.log(new Object[0]);
                return Unit.INSTANCE;
            }
            // Empty state shows its image and text, then falls through to hide the list and error
            // text.
            this.fragment.getBinding().ivEmpty.setVisibility(View.VISIBLE);
            this.fragment.getBinding().tvEmpty.setVisibility(View.VISIBLE);
            this.fragment.getBinding().progressBar.setVisibility(View.GONE);
        }
        // Shared tail for Loading and empty Success.
        this.fragment.getBinding().rvTextsList.setVisibility(View.GONE);
        this.fragment.getBinding().errorText.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per state keeps emissions from sharing a value.
        TextsStateCollector textsStateCollector = new TextsStateCollector(this.fragment, continuation);
        textsStateCollector.state = obj;
        return textsStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body at once, since it never suspends, and returns Unit.
        TextsStateCollector textsStateCollector = (TextsStateCollector) create((UiState) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        textsStateCollector.invokeSuspend(unit);
        return unit;
    }
}
