/*
 * Matisse filter that reads a GIF's pixel size without decoding the whole image and refuses the
 * GIF, with a dialog message, when it is too small or too large in bytes.
 */
package com.selsavo.user.util.matisse;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * Refuses GIFs smaller than minWidth x minHeight pixels or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering matches the item against constraintTypes, so anything but a GIF passes
        // with null.
        if (!needFiltering(context, item)) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the bounds are read: outWidth and outHeight are filled without building a bitmap.
        o.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            // A stream that cannot be opened or read refuses the item rather than letting it
            // through.
            return new IncapableCause(IncapableCause.DIALOG, "无法读取该图片");
        }
        if (o.outWidth < mMinWidth || o.outHeight < mMinHeight || item.size > mMaxSize) {
            return new IncapableCause(IncapableCause.DIALOG,
                    "GIF图片需至少" + mMinWidth + "x" + mMinHeight + "像素，且不超过" + (mMaxSize / Filter.K / Filter.K) + "M");
        }
        return null;
    }
}
