/*
 * Shows every stored image of one day in a swipeable pager, with a page counter, the image's
 * capture time, and BMI and weight figures from the latest profile. onCreate reads the day
 * (yyyy-MM-dd) and a starting page from the intent. setAdapter then loads the day's list, builds
 * the pager and jumps to that page. The Index field follows the visible page through the page
 * listener, and the download and delete actions act on it, so it must stay within mImageList.
 * Deleting resets Index to 0 and rebuilds everything from the database through setAdapter.
 */
package weldator.com;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import weldator.com.Adap.SliderPhotoPreviewAdapter;
import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.Database.ModelMaster.ModelProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhotoPreview extends BaseActivity {
    ArrayList<ModelImage> mImageList = new ArrayList<>();
    ViewPager SlideViewPaper;
    TextView WeightTV, BMITV, CountTV, CreateDateTV;
    RelativeLayout ScreenShareRL;
    String CreateDate;
    /**
     * Position in mImageList of the page on screen. It starts from the intent's Index extra, which
     * defaults to 0.
     */
    int Index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        Intent intent = getIntent();
        CreateDate = intent.getStringExtra("CreateDate");
        Index = intent.getIntExtra("Index", 0);
        InitSetting();
        database();
        setWidget();
        setAdapter();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void database() {
        DatabaseOpen();
    }

    private void setWidget() {
        SlideViewPaper = findViewById(R.id.SlideViewPaper);
        WeightTV = findViewById(R.id.WeightTV);
        BMITV = findViewById(R.id.BMITV);
        CountTV = findViewById(R.id.CountTV);
        CreateDateTV = findViewById(R.id.CreateDateTV);
        ScreenShareRL = findViewById(R.id.ScreenShareRL);
    }

    private void setAdapter() {
        Date DateCurrent = null;
        try {
            // If CreateDate is missing or malformed, the parse throws, the exception is swallowed
            // and DateCurrent stays null, and that null is still passed to getModelToDayList.
            DateCurrent = new SimpleDateFormat("yyyy-MM-dd").parse(CreateDate);
        } catch (Exception ex) {
        }
        mImageList = functionImage.getModelToDayList(DateCurrent);
        SliderPhotoPreviewAdapter sliderAdapter = new SliderPhotoPreviewAdapter(this, mImageList, mImageList.size());
        SlideViewPaper.setAdapter(sliderAdapter);

        // Fills in the date for the pager's current item once, because a fresh adapter fires no
        // page selection for page 0. With an empty list, get throws and the labels keep their
        // previous text.
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = df.parse(mImageList.get(SlideViewPaper.getCurrentItem()).getCreateDate());
            SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy HH:mm น.");
            CreateDateTV.setText("" + sdf.format(date));
            setDetail();
        } catch (Exception e) {
        }
        // The listener is attached before setCurrentItem below, so jumping to a start page updates
        // the counter, date and details. It replaces the one from an earlier call.
        SlideViewPaper.clearOnPageChangeListeners();
        SlideViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CountTV.setText((position + 1) + "/" + mImageList.size());
                try {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = df.parse(mImageList.get(position).getCreateDate());
                    SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy HH:mm น.");
                    CreateDateTV.setText("" + sdf.format(date));
                    setDetail();
                } catch (Exception e) {
                }
                Index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setCurrentItem(0) on a pager already at page 0 fires no selection, so the counter is set
        // directly. Any other start fires onPageSelected. For example, Index 2 with three images
        // shows 3/3 and the third image's time.
        if (Index == 0) {
            CountTV.setText("1/" + mImageList.size());
        } else {
            SlideViewPaper.setCurrentItem(Index);
        }
    }

    /**
     * The figures come from the latest profile, not from the image on screen, so every page shows
     * the same values. BMI is computed before any unit change: height 170 and weight 65 give 65 /
     * 2.89 = 22.49, shown as 22.5(BMI). With Lb, the weight becomes 65 × 2.20462262 = 143.3Lb. Any
     * other UnitWeight shows the number unconverted. A non-numeric value throws
     * NumberFormatException, which both callers swallow.
     */
    private void setDetail() {
        ModelProfile modelProfile = functionProfile.getdataModelLast();
        double Height = Double.parseDouble(modelProfile.getHeight());
        double Weight = Double.parseDouble(modelProfile.getWeight());
        double HeightSquared = (Height / 100) * (Height / 100);
        double BMI = Weight / HeightSquared;
        BMITV.setText(String.format("%.1f", BMI) + "(BMI)");
        if (UnitWeight.equals("Kg")) {
        } else if (UnitWeight.equals("Lb")) {
            Weight = Weight * 2.20462262;
        }
        WeightTV.setText(String.format("%.1f", Weight) + UnitWeight);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.photo_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.action_download: {
                // An empty day is skipped. Otherwise the current image's stored bytes are decoded
                // and written to the app folder, and Alert shows the path or a failure message.
                if (mImageList.isEmpty()) break;
                if (validateFolder()) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(mImageList.get(Index).getImage(), 0, mImageList.get(Index).getImage().length);
                    String Path = saveBitmapToExternalStorage(bitmap);
                    Alert(Path != null ? "บันทึกลงเครื่องสำเร็จ เก็บไว้ใน :" + Path
                            : "เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง");
                } else {
                    Alert("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง");
                }
                break;
            }
            case R.id.action_share: {
                // Shares a capture of the ScreenShareRL view, labels included, rather than the raw
                // stored image. The capture is added to the device media store, and its content
                // URI is sent with ACTION_SEND through a chooser.
                String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(),
                        loadBitmapFromView(ScreenShareRL), "title", null);
                // The media store answers null when it could not take the capture.
                if (bitmapPath == null) {
                    Alert("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง");
                    break;
                }
                Uri bitmapUri = Uri.parse(bitmapPath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                startActivity(Intent.createChooser(intent, "แชร์บอกเพื่อนของคุณ"));
                break;
            }
            case R.id.action_delete: {
                if (mImageList.isEmpty()) break;
                AlertDialog.Builder builder = new AlertDialog.Builder(PhotoPreview.this);
                builder.setTitle("แจ้งเตือน");
                builder.setMessage("ลบภาพนี้ ?");
                builder.setPositiveButton("ลบ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by the current image's id. Index then goes back to 0, and
                        // setAdapter reloads the day's list and replaces the adapter and listener,
                        // so the pager restarts at the first remaining image.
                        functionImage.delete(mImageList.get(Index).getId());
                        Toast.makeText(getApplicationContext(), " ลบเรียบร้อย", Toast.LENGTH_SHORT).show();
                        Index = 0;
                        setAdapter();
                    }
                });
                builder.setNegativeButton("ยกเลิก", null);
                builder.show();
                break;
            }
        }
        // Each case breaks rather than returning true, so the superclass result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    public static Bitmap loadBitmapFromView(View v) {
        // The drawing cache is enabled only long enough for createBitmap to copy it, and the copy
        // is what gets returned.
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public String saveBitmapToExternalStorage(Bitmap bitmap) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The file name is the image's creation time in milliseconds since the epoch, as
        // IMG_<millis>.jpg. If the stored time does not parse, the value stays 0 and the name is
        // IMG_0.jpg. Saving the same image twice writes to the same file.
        long CreateDate = 0;
        try {
            CreateDate = sdf.parse(mImageList.get(Index).getCreateDate()).getTime();
        } catch (Exception ex) {
        }
        String Path = Environment.getExternalStorageDirectory() +
                "/WeldaTor/IMG_" + CreateDate + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(Path);
            // Written as JPEG at quality 100. A write error is logged and gives null, not the
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return Path;
    }

    private boolean validateFolder() {
        // True when the WeldaTor folder already exists or mkdirs creates it. A false result makes
        // the download action show its error instead of writing.
        boolean result = true;
        File folder = new File(Environment.getExternalStorageDirectory() + "/WeldaTor");
        if (!folder.exists()) {
            result = folder.mkdirs();
        }
        return result;
    }
}
