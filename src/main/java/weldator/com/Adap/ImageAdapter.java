/*
 * Lists progress photos with their date, day number, BMI and body weight, and lets the user view
 * or delete each one. BMI and weight are not stored per photo: each bind reads the latest profile
 * row and the weight unit setting, so every row shows the same current figures. Image and profile
 * helpers are opened in the constructor and closed when the adapter leaves its RecyclerView. A
 * click opens a two-item menu whose second item leads to a delete confirmation.
 */
package weldator.com.Adap;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import weldator.com.Database.FunctionMaster.FunctionImage;
import weldator.com.Database.FunctionMaster.FunctionProfile;
import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.Database.ModelMaster.ModelProfile;
import weldator.com.PhotoPreview;
import weldator.com.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private static final String TAG = "RecyclerViewAdapter";

    private Context mContext;
    private Activity activity;
    private ArrayList<ModelImage> modelImageList;
    FunctionImage functionImage;
    FunctionProfile functionProfile;
    private SharedPreferences sp;

    public ImageAdapter(Context context, Activity activity, ArrayList<ModelImage> modelImageList) {
        mContext = context;
        this.activity = activity;
        this.modelImageList = modelImageList;

        functionImage = new FunctionImage(activity);
        functionProfile = new FunctionProfile(activity);
        functionImage.open();
        functionProfile.open();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listview_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: called.");

        // The "Setting" preferences are read again on every bind, so a unit change shows on the
        // next refresh; a missing entry defaults to "Kg".
        sp = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        String UnitWeight = sp.getString("UnitWeight", "Kg");

        // Height and weight are stored as strings and parsed here; Double.parseDouble throws
        // NumberFormatException for text that is not a number.
        ModelProfile modelProfile = functionProfile.getdataModelLast();
        double Height = Double.parseDouble(modelProfile.getHeight());
        double Weight = Double.parseDouble(modelProfile.getWeight());

        double BMI, HeightSquared;
        // Height is in centimetres and is converted to metres before squaring. For example, 170 cm
        // and 65 kg give 2.89 and a BMI of about 22.49, shown as "22.5(BMI)".
        HeightSquared = (Height / 100) * (Height / 100);
        BMI = Weight / HeightSquared;

        holder.DateTV.setText(modelImageList.get(position).getCreateDate());
        holder.NameDayTV.setText("Day " + modelImageList.get(position).getIndexDay());
        holder.BMITV.setText(String.format("%.1f", BMI) + "(BMI)");

        // The conversion runs after BMI is computed, so BMI always uses kilograms. For "Lb", 65 kg
        // becomes about 143.3, printed as "143.3Lb"; any unit other than "Lb" prints the stored
        // value unchanged with that unit name.
        if (UnitWeight.equals("Lb")) {
            Weight *= 2.20462262;
        }
        holder.WeightTV.setText(String.format("%.1f", Weight) + UnitWeight);

        Glide.with(mContext)
                .load(modelImageList.get(position).getImage())
                .centerCrop()
                .into(holder.ImageIV);

        holder.ItemCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogSelectImage(position);
            }
        });
    }

    private void DialogSelectImage(final int position) {
        // Item order matters: index 0 opens the preview, and any other index, here only Delete,
        // goes to the confirmation.
        String[] SelectImage = {activity.getResources().getString(R.string.View_images), activity.getResources().getString(R.string.Delete)};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(SelectImage, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // PhotoPreview receives the photo's create date as "CreateDate" and its list
                    // position as "Index".
                    Intent intent = new Intent(mContext, PhotoPreview.class);
                    intent.putExtra("CreateDate", modelImageList.get(position).getCreateDate());
                    intent.putExtra("Index", position);
                    mContext.startActivity(intent);
                } else {
                    AlertDelete(position);
                }
            }
        });
        builder.show();
    }

    private void AlertDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.alert));
        builder.setMessage(activity.getString(R.string.alert_remove));
        builder.setPositiveButton(activity.getString(R.string.Delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Same order as the event list: database row, then list entry, then a full refresh
                // so every card's listener is rebound with its new position.
                functionImage.delete(modelImageList.get(position).getId());
                modelImageList.remove(position);
                notifyDataSetChanged();
                Toast.makeText(activity, activity.getString(R.string.remove), Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton(activity.getString(R.string.Cancel), null);
        builder.show();
    }

    @Override
    public int getItemCount() {
        return modelImageList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Pairs with the open calls in the constructor.
        functionImage.close();
        functionProfile.close();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView ItemCV;
        TextView NameDayTV, BMITV, WeightTV, DateTV;
        ImageView ImageIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ItemCV = itemView.findViewById(R.id.ItemCV);
            NameDayTV = itemView.findViewById(R.id.NameDayTV);
            BMITV = itemView.findViewById(R.id.BMITV);
            WeightTV = itemView.findViewById(R.id.WeightTV);
            DateTV = itemView.findViewById(R.id.DateTV);
            ImageIV = itemView.findViewById(R.id.ImageIV);
        }
    }
}
