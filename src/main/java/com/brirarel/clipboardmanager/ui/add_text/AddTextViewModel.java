/*
 * Hilt-built view model that holds the text use cases, plus an event channel and a flow created
 * over it. The fragment's save and delete tasks receive this instance as their first argument.
 */
package com.brirarel.clipboardmanager.ui.add_text;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import b6.n_2;
import b6.t_2;

import p4.m_2;

import usecase.TextUseCases;

@HiltViewModel
public final class AddTextViewModel extends h1_2 {

    public final TextUseCases textUseCases;

    public final n_2 eventFlow;

    public final t_2 eventChannel;

    @Inject
    public AddTextViewModel(TextUseCases textUseCases) {
        m_2.f("textUseCases", textUseCases);
        this.textUseCases = textUseCases;
        this.eventChannel = y2.f_2.a(0, null, 7);
        // The flow wraps the channel, so the channel field must be set before this line runs.
        this.eventFlow = new n_2(this.eventChannel);
    }
}
