// A small stand-in for ijkplayer's MediaInfo, written for this app.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName = "ijkplayer";

    @Override
    public String toString() {
        return mMediaPlayerName;
    }
}
