// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    /** Playback began by itself after prepare (auto play). */
    AutoPlayStart,
    /** extraValue: how far the stream is buffered, in ms. */
    BufferedPosition,
    /** extraValue: the current position, in ms. */
    CurrentPosition
}
