/*
 * Four package-private strings describe a video. With no constructor, each stays null until its
 * setter runs, and same-package code can also assign the fields directly.
 */
package com.cylalia.investyadnya.model;

public class VideoDetails {

    String VideoName;
    String VideoDesc;
    String URL;
    String VideoId;


    public void setVideoName(String videoName) {
        VideoName = videoName;
    }
    public String getVideoName(){
        return VideoName;
    }

    public void setVideoDesc(String videoDesc) {
        VideoDesc = videoDesc;
    }
    public String getVideoDesc(){
        return VideoDesc;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
    public String getURL(){
        return URL;
    }

    public void setVideoId(String videoId) {
        this.VideoId = videoId;
    }
    public String getVideoId(){
        return VideoId;
    }
}
