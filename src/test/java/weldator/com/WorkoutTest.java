package weldator.com;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.ModelMaster.ModelExercise;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /** Opens day 1's workout from the course, as the user would, with the speech engine ready. */
    static ExercisesAction startDayOne() throws Exception {
        MainActivity main = AppHost.launch();
        ExerciseList list = ExerciseListTest.openDay(main, 1).get();
        ExercisesAction action = Robolectric.buildActivity(ExercisesAction.class, ExerciseListTest.start(list)).setup().get();
        shadowOf(action.TTSSpeak).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return action;
    }

    @Test
    public void dayRunsToCompleteDay() throws Exception {
        ExercisesAction action = startDayOne();
        SharedPreferences setting = action.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        action.findViewById(R.id.SoundtrackFAB).performClick();
        action.findViewById(R.id.VoiceFAB).performClick();
        assertFalse(setting.getBoolean("Soundtrack", true));
        assertFalse(setting.getBoolean("Voice", true));
        boolean paused = false;
        Intent complete = null;
        while (complete == null) {
            if (action.findViewById(R.id.LayoutBreakRL).getVisibility() == View.VISIBLE) {
                action.findViewById(R.id.SkipCV).performClick();
            } else if (!paused) {
                // Pause and resume the first exercise.
                paused = true;
                action.findViewById(R.id.LayoutLoadLL).performClick();
                assertFalse(action.isPlay);
                action.findViewById(R.id.LayoutLoadLL).performClick();
                assertTrue(action.isPlay);
            }
            // Each pass of a clip lasts a second of the media engine's time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
            complete = shadowOf(AppHost.app()).getNextStartedActivity();
        }
        assertEquals(CompleteDay.class.getName(), complete.getComponent().getClassName());
        assertEquals(5, complete.getIntExtra("ExerciseSize", 0));
        assertTrue(complete.getIntExtra("Duration", 0) >= 20);
        // Every exercise is done and recorded once.
        Set<Long> done = new HashSet<>();
        for (ModelExercise e : action.functionExercise.getModelListByIndexDay(1)) {
            assertEquals(1, e.getActive());
            done.add(e.getId());
        }
        Set<Long> recorded = new HashSet<>();
        for (ModelEvent e : action.functionEvent.getModelList()) {
            recorded.add(e.getExerciseId());
        }
        assertEquals(5, action.functionEvent.getModelList().size());
        assertEquals(done, recorded);
    }

    /** What the screen's timers add to a count in 3.5 s; one timer ticking each second adds 4. */
    static int ticks(IntSupplier count) throws InterruptedException {
        int from = count.getAsInt();
        long end = System.currentTimeMillis() + 3500;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return count.getAsInt() - from;
    }

    @Test
    public void pauseAndPlayKeepOneTimerRunning() throws Exception {
        MainActivity main = AppHost.launch();
        HomeTest.finish(main, 1, 5);
        Intent dayTwo = ExerciseListTest.start(ExerciseListTest.openDay(main, 2).get());
        ActivityController<ExercisesAction> screen = Robolectric.buildActivity(ExercisesAction.class, dayTwo).setup();
        ExercisesAction action = screen.get();

        // Paused before the speech engine is ready, then played once the rest has begun.
        action.findViewById(R.id.StopPlayFAB).performClick();
        assertFalse(action.isPlay);
        shadowOf(action.TTSSpeak).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        action.findViewById(R.id.StopPlayFAB).performClick();
        assertTrue(ticks(() -> action.TimeCountSec) < 6);

        // The first exercise (sets) runs out; the app is left and reopened during the next rest.
        action.findViewById(R.id.SkipCV).performClick();
        for (int i = 0; i < 400 && action.findViewById(R.id.LayoutBreakRL).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(View.VISIBLE, action.findViewById(R.id.LayoutBreakRL).getVisibility());
        screen.pause().resume();
        action.findViewById(R.id.SkipCV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the running exercise takes it up again on one timer.
        action.findViewById(R.id.LayoutLoadLL).performClick();
        assertTrue(action.isPlay);
        assertTrue(ticks(() -> action.Duration) < 6);
    }
}
