/*
 * Shows and edits the app's settings screen: voice and soundtrack switches, height and weight
 * units, the language choice, and a link to the store listing. On creation, the inherited setting
 * state is loaded and the database opened. The views are then bound and exercise descriptions
 * rewritten in the current language. Finally, the controls are filled from the inherited fields
 * and their listeners attached. Each change updates the matching inherited field (Voice,
 * Soundtrack, UnitHeight, UnitWeight) and writes it straight to the shared preferences `sp`, so
 * other screens reading those fields or keys see the new value.
 */
package weldator.com.Setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import weldator.com.BaseActivity;
import weldator.com.Database.ModelMaster.ModelExercise;
import weldator.com.R;

import java.util.Locale;

public class Setting extends BaseActivity {

    /**
     * Cards for each unit option; tapping one selects that unit, and the selected card is painted
     * in the accent colour.
     */
    CardView FtCV, CmCV, InCV, KgCV, LbCV;
    /**
     * Labels inside the unit cards, coloured white on the selected card and black on the others.
     */
    TextView FtTV, CmTV, InTV, KgTV, LbTV;
    /**
     * Tappable rows: GoVersionLL opens the store listing, LanguageLL opens the language picker.
     */
    LinearLayout GoVersionLL, LanguageLL;
    TextView LanguageTV;
    Switch VoiceSW, SoundtrackSW;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: InitSetting precedes setEvent, which reads Voice, Soundtrack and the unit
        // fields. DatabaseOpen precedes setWidget, whose last step writes through
        // functionExercise. setWidget must bind every view before setEvent touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(getString(R.string.action_settings));
        InitSetting();
        database();
        setWidget();
        setEvent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void database() {
        DatabaseOpen();
    }

    private void setWidget() {
        GoVersionLL = findViewById(R.id.GoVersionLL);
        LanguageLL = findViewById(R.id.LanguageLL);
        LanguageTV = findViewById(R.id.LanguageTV);
        VoiceSW = findViewById(R.id.VoiceSW);
        SoundtrackSW = findViewById(R.id.SoundtrackSW);
        CmCV = findViewById(R.id.CmCV);
        FtCV = findViewById(R.id.FtCV);
        InCV = findViewById(R.id.InCV);
        KgCV = findViewById(R.id.KgCV);
        LbCV = findViewById(R.id.LbCV);
        CmTV = findViewById(R.id.CmTV);
        FtTV = findViewById(R.id.FtTV);
        InTV = findViewById(R.id.InTV);
        KgTV = findViewById(R.id.KgTV);
        LbTV = findViewById(R.id.LbTV);
        setTextLanguage();
    }

    /**
     * Sets the language label, then rewrites the stored detail and description of eight exercises
     * with strings resolved for the current locale.
     */
    private void setTextLanguage() {
        // English is the default, so any locale other than "th" shows English, for example "fr"
        // still reads English.
        LanguageTV.setText(getString(R.string.English));
        if (Locale.getDefault().getLanguage().equals("th")) {
            LanguageTV.setText(getString(R.string.Thai));
        } else if (Locale.getDefault().getLanguage().equals("en")) {
            LanguageTV.setText(getString(R.string.English));
        }
        // Each exercise is keyed by its name ("plank", "side_plank", and so on); both texts come
        // from the resource set matching the active locale.
        ModelExercise model = new ModelExercise();
        model.setDetail(getResources().getString(R.string.plank_detail));
        model.setDescription(getResources().getString(R.string.plank_description));
        functionExercise.updateDescription(model, "plank");

        ModelExercise model1 = new ModelExercise();
        model1.setDetail(getResources().getString(R.string.side_plank_detail));
        model1.setDescription(getResources().getString(R.string.side_plank_description));
        functionExercise.updateDescription(model1, "side_plank");

        ModelExercise model2 = new ModelExercise();
        model2.setDescription(getResources().getString(R.string.crunch_description));
        model2.setDetail(getResources().getString(R.string.crunch_detail));
        functionExercise.updateDescription(model2, "crunch");

        ModelExercise model3 = new ModelExercise();
        model3.setDescription(getResources().getString(R.string.jumpingjack_description));
        model3.setDetail(getResources().getString(R.string.jumpingjack_detail));
        functionExercise.updateDescription(model3, "jumpingjack");

        ModelExercise model4 = new ModelExercise();
        model4.setDescription(getResources().getString(R.string.squats_description));
        model4.setDetail(getResources().getString(R.string.squats_detail));
        functionExercise.updateDescription(model4, "squats");

        ModelExercise model5 = new ModelExercise();
        model5.setDescription(getResources().getString(R.string.situp_description));
        model5.setDetail(getResources().getString(R.string.situp_detail));
        functionExercise.updateDescription(model5, "situp");

        ModelExercise model6 = new ModelExercise();
        model6.setDescription(getResources().getString(R.string.pelvic_tilt_description));
        model6.setDetail(getResources().getString(R.string.pelvic_tilt_detail));
        functionExercise.updateDescription(model6, "pelvic_tilt");

        ModelExercise model7 = new ModelExercise();
        model7.setDescription(getResources().getString(R.string.lunge_description));
        model7.setDetail(getResources().getString(R.string.lunge_detail));
        functionExercise.updateDescription(model7, "lunge");
    }

