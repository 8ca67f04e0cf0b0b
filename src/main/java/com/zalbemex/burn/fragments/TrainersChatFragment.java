/*
 * Loads and sends the notes between the signed-in profile and one trainer, who arrives as a
 * serialized TrainerChatModel under the "INSTRUCTOR" argument. onCreateView binds the views, fills
 * the header and sends a GET for the note list. sendMessage POSTs a new note to the same notes
 * URL. Both requests report back through onComplete, which tells them apart by model type: a
 * successful send clears the box and reloads the list, and a loaded list replaces the adapter. The
 * unbinder field also serves as a flag for whether the views still exist, because onDestroyView
 * sets it to null.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ChatMessageAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SendNotesModel;
import com.zalbemex.burn.models.TrainerChatModel;
import com.zalbemex.burn.parser.ChatListParser;
import com.zalbemex.burn.parser.SendNotesParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The chat with one trainer: the notes exchanged (profile notes on the server) and a box to send one.
 */
public class TrainersChatFragment extends Fragment implements IAsyncCaller {

    public static String TAG = TrainersChatFragment.class.getName();

    TextView tv_back_icon, tv_instructor_name, tv_no_data, tv_send;
    ImageView iv_instructor;
    RecyclerView recycle_message;
    LinearLayout ll_no_data;
    EditText et_message;

    private Unbinder unbinder;
    private DashboardActivity mParent;
    /**
     * Read once from the arguments in onCreateView; the header and every request use its
     * instructor id, names and image.
     */
    private TrainerChatModel mTrainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = (DashboardActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_trainers_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requireArguments throws if the fragment was created without arguments, and the cast
        // expects the "INSTRUCTOR" value to be a TrainerChatModel.
        mTrainer = (TrainerChatModel) requireArguments().getSerializable("INSTRUCTOR");
        tv_instructor_name.setText(LocalizationUtils.getAbbreviatedName(mTrainer.getFIRSTNAME(), mTrainer.getLASTNAME()));
        // With no image URL the ImageView keeps what the layout gives it; Picasso only runs when
        // there is a URL, resizing to 400 by 400 and cropping to a circle.
        if (!Utility.isValueNullOrEmpty(mTrainer.getIMAGE())) {
            Picasso.with(mParent).load(mTrainer.getIMAGE()).resize(400, 400).transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder).into(iv_instructor);
        }
        recycle_message.setLayoutManager(new LinearLayoutManager(mParent));
        requestMessages();
        return view;
    }

    private void requestMessages() {
        // The list endpoint is the notes URL with the trainer's id appended, e.g.
        // .../profile/{profileId}/notes/{instructorId}; its result reaches onComplete as a
        // ChatModel.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                notesUrl() + "/" + mTrainer.getINSTRUCTORID(), null, APIConstants.REQUEST_TYPE.GET, this, new ChatListParser()));
    }

    private String notesUrl() {
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/notes";
    }

    void navigateBack() {
        mParent.getSupportFragmentManager().popBackStack();
    }

    void sendMessage() {
        String message = et_message.getText().toString().trim();
        // The text is trimmed first, so blank or whitespace-only input sends nothing.
        if (Utility.isValueNullOrEmpty(message)) {
            return;
        }
        JSONObject note = new JSONObject();
        try {
            note.put("TRAINERID", mTrainer.getINSTRUCTORID());
            note.put("NOTE", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts to the notes URL without the trainer suffix; the body names the trainer instead.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                notesUrl(), note, APIConstants.REQUEST_TYPE.POST, this, new SendNotesParser()));
    }

    @Override
    public void onComplete(Model model) {
        // A response that arrives after onDestroyView would touch unbound views, so it is dropped.
        if (unbinder == null) {
            return;
        }
        if (model instanceof SendNotesModel) {
            if (model.isSuccess()) {
                et_message.setText("");
                // Reloads the whole list from the server instead of appending locally, so the new
                // note appears as the server returns it.
                requestMessages();
            } else {
                Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
            }
        } else if (model instanceof ChatModel) {
            ArrayList<ChatModel> messages = ((ChatModel) model).getChatModels();
            // A null list is treated as empty, so the no-data view shows instead of the code
            // failing.
            if (messages == null) {
                messages = new ArrayList<>();
            }
            recycle_message.setAdapter(new ChatMessageAdapter(mParent, messages));
            // Jumps to the newest entry at the end; for an empty list size minus one is -1, and
            // Math.max keeps the position at 0.
            recycle_message.scrollToPosition(Math.max(0, messages.size() - 1));
            ll_no_data.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A null unbinder tells onComplete that the views are gone.
        unbinder = null;
    }
}
