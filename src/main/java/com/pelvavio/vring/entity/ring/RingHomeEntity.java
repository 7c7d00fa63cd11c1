package com.pelvavio.vring.entity.ring;

import java.util.List;

/**
 * Ring home page data (Gson): the banner classifies and the classifies with their rings.
 */
public class RingHomeEntity {

    private List<SubjectEntity> rotationClassifyVOs;
    private List<SubjectEntity> rotationClassifyAndMultimediaVOs;

    public List<SubjectEntity> getRotationClassifyVOs() {
        return rotationClassifyVOs;
    }

    public List<SubjectEntity> getRotationClassifyAndMultimediaVOs() {
        return rotationClassifyAndMultimediaVOs;
    }
}