    private void setEvent() {
        // The switches are set before their listeners exist, so these calls do not fire
        // onCheckedChanged and write the same values back to preferences.
        VoiceSW.setChecked(Voice);
        SoundtrackSW.setChecked(Soundtrack);
        // Paints the unit cards from the loaded UnitHeight and UnitWeight, which must be non-null
        // here because the paint methods call equals on them.
        setUnitHeight();
        setUnitWeight();
        LanguageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preselected index must match the order of the Language array below: 0 is
                // Thai and 1 is English. Any locale other than Thai falls back to 1.
                int check = 1;
                if (Locale.getDefault().getLanguage().equals("th")) {
                    check = 0;
                } else if (Locale.getDefault().getLanguage().equals("en")) {
                    check = 1;
                }
                String[] Language = {getString(R.string.Thai), getString(R.string.English)};
                AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
                builder.setSingleChoiceItems(Language, check, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The tapped index maps back to a locale code, so Thai at index 0 becomes
                        // "th". The dialog closes right after a single tap, with no confirm
                        // button.
                        if (which == 0) {
                            setLanguage("th");
                        } else if (which == 1) {
                            setLanguage("en");
                        }
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
        VoiceSW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps the inherited field in step with the switch, then persists it under
                // "Voice"; commit writes synchronously before returning.
                Voice = b;
                editor = sp.edit();
                editor.putBoolean("Voice", Voice);
                editor.commit();
            }
        });
        SoundtrackSW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same pattern as the voice switch, stored under the "Soundtrack" key.
                Soundtrack = b;
                editor = sp.edit();
                editor.putBoolean("Soundtrack", Soundtrack);
                editor.commit();
            }
        });
        GoVersionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme asks a store app to open the listing for package
                // weldator.com.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=weldator.com")));
            }
        });
        CmCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each unit card follows the same three steps: set the field, repaint the cards,
                // then persist both units.
                UnitHeight = "Cm";
                setUnitHeight();
                setSetting();
            }
        });
        FtCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitHeight = "Ft";
                setUnitHeight();
                setSetting();
            }
        });
        InCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitHeight = "In";
                setUnitHeight();
                setSetting();
            }
        });
        KgCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitWeight = "Kg";
                setUnitWeight();
                setSetting();
            }
        });
        LbCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitWeight = "Lb";
                setUnitWeight();
                setSetting();
            }
        });
    }

    /**
     * Highlights whichever of Kg or Lb is current. The chosen card gets the accent background with
     * white text, and the other gets white with black text. Any other value leaves both cards
     * unchanged.
     */
    private void setUnitWeight() {
        if (UnitWeight.equals("Kg")) {
            KgCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            LbCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            KgTV.setTextColor(getResources().getColor(R.color.colorWhite));
            LbTV.setTextColor(getResources().getColor(R.color.colorBlack));
        } else if (UnitWeight.equals("Lb")) {
            KgCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            LbCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            KgTV.setTextColor(getResources().getColor(R.color.colorBlack));
            LbTV.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Same highlighting for three height options. For "Ft", the Ft card turns accent with white
     * text, while Cm and In turn white with black text. An unknown value repaints nothing.
     */
    private void setUnitHeight() {
        if (UnitHeight.equals("Cm")) {
            CmCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            FtCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            InCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            CmTV.setTextColor(getResources().getColor(R.color.colorWhite));
            FtTV.setTextColor(getResources().getColor(R.color.colorBlack));
            InTV.setTextColor(getResources().getColor(R.color.colorBlack));
        } else if (UnitHeight.equals("Ft")) {
            CmCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            FtCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            InCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            CmTV.setTextColor(getResources().getColor(R.color.colorBlack));
            FtTV.setTextColor(getResources().getColor(R.color.colorWhite));
            InTV.setTextColor(getResources().getColor(R.color.colorBlack));
        } else if (UnitHeight.equals("In")) {
            CmCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            FtCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            InCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            CmTV.setTextColor(getResources().getColor(R.color.colorBlack));
            FtTV.setTextColor(getResources().getColor(R.color.colorBlack));
            InTV.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Writes both unit keys on every call, so choosing a height also rewrites UnitWeight with its
     * current value; commit blocks until the write finishes.
     */
    private void setSetting() {
        editor = sp.edit();
        editor.putString("UnitWeight", UnitWeight);
        editor.putString("UnitHeight", UnitHeight);
        editor.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow, enabled in onCreate, closes this screen; the item is still passed
        // to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
