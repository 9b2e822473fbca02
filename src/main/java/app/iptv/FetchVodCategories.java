/*
 * A coroutine body, run through Function2.invoke, that fetches the category list for the action
 * get_vod_categories from the given XtreamClient. invoke makes a fresh copy bound to the
 * continuation through g and runs that copy's j step with Unit. j rethrows a failed result passed
 * in, then returns whatever loadCategories returns.
 */
package app.iptv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchVodCategories extends T3.i_2 implements Function2 {
    public final XtreamClient api;

    public FetchVodCategories(XtreamClient xtreamClient, Continuation continuation) {
        super(continuation);
        this.api = xtreamClient;
    }

    @Override
    public final Continuation g(Continuation continuation, Object obj) {
        return new FetchVodCategories(this.api, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchVodCategories) g((Continuation) continuation, (CoroutineScope) scope)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        return XtreamClient.loadCategories(this.api, "get_vod_categories");
    }
}
