/*
 * Declares a Retrofit call that form-encodes one string field, posts it to a fixed relative path,
 * and returns the response body as a string.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService2 {
    @FormUrlEncoded
    @POST("mfmbs_new/mbintf/ina/processapirequest.jsp")
    Call<String> sendApiRequest(@Field("mfsapiin") String mfsapiin);

}
