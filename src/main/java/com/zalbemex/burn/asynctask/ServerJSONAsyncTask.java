/*
 * Runs one HTTP request in the background and delivers a Model to an IAsyncCaller on the UI
 * thread. doInBackground first checks the network, then either uploads files as multipart or calls
 * requestToServer. requestToServer configures an HttpsURLConnection, writes the JSON params, adds
 * a bearer token when needed, and retries once with a renewed token after a 401. getResponse wraps
 * some plain-text bodies into JSON based on the URL ending, and the Parser then turns the result
 * into the model field. onPostExecute maps the integer status to a dialog, toast or error Model
 * and calls onComplete, reading the model and errorMessage fields set during the background step.
 */
package com.zalbemex.burn.asynctask;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.zalbemex.burn.R;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.api.security.TLSSocketFactory;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.exceptions.AuthenticationException;
import com.zalbemex.burn.exceptions.ServerErrorException;
import com.zalbemex.burn.models.AccessToken;
import com.zalbemex.burn.models.AuthenticationErrorModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.Parser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.NetworkUtils;
import com.zalbemex.burn.utils.SessionUtils;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This class handles the HTTP connection for all types of HTTP requests posted
 * to the server.
 *
 */
public class ServerJSONAsyncTask extends BaseAsyncTask {

    /**
     * Only the connect timeout is taken from this value; no read timeout is set on the connection.
     */
    private static final int CONNECTION_TIMEOUT_MS = 8000;

    /**
     * Filled by String.format in configureConnection, so a token abc becomes the header value
     * "Bearer abc".
     */
    private static final String TOKEN_BEARER_TYPE = "Bearer %1$s";
    /**
     * Because this field is static, it also serves as the lock around token reads and renewals,
     * and that lock is shared by every task instance.
     */
    private static final Gson gson = new Gson();

    private String mResponse = null;
    /**
     * These status codes are returned by doInBackground and dispatched on in onPostExecute.
     */
    private static final int REQUEST_SUCCESS = 1;
    private static final int REQUEST_NO_CONNECTION = 0;
    private static final int REQUEST_ERROR = -1;
    private static final int REQUEST_SERVER_ERROR = -2;
    private Model model;
    private int responseCode;
    /**
     * Holds the error-stream body of a failed response; onPostExecute turns it into a failed
     * Model's message when the request ends with REQUEST_ERROR.
     */
    private String errorMessage;
    /**
     * Tag passed by the caller; only the value "login", compared ignoring case, changes behavior,
     * by turning a 404 into an empty body.
     */
    private String from_string = "other";
    private Context mContext;
    /**
     * When this is true and AuthManager manages tokens, the request carries an Authorization
     * header, and a 401 triggers one token renewal and retry.
     */
    private boolean requiresToken;

    public ServerJSONAsyncTask(Context context, String mUrl, JSONObject params,
                               APIConstants.REQUEST_TYPE requestType, IAsyncCaller caller, Parser parser) {
        super(context, mUrl, params, requestType, caller, parser);
        requiresToken = true;
        mContext = context;
    }

    public ServerJSONAsyncTask(Context context, String dialogMsg, boolean isShow, String url,
            JSONObject params, APIConstants.REQUEST_TYPE requestType, IAsyncCaller caller,
            Parser parser, String from) {

        super(context, dialogMsg, isShow, url, params, requestType, caller,
                parser);
        mContext = context;
        from_string = from;
        requiresToken = true;

    }
    /**
     * The upload constructor leaves requiresToken at its default of false; the multipart branches
     * do not read it.
     */
    public ServerJSONAsyncTask(Context context, String dialogMsg, boolean isShow, String url,
                               JSONObject params, APIConstants.REQUEST_TYPE requestType, IAsyncCaller caller,
                               Parser parser, String fileFieldname, File uploadFile, ArrayList<File> files) {
        super(context, dialogMsg, isShow, url, params, requestType, caller,
             parser,fileFieldname,uploadFile,files);
        mContext = context;
    }

