package app.playlist3;

import com.raldelix.appfabflix.models.ReleaseNotesResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Release notes of the newest version, shown in the TV update dialog:
 * {"version":"...","releaseNotes":{"<lang>":{"title":"...","notes":["..."]}}}.
 */
public interface ReleaseNotesApi {
    @GET("release_notes.json")
    Call<ReleaseNotesResponse> getReleaseNotes();
}
