/*
 * Every create… method goes through create, which picks the root, builds golo/roomId/kind and
 * makes the folders; only createFile checks afterwards that the folder exists. One shared instance
 * comes from getInstance.
 */
package com.renvenix.golo3.tools;

import com.renvenix.golo3.config.ApplicationConfig;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Places for chat media: under the app's external files folder (its internal one when there is
 * none), one folder per room and kind, e.g. golo/&lt;room&gt;/voice/&lt;name&gt;. The folders are made; the
 * file itself is not, so callers can test whether a name is taken.
 */
public class FileTool {

    private static FileTool instance;

    public static synchronized FileTool getInstance() {
        if (instance == null) {
            instance = new FileTool();
        }
        return instance;
    }

    public File createVoiceFile(String name, String roomId) {
        return create("voice", name, roomId);
    }

    public File createPictureFile(String name, String roomId) {
        return create("picture", name, roomId);
    }

    public File createVideoFile(String name, String roomId) {
        return create("video", name, roomId);
    }

    public File createThumbFile(String name, String roomId) {
        return create("thumb", name, roomId);
    }

    /** Throws FileNotFoundException when the folder for it cannot be made. */
    public File createFile(String name, String roomId) throws FileNotFoundException {
        File file = create("file", name, roomId);
        // isDirectory holds whether create just made the folder or it was already there, so only a
        // folder that truly could not be made throws.
        if (!file.getParentFile().isDirectory()) {
            throw new FileNotFoundException(file.getParent());
        }
        return file;
    }

    private File create(String kind, String name, String roomId) {
        // getExternalFilesDir gives null when shared storage is not available, hence the internal
        // folder as fallback.
        File root = ApplicationConfig.context.getExternalFilesDir(null);
        if (root == null) {
            root = ApplicationConfig.context.getFilesDir();
        }
        // String.valueOf turns a null roomId into the folder name "null" rather than failing.
        File dir = new File(new File(new File(root, "golo"), String.valueOf(roomId)), kind);
        // Its result is not used, since mkdirs also gives false when the folders already exist.
        dir.mkdirs();
        return new File(dir, name);
    }
}
