// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/** The VOD player: plays a video by its id and play auth, or a URL / local file. */
public interface AliPlayer extends IPlayer {
    void setDataSource(VidAuth vidAuth);

    void setDataSource(UrlSource urlSource);
}
