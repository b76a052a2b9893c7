/*
 * Lists the exercises for one day, taken from the "Day" extra (default 1), and reloads them on
 * every onResume so their active flags are current after returning from a workout. The start
 * button launches ExercisesAction directly, or, when the day is only partly done, first shows a
 * dialog offering to continue or restart; every path passes Day and an isContinue flag. For users
 * without a purchase, a bottom banner ad is requested, and its container is shown only once the ad
 * has loaded.
 */
package weldator.com;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import weldator.com.Adap.ExerciseAdapter;
import weldator.com.Database.ModelMaster.ModelExercise;

import java.util.ArrayList;

public class ExerciseList extends BaseActivity {
    int Day;
    RecyclerView ExerciseRCV;
    RelativeLayout NoDataRL;
    LinearLayout StartLL;

    /**
     * Starts empty and is refilled by setExercisesAdap in onResume; isContinue reads whatever the
     * last resume loaded.
     */
    ArrayList<ModelExercise> modelExerciseList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_list);

        Intent intent = getIntent();
        Day = intent.getIntExtra("Day",1);

        setTitle("Day " + Day);

        // The database is opened here, before onResume queries functionExercise.
        database();
        setWidget();
        setEvent();

        if (!isPurchases()) {
            setAds();
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
    private void setAds() {
        InitAds();

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adBottomView = findViewById(R.id.adBottomView);
        final RelativeLayout LayoutAdsRL = findViewById(R.id.LayoutAdsRL);
        // Hidden until onAdLoaded shows it; closing the ad or tapping the container hides it
        // again.
        LayoutAdsRL.setVisibility(View.GONE);

        adBottomView.loadAd(adRequest);

        adBottomView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LayoutAdsRL.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LayoutAdsRL.setVisibility(View.VISIBLE);
            }
        });

        LayoutAdsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutAdsRL.setVisibility(View.GONE);
            }
        });
    }
    private void database() {
        DatabaseOpen();
    }

    private void setWidget() {
        NoDataRL = findViewById(R.id.NoDataRL);
        ExerciseRCV = findViewById(R.id.ExerciseRCV);
        StartLL = findViewById(R.id.StartLL);
    }

    private void setEvent() {
        StartLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isContinue()){
                    DialogAlertContinue();
                }else{
                    Intent intent = new Intent(getApplicationContext(), ExercisesAction.class);
                    intent.putExtra("isContinue",false);
                    intent.putExtra("Day",Day);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * True only when some but not all exercises are active: 3 of 5 gives true, 5 of 5 gives false,
     * none gives false, and an empty list gives false because 0 equals its size.
     */
    private boolean isContinue() {
        boolean isContinue = false;
        int check = 0;
        for(int i=0;i<modelExerciseList.size();i++){
            if(modelExerciseList.get(i).getActive() == 1){
                isContinue = true;
                check++;
            }
        }
        if(check == modelExerciseList.size()){
            isContinue = false;
        }
        return isContinue;
    }
    /**
     * Continue passes isContinue true and Restart passes false; both start ExercisesAction for
     * this Day and then dismiss the dialog.
     */
    private void DialogAlertContinue(){
        final Dialog dialog = new Dialog(ExerciseList.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert_continue);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView AlertTV = dialog.findViewById(R.id.AlertTV);
        CardView ContinueCV = dialog.findViewById(R.id.ContinueCV);
        CardView RestartCV = dialog.findViewById(R.id.RestartCV);

        AlertTV.setText(getResources().getString(R.string.Alert_continue));

        ContinueCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ExercisesAction.class);
                intent.putExtra("isContinue",true);
                intent.putExtra("Day",Day);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        RestartCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ExercisesAction.class);
                intent.putExtra("isContinue",false);
                intent.putExtra("Day",Day);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * A new adapter and layout manager are set on each resume, and NoDataRL is shown only when the
     * day has no exercises.
     */
    private void setExercisesAdap() {
        modelExerciseList = functionExercise.getModelListByIndexDay(Day);
        RecyclerView.Adapter adapter = new ExerciseAdapter(this,ExerciseList.this,modelExerciseList);
        ExerciseRCV.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        ExerciseRCV.setLayoutManager(layoutManager);

        if(modelExerciseList.size() > 0){
            NoDataRL.setVisibility(View.GONE);
        }else {
            NoDataRL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen without any other action.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        setExercisesAdap();
    }
}
