// Stand-in for kotlin.jvm.functions.Function1 (scrambled name; b(x) = invoke(x), declared on Z3.Listener, its other name).
package Z3;

public interface l_2 extends Listener {
}
