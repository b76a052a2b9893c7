/*
 * Gives every activity that extends it shared plumbing: a reusable loading dialog, the four
 * database helpers, settings read from a private preferences file, interstitial ads that are
 * skipped once a purchase flag is set, a network check, simple alerts and a hard-coded thirty-day
 * exercise plan. State lives in fields, so call order matters. InitSetting fills sp and the Voice,
 * Soundtrack and unit fields, DatabaseOpen fills the function* fields, and InitAds must run before
 * showAds. onStop hides the loading dialog. AddTopic maps a day number to a fresh exercise list,
 * and CountDuration turns a second count into an mm:ss label.
 */
package weldator.com;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import weldator.com.Database.FunctionMaster.FunctionEvent;
import weldator.com.Database.FunctionMaster.FunctionExercise;
import weldator.com.Database.FunctionMaster.FunctionImage;
import weldator.com.Database.FunctionMaster.FunctionProfile;
import weldator.com.Database.ModelMaster.ModelExercise;

import java.util.ArrayList;

/**
 * Subclasses inherit LocalizationActivity's behaviour along with the helpers here. This class
 * overrides no onCreate and sets nothing up on its own. Each subclass must therefore call
 * InitSetting, DatabaseOpen and InitAds as needed before it reads the matching fields.
 */
public class BaseActivity extends LocalizationActivity {

    /**
     * sp is the "Setting" file once InitSetting has run; isPurchases reads "Other" on its own.
     */
    public SharedPreferences sp;
    /**
     * Built on the first showProgressDialog call and kept for the life of the activity. Later
     * calls reuse this one dialog instead of stacking new ones. It stays null until that first
     * call, and hideProgressDialog checks for that.
     */
    private ProgressDialog mProgressDialog;
    public SharedPreferences.Editor editor;
    /**
     * The four database helpers stay null until DatabaseOpen runs. DatabaseOpen creates and opens
     * all four, and calling it again replaces them with newly opened instances.
     */
    public FunctionProfile functionProfile;
    public FunctionEvent functionEvent;
    public FunctionExercise functionExercise;
    public FunctionImage functionImage;
    /**
     * Request codes for permission and activity results. MY_REQUEST_CODE and REQUEST_CAMERA both
     * hold 0, so a result handler that receives 0 cannot tell from the code alone which request
     * produced it. REQUEST_CAMERA is not final, so a subclass can reassign it. The upload codes
     * 101 and 102 differ from each other and from 0.
     */
    public final int MY_REQUEST_CODE = 0 ;
    public int REQUEST_CAMERA = 0;
    public final int RC_UPLOAD_CAMERA = 101;
    public final int RC_UPLOAD_FILE = 102;

    /**
     * Filled only by InitSetting. Until it runs they hold Java defaults: false for both flags and
     * null for both unit strings. These differ from the true, Kg and Cm defaults that InitSetting
     * applies.
     */
    public boolean Voice,Soundtrack;
    public String UnitWeight,UnitHeight;

    /**
     * Set by InitAds and reused afterwards: showAds shows iAd and reloads it with the same
     * adRequest. Both are null before InitAds, so on an unpurchased install showAds would throw a
     * NullPointerException if InitAds had been skipped.
     */
    AdRequest adRequest;
    InterstitialAd iAd;

    /**
     * Shows an indeterminate loading dialog that the back key cannot cancel, because setCancelable
     * is false. The screen stays covered until hideProgressDialog or onStop dismisses it. The
     * settings are applied only when the dialog is first built; repeat calls show the same dialog
     * again.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // The message is a fixed literal rather than a string resource, so it stays the same
            // whatever language resources are in use.
            mProgressDialog.setMessage("กำลังโหลด");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever built or when it is already hidden. The null check
     * covers screens that call this without ever having shown the dialog. The isShowing check
     * avoids dismissing a dialog that is not on screen.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();

        }
    }

    /**
     * Builds the four database helpers with this activity as their Context, then opens each one.
     * All four are constructed before any open call. If an open throws, every field is already
     * assigned but only the helpers opened before it are open. Run this before using any function*
     * field.
     */
    public void DatabaseOpen()
    {
        functionProfile = new FunctionProfile(this);
        functionEvent = new FunctionEvent(this);
        functionExercise = new FunctionExercise(this);
        functionImage = new FunctionImage(this);
        functionProfile.open();
        functionEvent.open();
        functionExercise.open();
        functionImage.open();
    }

