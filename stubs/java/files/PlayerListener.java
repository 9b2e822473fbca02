// Stand-in for okio.Path (made-up name; a final class, so a wrapper holding the real path).
package files;

import okio.Path;

public final class PlayerListener {
    public final Path path;

    public PlayerListener(Path path) {
        this.path = path;
    }
}
