package com.dorvarex.velsanor.pcureport;

/**
 * Online-time report of the channel the user is in: segments from joining until leaving, split
 * where the app goes to the background and comes back.
 */
public interface ITerminalChannelReportCore {
    void setChnEnt(String chnEnt);

    String getChnEnt();

    void onJoinChannelSuccess(long sid);

    void leaveCurrentChannel();

    void startBackGroupStatistic();

    void endBackGroupStatistic();
}
