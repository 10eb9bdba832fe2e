/*
 * Receives an upload's failure exception or its successful ApiResponse2.
 */
package unnamed;

public interface UploadCallback {
    boolean onFailure(final Exception e);
    boolean onSuccess(ApiResponse2 response);

}
