/*
 * Lets the user create a new clipboard entry or edit an existing one, using a title field, a text
 * field and a banner ad. G inflates the layout and binds its views, prefilling the text from a
 * shared_text argument. Q then fills both fields from an entry passed in the navigation arguments,
 * starts AddTextCollector and registers the menu. The add action checks the text and hands a new
 * or updated Clipboard to the view model's update task, while the delete action hands the current
 * entry to the delete task. Hilt injection runs through a lazily built component manager and a
 * wrapped context.
 */
package com.brirarel.clipboardmanager.ui.add_text;

import a5.i_2;
import a5.l_2;

import app.addtext.AddTextCollectorKt;
import addtext.AddTextEntryPoint;
import addtext.AddTextNavArgs;
import app.addtext.AddTextDeleteTaskKt;
import app.addtext.AddTextUpdateTaskKt;
import addtext.ExtrasProvider;
import addtext.FactoryProvider;
import addtext.OwnerSupplier;
import addtext.StoreProvider;

import ads.AdUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.w_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.k1_2;

import c1.h_2;

import c5.b_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brirarel.clipboardmanager.domain.model.Clipboard;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import g.y0_2;

import java.util.Objects;
import java.util.Set;

import l0.t_2;

import p4.m_2;

import q5.o_2;

import x0.j1_2;
import x0.z_2;

public final class AddTextFragment extends z_2 implements t_2, b_2 {

    public static final int STABILITY;

    /**
     * Holds the bound views in layout order: root in a, ad in b, text field in c, title field in
     * d. It is set in G and set back to null in I, so it is only usable between those two calls.
     */
    public w_2 binding;

    /**
     * The entry being edited. It stays null for a new entry, which hides the delete item and makes
     * the add action build a fresh Clipboard instead of changing this one.
     */
    public Clipboard currentClipboard;

    /**
     * Resolved on first use through the store, factory and extras providers passed in the
     * constructor.
     */
    public final i1_2 viewModelLazy;

    /**
     * Typed navigation arguments that Q reads for an optional clipboard to edit.
     */
    public final h_2 navArgsLazy;

    /**
     * Created at most once, under componentLock, by b(). Volatile so the unlocked check in b()
     * sees a fully built instance.
     */
    public volatile i_2 componentManager;

    public final Object componentLock;

    /**
     * The wrapping context is made once by ensureComponentContext. isHiltContext records
     * k4.c_2.A's answer for the base context at that moment.
     */
    public Context componentContext;
    public boolean isHiltContext;
    /**
     * Set by whichever of D or E runs first, so the entry-point step runs only once per instance.
     */
    public boolean injected;

    static {
        STABILITY = 0;
    }

    public AddTextFragment() {
        j1_2 ownerProducer = new j1_2(2, this);
        // A single lazy owner is shared by the store, factory and extras providers, so all three
        // resolve the view model against the same owner.
        f5.b_2 ownerLazy = k4.b_2.x(f5.d_2.NONE, new OwnerSupplier(ownerProducer, 0));
        this.viewModelLazy = k1.d_2.o(this, o_2.a(AddTextViewModel.class), new StoreProvider(ownerLazy, 0), new FactoryProvider(ownerLazy, 0), new ExtrasProvider(this, ownerLazy, 0));
        this.navArgsLazy = new h_2(o_2.a(AddTextNavArgs.class), new j1_2(1, this));
        this.componentLock = new Object();
        this.injected = false;
    }

    // Hilt view model factory wrapping the default one
    @Override
    public final k1_2 e() {
        // Wraps the default factory in Hilt's fragment factory so that injected view models such
        // as AddTextViewModel can be built. requireNonNull stops at once if the base returns no
        // factory.
        k1_2 defaultFactory = super.e();
        return new z4.f_2(DefaultViewModelFactories.getFragmentFactory(this, Objects.requireNonNull(defaultFactory)));
    }