    public void InitSetting()
    {
        // From here on the sp field points at the Setting file, in private mode, so only this app
        // reads it. Any later editor work on sp writes to this same file.
        sp = getSharedPreferences("Setting", Context.MODE_PRIVATE);
        // Defaults apply when a key is absent, as on first launch: both sound flags true, weight
        // unit Kg and height unit Cm. The values are copied into fields once. Later writes to the
        // file are not seen in these fields until InitSetting runs again.
        Voice = sp.getBoolean("Voice",true);
        Soundtrack = sp.getBoolean("Soundtrack",true);
        UnitWeight = sp.getString("UnitWeight", "Kg");
        UnitHeight = sp.getString("UnitHeight", "Cm");
    }

    /**
     * Initializes the Mobile Ads SDK, builds one AdRequest and one interstitial for the configured
     * ad unit, then loads it and calls show. The request and the interstitial are kept in fields
     * so showAds can reuse them. This method does not consult isPurchases, so it runs the same way
     * whatever the purchase flag holds.
     */
    public void InitAds()
    {
        // Both ids come from string resources: the app id from My_App_Id and the ad unit from
        // My_Interstitial_OnClick. Changing either means editing resources, not this method.
        MobileAds.initialize(this,getResources().getString(R.string.My_App_Id));
        // A single request with no targeting options. It is reused for every later loadAd call in
        // showAds.
        adRequest = new AdRequest.Builder().build();
        iAd = new InterstitialAd(this);
        iAd.setAdUnitId(getResources().getString(R.string.My_Interstitial_OnClick));
        iAd.loadAd(adRequest);
        iAd.show();
    }

    /**
     * Reads the isPurchases key from the separate Other preferences file each time it is called.
     * It returns false when the key is absent, so an install that never recorded a purchase counts
     * as unpurchased and is shown ads.
     */
    public boolean isPurchases()
    {
        // A local of its own, so the sp field keeps pointing at the "Setting" file that the
        // switches and unit cards write to.
        SharedPreferences sp = getSharedPreferences("Other", Context.MODE_PRIVATE);
        boolean Billing = sp.getBoolean("isPurchases", false);
        return Billing;
    }

    /**
     * Shows the interstitial only when isPurchases returns false. It then immediately starts
     * loading the next ad with the stored request, so one can be ready for the following call.
     * When the flag is true, nothing is shown or loaded. iAd must have been set by InitAds first.
     */
    public void showAds()
    {
        // isPurchases rereads preferences on every call. A purchase recorded mid-session therefore
        // takes effect on the next showAds without restarting the activity.
        if(!isPurchases()) {
            iAd.show();
            iAd.loadAd(adRequest);
        }
    }

    /**
     * Hides the loading dialog whenever the activity stops, so a dialog left open by an unfinished
     * load is gone when the user comes back. super.onStop must be called; the framework throws if
     * an Activity override skips it.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideProgressDialog();
    }

    /**
     * Returns true only when the system reports an active default network that is also connected.
     * The null test comes first because getActiveNetworkInfo returns null when no network is
     * active, and && then stops before isConnected is reached. The application context is used, so
     * the result does not depend on this activity's state.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Shows a fixed network-failure alert whose title, message and button text are string literals
     * rather than resources. The button listener is empty, so tapping the button only closes the
     * dialog, which AlertDialog does by itself after a button click. show returns at once, so code
     * after a NetWorkError call keeps running while the dialog is up.
     */
    public void NetWorkError()
    {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setTitle("แจ้งเตือน");
        myAlertDialog.setMessage("โหลดข้อมูลล้มเหลว กรุณาตรวจสอบสัญญาณอินเทอร์เน็ต");
        myAlertDialog.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        myAlertDialog.show();
    }

