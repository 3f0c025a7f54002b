package c1;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Stand-in for Navigation's NavArgsLazy under the name the code uses. */
public final class h_2 extends f5.b_2 {
    public h_2(KClass navArgsClass, Function0 argumentProducer) {
        super(new NavArgsLazy(navArgsClass, argumentProducer));
    }
}
