/*
 * Estimates loudness of 16-bit little-endian PCM as a decibel-like value from the mean absolute
 * sample; calculateVolumeLevel maps it, optionally raised by 16, onto levels 0 to 6.
 */
package cn.com.ralrinix.parentchart.live.util;

/**
 * @Title: PCMVolumeUtil
 * @Description: 音量工具类
 */
public class PCMVolumeUtil {

    /**
     * 音量计算
     *
     * @param pcmData pcm音频数据
     */

    public static double calculateVolume(byte[] pcmData) {
        double sum = 0;
        // 2 bytes per 16-bit little-endian sample
        for (int i = 0; i < pcmData.length; i += 2) {
            // Assumes an even array length; an odd length makes pcmData[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            int sample = (pcmData[i] & 0xFF) | ((pcmData[i + 1] & 0xFF) << 8);
            if (sample > Short.MAX_VALUE) {
                // Raw values above 32767 become 65535 minus the raw value: 0xFFFF gives 0, 0x8000
                // gives 32767.
                sample = (Short.MAX_VALUE * 2 + 1) - sample;
            }
            sum += Math.abs(sample);
        }

        // Adding 1 keeps silence at 0 instead of the log of zero; a mean of 100 gives 10 *
        // log10(101), about 20.04.
        return 10 * Math.log10((sum / (pcmData.length / 2.0)) + 1);
    }


    /**
     * 获取音量等级
     *
     * @param pcmData         pcm音频数据
     * @param normallySpoken  正常音量说话
     */
    public static int calculateVolumeLevel(byte[] pcmData, boolean normallySpoken) {
        double volume = calculateVolume(pcmData);
        if (!normallySpoken) {
            // Example: a volume of 20 becomes 36, which moves level 0 to level 4.
            volume += 16;
        }
        int level = 0;
        if (volume < 22) {
            level = 0;
        } else if (volume < 30) {
            level = 1;
        } else if (volume < 32) {
            level = 2;
        } else if (volume < 34) {
            level = 3;
        } else if (volume < 38) {
            level = 4;
        } else if (volume < 42) {
            level = 5;
        } else {
            level = 6;
        }
        return level;
    }

}
