package com.pelvavio.vring.event;

import com.pelvavio.vring.entity.MultimediaInfo;

/**
 * A home-list video changed on its preview screen; position is its index in the list.
 */
public class CueHomeEvent {

    private MultimediaInfo info;
    private int position;

    public CueHomeEvent(MultimediaInfo info, int position) {
        this.info = info;
        this.position = position;
    }

    public MultimediaInfo getInfo() {
        return info;
    }

    public int getPosition() {
        return position;
    }
}
