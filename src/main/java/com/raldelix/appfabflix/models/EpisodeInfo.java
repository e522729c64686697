/*
 * Holds an episode's ids and season-episode code, and tests that code against given season and
 * episode numbers.
 */
package com.raldelix.appfabflix.models;

public class EpisodeInfo {

     public String server_id;

     public String id;

     public String season_episode_code;
    /**
     * Splits the code on "E" and parses each side: "S01E02" gives season 1 and episode 2, so it
     * matches "1" and "2" but not "01"; a side that fails to parse stays -1.
     */
    public boolean match(String seasonNumber, String episodeNumber) {
        if (season_episode_code == null) {
            return false;
        }
        String[] splted = season_episode_code.split("E");
        int episodeNumberI = -1;
        int seasonNumberI = -1;
        try {
            episodeNumberI = Integer.parseInt(splted[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            seasonNumberI = Integer.parseInt(splted[0].replace("S", "").trim());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return seasonNumber.equals(seasonNumberI + "") && episodeNumber.equals(episodeNumberI + "");
    }
}
