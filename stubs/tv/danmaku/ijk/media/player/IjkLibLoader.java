// Stand-in for ijkplayer's library-loader hook: not served on Maven Central. The app passes null to
// IjkMediaPlayer.loadLibrariesOnce; a loader given here is asked for the player's libraries.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
