/*
 * Read-only holder for release notes keyed by string, plus a version string.
 */
package com.raldelix.appfabflix.models;

import java.util.List;
import java.util.Map;

public class ReleaseNotesResponse {
    private Map<String, Notes> releaseNotes;
    private String version;

    /**
     * Has no setters or constructor arguments, so its title and note lines are only read within
     * this code.
     */
    public static class Notes {
        private List<String> notes;
        private String title;

        public List<String> getNotes() {
            return this.notes;
        }

        public String getTitle() {
            return this.title;
        }
    }

    public Map<String, Notes> getReleaseNotes() {
        return this.releaseNotes;
    }

    public String getVersion() {
        return this.version;
    }
}
