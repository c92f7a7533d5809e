/*
 * Sends HTTP GET and form-encoded POST requests through one shared OkHttpClient and turns 2xx
 * reply text into objects with a caller-supplied BaseResponse. init must run once with a Context
 * before getInstance returns anything but null. Relative paths are prefixed with the host read
 * from AppSpUtils for that Context. Header and parameter objects are flattened into name/value
 * pairs by ReflectionUtils, and the public post variants funnel into the map-based post. Failures
 * surface as numeric BaseException codes: 200000 plus the HTTP status for non-2xx replies, and
 * 300009 to 300012 for transport errors.
 */
package com.ez.network;

import android.content.Context;

import com.ez.baselib.utils.AppSpUtils;
import com.ez.baselib.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import text.StringUtils;

import org.json.JSONException;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RestfulUtils {

    public static final String TAG = "EZRTC";
    /**
     * Both values are read as milliseconds in getClient, so connect and read each time out after
     * 30 seconds.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int RESPONSE_TIMEOUT = 30 * 1000;
    /**
     * Holds the single instance, which is set once by init and is null until then.
     */
    private static RestfulUtils mHttpUtils;

    private OkHttpClient mCurrentHttpClient;
    private Context mContext;

    private RestfulUtils(Context context) {
        mContext = context;
        mCurrentHttpClient = getClient();
    }

    /**
     * Builds a client only while the field is still null, which happens in the constructor. The
     * constructor stores it, so every later call reuses that one client.
     */
    private OkHttpClient getClient() {
        if (mCurrentHttpClient != null) {
            return mCurrentHttpClient;
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        clientBuilder.connectTimeout(CONNECT_TIMEOUT, unit);
        clientBuilder.readTimeout(RESPONSE_TIMEOUT, unit);
        return clientBuilder.build();
    }

    public static RestfulUtils getInstance() {
        return mHttpUtils;
    }

    /**
     * synchronized together with the null check makes repeat calls no-ops, so a later Context is
     * ignored and the first one stays in use.
     */
    public static synchronized void init(Context context) {
        if (mHttpUtils == null) {
            mHttpUtils = new RestfulUtils(context);
        }
    }

    public Object get(String url, HeaderInfo headers, BaseInfo params, BaseResponse parse)
            throws BaseException {
        OkHttpClient client = getClient();
        // No separator is inserted, so the host and url must join into a valid address by plain
        // concatenation.
        String requestURL = AppSpUtils.getHost(mContext) + url;
        try {
            Request.Builder builder = new Request.Builder();
            HttpUrl httpUrl = null;
            try {
                httpUrl = HttpUrl.get(requestURL);
            } catch (IllegalArgumentException e) {
                // a malformed URL leaves httpUrl null and fails below
            }
            // When HttpUrl.get rejected the address, the NullPointerException raised here reaches
            // the generic catch and is reported as 300009.
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            // Each field reflected out of params becomes a query parameter, and String.valueOf
            // turns a null field into the text "null".
            if (params != null) {
                List<ReflectionUtils.NameObjectParam> launcherParams = ReflectionUtils.convObjectToParams(params);
                for (ReflectionUtils.NameObjectParam nameObjectParam : launcherParams) {
                    urlBuilder.addQueryParameter(nameObjectParam.name, String.valueOf(nameObjectParam.object));
                }
            }
            builder.url(urlBuilder.build());
            builder.get();
            // Flat list of alternating name and value entries, which Headers.of takes as pairs (and
            // checks each name and value).
            List<String> namesAndValues = new ArrayList<>(20);
            if (headers != null) {
                List<ReflectionUtils.NameObjectParam> headerParams = ReflectionUtils.convObjectToParams(headers);
                for (ReflectionUtils.NameObjectParam nameObjectParam : headerParams) {
                    String name = nameObjectParam.name;
                    String value = String.valueOf(nameObjectParam.object);
                    namesAndValues.add(name);
                    // Only the value is trimmed; the name is passed as reflected.
                    namesAndValues.add(StringUtils.trim(value).toString());
                }
            }
            builder.headers(Headers.of(namesAndValues.toArray(new String[0])));
            LogUtil.i(TAG, "Request  >>>  " + urlBuilder.build());
            // execute() blocks the calling thread until a reply arrives or a timeout fires.
            Response response = client.newCall(builder.build()).execute();
            // This placeholder is used when there is no body, and it still goes to the parser if
            // the status is 2xx.
            String text = "fail to get response from server!";
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                text = responseBody.string();
            }
            LogUtil.i(TAG, "Response <<<  " + requestURL + "\n" + text);
            if (response.isSuccessful()) {
                return parse(text, parse);
            }
            // A non-2xx status maps to 200000 plus the status, so 500 gives 200500.
            throw new BaseException(200000 + response.code());
        } catch (BaseException e) {
            // The exception is rethrown untouched, so codes from the parser or the status check
            // are not remapped by the generic catch below.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            // The SSL check comes first. Unknown host gives 300011 and timeout gives 300012, and
            // anything else, including runtime errors, becomes 300009.
            if (e instanceof SSLHandshakeException) {
                throw new BaseException(300010);
            } else if (e instanceof UnknownHostException) {
                throw new BaseException(300011);
            } else if (e instanceof SocketTimeoutException) {
                throw new BaseException(300012);
            } else {
                throw new BaseException(300009);
            }
        }
    }

    public Object post(BaseInfo params, String url, BaseResponse parse)
            throws BaseException {
        // Sends no headers and leaves isDirectUrl false, so the path gets the stored host prefix.
        return post(null, params, url, parse, false);
    }

    public Object postData(List<NameValuePair> postParams, String url, BaseResponse parse)
            throws BaseException {
        return postData(postParams, url, parse, false);
    }

    public Object postDataDirectUrl(List<NameValuePair> postParams, String url, BaseResponse parse)
            throws BaseException {
        return postData(postParams, url, parse, true);
    }

    /**
     * Copies the pairs into a HashMap, so a repeated name keeps only its last value and the list
     * order is lost.
     */
    private Object postData(List<NameValuePair> postParams, String url, BaseResponse parse, boolean isDirectUrl)
            throws BaseException {
        Map<String, Object> params = new HashMap<>();
        for (NameValuePair nameValuePair : postParams) {
            params.put(nameValuePair.getName(), nameValuePair.getValue());
        }
        return post(null, params, url, parse, isDirectUrl);
    }

    /**
     * Flattens headerInfo, when given, and params into two maps and delegates to the map-based
     * post. The values stay objects until that method turns them into strings.
     */
    public Object post(HeaderInfo headerInfo, BaseInfo params, String url, BaseResponse parse, boolean isDirectUrl)
            throws BaseException {
        Map<String, Object> headers = new HashMap<>();
        if (headerInfo != null) {
            List<ReflectionUtils.NameObjectParam> headerParams = ReflectionUtils.convObjectToParams(headerInfo);
            for (ReflectionUtils.NameObjectParam nameObjectParam : headerParams) {
                headers.put(nameObjectParam.name, nameObjectParam.object);
            }
        }
        Map<String, Object> paramsMap = new HashMap<>();
        List<ReflectionUtils.NameObjectParam> bodyParams = ReflectionUtils.convObjectToParams(params);
        for (ReflectionUtils.NameObjectParam nameObjectParam : bodyParams) {
            paramsMap.put(nameObjectParam.name, nameObjectParam.object);
        }
        return post(headers, paramsMap, url, parse, isDirectUrl);
    }

    /**
     * Plain GET against the configured host; isDirectUrl is not used here.
     */
    public Object get(String url, BaseResponse parse, boolean isDirectUrl) throws BaseException {
        OkHttpClient client = getClient();
        String requestURL = AppSpUtils.getHost(mContext) + url;
        try {
            Request.Builder builder = new Request.Builder();
            // Only the reply is logged here, not the request.
            builder.url(requestURL);
            builder.get();
            Response response = client.newCall(builder.build()).execute();
            String text = "fail to get response from server!";
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                text = responseBody.string();
            }
            LogUtil.i(TAG, "Response <<<  " + requestURL + "\n" + text);
            if (response.isSuccessful()) {
                return parse(text, parse);
            }
            throw new BaseException(200000 + response.code());
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof SSLHandshakeException) {
                throw new BaseException(300010);
            } else if (e instanceof UnknownHostException) {
                throw new BaseException(300011);
            } else if (e instanceof SocketTimeoutException) {
                throw new BaseException(300012);
            } else {
                throw new BaseException(300009);
            }
        }
    }

    /**
     * JSON errors from the parser surface as 200001, the same code APIResponse uses for unreadable
     * text, and any other exception passes through unchanged.
     */
    public static Object parse(String data, BaseResponse parse) throws BaseException {
        try {
            return parse.parse(data);
        } catch (JSONException e) {
            throw new BaseException(200001);
        }
    }

    public Object post(Map<String, Object> headers, Map<String, Object> paramsMap, String url, BaseResponse parse, boolean isDirectUrl) throws BaseException {
        OkHttpClient client = getClient();
        String newUrl;
        // With isDirectUrl true, url is taken as a full address and the stored host is ignored.
        if (!isDirectUrl) {
            newUrl = AppSpUtils.getHost(mContext) + url;
        } else {
            newUrl = url;
        }

        try {
            LogUtil.i(TAG, "Request  >>>  " + newUrl + "\nheaderMap:" + headers
                    + "\nparamMap:" + paramsMap);
            Request.Builder builder = new Request.Builder();
            builder.url(newUrl);
            if (headers != null) {
                // addHeader appends rather than replaces, but map keys are unique, so each name is
                // sent once, in HashMap iteration order.
                for (String key : headers.keySet()) {
                    builder.addHeader(key, String.valueOf(headers.get(key)));
                }
            }
            // FormBody.Builder form-encodes each name with its value, so the two stay aligned.
            FormBody.Builder form = new FormBody.Builder();
            for (String key : paramsMap.keySet()) {
                // String.valueOf makes a null value the literal text "null" in the form.
                String value = String.valueOf(paramsMap.get(key));
                form.add(key, value);
            }
            builder.method("POST", form.build());
            Response response = client.newCall(builder.build()).execute();
            String text = "fail to get response from server!";
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                text = responseBody.string();
            }
            LogUtil.i(TAG, "Response <<<  " + newUrl + "\n" + text);
            if (response.isSuccessful()) {
                return parse(text, parse);
            }
            // Uses the same status mapping as get, where 404 becomes 200404.
            throw new BaseException(200000 + response.code());

        } catch (OutOfMemoryError | RuntimeException | IOException e) {
            // The multi-catch also takes OutOfMemoryError, which ends as 300009. SSL, DNS and
            // timeout failures are IOExceptions, checked in that order.
            e.printStackTrace();
            if (e instanceof SSLHandshakeException) {
                throw new BaseException(300010);
            } else if (e instanceof UnknownHostException) {
                throw new BaseException(300011);
            } else if (e instanceof SocketTimeoutException) {
                throw new BaseException(300012);
            } else {
                throw new BaseException(300009);
            }
        }
    }

}
