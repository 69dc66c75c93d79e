// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.model;

/** One danmaku: its text, looks and the time at which it shows. */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    /** Milliseconds on the danmaku clock. */
    private long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize;
    public int padding;
    public byte priority;
    public boolean isLive;
    /** Position in the list it was built from. */
    public int index;
    /** Id of the comment it shows. */
    public int id;
    /** Whatever the app hangs on it. */
    public Object tag;
    /** How long it stays on screen, in ms. */
    public long duration = 3800;
    private final int type;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** True once the clock has passed its time on screen. */
    public boolean isTimeOut() {
        return false;
    }

    public boolean isTimeOut(long ctime) {
        return ctime - time >= duration;
    }
}
