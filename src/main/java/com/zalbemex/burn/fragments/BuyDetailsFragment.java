/*
 * Lists the packages a member can buy and buys one on tap. onCreateView attaches BuyListAdapter
 * over mItems and starts a GET of the profile's buylist, parsed by BuyListParser. onComplete then
 * replaces mItems and refreshes the list. A row tap calls buy. If the item has a REDIRECT address,
 * buy opens it in WebViewFragment. Otherwise, after a yes/no dialog, it POSTs a purchase for the
 * item's FACILITYLOCATIONSERVICEID and shows the server's message. Both URLs are built from
 * APIUrls.HOME_URL, APP_ID and the profile id from PrefsHelper.
 */
package com.zalbemex.burn.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.BuyItemModel;
import com.zalbemex.burn.models.BuyListModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.BuyListParser;
import com.zalbemex.burn.parser.ClassDeleteParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages of the member's home location; a tap buys one through the studio's server (the credits
 * it brings are added there), or opens the package's own page when it has one (REDIRECT).
 */
public class BuyDetailsFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "BuyDetailsFragment";

    TextView tv_back_icon, tv_pricing;
    RecyclerView recycle_bye;
    ImageView img_schedule_bg;
    private DashboardActivity mParent;
    /**
     * Rows the adapter reads by position. Only onComplete changes it, clearing it first so that a
     * repeated load does not duplicate rows.
     */
    private final List<BuyItemModel> mItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_details, container, false);
        mParent = (DashboardActivity) getActivity();
        ButterKnife.bind(this, view);
        recycle_bye.setLayoutManager(new LinearLayoutManager(mParent));
        recycle_bye.setAdapter(new BuyListAdapter());
        // With profile id 42, the URL ends in "profile/42/buylist".
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/buylist";
        // Passing this as the caller routes the parsed result to onComplete.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new BuyListParser()));
        return view;
    }

    @Override
    public void onComplete(Model model) {
        // Ignores failed results, results of another model type, and results that arrive after the
        // fragment's view is gone.
        if (model instanceof BuyListModel && model.isSuccess() && getView() != null) {
            mItems.clear();
            mItems.addAll(((BuyListModel) model).getBuyItemModels());
            // The adapter is the BuyListAdapter set above; it rereads mItems on refresh.
            recycle_bye.getAdapter().notifyDataSetChanged();
        }
    }

    void callBack() {
        mParent.onBackPressed();
    }

    private void buy(BuyItemModel item) {
        // A non-empty REDIRECT takes priority: the package's page opens in a web view and no
        // purchase request is sent from here.
        if (!Utility.isValueNullOrEmpty(item.getREDIRECT())) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.WEB_VIEW_TITLE, item.getSERVICENAME());
            bundle.putString(Constants.WEB_VIEW_URL, item.getREDIRECT());
            Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, mParent);
            return;
        }
        Dialog dialog = new Dialog(mParent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yes_no);
        ((TextView) dialog.findViewById(R.id.txt_heading)).setText(getString(R.string.buy_question, item.getSERVICENAME(), item.getPRICE()));
        dialog.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            // The dialog closes before the request starts, so a second tap on yes cannot send a
            // second purchase from this dialog.
            dialog.dismiss();
            // For profile 42 and service id 7, the URL ends in "profile/42/purchase/7".
            String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/purchase/"
                    + item.getFACILITYLOCATIONSERVICEID();
            Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                    url, null, APIConstants.REQUEST_TYPE.POST, model -> {
                if (model != null) {
                    Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
                }
            }, new ClassDeleteParser()));
        });
        dialog.show();
    }

    /** One row a package: name, description, price. */
    class BuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract. Row
            // views are looked up again on every bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_buy_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BuyItemModel item = mItems.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_service_name)).setText(item.getSERVICENAME());
            ((TextView) holder.itemView.findViewById(R.id.tv_service_description)).setText(item.getSERVICEDESCRIPTION());
            ((TextView) holder.itemView.findViewById(R.id.tv_service_price)).setText(getString(R.string.buy_price, item.getPRICE()));
            // The listener is reset on every bind, so a recycled row buys the item it now shows.
            holder.itemView.setOnClickListener(v -> buy(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
