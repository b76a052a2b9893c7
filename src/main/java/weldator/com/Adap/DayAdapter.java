/*
 * Shows a list of training days as cards, each with a name, a detail line, a percentage label and
 * a FitChart ring. onBindViewHolder highlights the active day and picks one of three status panels
 * from the day's detail and percent. It also wires a click that either opens ExerciseList with a
 * one-based day number or, for a locked day, shows a dialog. The active day's name is kept in a
 * field during binding and read later by that dialog, so the dialog text depends on which rows
 * have already been bound.
 */
package weldator.com.Adap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.txusballesteros.widgets.FitChart;

import weldator.com.ExerciseList;
import weldator.com.Model.ModelDay;
import weldator.com.R;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
    private static final String TAG = "RecyclerViewAdapter";

    private Context mContext;
    private Activity activity;
    /**
     * Backing list owned by the caller; bind positions index straight into it, and getItemCount
     * reports its size.
     */
    ArrayList<ModelDay> modelDayList;
    /**
     * Set only when an active row is bound, so it holds the name of the most recently bound active
     * day; DialogAlert appends it to the alert text.
     */
    String NameDayActive;

    public DayAdapter(Context context, Activity activity, ArrayList<ModelDay> modelDayList) {
        mContext = context;
        this.activity = activity;
        this.modelDayList = modelDayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listview_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: called.");

        // Only the active row gets the highlighted background and white text; a recycled row
        // loses both.
        if (modelDayList.get(position).isActive()) {
            holder.LayoutDayLL.setBackgroundResource(R.drawable.bg_color_active_custom);
            holder.NameTV.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            holder.DetailTV.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            NameDayActive = modelDayList.get(position).getName();
        } else {
            holder.LayoutDayLL.setBackgroundResource(0);
            holder.NameTV.setText(modelDayList.get(position).getName());
            holder.NameTV.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.DetailTV.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        }
        holder.NameTV.setText(modelDayList.get(position).getName());
        holder.DetailTV.setText(modelDayList.get(position).getDetail());
        // %.0f rounds to a whole number, so 42.6 shows as "43%".
        holder.PercentTV.setText(String.format("%.0f",modelDayList.get(position).getPercent()) + "%");

        // The chart is fixed to a 0 to 100 scale so the percent maps straight onto the ring; for
        // example, 25 fills a quarter of it.
        holder.PercentFC.setMaxValue(100);
        holder.PercentFC.setMinValue(0);
        holder.PercentFC.setValue((float)(modelDayList.get(position).getPercent()));


        // Panels are chosen in order. A non-empty detail always shows the rest panel, even at 100
        // percent; otherwise exactly 100 shows the finish panel and any other value shows the
        // percent panel. All three visibilities are set on every branch so a recycled view never
        // keeps its previous row's panel. A percent of 99.6 prints as "100%" above but is not
        // equal to 100, so it takes the percent panel.
        if (!modelDayList.get(position).getDetail().isEmpty()) {
            holder.PercentLayoutRL.setVisibility(View.GONE);
            holder.FinishLayoutRL.setVisibility(View.GONE);
            holder.RestLayoutRL.setVisibility(View.VISIBLE);
        } else if (modelDayList.get(position).getPercent() == 100) {
            holder.PercentLayoutRL.setVisibility(View.GONE);
            holder.FinishLayoutRL.setVisibility(View.VISIBLE);
            holder.RestLayoutRL.setVisibility(View.GONE);
        } else {
            holder.PercentLayoutRL.setVisibility(View.VISIBLE);
            holder.FinishLayoutRL.setVisibility(View.GONE);
            holder.RestLayoutRL.setVisibility(View.GONE);
        }

        // An active day, a day at exactly 100 percent, or a day with detail text each open
        // ExerciseList with "Day" set to position plus one, so the first row sends 1. Only an
        // inactive, unfinished day with empty detail shows the not-yet-time dialog.
        holder.ItemCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelDayList.get(position).isActive()) {
                    Intent intent = new Intent(activity, ExerciseList.class);
                    intent.putExtra("Day", position + 1);
                    activity.startActivity(intent);
                } else if (modelDayList.get(position).getPercent() == 100) {
                    Intent intent = new Intent(activity, ExerciseList.class);
                    intent.putExtra("Day", position + 1);
                    activity.startActivity(intent);
                } else if (modelDayList.get(position).getDetail().isEmpty()) {
                    DialogAlert();
                } else{
                    Intent intent = new Intent(activity, ExerciseList.class);
                    intent.putExtra("Day", position + 1);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a title-less dialog stretched to full width with a transparent window background, so
     * the layout's own drawable forms the visible card. The message is the alert string, a space,
     * the active day's name and a full stop, and the OK button only dismisses the dialog.
     */
    private void DialogAlert() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert_not_yet_time);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView AlertTV = dialog.findViewById(R.id.AlertTV);
        Button OkBtn = dialog.findViewById(R.id.OkBtn);

        AlertTV.setText(activity.getString(R.string.Alert_Not_yet_time) + " " + NameDayActive + ".");

        OkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return modelDayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView ItemCV;
        LinearLayout LayoutDayLL;
        TextView NameTV, DetailTV, PercentTV;
        FitChart PercentFC;
        RelativeLayout PercentLayoutRL, RestLayoutRL, FinishLayoutRL;

        public ViewHolder(View itemView) {
            super(itemView);
            ItemCV = itemView.findViewById(R.id.ItemCV);
            LayoutDayLL = itemView.findViewById(R.id.LayoutDayLL);
            NameTV = itemView.findViewById(R.id.NameTV);
            DetailTV = itemView.findViewById(R.id.DetailTV);
            PercentTV = itemView.findViewById(R.id.PercentTV);
            PercentFC = itemView.findViewById(R.id.PercentFC);
            PercentLayoutRL = itemView.findViewById(R.id.PercentLayoutRL);
            FinishLayoutRL = itemView.findViewById(R.id.FinishLayoutRL);
            RestLayoutRL = itemView.findViewById(R.id.RestLayoutRL);
        }
    }
}
