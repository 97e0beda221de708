/*
 * Plays the video whose location arrives in the "videoPath" intent extra, using a VideoView with
 * an attached MediaController for on-screen controls. Playback begins in the prepared callback,
 * once the player is ready, and any exception during setup is only logged.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.fendaren.makingvideo.spleepmode.R;

public class VideoPlayerActivity extends AppCompatActivity {
    VideoView play_video;
    MediaController mediaController;
    AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_video_player);
        // Only the presence of an extras bundle is checked; a missing videoPath makes Uri.parse
        // throw, and the catch below logs it without showing a toast.
        if (getIntent().getExtras() != null) {
            try {
                play_video = findViewById(R.id.videoView);
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                String videoPath = getIntent().getStringExtra("videoPath");
                Uri mediaUri = Uri.parse(videoPath);

                play_video.setVideoURI(mediaUri);
                mediaController = new MediaController(this);
                // The controller is positioned over the VideoView and drives it, so its play and
                // seek buttons act on this video.
                mediaController.setAnchorView(play_video);
                mediaController.setMediaPlayer(play_video);
                play_video.setMediaController(mediaController);
                play_video.requestFocus();
                play_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        play_video.start();
                        mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

                            @Override
                            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                                // Looping is switched off each time the video reports a size
                                // change.
                                mp.setLooping(false);
                            }
                        });
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
            Toast.makeText(getApplicationContext(), "Error playing video", Toast.LENGTH_SHORT).show();
    }
}
