// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (scrambled name), on coroutines.SuspendBlock: g(completion, value) = create(value, completion), j(result) = invokeSuspend(result).
package T3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class i_2 extends coroutines.SuspendBlock implements R3.d_2 {
    public i_2(Continuation completion) {
        super(completion);
    }

    /**
     * SuspendLambda.create, arguments in the other order, as the subclasses that take the real
     * types declare it. The others declare g(R3.d_2, Object); the builders' own completion is
     * handed to those behind the scrambled type.
     */
    public Continuation g(Continuation completion, Object value) {
        // The two g call each other, so a subclass must override one of them; an un-overridden
        // SuspendLambda.create throws UnsupportedOperationException instead.
        return g(asScrambled(completion), value);
    }

    /** SuspendLambda.create, arguments in the other order (see the other g). */
    public R3.d_2 g(R3.d_2 completion, Object value) {
        return (R3.d_2) g((Continuation) completion, value);
    }

    /** SuspendLambda.invokeSuspend */
    public abstract Object j(Object result);

    @Override
    public Continuation create(Continuation completion, Object value) {
        return g(completion, value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return j(result);
    }

    /**
     * Function2.invoke for the subclasses that implement it as Z3.p_2.i (the others declare
     * invoke themselves): an undispatched start calls it with the builder's own scope and
     * completion, the completion handed on behind the scrambled type.
     */
    public Object invoke(Object receiver, Object completion) {
        if (!(this instanceof Z3.p_2)) {
            throw new UnsupportedOperationException("invoke");
        }
        return ((Z3.p_2) this).i(receiver, asScrambled((Continuation) completion));
    }

    private static R3.d_2 asScrambled(Continuation completion) {
        return completion == null || completion instanceof R3.d_2
                ? (R3.d_2) completion : new Completion(completion);
    }

    /** A real completion seen as R3.d_2; every call goes to it. */
    private static final class Completion implements R3.d_2 {
        private final Continuation real;

        Completion(Continuation real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
