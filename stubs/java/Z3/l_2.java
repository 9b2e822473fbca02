// Stand-in for kotlin.jvm.functions.Function1 (scrambled name; b(x) = invoke(x)).
package Z3;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    /** Function1.invoke */
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
