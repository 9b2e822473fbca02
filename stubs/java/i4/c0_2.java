// Stand-in for an R8-merged subclass of kotlin.jvm.internal.FunctionReferenceImpl (scrambled name): the bound reference receiver::name to a one-argument method, as a Function1.
package i4;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;

public final class c0_2 implements Z3.l_2 {
    private final Object receiver;
    private final Class<?> owner;
    private final String name;
    private final String signature;

    /** FunctionReferenceImpl(arity, receiver, owner, name, signature, flags); kind is the merged class's selector. */
    public c0_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    /** invoke(p1) = receiver.name(p1) */
    @Override
    public Object b(Object p1) {
        try {
            for (Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                    method.invoke(receiver, p1);
                    return Unit.INSTANCE;
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + signature);
        } catch (InvocationTargetException e) {
            throw c0_2.<RuntimeException>sneaky(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public String toString() {
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
