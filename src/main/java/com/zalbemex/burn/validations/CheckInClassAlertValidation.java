/*
 * Builds and shows a full-screen check-in dialog for the signed-in member, and receives the result
 * of its barcode request as the IAsyncCaller. The constructor reads profile data from shared
 * preferences, fills the header and shows exactly one of the travel pass, barcode and make-payment
 * sections. It then calls fetchBarcode, which draws the barcode stored in preferences at once.
 * When SchedulingSystemHelper.isAbcFinancial holds, fetchBarcode also starts a GET for a fresh
 * barcode, and onComplete redraws with the server value through setBarcodeValues. Drawing runs
 * zxing on a worker thread and posts the Bitmap back to the UI thread.
 */
package com.zalbemex.burn.validations;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LocationListAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.models.BarcodeModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.BarcodeParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.squareup.picasso.Picasso;

import java.util.EnumMap;

import timber.log.Timber;

import static com.zalbemex.burn.utils.Utility.isValueNullOrEmpty;

/*THIS CLASS IS USED FOR
* showing the check-in dialog with the
* member's barcode, travel pass or payment option*/
public class CheckInClassAlertValidation implements IAsyncCaller {
    /**
     * Opaque black and opaque white in ARGB, written for set and unset modules of the bit matrix.
     */
    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * The barcode spans 80% of the screen width, for example 864 pixels on a 1080-pixel-wide
     * display.
     */
    private static final float BARCODE_WIDTH_FRACTION = .80f;
    /**
     * Kept so that preferences, resources, the window manager and runOnUiThread stay reachable
     * after the constructor returns.
     */
    private DashboardActivity mDashboardActivity;
    /**
     * tv_number and imageView are fields rather than locals because onComplete arrives later and
     * must redraw into the same views.
     */
    private TextView tv_number;
    private ImageView imageView;

