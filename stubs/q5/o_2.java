package q5;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for Kotlin's class reference lookup under the name the code uses. */
public final class o_2 {
    private o_2() {
    }

    public static KClass a(Class javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}
