/*
 * Start-up screen that animates a title, obtains storage permissions, seeds the exercise table on
 * first run and then moves to MainActivity. CheckPermission calls TimerCount directly when
 * exercises already exist; otherwise it runs InsertExercise, whose completion calls TimerCount.
 * TimerCount opens MainActivity about two seconds later and closes this screen. If a permission is
 * refused, the screen finishes without going further.
 */
package weldator.com;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import weldator.com.Database.ModelMaster.ModelExercise;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CheckPermission extends BaseActivity {

   /**
    * Counts timer ticks; TimerCount launches MainActivity on the tick where this equals 2.
    */
   int count = 0;
   Timer T;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_check_permission);

      TextView FourWEEKSTV = findViewById(R.id.FourWEEKSTV);
      Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up_normal);
      FourWEEKSTV.startAnimation(slideUp);

      CheckPermission();



   }


   private void CheckPermission() {
      // Runtime permission requests exist only from Android M on; older versions grant them at
      // install, so the else branch goes straight to the database step.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

         Dexter.initialize(this);
         Dexter.checkPermissions(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
               if (report.areAllPermissionsGranted()) {
                  DatabaseOpen();

                  // A non-empty exercise table means seeding already happened, so it is skipped.
                  if (functionExercise.getModelList().size() > 0) {
                     TimerCount();
                  } else {
                     new InsertExercise().execute();
                  }

               } else {
                  // Any refused permission ends this screen, and the main screen is not opened.
                  finish();
               }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
               // Continues the request without showing the user an explanation.
               token.continuePermissionRequest();
            }
         }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

      } else {
         DatabaseOpen();
         if (functionExercise.getModelList().size() > 0) {
            TimerCount();
         } else {
            new InsertExercise().execute();
         }
      }
   }


   private void TimerCount() {
      T = new Timer();
      // The first tick runs at once and then one runs every 1000 ms. The ticks at 0 s and 1 s
      // raise count to 2, and the tick at 2 s opens MainActivity and cancels the timer.
      T.scheduleAtFixedRate(new TimerTask() {
         @Override
         public void run() {
            // Timer tasks run on a background thread, so the UI work is posted to the main thread.
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  if (count == 2) {
                     Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                     startActivity(intent);
                     finish();

                     T.cancel();
                  }
                  count++;

               }
            });
         }
      }, 0, 1000);

   }


   class InsertExercise extends AsyncTask<String, Double, String> {
      @Override
      protected void onPreExecute() {
         super.onPreExecute();

         // Empties the exercise table on the UI thread before the background loop runs, so the
         // table ends up holding only the rows inserted below.
         functionExercise.clear();

      }

      @Override
      protected String doInBackground(String... params) {

         // Builds days 1 to 30. Each record gets its day number, a creation timestamp taken at
         // insert time, and an active value of 0.
         for (int i = 0; i < 30; i++) {
            int IndexDay = (i + 1);

            ArrayList<ModelExercise> modelExerciseList = AddTopic(IndexDay);


            for (int e = 0; e < modelExerciseList.size(); e++) {

               SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
               String CreateDate = sdf.format(new Date());

               modelExerciseList.get(e).setCreateDate(CreateDate);
               modelExerciseList.get(e).setIndexDay(IndexDay);
               modelExerciseList.get(e).setActive(0);

               functionExercise.insert(modelExerciseList.get(e));

            }


         }
         return null;
      }

      @Override
      protected void onPostExecute(String unused) {
         super.onPostExecute(unused);

         // Runs on the UI thread after every row is inserted, so the countdown starts only once
         // seeding has finished.
         TimerCount();



      }
   }


}
