// Stand-in for kotlin.jvm.functions.Function0 (scrambled name; a() = invoke()).
package Z3;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    /** Function0.invoke */
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