    /**
     * Works like NetWorkError but takes the body text from the caller and the title from the alert
     * string resource. The button text is still a fixed literal. The empty listener again means
     * the button only closes the dialog.
     */
    public void Alert(String Message)
    {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setTitle(getResources().getString(R.string.alert));
        myAlertDialog.setMessage(Message);
        myAlertDialog.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        myAlertDialog.show();
    }

    /**
     * Formats a second count as mm:ss, with m = Duration / 60 and s = Duration % 60, each padded
     * to two digits. For example, 125 gives m = 2 and s = 5, so the result is "02:05". Hours are
     * not split out, so 3725 gives "62:05", and minutes past 99 widen the field, so 6000 gives
     * "100:00". For zero or any negative Duration the loop body never runs and the result is
     * "00:00".
     */
    public String CountDuration(int Duration)
    {
        int h = 0,m = 0,s = 0;
        for(int i = 0; i < Duration;i++)
        {
            m = (Duration/60);
            s = (Duration%60);
            h = (m/60);
        }
        // String.format without a Locale uses the default locale to render the digits. The %02d
        // pattern pads with a leading zero, so 7 becomes "07".
        return String.format("%02d",m)+":"+String.format("%02d",s);
    }

    /**
     * Builds the exercise list for one day of a thirty-day plan. Days 7, 14, 21 and 28 add
     * nothing, days 29 and 30 add seven entries, and every other day from 1 to 30 adds five. Any
     * other Day, including 0 and negatives, matches no branch and also returns an empty list,
     * never null. Counts step up by week: 20 on days 1–6, 30 on days 8–13, 40 on days 15–20, and
     * 50 on days 22–27, 29 and 30. Each call creates new ModelExercise objects.
     */
    public ArrayList<ModelExercise> AddTopic(int Day)
    {
        // The order of entries in the list is the order of the add calls in each branch. Detail
        // and description texts are looked up from string resources on every call, so they follow
        // whichever resources are active at that moment.
        ArrayList<ModelExercise> Topic = new ArrayList<ModelExercise>();
        if(Day == 1)
        {
            // Day 1 holds Plank, Side Plank, Crunch, Jumping Jack and Squats at the first-week
            // level of 20. Each entry sets a key name, a display name, detail and description
            // resources, a set count and a time.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setDescription(getResources().getString(R.string.plank_description));
            // Plank is the only exercise held by time: set is 1 and time carries the week's value,
            // here 20. Every other entry in the plan uses time 0 and puts the week's value in set.
            // When a week's level changes, update the Plank time along with the other sets.
            model.setSet(1);
            model.setTime(20);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            // Side Plank is counted, not timed: set 20 and time 0, the same shape as every other
            // non-Plank entry.
            model1.setSet(20);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(20);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("jumpingjack");
            model3.setName("Jumping Jack");
            model3.setDescription(getResources().getString(R.string.jumpingjack_description));
            model3.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model3.setSet(20);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("squats");
            model4.setName("Squats");
            model4.setDescription(getResources().getString(R.string.squats_description));
            model4.setDetail(getResources().getString(R.string.squats_detail));
            model4.setSet(20);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 2)
        {
            // Day 2 holds Situp, Pelvic Tilt, Side Plank, Lunge and Jumping Jack, each 20 with
            // time 0. It is the first day without Plank, so every entry is count-based. Days 8, 15
            // and 22 repeat this exact order at 30, 40 and 50.
            ModelExercise model = new ModelExercise();
            model.setKeyName("situp");
            model.setName("Situp");
            model.setDescription(getResources().getString(R.string.situp_description));
            model.setDetail(getResources().getString(R.string.situp_detail));
            model.setSet(20);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(20);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(20);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(20);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(20);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 3)
        {
            // Day 3 holds Plank (set 1, time 20), then Side Plank, Crunch, Squats and Lunge at 20.
            // Days 9, 16 and 23 repeat this order at 30, 40 and 50.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(20);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(20);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(20);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(20);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("lunge");
            model4.setName("Lunge");
            model4.setDescription(getResources().getString(R.string.lunge_description));
            model4.setDetail(getResources().getString(R.string.lunge_detail));
            model4.setSet(20);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 4)
        {
            // Day 4 holds Side Plank, Situp, Lunge, Squats and Jumping Jack at 20, all
            // count-based. Days 10, 17 and 24 use the same order at the higher levels.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(20);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("situp");
            model1.setName("Situp");
            model1.setDescription(getResources().getString(R.string.situp_description));
            model1.setDetail(getResources().getString(R.string.situp_detail));
            model1.setSet(20);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("lunge");
            model2.setName("Lunge");
            model2.setDescription(getResources().getString(R.string.lunge_description));
            model2.setDetail(getResources().getString(R.string.lunge_detail));
            model2.setSet(20);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(20);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(20);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 5)
        {
            // Day 5 holds Side Plank first, then Plank (set 1, time 20), Pelvic Tilt, Lunge and
            // Jumping Jack. Plank is second here, not first as on days 1 and 3. Days 11, 18 and 25
            // repeat this order.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(20);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("plank");
            model1.setName("Plank");
            model1.setDescription(getResources().getString(R.string.plank_description));
            model1.setDetail(getResources().getString(R.string.plank_detail));
            model1.setSet(1);
            model1.setTime(20);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("pelvic_tilt");
            model2.setName("Pelvic Tilt");
            model2.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model2.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model2.setSet(20);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(20);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(20);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 6)
        {
            // Day 6 holds Crunch, Pelvic Tilt, Side Plank, Squats and Jumping Jack at 20, and days
            // 12, 19 and 26 repeat it. The day 7 branch after it is empty, so AddTopic(7) returns
            // an empty list, as do 14, 21 and 28.
            ModelExercise model = new ModelExercise();
            model.setKeyName("crunch");
            model.setName("Crunch");
            model.setDescription(getResources().getString(R.string.crunch_description));
            model.setDetail(getResources().getString(R.string.crunch_detail));
            model.setSet(20);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(20);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(20);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(20);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(20);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 7)
        {

        }
        else if(Day == 8)
        {
            // Day 8 opens the second week and raises every count from 20 to 30. The exercises and
            // their order match day 2. The day 7 branch just above produced no entries.
            ModelExercise model = new ModelExercise();
            model.setKeyName("situp");
            model.setName("Situp");
            model.setDescription(getResources().getString(R.string.situp_description));
            model.setDetail(getResources().getString(R.string.situp_detail));
            model.setSet(30);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(30);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(30);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(30);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(30);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 9)
        {
            // Day 9 mirrors day 3 at the second-week level: Plank with set 1 and time 30, then
            // Side Plank, Crunch, Squats and Lunge, each 30.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(30);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(30);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(30);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(30);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("lunge");
            model4.setName("Lunge");
            model4.setDescription(getResources().getString(R.string.lunge_description));
            model4.setDetail(getResources().getString(R.string.lunge_detail));
            model4.setSet(30);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 10)
        {
            // Day 10 mirrors day 4: Side Plank, Situp, Lunge, Squats and Jumping Jack, each with
            // set 30 and time 0.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(30);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("situp");
            model1.setName("Situp");
            model1.setDescription(getResources().getString(R.string.situp_description));
            model1.setDetail(getResources().getString(R.string.situp_detail));
            model1.setSet(30);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("lunge");
            model2.setName("Lunge");
            model2.setDescription(getResources().getString(R.string.lunge_description));
            model2.setDetail(getResources().getString(R.string.lunge_detail));
            model2.setSet(30);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(30);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(30);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 11)
        {

            // Day 11 mirrors day 5 with 30 in place of 20. Plank is again the second entry, with
            // set 1 and time 30.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(30);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("plank");
            model1.setName("Plank");
            model1.setDescription(getResources().getString(R.string.plank_description));
            model1.setDetail(getResources().getString(R.string.plank_detail));
            model1.setSet(1);
            model1.setTime(30);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("pelvic_tilt");
            model2.setName("Pelvic Tilt");
            model2.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model2.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model2.setSet(30);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(30);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(30);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 12)
        {
            // Day 12 mirrors day 6: Crunch, Pelvic Tilt, Side Plank, Squats and Jumping Jack, each
            // 30.
            ModelExercise model = new ModelExercise();
            model.setKeyName("crunch");
            model.setName("Crunch");
            model.setDescription(getResources().getString(R.string.crunch_description));
            model.setDetail(getResources().getString(R.string.crunch_detail));
            model.setSet(30);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(30);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(30);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(30);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(30);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 13)
        {
            // Day 13 uses the exercises and order of day 1 at 30: Plank (set 1, time 30), Side
            // Plank, Crunch, Jumping Jack, Squats. Weeks two to four therefore open with the day 2
            // set and close on the day 1 set, while week one opens with day 1.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(30);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(30);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(30);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("jumpingjack");
            model3.setName("Jumping Jack");
            model3.setDescription(getResources().getString(R.string.jumpingjack_description));
            model3.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model3.setSet(30);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("squats");
            model4.setName("Squats");
            model4.setDescription(getResources().getString(R.string.squats_description));
            model4.setDetail(getResources().getString(R.string.squats_detail));
            model4.setSet(30);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 14)
        {
        }
        else if(Day == 15)
        {
            // Day 15 begins the third week at 40, after the empty day 14 branch that returns no
            // entries. The order is the same as on days 2 and 8.
            ModelExercise model = new ModelExercise();
            model.setKeyName("situp");
            model.setName("Situp");
            model.setDescription(getResources().getString(R.string.situp_description));
            model.setDetail(getResources().getString(R.string.situp_detail));
            model.setSet(40);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(40);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(40);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(40);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(40);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 16)
        {
            // Day 16 has the same order as days 3 and 9, with Plank at set 1 and time 40 and the
            // other four at set 40.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(40);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(40);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(40);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(40);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("lunge");
            model4.setName("Lunge");
            model4.setDescription(getResources().getString(R.string.lunge_description));
            model4.setDetail(getResources().getString(R.string.lunge_detail));
            model4.setSet(40);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 17)
        {
            // Day 17 has the same order as days 4 and 10, with each entry at set 40 and time 0.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(40);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("situp");
            model1.setName("Situp");
            model1.setDescription(getResources().getString(R.string.situp_description));
            model1.setDetail(getResources().getString(R.string.situp_detail));
            model1.setSet(40);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("lunge");
            model2.setName("Lunge");
            model2.setDescription(getResources().getString(R.string.lunge_description));
            model2.setDetail(getResources().getString(R.string.lunge_detail));
            model2.setSet(40);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(40);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(40);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 18)
        {
            // Day 18 has the same order as days 5 and 11, with Plank second at set 1 and time 40.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(40);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("plank");
            model1.setName("Plank");
            model1.setDescription(getResources().getString(R.string.plank_description));
            model1.setDetail(getResources().getString(R.string.plank_detail));
            model1.setSet(1);
            model1.setTime(40);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("pelvic_tilt");
            model2.setName("Pelvic Tilt");
            model2.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model2.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model2.setSet(40);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(40);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(40);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 19)
        {
            // Day 19 has the same order as days 6 and 12, each at 40.
            ModelExercise model = new ModelExercise();
            model.setKeyName("crunch");
            model.setName("Crunch");
            model.setDescription(getResources().getString(R.string.crunch_description));
            model.setDetail(getResources().getString(R.string.crunch_detail));
            model.setSet(40);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(40);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(40);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(40);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(40);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 20)
        {
            // Day 20 has the same entries and order as days 1 and 13, with Plank timed at 40.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(40);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(40);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(40);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("jumpingjack");
            model3.setName("Jumping Jack");
            model3.setDescription(getResources().getString(R.string.jumpingjack_description));
            model3.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model3.setSet(40);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("squats");
            model4.setName("Squats");
            model4.setDescription(getResources().getString(R.string.squats_description));
            model4.setDetail(getResources().getString(R.string.squats_detail));
            model4.setSet(40);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 21)
        {
        }
        else if(Day == 22)
        {
            // Day 22 starts the fourth week at 50, after the empty day 21 branch. The order is as
            // on days 2, 8 and 15.
            ModelExercise model = new ModelExercise();
            model.setKeyName("situp");
            model.setName("Situp");
            model.setDescription(getResources().getString(R.string.situp_description));
            model.setDetail(getResources().getString(R.string.situp_detail));
            model.setSet(50);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(50);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 23)
        {
            // Day 23 has the order of days 3, 9 and 16, with Plank at set 1 and time 50.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(50);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(50);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("lunge");
            model4.setName("Lunge");
            model4.setDescription(getResources().getString(R.string.lunge_description));
            model4.setDetail(getResources().getString(R.string.lunge_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 24)
        {
            // Day 24 has the order of days 4, 10 and 17, with every entry at 50.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(50);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("situp");
            model1.setName("Situp");
            model1.setDescription(getResources().getString(R.string.situp_description));
            model1.setDetail(getResources().getString(R.string.situp_detail));
            model1.setSet(50);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("lunge");
            model2.setName("Lunge");
            model2.setDescription(getResources().getString(R.string.lunge_description));
            model2.setDetail(getResources().getString(R.string.lunge_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 25)
        {
            // Day 25 has the order of days 5, 11 and 18, with Plank second at time 50.
            ModelExercise model = new ModelExercise();
            model.setKeyName("side_plank");
            model.setName("Side Plank");
            model.setDescription(getResources().getString(R.string.side_plank_description));
            model.setDetail(getResources().getString(R.string.side_plank_detail));
            model.setSet(50);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("plank");
            model1.setName("Plank");
            model1.setDescription(getResources().getString(R.string.plank_description));
            model1.setDetail(getResources().getString(R.string.plank_detail));
            model1.setSet(1);
            model1.setTime(50);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("pelvic_tilt");
            model2.setName("Pelvic Tilt");
            model2.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model2.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("lunge");
            model3.setName("Lunge");
            model3.setDescription(getResources().getString(R.string.lunge_description));
            model3.setDetail(getResources().getString(R.string.lunge_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 26)
        {
            // Day 26 has the order of days 6, 12 and 19, at 50.
            ModelExercise model = new ModelExercise();
            model.setKeyName("crunch");
            model.setName("Crunch");
            model.setDescription(getResources().getString(R.string.crunch_description));
            model.setDetail(getResources().getString(R.string.crunch_detail));
            model.setSet(50);
            model.setTime(0);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("pelvic_tilt");
            model1.setName("Pelvic Tilt");
            model1.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model1.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model1.setSet(50);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("side_plank");
            model2.setName("Side Plank");
            model2.setDescription(getResources().getString(R.string.side_plank_description));
            model2.setDetail(getResources().getString(R.string.side_plank_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("squats");
            model3.setName("Squats");
            model3.setDescription(getResources().getString(R.string.squats_description));
            model3.setDetail(getResources().getString(R.string.squats_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("jumpingjack");
            model4.setName("Jumping Jack");
            model4.setDescription(getResources().getString(R.string.jumpingjack_description));
            model4.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 27)
        {
            // Day 27 has the order of days 1, 13 and 20, at 50. The day 28 branch after it is
            // empty.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(50);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(50);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("jumpingjack");
            model3.setName("Jumping Jack");
            model3.setDescription(getResources().getString(R.string.jumpingjack_description));
            model3.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("squats");
            model4.setName("Squats");
            model4.setDescription(getResources().getString(R.string.squats_description));
            model4.setDetail(getResources().getString(R.string.squats_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

        }
        else if(Day == 28)
        {
        }
        else if(Day == 29)
        {
            // Day 29 keeps the level at 50 instead of raising it. It is one of the two seven-entry
            // days: Plank, Side Plank, Crunch, Pelvic Tilt, Lunge, Jumping Jack and Squats. That
            // covers every key name used in the plan except situp.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(50);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(50);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("crunch");
            model2.setName("Crunch");
            model2.setDescription(getResources().getString(R.string.crunch_description));
            model2.setDetail(getResources().getString(R.string.crunch_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("pelvic_tilt");
            model3.setName("Pelvic Tilt");
            model3.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model3.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("lunge");
            model4.setName("Lunge");
            model4.setDescription(getResources().getString(R.string.lunge_description));
            model4.setDetail(getResources().getString(R.string.lunge_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

            // model5 and model6 appear only on the two seven-entry days; every other day stops at
            // model4.
            ModelExercise model5 = new ModelExercise();
            model5.setKeyName("jumpingjack");
            model5.setName("Jumping Jack");
            model5.setDescription(getResources().getString(R.string.jumpingjack_description));
            model5.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model5.setSet(50);
            model5.setTime(0);
            Topic.add(model5);

            ModelExercise model6 = new ModelExercise();
            model6.setKeyName("squats");
            model6.setName("Squats");
            model6.setDescription(getResources().getString(R.string.squats_description));
            model6.setDetail(getResources().getString(R.string.squats_detail));
            model6.setSet(50);
            model6.setTime(0);
            Topic.add(model6);

        }
        else if(Day == 30)
        {
            // Day 30 is the last case handled. It holds the same seven exercises as day 29 at 50,
            // in a different order: Pelvic Tilt comes before Crunch, and Squats comes before
            // Jumping Jack.
            ModelExercise model = new ModelExercise();
            model.setKeyName("plank");
            model.setName("Plank");
            model.setDescription(getResources().getString(R.string.plank_description));
            model.setDetail(getResources().getString(R.string.plank_detail));
            model.setSet(1);
            model.setTime(50);
            Topic.add(model);

            ModelExercise model1 = new ModelExercise();
            model1.setKeyName("side_plank");
            model1.setName("Side Plank");
            model1.setDescription(getResources().getString(R.string.side_plank_description));
            model1.setDetail(getResources().getString(R.string.side_plank_detail));
            model1.setSet(50);
            model1.setTime(0);
            Topic.add(model1);

            ModelExercise model2 = new ModelExercise();
            model2.setKeyName("pelvic_tilt");
            model2.setName("Pelvic Tilt");
            model2.setDescription(getResources().getString(R.string.pelvic_tilt_description));
            model2.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
            model2.setSet(50);
            model2.setTime(0);
            Topic.add(model2);

            ModelExercise model3 = new ModelExercise();
            model3.setKeyName("crunch");
            model3.setName("Crunch");
            model3.setDescription(getResources().getString(R.string.crunch_description));
            model3.setDetail(getResources().getString(R.string.crunch_detail));
            model3.setSet(50);
            model3.setTime(0);
            Topic.add(model3);

            ModelExercise model4 = new ModelExercise();
            model4.setKeyName("lunge");
            model4.setName("Lunge");
            model4.setDescription(getResources().getString(R.string.lunge_description));
            model4.setDetail(getResources().getString(R.string.lunge_detail));
            model4.setSet(50);
            model4.setTime(0);
            Topic.add(model4);

            ModelExercise model5 = new ModelExercise();
            model5.setKeyName("squats");
            model5.setName("Squats");
            model5.setDescription(getResources().getString(R.string.squats_description));
            model5.setDetail(getResources().getString(R.string.squats_detail));
            model5.setSet(50);
            model5.setTime(0);
            Topic.add(model5);

            ModelExercise model6 = new ModelExercise();
            model6.setKeyName("jumpingjack");
            model6.setName("Jumping Jack");
            model6.setDescription(getResources().getString(R.string.jumpingjack_description));
            model6.setDetail(getResources().getString(R.string.jumpingjack_detail));
            model6.setSet(50);
            model6.setTime(0);
            Topic.add(model6);

        }
        // Reached for every Day value, including the empty days and values outside 1 to 30.
        // Callers always get a list and should check its size before reading entries.
        return Topic;
    }

}