    public ServerJSONAsyncTask(Context context, String dialogMsg, boolean isShow,
            String url, JSONObject params, APIConstants.REQUEST_TYPE requestType,
            IAsyncCaller caller, Parser parser, boolean requiresToken) {

        super(context, dialogMsg, isShow, url, params, requestType, caller,
                parser);
        mContext = context;
        // Passing false skips both the Authorization header and the retry after a 401.
        this.requiresToken = requiresToken;
    }

    public ServerJSONAsyncTask(Context context, String dialogMsg, boolean isShow,
            String url, JSONObject params, APIConstants.REQUEST_TYPE requestType,
            IAsyncCaller caller, Parser parser) {
        this(context, dialogMsg, isShow, url, params, requestType, caller,
                parser, true);
    }


    @Override
    public Integer doInBackground(Void... params) {

        // 1. check for network. If no network return REQUEST_NO_CONNECTION
        if (!Utility.isNetworkAvailable(mContext))
            return REQUEST_NO_CONNECTION;

        // 2. handler based on request type
        switch (mRequestType) {
            // All five methods share one path; the HTTP method itself is applied later, in
            // configureConnection.
            case GET:
            case POST:
            case DELETE:
            case PATCH:
            case PUT:
                // A single file takes precedence over mFiles when both are set. Multipart uploads
                // go through MultipartUtility with only mUrl, so mParams and the token header are
                // not sent on these branches.
                if (file != null){
                    try {
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");
                        multipart.addFilePart(file.getName(), file);
                        mResponse=multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                }
                else if(mFiles !=null && mFiles.size()>0){
                    try {
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");
                        for (File file:mFiles){
                            multipart.addFilePart(file.getName(), file);
                        }
                        mResponse=multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                }
                else{
                    try {
                        // The first call allows one retry, and the token flag is true only when
                        // both this task and AuthManager require a token.
                        mResponse = requestToServer(mUrl, mRequestType, mParams, true, requiresToken && AuthManager.getInstance().isTokenManaged() );
                    } catch (AuthenticationException authEx) {
                        // An authentication failure is reported as success, so the caller receives
                        // an AuthenticationErrorModel rather than a null model.
                        model = new AuthenticationErrorModel();
                        return REQUEST_SUCCESS;
                    } catch (ServerErrorException serverEx) {
                        // A 5xx status skips parsing entirely, and onPostExecute shows the generic
                        // error toast.
                        return REQUEST_SERVER_ERROR;
                    }
                }

                break;
            default:
                return REQUEST_ERROR;
        }

        return parseResponse(mResponse);
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Records whether onComplete has already run, so that an exception thrown inside the
        // callback is rethrown rather than causing a second callback with null.
        boolean delivered = false;
        try{
            // When the status is success but there is no model, for example because parser is
            // null, a dialog is shown and onComplete is never called.
            if (!isCancelled() && result == REQUEST_SUCCESS) {
                if (model != null) {
                    delivered = true;
                    caller.onComplete(model);
                } else
                    Utility.showCustomOKOnlyDialog(mContext, "Server response error!");
            } else if (result == REQUEST_NO_CONNECTION) {
                // If there is no network connection, customer will be alerted
                Utility.showSettingDialog(mContext, mContext.getResources().getString(R.string.no_internet_msg), mContext.getResources().getString(R.string.no_internet_title), Utility.NO_INTERNET_CONNECTION).show();
                // The caller receives null after the settings dialog is shown.
                model = null;
                delivered = true;
                caller.onComplete(model);
            } else if (result == REQUEST_SERVER_ERROR) {
                showGenericErrorMessage();

                // A fresh Model with success false tells the caller the server failed, without
                // giving a message.
                model = new Model();
                model.setSuccess(false);

                delivered = true;
                caller.onComplete(model);
            } else {

                // REQUEST_ERROR and any other status land here. If the server sent an error body,
                // for example a 400 with body "Invalid email", the caller gets a failed Model
                // carrying that text; otherwise it gets null.
                model = null;
                if(errorMessage!=null){
                    model = new Model();
                    model.setSuccess(false);
                    model.setMessage(errorMessage);
                }
                delivered = true;
                caller.onComplete(model);
            }
        }catch(Exception e){
            if (delivered) {
                // An exception raised after delivery comes from the caller's own handler, so it is
                // rethrown rather than hidden.
                throw new RuntimeException(e);
            }
            e.printStackTrace();
            // If the failure happened before delivery, the caller still gets exactly one callback,
            // with null.
            caller.onComplete(null);
        }

    }

    /**
     * Calls the methods to parse success and error responses
     *
     * @param result raw response body
     * @return the request status
     */
    private int parseResponse(String result) {
        // A null body means the request failed before or while reading the response; a login 404
        // yields "" and is still parsed.
        if (result != null) {
            Utility.showLog("RESPONSE<><>", result);
            return getResponse(result);
        } else
            return REQUEST_ERROR;
    }

    /**
     * Gives the response based on the parser of each methods
     *
     * @param result raw response body
     * @return the request status
     */
    private int getResponse(String result) {
        JSONObject jsonObject;
        // Rewrites plain-text bodies into JSON objects by URL ending so the parser receives JSON.
        // The checks run in order and only the first match applies. For example, a body of 5 from
        // a URL ending in creditsremaining becomes {"creditsremaining":"5"}, because the body is
        // stored as a string.
        if(Utility.isValueNullOrEmpty(result) && mUrl.endsWith("checkin")){
            // An empty body from a check-in URL is replaced by a fixed success message.
            jsonObject = new JSONObject();
            try {
                jsonObject.put("message", "Check in Success");
                // jsonObject is always a JSONObject here, so the instrumented toString branch is
                // the one taken; the same holds for the blocks below.
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else if (mUrl.endsWith("photo")) {
            jsonObject = new JSONObject();
            try {
                // The raw body is kept as the url value, so an upload that returns a link produces
                // an object holding that link plus the message "Image Uploaded".
                jsonObject.put("url", result);
                jsonObject.put("message", "Image Uploaded");
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
                } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (mUrl.endsWith("creditsremaining")) {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("creditsremaining", result);
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Utility.showLog("creditsremaining ", result + "");
        }

        else if (mUrl.endsWith("photos")) {
            try {
                // Parsing and re-serializing normalizes the object; if the body is not a JSON
                // object, the JSONException leaves result unchanged.
                jsonObject = new JSONObject(result);
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        else if(result.equalsIgnoreCase("false")){
            jsonObject = new JSONObject();
            try {
                jsonObject.put("count", 1);
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        else if (mUrl.contains("ForgotUsername")) {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("message", result);
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if(mUrl.contains("is-email-in-integrator"))
        {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("number", result);
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (mUrl.contains("/gdpr")) {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("gdpr", result);
                if(!(jsonObject instanceof JSONObject)){
                    result = jsonObject.toString();
                }else{
                    result = JSONObjectInstrumentation.toString(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Without a parser, model stays null and onPostExecute shows the response error dialog.
        if (parser != null)
            model = parser.parseResponse(result, mContext);
        return REQUEST_SUCCESS;
    }

    /**
     * Sends the request to the server and returns the response body.
     * A 401 is retried once with a renewed token when requested.
     */
    private String requestToServer(String url, APIConstants.REQUEST_TYPE requestType, JSONObject params, boolean retry, boolean requiresToken)
            throws AuthenticationException, ServerErrorException {

        URL requestUrl;

        try {
            // A malformed URL, or any I/O failure while opening, configuring or writing, ends the
            // call with null, which the caller reports as REQUEST_ERROR.
            requestUrl = new URL(url);
            Timber.d("Request url: %1$s", url);
        } catch (MalformedURLException e1) {
            Timber.e(e1, "Can't create URL.");
            return null;
        }

        HttpsURLConnection con;
        try {
            con = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(requestUrl.openConnection());
        } catch (IOException e1) {
            Timber.e(e1, "HTTP Connection Error");
            return null;
        }

        // configureConnection may throw AuthenticationException when a token is needed and none
        // can be obtained; it propagates up to doInBackground.
        boolean success = configureConnection(con, requestType, requiresToken);
        if (!success) {
            return null;
        }

        // Params are sent as a UTF-8 JSON body; with null params nothing is written, and the
        // request goes out when the response code is read.
        if (params != null) {
            try {
                String p;
                if(!(params instanceof JSONObject)){
                    p = params.toString();
                }else{
                    p = JSONObjectInstrumentation.toString(params);
                }
                Timber.d("Params: %1$s", p);
                con.setDoOutput(true);
                OutputStream out = con.getOutputStream();
                Writer writer = new BufferedWriter(
                        new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
                writer.write(p);
                writer.flush();
                writer.close();
                out.close();

                con.connect();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }


        /*
         * Read the response code and keep the error body, if any, as the
         * error message.
         */
        try {
            responseCode = con.getResponseCode();
            // getErrorStream returns data only for a failed response that carries a body, so
            // errorMessage is set only in that case.
            InputStream errorStream = con.getErrorStream();
            if(errorStream!=null){
                errorMessage=readConnectionResponseBody(errorStream);
            }
        } catch (IOException e1) {
            Timber.e(e1, "Error getting the Response Code");
            return null;
        }

        // This is checked before the 401 case, so any 5xx ends the request with
        // ServerErrorException.
        if (responseCode >= 500) {
            throw new ServerErrorException();
        }

        if (responseCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
            // 401 is Unauthorized. We retry with a new token (if requested)

            if (!requiresToken || !retry) {
                Timber.d("Unauthorized request. Response returned with 401");
                AuthManager.getInstance().setUserToken(null);  //user logout .
                throw new AuthenticationException();
            }

            Timber.d("Unauthorized request. Trying to get new token.");
            con.disconnect();
            AccessToken tokenModel = AuthManager.getInstance().getUserToken();

            //Track amplitude
            AnalyticsManager.trackAmplitude("session expired");
            try {
                // The stored token gets expiresIn 0 before the retry. configureConnection then
                // runs getUserToken, which renews the token when AuthManager reports it expired.
                // If there is no stored token, the NPE here ends the request with null.
                tokenModel.setExpiresIn(0L);
                AuthManager.getInstance().setUserToken(tokenModel);
            } catch (NullPointerException e) {
                Timber.d("Caught NPE when trying to set token expiration");
                return null;
            }

            // The retry passes retry=false, so a second 401 throws AuthenticationException instead
            // of looping; requiresToken is passed as true because this branch is reached only when
            // it was true.
            return requestToServer(url, requestType, params, false, true);
        } else if (responseCode == HttpsURLConnection.HTTP_NOT_FOUND) {

            // For login requests a 404 becomes an empty body, which is parsed rather than reported
            // as an error.
            if (from_string.equalsIgnoreCase("login")) {
                return "";
            }

            else {
                return null;
            }
        }
        else if (responseCode != HttpsURLConnection.HTTP_CREATED && responseCode != HttpsURLConnection.HTTP_OK) {
            return null;
        }else{
            final String response;
            InputStream stream = null;
            // Favorite updates never read the body; a fixed success message is returned instead.
            if(url.contains("?isfavorite=")){
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("message", "successfully updated");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(!(jsonObject instanceof JSONObject)){
                    response = jsonObject.toString();
                }else{
                    response = JSONObjectInstrumentation.toString(jsonObject);
                }
            }else{
                try {
                    stream = con.getInputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                // A read failure yields null, which is still returned after the disconnect.
                response = readConnectionResponseBody(stream);
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            con.disconnect();

            return response;
        }

    }
    private boolean configureConnection(HttpsURLConnection con, APIConstants.REQUEST_TYPE requestType, boolean requiresToken) throws AuthenticationException{

        // Redirects therefore reach requestToServer as 3xx codes instead of being followed.
        con.setInstanceFollowRedirects(false);
        con.setConnectTimeout(CONNECTION_TIMEOUT_MS);

        // Below API 21 the connection uses a TLSSocketFactory so that TLSv1.1 and TLSv1.2 are
        // enabled; if the factory cannot be built, the platform default factory stays in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                SSLSocketFactory factory = new TLSSocketFactory();
                con.setSSLSocketFactory(factory);
            } catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException e) {
                Timber.e(e, "Error setting up the SSL Socket Factory");
            }
        }

        if(requestType.equals(APIConstants.REQUEST_TYPE.PATCH)){
            // PATCH also sends its method name in an override header, and setDoOutput(true) lets
            // the request carry a body.
            con.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            try {
                // requestType.toString() must be an HTTP method name; a ProtocolException aborts
                // the request with null.
                con.setRequestMethod(requestType.toString());
            } catch (ProtocolException e) {
                Timber.e(e, "Protocol Exception");
                return false;
            }
            con.setDoOutput(true);
        } else{
            try {
                con.setRequestMethod(requestType.toString());
            } catch (ProtocolException e) {
                Timber.e(e, "Protocol Exception");
                return false;
            }
        }
        con.setRequestProperty("Content-Type", "application/json");
        con.setRequestProperty("Accept", "application/json");

        String userAgent = NetworkUtils.getUserAgent();
        Timber.d("Adding User-Agent %1$s", userAgent);
        con.setRequestProperty("User-Agent", userAgent);

        if (requiresToken) {
            // The lock is the static gson field, shared by all instances, so only one task at a
            // time reads and possibly renews the token.
            synchronized(gson) {
                String userToken = getUserToken();
                if (userToken == null) {
                    Timber.d("Token required but not present");
                    // This is thrown before any request is sent, and doInBackground turns it into
                    // an AuthenticationErrorModel.
                    throw new AuthenticationException();
                }
                con.setRequestProperty("Authorization", String.format(Locale.US, TOKEN_BEARER_TYPE, userToken));
            }
        } else {
            Timber.d("Connection does not requires token");
        }

        con.setUseCaches(false);
        return true;
    }

    /**
     * Copies the whole stream into memory using reads of at most 1024 bytes, then decodes it as
     * UTF-8; any read error returns null.
     */
    private String readConnectionResponseBody(InputStream stream) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(); // Collects the data read from the stream
        byte[] buffer = new byte[1024];
        int len;
        // storing data from returned stream to bytearray (buffer) using loop
        while (true) {
            try {
                if (!((len = stream.read(buffer, 0, buffer.length)) != -1)) break;
                byteArrayOutputStream.write(buffer, 0, len);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        try {
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        byte[] data = byteArrayOutputStream.toByteArray();
        String response = null;
        try {
            response = new String(data, "UTF-8");	// decode the raw data into string (typically JSON)
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return response;

    }

    /**
     * Gets the current used token if available
     *
     * @return the access token, or null if there is none
     */
    private String getUserToken() {
        // A missing token returns null, which makes configureConnection throw; an expired token is
        // renewed first.
        AccessToken tokenModel = AuthManager.getInstance().getUserToken();
        if (tokenModel != null && AuthManager.getInstance().isTokenExpired(tokenModel)) {
            try {
                AccessToken newToken = renewAccessToken(tokenModel);
                AuthManager.getInstance().setUserToken(newToken);
                tokenModel = newToken;
            } catch (ServerErrorException e) {
                Timber.e(e, "Got invalid response when trying to renew token");
                forceLogout();
            }
        }
        return tokenModel != null ? tokenModel.getAccessToken() : null;
    }

    private AccessToken renewAccessToken(AccessToken token) throws ServerErrorException {
        String result;
        // Builds HOME_URI/profile/requestrefreshtoken with the refresh token as a query parameter;
        // Uri.Builder encodes the value.
        Uri.Builder builder = APIUrls.HOME_URI.buildUpon();
        builder.appendPath("profile");
        builder.appendPath("requestrefreshtoken");
        builder.appendQueryParameter("refreshToken", token.getRefreshToken());

        try {
            // The call is sent without a token and without retry, so configureConnection does not
            // enter getUserToken again while the lock is held, and a 401 surfaces as
            // AuthenticationException instead of recursing.
            result = requestToServer(builder.toString(), APIConstants.REQUEST_TYPE.GET, null, false, false);
        } catch (AuthenticationException e) {
            Timber.e(e, "Unable to refresh token");
            // A 5xx status is not caught here and propagates as ServerErrorException to
            // getUserToken.
            result = null;
        }

        Timber.d("New Token received: %1$s", result != null);

        // gson is always a Gson, so the instrumented fromJson path is taken; getUserToken stores
        // the parsed AccessToken in place of the old one.
        return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, result, AccessToken.class) : gson.fromJson(result, AccessToken.class);
    }

    private void showGenericErrorMessage() {
        Toast.makeText(mContext, R.string.generic_error,
                Toast.LENGTH_SHORT).show();
    }

    private void forceLogout() {
        SessionUtils.showSessionErrorDialog(mContext);
    }
}
