/*
 * Shows the end-of-day summary screen: the day number, exercise count and duration from the
 * launching intent, a looping clapping sound when Soundtrack is on, and the latest stored height
 * and weight in the chosen units. The unit cards change UnitHeight or UnitWeight, repaint the
 * highlight, redraw both fields from the stored profile and write the units to shared preferences.
 * A photo from the camera or the gallery ends up as bytes in Data and is shown as the background.
 * Share saves a bitmap of ScreenRL to the media store and sends it, and Save converts the fields
 * back to cm and kg, inserts a new profile row and an optional image row, then repeats the day or
 * closes.
 */
package weldator.com;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.Database.ModelMaster.ModelProfile;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CompleteDay extends BaseActivity {
    /**
     * Filled from the intent extras in onCreate; Day also tags the saved image row and is passed
     * on when the day is repeated.
     */
    int Day , ExerciseSize, Duration;
    TextView DayTV , ExercisesTV, DurationTV;
    LinearLayout AddImageLL , ShareLL, RepeatLL, FinishLL;
    ImageView BgImageIV;

    TextView CmTV, FtTV , InTV;
    TextView KgTV, LbTV;
    CardView CmCV, FtCV , InCV;
    CardView KgCV, LbCV;

    MediaPlayer BGMP;

    /**
     * Bytes of the chosen photo; null until a photo is picked, and Save only inserts an image row
     * when this is non-null.
     */
    byte[] Data = null;
    EditText HeightEdt, WeightEdt;
    /**
     * Profile used to fill the height and weight fields; when it is null both fields start empty
     * and the unit cards change nothing in them.
     */
    ModelProfile modelProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_day);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");

        InitSetting();

        Intent intent = getIntent();
        // A missing "Day" extra gives 1 and a missing "ExerciseSize" gives 0.
        Day = intent.getIntExtra("Day", 1);
        ExerciseSize = intent.getIntExtra("ExerciseSize", 0);
        // Duration has not been assigned yet, so the default passed here is the int default 0.
        Duration = intent.getIntExtra("Duration", Duration);

        // database must run before setEvent, which reads modelProfile, and setWidget must run
        // before setEvent, which writes to and binds the views it finds.
        InitAudio();
        database();
        setWidget();
        setEvent();

        ActionBar actionBar = getSupportActionBar();
        // The up arrow is handled in onOptionsItemSelected, which saves with "Finish".
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
    private void InitAudio() {
        // The player is created whether or not Soundtrack is on, so onDestroy can release it
        // unconditionally; looping keeps it playing until then.
        BGMP = MediaPlayer.create(this, R.raw.audience_clapping_sound_effect);
        BGMP.setVolume(0.7f, 0.7f);
        BGMP.setLooping(true);
        if(Soundtrack){
            BGMP.start();
        }
    }
    private void database() {
        DatabaseOpen();
        // May be null when functionProfile returns nothing; every later use checks for that.
        modelProfile = functionProfile.getdataModelLast();
    }

    private void setWidget() {
        AddImageLL = findViewById(R.id.AddImageLL);
        ShareLL = findViewById(R.id.ShareLL);
        RepeatLL = findViewById(R.id.RepeatLL);
        FinishLL = findViewById(R.id.FinishLL);
        BgImageIV = findViewById(R.id.BgImageIV);
        DayTV = findViewById(R.id.DayTV);
        ExercisesTV = findViewById(R.id.ExercisesTV);
        DurationTV = findViewById(R.id.DurationTV);

        CmCV = findViewById(R.id.CmCV);
        FtCV = findViewById(R.id.FtCV);
        InCV = findViewById(R.id.InCV);
        KgCV = findViewById(R.id.KgCV);
        LbCV = findViewById(R.id.LbCV);

        CmTV = findViewById(R.id.CmTV);
        FtTV = findViewById(R.id.FtTV);
        InTV = findViewById(R.id.InTV);

        KgTV= findViewById(R.id.KgTV);
        LbTV= findViewById(R.id.LbTV);

        HeightEdt = findViewById(R.id.HeightEdt);
        WeightEdt = findViewById(R.id.WeightEdt);
    }
    private void setEvent() {
        DayTV.setText("Day " + Day);
        ExercisesTV.setText( ""+ ExerciseSize);
        DurationTV.setText(CountDuration(Duration));

        if(modelProfile != null){
            // setRefresh below rewrites both fields under the same null check, in the chosen units
            // with one decimal.
            HeightEdt.setText(String.format("%.2f", Double.parseDouble(modelProfile.getHeight())));
            WeightEdt.setText(String.format("%.2f", Double.parseDouble( modelProfile.getWeight())));
        }

        // The highlight is painted from the current unit settings before any card is tapped.
        setUnitHeight();
        setUnitWeight();
        setRefresh(HeightEdt,WeightEdt);

        // Each unit card sets its unit, repaints the highlight, redraws both fields from
        // modelProfile (so typed edits are replaced) and persists both units.
        CmCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnitHeight = "Cm";
                setUnitHeight();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();
            }
        });
        FtCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnitHeight = "Ft";
                setUnitHeight();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();
            }
        });
        InCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnitHeight = "In";
                setUnitHeight();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();
            }
        });
        KgCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnitWeight = "Kg";
                setUnitWeight();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();
            }
        });
        LbCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnitWeight = "Lb";
                setUnitWeight();
                setRefresh(HeightEdt,WeightEdt);
                setSetting();
            }
        });
        AddImageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSelectImage();
            }
        });

        ShareLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is inserted into the media store under the title "title" and the
                // returned content URI string is what gets shared.
                RelativeLayout ScreenRL = findViewById(R.id.ScreenRL);
                String pathofBmp =
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                loadBitmapFromView(ScreenRL), "title", null);
                // The media store answers null when it could not take the screenshot.
                if (pathofBmp == null) {
                    Alert("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง");
                    return;
                }
                Uri bmpUri = Uri.parse(pathofBmp);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(shareIntent, "แชร์บอกเพื่อนของคุณ"));
            }
        });

        RepeatLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat and Finish both go through Save, so neither leaves the screen unless both
                // fields hold a number.
                Save("Repeat");
            }
        });

        FinishLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save("Finish");
            }
        });
    }

    /**
     * Item 0 opens the camera; every other index takes the gallery branch.
     */
    private void DialogSelectImage(){
        String[] SelectImage = { getResources().getString(R.string.Take_photo) ,
                getResources().getString(R.string.Gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(SelectImage, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if( which == 0){
                    // The camera result comes back under RC_UPLOAD_CAMERA as a small bitmap in the
                    // "data" extra. The gallery result comes back under RC_UPLOAD_FILE as a content
                    // URI.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    startActivityForResult(Intent.createChooser(intent, "Take a picture with"), RC_UPLOAD_CAMERA);
                }else{
                    Intent intent = new Intent(
                            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, RC_UPLOAD_FILE);
                }
            }
        });
        builder.show();
    }
    /**
     * Turns the view's drawing cache on, builds a bitmap from it, then turns the cache off again.
     */
    public static Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap( v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so Data keeps any earlier photo.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case RC_UPLOAD_CAMERA: {
                    if (requestCode == RC_UPLOAD_CAMERA) {
                        // The camera's "data" extra holds a small bitmap; PNG is lossless, so the
                        // quality value 20 has no effect on the output.
                        Bundle extras = data.getExtras();
                        Bitmap ImageBitmap = (Bitmap) extras.get("data");

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        ImageBitmap.compress(Bitmap.CompressFormat.PNG, 20, stream);
                        Data = stream.toByteArray();
                        setImageUser();
                    }
                    break;
                }
                case RC_UPLOAD_FILE: {
                    // The picked image is resolved to a file path, shrunk to at most 640x480 at
                    // quality 20, then read back into Data. A pick that can't be resolved or
                    // shrunk adds no photo.
                    File resized = reSize(data.getData());
                    if (resized == null) break;
                    Uri pathUri = Uri.fromFile(resized);
                    // The stream is closed by try-with-resources; if reading fails Data keeps its
                    // previous value and setImageUser still redraws it.
                    try (InputStream iStream = getContentResolver().openInputStream(pathUri)) {
                        Data = getBytes(iStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setImageUser();
                    break;
                }
            }
        }

    }

    /**
     * Glide decodes the byte array and center-crops it into the background image view.
     */
    private void setImageUser() {
        Glide.with(this)
                .load(Data)
                .asBitmap()
                .centerCrop()
                .into(BgImageIV);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, writing only len bytes each
     * time so a short last chunk is not padded; the caller closes the stream.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }
    /**
     * Resolves the URI to a file path and lets Compressor write a shrunken copy; any exception
     * gives null, including a path of null, since new File(null) throws.
     */
    private File reSize(Uri path){
        File compressedImageFile=null;

        try {
            compressedImageFile = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(20)
                    .compressToFile(new File(getPath(path)));

        }catch (Exception e){

        }
        return compressedImageFile;

    }
    /**
     * Reads the DATA column of the first row for the URI; returns null when the resolver gives no
     * cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String s =  cursor.getString(column_index);
            cursor.close();
            return s;
        }
        return null;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow saves like Finish; when a field is invalid Save shows the error and the
        // screen stays open.
        if (item.getItemId() == android.R.id.home) {
            Save("Finish");
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        // Safe to call here because InitAudio always creates BGMP.
        BGMP.release();
        super.onDestroy();
    }

    /**
     * Writes both units with commit, which is synchronous, so the choice holds on the next screen.
     */
    private void setSetting() {
        editor = sp.edit();
        editor.putString("UnitWeight",UnitWeight);
        editor.putString("UnitHeight",UnitHeight);
        editor.commit();
    }
    /**
     * Values are computed from the stored cm and kg in modelProfile, never from the current text;
     * for example 70 kg shown in Lb gives 154.3.
     */
    private void setRefresh(EditText HeightEdt,EditText WeightEdt) {
        if(modelProfile != null){
            double Height = Double.parseDouble(modelProfile.getHeight());
            double Weight = Double.parseDouble(modelProfile.getWeight());

            if (!UnitHeight.equals("Cm")) {
                if (UnitHeight.equals("Ft")) {
                    // Stored height is centimetres. For example, 170 cm gives about 5.6 ft, or
                    // about 66.9 in.
                    Height  = Height * 0.032808399;
                } else if (UnitHeight.equals("In")) {
                    Height = Height * 0.393700787;
                }
            }

            if (!UnitWeight.equals("Kg")) {
                if (UnitWeight.equals("Lb")) {
                    Weight = Weight * 2.20462262;
                }
            }

            // A point, whatever the device's locale, so that Save can parse the text back.
            HeightEdt.setText(String.format(Locale.US,"%.1f",Height));
            WeightEdt.setText(String.format(Locale.US,"%.1f",Weight));
        }
    }
    /**
     * Inverse of the factors in setRefresh; for example 5.6 ft gives 170.688 cm, so a one-decimal
     * round trip of 170 cm comes back slightly off. An unknown unit returns the value as if it
     * were cm.
     */
    private double ConvertToCm(double Height) {
        if (!UnitHeight.equals("Cm")) {
            if (UnitHeight.equals("Ft")) {
                Height  = Height * 30.48;
            } else if (UnitHeight.equals("In")) {
                Height = Height * 2.54;
            }
        }
        return Height;
    }
    /**
     * For example 154.3 lb gives about 69.99 kg; any unit other than Lb returns the value
     * unchanged.
     */
    private double ConvertToKg(double Weight) {
        if (!UnitWeight.equals("Kg")) {
            if (UnitWeight.equals("Lb")) {
                Weight = Weight * 0.45359237;
            }
        }
        return Weight;
    }

    /**
     * The selected card gets the accent colour with white text and the other gets white with black
     * text; an unknown unit leaves the colours unchanged.
     */
    private void setUnitWeight() {
        if(UnitWeight.equals("Kg")){
            KgCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            LbCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));

            KgTV.setTextColor(getResources().getColor(R.color.colorWhite));
            LbTV.setTextColor(getResources().getColor(R.color.colorBlack));
        }else if(UnitWeight.equals("Lb")){
            KgCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            LbCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));

            KgTV.setTextColor(getResources().getColor(R.color.colorBlack));
            LbTV.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }
    /**
     * Same scheme as setUnitWeight across the three height cards.
     */
    private void setUnitHeight() {
        if(UnitHeight.equals("Cm")){
            CmCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            FtCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            InCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));

            CmTV.setTextColor(getResources().getColor(R.color.colorWhite));
            FtTV.setTextColor(getResources().getColor(R.color.colorBlack));
            InTV.setTextColor(getResources().getColor(R.color.colorBlack));
        }else if(UnitHeight.equals("Ft")){
            CmCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            FtCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            InCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));

            CmTV.setTextColor(getResources().getColor(R.color.colorBlack));
            FtTV.setTextColor(getResources().getColor(R.color.colorWhite));
            InTV.setTextColor(getResources().getColor(R.color.colorBlack));
        }else if(UnitHeight.equals("In")){
            CmCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            FtCV.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            InCV.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));

            CmTV.setTextColor(getResources().getColor(R.color.colorBlack));
            FtTV.setTextColor(getResources().getColor(R.color.colorBlack));
            InTV.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Height is checked first, so only one field shows an error at a time; a lone "." is rejected
     * because it would not parse as a number.
     */
    private void Save(String request) {
        if (!HeightEdt.getText().toString().isEmpty() && !HeightEdt.getText().toString().equals(".")) {
            if (!WeightEdt.getText().toString().isEmpty() && !WeightEdt.getText().toString().equals(".")) {
                double Height = ConvertToCm(new Double(HeightEdt.getText().toString()));
                double Weight = ConvertToKg(new Double(WeightEdt.getText().toString()));

                ModelProfile model = new ModelProfile();
                // One timestamp string from the device clock is shared by the profile row and the
                // image row.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String CreateDate = sdf.format(new Date());
                model.setCreateDate(CreateDate);
                model.setHeight( "" + Height );
                model.setWeight(  "" + Weight );
                // Each save inserts a new profile row rather than updating the last one.
                functionProfile.insert(model);

                if(Data != null){
                    ModelImage modelImage = new ModelImage();
                    modelImage.setCreateDate(CreateDate);
                    modelImage.setIndexDay(Day);
                    modelImage.setImage(Data);

                    functionImage.insert(modelImage);
                }

                // "Repeat" reopens ExercisesAction for the same Day; any other request just closes
                // this screen.
                if(request.equals("Repeat")){
                    Intent intent = new Intent(getApplicationContext(), ExercisesAction.class);
                    intent.putExtra("Day",Day);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
            } else {
                WeightEdt.requestFocus();
                WeightEdt.setError(getString(R.string.Error_input_number));
            }
        } else {
            HeightEdt.requestFocus();
            HeightEdt.setError(getString(R.string.Error_input_number));
        }
    }
}
