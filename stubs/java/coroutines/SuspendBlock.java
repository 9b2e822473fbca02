// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (made-up name): create(completion, value) = create(value, completion).
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * SuspendLambda is ContinuationImpl plus the arity and the suspend-function marker. It is rebuilt
 * on ContinuationImpl here because SuspendLambda's generic Function supertype clashes in javac with
 * the raw Function2 the app's subclasses implement.
 */
public abstract class SuspendBlock extends ContinuationImpl implements SuspendFunction {
    /** The compiled subclasses are `suspend CoroutineScope.() -> T` lambdas: arity 2. */
    public SuspendBlock(Continuation completion) {
        super(completion);
    }

    /** SuspendLambda.getArity */
    public int getArity() {
        return 2;
    }

    /** SuspendLambda.create, arguments in the other order. */
    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
