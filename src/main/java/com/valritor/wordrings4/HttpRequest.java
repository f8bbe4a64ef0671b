package com.valritor.wordrings4;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Performs one blocking HTTP exchange with HttpURLConnection. open creates the connection and
 * resets the result fields, then doWork sends any requestBody as UTF-8 and reads the whole reply
 * as UTF-8 text with its status code. On an error status the error stream is read instead, so
 * response holds the server's error body. If there is no stream, or an IOException occurs, the
 * values open set (an empty response and status -1) can remain.
 */
class HttpRequest extends HttpRequestState {

    HttpURLConnection connection;
    String requestBody;
    String response;
    String lastError;
    int statusCode;
    int bytesRead;

    HttpRequest() {
        requestBody = null;
        lastError = null;
        statusCode = 0;
    }

    @Override
    void doWork() {
        try {
            String body = this.requestBody;

            if (body != null) {
                byte[] bodyBytes = body.getBytes("UTF-8");
                this.connection.setDoOutput(true);
                // Fixed-length mode declares the body length in advance, so it must be the encoded
                // byte count, not the character count.
                this.connection.setFixedLengthStreamingMode(bodyBytes.length);

                OutputStream os = this.connection.getOutputStream();

                os.write(bodyBytes, 0, bodyBytes.length);
                os.close();
            }

            InputStream stream;
            try {
                stream = this.connection.getInputStream();
            } catch (IOException e) {
                stream = this.connection.getErrorStream();

                if (stream == null) {
                    this.connection.disconnect();

                    return;
                }
            }

            byte[] buffer = new byte[4096];
            ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream(1024);

            int bytesRead;

            while ((bytesRead = stream.read(buffer)) >= 0) {
                responseBuffer.write(buffer, 0, bytesRead);
                // The field keeps a running total across reads, while the local holds only the
                // size of the last chunk.
                this.bytesRead = this.bytesRead + bytesRead;
            }

            stream.close();

            this.response = new String(responseBuffer.toByteArray(), "UTF-8");
            // The status code is read only after the body, so it stays -1 if reading the body
            // failed.
            this.statusCode = this.connection.getResponseCode();
        } catch (IOException e) {
        }

        this.connection.disconnect();
    }

    void open(String method, String url) {
        try {
            URL parsedUrl = new URL(url);
            this.connection = ((HttpURLConnection) parsedUrl.openConnection());
            this.connection.setRequestMethod(method);
        } catch (Exception e) {
        }

        this.response = "";
        this.statusCode = -1;
        this.bytesRead = 0;
    }

    String getResponse() {
        return this.response;
    }

    /**
     * Clears the body and the error so that a reused request does not send the old body again,
     * then calls start2.
     */
    void reset() {
        this.lastError = null;
        this.requestBody = null;

        start2();
    }

    int getStatusCode() {
        return this.statusCode;
    }
}
