/*
 * Content kinds of a Channel; DevicePingTask sends name() to the backend.
 */
package app.iptv;

public enum ChannelType {
    LIVE,
    MOVIE,
    SERIES
}
