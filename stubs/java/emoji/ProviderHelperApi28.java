// Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 (made-up name; emoji2 is not on the classpath).
package emoji;

import compat.ProviderHelper;

public class ProviderHelperApi28 extends ProviderHelper {
    public ProviderHelperApi28(int kind) {
        super(kind);
    }
}
