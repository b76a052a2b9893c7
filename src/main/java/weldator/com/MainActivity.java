/*
 * Hosts the app's three tabs in one content frame and, when no purchase is recorded, a bottom
 * banner ad. A BottomNavigationView listener swaps a Profile, Dashboard or Home fragment into
 * Content_frame and sets the matching title. onCreate opens the database, sets up ads, shows Home,
 * selects the course tab, then asks Play for an immediate in-app update. The action bar menu
 * either closes the activity or opens Setting. The fragment manager field is shared by onCreate
 * and the listener, so it must be set before any tab is selected.
 */
package weldator.com;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import weldator.com.Fragment.Dashboard;
import weldator.com.Fragment.Home;
import weldator.com.Fragment.Profile;
import weldator.com.Setting.Setting;

public class MainActivity extends BaseActivity {
    /**
     * Assigned in onCreate only after the listener is attached; the listener reads it, so no tab
     * may be selected before that assignment.
     */
    FragmentManager fragmentManager;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // showAds runs on every tap before the id is checked, so even an unknown id reaches
            // it.
            showAds();
            // Each branch puts a new fragment instance in Content_frame, so a tab's fragment state
            // is not kept between switches. Returning true lets the bar mark the item selected;
            // the false at the end leaves the selection unchanged for any other id.
            switch (item.getItemId()) {
                case R.id.navigation_profile:
                    fragmentManager.beginTransaction().replace(R.id.Content_frame, new Profile()).commit();
                    setTitle(getResources().getString(R.string.title_account));
                    return true;
                case R.id.navigation_dashboard:
                    fragmentManager.beginTransaction().replace(R.id.Content_frame, new Dashboard()).commit();
                    setTitle(getResources().getString(R.string.title_dashboard));
                    return true;
                case R.id.navigation_course: {
                    fragmentManager.beginTransaction().replace(R.id.Content_frame, new Home()).commit();
                    setTitle(getResources().getString(R.string.title_course));
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        database();
        setWidget();
        setEvent();
        // Ads are set up only when isPurchases reports no purchase; otherwise the ad views stay as
        // the layout file defines them.
        if (!isPurchases()) {
            setAds();
        }
        fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.Content_frame, new Home()).commit();
        setTitle(getResources().getString(R.string.title_account));
        // The listener is already attached, so selecting the course tab goes through
        // onNavigationItemSelected, which replaces the fragment again and sets the course title.
        navigation.setSelectedItemId(R.id.navigation_course);
        UpdateInApp();
    }

    /**
     * The ad container is hidden until a banner actually loads. It is hidden again when the ad
     * closes or when the user taps the container. InitAds from the base class runs before any
     * request is built.
     */
    private void setAds() {
        InitAds();
        final AdRequest adRequest = new AdRequest.Builder().build();
        AdView adBottomView = findViewById(R.id.adBottomView);
        final RelativeLayout LayoutAdsRL = findViewById(R.id.LayoutAdsRL);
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

    }

    private void setEvent() {

    }

    private void UpdateInApp() {
        // completeUpdate is called before the query. Its returned task is not observed, so whether
        // there was anything to finish is never checked.
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.completeUpdate();
        final Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
        appUpdateInfo.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // The flow starts only when Play reports an update as available and allows the
                // IMMEDIATE type. Any other answer, or a failed query, does nothing. An exception
                // from starting the flow is shown to the user through Alert.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Request the update.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            // The result of the update flow comes back to this activity with
                            // request code MY_REQUEST_CODE.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, MY_REQUEST_CODE);
                        } catch (Exception e) {
                            Alert(e.toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both handled ids break instead of returning true, so each one still falls through to the
        // superclass, and its result is returned.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_setting: {
                Intent intent = new Intent(getApplicationContext(), Setting.class);
                startActivity(intent);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
