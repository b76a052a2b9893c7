/*
 * Lists logged workout events, looking up each event's exercise through a database helper to show
 * its name, day, picture, date and elapsed time. The event and exercise helpers are opened in the
 * constructor and closed in onDetachedFromRecyclerView, and every bind and delete uses them in
 * between. Clicking a card asks for confirmation, then removes the event from the database and
 * from the backing list.
 */
package weldator.com.Adap;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import weldator.com.Database.FunctionMaster.FunctionEvent;
import weldator.com.Database.FunctionMaster.FunctionExercise;
import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.ModelMaster.ModelExercise;
import weldator.com.R;

import java.io.File;
import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    private static final String TAG = "RecyclerViewAdapter";

    private Context mContext;
    private Activity activity;
    private ArrayList<ModelEvent> modelEventsList;
    FunctionEvent functionEvent;
    FunctionExercise functionExercise;

    public EventAdapter(Context context, Activity activity, ArrayList<ModelEvent> modelEventsList) {
        mContext = context;
        this.activity = activity;
        this.modelEventsList = modelEventsList;

        // Both database helpers are opened once here and used for every bind and delete until the
        // list drops this adapter.
        functionEvent = new FunctionEvent(activity);
        functionExercise = new FunctionExercise(activity);
        functionEvent.open();
        functionExercise.open();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listview_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: called.");

        // Each bind does a database lookup by the event's exercise id; the name, day number and
        // image key all come from this exercise row, not from the event.
        ModelExercise modelExercise = functionExercise.getdataModelById(modelEventsList.get(position).getExerciseId());


        holder.NameTV.setText(modelExercise.getName());
        holder.EventDateTV.setText(modelEventsList.get(position).getCreateDate());
        holder.NameDayTV.setText("Day " + modelExercise.getIndexDay());

        // Uri.fromFile turns the path into a file URI under /android_asset/image, named by the
        // exercise key name plus ".png", which Glide then loads center-cropped.
        Uri imageUri = Uri.fromFile(new File("//android_asset/image/" + modelExercise.getKeyName() + ".png"));
        Glide.with(mContext)
                .load(imageUri)
                .centerCrop()
                .into(holder.TopicIV);

        // The event time is a count of seconds split into hours, minutes and seconds. For example,
        // 3725 gives min 62 and sec 5, then hour 1 and min 2, shown as "01:02:05". %02d pads to
        // two digits but does not cap, so 100 hours prints as "100".
        int hms = modelEventsList.get(position).getTime();
        int hour = 0, min, sec;
        min = hms / 60;
        sec = hms % 60;

        hour = min / 60;
        min = min % 60;

        holder.TimeCountTV.setText(String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec));


        holder.ItemCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDelete(position);
            }
        });
    }

    private void AlertDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.alert));
        builder.setMessage(activity.getString(R.string.alert_remove));
        builder.setPositiveButton(activity.getString(R.string.Delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The database row is deleted first, then the list entry, then every row is
                // refreshed. The full refresh rebinds each card, so its click listener captures
                // the position it holds after the shift.
                functionEvent.delete(modelEventsList.get(position).getId());
                modelEventsList.remove(position);
                notifyDataSetChanged();
                Toast.makeText(activity, activity.getString(R.string.remove), Toast.LENGTH_SHORT).show();
            }
        });
        // A null listener lets Cancel just close the dialog without touching any data.
        builder.setNegativeButton(activity.getString(R.string.Cancel), null);
        builder.show();
    }

    @Override
    public int getItemCount() {
        return modelEventsList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Pairs with the open calls in the constructor.
        functionEvent.close();
        functionExercise.close();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView ItemCV;
        ImageView TopicIV;
        TextView NameTV, NameDayTV, EventDateTV, TimeCountTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ItemCV = itemView.findViewById(R.id.ItemCV);
            TopicIV = itemView.findViewById(R.id.TopicIV);
            NameTV = itemView.findViewById(R.id.NameTV);
            NameDayTV = itemView.findViewById(R.id.NameDayTV);
            EventDateTV = itemView.findViewById(R.id.EventDateTV);
            TimeCountTV = itemView.findViewById(R.id.TimeCountTV);
        }
    }
}
