// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The player was asked to prepare without a source. */
    ERROR_DATASOURCE_EMPTY,
    /** The play auth of a video id could not be read. */
    ERROR_SERVER_VOD_INVALIDATE_PLAYAUTH,
    ERROR_UNKNOWN
}
