// Stand-in for Matisse's MimeType (com.zhihu.matisse.MimeType): the image types the picker offers.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * Only image types exist here, while Matisse's enum also has video types such as MP4.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mMimeTypeName;
    private final String[] mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    static String typeOfPath(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        for (MimeType type : values()) {
            for (String e : type.mExtensions) {
                if (e.equals(ext)) return type.mMimeTypeName;
            }
        }
        return null;
    }

    static String extensionOf(String mime) {
        for (MimeType type : values()) {
            if (type.mMimeTypeName.equals(mime)) return type.mExtensions[0];
        }
        return "jpg";
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
