// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    private AndroidDisplayer() {
    }

    /** Drawing settings handed to the cache stuffer. */
    public static class DisplayerConfig {
    }
}
