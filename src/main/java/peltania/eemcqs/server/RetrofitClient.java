package peltania.eemcqs.server;

import android.os.Handler;
import android.os.Looper;

import peltania.eemcqs.Constents;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the book server at Constents.serverUrl. Callbacks run on the main
 * thread, where the screens that enqueue the calls update their views.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(Constents.serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public myapi getApi() {
        return retrofit.create(myapi.class);
    }
}
