// Stand-in for Fast Android Networking's ANRequest: the request is sent through OkHttp and the JSON reply parsed with Gson.
package com.androidnetworking.common;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest<T> {
    abstract static class RequestBuilder<T> {
        final String url;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        OkHttpClient okHttpClient;

        RequestBuilder(String url) {
            this.url = url;
        }

        /** Adds value under name unless it is already there. */
        void header(String name, String value) {
            List<String> values = headers.get(name);
            if (values == null) headers.put(name, values = new ArrayList<>());
            if (!values.contains(value)) values.add(value);
        }

        abstract RequestBody body();
    }

    public static class GetRequestBuilder<T> extends RequestBuilder<T> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        RequestBody body() {
            return null;
        }
    }

    /** Sends its body parameters form-encoded. */
    public static class PostRequestBuilder<T> extends RequestBuilder<T> {
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder<T> addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        @Override
        RequestBody body() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
    }

    /** Sends its text parts and file parts as multipart/form-data. */
    public static class MultiPartBuilder<T> extends RequestBuilder<T> {
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private final Map<String, List<File>> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            super(url);
        }

        public MultiPartBuilder<T> addMultipartParameter(Map<String, String> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        public MultiPartBuilder<T> addMultipartFile(String key, File file) {
            List<File> list = files.get(key);
            if (list == null) files.put(key, list = new ArrayList<>());
            list.add(file);
            return this;
        }

        public MultiPartBuilder<T> addHeaders(String name, String value) {
            header(name, value);
            return this;
        }

        public MultiPartBuilder<T> setOkHttpClient(OkHttpClient client) {
            okHttpClient = client;
            return this;
        }

        @Override
        RequestBody body() {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, List<File>> e : files.entrySet()) {
                for (File file : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
            }
            return multipart.build();
        }
    }

    private final RequestBuilder<?> builder;

    public ANRequest(GetRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public ANRequest(PostRequestBuilder<?> builder) {
        this.builder = builder;
    }

    public ANRequest(MultiPartBuilder<?> builder) {
        this.builder = builder;
    }

    public String getUrl() {
        return builder.url;
    }

    /**
     * Sends the request on the calling thread. A 2xx reply is parsed into type (String gives the
     * raw body); any other code, an I/O failure or unparsable JSON gives a failed response.
     */
    public <R> ANResponse<R> executeForObject(Class<R> type) {
        Request.Builder request = new Request.Builder().url(builder.url);
        for (Map.Entry<String, List<String>> e : builder.headers.entrySet()) {
            for (String value : e.getValue()) request.addHeader(e.getKey(), value);
        }
        RequestBody body = builder.body();
        if (body != null) request.post(body);
        OkHttpClient client = builder.okHttpClient != null ? builder.okHttpClient : AndroidNetworking.getClient();
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) return ANResponse.failed(new ANError(response.code(), text));
            R result = type == String.class ? type.cast(text) : new Gson().fromJson(text, type);
            return ANResponse.success(result);
        } catch (Exception e) {
            return ANResponse.failed(new ANError(e));
        }
    }
}
