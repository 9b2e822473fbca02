// Stand-in for kotlin.jvm.functions.Function1 (made-up name; b(x) = invoke(x)). The same type the code also calls Z3.l_2, which extends this one.
package Z3;

import kotlin.jvm.functions.Function1;

public interface Listener extends Function1<Object, Object> {
    /** Function1.invoke */
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
