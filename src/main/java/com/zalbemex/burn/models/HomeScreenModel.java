/*
 * Bundles the sections a home screen reads into one object: eight references to other models, each
 * set and read independently through its accessor pair. A new instance holds null in every section
 * until its setter runs, so a reader must check each section before use. Because the class
 * declares Serializable, Java serialization walks every non-null section, and each referenced
 * object must itself be serializable or writing throws NotSerializableException.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

public class HomeScreenModel extends Model implements Serializable {

    private RecentWorkoutCountModel recentworkoutcount;
    private LastWorkoutModel lastworkout;
    private RecentCaloriesModel recentcalories;
    private RecentHeartRateModel recentheartrate;
    private RecentPointsModel recentpoints;
    private ReferModel refer;
    private NextWorkoutModel nextworkout;
    /**
     * Holds a LeaderBoardModel, which can itself carry a list of further LeaderBoardModel entries,
     * so serializing this section may write that whole list too.
     */
    private LeaderBoardModel leaderboardposition;

    public RecentWorkoutCountModel getRecentworkoutcount() {
        return recentworkoutcount;
    }

    public void setRecentworkoutcount(RecentWorkoutCountModel recentworkoutcount) {
        this.recentworkoutcount = recentworkoutcount;
    }

    public LastWorkoutModel getLastworkout() {
        return lastworkout;
    }

    public void setLastworkout(LastWorkoutModel lastworkout) {
        this.lastworkout = lastworkout;
    }

    public RecentCaloriesModel getRecentcalories() {
        return recentcalories;
    }

    public void setRecentcalories(RecentCaloriesModel recentcalories) {
        this.recentcalories = recentcalories;
    }

    public RecentHeartRateModel getRecentheartrate() {
        return recentheartrate;
    }

    public void setRecentheartrate(RecentHeartRateModel recentheartrate) {
        this.recentheartrate = recentheartrate;
    }

    public RecentPointsModel getRecentpoints() {
        return recentpoints;
    }

    public void setRecentpoints(RecentPointsModel recentpoints) {
        this.recentpoints = recentpoints;
    }

    public ReferModel getRefer() {
        return refer;
    }

    public void setRefer(ReferModel refer) {
        this.refer = refer;
    }

    public NextWorkoutModel getNextworkout() {
        return nextworkout;
    }

    public void setNextworkout(NextWorkoutModel nextworkout) {
        this.nextworkout = nextworkout;
    }

    public LeaderBoardModel getLeaderboardposition() {
        return leaderboardposition;
    }

    public void setLeaderboardposition(LeaderBoardModel leaderboardposition) {
        this.leaderboardposition = leaderboardposition;
    }
}
