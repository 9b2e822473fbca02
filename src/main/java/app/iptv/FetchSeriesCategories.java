package app.iptv;

import kotlin.ResultKt;

/**
 * Coroutine step that loads series categories. g builds a fresh copy for each run, and j does the
 * actual work.
 */
public final class FetchSeriesCategories extends T3.i_2 implements Z3.p_2 {
    public final XtreamClient api;

    public FetchSeriesCategories(XtreamClient xtreamClient, R3.d_2 continuation) {
        super(continuation);
        this.api = xtreamClient;
    }

    @Override
    public final R3.d_2 g(R3.d_2 continuation, Object obj) {
        return new FetchSeriesCategories(this.api, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((FetchSeriesCategories) g((R3.d_2) continuation, (i4.t_2) scope)).j(O3.j_2.a);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        return XtreamClient.loadCategories(this.api, "get_series_categories");
    }
}
