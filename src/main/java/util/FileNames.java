package util;

public final class FileNames {

    /**
     * The saved file's name: the name followed by the extension, which carries its own dot.
     */
    public static String withExtension(String name, String extension) {
        // No dot is added here: withExtension("wallpaper3", ".png") gives wallpaper3.png.
        return name + extension;
    }
}
