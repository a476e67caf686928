package app.core;

import app.channel.ChannelResultType;

/**
 * Shared result markers for channel operations, each created once when the class loads.
 */
public final class ChannelStates {
    
    public static final ChannelResultType EMPTY = new ChannelResultType("EMPTY");
    public static final ChannelResultType OFFER_SUCCESS = new ChannelResultType("OFFER_SUCCESS");
    public static final ChannelResultType OFFER_FAILED = new ChannelResultType("OFFER_FAILED");
    public static final ChannelResultType POLL_FAILED = new ChannelResultType("POLL_FAILED");
    public static final ChannelResultType ON_CLOSE_HANDLER_INVOKED = new ChannelResultType("ON_CLOSE_HANDLER_INVOKED");
    
}
