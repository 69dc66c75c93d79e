package com.telnemex.pptdaka.mvp.model.bean.video;

/**
 * Reply of api/video/getAliVideoUploadAuth. No caller reads a field of it.
 */
public class VideoUploadAuthBean {
}
