// Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper (made-up name; emoji2 is not on the classpath, so it hands on to PackageManager as that helper does).
package compat;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class ProviderHelper {
    /** the int is the R8-merged class's kind and is not used */
    public ProviderHelper(int kind) {
    }

    /** getSigningSignatures(packageManager, providerPackage) */
    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String providerPackage)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
    }
}
