/*
 * Base for the app's activities that applies the saved UI scale and language to the context, turns
 * page and channel keys into page-sized focus jumps inside lists, and offers a language picker.
 * attachBaseContext reads the "uiScale" setting before any view exists and rewrites the
 * Configuration's density and dp sizes. applyLanguageChoice takes the list index from an IntRef,
 * the holder that showLanguageDialog shares with its choice listeners. onCreate starts two
 * lifecycle-scoped coroutines, and the insets controller calls are repeated each time the window
 * regains focus.
 */
package app.ui;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.App;

import data.AppSettings;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import lang.Lang;
import lang.LanguageManager;
import app.i18n.LocalizedStrings;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseActivity extends AppCompatActivity {
    public final boolean enabled;

    public BaseActivity() {
        enabled = true;
    }

    /**
     * intRef.element must be a valid index into arrayList of Lang entries, or get throws. The code
     * is stored under "lang" with commit, which writes synchronously, so the preference is saved
     * before LanguageManager switches the language and the callback runs.
     */
    public static final void applyLanguageChoice(final Ref.IntRef intRef, final BaseActivity baseActivity, final ArrayList arrayList, final Function0 callback) {
        AppSettings settings = getStore();
        String str = ((Lang) arrayList.get(intRef.element)).code;
        ((SharedPreferences) settings.prefs).edit().putString("lang", str).commit();
        ArrayList languages = LanguageManager.languages;
        LanguageManager.setLanguage(baseActivity, ((Lang) arrayList.get(intRef.element)).code);
        callback.invoke();
    }

    /**
     * If the App singleton's api has not been set yet, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException naming "api" instead of returning null.
     */
    public static app.settings.AppSettings requireApi() {
        App app = App.instance;
        app.settings.AppSettings api = app.api;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
        return api;
    }

    /** PlaylistsActivity's name for {@link #getStore()}. */
    public static AppSettings preferences() {
        return getStore();
    }

    public static AppSettings getStore() {
        App app = App.instance;
        return app.settings();
    }

    /**
     * Runs before onCreate, so the scale and locale chosen here apply to every resource the
     * activity loads.
     */
    @Override // android.content.ContextWrapper
    public final void attachBaseContext(android.content.Context context) {
        android.app.UiModeManager uiModeManager;
        Object scaleSetting;
        // Works like Kotlin runCatching: a thrown error and a null value both fall back to "auto".
        try {
            App app = App.instance;
            scaleSetting = ((SharedPreferences) app.settings().prefs).getString("uiScale", "auto");
            if (scaleSetting == null) {
                scaleSetting = "auto";
            }
        } catch (Throwable th) {
            scaleSetting = ResultKt.createFailure(th);
        }
        if (scaleSetting instanceof kotlin.Result.Failure) {
            scaleSetting = "auto";
        }
        String str = (String) scaleSetting;

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        ArrayList arrayList = LanguageManager.languages;
        configuration.setLocale(LanguageManager.currentLocale());
        Object systemService = context.getSystemService("uimode");
        if (systemService instanceof UiModeManager) {
            uiModeManager = (UiModeManager) systemService;
        } else {
            uiModeManager = null;
        }
        // The device counts as a TV when the UI mode type matches or the leanback feature is
        // present; this only changes the default width.
        boolean z = (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) || context.getPackageManager().hasSystemFeature("android.software.leanback");
        // Target width in dp for the longer screen side; null keeps the system scaling
        Integer targetWidth = null;
        switch (str) {
            // Any value other than the four named ones, "auto" included, gets 1280 dp on a TV and
            // 1060 dp elsewhere. A smaller target makes everything larger, so "large" asks for
            // 1100 dp and "small" for 1440 dp.
            default:
                targetWidth = Integer.valueOf(z ? 1280 : 1060);
                break;
            // Leaves targetWidth null, so only the locale is changed.
            case "system":
                break;
            case "large":
                targetWidth = 1100;
                break;
            case "small":
                targetWidth = 1440;
                break;
            case "medium":
                targetWidth = 1280;
                break;
        }
        if (targetWidth != null) {
            int widthDp = targetWidth.intValue();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            int shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            // For "auto", the system scaling is kept when the screen already spans the target in
            // dp: 1920 px at density 1.0 gives 1920 dp, which is at least 1280. Named sizes always
            // rescale.
            if (str.equals("auto") && longSide / displayMetrics.density >= widthDp) {
                context = context.createConfigurationContext(configuration);
            } else {
                // f is pixels per target dp. Example: 1920x1080 px with a target of 1280 gives f =
                // 1.5 and densityDpi 240, and the short side 1080 / 1.5 = 720 becomes both
                // smallestScreenWidthDp and screenHeightDp. A 2400 px phone with a target of 1060
                // gets f ≈ 2.26 and 362 dpi.
                float f = (float) longSide / widthDp;
                int i = (int) (f * 160);
                // The floor is reached when the long side is under half the target, e.g. 600 px at
                // 1440 dp gives 66, which is raised to 80.
                if (i < 80) {
                    i = 80;
                }
                configuration.densityDpi = i;
                configuration.screenWidthDp = widthDp;
                float f2 = shortSide / f;
                configuration.smallestScreenWidthDp = (int) f2;
                configuration.screenHeightDp = (int) f2;
                context = context.createConfigurationContext(configuration);
            }
        } else {
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Boolean z;
        // Only action 0 is handled; all other key actions go straight to the default dispatch.
        if (keyEvent.getAction() == 0) {
            int keyCode = keyEvent.getKeyCode();
            // Page and channel keys move the focus by one visible page in the enclosing list
            if (keyCode != 92) {
                if (keyCode != 93) {
                    // Keys 92 and 166 set backward, 93 and 167 set forward; any other key leaves z
                    // null and falls through to super.
                    switch (keyCode) {
                        case 166:
                            z = Boolean.FALSE;
                            break;
                        case 167:
                            z = Boolean.TRUE;
                            break;
                        default:
                            z = null;
                            break;
                    }
                } else {
                    z = Boolean.TRUE;
                }
            } else {
                z = Boolean.FALSE;
            }
            if (z != null) {
                boolean isForward = z.booleanValue();
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    RecyclerView recyclerView = null;
                    View view = currentFocus;
                    // Walks up until a parent is a RecyclerView, so view ends as the row directly
                    // inside that list. If a non-View parent comes first, recyclerView stays null
                    // and the key is dispatched normally.
                    while (true) {
                        if (view == null) {
                            view = null;
                            break;
                        }
                        ViewParent parent = view.getParent();
                        if (parent instanceof RecyclerView) {
                            recyclerView = (RecyclerView) parent;
                            break;
                        }
                        if (!(parent instanceof View)) {
                            break;
                        }
                        view = (View) parent;
                    }
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                        if (linearLayoutManager != null) {
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                            int position = -1;
                            if (holder != null) {
                                RecyclerView ownerRecyclerView = recyclerView;
                                if (ownerRecyclerView != null) {
                                    position = holder.getAbsoluteAdapterPosition();
                                }
                            }
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            int itemCount = adapter != null ? adapter.getItemCount() : 0;
                            // A missing holder, an unbound position or an empty adapter skips the
                            // jump and hands the key to the default dispatch.
                            if (position >= 0 && itemCount != 0) {
                                int i1 = linearLayoutManager.findFirstVisibleItemPosition();
                                // The step is the index distance between the first and the last
                                // visible row, at least 1. Example: rows 8 to 14 visible, focus on
                                // 10, forward gives 10 + 6 = 16, then capped at itemCount - 1.
                                int i2 = linearLayoutManager.findLastVisibleItemPosition() - i1;
                                if (i2 < 1) {
                                    i2 = 1;
                                }
                                if (!isForward) {
                                    i2 = -i2;
                                }
                                // The target is kept between the first and the last item. Focus is requested after
                                // a post, because the target row may not be laid out until the
                                // scroll finishes.
                                int target = RangesKt.coerceAtMost(Math.max(position + i2, 0), itemCount - 1);
                                if (target != position) {
                                    linearLayoutManager.scrollToPositionWithOffset(target, 0);
                                    recyclerView.post(new FocusRunnable(recyclerView, target, 0));
                                }
                                // The key is consumed even at either end of the list, where target
                                // equals position and nothing moves.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Both coroutines run in the lifecycle scope, so they are cancelled when the activity is
     * destroyed.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartFavoritesRefresh(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartReminderWhenStarted(this, null));
    }

    /**
     * On gaining focus, an insets controller wrapper matching the SDK level (30 and up, 26, 23 or
     * older) is built and both calls are repeated. Losing focus does nothing.
     */
    @Override // android.app.Activity
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            A0.c_2 insetsCompat = new A0.c_2(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            L.A0_2 insetsController;
            if (sdkInt >= 30) {
                insetsController = new L.A0_2(window.getInsetsController(), insetsCompat);
                insetsController.u = window;
            } else if (sdkInt >= 26) {
                insetsController = new L.C0_2(window, insetsCompat);
            } else if (sdkInt >= 23) {
                insetsController = new L.B0_2(window, insetsCompat);
            } else {
                insetsController = new L.A0_2(window, insetsCompat);
            }
            insetsController.z();
            insetsController.M();
        }
    }

    /**
     * z picks the mode. true gives a localized title, a cancel button and a cancelable dialog.
     * false gives a fixed two-language title and a dialog that back or an outside touch cannot
     * cancel.
     */
    public final void showLanguageDialog(boolean z, Function0 callback) {
        ArrayList arrayList = LanguageManager.languages;
        Iterator it = arrayList.iterator();
        int i = 0;
        // Finds the position of the current language code; if none matches, i becomes -1 and the
        // preselection falls back to 0.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((Lang) it.next()).code, LanguageManager.currentCode)) {
                break;
            } else {
                i++;
            }
        }
        int i2 = i >= 0 ? i : 0;
        // One IntRef is given to both the list listener and the OK listener, starting at the
        // preselected position.
        Ref.IntRef intRef = new Ref.IntRef();
        intRef.element = i2;
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(z ? LocalizedStrings.text("Jezik") : "Language / Jezik");
        // Names keep the order of LanguageManager.languages, so a list position is also an index
        // into arrayList.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Lang) it2.next()).name);
        }
        Object[] array = arrayList2.toArray(new String[0]);
        ChoiceClickListener itemListener = new ChoiceClickListener(intRef, this, arrayList, callback);
        builder.setSingleChoiceItems((CharSequence[]) array, i2, itemListener);
        builder.setPositiveButton("OK", new ChoiceClickListener(this, arrayList, intRef, callback));
        builder.setCancelable(z);
        if (z) {
            builder.setNegativeButton(LocalizedStrings.text("Odustani"), null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(dialog, i2));
        dialog.show();
    }

    /**
     * Only this View overload runs the translation pass over the new view tree.
     */
    @Override // android.app.Activity
    public void setContentView(View view) {
        super.setContentView(view);
        ArrayList arrayList = LanguageManager.languages;
        LanguageManager.applyTranslations(view);
    }

    public final void showToast(String str) {
        Toast.makeText(this, str, 0).show();
    }
}
