/*
 * Plays one voice clip per instance by wrapping a single Android MediaPlayer and reporting its
 * state to an optional VoiceMediaPlayerControl. start(url) loads the source asynchronously and
 * reports onLoading; the prepared listener then reports the duration and begins playback. A
 * Handler-driven runnable then reports the current position once a second. pause and play stop and
 * restart those reports around the player, and completion and error both cancel them. The player,
 * the listeners, the runnable and the Handler are shared by all methods until onDestroy releases
 * them.
 */
package com.cydadex.library.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

/**
 * @desc: 语音消息播放器
 */
public class VoicePlayer {

    /**
     * Delay in milliseconds between progress reports, so a position such as 3200 ms is reported at
     * most once per second.
     */
    private final int PLAY_PROGRESS_UPDATE_TIME = 1000;
    private MediaPlayer mMediaPlayer = null;
    private VoiceMediaPlayerControl mVoiceMediaPlayerControl = null;
    /**
     * Set only by the prepared listener and cleared on completion, so it stays true while the clip
     * is paused.
     */
    private boolean isPrepared = false;
    /**
     * Field initializers run before this body whatever their place in the source, so the listeners
     * passed to the player here are already non-null.
     */
    private VoicePlayer() {
        initMediaPlayer();
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds this
     * player, and progress callbacks run on that thread.
     */
    private Handler handler=new Handler();
    private MediaPlayer.OnCompletionListener onCompletionListener=new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            isPrepared = false;
            // Playback has ended, so the self-reposting progress runnable is stopped here or it
            // would keep reporting the final position.
            handler.removeCallbacks(mProgressRunnable);
            if (mVoiceMediaPlayerControl!=null){
                mVoiceMediaPlayerControl.onCompletion();
            }
        }
    };
    private MediaPlayer.OnPreparedListener onPreparedListener=new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
           // The listener order matters: the control learns the duration before playback starts
           // and before the first progress report is posted.
           isPrepared = true;
            if (mVoiceMediaPlayerControl!=null){
                mVoiceMediaPlayerControl.onPrepared(mp.getDuration());
            }
            mp.start();
            handler.post(mProgressRunnable);
        }
    };
    private MediaPlayer.OnErrorListener onErrorListener=new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            handler.removeCallbacks(mProgressRunnable);
            if (mVoiceMediaPlayerControl!=null){
                mVoiceMediaPlayerControl.onError();
            }
            // Returning false tells MediaPlayer the error was not handled, so it goes on to call
            // the completion listener, which resets isPrepared and notifies onCompletion after
            // onError.
            return false;
        }
    };

    /**
     * Reports the current position, then schedules itself again; the chain only stops through
     * removeCallbacks in pause, completion, error or onDestroy.
     */
    private Runnable mProgressRunnable=new Runnable() {
        @Override
        public void run() {
            if (mVoiceMediaPlayerControl!=null&&mMediaPlayer!=null) {
                mVoiceMediaPlayerControl.progress(mMediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this,PLAY_PROGRESS_UPDATE_TIME);
        }
    };


    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    /**
     * Each call builds a fresh player with its own MediaPlayer and Handler, so instances share no
     * state.
     */
    public static VoicePlayer getNewInstance() {
        return new VoicePlayer();
    }

    /**
     * Releases the native player and drops every queued callback and reference; nothing re-creates
     * mMediaPlayer, so the instance is finished afterward.
     */
    public void onDestroy() {
        if (mMediaPlayer!=null)
        mMediaPlayer.release();
        handler.removeCallbacks(mProgressRunnable);
        handler.removeCallbacksAndMessages(null);
        mMediaPlayer=null;
        onErrorListener=null;
        onPreparedListener=null;
        onCompletionListener=null;
        mProgressRunnable=null;
        handler=null;
    }


    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            handler.removeCallbacks(mProgressRunnable);
            mMediaPlayer.pause();
        }
    }

    public void play() {
        // The isPlaying guard keeps a second call from posting the runnable again, which would
        // double the progress reports.
        if (!isPlaying()) {
            mMediaPlayer.start();
            handler.post(mProgressRunnable);
        }
    }

    public void seekTo(int msec) {
        mMediaPlayer.seekTo(msec);
    }

    /**
     * An empty or null url is ignored without any callback; otherwise onLoading fires right after
     * preparation is queued, and playback begins later in the prepared listener.
     */
    public void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            if (mVoiceMediaPlayerControl!=null){
                mVoiceMediaPlayerControl.onLoading();
            }
        } catch (Exception e) {
            if (mVoiceMediaPlayerControl!=null){
                mVoiceMediaPlayerControl.onError();
            }
        }
    }

    public void setVoiceMediaPlayerControl(VoiceMediaPlayerControl mVoiceMediaPlayerControl) {
        this.mVoiceMediaPlayerControl = mVoiceMediaPlayerControl;
    }

    public interface VoiceMediaPlayerControl {
        void onLoading();

        void onPrepared(int duration);

        void progress(int msc);

        void onError();

        void onCompletion();
    }

}
