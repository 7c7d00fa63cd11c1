/*
 * Carries a video path and an image path as public fields, both taken unchanged from the
 * constructor.
 */
package com.pelvavio.vring.event;

public class SelectVideoPlayVideoEvent {

    public String videoPath = "" ;
    public String videoOneImagePath = "" ;

    public SelectVideoPlayVideoEvent(String videoPath , String videoOneImagePath){
        this.videoPath = videoPath ;
        this.videoOneImagePath = videoOneImagePath ;
    }



}
