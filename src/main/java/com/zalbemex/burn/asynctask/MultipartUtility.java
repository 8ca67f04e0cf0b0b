/*
 * Builds a multipart/form-data POST by hand. The constructor opens the connection, sets the method
 * and boundary header, and opens the output stream at once. The calls must run in order:
 * construct, addFilePart zero or more times, then finish exactly once. finish writes the closing
 * boundary, accepts only 200 or 201, and reads the whole response into memory. It then decodes the
 * response with the charset given at construction.
 */
package com.zalbemex.burn.asynctask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Sends files to a URL as a multipart/form-data POST and returns the response body.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";

    /**
     * A fresh random boundary per instance makes it unlikely to occur inside the file bytes.
     */
    private final String boundary = "----" + UUID.randomUUID();
    private final String charset;
    private final HttpURLConnection connection;
    private final OutputStream outputStream;

    public MultipartUtility(String requestUrl, String charset) throws IOException {
        this.charset = charset;
        connection = (HttpURLConnection) new URL(requestUrl).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Opening the output stream sends the request line, so every header has to be set before
        // this line.
        outputStream = connection.getOutputStream();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        write("--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED
                + "Content-Type: " + URLConnection.guessContentTypeFromName(fileName) + LINE_FEED
                + LINE_FEED);
        // The whole file is read into memory and written in one call, so very large files cost
        // their full size in memory.
        outputStream.write(Files.readAllBytes(uploadFile.toPath()));
        write(LINE_FEED);
    }

    public String finish() throws IOException {
        write("--" + boundary + "--" + LINE_FEED);
        outputStream.close();
        int status = connection.getResponseCode();
        // Any other status disconnects and throws an IOException carrying the status code; no body
        // is read.
        if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_CREATED) {
            connection.disconnect();
            throw new IOException("Server returned status: " + status);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // The finally block disconnects even when reading the body fails.
        try (InputStream in = connection.getInputStream()) {
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
        } finally {
            connection.disconnect();
        }
        return body.toString(charset);
    }

    private void write(String text) throws IOException {
        outputStream.write(text.getBytes(charset));
    }
}
