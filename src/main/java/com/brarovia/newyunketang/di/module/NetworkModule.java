/*
 * Builds the app's HTTP stack: an OkHttp client whose interceptors rewrite each request, a
 * Retrofit instance on that client with Gson and RxJava 2 adapters, and the ApiService proxy made
 * from it. Callers create the client first, pass it to createRetrofit, then pass that Retrofit to
 * createApi. Interceptors run in the order added, so HostSwitchInterceptor encrypts the form and
 * edits the URL first, the logging interceptor sees that result, and toLocalBackend still gets the
 * final say on the address. The static useBackupHost flag is read on each request, so changing it
 * affects only requests made afterward.
 */
package com.brarovia.newyunketang.di.module;

import android.util.Log;

import com.brarovia.newyunketang.network.ApiService;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.EncryptUtils;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.VersionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public class NetworkModule {
    /**
     * Read on every intercepted request; when true, HostSwitchInterceptor sends the call to the
     * mirror host's /t.php with the original path folded into the query.
     */
    public static boolean useBackupHost = false;

    /**
     * 通过Retrofit创建ApiService
     */
    public ApiService createApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor passes requests through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        HostSwitchInterceptor hostSwitchInterceptor = new HostSwitchInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(hostSwitchInterceptor)
                .addInterceptor(loggingInterceptor);
        // Added last, so its host and port override whatever host HostSwitchInterceptor chose.
        builder.addInterceptor(NetworkModule::toLocalBackend);

        return builder.build();
    }

    /**
     * With the system property backend.port set (the stand-in backend of stubs/backend), every
     * request goes to http://127.0.0.1:port instead, with its path and query unchanged.
     */
    public static Response toLocalBackend(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String port = System.getProperty("backend.port");
        if (port != null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme("http").host("127.0.0.1").port(Integer.parseInt(port)).build()).build();
        }
        return chain.proceed(request);
    }

    public Retrofit createRetrofit(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .baseUrl("http://service.example/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * 加密表单参数，切换host，并添加公共参数
     */
    private class HostSwitchInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            HashMap<String, String> params = new HashMap<>();
            Request request = chain.request();
            FormBody.Builder fromBuilder = new FormBody.Builder();
            HttpUrl httpUrl = request.url();
            String act = httpUrl.queryParameter("act");
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            // The update flag is added before any host switch, so it is carried into every later
            // URL, including the backup query.
            urlBuilder.addQueryParameter("update", VersionUtils.getUpdateFlag());
            HttpUrl httpUrlResult = urlBuilder.build();
            boolean isEncrypted = false;
            if (request.body() instanceof FormBody) {
                //收集原请求的表单参数
                Log.d("NetModule", "intercept: FormBody 加密数据");
                FormBody formBody = (FormBody) request.body();
                int formBodySize = formBody == null ? 0 : formBody.size();
                for (int i = 0; i < formBodySize; i++) {
                    params.put(formBody.name(i), formBody.value(i));
                }
                //参数中没有oauth_token时添加key字段
                if (!params.containsKey("oauth_token")) {
                    // The URL query and all collected form fields are passed together to the
                    // encryptor, which returns a single value.
                    String key = EncryptUtils.getInstance().encrypt(request.url().query(), params);
                    //得到的数据是加密的数据
                    fromBuilder.add("key", key);
                    // The replacement body holds only the key field, so the plain form fields are
                    // not sent in the body; when oauth_token is present, the original body goes
                    // out unchanged.
                    isEncrypted = true;
                }
            } else {
                Log.d("NetModule", "intercept: 非FormBody 不加密数据");
            }
            //App切换baseurl
            if (HostPreferences.getInstance().hasHost()) {
                urlBuilder = httpUrlResult.newBuilder();
                // Scheme and port are copied from the current URL, so only the host changes to the
                // stored one.
                urlBuilder.scheme(httpUrlResult.scheme());
                urlBuilder.host(HostPreferences.getInstance().getHost());
                urlBuilder.port(httpUrlResult.port());
                httpUrlResult = urlBuilder.build();
                LogUtils.logInfo("SwitchHost 切换成功" + httpUrlResult.toString());
            }
            //切换母体baseurl
            if (useBackupHost) {
                urlBuilder = httpUrlResult.newBuilder();
                urlBuilder.scheme(httpUrlResult.scheme());
                urlBuilder.host("mirror.example");
                urlBuilder.port(httpUrlResult.port());
                urlBuilder.encodedPath("/t.php");
                // Every slash in the path is removed, not just the leading one; for example, path
                // /index.php with query act=login&update=1 gives path /t.php and query
                // index.php?act=login&update=1.
                urlBuilder.query(httpUrlResult.encodedPath().replace("/", "") + "?" + httpUrlResult.query());
                //原请求参数添加到母体url 请求参数中
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Form fields are appended as already-encoded query parameters; non-form
                    // requests leave the map empty and add nothing.
                    urlBuilder.addEncodedQueryParameter(param.getKey(), param.getValue());
                }
                httpUrlResult = urlBuilder.build();
                LogUtils.logInfo("SwitchBaseUrl 切换成功" + httpUrlResult.toString());
            }
            //已登录且不是login请求时添加token
            if (UserManager2.getInstance().isLoggedIn() && !"login".equals(act)) {
                urlBuilder = httpUrlResult.newBuilder();
                urlBuilder.addQueryParameter("oauth_token_secret", UserManager2.getInstance().getUserInfo().getOauth_token_secret());
                urlBuilder.addQueryParameter("oauth_token", UserManager2.getInstance().getUserInfo().getOauth_token());
                httpUrlResult = urlBuilder.build();
            } else {
                LogUtils.logArgs(new Object[]{"用户未登录，不添加token", "act:" + act});
            }
            //最后添加一个个性化字段
            urlBuilder = httpUrlResult.newBuilder();
            // Added after all host switching, so this parameter is present in every outgoing URL.
            urlBuilder.addQueryParameter("isCustomMade", DeviceUtils.isCustomMade() ? "1" : "0");
            httpUrlResult = urlBuilder.build();

            Request.Builder requestBuilder = request.newBuilder();
            // addHeader appends, so a User-Agent already on the request is kept alongside this
            // one.
            requestBuilder.addHeader("User-Agent", AppInfo.getUserAgent())
                    .method(request.method(), isEncrypted ? fromBuilder.build() : request.body())
                    .url(httpUrlResult);
            return chain.proceed(requestBuilder.build());
        }
    }

}
