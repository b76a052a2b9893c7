/*
 * Exercises the profile tab: adding height and weight records through the add dialog, and the BMI
 * figure, band, title and charts those records produce. It also covers switching units inside the
 * dialog, deleting a record from the list, and re-adding the last record under a comma-decimal
 * locale. showProfile switches tabs and returns the laid-out fragment view. add fills and submits
 * the dialog, and returns it so a caller can see whether it stayed open. Both read the latest
 * dialog from ShadowDialog, so each must run right after the click that opens it.
 */
package weldator.com;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import weldator.com.Database.ModelMaster.ModelProfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Idling the main looper lets the tab's fragment swap run before the content frame is read;
     * the fragment's view then goes through AppHost.layOut before it is returned.
     */
    static View showProfile(MainActivity main) {
        main.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.layOut(main.getFragmentManager().findFragmentById(R.id.Content_frame).getView());
    }

    /**
     * Opens the add dialog from the floating button, fills both fields and taps Add; the dialog
     * closes when accepted and stays open with a field error when refused.
     */
    static Dialog add(View profile, String height, String weight) {
        profile.findViewById(R.id.AddProfileFAB).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.HeightEdt)).setText(height);
        ((EditText) dialog.findViewById(R.id.WeightEdt)).setText(weight);
        dialog.findViewById(R.id.AddBtn).performClick();
        return dialog;
    }

    @Test
    public void addShowsBandAndListAndDeleteRemoves() throws Exception {
        MainActivity main = AppHost.launch();
        View profile = showProfile(main);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ProfileNoDataRL).getVisibility());

        // An empty height is refused: the height field gets the Error_input_number message and the
        // dialog stays open until dismissed here.
        Dialog empty = add(profile, "", "65");
        assertEquals(main.getString(R.string.Error_input_number),
                ((EditText) empty.findViewById(R.id.HeightEdt)).getError().toString());
        assertTrue(empty.isShowing());
        empty.dismiss();
        assertFalse(add(profile, "170", "65").isShowing());

        assertEquals(View.GONE, profile.findViewById(R.id.ProfileNoDataRL).getVisibility());
        // 170 cm and 65 kg give 65 / 1.7² = 22.49, shown as 22.5, in the NORMAL band with the 18.5
        // title.
        assertEquals("22.5", HomeTest.text(profile, R.id.BMITV));
        assertEquals("NORMAL", HomeTest.text(profile, R.id.ResultBMITV));
        assertEquals(main.getString(R.string.bmi_title_18_5), HomeTest.text(profile, R.id.TitleBMITV));
        assertEquals("170.0 Cm", HomeTest.text(profile, R.id.HeightTV));
        // The BMI chart's first point holds the unrounded value, so it is compared with 22.49
        // within 0.01.
        assertEquals(22.49f, ((LineChart) profile.findViewById(R.id.GraphBMIPlotLC)).getData()
                .getDataSetByIndex(0).getEntries().get(0).getY(), 0.01f);

        // Units picked in the dialog show everywhere and are saved; records stay in cm and kg.
        profile.findViewById(R.id.AddProfileFAB).performClick();
        Dialog units = ShadowDialog.getLatestDialog();
        units.findViewById(R.id.CalendarCV).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2026, 0, 5);
        picker.findViewById(R.id.ChooseDatePickBtn).performClick();
        assertEquals("5 Jan 2026", ((TextView) units.findViewById(R.id.CreateDateTV)).getText().toString());
        units.findViewById(R.id.FtCV).performClick();
        units.findViewById(R.id.LbCV).performClick();
        // 170 cm / 30.48 = 5.58 ft, shown as 5.6, and 65 kg × 2.20462 = 143.3 lb; the tab's labels
        // follow the units picked in the open dialog.
        assertEquals("5.6 Ft", HomeTest.text(profile, R.id.HeightTV));
        assertEquals("143.3 Lb", HomeTest.text(profile, R.id.WeightTV));
        // The dialog's own weight field is converted as well, and the weight unit is saved under
        // UnitWeight in the Setting preferences.
        assertEquals("143.3", ((EditText) units.findViewById(R.id.WeightEdt)).getText().toString());
        assertEquals("Lb", main.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("UnitWeight", ""));
        // The height and weight charts are rebuilt in the picked units: 5.58 ft and 143.3 lb.
        assertEquals(5.58f, ((LineChart) profile.findViewById(R.id.GraphHeightPlotLC)).getData()
                .getDataSetByIndex(0).getEntries().get(0).getY(), 0.01f);
        assertEquals(143.3f, ((LineChart) profile.findViewById(R.id.GraphWeightPlotLC)).getData()
                .getDataSetByIndex(0).getEntries().get(0).getY(), 0.1f);
        ((EditText) units.findViewById(R.id.HeightEdt)).setText("6");
        ((EditText) units.findViewById(R.id.WeightEdt)).setText("200");
        // Entered in ft and lb, 6 and 200 must be stored in cm and kg: 6 × 30.48 = 182.88 and 200
        // / 2.20462 ≈ 90.718.
        units.findViewById(R.id.AddBtn).performClick();
        // The new record carries the picked day.
        ModelProfile stored = null;
        // The new record is found by the picked date's prefix, so the check does not depend on
        // list order.
        for (ModelProfile record : main.functionProfile.getModelList()) {
            if (record.getCreateDate().startsWith("2026-01-05")) stored = record;
        }
        assertNotNull(stored);
        assertEquals(182.88, Double.parseDouble(stored.getHeight()), 0.001);
        assertEquals(90.718, Double.parseDouble(stored.getWeight()), 0.001);

        RecyclerView records = profile.findViewById(R.id.ProfileRCV);
        // The list is laid out again so a view holder exists for position 0 before it is tapped.
        AppHost.layOut(profile);
        assertEquals(2, records.getAdapter().getItemCount());
        // Tapping a record asks for confirmation; once AppHost.confirm accepts it, both the stored
        // list and the adapter drop to one.
        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.confirm();
        assertEquals(1, main.functionProfile.getModelList().size());
        assertEquals(1, records.getAdapter().getItemCount());
    }

    @Test
    public void bmiBandsFromHighestDown() throws Exception {
        MainActivity main = AppHost.launch();
        // Each row is a weight for a 170 cm height, the expected band and the name of its title
        // string. BMI is weight / 2.89, so 50 gives 17.3, 60 gives 20.8, 68 gives 23.5, 75 gives
        // 26.0, 90 gives 31.1 and 105 gives 36.3.
        String[][] bands = {
                {"50", "UNDERWEIGHT", "bmi_title_15"}, {"60", "NORMAL", "bmi_title_18_5"},
                {"68", "NORMAL", "bmi_title_22_9"}, {"75", "OVERWEIGHT", "bmi_title_24_9"},
                {"90", "OBESE", "bmi_title_30"}, {"105", "EXTREMLY OBESE", "bmi_title_34_9"}};
        for (int i = 0; i < bands.length; i++) {
            ModelProfile record = new ModelProfile();
            // Each record is dated a day after the one before, so the record just inserted is the
            // latest both by date and by insertion, and its band is what the tab shows.
            record.setCreateDate("2026-01-0" + (i + 1) + " 08:00:00");
            record.setHeight("170");
            record.setWeight(bands[i][0]);
            main.functionProfile.insert(record);
            View profile = showProfile(main);
            // The weight is the assertion message, so a failure names the row.
            assertEquals(bands[i][0], bands[i][1], HomeTest.text(profile, R.id.ResultBMITV));
            // The expected title's string id is looked up by its name from the row's third column.
            int title = main.getResources().getIdentifier(bands[i][2], "string", main.getPackageName());
            assertEquals(main.getString(title), HomeTest.text(profile, R.id.TitleBMITV));
        }
    }

    /**
     * Under de-DE the default locale writes decimals with a comma, yet the dialog must prefill the
     * last height as 170.0, and accepting it unchanged must store a second record.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void addUnchangedUnderACommaLocaleStoresTheLastRecordAgain() throws Exception {
        MainActivity main = AppHost.launch();
        View profile = showProfile(main);
        add(profile, "170", "65");
        profile.findViewById(R.id.AddProfileFAB).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("170.0", ((EditText) again.findViewById(R.id.HeightEdt)).getText().toString());
        again.findViewById(R.id.AddBtn).performClick();
        assertEquals(2, main.functionProfile.getModelList().size());
    }
}
