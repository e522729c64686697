package com.raldelix.appfabflix.models;

import java.util.List;

/**
 * The programme guide of one channel: the current programme (title, start and end as shown,
 * start as sent by the panel), the catch-up start and length, and the list of programmes.
 */
public class Epg {
    private String title;
    private String start;
    private String end;
    private String description;
    private String realStart;
    private String replay_time;
    private int duration;
    private List<EPGProgram> programs;

    public Epg(String title, String start, String end, String description, String realStart) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.description = description;
        this.realStart = realStart;
    }

    public String getTitle() {
        return this.title;
    }

    public String getStart() {
        return this.start;
    }

    public String getEnd() {
        return this.end;
    }

    public String getRealStart() {
        return this.realStart;
    }

    public String getReplay_time() {
        return this.replay_time;
    }

    public int get_duration() {
        return this.duration;
    }

    public void setReplay_time(String replay_time) {
        this.replay_time = replay_time;
    }

    public void set_duration(int duration) {
        this.duration = duration;
    }

    public List<EPGProgram> getPrograms() {
        return this.programs;
    }

    public void setPrograms(List<EPGProgram> programs) {
        this.programs = programs;
    }
}
