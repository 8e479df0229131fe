/*
 * Wraps an IjkMediaPlayer in a frame holding one full-size SurfaceView. setVideoURI and resume
 * lead into openVideo, which drops any old player, builds a new one, wires its four callbacks to
 * update the state fields and pass events on to the caller's listeners, then starts an
 * asynchronous prepare. Two fields drive control: state is where the player is, and targetState is
 * where callers asked it to be, so a start() made during preparation is kept. The surface
 * callbacks attach and detach the display as the surface comes and goes, so a player may exist
 * before any surface does.
 */
package cn.lansatec.ijkplayer.media.example.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The project's video widget: plays one URI through IjkMediaPlayer on a SurfaceView, starting once
 * the player is prepared if start() was asked for.
 */
public class IjkVideoView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * Ordered so that PREPARED, PLAYING and PAUSED are exactly the values at or above
     * STATE_PREPARED, which is all isInPlaybackState tests; a new state must keep that order.
     */
    private static final int STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3, STATE_PAUSED = 4;

    private Uri uri;
    private IjkMediaPlayer player;
    private int state = STATE_IDLE;
    /**
     * Survives release(false), so a start() made before setVideoURI still starts the new stream
     * once it is prepared.
     */
    private int targetState = STATE_IDLE;
    /**
     * Null until surfaceCreated and again after surfaceDestroyed; openVideo hands over whatever it
     * holds, null included.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * The caller's listeners may each be null, and the player callbacks read them only when an
     * event fires, so setting one after setVideoURI still takes effect.
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // Keeps targetState, unlike stopPlayback, which clears it.
        release(false);
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                state = STATE_PREPARED;
                if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
                // Starts only when start() was called before this point; otherwise the player
                // waits, prepared, for start().
                if (targetState == STATE_PLAYING) start();
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Clears the pending target too, so nothing auto-starts; the player object stays
                // and isInPlaybackState is false until the stream is reopened.
                state = STATE_IDLE;
                targetState = STATE_IDLE;
                return onErrorListener != null && onErrorListener.onError(mp, what, extra);
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Completion counts as paused, so resume() goes through start() and plays again.
                state = STATE_PAUSED;
                targetState = STATE_PAUSED;
                if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
            }
        });
        try {
            player.setDataSource(getContext(), uri);
            player.setDisplay(surfaceHolder);
            player.prepareAsync();
            // Set only once prepareAsync has returned; a thrown exception lands below with the
            // player still assigned.
            state = STATE_PREPARING;
        } catch (Exception e) {
            state = STATE_IDLE;
            targetState = STATE_IDLE;
            // Passes what 1 and extra 0 to the caller; the player is kept, so resume() finds it
            // non-null with both states IDLE and does nothing.
            if (onErrorListener != null) onErrorListener.onError(player, 1, 0);
        }
    }

    private boolean isInPlaybackState() {
        return player != null && state >= STATE_PREPARED;
    }

    public void start() {
        if (isInPlaybackState()) {
            player.start();
            state = STATE_PLAYING;
        }
        // Recorded in every case, so a call during preparation is carried out by the prepared
        // callback.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            state = STATE_PAUSED;
        }
        // Also recorded when nothing is playing, so a start still pending from before preparation
        // is cancelled.
        targetState = STATE_PAUSED;
    }

    /**
     * Continues a paused stream, or reopens the stream when the player was released.
     */
    public void resume() {
        if (player == null) {
            // After stopPlayback targetState is IDLE, so the reopened stream prepares but waits
            // for start(); with no URI set, openVideo returns at once.
            openVideo();
        } else if (state == STATE_PAUSED || targetState == STATE_PAUSED) {
            start();
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
        release(true);
    }

    public void release(boolean clearTargetState) {
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_IDLE;
        if (clearTargetState) {
            targetState = STATE_IDLE;
        }
    }

    public void releasePlayer(Context context) {
        release(true);
    }

    /**
     * 0 fits the video to the parent, which is the only ratio this view draws.
     */
    public void setAspectRatio(int aspectRatio) {
        requestLayout();
    }

    /**
     * The view as it shows now, drawn into a bitmap.
     */
    public Bitmap getShortcut() {
        // Each side is at least 1 pixel, since createBitmap rejects zero sizes; a view not yet
        // laid out gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // A player opened before the surface existed gets it here.
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // Detaches the display so the player does not keep drawing to the destroyed surface.
        if (player != null) player.setDisplay(null);
    }
}
