// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig (made-up name; emoji2 is not on the classpath, so it only holds its loader).
package emoji;

public final class EmojiConfig {
    public final FontLoader loader;

    public EmojiConfig(FontLoader loader) {
        this.loader = loader;
    }
}
