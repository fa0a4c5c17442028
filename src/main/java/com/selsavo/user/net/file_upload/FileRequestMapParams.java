package com.selsavo.user.net.file_upload;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The multipart body of an upload: each file goes as a part under its key.
 */
public class FileRequestMapParams {

    private final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public FileRequestMapParams put(String key, File file) {
        builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return this;
    }

    public MultipartBody build() {
        return builder.build();
    }
}
