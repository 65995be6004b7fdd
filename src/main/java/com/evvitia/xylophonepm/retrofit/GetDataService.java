/*
 * Retrofit interface for GET poems?key=K, whose JSON answer Gson turns into a PoemListResponse.
 */
package com.evvitia.xylophonepm.retrofit;

import com.evvitia.xylophonepm.PoemListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataService {

    @GET("poems")
    Call<PoemListResponse> getAllPoems(@Query("key") String key);
}
