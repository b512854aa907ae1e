package app.model;

import java.io.Serializable;

public class AttachmentItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    /**
     * price is a boxed Double that may be null; unboxing it unchecked throws.
     */
    public Double price;
    public boolean isSelected;
    public long lastModified;
    /** The day of lastModified as the digits ddMMyyyy. */
    public long dateValue;
    /** The kind of WhatsApp media the file was listed under, e.g. the images_messages text. */
    public String category;
}
