// A small stand-in for ijkplayer's IjkLibLoader, written for this app.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
