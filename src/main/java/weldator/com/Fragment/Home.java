/*
 * Shows progress through a 30-day exercise course: an overall percentage, one row per day with its
 * own percentage, and the count and total time of all stored events. onResume runs getTotalScore,
 * getDay and setDayAdap in that order. The reset dialog runs the same three after
 * functionExercise.ResetActive. getDay must come before setDayAdap, because the adapter is built
 * from modelDayList, which getDay clears and refills. Ads load only when isPurchases is false.
 */
package weldator.com.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import weldator.com.Adap.DayAdapter;
import weldator.com.BaseFragment;
import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.ModelMaster.ModelExercise;
import weldator.com.Model.ModelDay;
import weldator.com.R;

import java.util.ArrayList;

public class Home extends BaseFragment {
    TextView PercentTV, WorkoutsTV, DurationTV;
    ProgressBar PercentTotalPB;
    RecyclerView DayRCV;
    CardView ResetCV;
    ArrayList<ModelDay> modelDayList = new ArrayList<>();

    /**
     * Used only inside getDay: it stays true until the first unfinished day is reached, so only
     * that day is flagged active.
     */
    boolean isActive;

    public Home() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        database();
        setWidget(rootView);
        setEvent();


        if (!isPurchases()) {
            setAds(rootView);
        }


        return rootView;
    }

    private void setAds(View view) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = view.findViewById(R.id.adView);

        setListener(adView, adRequest);
    }

    /**
     * The ad is hidden until onAdLoaded shows it, and hidden again when onAdClosed fires.
     */
    private void setListener(final AdView ad, AdRequest adRequest) {
        ad.setVisibility(View.GONE);
        ad.loadAd(adRequest);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ad.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ad.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs before any query through functionExercise or functionEvent.
     */
    private void database() {
        DatabaseOpen();
    }

    private void setWidget(View view) {
        PercentTV = view.findViewById(R.id.PercentTV);
        WorkoutsTV = view.findViewById(R.id.WorkoutsTV);
        DurationTV = view.findViewById(R.id.DurationTV);
        PercentTotalPB = view.findViewById(R.id.PercentTotalPB);
        DayRCV = view.findViewById(R.id.DayRCV);
        ResetCV = view.findViewById(R.id.ResetCV);
    }

    /**
     * Asks for confirmation first; the Cancel button has no listener, so it only closes the
     * dialog.
     */
    private void setEvent() {
        ResetCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.alert));
                builder.setMessage("Reset course?");
                builder.setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After the flags change, all three views are rebuilt in the same order
                        // onResume uses.
                        functionExercise.ResetActive();
                        getTotalScore();
                        getDay();
                        setDayAdap();
                    }
                });
                builder.setNegativeButton(getString(R.string.Cancel), null);
                builder.show();
            }
        });
    }

    /**
     * Each exercise is worth 100 divided by the row count, and each row whose Active is 1 adds
     * that share: 4 rows with 3 done give 25 per row and 75 in total. With no rows the share is
     * infinite but never added, so the total stays 0.
     */
    private void getTotalScore() {
        ArrayList<ModelExercise> modelExerciseList = functionExercise.getModelList();
        double Percent = 0;
        double x = (double) 100 / modelExerciseList.size();
        for (int p = 0; p < modelExerciseList.size(); p++) {
            if (modelExerciseList.get(p).getActive() == 1) {
                Percent = Percent + x;
            }
        }

        // The bar truncates and the text rounds: 3 rows with 2 done give 66.67, so the bar shows
        // 66 and the text shows 67%.
        PercentTotalPB.setProgress((int) Percent);
        PercentTV.setText(String.format("%.0f", Percent) + "%");
    }

    /**
     * Rebuilds modelDayList with exactly 30 rows, whatever day numbers the stored exercises use.
     */
    private void getDay() {

        modelDayList.clear();

        isActive = true;

        for (int i = 0; i < 30; i++) {
            int IndexDay = i + 1;
            ArrayList<ModelExercise> modelExerciseList = functionExercise.getModelListByIndexDay(IndexDay);
            ModelDay model = new ModelDay();
            model.setName(getString(R.string.day) + " " + IndexDay);

            // A day number with no exercises becomes a Rest row that is never active and leaves
            // isActive untouched.
            if (modelExerciseList.size() > 0) {
                model.setDetail("");

                // The done rows are counted in whole hundreds and divided once, so a day with every
                // exercise done comes to exactly 100 whatever its count.
                double Percent = 0;
                for (int p = 0; p < modelExerciseList.size(); p++) {
                    if (modelExerciseList.get(p).getActive() == 1) {
                        Percent = Percent + 100;
                    }
                }
                // 3 exercises with 1 done give 100 divided by 3, which is 33.33.
                Percent = Percent / modelExerciseList.size();
                model.setPercent(Percent);

                // Only the first unfinished day gets true. If days 1 and 2 are complete, day 3 is
                // a rest day and day 4 stands at 50, then day 4 is active and every later day is
                // not. Finished days are never active.
                if (Percent != 100) {
                    model.setActive(isActive);
                    isActive = false;
                } else {
                    model.setActive(false);
                }

            } else {
                model.setActive(false);
                model.setDetail(getString(R.string.Rest));
            }

            modelDayList.add(model);
        }

    }

    /**
     * Sets a fresh adapter over modelDayList, then totals the time of all stored events, not one
     * day's, as seconds shown in hh:mm:ss (3725 gives 01:02:05) next to the event count.
     */
    private void setDayAdap() {

        RecyclerView.Adapter adapter = new DayAdapter(getActivity(), getActivity(), modelDayList);
        DayRCV.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DayRCV.setLayoutManager(layoutManager);

        ArrayList<ModelEvent> modelEventList = functionEvent.getModelList();
        int TimeCount = 0;
        for (int i = 0; i < modelEventList.size(); i++) {
            TimeCount += modelEventList.get(i).getTime();
        }

        int seconds = TimeCount;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        int hour = minutes / 60;
        minutes = minutes % 60;

        DurationTV.setText(String.format("%02d", hour) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        WorkoutsTV.setText(modelEventList.size() + "");

    }

    @Override
    public void onResume() {
        super.onResume();
        getTotalScore();
        getDay();
        setDayAdap();
    }
}
