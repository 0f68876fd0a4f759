/*
 * Shows stored call records in a RecyclerView, one inflated call_log_card per entry, with only the
 * row whose position equals clickedPosition expanded. onBindViewHolder hands each row to
 * bindCallLog, which fills the views, formats the time through formatCallTime and attaches a click
 * listener. A click goes to onItemClicked, which updates clickedPosition and asks for the old and
 * new rows to be rebound. The rebind then shows or hides each row's expandable layout.
 */
package app.belsanix;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.fakecallbycelebritieswithvoicerecording.RoomDB.CallDetails;
import com.fakecallbycelebritieswithvoicerecording.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CallLogAdapter extends RecyclerView.Adapter<CallLogAdapter.CallLogViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied, so whoever changes the list must notify the adapter.
     */
    private final List<CallDetails> calls;
    /**
     * Last row bound as expanded, or -1. It is passed to notifyItemChanged on a click together with the clicked
     * row.
     */
    private int expandedPosition = -1;
    /**
     * Position of the row the user last opened, or -1 when none; bindCallLog expands only the row
     * whose adapter position equals it.
     */
    private int clickedPosition = -1;

    public CallLogAdapter(Context context, List<CallDetails> calls) {
        this.context = context;
        this.calls = calls;
    }

    /**
     * Builds the label by comparing dd/MM/yyyy strings. A call at 09:30 on the current day gives
     * "Today 09:30" and one at 09:30 on the previous day gives "Yesterday: 09:30". Anything older
     * gives "09:30-" followed by day, month and year joined by dashes.
     */
    private String formatCallTime(long callTime) {
        String time;
        DateFormatter dateFormatter = new DateFormatter();
        //current date
        String date = dateFormatter.format(System.currentTimeMillis(), "dd/MM/yyyy");

        //formattig call time to dd/MM/yyyy
        String callDate = dateFormatter.format(callTime, "dd/MM/yyyy");
        if (date.equals(callDate)) {
            //check for today
            callDate = dateFormatter.format(callTime, "HH:mm");
            time = "Today " + callDate;
        } else {
            if (getYesterdayDateString().equals(dateFormatter.format(callTime, "dd/MM/yyyy"))) {
                callDate = dateFormatter.format(callTime, "HH:mm");
                time = "Yesterday: " + callDate;
            } else {
                time = dateFormatter.format(callTime, "HH:mm-dd-MM-yyyy");
            }
        }
        return time;
    }


    private Date getYesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private String getYesterdayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return dateFormat.format(getYesterday());
    }

    /**
     * Acts as a toggle: clicking the open row collapses it by clearing clickedPosition, and
     * clicking any other row makes that row the open one. The previously expanded row and the
     * clicked row are both rebound, so the old one collapses and the new one expands in the same
     * pass.
     */
    private void onItemClicked(boolean isExpanded, int position, View itemView) {
        if (isExpanded) {
            this.clickedPosition = -1;
        } else {
            this.clickedPosition = position;
        }
        notifyItemChanged(expandedPosition);
        notifyItemChanged(position);
    }

    @Override
    public CallLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.call_log_card, parent, false);
        return new CallLogViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    @Override
    public void onBindViewHolder(CallLogViewHolder holder, int position) {
        bindCallLog(holder, position);
    }


    /**
     * Reads the entry at position and sets every text view and the status icon on each bind,
     * because holders are recycled between rows.
     */
    public void bindCallLog(CallLogViewHolder holder, int position) {
        CallDetails call = calls.get(position);
        //load celebrity image by id or by url when an image address is set
        if (call.getImageAddress() != null) {
            // An address made only of digits is taken as an id for
            // PrankAssets.getCelebrityImageUrl, so "7" loads the image for id 7; any other string
            // goes to Glide as it is.
            if (TextUtils.isDigitsOnly(call.getImageAddress())) {
                //loading image from id into imageview
                Glide.with(context).load(PrankAssets.getCelebrityImageUrl(Integer.parseInt(call.getImageAddress())))
                        .circleCrop().into(holder.callerImage);
            } else {
                //loading image url
                Glide.with(context).load(call.getImageAddress()).circleCrop().into(holder.callerImage);
            }
        }

        holder.titleText.setText(call.getCallerName());
        // The country comes from the device locale, not from the call record, so every row shows
        // the same name.
        String country = context.getResources().getConfiguration().locale.getDisplayCountry();
        holder.countryText.setText(country);

        if (call.isReceived()) {
            Glide.with(context).load(R.drawable.ic_received).into(holder.missedIcon);
        } else {
            Glide.with(context).load(R.drawable.ic_missed).into(holder.missedIcon);
        }

        // A null timer marks the call as missed and shows red text; otherwise the stored duration
        // text appears in dark gray.
        if (call.getCallTimer() != null) {
            holder.callTimerText.setText(call.getCallTimer());
            holder.callTimerText.setTextColor(Color.DKGRAY);
        } else {
            holder.callTimerText.setText("Missed");
            holder.callTimerText.setTextColor(Color.RED);
        }

        holder.phoneNumberText.setText(call.getPhoneNo());
        holder.callTimeText.setText(formatCallTime(call.getTime()));
        // Check for selected items

        final boolean isExpanded = holder.getAdapterPosition() == clickedPosition;
        holder.expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(isExpanded);

        if (isExpanded) {
            expandedPosition = holder.getAdapterPosition();
        }
        // The lambda captures isExpanded and position as they were at this bind. They stay current
        // because onItemClicked rebinds each row whose state it changes.
        holder.itemView.setOnClickListener(view -> onItemClicked(isExpanded, position, view));
    }


    /**
     * Looks each child view up once when the card is inflated, so binding only sets values.
     */
    public static class CallLogViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView callTimeText;
        TextView callTimerText;
        TextView countryText;
        TextView phoneNumberText;
        ImageView callerImage;
        ImageView missedIcon;
        RelativeLayout expandableLayout;

        public CallLogViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_name_caller_card);
            callTimerText = itemView.findViewById(R.id.call_time);
            countryText = itemView.findViewById(R.id.country_name);
            callerImage = itemView.findViewById(R.id.dddd);
            missedIcon = itemView.findViewById(R.id.image_missed);
            expandableLayout = itemView.findViewById(R.id.expendable_layout);
            phoneNumberText = itemView.findViewById(R.id.txt_phoneNo);
            callTimeText = itemView.findViewById(R.id.call_t);
        }
    }
}
