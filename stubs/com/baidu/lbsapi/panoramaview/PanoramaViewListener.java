package com.baidu.lbsapi.panoramaview;

/**
 * Stand-in for the Baidu panorama SDK's view events (see PanoramaView).
 */
public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String panoramaId);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String description);

    void onMessage(String msg, int code);

    void onCustomMarkerClick(String markerInfo);

    void onMoveStart();

    void onMoveEnd();
}
