/*
 * Shows a month calendar with a marker on each day that has a stored event, and below it the
 * events and images of the selected day, with the event count and total time. onCreateView calls
 * DatabaseOpen, binds the views and listeners, and loads an ad unless isPurchases is true.
 * onResume rebuilds the markers and fills both lists for dateClick, which defaults to the current
 * time. Day taps and month scrolls update dateClick and refill the same lists, so the selection
 * survives a return to the fragment.
 */
package weldator.com.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import weldator.com.Adap.EventAdapter;
import weldator.com.Adap.ImageAdapter;
import weldator.com.BaseFragment;
import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class Dashboard extends BaseFragment {
    TextView DateTV, DurationTV, WorkoutsTV;
    /**
     * Serves both as the label format and to cut a Date down to its day: formatting and then
     * parsing drops the time, so 14:30 becomes 00:00 of the same day in the default zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    CompactCalendarView CalendarCCV;
    /**
     * Last tapped day or first day of the last scrolled month; null until the first resume sets it
     * to the current time.
     */
    Date dateClick;
    RecyclerView EventRCV, ImageRCV;
    LinearLayout LeftMonthLL, RightMonthLL, NoFindEventLL, NoFindImageLL;

    ArrayList<ModelEvent> modelEventList = new ArrayList<>();
    ArrayList<ModelImage> modelImageList = new ArrayList<>();

    public Dashboard() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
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
     * The ad stays hidden until it has loaded, so no empty slot shows; onAdLoaded reveals it and
     * onAdClosed hides it again.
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
     * Runs first in onCreateView, ahead of every query made through functionEvent and
     * functionImage.
     */
    private void database() {
        DatabaseOpen();
    }

    /**
     * Must run before setEvent and onResume, which use these views.
     */
    private void setWidget(View view) {
        LeftMonthLL = view.findViewById(R.id.LeftMonthLL);
        RightMonthLL = view.findViewById(R.id.RightMonthLL);
        NoFindEventLL = view.findViewById(R.id.NoFindEventLL);
        NoFindImageLL = view.findViewById(R.id.NoFindImageLL);
        WorkoutsTV = view.findViewById(R.id.WorkoutsTV);
        DurationTV = view.findViewById(R.id.DurationTV);
        EventRCV = view.findViewById(R.id.EventRCV);
        ImageRCV = view.findViewById(R.id.ImageRCV);
        DateTV = view.findViewById(R.id.DateTV);
        CalendarCCV = view.findViewById(R.id.CalendarCCV);
    }

    private void setEvent() {
        LeftMonthLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarCCV.scrollLeft();
            }
        });

        RightMonthLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarCCV.scrollRight();
            }
        });

        CalendarCCV.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Stored so that onResume shows the same day again after the fragment comes back.
                dateClick = dateClicked;

                //get date event to day
                DateTV.setText(dateFormat.format(dateClicked));
                setEventAdap(dateClicked);
                setImageAdap(dateClicked);

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Scrolling selects the first day of the new month, so the lists show that single
                // day and not the whole month.
                dateClick = firstDayOfNewMonth;

                //get date event to day
                DateTV.setText(dateFormat.format(firstDayOfNewMonth));
                setEventAdap(firstDayOfNewMonth);
                setImageAdap(firstDayOfNewMonth);

            }
        });
    }

    /**
     * Replaces modelEventList with the events of the given day, shows or hides the placeholder,
     * and sets a fresh vertical adapter. It then sums getTime as seconds and shows hh:mm:ss with
     * the event count.
     */
    private void setEventAdap(Date DateCurrent) {
        modelEventList = functionEvent.getModelToDayList(DateCurrent);

        // An empty day still gets its adapter set below, so rows from the previous day are
        // cleared.
        if (modelEventList.size() > 0) {
            NoFindEventLL.setVisibility(View.GONE);
        } else {
            NoFindEventLL.setVisibility(View.VISIBLE);
        }

        RecyclerView.Adapter adapter = new EventAdapter(getActivity(), getActivity(), modelEventList);
        EventRCV.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        EventRCV.setLayoutManager(layoutManager);

        int TimeCount = 0;
        for (int i = 0; i < modelEventList.size(); i++) {
            TimeCount += modelEventList.get(i).getTime();
        }


        // 3725 seconds gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, shown as
        // 01:02:05; hours do not wrap, so 90000 shows 25:00:00.
        int seconds = TimeCount;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        int hour = minutes / 60;
        minutes = minutes % 60;

        DurationTV.setText(String.format("%02d", hour) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        WorkoutsTV.setText(modelEventList.size() + "");
    }

    /**
     * Same steps as setEventAdap for the day's images in a horizontal list, without any totals.
     */
    private void setImageAdap(Date DateCurrent) {
        modelImageList = functionImage.getModelToDayList(DateCurrent);

        if (modelImageList.size() > 0) {
            NoFindImageLL.setVisibility(View.GONE);
        } else {
            NoFindImageLL.setVisibility(View.VISIBLE);
        }

        RecyclerView.Adapter adapter = new ImageAdapter(getActivity(), getActivity(), modelImageList);
        ImageRCV.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ImageRCV.setLayoutManager(layoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Puts a calendar marker on the create date of every stored event, in place of the markers
        // of the last resume.
        CalendarCCV.removeAllEvents();
        // Reuses modelEventList for every stored event; the reversal only changes the order in
        // which markers are added, and the day list later replaces the field.
        modelEventList = functionEvent.getModelList();
        if (modelEventList.size() > 0) {
            Collections.reverse(modelEventList);

            for (int i = 0; i < modelEventList.size(); i++) {

                // parse reads only a leading year-month-day and ignores any trailing text such as
                // a time. A create date that is null or cannot be parsed throws, the catch
                // swallows it, and the row is skipped.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date DateCurrent = null;
                try {
                    DateCurrent = sdf.parse(modelEventList.get(i).getCreateDate());
                } catch (Exception e) {

                }
                if (DateCurrent == null) continue;

                // The marker sits at midnight of that day in the default zone, in the accent
                // colour.
                Event ev = new Event(getResources().getColor(R.color.colorAccent), DateCurrent.getTime());
                CalendarCCV.addEvent(ev);

            }
        }

        if (dateClick == null) {
            dateClick = Calendar.getInstance().getTime();
        }
        DateTV.setText(dateFormat.format(dateClick));
        try {
            // The format-then-parse step passes midnight of the selected day. If parsing fails,
            // the catch leaves both lists as they were.
            setEventAdap(dateFormat.parse(dateFormat.format(dateClick)));
            setImageAdap(dateFormat.parse(dateFormat.format(dateClick)));

        } catch (Exception e) {

        }

    }
}
