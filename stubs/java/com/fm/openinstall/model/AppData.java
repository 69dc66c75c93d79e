// Stand-in for the OpenInstall SDK (com.fm.openinstall): a plain stand-in, only the members this app calls.
package com.fm.openinstall.model;

/** Install data: the channel code and the parameters (a JSON text) the install link carried. */
public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
