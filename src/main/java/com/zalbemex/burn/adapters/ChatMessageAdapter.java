/*
 * Binds a list of ChatModel entries to rows inflated from row_chat_message. On each bind,
 * getFROMCLIENT chooses the text's background colour and which end of the row it sits at: END for
 * the member's own messages, START for the trainer's. The list is held by reference, so the
 * owner's changes to it appear once the adapter is notified.
 */
package com.zalbemex.burn.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * The messages of a chat with a trainer, oldest first; the member's own on the right.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageHolder> {

    private DashboardActivity mParent;
    private ArrayList<ChatModel> chatModels;

    public ChatMessageAdapter(DashboardActivity parent, ArrayList<ChatModel> chatModels) {
        this.mParent = parent;
        // The caller's list is stored as given, not copied; getItemCount and onBindViewHolder read
        // it directly.
        this.chatModels = chatModels;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        ChatModel chatModel = chatModels.get(position);
        holder.tv_message.setText(chatModel.getNOTE());
        // Colour and alignment are both set on every bind, because a recycled row still carries
        // the values of the message it showed before.
        holder.tv_message.setBackgroundResource(chatModel.getFROMCLIENT() ? R.color.chat_own_message : R.color.chat_trainer_message);
        ((LinearLayout) holder.itemView).setGravity(chatModel.getFROMCLIENT() ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return chatModels.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        TextView tv_message;

        MessageHolder(View view) {
            super(view);
            tv_message = view.findViewById(R.id.tv_message);
            // The typeface is set once per holder rather than per bind; it uses mParent, which the
            // constructor must have been given.
            tv_message.setTypeface(Utility.getOswaldLight(mParent));
        }
    }
}
