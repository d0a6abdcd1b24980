/*
 * Receives an integer volume level computed from PCM audio bytes.
 */
package cn.com.ralrinix.parentchart.live.controller;

public interface OnAudioDecibelListener {

    void onDecibelListener(int db);
}
