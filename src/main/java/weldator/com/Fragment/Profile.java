/*
 * Shows the user's body profile: the latest saved height and weight, the BMI computed from them
 * with a colored category card, three line charts of BMI, height and weight over all saved
 * records, and a list of those records. Records are stored through functionProfile in centimetres
 * and kilograms as strings. This class converts them to the selected UnitHeight/UnitWeight only
 * when drawing, and the add dialog converts typed values back to centimetres and kilograms before
 * inserting. onResume calls InitSetting and then Load, which reloads modelProfile and
 * modelProfileList and redraws everything; the add dialog, its unit cards and its date picker call
 * Load again after changing state. The dialog's unit cards are fields assigned when the dialog
 * opens, so the unit-highlighting methods rely on ShowDialogAdd having assigned them.
 */
package weldator.com.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import weldator.com.Adap.ProfileAdapter;
import weldator.com.BaseFragment;
import weldator.com.Database.ModelMaster.ModelProfile;
import weldator.com.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Profile extends BaseFragment {
    RelativeLayout ResultBGCircleRL, ProfileNoDataRL;
    ImageView ResultBGIV;
    TextView ResultBMITV,TitleBMITV,DetailBMITV,WeightTV,HeightTV,BMITV,CmTV,FtTV,InTV,KgTV,LbTV;
    SeekBar BMISB;
    LineChart GraphBMIPlotLC, GraphWeightPlotLC, GraphHeightPlotLC;
    FloatingActionButton AddProfileFAB;
    /**
     * LayoutBMICV is part of the fragment layout; the five unit cards belong to the add dialog and
     * are reassigned each time it opens.
     */
    CardView LayoutBMICV, CmCV, FtCV, InCV, KgCV, LbCV;
    /**
     * Latest record from functionProfile.getdataModelLast(). When it is null, Load shows the
     * empty-state view, and setRefresh leaves the dialog fields as they are.
     */
    ModelProfile modelProfile;
    /**
     * All saved records, replaced on each Load. The charts use list positions as x values, and the
     * adapter shows the same list.
     */
    ArrayList<ModelProfile> modelProfileList= new ArrayList<>();
    RecyclerView ProfileRCV;
    LinearLayout NoFindLL;
    /**
     * The add dialog's date: today when the dialog opens, or the day picked in its calendar.
     */
    long timeinmili;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // The database is opened before widgets and listeners are set up. No data is read here,
        // because Load runs from onResume.
        database();
        setWidget(rootView);
        setEvent();
        // An ad is requested only when isPurchases reports no purchase.
        if(!isPurchases()){
            setAds(rootView);
        }
        return rootView;
    }

    private void setAds(View view) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = view.findViewById(R.id.adView);
        setListener(adView,adRequest);
    }

    private void setListener(final AdView ad, AdRequest adRequest) {
        // The ad stays hidden until onAdLoaded fires, so a request that never loads takes no
        // space. Closing the ad hides it again.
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

    private void database() {
        DatabaseOpen();
    }

    private void setWidget(View view) {
        BMISB = view.findViewById(R.id.BMISB);
        WeightTV  = view.findViewById(R.id.WeightTV);
        HeightTV  = view.findViewById(R.id.HeightTV);
        BMITV = view.findViewById(R.id.BMITV);
        ResultBMITV = view.findViewById(R.id.ResultBMITV);
        TitleBMITV = view.findViewById(R.id.TitleBMITV);
        DetailBMITV = view.findViewById(R.id.DetailBMITV);
        ResultBGIV = view.findViewById(R.id.ResultBGIV);
        ResultBGCircleRL = view.findViewById(R.id.ResultBGCircleRL);
        ProfileNoDataRL = view.findViewById(R.id.ProfileNoDataRL);
        LayoutBMICV = view.findViewById(R.id.LayoutBMICV);
        AddProfileFAB = view.findViewById(R.id.AddProfileFAB);

        GraphBMIPlotLC = view.findViewById(R.id.GraphBMIPlotLC);
        GraphWeightPlotLC = view.findViewById(R.id.GraphWeightPlotLC);
        GraphHeightPlotLC = view.findViewById(R.id.GraphHeightPlotLC);
        ProfileRCV = view.findViewById(R.id.ProfileRCV);
        NoFindLL = view.findViewById(R.id.NoFindLL);
    }
    private void setSetting(){
        // Saves both units together with commit, which writes synchronously, so the units chosen
        // in the dialog are saved before the tap handler returns.
        editor = sp.edit();
        editor.putString("UnitWeight",UnitWeight);
        editor.putString("UnitHeight",UnitHeight);
        editor.commit();
    }

    private void setEvent() {
        AddProfileFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogAdd();
            }
        });
    }
    /**
     * Refreshes both the latest record and the full list from functionProfile, then either fills
     * the BMI card, charts and list, or shows the empty-state view when no record exists.
     */
    private void Load() {
       modelProfile =  functionProfile.getdataModelLast();
       modelProfileList = functionProfile.getModelList();
       if(modelProfile != null){
           ProfileNoDataRL.setVisibility(View.GONE);
           double Height = Double.parseDouble(modelProfile.getHeight());
           double Weight = Double.parseDouble(modelProfile.getWeight());
           // Height is stored in centimetres, so it is divided by 100 to get metres. For 170 cm
           // and 65 kg: 1.7 × 1.7 = 2.89, and 65 / 2.89 ≈ 22.49.
           double HeightSquared = (Height/100)*(Height/100);
           double BMI = (Weight / HeightSquared);

           // The conversion happens after BMI is computed, so the chosen units change only the
           // displayed height and weight. For example, 170 cm × 0.032808399 ≈ 5.6 Ft, and 65 kg ×
           // 2.20462262 ≈ 143.3 Lb. Any other unit string shows the stored value unchanged.
           if(UnitHeight.equals("Cm")){}
           else if (UnitHeight.equals("Ft")) {
               Height*=0.032808399;
           }else if (UnitHeight.equals("In")) {
               Height*=0.393700787;
           }
           if(UnitWeight.equals("Kg")){}
           else if(UnitWeight.equals("Lb")){
               Weight*=2.20462262;
           }


           BMITV.setText(String.format("%,.1f",BMI));
           HeightTV.setText(String.format("%,.1f",Height)+" "+UnitHeight);
           WeightTV.setText(String.format("%,.1f",Weight)+" "+UnitWeight);

           // Maps a BMI of 15 to progress 0, and each 0.1 of BMI above that to one step. For
           // example, 22.49 gives (22.49 − 15) × 10 = 74.9, which is truncated to 74. The bar is
           // display-only, so it is disabled.
           BMISB.setProgress((int) ((BMI-15)*10));
           BMISB.setEnabled(false);


           // Bands are tested from the highest threshold down, so each BMI takes the first band it
           // reaches. For example, 22.49 fails 34.9, 30.0, 24.9 and 22.9, then matches 18.5 and
           // shows NORMAL. The 22.9 and 18.5 bands look the same but use different title and
           // detail strings. A stored height of 0 makes BMI infinite, which lands in the top band.
           if(BMI>=34.9){
               LayoutBMICV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorRed));
               ResultBGCircleRL.setBackgroundResource(R.drawable.bg_circle_red);
               ResultBMITV.setText("EXTREMLY OBESE");
               ResultBMITV.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
               ResultBGIV.setBackgroundResource(R.drawable.ic_extremly_obese);
               TitleBMITV.setText(getActivity().getResources().getString(R.string.bmi_title_34_9));
               DetailBMITV.setText(getActivity().getResources().getString(R.string.bmi_detail_34_9));
           }else if(BMI>=30.0){
               LayoutBMICV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorOrange));
               ResultBGCircleRL.setBackgroundResource(R.drawable.bg_circle_orange);
               ResultBMITV.setText("OBESE");
               ResultBMITV.setTextColor(getActivity().getResources().getColor(R.color.colorOrange));
               ResultBGIV.setBackgroundResource(R.drawable.ic_obese);
               TitleBMITV.setText(getActivity().getResources().getString(R.string.bmi_title_30));
               DetailBMITV.setText(getActivity().getResources().getString(R.string.bmi_detail_30));
           }else if(BMI>=24.9){
               LayoutBMICV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorYellow));
               ResultBGCircleRL.setBackgroundResource(R.drawable.bg_circle_yellow);
               ResultBMITV.setText("OVERWEIGHT");
               ResultBMITV.setTextColor(getActivity().getResources().getColor(R.color.colorYellow));
               ResultBGIV.setBackgroundResource(R.drawable.ic_overweight);
               TitleBMITV.setText(getActivity().getResources().getString(R.string.bmi_title_24_9));
               DetailBMITV.setText(getActivity().getResources().getString(R.string.bmi_detail_24_9));
           }else if(BMI>=22.9){
               LayoutBMICV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorGreen));
               ResultBGCircleRL.setBackgroundResource(R.drawable.bg_circle_green);
               ResultBMITV.setText("NORMAL");
               ResultBMITV.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
               ResultBGIV.setBackgroundResource(R.drawable.ic_normal);
               TitleBMITV.setText(getActivity().getResources().getString(R.string.bmi_title_22_9));
               DetailBMITV.setText(getActivity().getResources().getString(R.string.bmi_detail_22_9));
           }else if(BMI>=18.5){
               LayoutBMICV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorGreen));
               ResultBGCircleRL.setBackgroundResource(R.drawable.bg_circle_green);
               ResultBMITV.setText("NORMAL");
               ResultBMITV.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
               ResultBGIV.setBackgroundResource(R.drawable.ic_normal);
               TitleBMITV.setText(getActivity().getResources().getString(R.string.bmi_title_18_5));
               DetailBMITV.setText(getActivity().getResources().getString(R.string.bmi_detail_18_5));
           }else if(BMI<18.5){
               LayoutBMICV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorBlue));
               ResultBGCircleRL.setBackgroundResource(R.drawable.bg_circle_blue);
               ResultBMITV.setText("UNDERWEIGHT");
               ResultBMITV.setTextColor(getActivity().getResources().getColor(R.color.colorBlue));
               ResultBGIV.setBackgroundResource(R.drawable.ic_underweight);
               TitleBMITV.setText(getActivity().getResources().getString(R.string.bmi_title_15));
               DetailBMITV.setText(getActivity().getResources().getString(R.string.bmi_detail_15));
           }
           // Each chart is rebuilt from the freshly loaded modelProfileList in the current units.
           setLineChart(GraphBMIPlotLC);
           setLineChart(GraphHeightPlotLC);
           setLineChart(GraphWeightPlotLC);
           // The list adapter is rebuilt only on this branch, when a latest record exists.
           setProfileAdap();
       } else {
           ProfileNoDataRL.setVisibility(View.VISIBLE);
       }
    }

    /**
     * Builds a new adapter on every call and passes it the current units, so the list follows a
     * unit change made in the dialog. The "nothing found" view depends only on whether the list is
     * empty.
     */
    private void setProfileAdap() {
        if(modelProfileList.size()>0){
            NoFindLL.setVisibility(View.GONE);
        } else {
            NoFindLL.setVisibility(View.VISIBLE);
        }
        RecyclerView.Adapter adapter = new ProfileAdapter(getActivity(),getActivity(), modelProfileList,UnitHeight,UnitWeight);
        ProfileRCV.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ProfileRCV.setLayoutManager(layoutManager);
    }

    /**
     * Fills the dialog's fields from the latest record, converted to the current units, replacing
     * whatever the user had typed. For example, with Ft selected, 170 cm shows as "5.6".
     */
    private void setRefresh(EditText HeightEdt,EditText WeightEdt){
        if(modelProfile != null) {
            double Height = Double.parseDouble(modelProfile.getHeight());
            double Weight = Double.parseDouble(modelProfile.getWeight());

            if(UnitHeight.equals("Cm")){}
            else if (UnitHeight.equals("Ft")) {
                Height*=0.032808399;
            }else if (UnitHeight.equals("In")) {
                Height*=0.393700787;
            }
            if(UnitWeight.equals("Kg")){}
            else if(UnitWeight.equals("Lb")){
                Weight*=2.20462262;
            }

            // A point, whatever the device's locale, so that Add can parse the text back.
            HeightEdt.setText(String.format(Locale.US,"%.1f",Height));
            WeightEdt.setText(String.format(Locale.US,"%.1f",Weight));
        }
    }



    /**
     * Builds the add-record dialog. It preselects the current units, pre-fills the last height and
     * weight, and defaults the date to now. The date and unit cards update shared fields, and Add
     * converts the input to centimetres and kilograms, inserts it and reloads the fragment.
     */
    private void ShowDialogAdd(){
        SimpleDateFormat sdfShow = new SimpleDateFormat("d MMM yyyy");

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_profile);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final CardView CalendarCV =  dialog.findViewById(R.id.CalendarCV);
        CmCV =  dialog.findViewById(R.id.CmCV);
        FtCV =  dialog.findViewById(R.id.FtCV);
        InCV =  dialog.findViewById(R.id.InCV);
        KgCV =  dialog.findViewById(R.id.KgCV);
        LbCV =  dialog.findViewById(R.id.LbCV);
        CmTV  = dialog.findViewById(R.id.CmTV);
        FtTV  = dialog.findViewById(R.id.FtTV);
        InTV  = dialog.findViewById(R.id.InTV);
        KgTV  = dialog.findViewById(R.id.KgTV);
        LbTV  = dialog.findViewById(R.id.LbTV);


        final TextView CreateDateTV =  dialog.findViewById(R.id.CreateDateTV);
        final EditText HeightEdt = dialog.findViewById(R.id.HeightEdt);
        final EditText WeightEdt = dialog.findViewById(R.id.WeightEdt);
        Button AddBtn = dialog.findViewById(R.id.AddBtn);

        if(modelProfile != null) {
            HeightEdt.setText(String.format("%.2f",Double.parseDouble(modelProfile.getHeight())));
            WeightEdt.setText(String.format("%.2f",Double.parseDouble(modelProfile.getWeight())));
        }

        // These calls must come after the unit card fields above are assigned, because both
        // highlight methods use them.
        setUnitHeight();
        setUnitWeight();
        setRefresh(HeightEdt,WeightEdt);

        // Reset each time the dialog opens, so a date picked in an earlier dialog is not carried
        // over.
        timeinmili = Calendar.getInstance().getTimeInMillis();
        CreateDateTV.setText(""+sdfShow.format(new Date(timeinmili)));

        CalendarCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               setCalendar(CreateDateTV,getResources().getString(R.string.Title_Choose_date));
            }
        });

        CmCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit field is set first because setUnitHeight, Load and setRefresh all read
                // it. Load redraws the fragment behind the dialog in the new unit, setRefresh
                // rewrites both fields from the last record in that unit, and setSetting saves the
                // choice.
                UnitHeight = "Cm";
                setUnitHeight();
                Load();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();

            }
        });

        FtCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitHeight = "Ft";
                setUnitHeight();
                Load();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();

            }
        });
        InCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitHeight = "In";
                setUnitHeight();
                Load();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();

            }
        });
        // Works like the height cards: the weight unit is set, the card highlighted, the fragment
        // and dialog fields redrawn, then the unit saved.
        KgCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitWeight = "Kg";
                setUnitWeight();
                Load();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();

            }
        });
        LbCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnitWeight = "Lb";
                setUnitWeight();
                Load();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();
            }
        });
        AddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field or a lone "." is rejected with an error on that field, and the
                // dialog stays open. Height is checked before weight, so only the first failing
                // field is marked.
                if(HeightEdt.getText().toString().isEmpty() || HeightEdt.getText().toString().equals(".")){
                    HeightEdt.requestFocus();
                    HeightEdt.setError(getActivity().getString(R.string.Error_input_number));
                } else if(WeightEdt.getText().toString().isEmpty() || WeightEdt.getText().toString().equals(".")){
                    WeightEdt.requestFocus();
                    WeightEdt.setError(getActivity().getString(R.string.Error_input_number));
                } else {
                    // Typed values are in the selected units and are converted to the stored
                    // units. For example, 5.6 Ft × 30.48 = 170.688 cm, and 150 Lb × 0.45359237 ≈
                    // 68.04 kg.
                    double Height = ConvertToCm(new Double(HeightEdt.getText().toString()));
                    double Weight = ConvertToKg(new Double(WeightEdt.getText().toString()));
                    ModelProfile model = new ModelProfile();
                    // This is the same pattern setLineChart parses to build x-axis labels;
                    // changing one means changing the other. The date is the one the dialog shows.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String CreateDate  = sdf.format(new Date(timeinmili));
                    model.setCreateDate(CreateDate);
                    // Stored as the double's string form, which Load and setLineChart read back
                    // with Double.parseDouble.
                    model.setHeight(Height+"");
                    model.setWeight(Weight+"");
                    functionProfile.insert(model);
                    // The dialog closes before Load, and Load re-reads the database so the
                    // inserted record appears in the card, charts and list.
                    dialog.dismiss();
                    Load();
                }

            }
        });
        dialog.show();
    }

    /**
     * Reverses the display conversion: 30.48 cm per foot and 2.54 cm per inch, so a height
     * converted for display and back returns about the stored value. Any unit other than Ft or In
     * passes the value through unchanged.
     */
    private double ConvertToCm(double Height) {
        if(UnitHeight.equals("Cm")){}
        else if (UnitHeight.equals("Ft")) {
            Height*=30.48;
        }else if (UnitHeight.equals("In")) {
            Height*=2.54;
        }
        return Height;
    }

    /**
     * Only Lb is converted, at 0.45359237 kg per pound. Any other unit string returns the value
     * unchanged.
     */
    private double ConvertToKg(double Weight) {
        if(UnitWeight.equals("Kg")){}
        else if(UnitWeight.equals("Lb")){
            Weight*=0.45359237;
        }
        return Weight;
    }
    /**
     * Highlights the selected weight card with the accent color and white text and shows the other
     * card as white with black text. A unit other than Kg or Lb leaves both cards as they were. It
     * reads the dialog's card fields, so it works only after ShowDialogAdd has assigned them.
     */
    private void setUnitWeight(){
        if(UnitWeight.equals("Kg")){
            KgCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            LbCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            KgTV.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            LbTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
        } else if(UnitWeight.equals("Lb")){
            KgCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            LbCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            KgTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
            LbTV.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Works like setUnitWeight for the three height cards: the selected one gets the accent color,
     * and the other two get white backgrounds and black text.
     */
    private void setUnitHeight(){
        if(UnitHeight.equals("Cm")){
            CmCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            FtCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            InCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            CmTV.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            FtTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
            InTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
        } else if(UnitHeight.equals("Ft")){
            CmCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            FtCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            InCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            CmTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
            FtTV.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
            InTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
        } else if(UnitHeight.equals("In")){
            CmCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            FtCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            InCV.setCardBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            CmTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
            FtTV.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
            InTV.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
        }
    }
    /**
     * Opens a date picker dialog whose title is NameCalendar. Choosing a date updates the shared
     * timeinmili and the given label, then closes the picker.
     */
    private void setCalendar(final TextView DateTV, String NameCalendar) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        TextView NameCalendarTV =  dialog.findViewById(R.id.NameCalendarTV);
        final DatePicker datePicker = dialog.findViewById(R.id.datePicker);
        Button ChooseDatePickBtn = dialog.findViewById(R.id.ChooseDatePickBtn);
        NameCalendarTV.setText(NameCalendar);
        ChooseDatePickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day = datePicker.getDayOfMonth();
                // DatePicker months are 0-based like Calendar's, so the value passes straight
                // through. The time of day stays at the current time, and Add saves this moment.
                int month = datePicker.getMonth();
                int year =  datePicker.getYear();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat sdfShow = new SimpleDateFormat("d MMM yyyy");
                String formatedDateShow = sdfShow.format(calendar.getTime());
                timeinmili = calendar.getTimeInMillis();
                DateTV.setText(formatedDateShow);
                dialog.dismiss();
                // Load redraws the fragment from the database. The picked date does not change
                // what it shows, because only Add reads timeinmili.
                Load();
            }
        });
        dialog.show();
        // Dismissing the picker without choosing leaves timeinmili and the label unchanged.
        dialog.setCancelable(true);
    }
    /**
     * Rebuilds one chart from modelProfileList. Height, weight and BMI points are all computed
     * each time, but only the set that matches the passed chart is drawn. Labels on the x axis
     * come from each record's CreateDate.
     */
    private void setLineChart(final LineChart LC){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMM");
        ArrayList<String> xAxisLabel = new ArrayList<>();
        List<Entry> entriesHeight =  new ArrayList<Entry>();
        List<Entry>  entriesWeight = new ArrayList<Entry>();
        List<Entry>  entriesBMI = new ArrayList<Entry>();

        // Each record's x value is its list position, so points are evenly spaced in list order
        // rather than by time between records.
        for (int i=0;i<modelProfileList.size();i++){
            ModelProfile modelProfile = modelProfileList.get(i);
            double Height = Double.parseDouble(modelProfile.getHeight());
            double Weight = Double.parseDouble(modelProfile.getWeight());
            double HeightSquared = (Height/100)*(Height/100);
            // BMI uses the stored centimetres and kilograms before any unit conversion, so the BMI
            // chart looks the same in every unit.
            double BMI = (Weight / HeightSquared);
            // Height and weight are charted in the selected units, which their labels name.
            if (UnitHeight.equals("Ft")) Height*=0.032808399;
            else if (UnitHeight.equals("In")) Height*=0.393700787;
            if (UnitWeight.equals("Lb")) Weight*=2.20462262;
            entriesHeight.add(new Entry(i, (float) Height));
            entriesWeight.add(new Entry(i, (float) Weight));
            entriesBMI.add(new Entry(i, (float) BMI));
            // CreateDate is parsed with the same pattern Add writes and is reformatted as day plus
            // abbreviated month. If parsing fails, the error is discarded and no label is added
            // for that record.
            try {
                xAxisLabel.add(""+sdfDate.format(sdf.parse(modelProfile.getCreateDate())));
            } catch (Exception e) { }
        }
        LineData lineData = null;
        // The chart is chosen by comparing references with the three chart fields, not by looking
        // at its contents.
        if (LC == GraphBMIPlotLC) {
            lineData = new LineData(createSet("BMI",entriesBMI));
        } else if (LC == GraphHeightPlotLC) {
            lineData = new LineData(createSet("Height",entriesHeight));
        } else if (LC == GraphWeightPlotLC) {
            lineData = new LineData(createSet("Weight",entriesWeight));
        }
        Description description = new Description();
        description.setText("");
        LC.getLegend().setEnabled(false);
        LC.setData(lineData);
        LC.setDescription(description);
        LC.setTouchEnabled(true);
        LC.animateXY(2000, 2000);
        LC.setDrawMarkers(true);
        LC.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Tapping a point animates the view over 500 ms to center on that point, using the
                // axis of the tapped data set.
                LC.centerViewToAnimated(e.getX(),e.getY(),LC.getData().getDataSetByIndex(h.getDataSetIndex()).getAxisDependency(),500);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        XAxis xAxis = LC.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.colorBlack));
        xAxis.enableGridDashedLine(16f, 12f, 0f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorBlack));
        // IndexAxisValueFormatter labels each x position with the entry at that index in
        // xAxisLabel.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabel));
        YAxis yAxisRight = LC.getAxisRight();
        yAxisRight.setStartAtZero(true);
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setTextColor(getResources().getColor(R.color.colorWhite));
        YAxis yAxisLeft = LC.getAxisLeft();
        yAxisLeft.setStartAtZero(true);
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setTextColor(getResources().getColor(R.color.colorBlack));
        // This is set after setData because the visible range is measured against the loaded data.
        // At most three x units show at once, and the chart is dragged to see the rest.
        // moveViewToX then scrolls to the end of the list.
        LC.setVisibleXRangeMaximum(3);
        LC.setPinchZoom(true);
        LC.setDragEnabled(true);
        LC.setScaleEnabled(false);
        LC.setDrawGridBackground(false);
        LC.invalidate();
        LC.moveViewToX(entriesBMI.size());
    }
    /**
     * Styles one line data set. Its color is chosen by UnitSet: Height uses the primary color,
     * Weight uses the accent color, and any other name, such as "BMI", uses green. The value
     * labels add a matching unit suffix.
     */
    private LineDataSet createSet(final String UnitSet, List<Entry> entries) {
        // The data set label is null because the chart's legend is disabled.
        LineDataSet set = new LineDataSet(entries, null);
        set.setCircleRadius(4f);
        set.setLineWidth(3f);
        if(UnitSet.equals("Height")){
            set.setColor(getResources().getColor(R.color.colorPrimary));
            set.setCircleColor(getResources().getColor(R.color.colorPrimary));
        } else if(UnitSet.equals("Weight")){
            set.setColor(getResources().getColor(R.color.colorAccent));
            set.setCircleColor(getResources().getColor(R.color.colorAccent));
        } else {
            set.setColor(getResources().getColor(R.color.colorGreen));
            set.setCircleColor(getResources().getColor(R.color.colorGreen));
        }

        set.setValueTextColor(getResources().getColor(R.color.colorBlack));
        set.setValueTextSize(10f);
        set.setCircleColorHole(getResources().getColor(R.color.colorWhite));
        set.setDrawCircleHole(true);
        set.setDrawValues(true);
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The unit is read when each label is drawn, not when the set is created, so the
                // suffix is whatever UnitHeight or UnitWeight holds at draw time.
                String Unit = "";
                if(UnitSet.equals("Height")){
                    Unit = UnitHeight;
                } else if(UnitSet.equals("Weight")){
                    Unit = UnitWeight;
                } else {
                    Unit = "(BMI)";
                }
                // Rounds to a whole number with grouping, then adds the suffix with no space. For
                // example, height 170.4 with UnitHeight "Cm" gives "170Cm", and BMI 22.49 gives
                // "22(BMI)".
                String valueText = String.format("%,.0f", Double.parseDouble(value+""));
                return  valueText+Unit;
            }
        });
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawHighlightIndicators(false);
        set.setHighlightEnabled(true);
        set.setDrawFilled(true);
        set.setFormLineWidth(1f);
        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set.setHighLightColor(Color.RED);
        return set;
    }


    @Override
    public void onResume() {
        super.onResume();
        InitSetting();
        Load();
    }
}