    /**
     * passType must be non-null, because equalsIgnoreCase is called on it. mConfigurationsModel
     * may be null, and the background image is then skipped.
     */
    public CheckInClassAlertValidation(final DashboardActivity dashBoardActivity, ConfigurationsModel mConfigurationsModel, String passType) {
        mDashboardActivity = dashBoardActivity;
        final Dialog mDialog = new Dialog(dashBoardActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_check_in);
        // The dialog fills the screen, and its transparent window background leaves only the
        // layout's own drawing visible.
        mDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // The back button closes the dialog, but a touch outside it does not.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);

        CircularImageViewNew ivProfile = mDialog.findViewById(R.id.img_profile);
        ImageView iv_bg = mDialog.findViewById(R.id.img_bg);
        //Setting the image
        if(mConfigurationsModel!=null&& !Utility.isValueNullOrEmpty(mConfigurationsModel.getSECONDARYIMAGE())){
            UImageLoader.setProfilePicture(iv_bg, mConfigurationsModel.getSECONDARYIMAGE(), null, R.drawable.home_splash);
        }
        StyleUtils.applyThemeColorToBackground(dashBoardActivity, ivProfile);
        // A Base64 image stored under NEW_IMAGE takes precedence. Only when it is absent is
        // PROFILE_IMAGE loaded as a URL through Picasso, resized to 400 by 400 pixels and cropped
        // to a circle. With neither stored, the view keeps only its themed background.
        if (!isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(dashBoardActivity, "NEW_IMAGE"))) {
            byte[] imageBytes = Base64.decode(PrefsHelper.getSharedPrefStringData(dashBoardActivity, "NEW_IMAGE"), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, which leaves
            // the view without a bitmap.
            Bitmap decodedImage = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length);
            ivProfile.setImageBitmap(decodedImage);
        } else {
            if (!isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(dashBoardActivity, "PROFILE_IMAGE"))) {
                Picasso.with(dashBoardActivity).load(PrefsHelper.getSharedPrefStringData(dashBoardActivity, "PROFILE_IMAGE"))
                        .resize(400, 400)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.user_pic_place_holder)
                        .into(ivProfile);
            }
        }

        LinearLayout llMakePayment = mDialog.findViewById(R.id.ll_make_payment);
        LinearLayout llBarcode = mDialog.findViewById(R.id.ll_barcode_layout);
        LinearLayout llTravelPass = mDialog.findViewById(R.id.ll_travel_pass);

        TextView tv_check_in = mDialog.findViewById(R.id.tv_barcode_message);
        tv_check_in.setTypeface(Utility.getOswaldRegular(mDashboardActivity));

        Button btnMakePayment = mDialog.findViewById(R.id.btn_make_payment);
        StyleUtilsKt.applyStyling(btnMakePayment);

        Typeface oswaldRegular = Utility.getOswaldRegular(mDashboardActivity);
        tv_check_in.setTypeface(oswaldRegular);

        // Exactly one section becomes visible. A passType of "travel_pass", in any letter case,
        // wins; otherwise a false mShowCheckIn shows the barcode and a true one shows the payment
        // button. For example, "TRAVEL_PASS" shows the travel pass whatever mShowCheckIn holds.
        if (passType.equalsIgnoreCase("travel_pass")) {
            llTravelPass.setVisibility(View.VISIBLE);
            llMakePayment.setVisibility(View.GONE);
            llBarcode.setVisibility(View.GONE);

            TextView tv_travel_pass_msg = mDialog.findViewById(R.id.travel_pass_message);
            tv_travel_pass_msg.setTypeface(oswaldRegular);
        } else if (!mDashboardActivity.mShowCheckIn) {
            llMakePayment.setVisibility(View.GONE);
            llBarcode.setVisibility(View.VISIBLE);
            llTravelPass.setVisibility(View.GONE);
        } else {
            llBarcode.setVisibility(View.GONE);
            llMakePayment.setVisibility(View.VISIBLE);
            llTravelPass.setVisibility(View.GONE);


            btnMakePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // The click dismisses the dialog first. It then opens the member portal's
                    // MyProfile page at the profilePayment anchor with app=1, after
                    // UrlValidation.getFinalUrl processes the URL, inside a WebViewFragment titled
                    // with the make_payment string.
                    String webURL = UrlValidation.getFinalUrl(APIUrls.WEB_URI.buildUpon()
                            .appendPath("MemberPortal")
                            .appendPath("MyProfile")
                            .appendQueryParameter("app", "1")
                            .fragment("profilePayment").toString(), mDashboardActivity);
                    Bundle mBundle = new Bundle();
                    mBundle.putString(Constants.WEB_VIEW_TITLE, Utility.getResourcesString(mDashboardActivity, R.string.make_payment));
                    mBundle.putString(Constants.WEB_VIEW_URL, webURL);
                    Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, mBundle, mDashboardActivity);
                }
            });
        }

        TextView tvClose = mDialog.findViewById(R.id.iv_close);
        tvClose.setTypeface(Utility.getThemeIcons(dashBoardActivity));
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });


        TextView tvName = mDialog.findViewById(R.id.tv_name);
        tvName.setTypeface(Utility.getOswaldRegular(mDashboardActivity));
        // The full name is shown only when a first name is stored; the last name is appended as
        // stored.
        if (!isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(dashBoardActivity, "PROFILE_FIRST_NAME"))) {
            tvName.setText(PrefsHelper.getSharedPrefStringData(dashBoardActivity, "PROFILE_FIRST_NAME") + " " + PrefsHelper.getSharedPrefStringData(dashBoardActivity, "PROFILE_LAST_NAME"));
        }
        // These fields are assigned before fetchBarcode below, which draws into them.
        tv_number = mDialog.findViewById(R.id.tv_number);
        tv_number.setTypeface(Utility.getOswaldLight(mDashboardActivity));
        imageView = mDialog.findViewById(R.id.barcodeImage);


        TextView tv_pass_number = mDialog.findViewById(R.id.tv_pass_number);
        tv_pass_number.setTypeface(Utility.getOswaldRegular(dashBoardActivity));
        // The pass code comes from static state on LocationListAdapter and is shown in upper case.
        // Without a model or a code, the view keeps its layout text.
        if (LocationListAdapter.mUseTravelPassModel != null && !isValueNullOrEmpty(LocationListAdapter.mUseTravelPassModel.getCode()))
            tv_pass_number.setText(LocationListAdapter.mUseTravelPassModel.getCode().toUpperCase());

        // fetchBarcode runs before show, and the bitmap is set later from the UI thread once
        // encoding finishes.
        fetchBarcode(imageView, tv_number);
        mDialog.show();
    }


    /**
     * show the saved barcode, then refresh it
     * from the server for ABC Financial
     *
     * @param imageView  the image view
     * @param tv_barcode the tv barcode
     */
    private void fetchBarcode(final ImageView imageView, final TextView tv_barcode) {
        // Passing null makes setBarcodeValues fall back to the stored BARCODEID, so a barcode
        // appears without waiting for the network.
        setBarcodeValues(imageView, tv_barcode, null);
        // A fresh barcode is requested only for this scheduling system; otherwise the stored one
        // is all that is shown.
        if (SchedulingSystemHelper.isAbcFinancial(mDashboardActivity)) {
            getBarcodeFromServer(mDashboardActivity);
        }
    }

    /**
     * Sets barcode values.
     *
     * @param mBarcodeImage the barcode image
     * @param tv_barcode    the barcode
     * @param barcodeId     the barcode id
     */
    private void setBarcodeValues(ImageView mBarcodeImage, TextView tv_barcode, String barcodeId) {
        // The fallback order is the given id, then BARCODEID from preferences, then the empty
        // string, so barcodeId is never null at the length checks below.
        if (isValueNullOrEmpty(barcodeId)) {
            barcodeId = PrefsHelper.getSharedPrefStringData(mDashboardActivity, Constants.BARCODEID);
            if (isValueNullOrEmpty(barcodeId)) {
                barcodeId = "";
            }
        }

        // Only ids of 1 to 80 characters are drawn. For any other length the image view is left
        // untouched, while the text below still updates.
        if (barcodeId.length() > 0 && barcodeId.length() < 81) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            mDashboardActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int barcodeWidth = (int) (displaymetrics.widthPixels * BARCODE_WIDTH_FRACTION);
            // The height comes from a dimension resource, converted to pixels for the current
            // screen density.
            int barcodeHeight = (int) mDashboardActivity.getResources().getDimension(R.dimen.barcode_height);
            encodeAsBitmap(mBarcodeImage, barcodeId, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight);
        }
        // The text is set even when nothing was drawn, so an empty id clears it.
        tv_barcode.setText(barcodeId);
    }

    /**
     * Gets barcode from server.
     *
     * @param mActivity the activity
     */
    private void getBarcodeFromServer(DashboardActivity mActivity) {
        //Creating home url
        Uri barcodeUri = Uri.parse(APIUrls.HOME_URL).buildUpon()
                .appendPath(Constants.APP_ID)
                .appendPath("profile")
                .appendPath(PrefsHelper.getProfileId(mActivity))
                .appendPath("barcode")
                .build();

        //Creating barcode parser
        BarcodeParser mBarcodeParser = new BarcodeParser();
        // The request is a GET to HOME_URL/APP_ID/profile/<profile id>/barcode, shown with a
        // please-wait message. Because this object is passed as the caller, the BarcodeParser
        // result is delivered to onComplete.
        Utility.execute(new ServerJSONAsyncTask(mActivity
                , Utility.getResourcesString(mActivity, R.string.please_wait), true, barcodeUri.toString(), null, APIConstants.REQUEST_TYPE.GET, this, mBarcodeParser));
    }


    /*Setting the barcode using the zxing library*/
    private void encodeAsBitmap(final ImageView imageView, final String id, final BarcodeFormat format, final int width, final int height) {
        // Each call starts its own thread. Only setImageBitmap is posted to the UI thread, so when
        // both the stored and the server barcode are drawn, whichever thread finishes last stays
        // on screen.
        new Thread(() -> {
            Timber.d("Loading the Barcode id: %1$s", id);
            if (id == null) {
                return;
            }
            // Hints stay null unless a character needs UTF-8, which leaves zxing's default
            // character set in place for other content.
            EnumMap<EncodeHintType, Object> hints = null;
            String encoding = guessAppropriateEncoding(id);
            if (encoding != null) {
                hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            }
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix result;
            try {
                // On a WriterException the error is logged, nothing is drawn and the view keeps
                // its previous image.
                result = writer.encode(id, format, width, height, hints);
            } catch (WriterException e) {
                Timber.e(e, "Barcode Error");
                return;
            }
            // The matrix size is read back because zxing may return dimensions different from the
            // requested width and height.
            int w = result.getWidth();
            int h = result.getHeight();
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // The loop makes one setPixel call per pixel, for example 864 × 150 = 129,600 calls,
            // and running on the worker thread keeps that work off the UI thread.
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    bitmap.setPixel(x, y, result.get(x, y) ? BLACK : WHITE);
                }
            }
            if (bitmap != null) {
                // Views may only be changed on the UI thread, so the finished bitmap is posted
                // there.
                mDashboardActivity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
            }
        }).start();
    }


    /**
     * Returns "UTF-8" when any character is above 0xFF, which lies outside ISO-8859-1, and null
     * otherwise. "AB12" gives null, a string containing U+20AC gives "UTF-8", and an empty string
     * gives null.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    @Override
    public void onComplete(Model result) {
        // Null results are ignored. A BarcodeModel redraws with its data, and empty data falls
        // back to the stored id. A LoginModel result shows the password_updated dialog instead.
        if (result != null) {
            if (result instanceof BarcodeModel) {
                BarcodeModel mBarcodeModel = (BarcodeModel) result;
                setBarcodeValues(imageView, tv_number, mBarcodeModel.getData());
            } else if (result.getClass().equals(LoginModel.class)) {
                Utility.showCustomOKOnlyDialog(mDashboardActivity, Utility.getResourcesString(mDashboardActivity, R.string.password_updated));
            }
        }
    }
}
