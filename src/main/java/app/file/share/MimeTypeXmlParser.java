/*
 * Builds a new MimeTypeRegistry from an XML resource of type entries and resolves each entry's
 * icon against another package's resources. The constructor loads that package's Resources and
 * fails if it is not found. parse keeps the parser in a field that processType reads attributes
 * from, so processType works only during parse. Each call returns a fresh registry and leaves
 * MimeTypeRegistry.instance untouched.
 */
package app.file.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MimeTypeXmlParser
{
    public XmlPullParser parser;
    public MimeTypeRegistry mimeTypes;

    public String packageName;
    public Resources resources;

    public MimeTypeXmlParser(Context context, String packageName) throws PackageManager.NameNotFoundException
    {
        this.packageName = packageName;

        PackageManager packageManager = context.getPackageManager();
        // Throws NameNotFoundException when no installed package has this name.
        resources = packageManager.getResourcesForApplication(packageName);
    }

    public MimeTypeRegistry parse(XmlResourceParser parser) throws XmlPullParserException, IOException
    {
        this.parser = parser;
        this.mimeTypes = new MimeTypeRegistry();

        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT)
        {
            // getName is null for text events, but it is only dereferenced for tag events.
            String name = this.parser.getName();

            if (eventType == XmlPullParser.START_TAG)
            {
                // Each type tag is handled at its START_TAG, and all other tags are passed over.
                if (!name.equals("MimeTypes") && name.equals("type"))
                    processType();
            }
            else if (eventType == XmlPullParser.END_TAG)
                name.equals("MimeTypes");

            eventType = this.parser.next();
        }

        return mimeTypes;
    }

    private void processType()
    {
        final String extension = parser.getAttributeValue(null, "extension");
        final String mime = parser.getAttributeValue(null, "mimetype");
        final String icon = parser.getAttributeValue(null, "icon");

        if (icon != null)
        {
            // icon attribute is a resource reference such as "@drawable/name"
            String resourceName = icon.substring(1);
            // getIdentifier resolves a "type/name" reference in packageName and returns 0 when it
            // finds nothing. In that case the entry still gets its MIME type, but no icon.
            int resourceId = resources.getIdentifier(resourceName, null, packageName);

            if (resourceId > 0)
            {
                mimeTypes.extensionToMime.put(extension.toLowerCase(), mime);
                mimeTypes.mimeToIcon.put(mime, resourceId);
                return;
            }
        }

        // Map.put means a later entry for the same extension or MIME type replaces the earlier
        // one.
        mimeTypes.extensionToMime.put(extension.toLowerCase(), mime);
    }
}
