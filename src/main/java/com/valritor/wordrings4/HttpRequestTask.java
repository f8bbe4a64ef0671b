/*
 * Wraps one HttpRequest with a completion listener. Call open first to create the request and
 * store the listener, then call send to queue this task with NetworkManager. run is polled, and
 * once the request stops running it removes itself and calls onLoaded.
 */
package com.valritor.wordrings4;

class HttpRequestTask implements Callback {
    HttpRequest request = null;
    LoadListener callback = null;

    @Override
    public final void run() {
        // Returning early keeps the task queued, so it is checked again on a later call.
        if (request.isRunning()) return;
        NetworkManager.remove(this);
        callback.onLoaded(this);
    }

    public final HttpRequestTask openRequest(String url, String method, LoadListener callback) {
        open(url, method, callback);
        return this;
    }

    public final void open(String url, String method, LoadListener callback) {
        // This only logs a message; a fresh request still replaces the old one.
        if (request != null && request.isRunning())
            Util.log("HttpRequest in progress");

        request = new HttpRequest();
        this.callback = callback;
        request.open(url, method);
    }

    public final String getResponse() {
        if (request == null)
            Util.log("HttpRequest not open");

        return request.getResponse();
    }

    public final void send() {
        if (request == null)
            Util.log("HttpRequest not open");
        if (request.isRunning())
            Util.log("HttpRequest in progress");

        // Queues the task before reset so the manager's polling of run picks it up.
        NetworkManager.enqueue(this);
        request.reset();
    }

    public final int getStatusCode() {
        if (request == null)
            Util.log("HttpRequest not open");

        return request.getStatusCode();
    }
}
