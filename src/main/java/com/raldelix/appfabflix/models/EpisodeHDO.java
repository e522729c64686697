/*
 * Pairs an Episode with a label and its links; ordering and equality both use the label, so
 * sorting is case-sensitive and lexicographic by label.
 */
package com.raldelix.appfabflix.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class EpisodeHDO implements Comparable {
    public Episode episode = new Episode();
    public String label = "";
    public ArrayList<EpisodeLink> links = new ArrayList<>();

    @Override
    public int compareTo(@NonNull Object o) {
        return this.label.compareTo(((EpisodeHDO) o).label);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return this.label.equals(((EpisodeHDO) obj).label);
    }
}
