package androidx.appcompat.widget;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout/fragment_add_text, as `AddTextFragment` builds it: a the root, b the ad,
 * c the text field, d the title field, e and f their layouts.
 */
public final class w_2 {
    public final RelativeLayout a;
    public final AdView b;
    public final TextInputEditText c;
    public final TextInputEditText d;
    public final TextInputLayout e;
    public final TextInputLayout f;

    /**
     * Argument order matters: c and d, and e and f, share a type, so swapping either pair still
     * compiles but binds the wrong views.
     */
    public w_2(RelativeLayout a, AdView b, TextInputEditText c, TextInputEditText d, TextInputLayout e, TextInputLayout f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
