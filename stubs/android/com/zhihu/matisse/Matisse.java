// Stand-in for the Matisse image picker (com.zhihu.matisse.Matisse): the picking is done by the
// system picker; obtainPathResult turns its answer into local file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static Context sContext;
    // options of the picker opened last; its result is read with them
    static SelectionCreator sSpec;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * mediaTypeExclusive is ignored here, while in Matisse it stops images and videos being picked
     * together.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /** Paths of the picked images, at most maxSelectable of them, without those a filter refuses. */
    public static List<String> obtainPathResult(Intent data) {
        if (data == null) return null;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator spec = sSpec;
        List<Uri> picked = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (uri == null) continue;
            if (spec != null && paths.size() >= spec.maxSelectable) break;
            String mime = contentType(uri);
            String path = toPath(uri, mime);
            if (path == null) continue;
            if (mime == null) mime = MimeType.typeOfPath(path);
            IncapableCause cause = null;
            if (spec != null) {
                Item item = new Item(uri, mime, new File(path).length());
                // Filters run on the results here, while Matisse runs them as each item is
                // checked.
                for (Filter filter : spec.filters) {
                    if ((cause = filter.filter(sContext, item)) != null) break;
                }
            }
            if (cause != null) {
                if (cause.getForm() != IncapableCause.NONE) {
                    Toast.makeText(sContext, cause.getMessage(), Toast.LENGTH_SHORT).show();
                }
                continue;
            }
            picked.add(uri);
            paths.add(path);
        }
        // Called once with the final picks, while Matisse calls it whenever the selection in its
        // grid changes.
        if (spec != null && spec.onSelectedListener != null) spec.onSelectedListener.onSelected(picked, paths);
        return paths;
    }

    private static String contentType(Uri uri) {
        if (!"content".equals(uri.getScheme()) || sContext == null) return null;
        try {
            return sContext.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // no provider answers for this uri
            return null;
        }
    }

    private static String toPath(Uri uri, String mime) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (!"content".equals(uri.getScheme()) || sContext == null) return null;
        // Content uris are copied to new cache files and the copies' paths are returned, while
        // Matisse returns the picked files' own paths.
        File file = new File(sContext.getCacheDir(),
                "matisse_" + System.nanoTime() + "." + MimeType.extensionOf(mime));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
