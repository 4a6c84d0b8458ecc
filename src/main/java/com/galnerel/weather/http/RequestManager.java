/*
 * Each public request method builds its address with url, names the class to parse into, and
 * passes the listener's success and fail methods to get. get runs the call on OkHttp's own threads
 * and hands the outcome to post. One shared instance holds a single OkHttpClient and Gson for all
 * calls, so requests share the client's connections and threads. Nothing is cached, and each call
 * makes a fresh request.
 */
package com.galnerel.weather.http;

import android.os.Handler;
import android.os.Looper;

import com.galnerel.weather.entity.Almanac;
import com.galnerel.weather.entity.CitySet;
import com.galnerel.weather.entity.Weather;
import com.galnerel.weather.entity.WeatherCategory;
import com.galnerel.weather.entity.db.http.Astro;
import com.galnerel.weather.listener.OnAlmanacListener;
import com.galnerel.weather.listener.OnAstroListener;
import com.galnerel.weather.listener.OnCitySetListener;
import com.galnerel.weather.listener.OnWeatherCategoryListener;
import com.galnerel.weather.listener.OnWeatherListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls the weather, city list, almanac and constellation API. Every result reaches its listener
 * on the main thread; a network failure, an HTTP error or a non-zero error_code in the answer goes
 * to the listener's fail method.
 */
public class RequestManager {

    /**
     * The API's base address. The system property "weather.api.base" points it elsewhere.
     */
    private static final String BASE_URL = "http://api.example/";
    private static final String API_KEY = "YOUR_API_KEY";

    private static RequestManager requestManager;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    /**
     * Created lazily on the first call; the lock with the second null check stops two threads
     * racing here from both constructing an instance.
     */
    public static RequestManager getInstance() {
        if (requestManager == null) {
            synchronized (RequestManager.class) {
                if (requestManager == null) {
                    requestManager = new RequestManager();
                }
            }
        }
        return requestManager;
    }

    public void requestWeatherCategory(OnWeatherCategoryListener listener) {
        get(url("simpleWeather/wids"), WeatherCategory.class,
                listener::onWeatherCategorySuccess, listener::onWeatherCategoryFail);
    }

    /**
     * city is the name without its trailing 市, e.g. "北京".
     */
    public void requestWeatherForPointCity(String city, OnWeatherListener listener) {
        get(url("simpleWeather/query").addQueryParameter("city", city), Weather.class,
                listener::onWeatherSuccess, listener::onWeatherFail);
    }

    public void requestCityList(OnCitySetListener listener) {
        get(url("simpleWeather/cityList"), CitySet.class,
                listener::onCitySetSuccess, listener::onCitySetFail);
    }

    /**
     * date is yyyy-MM-dd.
     */
    public void requestAlmanac(String date, OnAlmanacListener listener) {
        get(url("laohuangli/d").addQueryParameter("date", date), Almanac.class,
                listener::onAlmanacSuccess, listener::onAlmanacFail);
    }

    public void requestConstellationList(String consName, OnAstroListener listener) {
        get(url("constellation/getAll").addQueryParameter("consName", consName)
                        .addQueryParameter("type", "today"), Astro.class,
                listener::onAstroSuccess, listener::onAstroFail);
    }

    /**
     * The base address is read on every call, so setting weather.api.base takes effect on the next
     * request, and an unparsable base throws IllegalArgumentException to the caller rather than
     * reaching fail. addPathSegments splits the path on slashes, so "simpleWeather/query" becomes
     * two segments, and every request carries the key parameter.
     */
    private HttpUrl.Builder url(String path) {
        return HttpUrl.get(System.getProperty("weather.api.base", BASE_URL)).newBuilder()
                .addPathSegments(path)
                .addQueryParameter("key", API_KEY);
    }

    /**
     * code is -1 for a network, read or parse failure, the HTTP status for a non-2xx answer, and
     * the API's error_code otherwise.
     */
    private interface Fail {
        void onFail(int code, String message);
    }

    private <T> void get(HttpUrl.Builder url, Class<T> type, Consumer<T> success, Fail fail) {
        Request request = new Request.Builder().url(url.build()).build();
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread, which
        // is why every outcome goes through post.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> fail.onFail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Binding the response in try-with-resources closes it on every path, including
                // the early return for an HTTP error.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        post(() -> fail.onFail(r.code(), r.message()));
                        return;
                    }
                    JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    // An answer without error_code counts as success, as does error_code 0; a
                    // failed answer with no reason passes on an empty string.
                    int code = json.has("error_code") ? json.get("error_code").getAsInt() : 0;
                    if (code != 0) {
                        String reason = json.has("reason") ? json.get("reason").getAsString() : "";
                        post(() -> fail.onFail(code, reason));
                    } else {
                        // Gson reads the whole top-level object into type, so type's fields must
                        // match the top-level keys; error_code and reason are skipped unless type
                        // declares them.
                        T result = gson.fromJson(json, type);
                        post(() -> success.accept(result));
                    }
                } catch (IOException | RuntimeException e) {
                    // Catches bodies that are not valid JSON or not a JSON object, since
                    // JsonParser and Gson throw unchecked exceptions for those; e.getMessage can
                    // be null here.
                    post(() -> fail.onFail(-1, e.getMessage()));
                }
            }
        });
    }

    private void post(Runnable runnable) {
        // A Handler on the main Looper runs the runnable on the main thread once the work already
        // queued there is done, so listeners may touch views.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
