// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (made-up name; emoji2 is not on the classpath, so it only holds its arguments).
package emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;

public final class FontLoader {
    public final Context context;
    public final FontRequest fontSpec;

    public FontLoader(Context context, FontRequest fontSpec) {
        this.context = context.getApplicationContext();
        this.fontSpec = fontSpec;
    }
}
