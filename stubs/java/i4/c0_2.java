// Stand-in for an R8-merged subclass of kotlin.jvm.internal.FunctionReferenceImpl (scrambled name; its raw Function supertype clashes in javac with Function1, so a wrapper holding the real reference): the bound reference receiver::name to a one-argument method, as a Function1.
package i4;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class c0_2 implements Z3.l_2 {
    private final FunctionReferenceImpl reference;

    /** FunctionReferenceImpl(arity, receiver, owner, name, signature, flags); kind is the merged class's selector. */
    public c0_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        reference = new FunctionReferenceImpl(arity, receiver, owner, name, signature, flags);
    }

    /** invoke(p1) = receiver.name(p1), called through kotlin-reflect */
    @Override
    public Object b(Object p1) {
        return reference.call(p1);
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
