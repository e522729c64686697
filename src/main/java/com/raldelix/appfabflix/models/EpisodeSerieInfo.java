package com.raldelix.appfabflix.models;

/**
 * Ce modele decrit l'etat de visonnage des Series
 */

public class EpisodeSerieInfo  {
     public String id; // IL contient le code qui identifier l'episode exemple : S1E2
     public String watchedUrl; // Url qui servira a streamer l'episode
     public int indexPosition; // la position de l'episode courant
     /**
      * Plain int with no range check; it stays 0 until assigned.
      */
     public int watchProgress;
}
