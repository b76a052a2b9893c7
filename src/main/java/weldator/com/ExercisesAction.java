/*
 * Runs one day's workout as a cycle of 15-second rests and exercises, with video, spoken counts,
 * beeps and a looping background track. onCreate loads the day's exercises, and once the
 * text-to-speech engine is ready the first rest starts while setNextStep loads the upcoming
 * exercise and loops its video as a preview. When a rest ends, NextStep shows the exercise screen,
 * starts the per-second exercise timer and plays the main video. A timed exercise ends when its
 * seconds run out; a set-based one ends when the player's track-change callbacks reach its set
 * count. Each finished exercise is written to the database and a new rest begins, and after the
 * last one CompleteDay opens with the day, the exercise count and the seconds spent exercising.
 */
package weldator.com;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.txusballesteros.widgets.FitChart;

import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.ModelMaster.ModelExercise;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ExercisesAction extends BaseActivity {

    String TAG = ExercisesAction.class.getName();

    LinearLayout LayoutLoadLL, LayoutNextStepLL;

    PlayerView VideoPV, VideoStepTopicPV;
    TextView NameTV, DetailTV, DescriptionTV, SetTimeTV, LoadStepTV, StepNameTV, StepTV, StepSetTimeTV, StepTimeCountTV, TitleTV;
    ProgressBar LoadExercisesPB;

    ImageView DisplayIV;

    /**
     * player shows the current exercise on VideoPV, and playerNext loops the upcoming one on
     * VideoStepTopicPV during the rest; each is stopped, released and replaced whenever a new
     * exercise is loaded into its view.
     */
    SimpleExoPlayer player, playerNext;
    /**
     * T runs the rest countdown and TScore the exercise phase; both tick every 1000 ms and post
     * their work through runOnUiThread, so the counters below are only changed on the UI thread.
     */
    Timer T, TScore;

    RelativeLayout LayoutBreakRL;
    CardView SkipCV;

    TextView TimeCountTV;
    FitChart TimeFC;

    ModelExercise modelExercise;

    ArrayList<ModelExercise> modelExerciseList = new ArrayList<>();
    /**
     * Position of the next exercise to load; setNextStep reads it and then increments it, so
     * afterwards it is also the 1-based number of the current exercise shown as "n/total".
     */
    int Index = 0;
    /**
     * Day number from the intent, defaulting to 1, used to query the exercise list and passed on
     * to CompleteDay.
     */
    int Day;
    /**
     * Total seconds spent in exercise phases, one per exercise timer tick; rest seconds are not
     * counted. It is passed to CompleteDay.
     */
    int Duration;
    /**
     * Shared by the rest pause button and the tap-to-pause on the exercise screen; true while the
     * current phase is running.
     */
    boolean isPlay = true;
    boolean isContinue;
    /**
     * True when the current exercise has a time of 0, meaning it is counted in repetitions of its
     * set value rather than in seconds.
     */
    boolean isSet;

    /**
     * Seconds counter shared by the rest and exercise timers; each timer sets it to 0 when
     * started, so only the phase that started last owns it.
     */
    int TimeCountSec = 0;
    /**
     * TimeCountSec split for the clock display, recomputed on every tick.
     */
    int seconds = 0, minutes = 0, hour = 0;

    FloatingActionButton SoundtrackFAB, VoiceFAB, StopPlayFAB;
    MediaPlayer BGMP, AlertMP;
    TextToSpeech TTSSpeak;
    /**
     * Repetitions counted so far in a set-based exercise; setExoPlayer resets it and
     * onTracksChanged advances it.
     */
    int CountExercise;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_action);
        // Keeps the screen awake for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        isContinue = intent.getBooleanExtra("isContinue", false);
        Day = intent.getIntExtra("Day", 1);

        // Order matters: InitAudio must create BGMP before setEvent starts or pauses it, setWidget
        // must bind the views before setEvent attaches listeners, and InitSound comes last because
        // its callback uses the widgets and the loaded list.
        InitSetting();
        InitAudio();
        database();
        setWidget();
        setEvent();
        InitSound();
        // Ads are requested only when isPurchases() returns false.
        if (!isPurchases()) setAds();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setAds() {
        InitAds();
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        setListener(adView, adRequest);
    }

    private void setListener(final AdView ad, final AdRequest adRequest) {
        // The banner stays hidden until an ad has loaded and is hidden again when it is closed, so
        // a failed load leaves no empty banner.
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

    private void InitAudio() {
        // The background track loops at 20% volume and starts at once; setEvent pauses it straight
        // away if the Soundtrack setting is off. AlertMP is the short beep played for each counted
        // second or repetition.
        BGMP = MediaPlayer.create(this, R.raw.rev);
        AlertMP = MediaPlayer.create(this, R.raw.beep_short);
        BGMP.setVolume(0.2f, 0.2f);
        BGMP.setLooping(true);
        BGMP.start();
    }

    private void InitSound() {

        TTSSpeak = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Everything that starts the workout sits inside this callback, so if the engine
                // reports ERROR no rest countdown or exercise is ever started. The voice is Thai
                // when the device language is Thai and English otherwise.
                if (status != TextToSpeech.ERROR) {
                    if (Locale.getDefault().getLanguage().equals("th"))
                        TTSSpeak.setLanguage(Locale.forLanguageTag("th"));
                    else
                        TTSSpeak.setLanguage(Locale.forLanguageTag("en"));
                    TTSSpeak.setSpeechRate(1f);
                    TitleTV.setText(getString(R.string.get_ready));
                    TimerCountBreak();
                    setNextStep();
                }
            }
        });

    }

    private void database() {
        DatabaseOpen();
        modelExerciseList = functionExercise.getModelListByIndexDay(Day);
        // When continuing, skip past the exercises already marked as done
        if (isContinue) {
            // Index becomes the number of rows with active equal to 1; with flags 1,1,0,0 it is 2,
            // so the third exercise is loaded next. If every row is active, Index equals the list
            // size and setNextStep goes straight to CompleteDay.
            int IndexAct = 0;
            for (int i = 0; i < modelExerciseList.size(); i++) {
                if (modelExerciseList.get(i).getActive() == 1) {
                    IndexAct++;
                }
            }
            Index = IndexAct;
        }
    }

    private void setWidget() {
        LayoutBreakRL = findViewById(R.id.LayoutBreakRL);
        LayoutLoadLL = findViewById(R.id.LayoutLoadLL);
        LayoutNextStepLL = findViewById(R.id.LayoutNextStepLL);

        StopPlayFAB = findViewById(R.id.StopPlayFAB);
        SoundtrackFAB = findViewById(R.id.SoundtrackFAB);
        VoiceFAB = findViewById(R.id.VoiceFAB);
        DisplayIV = findViewById(R.id.DisplayIV);
        StepNameTV = findViewById(R.id.StepNameTV);
        StepTV = findViewById(R.id.StepTV);
        StepSetTimeTV = findViewById(R.id.StepSetTimeTV);
        TitleTV = findViewById(R.id.TitleTV);
        StepTimeCountTV = findViewById(R.id.StepTimeCountTV);
        TimeFC = findViewById(R.id.TimeFC);
        SkipCV = findViewById(R.id.SkipCV);
        TimeCountTV = findViewById(R.id.TimeCountTV);
        NameTV = findViewById(R.id.NameTV);
        DetailTV = findViewById(R.id.DetailTV);
        DescriptionTV = findViewById(R.id.DescriptionTV);
        SetTimeTV = findViewById(R.id.SetTimeTV);
        LoadStepTV = findViewById(R.id.LoadStepTV);
        LoadExercisesPB = findViewById(R.id.LoadExercisesPB);
        VideoPV = findViewById(R.id.VideoPV);
        VideoStepTopicPV = findViewById(R.id.VideoStepTopicPV);

    }

    private void setEvent() {
        // The buttons mirror the saved Voice and Soundtrack settings: accent tint with a white
        // icon when on, white tint with a black icon when off.
        if (Voice) {
            VoiceFAB.setImageResource(R.drawable.ic_volume_up_white);
            VoiceFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        } else {
            VoiceFAB.setImageResource(R.drawable.ic_volume_up_black);
            VoiceFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
        }
        if (Soundtrack) {
            SoundtrackFAB.setImageResource(R.drawable.ic_audiotrack_white);
            SoundtrackFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            BGMP.start();
        } else {
            SoundtrackFAB.setImageResource(R.drawable.ic_audiotrack_black);
            SoundtrackFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            BGMP.pause();
        }

        StopPlayFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlay) {
                    isPlay = false;
                    StopPlayFAB.setImageResource(R.drawable.ic_play_arrow_white);
                    // Pausing only stops the rest countdown. Resuming calls TimerCountBreak, which
                    // restarts the rest from 15s. T is null until the speech engine is ready.
                    if (T != null) T.cancel();
                } else {
                    isPlay = true;
                    StopPlayFAB.setImageResource(R.drawable.ic_pause_white);
                    TimerCountBreak();
                }
            }
        });
        SoundtrackFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Soundtrack) {
                    Soundtrack = false;
                    SoundtrackFAB.setImageResource(R.drawable.ic_audiotrack_black);
                    SoundtrackFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
                    BGMP.pause();
                } else {
                    Soundtrack = true;
                    SoundtrackFAB.setImageResource(R.drawable.ic_audiotrack_white);
                    SoundtrackFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    BGMP.start();
                }
                // Each toggle is written to preferences with commit at once, so the choice carries
                // over to later sessions.
                editor = sp.edit();
                editor.putBoolean("Soundtrack", Soundtrack);
                editor.commit();
            }
        });
        VoiceFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the voice off only stops later speak calls; speech already queued is
                // left to finish.
                if (Voice) {
                    Voice = false;
                    VoiceFAB.setImageResource(R.drawable.ic_volume_up_black);
                    VoiceFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
                } else {
                    Voice = true;
                    VoiceFAB.setImageResource(R.drawable.ic_volume_up_white);
                    VoiceFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                }
                editor = sp.edit();
                editor.putBoolean("Voice", Voice);
                editor.commit();
            }
        });
        // Skip ends the rest early: NextStep cancels the rest timer and starts the exercise at
        // once.
        SkipCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextStep();
            }
        });
        // Tapping the exercise screen pauses or resumes the exercise through CheckPause.
        LayoutLoadLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckPause();
            }
        });
    }

    private void setNextStep() {
        // When Index has passed the last exercise the session ends: ClearAll stops timers and
        // media before CompleteDay starts and this activity finishes.
        if (Index >= modelExerciseList.size()) {
            ClearAll();
            Intent intent = new Intent(getApplicationContext(), CompleteDay.class);
            intent.putExtra("Day", Day);
            intent.putExtra("ExerciseSize", modelExerciseList.size());
            intent.putExtra("Duration", Duration);
            startActivity(intent);
            finish();
        } else {
            modelExercise = modelExerciseList.get(Index);
            Index++;
            setNextVideo();
            StepNameTV.setText(modelExercise.getName());
            // A time of 0 marks a set-based exercise, labelled for example "x3"; otherwise the
            // label reads, for example, "30 sec".
            if (modelExercise.getTime() == 0) {
                isSet = true;
                StepSetTimeTV.setText("x" + modelExercise.getSet());
            } else {
                isSet = false;
                StepSetTimeTV.setText(modelExercise.getTime() + " sec");
            }
            StepTV.setText(Index + "/" + modelExerciseList.size());
            // The announcement is added with QUEUE_ADD so it follows any countdown numbers instead
            // of cutting them off; underscores in the name are spoken as spaces.
            if (Voice)
                TTSSpeak.speak(getString(R.string.Ready_to_go_Next) + modelExercise.getName().replace("_", " ") + "   " + modelExercise.getDetail(), TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    private void setNextVideo() {
        // The preview player is stopped and released before a new instance replaces it, so two
        // previews never play at once.
        if (playerNext != null) {
            playerNext.setPlayWhenReady(false);
            playerNext.clearVideoSurface();
            playerNext.stop(true);
            playerNext.release();
        }
        // The clip is read from the app's assets under video/, named after the exercise's key name
        // with an .mp4 extension.
        Uri mp4VideoUri = Uri.fromFile(new File("//android_asset/video/" + modelExercise.getKeyName() + ".mp4"));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        playerNext = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        int h = VideoStepTopicPV.getResources().getConfiguration().screenHeightDp;
        int w = VideoStepTopicPV.getResources().getConfiguration().screenWidthDp;
        Log.v(TAG, "height : " + h + " weight: " + w);

        VideoStepTopicPV.setUseController(false);
        VideoStepTopicPV.requestFocus();
        VideoStepTopicPV.setPlayer(playerNext);

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "AnalyzeFit"), bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        final MediaSource videoSource = new ExtractorMediaSource(mp4VideoUri, dataSourceFactory, extractorsFactory, null, null);
        // The looping source is used only by the error handler below, which stops the player and
        // re-prepares it with this source; normal looping comes from REPEAT_MODE_ALL.
        final LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);

        playerNext.prepare(videoSource);
        playerNext.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        playerNext.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.v(TAG, "Listener-onTracksChanged... ");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.v(TAG, "Listener-onPlayerStateChanged..." + playbackState + "|||isDrawingCacheEnabled():" + VideoPV.isDrawingCacheEnabled());
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.v(TAG, "Listener-onPlayerError...");
                playerNext.stop();
                playerNext.prepare(loopingSource);
                playerNext.setPlayWhenReady(true);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onSeekProcessed() {
            }
        });
        playerNext.setPlayWhenReady(true);
    }

    /**
     * Runs the 15-second rest between exercises on a fresh Timer, since a cancelled
     * java.util.Timer cannot be rescheduled; a rest timer still running is cancelled first. It
     * resets TimeCountSec to 0, so every call restarts the rest from 15s.
     */
    private void TimerCountBreak() {
        TimeCountSec = 0;
        if (T != null) T.cancel();
        T = new Timer();
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        minutes = TimeCountSec / 60;
                        seconds = TimeCountSec % 60;
                        hour = minutes / 60;

                        StepTimeCountTV.setText(15 - TimeCountSec + "s");

                        // The chart is filled by TimeCountSec out of 15 on every tick.
                        TimeFC.setMaxValue(15);
                        TimeFC.setValue(TimeCountSec, false);
                        // Worked example: the tick with TimeCountSec 12 shows "3s", Break raises
                        // it to 13, and since 15 - 13 < 3 the voice says 16 - 13 = "3"; the next
                        // two ticks say "2" and "1" while "2s" and "1s" show. On the tick at 15
                        // the label shows "0s" and NextStep runs TimerCount, which sets
                        // TimeCountSec to 0, so the voice check fails and nothing more is said.
                        if ((15 - TimeCountSec) == 0) NextStep();
                        else Break();
                        if (Voice && (15 - TimeCountSec) < 3)
                            TTSSpeak.speak((16 - TimeCountSec) + "", TextToSpeech.QUEUE_ADD, null, null);
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Drives the exercise phase with one tick per second, cancelling an exercise timer still
     * running. It shares TimeCountSec with the rest timer and resets it to 0, so resuming after a
     * pause restarts the seconds count.
     */
    private void TimerCount() {
        TimeCountSec = 0;
        if (TScore != null) TScore.cancel();
        TScore = new Timer();
        TScore.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        minutes = TimeCountSec / 60;
                        seconds = TimeCountSec % 60;
                        hour = minutes / 60;

                        // A set-based exercise only shows the elapsed clock here; its end is
                        // detected in the player's onTracksChanged.
                        if (isSet) {
                            SetTimeTV.setText("x" + modelExercise.getSet());
                            TimeCountTV.setText(String.format("%02d", hour) + ":"
                                    + String.format("%02d", minutes) + ":"
                                    + String.format("%02d", seconds));
                        } else {
                            SetTimeTV.setText(modelExercise.getTime() + " sec");
                            TimeCountTV.setText(String.format("%02d", hour) + ":"
                                    + String.format("%02d", minutes) + ":"
                                    + String.format("%02d", seconds));
                            // For a 30-second exercise the bar and label run from "1/30 Sec" at
                            // TimeCountSec 0 to "30/30 Sec" at 29; the tick at 30 ends the
                            // exercise and InsertData records 30 seconds.
                            LoadExercisesPB.setMax(modelExercise.getTime());
                            LoadExercisesPB.setProgress(TimeCountSec);
                            LoadStepTV.setText((TimeCountSec + 1) + "/" + modelExercise.getTime() + " Sec");
                            if ((modelExercise.getTime() - TimeCountSec) == 0) {
                                // InsertData must run before TimerCountBreak, which sets
                                // TimeCountSec to 0, because the event stores TimeCountSec as the
                                // time. setNextStep comes last so modelExercise moves on only
                                // after the current exercise has been recorded.
                                InsertData();
                                TScore.cancel();
                                player.setPlayWhenReady(false);
                                TimerCountBreak();
                                setNextStep();
                                // The rest now owns TimeCountSec, so this tick only adds to the
                                // duration.
                                Duration++;
                                return;
                            }
                            // The number is spoken first, then the beep is restarted: stop and
                            // prepare rewind the clip so start plays it from the beginning, and
                            // any exception is ignored so a failed beep does not end the tick. The
                            // beep plays only while the soundtrack setting is on.
                            setSoundSpeakNumber();
                            if (Soundtrack) {

                                try {
                                    AlertMP.stop();
                                    AlertMP.prepare();
                                    AlertMP.start();
                                } catch (Exception e) {
                                }
                            }
                        }
                        // The counter rises at the end of the tick, so the first tick, which runs
                        // at once, shows 00:00:00.
                        TimeCountSec++;
                        Duration++;
                    }
                });
            }
        }, 0, 1000);
    }

    private void NextStep() {
        // Switches from the rest screen and preview to the exercise screen.
        LayoutBreakRL.setVisibility(View.GONE);
        LayoutNextStepLL.setVisibility(View.GONE);
        LayoutLoadLL.setVisibility(View.VISIBLE);
        // Stops the rest countdown, which is still running when Skip is pressed; on the last rest
        // tick it keeps the cancelled timer from firing again.
        T.cancel();
        // Index was already incremented by setNextStep, so the title shows the current exercise's
        // 1-based number.
        setTitle(Index + "/" + modelExerciseList.size());
        NameTV.setText(modelExercise.getName());
        DetailTV.setText(modelExercise.getDetail());
        DescriptionTV.setText(modelExercise.getDescription());
        TimerCount();
        setExoPlayer();
    }

    private void Break() {
        // Called on every rest tick except the last; its increment is what moves the countdown
        // forward.
        LayoutBreakRL.setVisibility(View.VISIBLE);
        LayoutNextStepLL.setVisibility(View.VISIBLE);
        LayoutLoadLL.setVisibility(View.GONE);
        TimeCountSec++;
    }

    private void setExoPlayer() {

        // Reset so the new exercise's repetition count starts from zero.
        CountExercise = 0;

        if (player != null) {
            player.setPlayWhenReady(false);
            player.clearVideoSurface();
            player.stop(true);
            player.release();
        }

        Uri mp4VideoUri = Uri.fromFile(new File("//android_asset/video/" + modelExercise.getKeyName() + ".mp4"));

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        int h = VideoPV.getResources().getConfiguration().screenHeightDp;
        int w = VideoPV.getResources().getConfiguration().screenWidthDp;
        Log.v(TAG, "height : " + h + " weight: " + w);

        VideoPV.setUseController(false);
        VideoPV.requestFocus();
        VideoPV.setPlayer(player);

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "AnalyzeFit"), bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        final MediaSource videoSource = new ExtractorMediaSource(mp4VideoUri, dataSourceFactory, extractorsFactory, null, null);
        final LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);

        player.prepare(videoSource);
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        player.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.v(TAG, "Listener-onTracksChanged... ");
                // Each callback counts one repetition of a set-based exercise; timed exercises
                // ignore it. With a set of 3, callbacks at CountExercise 0, 1 and 2 show "1/3" to
                // "3/3", speak the number, beep and increment; the fourth callback finds 3 - 3 ==
                // 0 and ends the exercise.
                if (isSet) {
                    LoadExercisesPB.setMax(modelExercise.getSet());
                    LoadExercisesPB.setProgress(CountExercise);
                    LoadStepTV.setText((CountExercise + 1) + "/" + modelExercise.getSet());
                    if ((modelExercise.getSet() - CountExercise) == 0) {
                        // Same end steps as the timed path in TimerCount; the recorded time is
                        // TimeCountSec, the seconds the exercise timer has counted for this
                        // exercise.
                        InsertData();
                        TScore.cancel();
                        player.setPlayWhenReady(false);
                        TimerCountBreak();
                        setNextStep();
                    } else {
                        setSoundSpeakNumber();
                        if (Soundtrack) {
                            try {
                                AlertMP.stop();
                                AlertMP.prepare();
                                AlertMP.start();
                            } catch (Exception e) {
                            }
                        }
                        CountExercise++;
                    }
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.v(TAG, "Listener-onPlayerStateChanged..." + playbackState + "|||isDrawingCacheEnabled():" + VideoPV.isDrawingCacheEnabled());
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.v(TAG, "Listener-onPlayerError...");
                player.stop();
                player.prepare(loopingSource);
                player.setPlayWhenReady(true);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onSeekProcessed() {
            }
        });
        player.setPlayWhenReady(true); //run file/link when ready to play.
    }


    private void setSoundSpeakNumber() {

        // The spoken number matches the progress label: CountExercise + 1 for set-based exercises,
        // TimeCountSec + 1 for timed ones. QUEUE_FLUSH drops any speech still pending, so a long
        // announcement never delays the count.
        if (Voice)
            if (modelExercise.getTime() == 0)
                TTSSpeak.speak((CountExercise + 1) + "", TextToSpeech.QUEUE_FLUSH, null, null);
            else
                TTSSpeak.speak((TimeCountSec + 1) + "", TextToSpeech.QUEUE_FLUSH, null, null);
    }

    private void InsertData() {

        // Marks the exercise active by id, which is the flag database() counts when a day is
        // continued, then logs an event with the current local time as "yyyy-MM-dd HH:mm:ss", the
        // set value, the counted seconds and an empty description.
        functionExercise.updateActive(modelExercise.getId());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String CreateDate = sdf.format(new Date());

        ModelEvent model = new ModelEvent();
        model.setCreateDate(CreateDate);
        model.setExerciseId(modelExercise.getId());
        model.setSet(modelExercise.getSet());
        model.setTime(TimeCountSec);
        model.setDescription("");

        functionEvent.insert(model);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the timers and media are released in onDestroy.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Acts only once an exercise phase has begun and TScore exists: it stops the exercise
        // timer and video and shows the play icon, so the user resumes with a tap handled by
        // CheckPause. The rest timer T is not touched here.
        if (TScore != null) {
            isPlay = false;
            DisplayIV.setBackgroundResource(R.drawable.ic_play_arrow_white);
            TScore.cancel();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers and media are released first, then the speech engine is shut down.
        ClearAll();
        TTSSpeak.shutdown();
    }

    /**
     * Depends on TScore and player, which NextStep creates. Pausing freezes the video and the
     * exercise timer; resuming starts a new exercise timer and restarts playback.
     */
    private void CheckPause() {
        if (isPlay) {
            isPlay = false;
            DisplayIV.setBackgroundResource(R.drawable.ic_play_arrow_white);
            TScore.cancel();
            player.setPlayWhenReady(false);
        } else {
            isPlay = true;
            DisplayIV.setBackgroundResource(R.drawable.ic_pause_white);
            TimerCount();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Reached both when the day is completed and from onDestroy; it cancels both timers, releases
     * both video players and both media players, then calls showAds.
     */
    private void ClearAll() {
        if (T != null) T.cancel();
        if (TScore != null) TScore.cancel();
        if (player != null) player.release();
        if (playerNext != null) playerNext.release();
        BGMP.release();
        AlertMP.release();
        showAds();
    }
}
