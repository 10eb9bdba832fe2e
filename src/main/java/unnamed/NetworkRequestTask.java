/*
 * Runs one HTTP request and routes the outcome by requestType: 0 through executePost, 1 through
 * executeGet with download completion, 2 through executeMultipart; other types do nothing. Status
 * codes of 400 or above become an ANError, passed through IntrinsicsUtils.fillErrorResponse and
 * delivered as an error. Otherwise the parsed result's error field chooses between success and
 * error delivery. Errors are queued to a callback executor by deliverError rather than delivered
 * on the running thread.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public final class NetworkRequestTask implements Runnable {
    public final Navigator2 request;
    public final int requestMethod;
    public final int sequenceNumber;

    public NetworkRequestTask(Navigator2 request) {
        this.request = request;
        this.requestMethod = request.method;
        this.sequenceNumber = request.sequenceNumber;
    }

    /**
     * Queues a DispatchTask2 of kind 2 carrying the request and error on the callback executor of
     * the shared ThumbnailHandler instance.
     */
    public static void deliverError(Navigator2 request, ANError anError) {
        ((TaskExecutors) ThumbnailHandler.getInstance().executors).callbackExecutor.execute(new DispatchTask2(2, request, anError));
    }

    @Override
    public final void run() {
        Navigator2 request = this.request;
        // Throws NullPointerException straight away if the request is null.
        request.getClass();
        int type = request.requestType;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                } else {
                    Response response = null;
                    try {
                        response = HttpExecutor.executeMultipart(request);
                        // A null response from executeMultipart is reported as an ANError with no
                        // cause.
                        if (response == null) {
                            deliverError(request, new ANError());
                        } else {
                            int responseAs = request.responseType;
                            // For responseType 4 the raw OkHttp response is passed on without any
                            // status check, so even a 500 reaches deliverOkHttpResponse.
                            if (responseAs == 4) {
                                request.deliverOkHttpResponse(response);
                            } else if (response.code() >= 400) {
                                ANError anError = new ANError(response);
                                int code = response.code();
                                IntrinsicsUtils.fillErrorResponse(request, anError);
                                deliverError(request, anError);
                            } else {
                                // The parsed result carries either a value or an error; a non-null
                                // error is delivered as the failure.
                                JsonOptionsFactory parsed = request.parseResponse(response);
                                if (parsed.error == null) {
                                    request.deliverResponse(parsed);
                                } else {
                                    deliverError(request, (ANError) parsed.error);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the block, including one thrown by a delivery call, is
                        // reported as an ANError wrapping it.
                        deliverError(request, new ANError(e));
                    } finally {
                        // Runs on every path, including returns and exceptions, handing the
                        // request and the possibly null response to closeResponse.
                        CommonUtils.closeResponse(request, response);
                    }
                }
            } else {
                try {
                    Response executeGet = HttpExecutor.executeGet(request);

                    // A null response makes code() throw here, and the catch below reports it as
                    // an error.
                    if (executeGet.code() >= 400) {
                        ANError anError2 = new ANError(executeGet);
                        int code2 = executeGet.code();
                        IntrinsicsUtils.fillErrorResponse(request, anError2);
                        deliverError(request, anError2);

                    } else {
                        // The download path marks the request delivered and signals completion
                        // without parsing the body.
                        request.isDelivered = true;
                        request.onDownloadComplete();
                    }
                } catch (Exception e2) {
                    deliverError(request, new ANError(e2));
                }
            }
        } else {
            Response response = null;
            try {
                response = HttpExecutor.executePost(request);
                if (request.responseType == 4) {
                    request.deliverOkHttpResponse(response);
                    // Returning inside the try still runs the finally, so closeResponse is called
                    // after delivery.
                    return;
                } else if (response.code() >= 400) {
                    ANError anError = new ANError(response);
                    int code = response.code();

                    IntrinsicsUtils.fillErrorResponse(request, anError);
                    deliverError(request, anError);
                } else {
                    JsonOptionsFactory parsed = request.parseResponse(response);
                    if (parsed.error == null) {
                        request.deliverResponse(parsed);
                        return;
                    } else {
                        deliverError(request, (ANError) parsed.error);
                        return;
                    }
                }
            } catch (Exception e) {
                deliverError(request, new ANError(e));
            } finally {
                CommonUtils.closeResponse(request, response);
            }
        }
    }
}
