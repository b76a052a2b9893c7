/*
 * Lists a day's exercises as cards with a picture, name, detail and either a set count or a
 * duration. Binding colors each row's background by its active flag, and a click hands the whole
 * exercise model to ExercisesSuggestion.
 */
package weldator.com.Adap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import weldator.com.Database.ModelMaster.ModelExercise;
import weldator.com.ExercisesSuggestion;
import weldator.com.R;

import java.io.File;
import java.util.ArrayList;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ViewHolder> {
    private static final String TAG = "RecyclerViewAdapter";

    private Context mContext;
    private Activity activity;
    private ArrayList<ModelExercise> modelExerciseList;

    public ExerciseAdapter(Context context, Activity activity, ArrayList<ModelExercise> modelExerciseList) {
        mContext = context;
        this.activity = activity;
        this.modelExerciseList = modelExerciseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listview_exercise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The background is set on both branches so a recycled view never keeps the previous row's
        // color. An active value of 0 gives white; any other value, not just 1, gives the accent
        // color.
        if (modelExerciseList.get(position).getActive() == 0) {
            holder.ActiveLL.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.ActiveLL.setBackgroundResource(R.color.colorAccent);
        }

        // Same asset path scheme as the event list: the exercise key name plus ".png" under
        // /android_asset/image, loaded by Glide and center-cropped.
        Uri imageUri = Uri.fromFile(new File("//android_asset/image/" + modelExerciseList.get(position).getKeyName() + ".png"));
        Glide.with(mContext)
                .load(imageUri)
                .centerCrop()
                .into(holder.TopicIV);
        holder.NameTV.setText(modelExerciseList.get(position).getName());
        holder.DetailTV.setText(modelExerciseList.get(position).getDetail());

        holder.ItemCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ExercisesSuggestion.class);
                // The model is passed as a Parcelable extra, which ModelExercise implements.
                intent.putExtra("modelExercise", modelExerciseList.get(position));
                activity.startActivity(intent);
            }
        });

        // A time of zero marks a count-based exercise, shown as its set count, so 12 gives "x12".
        // Any other time is shown in seconds, so 30 gives "30 sec".
        if (modelExerciseList.get(position).getTime() == 0) {
            holder.SetTimeTV.setText("x" + modelExerciseList.get(position).getSet());
        } else {
            holder.SetTimeTV.setText(modelExerciseList.get(position).getTime() + " sec");
        }
    }

    @Override
    public int getItemCount() {
        return modelExerciseList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout so rebinding makes no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ActiveLL;
        CardView ItemCV;
        TextView NameTV, DetailTV, SetTimeTV;
        ImageView TopicIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ActiveLL = itemView.findViewById(R.id.ActiveLL);
            ItemCV = itemView.findViewById(R.id.ItemCV);
            NameTV = itemView.findViewById(R.id.NameTV);
            DetailTV = itemView.findViewById(R.id.DetailTV);
            SetTimeTV = itemView.findViewById(R.id.SetTimeTV);
            TopicIV = itemView.findViewById(R.id.TopicIV);
        }
    }
}
