/*
 * Loads the English map, then for each language in LanguageManager.languages except "bs" loads
 * that code's map. It asserts that the key set equals English's and that each value has the same
 * placeholders and newlines as its key.
 */
package lang;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quanerix.tv.App;

/** Every listed language but the source (Bosnian) has its dictionary, read as the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {
    /**
     * Matches %s, %d or %f, with an optional positional index, and also a bare newline; "%1$s
     * items\n" yields "%1$s" and "\n".
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("%(\\d+\\$)?[sdf]|\n");

    private static List<String> placeholders(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = PLACEHOLDER.matcher(text);
        while (m.find()) out.add(m.group());
        // Sorting lets a translation reorder "%1$s … %2$s" to "%2$s … %1$s" and still match, while
        // duplicates stay, so counts must agree.
        Collections.sort(out);
        return out;
    }

    @Test
    public void eachDictionaryHasEnglishKeysAndEachValueTheSourcesPlaceholders() {
        Map<String, String> english = LanguageManager.INSTANCE.loadStrings(App.instance, "en");
        for (Lang lang : LanguageManager.languages) {
            if (lang.code.equals("bs")) continue;
            Map<String, String> strings = LanguageManager.INSTANCE.loadStrings(App.instance, lang.code);
            // A missing or extra key in any language fails here, with the language code as the
            // message.
            assertEquals(lang.code, english.keySet(), strings.keySet());
            for (Map.Entry<String, String> e : strings.entrySet()) {
                assertEquals(lang.code + ": " + e.getKey(), placeholders(e.getKey()), placeholders(e.getValue()));
            }
        }
    }
}
