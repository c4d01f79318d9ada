/*
 * Builds one Retrofit client on first use and returns that same instance on every later call, with
 * an OkHttp client, a lenient Gson converter and an RxJava call adapter attached.
 */
package com.elrania.tig.model.data.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    public static  Retrofit getClient(String baseurl) {

        try{
            // The base URL is read only on the first build, so a later call that passes another
            // URL still gets the client made for the first one.
            if (retrofit==null) {

                OkHttpClient httpClient = new OkHttpClient();

                // Lenient mode lets responses that are not strictly valid JSON still parse.
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                retrofit = new Retrofit.Builder()
                        .baseUrl(baseurl)
                        .client(httpClient)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
        }catch (Exception e){
            // If building fails (e.g. a malformed base URL), the cause is thrown here rather than
            // a null client returned.
            throw new IllegalStateException("Cannot build the API client for " + baseurl, e);
        }
        return retrofit;
    }

}
