// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (scrambled name; j(result) = invokeSuspend(result)).
package T3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements R3.d_2 {
    public c_2(Continuation completion) {
        super(completion);
    }

    /** ContinuationImpl.invokeSuspend */
    public abstract Object j(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return j(result);
    }
}
