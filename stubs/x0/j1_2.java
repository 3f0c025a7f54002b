package x0;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the fragment lambdas: kind 1 gives the fragment's arguments, as
 * navArgs() asks for them; any other kind gives the fragment itself.
 */
public final class j1_2 implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public j1_2(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            return fragment;
        }
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
