/*
 * Shows one exercise's picture, amount, detail and description. onCreate reads the exercise from
 * the intent and sets the title from it, then finds the views and only then fills them, so the
 * extra must be present before anything else runs. The up arrow in the action bar closes the
 * screen.
 */
package weldator.com;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import weldator.com.Database.ModelMaster.ModelExercise;

import java.io.File;

/**
 * Details of one exercise, opened from a row of ExerciseList with the row's model as the
 * "modelExercise" extra.
 */
public class ExercisesSuggestion extends BaseActivity {
    ModelExercise modelExercise;
    ImageView TopicIV;
    TextView SetTimeTV, DetailTV, DescriptionTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_suggestion);
        modelExercise = getIntent().getParcelableExtra("modelExercise");
        setTitle(modelExercise.getName());
        setWidget();
        setEvent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Must run before setEvent, because setEvent writes into the fields found here.
     */
    private void setWidget() {
        TopicIV = findViewById(R.id.TopicIV);
        SetTimeTV = findViewById(R.id.SetTimeTV);
        DetailTV = findViewById(R.id.DetailTV);
        DescriptionTV = findViewById(R.id.DescriptionTV);
    }

    private void setEvent() {
        // The same asset image and "xN" / "N sec" wording as the row in ExerciseAdapter.
        Uri imageUri = Uri.fromFile(new File("//android_asset/image/" + modelExercise.getKeyName() + ".png"));
        Glide.with(this)
                .load(imageUri)
                .centerCrop()
                .into(TopicIV);
        // A Time of 0 marks a counted exercise: Plank with 20 seconds shows "20 sec", while an
        // exercise with Time 0 and Set 20 shows "x20".
        if (modelExercise.getTime() == 0) {
            SetTimeTV.setText("x" + modelExercise.getSet());
        } else {
            SetTimeTV.setText(modelExercise.getTime() + " sec");
        }
        DetailTV.setText(modelExercise.getDetail());
        DescriptionTV.setText(modelExercise.getDescription());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow closes the screen; every item still goes on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
