/*
 * Base for the app's network tasks. The constructors chain into one that stores the context,
 * dialog settings, address, JSON body, request type, caller and parser. The longest one also
 * stores a multipart field name, one file and a list of files. On the UI thread, onPreExecute
 * shows a CustomProgressDialog when asked for and the context is an Activity, and onPostExecute
 * dismisses it. Subclasses supply doInBackground, and their onPostExecute must call super for the
 * dialog to close.
 */
package com.zalbemex.burn.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.zalbemex.burn.customviews.CustomProgressDialog;
import com.zalbemex.burn.parser.Parser;
import com.zalbemex.burn.utils.APIConstants;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds what one request needs (address, method, body, files, caller, parser) and shows a progress
 * dialog while it runs, when asked to.
 */
public abstract class BaseAsyncTask extends AsyncTask<Void, Void, Integer> {

    /**
     * These fields are protected so subclasses read the request from them; the file fields stay
     * null unless the longest constructor was used.
     */
    protected String mUrl;
    protected JSONObject mParams;
    protected APIConstants.REQUEST_TYPE mRequestType;
    protected IAsyncCaller caller;
    protected Parser parser;
    protected File file;
    protected ArrayList<File> mFiles;
    protected String mFileFieldName;

    private final Context mContext;
    private final boolean mShowDialog;
    private final String mDialogMessage;
    private CustomProgressDialog mProgressDialog;

    public BaseAsyncTask(Context context, String url, JSONObject params,
                         APIConstants.REQUEST_TYPE requestType, IAsyncCaller caller, Parser parser) {
        // This form shows no dialog and carries no files.
        this(context, null, false, url, params, requestType, caller, parser);
    }

    public BaseAsyncTask(Context context, String dialogMessage, boolean showDialog, String url,
                         JSONObject params, APIConstants.REQUEST_TYPE requestType,
                         IAsyncCaller caller, Parser parser) {
        mContext = context;
        mDialogMessage = dialogMessage;
        mShowDialog = showDialog;
        mUrl = url;
        mParams = params;
        mRequestType = requestType;
        this.caller = caller;
        this.parser = parser;
    }

    public BaseAsyncTask(Context context, String dialogMessage, boolean showDialog, String url,
                         JSONObject params, APIConstants.REQUEST_TYPE requestType,
                         IAsyncCaller caller, Parser parser, String fileFieldName, File uploadFile,
                         ArrayList<File> files) {
        this(context, dialogMessage, showDialog, url, params, requestType, caller, parser);
        mFileFieldName = fileFieldName;
        file = uploadFile;
        mFiles = files;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // the dialog needs an activity window
        if (mShowDialog && mContext instanceof Activity) {
            mProgressDialog = new CustomProgressDialog(mContext);
            mProgressDialog.showProgress(mDialogMessage);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The check covers tasks that never showed a dialog; clearing the field means a later call
        // does not dismiss it twice.
        if (mProgressDialog != null) {
            mProgressDialog.dismissProgress();
            mProgressDialog = null;
        }
    }
}
