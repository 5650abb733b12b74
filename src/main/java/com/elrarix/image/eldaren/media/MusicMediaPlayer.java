package com.elrarix.image.eldaren.media;

import android.media.MediaPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide singleton wrapping one MediaPlayer. It plays a URL asynchronously and reports
 * prepared and completed events to registered listeners. play resets the player, sets the source
 * and prepares asynchronously; onPrepared then starts playback and passes the current URL to
 * listeners. On completion the URL is cleared and listeners receive an empty string. destroyMusic
 * releases the player and clears the static instance, so the next getInstance builds a new player.
 */
public class MusicMediaPlayer{
    private MediaPlayer mediaPlayer=null;
    private String playUrl;
    private int musicType;
    public static MusicMediaPlayer mMusicMediaPlayer;
    /**
     * A copy-on-write list lets a listener remove itself inside a callback without causing
     * ConcurrentModificationException during the loop.
     */
    private CopyOnWriteArrayList<OnMediaCompletionListener> onMediaCompletionListeners=new CopyOnWriteArrayList<>();

    public int getMusicType() {
        return musicType;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public static MusicMediaPlayer getInstance(){
        if(mMusicMediaPlayer==null){
            mMusicMediaPlayer=new MusicMediaPlayer();
        }
        return mMusicMediaPlayer;
    }
    private MusicMediaPlayer(){
        mediaPlayer=new MediaPlayer();
        // Both listeners are attached once here and stay in place across every reset() in play.
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
    }

    public void play(String playUrl){
        try {
            this.playUrl=playUrl;
            // reset() returns the player to its idle state from any state, which setDataSource
            // needs before a new URL can be set. Failures are only printed, and playUrl has
            // already been updated by then.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playUrl);
            // The call returns at once; playback begins later in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MediaPlayer.OnCompletionListener mOnCompletionListener=new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // playUrl is cleared before listeners run, so every listener receives an empty string
            // instead of the URL that just finished.
            playUrl="";
            if(onMediaCompletionListeners!=null){
                for (OnMediaCompletionListener mOnMediaCompletionListener:onMediaCompletionListeners){
                    mOnMediaCompletionListener.onCompletion(playUrl);
                }
            }
        }
    };

    MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback starts before listeners are notified.
            mp.start();
            if(onMediaCompletionListeners!=null){
                for (OnMediaCompletionListener mOnMediaCompletionListener:onMediaCompletionListeners){
                    mOnMediaCompletionListener.onPrepared(playUrl);
                }
            }
        }
    };
    public void stopMedia(){
        if(mediaPlayer!=null){
            // Stops only a playing player; a paused player is left paused and keeps its URL.
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                playUrl="";
            }
        }
    }
    public boolean isPlaying(){
        return mediaPlayer.isPlaying();
    }
    public void pauseMedia(){
        if(mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        }
    }

    public void startMedia(){
        if(mediaPlayer!=null){
            // Resumes a paused or prepared player; a player that is already playing is left alone.
            if (!mediaPlayer.isPlaying()){
                mediaPlayer.start();
            }
        }
    }

    public synchronized void destroyMusic(){
        playUrl="";
        if(mediaPlayer!=null){
            // Listeners are cleared, so listeners registered before destroy get no more events
            // from a later instance.
            onMediaCompletionListeners.clear();
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        mediaPlayer=null;
        // Clearing the static reference makes the next getInstance build a new player. Holders of
        // this old object find mediaPlayer null, so the null-guarded methods do nothing.
        mMusicMediaPlayer=null;
    }


    public void addOnMediaCompletionListener(OnMediaCompletionListener listener) {
        this.onMediaCompletionListeners.add(listener);
    }

    public void removeMediaCompletionListener(OnMediaCompletionListener listener){
        this.onMediaCompletionListeners.remove(listener);
    }


    public interface OnMediaCompletionListener{
        void onCompletion(String playUrl);
        void onPrepared(String playUrl);
    }
}
