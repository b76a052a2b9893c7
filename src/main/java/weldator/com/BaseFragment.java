/*
 * Base fragment offering shared helpers to subclasses: a reusable blocking progress dialog,
 * opening four database helpers, reading user settings and a purchase flag from shared
 * preferences, a network check, and one-button alert dialogs. The helpers fill public fields that
 * subclasses use directly. DatabaseOpen must run before any function field is used, and
 * InitSetting before the setting fields are read. Each helper calls getActivity(), so they work
 * only while the fragment is attached.
 */
package weldator.com;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import weldator.com.Database.FunctionMaster.FunctionEvent;
import weldator.com.Database.FunctionMaster.FunctionExercise;
import weldator.com.Database.FunctionMaster.FunctionImage;
import weldator.com.Database.FunctionMaster.FunctionProfile;

public class BaseFragment extends Fragment {

   public int REQUEST_CAMERA = 0;

   /**
    * Created on first show and reused afterwards, so repeated calls never stack several dialogs.
    */
   private ProgressDialog mProgressDialog;

   /**
    * Holds whichever preference file was opened last: InitSetting points it at "Setting", and
    * isPurchases replaces it with "Other".
    */
   public SharedPreferences sp;
   public SharedPreferences.Editor editor;

   public FunctionProfile functionProfile;
   public FunctionEvent functionEvent;
   public FunctionExercise functionExercise;
   public FunctionImage functionImage;

   public boolean Voice, Soundtrack;
   public String UnitWeight, UnitHeight;

   public final int RC_UPLOAD_CAMERA = 101;
   public final int RC_UPLOAD_FILE = 102;


   public void showProgressDialog() {
      if (mProgressDialog == null) {
         mProgressDialog = new ProgressDialog(getActivity());
         mProgressDialog.setMessage("กำลังโหลด");
         mProgressDialog.setIndeterminate(true);
         // Not cancelable, so Back cannot close it; it stays up until hideProgressDialog runs,
         // which onStop also calls.
         mProgressDialog.setCancelable(false);
      }
      mProgressDialog.show();
   }

   public void hideProgressDialog() {
      // Does nothing when no dialog was ever created or it is already hidden.
      if (mProgressDialog != null && mProgressDialog.isShowing()) {
         mProgressDialog.dismiss();
      }
   }


   public void DatabaseOpen() {
      functionProfile = new FunctionProfile(getActivity());
      functionEvent = new FunctionEvent(getActivity());
      functionExercise = new FunctionExercise(getActivity());
      functionImage = new FunctionImage(getActivity());

      functionProfile.open();
      functionEvent.open();
      functionExercise.open();
      functionImage.open();
   }

   public void InitSetting() {
      // Defaults apply when a key is missing: voice and soundtrack on, weight in Kg, height in Cm.
      sp = getActivity().getSharedPreferences("Setting", Context.MODE_PRIVATE);
      Voice = sp.getBoolean("Voice", true);
      Soundtrack = sp.getBoolean("Soundtrack", true);
      UnitWeight = sp.getString("UnitWeight", "Kg");
      UnitHeight = sp.getString("UnitHeight", "Cm");
   }

   public boolean isPurchases() {
      sp = getActivity().getSharedPreferences("Other", Context.MODE_PRIVATE);
      // Returns false until true has been stored under isPurchases in the Other file.
      boolean Billing = sp.getBoolean("isPurchases", false);
      return Billing;
   }


   @Override
   public void onStop() {
      super.onStop();
      // Hiding here keeps a loading dialog from staying on screen after the user leaves the
      // fragment mid-load.
      hideProgressDialog();
   }

   public boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager
              = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
      // True only when an active network exists and reports itself connected; with no active
      // network the result is false.
      return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
   }

   public void NetWorkError() {
      final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle("แจ้งเตือน");
      builder.setMessage("โหลดข้อมูลล้มเหลว กรุณาตรวจสอบสัญญาณอินเทอร์เน็ต");
      builder.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
         @Override
         @TargetApi(Build.VERSION_CODES.JELLY_BEAN) public void onClick(DialogInterface dialog, int whichButton) {

         }
      });


      builder.show();
   }


   /**
    * Shows the given message under the same fixed title and OK button that NetWorkError uses; the
    * button only closes the dialog.
    */
   public void Alert(String String) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle("แจ้งเตือน");
      builder.setMessage(String);
      builder.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
         @Override
         @TargetApi(Build.VERSION_CODES.JELLY_BEAN) public void onClick(DialogInterface dialog, int whichButton) {

         }
      });


      builder.show();
   }

}
