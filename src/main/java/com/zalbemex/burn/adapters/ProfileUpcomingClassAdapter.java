/*
 * Shows the signed-in user's upcoming class bookings as swipeable rows in a list with sticky date
 * headers, and lets the user change or cancel a booking from the swiped row. Each row shows the
 * class name, time, duration, an icon glyph, the instructor, and a waitlist or spot label. Booked
 * classes whose start time has passed are dimmed. Cancelling asks for confirmation first. A
 * booking marked as coming from the database is deleted locally. Any other booking is cancelled
 * with a POST request, whose result comes back through onComplete, which refreshes the profile's
 * upcoming list.
 */
package com.zalbemex.burn.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.ScheduleModelDataSource;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleWebViewFragment;
import com.zalbemex.burn.models.ClassDeleteModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ClassDeleteParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ProfileUpcomingClassAdapter extends BaseAdapter implements
	StickyListHeadersAdapter, IAsyncCaller
{
    private LayoutInflater inflater;
    private List<ScheduleDateModel> scheduleDateModels;
    private Typeface mOswaldRegularTypeface;
    private Typeface mOswaldLightTypeface;
    private Typeface mThemeFontTypeface;
    private DashboardActivity mParent;
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Re-entry guard for the synthetic touch events the row's touch listener dispatches to its own
     * view; those dispatches call the same listener again while the flag is set.
     */
    private boolean isSimulatedDragInProgress;
    /**
     * Holds the last server cancellation result, assigned in onComplete.
     */
    private ClassDeleteModel classDeleteModel;

    public ProfileUpcomingClassAdapter(DashboardActivity context, List<ScheduleDateModel> upcomingClasses, ConfigurationsModel configurationsModel)
    {
	super();
    	isSimulatedDragInProgress=false;
	mParent = context;
	inflater = LayoutInflater.from(context);
	scheduleDateModels = upcomingClasses;
	mThemeFontTypeface = Utility.getThemeIcons(context);
	mOswaldRegularTypeface = Utility.getOswaldRegular(context);
	mOswaldLightTypeface = Utility.getOswaldLight(context);
	this.mConfigurationsModel = configurationsModel;
    }

    @Override
    public int getCount() {
        return scheduleDateModels.size();
    }
 
    @Override
    public Object getItem(int i)
    {
        return scheduleDateModels.get(i);
    }
 
    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids are only stable while the list is unchanged.
        return i;
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int i, View view, ViewGroup viewgroup)
    {
		// Returns the holder tagged on the recycled view, or a fresh empty holder when there is
		// none, which the branch below fills.
		ViewHolder holder=getViewHolder(view);
    	// A recycled row that has been swiped is inflated again so the new row starts closed, but
    	// the same holder object is reused and its fields are repointed to the new views.
    	if(view == null || holder.isSwiped)
		{
	    	view = inflater.inflate(R.layout.row_available_class_swipe_item, viewgroup, false);
	    	holder.isSwiped=false;
		    holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
		    holder.tv_side_name = (TextView) view.findViewById(R.id.tv_side_name);
		    holder.tv_instructor_name = (TextView) view.findViewById(R.id.tv_instructor_name);
		    holder.tv_spot = (TextView) view.findViewById(R.id.tv_spot);
		    holder.tv_time =  (TextView) view.findViewById(R.id.tv_time);
		    holder.tv_spend_time = (TextView) view.findViewById(R.id.tv_spend_time);
		    holder.v_disable = view.findViewById(R.id.v_disable);
		    holder.mLinearLayoutItem = (SwipeLayout) view.findViewById(R.id.ll_swipe);
		    holder.ll_full_layout = (LinearLayout) view.findViewById(R.id.ll_full_layout);
		    holder.img_edit = (ImageView) view.findViewById(R.id.img_edit);
		    holder.img_delete = (ImageView) view.findViewById(R.id.img_delete);
		    holder.tv_name.setTypeface(mOswaldRegularTypeface);
		    holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
		    holder.tv_time.setTypeface(mOswaldLightTypeface);
		    holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
		    holder.tv_spot.setTypeface(mOswaldLightTypeface);
		    holder.mLinearLayoutItem.setLeftSwipeEnabled(true);
		    holder.tv_side_name.setTypeface(mThemeFontTypeface);

		    // On a touch, fakes a left swipe by sending down, move and up events to the same view.
		    // For a touch at x=250, the move goes to 150 and the up to 0. For x=60 the move is
		    // clamped to 0. Returning false lets the real event continue, and the row is flagged
		    // so it is rebuilt on its next bind.
		    holder.mLinearLayoutItem.setOnTouchListener((v, event) -> {
			    if (isSimulatedDragInProgress) return false;
				else isSimulatedDragInProgress=true;
				long downTime = SystemClock.uptimeMillis();
				// Start Position
				v.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime,MotionEvent.ACTION_DOWN, event.getX(),event.getY(), 0));
				// Swipe Left Position
				v.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime,	MotionEvent.ACTION_MOVE,(event.getX() - 100) > 0 ? (event.getX() - 100) : 0, event.getY(), 0));
				// End Position
				v.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime,	MotionEvent.ACTION_UP, 0, event.getY(), 0));
				isSimulatedDragInProgress=false;
				holder.isSwiped=true;
				return false;
			});
			view.setTag(holder);
	}

    ScheduleDateModel scheduleDateModel = scheduleDateModels.get(i);
    holder.tv_name.setText(scheduleDateModel.getNAME());
    holder.tv_time.setText(scheduleDateModel.getStartDateAsTime());
    holder.tv_spend_time.setText(scheduleDateModel.getTimeDifference());
    // APPICON is read as a hexadecimal code point and shown as one character in the theme icon
    // font; for example "1f" parses to 31. The (char) cast keeps only the low 16 bits, and a
    // non-hex value makes parseLong throw NumberFormatException.
    long hexCode1 = Long.parseLong(scheduleDateModel.getAPPICON(), 16);  
    holder.tv_side_name.setText(new String(new char[]{(char) hexCode1}));

    // Future classes get the theme colour and no overlay; classes already started or past get a
    // grey icon and the disabling overlay.
    if(Utility.isTimeAfterCurrentTime(scheduleDateModels.get(i).getSTARTDATETIME()))
    {
    	holder.v_disable.setVisibility(View.GONE);
    	holder.tv_side_name.setTextColor(StyleUtils.getThemeColor(mParent));
    }
    else
    {
    	holder.tv_side_name.setTextColor(ContextCompat.getColor(mParent, R.color.very_dark_gray));
    	holder.v_disable.setVisibility(View.VISIBLE);
    }
    
    String fname = scheduleDateModel.getINSTRUCTORFIRSTNAME();
    String lname = scheduleDateModel.getINSTRUCTORLASTNAME();
    // The instructor line is hidden only when both names are null or empty. With a first name it
    // shows the localized abbreviated form; with only a last name it shows that name alone.
    if(!Utility.isValueNullOrEmpty(fname) || !Utility.isValueNullOrEmpty(lname))
	{
    	holder.tv_instructor_name.setVisibility(View.VISIBLE);
    	if(!Utility.isValueNullOrEmpty(fname))
    	{
    	    String name = LocalizationUtils.getAbbreviatedName(fname, lname);
    	    holder.tv_instructor_name.setText(name);
    	}
    	else
    	{
    	    holder.tv_instructor_name.setText(lname);
    	}
	}
    else
    {
    	holder.tv_instructor_name.setVisibility(View.GONE);
    }
    

    
    // A waitlist position of 0 shows a generic on-waitlist text; otherwise the position is
    // formatted into the string, e.g. 3 gives the waitlist-position text for 3.
    if(scheduleDateModel.isWAITLIST())
    {
    	int waitlistPosition = scheduleDateModel.getWAITLISTPOSITION();
    	if(waitlistPosition == 0)
    	    holder.tv_spot.setText(R.string.onWaitlist);
    	else
    	    holder.tv_spot.setText(mParent.getString(R.string.waitlistPosition, waitlistPosition));
    	holder.tv_spot.setVisibility(View.VISIBLE);
    }
    else if(!Utility.isValueNullOrEmpty(scheduleDateModel.getSPOTNUMBER() + "") && !"0".equals(scheduleDateModel.getSPOTNUMBER()))
    {
    	// An APPICON equal to "0021" (any case) labels the number as a bike, and any other icon
    	// labels it as a spot. The edit button appears only in this branch.
    	if(scheduleDateModel.getAPPICON().equalsIgnoreCase("0021"))
    	    holder.tv_spot.setText("Bike# : " + scheduleDateModel.getSPOTNUMBER());
    	else
    		holder.tv_spot.setText("Spot# : " + scheduleDateModel.getSPOTNUMBER());
    	holder.tv_spot.setVisibility(View.VISIBLE);
    	holder.img_edit.setVisibility(View.VISIBLE);
    }
    else
    {
    	holder.tv_spot.setVisibility(View.GONE);
    	holder.img_edit.setVisibility(View.GONE);
    }

    // The row position is stored as the view id so the listener below can read which item was
    // tapped. The id is reassigned on each bind, so it follows view recycling.
    holder.img_edit.setId(i);
    holder.img_edit.setOnClickListener(new OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            int position = view.getId();
            Bundle bundle = new Bundle();
            bundle.putInt("APPOINTMENTID", scheduleDateModels.get(position).getAPPOINTMENTID());
            bundle.putInt("LOCATION_ID", scheduleDateModels.get(position).getFACILITYLOCATIONID());
            bundle.putString(Constants.FROM, "PROFILE_EDIT");
			bundle.putSerializable("ScheduleDateModel", scheduleDateModels.get(position));
            // Opens the web-view schedule screen in edit mode for this appointment and location,
            // passing the whole model as well.
            Utility.navigateDashBoardFragment(new ScheduleWebViewFragment(), "WebViewFragment", bundle, mParent);
            AnalyticsManager.trackAmplitude("modify class tapped", "from swipe", false);
        }
    });

    holder.img_delete.setId(i);
    holder.img_delete.setOnClickListener(new OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            int pos = view.getId();
            deleteItem(pos);
            AnalyticsManager.trackAmplitude("cancel class tapped", "from swipe", false);

        }

    });

    return view;
}
    
    private class ViewHolder
    {
    	TextView tv_name,tv_side_name,tv_instructor_name,tv_time,tv_spend_time;
    	View v_disable;
    	TextView tv_spot;
    	LinearLayout ll_full_layout;
    	ImageView img_delete,img_edit;
    	SwipeLayout mLinearLayoutItem;
    	boolean isSwiped=false;
    }
    
    /**
     * Only a view that carries a tag yields an existing holder; a null view or an untagged view
     * gets a new ViewHolder.
     */
    private ViewHolder getViewHolder(View convertView)
    {
	Object tag;
	if(convertView != null && (tag = convertView.getTag()) != null){
	    return (ViewHolder) tag;
	}
	return new ViewHolder();
    }

	/**
	 * Builds and shows a confirmation dialog for cancelling the booking at the given position.
	 * Nothing changes until the yes button is tapped.
	 */
	private void deleteItem(final int position)
    {
        final Dialog dialog_log_out = new Dialog(mParent);
        dialog_log_out.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_log_out.setContentView(R.layout.dialog_log_out);
		TextView txt_dialog_message = (TextView) dialog_log_out.findViewById(R.id.txt_dialog_message);
		txt_dialog_message.setTypeface(mOswaldRegularTypeface);

        // When the start time is within the configured late-cancellation window, the configured
        // warning text replaces the standard confirmation question.
        if(Utility.isLateCancellation(scheduleDateModels.get(position).getSTARTDATETIME(), mConfigurationsModel.getLateCancellationHours()))
        {
            txt_dialog_message.setText(mConfigurationsModel.getLateCancellationText());
        }
        else
        {
            txt_dialog_message.setText(Utility.getResourcesString(mParent, R.string.are_you_sure_you_want_to_cancel_this_class));
        }

        Button btn_no = (Button) dialog_log_out.findViewById(R.id.btn_no);
        btn_no.setTypeface(mOswaldRegularTypeface);
        Button btn_yes = (Button) dialog_log_out.findViewById(R.id.btn_yes_log_out);
		btn_yes.setText(Utility.getResourcesString(mParent, R.string.yes_cancel));
		StyleUtilsKt.applyStyling(btn_yes);

        btn_no.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog_log_out.dismiss();
            }
        });

        btn_yes.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog_log_out.dismiss();
                // Database-backed bookings are removed by appointment id in local storage and the
                // list is reloaded at once. They never reach the server or onComplete.
                if (scheduleDateModels.get(position).isISFROMDATABASE())
                {
                    ScheduleModelDataSource scheduleModelDataSource = new ScheduleModelDataSource(mParent);
                    scheduleModelDataSource.delete("" + scheduleDateModels.get(position).getAPPOINTMENTID());
                    ProfileFragment.getInstance().getUpComing();
                }
                else
                {
                    ClassDeleteParser classDeleteParser = new ClassDeleteParser();
                    // Builds a URL of the form HOME_URL + APP_ID +
                    // "profile/{profileId}/appointment/{appointmentId}/cancel" and sends it as a
                    // POST with no body. The task shows a please-wait message and reports back to
                    // this adapter.
                    StringBuilder mUrl = new StringBuilder();
                    mUrl.append(APIUrls.HOME_URL);
                    mUrl.append(APIUrls.APP_ID);
                    mUrl.append("profile/");
                    mUrl.append(PrefsHelper.getProfileId(mParent));
                    mUrl.append("/appointment/");
                    mUrl.append(scheduleDateModels.get(position).getAPPOINTMENTID());
                    mUrl.append("/cancel");
                    ServerJSONAsyncTask serverJSONAsyncTask = new ServerJSONAsyncTask(mParent,
                            Utility.getResourcesString(mParent, R.string.please_wait), true, mUrl.toString(),
                            null, APIConstants.REQUEST_TYPE.POST, ProfileUpcomingClassAdapter.this, classDeleteParser);
                    Utility.execute(serverJSONAsyncTask);
                }
            }
        });
        dialog_log_out.show();
    }
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent)
    {
        HeaderViewHolder holder;
        if (convertView == null)
        {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.textview_date, parent, false);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        
        // Each header shows the start date text of the first row it covers.
        String date = "" + scheduleDateModels.get(position).getStartDateAsText();
        holder.tv_date.setText(date);
        holder.tv_date.setTypeface(mOswaldLightTypeface);
        return convertView;
    }

    @Override
    public long getHeaderId(int position)
    {
        // Consecutive rows that return the same header position share one sticky date header.
        return scheduleDateModels.get(position).getHeaderPosition();
    }

    @Override
    public void onComplete(Model model)
    {
        // Only a ClassDeleteModel result is handled. On success the reminder is cancelled, the
        // upcoming list is reloaded, a confirmation is shown and the event is tracked. On failure
        // the server's message is shown.
        if(model != null && model instanceof ClassDeleteModel)
        {
            classDeleteModel = (ClassDeleteModel) model;
            if(classDeleteModel.isSuccess())
            {
                HomeFragment.cancelReminder(mParent);
                ProfileFragment.getInstance().getUpComing();
                Utility.showCustomOKOnlyDialog(mParent,
                        Utility.getResourcesString(mParent, R.string.successfully_canceled_your_class));
                AnalyticsManager.trackAmplitude("cancellation succeeded");
            }
            else
            {
                Utility.showCustomOKOnlyDialog(mParent, classDeleteModel.getMessage());
            }
        }
    }

    private class HeaderViewHolder
    {
        TextView tv_date;
    }
}
