// Stand-in for kotlin.text.Regex (made-up name). AppUtils now holds the real Regex (PlaylistRepository.EPISODE_PATTERN), so no member of this one is called.
package text;

public final class TextPattern {
    private TextPattern() {}
}
