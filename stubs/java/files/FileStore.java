// Stand-in for okio.FileSystem (made-up name): a wrapper holding the real file system, with paths as files.PlayerListener.
package files;

import okio.FileSystem;
import okio.Path;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileStore {
    public final FileSystem fileSystem;

    public FileStore(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public List<PlayerListener> list(PlayerListener dir) throws IOException {
        List<PlayerListener> children = new ArrayList<>();
        for (Path child : fileSystem.list(dir.path)) {
            children.add(new PlayerListener(child));
        }
        return children;
    }

    public Metadata metadata(PlayerListener path) throws IOException {
        return new Metadata(fileSystem.metadata(path.path).isDirectory());
    }

    public void delete(PlayerListener path) throws IOException {
        fileSystem.delete(path.path);
    }

    /** Stands for okio.FileMetadata, whose isDirectory property is read as a field. */
    public static final class Metadata {
        public final boolean isDirectory;

        Metadata(boolean isDirectory) {
            this.isDirectory = isDirectory;
        }
    }
}
