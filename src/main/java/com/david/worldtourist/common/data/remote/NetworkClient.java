/*
 * HTTP client built on HttpURLConnection. get and post both go through request, which rewrites the
 * URL with resolve, sets fixed timeouts, writes an optional UTF-8 JSON body, rejects non-2xx codes
 * and reads the whole response as a UTF-8 string. The connection is disconnected on every path. No
 * state is kept between calls; the host property is read again on each request.
 */
package com.david.worldtourist.common.data.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

/**
 * Sends the app's HTTP requests. When the system property {@value #API_HOST_PROPERTY} is set
 * (for example to http://127.0.0.1:8089), every request goes to that host instead of the API
 * host written in its URL; the path and the query stay.
 */
public class NetworkClient {

    public static final String API_HOST_PROPERTY = "worldtourist.api.host";

    /**
     * In milliseconds and used for both the connect and the read timeout, so a request can wait up
     * to 15 s to connect and then up to 15 s on each blocking read.
     */
    private static final int TIMEOUT = 15000;

    @Inject
    public NetworkClient() {
    }

    /**
     * Sends a GET request.
     *
     * @param url the request url.
     * @return the response body.
     * @throws IOException when the request fails or the answer is not 2xx.
     */
    public String get(String url) throws IOException {
        return request(url, "GET", null);
    }

    /**
     * Sends a POST request with a JSON body.
     *
     * @param url the request url.
     * @param body the JSON body.
     * @return the response body.
     * @throws IOException when the request fails or the answer is not 2xx.
     */
    public String post(String url, String body) throws IOException {
        return request(url, "POST", body);
    }

    /**
     * Gives the url the request really goes to.
     *
     * @param url the url written by the caller.
     * @return the url with the host of {@value #API_HOST_PROPERTY}, when it is set.
     */
    public static String resolve(String url) {
        String host = System.getProperty(API_HOST_PROPERTY);
        // An unset or empty property returns the URL unchanged.
        if (host == null || host.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return host + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    private String request(String url, String method, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(method);
            // Only post passes a body, so a GET never opens the output stream or sets a content
            // type.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // getResponseCode sends the request if it has not gone out yet. Codes 200 to 299 pass;
            // any other code becomes an IOException that names the caller's URL, not the rewritten
            // one.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            return read(connection.getInputStream());
        } finally {
            // Runs on success and on failure alike, so a thrown IOException still releases the
            // connection.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Copies 4096-byte chunks until read returns -1 and decodes only once at the end, so a
        // multi-byte UTF-8 character split across two chunks still decodes correctly.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
