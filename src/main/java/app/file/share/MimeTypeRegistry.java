package app.file.share;

import android.util.ArrayMap;
import android.webkit.MimeTypeMap;

import java.util.Map;

public class MimeTypeRegistry
{
    /**
     * The shared registry that getInstance returns; getInstance throws IllegalStateException while
     * it is unset.
     */
    public static MimeTypeRegistry instance;

    public final Map<String, String> extensionToMime = new ArrayMap<>();
    public final Map<String, Integer> mimeToIcon = new ArrayMap<>();

    public static MimeTypeRegistry getInstance()
    {
        if (instance == null)
        {
            throw new IllegalStateException("MimeTypes must be initialized with newInstance");
        } else
        {
            return instance;
        }
    }

    /**
     * Returns 0 for a MIME type with no icon, so 0 means no icon.
     */
    public int getIconResId(String mime)
    {
        Integer id = mimeToIcon.get(mime);

        if (id == null)
        {
            return 0;
        } else
        {
            return id;
        }
    }

    public String getMimeType(String path)
    {
        String extension = FileUtils.getExtension(path);

        // The platform lookup drops the leading dot and keeps the original case; "a.MP3" asks for
        // "MP3".
        if (extension.length() > 0)
        {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));

            if (mime != null)
                return mime;
        }

        // The local table is keyed with the dot and in lowercase, such as ".mp3"; a path without
        // an extension looks up "".
        extension = extension.toLowerCase();
        String mime = extensionToMime.get(extension);

        if (mime == null)
            mime = "*/*";

        return mime;
    }
}
