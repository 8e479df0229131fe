// A small stand-in for ijkplayer's MediaInfo, written for this app.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    @Override
    public String toString() {
        return "ijkplayer";
    }
}