    @Override
    public final void D(Activity activity) {
        this.P = true;
        // Unwraps the stored context through ContextWrapper layers until it reaches an Activity or
        // a plain context, then compares that with the given activity. When nothing is stored yet,
        // sameContext stays true, so a first attach always passes.
        Context baseContext = this.componentContext;
        boolean sameContext = true;
        if (baseContext != null) {
            while ((baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (baseContext != activity) {
                sameContext = false;
            }
        }
        k4.c_2.l(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag is set before the entry point is fetched, so a later D or E call on the same
        // instance skips this step.
        if (!this.injected) {
            this.injected = true;
            ((AddTextEntryPoint) b()).getClass();
        }
    }

    @Override
    public final void E(Context context) {
        // Uses the same one-time step as D, so it does not matter which of the two callbacks runs
        // first.
        super.E(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AddTextEntryPoint) b()).getClass();
        }
    }

    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        m_2.f("inflater", layoutInflater);
        // Inflates with attachToRoot false, so the caller attaches the returned root itself.
        View view = layoutInflater.inflate(com.brirarel.clipboardmanager.R.layout.fragment_add_text, viewGroup, false);
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that was not found. For example, a layout that has adView and etText but no
        // etTitle reports etTitle.
        int missingId = com.brirarel.clipboardmanager.R.id.adView;
        AdView adView = (AdView) k1.d_2.u(view, com.brirarel.clipboardmanager.R.id.adView);
        if (adView != null) {
            missingId = com.brirarel.clipboardmanager.R.id.etText;
            TextInputEditText textInputEditText = (TextInputEditText) k1.d_2.u(view, com.brirarel.clipboardmanager.R.id.etText);
            if (textInputEditText != null) {
                missingId = com.brirarel.clipboardmanager.R.id.etTitle;
                TextInputEditText textInputEditText2 = (TextInputEditText) k1.d_2.u(view, com.brirarel.clipboardmanager.R.id.etTitle);
                if (textInputEditText2 != null) {
                    missingId = com.brirarel.clipboardmanager.R.id.text_layout;
                    TextInputLayout textInputLayout = (TextInputLayout) k1.d_2.u(view, com.brirarel.clipboardmanager.R.id.text_layout);
                    if (textInputLayout != null) {
                        missingId = com.brirarel.clipboardmanager.R.id.title_layout;
                        TextInputLayout textInputLayout2 = (TextInputLayout) k1.d_2.u(view, com.brirarel.clipboardmanager.R.id.title_layout);
                        if (textInputLayout2 != null) {
                            // The argument order sets the binding slots used below: text field in
                            // c, title field in d.
                            this.binding = new w_2((RelativeLayout) view, adView, textInputEditText, textInputEditText2, textInputLayout, textInputLayout2);
                            // this.r holds the fragment arguments. A shared_text value of any type
                            // is written into the text field through toString and given focus.
                            // With no arguments, or no such key, the field stays empty.
                            Bundle arguments = this.r;
                            Object sharedText = arguments != null ? arguments.get("shared_text") : null;
                            if (sharedText != null) {
                                w_2 textBinding = this.binding;
                                m_2.c(textBinding);
                                ((TextInputEditText) textBinding.c).setText(sharedText.toString());
                                w_2 focusBinding = this.binding;
                                m_2.c(focusBinding);
                                ((TextInputEditText) focusBinding.c).requestFocus();
                            }
                            // Reached only when all five views were found.
                            w_2 rootBinding = this.binding;
                            m_2.c(rootBinding);
                            RelativeLayout root = (RelativeLayout) rootBinding.a;
                            m_2.e("getRoot(...)", root);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void I() {
        this.P = true;
        // Clearing the binding lets the views be collected while the fragment object lives on.
        // Code that runs after this must not read binding.
        this.binding = null;
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        // Views inflated through this inflater get a context built from the original inflater and
        // this fragment.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final void Q(View view, Bundle bundle) {
        m_2.f("view", view);
        // The ad is loaded on every view creation, tagged with this fragment's name.
        w_2 adBinding = this.binding;
        m_2.c(adBinding);
        AdView adView = (AdView) adBinding.b;
        m_2.e("adView", adView);
        AdUtils.loadAd(adView, "AddTextFragment");
        // A clipboard in the navigation arguments replaces currentClipboard. A null one leaves any
        // value already set on this instance untouched.
        Clipboard clipboard = ((AddTextNavArgs) this.navArgsLazy.getValue()).clipboard;
        if (clipboard != null) {
            this.currentClipboard = clipboard;
        }
        // Edit mode: both fields are overwritten with the entry's title and text. This runs after
        // G, so it also replaces any shared_text prefill.
        if (this.currentClipboard != null) {
            // Debug log of the clipboard being edited
            y0_2 logger = h6.a_2.a("AddTextFragment");
            Clipboard currentClipboard = this.currentClipboard;
            if (currentClipboard == null) {
                m_2.j("currentClipboard");
                throw null;
            }
            currentClipboard.getText();
            Object[] logArgs = new Object[0];
            logger.getClass();
            y0_2.t(logArgs);
            w_2 titleBinding = this.binding;
            m_2.c(titleBinding);
            TextInputEditText textInputEditText = (TextInputEditText) titleBinding.d;
            Clipboard clipboard2 = this.currentClipboard;
            if (clipboard2 == null) {
                m_2.j("currentClipboard");
                throw null;
            }
            textInputEditText.setText(clipboard2.getTitle());
            w_2 textBinding = this.binding;
            m_2.c(textBinding);
            TextInputEditText textInputEditText2 = (TextInputEditText) textBinding.c;
            Clipboard clipboard3 = this.currentClipboard;
            if (clipboard3 == null) {
                m_2.j("currentClipboard");
                throw null;
            }
            textInputEditText2.setText(clipboard3.getText());
            // Only an AppCompatActivity host offers a support action bar. Any other host, or a
            // host with no bar, keeps its current title.
            FragmentActivity hostActivity = U();
            AppCompatActivity componentActivity = hostActivity instanceof AppCompatActivity ? (AppCompatActivity) hostActivity : null;
            ActionBar actionBar = componentActivity != null ? componentActivity.getSupportActionBar() : null;
            if (actionBar != null) {
                // Set the action bar title to "Edit Text"
                actionBar.setTitle("Edit Text");
            }
        }
        // Starts AddTextCollector in a coroutine whose scope comes from w(), with this fragment
        // passed in.
        k4.b_2.w(k1.d_2.x(w()), null, null, (scope, continuation) -> AddTextCollectorKt.AddTextCollector(this, (kotlin.coroutines.Continuation) continuation), 3);
        // Registers this fragment as the menu provider, tied to w() and the RESUMED state. The
        // menu callbacks below therefore only take part while that owner is at least resumed.
        U().addMenuProvider(this, w(), Lifecycle.State.RESUMED);
    }

    @Override
    public final void d(Menu menu) {
    }

    @Override
    public final void g(Menu menu, MenuInflater menuInflater) {
        m_2.f("menu", menu);
        m_2.f("menuInflater", menuInflater);
        menuInflater.inflate(com.brirarel.clipboardmanager.R.menu.menu_add_text, menu);
        MenuItem deleteItem = menu.findItem(com.brirarel.clipboardmanager.R.id.delete_action);
        // A new entry has nothing to delete, so the delete item is hidden. When editing, the item
        // keeps the visibility set in the menu resource.
        if (this.currentClipboard == null) {
            deleteItem.setVisible(false);
        }
    }

    @Override
    public final boolean c(MenuItem menuItem) {
        m_2.f("menuItem", menuItem);
        int itemId = menuItem.getItemId();
        i1_2 lazyViewModel = this.viewModelLazy;
        if (itemId == com.brirarel.clipboardmanager.R.id.add_action) {
            w_2 titleBinding = this.binding;
            m_2.c(titleBinding);
            // Both fields are read at the moment the action is chosen, and the time is taken once
            // so every path below uses the same value.
            String title = String.valueOf(((TextInputEditText) titleBinding.d).getText());
            w_2 textBinding = this.binding;
            m_2.c(textBinding);
            String text = String.valueOf(((TextInputEditText) textBinding.c).getText());
            long currentTimeMillis = System.currentTimeMillis();
            // Only empty text is rejected: the text field shows error_text and nothing is saved.
            // The title may be empty, so title "" with text "abc" is still saved.
            if (text.length() == 0) {
                w_2 errorBinding = this.binding;
                m_2.c(errorBinding);
                ((TextInputEditText) errorBinding.c).setError(W().getString(com.brirarel.clipboardmanager.R.string.error_text));
            } else {
                Clipboard clipboard = this.currentClipboard;
                if (clipboard == null) {
                    // A new entry is stamped with the current time and has no id yet.
                    Clipboard clipboard2 = new Clipboard(title, text, currentTimeMillis, null);
                    AddTextViewModel value = (AddTextViewModel) lazyViewModel.getValue();
                    // New and edited entries both go through AddTextUpdateTask, launched in a
                    // scope taken from the view model.
                    k4.b_2.w(k1.d_2.C(value), null, null, (scope, continuation) -> AddTextUpdateTaskKt.AddTextUpdateTask(value, clipboard2, (kotlin.coroutines.Continuation) continuation), 3);
                } else {
                    // An edit changes the existing entry in place. Title, text and timestamp all
                    // get the new values, so re-saving an unchanged entry still moves its time to
                    // now.
                    clipboard.setTitle(title);
                    Clipboard clipboard3 = this.currentClipboard;
                    if (clipboard3 == null) {
                        m_2.j("currentClipboard");
                        throw null;
                    }
                    clipboard3.setText(text);
                    Clipboard clipboard4 = this.currentClipboard;
                    if (clipboard4 == null) {
                        m_2.j("currentClipboard");
                        throw null;
                    }
                    clipboard4.setTimestamp(currentTimeMillis);
                    AddTextViewModel value2 = (AddTextViewModel) lazyViewModel.getValue();
                    Clipboard clipboard5 = this.currentClipboard;
                    if (clipboard5 == null) {
                        m_2.j("currentClipboard");
                        throw null;
                    }
                    k4.b_2.w(k1.d_2.C(value2), null, null, (scope, continuation) -> AddTextUpdateTaskKt.AddTextUpdateTask(value2, clipboard5, (kotlin.coroutines.Continuation) continuation), 3);
                }
            }
        } else if (itemId == com.brirarel.clipboardmanager.R.id.delete_action) {
            // Delete only shows when currentClipboard is set, as decided in g. If the field is
            // still null here, this branch throws before any task starts.
            AddTextViewModel value3 = (AddTextViewModel) lazyViewModel.getValue();
            Clipboard clipboard6 = this.currentClipboard;
            if (clipboard6 == null) {
                m_2.j("currentClipboard");
                throw null;
            }
            k4.b_2.w(k1.d_2.C(value3), null, null, (scope, continuation) -> AddTextDeleteTaskKt.AddTextDeleteTask(value3, clipboard6, (kotlin.coroutines.Continuation) continuation), 3);
        }
        // Returns false for every item, including the two handled above.
        return false;
    }

    @Override
    public final void h(Menu menu) {
    }

    @Override
    public final Object b() {
        // Creates the manager once, using double-checked locking on componentLock. Each call then
        // returns whatever the manager's b() gives.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new i_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context q() {
        // Returns null only when there is no base context and isHiltContext is false. Otherwise it
        // makes sure the wrapper exists and returns it in place of the base context.
        if (super.q() == null && !this.isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    /**
     * Builds the wrapper only on the first call. Later calls keep that first wrapper and its
     * isHiltContext value, even if the base context has changed since.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new l_2(super.q(), this);
            this.isHiltContext = k4.c_2.A(super.q());
        }
    }
}
