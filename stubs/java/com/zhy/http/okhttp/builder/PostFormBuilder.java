// Stand-in for okhttputils (com.zhy.http.okhttp): POST builder; form-urlencoded body, or multipart/form-data when files are added (okhttp3 bodies).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String mUrl;
    private Map<String, String> mParams;
    private List<FileInput> mFiles = new ArrayList<FileInput>();

    private static class FileInput {
        String mName;
        String mFilename;
        File mFile;
    }

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        mParams = params;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        FileInput input = new FileInput();
        input.mName = name;
        input.mFilename = filename;
        input.mFile = file;
        mFiles.add(input);
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (mParams != null) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (mParams != null) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FileInput f : mFiles) {
                // Every file part is sent as application/octet-stream, whereas okhttputils guesses
                // the MIME type from the file name and falls back to application/octet-stream only
                // when that fails.
                multipart.addFormDataPart(f.mName, f.mFilename,
                        RequestBody.create(MediaType.parse("application/octet-stream"), f.mFile));
            }
            body = multipart.build();
        }
        return new RequestCall(new Request.Builder().url(mUrl).post(body).build(), 0);
    }
}
