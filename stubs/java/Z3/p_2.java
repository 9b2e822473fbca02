// Stand-in for kotlin.jvm.functions.Function2 (scrambled name; i(a, b) = invoke(a, b)).
package Z3;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    /** Function2.invoke */
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
