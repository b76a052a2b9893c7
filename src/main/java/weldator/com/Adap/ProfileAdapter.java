/*
 * Shows each stored profile record as a card with its BMI, height, weight and creation date, and
 * deletes a record when its card is tapped and the user confirms. onBindViewHolder computes BMI
 * from the stored values and then converts height and weight into the units passed to the
 * constructor, for display only. A confirmed delete passes the record's id to the FunctionProfile
 * opened in the constructor, removes the item from the shared list and redraws every row.
 */
package weldator.com.Adap;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import weldator.com.Database.FunctionMaster.FunctionProfile;
import weldator.com.Database.ModelMaster.ModelProfile;
import weldator.com.R;

import java.util.ArrayList;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {
    private static final String TAG = "RecyclerViewAdapter";
    private ArrayList<ModelProfile> modelProfileList;
    private String UnitHeight,UnitWeight;
    private Context mContext;
    private Activity activity;
    FunctionProfile functionProfile;
    /**
     * UnitHeight picks "Cm", "Ft" or "In" and UnitWeight picks "Kg" or "Lb". Any other string
     * leaves the value unconverted but still prints it with that label.
     */
    public ProfileAdapter(Context context,Activity activity,ArrayList<ModelProfile> modelProfileList,String UnitHeight,String UnitWeight) {
        mContext = context;
        this.activity = activity;
        this.modelProfileList = modelProfileList;
        this.UnitHeight = UnitHeight;
        this.UnitWeight = UnitWeight;
        // The adapter builds and opens its own FunctionProfile once, so it is ready before any
        // card can be tapped.
        functionProfile = new FunctionProfile(activity);
        functionProfile.open();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listview_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: called.");
        // Both values are stored as strings; parseDouble throws NumberFormatException on text that
        // is not a number, and this is not caught.
        double Height = Double.parseDouble(modelProfileList.get(position).getHeight());
        double Weight = Double.parseDouble(modelProfileList.get(position).getWeight());
        // BMI treats the stored height as centimetres and the weight as kilograms, and runs before
        // the unit conversion below. Example: 175 and 70 give 1.75 * 1.75 = 3.0625 and 70 / 3.0625
        // = 22.86, shown as "22.9(BMI)".
        double HeightSquared = ((Height/100.0)*(Height/100.0));
        double BMI = Weight/HeightSquared;
        if (!UnitHeight.equals("Cm")) {
            // Converts from centimetres: 175 becomes 5.7 Ft or 68.9 In.
            if (UnitHeight.equals("Ft")) {
                //ft
                Height = Height * 0.032808399;
            } else if (UnitHeight.equals("In")) {
                //in
                Height = Height * 0.393700787;
            }
        }

        if (!UnitWeight.equals("Kg")) {
            // Converts from kilograms: 70 becomes 154.3 Lb.
            if (UnitWeight.equals("Lb")) {
                //lb
                Weight = Weight * 2.20462262;
            }
        }

        // String.format without a Locale uses the device's default locale, so separators vary; in
        // an English locale 1234.56 shows as "1,234.6".
        holder.BMITV.setText(String.format("%,.1f",BMI)+"(BMI)");
        holder.HeightTV.setText(activity.getString(R.string.graph_height) + " " + String.format("%,.1f",Height) + " " + UnitHeight);
        holder.WeightTV.setText(activity.getString(R.string.graph_weight) + " " + String.format("%,.1f",Weight) + " " + UnitWeight);
        holder.EventDateTV.setText(modelProfileList.get(position).getCreateDate());


        holder.ItemCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is captured when the row is bound. It stays correct after a delete
                // only because notifyDataSetChanged rebinds every row.
                AlertDelete(position);
            }
        });

    }
    private void AlertDelete(final int position) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        // set title
        alertBuilder.setTitle(activity.getString(R.string.alert));
        // set message
        alertBuilder.setMessage(activity.getString(R.string.alert_remove));
        alertBuilder.setPositiveButton(activity.getString(R.string.Delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The database row is deleted first, then the list item is removed by index.
                // notifyDataSetChanged rebinds all rows so their stored positions match the
                // shorter list.
                functionProfile.delete(modelProfileList.get(position).getId());
                modelProfileList.remove(position);
                notifyDataSetChanged();

                Toast.makeText(activity, activity.getString(R.string.remove), Toast.LENGTH_SHORT).show();
            }
        });
        // A null listener means Cancel only closes the dialog.
        alertBuilder.setNegativeButton(activity.getString(R.string.Cancel), null);
        alertBuilder.show();
    }

    @Override
    public int getItemCount() {
        return modelProfileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView EventDateTV, BMITV, HeightTV,WeightTV;
        CardView ItemCV;

        public ViewHolder(View itemView) {
            super(itemView);

            ItemCV = itemView.findViewById(R.id.ItemCV);
            BMITV = itemView.findViewById(R.id.BMITV);
            HeightTV = itemView.findViewById(R.id.HeightTV);
            WeightTV = itemView.findViewById(R.id.WeightTV);
            EventDateTV = itemView.findViewById(R.id.EventDateTV);
        }
    }
}
