/*
 * Verifies an Xtream account login as a coroutine body. invokeSuspend calls the client's API with
 * no action, parses the reply as JSON, checks the user_info block, and stores an AccountInfo on
 * the shared client before it checks the subscription status. It throws IOException when the reply
 * is not usable JSON or lacks user_info, and ApiException for a rejected login or a non-active
 * status. create and invoke only build a fresh instance and run it to completion.
 */
package app.iptv;

import coroutines.SuspendBlock;
import app.i18n.LocalizedStrings;
import java.io.IOException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class AccountLoginChecker extends SuspendBlock implements Function2 {
    public Object L$0;
    public final XtreamClient this$0;

    public AccountLoginChecker(XtreamClient client, Continuation continuation) {
        super(continuation);
        this.this$0 = client;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // create copies the client and keeps the passed value in L$0, but invokeSuspend never
        // reads it.
        AccountLoginChecker checker = new AccountLoginChecker(this.this$0, completion);
        checker.L$0 = value;
        return checker;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        AccountLoginChecker checker = (AccountLoginChecker) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, so callers always get Unit and see success
        // only through the client's account field.
        checker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            XtreamClient xtreamClient = this.this$0;
            ResultKt.throwOnFailure($result);
            Object parsed;
            try {
                parsed = new JSONObject(xtreamClient.callApi(null));
            } catch (Throwable throwable) {
                parsed = ResultKt.createFailure(throwable);
            }
            JSONObject json = (JSONObject) (!(parsed instanceof Result.Failure) ? parsed : null);
            if (json == null) {
                throw new IOException(LocalizedStrings.translate("Server ne podržava Xtream API."));
            }
            JSONObject userInfo = json.optJSONObject("user_info");
            if (userInfo == null) {
                throw new IOException(LocalizedStrings.translate("Server ne podržava Xtream API."));
            }
            // A missing auth field counts as 0, so only an explicit 1 passes.
            if (userInfo.optInt("auth", 0) != 1) {
                throw new ApiException(LocalizedStrings.translate("Pogrešno korisničko ime / lozinka."));
            }
            String status = userInfo.optString("status");
            String username = userInfo.optString("username");
            Long expiry = StringsKt.toLongOrNull(userInfo.optString("exp_date"));
            // exp_date is in seconds, so "1000" gives 1,000,000 ms; a missing or non-numeric value
            // gives 0.
            long expiryMillis = expiry != null ? expiry.longValue() * 1000 : 0L;
            String maxConnections = userInfo.optString("max_connections");
            String activeConnections = userInfo.optString("active_cons");
            boolean trial = Intrinsics.areEqual(userInfo.optString("is_trial"), "1");
            // The account is stored before the status check, so an inactive account still leaves
            // its details on the client.
            xtreamClient.account = new AccountInfo(username, status, expiryMillis, maxConnections, activeConnections, trial);
            // An empty status passes. Any other value must equal Active ignoring case, so
            // "Expired" throws with that status in the message.
            if (status.length() > 0 && !status.equalsIgnoreCase("Active")) {
                throw new ApiException(LocalizedStrings.translateFormat("Pretplata nije aktivna (%s).", status));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
